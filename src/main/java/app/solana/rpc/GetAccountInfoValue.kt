/*
 * Holds one account's info as deserialized by kotlinx.serialization, with lamports and rentEpoch
 * read as BigInteger through BigIntegerSerializer and space defaulting to null.
 */
package app.solana.rpc

import java.math.BigInteger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bradetro.toothbrush.util.sol4k.rpc.GetAccountInfoValue")
data class GetAccountInfoValue(
    val data: List<String>,
    val executable: Boolean,
    @Serializable(BigIntegerSerializer::class) val lamports: BigInteger,
    val owner: String,
    @Serializable(BigIntegerSerializer::class) val rentEpoch: BigInteger,
    val space: Int? = null,
)

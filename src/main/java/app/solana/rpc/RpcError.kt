/*
 * JSON-serializable error carrying a numeric code and a message.
 */
package app.solana.rpc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bradetro.toothbrush.util.sol4k.rpc.RpcError")
data class RpcError(
    val code: Int,
    val message: String
)

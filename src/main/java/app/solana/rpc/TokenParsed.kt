/*
 * Serializable parsed token payload made of an info object and a type string.
 */
package app.solana.rpc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bradetro.toothbrush.util.sol4k.rpc.TokenParsed")
data class TokenParsed(
    val info: TokenInfo,
    val type: String
)

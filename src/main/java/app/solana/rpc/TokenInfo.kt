/*
 * Keeps only tokenAmount; any other JSON keys decode only if the Json instance ignores unknown
 * keys, since kotlinx rejects them by default.
 */
package app.solana.rpc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bradetro.toothbrush.util.sol4k.rpc.TokenInfo")
data class TokenInfo(val tokenAmount: TokenAmount) {
    /** amount is the decimal UI amount (e.g. "12.5"), read from uiAmountString. */
    @Serializable
    data class TokenAmount(@SerialName("uiAmountString") val amount: String)
}

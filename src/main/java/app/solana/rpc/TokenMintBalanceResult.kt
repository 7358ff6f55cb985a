/*
 * Serializable token balance result holding a required list of entries, with no default.
 */
package app.solana.rpc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bradetro.toothbrush.util.sol4k.rpc.TokenMintBalanceResult")
data class TokenMintBalanceResult(
    val value: List<TokenMintBalanceValue>
)

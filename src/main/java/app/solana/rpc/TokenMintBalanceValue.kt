/*
 * Serializable entry pairing a pubkey string with account data typed as PrefsStore.
 */
package app.solana.rpc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bradetro.toothbrush.util.sol4k.rpc.TokenMintBalanceValue")
data class TokenMintBalanceValue(
    val account: PrefsStore,
    val pubkey: String
)

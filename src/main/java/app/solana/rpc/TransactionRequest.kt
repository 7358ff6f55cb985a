package app.solana.rpc

import kotlinx.serialization.Serializable

/**
 * The solana_signTransaction request for a wallet: the message fields and the whole message as
 * Base64 in transaction.
 */
@Serializable
data class TransactionRequest(
    val feePayer: String,
    val instructions: List<SolanaInstructionJson>,
    val recentBlockhash: String,
    val signatures: List<SolanaSignaturesJson>,
    val transaction: String
)

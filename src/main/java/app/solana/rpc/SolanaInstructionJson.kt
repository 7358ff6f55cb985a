/*
 * A serializable instruction record holding its data string, program id string and list of account
 * key entries.
 */
package app.solana.rpc

import kotlinx.serialization.Serializable

@Serializable
data class SolanaInstructionJson(
    val data: String,
    val keys: List<SolanaKeysJson>,
    val programId: String,
)

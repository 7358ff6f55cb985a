/*
 * A serializable account entry: a public key string plus its signer and writable flags.
 */
package app.solana.rpc

import kotlinx.serialization.Serializable

@Serializable
data class SolanaKeysJson(val pubkey: String, val isSigner: Boolean, val isWritable: Boolean)

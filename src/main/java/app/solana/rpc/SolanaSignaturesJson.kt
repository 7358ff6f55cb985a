/*
 * A serializable record pairing a public key string with a signature string.
 */
package app.solana.rpc

import kotlinx.serialization.Serializable

@Serializable
data class SolanaSignaturesJson(val pubkey: String, val signature: String)

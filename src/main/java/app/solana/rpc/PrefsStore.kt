/*
 * Decodes a jsonParsed account's data.parsed into TokenParsed. The serial name changes only the
 * descriptor and polymorphic type tags, not the JSON keys.
 */
package app.solana.rpc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A token account as getTokenAccountsByOwner returns it with jsonParsed encoding; only the parsed
 * data is kept.
 */
@Serializable
@SerialName("com.bradetro.toothbrush.util.sol4k.rpc.PrefsStore")
data class PrefsStore(val data: Data) {
    @Serializable
    data class Data(val parsed: TokenParsed)
}

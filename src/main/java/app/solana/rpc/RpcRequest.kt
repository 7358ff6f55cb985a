/*
 * Serializable JSON-RPC request whose params are sent as a list of one element type.
 */
package app.solana.rpc

import kotlinx.serialization.Serializable

@Serializable
data class RpcRequest<T>(
    val method: String,
    val params: List<T>,
    val jsonrpc: String,
    val id: Long
) {
    /**
     * Sets jsonrpc to "2.0" and uses current epoch milliseconds as id, so requests built within
     * one millisecond get equal ids.
     */
    constructor(method: String, params: List<T>) : this(
        method = method,
        params = params,
        jsonrpc = "2.0",
        id = System.currentTimeMillis(),
    )
}

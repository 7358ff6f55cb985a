/*
 * Serializable JSON-RPC request whose params is one non-null value of any type, not a list.
 */
package app.solana.rpc

import kotlinx.serialization.Serializable

@Serializable
data class RpcRequest2<T : Any>(
    val jsonrpc: String,
    val id: String,
    val method: String,
    val params: T
) {
    /**
     * Sets jsonrpc to "2.0" and gives every request built this way the same fixed id.
     */
    constructor(method: String, params: T) : this(
        jsonrpc = "2.0",
        id = "text",
        method = method,
        params = params
    )
}

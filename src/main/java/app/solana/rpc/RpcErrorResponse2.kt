/*
 * Serializable JSON-RPC error reply holding an RpcError, a string id and the protocol version.
 */
package app.solana.rpc

import kotlinx.serialization.Serializable

@Serializable
data class RpcErrorResponse2(
    val error: RpcError,
    val id: String,
    val jsonrpc: String
)

/*
 * Serializable JSON-RPC success reply holding a typed result with a numeric id.
 */
package app.solana.rpc

import kotlinx.serialization.Serializable

@Serializable
data class RpcResponse<T>(
    val result: T,
    val id: Long,
    val jsonrpc: String
)

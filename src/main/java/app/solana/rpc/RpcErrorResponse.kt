/*
 * Serializable JSON-RPC error envelope pairing an RpcError with the request id and jsonrpc string.
 */
package app.solana.rpc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bradetro.toothbrush.util.sol4k.rpc.RpcErrorResponse")
data class RpcErrorResponse(
    val error: RpcError,
    val id: Long,
    val jsonrpc: String
)

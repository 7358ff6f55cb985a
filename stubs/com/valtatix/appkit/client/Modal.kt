// Stand-in for Reown AppKit's Modal models (not served): the events the delegate receives.
package com.valtatix.appkit.client

object Modal {
    abstract class Model {
        data class ApprovedSession(val topic: String, val accounts: List<String>) : Model()
        data class DeletedSession(val topic: String) : Model()
        data class SessionRequestResponse(
            val topic: String,
            val chainId: String,
            val method: String,
            val result: JsonRpcResponse,
        ) : Model()

        sealed class JsonRpcResponse : Model() {
            data class JsonRpcResult(val id: Long, val result: String) : JsonRpcResponse()
            data class JsonRpcError(val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }

        data class Error(val throwable: Throwable) : Model()
    }
}

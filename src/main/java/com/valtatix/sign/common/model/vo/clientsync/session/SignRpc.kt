/*
 * Request envelopes for sign session methods, each fixing its method name and pairing it with a
 * params type from SignParams. Callers supply only params, because the id and the JSON-RPC version
 * have defaults.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.squareup.moshi.JsonClass
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams

/**
 * Same scheme as the relay ids: milliseconds times 1000 plus a random 0–999, so millisecond 7
 * gives an id in 7000–7999.
 */
private fun rpcId(): Long = System.currentTimeMillis() * 1000 + (0..999).random()

/** JSON-RPC requests of a sign session (wc_session* methods). */
object SignRpc {
    @JsonClass(generateAdapter = true)
    data class SessionAuthenticate(
        val id: Long = rpcId(),
        val jsonrpc: String = "2.0",
        val method: String = "wc_sessionAuthenticate",
        val params: SignParams.SessionAuthenticateParams,
    )

    // Construct with only params; the id is drawn fresh for each instance.
    @JsonClass(generateAdapter = true)
    data class SessionDelete(
        val id: Long = rpcId(),
        val jsonrpc: String = "2.0",
        val method: String = "wc_sessionDelete",
        val params: SignParams.DeleteParams,
    )

    @JsonClass(generateAdapter = true)
    data class SessionEvent(
        val id: Long = rpcId(),
        val jsonrpc: String = "2.0",
        val method: String = "wc_sessionEvent",
        val params: SignParams.EventParams,
    )

    @JsonClass(generateAdapter = true)
    data class SessionExtend(
        val id: Long = rpcId(),
        val jsonrpc: String = "2.0",
        val method: String = "wc_sessionExtend",
        val params: SignParams.ExtendParams,
    )
}

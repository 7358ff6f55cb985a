package com.valtatix.sign.common.model.vo.clientsync.session.payload

/** A request sent over a session: the RPC method and its params as JSON text. */
data class SessionRequestVO(val method: String, val params: String)

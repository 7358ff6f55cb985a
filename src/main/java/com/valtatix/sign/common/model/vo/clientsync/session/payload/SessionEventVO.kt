package com.valtatix.sign.common.model.vo.clientsync.session.payload

/** An event emitted on a session: its name and its data as JSON text. */
data class SessionEventVO(val name: String, val data: String)

package com.valtatix.sign.common.model.vo.clientsync.common

/** One side of a session, known by its public key. */
data class SessionParticipant(val publicKey: String)

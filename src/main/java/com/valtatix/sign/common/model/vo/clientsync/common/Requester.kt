package com.valtatix.sign.common.model.vo.clientsync.common

/** The side asking for authentication, known by its public key. */
data class Requester(val publicKey: String)

package com.valtatix.sign.common.model.vo.clientsync.common

/** What a wallet is asked to sign when authenticating. */
data class PayloadParams(
    val chains: List<String>,
    val domain: String,
    val nonce: String,
    val aud: String,
    val iat: String,
    val statement: String?,
)

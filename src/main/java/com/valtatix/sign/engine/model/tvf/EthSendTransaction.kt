/*
 * Moshi-serializable transaction request whose from and to are required strings and whose other
 * fields are nullable strings.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EthSendTransaction(
    val from: String,
    val to: String,
    val data: String?,
    val gasLimit: String?,
    val gasPrice: String?,
    val value: String?,
    val nonce: String?,
)

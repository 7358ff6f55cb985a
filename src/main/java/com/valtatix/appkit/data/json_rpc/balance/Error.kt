/*
 * Holds the numeric code and message text of an RPC error, and neither may be null.
 */
package com.valtatix.appkit.data.json_rpc.balance

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String
)

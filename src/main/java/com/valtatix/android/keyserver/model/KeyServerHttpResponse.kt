/*
 * Envelopes for key server HTTP replies, one per call, each pairing a status string with a
 * nullable error and a value. Register and unregister values are nullable strings. The resolve
 * variants declare a non-null value, so their generated adapters fail when a reply lacks one.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonClass

/** Key server replies: a status, an error when it failed, and the value asked for. */
object KeyServerHttpResponse {
    data class Error(val message: String, val name: String)
    @JsonClass(generateAdapter = true)
    data class RegisterIdentity(val status: String, val error: Error?, val value: String?)
    @JsonClass(generateAdapter = true)
    data class UnregisterIdentity(val status: String, val error: Error?, val value: String?)
    @JsonClass(generateAdapter = true)
    data class ResolveIdentity(val status: String, val error: Error?, val value: KeyServerResponse.ResolveIdentity)
    @JsonClass(generateAdapter = true)
    data class RegisterInvite(val status: String, val error: Error?, val value: String?)
    @JsonClass(generateAdapter = true)
    data class ResolveInvite(val status: String, val error: Error?, val value: KeyServerResponse.ResolveInvite)
}

/*
 * Holds the approval params: the relay options and the responder's public key as a string, read
 * and written by a Moshi-generated adapter.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonClass
import com.valtatix.android.internal.common.model.RelayProtocolOptions

/** Params of the core sign requests. */
object CoreSignParams {
    @JsonClass(generateAdapter = true)
    data class ApprovalParams(val relay: RelayProtocolOptions, val responderPublicKey: String)
}

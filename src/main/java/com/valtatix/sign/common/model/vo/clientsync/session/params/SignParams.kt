/*
 * Params bodies for sign session requests, each with a Moshi-generated adapter. Namespaces are
 * maps from a key to a Namespace.Session. Request and event payloads carry their inner data as
 * JSON text strings.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.squareup.moshi.JsonClass
import com.valtatix.android.internal.common.model.Namespace
import com.valtatix.android.internal.common.model.RelayProtocolOptions
import com.valtatix.sign.common.model.vo.clientsync.common.PayloadParams
import com.valtatix.sign.common.model.vo.clientsync.common.Requester
import com.valtatix.sign.common.model.vo.clientsync.common.SessionParticipant
import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionEventVO
import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionRequestVO

/** Params of the sign session requests. */
object SignParams {
    /**
     * properties is nullable, so a settle can carry no extra key-value pairs; expiry is a Long
     * whose unit this code does not fix.
     */
    @JsonClass(generateAdapter = true)
    data class SessionSettleParams(
        val relay: RelayProtocolOptions,
        val controller: SessionParticipant,
        val namespaces: Map<String, Namespace.Session>,
        val expiry: Long,
        val properties: Map<String, String>?,
    )

    @JsonClass(generateAdapter = true)
    data class SessionRequestParams(val request: SessionRequestVO, val chainId: String)

    @JsonClass(generateAdapter = true)
    data class SessionAuthenticateParams(val requester: Requester, val authPayload: PayloadParams, val expiryTimestamp: Long)

    @JsonClass(generateAdapter = true)
    data class EventParams(val event: SessionEventVO, val chainId: String)

    @JsonClass(generateAdapter = true)
    data class UpdateNamespacesParams(val namespaces: Map<String, Namespace.Session>)

    @JsonClass(generateAdapter = true)
    data class ExtendParams(val expiry: Long)

    /**
     * Construct with only message to take the default code.
     */
    @JsonClass(generateAdapter = true)
    data class DeleteParams(val code: Int = 6000, val message: String)
}

/*
 * Groups one params class per notify request, each holding a single auth string under the property
 * name that becomes its JSON key; Moshi generates each adapter. The classes share no state.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonClass

/** Params of the notify requests; each carries one signed auth JWT. */
object CoreNotifyParams {
    @JsonClass(generateAdapter = true)
    data class SubscribeParams(val subscriptionAuth: String)
    @JsonClass(generateAdapter = true)
    data class MessageParams(val messageAuth: String)
    @JsonClass(generateAdapter = true)
    data class UpdateParams(val updateAuth: String)
    @JsonClass(generateAdapter = true)
    data class DeleteParams(val deleteAuth: String)
    @JsonClass(generateAdapter = true)
    data class WatchSubscriptionsParams(val watchSubscriptionsAuth: String)
    @JsonClass(generateAdapter = true)
    data class SubscriptionsChangedParams(val subscriptionsChangedAuth: String)
    /**
     * Unlike the others, this property is named plain auth, so its JSON key is auth.
     */
    @JsonClass(generateAdapter = true)
    data class GetNotificationsParams(val auth: String)
}

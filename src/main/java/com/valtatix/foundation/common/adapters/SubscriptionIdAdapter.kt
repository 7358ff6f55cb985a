/*
 * Lets Moshi map a JSON string to a SubscriptionId and back, only for properties marked with the
 * qualifier annotation.
 */
package com.valtatix.foundation.common.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import model.SubscriptionId

/** Reads and writes a [SubscriptionId] as its plain string value. */
object SubscriptionIdAdapter {
    /**
     * Runtime retention lets Moshi see the qualifier by reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class Qualifier

    @FromJson
    @Qualifier
    fun fromJson(value: String): SubscriptionId = SubscriptionId(value)

    @ToJson
    fun toJson(@Qualifier subscriptionId: SubscriptionId): String = subscriptionId.id
}

/*
 * Converts the params object of a subscription request between JSON and
 * RelayDTO.Subscription.Request.Params. The JSON key id maps to subscriptionId and data maps to
 * subscriptionData. Both fields are required, so fromJson needs no default mask and calls the
 * constructor directly. toJson writes the same two keys back.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import model.SubscriptionId

@Suppress("unused")
class RelayDTO_Subscription_Request_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Subscription.Request.Params>() {
    /**
     * These are JSON key names; the when branches store them into subscriptionId (0) and
     * subscriptionData (1).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    /**
     * Uses the adapter registered for SubscriptionIdAdapter.Qualifier, the same one the
     * acknowledgement adapter uses for its result field.
     */
    private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> = moshi.adapter(
        SubscriptionId::class.java,
        setOf(SubscriptionIdAdapter.Qualifier()), "subscriptionId"
    )

    private val subscriptionDataAdapter: JsonAdapter<RelayDTO.Subscription.Request.Params.SubscriptionData> =
        moshi.adapter(RelayDTO.Subscription.Request.Params.SubscriptionData::class.java, emptySet(), "subscriptionData")
    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Request.Params {
        // Nulls mark keys not yet seen; no mask is kept because neither field has a default.
        var subscriptionId: SubscriptionId? = null
        var subscriptionData: RelayDTO.Subscription.Request.Params.SubscriptionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Error messages name the Kotlin property first and the JSON key second, so a
                // failure on id reports subscriptionId as well.
                0 -> subscriptionId = subscriptionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionId", "id", reader
                )
                1 -> subscriptionData = subscriptionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionData", "data",
                    reader
                )
            }
        }
        reader.endObject()
        // Any key absent after the loop throws a missing-property error naming the JSON key
        // instead of building a partial object.
        return RelayDTO.Subscription.Request.Params(
            subscriptionId = subscriptionId ?: throw Util.missingProperty(
                "subscriptionId",
                "id",
                reader
            ),
            subscriptionData = subscriptionData ?: throw Util.missingProperty("subscriptionData", "data", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        params: RelayDTO.Subscription.Request.Params?
    ) {
        if (params == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output keys are id and data, not the property names.
        writer.beginObject()
        writer.name("id")
        subscriptionIdAdapter.toJson(writer, params.subscriptionId)
        writer.name("data")
        subscriptionDataAdapter.toJson(writer, params.subscriptionData)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Subscription.Request.Params").append(')')
    }
}

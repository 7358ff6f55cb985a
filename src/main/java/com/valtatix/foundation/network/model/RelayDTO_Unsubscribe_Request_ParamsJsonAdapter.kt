/*
 * Converts unsubscribe request parameters between a JSON object of the form {"topic": ..., "id":
 * ...} and RelayDTO.Unsubscribe.Request.Params using Moshi. fromJson walks the object once and
 * hands each value to a qualified adapter. It builds the result only after the closing brace, when
 * both fields are known. toJson writes the two keys in a fixed order through the same adapters.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.valtatix.foundation.common.adapters.TopicAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import model.SubscriptionId
import model.Topic

internal class RelayDTO_Unsubscribe_Request_ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Unsubscribe.Request.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topic", "id")

    /**
     * Both lookups pass a Qualifier, so Moshi returns the adapter bound to that qualifier for
     * Topic or SubscriptionId; the last argument only names the field in error messages.
     */
    private val topicAdapter: JsonAdapter<Topic> =
        moshi.adapter(Topic::class.java, setOf(TopicAdapter.Qualifier()), "topic")
    private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> =
        moshi.adapter(SubscriptionId::class.java, setOf(SubscriptionIdAdapter.Qualifier()), "subscriptionId")

    override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request.Params {
        var topic: Topic? = null
        var subscriptionId: SubscriptionId? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "topic", 1 for "id" and -1 for any other key; a repeated
            // key overwrites the earlier value, and an explicit JSON null throws at once.
            when (reader.selectName(options)) {
                0 -> topic = topicAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                1 -> subscriptionId =
                    subscriptionIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptionId", "id", reader)

                -1 -> {
                    // Unknown keys are consumed along with their values so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported only here, after endObject, naming both the Kotlin
        // property and its JSON key, for example subscriptionId and "id".
        return RelayDTO.Unsubscribe.Request.Params(
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Request.Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        topicAdapter.toJson(writer, value_.topic)
        writer.name("id")
        subscriptionIdAdapter.toJson(writer, value_.subscriptionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RelayDTO.Unsubscribe.Request.Params)"
}

/*
 * Converts between a JSON object and a SubscriptionData value with Moshi, handing each field to an
 * adapter that is obtained from the supplied Moshi instance when this class is built. fromJson
 * walks the object once, matching keys against options by position and holding each value in a
 * local. Only after endObject does it check that the required fields were present. toJson writes
 * the five keys in a fixed order through the same field adapters, and apart from those adapters
 * the class keeps no state between calls.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.TopicAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import model.Topic

/**
 * Generated adapter for [RelayDTO.Subscription.Request.Params.SubscriptionData].
 */
class RelayDTO_Subscription_Request_Params_SubscriptionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Subscription.Request.Params.SubscriptionData>() {
    /**
     * The order of names matters: selectName returns the index in this list, so 0 is topic through
     * 4 is tag, and the when branches in fromJson depend on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topic",
        "message",
        "publishedAt",
        "attestation",
        "tag",
    )
    /**
     * The TopicAdapter qualifier makes Moshi pick the adapter registered for that annotation
     * rather than a plain Topic adapter; if none matches, the lookup fails as soon as this adapter
     * is constructed.
     */
    private val topicAdapter: JsonAdapter<Topic> = moshi.adapter<Topic>(
        Topic::class.java,
        setOf<Annotation>(TopicAdapter.Qualifier()),
        "topic",
    )
    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "message",
    )
    private val publishedAtAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "publishedAt",
    )
    private val attestationAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "attestation",
    )
    private val tagAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "tag",
    )

    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Request.Params.SubscriptionData {
        // Locals start null so that after the loop a null means the key never appeared; a key seen
        // twice keeps its last value.
        var topic: Topic? = null
        var message: String? = null
        var publishedAt: Long? = null
        var attestation: String? = null
        var tag: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here, which is a different
                // error from the missing-key one raised after the loop.
                0 -> topic = topicAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "topic",
                        "topic",
                        reader,
                    )


                1 -> message = messageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader,
                    )


                2 -> publishedAt = publishedAtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "publishedAt",
                        "publishedAt",
                        reader,
                    )


                // attestation is the only field allowed to be null, so a JSON null and an absent
                // key both leave it null without an error.
                3 -> attestation = attestationAdapter.fromJson(reader)
                4 -> tag = tagAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "tag",
                        "tag",
                        reader,
                    )



                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue
                    // consumes its whole value, nested objects or arrays included, so the next
                    // hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before required fields are checked, so the error names the
        // first missing one in constructor order: topic, message, publishedAt, then tag.
        reader.endObject()
        return RelayDTO.Subscription.Request.Params.SubscriptionData(
            topic = topic ?: throw Util.missingProperty(
                "topic",
                "topic",
                reader,
            ),
            message = message ?: throw Util.missingProperty(
                "message",
                "message",
                reader,
            ),
            publishedAt = publishedAt ?: throw Util.missingProperty(
                "publishedAt",
                "publishedAt",
                reader,
            ),
            attestation = attestation,
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        )
    }

    /**
     * The parameter is nullable only to match the JsonAdapter signature; callers that must write
     * null have to wrap this adapter as the message says.
     */
    override fun toJson(writer: JsonWriter, value: RelayDTO.Subscription.Request.Params.SubscriptionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("publishedAt")
        publishedAtAdapter.toJson(writer, value.publishedAt)
        // A null attestation still has its name written; the writer then emits JSON null or drops
        // the pair, depending on its serializeNulls setting.
        writer.name("attestation")
        attestationAdapter.toJson(writer, value.attestation)
        writer.name("tag")
        tagAdapter.toJson(writer, value.tag)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 75 is the exact output length: 21 characters of "GeneratedJsonAdapter(", 53 for
        // the class path and 1 for the closing parenthesis.
        return buildString(75) {
            append("GeneratedJsonAdapter(").append("RelayDTO.Subscription.Request.Params.SubscriptionData").append(
                ')',
            )
        }
    }
}

/*
 * Converts a KeyServerHttpResponse.ResolveInvite to and from JSON, delegating status, error and
 * the nested KeyServerResponse.ResolveInvite payload to adapters obtained from the supplied Moshi
 * instance. Parsing walks the object's keys once, keeps the last value seen for each known key and
 * skips the rest. It fails if status or value is absent or null. Writing needs a non-null response
 * and emits status, error and value in that order.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyServerHttpResponse_ResolveInviteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyServerHttpResponse.ResolveInvite>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    @JvmField
    val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
        moshi.adapter<KeyServerHttpResponse.Error?>(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

    /**
     * Obtained once per adapter instance, so each fromJson and toJson call reuses the same
     * delegate.
     */
    @JvmField
    val resolveInviteAdapter: JsonAdapter<KeyServerResponse.ResolveInvite> =
        moshi.adapter<KeyServerResponse.ResolveInvite>(KeyServerResponse.ResolveInvite::class.java, emptySet(), "value")

    override fun toString(): String =
        buildString(57) { append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.ResolveInvite").append(')') }

    override fun fromJson(reader: JsonReader): KeyServerHttpResponse.ResolveInvite {
        var status: String? = null
        var error: KeyServerHttpResponse.Error? = null
        var value: KeyServerResponse.ResolveInvite? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options: 0 for status, 1 for error, 2 for value, and
            // -1 for any other key.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                1 -> error = nullableErrorAdapter.fromJson(reader)

                2 -> value = resolveInviteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"status":"ok","value":null} parsing stops in the value branch; with
        // {"status":"ok"} it reaches this point and throws because value was never set.
        return KeyServerHttpResponse.ResolveInvite(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KeyServerHttpResponse.ResolveInvite?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order status, error, value, whatever order they had when read.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.name("value")
        resolveInviteAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

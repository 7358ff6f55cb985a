/*
 * Reads and writes a KeyServerHttpResponse.RegisterIdentity as a JSON object with the keys status,
 * error and value. The constructor fetches one Moshi delegate adapter per property, and fromJson
 * and toJson pass each field through its delegate. Reading demands a non-null status string, while
 * error and value may be null or absent.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyServerHttpResponse_RegisterIdentityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyServerHttpResponse.RegisterIdentity>() {
    /**
     * selectName returns a key's index in this list, so the 0, 1 and 2 branches in fromJson depend
     * on this order; unknown keys give -1.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    @JvmField
    val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
        moshi.adapter<KeyServerHttpResponse.Error?>(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "value")

    override fun toString(): String =
        buildString(60) { append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.RegisterIdentity").append(')') }

    override fun fromJson(reader: JsonReader): KeyServerHttpResponse.RegisterIdentity {
        var status: String? = null
        var error: KeyServerHttpResponse.Error? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status fails here, whereas an absent status key only fails after
                // the loop; a repeated key keeps its last value.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                1 -> error = nullableErrorAdapter.fromJson(reader)

                2 -> value = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it is skipped before its
                    // value; {"status":"ok","extra":1} yields status "ok" with error and value
                    // null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeyServerHttpResponse.RegisterIdentity(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KeyServerHttpResponse.RegisterIdentity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether nulls reach the output depends
        // on the writer's serializeNulls setting.
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

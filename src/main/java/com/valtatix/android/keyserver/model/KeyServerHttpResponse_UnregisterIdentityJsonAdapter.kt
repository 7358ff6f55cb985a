/*
 * Reads and writes a KeyServerHttpResponse.UnregisterIdentity as a JSON object of status, error
 * and value, with a nullable string as value. fromJson fills three locals from matching keys and
 * skips any other key. It builds the response after the closing brace and fails only when status
 * is null or absent. toJson rejects a null response and writes every key.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyServerHttpResponse_UnregisterIdentityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyServerHttpResponse.UnregisterIdentity>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    @JvmField
    val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
        moshi.adapter<KeyServerHttpResponse.Error?>(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

    /**
     * Declared nullable, so a JSON null for value is stored as null rather than rejected.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "value")

    /**
     * Capacity 62 equals the result's length: 21 prefix characters, 40 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String =
        buildString(62) { append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.UnregisterIdentity").append(')') }

    override fun fromJson(reader: JsonReader): KeyServerHttpResponse.UnregisterIdentity {
        var status: String? = null
        var error: KeyServerHttpResponse.Error? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                1 -> error = nullableErrorAdapter.fromJson(reader)

                2 -> value = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // The name must be skipped first because selectName does not consume a name it
                    // fails to match; skipValue then discards the whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeyServerHttpResponse.UnregisterIdentity(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KeyServerHttpResponse.UnregisterIdentity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        // value is written under its key even when null; the writer's serializeNulls setting
        // decides whether the null pair appears.
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

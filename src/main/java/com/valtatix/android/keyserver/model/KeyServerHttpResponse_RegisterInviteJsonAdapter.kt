/*
 * Maps a KeyServerHttpResponse.RegisterInvite to and from a JSON object keyed status, error and
 * value. Three delegate adapters taken from Moshi at construction handle the individual fields.
 * fromJson collects them into locals and builds the object only after the whole JSON object is
 * consumed. Only status is required, and it must not be null.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyServerHttpResponse_RegisterInviteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyServerHttpResponse.RegisterInvite>() {
    /**
     * The position of each name here is the number that selectName returns and that the when
     * branches in fromJson match on.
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

    /**
     * The capacity of 58 is the exact length of the result: 21 characters of prefix, 36 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.RegisterInvite").append(')') }

    override fun fromJson(reader: JsonReader): KeyServerHttpResponse.RegisterInvite {
        var status: String? = null
        var error: KeyServerHttpResponse.Error? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                // error and value accept JSON null and stay null if their keys never appear, so a
                // body such as {"status":"ok"} is enough.
                1 -> error = nullableErrorAdapter.fromJson(reader)

                2 -> value = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // status is checked only here, so a missing status key throws a JsonDataException naming
        // the property instead of building a response with no status.
        return KeyServerHttpResponse.RegisterInvite(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KeyServerHttpResponse.RegisterInvite?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

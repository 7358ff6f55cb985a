/*
 * Converts SignParams.ExtendParams to and from a JSON object with one required numeric expiry,
 * which is read and written through Moshi's primitive long adapter.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignParams_ExtendParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignParams.ExtendParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("expiry")

    val expiryAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiry")

    override fun fromJson(reader: JsonReader): SignParams.ExtendParams {
        var expiry: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // expiry stays null unless this branch runs, so an object without the key reaches
                // missingProperty below, while a JSON null here throws unexpectedNull.
                0 -> expiry = expiryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry",
                  "expiry", reader)
            }
        }
        reader.endObject()
        // For {"expiry":100,"x":1}, the unknown key x is skipped and the result holds an expiry of
        // 100.
        var result = SignParams.ExtendParams(
            expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: SignParams.ExtendParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiry")
        expiryAdapter.toJson(writer, value.expiry)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the result: 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SignParams.ExtendParams").append(')')
    }
}

/*
 * Reads and writes RelayDTO.Error, the code-and-message object of a relay reply, with Moshi. Both
 * fields are required: fromJson throws on an explicit null as soon as it reads one, and on an
 * absent key once the object ends. Unknown keys are skipped. toJson writes code, then message.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RelayDTO_ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Error>() {
    /**
     * selectName gives 0 for code and 1 for message, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val codeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "code")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    override fun fromJson(reader: JsonReader): RelayDTO.Error {
        var code: Long? = null
        var message: String? = null
        reader.beginObject()
        // Each pass consumes one name and its value; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // code
                    code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }

                1 -> {
                    // message
                    message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so {"code":-32600} is consumed whole and then
        // fails on message, with the path taken from reader.
        return RelayDTO.Error(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Error?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Error").append(')')
    }
}

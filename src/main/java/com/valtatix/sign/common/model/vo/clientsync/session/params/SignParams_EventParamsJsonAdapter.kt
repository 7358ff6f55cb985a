/*
 * Converts SignParams.EventParams to and from a JSON object holding an event, read through Moshi's
 * adapter for SessionEventVO, and a chainId string. Both fields are required, so fromJson collects
 * them and calls the constructor directly.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionEventVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignParams_EventParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignParams.EventParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("event", "chainId")

    val eventAdapter: JsonAdapter<SessionEventVO> = moshi.adapter(SessionEventVO::class.java,
      emptySet(), "event")

    val chainIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chainId")

    override fun fromJson(reader: JsonReader): SignParams.EventParams {
        var event: SessionEventVO? = null
        var chainId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, whereas an absent key fails only after
                // endObject, when the result is built.
                0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                  "event", reader)
                1 -> chainId = chainIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chainId"
                  , "chainId", reader)
            }
        }
        reader.endObject()
        var result = SignParams.EventParams(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            chainId = chainId ?: throw Util.missingProperty("chainId", "chainId", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: SignParams.EventParams?) {
        if (value == null) {
            // Null is refused here; wrapping the adapter with nullSafe() makes a null value
            // serialize as JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.name("chainId")
        chainIdAdapter.toJson(writer, value.chainId)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the result: 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SignParams.EventParams").append(')')
    }
}

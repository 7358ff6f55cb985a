/*
 * Reads and writes MessageParams as a JSON object whose only field is the required string
 * "messageAuth". fromJson scans keys with selectName against options, decodes "messageAuth"
 * through stringAdapter and drops any other name and value. toJson writes that one field. The same
 * String adapter, obtained from Moshi when the adapter is built, serves both directions.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_MessageParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CoreNotifyParams.MessageParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("messageAuth")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageAuth")

    override fun toString(): String {
        // 52 equals the final length: 21 for "GeneratedJsonAdapter(", 30 for
        // "CoreNotifyParams.MessageParams" and 1 for ')'.
        val sb: StringBuilder = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(").append("CoreNotifyParams.MessageParams").append(')')
        val str: String = sb.toString()
        return str
    }

    override fun fromJson(reader: JsonReader): CoreNotifyParams.MessageParams {
        reader.beginObject()
        var messageAuth: String? = null
        while (reader.hasNext()) {
            // Index 0 means "messageAuth"; -1 means an unknown key, whose value is skipped without
            // being parsed.
            val selectName: Int = reader.selectName(options)
            if (selectName != -1) {
                if (selectName != 0) {
                    continue
                }
                // A later duplicate key replaces the earlier value; a JSON null is rejected here
                // rather than left to the missing check.
                messageAuth = stringAdapter.fromJson(reader)
                if (messageAuth == null) {
                    throw Util.unexpectedNull("messageAuth", "messageAuth", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // This runs only once the object is fully consumed, so a missing "messageAuth" is reported
        // after the closing brace.
        return if (messageAuth == null) {
            throw Util.missingProperty("messageAuth", "messageAuth", reader)
        } else {
            CoreNotifyParams.MessageParams(messageAuth)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.MessageParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageAuth")
        stringAdapter.toJson(writer, value_.messageAuth)
        writer.endObject()
    }
}

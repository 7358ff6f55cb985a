/*
 * Maps GetNotificationsParams to and from a JSON object holding only the required string "auth".
 * On reading, each key is matched through options: "auth" is decoded by stringAdapter and any
 * other key is discarded. Writing emits "auth" alone. The String adapter is fetched from Moshi
 * once and reused for every read and write.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_GetNotificationsParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoreNotifyParams.GetNotificationsParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("auth")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "auth")

    override fun toString(): String {
        // The capacity of 61 fits the result exactly: 21 for "GeneratedJsonAdapter(", 39 for
        // "CoreNotifyParams.GetNotificationsParams" and 1 for ')'.
        val sb: StringBuilder = StringBuilder(61)
        sb.append("GeneratedJsonAdapter(").append("CoreNotifyParams.GetNotificationsParams")
            .append(')')
        val str: String = sb.toString()
        return str
    }

    override fun fromJson(reader: JsonReader): CoreNotifyParams.GetNotificationsParams {
        reader.beginObject()
        var auth: String? = null
        while (reader.hasNext()) {
            // Gives 0 for "auth" and -1 for anything else, so unknown keys fall to the skip
            // branch.
            val selectName: Int = reader.selectName(options)
            if (selectName != -1) {
                if (selectName != 0) {
                    continue
                }
                // When "auth" appears twice, the last value wins, and an explicit null throws
                // immediately.
                auth = stringAdapter.fromJson(reader)
                if (auth == null) {
                    throw Util.unexpectedNull("auth", "auth", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // This is reached after endObject, so an object without "auth" fails here rather than
        // producing params.
        return if (auth == null) {
            throw Util.missingProperty("auth", "auth", reader)
        } else {
            CoreNotifyParams.GetNotificationsParams(auth)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.GetNotificationsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        stringAdapter.toJson(writer, value_.auth)
        writer.endObject()
    }
}

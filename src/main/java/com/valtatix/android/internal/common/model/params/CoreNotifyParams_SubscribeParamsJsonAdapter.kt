/*
 * Serializes SubscribeParams as a JSON object containing the single required string
 * "subscriptionAuth". During reading, each key is resolved through options: the expected key is
 * decoded by stringAdapter and anything else is skipped with its value. Writing outputs the one
 * key. The String adapter comes from Moshi at construction and is shared by fromJson and toJson.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_SubscribeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CoreNotifyParams.SubscribeParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("subscriptionAuth")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriptionAuth")

    override fun toString(): String {
        // The capacity is exact at 54: 21 for "GeneratedJsonAdapter(", 32 for
        // "CoreNotifyParams.SubscribeParams" and 1 for ')'.
        val sb: StringBuilder = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(").append("CoreNotifyParams.SubscribeParams").append(')')
        val str: String = sb.toString()
        return str
    }

    override fun fromJson(reader: JsonReader): CoreNotifyParams.SubscribeParams {
        reader.beginObject()
        var subscriptionAuth: String? = null
        while (reader.hasNext()) {
            // Yields 0 only for "subscriptionAuth"; every other key gives -1 and is skipped, so
            // added fields from a peer don't break parsing.
            val selectName: Int = reader.selectName(options)
            if (selectName != -1) {
                if (selectName != 0) {
                    continue
                }
                // If the key occurs more than once, the final value is kept; null as a value
                // throws straight away.
                subscriptionAuth = stringAdapter.fromJson(reader)
                if (subscriptionAuth == null) {
                    throw Util.unexpectedNull("subscriptionAuth", "subscriptionAuth", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Because this check follows endObject, input such as {} fails only after the entire
        // object has been read.
        return if (subscriptionAuth == null) {
            throw Util.missingProperty("subscriptionAuth", "subscriptionAuth", reader)
        } else {
            CoreNotifyParams.SubscribeParams(subscriptionAuth)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.SubscribeParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionAuth")
        stringAdapter.toJson(writer, value_.subscriptionAuth)
        writer.endObject()
    }
}

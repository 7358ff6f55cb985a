/*
 * Converts DeleteParams to and from a JSON object with one required string key, "deleteAuth".
 * fromJson walks the object's keys, matches each against options, reads the value through
 * stringAdapter and skips any other key. toJson writes that single key back. Both directions share
 * the one String adapter taken from Moshi at construction.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_DeleteParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CoreNotifyParams.DeleteParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("deleteAuth")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deleteAuth")

    override fun toString(): String {
        // The capacity of 51 is exact: 21 characters for "GeneratedJsonAdapter(", 29 for the type
        // name and 1 for ')'.
        val sb: StringBuilder = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("CoreNotifyParams.DeleteParams").append(')')
        val str: String = sb.toString()
        return str
    }

    override fun fromJson(reader: JsonReader): CoreNotifyParams.DeleteParams {
        reader.beginObject()
        var deleteAuth: String? = null
        while (reader.hasNext()) {
            // Returns 0 for "deleteAuth" and -1 for any other key; that key is then skipped along
            // with its value, so extra fields are tolerated.
            val selectName: Int = reader.selectName(options)
            if (selectName != -1) {
                if (selectName != 0) {
                    continue
                }
                // A repeated key overwrites the earlier value, and a JSON null fails at once
                // instead of counting as absent.
                deleteAuth = stringAdapter.fromJson(reader)
                if (deleteAuth == null) {
                    throw Util.unexpectedNull("deleteAuth", "deleteAuth", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // This check runs only after the whole object is read, so {} fails with a missing-property
        // error.
        return if (deleteAuth == null) {
            throw Util.missingProperty("deleteAuth", "deleteAuth", reader)
        } else {
            CoreNotifyParams.DeleteParams(deleteAuth)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.DeleteParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleteAuth")
        stringAdapter.toJson(writer, value_.deleteAuth)
        writer.endObject()
    }
}

/*
 * Reads and writes the acknowledgement returned for an unsubscribe call, a JSON object with "id",
 * "jsonrpc" and "result", as RelayDTO.Unsubscribe.Result.Acknowledgement. fromJson collects the
 * three values into locals and records in a bit mask whether jsonrpc was seen. It then chooses
 * between the ordinary constructor and a defaults constructor found by reflection. toJson writes
 * all three keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Unsubscribe_Result_AcknowledgementJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Unsubscribe.Result.Acknowledgement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    /**
     * Filled on the first read that lacks jsonrpc; volatile makes the stored reference visible to
     * other threads, and a race between two readers only repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<RelayDTO.Unsubscribe.Result.Acknowledgement>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Result.Acknowledgement {
        var id: Long? = null
        var jsonrpc: String? = null
        var result: Boolean? = null
        // All bits start set; bit 1 (value 2) stands for jsonrpc and is cleared once that key is
        // read, so the mask ends as -1 when jsonrpc is absent and -3 when it is present.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> { 
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader) 
                    mask = mask and 2.inv() 
                }
                2 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> { 
                    reader.skipName()
                    reader.skipValue() 
                }
            }
        }
        
        reader.endObject()
        // With jsonrpc present every argument is known and the ordinary constructor is called; the
        // cast holds because the bit is cleared only after a non-null read.
        return if (mask == -3) {
            RelayDTO.Unsubscribe.Result.Acknowledgement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc = jsonrpc as String,
                result = result ?: throw Util.missingProperty("result", "result", reader)
            )
        } else {
            // Without jsonrpc, Kotlin's defaults constructor takes the three values, the mask and
            // a marker; the set bit makes it replace the null jsonrpc with the declared default,
            // while a missing id or result still throws.
            val c = this.constructor ?: RelayDTO.Unsubscribe.Result.Acknowledgement::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it }
            c.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc,
                result ?: throw Util.missingProperty("result", "result", reader),
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Result.Acknowledgement?) {
        // A null value is rejected rather than written as JSON null; callers wanting null support
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RelayDTO.Unsubscribe.Result.Acknowledgement)"
}

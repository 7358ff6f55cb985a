/*
 * Reads and writes the error reply to an unsubscribe call, a JSON object with "jsonrpc", "error"
 * and "id", as RelayDTO.Unsubscribe.Result.JsonRpcError. fromJson gathers the three values,
 * passing the nested error object to the adapter Moshi supplies for RelayDTO.Error. A bit mask
 * records whether jsonrpc arrived, which decides between the ordinary constructor and a
 * reflectively cached defaults constructor. toJson writes the keys in the order jsonrpc, error,
 * id.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Unsubscribe_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Unsubscribe.Result.JsonRpcError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java, emptySet(), "error")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Looked up once on the first reply without jsonrpc and reused; volatile publishes it to other
     * threads, and concurrent first calls merely repeat the lookup.
     */
    @Volatile
    private var constructor: Constructor<RelayDTO.Unsubscribe.Result.JsonRpcError>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        // Bit 0 (value 1) stands for jsonrpc: reading that key clears it, turning -1 into -2, so
        // any other final value means jsonrpc was absent.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { 
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader) 
                    mask = mask and 1.inv() 
                }
                // A null "error" or "id" in the JSON fails immediately, and a repeated key keeps
                // only its last value.
                1 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> { 
                    reader.skipName()
                    reader.skipValue() 
                }
            }
        }
        
        reader.endObject()
        // With jsonrpc present every argument is known and the ordinary constructor is called;
        // error and id must still have been read, or missingProperty is thrown.
        return if (mask == -2) {
            RelayDTO.Unsubscribe.Result.JsonRpcError(
                jsonrpc = jsonrpc as String,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            // Kotlin's defaults constructor receives the null jsonrpc, the mask with bit 0 still
            // set and a marker, and fills jsonrpc from its declared default.
            val c = this.constructor ?: RelayDTO.Unsubscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(
                String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it }
            c.newInstance(
                jsonrpc,
                error ?: throw Util.missingProperty("error", "error", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Result.JsonRpcError?) {
        // Null is refused here; writing a nullable value needs the nullSafe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RelayDTO.Unsubscribe.Result.JsonRpcError)"
}

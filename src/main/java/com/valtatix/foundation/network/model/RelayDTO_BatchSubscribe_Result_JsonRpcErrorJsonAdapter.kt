/*
 * Converts the JSON-RPC error reply of a batch subscribe between JSON and
 * RelayDTO.BatchSubscribe.Result.JsonRpcError using Moshi. fromJson reads the object once and
 * hands each known key to an adapter for its type. It records in mask0 whether jsonrpc was seen.
 * error and id are required, while a missing jsonrpc is filled by the class's own default through
 * a reflective defaults constructor that is looked up once and cached. toJson writes all three
 * fields back in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_BatchSubscribe_Result_JsonRpcErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.BatchSubscribe.Result.JsonRpcError>() {
    /**
     * Order matters: selectName returns the index of the matching name in this list, so 0, 1 and 2
     * in fromJson mean jsonrpc, error and id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "jsonrpc")

    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
        emptySet(), "error")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Set on the first read that lacks jsonrpc and reused afterwards; volatile makes the stored
     * value visible to other threads, and a race only repeats the same reflective lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<RelayDTO.BatchSubscribe.Result.JsonRpcError>? = null

    @kotlin.Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): RelayDTO.BatchSubscribe.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        // Bit 0 stands for jsonrpc: every bit starts set, reading jsonrpc clears it, and a bit
        // still set tells the defaults constructor to use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, nested or not, so extra
                    // fields in a reply do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // jsonrpc
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
                        "jsonrpc", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // error
                    error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                }

                2 -> {
                    // id
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // True only when jsonrpc was read; for example {"jsonrpc":"2.0","error":{...},"id":5}
        // turns -1 into 0xfffffffe, so the plain constructor is used.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RelayDTO.BatchSubscribe.Result.JsonRpcError(
                jsonrpc = jsonrpc as String,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            // We have to use the constructor, either because there are defaults or we have optionals
            val localConstructor: Constructor<RelayDTO.BatchSubscribe.Result.JsonRpcError> =
                this.cachedConstructor ?: RelayDTO.BatchSubscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(String::class.java,
                    RelayDTO.Error::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Bit 0 is still set here, so the null jsonrpc is replaced by the class default; an
            // absent error or id still throws JsonDataException before the call.
            return localConstructor.newInstance(
                jsonrpc,
                error ?: throw Util.missingProperty("error", "error", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.BatchSubscribe.Result.JsonRpcError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, including a jsonrpc that came from the default, so the output
        // always carries all three keys.
        writer.beginObject()
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("RelayDTO.BatchSubscribe.Result.JsonRpcError").append(')')
    }
}

/*
 * Maps the JSON-RPC error result of a subscription to and from a JSON object with jsonrpc, error
 * and id keys, handing the nested error object to the RelayDTO.Error adapter from the Moshi
 * instance. fromJson collects fields in locals and tracks in a mask whether the defaulted jsonrpc
 * parameter was present. It then uses either the plain constructor or a cached reflective one that
 * applies the default. error and id are required on both paths, and toJson writes all three keys
 * in the same order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for [RelayDTO.Subscription.Result.JsonRpcError].
 */
class RelayDTO_Subscription_Result_JsonRpcErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscription.Result.JsonRpcError>() {
    /**
     * jsonrpc is index 0 here and also the first constructor parameter, so its mask bit is bit 0,
     * unlike the Acknowledgement adapter, where it is bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "jsonrpc",
        "error",
        "id",
    )
    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "jsonrpc",
    )
    /**
     * The whole nested error object is read and written by this adapter, so any rules on its
     * contents are enforced there rather than in this class.
     */
    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter<RelayDTO.Error>(
        RelayDTO.Error::class.java,
        emptySet(),
        "error",
    )
    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    /**
     * Volatile so a constructor cached by one thread is visible to the others; a race only repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Subscription.Result.JsonRpcError>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Result.JsonRpcError {
        // A set bit marks a defaulted constructor parameter that was absent from the JSON
        var mask = -1
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "jsonrpc",
                            "jsonrpc",
                            reader,
                        )
                    // Clearing bit 0 turns -1 into (1 shl 0).inv(), which is -2, the value tested
                    // after the loop.
                    mask = mask and (1 shl 0).inv()
                }


                // A JSON null error throws at once; an absent error key throws missingProperty
                // only after the object has been read.
                1 -> error = errorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "error",
                        "error",
                        reader,
                    )


                2 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )



                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means jsonrpc was read, so the unchecked cast holds and no reflection is
        // needed.
        if (mask == (1 shl 0).inv()) {
            return RelayDTO.Subscription.Result.JsonRpcError(
                jsonrpc = jsonrpc as String,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
            )
        }
        // Let the synthetic constructor fill in the defaults for the absent parameters
        val localConstructor: Constructor<RelayDTO.Subscription.Result.JsonRpcError> = this.constructorRef
            ?: RelayDTO.Subscription.Result.JsonRpcError::class.java.getDeclaredConstructor(
                String::class.java,
                RelayDTO.Error::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Reached only when jsonrpc was absent: bit 0 tells the constructor to substitute its
        // default for the null jsonrpc, while error and id must still be present.
        return localConstructor.newInstance(
            jsonrpc,
            error ?: throw Util.missingProperty("error", "error", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Subscription.Result.JsonRpcError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 63 is the exact output length: 21 for the prefix, 41 for the class path and 1
        // for the closing parenthesis.
        return buildString(63) {
            append("GeneratedJsonAdapter(").append("RelayDTO.Subscription.Result.JsonRpcError")
                .append(')')
        }
    }
}

/*
 * Converts a subscribe error reply between JSON objects and
 * RelayDTO.Subscribe.Result.JsonRpcError. fromJson collects jsonrpc, error and id in any order. A
 * bit mask records whether jsonrpc, the one defaulted field, was read. That mask decides between
 * the plain constructor and a cached reflective one that applies the default. toJson writes the
 * fields back in the order jsonrpc, error, id.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RelayDTO_Subscribe_Result_JsonRpcErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Subscribe.Result.JsonRpcError>() {
    /**
     * Key positions here match the when branches below, and jsonrpc is also constructor parameter
     * 0, whose bit the mask uses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "jsonrpc"
    )

    /**
     * The nested error object is handled by whatever adapter Moshi resolves for RelayDTO.Error.
     */
    private val errorAdapter: JsonAdapter<RelayDTO.Error> =
        moshi.adapter(RelayDTO.Error::class.java, emptySet(), "error")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "id"
    )

    /**
     * Cached after the first reflective lookup so later objects without jsonrpc skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Subscribe.Result.JsonRpcError>? = null
    override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        // Starts with every bit set; clearing bit 0 records that jsonrpc came from the JSON
        // instead of its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jsonrpc", "jsonrpc", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // error and id have no default, so a null value fails here and an absent key fails
                // after the loop.
                1 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "error", "error", reader
                )
                2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id", reader
                )
            }
        }
        reader.endObject()
        // Every field with a default value was present, so the primary constructor can be used
        if (mask0 == 0xfffffffe.toInt()) {
            // Reached only when mask0 is exactly 0xfffffffe, meaning jsonrpc was read, so the
            // jsonrpc!! below cannot fail.
            return RelayDTO.Subscribe.Result.JsonRpcError(
                jsonrpc = jsonrpc!!,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty(
                    "id", "id", reader
                )
            )
        } else {
            // The parameter list mirrors the constructor Kotlin makes for defaults: String, Error
            // and primitive long, then the int mask and the marker type.
            val localConstructor = constructorRef ?: RelayDTO.Subscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(
                java.lang.String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            return localConstructor.newInstance(
                jsonrpc,
                error ?: throw Util.missingProperty("error", "error", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        e: RelayDTO.Subscribe.Result.JsonRpcError?
    ) {
        // A null reply is refused outright; nullSafe() must wrap this adapter to write JSON null.
        if (e == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, e.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, e.error)
        writer.name("id")
        longAdapter.toJson(writer, e.id)
        writer.endObject()
    }

    /**
     * Only a label for debugging; 60 is the builder's starting capacity.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Result.JsonRpcError").append(
            ')'
        )
    }
}

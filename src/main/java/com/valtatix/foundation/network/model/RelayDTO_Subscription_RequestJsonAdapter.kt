/*
 * Converts a subscription request between JSON and RelayDTO.Subscription.Request, where id,
 * jsonrpc and method have defaults and params is required. fromJson clears one mask bit for each
 * defaulted field it reads. When all three are present it calls the constructor directly.
 * Otherwise it passes the mask to a cached reflective constructor so Kotlin fills the missing
 * ones. toJson writes every field, delegating params to its own adapter.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RelayDTO_Subscription_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Subscription.Request>() {
    /**
     * The index order here is also the constructor parameter order, so branch n clears mask bit n
     * for the first three keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "jsonrpc",
        "method",
        "params"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "id"
    )

    /**
     * One string adapter serves both jsonrpc and method.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "jsonrpc"
    )

    private val paramsAdapter: JsonAdapter<RelayDTO.Subscription.Request.Params> =
        moshi.adapter(RelayDTO.Subscription.Request.Params::class.java, emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<RelayDTO.Subscription.Request>? = null
    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Request {
        // A primitive placeholder; if the key is missing, bit 0 stays set and the constructor
        // replaces this 0 with id's default.
        var id: Long = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Subscription.Request.Params? = null
        // Bits 0, 1 and 2 stand for id, jsonrpc and method; a bit left set means use that field's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jsonrpc", "jsonrpc", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "method", "method", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // params has no mask bit because it has no default; it must be present and
                // non-null.
                3 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "params", "params", reader
                )
            }
        }
        reader.endObject()
        // Every field with a default value was present, so the primary constructor can be used
        if (mask0 == 0xfffffff8.toInt()) {
            // With all three defaulted keys read, -1 and 0xfffffffe and 0xfffffffd and 0xfffffffb
            // gives 0xfffffff8, the value tested above, so jsonrpc!! and method!! hold.
            return RelayDTO.Subscription.Request(
                id = id,
                jsonrpc = jsonrpc!!,
                method = method!!,
                params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            // Example: JSON with only id and params leaves mask0 at 0xfffffffe, bits 1 and 2 set,
            // so this constructor supplies defaults for jsonrpc and method while the null locals
            // passed in are ignored.
            val localConstructor = constructorRef ?: RelayDTO.Subscription.Request::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, java.lang.String::class.java, java.lang.String::class.java, RelayDTO.Subscription.Request.Params::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            return localConstructor.newInstance(
                id,
                jsonrpc,
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        request: RelayDTO.Subscription.Request?
    ) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes id, jsonrpc, method, params in that order, whether or not they equal their
        // defaults.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, request.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, request.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, request.method)
        writer.name("params")
        paramsAdapter.toJson(writer, request.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Subscription.Request").append(')')
    }
}

/*
 * Converts RelayDTO.Publish.Request, a JSON-RPC publish call with id, jsonrpc, method and params,
 * to and from JSON through Moshi. fromJson accepts the keys in any order and clears one bit of
 * mask0 for each of id, jsonrpc and method that it finds. params is required. If any of the first
 * three keys is absent, the object is built through a cached reflective defaults constructor, so
 * the class's own defaults fill the gaps. toJson always writes all four keys in the same order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Publish_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Publish.Request>() {
    /**
     * selectName gives 0 for id, 1 for jsonrpc, 2 for method and 3 for params.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method",
        "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * One String adapter serves both jsonrpc and method, since they share type and qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "jsonrpc")

    private val paramsAdapter: JsonAdapter<RelayDTO.Publish.Request.Params> =
        moshi.adapter(RelayDTO.Publish.Request.Params::class.java, emptySet(), "params")

    @Volatile
    private var cachedConstructor: Constructor<RelayDTO.Publish.Request>? = null

    @kotlin.Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): RelayDTO.Publish.Request {
        // Starts at 0L rather than null because the defaults constructor takes a primitive long
        // and reflection cannot unbox null; the 0 is ignored while bit 0 stays set.
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Publish.Request.Params? = null
        // Bits 0, 1 and 2 track id, jsonrpc and method; a bit left set means that key was absent
        // and its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // id
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // jsonrpc
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
                        "jsonrpc", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // method
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
                        "method", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // params
                    params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
                        "params", reader)
                }
            }
        }
        reader.endObject()
        // Only when all three keys were read does -1 with its low three bits cleared equal
        // 0xfffffff8; a body with only id and params clears just bit 0, leaving 0xfffffff9, so the
        // else branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RelayDTO.Publish.Request(
                id = id!!,
                jsonrpc = jsonrpc as String,
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            // We have to use the constructor, either because there are defaults or we have optionals
            val localConstructor: Constructor<RelayDTO.Publish.Request> = this.cachedConstructor
                ?: RelayDTO.Publish.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        String::class.java, String::class.java,
                        RelayDTO.Publish.Request.Params::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // A missing jsonrpc or method is passed as null with its bit set, and the constructor
            // substitutes the default; an absent params still throws.
            return localConstructor.newInstance(
                id,
                jsonrpc,
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Publish.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Values that came from defaults are written too, so a request parsed without method
        // serializes with the default method value.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Request").append(')')
    }
}

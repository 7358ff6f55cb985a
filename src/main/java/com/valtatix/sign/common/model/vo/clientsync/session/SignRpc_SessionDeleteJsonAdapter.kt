/*
 * Maps JSON objects to SignRpc.SessionDelete and back, using Moshi delegate adapters for the Long
 * id, the two strings and the DeleteParams payload. While reading, a bitmask notes which of id,
 * jsonrpc and method were present. If all three were present the object is built directly; if not,
 * a cached reflective constructor receives the mask and supplies the class defaults. Writing
 * always emits all four keys in the same order.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionDeleteJsonAdapter(moshi: Moshi) : JsonAdapter<SignRpc.SessionDelete>() {
    /**
     * The position of each key in this list is the index selectName reports when it meets that
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")

    /**
     * jsonrpc and method share this one String adapter because both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jsonrpc")

    private val paramsAdapter: JsonAdapter<SignParams.DeleteParams> =
            moshi.adapter(SignParams.DeleteParams::class.java, emptySet(), "params")

    /**
     * Holds the defaults constructor after its first reflective lookup, so later partial objects
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<SignRpc.SessionDelete>? = null

    override fun fromJson(reader: JsonReader): SignRpc.SessionDelete {
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.DeleteParams? = null
        // mask0 records absence: bit 0 is id, bit 1 is jsonrpc and bit 2 is method, and all stay
        // set from -1 until their keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated id key overwrites the earlier value; its bit is already cleared
                    // either way.
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                    if (jsonrpc == null) {
                        throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    method = stringAdapter.fromJson(reader)
                    if (method == null) {
                        throw Util.unexpectedNull("method", "method", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    params = paramsAdapter.fromJson(reader)
                    // An explicit JSON null for params throws here, whereas a missing params key
                    // throws missingProperty after the loop.
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three defaultable fields came
        // from the JSON.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SignRpc.SessionDelete(
                    id = id as Long,
                    jsonrpc = jsonrpc as String,
                    method = method as String,
                    params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            // The parameter list mirrors Kotlin's defaults constructor: the four properties, then
            // an Int mask, then the marker type.
            val localConstructor: Constructor<SignRpc.SessionDelete> =
                    this.cachedConstructor ?: SignRpc.SessionDelete::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            SignParams.DeleteParams::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.cachedConstructor = it }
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

    /**
     * A null value is rejected instead of being written as JSON null; wrapping the adapter with
     * nullSafe() covers that case.
     */
    override fun toJson(writer: JsonWriter, value: SignRpc.SessionDelete?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    /**
     * 43 equals the 21-character prefix, plus the 21 characters of "SignRpc.SessionDelete", plus
     * the closing parenthesis.
     */
    override fun toString(): String =
            buildString(43) {
                append("GeneratedJsonAdapter(").append("SignRpc.SessionDelete").append(')')
            }
}

/*
 * Converts JSON objects to SignRpc.SessionAuthenticate and back with Moshi. fromJson reads each
 * known key through a delegate adapter taken once from the Moshi instance, and records in a
 * bitmask which of id, jsonrpc and method appeared. When all three appeared it calls the
 * constructor directly; otherwise it calls a reflectively found constructor that takes the mask
 * and applies the class's defaults. toJson writes all four fields back through the same delegates.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionAuthenticateJsonAdapter(moshi: Moshi) : JsonAdapter<SignRpc.SessionAuthenticate>() {
    /**
     * Key order fixes what selectName returns: 0 for id, 1 for jsonrpc, 2 for method, 3 for
     * params, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jsonrpc")

    private val paramsAdapter: JsonAdapter<SignParams.SessionAuthenticateParams> =
            moshi.adapter(SignParams.SessionAuthenticateParams::class.java, emptySet(), "params")

    @Volatile
    private var cachedConstructor: Constructor<SignRpc.SessionAuthenticate>? = null

    override fun fromJson(reader: JsonReader): SignRpc.SessionAuthenticate {
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.SessionAuthenticateParams? = null
        // Bits 0, 1 and 2 stand for id, jsonrpc and method; starting from -1 all three are set,
        // and reading a field clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and the value are consumed so that the next hasNext call
                    // starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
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
                    // params has no mask bit, so a missing params key is caught only after the
                    // loop, by missingProperty.
                    params = paramsAdapter.fromJson(reader)
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: with id, method and params but no jsonrpc, the mask is -1 & 0xfffffffe &
        // 0xfffffffb = 0xfffffffa, not 0xfffffff8, so bit 1 stays set and the reflective path lets
        // jsonrpc take its default.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SignRpc.SessionAuthenticate(
                    id = id as Long,
                    jsonrpc = jsonrpc as String,
                    method = method as String,
                    params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            val localConstructor: Constructor<SignRpc.SessionAuthenticate> =
                    this.cachedConstructor ?: SignRpc.SessionAuthenticate::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            SignParams.SessionAuthenticateParams::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.cachedConstructor = it }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // passed arguments to ignore in favour of defaults.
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
     * Every field is written, so reading this output back always takes the direct constructor
     * path.
     */
    override fun toJson(writer: JsonWriter, value: SignRpc.SessionAuthenticate?) {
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
     * The capacity 49 is the exact result length: 21 for the prefix, 27 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String =
            buildString(49) {
                append("GeneratedJsonAdapter(").append("SignRpc.SessionAuthenticate").append(')')
            }
}

/*
 * Reads JSON objects into SignRpc.SessionExtend and writes them out again, delegating each value
 * to an adapter that the Moshi instance supplies once, at construction. During reading, a bitmask
 * tracks which of id, jsonrpc and method were seen, while params is required outright. The mask
 * decides between the plain constructor and a reflective defaults constructor, which is looked up
 * once and kept in a volatile field. toJson writes all four keys unconditionally.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionExtendJsonAdapter(moshi: Moshi) : JsonAdapter<SignRpc.SessionExtend>() {
    /**
     * selectName returns the index of a matched key in this list, or -1 for a key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jsonrpc")

    private val paramsAdapter: JsonAdapter<SignParams.ExtendParams> =
            moshi.adapter(SignParams.ExtendParams::class.java, emptySet(), "params")

    /**
     * Starts null; the first partial object triggers the lookup, and every later one reuses the
     * stored constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<SignRpc.SessionExtend>? = null

    override fun fromJson(reader: JsonReader): SignRpc.SessionExtend {
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.ExtendParams? = null
        // Bits 0, 1 and 2 of this mask track id, jsonrpc and method, and a bit still set after the
        // loop means that field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned for the
                    // next key.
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
                    // 0xfffffffd clears only bit 1, the jsonrpc bit.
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
                    if (params == null) {
                        // Null is rejected here; an absent params key is rejected by
                        // missingProperty after the loop.
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: with only jsonrpc and params present, mask0 ends as -1 & 0xfffffffd =
        // 0xfffffffd, not 0xfffffff8, so id and method take their defaults through the reflective
        // path.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SignRpc.SessionExtend(
                    id = id as Long,
                    jsonrpc = jsonrpc as String,
                    method = method as String,
                    params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            // The Int and marker parameter types select Kotlin's defaults constructor rather than
            // the primary one.
            val localConstructor: Constructor<SignRpc.SessionExtend> =
                    this.cachedConstructor ?: SignRpc.SessionExtend::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            SignParams.ExtendParams::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.cachedConstructor = it }
            // The trailing null fills the marker slot, and mask0 lets the constructor ignore the
            // arguments passed for fields the JSON lacked.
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
     * Rejects null; callers that need to write JSON null wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SignRpc.SessionExtend?) {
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
     * 43 = 21 prefix characters + 21 for "SignRpc.SessionExtend" + 1 closing parenthesis, the
     * exact final length.
     */
    override fun toString(): String =
            buildString(43) {
                append("GeneratedJsonAdapter(").append("SignRpc.SessionExtend").append(')')
            }
}

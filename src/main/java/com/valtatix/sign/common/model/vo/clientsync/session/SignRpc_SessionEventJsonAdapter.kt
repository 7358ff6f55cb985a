/*
 * Turns JSON objects into SignRpc.SessionEvent and writes them back, through delegate adapters
 * obtained from Moshi at construction. fromJson matches keys against a fixed option list, reads
 * values through the delegates and clears one mask bit for each of id, jsonrpc and method. A fully
 * cleared mask leads to a direct constructor call; any other mask goes to a reflective constructor
 * cached in the adapter. toJson emits every field in fixed order.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionEventJsonAdapter(moshi: Moshi) : JsonAdapter<SignRpc.SessionEvent>() {
    /**
     * Option indices follow this order, and the when branches below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jsonrpc")

    private val paramsAdapter: JsonAdapter<SignParams.EventParams> =
            moshi.adapter(SignParams.EventParams::class.java, emptySet(), "params")

    @Volatile
    private var cachedConstructor: Constructor<SignRpc.SessionEvent>? = null

    override fun fromJson(reader: JsonReader): SignRpc.SessionEvent {
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.EventParams? = null
        // Starting at -1 means every tracked field counts as absent until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped whole, so extra properties in the JSON never cause
                    // an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // 0xfffffffe has only bit 0 clear, so the AND marks id as present and leaves
                    // the other bits unchanged.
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
                    // Unlike the other three fields, params must be present: it has no mask bit
                    // and no default path.
                    params = paramsAdapter.fromJson(reader)
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: a body holding only params keeps mask0 at -1, so all three bits are still set
        // and the reflective constructor fills id, jsonrpc and method with their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // The casts hold because each field whose bit was cleared was also checked for null
            // when read.
            @Suppress("UNCHECKED_CAST")
            return SignRpc.SessionEvent(
                    id = id as Long,
                    jsonrpc = jsonrpc as String,
                    method = method as String,
                    params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            val localConstructor: Constructor<SignRpc.SessionEvent> =
                    this.cachedConstructor ?: SignRpc.SessionEvent::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            SignParams.EventParams::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.cachedConstructor = it }
            // The order of arguments must match the getDeclaredConstructor parameter list above,
            // with the mask and null marker last.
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
     * Writes id, jsonrpc, method and params in that order, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value: SignRpc.SessionEvent?) {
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
     * 42 is the exact length: 21 prefix characters, 20 for "SignRpc.SessionEvent" and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
            buildString(42) {
                append("GeneratedJsonAdapter(").append("SignRpc.SessionEvent").append(')')
            }
}

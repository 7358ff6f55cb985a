/*
 * Reads and writes a subscription Acknowledgement as a JSON object with id, jsonrpc and result
 * keys. fromJson records each value in a local and tracks in a bit mask whether jsonrpc, the only
 * parameter with a default, was seen. It then takes one of two paths: the plain constructor when
 * jsonrpc was present, or a reflective constructor that lets the class apply its default. That
 * constructor is looked up on first need and cached in constructorRef. toJson writes all three
 * keys on every call.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for [RelayDTO.Subscription.Result.Acknowledgement].
 */
class RelayDTO_Subscription_Result_AcknowledgementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscription.Result.Acknowledgement>() {
    /**
     * Index order here drives the when in fromJson: 0 id, 1 jsonrpc, 2 result; the mask bit for
     * jsonrpc is 1 because jsonrpc is the second constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "jsonrpc",
        "result",
    )
    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )
    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "jsonrpc",
    )
    private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "result",
    )

    /**
     * Volatile so that a constructor found by one thread is seen by others; two threads racing may
     * both look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Subscription.Result.Acknowledgement>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Result.Acknowledgement {
        // A set bit marks a defaulted constructor parameter that was absent from the JSON
        var mask = -1
        // id and result have no default, so they stay nullable here and are checked after the
        // loop, while jsonrpc is tracked through the mask.
        var id: Long? = null
        var jsonrpc: String? = null
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )


                1 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "jsonrpc",
                            "jsonrpc",
                            reader,
                        )
                    // Clearing bit 1 records that jsonrpc came from the JSON: -1 becomes
                    // ...11111101, which is exactly (1 shl 1).inv(), or -3.
                    mask = mask and (1 shl 1).inv()
                }


                2 -> result = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "result",
                        "result",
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
        // Equality means every defaulted parameter was supplied, so the fast path applies and the
        // cast of jsonrpc cannot fail.
        if (mask == (1 shl 1).inv()) {
            return RelayDTO.Subscription.Result.Acknowledgement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc = jsonrpc as String,
                result = result ?: throw Util.missingProperty("result", "result", reader),
            )
        }
        // Let the synthetic constructor fill in the defaults for the absent parameters
        val localConstructor: Constructor<RelayDTO.Subscription.Result.Acknowledgement> = this.constructorRef
            ?: RelayDTO.Subscription.Result.Acknowledgement::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Reached only when jsonrpc was absent: bit 1 is still set, so the constructor ignores the
        // null jsonrpc argument and uses its default, followed by a null marker argument; id and
        // result remain required here too.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            jsonrpc,
            result ?: throw Util.missingProperty("result", "result", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Subscription.Result.Acknowledgement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value.jsonrpc)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 66 is the exact output length: 21 for the prefix, 44 for the class path and 1
        // for the closing parenthesis.
        return buildString(66) {
            append("GeneratedJsonAdapter(").append("RelayDTO.Subscription.Result.Acknowledgement")
                .append(')')
        }
    }
}

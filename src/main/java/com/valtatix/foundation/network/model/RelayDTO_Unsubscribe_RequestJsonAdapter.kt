/*
 * Serializes an unsubscribe request as a JSON object with id, jsonrpc, method and params, and
 * parses it back. The first three constructor parameters have defaults, so fromJson clears one
 * mask bit for each of them that it finds. If all three were found it calls the plain constructor;
 * otherwise it calls a reflective, default-aware constructor cached in constructorRef. params has
 * no default and must appear on both paths, and one String adapter serves both jsonrpc and method.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for [RelayDTO.Unsubscribe.Request].
 */
class RelayDTO_Unsubscribe_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Unsubscribe.Request>() {
    /**
     * Positions 0 to 2 double as the mask bit numbers for the three defaulted fields, which are
     * also the first three constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "jsonrpc",
        "method",
        "params",
    )
    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )
    /**
     * One instance serves both jsonrpc and method because both are non-null String values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "jsonrpc",
    )
    private val paramsAdapter: JsonAdapter<RelayDTO.Unsubscribe.Request.Params> =
        moshi.adapter<RelayDTO.Unsubscribe.Request.Params>(
            RelayDTO.Unsubscribe.Request.Params::class.java,
            emptySet(),
            "params",
        )

    /**
     * Volatile so a constructor cached by one thread is visible to the others; a race only repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Unsubscribe.Request>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request {
        // id is a primitive with a 0L placeholder instead of null; if the key is absent, bit 0
        // stays set and the constructor uses its own default in place of the placeholder.
        var id: Long = 0L
        // A set bit marks a defaulted constructor parameter that was absent from the JSON
        var mask = -1
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Unsubscribe.Request.Params? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )


                    // Clearing bit 0 records that id came from the JSON, so the value read is
                    // kept.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "jsonrpc",
                            "jsonrpc",
                            reader,
                        )
                    mask = mask and (1 shl 1).inv()
                }


                2 -> {
                    method = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "method",
                            "method",
                            reader,
                        )
                    // Once all three keys have been read, the mask is -1 with bits 0, 1 and 2
                    // cleared, which equals 0x7.inv(), or -8.
                    mask = mask and (1 shl 2).inv()
                }


                // params is required: a JSON null throws here, and an absent key throws after the
                // loop on either path.
                3 -> params = paramsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "params",
                        "params",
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
        // For example, with id and method present but jsonrpc absent the mask is -6 rather than
        // -8, so the reflective path runs.
        if (mask == 0x7.inv()) {
            val result = RelayDTO.Unsubscribe.Request(
                id = id,
                jsonrpc = jsonrpc as String,
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader),
            )
            return result
        }
        // Let the synthetic constructor fill in the defaults for the absent parameters
        val localConstructor: Constructor<RelayDTO.Unsubscribe.Request> = this.constructorRef
            ?: RelayDTO.Unsubscribe.Request::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                RelayDTO.Unsubscribe.Request.Params::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Receives id, the two strings (null where absent), params, the mask and a null marker;
        // each of the low three bits that is still set makes the constructor ignore that argument
        // and use its default.
        return localConstructor.newInstance(
            id,
            jsonrpc,
            method,
            params ?: throw Util.missingProperty("params", "params", reader),
            mask,
            null,
        )
    }

    /**
     * Every key is written, including the defaulted ones, so the output always carries all four
     * fields.
     */
    override fun toJson(writer: JsonWriter, value: RelayDTO.Unsubscribe.Request?) {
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

    override fun toString(): String {
        // Capacity 50 is the exact output length: 21 for the prefix, 28 for the class path and 1
        // for the closing parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Request").append(')')
        }
    }
}

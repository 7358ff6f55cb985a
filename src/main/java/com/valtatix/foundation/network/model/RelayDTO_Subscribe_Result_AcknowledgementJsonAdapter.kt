/*
 * Converts the relay's subscribe acknowledgement between JSON objects and
 * RelayDTO.Subscribe.Result.Acknowledgement through Moshi. fromJson reads keys in any order into
 * locals and marks in a bit mask whether the defaulted jsonrpc field arrived. It then builds the
 * object with the ordinary constructor or with a cached reflective constructor that applies Kotlin
 * defaults. toJson writes all three fields back through the same child adapters.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import model.SubscriptionId
import java.lang.reflect.Constructor

@Suppress("unused")
class RelayDTO_Subscribe_Result_AcknowledgementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Subscribe.Result.Acknowledgement>() {
    /**
     * Each index returned by selectName picks a when branch in fromJson: 0 is id, 1 is jsonrpc and
     * 2 is result.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "jsonrpc"
    )

    /**
     * The qualifier makes Moshi supply the adapter registered for SubscriptionIdAdapter.Qualifier
     * for result, both when reading and when writing.
     */
    private val nullableSubscriptionIdAtSubscriptionIdAdapter: JsonAdapter<SubscriptionId> =
        moshi.adapter(
            SubscriptionId::class.java,
            setOf(SubscriptionIdAdapter.Qualifier()), "result"
        )

    /**
     * Looked up on the first object that lacks jsonrpc and reused afterwards; volatile so other
     * threads see the stored value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Subscribe.Result.Acknowledgement>? = null
    override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Result.Acknowledgement {
        var id: Long? = null
        var jsonrpc: String? = null
        var result: SubscriptionId? = null
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default, so reading jsonrpc clears bit 1, its parameter position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields
                    // never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while a key that never appears is only
                // reported after the loop as a missing property.
                0 -> id = nullableLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> {
                    jsonrpc = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jsonrpc", "jsonrpc", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> result = nullableSubscriptionIdAtSubscriptionIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // Every field with a default value was present, so the primary constructor can be used
        if (mask0 == 0xfffffffd.toInt()) {
            return RelayDTO.Subscribe.Result.Acknowledgement(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                jsonrpc = jsonrpc!!,
                result = result ?: throw Util.missingProperty(
                    "result", "result", reader
                )
            )
        } else {
            // If jsonrpc was absent, mask0 stays -1 (0xffffffff) and bit 1 stays set, so this
            // constructor replaces the null jsonrpc with its default; its parameters are the three
            // fields, then the mask, then Moshi's marker.
            val localConstructor = constructorRef ?: RelayDTO.Subscribe.Result.Acknowledgement::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, java.lang.String::class.java, SubscriptionId::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc,
                result ?: throw Util.missingProperty("result", "result", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        acknowledgement: RelayDTO.Subscribe.Result.Acknowledgement?
    ) {
        if (acknowledgement == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including a jsonrpc that equals its default, so the output
        // always carries all three keys.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, acknowledgement.id)
        writer.name("jsonrpc")
        nullableStringAdapter.toJson(writer, acknowledgement.jsonrpc)
        writer.name("result")
        nullableSubscriptionIdAtSubscriptionIdAdapter.toJson(writer, acknowledgement.result)
        writer.endObject()
    }

    /**
     * The 63 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Result.Acknowledgement").append(')')
    }
}

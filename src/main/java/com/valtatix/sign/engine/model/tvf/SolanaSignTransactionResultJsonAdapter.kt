/*
 * Converts SolanaSignTransactionResult to and from JSON, keeping the Kotlin default for
 * transaction when that key is absent. fromJson records in a bitmask whether transaction was read.
 * If it was, fromJson calls the primary constructor directly. Otherwise it calls the synthetic
 * defaults constructor reflectively so Kotlin fills in the default. That reflective constructor is
 * looked up once and cached in a volatile field shared across calls. toJson writes both keys.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SolanaSignTransactionResultJsonAdapter(moshi: Moshi) : JsonAdapter<SolanaSignTransactionResult>() {
    private val options = JsonReader.Options.of("signature", "transaction")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "signature")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "transaction")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SolanaSignTransactionResult>? = null

    override fun fromJson(reader: JsonReader): SolanaSignTransactionResult {
        reader.beginObject()

        var signature: String? = null
        var transaction: String? = null
        // Bit 1 is cleared once "transaction" was read; otherwise its default value is used
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
                1 -> {
                    transaction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"signature":"s","transaction":null} clears bit 1, giving 0xfffffffd, so the
        // direct constructor keeps the explicit null; {"signature":"s"} leaves the mask at -1 and
        // takes the reflective path.
        if (mask0 == 0xfffffffd.toInt()) {
            return SolanaSignTransactionResult(
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                transaction = transaction,
            )
        } else {
            // The parameter list mirrors the synthetic constructor: both String fields, the int
            // mask, then the marker type, which is passed as null at the call.
            @Suppress("LocalVariableName", "NAME_SHADOWING")
            val localConstructor: Constructor<SolanaSignTransactionResult> = this.constructorRef ?: Util.DEFAULT_CONSTRUCTOR_MARKER.let { markerKey ->
                SolanaSignTransactionResult::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            return localConstructor.newInstance(signature ?: throw Util.missingProperty("signature", "signature", reader), transaction, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SolanaSignTransactionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("transaction")
        nullableStringAdapter.toJson(writer, value_.transaction)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SolanaSignTransactionResult").append(')')
    }
}

/*
 * Converts SolanaSignAndSendTransactionResult to and from a JSON object whose only recognized key
 * is signature. fromJson walks the object, skipping unknown keys, and builds the result only after
 * the object is closed. The signature must be present and non-null. toJson writes that single key
 * using the same shared string adapter.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SolanaSignAndSendTransactionResultJsonAdapter(moshi: Moshi) : JsonAdapter<SolanaSignAndSendTransactionResult>() {
    private val options = JsonReader.Options.of("signature")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "signature")

    override fun fromJson(reader: JsonReader): SolanaSignAndSendTransactionResult {
        reader.beginObject()

        var signature: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value raises unexpectedNull here, while an absent key raises
                // missingProperty after endObject, so the two errors distinguish the cases.
                0 -> signature = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("signature", "signature", reader)
            }
        }
        reader.endObject()

        return SolanaSignAndSendTransactionResult(
            signature = signature
                ?: throw Util.missingProperty("signature", "signature", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SolanaSignAndSendTransactionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder; the resulting text is fixed.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SolanaSignAndSendTransactionResult").append(')')
    }
}

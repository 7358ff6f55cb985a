/*
 * Converts EthSendTransaction to and from JSON objects with Moshi, field by field. fromJson
 * matches each key against a fixed option list and collects values into local nullable variables.
 * It then builds the object, failing if from or to is absent or null. toJson writes a name for all
 * seven properties in declaration order. Both string adapters are fetched once from the supplied
 * Moshi at construction and shared by both directions.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EthSendTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<EthSendTransaction>() {
    /**
     * Option order fixes the indexes selectName returns (0 is from, 6 is nonce), so reordering
     * this list requires changing the when branches to match.
     */
    private val options = JsonReader.Options.of("from", "to", "data", "gasLimit", "gasPrice", "value", "nonce")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "from")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): EthSendTransaction {
        reader.beginObject()

        var from: String? = null
        var to: String? = null
        var data: String? = null
        var gasLimit: String? = null
        var gasPrice: String? = null
        var value: String? = null
        var nonce: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for from is rejected here; a missing key is caught later,
                // when the object is built.
                0 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                1 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                2 -> data = nullableStringAdapter.fromJson(reader)
                3 -> gasLimit = nullableStringAdapter.fromJson(reader)
                4 -> gasPrice = nullableStringAdapter.fromJson(reader)
                5 -> value = nullableStringAdapter.fromJson(reader)
                6 -> nonce = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Missing required keys are detected only after the whole object is read, so an absent to
        // still fails even when every other key is valid.
        return EthSendTransaction(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            data = data,
            gasLimit = gasLimit,
            gasPrice = gasPrice,
            value = value,
            nonce = nonce,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EthSendTransaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("gasLimit")
        nullableStringAdapter.toJson(writer, value_.gasLimit)
        writer.name("gasPrice")
        nullableStringAdapter.toJson(writer, value_.gasPrice)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("nonce")
        nullableStringAdapter.toJson(writer, value_.nonce)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EthSendTransaction").append(')')
    }
}

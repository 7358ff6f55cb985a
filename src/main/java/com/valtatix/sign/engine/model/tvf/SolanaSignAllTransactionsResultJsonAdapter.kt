/*
 * Reads and writes SolanaSignAllTransactionsResult as a JSON object with a single required
 * transactions array of strings. The list adapter is obtained once from Moshi for the
 * parameterized List<String> type and used in both directions. fromJson skips any other key and
 * fails when transactions is null or missing. toJson rejects a null result object.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SolanaSignAllTransactionsResultJsonAdapter(moshi: Moshi) : JsonAdapter<SolanaSignAllTransactionsResult>() {
    private val options = JsonReader.Options.of("transactions")

    /**
     * A parameterized type is needed because List::class.java alone loses the String element type.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "transactions"
    )

    override fun fromJson(reader: JsonReader): SolanaSignAllTransactionsResult {
        reader.beginObject()

        var transactions: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated transactions key overwrites the earlier value, so the last occurrence
                // wins.
                0 -> transactions = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactions", "transactions", reader)
            }
        }
        reader.endObject()

        return SolanaSignAllTransactionsResult(
            transactions = transactions
                ?: throw Util.missingProperty("transactions", "transactions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SolanaSignAllTransactionsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transactions")
        listOfStringAdapter.toJson(writer, value_.transactions)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SolanaSignAllTransactionsResult").append(')')
    }
}

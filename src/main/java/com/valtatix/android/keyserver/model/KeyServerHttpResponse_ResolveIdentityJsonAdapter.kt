/*
 * Serializes a KeyServerHttpResponse.ResolveIdentity as a JSON object of status, error and value,
 * where value is a nested KeyServerResponse.ResolveIdentity handled by its own Moshi adapter.
 * fromJson gathers the three fields into locals while scanning keys, then builds the object and
 * requires both status and value. toJson writes them back in a fixed order. Unlike the
 * string-valued responses, a response here cannot lack a value.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyServerHttpResponse_ResolveIdentityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyServerHttpResponse.ResolveIdentity>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    @JvmField
    val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
        moshi.adapter<KeyServerHttpResponse.Error?>(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

    /**
     * Unlike the other delegates here, this one is non-nullable, so fromJson rejects a JSON null
     * for value.
     */
    @JvmField
    val resolveIdentityAdapter: JsonAdapter<KeyServerResponse.ResolveIdentity> =
        moshi.adapter<KeyServerResponse.ResolveIdentity>(KeyServerResponse.ResolveIdentity::class.java, emptySet(), "value")

    override fun toString(): String =
        buildString(59) { append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.ResolveIdentity").append(')') }

    override fun fromJson(reader: JsonReader): KeyServerHttpResponse.ResolveIdentity {
        var status: String? = null
        var error: KeyServerHttpResponse.Error? = null
        var value: KeyServerResponse.ResolveIdentity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                1 -> error = nullableErrorAdapter.fromJson(reader)

                // A JSON null for value fails at once; the error names the property as value__ and
                // the JSON key as value.
                2 -> value = resolveIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both presence checks happen here, so {"status":"ok","error":null} throws for the missing
        // value even though status is present.
        return KeyServerHttpResponse.ResolveIdentity(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KeyServerHttpResponse.ResolveIdentity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.name("value")
        // value_.value is non-null by type, so the nested adapter is never handed null here.
        resolveIdentityAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

/*
 * Reads and writes KeyServerBody.RegisterInvite as a JSON object with the single string key
 * idAuth. Parsing walks every key, keeps idAuth and discards the rest, and builds the value only
 * after endObject consumes the closing brace.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.keyserver.model.KeyServerBody.RegisterInvite
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class KeyServerBody_RegisterInviteJsonAdapter(moshi: Moshi): JsonAdapter<RegisterInvite>() {
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("KeyServerBody.RegisterInvite").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("idAuth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "idAuth")

  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  override fun fromJson(reader: JsonReader): RegisterInvite {
    reader.beginObject()
    var idAuth: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for idAuth comes back as null and fails here at once, before the check for
          // a missing key.
          idAuth = stringAdapter.fromJson(reader)
          if (idAuth == null) {
            throw Util.unexpectedNull("idAuth", "idAuth", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects and arrays, so unknown keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"idAuth":"abc","x":1} gives RegisterInvite("abc"), while {} throws
    // missingProperty.
    return RegisterInvite(
        idAuth = idAuth ?: throw Util.missingProperty("idAuth", "idAuth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegisterInvite?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idAuth")
    stringAdapter.toJson(writer, value.idAuth)
    writer.endObject()
  }
}

/*
 * Serializes KeyServerBody.UnregisterIdentity to a one-key JSON object, {"idAuth": string}, and
 * parses it back. The key table and the string adapter are fields built once in the constructor
 * and shared by every fromJson and toJson call.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.keyserver.model.KeyServerBody.UnregisterIdentity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class KeyServerBody_UnregisterIdentityJsonAdapter(moshi: Moshi): JsonAdapter<UnregisterIdentity>() {
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("KeyServerBody.UnregisterIdentity").append(')') }

  /**
   * Options pre-encodes the key list, so selectName can match idAuth as index 0 without building a
   * String.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idAuth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "idAuth")

  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  override fun fromJson(reader: JsonReader): UnregisterIdentity {
    reader.beginObject()
    var idAuth: String? = null
    // If idAuth occurs twice, each later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idAuth = stringAdapter.fromJson(reader)
          if (idAuth == null) {
            throw Util.unexpectedNull("idAuth", "idAuth", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis operator turns an absent idAuth into missingProperty, which reports the key and
    // the reader's path.
    return UnregisterIdentity(
        idAuth = idAuth ?: throw Util.missingProperty("idAuth", "idAuth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UnregisterIdentity?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idAuth")
    stringAdapter.toJson(writer, value.idAuth)
    writer.endObject()
  }
}

/*
 * Maps KeyServerBody.UnregisterInvite to and from a JSON object that holds only idAuth as a
 * string. fromJson wraps the key loop in beginObject and endObject, so any JSON that is not an
 * object, such as an array, fails before a value is built.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.keyserver.model.KeyServerBody.UnregisterInvite
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class KeyServerBody_UnregisterInviteJsonAdapter(moshi: Moshi): JsonAdapter<UnregisterInvite>() {
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("KeyServerBody.UnregisterInvite").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("idAuth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "idAuth")

  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  override fun fromJson(reader: JsonReader): UnregisterInvite {
    reader.beginObject()
    var idAuth: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result is rejected at once, so idAuth can be passed as non-null to the
          // constructor.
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
    return UnregisterInvite(
        idAuth = idAuth ?: throw Util.missingProperty("idAuth", "idAuth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UnregisterInvite?): Unit {
    // Writing null is refused here, so toJson never emits a JSON null itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idAuth")
    // The string goes through stringAdapter rather than straight to the writer, so any String
    // adapter registered on the Moshi is used.
    stringAdapter.toJson(writer, value.idAuth)
    writer.endObject()
  }
}

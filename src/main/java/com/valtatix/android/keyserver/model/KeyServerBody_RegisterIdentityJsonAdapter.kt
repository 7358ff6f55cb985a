/*
 * Converts KeyServerBody.RegisterIdentity to and from a JSON object with one key, cacao. The value
 * under that key is read and written by the Cacao adapter from the supplied Moshi, which is
 * fetched once at construction.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.internal.common.signing.cacao.Cacao
import com.valtatix.android.keyserver.model.KeyServerBody.RegisterIdentity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class KeyServerBody_RegisterIdentityJsonAdapter(moshi: Moshi): JsonAdapter<RegisterIdentity>() {
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("KeyServerBody.RegisterIdentity").append(')') }

  /**
   * selectName maps the key cacao to index 0 and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cacao")

  private val cacaoAdapter: JsonAdapter<Cacao> = moshi.adapter<Cacao>(Cacao::class.java,
      emptySet(), "cacao")

  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  override fun fromJson(reader: JsonReader): RegisterIdentity {
    reader.beginObject()
    var cacao: Cacao? = null
    // Keys may come in any order; if cacao repeats, the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cacao = cacaoAdapter.fromJson(reader)
          if (cacao == null) {
            throw Util.unexpectedNull("cacao", "cacao", reader)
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
    // For {} cacao is still null here, so missingProperty is thrown; an explicit null was already
    // rejected by unexpectedNull inside the loop.
    return RegisterIdentity(
        cacao = cacao ?: throw Util.missingProperty("cacao", "cacao", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegisterIdentity?): Unit {
    // A null value is refused; callers wanting JSON null must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cacao")
    cacaoAdapter.toJson(writer, value.cacao)
    writer.endObject()
  }
}

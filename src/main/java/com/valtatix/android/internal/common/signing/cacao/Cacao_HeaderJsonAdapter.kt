/*
 * Reads and writes a Cacao.Header as a JSON object holding the single string field "t". Reading
 * skips unknown keys but rejects a null or missing "t". Writing a null header throws unless the
 * adapter is wrapped with nullSafe.
 */
package com.valtatix.android.internal.common.signing.cacao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Cacao_HeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Cacao.Header>() {
  /**
   * selectName returns 0 for "t" and -1 for any other key, which the when below relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "t")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Cacao.Header").append(')') }

  public override fun fromJson(reader: JsonReader): Cacao.Header {
    reader.beginObject()
    var t: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> t = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("t", "t", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated "t" key keeps the last value read; absence is only reported after the whole
    // object is consumed.
    return t?.let {
      Cacao.Header(
          t = it)
    } ?: throw Util.missingProperty("t", "t", reader)
  }

  public override fun toJson(writer: JsonWriter, value: Cacao.Header?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    stringAdapter.toJson(writer, value.t)
    writer.endObject()
  }
}

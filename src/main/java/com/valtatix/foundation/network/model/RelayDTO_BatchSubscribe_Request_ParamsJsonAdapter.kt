/*
 * Converts RelayDTO.BatchSubscribe.Request.Params to and from a JSON object whose only known key,
 * "topics", holds a list of strings. Unknown keys are skipped. If "topics" is missing or holds an
 * explicit null, decoding fails.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RelayDTO_BatchSubscribe_Request_ParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.BatchSubscribe.Request.Params>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topics")

  /**
   * Built for the type List<String>, so each element is read and written as a JSON string.
   */
  private val topicsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "topics")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RelayDTO.BatchSubscribe.Request.Params").append(')') }

  override fun fromJson(reader: JsonReader): RelayDTO.BatchSubscribe.Request.Params {
    var topics: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "topics" appears twice, the later list replaces the earlier one.
          topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // topics has no default, so there is no constructor-mask path and a missing key throws here.
    return RelayDTO.BatchSubscribe.Request.Params(
        topics = topics ?: throw Util.missingProperty("topics", "topics", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RelayDTO.BatchSubscribe.Request.Params?) {
    if (value == null) {
      // A null value is rejected; wrapping the adapter with nullSafe() writes it as JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topics")
    topicsAdapter.toJson(writer, value.topics)
    writer.endObject()
  }
}

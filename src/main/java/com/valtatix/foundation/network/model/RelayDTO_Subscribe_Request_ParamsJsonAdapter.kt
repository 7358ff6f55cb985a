/*
 * Converts RelayDTO.Subscribe.Request.Params to and from a JSON object whose only key is topic.
 * The value is read and written by the Topic adapter that Moshi resolves for
 * TopicAdapter.Qualifier. No parameter has a default, so construction uses the plain constructor
 * with no bit mask or reflection.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.TopicAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import model.Topic

/**
 * Generates an [JsonAdapter] which refers to [RelayDTO.Subscribe.Request.Params].
 */
public class RelayDTO_Subscribe_Request_ParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscribe.Request.Params>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topic")

  /**
   * The Moshi instance must offer a Topic adapter for this qualifier, or creating this adapter
   * fails.
   */
  private val topicAdapter: JsonAdapter<Topic> =
      moshi.adapter(Topic::class.java, setOf(TopicAdapter.Qualifier()), "topic")

  public override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Request.Params {
    var topic: Topic? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // topic
          topic = topicAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing topic throws missingProperty here, while an explicit null has already thrown in
    // the loop.
    return RelayDTO.Subscribe.Request.Params(
        topic = topic ?: throw Util.missingProperty("topic", "topic", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscribe.Request.Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic")
    topicAdapter.toJson(writer, value_.topic)
    writer.endObject()
  }

  /**
   * 55 is the exact length: 21 for the prefix, 33 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Request.Params").append(')')
    }
}

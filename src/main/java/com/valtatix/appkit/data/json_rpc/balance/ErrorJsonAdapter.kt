/*
 * Reads and writes Error objects as JSON, using an Int adapter for code and a String adapter for
 * message. fromJson accepts the two keys in any order and skips unknown ones. It rejects an
 * explicit null for either key at once. A key that is still missing when the object closes fails
 * afterwards, so both fields are required.
 */
package com.valtatix.appkit.data.json_rpc.balance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): Error {
    var code: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // If a key repeats, the last value read wins.
             code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                 reader)
        }
        1 -> {
             message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                 "message", reader)
        }
        -1 -> {
             // Unknown name, skip it.
             reader.skipName()
             reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked here, after the whole object has been consumed, and code is checked
    // first.
    return Error(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Error?) {
    requireNotNull(value) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }

    // Both keys are always written, code first and then message.
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Error").append(')')
  }
}

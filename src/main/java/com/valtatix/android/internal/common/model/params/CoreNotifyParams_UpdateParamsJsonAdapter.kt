/*
 * Reads and writes UpdateParams as a JSON object with one required string member, updateAuth. A
 * prebuilt option list drives name matching, and a string adapter obtained from Moshi handles the
 * value. Unknown members are skipped, and the object is built only after the closing brace is
 * consumed.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_UpdateParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoreNotifyParams.UpdateParams>() {
  /**
   * selectName returns 0 for updateAuth and -1 for any other name, which are the cases the when in
   * fromJson switches on.
   */
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("updateAuth")

  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateAuth")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CoreNotifyParams.UpdateParams").append(')') }

  override fun fromJson(reader: JsonReader): CoreNotifyParams.UpdateParams {
    var updateAuth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateAuth", "updateAuth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so input such
          // as {"updateAuth":"a","x":[1]} still parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoreNotifyParams.UpdateParams(
        updateAuth = updateAuth ?: throw Util.missingProperty("updateAuth", "updateAuth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, params: CoreNotifyParams.UpdateParams?) {
    if (params === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateAuth")
    stringAdapter.toJson(writer, params.updateAuth)
    writer.endObject()
  }
}

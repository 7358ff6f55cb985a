/*
 * Maps WatchSubscriptionsParams to and from a JSON object whose only required member is the string
 * watchSubscriptionsAuth. fromJson loops over the object's names, stores the known one through the
 * string adapter from Moshi and discards the rest. It then checks that the member was present
 * before constructing the value. toJson writes the member back unconditionally.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_WatchSubscriptionsParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoreNotifyParams.WatchSubscriptionsParams>() {
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("watchSubscriptionsAuth")

  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "watchSubscriptionsAuth")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("CoreNotifyParams.WatchSubscriptionsParams").append(')'
      ) }

  override fun fromJson(reader: JsonReader): CoreNotifyParams.WatchSubscriptionsParams {
    var watchSubscriptionsAuth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Reading {"watchSubscriptionsAuth":null} throws here, because the string adapter returns
        // null for a JSON null.
        0 -> watchSubscriptionsAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watchSubscriptionsAuth", "watchSubscriptionsAuth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the variable is still null here, the member was never seen, and missingProperty throws
    // with the reader's path.
    return CoreNotifyParams.WatchSubscriptionsParams(
        watchSubscriptionsAuth = watchSubscriptionsAuth ?: throw Util.missingProperty("watchSubscriptionsAuth", "watchSubscriptionsAuth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, params: CoreNotifyParams.WatchSubscriptionsParams?) {
    if (params === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("watchSubscriptionsAuth")
    stringAdapter.toJson(writer, params.watchSubscriptionsAuth)
    writer.endObject()
  }
}

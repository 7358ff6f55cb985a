/*
 * Converts SubscriptionsChangedParams to and from a JSON object that holds one required string
 * member, subscriptionsChangedAuth. The string itself is handled by an adapter taken from the
 * given Moshi instance. Reading matches names against a prebuilt option list, skips unknown
 * members and builds the value once the object closes. Writing emits the single member.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_SubscriptionsChangedParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoreNotifyParams.SubscriptionsChangedParams>() {
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("subscriptionsChangedAuth")

  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionsChangedAuth")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("CoreNotifyParams.SubscriptionsChangedParams").append(')') }

  override fun fromJson(reader: JsonReader): CoreNotifyParams.SubscriptionsChangedParams {
    var subscriptionsChangedAuth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here fails at once instead of counting as absent. A repeated name
        // simply overwrites the earlier value.
        0 -> subscriptionsChangedAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionsChangedAuth", "subscriptionsChangedAuth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} the variable is still null at this point, so missingProperty throws.
    return CoreNotifyParams.SubscriptionsChangedParams(
        subscriptionsChangedAuth = subscriptionsChangedAuth ?: throw Util.missingProperty("subscriptionsChangedAuth", "subscriptionsChangedAuth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, params: CoreNotifyParams.SubscriptionsChangedParams?) {
    // A null value is rejected with an exception rather than written as JSON null.
    if (params === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionsChangedAuth")
    stringAdapter.toJson(writer, params.subscriptionsChangedAuth)
    writer.endObject()
  }
}

/*
 * Converts ApprovalParams to and from a JSON object with two required members, both handled by
 * adapters taken from Moshi: relay uses the RelayProtocolOptions adapter and responderPublicKey
 * uses the string adapter. Reading accepts the members in any order and ignores unknown names,
 * then fails if either member is missing. Writing always emits relay first, then
 * responderPublicKey.
 */
package com.valtatix.android.internal.common.model.params

import com.valtatix.android.internal.common.model.RelayProtocolOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreSignParams_ApprovalParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoreSignParams.ApprovalParams>() {
  /**
   * The order of names fixes what selectName returns: 0 for relay, 1 for responderPublicKey and -1
   * for anything else.
   */
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("relay", "responderPublicKey")

  @JvmField val relayProtocolOptionsAdapter: JsonAdapter<RelayProtocolOptions> =
      moshi.adapter(RelayProtocolOptions::class.java, emptySet(), "relay")

  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "responderPublicKey")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CoreSignParams.ApprovalParams").append(')') }

  override fun fromJson(reader: JsonReader): CoreSignParams.ApprovalParams {
    var relay: RelayProtocolOptions? = null
    var responderPublicKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // relay is parsed as a nested value by its own adapter. A JSON null for it throws instead
        // of leaving the field unset.
        0 -> relay = relayProtocolOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relay", "relay", reader)
        1 -> responderPublicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responderPublicKey", "responderPublicKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input holding only {"relay":{...}}, relay passes this check but responderPublicKey is
    // still null, so the second missingProperty throws.
    return CoreSignParams.ApprovalParams(
        relay = relay ?: throw Util.missingProperty("relay", "relay", reader),
        responderPublicKey = responderPublicKey ?: throw Util.missingProperty("responderPublicKey",
            "responderPublicKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, params: CoreSignParams.ApprovalParams?) {
    if (params === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relay")
    relayProtocolOptionsAdapter.toJson(writer, params.relay)
    writer.name("responderPublicKey")
    stringAdapter.toJson(writer, params.responderPublicKey)
    writer.endObject()
  }
}

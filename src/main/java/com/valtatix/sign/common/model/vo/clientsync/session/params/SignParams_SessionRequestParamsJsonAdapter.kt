/*
 * Converts SignParams.SessionRequestParams to and from a JSON object with the keys "request" and
 * "chainId", and both keys are required. The constructor resolves one adapter per property from
 * the given Moshi once. fromJson and toJson then reuse those adapters, and the request value is
 * handed to the SessionRequestVO adapter nested inside the outer object.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionRequestVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignParams_SessionRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignParams.SessionRequestParams>() {
  /**
   * Key order sets the selectName result: "request" is 0 and "chainId" is 1, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request", "chainId")

  private val requestAdapter: JsonAdapter<SessionRequestVO> =
      moshi.adapter(SessionRequestVO::class.java, emptySet(), "request")

  private val chainIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chainId")

  public override fun fromJson(reader: JsonReader): SignParams.SessionRequestParams {
    var request: SessionRequestVO? = null
    var chainId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped, name first and then value, with nested contents
      // included. A repeated known key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> request = requestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request",
            "request", reader)
        1 -> chainId = chainIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chainId",
            "chainId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and fails here via missingProperty, which
    // differs from the unexpectedNull error raised for an explicit JSON null.
    return SignParams.SessionRequestParams(
        request = request ?: throw Util.missingProperty("request", "request", reader),
        chainId = chainId ?: throw Util.missingProperty("chainId", "chainId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignParams.SessionRequestParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request")
    requestAdapter.toJson(writer, value_.request)
    writer.name("chainId")
    chainIdAdapter.toJson(writer, value_.chainId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SignParams.SessionRequestParams").append(')') 
  }
}

/*
 * Converts SignParams.UpdateNamespacesParams to and from a JSON object holding a single required
 * "namespaces" map whose values are Namespace.Session objects. The map adapter is resolved once in
 * the constructor. fromJson reads it while skipping any other keys, and toJson writes it back as
 * the only key.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.valtatix.android.internal.common.model.Namespace
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SignParams_UpdateNamespacesParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignParams.UpdateNamespacesParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("namespaces")

  private val namespacesAdapter: JsonAdapter<Map<String, Namespace.Session>> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java,
      Namespace.Session::class.java), emptySet(), "namespaces")

  public override fun fromJson(reader: JsonReader): SignParams.UpdateNamespacesParams {
    var namespaces: Map<String, Namespace.Session>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, but an empty object {} is accepted and yields an empty
        // namespaces map.
        0 -> namespaces = namespacesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namespaces",
            "namespaces", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // namespaces is null here only when the key was absent, and that case fails with
    // missingProperty.
    return SignParams.UpdateNamespacesParams(
        namespaces = namespaces ?: throw Util.missingProperty("namespaces", "namespaces", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignParams.UpdateNamespacesParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("namespaces")
    namespacesAdapter.toJson(writer, value_.namespaces)
    writer.endObject()
  }

  /**
   * 55 is the exact string length: 21 for the prefix, 33 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SignParams.UpdateNamespacesParams").append(')') }
}

/*
 * Converts Cacao.Payload to and from a JSON object with Moshi. fromJson walks the keys once,
 * matching each by index against the options list and holding values in local nullables. It then
 * builds the payload, throwing for any of the six required strings that never appeared; the four
 * optional strings and the resources list stay null. toJson writes all eleven names in a fixed
 * order.
 */
package com.valtatix.android.internal.common.signing.cacao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Cacao_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Cacao.Payload>() {
  /**
   * The position of each name fixes the index its selectName branch matches on, so reordering this
   * list without renumbering the when branches puts values in the wrong fields. For example, "iat"
   * sits at index 5 and lands in the 5 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iss",
      "domain",
      "aud",
      "version",
      "nonce",
      "iat",
      "nbf",
      "exp",
      "statement",
      "requestId",
      "resources")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iss")

  /**
   * A JSON null read through this adapter is kept as null, whereas the required fields turn a null
   * from stringAdapter into unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nbf")

  /**
   * Typed as List<String>; an absent key or a JSON null leaves resources null rather than empty.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "resources")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Cacao.Payload").append(')') }

  public override fun fromJson(reader: JsonReader): Cacao.Payload {
    reader.beginObject()
    var iss: String? = null
    var domain: String? = null
    var aud: String? = null
    var version: String? = null
    var nonce: String? = null
    var iat: String? = null
    var nbf: String? = null
    var exp: String? = null
    var statement: String? = null
    var requestId: String? = null
    var resources: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails here at once, separate from the missingProperty error
        // raised after the loop when the key never appears; duplicate keys overwrite earlier
        // values.
        0 -> iss = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iss", "iss",
            reader)
        1 -> domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain",
            "domain", reader)
        2 -> aud = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aud", "aud",
            reader)
        3 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        4 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce",
            reader)
        5 -> iat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iat", "iat",
            reader)
        // For optional fields, an absent key and an explicit JSON null both end up as null.
        6 -> nbf = nullableStringAdapter.fromJson(reader)
        7 -> exp = nullableStringAdapter.fromJson(reader)
        8 -> statement = nullableStringAdapter.fromJson(reader)
        9 -> requestId = nullableStringAdapter.fromJson(reader)
        10 -> resources = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, in parameter order, so with several
    // missing the error names iss before domain, and so on.
    return Cacao.Payload(
        iss = iss ?: throw Util.missingProperty("iss", "iss", reader),
        domain = domain ?: throw Util.missingProperty("domain", "domain", reader),
        aud = aud ?: throw Util.missingProperty("aud", "aud", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
        iat = iat ?: throw Util.missingProperty("iat", "iat", reader),
        nbf = nbf,
        exp = exp,
        statement = statement,
        requestId = requestId,
        resources = resources)
  }

  public override fun toJson(writer: JsonWriter, value: Cacao.Payload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iss")
    stringAdapter.toJson(writer, value.iss)
    writer.name("domain")
    stringAdapter.toJson(writer, value.domain)
    writer.name("aud")
    stringAdapter.toJson(writer, value.aud)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("nonce")
    stringAdapter.toJson(writer, value.nonce)
    writer.name("iat")
    stringAdapter.toJson(writer, value.iat)
    // Optional names are always passed to the writer, but whether null entries appear in the
    // output depends on the writer's serializeNulls setting.
    writer.name("nbf")
    nullableStringAdapter.toJson(writer, value.nbf)
    writer.name("exp")
    nullableStringAdapter.toJson(writer, value.exp)
    writer.name("statement")
    nullableStringAdapter.toJson(writer, value.statement)
    writer.name("requestId")
    nullableStringAdapter.toJson(writer, value.requestId)
    writer.name("resources")
    nullableListOfStringAdapter.toJson(writer, value.resources)
    writer.endObject()
  }
}

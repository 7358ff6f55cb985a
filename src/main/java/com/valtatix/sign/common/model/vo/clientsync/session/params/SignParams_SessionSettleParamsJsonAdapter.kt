/*
 * Converts SignParams.SessionSettleParams to and from a JSON object. The relay, controller,
 * namespaces and expiry keys are required, while "sessionProperties" is optional and fills the
 * properties field. One adapter per field is resolved in the constructor. fromJson collects values
 * in nullable locals and builds the object only after the closing brace, and toJson writes all
 * five keys in a fixed order.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.valtatix.android.internal.common.model.Namespace
import com.valtatix.android.internal.common.model.RelayProtocolOptions
import com.valtatix.sign.common.model.vo.clientsync.common.SessionParticipant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SignParams_SessionSettleParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignParams.SessionSettleParams>() {
  /**
   * Indices 0 to 4 follow this key order and must stay in step with the when branches. The JSON
   * name is "sessionProperties" even though the Kotlin field is properties.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("relay", "controller", "namespaces", "expiry", "sessionProperties")

  private val relayAdapter: JsonAdapter<RelayProtocolOptions> =
      moshi.adapter(RelayProtocolOptions::class.java, emptySet(), "relay")

  private val controllerAdapter: JsonAdapter<SessionParticipant> =
      moshi.adapter(SessionParticipant::class.java, emptySet(), "controller")

  private val namespacesAdapter: JsonAdapter<Map<String, Namespace.Session>> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java,
      Namespace.Session::class.java), emptySet(), "namespaces")

  private val expiryAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiry")

  /**
   * The last argument of each lookup is the field name Moshi uses in error messages. Here it is
   * "properties", not the JSON key.
   */
  private val propertiesAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "properties")

  public override fun fromJson(reader: JsonReader): SignParams.SessionSettleParams {
    var relay: RelayProtocolOptions? = null
    var controller: SessionParticipant? = null
    var namespaces: Map<String, Namespace.Session>? = null
    var expiry: Long? = null
    var properties: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> relay = relayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relay", "relay",
            reader)
        1 -> controller = controllerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "controller", "controller", reader)
        2 -> namespaces = namespacesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "namespaces", "namespaces", reader)
        3 -> expiry = expiryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry", "expiry",
            reader)
        // There is no null check here, so an explicit JSON null and an absent key both leave
        // properties null, which the constructor accepts.
        4 -> properties = propertiesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null after the loop were never sent and fail with missingProperty.
    // Only the first missing one in this list is reported.
    return SignParams.SessionSettleParams(
        relay = relay ?: throw Util.missingProperty("relay", "relay", reader),
        controller = controller ?: throw Util.missingProperty("controller", "controller", reader),
            
        namespaces = namespaces ?: throw Util.missingProperty("namespaces", "namespaces", reader),
        expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
        properties = properties
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignParams.SessionSettleParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relay")
    relayAdapter.toJson(writer, value_.relay)
    writer.name("controller")
    controllerAdapter.toJson(writer, value_.controller)
    writer.name("namespaces")
    namespacesAdapter.toJson(writer, value_.namespaces)
    writer.name("expiry")
    expiryAdapter.toJson(writer, value_.expiry)
    // A null properties map is passed through. Whether the key is then written as null or dropped
    // depends on the writer's serializeNulls setting.
    writer.name("sessionProperties")
    propertiesAdapter.toJson(writer, value_.properties)
    writer.endObject()
  }

  /**
   * Capacity 52 is the exact length: 21 characters for the prefix with its opening parenthesis, 30
   * for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SignParams.SessionSettleParams").append(')') }
}

/*
 * Converts RelayDTO.BatchSubscribe.Request to and from a JSON object, matching keys by their
 * position in options and skipping unknown keys. During decoding, mask0 records which of id,
 * jsonrpc and method were read. When all three are present, the plain constructor builds the
 * object. Otherwise a constructor found by reflection takes the mask and fills in the missing ones
 * from the class's defaults. params is required on both paths. Encoding writes id, jsonrpc, method
 * and params in that order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_BatchSubscribe_RequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.BatchSubscribe.Request>() {
  /**
   * The index of each name here is its branch number in fromJson, so reordering these names sends
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * This one string adapter reads and writes both jsonrpc and method.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val paramsAdapter: JsonAdapter<RelayDTO.BatchSubscribe.Request.Params> =
      moshi.adapter(RelayDTO.BatchSubscribe.Request.Params::class.java, emptySet(), "params")

  @Volatile
  private var constructorRef: Constructor<RelayDTO.BatchSubscribe.Request>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RelayDTO.BatchSubscribe.Request").append(')') }

  override fun fromJson(reader: JsonReader): RelayDTO.BatchSubscribe.Request {
    // If "id" is absent, bit 0 stays set and the constructor uses the class default instead of
    // this 0L.
    var id: Long? = 0L
    // Starts with every bit set; bits 0, 1 and 2 stand for id, jsonrpc and method and are cleared
    // when each is read.
    var mask0 = -1
    var jsonrpc: String? = null
    var method: String? = null
    var params: RelayDTO.BatchSubscribe.Request.Params? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here rather than falling back to the default.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // Clears no mask bit because params has no default; its absence is caught after the
          // loop.
          params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0–2 cleared. For example, a missing "jsonrpc" leaves mask0 at
    // 0xfffffffa, so the else branch runs.
    if (mask0 == 0xfffffff8.toInt()) {
      return RelayDTO.BatchSubscribe.Request(
          id = id as Long,
          jsonrpc = jsonrpc as String,
          method = method as String,
          params = params ?: throw Util.missingProperty("params", "params", reader)
      )
    } else {
      val localConstructor = ({
        var constructor = constructorRef
        if (constructor == null) {
          // The parameter types must be the four properties, then the int mask, then the marker
          // type, or the lookup fails.
          constructor = RelayDTO.BatchSubscribe.Request::class.java.getDeclaredConstructor(Long::class.java,
              String::class.java, String::class.java,
              RelayDTO.BatchSubscribe.Request.Params::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = constructor
          constructor
        } else {
          constructor
        }
      })()
      // Set bits in mask0 make the constructor use defaults for those parameters, and the trailing
      // null fills the marker slot.
      val `result`: RelayDTO.BatchSubscribe.Request = if (params == null) throw
          Util.missingProperty("params", "params", reader)
      else localConstructor.newInstance(id,
          jsonrpc,
          method,
          params,
          mask0,
          null)
      return `result`
    }
  }

  override fun toJson(writer: JsonWriter, value: RelayDTO.BatchSubscribe.Request?) {
    if (value == null) {
      // A null value is rejected; wrapping the adapter with nullSafe() writes it as JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value.jsonrpc)
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}

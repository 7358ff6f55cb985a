/*
 * Converts RelayDTO.Subscribe.Request to and from a JSON object with the keys id, jsonrpc, method
 * and params. id, jsonrpc and method each own a bit in mask0, and params must always be present.
 * When all three tracked keys are read, the plain constructor runs. Otherwise the cached
 * reflective default-arguments constructor fills in the defaults for the keys that were absent.
 * toJson always writes all four keys.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generates an [JsonAdapter] which refers to [RelayDTO.Subscribe.Request].
 */
public class RelayDTO_Subscribe_RequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscribe.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One String adapter serves both jsonrpc and method.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

  private val paramsAdapter: JsonAdapter<RelayDTO.Subscribe.Request.Params> =
      moshi.adapter(RelayDTO.Subscribe.Request.Params::class.java, emptySet(), "params")

  @Volatile
  private var constructorRef: Constructor<RelayDTO.Subscribe.Request>? = null

  override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Request {
    // id starts at 0L rather than null because the reflective call passes it to a primitive long
    // parameter, and unboxing null there would throw. When the key is absent, bit 0 stays set and
    // the constructor replaces this placeholder with its default.
    var id: Long? = 0L
    // Bit 0 is id, bit 1 is jsonrpc and bit 2 is method, following constructor order.
    var mask0 = -1
    var jsonrpc: String? = null
    var method: String? = null
    var params: RelayDTO.Subscribe.Request.Params? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // jsonrpc
          jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // method
          method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // params has no bit because it has no default; its absence is caught after the loop.
        3 -> {
          // params
          params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With id, jsonrpc and method all read, -1 & 0xfffffffe & 0xfffffffd & 0xfffffffb =
    // 0xfffffff8. If only method and params arrive, mask0 is 0xfffffffb, bits 0 and 1 stay set,
    // and the reflective constructor supplies id and jsonrpc.
    if (mask0 == 0xfffffff8.toInt()) {
      // The casts hold because this branch means each tracked value was assigned a non-null value.
      @Suppress("UNCHECKED_CAST") return RelayDTO.Subscribe.Request(
          id = id as Long,
          jsonrpc = jsonrpc as String,
          method = method as String,
          params = params ?: throw Util.missingProperty("params", "params", reader)
      )
    } else {
      // Long and Boolean-free signature: primitive long, two Strings, Params, mask int, marker.
      val localConstructor = constructorRef
          ?: RelayDTO.Subscribe.Request::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              RelayDTO.Subscribe.Request.Params::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // jsonrpc and method may be null here only when their bit is set, which makes the
      // constructor ignore them in favour of defaults.
      return localConstructor.newInstance(
          id,
          jsonrpc,
          method,
          params ?: throw Util.missingProperty("params", "params", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in a fixed order, and method reuses the shared String adapter.
   */
  override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscribe.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  /**
   * 48 is the exact length: 21 for the prefix, 26 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Request").append(')')
    }
}

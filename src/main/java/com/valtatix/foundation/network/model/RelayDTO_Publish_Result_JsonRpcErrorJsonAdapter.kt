/*
 * Converts RelayDTO.Publish.Result.JsonRpcError to and from a JSON object with the keys jsonrpc,
 * error and id. The nested error object goes through the RelayDTO.Error adapter from Moshi.
 * jsonrpc is the only parameter tracked in the bit mask, so a missing jsonrpc sends construction
 * through the reflective default-arguments constructor, while a missing error or id throws. toJson
 * writes the three keys in declaration order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generates an [JsonAdapter] which refers to [RelayDTO.Publish.Result.JsonRpcError].
 */
public class RelayDTO_Publish_Result_JsonRpcErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Publish.Result.JsonRpcError>() {
  /**
   * The index of each name must match its branch in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

  private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
      emptySet(), "error")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Caches the reflected constructor so the lookup happens once, apart from threads racing on
   * first use.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.Publish.Result.JsonRpcError>? = null

  override fun fromJson(reader: JsonReader): RelayDTO.Publish.Result.JsonRpcError {
    var jsonrpc: String? = null
    var error: RelayDTO.Error? = null
    var id: Long? = null
    // All bits start set; bit 0 belongs to jsonrpc because it is the first constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // jsonrpc
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Required: an explicit null throws here, and a missing key throws missingProperty once
        // the object is read.
        1 -> {
          // error
          error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
        }
        2 -> {
          // id
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their whole value, even a nested object, so extra
          // fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 0 gives 0xfffffffe only when jsonrpc appeared; otherwise mask0 stays -1 and the
    // reflective branch supplies its default.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST") return RelayDTO.Publish.Result.JsonRpcError(
          jsonrpc = jsonrpc as String,
          error = error ?: throw Util.missingProperty("error", "error", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader)
      )
    } else {
      // The types are String, RelayDTO.Error, primitive long, then the mask int and the marker;
      // they must match the default-arguments constructor exactly or the lookup throws.
      val localConstructor = constructorRef
          ?: RelayDTO.Publish.Result.JsonRpcError::class.java.getDeclaredConstructor(
              String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          jsonrpc,
          error ?: throw Util.missingProperty("error", "error", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RelayDTO.Publish.Result.JsonRpcError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 58 is the exact length: 21 for the prefix, 36 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Result.JsonRpcError").append(')')
    }
}

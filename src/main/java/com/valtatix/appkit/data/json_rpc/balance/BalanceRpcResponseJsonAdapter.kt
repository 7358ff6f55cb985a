/*
 * Converts BalanceRpcResponse to and from JSON with Moshi, handing each of the four fields to its
 * own adapter taken from the Moshi instance. fromJson reads keys in any order and skips unknown
 * ones. It uses a bit mask to record whether jsonrpc appeared. If it did, the primary constructor
 * is called. Otherwise the Kotlin defaults constructor is found by reflection, cached and invoked,
 * so jsonrpc receives its declared default.
 */
package com.valtatix.appkit.data.json_rpc.balance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalanceRpcResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceRpcResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result", "error")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val resultAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "result")

  private val errorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(),
      "error")

  @Volatile
  private var constructorRef: Constructor<BalanceRpcResponse>? = null

  public override fun fromJson(reader: JsonReader): BalanceRpcResponse {
    var id0: Long? = null
    var jsonrpc0: String? = null
    var result0: String? = null
    var error0: Error? = null
    // All bits start set, meaning "use the default". Bit 1 (value 2) stands for jsonrpc and is
    // cleared when that key is read. Example: -1 and 0xfffffffd gives -3, which equals
    // 0xfffffffd.toInt().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // An explicit JSON null for id fails here, while a missing id fails only after the
             // object ends.
             id0 = idAdapter.fromJson(reader)
             if (id0 == null) {
                 throw Util.unexpectedNull("id", "id", reader)
             }
        }
        1 -> {
             jsonrpc0 = jsonrpcAdapter.fromJson(reader)
             if (jsonrpc0 == null) {
                 throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
             }
             // jsonrpc has a default value, so mark it as set
             mask0 = mask0 and 0xfffffffd.toInt()
        }
        // result and error accept null, so no check follows.
        2 -> {
             result0 = resultAdapter.fromJson(reader)
        }
        3 -> {
             error0 = errorAdapter.fromJson(reader)
        }
        -1 -> {
             // Unknown name, skip it.
             reader.skipName()
             reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask tracks only jsonrpc, so this single comparison decides which constructor path is
    // taken.
    if (mask0 == 0xfffffffd.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return BalanceRpcResponse(
            id = id0 ?: throw Util.missingProperty("id", "id", reader),
            jsonrpc = jsonrpc0 as String,
            result = result0,
            error = error0
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor
         @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<BalanceRpcResponse> = this.constructorRef ?:
            
            BalanceRpcResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, Error::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The trailing arguments are the mask, whose set bits tell the constructor which defaults
        // to apply, and a null marker.
        return localConstructor.newInstance(id0 ?: throw Util.missingProperty("id", "id", reader),
            jsonrpc0, result0, error0, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: BalanceRpcResponse?) {
    // Null values are refused here, and nullSafe() is the way to write them.
    requireNotNull(value) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }

    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value.jsonrpc)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BalanceRpcResponse").append(')')
  }
}

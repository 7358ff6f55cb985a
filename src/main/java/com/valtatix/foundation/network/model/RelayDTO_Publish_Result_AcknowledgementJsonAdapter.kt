/*
 * Converts RelayDTO.Publish.Result.Acknowledgement to and from a JSON object with the keys id,
 * jsonrpc and result, handing each value to an adapter taken from the given Moshi instance.
 * fromJson reads the keys in any order into nullable locals and records in a bit mask whether
 * jsonrpc was read. It then builds the object either with the ordinary constructor or with the
 * Kotlin default-arguments constructor, which is found by reflection and cached in constructorRef.
 * toJson writes all three keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generates an [JsonAdapter] which refers to [RelayDTO.Publish.Result.Acknowledgement].
 */
public class RelayDTO_Publish_Result_AcknowledgementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Publish.Result.Acknowledgement>() {
  /**
   * The positions here are the numbers selectName returns, so the when branches in fromJson must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

  private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  /**
   * Holds the constructor after the first reflective lookup; volatile so other threads see it once
   * stored, though threads racing on the first use may each look it up and store their own.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.Publish.Result.Acknowledgement>? = null

  override fun fromJson(reader: JsonReader): RelayDTO.Publish.Result.Acknowledgement {
    var id: Long? = null
    var jsonrpc: String? = null
    var result: Boolean? = null
    // Every bit starts set, and a bit is cleared when its parameter is read; a set bit tells the
    // default-arguments constructor to use that parameter's default. Bit 1 belongs to jsonrpc, the
    // second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and a repeated key simply overwrites the earlier
        // value.
        0 -> {
          // id
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // jsonrpc
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // result
          result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when jsonrpc was read: -1 and 0xfffffffd gives 0xfffffffd. Without the key, mask0
    // stays -1 and the reflective path runs.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST") return RelayDTO.Publish.Result.Acknowledgement(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc = jsonrpc as String,
          result = result ?: throw Util.missingProperty("result", "result",
              reader)
      )
    } else {
      // The parameter types are the three properties followed by the mask int and the marker,
      // matching the default-arguments constructor; jsonrpc arrives as null with bit 1 set, so its
      // default is used.
      val localConstructor = constructorRef
          ?: RelayDTO.Publish.Result.Acknowledgement::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc,
          result ?: throw Util.missingProperty("result", "result", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including one that came from a default, so the output always has
   * all three keys.
   */
  override fun toJson(writer: JsonWriter, value_: RelayDTO.Publish.Result.Acknowledgement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * A capacity of 61 is the exact length: 21 for the prefix, 39 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Result.Acknowledgement").append(')')
    }
}

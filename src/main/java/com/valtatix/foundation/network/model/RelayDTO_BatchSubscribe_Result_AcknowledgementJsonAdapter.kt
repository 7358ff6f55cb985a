/*
 * Converts RelayDTO.BatchSubscribe.Result.Acknowledgement to and from a JSON object with an id, a
 * jsonrpc string and a result list of strings. Decoding skips unknown keys and rejects an explicit
 * null for any known key. id and result must be present. If jsonrpc is absent, a constructor found
 * by reflection and cached in constructorRef supplies its default. Encoding writes all three keys
 * in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_BatchSubscribe_Result_AcknowledgementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.BatchSubscribe.Result.Acknowledgement>() {
  /**
   * The index of each name here is its branch number in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val resultAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "result")

  /**
   * After the first lookup the constructor is stored here, so later decodes that lack jsonrpc skip
   * reflection.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.BatchSubscribe.Result.Acknowledgement>? = null

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("RelayDTO.BatchSubscribe.Result.Acknowledgement").append(')') }

  override fun fromJson(reader: JsonReader): RelayDTO.BatchSubscribe.Result.Acknowledgement {
    // No mask is kept; only the presence of jsonrpc is tested after the loop.
    var id: Long? = null
    var jsonrpc: String? = null
    var result: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id =
            idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
            "jsonrpc", reader)
        2 -> result =
            resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With jsonrpc present the plain constructor runs. id and result are still checked, id first,
    // so if both are missing the error names id.
    return if (jsonrpc !=
        null) {
      RelayDTO.BatchSubscribe.Result.Acknowledgement(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc = jsonrpc,
          result = result ?: throw Util.missingProperty("result", "result", reader)
      )
    } else {
      // The reflective lookup runs only while constructorRef is null; `also` stores the result for
      // later calls.
      val localConstructor: Constructor<RelayDTO.BatchSubscribe.Result.Acknowledgement> =
          this.constructorRef ?:
      RelayDTO.BatchSubscribe.Result.Acknowledgement::class.java.getDeclaredConstructor(Long::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A mask of -1 has every bit set, so each parameter that has a default takes it. Here that
      // replaces the null jsonrpc, while id and result have already been checked to be non-null.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc,
          result ?: throw Util.missingProperty("result", "result", reader),
          -1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelayDTO.BatchSubscribe.Result.Acknowledgement?) {
    // A null value is rejected; wrapping the adapter with nullSafe() writes it as JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value.jsonrpc)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}

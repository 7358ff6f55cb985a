/*
 * Converts Cacao.Signature to and from JSON, with required strings "t" and "s" and an optional
 * "m". When "m" appears in the JSON, even as null, the primary constructor receives it directly.
 * When "m" is absent, the adapter calls Kotlin's default-arguments constructor by reflection so
 * the declared default for "m" applies. The reflected constructor is cached after its first
 * lookup.
 */
package com.valtatix.android.internal.common.signing.cacao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Cacao_SignatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Cacao.Signature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("t", "s", "m")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "t")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "m")

  /**
   * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
   * may each do the lookup, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<Cacao.Signature>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Cacao.Signature").append(')') }

  public override fun fromJson(reader: JsonReader): Cacao.Signature {
    reader.beginObject()
    var t: String? = null
    var s: String? = null
    var m: String? = null
    // This is the mask for the default-arguments constructor: a set bit means that parameter takes
    // its default. -1 sets every bit, and -5 is -1 with bit 2 (value 4, the "m" slot) cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> t = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("t", "t", reader)
        1 -> s = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("s", "s", reader)
        2 -> {
          m = nullableStringAdapter.fromJson(reader)
          // Clear the bit of "m" so its default value is not applied
          mask0 = -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -5) {
      return Cacao.Signature(
          t = t ?: throw Util.missingProperty("t", "t", reader),
          s = s ?: throw Util.missingProperty("s", "s", reader),
          m = m)
    }
    // "m" was absent: use the synthetic constructor so the declared default is applied
    val localConstructor: Constructor<Cacao.Signature> = this.constructorRef
        ?: Cacao.Signature::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // The trailing null fills the marker parameter; t and s are still checked for absence before
    // the call.
    return localConstructor.newInstance(
        t ?: throw Util.missingProperty("t", "t", reader),
        s ?: throw Util.missingProperty("s", "s", reader),
        m,
        mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value: Cacao.Signature?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    stringAdapter.toJson(writer, value.t)
    writer.name("s")
    stringAdapter.toJson(writer, value.s)
    writer.name("m")
    nullableStringAdapter.toJson(writer, value.m)
    writer.endObject()
  }
}

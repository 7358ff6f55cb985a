/*
 * Converts SignParams.DeleteParams to and from a JSON object with a code number and a message
 * string. fromJson records in mask0 whether code appeared. The mask then chooses between the plain
 * constructor and a reflective call to the Kotlin defaults constructor, which is cached in
 * constructorRef.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class SignParams_DeleteParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignParams.DeleteParams>() {
    /**
     * selectName returns the position of a key in this list, so 0 means code, 1 means message and
     * -1 means any other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

    val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

    /**
     * Filled on first use and reused afterwards; volatile so a reference stored by one thread is
     * visible to others.
     */
    @Volatile
    var constructorRef: Constructor<SignParams.DeleteParams>? = null

    override fun fromJson(reader: JsonReader): SignParams.DeleteParams {
        var code: Int? = 0
        var message: String? = null
        // A set bit marks a defaultable parameter that was not read; bit 0 belongs to code, and
        // all bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                      "code", reader)
                    // Starting from -1 this leaves -2, which equals 0xfffffffe as an Int; a
                    // repeated code key leaves the mask unchanged and its last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "message"
                      , "message", reader)
                }
            }
        }
        reader.endObject()
        // For example {"code":5,"message":"x"} reaches -2 and takes the direct path, while
        // {"message":"x"} keeps -1 and goes to the reflective branch.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SignParams.DeleteParams(
                code = code!!,
                message = message ?: throw Util.missingProperty("message", "message", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SignParams.DeleteParams> =
                this.constructorRef ?:
                SignParams.DeleteParams::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                  String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Because bit 0 is still set, the defaults constructor ignores the passed 0 and
            // applies the class's own default for code; message is required on both paths.
            return localConstructor.newInstance(
                code,
                message ?: throw Util.missingProperty("message", "message", reader),
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SignParams.DeleteParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the result: 21 for the prefix, 23 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SignParams.DeleteParams").append(')')
    }
}

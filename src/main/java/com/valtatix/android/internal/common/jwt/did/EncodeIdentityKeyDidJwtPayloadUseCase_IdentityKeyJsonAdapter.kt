/*
 * Converts IdentityKey values to and from JSON objects keyed iss, aud, iat, exp, pkh and act,
 * using Moshi. fromJson reads the keys in any order into nullable locals and records in a bitmask
 * whether act was read. It then builds the object either through the primary constructor or
 * through a defaults constructor that is looked up by reflection and cached in constructorRef.
 * toJson writes all six fields in a fixed order, using the same two delegate adapters.
 */
package com.valtatix.android.internal.common.jwt.did

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EncodeIdentityKeyDidJwtPayloadUseCase_IdentityKeyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EncodeIdentityKeyDidJwtPayloadUseCase.IdentityKey>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it: 0 is iss and 5 is act. Reordering these names would assign values to
     * the wrong fields.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("iss", "aud", "iat", "exp", "pkh",
        "act")

    /**
     * One string adapter is shared by iss, aud, pkh and act.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "issuer")

    /**
     * Uses the primitive long type and is shared by iat and exp.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "issuedAt")

    /**
     * Volatile makes a constructor cached by one thread visible to others. A race between threads
     * only repeats the lookup.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<EncodeIdentityKeyDidJwtPayloadUseCase.IdentityKey>? =
            null

    override fun toString(): String = buildString(71) {
            append("GeneratedJsonAdapter(").append("EncodeIdentityKeyDidJwtPayloadUseCase.IdentityKey").append(')')
        }

    override fun fromJson(reader: JsonReader): EncodeIdentityKeyDidJwtPayloadUseCase.IdentityKey {
        var issuer: String? = null
        var audience: String? = null
        var issuedAt: Long? = null
        var expiration: Long? = null
        var pkh: String? = null
        var act: String? = null
        // Starts with all bits set. Bit 5 (0x20) is cleared once act is read. Any bit still set
        // tells the defaults constructor to use the default for that parameter.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A JSON null for
            // any known key throws unexpectedNull.
            when (reader.selectName(options)) {
                0 -> {
                    issuer = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("issuer", "iss", reader)
                }
                1 -> {
                    audience = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("audience", "aud", reader)
                }
                2 -> {
                    issuedAt = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("issuedAt", "iat", reader)
                }
                3 -> {
                    expiration = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("expiration", "exp", reader)
                }
                4 -> {
                    pkh = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pkh", "pkh", reader)
                }
                5 -> {
                    act = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("act", "act", reader)
                    // 0xffffffdf is -1 with bit 5 cleared, and bit 5 stands for act, the sixth
                    // constructor parameter.
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with all six keys present, mask1 equals 0xffffffdf and the primary
        // constructor is used. If act is absent, mask1 stays -1 and the reflective path lets act
        // take its declared default.
        if (mask1 == 0xffffffdf.toInt()) {
            // The defaulted "act" value was read, so the primary constructor can be used.
            return EncodeIdentityKeyDidJwtPayloadUseCase.IdentityKey(
                issuer = issuer ?: throw Util.missingProperty("issuer", "iss", reader),
                audience = audience ?: throw Util.missingProperty("audience", "aud", reader),
                issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "iat", reader),
                expiration = expiration ?: throw Util.missingProperty("expiration", "exp", reader),
                pkh = pkh ?: throw Util.missingProperty("pkh", "pkh", reader),
                act = act as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    EncodeIdentityKeyDidJwtPayloadUseCase.IdentityKey::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the lookup, so reflection runs only on the first object that lacks act.
                this.constructorRef = it
            }
            // Arguments are the six values, then the mask, then a null marker. Missing required
            // keys throw before the call. A null act here is ignored because bit 5 is still set.
            return localConstructor.newInstance(
                issuer ?: throw Util.missingProperty("issuer", "iss", reader),
                audience ?: throw Util.missingProperty("audience", "aud", reader),
                issuedAt ?: throw Util.missingProperty("issuedAt", "iat", reader),
                expiration ?: throw Util.missingProperty("expiration", "exp", reader),
                pkh ?: throw Util.missingProperty("pkh", "pkh", reader),
                act,
                mask1,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EncodeIdentityKeyDidJwtPayloadUseCase.IdentityKey?) {
        // Nulls are rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all six keys, including act, so output read back by fromJson takes the
        // primary-constructor path.
        writer.beginObject()
        writer.name("iss")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("aud")
        stringAdapter.toJson(writer, value_.audience)
        writer.name("iat")
        longAdapter.toJson(writer, value_.issuedAt)
        writer.name("exp")
        longAdapter.toJson(writer, value_.expiration)
        writer.name("pkh")
        stringAdapter.toJson(writer, value_.pkh)
        writer.name("act")
        stringAdapter.toJson(writer, value_.act)
        writer.endObject()
    }
}

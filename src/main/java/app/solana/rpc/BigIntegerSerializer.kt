/*
 * Reads the JSON element's primitive content as text, so a number such as 18446744073709551615
 * keeps every digit instead of passing through Long. The cast means only a JSON decoder can read
 * it. It writes a string, as the STRING descriptor states.
 */
package app.solana.rpc

import java.math.BigInteger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * A JSON number of any size (such as a u64 rentEpoch above Long.MAX_VALUE), kept exact; written
 * back as a string.
 */
object BigIntegerSerializer : KSerializer<BigInteger> {
    override val descriptor = PrimitiveSerialDescriptor("java.math.BigInteger", PrimitiveKind.STRING)

    /**
     * Quoted and bare forms both parse, so "5" and 5 give 5; text that is not an integer, such as
     * 1.5, throws NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): BigInteger =
        BigInteger((decoder as JsonDecoder).decodeJsonElement().jsonPrimitive.content)

    override fun serialize(encoder: Encoder, value: BigInteger) = encoder.encodeString(value.toString())
}

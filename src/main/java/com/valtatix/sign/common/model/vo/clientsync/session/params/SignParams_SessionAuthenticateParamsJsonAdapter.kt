/*
 * Converts SignParams.SessionAuthenticateParams to and from a JSON object with a requester, an
 * authPayload and a numeric expiryTimestamp. The two object fields go through the adapters Moshi
 * resolves for Requester and PayloadParams, so their inner layout and errors come from there.
 * fromJson accepts the keys in any order and builds the result only when all three were present.
 * toJson writes the fields in the order of the options table.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.valtatix.sign.common.model.vo.clientsync.common.PayloadParams
import com.valtatix.sign.common.model.vo.clientsync.common.Requester
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignParams_SessionAuthenticateParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignParams.SessionAuthenticateParams>() {
    /**
     * selectName returns 0, 1 or 2 according to position here, and those numbers must match the
     * branches in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("requester", "authPayload", "expiryTimestamp")

    val requesterAdapter: JsonAdapter<Requester> = moshi.adapter(Requester::class.java,
      emptySet(), "requester")

    val authPayloadAdapter: JsonAdapter<PayloadParams> = moshi.adapter(PayloadParams::class.java, emptySet(), "authPayload")

    val expiryTimestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "expiryTimestamp")

    override fun fromJson(reader: JsonReader): SignParams.SessionAuthenticateParams {
        var requester: Requester? = null
        var authPayload: PayloadParams? = null
        // All three start as null, which is how a key absent from the input is detected after the
        // loop.
        var expiryTimestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> requester = requesterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requester"
                  , "requester", reader)
                1 -> authPayload = authPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authPayload"
                  , "authPayload", reader)
                2 -> expiryTimestamp = expiryTimestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTimestamp"
                  , "expiryTimestamp", reader)
            }
        }
        reader.endObject()
        // The presence checks run in argument order, so input missing both requester and
        // expiryTimestamp reports requester.
        var result = SignParams.SessionAuthenticateParams(
            requester = requester ?: throw Util.missingProperty("requester", "requester", reader),
            authPayload = authPayload ?: throw Util.missingProperty("authPayload", "authPayload", reader),
            expiryTimestamp = expiryTimestamp ?: throw Util.missingProperty("expiryTimestamp", "expiryTimestamp", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: SignParams.SessionAuthenticateParams?) {
        if (value == null) {
            // A null value is refused rather than written as JSON null; wrap the adapter with
            // nullSafe() to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requester")
        requesterAdapter.toJson(writer, value.requester)
        writer.name("authPayload")
        authPayloadAdapter.toJson(writer, value.authPayload)
        writer.name("expiryTimestamp")
        expiryTimestampAdapter.toJson(writer, value.expiryTimestamp)
        writer.endObject()
    }

    /**
     * 58 is the exact length of the result: 21 + 36 + 1.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("SignParams.SessionAuthenticateParams").append(')')
    }
}

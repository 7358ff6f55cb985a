/*
 * Models a signed capability and rebuilds the exact text a wallet signed, so that the signature
 * can be checked against it. toCAIP222Message takes the chain and address from the did:pkh issuer
 * and lays out the payload fields in a fixed order. toSignature turns the hex signature into the
 * r, s and v byte arrays that SignatureVerifier expects.
 */
package com.valtatix.android.internal.common.signing.cacao

import com.squareup.moshi.JsonClass
import org.web3j.utils.Numeric

/** A CAIP-74 object capability: header, the signed payload and its signature. */
data class Cacao(val header: Header, val payload: Payload, val signature: Signature) {
    @JsonClass(generateAdapter = true)
    data class Header(val t: String)

    @JsonClass(generateAdapter = true)
    data class Payload(
        val iss: String,
        val domain: String,
        val aud: String,
        val version: String,
        val nonce: String,
        val iat: String,
        val nbf: String?,
        val exp: String?,
        val statement: String?,
        val requestId: String?,
        val resources: List<String>?,
    )

    @JsonClass(generateAdapter = true)
    data class Signature(val t: String, val s: String, val m: String? = null)
}

/** The account named in a did:pkh issuer, e.g. "did:pkh:eip155:1:0xab..". */
class Issuer(value: String) {
    private val parts = value.split(":")
    /**
     * split keeps every colon-separated piece, so "did:pkh:eip155:1:0xab" gives part 3 = "1" and
     * part 4 = "0xab". An issuer with fewer than five pieces throws here.
     */
    val chainId: String = parts[3]
    val address: String = parts[4]
}

/** The sign-in text (CAIP-122) a wallet signed for [payload]. */
fun toCAIP222Message(payload: Cacao.Payload): String {
    val issuer = Issuer(payload.iss)
    return buildString {
        append("${payload.domain} wants you to sign in with your Ethereum account:\n${issuer.address}\n")
        if (payload.statement != null) append("\n${payload.statement}\n")
        append("\nURI: ${payload.aud}\nVersion: ${payload.version}\nChain ID: ${issuer.chainId}")
        append("\nNonce: ${payload.nonce}\nIssued At: ${payload.iat}")
        // Each optional line begins with its own newline, so an absent field leaves no gap. The
        // order is fixed, with expiration before not-before, and any change to it alters the
        // signed text.
        payload.exp?.let { append("\nExpiration Time: $it") }
        payload.nbf?.let { append("\nNot Before: $it") }
        payload.requestId?.let { append("\nRequest ID: $it") }
        // Both null and empty lists skip the Resources heading.
        if (!payload.resources.isNullOrEmpty()) {
            append("\nResources:")
            payload.resources.forEach { append("\n- $it") }
        }
    }
}

/** Splits the hex r|s|v signature. */
fun toSignature(signature: Cacao.Signature): com.valtatix.android.internal.common.signing.signature.Signature {
    // Expects 65 bytes after hex decoding: r is bytes 0–31, s is bytes 32–63, and v is byte 64. A
    // shorter input throws in copyOfRange.
    val bytes = Numeric.hexStringToByteArray(signature.s)
    return com.valtatix.android.internal.common.signing.signature.Signature(v = bytes.copyOfRange(64, 65), r = bytes.copyOfRange(0, 32), s = bytes.copyOfRange(32, 64))
}

// Stand-in for the wallet app at the other end of an AppKit session (not served): an ed25519 key that
// signs what the app sends and answers like a Solana wallet, with the signature in Base58.
package com.valtatix.appkit.client

import com.valtatix.appkit.client.models.Request
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.json.JSONObject
import java.math.BigInteger
import java.util.Base64

class Wallet(seed: ByteArray) {
    private val key = Ed25519PrivateKeyParameters(seed, 0)

    /** The Base58 public key, i.e. the Solana address. */
    val address: String = base58(key.generatePublicKey().encoded)

    /** Test-only: a seed whose key signs instead of this wallet's own, as a faulty wallet would. */
    var signingSeed: ByteArray? = null

    fun sign(message: ByteArray): ByteArray = Ed25519Signer().run {
        init(true, signingSeed?.let { Ed25519PrivateKeyParameters(it, 0) } ?: key)
        update(message, 0, message.size)
        generateSignature()
    }

    /**
     * solana_signMessage signs the Base58 "message", solana_signTransaction the Base64 "transaction"
     * (the serialized message); the result reads {signature=<Base58>}.
     */
    internal fun answer(request: Request): String {
        val params = JSONObject(request.params)
        val bytes = when (request.method) {
            "solana_signMessage" -> unbase58(params.getString("message"))
            "solana_signTransaction" -> Base64.getDecoder().decode(params.getString("transaction"))
            else -> throw UnsupportedOperationException("Unsupported method ${request.method}")
        }
        return mapOf("signature" to base58(sign(bytes))).toString()
    }

    companion object {
        private const val ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

        private fun base58(bytes: ByteArray): String {
            var n = BigInteger(1, bytes)
            val sb = StringBuilder()
            while (n.signum() > 0) {
                val qr = n.divideAndRemainder(BigInteger.valueOf(58))
                sb.append(ALPHABET[qr[1].toInt()])
                n = qr[0]
            }
            bytes.takeWhile { it.toInt() == 0 }.forEach { sb.append('1') }
            return sb.reverse().toString()
        }

        private fun unbase58(text: String): ByteArray {
            var n = BigInteger.ZERO
            for (c in text) {
                val digit = ALPHABET.indexOf(c)
                require(digit >= 0) { "Not Base58: $text" }
                n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit.toLong()))
            }
            val body = n.toByteArray().dropWhile { it.toInt() == 0 }
            return ByteArray(text.takeWhile { it == '1' }.length) + body
        }
    }
}

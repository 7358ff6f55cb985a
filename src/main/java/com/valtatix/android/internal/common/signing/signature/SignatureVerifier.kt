/*
 * Recovers the signer's address from a secp256k1 ECDSA signature and compares it with an expected
 * address. verify hashes the message with the personal-message prefix, rebuilds the curve point R
 * from r and the recovery id, and solves for the public key. The address then comes from the
 * Keccak hash of that key.
 */
package com.valtatix.android.internal.common.signing.signature

import com.valtatix.android.cacao.signature.SignatureType
import com.valtatix.android.internal.common.model.ProjectId
import org.bouncycastle.asn1.x9.X9IntegerConverter
import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.math.ec.ECAlgorithms
import org.web3j.utils.Numeric
import java.math.BigInteger

/** An ECDSA secp256k1 signature. */
class Signature(val v: ByteArray, val r: ByteArray, val s: ByteArray)

private val curve = CustomNamedCurves.getByName("secp256k1")

private fun keccak(data: ByteArray): ByteArray = Keccak.Digest256().digest(data)

/**
 * Checks an EIP-191 personal signature: the address recovered from [signature] over
 * [originalMessage] must be [address]. EIP-1271 needs the contract on chain, which this
 * client does not reach, so such signatures do not verify here.
 */
fun verify(signature: Signature, originalMessage: String, address: String, type: String, projectId: ProjectId): Boolean {
    if (type != SignatureType.EIP191.header) return false
    val message = originalMessage.toByteArray()
    /**
     * The prefix counts bytes, not characters: "hé" is 3 UTF-8 bytes, so the prefix ends in 3.
     */
    val hash = keccak("\u0019Ethereum Signed Message:\n${message.size}".toByteArray() + message)
    /**
     * A v of 27 or 28 becomes recovery id 0 or 1; values below 27 are taken as already reduced.
     */
    val recId = (signature.v[0].toInt() and 0xff).let { if (it >= 27) it - 27 else it }
    val r = BigInteger(1, signature.r)
    /**
     * Recovery ids 2 and 3 add the group order n once to r, to get R's x coordinate.
     */
    val x = r + BigInteger.valueOf((recId / 2).toLong()) * curve.n
    val encoded = X9IntegerConverter().integerToBytes(x, 33)
    /**
     * Compressed-point prefix: 2 for even y and 3 for odd y, chosen by the low bit of the recovery
     * id.
     */
    encoded[0] = if (recId and 1 == 1) 3 else 2
    val point = curve.curve.decodePoint(encoded)
    val rInv = r.modInverse(curve.n)
    val e = BigInteger(1, hash).negate().mod(curve.n)
    /**
     * Q = r⁻¹(s·R − e·G); e was negated above, so both terms are added.
     */
    val q = ECAlgorithms.sumOfTwoMultiplies(curve.g, rInv * e % curve.n, point, rInv * BigInteger(1, signature.s) % curve.n)
    val publicKey = q.getEncoded(false).copyOfRange(1, 65)
    /**
     * The address is the last 20 bytes of the key's Keccak-256 hash, as 0x-prefixed hex. The
     * compare ignores case, so mixed-case addresses still match.
     */
    val recovered = Numeric.toHexString(keccak(publicKey).copyOfRange(12, 32))
    return recovered.equals(address, ignoreCase = true)
}

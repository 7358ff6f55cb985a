package com.bradetro.toothbrush.util.sol4k

import org.bouncycastle.math.ec.rfc8032.Ed25519

/**
 * An ed25519 key pair held as its 32-byte seed.
 */
class SolanaKeyPair private constructor(private val seed: ByteArray) {

    val publicKey: PublicKey = PublicKey(ByteArray(32).also { Ed25519.generatePublicKey(seed, 0, it, 0) })

    fun sign(message: ByteArray): ByteArray =
        ByteArray(64).also { Ed25519.sign(seed, 0, message, 0, message.size, it, 0) }

    companion object {
        /** Only the first 32 bytes are read, so a 64-byte Solana secret key (seed, then public key) works too. */
        fun fromSeed(seed: ByteArray): SolanaKeyPair = SolanaKeyPair(seed.copyOf(32))
    }
}

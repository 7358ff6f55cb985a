package com.bradetro.toothbrush.util.sol4k

import org.bouncycastle.math.ec.rfc8032.Ed25519
import java.security.MessageDigest

/**
 * A 32-byte ed25519 public key or program-derived address, shown as Base58.
 */
class PublicKey(private val bytes: ByteArray) {

    constructor(publicKey: String) : this(Base58.decode(publicKey))

    init {
        require(bytes.size == 32) { "Invalid public key length: ${bytes.size}" }
    }

    fun toBytes(): ByteArray = bytes.copyOf()

    fun toBase58(): String = Base58.encode(bytes)

    /** True when [signature] is this key's ed25519 signature of [message]. */
    fun verify(signature: ByteArray, message: ByteArray): Boolean =
        signature.size == 64 && Ed25519.verify(signature, 0, bytes, 0, message, 0, message.size)

    override fun equals(other: Any?): Boolean = other is PublicKey && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = toBase58()

    companion object {
        /**
         * Tries bumps 255 down to 0: SHA-256 of the seeds, the bump byte, the program id and the
         * "ProgramDerivedAddress" marker; the first hash that is not an ed25519 curve point is the
         * address.
         */
        fun findProgramAddressOfSeeds(seeds: List<ByteArray>, programId: PublicKey): ProgramDerivedAddress {
            for (bump in 255 downTo 0) {
                val digest = MessageDigest.getInstance("SHA-256")
                seeds.forEach { digest.update(it) }
                digest.update(bump.toByte())
                digest.update(programId.bytes)
                digest.update("ProgramDerivedAddress".toByteArray())
                val hash = digest.digest()
                if (!Ed25519.validatePublicKeyPartial(hash, 0)) return ProgramDerivedAddress(PublicKey(hash), bump)
            }
            throw IllegalStateException("Unable to find a viable program address bump seed")
        }

        fun findProgramAddressOfKeys(seeds: List<PublicKey>, programId: PublicKey): ProgramDerivedAddress =
            findProgramAddressOfSeeds(seeds.map { it.bytes }, programId)

        /** Anchor's 8-byte discriminator: the first 8 bytes of SHA-256("namespace:name"). */
        fun anchorDiscriminator(namespace: String, name: String): ByteArray =
            MessageDigest.getInstance("SHA-256").digest("$namespace:$name".toByteArray()).copyOf(8)
    }
}

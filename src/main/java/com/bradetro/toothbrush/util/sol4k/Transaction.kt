/*
 * Builds the bytes of a transaction: a length-prefixed list of 64-byte signatures, then the
 * serialized message, with optional lookup-table bytes appended. Signatures are kept as Base58
 * strings and decoded only during serialization. sign and addSignature both serialize the message
 * and find the first required signer whose public key verifies the signature. They store the
 * signature at that signer's index, so the list lines up with the signer keys.
 */
package com.bradetro.toothbrush.util.sol4k

import java.io.ByteArrayOutputStream

class Transaction(
    val message: TransactionMessage,
    val signatures: MutableList<String> = mutableListOf()
) {
    fun serialize(): ByteArray {
        val serializedMessage = message.serialize()
        val output = ByteArrayOutputStream()

        // Write signatures section
        if (signatures.isEmpty()) {
            output.write(ShortVec.encodeLength(1))
            output.write(ByteArray(64)) // Empty signature
        } else {
            output.write(ShortVec.encodeLength(signatures.size))
            signatures.forEach { signature ->
                output.write(Base58.decode(signature))
            }
        }

        // Write message
        output.write(serializedMessage)

        return output.toByteArray()
    }

    /**
     * Same layout as serialize, with the given bytes appended unchanged after the message.
     */
    fun serializeWithLookupTable(lookupTableBytes: ByteArray): ByteArray {
        val serializedMessage = message.serialize()
        val output = ByteArrayOutputStream()

        // Write signatures section
        if (signatures.isEmpty()) {
            output.write(ShortVec.encodeLength(1))
            output.write(ByteArray(64)) // Empty signature
        } else {
            output.write(ShortVec.encodeLength(signatures.size))
            signatures.forEach { signature ->
                output.write(Base58.decode(signature))
            }
        }

        // Write message
        output.write(serializedMessage)

        // Write pre-serialized lookup table
        output.write(lookupTableBytes)

        return output.toByteArray()
    }

    fun sign(keypair: SolanaKeyPair) {
        val messageBytes = message.serialize()
        val signature = keypair.sign(messageBytes)
        val numRequiredSignatures = message.header.numRequiredSignatures

        // Only the first numRequiredSignatures account keys are signers; if none of them verifies
        // the signature, nothing is stored.
        for (i in 0 until numRequiredSignatures) {
            if ((message.accountKeys[i] as PublicKey).verify(
                    signature = signature,
                    message = messageBytes
                )
            ) {
                // Missing slots up to index i are filled with all-zero signatures, then the
                // signature is stored at index i.
                while (signatures.size <= i) signatures.add(Base58.encode(ByteArray(64)))
                signatures[i] = Base58.encode(signature)
                break
            }
        }
    }

    /**
     * Places a signature made elsewhere the same way sign does; a signature that matches no signer
     * is ignored.
     */
    fun addSignature(signature: ByteArray) {
        val messageBytes = message.serialize()
        val numRequiredSignatures = message.header.numRequiredSignatures

        for (i in 0 until numRequiredSignatures) {
            if ((message.accountKeys[i] as PublicKey).verify(
                    signature = signature,
                    message = messageBytes
                )
            ) {
                while (signatures.size <= i) signatures.add(Base58.encode(ByteArray(64)))
                signatures[i] = Base58.encode(signature)
                break
            }
        }
    }

    companion object {
        const val MAX_SIGNATURES = 8
    }
}

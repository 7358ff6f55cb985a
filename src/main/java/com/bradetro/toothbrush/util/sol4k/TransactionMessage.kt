package com.bradetro.toothbrush.util.sol4k

import java.io.ByteArrayOutputStream

/**
 * A legacy transaction message: header, account keys, recent blockhash and compiled instructions.
 */
class TransactionMessage private constructor(
    val header: Header,
    val accountKeys: List<PublicKey>,
    private val recentBlockhash: String,
    private val instructions: List<Instruction>
) {
    data class Header(val numRequiredSignatures: Int, val numReadonlySigned: Int, val numReadonlyUnsigned: Int)

    fun serialize(): ByteArray = ByteArrayOutputStream().apply {
        write(header.numRequiredSignatures)
        write(header.numReadonlySigned)
        write(header.numReadonlyUnsigned)
        write(ShortVec.encodeLength(accountKeys.size))
        accountKeys.forEach { write(it.toBytes()) }
        write(Base58.decode(recentBlockhash))
        write(ShortVec.encodeLength(instructions.size))
        instructions.forEach { instruction ->
            write(accountKeys.indexOf(instruction.programId))
            write(ShortVec.encodeLength(instruction.keys.size))
            instruction.keys.forEach { write(accountKeys.indexOf(it.publicKey)) }
            write(ShortVec.encodeLength(instruction.data.size))
            write(instruction.data)
        }
    }.toByteArray()

    companion object {
        /**
         * Each key appears once, signer and writable if any use makes it so. Order: the fee payer,
         * then signers-writable, signers-readonly, non-signers-writable, non-signers-readonly, each
         * group in first-use order; program ids count as read-only non-signers.
         */
        fun create(feePayer: PublicKey, recentBlockhash: String, instructions: List<Instruction>): TransactionMessage {
            val metas = LinkedHashMap<PublicKey, AccountMeta>()
            fun add(meta: AccountMeta) {
                val old = metas[meta.publicKey] ?: meta
                metas[meta.publicKey] = AccountMeta(meta.publicKey, old.signer || meta.signer, old.writable || meta.writable)
            }
            add(AccountMeta.writableSigner(feePayer))
            instructions.forEach { instruction ->
                instruction.keys.forEach { add(it) }
                add(AccountMeta(instruction.programId))
            }
            val sorted = metas.values.sortedBy { (if (it.signer) 0 else 2) + (if (it.writable) 0 else 1) }
            val header = Header(
                sorted.count { it.signer },
                sorted.count { it.signer && !it.writable },
                sorted.count { !it.signer && !it.writable }
            )
            return TransactionMessage(header, sorted.map { it.publicKey }, recentBlockhash, instructions)
        }
    }
}

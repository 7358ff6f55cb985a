package com.bradetro.toothbrush.util.sol4k

object ComputeBudgetProgram {
    private val programId = PublicKey("ComputeBudget111111111111111111111111111111")

    /** Instruction 2: the u32 compute unit limit. */
    fun setComputeUnitLimit(units: Int) =
        Instruction(byteArrayOf(2) + NumberBytes.toU32Bytes(units.toLong()), emptyList(), programId)

    /** Instruction 3: the u64 price of a compute unit in micro-lamports. */
    fun setComputeUnitPrice(microLamports: Long) =
        Instruction(byteArrayOf(3) + NumberBytes.toU64Bytes(microLamports), emptyList(), programId)
}

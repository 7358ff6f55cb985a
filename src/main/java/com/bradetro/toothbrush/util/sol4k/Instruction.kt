package com.bradetro.toothbrush.util.sol4k

class Instruction(val data: ByteArray, val keys: List<AccountMeta>, val programId: PublicKey)

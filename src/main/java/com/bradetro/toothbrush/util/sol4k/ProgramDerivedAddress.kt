package com.bradetro.toothbrush.util.sol4k

data class ProgramDerivedAddress(val address: PublicKey, val bump: Int)

package com.bradetro.toothbrush.util.sol4k

/** An account's data as returned by getAccountInfo. */
class AccountInfo(val data: ByteArray)

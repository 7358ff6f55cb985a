package com.bradetro.toothbrush.util.sol4k

/** Little-endian unsigned integers. */
object NumberBytes {
    fun toU32Bytes(value: Long): ByteArray = ByteArray(4) { (value shr (8 * it)).toByte() }
    fun toU64Bytes(value: Long): ByteArray = ByteArray(8) { (value shr (8 * it)).toByte() }
}

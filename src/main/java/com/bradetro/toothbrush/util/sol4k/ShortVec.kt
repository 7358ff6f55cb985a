package com.bradetro.toothbrush.util.sol4k

import java.io.ByteArrayOutputStream

/** Solana's compact-u16 length: 7 bits a byte, low bits first, the top bit set while more follow. */
object ShortVec {
    fun encodeLength(length: Int): ByteArray {
        val out = ByteArrayOutputStream()
        var rest = length
        while (rest >= 0x80) {
            out.write((rest and 0x7f) or 0x80)
            rest = rest shr 7
        }
        out.write(rest)
        return out.toByteArray()
    }
}

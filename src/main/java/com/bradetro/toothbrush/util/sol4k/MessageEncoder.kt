package com.bradetro.toothbrush.util.sol4k

import java.util.Base64

/** Base64, the encoding of transactions and account data on the RPC wire. */
object MessageEncoder {
    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    /** Skips characters outside the Base64 alphabet. */
    fun decode(text: String): ByteArray = Base64.getMimeDecoder().decode(text)
}

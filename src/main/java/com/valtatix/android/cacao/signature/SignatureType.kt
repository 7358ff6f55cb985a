/*
 * Each constant carries the string that verify compares its type argument against.
 */
package com.valtatix.android.cacao.signature

/** Cacao signature kinds, by the header value they carry. */
enum class SignatureType(val header: String) {
    EIP191("eip191"),
    EIP1271("eip1271"),
}

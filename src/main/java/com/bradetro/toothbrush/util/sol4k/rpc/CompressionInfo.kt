/*
 * Carries six fields, with leafId as a Long; kotlinx.serialization encodes them under the property
 * names, and Java serialization also applies.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import kotlinx.serialization.Serializable

@Serializable
data class CompressionInfo(
    val authAddress: String,
    val tree: String,
    val dataHash: String,
    val creatorHash: String,
    val leafId: Long,
    val owner: String
) : java.io.Serializable {
}

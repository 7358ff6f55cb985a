/*
 * Immutable record of strings, a Long index and a proof list that both kotlinx.serialization and
 * Java serialization can handle.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class CnftArgs(
    val root: String,
    val index: Long,
    val dataHash: String,
    val creatorHash: String,
    val merkleTree: String,
    val proof: List<String>
): Serializable

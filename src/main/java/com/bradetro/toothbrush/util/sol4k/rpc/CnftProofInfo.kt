/*
 * Immutable record of a proof list, tree id and root, which both serialization mechanisms can
 * handle.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class CnftProofInfo(
    val proof: List<String>,
    val treeId: String,
    val root: String
): Serializable

/*
 * Holds root, tree_id and proof strings, which kotlinx.serialization encodes under those exact
 * names; Java serialization also applies.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import kotlinx.serialization.Serializable

@Serializable
data class CnftProofInfoDetail(
    val root: String,
    val tree_id: String,
    val proof: List<String>
) : java.io.Serializable

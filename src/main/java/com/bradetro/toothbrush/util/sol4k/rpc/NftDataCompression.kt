/*
 * Holds an asset's compression flags, hashes, tree and leaf position.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable

/**
 * With no SerialName overrides, these snake_case property names are the exact serialized keys.
 */
@kotlinx.serialization.Serializable
data class NftDataCompression(
    val eligible: Boolean,
    val compressed: Boolean,
    val data_hash: String,
    val creator_hash: String,
    val asset_hash: String,
    val tree: String,
    val seq: Long,
    val leaf_id: Long,
) : Serializable

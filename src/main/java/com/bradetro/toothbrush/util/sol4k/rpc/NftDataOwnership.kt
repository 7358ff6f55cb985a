/*
 * Holds an item's ownership flags and its owner string.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names, including the underscore in ownership_model.
 */
@Serializable
data class NftDataOwnership(
    val frozen: Boolean,
    val delegated: Boolean,
    val ownership_model: String,
    val owner: String
): java.io.Serializable

/*
 * Wraps a single authority address for kotlinx and Java serialization.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable

@kotlinx.serialization.Serializable
data class NftDataAuthorities(
    val address: String,
) : Serializable

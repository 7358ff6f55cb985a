/*
 * Holds a creator's address, integer share and verified flag, serializable by
 * kotlinx.serialization and Java.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import kotlinx.serialization.Serializable

@Serializable
data class NftDataCreators(
    val address: String,
    val share: Int,
    val verified: Boolean,
) : java.io.Serializable

/*
 * Holds a group_key and group_value string pair, serializable by kotlinx.serialization and Java.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import kotlinx.serialization.Serializable

@Serializable
data class NftDataGrouping(
    val group_key: String,
    val group_value: String,
) : java.io.Serializable

/*
 * Carries one entry's index, hash, reward amounts and proof strings, serializable through both
 * kotlinx.serialization and Java serialization.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class DistArgs(
    val index: Int,
    val dataHash: String,

    val currentPeriodRewards: Long,
    val totalRewards: Long,

    val proof: List<String>
) : Serializable

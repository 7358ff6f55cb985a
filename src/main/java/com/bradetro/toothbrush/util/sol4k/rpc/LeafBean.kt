/*
 * Carries a leaf's index, witness root and reward totals.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable

/**
 * The annotation is fully qualified because the imported Serializable is the Java interface.
 */
@kotlinx.serialization.Serializable
data class LeafBean(
    val index: Int,
    val witnessRoot: String,
    val currentPeriodRewards: Long,
    val totalRewards: Long,
) : Serializable

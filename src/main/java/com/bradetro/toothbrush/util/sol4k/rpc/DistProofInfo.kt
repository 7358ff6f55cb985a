/*
 * Bundles a LeafBean with its proof strings, period, and tree, canopy and lookup-table strings,
 * serializable by kotlinx.serialization and Java alike.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class DistProofInfo(
    val leaf: LeafBean,
    val proof: List<String>,
    val period: Int,
    val distributionTree: String,
    val canopyData: String,
    val lookupTable: String
) : Serializable

/*
 * Groups one item's detail into nested parts that kotlinx.serialization can decode and Java
 * serialization can store.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
data class NftDataItemDetail(
    val id: String,
    val content: NftDataContent,
    val authorities: List<NftDataAuthorities>,
    val compression: NftDataCompression,
    val grouping: List<NftDataGrouping>,
    val royalty: NftDataRoyalty,
    val creators: List<NftDataCreators>,
    val ownership: NftDataOwnership,
    val supply: NftDataSupply,
    val mutable: Boolean,
    val burnt: Boolean,
): java.io.Serializable

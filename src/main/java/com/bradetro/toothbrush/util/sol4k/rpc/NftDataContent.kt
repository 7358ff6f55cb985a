/*
 * Groups a JSON URI with metadata and a file list; it can be serialized by both kotlinx and Java
 * serialization.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class NftDataContent(
    var json_uri: String,
    val metadata: NftDataContentMetadata,
    val files: List<NftDataContentFiles>
) : Serializable

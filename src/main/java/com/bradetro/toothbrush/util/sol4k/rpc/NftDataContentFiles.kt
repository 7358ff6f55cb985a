/*
 * Pairs a file URI with its MIME type, and kotlinx decoding requires both.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class NftDataContentFiles(val uri: String, val mime: String) : Serializable

/*
 * Carries the name, symbol and token standard; the snake_case property names are used unchanged as
 * serialized keys.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class NftDataContentMetadata(
    val name: String,
    val symbol: String,
    val token_standard: String
) : Serializable

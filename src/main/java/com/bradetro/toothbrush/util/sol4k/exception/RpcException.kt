/*
 * Unchecked exception that carries a numeric code, a message and the raw response text.
 */
package com.bradetro.toothbrush.util.sol4k.exception

data class RpcException(
    val code: Int,
    override val message: String,
    val rawResponse: String,
) : RuntimeException(message)

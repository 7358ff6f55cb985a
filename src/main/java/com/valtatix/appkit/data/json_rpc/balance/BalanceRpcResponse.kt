package com.valtatix.appkit.data.json_rpc.balance

import com.squareup.moshi.JsonClass

/** The balance reply: a hex amount in result, or an error. */
@JsonClass(generateAdapter = true)
data class BalanceRpcResponse(
    val id: Long,
    val jsonrpc: String = "2.0",
    val result: String?,
    val error: Error?,
)

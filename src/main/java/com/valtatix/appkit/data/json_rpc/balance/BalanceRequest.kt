package com.valtatix.appkit.data.json_rpc.balance

/** An eth_getBalance JSON-RPC call for one address at the latest block. */
data class BalanceRequest(
    val address: String,
    val id: Long = System.currentTimeMillis(),
    val jsonrpc: String = "2.0",
    val method: String = "eth_getBalance",
    val params: List<String> = listOf(address, "latest"),
)

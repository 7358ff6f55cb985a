// Stand-in for Reown AppKit's client models (not served): the connected account and a wallet request.
package com.valtatix.appkit.client.models

data class Account(val address: String, val chain: String)

/** A JSON-RPC call for the wallet: method (e.g. solana_signMessage) and its params as JSON. */
data class Request(val method: String, val params: String)

package com.bradetro.toothbrush.ui

import com.google.gson.JsonObject
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.models.Request
import session.SessionResult
import com.bradetro.toothbrush.util.sol4k.Base58

/**
 * Asks the connected wallet to sign [message] (its UTF-8 bytes, sent Base58-encoded) for [address].
 * The signature arrives later on ModalSampleDelegate.modalEvents.
 */
fun signMessage(address: String, message: String, onSuccess: (SessionResult) -> Unit, onError: (Throwable) -> Unit) {
    val params = JsonObject()
    params.addProperty("message", Base58.encode(message.toByteArray()))
    params.addProperty("pubkey", address)
    AppKit.request(Request("solana_signMessage", params.toString()), onSuccess, onError)
}

/** Asks the connected wallet to sign the transaction described by [params] (solana_signTransaction JSON). */
fun sendRequest(params: String, onSuccess: (SessionResult) -> Unit, onError: (Throwable) -> Unit) {
    AppKit.request(Request("solana_signTransaction", params), onSuccess, onError)
}

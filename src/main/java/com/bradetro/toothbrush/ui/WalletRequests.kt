/*
 * Wraps AppKit requests to a connected Solana wallet. signMessage and sendRequest only send,
 * leaving the answer to the delegate's flow. signTransaction suspends: it listens on that flow,
 * sends the transaction, and turns the first request response into a signed Transaction or an
 * exception.
 */
package com.bradetro.toothbrush.ui

import com.google.gson.JsonObject
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.models.Request
import session.SessionResult
import com.bradetro.toothbrush.util.sol4k.Base58
import com.bradetro.toothbrush.ModalSampleDelegate
import com.bradetro.toothbrush.util.sol4k.MessageEncoder
import com.bradetro.toothbrush.util.sol4k.Transaction
import com.bradetro.toothbrush.util.sol4k.TransactionMessage
import app.solana.rpc.SolanaSignaturesJson
import app.solana.rpc.TransactionRequest
import com.valtatix.appkit.client.Modal
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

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

/**
 * Has the connected wallet sign [message] for [address] (solana_signTransaction, as ExitNodeActivity
 * asks) and waits for its answer on ModalSampleDelegate.modalEvents: the message with its signature.
 */
suspend fun signTransaction(address: String, blockhash: String, message: TransactionMessage): Transaction = coroutineScope {
    // Completed either by the listener with the wallet's response or, through sendRequest's error
    // callback, with the failure, so the await below sees whichever comes first.
    val answer = CompletableDeferred<Modal.Model.JsonRpcResponse>()
    // listening before the request goes out, so the answer can't pass unseen
    val listener = launch(start = CoroutineStart.UNDISPATCHED) {
        // UNDISPATCHED runs this body at once up to its first suspension, so the subscription
        // exists before launch returns; it takes the first SessionRequestResponse the flow
        // delivers.
        answer.complete(ModalSampleDelegate.modalEvents.filterIsInstance<Modal.Model.SessionRequestResponse>().first().result)
    }
    try {
        val params = Json.encodeToString(TransactionRequest(address, emptyList(), blockhash,
            listOf(SolanaSignaturesJson(address, "")), MessageEncoder.encode(message.serialize())))
        sendRequest(params, {}, { answer.completeExceptionally(it) })
        when (val result = answer.await()) {
            // the result reads {signature=<Base58>, ...}
            is Modal.Model.JsonRpcResponse.JsonRpcResult -> Transaction(message).apply {
                // Worked example: {signature=abc, pubkey=xyz} loses its braces, is split at the
                // comma to signature=abc and at the equals sign to abc, and that is
                // Base58-decoded; the signature must be the first key.
                addSignature(Base58.decode(result.result.substring(1, result.result.length - 1).split(",")[0].split("=")[1]))
            }
            is Modal.Model.JsonRpcResponse.JsonRpcError -> throw IllegalStateException(result.message)
        }
    } finally {
        // coroutineScope waits for all its children, so without this cancel a failed request would
        // leave the listener waiting and the call would never return.
        listener.cancel()
    }
}

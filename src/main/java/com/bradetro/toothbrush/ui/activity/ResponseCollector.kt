/*
 * Handles each event emitted by the wallet modal. For a successful session request response, it
 * pulls a signature out of the result text, attaches it to the activity's stored
 * TransactionMessage and submits the transaction through the activity's RPC client. Error
 * responses and modal errors are only logged. emit runs in the activity's collecting coroutine on
 * the IO dispatcher, so the network send stays off the main thread.
 */
package com.bradetro.toothbrush.ui.activity

import android.util.Log
import com.bradetro.toothbrush.util.sol4k.Base58
import com.bradetro.toothbrush.util.sol4k.Transaction
import com.valtatix.appkit.client.Modal
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the activity to read its stored message, RPC client and log tag.
 */
class ResponseCollector(private val activity: ExitNodeActivity) : FlowCollector<Modal.Model> {
    override suspend fun emit(value: Modal.Model) {
        handleResponse(value)
    }

    private fun handleResponse(model: Modal.Model) {
        when {
            model is Modal.Model.SessionRequestResponse -> {
                when (model.result) {
                    is Modal.Model.JsonRpcResponse.JsonRpcResult -> {
                        Log.e(activity.logTag, "result: ${model.result}")
                        val result =
                            (model.result as Modal.Model.JsonRpcResponse.JsonRpcResult).result
                        Log.e(activity.logTag, "realResult: $result")
                        if (result.isNotEmpty()) {
                            // For a result such as "{signature=ABC, x=y}", removing the first and
                            // last characters gives "signature=ABC, x=y", the first comma part is
                            // "signature=ABC", and the text after "=" gives "ABC".
                            val realResult: String = result.substring(1, result.length - 1)
                            Log.e(activity.logTag, "realRe==$realResult")
                            val realSignature = realResult.split(",")[0]
                            Log.e(
                                activity.logTag,
                                "realSignature==$realSignature"
                            )
                            val signature = realSignature.split("=")[1]
                            Log.e(
                                activity.logTag,
                                "realResult==$signature"
                            )
                            // A response that arrives before any message was built is dropped;
                            // otherwise the message from the most recent confirm is signed.
                            if (activity.isTransactionMessageCreated) {
                                val signTransaction =
                                    Transaction(activity.transactionMessage!!)
                                // The signature arrives Base58-encoded and is attached to the
                                // transaction as raw bytes.
                                signTransaction.addSignature(Base58.decode(signature))
                                // A failed submit is only logged, and the user gets no feedback.
                                try {
                                    activity.rpcClient.sendTransaction(
                                        signTransaction.serialize()
                                    )
                                } catch (e: Exception) {
                                    Log.e(
                                        activity.logTag,
                                        "execption==$e"
                                    )
                                }
                            }
                        }
                    }

                    is Modal.Model.JsonRpcResponse.JsonRpcError -> {
                        // Wallet-side errors are only logged with their message and code.
                        val error =
                            (model.result as Modal.Model.JsonRpcResponse.JsonRpcError)
                        Log.e(
                            activity.logTag,
                            "error:${model.result}Error Message: " +
                                    error.message + "\n Error Code: " + error.code
                        )
                    }
                }
            }

            // Modal failures outside a request response are logged only.
            model is Modal.Model.Error -> {
                Log.e(
                    activity.logTag,
                    "error==" + model.throwable.localizedMessage ?: "Something went wrong"
                )
            }
        }
    }

}

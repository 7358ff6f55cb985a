/*
 * Runs a wallet-based login screen whose buttons lead to wallet creation, wallet connection, or
 * skipping to the main screen. A connected AppKit account address is posted to the event bus from
 * onResume and picked up by onEventBusCome, which calls bindAddress. That fetches a config
 * timestamp, builds a JSON payload with the stored user id and passes it to signMessage for the
 * wallet to sign. The signature comes back through ModalSampleDelegate.modalEvents, is turned from
 * Base58 into hex and is sent with the account and payload to ApiClient.walletLogin. state2,
 * currentAccount and BrushUtils.cachedFlag are shared by these steps and decide whether a new
 * address may start the flow.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import app.binding.LoginWalletBinding
import com.bradetro.toothbrush.ModalSampleDelegate
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.BaseObjectBean
import com.bradetro.toothbrush.bean.ConfigBean
import com.bradetro.toothbrush.net.ApiClient
import com.bradetro.toothbrush.ui.signMessage
import com.google.gson.JsonObject
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import com.bradetro.toothbrush.util.sol4k.Base58
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.bouncycastle.util.encoders.Hex
import session.SessionResult
import util.BrushUtils
import util.EventBusUtils
import util.EventMessage
import util.MainHandler
import util.PrefsManager
import util.ToastUtils

/**
 * Login activity for new status
 *
 */
@SuppressLint("CheckResult")
class LoginNewStatusActivity : BaseActivity<LoginWalletBinding>() {

    /**
     * Only the connect button resets this to 0; failures set -1 and success increments it, and
     * onResume and address events start a sign-in only while it is 0.
     */
    var state2 = 0
    private var logTag = "BrushO==" + LoginNewStatusActivity::class.java.simpleName + " --> "

    /**
     * SupervisorJob keeps a failing child from cancelling the long-running event collector; the
     * scope is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Address the current sign-in is bound to; empty means no address is claimed, so the next
     * address event may claim one.
     */
    private var currentAccount = ""
    /**
     * Exact payload text the wallet is asked to sign; the same string is later sent to walletLogin
     * with the signature.
     */
    private var jsonObject: String = ""

    override fun initView() {
        binding.apply {
            tvCreate.setOnClickListener {
                // CLEAR_TOP with SINGLE_TOP reuses an existing CreateWalletActivity on the back
                // stack instead of stacking a new one.
                BrushUtils.cachedKey = "create"
                startActivity(Intent(this@LoginNewStatusActivity, CreateWalletActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }

            tvConnect.setOnClickListener {
                state2 = 0;
                // If onResume already posted an address, the old session is dropped and
                // currentAccount cleared first, so the next connection is not rejected as a
                // different address.
                if (BrushUtils.cachedFlag) {
                    BrushUtils.cachedFlag = false
                    currentAccount = ""
                    scope.launch {
                        AppKit.disconnect(onSuccess = {
                        }, onError = {})
                    }
                }
                startActivity(Intent(this@LoginNewStatusActivity, ConnectWalletActivity::class.java))
            }

            tvLater.setOnClickListener {
                startActivity(Intent(this@LoginNewStatusActivity, MainActivityS::class.java))
                finish()
            }
        }


        scope.launch {
            // Collects for the whole activity lifetime on the IO dispatcher; other modal event
            // types fall through without action.
            ModalSampleDelegate.modalEvents.collect { value ->
                when (value) {
                    is Modal.Model.SessionRequestResponse -> when (val result = value.result) {
                        is Modal.Model.JsonRpcResponse.JsonRpcError -> {
                            val errorMessage = result.message
                            val errorCode = result.code
                            Log.e(logTag, "Error Message: $errorMessage\n Error Code: $errorCode")
                            // A rejected signature request resets state like onSignError but shows
                            // nothing to the user.
                            state2 = -1
                            currentAccount = ""
                            BrushUtils.cachedFlag = false
                            AppKit.disconnect(onSuccess = {
                            }, onError = {})
                        }

                        is Modal.Model.JsonRpcResponse.JsonRpcResult -> {
                            Log.e(logTag, "result: ${result.result}")
                            val re = result.result
                            // An empty result is ignored without changing any state.
                            if (re.isNotEmpty()) {
                                // Parsing keeps the text between the outer characters, the first
                                // comma-separated part, and the part after its first "=":
                                // "{signature=abc, x=y}" gives "abc", which is Base58-decoded and
                                // hex-encoded.
                                val realRe = re.substring(1, re.length - 1)
                                Log.e(logTag, "realRe==${realRe}")
                                val realSignature = realRe.split(",")[0]
                                Log.e(logTag, "realSignature==${realSignature}")
                                val realResult = realSignature.split("=")[1]
                                Log.e(logTag, "realResult==${realResult}")
                                val bts = Base58.decode(realResult)
                                val signature = Hex.toHexString(bts)
                                Log.e(logTag, "signature==${signature}")
                                // Sends the claimed account, the hex signature and the signed
                                // payload, with the other arguments fixed at 0 and empty strings.
                                ApiClient.walletLogin({
                                    onSignSuccess(it)
                                }, {
                                    onSignError(it)
                                }, currentAccount, 0, "", "", signature, jsonObject)
                            }
                        }
                    }

                    is Modal.Model.Error -> {
                        Log.e(logTag, "error==${value.throwable.localizedMessage ?: "Something went wrong"}")
                    }
                }
            }
        }
    }

    private fun onSignSuccess(bean: BaseObjectBean<*>) {
        // On code "0" state2 leaves 0, so a later onResume cannot repost the address; other codes
        // show the error but reset neither state2 nor currentAccount.
        if (bean.code == "0") {
            state2++
            dismissLoading()
            startActivity(Intent(this, CreatingStatusActivity::class.java))
            finish()
        } else {
            showResultError(bean.code, bean.message)
        }
    }

    private fun onSignError(th: Throwable) {
        // Transport failure resets state the same way as a JSON-RPC error, then shows the
        // throwable.
        state2 = -1
        BrushUtils.cachedFlag = false
        currentAccount = ""
        AppKit.disconnect(onSuccess = {
        }, onError = {})
        showError(th)
    }

    override fun useEventBus(): Boolean {
        // Returning true makes the base activity deliver events to onEventBusCome.
        return true
    }


    /**
     * Bind address
     *
     * @param address
     */
    private fun bindAddress(address: String) {
        // These callbacks reach signMessage only when getConfig succeeds; a config transport
        // failure just shows the error.
        val onError = { error: Throwable -> onBindNewError(this, error) }
        val onSuccess = { response: SessionResult -> onBindNewSuccess(this, response) }
        ApiClient.getConfig({
                onBindResponse(
                    this,
                    address,
                    onSuccess,
                    onError,
                    it
                )
        }, {
            showError(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the modal collector and any pending toast or log coroutines launched on this
        // scope.
        scope.cancel()
    }

    override fun onEventBusCome(event: EventMessage?) {
        super.onEventBusCome(event)
        when {
            // 16777217 carries the connected wallet address, 3 ends the login screen
            event != null && event.code == 16777217 -> {
                val address = event.data.toString()
                // With an address already claimed, a different one gets a toast and the same one
                // is ignored, so repeated posts from onResume do not restart the sign-in.
                if (currentAccount.isNotEmpty()) {
                    if (currentAccount != address) {
                        ToastUtils.showToast(baseActivity, "Error Address")
                    }
                } else if (state2 == 0) {
                    currentAccount = address
                    showLoading()
                    bindAddress(currentAccount)
                    Log.e(logTag, currentAccount.toString())
                }
            }

            event != null && event.code == 3 -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dismissLoading()
        // Reads the AppKit account one second after resume; with no account or address nothing
        // happens.
        MainHandler.getInstance().postDelayed({
            AppKit.getAccount()?.address?.let {
                val onErrorVal = { error: Throwable -> onResumeError(this, error) }
                if (state2 == 0) {
                    // A different address than the claimed one shows a toast on the UI thread,
                    // clears the claim and disconnects; otherwise the address is flagged and
                    // reposted for onEventBusCome.
                    if (currentAccount.isNotEmpty() && currentAccount != it) {
                        runOnUiThread {
                            showAddressError(this)
                        }
                        currentAccount = ""
                        AppKit.disconnect(onSuccess = {
                        }, onError = {})
                    } else {
                        BrushUtils.cachedFlag = true
                        EventBusUtils.post(EventMessage(16777217, it))
                    }
                }
            }
        }, 1000)
    }

    private fun showAddressError(loginNewStatusActivity: LoginNewStatusActivity) {
        ToastUtils.showShortToast(loginNewStatusActivity.baseActivity, "Error Address")
    }

    override fun getViewBinding(inflater: LayoutInflater?): LoginWalletBinding {
        // Falls back to the activity's own layoutInflater when none is passed.
        return LoginWalletBinding.inflate(inflater ?: layoutInflater)
    }


    /**
     * Helpers take the activity explicitly as first and write its private fields directly.
     */
    companion object {

        private fun onBindResponse(
            first: LoginNewStatusActivity,
            address: String,
            onSuccess: (SessionResult) -> Unit,
            onError: (Throwable) -> Unit,
            it: BaseObjectBean<*>,
        ) {
            if (it.code == "0") {
                // The payload looks like {"userId":"<stored id>","expiredTime":<timestamp>} and is
                // stored on the activity before signing so walletLogin sends identical text.
                val timestamp = (it.data as ConfigBean).timestamp
                val userId = PrefsManager.getDefault().getString("user_id")
                val jsonObject = JsonObject()
                jsonObject.addProperty("userId", userId)
                jsonObject.addProperty("expiredTime", timestamp)
                first.jsonObject = jsonObject.toString()
                signMessage(address, first.jsonObject, onSuccess, onError)
            } else {
                // Clearing the claim lets a later address event retry, since state2 is still 0.
                first.currentAccount = ""
                first.showResultError(it.code, it.message)
            }
        }

        private fun onBindNewError(
            first: LoginNewStatusActivity,
            error: Throwable,
        ) {
            // Switches to the main dispatcher to show the toast, using fallback text when the
            // error has no message.
            first.scope.launch(Dispatchers.Main) {
                Toast.makeText(
                    first,
                    error.localizedMessage ?: "Error trying to send request",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        private fun onBindNewSuccess(
            first: LoginNewStatusActivity,
            response: SessionResult,
        ) {
            // Success here only logs; the signature itself arrives through modalEvents.
            first.scope.launch(Dispatchers.Main) {
                Log.e(first.logTag, response.toString())
            }
        }

        private fun onResumeError(
            first: LoginNewStatusActivity,
            error: Throwable,
        ) {
            // Same main-thread toast as onBindNewError, with the same fallback text.
            first.scope.launch(Dispatchers.Main) {
                Toast.makeText(
                    first,
                    error.localizedMessage ?: "Error trying to send request",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}

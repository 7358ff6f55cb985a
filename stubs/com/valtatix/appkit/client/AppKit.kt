// Stand-in for Reown AppKit's client (not served): one session with a stand-in Solana wallet that holds
// an ed25519 key, signs what the app sends and answers through the delegate, as the wallet app would.
package com.valtatix.appkit.client

import com.valtatix.appkit.client.models.Account
import com.valtatix.appkit.client.models.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.bouncycastle.util.encoders.Hex
import session.SessionResult
import java.security.SecureRandom

object AppKit {
    interface ModalDelegate {
        fun onSessionApproved(approvedSession: Modal.Model.ApprovedSession)
        fun onSessionDelete(deletedSession: Modal.Model.DeletedSession)
        fun onSessionRequestResponse(response: Modal.Model.SessionRequestResponse)
        fun onError(error: Modal.Model.Error)
    }

    const val SOLANA_MAINNET = "solana:5eykt4UsFv8P8NJdTREpY1vzqKqZKvdp"

    private var delegate: ModalDelegate? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val session = MutableStateFlow<Wallet?>(null)
    private val connected = MutableStateFlow(false)
    private var topic = ""

    /** The wallet that answers when the user connects: a fresh key unless a test sets one first. */
    var wallet: Wallet = Wallet(randomBytes())

    val isConnected: StateFlow<Boolean> get() = connected

    private fun randomBytes() = ByteArray(32).also { SecureRandom().nextBytes(it) }

    fun setDelegate(delegate: ModalDelegate) {
        this.delegate = delegate
    }

    /** What the wallet app does when the user approves the connection. */
    fun connect() {
        val wallet = wallet
        topic = Hex.toHexString(randomBytes())
        session.value = wallet
        connected.value = true
        println("[wallet-connect] connected ${wallet.address}")
        delegate?.onSessionApproved(Modal.Model.ApprovedSession(topic, listOf("$SOLANA_MAINNET:${wallet.address}")))
    }

    fun getAccount(): Account? = session.value?.let { Account(it.address, SOLANA_MAINNET) }

    fun disconnect(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        if (session.value == null) return onError(IllegalStateException("No active session"))
        session.value = null
        connected.value = false
        onSuccess()
        delegate?.onSessionDelete(Modal.Model.DeletedSession(topic))
    }

    /** Sends [request] to the wallet; its answer comes later through the delegate. */
    fun request(request: Request, onSuccess: (SessionResult) -> Unit, onError: (Throwable) -> Unit) {
        val wallet = session.value ?: return onError(IllegalStateException("No active session"))
        val id = System.currentTimeMillis()
        onSuccess(SessionResult(id, SOLANA_MAINNET, request.method, request.params))
        scope.launch {
            val result = try {
                Modal.Model.JsonRpcResponse.JsonRpcResult(id, wallet.answer(request))
            } catch (e: Exception) {
                Modal.Model.JsonRpcResponse.JsonRpcError(id, 5000, e.message ?: "User rejected.")
            }
            delegate?.onSessionRequestResponse(Modal.Model.SessionRequestResponse(topic, SOLANA_MAINNET, request.method, result))
        }
    }
}

/*
 * Lets the user release a staked node position. On start it reads the stored address and the MPC
 * flag, looks up the voter record on a background IO scope and shows its first deposit power as
 * the amount. It then keeps collecting wallet modal events through a ResponseCollector. Confirming
 * converts the entered amount to units and takes one of two paths: the MPC path sends the node
 * release transaction directly through GovernanceUtil, while the other builds a
 * TransactionMessage, keeps it in a field and sends it as a request for the external wallet to
 * sign. ResponseCollector later reads that stored message back to attach the returned signature
 * and submit it.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.binding.ActivityExitStakingBinding
import app.solana.rpc.SolanaSignaturesJson
import app.solana.rpc.TransactionRequest
import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.RpcClient
import com.bradetro.toothbrush.ModalSampleDelegate
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.ui.sendRequest
import com.bradetro.toothbrush.util.sol4k.Instruction
import com.bradetro.toothbrush.util.sol4k.TransactionMessage
import com.bradetro.toothbrush.util.sol4k.MessageEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import session.SessionResult
import util.BigDecimalUtils
import util.BrushUtils
import util.EventMessage
import util.GovernanceUtil
import util.PrefsManager
import util.ToastUtils
import java.math.BigDecimal

@SuppressLint("CheckResult")
class ExitNodeActivity : BaseActivity<ActivityExitStakingBinding>() {

    /**
     * Set by transferWalletConnect and read by ResponseCollector when the wallet's signature
     * arrives; stays null until a wallet-connect release has started, and each confirm replaces
     * it.
     */
    var transactionMessage: TransactionMessage? = null
    /**
     * Also used as the log tag by ResponseCollector.
     */
    val logTag = "Tidy==" + ExitNodeActivity::class.java.simpleName + " --> "
    /**
     * IO dispatcher with a SupervisorJob, so a failing launch does not cancel the sibling
     * coroutine that collects wallet responses.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The endpoint comes from the system property, with a built-in fallback when it is unset;
     * ResponseCollector uses this same client to submit the signed transaction.
     */
    val rpcClient = RpcClient(System.getProperty("solana.rpc.tidy", "https://tidy.example/rpc"))
    private lateinit var address: String
    private var isMpcUser = false
    /**
     * Raw first deposit power in StakeUnit units; it stays 0 when the lookup throws or finds no
     * voter record.
     */
    private var balance : Long = 0
    override fun useEventBus(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater?): ActivityExitStakingBinding {
        return ActivityExitStakingBinding.inflate(inflater ?: layoutInflater)
    }

    override fun initView() {

        // Both preferences are read before the launch below, so address is initialized before the
        // coroutine builds a PublicKey from it.
        isMpcUser = PrefsManager.getInstance().getBoolean("user_is_mpc")
        address = PrefsManager.getInstance().getString(
            "user_address"
        )

       // The lookup and the event collection share one coroutine, so wallet responses are
       // collected only after the balance lookup finishes; collect then suspends until onDestroy
       // cancels the scope.
       scope!!.launch {
            try {
                val owner = PublicKey(address)
                val voterPublicKey = GovernanceUtil.getVoterInfo(owner, rpcClient)
                if (voterPublicKey != null) {
                    balance = voterPublicKey.firstDepositPower
                }
            } catch (e: Exception) {
                Log.e(logTag, e.toString())
            } finally {
                // Runs on failure too, so the views then show 0; runOnUiThread is needed because
                // this coroutine runs on the IO dispatcher.
                runOnUiThread { this@ExitNodeActivity.updateAmountViews() }
            }
            ModalSampleDelegate.modalEvents.collect(ResponseCollector(this@ExitNodeActivity))
        }

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the balance lookup, the modal event collection and any transfer still running on
        // the scope.
        scope.cancel()
    }

    override fun onEventBusCome(event: EventMessage?) {
        super.onEventBusCome(event)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 判断是否创建了事务消息
     */
    val isTransactionMessageCreated: Boolean
        get() = transactionMessage != null

    /**
     * Both the editable amount and the label show the whole balance, so confirming without editing
     * releases everything; for example, a balance of 2.5 times StakeUnit shows as 2.5 with a scale
     * of 4.
     */
    private fun updateAmountViews() {
        binding.edAmount.setText(BigDecimalUtils.setScaleString(
            BigDecimalUtils.doubleToPlain(
                balance.toDouble() / BrushUtils.StakeUnit.toDouble()
            ), 4
        ))
        binding.tvAvail.text = BigDecimalUtils.setScaleString(
            BigDecimalUtils.doubleToPlain(
                balance.toDouble() / BrushUtils.StakeUnit.toDouble()
            ), 4
        )
    }

    fun onBackClick(view: View?) {
        finish()
    }


    fun onConfirmClick(view: View?) {
        // The text is read on the main thread before the work moves to IO.
        val amount = binding.edAmount.text.toString()
        // Non-numeric input ends the launch with no feedback, and toLong drops any fractional
        // units left after scaling.
        scope!!.launch {
            // The field shows ORAL with 4 decimals; the transfers take StakeUnit units.
            val units = amount.toBigDecimalOrNull()
                ?.multiply(BigDecimal(BrushUtils.StakeUnit))?.toLong() ?: return@launch
            if (isMpcUser) {
                transferMpc(units)
            } else {
                transferWalletConnect(units)
            }
        }
    }

    /**
     * Called from whichever thread reports the failure, so the toast is posted on Main.
     */
    private fun onTransferError(it: Throwable) {
        scope!!.launch(Dispatchers.Main) {
            Toast.makeText(
                baseActivity,
                it.localizedMessage ?: "Error trying to send request",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Only logs the result; the signed transaction is submitted later by ResponseCollector.
     */
    private fun onTransferSuccess(it: SessionResult) {
        scope!!.launch(Dispatchers.Main) {
            Log.e(
                logTag,
                "SentRequestResult==" + it
            )
        }
    }


    private fun showTransferError(e: Exception) {
        Toast.makeText(baseActivity, e.localizedMessage ?: "Error trying to send request", Toast.LENGTH_SHORT).show()
    }

    private fun showSuccessToast() {
        ToastUtils.showSuccessToast(baseActivity, "success")
    }

    private fun showWalletError(e: Exception) {
        Toast.makeText(baseActivity, e.localizedMessage ?: "Error trying to send request", Toast.LENGTH_SHORT).show()
    }


    private fun transferWalletConnect(amount: Long) {
        try {
            val onError = { it: Throwable -> this.onTransferError(it) }
            val onSuccess = { it: SessionResult -> this.onTransferSuccess(it) }
            val instructions: MutableList<Instruction> = ArrayList<Instruction>()
            val nodeInstructions = GovernanceUtil.buildNodeReleaseInstructions(
                rpcClient, instructions, PublicKey(address)
            )
            // The same blockhash goes into the message and into the request, so both describe one
            // transaction.
            val hash = rpcClient.getLatestBlockhash()
            transactionMessage = TransactionMessage.create(PublicKey(address), hash, nodeInstructions)
            // The request carries this encoded message and a signature slot for the user's address
            // with an empty value, which the wallet is expected to fill in.
            val transaction = MessageEncoder.encode(transactionMessage!!.serialize())
            val params = Json.encodeToString(
                TransactionRequest(
                    address,
                    emptyList(),
                    hash,
                    listOf(SolanaSignaturesJson(address, "")),
                    transaction
                )
            )
            Log.e(
                logTag,
                "==params==$params==transaction==$transaction"
            )
            // The outcome of sending arrives through onSuccess or onError, while the signature
            // itself comes back through the modal events collected in initView.
            sendRequest(params, onSuccess, onError)
        } catch (e: Exception) {
            Log.e(logTag, e.toString())
            // Toasts must be shown on the main thread, and this method runs on the IO scope.
            runOnUiThread { this.showTransferError(e) }
        }
    }

    private fun transferMpc(amount: Long) {
        try {
            // When no address is cached, the user is sent to CreateWalletActivity instead; the
            // flags reuse an existing instance and clear the activities above it.
            if (BrushUtils.cachedAddress == "") {
                startActivity(
                    Intent(
                        baseActivity, CreateWalletActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            } else {
                // This call blocks the IO coroutine; a success toast appears only for a non-empty
                // signature, and an empty one shows nothing.
                val signature =
                    GovernanceUtil.sendNodeReleaseTransaction(rpcClient, PublicKey(address))
                if (signature.isNotEmpty()) runOnUiThread { this.showSuccessToast() }
            }
        } catch (e: Exception) {
            Log.e(logTag, e.toString())
            runOnUiThread { this.showWalletError(e) }
        }
    }
}

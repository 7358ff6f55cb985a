/*
 * Stakes, unstakes, withdraws or claims on the staking program for the stored wallet address.
 * initView sets the screen up for stakeType and calls loadAmounts, which reads the balance, voter
 * and registrar on an IO coroutine. Then, on the UI thread, loadAmounts sets available,
 * withdrawable and nodeDeposit. The confirm button checks the typed text with amountError against
 * available and calls send; the withdraw row calls send with withdrawable directly. For an e-mail
 * wallet, GovernanceUtil sends the transaction itself; otherwise send builds the instructions,
 * signs them through signTransaction and sends them. Success closes the screen, and failure leaves
 * it open.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.StakingStatusBinding
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.ui.signTransaction
import com.bradetro.toothbrush.util.sol4k.ChainDefaults
import com.bradetro.toothbrush.util.sol4k.Instruction
import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.RpcClient
import com.bradetro.toothbrush.util.sol4k.TransactionMessage
import com.bradetro.toothbrush.util.sol4k.api.Commitment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.AddressUtils
import util.BrushUtils
import util.GovernanceUtil
import util.PrefsManager
import util.ToastUtils
import java.math.BigDecimal

/**
 * Stake, unstake ("stake_type" "un_stake") or claim staking rewards ("claim"). The typed amount is checked against
 * what is at hand (the wallet's ORAL, the staked amount, the accrued rewards), then sent to the staking program:
 * signed with the e-mail wallet's key, or through a connected wallet's session. The unstake screen also withdraws
 * released stakes whose lockup has ended back to the wallet. A node that has no node deposit yet stakes it first.
 */
@SuppressLint("CheckResult")
class StakingStatusActivity : BaseActivity<StakingStatusBinding>() {

    /**
     * null means staking. The title falls back to "Stake" for any other value too, but
     * llIncreaseStake is shown only for null.
     */
    var stakeType: String? = null
    /**
     * The RPC endpoint can be set with the "solana.rpc.toothcare" system property; otherwise the
     * default given here is used.
     */
    private val rpcClient = RpcClient(System.getProperty("solana.rpc.toothcare", "https://toothcare.example/rpc"))
    /**
     * These three values are read once, when the activity is created; any user with a stored
     * invite code counts as a node.
     */
    private val address = PrefsManager.getInstance().getString("user_address")
    private val isMpc = PrefsManager.getInstance().getBoolean("user_is_mpc")
    private val isNode = PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey).isNotEmpty()
    /**
     * The cap for the typed amount, in ORAL. It is zero until loadAmounts finishes, so before then
     * every amount gets "Insufficient available amount".
     */
    private var available = BigDecimal.ZERO
    /**
     * The raw amount divided by BrushUtils.StakeUnit with integer division, so any remainder is
     * dropped; this value is sent as the withdraw amount.
     */
    private var withdrawable = 0L
    /**
     * True only on the stake screen, for a node with no first deposit entry, when the registrar
     * sets a deposit above zero; it turns the send into "node_stake".
     */
    private var nodeDeposit = false

    override fun createBinding(inflater: LayoutInflater?): StakingStatusBinding {
        return StakingStatusBinding.inflate(inflater ?: layoutInflater)
    }

    override fun initView() {
        stakeType = intent.getStringExtra("stake_type")
        val unStake = stakeType == "un_stake"
        binding.tvTitle.text = when (stakeType) {
            "un_stake" -> "Unstake"
            "claim" -> "Claim Staking Rewards"
            else -> "Stake"
        }
        binding.llIncreaseStake.visibility = if (stakeType == null) View.VISIBLE else View.GONE
        for (view in listOf(binding.rlPendingAmount, binding.tvUnStakeTip, binding.tvHoursTip)) {
            view.visibility = if (unStake) View.VISIBLE else View.GONE
        }
        binding.llWithdraw.visibility = View.GONE
        binding.llNodeStake.visibility = View.GONE
        binding.tvRecAddress.text = AddressUtils.shortenAddress(address)
        // The staking address shown is the voter PDA derived from the wallet address.
        binding.tvStakeAddress.text = AddressUtils.shortenAddress(GovernanceUtil.getVoterPda(PublicKey(address)).address.toBase58())
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAll.setOnClickListener { binding.edAmount.setText(available.toPlainString()) }
        binding.tvConfirm.setOnClickListener { onConfirmClick() }
        // The withdraw row sends withdrawable without going through amountError.
        binding.llWithdraw.setOnClickListener { send("withdraw", withdrawable.toString()) }
        loadAmounts()
    }

    private fun loadAmounts() {
        // Every RPC call runs on the IO dispatcher; fields and views are set only inside
        // runOnUiThread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val owner = PublicKey(address)
                val balance = BigDecimal(rpcClient.getTokenBalance(owner, ChainDefaults.ORAL_MINT).amount)
                val voter = GovernanceUtil.getVoterInfo(owner, rpcClient)
                val registrar = GovernanceUtil.fetchRegistrar(rpcClient)
                // Lockup ends are compared with the block time of the latest processed slot, not
                // with the phone's clock.
                val now = rpcClient.getBlockTime(rpcClient.getSlot(Commitment.PROCESSED))
                val staked = oral(voter?.unlockedAmount ?: 0L)
                // Entries after the first, keeping only the non-null ones whose isLocked is true;
                // a missing voter gives an empty list.
                val released = voter?.depositEntries?.drop(1)?.filter { it != null && it.isLocked }.orEmpty()
                val security = registrar?.depositConfig?.nodeSecurityDeposit ?: 0L
                runOnUiThread {
                    // A missing voter also counts as having no first entry.
                    nodeDeposit = stakeType == null && isNode && voter?.firstEntry == null && security > 0
                    available = when (stakeType) {
                        "un_stake" -> staked
                        "claim" -> oral(voter?.rewardAmount ?: 0L)
                        else -> balance.stripTrailingZeros()
                    }
                    // Only entries whose lockup ends at or before now are counted; the !! calls
                    // hold because nulls were filtered out above.
                    withdrawable = released.filter { it!!.lockup.endTs <= now }.sumOf { it!!.amount } / BrushUtils.StakeUnit
                    binding.tvAvail.text = available.toPlainString()
                    binding.tvStakedTotal.text = staked.toPlainString()
                    // The total adds every released entry, whether its lockup has ended or not, to
                    // the staked amount.
                    binding.tvTotalStated.text = staked.add(oral(released.sumOf { it!!.amount })).toPlainString()
                    binding.tvPendingAmount.text = oral(released.sumOf { it!!.amount }).toPlainString()
                    binding.llWithdraw.visibility = if (stakeType == "un_stake" && withdrawable > 0) View.VISIBLE else View.GONE
                    // A node's first stake is its node deposit, of the amount the registrar sets.
                    binding.llNodeStake.visibility = if (nodeDeposit) View.VISIBLE else View.GONE
                    if (nodeDeposit) {
                        binding.tvNodeStakeTip.text = "Node deposit: ${oral(security).toPlainString()} ORAL"
                        // The amount is fixed to the registrar's deposit and the field is
                        // disabled, so the user can't change it.
                        binding.edAmount.setText(oral(security).toPlainString())
                        binding.edAmount.isEnabled = false
                    }
                }
            } catch (e: Exception) {
                // On failure the fields keep their defaults, so available stays zero and the
                // withdraw row stays hidden.
                runOnUiThread { showError(e) }
            }
        }
    }

    /** Raw token units in ORAL, e.g. 150000000 as 150. */
    private fun oral(raw: Long): BigDecimal = BigDecimal.valueOf(raw, 6).stripTrailingZeros()

    private fun onConfirmClick() {
        val text = binding.edAmount.text.toString().trim()
        // Only a claim may be fractional.
        val error = amountError(text, available, stakeType == "claim")
        if (error != null) {
            ToastUtils.showToast(baseActivity, error)
            return
        }
        // A pending node deposit overrides the screen's type; with no type, the action is "stake".
        send(if (nodeDeposit) "node_stake" else stakeType ?: "stake", text)
    }

    private fun send(action: String, amount: String) {
        // Sends sign with the e-mail wallet's key: sign in to it first if it is not at hand.
        if (isMpc && BrushUtils.cachedAddress != address) {
            // The flags bring an existing CreateWalletActivity to the front and close the
            // activities above it. Nothing is sent, and no loading dialog is shown.
            startActivity(
                Intent(baseActivity, CreateWalletActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            return
        }
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val owner = PublicKey(address)
                if (isMpc) {
                    // For an e-mail wallet, GovernanceUtil signs and sends each transaction
                    // itself. The claim gets the amount text as typed; the other actions get it as
                    // a long.
                    when (action) {
                        "un_stake" -> GovernanceUtil.sendOrdinaryReleaseDepositTransaction(rpcClient, owner, amount.toLong())
                        "withdraw" -> GovernanceUtil.sendWithdrawTransaction(rpcClient, owner, amount.toLong())
                        "claim" -> GovernanceUtil.sendClaimRewardTransaction(rpcClient, owner, amount)
                        "node_stake" -> GovernanceUtil.sendDepositTransaction(rpcClient, owner, BigDecimal(amount).toLong())
                        else -> GovernanceUtil.sendOrdinaryDepositTransaction(rpcClient, owner, amount.toLong())
                    }
                } else {
                    // The builders add their instructions to list, and the list each builder
                    // returns is what goes into the message.
                    val list: MutableList<Instruction> = ArrayList()
                    val instructions = when (action) {
                        "un_stake" -> GovernanceUtil.buildOrdinaryReleaseInstructions(rpcClient, list, owner, amount.toLong())
                        "withdraw" -> GovernanceUtil.buildWithdrawInstructions(rpcClient, list, owner, amount.toLong())
                        "claim" -> GovernanceUtil.addClaimRewardInstruction(rpcClient, list, owner, amount)
                        "node_stake" -> GovernanceUtil.buildDepositInstructions(rpcClient, list, owner, BigDecimal(amount).toLong())
                        else -> GovernanceUtil.buildOrdinaryDepositInstructions(rpcClient, list, owner, amount.toLong())
                    }
                    // The same fresh blockhash goes into both the message and signTransaction for
                    // this send.
                    val hash = rpcClient.getLatestBlockhash()
                    val message = TransactionMessage.create(owner, hash, instructions)
                    rpcClient.sendTransaction(signTransaction(address, hash, message).serialize())
                }
                // Success closes the screen. onFailed dismisses the loading dialog and keeps the
                // screen open, so the user can try again.
                runOnUiThread { onSent() }
            } catch (e: Exception) {
                runOnUiThread { onFailed(e) }
            }
        }
    }

    private fun onSent() {
        dismissLoading()
        ToastUtils.showSuccessToast(baseActivity, "success")
        finish()
    }

    private fun onFailed(error: Throwable) {
        dismissLoading()
        showError(error)
    }

    companion object {
        /**
         * Why a typed amount can't be sent, or null when it can: it must be given, above 0, a whole number of ORAL
         * (the stake and unstake sends take whole tokens; rewards are claimed to the base unit) and no more than
         * is available.
         */
        @JvmStatic
        fun amountError(text: String, available: BigDecimal, fractional: Boolean): String? {
            // The checks run in order, so the first one that fails names the error. An empty text
            // asks for an amount, "abc" or "-1" is invalid, "2.5" on the stake screen is not
            // whole, "2.0" passes as whole, and "3" against an available 2 is insufficient. The
            // comparison uses compareTo, so "2.00" equals an available 2 and passes.
            val amount = text.toBigDecimalOrNull()
            return when {
                text.isEmpty() -> "Please enter an amount"
                amount == null || amount.signum() <= 0 -> "Please enter a valid amount"
                !fractional && amount.stripTrailingZeros().scale() > 0 -> "Please enter a whole amount"
                amount > available -> "Insufficient available amount"
                else -> null
            }
        }
    }
}

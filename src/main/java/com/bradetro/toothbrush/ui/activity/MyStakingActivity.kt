/*
 * Gathers its figures from two independent sources on every onResume. An IO coroutine reads the
 * ORAL balance, the voter record from GovernanceUtil and the chain clock from the RPC node, then
 * fills the chain views on the main thread. Separately, ApiClient fetches the backend's reward
 * totals. Either source can fail and show a toast without blanking the other's views. The action
 * buttons all open StakingStatusActivity, with stake_type set to null, un_stake or claim.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.MyStakingBinding
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.BaseObjectBean
import com.bradetro.toothbrush.bean.StakeRewardInfoBean
import com.bradetro.toothbrush.net.ApiClient
import com.bradetro.toothbrush.util.sol4k.ChainDefaults
import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.RpcClient
import com.bradetro.toothbrush.util.sol4k.api.Commitment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import popup.StakeMorePopup
import util.BigDecimalUtils
import util.BrushUtils
import util.DateUtils
import util.GovernanceUtil
import util.PrefsManager

/**
 * My staking, opened from the wallet, node and account screens: the wallet's ORAL at hand, what it has staked
 * (ordinary stakes and the node deposit), the multiplier, the staking rewards the program has accrued and those
 * claimed, and released stakes waiting to go back to the wallet. The figures are read again whenever the screen
 * shows, so they follow a stake, an unstake or a claim made from StakingStatusActivity.
 */
@SuppressLint("CheckResult")
class MyStakingActivity : BaseActivity<MyStakingBinding>() {
    private val rpcClient = RpcClient(System.getProperty("solana.rpc.toothcare", "https://toothcare.example/rpc"))
    /**
     * Read once when the activity object is built, so a change to user_address while it exists is
     * not seen.
     */
    private val address = PrefsManager.getInstance().getString("user_address")

    override fun createBinding(inflater: LayoutInflater?): MyStakingBinding {
        return MyStakingBinding.inflate(inflater ?: layoutInflater)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvStakeNow.setOnClickListener { openStaking(null) }
        binding.llIncreaseStake.setOnClickListener { openStaking(null) }
        binding.tvClaimToWallet.setOnClickListener { openStaking("un_stake") }
        binding.tvClaimStaking.setOnClickListener { openStaking("claim") }
        binding.tvDetail.setOnClickListener {
            startActivity(Intent(this, StakeRecordActivity::class.java).putExtra("from_type", "stake_record"))
        }
        binding.ivStakeMore.setOnClickListener {
            val popup = StakeMorePopup(this)
            popup.setPopupGravity(Gravity.BOTTOM)
            popup.showPopupWindow(binding.ivStakeMore)
        }
    }

    override fun onResume() {
        super.onResume()
        loadFigures()
    }

    private fun openStaking(stakeType: String?) {
        startActivity(Intent(this, StakingStatusActivity::class.java).putExtra("stake_type", stakeType))
    }

    private fun loadFigures() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Any failure in this block, from building the key out of the address to the RPC
                // calls, goes to the catch below and shows a toast.
                val owner = PublicKey(address)
                val tokenBalance = rpcClient.getTokenBalance(owner, ChainDefaults.ORAL_MINT).amount
                val voter = GovernanceUtil.getVoterInfo(owner, rpcClient)
                // Entry 0 is the node deposit; the other lockup entries are released stakes until withdrawn.
                val released = voter?.depositEntries?.drop(1)?.filter { it != null && it.isLocked }.orEmpty()
                // Release times are compared with the block time of the latest processed slot, not
                // with the device clock.
                val now = rpcClient.getBlockTime(rpcClient.getSlot(Commitment.PROCESSED))
                runOnUiThread {
                    // A wallet without a voter record shows zero for every staked figure and for
                    // the accrued reward.
                    val staked = voter?.unlockedAmount ?: 0L
                    val nodeStake = voter?.firstEntry?.amount ?: 0L
                    binding.tvAvail.text = BigDecimalUtils.setScaleString(tokenBalance, 2)
                    binding.tvStaked.text = units(staked + nodeStake, 2)
                    binding.tvRegularStake.text = units(staked, 2)
                    binding.tvNodeStake.text = units(nodeStake, 2)
                    binding.llNodeStake.visibility = if (nodeStake > 0) View.VISIBLE else View.GONE
                    // Only ordinary stakes count toward the multiplier; the node deposit is left
                    // out.
                    binding.tvMultiplier.text = BrushUtils.calculateNodeMultiplier(staked.toDouble() / BrushUtils.StakeUnit.toDouble())
                    binding.tvStakingIncentive.text = units(voter?.rewardAmount ?: 0L, 4)
                    // Exactly one of the stake summary and the stake-now button shows, depending
                    // on whether any ordinary stake exists.
                    binding.llStakeAsset.visibility = if (staked > 0) View.VISIBLE else View.GONE
                    binding.tvStakeNow.visibility = if (staked > 0) View.GONE else View.VISIBLE
                    binding.llUnStakeAsset.visibility = if (released.isEmpty()) View.GONE else View.VISIBLE
                    binding.tvUnstakedRelease.text = units(released.sumOf { it!!.amount }, 2)
                    // Only entries whose lockup has ended can be withdrawn now; for example, with
                    // ends at 100 and 200 and now at 150, only the first is counted.
                    binding.tvUnStakeAvail.text = units(released.filter { it!!.lockup.endTs <= now }.sumOf { it!!.amount }, 2)
                    // The latest end among the released entries is when everything can be
                    // withdrawn; with no released entries the text is empty.
                    binding.tvReleaseWithdrawal.text = released.maxOfOrNull { it!!.lockup.endTs }?.let { DateUtils.formatDateFromSeconds(it) } ?: ""
                }
            } catch (e: Exception) {
                runOnUiThread { showError(e) }
            }
        }
        // Runs alongside the coroutine above and fills only the collected and bonus reward views.
        ApiClient.getStakeRewardInfo({ response ->
            val bean = response as BaseObjectBean<*>
            if (bean.code == "0") {
                val info = bean.data as StakeRewardInfoBean
                binding.tvCollect.text = BigDecimalUtils.setScaleString(info.totalStakeReward, 4)
                binding.tvIncentiveBonus.text = BigDecimalUtils.setScaleString(info.totalStakeBounsReward, 4)
            } else {
                // A non-zero code shows the backend's message as a short toast.
                showRequestError(bean.code, bean.message)
            }
        }, { throwable -> handleError(throwable as Throwable, false) })
    }

    /** Raw token units shown in ORAL, e.g. 150000000 as 150.00. */
    private fun units(raw: Long, scale: Int): String =
        BigDecimalUtils.setScaleString(BigDecimalUtils.doubleToPlain(raw.toDouble() / BrushUtils.StakeUnit.toDouble()), scale)
}

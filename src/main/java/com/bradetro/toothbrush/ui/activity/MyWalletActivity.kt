/*
 * Shows the user's wallet balances for ORAL tokens, staked ORAL, SOL and USDT, and links to the
 * transfer, staking, NFT and record screens. The fields start from values cached in PrefsManager,
 * so the screen draws the last known balances at once. initView then launches an IO coroutine that
 * queries the RPC node, writes each result back to both the field and the cache, and redraws on
 * the UI thread in finally. The fields are written on the IO thread and read by updateBalanceViews
 * on the UI thread.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bradetro.toothbrush.util.sol4k.ChainDefaults
import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.RpcClient
import app.binding.MyWalletBinding
import com.bradetro.toothbrush.base.BaseActivity
import util.AddressUtils
import util.BigDecimalUtils
import util.BrushUtils
import util.ClipboardUtils
import util.EventMessage
import util.GovernanceUtil
import util.PrefsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class MyWalletActivity : BaseActivity<MyWalletBinding>() {

    /**
     * This value is not cached, so until the refresh sets it the staking line shows 0, while the
     * total line already includes the cached totalString.
     */
    var totalStaked = 0L
    private val rpcClient = RpcClient(System.getProperty("solana.rpc.node", "https://rpc-node.example/rpc"))
    /**
     * Raw unlocked staking amount from the voter record. It is saved to the cache but is not shown
     * on this screen.
     */
    var stakingValue = PrefsManager.sharedPreferences.getLong("stakingVal", 0L)
    /**
     * SOL balance in lamports. updateBalanceViews divides it by 1e9 before showing it.
     */
    var solBalance = PrefsManager.sharedPreferences.getLong("balanceSol", 0L)
    var totalString = PrefsManager.sharedPreferences.getString("totalString")
    var tokenBalance = PrefsManager.sharedPreferences.getString("tokenBalance")
    var usdtBalance = PrefsManager.sharedPreferences.getString("usdtBalance")

    override fun initView() {
        val userAddress = PrefsManager.sharedPreferences.getString("user_address")
        binding.tvAddress.text = AddressUtils.shortenAddress(userAddress)
        binding.tvAddress.setOnClickListener {
            ClipboardUtils.copyToClipboard(baseActivity, userAddress, false)
        }
        binding.ivBack.setOnClickListener {
            this.finish()
        }
        // The staking entry starts hidden, so the click listener set on it below can only fire
        // once something makes it visible.
        binding.llStaking.setVisibility(View.GONE)
        binding.llTransfer.setOnClickListener {

            startActivity(
                Intent(
                    this@MyWalletActivity, TransferActivity::class.java
                )
            )
        }

        binding.llStaking.setOnClickListener {
            startActivity(
                Intent(
                    this@MyWalletActivity, MyStakingActivity::class.java
                )
            )
        }

        binding.llNft.setOnClickListener {
            startActivity(
                Intent(
                    this@MyWalletActivity, NftListActivity::class.java
                )
            )
        }
        binding.tvAssetTip.text = "\$ORAL Assets"
        binding.ivTransfer.setOnClickListener {
            startActivity(
                Intent(
                    baseActivity, TransferRecordActivity::class.java
                )
            )
        }

        // Draws the cached values first, before the network refresh below replaces them.
        updateBalanceViews()
        binding.tvStakingTip.setOnClickListener {
            val intent = Intent()
            intent.setAction("android.intent.action.VIEW")
            intent.setData(Uri.parse("https://docs-site.example/docs/3.-how-to-participate/3.1-staking"))
            startActivity(intent)
        }
        BrushUtils.colorLastChars(baseActivity, binding.tvStakingTip, 10)
        // The RPC calls block, so they run on Dispatchers.IO. lifecycleScope cancels the job when
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {

            try {
                // If no user_address is saved, the !! throws. The catch below logs it and finally
                // still redraws the cached values.
                val balanceSol = rpcClient.getBalance(PublicKey(userAddress!!))
                solBalance = balanceSol.toLong()
                // Each result is cached as soon as it arrives, so a later failing call does not
                // lose the earlier balances.
                PrefsManager.sharedPreferences.putLong("balanceSol", solBalance)

                val bestAccount = rpcClient.getTokenBalance(
                    PublicKey(userAddress!!), ChainDefaults.ORAL_MINT
                )

                tokenBalance = bestAccount.amount
                PrefsManager.sharedPreferences.putString("tokenBalance", tokenBalance)
                val bestAccount2 = rpcClient.getTokenBalance(
                    PublicKey(userAddress!!), ChainDefaults.USDT_MINT
                )
                usdtBalance = bestAccount2.amount
                PrefsManager.sharedPreferences.putString("usdtBalance", usdtBalance)
                Log.e("walletapp", "usdtBalance==" + usdtBalance)
                // 计算总值
                val voterInfo = GovernanceUtil.getVoterInfo(
                    PublicKey(userAddress!!), rpcClient
                )
                // With no voter record, stakingValue, totalStaked and totalString keep their
                // earlier values.
                if (voterInfo != null) {
                    stakingValue = (voterInfo.unlockedAmount)
                    PrefsManager.sharedPreferences.putLong("stakingVal", stakingValue)
                    // The total counts unlocked plus reward amounts, while stakingValue above
                    // counts only the unlocked amount. For example, unlocked 3000 and reward 500
                    // give 3500 raw units, which are then divided by BrushUtils.StakeUnit for
                    // display.
                    totalStaked = ((voterInfo.unlockedAmount) + (voterInfo.rewardAmount))
                    totalString =
                        BigDecimalUtils.doubleToPlain(
                            totalStaked.toDouble() / BrushUtils.StakeUnit.toDouble()
                        )
                    PrefsManager.sharedPreferences.putString("totalString", totalString) // 存入 String
                }
            } catch (e: Exception) {
                Log.e("moj", e.toString())
            } finally {
                // finally runs on success and on failure, so the views always end up showing
                // whatever the fields now hold.
                runOnUiThread {
                    updateBalanceViews()
                }
            }
        }


    }

    /**
     * Must run on the UI thread. The top figure is the token balance plus the staked total as
     * decimal strings, shown with scale 2. The staking line recomputes from totalStaked rather
     * than from totalString.
     */
    private fun updateBalanceViews() {
        binding.tvBrushO.text =
            BigDecimalUtils.setScaleString(
                BigDecimalUtils.addStrings(
                    tokenBalance,
                    totalString
                ), 2
            )
        binding.tvAvail.text = BigDecimalUtils.setScaleString(tokenBalance, 2)
        binding.tvStaking.text =
            BigDecimalUtils.setScaleString(
                BigDecimalUtils.doubleToPlain(totalStaked.toDouble() / BrushUtils.StakeUnit.toDouble()),
                2
            )
        // Converts lamports to SOL, for example 2,500,000,000 / 1e9 = 2.5, and shows it with scale
        // 6.
        binding.tvSol.text = BigDecimalUtils.doubleToScaledString(
            BigDecimalUtils.divide2(
                solBalance.toDouble(),
                1e9
            ), 6
        )
        binding.tvUSDT.text = BigDecimalUtils.setScaleString(usdtBalance, 2)
    }

    /**
     * The event bus is enabled, but onEventBusCome below only passes events to the base class.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // 事件接收
    override fun onEventBusCome(eventMessage: EventMessage?) {
        super.onEventBusCome(eventMessage)
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Falls back to the activity's own inflater when none is passed.
     */
    override fun createBinding(inflater: LayoutInflater?): MyWalletBinding {
        return MyWalletBinding.inflate(inflater ?: getLayoutInflater())
    }
}

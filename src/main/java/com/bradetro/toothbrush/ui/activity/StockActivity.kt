/*
 * Shows the user's stocked-device rewards and device counts, fetched once from
 * ApiClient.getStockInfo when the screen is created, and links out to a shop page keyed by the
 * stored invite code. The invite code and invite rate are read from PrefsManager keys that
 * SplashActivity also writes from the profile response. initView wires every click handler, builds
 * the share URL, and computes the reward-split text from the stored rate once. The success and
 * error callbacks of the fetch feed updateStockInfo and onStockError.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.BaseObjectBean
import com.bradetro.toothbrush.bean.StockInfoBean
import com.bradetro.toothbrush.net.ApiClient
import app.binding.StockBinding
import popup.BottomConfirmPopup
import com.zchu.rxcache.data.CacheResult
import util.BigDecimalUtils
import util.BrushUtils
import util.EventMessage
import util.PrefsManager

@SuppressLint("CheckResult")
class StockActivity : BaseActivity<StockBinding>() {

    /**
     * A code of "0" with non-null data fills the text views, and null data leaves them as they
     * were. Any other code goes to handleResultError with the server's code and message.
     */
    private fun updateStockInfo(it: CacheResult<Any>){
        val res = it
        val result = res.data as BaseObjectBean<*>
        if (result.code == "0"){
            val data = result.data as StockInfoBean?
            if (data != null) {
                // The total is claimed plus pending, added as decimal strings and then scaled to 2
                // places. For example, "1.5" and "2.25" add up to "3.75".
                binding.tvStockUp.text = BigDecimalUtils.setScaleString(BigDecimalUtils.addStrings(data.claimedReward,data.pendingClaimReward),2)
                binding.tvClaim.text = BigDecimalUtils.setScaleString(data.claimedReward, 2)
                binding.tvUnClaim.text = BigDecimalUtils.setScaleString(data.pendingClaimReward, 2)
                // The three device counts are shown as the raw strings from the response.
                binding.tvTotalStock.text = data.totalStockDeviceCount
                binding.tvActStock.text = data.activatedStockDeviceCount
                binding.tvWaitStock.text = data.pendingActivationStockCount
            }
        }else{
            handleResultError(result.code, result.message)
        }
    }

    private fun onStockError(e: Throwable){
        showError(e)
    }


    fun closeOnClick(view: View){
        finish()
    }

    /**
     * Opens the URL with ACTION_VIEW for whatever app handles it. If no app can, startActivity
     * throws ActivityNotFoundException, and the same holds for openIncreaseStakeUrl below.
     */
    fun openAddStakeUrl(shareUrl : String, view: View){
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val content_url = Uri.parse(shareUrl)
        intent.data = content_url
        startActivity(intent)
    }

    fun openIncreaseStakeUrl(shareUrl : String, view: View){
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val content_url = Uri.parse(shareUrl)
        intent.data = content_url
        startActivity(intent)
    }

    fun showRewardsDialog(view: View){
        val popup = BottomConfirmPopup(
            baseActivity,"Stocked Device Activation Rewards",
            "The more you stock up, the lower the price discounts you can enjoy. Activating stocked devices also earns you substantial Token rewards.",
            "Learn More",
            "OK"
        )
        popup.setOffsetY(80)
        popup.showPopupWindow()
        // onConfirm opens the activation-rewards documentation in a browser, and onCancel leaves
        // the popup's dismissal as the only effect.
        popup.setListener(object : BottomConfirmPopup.OnBottomPopListener {
            override fun onConfirm() {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val content_url = Uri.parse("https://docs.example/3.-how-to-participate/3.3-nodes/3.3.4-node-earnings/3.3.4.4-device-activation-rewards")
                intent.data = content_url
                startActivity(intent)
            }

            override fun onCancel() {

            }
        })
    }

    fun openRecordPage(view: View){
        startActivity(Intent(baseActivity,StockRecordActivity::class.java))
    }

    /**
     * The casts expect a CacheResult on success and a Throwable on error, and the error is shown
     * through showError.
     */
    private fun requestStockInfo(){
        ApiClient.getStockInfo({
            updateStockInfo(it as CacheResult<Any>)
        },{
            onStockError(it as Throwable)
        })
    }

    override fun createBinding(inflater: LayoutInflater?): StockBinding {
        return StockBinding.inflate(inflater ?: layoutInflater)
    }

    override fun initView() {
        // The URL is built once here, so an invite code stored later is only used after the
        // activity is created again.
        val shareUrl = "https://shop.example/goods?code=${PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey)}";
        binding.ivBack.setOnClickListener{
            closeOnClick(it)
        }

        requestStockInfo()

        // The rate is a fraction that is split into two percentages. For example, "0.3" gives 100
        // × 0.3 = 30% on the same day and 100 × (1 − 0.3) = 70% over 25 weeks.
        val rate = PrefsManager.getInstance().getString(BrushUtils.nodeInviteRateKey)
        binding.tvStockRateTip.text = "Stocked device activation rewards are credited in two parts: ${BigDecimalUtils.multiplyStrings("100",rate)}% on the same day, And ${BigDecimalUtils.multiplyStrings("100",BigDecimalUtils.subtractStrings("1",rate))}% over 25 weeks. "

        binding.ivAdd.setOnClickListener { openAddStakeUrl(shareUrl,it) }
        binding.llIncreaseStake.setOnClickListener { openIncreaseStakeUrl(shareUrl,it) }
        binding.tvStockTip.setOnClickListener { showRewardsDialog(it) }

        binding.llRecord.setOnClickListener { openRecordPage(it) }
    }

    override fun onEventBusCome(event: EventMessage?) {
        super.onEventBusCome(event)
    }

    /**
     * Registers for the event bus, while onEventBusCome here only forwards to the base class.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
    }



}

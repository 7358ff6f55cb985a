/*
 * Shows the user's reward totals and a per-device reward list, and runs the claim flow. Two
 * requests fill the screen: getHomeHeadList appends entries to historyList, and getRewardInfo sets
 * the totals and replaces rewardList. Both lists are handed to RewardAdapter by reference, so they
 * must be mutated before the adapter is notified. Claiming first checks for a stored address, then
 * calls applyReward and shows a popup based on whether the server allows a claim.
 */
package com.bradetro.toothbrush.ui.activity

import adapter.RewardAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zchu.rxcache.stategy.CacheStrategy
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.bradetro.toothbrush.R
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.BaseArrayBean
import com.bradetro.toothbrush.bean.BaseObjectBean
import com.bradetro.toothbrush.bean.HomeHeadBean
import com.bradetro.toothbrush.bean.RewardApplyBean
import com.bradetro.toothbrush.bean.RewardInfoBean
import com.bradetro.toothbrush.net.ApiClient
import app.binding.RewardBinding
import com.zchu.rxcache.data.CacheResult
import popup.ClaimRewardPopup
import popup.TipPopup
import util.BigDecimalUtils
import util.DateUtils
import util.EventMessage
import util.GridSpacingBottomDecoration
import util.PrefsManager

@SuppressLint("CheckResult") class RewardActivity : BaseActivity<RewardBinding>() {
    override fun createBinding(inflater: LayoutInflater?): RewardBinding {
        return RewardBinding.inflate(inflater ?: layoutInflater)
    }

    /**
     * Set in initView, while onClaimClick tests address directly.
     */
    var hasAddress: Boolean = false
    lateinit var address: String
    private val rewardList: MutableList<RewardInfoBean.RewardInfo> = mutableListOf()
    private val historyList: MutableList<HomeHeadBean> = mutableListOf()
    override fun initView() {
        // An empty stored address makes the claim button open ClaimRewardPopup instead of calling
        // the API.
        address = PrefsManager.getDefault().getString("user_address")
        hasAddress = if (address.isEmpty()) {
            false
        } else {
            true
        }
        // With cacheAndRemote, the handler can run once for a cached result and again for the
        // network result.
        ApiClient.getHomeHeadList(
            { response -> handleRewardHistory(response) },
            { throwable -> handleError3(throwable) }, CacheStrategy.cacheAndRemote()
        )
        binding.ivBack.setOnClickListener { v -> onBackClick(v) }
        binding.ivClose.setOnClickListener { v -> onCloseTipClick(v) }
        rewardAdapter =
            RewardAdapter(baseActivity, R.layout.activity_reward_record_item, rewardList, historyList)
        // One column with scrolling turned off, so the list does not scroll on its own.
        val manager = object : GridLayoutManager(baseActivity, 1) {
            override fun canScrollVertically() = false
            override fun canScrollHorizontally() = false
        }
        binding.rvReward.addItemDecoration(GridSpacingBottomDecoration(1, 30, true))
        binding.rvReward.layoutManager = manager
        binding.rvReward.adapter = rewardAdapter
        rewardAdapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemLongClick(v: View, vh: RecyclerView.ViewHolder, pos: Int): Boolean {
                return false
            }

            // pos indexes both rewardList and the adapter's datas, so the two must stay in the
            // same order.
            override fun onItemClick(v: View, vh: RecyclerView.ViewHolder, pos: Int) {
                startActivity(
                    Intent(baseActivity, NameRewardsActivity::class.java)
                        .putExtra("device_id", rewardList[pos].device_id)
                        .putExtra(
                            "user_email",
                            rewardList[pos].user_email
                        )
                        .putExtra(
                            "brush_name",
                            rewardAdapter.datas[pos].brush_name
                        )
                )
            }
        })
        binding.llClaim.setOnClickListener { v -> onClaimClick(v) }
        loadRewardInfo()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onEventBusCome(event: EventMessage?) {
        super.onEventBusCome(event)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Uses the same cache strategy as the history request, so handleRewardInfo may also run twice.
     */
    private fun loadRewardInfo() {
        ApiClient.getRewardInfo(
            { reponse -> handleRewardInfo(reponse) },
            { throwable -> handleError2(throwable) }, "", CacheStrategy.cacheAndRemote()
        )
    }

    private fun applyReward() {
        ApiClient.applyReward(
            { bean -> handleClaimResponse(bean) },
            { throwable -> handleError(throwable) }
        )
    }

    /**
     * A missing payload returns at once; only code "0" updates the screen.
     */
    private fun handleRewardInfo(response: CacheResult<BaseObjectBean<RewardInfoBean>>) {
        val bean = response.data ?: return
        if (bean.code == "0") {
            if (bean != null) {
                val data = bean.data
                // All three totals are rounded to two decimals.
                binding.tvTotal.text = BigDecimalUtils.setScaleString(data.totalReward, 2)
                binding.tvWait.text = BigDecimalUtils.setScaleString(data.totalWait, 2)
                binding.tvToWallet.text = BigDecimalUtils.setScaleString(data.toWallet, 2)
                val rewardInfoList = data.list

                // An empty list swaps the recycler for the empty-state text without touching
                // rewardList.
                if (rewardInfoList.isEmpty()) {
                    binding.rvReward.visibility = View.GONE
                    binding.tvNoReward.visibility = View.VISIBLE
                } else {
                    binding.rvReward.visibility = View.VISIBLE
                    binding.tvNoReward.visibility = View.GONE
                    // Clearing before adding makes a second callback replace the rows rather than
                    // duplicate them.
                    rewardList.clear()
                    rewardList.addAll(rewardInfoList)
                    rewardAdapter.notifyDataSetChanged()

                }
            }
        } else {
            showApiError(bean.code, bean.message)
        }
    }

    private fun handleError2(throwable: Throwable) {
        showError(throwable)
    }

    /**
     * A missing payload is ignored; on success the entries are appended to any already held.
     */
    private fun handleRewardHistory(response: CacheResult<BaseArrayBean<HomeHeadBean>>) {
        val bean = response.data
        if (bean != null) {
            if (bean.code == "0") {
                historyList.addAll(bean.data)
            } else {
                showApiError(bean.code, bean.message)
            }
        }
    }

    private fun handleError3(throwable: Throwable) {
        showError(throwable)
    }

    fun onBackClick(v: View) {
        finish()
    }

    fun onCloseTipClick(v: View) {
        binding.llTopTip.visibility = View.GONE
    }

    /**
     * With an address, the loading indicator stays up until handleClaimResponse runs.
     */
    fun onClaimClick(v: View) {
        if (address.isEmpty()) {
            val popup = ClaimRewardPopup(baseActivity)
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
        } else {
            showLoading()
            applyReward()
        }
    }

    /**
     * Assigned in initView before loadRewardInfo is called, which handleRewardInfo depends on.
     */
    lateinit var rewardAdapter: RewardAdapter
    private fun handleClaimResponse(bean: BaseObjectBean<RewardApplyBean>) {
        if (bean.code == "0") {
            dismissLoading()
            val data: RewardApplyBean? = bean.data
            if (data != null) {
                // When a claim is not yet allowed, a present waitUntil goes through
                // DateUtils.formatIsoToSeconds and is shown followed by "UTC".
                if (!data.isCanApply) {

                    val sc = "You can claim brushing rewards once every 7 days. Please wait until " +
                            (if (data.waitUntil != null)
                                DateUtils.formatIsoToSeconds(
                                    (data.waitUntil)
                                )
                            else
                                data.waitUntil) + " UTC to try again!"
                    val popup =
                        TipPopup(
                            baseActivity,
                            "Notification",
                            sc,
                            "",
                            "Got It",
                            true
                        )
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                } else {
                    // When a claim is allowed, confirming opens WithdrawToWalletActivity and
                    // cancelling does nothing.
                    val popup = TipPopup(
                        baseActivity,
                        "Alert",
                        "Brushing Rewards can be claimed once every 7 days. Claim now?",
                        "",
                        "Claim",
                        false
                    )
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.setListener(object : TipPopup.OnTipClickListener {
                        override fun onConfirm() {
                            startActivity(
                                Intent(baseActivity, WithdrawToWalletActivity::class.java)
                            )
                        }

                        override fun onCancel() {

                        }
                    })

                }
            }
        } else {
            // Any code other than "0" is reported through showApiError.
            showApiError(bean.code, bean.message)
        }
    }

    /**
     * This handler, handleError2 and handleError3 all pass the throwable to showError.
     */
    private fun handleError(throwable: Throwable) {
        showError(throwable)
    }
}

/*
 * Shows a node owner's earnings screen. It fills in the invite code, a QR code for the share link
 * and a shareable poster, then loads reward, invite and stock totals from three server calls and
 * writes each into its own views. initView sets up every click and calls loadNodeData last, so all
 * views are bound before any response handler touches them. The poster bitmap is shared state: it
 * is captured from llShare after layout and on each share tap, and both the long-press share and
 * the save button read the latest capture. Every info tip goes through showInfoPopup, whose
 * LinkConfirmListener opens a guide page on confirm.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.binding.NodeBinding
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.BaseObjectBean
import com.bradetro.toothbrush.bean.NodeInviteInfoBean
import com.bradetro.toothbrush.bean.NodeRewardInfoBean
import com.bradetro.toothbrush.bean.StockInfoBean
import com.bradetro.toothbrush.net.ApiClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import popup.BottomConfirmPopup
import popup.NodeMorePopup
import com.zchu.rxcache.data.CacheResult
import util.BigDecimalUtils
import util.BrushUtils
import util.ClipboardUtils
import util.DensityUtils
import util.EventMessage
import util.MainHandler
import util.PrefsManager
import util.ShareHelper
import util.StringUtils
import util.ToastUtils
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class NodeActivity : BaseActivity<NodeBinding>() {

    /**
     * Read from the launching intent under nodeAmountKey. It stays 0 when that extra is absent and
     * is only passed on to NodeMorePopup.
     */
    var nodeId: Long = 0

    /**
     * Poster image of llShare. Being lateinit, it must be assigned before the long press or the
     * save button reads it; the post in initView and each share tap assign it.
     */
    lateinit var bitmap: Bitmap
    /**
     * Replaced by a new popup on each tap of ivNodeMore; nothing else in this class reads it.
     */
    lateinit var nodeMorePopup: NodeMorePopup

    /**
     * Falls back to the activity's own inflater when the base class passes null.
     */
    override fun createBinding(inflater: LayoutInflater?): NodeBinding {
        return NodeBinding.inflate(inflater ?: layoutInflater)
    }

    override fun initView() {
        // The invite code comes from local preferences. It is shown in two views, copied on tap,
        // and appended to the share link that the QR code and the stock button open.
        val code = PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey)
        val shareUrl = "https://shop.example/goods?code="+code
        val intent = intent
        if (intent.hasExtra(BrushUtils.nodeAmountKey)) {
            nodeId = intent.getLongExtra(BrushUtils.nodeAmountKey,0)
        }
        // 邀请码
        binding.tvReferralCode.text = code

        binding.tvCode.text = code
        // The poster is drawn once the screen is laid out, so saving works before any share.
        binding.llShare.post { bitmap = StringUtils.viewToBitmap(binding.llShare) }

        // 节点ORAL单位
        binding.tvTotalRewardUnit.text = "ORAL"

        binding.tvReferralCode.setOnClickListener {
            ClipboardUtils.copyToClipboard(getBaseActivity(), code, false)
        }

        // Observable.just takes an already computed value, so the QR encoding runs right here on
        // the calling thread. subscribeOn and observeOn only decide where the bitmap is delivered,
        // and onNext sets it on the main thread. The size is 35 dp converted to pixels, black on
        // white, with null as the last argument.
        Observable.just(QRCodeEncoder.syncEncodeQRCode(shareUrl, DensityUtils.dp2px(getBaseActivity(), 35F), Color.BLACK, Color.WHITE, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Bitmap> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bitmap: Bitmap) {
                    binding.ivQrCode.setImageBitmap(bitmap)
                }
                // Errors are dropped, leaving ivQrCode unchanged.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Shows the share content first, then waits 500 ms before capturing, so the newly visible
        // views have been laid out and are drawn into the poster. The fresh capture replaces
        // bitmap, is saved, and is handed to ShareHelper with the invite code.
        binding.llShareP.setOnClickListener {
            if (binding.llShareContent.visibility == View.GONE) {
                binding.llShareContent.visibility = View.VISIBLE
            }
            MainHandler.getInstance().postDelayed({
                bitmap = StringUtils.viewToBitmap(binding.llShare)
                val shareBmp = StringUtils.saveBitmap(getBaseActivity(), bitmap)
                ShareHelper.shareImage(getBaseActivity(), shareBmp, "", code)
            }, 500)
        }

        // Tapping the poster itself, or the background in llBg below, collapses the share content;
        // both handlers act only when it is visible.
        binding.llShare.setOnClickListener {
            if (binding.llShareContent.visibility == View.VISIBLE) {
                binding.llShareContent.visibility = View.GONE
            }
        }

        //长按分享
        binding.llShare.setOnLongClickListener {
            // Returning false leaves the long press unconsumed.
            val shareBmp = StringUtils.saveBitmap(getBaseActivity(), bitmap)
            // Uses the stored bitmap without recapturing, so it shares whatever llShare looked
            // like at the last capture.
            ShareHelper.shareImage(getBaseActivity(), shareBmp, "", code)
            false
        }

        binding.tvDownLoad.setOnClickListener {
            // 将图片保存到本地
            val insertImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "", null)
            // insertImage returns the new image's URI as a string, or null when the insert fails;
            // only success gives feedback, and a failure shows nothing.
            if (!insertImage.isNullOrEmpty()) {
                ToastUtils.showShortToast(getBaseActivity(),"success" )
            }
        }

        //点击空白处
        binding.llBg.setOnClickListener {
            if (binding.llShareContent.visibility == View.VISIBLE) {
                binding.llShareContent.visibility = View.GONE
            }
        }

        //点击邀请
        binding.llReferral.setOnClickListener {
            startActivity(Intent(getBaseActivity(), ReferralActivity::class.java))
        }

        //点击库存总获计
        binding.tvStock.setOnClickListener {
            startActivity(Intent(getBaseActivity(), StockActivity::class.java))
        }

        //增加质押
        binding.llIncreaseStake.visibility = View.GONE
        // The row is hidden on entry just above, so this listener only fires if something later
        // makes it visible.
        binding.llIncreaseStake.setOnClickListener {
            startActivity(Intent(getBaseActivity(), MyStakingActivity::class.java))
        }

        // 节点优惠券
        binding.llNodeCoupon.setOnClickListener {
            startActivity(Intent(getBaseActivity(), NodeCouponActivity::class.java))
        }

        //Node Earnings Details
        binding.tvNodeTip.setOnClickListener {
            // Each tip opens the same bottom popup with its own title, text and guide page;
            // several tips point to the same page.
            showInfoPopup(
                "Node Earnings",
                "The more you stock up, stake higher, and activate devices, the greater your earnings.",
                "Learn More",
                "OK",
                "https://docs.example/guide/3.-how-to-participate/3.3-nodes/3.3.4-node-earnings"
            )
        }

        // Growth Details
        binding.tvGrowthTip.setOnClickListener {
            showInfoPopup(
                "Growth Points",
                "Growth Points can be earned for stocked or referred sales of devices.\n\nThe higher the Growth Points, the higher the multiplier for Device Activation Rewards and Ongoing Rewards.",
                "Learn More",
                "OK",
                "https://docs.example/guide/3.-how-to-participate/3.3-nodes/3.3.3-node-growth-and-benefits"
            )
        }

        // Device Activation Rewards Details
        binding.tvDeviceRewardTip.setOnClickListener {
            showInfoPopup(
                "Device Activation Rewards",
                "You can earn substantial ORAL rewards when devices purchased by referred users or stocked devices are activated.",
                "Learn More",
                "OK",
                "https://docs.example/guide/3.-how-to-participate/3.3-nodes/3.3.4-node-earnings/3.3.4.4-device-activation-rewards"
            )
        }

        // Ongoing Rewards Details
        binding.tvOngoingRewardsTip.setOnClickListener {
            showInfoPopup(
                "Ongoing Rewards",
                "Nodes can earn a certain percentage of ORAL from the brushing rewards of all devices under their account.",
                "Learn More",
                "OK",
                "https://docs.example/guide/3.-how-to-participate/3.3-nodes/3.3.4-node-earnings/3.3.4.5-node-ongoing-incentives"
            )
        }

        // Referral Rewards Details
        binding.tvReferralTip.setOnClickListener {
            showInfoPopup(
                "Referral Rewards",
                "Earn rewards for referring users who purchase or use Dentora toothbrushes.",
                "Learn More",
                "OK",
                "https://docs.example/guide/3.-how-to-participate/3.3-nodes/3.3.4-node-earnings/3.3.4.4-device-activation-rewards"
            )
        }

        // Stock Up Rewards Details
        binding.tvStockUpTip.setOnClickListener {
            showInfoPopup(
                "Stock Up Rewards",
                "The more you stock up, the lower the price discounts you can enjoy. Activating stocked devices also earns you substantial Token rewards.",
                "Learn More",
                "OK",
                "https://docs.example/guide/3.-how-to-participate/3.3-nodes/3.3.4-node-earnings/3.3.4.4-device-activation-rewards"
            )
        }

        // Increase Stake Details
        binding.tvIncreaseStakeTip.setOnClickListener {
            showInfoPopup(
                "Increase Stake",
                "Higher staking amounts grant greater Device Activation Rewards, Ongoing Rewards, and Staking Rewards.",
                "Learn More",
                "OK",
                "https://docs.example/guide/3.-how-to-participate/3.1-staking"
            )
        }

        //点击分享库存跳转
        binding.llIncreaseStock.setOnClickListener { v ->
            val intent = Intent()
            // Opens shareUrl, the invite link, with a generic VIEW intent, so whichever app
            // handles web links shows it.
            intent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse(shareUrl)
            intent.data = content_url
            startActivity(intent)
        }

        // 点击更多
        binding.ivNodeMore.setOnClickListener {
            // A fresh popup is built per tap with the current nodeId and anchored below the
            // button.
            nodeMorePopup = NodeMorePopup(
                getBaseActivity(),
                nodeId
            )
            nodeMorePopup.setPopupGravity(Gravity.BOTTOM)
            nodeMorePopup.showPopupWindow(binding.ivNodeMore)
        }
        // Runs last, after every listener is in place.
        loadNodeData()
    }

    /**
     * Returning true makes the base class deliver events to onEventBusCome, which here only
     * forwards to super.
     */
    override fun useEventBus(): Boolean {
        return true;
    }

    /**
     * Adds nothing to the base lifecycle; like onResume and onEventBusCome, it only calls super.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onEventBusCome(event: EventMessage?) {
        super.onEventBusCome(event)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 信息弹窗
     */
    fun showInfoPopup(title: String, content: String,
                      learnMore: String, ok: String, url: String) {
        // A new popup is built on every call. The listener is attached after showing it and keeps
        // the url, so confirm opens that page while cancel does nothing.
        val popup = BottomConfirmPopup(
            getBaseActivity(),
            title,
            content,
            learnMore,
            ok
        )
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        popup.setListener(LinkConfirmListener(url, this))
    }

    /**
     * 链接弹窗点击事件
     */
    class LinkConfirmListener(private val url: String, context: NodeActivity) :
        BottomConfirmPopup.OnBottomPopListener {
        /**
         * The class is nested rather than inner, so it reaches the activity only through this
         * constructor reference.
         */
        private val activity: NodeActivity = context
        override fun onConfirm() {
            // 跳转的事件
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse(url)
            intent.data = content_url
            activity.startActivity(intent)
        }

        override fun onCancel() {
            // 取消的事件
        }
    }

    /**
     * 获取节点数据
     */
    fun loadNodeData() {
        // The growth score is read from preferences, not from the server, and shown at scale 0.
        // The three requests below are independent, so their handlers may run in any order, each
        // writes only its own views, and a failure in one leaves the others' views untouched.
        val get: PrefsManager = PrefsManager.getInstance()
        // 成长分
        val nodeScore = get.getString(BrushUtils.nodeScoreKey)
        binding.tvGrowthScore.text = BigDecimalUtils.setScaleString(nodeScore, 0)

        // 获取返现金额
        ApiClient.getNodeRewardInfo(
            { this.onRewardInfoLoaded(this, it) },
            { err -> this.onRewardInfoError(this, err) }
        )

        // 获取邀请返现金额
        ApiClient.getInviteInfo(
            { this.onInviteInfoLoaded(this, it) },
            { err -> this.onInviteInfoError(this, err) }
        )

        // 获取库存返现金额
        ApiClient.getStockInfo(
            { this.onStockInfoLoaded(this, it) },
            { err -> this.onStockInfoError(this, err) }
        )
    }

    /**
     * The activity argument is always this, as passed in loadNodeData. Code "0" means success; any
     * other code goes with its message to showApiError and no reward view changes.
     */
    private fun onRewardInfoLoaded(
        activity: NodeActivity,
        response: CacheResult<BaseObjectBean<NodeRewardInfoBean?>>
    ) {
        val base = response.getData()
        if (base.code == "0") {
            val b = base.data ?: return

            // Total reward is activeReward plus dailyInviteReward, both decimal strings; for
            // example "1.5" plus "2.255" gives a total of "3.755", shown to 2 places. When data is
            // null the update is skipped, as in the other two handlers.
            val detailFee = BigDecimalUtils.addStrings(b.activeReward, b.dailyInviteReward)
            // 总返现
            activity.binding.tvTotalReward.text = BigDecimalUtils.setScaleString(detailFee, 2)
            // activeReward
            activity.binding.tvActReward.text = BigDecimalUtils.setScaleString(b.activeReward, 2)
            // dailyInviteReward
            activity.binding.tvConReward.text = BigDecimalUtils.setScaleString(b.dailyInviteReward, 2)
        } else {
            activity.showApiError(base.code, base.message)
        }
    }

    /**
     * Failures of the request itself arrive here instead of as a response and go to showError; the
     * invite and stock error handlers follow the same pattern.
     */
    private fun onRewardInfoError(
        activity: NodeActivity,
        e: Throwable
    ) {
        activity.showError(e)
    }

    /**
     * On success only activeReward of the invite data is shown, at 2 decimal places, as the
     * referral total; null data leaves tvReferralAmount as it was.
     */
    private fun onInviteInfoLoaded(
        activity: NodeActivity,
        response: CacheResult<BaseObjectBean<NodeInviteInfoBean?>>
    ) {
        val base = response.getData()
        if (base.code == "0") {
            val b = base.data
            if (b != null) {
                // 邀请总返现
                activity.binding.tvReferralAmount.text =
                    BigDecimalUtils.setScaleString(b!!.activeReward, 2)
            }
        } else {
            activity.showApiError(base.code, base.message)
        }
    }

    private fun onInviteInfoError(
        activity: NodeActivity,
        e: Throwable
    ) {
        activity.showError(e)
    }

    /**
     * On success claimedReward is shown as the stock total at 2 places; a code other than "0" goes
     * to showApiError, and null data changes nothing.
     */
    private fun onStockInfoLoaded(
        activity: NodeActivity,
        response: CacheResult<BaseObjectBean<StockInfoBean?>>
    ) {
        val base = response.getData()
        if (base.code == "0") {
            val b = base.data
            if (b != null) {
                // 库存总获计
                activity.binding.tvStockAmount.text =
                    BigDecimalUtils.setScaleString(b!!.claimedReward, 2)
            }
        } else {
            activity.showApiError(base.code, base.message)
        }
    }

    private fun onStockInfoError(
        activity: NodeActivity,
        e: Throwable
    ) {
        activity.showError(e)
    }
}

/*
 * Shows the user's stored invite code, a share link built from it, a QR image of that link and
 * referral statistics loaded from ApiClient. The code and link are read once in initView and
 * captured by every click listener, so each handler works on the same values for the life of the
 * screen. A share overlay (llShareContent) is shown by the share actions and hidden by taps on the
 * poster or background. The poster view llShare is captured into the bitmap field, which the
 * share, long-press and save actions reuse.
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
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.BaseObjectBean
import com.bradetro.toothbrush.bean.NodeInviteInfoBean
import com.bradetro.toothbrush.net.ApiClient
import app.binding.ReferralBinding
import com.zchu.rxcache.data.CacheResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import popup.BottomConfirmPopup
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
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

/**
 * The lint suppression covers the discarded return value of the Rx subscription made in initView.
 */
@SuppressLint("CheckResult") class ReferralActivity : BaseActivity<ReferralBinding>() {
    override fun createBinding(inflater: LayoutInflater?): ReferralBinding {
        return ReferralBinding.inflate(inflater ?: layoutInflater)
    }

    override fun initView() {
        // The code is read only here, so a value stored later is not seen until the activity is
        // recreated.
        val code = PrefsManager.getDefault().getString(BrushUtils.inviteCodeKey)
        // The same link is used for the QR image, the copy-link action and the node-more share.
        val shareUrl = "https://shop.example/goods?code=$code"
        binding.tvReferralCode.text = code
        binding.tvCode.text = code
        // The poster is drawn once the screen is laid out, so saving works before any share.
        binding.llShare.post { bitmap = StringUtils.captureView(binding.llShare) }
        binding.ivBack.setOnClickListener { v -> onBackClick(v) }
        binding.tvReferralCode.setOnClickListener { v -> onCopyCodeClick(code, v) }
        binding.tvCopyLink.setOnClickListener { v -> onCopyLinkClick(shareUrl, v) }
        // The QR image encodes the share link at a side of 35 dp converted to pixels, black on
        // white with no logo, and onNext sets it on the main thread; onError is empty, so on
        // failure ivQrCode keeps whatever the layout gave it.
        Observable.just(
            QRCodeEncoder.syncEncodeQRCode(
                shareUrl,
                DensityUtils.dpToPx(baseActivity, 35f),
                Color.BLACK,
                Color.WHITE,
                null
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<Bitmap> {
            override fun onNext(bitmap: Bitmap) {
                binding.ivQrCode.setImageBitmap(bitmap)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }
        })
        binding.tvReferralTip.setOnClickListener { v -> onRulesClick(v) }
        binding.llOrderRecord.setOnClickListener { v -> onOrderRecordClick(v) }
        binding.llRewardRecord.setOnClickListener { v -> onRewardRecordClick(v) }
        binding.ivNodeMore.setOnClickListener { v -> onNodeMoreClick(shareUrl, v) }
        binding.llReferral.setOnClickListener { v -> onReferralCodeClick(code, v) }
        binding.tvShare.setOnClickListener { v -> onShareClick(code, v) }
        binding.llShare.setOnClickListener { v -> onShareContentClick(v) }
        binding.llShare.setOnLongClickListener { v -> onQrLongClick(code, v) }
        binding.tvDownLoad.setOnClickListener { v -> onSaveImageClick(v) }
        binding.llBg.setOnClickListener { v -> onHideShareClick(v) }
        // Statistics load after all listeners are attached; the result arrives through
        // handleInviteInfo or handleError.
        loadInviteInfo()
    }

    private fun loadInviteInfo() {
        ApiClient.getInviteInfo({ response ->
            handleInviteInfo(response)
        }, { throwable ->
            handleError(throwable)
        })
    }

    /**
     * Only code "0" counts as success; a null payload on success leaves every statistic as laid
     * out, with no message.
     */
    private fun handleInviteInfo(response: CacheResult<BaseObjectBean<NodeInviteInfoBean>>) {
        val bean = response.data
        if (bean.code == "0") {
            val item = bean.data as NodeInviteInfoBean?
            if (item != null) {
                // Only the active reward is rounded to two decimals; the other fields are shown
                // exactly as the server sent them.
                binding.tvReferralAct.text = BigDecimalUtils.setScaleString(item.activeReward, 2)
                binding.tvTotalReferral.text = item.referralOrderAmountSum
                binding.tvOrders.text = item.referralOrderCount
                binding.tvUsers.text = item.inviteUserCount
                binding.tvReferredDevices.text = item.inviteHardwareCount
                binding.tvActReward.text = item.inviteHardwareActiveCount
                // The continuous-reward figure is invited devices minus activated devices,
                // computed from the two strings, so 10 and 4 give 6.
                binding.tvContinuousReward.text = BigDecimalUtils.subtractStrings(
                    item.inviteHardwareCount,
                    item.inviteHardwareActiveCount
                )
            }
        } else {
            showApiError(bean.code, bean.message)
        }
    }

    private fun handleError(throwable: Throwable) {
        showError(throwable)
    }

    /**
     * Acts the same as onHideShareClick, so a tap on the poster closes the overlay.
     */
    fun onShareContentClick(v: View) {
        if (binding.llShareContent.visibility == View.VISIBLE) {
            binding.llShareContent.visibility = View.GONE
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    /**
     * Differs from the link copy only in the final flag passed to ClipboardUtils.
     */
    fun onCopyCodeClick(code: String?, v: View) {
        ClipboardUtils.copyToClipboard(baseActivity, code, true)
    }

    fun onCopyLinkClick(shareUrl: String, v: View) {
        ClipboardUtils.copyToClipboard(baseActivity, shareUrl, false)
    }

    fun onRulesClick(v: View) {
        val popup = BottomConfirmPopup(
            baseActivity,
            "Referral Rewards",
            "Recommend friends to purchase and earn extra rewards for device activation and ongoing brushing incentives.",
            "Learn More",
            "OK"
        )
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        // The listener is attached after the popup is shown; confirming opens the rewards guide
        // through showLearnMore.
        popup.setListener(showLearnMore(this))
    }

    fun onOrderRecordClick(v: View) {
        startActivity(Intent(baseActivity, ReferralOrderRecordActivity::class.java))
    }

    fun onRewardRecordClick(v: View) {
        startActivity(Intent(baseActivity, ReferralRecordActivity::class.java))
    }

    /**
     * This handler and onShareClick both lead to showShareSheet; the !! throws if no invite code
     * was stored.
     */
    fun onReferralCodeClick(code: String?, v: View) {
        showShareSheet(code!!)
    }

    fun onNodeMoreClick(shareUrl: String, v: View) {
        ClipboardUtils.copyToClipboard(baseActivity, shareUrl, false)
        ShareHelper.shareLink(baseActivity, shareUrl, "");
    }

    fun onShareClick(code: String?, v: View) {
        showShareSheet(code!!)
    }

    /**
     * The overlay is made visible first, and the capture-and-share runs 500 ms later on the main
     * handler.
     */
    private fun showShareSheet(code: String) {
        if (binding.llShareContent.visibility == View.GONE) {
            binding.llShareContent.visibility = View.VISIBLE
        }
        MainHandler.getInstance().postDelayed(Runnable {
            shareQrImage(
                code
            )
        }, 500)
    }

    /**
     * Drawn when the screen is laid out and drawn again by each share.
     */
    lateinit var bitmap: Bitmap
    /**
     * Recapturing here means the shared image reflects the poster as currently drawn; the cache
     * file gives ShareHelper a Uri, and the code is passed along with it.
     */
    fun shareQrImage(code: String) {
        bitmap = StringUtils.captureView(binding.llShare)
        val uri = StringUtils.saveBitmapToCache(baseActivity, bitmap)
        ShareHelper.shareImage(baseActivity, uri, "", code);
    }

    /**
     * Reuses the last captured bitmap without recapturing; returning false leaves the long press
     * unconsumed, so the click listener can also run when the finger lifts.
     */
    fun onQrLongClick(code: String?, v: View): Boolean {
        val uri = StringUtils.saveBitmapToCache(baseActivity, bitmap)
        ShareHelper.shareImage(baseActivity, uri, "", code);
        return false;
    }

    /**
     * insertImage adds the bitmap to the shared image store and returns its URL, and the toast
     * appears only when that URL is non-empty.
     */
    fun onSaveImageClick(v: View) {
        val url = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "", null)
        if (!url.isNullOrEmpty()) {
            ToastUtils.showShortToast(baseActivity, "success")
        }
    }

    fun onHideShareClick(v: View) {
        if (binding.llShareContent.visibility == View.VISIBLE) {
            binding.llShareContent.visibility = View.GONE
        }
    }

    /**
     * The event bus is enabled, but onEventBusCome only passes events to the base class.
     */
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
     * The popup listener holds the activity so confirm can launch a VIEW intent for the guide page
     * in whatever app handles the link; cancel does nothing.
     */
    class showLearnMore(private val activity: ReferralActivity) : BottomConfirmPopup.OnBottomPopListener {
        override fun onCancel() {

        }

        override fun onConfirm() {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl =
                Uri.parse("https://docs.example/guide/3.-how-to-participate/3.3-nodes/3.3.4-node-earnings/3.3.4.4-device-activation-rewards")
            intent.data = contentUrl
            activity.startActivity(intent)
        }
    }


}

/*
 * Shows a user profile screen with email, bound wallet address, token and staking totals and
 * rewards, plus entry points to wallet, staking, node, coupon and referral screens. Cached figures
 * are read from PrefsManager when the activity is built, and bindUserState reads the bound
 * identity. On-chain balances from RpcClient and reward figures from ApiClient then refresh the
 * views. Wallet binding runs as a chain: checkAccount on resume posts event 16777217 with the
 * AppKit account, onEventBusCome calls bindAddress to request a signature over authPayload, and
 * the modalEvents collector in initView turns the signed result into a walletLogin call.
 * createCount and isPaused gate each step of that chain.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.PersonCenterBinding
import com.bradetro.toothbrush.ModalSampleDelegate
import com.bradetro.toothbrush.R
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.ConfigBean
import com.bradetro.toothbrush.bean.NodeRewardInfoBean
import com.bradetro.toothbrush.bean.RewardInfoBean
import com.bradetro.toothbrush.net.ApiClient
import com.bradetro.toothbrush.ui.signMessage
import com.google.gson.JsonObject
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.bouncycastle.util.encoders.Hex
import com.zchu.rxcache.stategy.CacheStrategy
import popup.TipPopup
import popup.WalletTipPopup
import session.SessionResult
import com.bradetro.toothbrush.util.sol4k.Base58
import com.bradetro.toothbrush.util.sol4k.ChainDefaults
import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.RpcClient
import util.AddressUtils
import util.BigDecimalUtils
import util.BrushUtils
import util.ClipboardUtils
import util.EventBusUtils
import util.EventMessage
import util.GovernanceUtil
import util.MainHandler
import util.PrefsManager
import util.ToastUtils
import java.math.BigInteger

/**
 * Activity state falls into two groups: the bound identity read from preferences, and the
 * wallet-binding progress shared by the event handler, checkAccount and the modal collector.
 */
@SuppressLint("CheckResult")
class PersonActivity : BaseActivity<PersonCenterBinding>() {
    /**
     * Prefix used as the Log tag for most messages on this screen.
     */
    var logTag = "ToothCare==" + PersonActivity::class.java.simpleName + " --> "
    /**
     * Address reported by the live AppKit connection. It is sent to walletLogin and cleared
     * whenever the connection is dropped or login fails.
     */
    private var accountAddress = ""
    /**
     * The RPC endpoint comes from a system property, with a built-in fallback when the property is
     * unset. Only loadOnChainData uses this client.
     */
    private val rpcClient = RpcClient(System.getProperty("solana.rpc.toothcare", "https://toothcare.example/rpc"))

    /**
     * Exact JSON text signed in bindAddress. walletLogin sends it alongside the signature, so it
     * must stay unchanged between the two calls.
     */
    private var authPayload = ""
    /**
     * Bound wallet address from preferences, assigned in bindUserState. An empty value means no
     * wallet is bound yet, and only then do the event handler and the modal result start a login.
     */
    private lateinit var address: String
    private lateinit var inviteCode: String
    private lateinit var rewardAddress: String
    private var hasRewardAddress = false
    private var isMpc = false
    /**
     * Binding progress: 0 means idle, 1 means a binding is in progress, -1 means the last attempt
     * failed, and a successful login adds one more. Any non-zero value makes checkAccount and
     * event 16777217 return early, until onConnectWalletClick sets it back to 0.
     */
    private var createCount = 0

    /**
     * Taken from voter.firstDepositPower and passed to NodeActivity as an extra.
     */
    private var nodeAmount: Long = 0

    /**
     * Sum of the voter's rewardAmount and unlocked amount, in base units before division by
     * StakeUnit.
     */
    private var totalStake: Long = 0
    private var hasAddress = false
    /**
     * True between onPause and onResume. The delayed modal handlers skip disconnecting and logging
     * in while it is set.
     */
    private var isPaused = false

    /**
     * These values are seeded from preferences so updateStakingView can show the last known
     * figures at once. loadOnChainData overwrites and persists them.
     */
    private var tokenBalance: String = PrefsManager.getInstance().getString("tokenBalance")
    private var stakingVal: Long = PrefsManager.getInstance().getLong("stakingVal", 0L)
    private var totalString: String? = PrefsManager.getInstance().getString("totalString")
    private var totalStakeAmount: Long = PrefsManager.getInstance().getLong("totalStakeAmount", 0L)

    fun openCoupons(view: View?) {
        startActivity(Intent(this, MyCouponActivity::class.java))
    }

    fun openGoods(view: View?) {
        // Reads the invite code fresh from preferences instead of using the field, so this works
        // even before bindUserState has run.
        val inviteCode = PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("https://toothcare.example/goods?code=$inviteCode")
        startActivity(intent)
    }

    private fun onInitSuccess(it: SessionResult) {

        // Logs the session result on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            Log.e(logTag, it.toString())
        }
    }


    private fun showNodeBenefits(view: View?) {
        // Bottom-anchored tip about node benefits. Its confirm button opens the staking guide
        // through StakingGuideListener.
        val tip = TipPopup(
            baseActivity,
            "Node Benefits",
            getString(R.string.tx_to_node_tip_two),
            "Learn More",
            "OK"
        )
        tip.setPopupGravity(Gravity.BOTTOM)
        tip.showPopupWindow()
        tip.setListener(StakingGuideListener(this))
    }

    /**
     * Keeps a reference to the activity so onConfirm can launch a browser view of the staking
     * guide. onCancel leaves the popup behaviour unchanged.
     */
    class StakingGuideListener(val activity: PersonActivity) :
        TipPopup.OnTipClickListener {
        override fun onConfirm() {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data =
                Uri.parse("https://docs.toothcare.example/3.-how-to-participate/3.1-staking")
            activity.startActivity(intent)
        }

        override fun onCancel() {
        }
    }


    fun onRewardsClick(view: View?) {
        // Shows the wallet tip only when there is neither a bound address nor a reward address. In
        // every other case the click does nothing.
        if (address.isEmpty()) {
            if (rewardAddress.isEmpty()) {
                val tip = WalletTipPopup(baseActivity)
                tip.setPopupGravity(Gravity.CENTER)
                tip.showPopupWindow()
            }
        }
    }

    fun openRewards(view: View?) {
        startActivity(Intent(this, RewardActivity::class.java))
    }

    /**
     * bindUserState must run first because it assigns the lateinit fields that loadRewardInfo
     * (inviteCode) and loadNodeInfo (address) read.
     */
    override fun initView() {

        binding.tvEmail.text = PrefsManager.getInstance().getString("user_email")
        binding.tvSymbolWallet.text = "ORAL"
        binding.tvSymbolNode.text = "ORAL"
        binding.tvSymbolReward.text = "ORAL"

        bindUserState()

        val onError: (Throwable) -> Unit = { onInitErrorHandler(it) }
        val onSuccess: (SessionResult) -> Unit = { onInitSuccess(it) }

        binding.tvBecomeNodeTip.setOnClickListener { showNodeBenefits(it) }
        binding.tvToRewards.setOnClickListener { onRewardsClick(it) }
        binding.llRewards.setOnClickListener { openRewards(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvCreate.setOnClickListener { openCreateWallet(it) }
        // Underlines the link text through HTML markup.
        binding.tvConnect.text = Html.fromHtml("<u>Connect Wallet</u>")
        binding.tvConnect.setOnClickListener { onConnectWalletClick(it) }
        binding.llWallet.setOnClickListener { onWalletClick(it) }
        binding.llStakeDetail.setOnClickListener { openStakingPage(it) }
        binding.ivSetting.setOnClickListener { openSettings(it) }
        binding.llNodeManage.setOnClickListener { openNodeManage(it) }
        binding.llToNode.setOnClickListener { openEarlyNode(it) }
        binding.tvNodeWithdraw.setOnClickListener { openStock(it) }
        binding.tvRecommond.setOnClickListener { openReferral(it) }
        binding.llCoupon.setOnClickListener { openCoupons(it) }
        binding.llBuy.setOnClickListener { openGoods(it) }
        BrushUtils.calculateStakingReward(100000L)
        loadRewardInfo()
        loadNodeInfo()
        // Draws the cached preference values right away. loadOnChainData redraws the view once the
        // chain data arrives.
        updateStakingView()

        // Collects wallet modal events for as long as the lifecycleScope lives. Each response is
        // handled on the main handler after a 1000 ms delay, so the pause state is checked at that
        // later time.
        lifecycleScope.launch(Dispatchers.IO) {
            ModalSampleDelegate.modalEvents.collect { uiState: Modal.Model? ->
                if (uiState is Modal.Model.SessionRequestResponse) {
                    val modalRes = uiState.result
                    when (modalRes) {
                        is Modal.Model.JsonRpcResponse.JsonRpcError -> {
                            // On a JSON-RPC error while in the foreground, the binding state is
                            // reset and the wallet disconnected. createCount becomes -1, so new
                            // attempts stay blocked until onConnectWalletClick.
                            MainHandler.getInstance().postDelayed({
                                Log.e(
                                    "toothcare",
                                    "Error Message: " + modalRes.message + "\n Error Code: " + modalRes.code + "isOnPause==" + isPaused
                                )
                                if (!isPaused) {
                                    createCount = -1
                                    accountAddress = ""
                                    BrushUtils.cachedFlag = false
                                    AppKit.disconnect({}, {})
                                }
                            }, 1000L)
                        }

                        is Modal.Model.JsonRpcResponse.JsonRpcResult -> {
                            // A successful response is treated as the signature for the payload
                            // that bindAddress asked the wallet to sign.
                            MainHandler.getInstance().postDelayed({
                                Log.e("toothcare", "result: ${modalRes.result}" + "isOnPause==" + isPaused)
                                val result = modalRes.result
                                // Only handled when no address is bound yet; an already bound user
                                // never triggers a second walletLogin from a late result.
                                if (result.isNotEmpty() && !isPaused) {
                                    if (address.isEmpty()) {
                                        // Drop the enclosing brackets, then read the value of the first key=value pair
                                        val realRe = result.substring(1, result.length - 1)
                                        Log.e(logTag, "realRe==$realRe")
                                        val realSignature = realRe.split(",")[0]
                                        Log.e(logTag, "realSignature==$realSignature")
                                        val realResult = realSignature.split("=")[1]
                                        Log.e(logTag, "realResult==$realResult")
                                        // The wallet returns the signature as Base58 text; it is
                                        // decoded to raw bytes and re-encoded as hex
                                        // before being sent with the same authPayload that was
                                        // signed in bindAddress.
                                        val signature = Hex.toHexString(Base58.decode(realResult))
                                        Log.e(logTag, "signature==$signature")
                                        // On code "0", createCount is increased,
                                        // CreatingStatusActivity opens and this screen finishes.
                                        // Any other code is shown as a request error. On failure,
                                        // the same reset as the error branch runs before
                                        // handleError.
                                        ApiClient.walletLogin({ bean ->
                                            if (bean.code == "0") {
                                                createCount += 1
                                                dismissLoading()
                                                startActivity(Intent(this@PersonActivity, CreatingStatusActivity::class.java))
                                                finish()
                                            } else {
                                                showRequestError(bean.code, bean.message)
                                            }
                                        }, { throwable ->
                                            createCount = -1
                                            BrushUtils.cachedFlag = false
                                            accountAddress = ""
                                            AppKit.disconnect({}, {})
                                            handleError(throwable, false)
                                        }, accountAddress, 0, "", "", signature, authPayload)
                                    }
                                }
                            }, 1000L)
                        }
                    }
                } else if (uiState is Modal.Model.Error) {
                    // Modal errors are only logged and leave the binding state untouched.
                    val error = ("error==" + uiState.throwable.localizedMessage)
                    Log.e("moj", error ?: "Something went wrong")
                }
            }
        }
    }

    /**
     * Returning true registers this activity for EventBus messages delivered to onEventBusCome.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Reloads the identity fields from preferences and switches the layout between the
     * wallet-select state and the bound-wallet state. On-chain data is fetched only when an
     * address is bound.
     */
    private fun bindUserState() {
        address = PrefsManager.getInstance().getString("user_address")
        inviteCode = PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey)
        rewardAddress = PrefsManager.getInstance().getString("user_reward_address")
        isMpc = PrefsManager.getInstance().getBoolean("user_is_mpc")

        if (address.isEmpty()) {
            binding.tvAddress.visibility = View.GONE
            binding.llToNode.visibility = View.GONE
            binding.llWalletAll.visibility = View.GONE
            binding.llStake.visibility = View.GONE
            binding.llWalletSelect.visibility = View.VISIBLE
            hasAddress = false
        } else {
            binding.tvAddress.visibility = View.VISIBLE
            // Shows the address in shortened form through AddressUtils.
            binding.tvAddress.text = AddressUtils.shortenAddress(address)
            binding.llWalletAll.visibility = View.VISIBLE
            binding.llStake.visibility = View.GONE
            binding.llToNode.visibility = View.GONE
            binding.llWalletSelect.visibility = View.GONE
            hasAddress = true
            loadOnChainData()
        }
        // Both branches set the same label text. Only hasRewardAddress differs between them.
        if (rewardAddress.isEmpty()) {
            hasRewardAddress = false
            binding.tvToRewards.text = getString(R.string.tx_reward)
        } else {
            hasRewardAddress = true
            binding.tvToRewards.text = getString(R.string.tx_reward)
        }
        // A non-empty invite code reveals node management and hides the early-node entry.
        if (inviteCode != "") {
            binding.llNodeManage.visibility = View.VISIBLE
            binding.llToNode.visibility = View.GONE
        } else {
            binding.llNodeManage.visibility = View.GONE
        }
        binding.tvInviteCode.text = "Referral Code $inviteCode"
        binding.tvInviteCode.setOnClickListener { shareInviteCode(it) }
    }

    override fun createBinding(
        inflater: LayoutInflater?
    ): PersonCenterBinding {
        // Falls back to the activity's own layoutInflater when none is passed in.
        return PersonCenterBinding.inflate(inflater ?: layoutInflater)
    }


    fun onBackClick(view: View?) {
        finish()
    }

    fun openCreateWallet(view: View?) {
        // cachedKey is set before launch. CLEAR_TOP together with SINGLE_TOP reuses an existing
        // CreateWalletActivity in the back stack instead of stacking a new one.
        BrushUtils.cachedKey = "create"
        startActivity(
            Intent(this, CreateWalletActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        )
    }

    fun onConnectWalletClick(view: View?) {
        // Resetting createCount to 0 reopens the binding chain after a failure or a previous
        // attempt. If a cached connection exists, it is dropped on the IO dispatcher and the
        // in-memory address is cleared first.
        createCount = 0
        if (BrushUtils.cachedFlag){
            BrushUtils.cachedFlag = false
            address = ""
            lifecycleScope.launch(Dispatchers.IO) {
                AppKit.disconnect({}, {})
            }
        }
        startActivity(Intent(this, ConnectWalletActivity::class.java))
    }

    fun onWalletClick(view: View?) {
        // Without MPC and without a cached connection, the user is sent to connect a wallet first.
        // Otherwise the wallet screen opens. The staking, node and early-node entries use the same
        // routing rule.
        if (!isMpc && !BrushUtils.cachedFlag) {
            startActivity(Intent(this, ConnectWalletActivity::class.java))
        } else {
            startActivity(Intent(this, MyWalletActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onEventBusCome(event: EventMessage) {
        super.onEventBusCome(event)
        // Event 16777217 carries the connected account. With a bound address, the account is only
        // compared and a mismatch shows an error. Without one, binding starts, but only when
        // createCount is 0.
        if (event.code == 16777217) {
            val account = event.data.toString()
            if (address.isNotEmpty()) {
                if (address != account) {
                    ToastUtils.showToast(baseActivity, "Error Address")
                }
            } else {
                if (createCount != 0){
                    return
                }
                accountAddress = account
                // createCount is set to 1 before bindAddress so a repeated event or a later
                // checkAccount cannot start a second binding.
                createCount = 1
                showLoading()
                bindAddress(account)
                Log.e(logTag, accountAddress.toString())
            }

        } else if (event.code == 21) {
            // Event 21 refreshes on-chain data after an 11000 ms delay.
            Log.e(logTag, "getBlockSuccess")
            MainHandler.getInstance().postDelayed({
                loadOnChainData()
            }, 11000)

        } else if (event.code == 3) {
            // Event 3 closes the screen.
            finish()
        }
    }

    /**
     * Clears the pause flag and hides any loading left over. The AppKit account is checked after a
     * 1000 ms delay.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        dismissLoading()
        MainHandler.getInstance().postDelayed({
            checkAccount()
        }, 1000)
    }

    /**
     * With no AppKit account, the connection state is cleared. With an account, and only while
     * createCount is 0, a mismatch with the bound address disconnects the wallet. Otherwise
     * cachedFlag is set and event 16777217 is posted, which onEventBusCome then handles. When the
     * addresses match, that handler just confirms the match.
     */
    private fun checkAccount() {
        val appKitAccount = AppKit.getAccount()
        if (appKitAccount == null) {
            Log.e("toothcare", "account===null")
            accountAddress = ""
            BrushUtils.cachedFlag = false
        }
        if (appKitAccount != null) {
            val address = appKitAccount.address
            Log.e("toothcare", "account===$address")
            accountAddress = address
            val onError: (Throwable) -> Unit = {
                runOnUiThread {
                    ToastUtils.showShortToast(baseActivity, it.localizedMessage ?: "Error trying to send request")
                }
            }
            if (createCount != 0){
                return
            }
            if (this.address.isNotEmpty()) {
                if (this.address != address) {
                    runOnUiThread {
                        showAddressError()
                    }
                    accountAddress = ""
                    AppKit.disconnect({}, {})
                    return
                }
            }
            BrushUtils.cachedFlag = true
            EventBusUtils.post(EventMessage(16777217, address))
        }
    }

    private fun updateStakingView() {
        // Wallet total is tokenBalance plus totalString, shown to 2 decimal places.
        binding.tvBrushO.text =
            BigDecimalUtils.setScaleString(BigDecimalUtils.addStrings(tokenBalance, totalString), 2)
        // Converts base units by dividing by StakeUnit. For example, a stakingVal of 2.5 times
        // StakeUnit is shown as 2.50.
        binding.tvStaking.text = BigDecimalUtils.doubleToScaledString(
            stakingVal.toDouble() / BrushUtils.StakeUnit.toDouble(),
            2
        )
        // The multiplier is derived from totalStakeAmount in whole units, which here equals the
        // unlocked amount only.
        binding.tvMultiplier.text = BrushUtils.calculateNodeMultiplier(
            totalStakeAmount.toDouble() / BrushUtils.StakeUnit.toDouble()
        )
    }

    /**
     * Fetches the server timestamp as the expiry, builds {"userId", "expiredTime"} and asks the
     * wallet to sign it. The signed text is kept in authPayload because walletLogin later sends it
     * with the signature, so the two must match.
     */
    private fun bindAddress(account: String) {
        ApiClient.getConfig({ baseBean ->
            if (baseBean.code == "0") {
                // Caches the config's q value in BrushUtils.stakedAmount, which lets loadNodeInfo
                // skip its own config request.
                BrushUtils.stakedAmount = (baseBean.data as ConfigBean).q
                val timestamp = (baseBean.data as ConfigBean).timestamp
                val user_id = PrefsManager.getInstance().getString("user_id")
                val obj = JsonObject()
                obj.addProperty("userId", user_id)
                obj.addProperty("expiredTime", timestamp)
                authPayload = obj.toString()
                // This success callback only logs. walletLogin is triggered from the
                // SessionRequestResponse branch of the collector in initView.
                signMessage(
                    account,
                    authPayload,
                    { result ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            Log.e(logTag, result.toString())
                        }
                    },
                    {
                        lifecycleScope.launch(Dispatchers.Main) {
                            Toast.makeText(
                                this@PersonActivity,
                                it.localizedMessage ?: "Error trying to send request", Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            }
        }, { throwable ->
            reportError(throwable)
        })
    }

    /**
     * Shows the short toast used when the connected account differs from the bound address.
     */
    private fun showAddressError() {
        ToastUtils.showShortToast(baseActivity, "Error Address")
    }

    /**
     * Routes binding failures to the shared handleError without its second option set.
     */
    private fun reportError(throwable: Throwable) {
        handleError(throwable, false)
    }

    /**
     * Fetches config only while stakedAmount is still 0 and an address is bound. Both a non-"0"
     * code and a failure leave the value unchanged.
     */
    private fun loadNodeInfo() {
        if (BrushUtils.stakedAmount == 0L) {
            if (address.isNotEmpty()) {
                ApiClient.getConfig({ baseBean ->
                    if (baseBean.code == "0") {
                        BrushUtils.stakedAmount = (baseBean.data as ConfigBean).q
                    }
                }, { })
            }
        }
    }

    /**
     * Runs on the IO dispatcher. The native balance is only logged, while the token balance and
     * voter figures are persisted. Any exception is logged, and the finally block still redraws
     * the view on the UI thread with whatever values are present.
     */
    private fun loadOnChainData() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                try {
                    val balance: BigInteger = rpcClient.getBalance(PublicKey(address))
                    val tokenResult = rpcClient.getTokenBalance(
                        PublicKey(address),
                        ChainDefaults.ORAL_MINT
                    )
                    tokenBalance = tokenResult.amount
                    PrefsManager.getInstance().putString("tokenBalance", tokenBalance)
                    Log.e(logTag, "balance==$balance==tokenBalance==$tokenBalance")
                    val voter =
                        GovernanceUtil.getVoterInfo(PublicKey(address), rpcClient)

                    // When no voter record exists, the staking fields keep their cached values.
                    if (voter != null) {
                        stakingVal = voter.unlockedAmount
                        PrefsManager.getInstance().putLong("stakingVal", stakingVal)

                        nodeAmount = voter.firstDepositPower

                        // For example, a rewardAmount of 300 plus a stakingVal of 700 gives 1000
                        // base units, and totalString is that figure divided by StakeUnit, written
                        // as plain text.
                        totalStake = voter.rewardAmount + stakingVal
                        totalString = BigDecimalUtils.doubleToPlain(
                            totalStake.toDouble() / BrushUtils.StakeUnit.toDouble()
                        )
                        PrefsManager.getInstance().putString("totalString", totalString)

                        // Excludes rewards, so the multiplier reflects only the unlocked stake.
                        totalStakeAmount = stakingVal
                        PrefsManager.getInstance().putLong("totalStakeAmount", totalStakeAmount)

                        Log.e(
                            logTag,
                            "stakingVal==$stakingVal===nodeAmount==$nodeAmount"
                        )

                    }
                } catch (e: Exception) {
                    Log.e(logTag, e.toString())
                }
            } finally {
                runOnUiThread { updateStakingView() }
            }
        }
    }

    private fun loadRewardInfo() {
        // The node reward is requested only for users with an invite code. It is shown as
        // activeReward plus dailyInviteReward to 2 decimal places.
        if (inviteCode.isNotEmpty()) {
            ApiClient.getNodeRewardInfo({ response ->
                if (response.data.code == "0") {
                    val data = (response.data.data as NodeRewardInfoBean)
                    binding.tvNodeAmount.text =
                        BigDecimalUtils.setScaleString(
                            BigDecimalUtils.addStrings(
                                data.activeReward,
                                data.dailyInviteReward
                            ), 2
                        )
                } else {
                    showRequestError(response.data.code, response.data.message)
                }
            }, { throwable ->
                reportNodeError(throwable)
            })
        }
        // The total reward is always requested with CacheStrategy.onlyRemote, so it is read from
        // the network rather than from a cache.
        ApiClient.getRewardInfo({ response ->
            if (response.data.code == "0") {
                val data = (response.data.data as RewardInfoBean)
                val totalReward =
                    data.totalReward
                binding.tvTotalReward.text = BigDecimalUtils.setScaleString(totalReward, 2)
            } else {
                showRequestError(response.data.code, response.data.message)
            }
        }, { throwable ->
            reportRewardError(throwable)
        }, "", CacheStrategy.onlyRemote())
    }

    /**
     * Node-reward and reward failures both go through handleError with the same option.
     */
    private fun reportNodeError(throwable: Throwable) {
        handleError(throwable, false)
    }

    private fun reportRewardError(throwable: Throwable) {
        handleError(throwable, false)
    }

    /**
     * Shows the error message, or a fallback text, as a toast on the main dispatcher.
     */
    private fun onInitErrorHandler(it: Throwable) {
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(
                this@PersonActivity,
                it.localizedMessage ?: "Error trying to send request", Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun shareInviteCode(view: View?) {
        // Copies the invite code field set in bindUserState to the clipboard.
        ClipboardUtils.copyToClipboard(baseActivity, inviteCode, false)
    }

    fun openStakingPage(view: View?) {
        if (!isMpc && !BrushUtils.cachedFlag) {
            startActivity(Intent(this, ConnectWalletActivity::class.java))
        } else {
            startActivity(Intent(this, MyStakingActivity::class.java))
        }
    }

    fun openSettings(view: View?) {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    fun openNodeManage(view: View?) {
        if (!isMpc && !BrushUtils.cachedFlag) {
            startActivity(Intent(this, ConnectWalletActivity::class.java))
        } else {
            // Hands the nodeAmount from the last on-chain load to NodeActivity. It is 0 if no
            // voter record has been read yet.
            startActivity(
                Intent(this, NodeActivity::class.java).putExtra(BrushUtils.nodeAmountKey, nodeAmount)
            )
        }
    }

    fun openEarlyNode(view: View?) {
        if (!isMpc && !BrushUtils.cachedFlag) {
            startActivity(Intent(this, ConnectWalletActivity::class.java))
        } else {
            startActivity(Intent(this, EarlyNodeActivity::class.java))
        }
    }

    fun openStock(view: View?) {
        startActivity(Intent(this, StockActivity::class.java))
    }

    fun openReferral(view: View?) {
        startActivity(Intent(this, ReferralActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
        // Marks the screen as paused so the delayed modal handlers skip disconnect and login.
        isPaused = true
    }
}

/*
 * Splash screen that plays a one-second alpha animation and, when it ends, picks the next screen.
 * On first launch it goes to the guide, and with no stored token it goes to the login/register
 * screen. Otherwise it fetches the user profile, and the stored address decides between the main
 * screen and the login-status screen. The profile fetch uses a cache-and-remote strategy and
 * writes the returned fields to PrefsManager for later screens. An event of type 18, the
 * permission result and the return from GPS settings can each start the fetch or navigation again.
 */
package com.bradetro.toothbrush.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.zchu.rxcache.stategy.CacheStrategy
import com.zchu.rxcache.stategy.IObservableStrategy
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.BaseObjectBean
import com.bradetro.toothbrush.bean.PersonInfoBean
import com.bradetro.toothbrush.net.ApiClient
import app.binding.SplashBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.zchu.rxcache.data.CacheResult
import util.AppUtils
import util.BrushUtils
import util.EventMessage
import util.PrefsManager

@SuppressLint("CheckResult")
class SplashActivity : BaseActivity<SplashBinding>() {

    /**
     * Prefix for Log output, used by navigateNext.
     */
    private var logTag = "App==${SplashActivity::class.java.simpleName} --> "

    /**
     * IO-dispatched scope whose SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun createBinding(inflater: LayoutInflater?): SplashBinding {
        return SplashBinding.inflate(inflater ?: layoutInflater)
    }

    /**
     * Assigned in initView and read by navigateNext, where it takes precedence over any stored
     * token.
     */
    private var showGuide = false
    override fun initView() {
        // The animation starts before showGuide is assigned below, but onAnimationEnd only runs
        // after the 1000 ms duration, by which time initView has finished.
        startFadeAnimation()


        // Clears the stored "version_io" value each time the splash starts.
        PrefsManager.getInstance().putString("version_io", "")
        showGuide = AppUtils.isFirstLaunch(this)
        val userId = PrefsManager.getInstance().getString("user_id")
        userId!!.isNotEmpty()

        scope.launch {
        }
    }

    private fun startFadeAnimation() {
        // Navigation depends on this animation ending rather than on how it looks: onAnimationEnd
        // calls navigateNext once the 1000 ms duration is over.
        val animation = AlphaAnimation(1f, 2f)
        animation.duration = 1000
        binding.llBg.startAnimation(animation)

        animation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation) {

            }

            override fun onAnimationEnd(p0: Animation) {
                navigateNext()
            }

            override fun onAnimationStart(p0: Animation) {
            }

        })
    }

    /**
     * Event type 18 reruns the profile fetch, which can still open the next screen as long as this
     * one is not finishing.
     */
    override fun onEventBusCome(event: EventMessage) {
        super.onEventBusCome(event)
        if (event.type() == 18) {
            loadUserInfo()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Only the GPS provider counts, so a device with network location alone reports false.
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 判断是否打开了 GPS 模块
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isGpsEnabled) {
            return false
        }
        return true
    }

    /**
     * cacheCallback decides whether cached data, network data or both reach the success lambda, so
     * that lambda can run more than once per call.
     */
    private fun requestUserInfo(fromCache : Boolean,cacheCallback: IObservableStrategy){
        ApiClient.getPersonInfo({
            // The casts expect a CacheResult holding a BaseObjectBean whose data is a
            // PersonInfoBean, and any other shape throws ClassCastException.
            val res = it as CacheResult<Any>
            val result = res.data as BaseObjectBean<*>
            // Only code "0" is acted on, and for any other code nothing is stored and no screen is
            // opened.
            if (result.code == "0"){
                val data = result.data
                data as PersonInfoBean
                PrefsManager.getInstance().putString("user_id", data.id)
                PrefsManager.getInstance().putString("user_email", data.email)
                PrefsManager.getInstance().putBoolean("user_is_mpc", data.isIs_mpc)
                PrefsManager.getInstance().putString("user_mpc_account", data.mpc_account)
                PrefsManager.getInstance().putString("user_mpc_login_type", data.mpc_login_type)
                PrefsManager.getInstance().putString("user_address", data.address)
                PrefsManager.getInstance().putString("user_reward_address", data.reward_address)
                // Invite code, score and rate are overwritten only with non-empty values, so empty
                // server fields keep the earlier stored ones. When nodeInfo is null, only the
                // invite code is cleared.
                val nodeInfo = data.nodeInfo
                if (nodeInfo != null) {
                    if (nodeInfo.invite_code.isNotEmpty()) {
                        PrefsManager.getInstance().putString(BrushUtils.inviteCodeKey, nodeInfo.invite_code)
                    }

                    if (nodeInfo.score.isNotEmpty()) {
                        PrefsManager.getInstance().putString(BrushUtils.nodeScoreKey, nodeInfo.score)
                    }

                    if (nodeInfo.invite_rate.isNotEmpty()) {
                        PrefsManager.getInstance().putString(BrushUtils.nodeInviteRateKey, nodeInfo.invite_rate)
                    }
                }else{
                    PrefsManager.getInstance().putString(BrushUtils.inviteCodeKey, "")
                }

                // Navigation happens on the first result, from the cache or the network. With
                // cache-and-remote both can arrive, and skipping the later one once this screen
                // is finishing keeps the next screen from being opened twice.
                if(!isFinishing){
                    // A non-empty address leads to MainActivityS, while a null or empty one leads
                    // to LoginNewStatusActivity.
                    if (data.address != null && data.address.isNotEmpty()) {
                        startActivity(Intent(this@SplashActivity, MainActivityS::class.java))
                    } else {
                        startActivity(Intent(this, LoginNewStatusActivity::class.java))
                    }
                    finish()
                }

            }
        }, {
            handleError(it,true)
        },cacheCallback)
    }

    private fun loadUserInfo(){
        // cacheAndRemote can deliver a cached result and then the network result, which is why
        // requestUserInfo checks isFinishing before navigating.
        val cacheCall = CacheStrategy.cacheAndRemote()
        requestUserInfo(true, cacheCall)
    }

    /**
     * Codes matched in onActivityResult and onRequestPermissionsResult to route each result back
     * to its handler.
     */
    private val gpsRequestCode = 1
    private val permissionRequestCode = 2

    /**
     * Only ACCESS_FINE_LOCATION is handled. With GPS on it continues to navigateNext, and
     * otherwise a non-cancelable dialog either finishes this screen or opens location settings,
     * whose return is handled in onActivityResult.
     */
    private fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                if (!isGpsEnabled()){
                    AlertDialog.Builder(baseActivity)
                        .setTitle("Prompt")
                        .setMessage("Current mobile phone scanning Bluetooth needs to open the positioning function")
                        .setNegativeButton("Cancel") { _, _ ->
                            finish()
                        }
                        .setPositiveButton("Go to settings") { _, _ ->
                            // 引导用户去系统设置页面主动开启 GPS
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivityForResult(intent, gpsRequestCode)
                        }
                        .setCancelable(false)
                        .show()
                }else{
                    navigateNext()
                }
            }
        }
    }

    private fun navigateNext(){
        Log.e(logTag,"to next")

        val token = PrefsManager.getInstance().getString("user_token")

        // Precedence: first launch goes to the guide, then a stored token leads to the profile
        // fetch, and otherwise the login/register screen opens.
        if (showGuide){
            val intent = Intent(this, GuideViewActivity::class.java)
            startActivity(intent)
            finish()
        }else{
            // With a token, the fetched profile rather than this method chooses the next screen,
            // and loading stays shown while it runs.
            if (token.isNotEmpty()) {
                //轻检测是否需要完善信息
                showLoading()
                loadUserInfo()

            } else {

                val intent = Intent(this, LoginRegisterActivity::class.java)
                startActivity(intent)
                finish()

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            gpsRequestCode -> {
                // Returning from settings continues only if GPS is now on, and otherwise the
                // splash stays open.
                if (isGpsEnabled()){
                    navigateNext()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                // Each granted entry is passed on separately and denied ones are skipped, so
                // several grants can call onPermissionGranted several times.
                if (grantResults.isNotEmpty()) {
                    for (i in grantResults.indices){
                        if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                            onPermissionGranted(permissions[i]!!);
                        }
                    }
                }
            }
        }
    }

}

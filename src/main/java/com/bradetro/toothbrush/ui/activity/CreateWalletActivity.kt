/*
 * Signs the user in through Web3Auth with e-mail, Google or Apple and derives the Solana key pair
 * from the ed25519 key it returns. In create mode the new address is bound to the backend account;
 * in verify mode the derived address must equal the stored user_address before the key is kept.
 * Every asynchronous branch ends by hiding the loading dialog, either directly or through fail or
 * the BaseActivity error helpers.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.binding.CreateWalletBinding
import com.bradetro.toothbrush.base.BaseActivity
import com.bradetro.toothbrush.bean.ConfigBean
import com.bradetro.toothbrush.bean.LoginVerifier
import com.bradetro.toothbrush.net.ApiClient
import com.bradetro.toothbrush.util.sol4k.SolanaKeyPair
import com.google.gson.JsonObject
import com.web3auth.core.Web3Auth
import com.web3auth.core.types.ExtraLoginOptions
import com.web3auth.core.types.LoginParams
import com.web3auth.core.types.Provider
import com.web3auth.core.types.Web3AuthOptions
import org.bouncycastle.util.encoders.Hex
import util.BrushUtils
import util.PrefsManager

/**
 * The e-mail (MPC) wallet. Web3Auth signs the user's e-mail in and hands back the wallet's ed25519
 * key, kept in BrushUtils.Auth_S for the sends that sign with it. Opened with cachedKey "create",
 * the new wallet is then bound to the account as LoginNewStatusActivity binds a connected one:
 * {userId, expiredTime} signed, sent to user/bindAddress. Otherwise the user signs back into the
 * wallet already bound, so its key is at hand again.
 */
@SuppressLint("CheckResult")
class CreateWalletActivity : BaseActivity<CreateWalletBinding>() {
    private val web3Auth = Web3Auth(Web3AuthOptions(BrushUtils.web3AuthNetwork))
    private val email = LoginVerifier("email", Provider.EMAIL_PASSWORDLESS)
    private val google = LoginVerifier("google", Provider.GOOGLE)
    private val apple = LoginVerifier("apple", Provider.APPLE)
    /**
     * Set in initView from the one-shot cachedKey flag; it decides both which layout is visible
     * and what onSignedIn does.
     */
    private var creating = true

    override fun initView() {
        creating = BrushUtils.cachedKey == "create"
        // Cleared right after reading, so a later open of this screen starts in verify mode unless
        // the caller sets the flag again.
        BrushUtils.cachedKey = ""
        binding.llCreate.visibility = if (creating) View.VISIBLE else View.GONE
        binding.llVer.visibility = if (creating) View.GONE else View.VISIBLE
        // The verify form starts out holding the account stored as user_mpc_account.
        binding.etEmailVer.setText(PrefsManager.getInstance().getString("user_mpc_account"))
        binding.ivBack.setOnClickListener { finish() }
        binding.tvNext.setOnClickListener { signIn(email, binding.etEmail) }
        binding.tvGoogle.setOnClickListener { signIn(google, binding.etEmail) }
        binding.tvApple.setOnClickListener { signIn(apple, binding.etEmail) }
        binding.tvNextVer.setOnClickListener { signIn(email, binding.etEmailVer) }
        binding.tvGoogleVer.setOnClickListener { signIn(google, binding.etEmailVer) }
        binding.tvAppleVer.setOnClickListener { signIn(apple, binding.etEmailVer) }
        binding.tvSignOut.setOnClickListener {
            web3Auth.logout()
            BrushUtils.Auth_S = ""
            BrushUtils.cachedAddress = ""
            finish()
        }
    }

    private fun signIn(verifier: LoginVerifier, input: EditText) {
        showLoading()
        // The typed text goes into ExtraLoginOptions for every provider; the future completes off
        // the main thread, which is why runOnUiThread comes before any view or dialog is touched.
        web3Auth.login(LoginParams(verifier.loginProvider, ExtraLoginOptions(input.text.toString())))
            .whenComplete { response, error ->
                runOnUiThread {
                    if (error != null) {
                        fail(error)
                    } else {
                        onSignedIn(verifier, response.userInfo.email)
                    }
                }
            }
    }

    private fun onSignedIn(verifier: LoginVerifier, account: String) {
        // The first 64 hex characters, that is 32 bytes, become the seed from which SolanaKeyPair
        // derives the key pair.
        val seed = web3Auth.getEd25519PrivKey().substring(0, 64)
        val keyPair = SolanaKeyPair.fromSeed(Hex.decode(seed))
        val address = keyPair.publicKey.toBase58()
        val boundAddress = PrefsManager.getInstance().getString("user_address")
        // A sign-in to a different account is refused here, before Auth_S or cachedAddress are
        // touched, so the bound wallet's key is never replaced.
        if (!creating && address != boundAddress) {
            dismissLoading()
            showMessage("This is not the e-mail of your wallet", false)
            return
        }
        // From here the key is held in BrushUtils for later signing; in create mode this happens
        // before the binding request has answered.
        BrushUtils.Auth_S = seed
        BrushUtils.cachedAddress = address
        if (!creating) {
            dismissLoading()
            finish()
            return
        }
        ApiClient.getConfig({ config ->
            if (config.code == "0") {
                val message = JsonObject()
                message.addProperty("userId", PrefsManager.getInstance().getString("user_id"))
                // The signed text carries the user id and the config's timestamp as expiredTime,
                // and the backend receives both the text and its signature.
                message.addProperty("expiredTime", (config.data as ConfigBean).timestamp)
                val text = message.toString()
                // The ed25519 signature covers the bytes of the exact JSON text sent below and is
                // hex-encoded.
                val signature = Hex.toHexString(keyPair.sign(text.toByteArray()))
                ApiClient.walletLogin({ bean ->
                    dismissLoading()
                    if (bean.code == "0") {
                        // On success this screen is replaced by CreatingStatusActivity; on an
                        // error code it stays open so the user can try again.
                        startActivity(Intent(this, CreatingStatusActivity::class.java))
                        finish()
                    } else {
                        showResultError(bean.code, bean.message)
                    }
                }, { fail(it) }, address, 1, account, verifier.name, signature, text)
            } else {
                dismissLoading()
                showResultError(config.code, config.message)
            }
        }, { fail(it) })
    }

    private fun fail(error: Throwable) {
        dismissLoading()
        showError(error)
    }

    /**
     * The inflater is nullable because the parameter comes from Java; a null falls back to the
     * activity's own layoutInflater.
     */
    override fun createBinding(inflater: LayoutInflater?): CreateWalletBinding {
        return CreateWalletBinding.inflate(inflater ?: layoutInflater)
    }
}

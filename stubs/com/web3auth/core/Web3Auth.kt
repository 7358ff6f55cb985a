// Stand-in for the Web3Auth sign-in service (not served): signs an e-mail in at once and hands back that
// user's ed25519 key, derived from the network and the e-mail so the same e-mail always gets the same key.
package com.web3auth.core

import com.web3auth.core.types.LoginParams
import com.web3auth.core.types.UserInfo
import com.web3auth.core.types.Web3AuthOptions
import com.web3auth.core.types.Web3AuthResponse
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.util.encoders.Hex
import java.security.MessageDigest
import java.util.concurrent.CompletableFuture

class Web3Auth(private val options: Web3AuthOptions) {
    private var session: Web3AuthResponse? = null

    /**
     * Completes at once on the device and fails only on a malformed login_hint; the SDK's login
     * opens a browser sign-in and completes when that returns.
     */
    fun login(loginParams: LoginParams): CompletableFuture<Web3AuthResponse> {
        val email = loginParams.extraLoginOptions.login_hint.trim().lowercase()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            return CompletableFuture.failedFuture(IllegalArgumentException("Please enter a valid e-mail address"))
        }
        val seed = MessageDigest.getInstance("SHA-256").digest("web3auth:${options.network}:$email".toByteArray())
        val publicKey = Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().encoded
        val response = Web3AuthResponse(
            Hex.toHexString(seed + publicKey),
            UserInfo(email, loginParams.loginProvider.name.lowercase()),
        )
        session = response
        return CompletableFuture.completedFuture(response)
    }

    fun getEd25519PrivKey(): String = session?.ed25519PrivKey ?: ""

    fun logout(): CompletableFuture<Void?> {
        session = null
        return CompletableFuture.completedFuture(null)
    }
}

// Stand-in for Web3Auth's types (not served): networks, login providers and the sign-in request/answer.
package com.web3auth.core.types

enum class Network { MAINNET, SAPPHIRE_MAINNET, SAPPHIRE_DEVNET }

enum class Provider { GOOGLE, APPLE, EMAIL_PASSWORDLESS }

/**
 * Only the network here; the SDK's Web3AuthOptions also requires a clientId.
 */
data class Web3AuthOptions(val network: Network)

data class ExtraLoginOptions(val login_hint: String)

data class LoginParams(val loginProvider: Provider, val extraLoginOptions: ExtraLoginOptions)

data class UserInfo(val email: String, val typeOfLogin: String)

/** ed25519PrivKey: hex of the 32-byte seed followed by the 32-byte public key. */
data class Web3AuthResponse(val ed25519PrivKey: String, val userInfo: UserInfo)

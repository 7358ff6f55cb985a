// Stand-in for Reown AppKit's sent-request result (not served): what AppKit.request reports once the
// request is on its way to the wallet.
package session

data class SessionResult(val requestId: Long, val chainId: String, val method: String, val params: String)

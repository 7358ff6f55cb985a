/*
 * The values nested in resolve replies: an identity JWT or an invite key.
 */
package com.valtatix.android.keyserver.model

/** Values the key server resolves. */
object KeyServerResponse {
    data class ResolveIdentity(val jwt: String)
    data class ResolveInvite(val inviteKey: String)
}

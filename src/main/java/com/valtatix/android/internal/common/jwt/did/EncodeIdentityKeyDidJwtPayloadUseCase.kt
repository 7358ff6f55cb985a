/*
 * Only a nested payload type lives here. The annotation has Moshi generate a JSON adapter for it,
 * and issuedAt and expiration are plain Long values whose unit this code does not fix.
 */
package com.valtatix.android.internal.common.jwt.did

import com.squareup.moshi.JsonClass

/** Builds the payload of the DID JWT that registers an identity key. */
class EncodeIdentityKeyDidJwtPayloadUseCase {
    @JsonClass(generateAdapter = true)
    data class IdentityKey(
        val issuer: String,
        val audience: String,
        val issuedAt: Long,
        val expiration: Long,
        val pkh: String,
        val act: String = "register_identity",
    )
}

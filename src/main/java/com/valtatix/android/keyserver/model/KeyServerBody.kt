/*
 * Models four request bodies as a sealed hierarchy, so a when over KeyServerBody can be
 * exhaustive; each variant holds exactly one field.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.internal.common.signing.cacao.Cacao
import com.squareup.moshi.JsonClass

internal sealed class KeyServerBody {
    /**
     * generateAdapter tells Moshi to use the matching KeyServerBody_*JsonAdapter class for this
     * variant.
     */
    @JsonClass(generateAdapter = true)
    internal data class RegisterIdentity(val cacao: Cacao) : KeyServerBody()

    @JsonClass(generateAdapter = true)
    internal data class RegisterInvite(val idAuth: String) : KeyServerBody()

    @JsonClass(generateAdapter = true)
    internal data class UnregisterIdentity(val idAuth: String) : KeyServerBody()

    @JsonClass(generateAdapter = true)
    internal data class UnregisterInvite(val idAuth: String) : KeyServerBody()
}

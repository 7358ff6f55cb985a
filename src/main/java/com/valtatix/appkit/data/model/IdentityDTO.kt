/*
 * Name and avatar from an identity response, and either may be null.
 */
package com.valtatix.appkit.data.model

import com.squareup.moshi.Json

data class IdentityDTO(
    @Json(name = "name") val name: String?,
    @Json(name = "avatar") val avatar: String?,
)

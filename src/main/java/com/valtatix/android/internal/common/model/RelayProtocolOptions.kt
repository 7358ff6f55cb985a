package com.valtatix.android.internal.common.model

/** The relay protocol a session runs on. */
data class RelayProtocolOptions(val protocol: String = "irn", val data: String? = null)

package com.valtatix.android.internal.common.model

/** The cloud project id the SDK is set up with. */
data class ProjectId(val value: String)

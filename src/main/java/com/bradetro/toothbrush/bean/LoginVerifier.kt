package com.bradetro.toothbrush.bean

import com.web3auth.core.types.Provider

/** A login method that can be shown to the user, paired with the provider it signs in with. */
internal data class LoginVerifier(
  val name: String,
  val loginProvider: Provider,
)

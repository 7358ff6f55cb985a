package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonClass

/** A wallet's reply to solana_signAndSendTransaction: the transaction signature. */
@JsonClass(generateAdapter = true)
data class SolanaSignAndSendTransactionResult(val signature: String)

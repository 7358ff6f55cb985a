package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonClass

/** A wallet's reply to solana_signAllTransactions: the signed transactions. */
@JsonClass(generateAdapter = true)
data class SolanaSignAllTransactionsResult(val transactions: List<String>)

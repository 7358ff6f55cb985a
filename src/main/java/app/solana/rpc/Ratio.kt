/*
 * Numerator over denominator; DepositEntry keeps one as its ratio.
 */
package app.solana.rpc

data class Ratio(val numerator: Long, val denominator: Long)

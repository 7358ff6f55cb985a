/*
 * Groups ordinary and node lockup durations with the node security deposit amount.
 */
package app.solana.rpc

data class DepositConfig(
    val ordinaryDepositMinLockupDuration: LockupTimeDuration,
    val nodeDepositLockupDuration: LockupTimeDuration,
    val nodeSecurityDeposit: Long
)

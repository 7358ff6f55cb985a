/*
 * Describes one deposit entry: its lockup, locked and unlocked amounts, voting power, baseline and
 * vesting ratio.
 */
package app.solana.rpc

import com.bradetro.toothbrush.util.sol4k.rpc.LockupKindKind

data class DepositEntryInfo(
    val lockup: LockUp,
    val amountLocked: Long,
    val amountUnlocked: Long,
    val votingPower: Long,
    val votingPowerBaseline: Long,
    val vesting: Ratio
) {

    val totalAmount: Long
        get() = amountLocked + amountUnlocked

    /**
     * True for every lockup kind except Constant.
     */
    val isTimeLocked: Boolean
        get() = lockup.kind.kind != LockupKindKind.Constant
}

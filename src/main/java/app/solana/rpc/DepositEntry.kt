package app.solana.rpc

import com.bradetro.toothbrush.util.sol4k.rpc.LockupKindKind

/**
 * One deposit entry of the log_voter_info event, in the order VoterInfoKt.parse reads it.
 */
data class DepositEntry(
    val lockup: LockUp,
    val amount: Long,
    val votingPower: Long,
    val votingPowerBaseline: Long,
    val rewardAmount: Long,
    val ratio: Ratio
) {
    /** Every lockup kind except Constant counts as locked. */
    val isLocked: Boolean
        get() = lockup.kind.kind != LockupKindKind.Constant
}

package app.solana.rpc

/**
 * The registrar's three voting u64s; the third is the lockup saturation in seconds.
 */
data class VotingConfig(
    val baselineVoteWeightScaledFactor: Long,
    val maxExtraLockupVoteWeightScaledFactor: Long,
    val lockupSeconds: Long
)

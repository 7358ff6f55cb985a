/*
 * Pairs a lockup kind with a start timestamp; endTs adds the duration's seconds.
 */
package app.solana.rpc

data class LockUp(
    val kind: LockupKind,
    val startTs: Long,
) {
    val endTs: Long
        get() = startTs + kind.duration.toSeconds()
}

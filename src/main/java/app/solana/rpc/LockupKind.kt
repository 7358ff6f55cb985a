/*
 * Groups a lockup duration with its LockupKindKind and a filler byte list.
 */
package app.solana.rpc

import com.bradetro.toothbrush.util.sol4k.rpc.LockupKindKind

data class LockupKind(
    val duration: LockupTimeDuration,
    val kind: LockupKindKind,
    val filler: List<Byte>,
)

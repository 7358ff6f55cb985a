/*
 * Decodes a voter account's raw bytes into header totals and a list of optional deposit entries,
 * then derives locked and unlocked sums over those entries. parse reads three little-endian longs,
 * then walks the remaining bytes entry by entry, dropping consumed bytes from the front of the
 * buffer after every field. Each entry starts with a flag byte; only a flag of 1 is followed by
 * lockup, amount and optional ratio fields, and any other flag leaves a null slot. The companion's
 * day and month second counts are also used by LockupTimeDuration.toSeconds.
 */
package app.solana.rpc

import com.bradetro.toothbrush.util.sol4k.rpc.LockupKindKind
import com.bradetro.toothbrush.util.sol4k.rpc.LockupTimeUnit
import util.ByteUtils

data class VoterInfoKt(
    val votingPower: Long,
    val votingPowerBaseline: Long,
    val rewardAmount: Long,
    val depositEntries: List<DepositEntry?>,
) {
    val firstEntryIndex: Int
        get() = 0
    /**
     * Reads index 0 directly, so depositEntries must be non-empty or this throws.
     */
    val firstEntry: DepositEntry?
        get() = depositEntries[firstEntryIndex]
    val firstDepositPower: Long
        get() = firstEntry?.votingPower ?: 0
    /**
     * Subtracts the first entry's votingPower, not its amount, whether or not it is locked; e.g.
     * 500 unlocked with a first-entry power of 200 gives 300.
     */
    val unlockedExcludingFirst: Long
        get() = unlockedAmount - firstDepositPower

    // How much is in the voter account, not in lock up
    val unlockedAmount: Long
        get() = depositEntries.fold(0L) { sum, entry ->
            if (entry == null || entry.isLocked) sum
            else sum + entry.amount
        }

    // How much is in the voter account, locked up
    val lockedAmount: Long
        get() = depositEntries.fold(0L) { sum, entry ->
            if (entry == null || !entry.isLocked) sum
            else sum + entry.amount
        }

    // Summed over the locked-up entries only
    val lockedRewards: Long
        get() = depositEntries.fold(0L) { sum, entry ->
            if (entry == null || !entry.isLocked) sum
            else sum + entry.rewardAmount
        }

    // First index not used, skipping first
    val firstGapIndex: Int
        get() {
            // Index 0 is never reported even when null, so [a, null, b] gives 1 and [a, b, null]
            // gives 2.
            depositEntries.forEachIndexed { index, entry ->
                if (index != 0 && entry == null) return index
            }
            // With no null slot after index 0, the result is 1.
            return 1
        }

    companion object {
        var secondsPerDay = (60 * 60 * 24).toInt()
        /**
         * A month is a twelfth of a 365-day year: 31536000 / 12 = 2628000 seconds; both values are
         * var, so reassigning one changes every toSeconds result.
         */
        var secondsPerMonth = 60 * 60 * 24 * 365 / 12

        fun parse(d: ByteArray): VoterInfoKt {
            var data = d

            // The header is 24 bytes; copyOfRange throws if fewer remain, and each drop(8) moves
            // the next field to offset 0.
            val votingPower = ByteUtils.readLongLittleEndian(data.copyOfRange(0, 8), 0)
            data = data.drop(8).toByteArray()
            val votingPowerBaseline = ByteUtils.readLongLittleEndian(data.copyOfRange(0, 8), 0)
            data = data.drop(8).toByteArray()
            val rewardAmount = ByteUtils.readLongLittleEndian(data.copyOfRange(0, 8), 0)
            data = data.drop(8).toByteArray()

            val depositEntries: MutableList<DepositEntry?> = mutableListOf()
            // The range is fixed from the post-header length and only caps the loop; the real stop
            // is the empty check below, and since one element is added per pass, add(i, ...)
            // appends.
            for (i in data.indices) {
                val hasLockup = data.first().toInt()
                data = data.drop(1).toByteArray()

                depositEntries.add(
                    i,
                    if (hasLockup == 1) {
                        // After the flag, a lockup entry is 65 more bytes (duration 8, unit 1 plus
                        // 7 padding, kind 1 plus 7 padding, five longs, ratio flag), or 81 with a
                        // ratio; slice throws if the buffer runs short.
                        val duration = ByteUtils.readLongLittleEndian(data.slice(0 until 8).toByteArray(), 0)
                        data = data.drop(8).toByteArray()

                        val timeUnit = data.first().toInt()
                        data = data.drop(1).toByteArray()
                        val timeUnitEnum =
                            if (timeUnit == 0) LockupTimeUnit.Day else LockupTimeUnit.Month
                        data = data.drop(7).toByteArray() // Padding

                        val lookupKind = data.first().toInt()
                        data = data.drop(1).toByteArray()
                        // Kind 0 is Daily, 1 is Monthly, and any other value falls back to
                        // Constant.
                        val lookupKindEnum = when (lookupKind) {
                            0 -> LockupKindKind.Daily
                            1 -> LockupKindKind.Monthly
                            else -> LockupKindKind.Constant
                        }
                        data = data.drop(7).toByteArray() // Padding

                        val startTs = ByteUtils.readLongLittleEndian(data.slice(0 until 8).toByteArray(), 0)
                        data = data.drop(8).toByteArray()
                        val amount = ByteUtils.readLongLittleEndian(data.slice(0 until 8).toByteArray(), 0)
                        data = data.drop(8).toByteArray()
                        val votingPowerLocked = ByteUtils.readLongLittleEndian(data.slice(0 until 8).toByteArray(), 0)
                        data = data.drop(8).toByteArray()
                        val lr17 = ByteUtils.readLongLittleEndian(data.slice(0 until 8).toByteArray(), 0)
                        data = data.drop(8).toByteArray()
                        // This per-entry rewardAmount is scoped to the branch, so the header
                        // rewardAmount still reaches the constructor at the end.
                        val rewardAmount = ByteUtils.readLongLittleEndian(data.slice(0 until 8).toByteArray(), 0)
                        data = data.drop(8).toByteArray()

                        // Ratio
                        val hasRatio = data.first().toInt() == 1
                        data = data.drop(1).toByteArray()
                        val ratioA: Long
                        val ratioB: Long
                        // Without the ratio flag no bytes are consumed and the entry gets Ratio(0,
                        // 0).
                        if (hasRatio) {
                            ratioA = ByteUtils.readLongLittleEndian(data.slice(0 until 8).toByteArray(), 0)
                            data = data.drop(8).toByteArray()
                            ratioB = ByteUtils.readLongLittleEndian(data.slice(0 until 8).toByteArray(), 0)
                            data = data.drop(8).toByteArray()
                        } else {
                            ratioA = 0L
                            ratioB = 0L
                        }

                        // Filler lists are left empty, since the padding bytes were skipped rather
                        // than kept.
                        DepositEntry(
                            LockUp(
                                LockupKind(
                                    LockupTimeDuration(
                                        duration,
                                        timeUnitEnum,
                                        emptyList()
                                    ), lookupKindEnum, emptyList()
                                ), startTs
                            ),
                            amount,
                            votingPowerLocked,
                            lr17,
                            rewardAmount,
                            Ratio(ratioA, ratioB)
                        )
                    } else null
                )
                // Just exit if we're out of data.
                if (data.isEmpty()) break
            }
            // Entries stay in byte order, so a null slot keeps its index for firstGapIndex.
            return VoterInfoKt(
                votingPower,
                votingPowerBaseline,
                rewardAmount,
                depositEntries,
            )
        }
    }
}

/*
 * Stores a lockup length as a period count and unit, convertible to seconds or to the 16-byte
 * layout that VoterInfoKt.parse reads.
 */
package app.solana.rpc

import com.bradetro.toothbrush.util.sol4k.rpc.LockupTimeUnit
import java.io.ByteArrayOutputStream
import util.ByteUtils

data class LockupTimeDuration(
    val periods: Long,
    val unit: LockupTimeUnit,
    val filler: List<Byte>
) {
    fun toSeconds(): Long {
        // Any unit other than Day counts as a month, e.g. 3 Day periods give 3 * 86400 = 259200
        // seconds.
        val unitSeconds =
            (if (unit === LockupTimeUnit.Day) VoterInfoKt.secondsPerDay else VoterInfoKt.secondsPerMonth)
        return periods * unitSeconds.toLong()
    }

    /**
     * Writes periods as 8 little-endian bytes, then one unit byte (0 for Day, 1 otherwise), then 7
     * zero bytes of padding.
     */
    fun toBytes(): ByteArray {
        val arr = ByteArrayOutputStream().use {
            val perio = ByteArray(8)
            periods.let { ByteUtils.writeLongLittleEndian(it, perio, 0) }
            it.write(perio)
            when (unit) {
                LockupTimeUnit.Day -> {
                    it.write(0)
                }
                else -> {
                    it.write(1)
                }
            }
            it.write(ByteArray(7))
            it.toByteArray()
        }
        return arr
    }

}

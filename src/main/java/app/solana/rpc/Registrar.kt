/*
 * Decodes a registrar account's raw bytes into a RegistrarKt record. deserialize walks the buffer
 * front to back: each step drops the bytes already consumed, copying the rest into a new array,
 * then reads the next field from the head of that copy. Offsets therefore accumulate implicitly,
 * so adding, removing or resizing one step shifts every field after it. Integers are read
 * little-endian, keys as 32-byte slices, and reserved regions are skipped rather than kept.
 */
package app.solana.rpc

import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.rpc.LockupTimeUnit
import java.math.BigInteger
import util.ByteUtils

/**
 * Reserved fields are typed List<Nothing>, so they can only ever hold empty lists.
 */
data class RegistrarKt(
    val governanceProgramId: PublicKey,
    val realm: PublicKey,
    val realmAuthority: PublicKey,
    val governingTokenMint: PublicKey,
    val votingConfig: VotingConfig,
    val reserved1: List<Nothing>,
    val depositConfig: DepositConfig,
    val reserved2: List<Nothing>,
    val currentRewardAmountPerSecond: BigInteger,
    val lastRewardAmountPerSecondRotatedTs: Long,
    val rewardAccrualTs: Long,
    val rewardIndex: BigInteger,
    val issuedRewardAmount: Long,
    val permanentlyLockedAmount: Long,
    val timeOffset: Long,
    val bump: UByte,
    val maxVoterWeightRecordBump: UByte,
    val reserved3: List<Nothing>,
    val reserved4: List<Nothing>,
){
    companion object {
        /**
         * Needs at least 354 bytes, from the 8-byte discriminator through the two bump bytes at
         * offsets 352 and 353; a shorter array throws from copyOfRange or first(), and extra
         * trailing bytes are never checked. The discriminator is dropped without being compared to
         * anything.
         */
        fun deserialize(d: ByteArray): RegistrarKt {
            // discriminator 8
            val r1 = d.drop(8).toByteArray()
            // governanceProgramId 32
            val governanceProgramId = PublicKey(r1.copyOfRange(0, 32))
            // realm 32
            val r2 = r1.drop(32).toByteArray()
            val realm = PublicKey(r2.copyOfRange(0, 32))
            // realmAuthority 32
            val r3 = r2.drop(32).toByteArray()
            val realmAuthority = PublicKey(r3.copyOfRange(0, 32))
            // governingTokenMint 32
            val r4 = r3.drop(32).toByteArray()
            val governingTokenMint = PublicKey(r4.copyOfRange(0, 32))
            // votingConfig 24
            val r5 = r4.drop(32).toByteArray()
            // The three voting config values are consecutive 8-byte integers at absolute offsets
            // 136, 144 and 152; the 40 reserved bytes after them end at 200.
            val votingConfigA = ByteUtils.readLongLittleEndian(r5.copyOfRange(0, 8), 0)
            val r6 = r5.drop(8).toByteArray()
            val votingConfigB = ByteUtils.readLongLittleEndian(r6.copyOfRange(0, 8), 0)
            val r7 = r6.drop(8).toByteArray()
            val votingConfigC = ByteUtils.readLongLittleEndian(r7.copyOfRange(0, 8), 0)
            // reserved1 40
            val r8 = r7.drop(8).toByteArray().drop(40).toByteArray()
            // depositConfig 40
            val depositConfigAPeriods = ByteUtils.readLongLittleEndian(r8.copyOfRange(0, 8), 0)
            val r9 = r8.drop(8).toByteArray()
            // Only a zero tag byte means Day; any other value, such as 1 or 5, is read as Month.
            val depositConfigATime = if (r9.first() == 0.toByte()) LockupTimeUnit.Day else LockupTimeUnit.Month
            // After the tag byte, 7 more bytes are skipped, so each lockup duration takes 16
            // bytes: the first spans offsets 200–215, the second 216–231, and the deposit amount
            // sits at 232.
            val r10 = r9.drop(1).toByteArray().drop(7).toByteArray()
            val depositConfigBPeriods = ByteUtils.readLongLittleEndian(r10.copyOfRange(0, 8), 0)
            val r11 = r10.drop(8).toByteArray()
            val depositConfigBTime = if (r11.first() == 0.toByte()) LockupTimeUnit.Day else LockupTimeUnit.Month
            val r12 = r11.drop(1).toByteArray().drop(7).toByteArray()
            val depositConfigBAmount = ByteUtils.readLongLittleEndian(r12.copyOfRange(0, 8), 0)
            val r13 = r12.drop(8).toByteArray()
            val votingConfig = VotingConfig(
                votingConfigA,
                votingConfigB,
                votingConfigC
            )
            // Both durations get an empty third argument, since nothing more for them is read from
            // the buffer.
            val depositConfig = DepositConfig(
                ordinaryDepositMinLockupDuration = LockupTimeDuration(depositConfigAPeriods, depositConfigATime, listOf()),
                nodeDepositLockupDuration = LockupTimeDuration(depositConfigBPeriods, depositConfigBTime, listOf()),
                nodeSecurityDeposit = depositConfigBAmount
            )
            // reserved2 40
            val r14 = r13.drop(40).toByteArray()
            // currentRewardAmountPerSecond 16
            val currentRewardAmountPerSecond = BigInteger(1, r14.copyOfRange(0, 16).reversedArray())
            // lastRewardAmountPerSecondRotatedTs 8
            val r15 = r14.drop(16).toByteArray()
            val lastRewardAmountPerSecondRotatedTs = ByteUtils.readLongLittleEndian(r15.copyOfRange(0, 8), 0)
            // rewardAccrualTs 8
            val r16 = r15.drop(8).toByteArray()
            val rewardAccrualTs = ByteUtils.readLongLittleEndian(r16.copyOfRange(0, 8), 0)
            // rewardIndex 16
            val r17 = r16.drop(8).toByteArray()
            // Both 128-bit values (reward rate at offset 280, reward index at 312) are reversed
            // and given signum 1, so they decode as unsigned little-endian: 01 followed by fifteen
            // zero bytes gives 1, and sixteen 0xFF bytes give 2^128 − 1 rather than −1.
            val rewardIndex = BigInteger(1, r17.copyOfRange(0, 16).reversedArray())
            // issuedRewardAmount 8
            val r18 = r17.drop(16).toByteArray()
            val issuedRewardAmount = ByteUtils.readLongLittleEndian(r18.copyOfRange(0, 8), 0)
            // permanentlyLockedAmount 8
            val r19 = r18.drop(8).toByteArray()
            val permanentlyLockedAmount = ByteUtils.readLongLittleEndian(r19.copyOfRange(0, 8), 0)
            // timeOffset 8
            val r20 = r19.drop(8).toByteArray()
            val timeOffset = ByteUtils.readLongLittleEndian(r20.copyOfRange(0, 8), 0)
            // bump 1, maxVoterWeightRecordBump 1
            val r21 = r20.drop(8).toByteArray()
            // toUByte keeps bump values in 0..255, so a stored 0xFF becomes 255, not −1.
            val bump = r21.first().toUByte()
            val r22 = r21.drop(1).toByteArray()
            val maxVoterWeightRecordBump = r22.first().toUByte()
            // reserved3 14
            val r23 = r22.drop(1).toByteArray()
            val reserved3 = r23.drop(14).toByteArray()
            // reserved4 72
            val reserved4 = reserved3.drop(72).toByteArray()
            // The four reserved slots receive empty lists whatever the skipped bytes contained.
            return RegistrarKt(
                governanceProgramId,
                realm,
                realmAuthority,
                governingTokenMint,
                votingConfig,
                listOf(),
                depositConfig,
                listOf(),
                currentRewardAmountPerSecond,
                lastRewardAmountPerSecondRotatedTs,
                rewardAccrualTs,
                rewardIndex,
                issuedRewardAmount,
                permanentlyLockedAmount,
                timeOffset,
                bump,
                maxVoterWeightRecordBump,
                listOf(),
                listOf()
            )
        }
    }
}

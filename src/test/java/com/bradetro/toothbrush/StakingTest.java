package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bradetro.toothbrush.ui.activity.CreatingStatusActivity;
import com.bradetro.toothbrush.ui.activity.MyStakingActivity;
import com.bradetro.toothbrush.ui.activity.PersonActivity;
import com.bradetro.toothbrush.ui.activity.StakeRecordActivity;
import com.bradetro.toothbrush.ui.activity.StakingStatusActivity;
import com.bradetro.toothbrush.util.sol4k.ChainDefaults;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;

import solana.node.SolanaNode;
import util.BrushUtils;
import util.PrefsManager;

/** My staking with the e-mail wallet: stake, unstake and withdraw, records, staking rewards; and the amount checks. */
@RunWith(RobolectricTestRunner.class)
public class StakingTest {
    static final String EMAIL = "staker@example.com";
    final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        StandIns.stop();
    }

    /** On the staking screen (stake, or stake_type from the menu): types the amount once its figures are in, confirms. */
    private void send(String amount) {
        app.awaitTop(StakingStatusActivity.class);
        // Waits up to 300 × 100 ms for tvAvail to leave its placeholder 'Avail', so the amount is
        // typed only after the available figure is in.
        for (int i = 0; i < 300 && app.text("tvAvail").equals("Avail"); i++) app.waitMs(100);
        app.type("edAmount", amount);
        app.tap("tvConfirm");
        app.awaitTop(MyStakingActivity.class);
    }

    @Test
    public void stakeUnstakeWithdrawAndClaimMoveOralAndTheFigures() throws Exception {
        PrefsManager.instances.clear();
        BrushUtils.cachedFlag = false;
        StandIns.start();
        String me = StandIns.walletOf(EMAIL), oral = ChainDefaults.INSTANCE.getORAL_MINT().toBase58();
        SolanaNode.setLamports(me, 1_000_000_000L);
        // 500 ORAL at 6 decimals; the lamports cover the transaction fees and any account rent.
        SolanaNode.setTokenBalance(me, oral, 6, 500_000_000L);
        Journeys.logInWithEmailWallet(app, EMAIL);
        Journeys.openAccountCentre(app);
        app.tap("llStakeDetail");
        app.awaitTop(MyStakingActivity.class);
        app.awaitText("tvAvail", "500.00");
        assertEquals("1.00", app.text("tvMultiplier"));

        app.tap("tvStakeNow");
        send("100");
        app.tap("llIncreaseStake");
        send("50");
        app.awaitText("tvStaked", "150.00");
        // 500 − 100 − 50 leaves 350 ORAL, which the chain must hold as 350,000,000 base units.
        assertEquals("350.00", app.text("tvAvail"));
        assertEquals("1.03", app.text("tvMultiplier"));
        assertEquals(350_000_000L, SolanaNode.tokenBalance(me, oral));

        app.tap("ivStakeMore");
        app.tap("tvUnStake");
        send("30");
        app.awaitText("tvStaked", "120.00");
        // Unstaked ORAL leaves the staked figure at once and is held as a release: 150 − 30 = 120
        // staked, 30 released.
        assertEquals("30.00", app.text("tvUnstakedRelease"));
        app.tap("tvClaimToWallet");
        app.awaitTop(StakingStatusActivity.class);
        // Waits up to 10 s for the withdraw option to appear.
        app.await("llWithdraw", 10000);
        app.tap("llWithdraw");
        app.awaitTop(MyStakingActivity.class);
        // Withdrawing the released 30: 350 + 30 = 380 available.
        app.awaitText("tvAvail", "380.00");

        app.tap("ivStakeMore");
        app.tap("tvStakeRecord");
        app.awaitTop(StakeRecordActivity.class);
        // Polls up to 100 × 100 ms for the first record row to be laid out.
        for (int i = 0; i < 100 && app.find("tvAmount") == null; i++) app.waitMs(100);
        assertEquals("100.0000", app.text("tvAmount")); // newest first: the withdrawal, the release, 50, 100; the last row shows too
        app.back();

        Thread.sleep(1100); // the program accrues 0.01 ORAL a second to the stakers
        app.tap("tvClaimStaking");
        app.awaitTop(StakingStatusActivity.class);
        for (int i = 0; i < 300 && app.text("tvAvail").equals("Avail"); i++) app.waitMs(100);
        // The claim screen puts the claimable reward in tvAvail, so its text is taken as the
        // amount, whatever it has accrued to by now.
        BigDecimal reward = new BigDecimal(app.text("tvAvail"));
        assertTrue(reward.signum() > 0);
        app.tap("tvAll");
        app.tap("tvConfirm");
        app.awaitTop(MyStakingActivity.class);
        // The whole reward lands in the wallet: 380 ORAL plus reward × 10^6 base units;
        // longValueExact fails the test if the shown reward has more than 6 decimals.
        assertEquals(380_000_000L + reward.movePointRight(6).longValueExact(), SolanaNode.tokenBalance(me, oral));
        app.tap("ivStakeMore");
        app.tap("tvRewardRecord");
        app.awaitTop(StakeRecordActivity.class);
        for (int i = 0; i < 100 && app.find("tvAmount") == null; i++) app.waitMs(100);
        // Reward records show four decimals, rounded half up, e.g. a reward of 0.011 shows as
        // 0.0110.
        assertEquals(reward.setScale(4, RoundingMode.HALF_UP).toPlainString(), app.text("tvAmount"));
        app.back();

        app.back();
        app.awaitTop(PersonActivity.class);
    }

    @Test
    public void amountMustBeGivenPositiveWholeAndWithinWhatIsAvailable() {
        BigDecimal available = new BigDecimal("150");
        assertEquals("Please enter an amount", StakingStatusActivity.amountError("", available, false));
        assertEquals("Please enter a valid amount", StakingStatusActivity.amountError("abc", available, false));
        assertEquals("Please enter a valid amount", StakingStatusActivity.amountError("0", available, false));
        // Staking amounts must be whole ORAL.
        assertEquals("Please enter a whole amount", StakingStatusActivity.amountError("1.5", available, false));
        assertNull(StakingStatusActivity.amountError("1.5", available, true)); // rewards are claimed to the base unit
        // 150.00 equals the available 150 exactly and passes; zero decimals still count as whole.
        assertNull(StakingStatusActivity.amountError("150.00", available, false));
        // One more than available is refused.
        assertEquals("Insufficient available amount", StakingStatusActivity.amountError("151", available, false));
    }
}

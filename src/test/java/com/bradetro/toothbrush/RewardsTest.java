package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.ui.activity.CreatingStatusActivity;
import com.bradetro.toothbrush.ui.activity.IncentiveActivity;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.bradetro.toothbrush.ui.activity.MyWalletActivity;
import com.bradetro.toothbrush.ui.activity.NameRewardsActivity;
import com.bradetro.toothbrush.ui.activity.PersonActivity;
import com.bradetro.toothbrush.ui.activity.RewardActivity;
import com.bradetro.toothbrush.ui.activity.WithdrawToWalletActivity;
import com.bradetro.toothbrush.util.sol4k.ChainDefaults;
import com.clj.fastble.sim.SimBrush;
import com.clj.fastble.sim.SimBrushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.BackendServer;
import solana.node.SolanaNode;
import util.AddressUtils;
import util.BrushUtils;
import util.PrefsManager;

/** Brushing rewards: totals and per-brush rows, a brush's daily rewards, the claim to the wallet and its 7-day rule. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    /**
     * Device ids of two simulated brushes; the tests expect A's row before B's in the reward list.
     */
    static final String EMAIL = "rewarded@example.com", A = "AB12CD34EF56GH", B = "ZX98YW76VU54TS";
    final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        PrefsManager.sharedPreferences.prefs = PrefsManager.getDefault().prefs; // its static instance: this test's app too
        // Reset so a value cached by an earlier test is not reused.
        BrushUtils.cachedFlag = false;
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    private String rowText(String list, int position, int id) {
        RecyclerView rv = (RecyclerView) app.find(list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must already be on screen or this throws NullPointerException.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** ORAL a brush's uploaded sessions earned (score/100 each; the tests brush at most twice a day), once uploaded. */
    private BigDecimal earned(String deviceId, int sessions) {
        // Waits up to 60 × 1 s for the backend to hold the expected number of uploaded sessions,
        // since they arrive after brushing ends.
        for (int i = 0; i < 60 && BackendServer.sessions(deviceId).size() < sessions; i++) app.waitMs(1000);
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        // Each session record starts with its score before an 'x'; BigDecimal.valueOf(score, 2)
        // makes it score/100 at two decimals, e.g. 85 gives 0.85, summed onto a 0.00 base.
        for (String s : BackendServer.sessions(deviceId)) sum = sum.add(BigDecimal.valueOf(Integer.parseInt(s.split("x")[0]), 2));
        // Fails if the wait ran out short, or if more sessions than expected were uploaded.
        assertEquals(sessions, BackendServer.sessions(deviceId).size());
        return sum;
    }

    @Test
    public void rewardsShowTotalsPerBrushAndDayAndAClaimPaysTheWalletOnceInSevenDays() throws Exception {
        String me = StandIns.walletOf(EMAIL), oral = ChainDefaults.INSTANCE.getORAL_MINT().toBase58();
        // 10 ORAL (10,000,000 base units at 6 decimals) already in the wallet, so the later checks
        // can tell the claim's credit apart from the starting balance.
        SolanaNode.setTokenBalance(me, oral, 6, 10_000_000L);
        Journeys.logInWithEmailWallet(app, EMAIL);
        StandIns.addBoundBrush(EMAIL, A, "Brush A");
        StandIns.addBoundBrush(EMAIL, B, "Brush B");
        app.tap("tvNext");
        app.waitMs(3000);
        Journeys.brushOnce(app, SimBrushes.get(A));
        Journeys.brushOnce(app, SimBrushes.get(A));
        Journeys.brushOnce(app, SimBrushes.get(B));
        // A has two sessions in one day, B one; the totals screen must show their sum, e.g. A 0.85
        // + 0.90 and B 0.80 give 2.55.
        BigDecimal a = earned(A, 2), b = earned(B, 1), total = a.add(b);

        app.tap("ivPersonInfo");
        app.awaitTop(PersonActivity.class);
        app.tap("llRewards");
        app.awaitTop(RewardActivity.class);
        app.awaitText("tvTotal", total.toPlainString());
        assertEquals(total.toPlainString(), app.text("tvWait"));
        // Before any claim everything is pending: tvWait equals the total and nothing has gone to
        // the wallet.
        assertEquals("0.00", app.text("tvToWallet"));
        assertEquals(a.toPlainString(), rowText("rvReward", 0, R.id.tvTotalReward));
        assertEquals(b.toPlainString(), rowText("rvReward", 1, R.id.tvTotalReward));

        app.tapItem("rvReward", 0);
        app.awaitTop(NameRewardsActivity.class);
        app.awaitText("tvTotalReward", a.toPlainString());
        assertEquals(a.toPlainString(), app.text("tvWait"));
        // tvTime counts A's sessions, both on today's single row.
        assertEquals("2", app.text("tvTime"));
        app.awaitText("tvAmount", a.toPlainString()); // one row: today's two sessions
        assertEquals("2", rowText("rvReward", 0, R.id.tvTime));

        app.tap("tvClaim");
        app.awaitText("tvContent", "Brushing Rewards can be claimed once every 7 days. Claim now?");
        app.tap("tv_right");
        app.awaitTop(WithdrawToWalletActivity.class);
        app.awaitText("tvAmountPending", total.toPlainString() + " ORAL");
        app.tap("tvConfirm");
        app.await("tvContent", 5000);
        assertTrue(app.text("tvContent").startsWith("Claim successful!"));
        // The claim credits the whole pending total in base units, total × 10^6 on top of the
        // starting 10,000,000; e.g. 2.55 adds 2,550,000.
        assertEquals(10_000_000L + total.movePointRight(6).longValueExact(), SolanaNode.tokenBalance(me, oral));

        // a second claim within 7 days: the rule's notice, no popup to go on
        app.tap("tv_right");
        // After dismissing the success popup, returns to A's reward screen to claim again at once,
        // well inside the 7 days.
        app.back();
        app.awaitTop(NameRewardsActivity.class);
        app.tap("tvClaim");
        app.await("tvContent", 5000);
        assertTrue(app.text("tvContent").startsWith("You can claim brushing rewards once every 7 days. Please wait until "));
        app.tap("tv_right");

        app.back();
        app.back();
        app.awaitTop(PersonActivity.class);
        app.tap("llRewards");
        app.awaitText("tvDeviceExtra", "Reward to " + me + " wallet");
        // After the claim the figures swap: the total now counts as sent to the wallet and nothing
        // is pending.
        assertEquals(total.toPlainString(), app.text("tvToWallet"));
        assertEquals("0.00", app.text("tvWait"));
        app.back();
        app.tap("llWallet");
        app.awaitTop(MyWalletActivity.class);
        // The wallet screen shows the 10 starting ORAL plus the claim, at two decimals.
        app.awaitText("tvAvail", BigDecimal.TEN.add(total).setScale(2).toPlainString());
    }

    @Test
    public void aUserWithoutAWalletSendsABrushsLaterRewardsToAnotherAccount() throws Exception {
        String other = "delegate@example.com";
        BackendServer.bindWallet(other, StandIns.walletOf(other));
        SimBrush brush = Journeys.mainWithBrush(app, EMAIL, A, "Brush A");
        app.tap("ivCancel");
        app.tap("ll_object");
        app.tap("llInspire");
        app.awaitTop(IncentiveActivity.class);
        app.type("edEmail", "nobody@example.com"); // no account: no code is sent
        app.tap("tvSendCode");
        app.waitMs(1000);
        assertNull(BackendServer.lastCode("nobody@example.com"));
        app.type("edEmail", other);
        app.tap("tvSendCode");
        // Polls up to 50 × 100 ms for the verification code the backend issued to the delegate's
        // address, then types it in.
        for (int i = 0; i < 50 && BackendServer.lastCode(other) == null; i++) app.waitMs(100);
        app.type("edCode", BackendServer.lastCode(other));
        app.tap("tvNext");
        app.awaitTop(MainActivityS.class);
        app.awaitText("tvInspire", other);

        Journeys.brushOnce(app, brush);
        // Called here to wait until the session is uploaded before the reward screen is read.
        earned(A, 1);
        app.tap("ivPersonInfo");
        app.awaitTop(PersonActivity.class);
        app.tap("llRewards");
        app.awaitTop(RewardActivity.class);
        app.awaitText("tvDeviceExtra", "Reward send to " + AddressUtils.maskEmail(other));
        assertEquals("0.00", app.text("tvTotal")); // the session's reward went to the other account
    }
}

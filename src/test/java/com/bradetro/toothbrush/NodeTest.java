/*
 * Tests the node screens against BackendServer and the SolanaNode program. setUp makes NODE a
 * node, records FRIEND as invited by its code, and stocks two devices to the node. It then binds
 * one device to FRIEND, which activates it. The first test reads the dashboard, stock, reward
 * records and coupon usage. The exit tests put a deposit of a chosen age on chain, then check the
 * refusal toast or the release event and the menu. The last test checks that an account that is no
 * node gets no node screens.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.ui.activity.CreatingStatusActivity;
import com.bradetro.toothbrush.ui.activity.ExitNodeActivity;
import com.bradetro.toothbrush.ui.activity.NodeActivity;
import com.bradetro.toothbrush.ui.activity.NodeCouponActivity;
import com.bradetro.toothbrush.ui.activity.NodeCouponUsageActivity;
import com.bradetro.toothbrush.ui.activity.PersonActivity;
import com.bradetro.toothbrush.ui.activity.ReferralActivity;
import com.bradetro.toothbrush.ui.activity.RewardDetailActivity;
import com.bradetro.toothbrush.ui.activity.StockRecordActivity;
import com.bradetro.toothbrush.ui.activity.StockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import solana.node.SolanaNode;
import util.BrushUtils;
import util.PrefsManager;

/** Running a node: its dashboard, stock rewards and records, coupons and their use, leaving it; an account that is no node. */
@RunWith(RobolectricTestRunner.class)
public class NodeTest {
    static final String NODE = "node@example.com", FRIEND = "friend@example.com";
    final AppDriver app = new AppDriver();
    /**
     * Holds the referral code that makeNode returns, set anew for each test.
     */
    String code;

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        // cachedFlag is static, so it is reset to keep one test's cached state out of the next.
        BrushUtils.cachedFlag = false;
        StandIns.start();
        code = BackendServer.makeNode(NODE, "1", "10");
        BackendServer.setInviter(FRIEND, code);
        // Both devices are stocked to the node, but only the first is bound below, so the second
        // stays pending activation.
        for (String id : new String[] {"STOCK000000001", "STOCK000000002"}) {
            BackendServer.addGoods(id, "brush", "handle", "P1", "");
            BackendServer.stockToNode(id, NODE);
        }
        BackendServer.bindBrush(FRIEND, "STOCK000000001", "Kid's brush"); // activates it
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    /** Logs in, creates the e-mail wallet (the node screens want one) and opens the account centre. */
    private void openAccountCentre(String email) throws Exception {
        Journeys.logInWithEmailWallet(app, email);
        Journeys.openAccountCentre(app);
    }

    @Test
    public void dashboardStockRewardsAndCouponsFollowTheNodesDevicesOrdersAndCoupons() throws Exception {
        BackendServer.addCoupon(NODE, FRIEND, "SAVE10", "discount_voucher", "0.1", 5, 30);
        // The same coupon code goes to two accounts, so the node's coupon list has one row with a
        // bound count of 2.
        BackendServer.addCoupon(NODE, "other@example.com", "SAVE10", "discount_voucher", "0.1", 5, 30);
        BackendServer.addOrder(code, "49.90", FRIEND); // uses the friend's coupon
        openAccountCentre(NODE);
        app.tap("llNodeManage");
        app.awaitTop(NodeActivity.class);
        assertEquals(code, app.text("tvReferralCode"));
        app.awaitText("tvStockAmount", "1.00"); // 10% of the stocked brush's 10 ORAL on its activation day
        assertEquals("3", app.text("tvGrowthScore")); // two stocked, one ordered

        app.tap("tvStock");
        app.awaitTop(StockActivity.class);
        app.awaitText("tvUnClaim", "9.00"); // the rest over 25 weeks
        // Two devices are stocked, and only the one FRIEND bound is active.
        assertEquals("2", app.text("tvTotalStock"));
        assertEquals("1", app.text("tvActStock"));
        app.tap("llRecord");
        app.awaitTop(StockRecordActivity.class);
        app.awaitText("tvDeviceId", "STOCK000000002"); // the last row: the device still pending activation
        // Row 1 is the last of the two rows, which is the pending device.
        app.tapItem("rv_detail", 1);
        app.awaitTop(RewardDetailActivity.class);
        app.awaitText("tvDeviceId", "STOCK000000002");
        assertTrue(app.text("tvStokeDate").matches("\\d{4}-\\d\\d-\\d\\d"));
        // The device has no activation date yet, so it shows "--".
        assertEquals("--", app.text("tvActivationDate"));
        // These three backs close the reward detail, record and stock screens, returning to the
        // node dashboard that holds the coupon entry.
        app.back();
        app.back();
        app.back();

        app.tap("llNodeCoupon");
        app.awaitTop(NodeCouponActivity.class);
        app.tap("tv_right");
        app.awaitText("tvBindedCount", "2"); // one row for the code, bound to two accounts
        app.tap("tvViewBind");
        app.awaitTop(NodeCouponUsageActivity.class);
        // The other account's e-mail is shown masked, and its coupon is not yet used.
        app.awaitText("tvEmail", "oth***example.com");
        assertEquals("Pending Use", app.text("tvStatus"));
        RecyclerView rows = (RecyclerView) app.find("rv_detail");
        TextView used = rows.getChildAt(0).findViewById(R.id.tvStatus);
        assertTrue(used.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")); // the friend's order used it
    }

    /** Opens the exit screen of a node whose deposit was made daysAgo days ago; it shows the deposit as ORAL with 4 decimals. */
    private void openExit(long daysAgo) throws Exception {
        // This is the wallet created for NODE at login; the deposit and the release are both
        // recorded against it.
        String wallet = StandIns.walletOf(NODE);
        // The exit screen shows 10,000,000,000 base units as 10000.0000 ORAL, so here 1 ORAL is
        // 1,000,000 units. The last argument sets the deposit's age in days.
        SolanaNode.nodeDeposit(wallet, 10_000_000_000L, daysAgo);
        // 1,000,000,000 lamports make 1 SOL in this wallet.
        SolanaNode.setLamports(wallet, 1_000_000_000L);
        openAccountCentre(NODE);
        app.waitMs(2000); // the voter info is read
        app.tap("llNodeManage");
        app.awaitTop(NodeActivity.class);
        app.tap("ivNodeMore");
        app.tap("tvExitNode");
        app.awaitTop(ExitNodeActivity.class);
        app.awaitText("edAmount", "10000.0000");
        app.tap("tvConfirm");
    }

    private void awaitToast(String start) {
        // Polls every 100 ms, up to about 10 s. String.valueOf turns a missing toast into "null",
        // so the poll keeps going instead of throwing.
        for (int i = 0; i < 100 && !String.valueOf(app.latestToast()).startsWith(start); i++) app.waitMs(100);
        // The message argument shows the toast that did appear if the check fails.
        assertTrue(String.valueOf(app.latestToast()), String.valueOf(app.latestToast()).startsWith(start));
    }

    @Test
    public void exitBeforeTheLockupEndsIsRefused() throws Exception {
        // A deposit made today is still inside the lockup, so the toast carries the program's
        // custom error.
        openExit(0);
        awaitToast("Transaction simulation failed: {\"InstructionError\":[0,{\"Custom\":6003}]}");
    }

    /** Past its 6-month lockup the deposit is released: the records show it and the node screens no longer offer an exit. */
    @Test
    public void exitAfterTheLockupReleasesTheNodeDeposit() throws Exception {
        // 200 days is past the six-month lockup.
        openExit(200);
        awaitToast("success");
        // The release is expected as the wallet's second stake event.
        SolanaNode.StakeEvent release = SolanaNode.stakeEvents(StandIns.walletOf(NODE)).get(1);
        assertEquals("NodeReleaseDepositEvent", release.type);
        assertEquals(10_000_000_000L, release.amount);
        app.back();
        app.back(); // the account centre reads the voter again when it opens: no node deposit, no exit
        app.tap("ivPersonInfo");
        app.awaitTop(PersonActivity.class);
        app.waitMs(2000);
        app.tap("llNodeManage");
        app.awaitTop(NodeActivity.class);
        app.tap("ivNodeMore");
        // The reward records stay in the menu while the exit entry is gone.
        assertTrue(app.find("tvRewardRecord") != null && app.find("tvExitNode") == null);
    }

    @Test
    public void anAccountThatIsNoNodeHasNoNodeScreens() {
        Journeys.logIn(app, FRIEND);
        app.tap("tvLater");
        app.await("ivPersonInfo", 5000);
        app.tap("ivPersonInfo");
        app.awaitTop(PersonActivity.class);
        // The account centre offers no node management row to a non-node.
        assertNull(app.find("llNodeManage"));
        app.tap("tvRecommond");
        app.awaitTop(ReferralActivity.class);
        // Polls every 100 ms, up to about 5 s, for the refusal toast.
        for (int i = 0; i < 50 && !ShadowToast.showedToast("This account is not a node"); i++) app.waitMs(100);
        assertTrue(ShadowToast.showedToast("This account is not a node"));
    }
}

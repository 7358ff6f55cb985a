package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.bradetro.toothbrush.ui.activity.MyCouponActivity;
import com.bradetro.toothbrush.ui.activity.PersonActivity;
import com.bradetro.toothbrush.ui.activity.RecordSearchActivity;
import com.bradetro.toothbrush.ui.activity.RewardDetailActivity;
import com.bradetro.toothbrush.ui.activity.ReferralActivity;
import com.bradetro.toothbrush.ui.activity.ReferralOrderRecordActivity;
import com.bradetro.toothbrush.ui.activity.ReferralRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import util.PrefsManager;

/** A node's referral screen and records, its coupons and the shop links that carry its invite code. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    static final String NODE = "node@example.com", FRIEND = "friend@example.com";
    final AppDriver app = new AppDriver();
    /**
     * The node's invite code from BackendServer.makeNode, replaced in every setUp, so each test
     * sees the code of its own fresh node.
     */
    String code;

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        StandIns.start();
        code = BackendServer.makeNode(NODE, "1", "10");
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    /** Logs in (no wallet) and opens the account centre. */
    private void openAccountCentre() {
        Journeys.logIn(app, NODE);
        // Skips the wallet offer that follows login, which is why the account centre is reached
        // with no wallet.
        app.tap("tvLater");
        app.awaitTop(MainActivityS.class);
        app.tap("ivPersonInfo");
        app.awaitTop(PersonActivity.class);
    }

    @Test
    public void referralScreenSharesTheCodeAndListsTheOrdersMadeWithIt() {
        BackendServer.setInviter(FRIEND, code);
        BackendServer.addGoods("REFER000000001", "brush", "handle", "P1", "");
        BackendServer.bindBrush(FRIEND, "REFER000000001", "Friend's brush"); // activated by an invitee
        // Two orders under the node's code, one with a buyer and one without; both count, so the
        // screen must show 2 orders and 49.90 + 120 = 169.90 in total.
        BackendServer.addOrder(code, "49.90", FRIEND);
        BackendServer.addOrder(code, "120", null);
        openAccountCentre();
        app.tap("tvRecommond");
        app.awaitTop(ReferralActivity.class);
        assertEquals(code, app.text("tvCode"));
        app.awaitText("tvOrders", "2");
        assertEquals("169.90", app.text("tvTotalReferral"));
        assertEquals("0.50", app.text("tvReferralAct")); // 10% of the referred brush's 5 ORAL

        app.tap("tvDownLoad"); // the poster is there before any share
        app.tap("tvShare");
        app.waitMs(1000);
        // Only the newest recorded outside intent is checked: the share must send the poster as an
        // image with the code as its text, after a one-second wait for the hand-off.
        assertEquals("android.intent.action.SEND image/* \"" + code + "\"", app.foreignIntents.get(app.foreignIntents.size() - 1));
        app.tap("ivNodeMore");
        assertEquals("android.intent.action.SEND text/plain \"https://shop.example/goods?code=" + code + "\"",
                app.foreignIntents.get(app.foreignIntents.size() - 1));

        app.tap("llOrderRecord");
        app.awaitTop(ReferralOrderRecordActivity.class);
        app.awaitText("tvAmount", "49.90"); // the last row: the first order
        assertEquals(FRIEND, app.text("tvUser"));
        app.back();
        app.tap("llRewardRecord");
        app.awaitTop(ReferralRecordActivity.class);
        app.awaitText("tvDeviceId", "REFER000000001");
        app.tap("ivSearch"); // the search stays inside the selected tab: referred devices
        app.awaitTop(RecordSearchActivity.class);
        app.type("edDeviceId", "REFER000000001");
        app.tap("tvSearch"); // the list is cleared until the search's answer comes
        // Polls the search screen's records list, up to 100 × 100 ms, so the following text check
        // reads the rows of the search's answer rather than a cleared list.
        for (int i = 0; i < 100 && ((RecordSearchActivity) app.top()).records.isEmpty(); i++) app.waitMs(100);
        app.awaitText("tvDeviceId", "REFER000000001");
        app.tapItem("rv_detail", 0);
        app.awaitTop(RewardDetailActivity.class);
        app.awaitText("tvDeviceId", "REFER000000001");
    }

    @Test
    public void myCouponsListTheAccountsCouponsAndOpenTheShopWithItsCode() {
        BackendServer.makeNode("other@example.com", "1", "10");
        BackendServer.addCoupon("other@example.com", NODE, "WELCOME3", "cash_voucher", "3", 1, 7);
        // FRIEND5 belongs to another account, so the first row of the node's coupon list must be
        // its own 3-unit voucher.
        BackendServer.addCoupon("other@example.com", FRIEND, "FRIEND5", "cash_voucher", "5", 1, 7);
        openAccountCentre();
        app.tap("llCoupon");
        app.awaitTop(MyCouponActivity.class);
        app.awaitText("tvAmount", "3USDT");
        app.tapItem("rv_detail", 0);
        // Tapping the coupon must open the shop with the node's invite code as the first outside
        // intent.
        assertEquals("android.intent.action.VIEW https://shop.example/goods?code=" + code, app.foreignIntents.get(0));
    }

    @Test
    public void shopLinksCarryTheNodesInviteCode() {
        openAccountCentre();
        app.tap("llBuy");
        app.back();
        app.tap("fl_buy");
        // Comparing the whole list shows each entry point opened exactly one VIEW link, in tap
        // order, and going back between them added none.
        assertEquals(java.util.List.of("android.intent.action.VIEW https://toothcare.example/goods?code=" + code,
                "android.intent.action.VIEW https://shop.example/goods?code=" + code), app.foreignIntents);
    }
}

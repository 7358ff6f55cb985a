package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bradetro.toothbrush.ui.activity.CreatingStatusActivity;
import com.bradetro.toothbrush.ui.activity.MyWalletActivity;
import com.bradetro.toothbrush.ui.activity.NftListActivity;
import com.bradetro.toothbrush.ui.activity.PersonActivity;
import com.bradetro.toothbrush.ui.activity.TransferActivity;
import com.bradetro.toothbrush.ui.activity.TransferDetailActivity;
import com.bradetro.toothbrush.ui.activity.TransferNftActivity;
import com.bradetro.toothbrush.util.sol4k.ChainDefaults;
import com.bradetro.toothbrush.util.sol4k.PublicKey;
import com.bradetro.toothbrush.util.sol4k.SolanaKeyPair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import solana.node.SolanaNode;
import util.BrushUtils;
import util.GovernanceUtil;
import util.PrefsManager;

/** Account centre, wallet assets, sending ORAL and an NFT, transfer history: the e-mail wallet on the node stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletAssetsTest {
    /**
     * The collection address shared by both NFTs.
     */
    static final String EMAIL = "holder@example.com", COLLECTION = "7ukEJYHReLdqpbWeQGziwb3LJQvRp8cb4fn5J5bzwKo5";
    final AppDriver app = new AppDriver();
    /**
     * The recipient of every send; only its Base58 form is used.
     */
    final String other = SolanaKeyPair.Companion.fromSeed(new byte[32]).getPublicKey().toBase58();
    String me, oral, image;

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        // A static of the app that outlives a test; it is reset so nothing cached by an earlier
        // test is reused.
        BrushUtils.cachedFlag = false;
        StandIns.start();
        // the e-mail wallet's address is known before it is created: fund it first
        me = StandIns.walletOf(EMAIL);
        oral = ChainDefaults.INSTANCE.getORAL_MINT().toBase58();
        // 2,500,000,000 lamports at 9 decimals is 2.5 SOL, shown below as "2.500000".
        SolanaNode.setLamports(me, 2_500_000_000L);
        // 1,234,560,000 at 6 decimals is 1234.56 ORAL; the USDT line gives 42,500,000 → 42.50.
        SolanaNode.setTokenBalance(me, oral, 6, 1_234_560_000L);
        SolanaNode.setTokenBalance(me, ChainDefaults.INSTANCE.getUSDT_MINT().toBase58(), 6, 42_500_000L);
        // Only the address returned for this file is compared later, never its bytes.
        image = SolanaNode.putFile("nft/2.png", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        String json = SolanaNode.putFile("nft/2.json", ("{\"name\":\"Brush #2\",\"image\":\"" + image + "\"}").getBytes(StandardCharsets.UTF_8));
        SolanaNode.addNft(me, "Nft1111111111111111111111111111111111111111", "Brush #1", COLLECTION, image, "");
        // This NFT has no image of its own, only a metadata JSON that names one, so the list must
        // read the image from that JSON.
        SolanaNode.addNft(me, "Nft2222222222222222222222222222222222222222", "Brush #2", COLLECTION, null, json);
        // staked: a voter record whose log_voter_info event holds 12.5 ORAL reward and one unlocked 300 ORAL entry
        String voter = GovernanceUtil.INSTANCE.getVoterPda(new PublicKey(me)).getAddress().toBase58();
        SolanaNode.setAccount(voter, ChainDefaults.INSTANCE.voterPluginProgramId().toBase58(), new byte[] {1});
        // The event is 8 + 3 × 8 = 32 bytes up to and including the reward, then 66 more, 98 in
        // all. At 6 decimals, 12,500,000 is 12.5 and 300,000,000 is 300.
        ByteBuffer event = ByteBuffer.allocate(98).order(ByteOrder.LITTLE_ENDIAN);
        event.put(new byte[8]).putLong(0).putLong(0).putLong(12_500_000L);
        event.put((byte) 1).putLong(0).put(new byte[8]).put((byte) 2).put(new byte[7]).putLong(0).putLong(300_000_000L).putLong(0).putLong(0).putLong(0).put((byte) 0);
        SolanaNode.setEventData(voter, event.array());
        // Level 1 with a 10% invite rate, which the backend stores as 0.10. The invite code it
        // makes is eight upper-case base-36 characters, the pattern checked at tvInviteCode.
        BackendServer.makeNode(EMAIL, "1", "10");
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    /** Logs in, creates the e-mail wallet, and opens the account centre from the home screen. */
    private void openAccountCentre() {
        Journeys.logInWithEmailWallet(app, EMAIL);
        Journeys.openAccountCentre(app);
    }

    private void openWallet() {
        openAccountCentre();
        app.tap("llWallet");
        app.awaitTop(MyWalletActivity.class);
    }

    private void tapRow(String idName) {
        ((View) app.find(idName).getParent()).performClick();
        app.settle();
    }

    @Test
    public void accountCentreAndWalletShowBalancesStakeAndReferral() {
        openAccountCentre();
        assertEquals(EMAIL, app.text("tvEmail"));
        // The address is shortened to its first and last six characters with "****" between them.
        assertEquals(me.substring(0, 6) + "****" + me.substring(me.length() - 6), app.text("tvAddress"));
        app.awaitText("tvBrushO", "1547.06"); // 1234.56 in the wallet + 300 staked + 12.5 staking reward
        assertEquals("300.00", app.text("tvStaking"));
        assertEquals("1.03", app.text("tvMultiplier"));
        // No brushing records or node rewards exist for this account, so both totals are zero.
        app.awaitText("tvTotalReward", "0.00");
        app.awaitText("tvNodeAmount", "0.00");
        assertTrue(app.text("tvInviteCode").matches("Referral Code [0-9A-Z]{8}"));
        assertNull(app.find("llWalletSelect")); // no create/connect offer once a wallet is bound

        app.tap("llWallet");
        app.awaitTop(MyWalletActivity.class);
        app.awaitText("tvSol", "2.500000");
        assertEquals("1234.56", app.text("tvAvail"));
        assertEquals("42.50", app.text("tvUSDT"));
        // 312.50 is the 300 staked plus the 12.5 reward; with the 1234.56 in the wallet that gives
        // 1547.06.
        assertEquals("312.50", app.text("tvStaking"));
        assertEquals("1547.06", app.text("tvBrushO"));
    }

    @Test
    public void sendOralRefusesBadInputThenMovesTokensAndIsInTheHistory() {
        openWallet();
        app.tap("llTransfer");
        app.awaitTop(TransferActivity.class);
        app.tap("llSelect");
        app.tap("llUsdt");
        app.awaitText("tvBalance", "42.5");
        app.tap("llSelect");
        app.tap("llBrush");
        app.awaitText("tvBalance", "1234.56");
        assertEquals("ORAL", app.text("tvUnit"));
        app.type("edAddress", "not-an-address");
        app.type("edAmount", "1");
        app.tap("tvNext");
        // A malformed address is refused before any balance check.
        assertNotNull(app.find("tvAddressError"));
        app.type("edAddress", other);
        // One hundredth above the 1234.56 held, so the balance check fails while the address
        // passes.
        app.type("edAmount", "1234.57");
        app.tap("tvNext");
        assertNull(app.find("tvAddressError"));
        assertEquals("Insufficient balance", app.text("tvError"));
        app.waitMs(1000);
        // A second later the node has still processed nothing, which proves the refused sends
        // never left the app.
        assertTrue(SolanaNode.processed().isEmpty());

        app.type("edAmount", "100.5");
        app.tap("tvNext");
        app.awaitTop(MyWalletActivity.class);
        // 1,234,560,000 − 100,500,000 = 1,134,060,000 base units, while the recipient gains
        // exactly 100.5 ORAL.
        assertEquals(1_134_060_000L, SolanaNode.tokenBalance(me, oral));
        assertEquals(100_500_000L, SolanaNode.tokenBalance(other, oral));

        app.tap("ivTransfer");
        app.tap("tv_next"); // the first-visit notice
        app.awaitText("tvAmount", "- 100.50 ORAL");
        tapRow("tvSign");
        app.awaitTop(TransferDetailActivity.class);
        assertEquals("To", app.text("tvType"));
        assertEquals("- 100.50", app.text("tvAmount"));
        assertEquals("ORAL", app.text("tvTokenType"));
        assertEquals(other.substring(0, 6) + "****" + other.substring(other.length() - 6), app.text("tvFromAddress"));
        assertEquals("confirmed", app.text("tvStatus")); // the node applied its transaction
    }

    @Test
    public void nftListShowsBothAndSendingOneMovesIt() {
        openWallet();
        app.tap("llNft");
        app.awaitTop(NftListActivity.class);
        NftListActivity list = (NftListActivity) app.top();
        // Polls for up to 300 × 100 ms = 30 s, until both NFTs are listed and the second has its
        // image from its metadata JSON.
        for (int i = 0; i < 300 && !(list.getNftList().size() == 2 && image.equals(list.getNftList().get(1).getContent().getJson_uri())); i++) app.waitMs(100);
        assertEquals(2, list.getNftList().size());
        assertEquals(image, list.getNftList().get(1).getContent().getJson_uri()); // read from its metadata JSON
        assertEquals("Brush \n2", app.text("tvNumber")); // the last row

        tapRow("tvNumber");
        app.awaitTop(TransferNftActivity.class);
        assertEquals("Brush #2", app.text("tvName"));
        // 0.000005000 SOL is 5,000 lamports, the same fee WalletBindTest sees deducted.
        app.awaitText("tvFee", "0.000005000"); // before sending
        app.type("edAddress", other);
        app.tap("tvNext");
        app.awaitTop(NftListActivity.class);
        assertEquals(me, SolanaNode.nftOwner("Nft1111111111111111111111111111111111111111"));
        // Only the NFT that was sent changes owner; the first stays with me.
        assertEquals(other, SolanaNode.nftOwner("Nft2222222222222222222222222222222222222222"));

        app.back();
        app.tap("ivTransfer");
        app.tap("tv_next");
        app.awaitText("tvAmount", "Brush #2");
        tapRow("tvSign");
        app.awaitTop(TransferDetailActivity.class);
        assertEquals("Send", app.text("tvDirect"));
        // The history row for the NFT carries its name instead of an amount, and the detail shows
        // it as sent.
        assertEquals("Brush #2", app.text("tvNftId"));
    }
}

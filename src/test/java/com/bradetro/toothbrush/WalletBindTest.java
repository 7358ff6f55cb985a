package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bradetro.toothbrush.net.ApiClient;
import com.bradetro.toothbrush.ui.activity.ConnectWalletActivity;
import com.bradetro.toothbrush.ui.activity.CreatingStatusActivity;
import com.bradetro.toothbrush.ui.activity.LoginNewStatusActivity;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.bradetro.toothbrush.ui.activity.MyWalletActivity;
import com.bradetro.toothbrush.util.sol4k.Base58;
import com.valtatix.appkit.client.AppKit;
import com.valtatix.appkit.client.Wallet;

import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;

import solana.node.SolanaNode;
import util.BrushUtils;
import util.PrefsManager;

/** Create (Web3Auth) or connect (AppKit) a wallet from the wallet-status screen and bind it to the account. */
@RunWith(RobolectricTestRunner.class)
public class WalletBindTest {
    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        resetWallets();
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
        resetWallets();
    }

    /** No session, a fresh stand-in wallet and no wallet key left in the app's statics, for the next test. */
    private static void resetWallets() {
        // The callbacks only return null; the outcome of the disconnect is not checked.
        AppKit.INSTANCE.disconnect(() -> null, e -> null);
        // A random seed, so the default wallet differs in every test unless connect sets another.
        AppKit.INSTANCE.setWallet(new Wallet(new SecureRandom().generateSeed(32)));
        BrushUtils.cachedFlag = false;
        // The chained assignment empties both statics.
        BrushUtils.Auth_S = BrushUtils.cachedAddress = "";
    }

    private AppDriver loggedIn(String email) {
        AppDriver app = new AppDriver();
        Journeys.logIn(app, email);
        // Logging in with no bound wallet leaves the app on the wallet-status screen, where
        // create, connect and later are offered.
        assertEquals(LoginNewStatusActivity.class, app.top().getClass());
        return app;
    }

    /**
     * Fills all 32 bytes with b, so each number gives a fixed, distinct wallet: 5 sends, 6
     * receives, 8 and 9 sign for different keys.
     */
    private static byte[] seed(int b) {
        byte[] s = new byte[32];
        Arrays.fill(s, (byte) b);
        return s;
    }

    private static String address() {
        // Holds the address the app stores once the binding succeeds; it is "" when none was
        // bound.
        return PrefsManager.getInstance().getString("user_address");
    }

    /** Opens the AppKit sheet, connects the stand-in wallet there, and leaves the connect screen. */
    private static void connect(AppDriver app, Wallet wallet) {
        AppKit.INSTANCE.setWallet(wallet);
        app.tap("tvConnect");
        assertEquals(ConnectWalletActivity.class, app.top().getClass());
        // Waits for the AppKit sheet before its Connect button is tapped.
        app.waitMs(1000);
        app.tapText("Connect");
        app.back();
    }

    @Test
    public void createMakesTheEmailWalletAndBindsIt() throws Exception {
        String email = "maker@example.com";
        AppDriver app = loggedIn(email);
        app.tap("tvCreate");
        app.type("etEmail", email);
        app.tap("tvNext");
        app.awaitTop(CreatingStatusActivity.class);
        // The expected key is recomputed the same way: the SHA-256 of this prefix and the e-mail,
        // whose 32 bytes seed the Wallet. Auth_S must hold them in hex.
        byte[] seed = MessageDigest.getInstance("SHA-256").digest(("web3auth:SAPPHIRE_MAINNET:" + email).getBytes(StandardCharsets.UTF_8));
        String wallet = new Wallet(seed).getAddress();
        assertEquals(Hex.toHexString(seed), BrushUtils.Auth_S);
        app.waitMs(1000);
        assertEquals(wallet, address());
        app.tap("tvNext");
        assertEquals(MainActivityS.class, app.top().getClass());

        // a later start with the stored token reads the bound address back and goes straight to main
        PrefsManager.getInstance().putString("user_address", "");
        AppDriver again = new AppDriver();
        again.start();
        again.waitMs(2000);
        // Only splash and main open: the stored token skips both the login and the wallet-status
        // screens.
        assertEquals(List.of("SplashActivity", "MainActivityS"), again.opened);
        assertEquals(wallet, address());
    }

    @Test
    public void connectedWalletSignsAndIsBound() {
        AppDriver app = loggedIn("connect@example.com");
        Wallet wallet = new Wallet(seed(7));
        connect(app, wallet);
        app.awaitTop(CreatingStatusActivity.class);
        app.waitMs(1000);
        assertEquals(wallet.getAddress(), address());
    }

    /** A connected wallet's user sends SOL: the fee shows before sending and the wallet signs through its session. */
    @Test
    public void connectedWalletSendsSol() {
        AppDriver app = loggedIn("sender@example.com");
        Wallet wallet = new Wallet(seed(5));
        String other = new Wallet(seed(6)).getAddress();
        SolanaNode.setLamports(wallet.getAddress(), 2_000_000_000L);
        connect(app, wallet);
        app.awaitTop(CreatingStatusActivity.class);
        app.waitMs(1000);
        app.tap("tvNext");
        app.tap("ivPersonInfo");
        app.tap("llWallet");
        app.tap("llTransfer");
        app.tap("llSelect");
        app.tap("llSol");
        app.waitMs(1000);
        // 0.000005000 SOL is 5,000 lamports, the fee deducted below.
        assertEquals("0.000005000", app.text("tvFee"));
        app.type("edAddress", other);
        app.type("edAmount", "0.5");
        app.tap("tvNext");
        app.awaitTop(MyWalletActivity.class);
        assertEquals(500_000_000L, SolanaNode.lamports(other));
        // 2,000,000,000 − 500,000,000 sent − 5,000 fee = 1,499,995,000 lamports left.
        assertEquals(1_499_995_000L, SolanaNode.lamports(wallet.getAddress()));
    }

    @Test
    public void signatureByAnotherKeyIsRefusedThenLaterOpensMainWithoutAddress() {
        AppDriver app = loggedIn("faulty@example.com");
        Wallet wallet = new Wallet(seed(8));
        // The address comes from seed 8 but signatures from seed 9, so the backend's signature
        // check refuses the binding.
        wallet.setSigningSeed(seed(9));
        connect(app, wallet);
        app.waitMs(3000);
        assertEquals(LoginNewStatusActivity.class, app.top().getClass());
        assertEquals("Signature does not match the address", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("", address());

        // Later still reaches main, and no address is stored.
        app.tap("tvLater");
        assertEquals(MainActivityS.class, app.top().getClass());
        assertEquals("", address());
    }

    @Test
    public void backendRefusesMessagesForAnotherAccountOrExpired() {
        AppDriver app = loggedIn("rules@example.com");
        Wallet wallet = new Wallet(seed(3));
        long now = Instant.now().getEpochSecond();
        String me = PrefsManager.getInstance().getString("user_id");
        // 3001 is the code BackendServer's bindAddress gives for each failed check. Here the
        // userId belongs to another account because of the leading "x".
        assertEquals("3001", bind(app, wallet, "{\"userId\":\"x" + me + "\",\"expiredTime\":\"" + now + "\"}"));
        // An hour old is outside the backend's window, which accepts messages up to 60 s ahead of
        // now and 600 s behind.
        assertEquals("3001", bind(app, wallet, "{\"userId\":\"" + me + "\",\"expiredTime\":\"" + (now - 3600) + "\"}"));
        // The correct userId and current time pass, giving code "0".
        assertEquals("0", bind(app, wallet, "{\"userId\":\"" + me + "\",\"expiredTime\":\"" + now + "\"}"));
    }

    private static String bind(AppDriver app, Wallet wallet, String message) {
        // A one-element array, so the callbacks can set a value the method returns.
        String[] code = {null};
        String signature = Hex.toHexString(wallet.sign(message.getBytes(StandardCharsets.UTF_8)));
        ApiClient.walletLogin(b -> code[0] = b.getCode(), e -> code[0] = e.toString(), wallet.getAddress(), 0, "", "", signature, message);
        // Waits for up to 50 × 100 ms = 5 s and returns null if neither callback ran.
        for (int i = 0; i < 50 && code[0] == null; i++) app.waitMs(100);
        return code[0];
    }

    @Test
    public void base58SignatureKeepsLeadingZeroBytesInHex() {
        // the app turns the wallet's Base58 signature into hex; leading '1's are zero bytes the backend needs
        assertEquals("0000287fb4cd", Hex.toHexString(Base58.INSTANCE.decode("11233QC4")));
    }
}

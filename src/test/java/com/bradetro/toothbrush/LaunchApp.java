package com.bradetro.toothbrush;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import com.bradetro.toothbrush.util.sol4k.ChainDefaults;
import com.clj.fastble.sim.SimBrushes;
import com.onesignal.OneSignal;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import com.clj.fastble.sim.SimBrush;

import solana.node.SolanaNode;
import util.PrefsManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: `sh tools/launch.sh` runs main(), which starts the manifest's
 * launcher activity under Robolectric (the app's host here) and reads steps from standard input until
 * it ends:
 *   tap ID (scrolled into view first; a disabled or unreachable view: nothing is clicked) | tap-text TEXT (a Compose element, else the last shown view, by its text)
 *   type ID TEXT | back | wait MS | screen
 *   tap-item LIST POS | drag LIST FROM TO (by the row's handle; the list is scrolled to the rows first, as a finger does)
 *   seek ID VALUE | scan CODE (the camera sees it)
 *   restart (the user reopens the app in the same process)
 *   brush add DEVICE_ID [NAME] | brush press DEVICE_ID | brush off DEVICE_ID
 *     (a simulated brush in range, or back in range after off / its button pressed / out of range, turned off)
 *   chain sol WHO AMOUNT | chain oral WHO AMOUNT | chain usdt WHO AMOUNT | chain nft WHO NAME
 *     (the Solana node stand-in credits WHO: an address, or an e-mail for the wallet it will create)
 *   backend goods DEVICE_ID CATEGORY TYPE MODEL | backend version PLATFORM VERSION force|normal URL MD5 DESC
 *   backend node EMAIL LEVEL RATE_PERCENT [DAYS_AGO] | backend inviter EMAIL INVITE_CODE | backend stock DEVICE_ID NODE_EMAIL
 *   backend coupon NODE_EMAIL OWNER_EMAIL|- CODE TYPE PARAMETER COUNT DAYS   (the outside world's part of the backend)
 *   backend order INVITE_CODE AMOUNT [BUYER_EMAIL]   (a shop order made with a node's invite code)
 *   push TYPE [KEY=VALUE...] (the backend's push of this type to the logged-in user, tapped when it arrives)
 *   push tap (the user taps the newest notification in the shade)
 * The stand-ins (backend, Solana node, Bluetooth) are started first; the backend prints each login code.
 * Every step prints the screen (top activity and view tree); `screen` also writes target/screenshots/N.png;
 * an intent for another app is printed as "intent: ACTION DATA".
 * Not a test: its name matches no surefire pattern.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /** The collection the app lists NFTs of (NftListActivity). */
    static final String NFT_COLLECTION = "7ukEJYHReLdqpbWeQGziwb3LJQvRp8cb4fn5J5bzwKo5";

    /**
     * Runs through JUnitCore so that Robolectric's runner sets up the Android environment. Failure
     * traces go to standard error, and the exit status is 0 only when the run succeeded.
     */
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandIns.start();
        System.out.println("backend " + StandIns.backendUrl + ", solana node " + StandIns.rpcUrl);
        AppDriver app = new AppDriver();
        // Turns on verbose output from the driver.
        app.verbose = true;
        app.start();
        System.out.print(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int shots = 0;
        for (String line; (line = in.readLine()) != null; ) {
            // Splits into at most three parts: the command, the first argument and the untouched
            // rest. For example "type ed_name Bathroom brush" gives "type", "ed_name" and
            // "Bathroom brush". Commands that need more arguments split the rest again.
            String[] w = line.trim().split("\\s+", 3);
            // A blank line splits into one empty word, so it is skipped here along with "#"
            // comment lines.
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "tap": app.tap(w[1]); break;
                    // Drops the nine characters of "tap-text " from the trimmed line, so the text
                    // keeps its inner spaces.
                    case "tap-text": app.tapText(line.trim().substring(9)); break;
                    case "tap-item": app.tapItem(w[1], Integer.parseInt(w[2])); break;
                    // FROM and TO both sit in the third part, which is split again into its first
                    // two words.
                    case "drag": app.drag(w[1], Integer.parseInt(w[2].split("\\s+")[0]), Integer.parseInt(w[2].split("\\s+")[1])); break;
                    case "seek": app.seek(w[1], Integer.parseInt(w[2])); break;
                    case "scan": app.scan(w[1]); break;
                    case "restart": app.restart(); break;
                    case "backend": backend(w[1], w[2].split("\\s+")); break;
                    // A type command without text types an empty string.
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": app.back(); break;
                    case "wait": app.waitMs(Long.parseLong(w[1])); break;
                    // The counter numbers the screenshots taken in this session.
                    case "screen": System.out.println("png: " + app.screenshot("screen-" + (++shots) + ".png")); break;
                    // Settles after brush and push commands so the app handles the event before
                    // the screen is printed.
                    case "brush": brush(w); app.settle(); break;
                    case "chain": chain(w[1], w[2].split("\\s+", 2)); break;
                    case "push": push(w); app.settle(); break;
                    // An unknown command prints the usage line instead of failing.
                    default: System.out.println("steps: tap ID (not if disabled or out of reach) | tap-text TEXT (a Compose element or a view's text)"
                            + " | type ID TEXT | back | wait MS | screen"
                            + " | tap-item LIST POS | drag LIST FROM TO (the list scrolled to the rows) | seek ID VALUE | scan CODE | restart"
                            + " | brush add ID [NAME] | brush press ID | brush off ID | chain sol|oral|usdt WHO AMOUNT | chain nft WHO NAME"
                            + " | backend goods DEVICE_ID CATEGORY TYPE MODEL | backend version PLATFORM VERSION force|normal URL MD5 DESC"
                            + " | backend node EMAIL LEVEL RATE_PERCENT [DAYS_AGO] | backend inviter EMAIL CODE | backend stock DEVICE_ID NODE_EMAIL"
                            + " | backend coupon NODE_EMAIL OWNER_EMAIL|- CODE TYPE PARAMETER COUNT DAYS"
                            + " | backend order INVITE_CODE AMOUNT [BUYER_EMAIL]"
                            + " | push TYPE [KEY=VALUE...] | push tap");
                }
            } catch (Exception | AssertionError e) {
                // Catching AssertionError as well means driver checks that fail also end only the
                // current step.
                System.out.println("! " + e.getMessage());
            }
            // Printed after every step, whether it failed or not.
            System.out.print(app.screen());
        }
        StandIns.stop();
    }

    private static void chain(String what, String[] a) throws Exception {
        String who = a[0].contains("@") ? StandIns.walletOf(a[0]) : a[0];
        // Only the token credits use the mint: "usdt" selects the USDT mint, and every other
        // command falls back to the ORAL mint, which sol and nft do not use.
        String mint = what.equals("usdt") ? ChainDefaults.INSTANCE.getUSDT_MINT().toBase58() : ChainDefaults.INSTANCE.getORAL_MINT().toBase58();
        // SOL is stored in lamports, nine decimal places: "0.5" becomes 500000000. An amount with
        // more than nine decimals makes longValueExact throw, which shows up as a failed step.
        if (what.equals("sol")) SolanaNode.setLamports(who, new BigDecimal(a[1]).movePointRight(9).longValueExact());
        else if (what.equals("nft")) SolanaNode.addNft(who, "Nft" + Long.toHexString(System.nanoTime()), a[1], NFT_COLLECTION, "", "");
        else SolanaNode.setTokenBalance(who, mint, 6, new BigDecimal(a[1]).movePointRight(6).longValueExact());
        System.out.println("chain: " + what + " " + a[1] + " for " + who);
    }

    private static void push(String[] w) {
        Map<String, String> data = new HashMap<>();
        // The key is the text before the first '=' and the value is everything after it. A word
        // without '=' gives indexOf -1, so that whole word becomes both key and value.
        for (String kv : w.length > 2 ? w[2].split("\\s+") : new String[0]) data.put(kv.split("=", 2)[0], kv.substring(kv.indexOf('=') + 1));
        // "push tap" picks the newest delivered notification. Any other type is pushed by the
        // backend to the user_id stored in preferences, and a negative id means nothing was
        // delivered.
        int id = w[1].equals("tap") ? OneSignal.newest() : BackendServer.push(PrefsManager.getInstance().getString("user_id"), w[1], data);
        System.out.println(id < 0 ? "push: none delivered" : "push: tapped " + id);
        // Opening the notification stands for the user tapping it.
        if (id >= 0) OneSignal.open(id);
    }

    /** The brushes switched off (out of range), kept to come back as they were. */
    private static final Map<String, SimBrush> OFF = new HashMap<>();

    private static void brush(String[] w) {
        // The device id, then an optional name that may contain spaces.
        String[] a = w[2].split("\\s+", 2);
        // An add for a switched-off brush brings back the same SimBrush object with its state,
        // instead of creating a new one.
        if (w[1].equals("add") && OFF.containsKey(a[0])) SimBrushes.add(OFF.remove(a[0]));
        else if (w[1].equals("add")) StandIns.addBrush(a[0], a.length > 1 ? a[1] : "Brush " + a[0].substring(a[0].length() - 4));
        else if (w[1].equals("press")) SimBrushes.get(a[0]).pressButton();
        else if (w[1].equals("off")) {
            SimBrush b = SimBrushes.get(a[0]);
            OFF.put(a[0], b);
            // Removal from the in-range brushes is by MAC, while OFF stays keyed by device id.
            SimBrushes.remove(b.getMac());
        } else throw new IllegalArgumentException("brush add ID [NAME] | brush press ID | brush off ID");
    }

    private static void backend(String what, String[] a) throws Exception {
        switch (what) {
            case "goods": BackendServer.addGoods(a[0], a[1], a[2], a[3], ""); break;
            // The description is the arguments from index 5 on, joined with single spaces.
            case "version": BackendServer.publishVersion(a[0], a[1], a[2].equals("force"), a[3], a[4],
                    String.join(" ", Arrays.asList(a).subList(5, a.length))); break;
            case "node": {
                System.out.println("backend: invite code " + BackendServer.makeNode(a[0], a[1], a[2]));
                // its node deposit (the registrar's 10,000 ORAL, StandIns) for its bound wallet, else the e-mail wallet to be
                String owner = BackendServer.addressOf(a[0]).isEmpty() ? StandIns.walletOf(a[0]) : BackendServer.addressOf(a[0]);
                // 10,000 ORAL in six-decimal base units. DAYS_AGO is 0 when it is not given.
                SolanaNode.nodeDeposit(owner, 10_000_000_000L, a.length > 3 ? Long.parseLong(a[3]) : 0);
                System.out.println("chain: node deposit 10000 for " + owner + (a.length > 3 ? ", made " + a[3] + " days ago" : ""));
                // Node and order print their own results, so they return before the generic echo
                // below.
                return;
            }
            case "order": System.out.println("backend: order " + BackendServer.addOrder(a[0], a[1], a.length > 2 ? a[2] : null)); return;
            case "inviter": BackendServer.setInviter(a[0], a[1]); break;
            case "stock": BackendServer.stockToNode(a[0], a[1]); break;
            // "-" stands for a coupon with no owner.
            case "coupon": BackendServer.addCoupon(a[0], a[1].equals("-") ? null : a[1], a[2], a[3], a[4],
                    Integer.parseInt(a[5]), Integer.parseInt(a[6])); break;
            default: throw new IllegalArgumentException("backend goods|version|node|inviter|stock|coupon|order ...");
        }
        // Echoes the command's arguments once it has succeeded.
        System.out.println("backend: " + what + " " + String.join(" ", a));
    }
}

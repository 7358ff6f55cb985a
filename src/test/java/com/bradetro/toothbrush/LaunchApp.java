package com.bradetro.toothbrush;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import com.bradetro.toothbrush.util.sol4k.ChainDefaults;
import com.clj.fastble.sim.SimBrushes;

import java.math.BigDecimal;

import solana.node.SolanaNode;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: `mvn -q test-compile exec:exec@launch` runs main(), which starts the manifest's
 * launcher activity under Robolectric (the app's host here) and reads steps from standard input until
 * it ends:
 *   tap ID | tap-text TEXT (a Compose element by its text) | type ID TEXT | back | wait MS | screen
 *   brush add DEVICE_ID [NAME] | brush press DEVICE_ID   (a simulated brush in range / its button pressed)
 *   chain sol WHO AMOUNT | chain oral WHO AMOUNT | chain usdt WHO AMOUNT | chain nft WHO NAME
 *     (the Solana node stand-in credits WHO: an address, or an e-mail for the wallet it will create)
 * The stand-ins (backend, Solana node, Bluetooth) are started first; the backend prints each login code.
 * Every step prints the screen (top activity and view tree); `screen` also writes target/screenshots/N.png.
 * Not a test: its name matches no surefire pattern.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /** The collection the app lists NFTs of (NftListActivity). */
    static final String NFT_COLLECTION = "7ukEJYHReLdqpbWeQGziwb3LJQvRp8cb4fn5J5bzwKo5";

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
        app.verbose = true;
        app.start();
        System.out.print(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int shots = 0;
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "tap": app.tap(w[1]); break;
                    case "tap-text": app.tapText(line.trim().substring(9)); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": app.back(); break;
                    case "wait": app.waitMs(Long.parseLong(w[1])); break;
                    case "screen": System.out.println("png: " + app.screenshot("screen-" + (++shots) + ".png")); break;
                    case "brush": brush(w); app.settle(); break;
                    case "chain": chain(w[1], w[2].split("\\s+", 2)); break;
                    default: System.out.println("steps: tap ID | tap-text TEXT | type ID TEXT | back | wait MS | screen | brush add ID [NAME] | brush press ID | chain sol|oral|usdt WHO AMOUNT | chain nft WHO NAME");
                }
            } catch (Exception | AssertionError e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(app.screen());
        }
        StandIns.stop();
    }

    private static void chain(String what, String[] a) throws Exception {
        String who = a[0].contains("@") ? StandIns.walletOf(a[0]) : a[0];
        String mint = what.equals("usdt") ? ChainDefaults.INSTANCE.getUSDT_MINT().toBase58() : ChainDefaults.INSTANCE.getORAL_MINT().toBase58();
        if (what.equals("sol")) SolanaNode.setLamports(who, new BigDecimal(a[1]).movePointRight(9).longValueExact());
        else if (what.equals("nft")) SolanaNode.addNft(who, "Nft" + Long.toHexString(System.nanoTime()), a[1], NFT_COLLECTION, "", "");
        else SolanaNode.setTokenBalance(who, mint, 6, new BigDecimal(a[1]).movePointRight(6).longValueExact());
        System.out.println("chain: " + what + " " + a[1] + " for " + who);
    }

    private static void brush(String[] w) {
        String[] a = w[2].split("\\s+", 2);
        if (w[1].equals("add")) StandIns.addBrush(a[0], a.length > 1 ? a[1] : "Brush " + a[0].substring(a[0].length() - 4));
        else if (w[1].equals("press")) SimBrushes.get(a[0]).pressButton();
        else throw new IllegalArgumentException("brush add ID [NAME] | brush press ID");
    }
}

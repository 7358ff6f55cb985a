package com.bradetro.toothbrush;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bradetro.toothbrush.net.ApiServiceFactory;
import com.clj.fastble.sim.SimBrush;
import com.clj.fastble.sim.SimBrushes;
import com.bradetro.toothbrush.util.sol4k.ChainDefaults;
import com.bradetro.toothbrush.util.sol4k.SolanaKeyPair;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;
import util.BrushUtils;
import solana.node.SolanaNode;

/**
 * Starts what the app talks to, on this machine: the backend stand-in (the app's base URL is pointed at
 * it), the Solana node stand-in (the three RPC URL settings), Bluetooth switched on with its permissions
 * granted (as a user would), the device's media store, and simulated brushes put in range.
 */
public final class StandIns {
    public static String backendUrl;
    public static String rpcUrl;

    private StandIns() {
    }

    public static void start() throws IOException {
        // Port 0 lets the server pick any free port; the URL it returns is what the app is pointed
        // at.
        backendUrl = BackendServer.start(0);
        ApiServiceFactory.baseUrl = backendUrl;
        rpcUrl = SolanaNode.start(0);
        // One node serves all three properties, solana.rpc.node, .tidy and .toothcare.
        for (String name : new String[] {"node", "tidy", "toothcare"}) System.setProperty("solana.rpc." + name, rpcUrl);
        // the staking program: 0.01 ORAL a second shared by stakers from a pool of 1,000,000; released stakes withdrawable at once
        SolanaNode.createRegistrar(ChainDefaults.INSTANCE.voterPluginProgramId().toBase58(), ChainDefaults.INSTANCE.governanceProgramId().toBase58(),
                ChainDefaults.INSTANCE.realmName(), ChainDefaults.INSTANCE.tokenMint().toBase58(), 10_000, 1_000_000_000_000L, 0, 10_000_000_000L);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Granted up front so the app's permission checks pass without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registered under the real media authority so the app's MediaStore calls reach
        // MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /**
     * The device's media store, a stand-in (Robolectric has none): each image the app inserts (a saved poster)
     * gets a row and its own file in the app's cache, which the app's output stream for the row writes; a failed
     * write's row is deleted.
     */
    public static final class MediaStoreStandIn extends ContentProvider {
        /** The images saved, by row id. */
        private static final Map<Long, File> images = new LinkedHashMap<>();
        /**
         * Never reset, unlike images, so row ids and file names keep growing across tests and a
         * new row never reuses an old row's file.
         */
        private static long lastId;

        @Override
        public boolean onCreate() {
            // A new provider starts with no rows; files of earlier rows stay in the cache.
            images.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File dir = new File(getContext().getCacheDir(), "media");
            dir.mkdirs();
            // The file name is the row id, a dash and the display name the app gave, e.g. row 3 of
            // 'poster.jpg' becomes '3-poster.jpg'.
            File file = new File(dir, ++lastId + "-" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            images.put(lastId, file);
            Uri row = ContentUris.withAppendedId(uri, lastId);
            // Robolectric's content resolver calls this supplier when the app opens an output
            // stream on the row, so what the app writes lands in the row's file; an unopenable
            // file surfaces as UncheckedIOException.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return row;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Only reports whether the row exists; the values are not stored.
            return images.containsKey(ContentUris.parseId(uri)) ? 1 : 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            File file = images.remove(ContentUris.parseId(uri));
            // Counts as deleted when the row was known and its file is gone afterwards, whether
            // this call removed it or it was never written; an unknown row gives 0.
            return file != null && (file.delete() || !file.exists()) ? 1 : 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No queries are served; callers get a null cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as a JPEG, whatever was inserted.
            return "image/jpeg";
        }
    }

    public static void stop() {
        // Drivers are closed before the servers stop, and the made list is emptied so the next
        // test starts with none.
        for (AppDriver d : AppDriver.made) d.close();
        AppDriver.made.clear();
        SimBrushes.clear();
        BackendServer.stop();
        SolanaNode.stop();
    }

    /** The address of the e-mail wallet the Web3Auth stand-in makes for this e-mail (known before it is created). */
    public static String walletOf(String email) throws Exception {
        byte[] seed = MessageDigest.getInstance("SHA-256").digest(("web3auth:" + BrushUtils.web3AuthNetwork + ":"
                + email.trim().toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8));
        return SolanaKeyPair.Companion.fromSeed(seed).getPublicKey().toBase58();
    }

    /** Puts a new brush in range, known to the maker's registry (its key) and catalogue. */
    public static SimBrush addBrush(String deviceId, String name) {
        // The address's last byte is one more than the brushes already in range, e.g. the third
        // brush gets C0:FF:EE:00:00:03.
        int n = SimBrushes.inRange().size() + 1;
        SimBrush b = SimBrushes.add(deviceId, String.format(Locale.ROOT, "C0:FF:EE:00:00:%02X", n), name);
        BackendServer.registerBrush(b.getDeviceId(), b.getPublicKeyHex());
        BackendServer.addGoods(b.getDeviceId(), "brush", "handle", name, "");
        return b;
    }

    /** Puts a brush in range already bound (flag 01) to the account with this e-mail; returns its relation id. */
    public static String addBoundBrush(String email, String deviceId, String name) {
        int n = SimBrushes.inRange().size() + 1;
        // Bound brushes use 00:01 instead of 00:00 in the address, so they never share one with a
        // brush from addBrush.
        SimBrush b = SimBrushes.add(deviceId, String.format(Locale.ROOT, "C0:FF:EE:00:01:%02X", n), name, true);
        BackendServer.registerBrush(b.getDeviceId(), b.getPublicKeyHex());
        BackendServer.addGoods(b.getDeviceId(), "brush", "handle", name, "");
        // The backend records the binding too, and its relation id is what the caller gets back.
        return BackendServer.bindBrush(email, deviceId, name);
    }
}

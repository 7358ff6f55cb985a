// Device stand-in (not a library): one simulated toothbrush behind the FastBle stand-in. It advertises the
// scan record the app parses, offers the Nordic-UART GATT service, applies what the app writes to its RX
// characteristic and answers on TX: the packets the app's parsing code reads, signed with an ed25519 key.
package com.clj.fastble.sim;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SimBrush {
    public static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /** Shared with the app (util.AesUtils): the 0x72/0x73 challenge is AES/CBC/PKCS7 under this key and IV. */
    private static final byte[] AES_KEY = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] AES_IV = "0123456789012345".getBytes(StandardCharsets.US_ASCII);

    /** The BLE stack's end of a connection. */
    public interface Link {
        void send(byte[] packet);

        void drop();
    }

    private final String deviceId;
    private final String mac;
    private final String name;
    private final Ed25519PrivateKeyParameters key = new Ed25519PrivateKeyParameters(new SecureRandom());
    private final Random random = new Random();
    private volatile Link link;
    private boolean bound;
    private String owner;
    private int battery = 80;
    private boolean charging;
    private int mode = 1;
    private byte[] modes = {1, 2, 3, 4, 5, 7, 8, 9};
    /** User modes 1-3 (ids 07-09): time in seconds, speed, intensity. */
    private final int[][] userModes = {{120, 3, 3}, {120, 3, 3}, {120, 3, 3}};
    private boolean switchOn = true;
    private final int[] firmware = {1, 0, 0};
    private long clockOffset;
    private boolean awaitAnswer;
    private boolean awaitTime;
    /** The firmware image being received (0x7e), with the length and CRC32 the app announced. */
    private ByteArrayOutputStream otaImage;
    private long otaLength, otaCrc;
    /** Finished-session (0x6b) records the app has not acknowledged with 0x81 yet. */
    private final List<byte[]> unacknowledged = new ArrayList<>();

    SimBrush(String deviceId, String mac, String name, boolean bound) {
        if (deviceId.getBytes(StandardCharsets.US_ASCII).length != 14) throw new IllegalArgumentException("device id must be 14 characters");
        this.deviceId = deviceId;
        this.mac = mac;
        this.name = name;
        this.bound = bound;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    /** The bind flag advertised in scan-record byte 45 (01 bound, 00 unbound/reset). */
    public boolean isBound() {
        return bound;
    }

    /** The account id the app last sent with 0x7C. */
    public String getOwner() {
        return owner;
    }

    /** The brush's ed25519 public key (32 bytes, hex), to register with the backend. */
    public String getPublicKeyHex() {
        return hex(key.generatePublicKey().getEncoded());
    }

    public boolean isConnected() {
        return link != null;
    }

    public int getBattery() {
        return battery;
    }

    public int getMode() {
        return mode;
    }

    public byte[] getModes() {
        return modes.clone();
    }

    /** User mode 1-3 as {time in seconds, speed, intensity}. */
    public int[] getUserMode(int n) {
        return userModes[n - 1].clone();
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public int getUnacknowledgedCount() {
        return unacknowledged.size();
    }

    public void setBattery(int percent) {
        battery = percent;
        send(0x17, 0, new byte[]{(byte) battery});
    }

    public void setCharging(boolean on) {
        charging = on;
        send(0x16, 0, new byte[]{(byte) (charging ? 0 : 1)});
    }

    public void setFirmware(int major, int minor, int patch) {
        firmware[0] = major;
        firmware[1] = minor;
        firmware[2] = patch;
    }

    /** Long press on the brush: forget the account, advertise as unbound again. */
    public void reset() {
        bound = false;
        owner = null;
    }

    /**
     * Short press: brushes once in the current mode. While connected the live packets (0x01 start, 0x6e,
     * 0x0e/0x6c progress, 0x01 end) go out 300 ms apart, then the signed 0x6b record; the record is kept and
     * sent again with the status until the app acknowledges it.
     */
    public void pressButton() {
        new Handler(Looper.getMainLooper()).post(this::brushTeeth);
    }

    private void brushTeeth() {
        int[] user = mode >= 7 && mode <= 9 ? userModes[mode - 7] : null;
        int seconds = user != null ? user[0] : 120;
        int intensity = user != null ? user[2] : 2;
        boolean[] zones = new boolean[16];
        int covered = 0;
        byte[] area = new byte[2];
        for (int z = 0; z < 16; z++) {
            zones[z] = random.nextInt(100) < 85;
            if (zones[z]) {
                covered++;
                area[z / 8] |= 0x80 >> (z % 8);
            }
        }
        int coverage = covered * 100 / 16;
        int score = Math.min(100, coverage * 8 / 10 + Math.min(seconds, 120) * 20 / 120);
        battery = Math.max(0, battery - 1);
        byte[] signed = concat(new byte[]{(byte) score}, ByteBuffer.allocate(4).putInt((int) now()).array(),
                deviceId.getBytes(StandardCharsets.US_ASCII));
        byte[] record = packet(0x6b, 0, concat(new byte[]{(byte) mode, (byte) seconds, (byte) (seconds >> 8), (byte) intensity,
                (byte) coverage}, signed, sign(signed), area));
        unacknowledged.add(record);

        List<byte[]> live = new ArrayList<>();
        live.add(packet(0x01, 0, new byte[]{1}));
        live.add(packet(0x6e, 0, new byte[]{(byte) intensity}));
        for (int step = 1; step <= 4; step++) {
            int elapsed = seconds * step / 4;
            live.add(packet(0x0e, 0, new byte[]{(byte) elapsed, (byte) (elapsed >> 8)}));
            byte[] map = new byte[8];
            for (int z = 0; z < step * 4; z++) if (zones[z]) map[z / 2] |= z % 2 == 0 ? 0x10 : 0x01;
            live.add(packet(0x6c, 0, map));
        }
        live.add(packet(0x01, 0, new byte[]{0}));
        live.add(record);
        live.add(packet(0x17, 0, new byte[]{(byte) battery}));
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < live.size(); i++) {
            byte[] p = live.get(i);
            main.postDelayed(() -> {
                Link l = link;
                if (l != null) l.send(p);
            }, 300L * i);
        }
    }

    /** Scan record: flags, 128-bit service UUID, manufacturer data whose bytes 31-44 (of the record) are the device id and 45 the bind flag, local name. */
    public byte[] scanRecord() {
        byte[] r = new byte[62];
        r[0] = 2;
        r[1] = 0x01;
        r[2] = 0x06;
        r[3] = 17;
        r[4] = 0x07;
        ByteBuffer uuid = ByteBuffer.allocate(16).putLong(SERVICE.getMostSignificantBits()).putLong(SERVICE.getLeastSignificantBits());
        for (int i = 0; i < 16; i++) r[5 + i] = uuid.get(15 - i);
        r[21] = 24;
        r[22] = (byte) 0xff;
        r[23] = (byte) 0xff;
        r[24] = (byte) 0xff;
        System.arraycopy(deviceId.getBytes(StandardCharsets.US_ASCII), 0, r, 31, 14);
        r[45] = (byte) (bound ? 1 : 0);
        byte[] n = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        int len = Math.min(n.length, r.length - 48);
        r[46] = (byte) (len + 1);
        r[47] = 0x09;
        System.arraycopy(n, 0, r, 48, len);
        return r;
    }

    /**
     * Opens a GATT client to this brush. Under Robolectric the brush's service table is handed to the
     * BluetoothGatt shadow (addDiscoverableService) and then discovered, as a real peripheral would offer it.
     */
    public BluetoothGatt openGatt(Context context, BluetoothDevice device) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        BluetoothGatt gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
        });
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the simulated brush needs Robolectric's BluetoothGatt shadow", e);
        }
        gatt.discoverServices();
        return gatt;
    }

    public void connected(Link l) {
        link = l;
        awaitAnswer = false;
        awaitTime = false;
    }

    public void disconnected() {
        link = null;
    }

    void outOfRange() {
        Link l = link;
        if (l != null) l.drop();
    }

    /** One write from the app to RX. */
    public void received(byte[] d) {
        if (d.length == 0) return;
        if (awaitAnswer && d.length == 16) {
            // the app's answer to 0x73: an empty text under the shared AES key, else the brush hangs up
            awaitAnswer = false;
            byte[] plain = aes(Cipher.DECRYPT_MODE, d);
            if ((plain == null || plain.length != 0) && link != null) link.drop();
            return;
        }
        if (awaitTime && d.length == 4) {
            awaitTime = false;
            clockOffset = (ByteBuffer.wrap(d).getInt() & 0xffffffffL) - System.currentTimeMillis() / 1000;
            return;
        }
        int cmd = d[0] & 0xff;
        byte[] data = d.length > 4 ? Arrays.copyOfRange(d, 4, d.length) : new byte[0];
        switch (cmd) {
            case 0x72:
                send(0x73, 0, concat(aes(Cipher.ENCRYPT_MODE, data), new byte[3]));
                awaitAnswer = true;
                send(0x74, 0, new byte[0]);
                awaitTime = true;
                if (!bound) send(0x70, 0, new byte[0]);
                break;
            case 0x79:
                send(0x79, 0, String.format("%-14.14s", "FW " + firmware[0] + "." + firmware[1] + "." + firmware[2]).getBytes(StandardCharsets.US_ASCII));
                send(0x17, 0, new byte[]{(byte) battery});
                if (d.length > 1) sendStatus();
                break;
            case 0x7c:
                owner = new String(data, StandardCharsets.UTF_8);
                bound = true;
                byte[] signed = concat(deviceId.getBytes(StandardCharsets.US_ASCII), data);
                send(0x7c, 0, concat(signed, sign(signed)));
                break;
            case 0x7f:
                send(0x7f, 0, key.generatePublicKey().getEncoded());
                break;
            case 0x05:
                if (data.length > 0) mode = data[0] & 0xff;
                send(0x05, 4, new byte[]{(byte) mode});
                break;
            case 0x71:
                if (data.length > 1) modes = Arrays.copyOfRange(data, 1, data.length);
                boolean listed = false;
                for (byte m : modes) listed |= m == mode;
                if (!listed && modes.length > 0) mode = modes[0];
                sendModes();
                send(0x05, 4, new byte[]{(byte) mode});
                break;
            case 0x68:
            case 0x69:
            case 0x6a:
                if (data.length >= 4) {
                    int[] u = userModes[cmd - 0x68];
                    u[0] = (data[0] & 0xff) | (data[1] & 0xff) << 8;
                    u[1] = data[2];
                    u[2] = data[3];
                }
                sendUserMode(cmd);
                break;
            case 0x80:
                if (data.length > 0) switchOn = data[0] == 1;
                send(0x80, 2, new byte[]{(byte) (switchOn ? 1 : 0)});
                break;
            case 0x81:
                unacknowledged.removeIf(r -> Arrays.equals(Arrays.copyOfRange(r, 10, 14), data));
                break;
            case 0x7e:
                if (d.length > 1) ota(d[1] & 0xff, data);
                break;
            default:
                break;
        }
    }

    /**
     * Firmware update (0x7e): sub-command 01 starts it (the image's length and CRC32, 4 bytes each), 02 brings
     * the image's next part, 03 ends it. Each is answered 0x7e, the same sub-command, then 00 (taken) or 01
     * (refused) after 20 ms of flash work. The end is refused when the length or the CRC32 differ from those
     * announced or the image doesn't start with "BRFW" and its version; a taken image is installed: the brush
     * restarts 3 s later (the link drops) and reports the image's version from then on.
     */
    private void ota(int sub, byte[] data) {
        boolean taken = false;
        if (sub == 1 && data.length >= 8) {
            otaImage = new ByteArrayOutputStream();
            otaLength = ByteBuffer.wrap(data).getInt(0) & 0xffffffffL;
            otaCrc = ByteBuffer.wrap(data).getInt(4) & 0xffffffffL;
            taken = true;
        } else if (sub == 2 && otaImage != null) {
            otaImage.write(data, 0, data.length);
            taken = otaImage.size() <= otaLength;
        } else if (sub == 3 && otaImage != null) {
            byte[] image = otaImage.toByteArray();
            otaImage = null;
            CRC32 crc = new CRC32();
            crc.update(image);
            taken = image.length == otaLength && crc.getValue() == otaCrc && image.length > 7
                    && new String(image, 0, 4, StandardCharsets.US_ASCII).equals("BRFW");
            if (taken) new Handler(Looper.getMainLooper()).postDelayed(() -> {
                setFirmware(image[4], image[5], image[6]);
                Link l = link;
                if (l != null) l.drop();
            }, 3000);
        }
        if (!taken) otaImage = null;
        byte[] status = {(byte) (taken ? 0 : 1)};
        new Handler(Looper.getMainLooper()).postDelayed(() -> send(0x7e, sub, status), 20);
    }

    private void sendStatus() {
        send(0x7d, 0, new byte[]{(byte) firmware[0], (byte) firmware[1], (byte) firmware[2]});
        send(0x16, 0, new byte[]{(byte) (charging ? 0 : 1)});
        sendModes();
        for (int c = 0x68; c <= 0x6a; c++) sendUserMode(c);
        send(0x05, 4, new byte[]{(byte) mode});
        send(0x80, 2, new byte[]{(byte) (switchOn ? 1 : 0)});
        Link l = link;
        for (byte[] r : new ArrayList<>(unacknowledged)) if (l != null) l.send(r);
    }

    /** 0x71 is the command byte followed by one byte per mode, with no length header: the app reads every byte as a mode id. */
    private void sendModes() {
        Link l = link;
        if (l != null) l.send(concat(new byte[]{0x71}, modes));
    }

    private void sendUserMode(int cmd) {
        int[] u = userModes[cmd - 0x68];
        send(cmd, 0, new byte[]{(byte) u[0], (byte) (u[0] >> 8), (byte) u[1], (byte) u[2]});
    }

    private void send(int cmd, int sub, byte[] data) {
        Link l = link;
        if (l != null) l.send(packet(cmd, sub, data));
    }

    /** Header [command, sub-command, data length, 00] then the data. */
    private static byte[] packet(int cmd, int sub, byte[] data) {
        return concat(new byte[]{(byte) cmd, (byte) sub, (byte) data.length, 0}, data);
    }

    private long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    private byte[] sign(byte[] message) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, key);
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }

    private static byte[] aes(int mode, byte[] in) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
            return cipher.doFinal(in);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) n += p.length;
        ByteBuffer b = ByteBuffer.allocate(n);
        for (byte[] p : parts) b.put(p);
        return b.array();
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}

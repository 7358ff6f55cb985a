/*
 * Updates the brush's firmware one step at a time, and each step is started by the brush's answer
 * to the step before. initView asks the brush for its status, and every 0x7d packet that arrives
 * updates the version shown. startUpdate checks the preconditions, downloads the image and checks
 * it, and sendImage sends the start command. From then on, onEventBusCome sends the next data part
 * on each accepting 0x7e answer, then the end command, then marks the brush as installing. A
 * non-null image means a transfer is running, with sent as its offset; fail clears image, which
 * stops the loop and silences later write failures. showVersion finishes the update once the
 * restarted brush reports the latest version.
 */
package com.bradetro.toothbrush.ui.activity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.bean.VersionBean;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.CRC32;

import app.binding.OtaBinding;
import app.download.DownloadListener;
import app.download.DownloadManager;
import popup.OtaUpdatePopup;
import util.AppUtils;
import util.BleHelper;
import util.BrushUtils;
import util.ByteUtils;
import util.EventBusUtils;
import util.EventMessage;
import util.FileUtils;
import util.ToastUtils;

/**
 * Firmware update screen; the home card passes the brush ("binded_Device"), its charge in percent
 * ("ble_current_charge") and its head bean ("user_head_bean"). The brush's version comes from its
 * 0x7d packet, the new one from BrushUtils.latestVersion. An update downloads the image into
 * FileUtils.getOtaDir() and checks its md5, sends it to the brush over the UART service (0x7e:
 * 01 start with length and CRC32, 02 data parts, 03 end; the brush answers each with 00 or 01),
 * then waits while the brush installs and restarts until it reports the new version.
 */
public class OtaActivity extends BaseActivity<OtaBinding> {
    /** Image bytes per data packet: the 247-byte MTU less the ATT header (3) and the command header (4). */
    public static final int PART_SIZE = 240;
    /** The charge (percent) at or below which an update is not started. */
    public static final int LOW_CHARGE = 20;

    public BleDevice device;
    /**
     * Percent from the intent; it is 0 when the extra is missing, which startUpdate then treats as
     * too low.
     */
    public int charge;
    public HomeHeadBean headBean;
    public VersionBean latest;
    public OtaUpdatePopup popup;
    /** The image being sent, null when none is; sent counts its bytes written so far. */
    public byte[] image;
    public int sent;
    /**
     * Set when the brush accepts the end command and cleared by showVersion; a matching version
     * closes the popup and posts event 4119 only while it is set.
     */
    public boolean installing;

    @Override
    public OtaBinding createBinding(LayoutInflater inflater) {
        return OtaBinding.inflate(inflater);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        device = getIntent().getParcelableExtra("binded_Device");
        charge = getIntent().getIntExtra("ble_current_charge", 0);
        headBean = (HomeHeadBean) getIntent().getSerializableExtra("user_head_bean");
        // Read once when the screen opens; when it is null, the update button only shows "Newest
        // Version".
        latest = BrushUtils.latestVersion;
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvBack.setOnClickListener(v -> finish());
        if (latest != null) {
            binding.tvVersion.setText("New version: V" + latest.getVersion());
            binding.tvContent.setText(latest.getDesc());
        }
        binding.tvUpdate.setOnClickListener(v -> startUpdate());
        // the brush answers with its status, whose 0x7d packet holds its firmware version
        write("79000E00" + HexUtil.formatHexString(new byte[14]));
    }

    public final void startUpdate() {
        if (latest == null) {
            ToastUtils.showShortToast(this, "Newest Version");
            return;
        }
        if (device == null || !BleManager.getInstance().isConnected(device)) {
            ToastUtils.showShortToast(this, "Please connect your toothbrush first");
            return;
        }
        // At or below 20 percent nothing starts: a charge of 20 is refused and 21 is allowed.
        if (charge <= LOW_CHARGE) {
            ToastUtils.showShortToast(this, "Low battery: charge your toothbrush above " + LOW_CHARGE + "% before updating");
            return;
        }
        // The popup shows state 0 while downloading, 1 while sending and 2 once installing, as the
        // steps below call updateState.
        popup = new OtaUpdatePopup(this);
        popup.setPopupGravity(Gravity.CENTER);
        popup.showPopupWindow();
        popup.updateState(0, 0);
        popup.updateProgress(0);
        DownloadManager.getInstance().downloadWithoutView(this, latest.getUrl(), FileUtils.getOtaDir(),
                "firmware_" + latest.getVersion() + ".bin", new DownloadListener() {
                    @Override
                    public void onStart(TextView textView) {
                    }

                    @Override
                    public void onFinish(String filePath, TextView textView) {
                        // A null md5 counts as a mismatch too. In either case the file is deleted,
                        // so the next try downloads it again instead of reusing it.
                        String md5 = FileUtils.fileMd5(filePath);
                        if (md5 == null || !md5.equalsIgnoreCase(latest.getMd5())) {
                            FileUtils.deletePath(filePath);
                            fail("The firmware file is damaged, please try again");
                            return;
                        }
                        sendImage(filePath);
                    }

                    @Override
                    public void onProgress(long progress, long max, TextView textView) {
                        // Skipped while the size is unknown, which also avoids dividing by zero;
                        // 512 of 2048 bytes shows 25.
                        if (max > 0) popup.updateProgress((int) (progress * 100 / max));
                    }

                    @Override
                    public void onError(String errmsg, TextView textView) {
                        fail("Download failed: " + errmsg);
                    }
                });
    }

    public final void sendImage(String filePath) {
        File file = new File(filePath);
        // The whole image is held in memory, sized from the file length, and readFully fails
        // unless every byte is read.
        image = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(image);
        } catch (IOException e) {
            fail("Download failed: " + e.getMessage());
            return;
        }
        // CRC32 gives an unsigned 32-bit value in a long; the int cast keeps the same 32 bits for
        // putInt.
        CRC32 crc = new CRC32();
        crc.update(image);
        sent = 0;
        popup.updateState(1, 0);
        popup.updateProgress(0);
        // The third byte is the payload length: 8 here, for the image length and CRC, which
        // ByteBuffer writes big-endian. A 1000-byte image sends 000003e8 and then its CRC. sent
        // was reset to 0, so the first accepting answer sends the first part.
        write("7e010800" + ByteUtils.toHexString(ByteBuffer.allocate(8).putInt(image.length).putInt((int) crc.getValue()).array()));
    }

    /** Writes a command (hex) to the brush's UART RX characteristic; a failed write ends the update. */
    public final void write(String hex) {
        // The UART service is looked up on every write, so a write after the brush reconnects uses
        // the new connection's GATT.
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(device);
        BluetoothGattService service = gatt == null ? null : gatt.getService(BrushUtils.uartServiceUuid);
        if (service == null) {
            // When no transfer is running, as for the status request in initView, a missing
            // service is ignored without a message.
            if (image != null) fail("Please connect your toothbrush first");
            return;
        }
        BleHelper.writeDataWithCallback(device, service.getCharacteristic(BrushUtils.uartRxUuid), hex, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (image != null) fail("Sending the firmware to the toothbrush failed, please try again");
            }
        });
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Only events with code 4101 carry a brush and its packet here; every other event is left
        // to the base class.
        if (event.getCode() != 4101 || device == null) return;
        BleDevice from = (BleDevice) event.getTarget();
        byte[] data = (byte[]) event.getPayload();
        // Packets from any other brush, and packets shorter than 3 bytes, are ignored; the version
        // read needs the last three bytes.
        if (from == null || !from.getMac().equals(device.getMac()) || data == null || data.length < 3) return;
        // after its restart the brush is connected again as another BleDevice
        device = from;
        String header = ByteUtils.toHexString(new byte[]{data[0]});
        if (header.equals("7d")) {
            // "major.minor.patch" from the last three bytes, as the home card reads it
            showVersion((data[data.length - 3] & 0xff) + "." + (data[data.length - 2] & 0xff) + "." + (data[data.length - 1] & 0xff));
        } else if (header.equals("7e") && image != null && data.length >= 5) {
            // The last byte is the brush's status and the second byte is the command it answers;
            // any nonzero status ends the transfer.
            if (data[data.length - 1] != 0) {
                fail("The toothbrush refused the firmware, please try again");
            } else if (data[1] == 3) {
                image = null;
                installing = true;
                popup.updateState(2, 100);
                popup.updateProgress(100);
            } else if (sent < image.length) {
                int n = Math.min(PART_SIZE, image.length - sent);
                // n is at most 240, so the part length fits in the one byte after the command.
                write("7e02" + BrushUtils.toHexByte(n) + "00" + ByteUtils.toHexString(Arrays.copyOfRange(image, sent, sent + n)));
                sent += n;
                // sent * 100 is computed as a long so it can't overflow int for large images.
                popup.updateProgress((int) (sent * 100L / image.length));
            } else {
                write("7e030000");
            }
        }
    }

    /** Shows the brush's version; once it is the latest, the update is done (or was not needed). */
    public final void showVersion(String version) {
        binding.tvPresent.setText("Current version: V" + version);
        // Unless compareVersion returns 1 for the latest version against this one, the brush
        // counts as up to date, and the update panel is swapped for the updated one whether or not
        // an update ran.
        if (latest == null || AppUtils.compareVersion(latest.getVersion(), version) == 1) return;
        binding.llUpdate.setVisibility(View.GONE);
        binding.llUpdated.setVisibility(View.VISIBLE);
        binding.tvVersionD.setText("V" + version);
        if (installing) {
            installing = false;
            popup.dismiss();
            binding.tvOtaState.setText("Update complete");
            EventBusUtils.post(new EventMessage(4119, headBean));
        }
    }

    /** Ends the update with the error shown as a toast. */
    public final void fail(String message) {
        // Clearing image stops onEventBusCome from sending more parts; popup is null when no
        // update has started.
        image = null;
        if (popup != null && popup.isShowing()) popup.dismiss();
        ToastUtils.showShortToast(this, message);
    }
}

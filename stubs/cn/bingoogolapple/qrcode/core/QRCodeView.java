// Stand-in for BGAQRCode's QRCodeView (not served): a scanner view without a camera. A code is handed to it
// with presentCode(..) (static, for whichever view scans) or scan(..); while the view is spotting, the code
// is reported to the delegate as a successful scan and spotting stops, as after a real read.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private static String presentedCode;
    private static QRCodeView spottingView;
    protected Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void presentCode(String code) {
        presentedCode = code;
        if (spottingView != null) spottingView.deliver();
    }

    public void scan(String code) {
        presentedCode = code;
        deliver();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void startSpotAndShowRect() {
        startCamera();
        spotting = true;
        spottingView = this;
        deliver();
    }

    private void stopSpot() {
        spotting = false;
        if (spottingView == this) spottingView = null;
    }

    // There is no lamp without a camera: the flashlight calls change nothing.
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private void deliver() {
        if (cameraOpen && spotting && presentedCode != null && mDelegate != null) {
            String code = presentedCode;
            presentedCode = null;
            stopSpot();
            mDelegate.onScanQRCodeSuccess(code);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}

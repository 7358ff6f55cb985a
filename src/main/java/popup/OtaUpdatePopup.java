/*
 * A blocking progress dialog for firmware updates. initViews keeps references to the status,
 * progress and install views in fields so that the caller can drive the dialog after it is shown.
 * Status changes go through updateState and percentage changes go through updateProgress. The
 * caller controls both calls and their order.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;

public class OtaUpdatePopup extends BasePopupWindow {
    public Context context;
    public View contentView;
    /**
     * These view fields are null until initViews runs, and the constructor always runs it.
     */
    public TextView progressText;
    public ProgressBar progressBar;
    public TextView stateText;
    public TextView installTipText;
    public TextView installButton;

    public OtaUpdatePopup(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        contentView = createPopupById(R.layout.view_ota_update);
        setContentView(contentView);
        progressText = contentView.findViewById(R.id.tv_progress);
        progressBar = contentView.findViewById(R.id.pb);
        stateText = contentView.findViewById(R.id.tv_state);
        installTipText = contentView.findViewById(R.id.tv_install_tip);
        installButton = contentView.findViewById(R.id.tv_install);
        // With outside taps, back presses and touch all disabled, the dialog can only be closed by
        // code calling dismiss.
        setOverlayNavigationBar(true);
        // Outside-dismiss, back-press and touch are turned off, unlike the other popups here.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setTouchable(false);
    }


    // state 1: sending, 0: downloading, anything else: installing
    public void updateState(int state, int progress) {
        // Every branch leaves the install tip and install button hidden; only the status text
        // differs between them.
        if (state == 1) {
            stateText.setText("Sending data");
            installTipText.setVisibility(View.GONE);
            installButton.setVisibility(View.GONE);
        } else if (state == 0) {
            stateText.setText("Downloading…");
            // The progress argument is checked only here, and both outcomes hide the install
            // button.
            if (progress == 100) {
                installButton.setVisibility(View.GONE);
            } else {
                installButton.setVisibility(View.GONE);
            }
            installTipText.setVisibility(View.GONE);
        } else {
            stateText.setText("Installing…");
            installTipText.setVisibility(View.GONE);
            installButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the label and the bar from one value; for example, 42 shows "42 %" and fills the bar to
     * 42. ProgressBar clamps values outside its range, but the label shows the raw number.
     */
    public void updateProgress(int progress) {
        progressText.setText(progress + " %");
        progressBar.setProgress(progress);

    }


}

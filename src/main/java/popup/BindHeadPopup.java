/*
 * Popup with a cancel icon, a checkbox and a scan action. Toggling the checkbox writes its state
 * to PrefsManager under the key headId, so each id given to the constructor gets its own stored
 * flag. The scan action closes the popup and then notifies an optional ScanListener. The click
 * handlers read the listener field when tapped, so setListener may be called after construction.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;

public class BindHeadPopup extends BasePopupWindow {

    public View contentView;
    public Context context;
    public String headId;

    public BindHeadPopup(Context context, String headId) {
        super(context);
        this.context = context;
        this.headId = headId;
        // Fields are assigned before initView runs. The handlers it installs read headId and
        // listener from this instance when they fire.
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.ble_bind_head_popu);
        setContentView(contentView);
        contentView.findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((CheckBox)contentView.findViewById(R.id.cbBrushHead)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes on every change, unchecking included, so the stored boolean follows the
                // box's latest state.
                PrefsManager.getInstance().putBoolean(headId,isChecked);
            }
        });

        contentView.findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is requested before onScan runs, so the callback runs while this popup
                // is already closing.
                dismiss();
                if (listener != null) {
                    listener.onScan();
                }
            }
        });


    }

    public ScanListener listener;

    public interface ScanListener {
        void onScan();
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }
}

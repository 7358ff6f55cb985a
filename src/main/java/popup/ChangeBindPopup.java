/*
 * Confirmation popup that leads to the Bluetooth connect screen in change mode. Cancel only closes
 * it. Next starts ConnectBleActivity with scan_bind_type set to "change" and scan_bind_change_id
 * set to the id given at construction, then dismisses.
 */
package popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.ui.activity.ConnectBleActivity;

import razerdp.basepopup.BasePopupWindow;

public class ChangeBindPopup extends BasePopupWindow {

    public View contentView;
    public Context context;
    public String changeId;

    public ChangeBindPopup(Context context, String changeId) {
        super(context);
        this.context = context;
        this.changeId = changeId;
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.ble_change_pop);
        setContentView(contentView);
        TextView tvTip = contentView.findViewById(R.id.tv_tip);
        ImageView ivTip = contentView.findViewById(R.id.iv_tip);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two extras are all this popup hands to the next screen. changeId goes in
                // exactly as it was passed to the constructor.
                context.startActivity(new Intent(context, ConnectBleActivity.class)
                        .putExtra("scan_bind_type", "change")
                        .putExtra("scan_bind_change_id",changeId));
                dismiss();
            }
        });

        // Lets the popup's layout overlay the navigation bar area.
        setOverlayNavigationBar(true);
    }

}

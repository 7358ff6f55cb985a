/*
 * A prompt about wallets with three actions: close, create a wallet, or go to the incentive
 * screen. The create action also writes a shared static value in BrushUtils before launching its
 * activity.
 */
package popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.ui.activity.CreateWalletActivity;
import com.bradetro.toothbrush.ui.activity.IncentiveActivity;

import razerdp.basepopup.BasePopupWindow;

import util.BrushUtils;

public class WalletTipPopup extends BasePopupWindow {
    public Context context;

    public View contentView;


    public WalletTipPopup(Context context) {
        super(context);
        this.context =context;
        initViews();
    }




    public final void initViews() {
        contentView = createPopupById(R.layout.wallet_tip_pop);
        setContentView(contentView);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvNext = contentView.findViewById(R.id.tv_next);
        TextView tvSend = contentView.findViewById(R.id.tv_send);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button only dismisses; there is no listener for any of the three
                // choices.
                dismiss();

            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static field is assigned before the activity is started, so the value is
                // already in place when the new screen is created.
                BrushUtils.cachedKey = "create";
                context.startActivity(new Intent(context, CreateWalletActivity.class));
                dismiss();

            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The incentive screen always receives a "device_id" extra from this popup, and
                // the value is fixed.
                context.startActivity(new Intent(context, IncentiveActivity.class).putExtra("device_id",""));
                dismiss();

            }
        });

        // No animations are overridden, so the popup appears and disappears with the library
        // defaults.
        setOverlayNavigationBar(true);
    }


}

/*
 * Three-button reward prompt. Cancel only closes it. Next sets the static BrushUtils.cachedKey to
 * "create" and then opens CreateWalletActivity. Send opens IncentiveActivity with an empty
 * device_id extra. Both forward actions start their activity before dismissing.
 */
package popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.ui.activity.CreateWalletActivity;
import com.bradetro.toothbrush.ui.activity.IncentiveActivity;

import razerdp.basepopup.BasePopupWindow;

import util.BrushUtils;

public class ClaimRewardPopup extends BasePopupWindow {

    public View contentView;
    public Context context;

    public ClaimRewardPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.claim_reward_tip_pop);
        setContentView(contentView);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before startActivity, so the value is already in place when the new screen
                // is created. It is static, so it keeps this value until other code overwrites it.
                BrushUtils.cachedKey="create";
                context.startActivity(new Intent(context, CreateWalletActivity.class));
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty device_id is passed rather than leaving the extra out, so the receiver
                // reads "" instead of no value.
                context.startActivity(new Intent(context, IncentiveActivity.class).putExtra("device_id",""));
                dismiss();
            }
        });

        setOverlayNavigationBar(true);
    }


}

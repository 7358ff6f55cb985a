/*
 * Blocking status popup that shows a caller-chosen icon resource and tip text with a single
 * button. Outside taps and the back key are both disabled, so this button is the user's only way
 * out. Pressing it dismisses and then calls the optional ScanListener, a type reused from
 * BindHeadPopup.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;

public class StatePopup extends BasePopupWindow {

    public View contentView;
    public Context context;
    public int iconRes;
    public String tip;

    public StatePopup(Context context, int iconRes, String tip) {
        super(context);
        this.context = context;
        this.iconRes = iconRes;
        this.tip = tip;
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.ble_state_pop);
        setContentView(contentView);
        ImageView ivTip = contentView.findViewById(R.id.ivTip);
        ivTip.setImageResource(iconRes);
        TextView tvTip = contentView.findViewById(R.id.tvTip);
        tvTip.setText(tip);



        contentView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is already closing when onScan runs.
                dismiss();
                if (listener!=null){
                    listener.onScan();
                }
            }
        });

        setOverlayNavigationBar(true);




        setOutSideDismiss(false);
        // With outside taps also off, the tv_next button is the only dismiss path the user has.
        setBackPressEnable(false);
    }

    /**
     * Reusing BindHeadPopup's interface lets one ScanListener implementation serve both popups.
     */
    public BindHeadPopup.ScanListener listener;

    public void setListener(BindHeadPopup.ScanListener listener) {
        this.listener = listener;
    }
}

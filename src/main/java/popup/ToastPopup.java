/*
 * A centred toast-like popup that shows a text and an optional icon and closes itself after a
 * delay. initViews fills the views, sets a high priority and a centred position, and schedules the
 * dismissal on a handler that all instances share.
 */
package popup;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;

public class ToastPopup extends BasePopupWindow {
    /**
     * Created once, when the class is first initialized, and bound to that thread's Looper; every
     * instance posts its auto-dismiss there.
     */
    public static Handler handler = new Handler();
    public Context context;
    public View contentView;
    public String income;
    /**
     * -1 means "no icon"; any other value is passed to setImageResource.
     */
    public int iconRes;
    /**
     * A delay in milliseconds, as passed to postDelayed.
     */
    public int duration;
    public TextView tvIncome;
    public ToastPopup(Context context, String income, int iconRes, int duration) {
        super(context);
        this.context = context;
        this.income = income;
        this.iconRes = iconRes;
        this.duration = duration;
        initViews();
    }

    public final void initViews() {
        contentView = createPopupById(R.layout.toast_center);
        setContentView(contentView);
        tvIncome = contentView.findViewById(R.id.tv_income);
        tvIncome.setText(income);
        ImageView ivStatus = contentView.findViewById(R.id.iv_status);
        // With iconRes -1 the icon view is removed, so only the text is shown.
        if (iconRes == -1) {
            ivStatus.setVisibility(View.GONE);
        } else {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(iconRes);
        }
        setOutSideDismiss(false);
        setOverlayNavigationBar(true);
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(true);
        setBackground(0);
        setPriority(Priority.HIGH);

        // dismiss automatically after the given delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The popup is dismissed only if isShowing() still returns true when the delay ends.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, duration);
    }
}

package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.b_2;
import razerdp.util.animation.d_2;

/**
 * Two-button popup; only the next button notifies the listener.
 */
public class ConfirmPopup extends BasePopupWindow {

    public View contentView;
    public Context context;

    public ConfirmPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = e(R.layout.ble_bind_fail_pop);
        X(contentView);

        contentView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f();
            }
        });
        contentView.findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before onConfirm, so a listener that opens another popup sees
                // this one already closing.
                f();
                if (listener != null) {
                    listener.onConfirm();
                }

            }
        });

        e0(true);
    }

    @Override
    public Animation C() {
        Animation animation = ((b_2.a_2) b_2.a().b(d_2.x)).e();
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation w() {
        return ((b_2.a_2) b_2.a().b(d_2.B)).c();
    }

    /**
     * Optional; without it confirming simply closes the popup.
     */
    public Listener listener;


    public interface Listener {
        void onConfirm();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

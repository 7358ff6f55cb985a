package popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.b_2;
import razerdp.util.animation.d_2;

/**
 * Popup whose button counts down for six seconds and then closes it on its own.
 */
public class CountdownPopup extends BasePopupWindow {

    public View contentView;
    public Context context;

    public CountdownPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = e(R.layout.ble_bind_tip_pop);
        X(contentView);
        TextView nextText = contentView.findViewById(R.id.tvNext);
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f();
            }
        });

        // 6000 ms in 1000 ms ticks; ticks show e.g. "OK(5S)" as seconds are truncated, and "OK"
        // once under a second remains.
        timer = new CountDownTimer(6 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                if (second == 0) {
                    nextText.setText("OK");
                } else {
                    nextText.setText("OK(" + second+"S)");
                }
            }

            @Override
            public void onFinish() {
                // Guards against dismissing a popup the user already closed before the timer ran
                // out.
                if (o()) {
                    f();
                }
            }
        };
        timer.start();

        // Passed false here, unlike popups that take true.
        c0(false);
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

    public CountDownTimer timer;

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stops the timer so it doesn't keep updating the text after the popup is gone.
        timer.cancel();
    }
}

/*
 * Non-cancellable notice whose single OK button shows a countdown and closes the popup on its own.
 * initView builds a six-second CountDownTimer that ticks every second and starts it right away, so
 * the countdown runs from construction, not from show. Each tick rewrites the button text. When
 * the timer finishes, it dismisses only if the popup is still showing, and onDismiss cancels the
 * timer so no later ticks touch the view.
 */
package popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CountdownPopup extends BasePopupWindow {

    public View contentView;
    public Context context;

    public CountdownPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.ble_bind_tip_pop);
        setContentView(contentView);
        TextView nextText = contentView.findViewById(R.id.tvNext);
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Total of 6 * 1000 ms with 1000 ms ticks. CountDownTimer fires the first tick as soon as
        // it starts.
        timer = new CountDownTimer(6 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value. For example, 5999 ms shows "OK(5S)", and any
                // remainder under 1000 ms shows plain "OK".
                long second = millisUntilFinished / 1000;
                if (second == 0) {
                    nextText.setText("OK");
                } else {
                    nextText.setText("OK(" + second+"S)");
                }
            }

            @Override
            public void onFinish() {
                // The guard skips a second dismiss when OK already closed the popup before the
                // timer ran out.
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        timer.start();

        // Outside taps can't close it, so the user has only the OK button, or the timer closes it.
        setOutSideDismiss(false);
        setOverlayNavigationBar(true);
    }


    @Override
    public Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public CountDownTimer timer;

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stops any pending ticks. Cancelling a timer that has already finished has no effect.
        timer.cancel();
    }
}

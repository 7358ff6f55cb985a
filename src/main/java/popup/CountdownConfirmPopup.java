/*
 * Builds a two-button confirmation popup from its layout and starts a CountDownTimer that relabels
 * the confirm button each second and unlocks it at the end. The constructor calls initViews, which
 * fills the texts, wires both buttons and starts the timer, so the countdown begins during
 * construction. onDismiss later stops that same timer. Confirm calls the listener given to
 * setListener and then dismisses, while cancel only dismisses.
 */
package popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Confirmation popup whose confirm button stays locked for the first seconds of a 4-second
 * countdown.
 */
public class CountdownConfirmPopup extends BasePopupWindow {
    /**
     * These fields are public and set by the constructor. initViews reads title, content,
     * cancelText and sureText, and it may replace an empty sureText with the default.
     */
    public Context context;
    public View contentView;
    public String title;
    public String content;
    public String cancelText;
    public String sureText;
    public OnCountdownClickListener listener;
    public CountDownTimer timer;


    /**
     * title, cancelText and sureText must not be null, because initViews calls isEmpty on each of
     * them. An empty one hides the title or selects the default label.
     */
    public CountdownConfirmPopup(Context context, String title, String content, String cancelText, String sureText) {
        super(context);
        this.context =context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        initViews();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The timer is stopped on dismiss so later ticks don't touch views of a closed popup.
        // timer is created in the constructor, so it is never null here.
        timer.cancel();
    }

    public final void initViews() {
        contentView = createPopupById(R.layout.custom_time_down_pop);
        setContentView(contentView);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        TextView tvCancel = contentView.findViewById(R.id.tv_left);
        TextView tvSure = contentView.findViewById(R.id.tv_right);

        if(title.isEmpty()){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvContent.setText(content);

        if (cancelText.isEmpty()) {
            tvCancel.setText("Cancel");
        } else{
            tvCancel.setText(cancelText);
        }
        if(sureText.isEmpty()){
            // The default is written back into the field instead of a view, because each tick
            // rebuilds the button label from sureText.
            sureText = "Sure";
        }


        // Cancel never reaches the listener.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // the confirm button stays disabled until the countdown reaches zero
        timer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division of the time left gives whole seconds. For example, 3999 ms
                // becomes 3, and a tick with less than 1000 ms left gives 0, which unlocks the
                // button.
                long secClock = l/1000;

                // The zero branch and onFinish set the same unlocked state, so the button ends up
                // enabled whether or not a tick with less than a second left is delivered.
                if(secClock==0){
                    tvSure.setEnabled(true);
                    tvSure.setText(sureText);
                    tvSure.setBackgroundResource(R.drawable.conner_132955_10);
                }else{
                    tvSure.setEnabled(false);
                    // While locked, the button shows the remaining seconds, for example
                    // "Sure(3S)", on the grey background.
                    tvSure.setText(sureText+"("+secClock+"S)");
                    tvSure.setBackgroundResource(R.drawable.conner_98a7c5_10);
                }

            }

            @Override
            public void onFinish() {
                tvSure.setEnabled(true);
                tvSure.setText(sureText);
                tvSure.setBackgroundResource(R.drawable.conner_132955_10);
            }
        };
        // The countdown starts as soon as the popup is built, not when it is shown.
        timer.start();

        // The listener is read when the button is clicked, so setListener may be called after
        // construction. With no listener set, confirm only dismisses. The listener runs before
        // dismiss, so onDismiss cancels the timer after the callback returns.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onConfirm();
                }
                dismiss();

            }
        });


        setOverlayNavigationBar(true);
    }


    /**
     * Replaces any earlier listener. Passing null makes confirm a plain dismiss.
     */
    public void setListener(OnCountdownClickListener listener) {
        this.listener = listener;
    }

    public interface OnCountdownClickListener{
        void onConfirm();
    }
}

/*
 * Two-button confirmation dialog that slides up from the bottom over 200 ms and slides back down
 * when dismissed. Cancel only closes it. Next closes it and then calls onConfirm on the optional
 * Listener. The click handler reads the listener field at tap time, so setListener can come any
 * time before the tap.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ConfirmPopup extends BasePopupWindow {

    public View contentView;
    public Context context;

    public ConfirmPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.ble_bind_fail_pop);
        setContentView(contentView);

        contentView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before onConfirm, so the callback sees this popup already closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }

            }
        });

        setOverlayNavigationBar(true);
    }

    @Override
    public Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
        // Only the show animation gets an explicit 200 ms. The dismiss animation keeps the default
        // duration from AnimationHelper.
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public Listener listener;


    public interface Listener {
        void onConfirm();
    }

    /**
     * Replaces any earlier listener. Passing null turns Next into a plain close.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

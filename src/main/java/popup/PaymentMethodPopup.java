/*
 * Bottom sheet for choosing one of three payment types. Each of its three rows reports a fixed
 * type string to the optional Listener and then dismisses. It slides up from the bottom over 200
 * ms and slides down when closed.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PaymentMethodPopup extends BasePopupWindow {

    public View contentView;
    public Context context;

    public PaymentMethodPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {

        contentView = createPopupById(R.layout.asset_more_pop);
        setContentView(contentView);

        // Each row maps to a literal string. Listeners compare against these values, so renaming
        // one changes what every listener receives.
        contentView.findViewById(R.id.llSol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected("SOL");
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.llBrush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // This row is llBrush, but the string it sends is "ORAL", not a value derived
                    // from the view id.
                    listener.onSelected("ORAL");
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.llUsdt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, the same order as the other two rows.
                if (listener != null) {
                    listener.onSelected("USDT");
                }
                dismiss();
            }
        });

        setOverlayNavigationBar(true);
    }

    @Override
    public Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
        // Only showing has an explicit 200 ms. The dismiss animation keeps the helper's default
        // length.
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public Listener listener;


    public interface Listener {
        /**
         * type is always one of the three literals passed above. This class sends no other value.
         */
        void onSelected(String type);
    }

    /**
     * Replaces any earlier listener. If none is set, a row tap only closes the sheet.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

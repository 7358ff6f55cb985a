package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.b_2;
import razerdp.util.animation.d_2;

/**
 * Popup offering three payment choices; each row reports its type string, then dismisses.
 */
public class PaymentMethodPopup extends BasePopupWindow {

    public View contentView;
    public Context context;

    public PaymentMethodPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {

        contentView = e(R.layout.asset_more_pop);
        X(contentView);

        // The strings "SOL", "ORAL" and "USDT" are what the listener receives, so listeners must
        // match them exactly.
        contentView.findViewById(R.id.llSol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected("SOL");
                }
                // Dismisses even with no listener set, so a tap always closes the popup.
                f();
            }
        });
        contentView.findViewById(R.id.llBrush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected("ORAL");
                }
                f();
            }
        });
        contentView.findViewById(R.id.llUsdt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected("USDT");
                }
                f();
            }
        });

        e0(true);
    }

    @Override
    public Animation C() {
        // Show animation is set to 200 ms here; the dismiss animation keeps its own duration.
        Animation animation = ((b_2.a_2) b_2.a().b(d_2.x)).e();
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation w() {
        return ((b_2.a_2) b_2.a().b(d_2.B)).c();
    }

    /**
     * Optional; null means selections only close the popup.
     */
    public Listener listener;


    public interface Listener {
        void onSelected(String type);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

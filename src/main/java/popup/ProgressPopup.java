package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.b_2;
import razerdp.util.animation.d_2;

/**
 * Popup showing a progress bar that callers advance through setProgress.
 */
public class ProgressPopup extends BasePopupWindow {

    public View contentView;
    public Context context;
    public ProgressBar progressBar;

    public ProgressPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = e(R.layout.ble_bind_ing_pop);
        X(contentView);

        progressBar = contentView.findViewById(R.id.pb);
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
     * Passes the value straight to the bar, which works within its own range.
     */
    public void setProgress(int p) {
        progressBar.setProgress(p);
    }
}

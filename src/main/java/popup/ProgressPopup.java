/*
 * Progress sheet with one ProgressBar and no buttons. It slides up from the bottom over 200 ms and
 * back down on dismiss. Callers push values through setProgress while it is shown.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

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
        contentView = createPopupById(R.layout.ble_bind_ing_pop);
        setContentView(contentView);

        // Kept as a field so setProgress can reach the bar after construction.
        progressBar = contentView.findViewById(R.id.pb);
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


    public void setProgress(int p) {
        // Passed straight to ProgressBar, which clamps the value to its range. The maximum comes
        // from the layout.
        progressBar.setProgress(p);
    }
}

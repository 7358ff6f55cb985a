/*
 * Searching notice with no buttons and no listener. It slides up from the bottom over 200 ms,
 * ignores outside taps and slides down on dismiss. Nothing inside the popup closes it, so closing
 * it is left to the code that showed it or to the library's own handling.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class DeviceSearchPopup extends BasePopupWindow {

    public View contentView;
    public Context context;


    public DeviceSearchPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.discover_devices_search_pop);
        setContentView(contentView);

        // Outside taps can't close the notice.
        setOutSideDismiss(false);
        setOverlayNavigationBar(true);
    }


    @Override
    public Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
        animation.setDuration(200);
        // Only showing has an explicit 200 ms. Dismissal keeps AnimationHelper's default duration.
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }


}

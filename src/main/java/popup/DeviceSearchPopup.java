package popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bradetro.toothbrush.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.b_2;
import razerdp.util.animation.d_2;

/**
 * Popup without buttons, shown while searching for devices; callers must dismiss it themselves.
 */
public class DeviceSearchPopup extends BasePopupWindow {

    public View contentView;
    public Context context;


    public DeviceSearchPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = e(R.layout.discover_devices_search_pop);
        X(contentView);

        // Passed false, as in the other popups that have no close control of their own.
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


}

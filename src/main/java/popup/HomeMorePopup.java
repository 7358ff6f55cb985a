/*
 * A drop-down menu with two entries, one for connecting a new device and one for head data
 * management. Each entry starts its activity from the stored context and then closes the menu.
 */
package popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.ui.activity.ConnectBleActivity;
import com.bradetro.toothbrush.ui.activity.HeadDataManageActivity;

import razerdp.basepopup.BasePopupWindow;

public class HomeMorePopup extends BasePopupWindow {
    public Context context;

    public View contentView;


    public HomeMorePopup(Context context) {
        super(context);
        this.context =context;
        initViews();
    }




    public final void initViews() {
        contentView = createPopupById(R.layout.home_more_pop);
        setContentView(contentView);

        TextView tvConnectNew = contentView.findViewById(R.id.tvConnectNew);
        View vLine = contentView.findViewById(R.id.vLine);
        TextView tvManage = contentView.findViewById(R.id.tvManage);
        tvConnectNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is launched before dismiss, so the tap both opens the screen and
                // closes the menu.
                context.startActivity(new Intent(context, ConnectBleActivity.class));
                dismiss();
            }
        });
        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HeadDataManageActivity.class));
                dismiss();
            }
        });


        // Unlike the bottom sheets, this menu supplies no custom show or dismiss animation.
        setOverlayNavigationBar(true);
    }


}

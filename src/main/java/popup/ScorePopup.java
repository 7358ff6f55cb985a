/*
 * Result popup for one brushing session. It shows the score, the time formatted by
 * DateUtils.formatClock and the coverage with a percent sign, plus one button that closes it.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.view.MyRegularTextView;

import razerdp.basepopup.BasePopupWindow;

import util.DateUtils;

public class ScorePopup extends BasePopupWindow {

    public View contentView;
    public Context context;
    public BrushDataBean brushData;

    public ScorePopup(Context context, BrushDataBean brushData) {
        super(context);
        this.context = context;
        this.brushData = brushData;
        initView();
    }

    public final void initView() {
        contentView = createPopupById(R.layout.ble_score_pop);
        setContentView(contentView);

        MyRegularTextView scoreTxt = contentView.findViewById(R.id.tv_score);
        scoreTxt.setText(brushData.getScore());
        TextView timeTxt = contentView.findViewById(R.id.tv_time);
        // getTime must hold an integer string. For example, "125" parses to 125 before formatting,
        // while "" or "1.5" throws NumberFormatException and the popup is never built.
        timeTxt.setText(DateUtils.formatClock(Integer.parseInt(brushData.getTime())));
        TextView coverage = contentView.findViewById(R.id.tv_coverage);
        // The percent sign is appended as given. For example, coverage 80 shows "80%".
        coverage.setText(brushData.getCoverage() + "%");


        contentView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        // Lets the popup's layout overlay the navigation bar area.
        setOverlayNavigationBar(true);
    }

}

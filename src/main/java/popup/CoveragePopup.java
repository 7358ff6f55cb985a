package popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import app.compat.ColorUtil;
import razerdp.basepopup.BasePopupWindow;

/**
 * Small popup showing a coverage value and arrow text.
 */
public class CoveragePopup extends BasePopupWindow {

    public View contentView;
    public Context context;
    public String coverage,arrow;

    public CoveragePopup(Context context, String coverage,String arrow) {
        super(context);
        this.context = context;
        this.coverage = coverage;
        this.arrow=arrow;
        initView();
    }

    public final void initView() {
        contentView = e(R.layout.coverage_pop);
        X(contentView);

        TextView coverageText=contentView.findViewById(R.id.tvCoverage);
        TextView arrowText=contentView.findViewById(R.id.tvArrow);
        coverageText.setText(coverage);
        arrowText.setText(arrow);

        e0(true);
        // A transparent background keeps the rest of the screen visible behind it.
        W(ColorUtil.getColor(context,R.color.transparent));
        d0(true);
        // Fixed size values for this popup; a0 gets 280 and Z gets 120.
        a0(280);
        Z(120);

    }

}

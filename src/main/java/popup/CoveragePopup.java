/*
 * Popup with a transparent background that shows two caller-given strings, a coverage value and an
 * arrow label. It lets outside touches through and caps its size.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

import androidx.core.content.ContextCompat;
import razerdp.basepopup.BasePopupWindow;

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
        contentView = createPopupById(R.layout.coverage_pop);
        setContentView(contentView);

        TextView coverageText=contentView.findViewById(R.id.tvCoverage);
        TextView arrowText=contentView.findViewById(R.id.tvArrow);
        coverageText.setText(coverage);
        arrowText.setText(arrow);

        setOverlayNavigationBar(true);
        // The background colour is set to transparent, so nothing tints the screen behind the
        // content.
        setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
        // Touches outside the popup are not blocked by it.
        setOutSideTouchable(true);
        // Fixed size limits for this popup: 280 wide, 120 high.
        setMaxWidth(280);
        setMaxHeight(120);

    }

}

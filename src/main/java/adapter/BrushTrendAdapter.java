/*
 * Draws one row per BrushTrendBean, with a small bar for each BrushDataBean in its rate list and a
 * month-day date label. Each score is turned into a ratio of 100. The ratio picks one of three
 * background colors and scales the bar's height. The bars are rebuilt as new TextViews on every
 * bind.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.bean.BrushTrendBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;
import util.DateUtils;
import util.DensityUtils;

public class BrushTrendAdapter extends CommonAdapter {

    public BrushTrendAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindTrend(holder,(BrushTrendBean) item,position);
    }

    public void bindTrend(ViewHolder holder, BrushTrendBean item, int position) {
        LinearLayout llTrend = (LinearLayout) holder.getView(R.id.llTrend);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the top gap is 4 px rather than 4 dp; this one params object
        // is shared by every bar in the row.
        layoutParams.setMargins(0, 4, 0, 0);
        List<BrushDataBean> brushDataBeanList = item.getRateList();
        // A recycled row drops the bars of the item it showed before, also when this one has none.
        llTrend.removeAllViews();
        if (brushDataBeanList != null && !brushDataBeanList.isEmpty()) {
            for (int i = 0; i < brushDataBeanList.size(); i++) {
                TextView button = new TextView(mContext);
                // Score divided by 100, kept to two decimals: a score of "75" gives "0.75".
                String ratio = BigDecimalUtils.divideStrings(brushDataBeanList.get(i).getScore(),"100",2);
                // Colors by band: 0.8 and above, from 0.6 up to 0.8, and below 0.6, so 0.75 takes
                // the middle color.
                if (BigDecimalUtils.isGreaterOrEqual(ratio,"0.8")) {
                    button.setBackgroundResource(R.drawable.conner_2d62ea_4);
                } else if (BigDecimalUtils.isGreaterOrEqual(ratio,"0.6")) {
                    button.setBackgroundResource(R.drawable.conner_7c9ff9_4);
                } else {
                    button.setBackgroundResource(R.drawable.conner_c2d3ff_4);
                }
                button.setWidth(DensityUtils.dpToPx(mContext, 8.0F));
                int maxHeight = 43;
                // Height is 43 dp scaled by the ratio, e.g. 0.75 gives 32.25 dp before conversion;
                // no upper bound is applied, so a score of 120 gives 51.6 dp.
                button.setHeight(DensityUtils.dpToPx(mContext, maxHeight * Float.parseFloat(ratio)));
                button.setLayoutParams(layoutParams);
                llTrend.addView(button);
            }
        }
        holder.setText(R.id.tvDate, DateUtils.formatMonthDay(item.getDate()));
    }
}

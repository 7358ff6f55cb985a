/*
 * Fills one weekday cell from a WeekDayBean, writing the week and day text and choosing a
 * highlighted or translucent background by the check flag.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.WeekDayBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class WeekDayAdapter extends CommonAdapter {

    public WeekDayAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        // Only WeekDayBean items may be in the list, because anything else fails this cast with a
        // ClassCastException.
        WeekDayBean bean = (WeekDayBean) data;
        bindWeekDay(holder, bean, position);
    }

    public void bindWeekDay(ViewHolder holder, WeekDayBean bean, int position) {
        holder.setText(R.id.tvWeek, bean.getWeek());
        holder.setText(R.id.tvDay, bean.getDay());
        // Both branches set a background, so the highlight moves with the check flag when rows are
        // recycled.
        if (bean.isCheck()) {
            holder.setBackgroundRes(R.id.llBg, R.drawable.conner_2d62ea_8);
        } else {
            holder.setBackgroundRes(R.id.llBg, R.drawable.translucent_bg);
        }
    }

}

/*
 * Fills one recommendation-record row. convert casts the list item to
 * RecommendRecordBean.RecommendRecord, and bindRecommendRecord writes the user email, the reward
 * at 2 places with an " ORAL" suffix, the device id and the activation date.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.RecommendRecordBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;
import util.DateUtils;

public class RecommendRecordAdapter extends CommonAdapter {

    public RecommendRecordAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        // Items of any other type fail this cast with a ClassCastException.
        RecommendRecordBean.RecommendRecord bean = (RecommendRecordBean.RecommendRecord) data;
        bindRecommendRecord(holder, bean, position);
    }

    public void bindRecommendRecord(ViewHolder holder, RecommendRecordBean.RecommendRecord bean, int position) {
        holder.setText(R.id.tvEmail, bean.getUser_email());
        holder.setText(R.id.tvActivation, BigDecimalUtils.setScaleString(bean.getReward(), 2) + " ORAL");

        holder.setText(R.id.tvDeviceId, bean.getDevice_id());

        // tvTime is cleared before the date check, so a recycled row cannot keep an earlier
        // record's date.
        holder.setText(R.id.tvTime, "");
        if (bean.getActivate_date() != null) {
            // split keeps the text before the first "T", so a date-time string loses its time
            // part, and a string with no "T" passes through whole.
            String dateOnly = bean.getActivate_date().split("T")[0];
            // If no activation date exists, tvTime is left empty.
            if (dateOnly != null && !dateOnly.isEmpty()) {
                holder.setText(R.id.tvTime, DateUtils.formatDateString(dateOnly));
            }
        }
    }

}

/*
 * Fills one stock-record row. convert casts the item to StockRecordBean.StockRecord, and
 * bindStockRecord writes the user email, the reward at 2 places with " ORAL", the device id and
 * the activation date.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.StockRecordBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;
import util.DateUtils;

public class StockRecordAdapter extends CommonAdapter {

    public StockRecordAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        // Any list item that is not a StockRecordBean.StockRecord fails this cast with a
        // ClassCastException.
        StockRecordBean.StockRecord bean = (StockRecordBean.StockRecord) data;
        bindStockRecord(holder, bean, position);
    }

    public void bindStockRecord(ViewHolder holder, StockRecordBean.StockRecord bean, int position) {
        holder.setText(R.id.tvEmail, bean.getUser_email());
        holder.setText(R.id.tvActivation, BigDecimalUtils.setScaleString(bean.getReward(), 2) + " ORAL");

        holder.setText(R.id.tvDeviceId, bean.getDevice_id());

        // tvTime is blanked first, so a recycled row shows nothing rather than an earlier record's
        // date when this one has none.
        holder.setText(R.id.tvTime, "");
        if (bean.getActivate_date() != null) {
            // Only the date part before "T" is formatted; with no date tvTime is left empty.
            String dateOnly = bean.getActivate_date().split("T")[0];
            if (dateOnly != null && !dateOnly.isEmpty()) {
                holder.setText(R.id.tvTime, DateUtils.formatDateString(dateOnly));
            }
        }
    }

}

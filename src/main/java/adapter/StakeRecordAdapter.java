/*
 * Fills one stake-history row from a StakeRecordBean.StakeRecord, labelling it "Claim" or "Stake"
 * by its type and writing the block time and the amount at 4 places.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.StakeRecordBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;
import util.DateUtils;

public class StakeRecordAdapter extends CommonAdapter {

    public StakeRecordAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        StakeRecordBean.StakeRecord bean = (StakeRecordBean.StakeRecord) data;
        bindStakeRecord(holder, bean, position);
    }

    public void bindStakeRecord(ViewHolder holder, StakeRecordBean.StakeRecord bean, int position) {
        // Only an exact "ClaimRewardEvent" is labelled Claim, and every other type shows Stake. A
        // null type throws NullPointerException.
        if (bean.getType().equals("ClaimRewardEvent")) {
            holder.setText(R.id.tvType, "Claim");
        } else {
            holder.setText(R.id.tvType, "Stake");
        }

        holder.setText(R.id.tvTime, DateUtils.formatDateFromSeconds(bean.getBlock_time()));
        holder.setText(R.id.tvAmount, BigDecimalUtils.setScaleString(bean.getAmount(), 4));
    }
}

/*
 * Fills each referral row of a RecyclerView list from one ReferralRecordBean.Record; CommonAdapter
 * inflates layoutId for each row and calls convert with that row's item.
 */
package com.bradetro.toothbrush;

import android.content.Context;

import com.bradetro.toothbrush.bean.ReferralRecordBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds one referral order: order number, buyer, amount and date.
 */
public class ReferralRecordAdapter extends CommonAdapter<ReferralRecordBean.Record> {

    public ReferralRecordAdapter(Context context, int layoutId, List<ReferralRecordBean.Record> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ReferralRecordBean.Record item, int position) {
        // Values go to the text views exactly as the getters return them, with no formatting here.
        holder.setText(R.id.tvOrderId, item.getOrder());
        holder.setText(R.id.tvUser, item.getUser());
        holder.setText(R.id.tvAmount, item.getAmount());
        holder.setText(R.id.tvTime, item.getDate());
    }
}

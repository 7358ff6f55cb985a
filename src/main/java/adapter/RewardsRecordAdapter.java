/*
 * Fills one device-activation row. convert casts the item to RewardsRecordBean.RewardsRecord, and
 * bindRewardsRecord uses the activated flag for both the activity section and the status text,
 * then writes the device id, activator, time and activation reward.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.RewardsRecordBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;
import util.DateUtils;

public class RewardsRecordAdapter extends CommonAdapter {

    public RewardsRecordAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        RewardsRecordBean.RewardsRecord bean = (RewardsRecordBean.RewardsRecord) data;
        bindRewardsRecord(holder, bean, position);
    }

    public void bindRewardsRecord(ViewHolder holder, RewardsRecordBean.RewardsRecord bean, int position) {
        // The activity section is visible only for activated records, and it is reset on every
        // bind because the same flag drives it.
        holder.setVisible(R.id.llActivity, bean.isActivated());
        holder.setText(R.id.tvDeviceId, bean.getDeviceId());
        holder.setText(R.id.tvEmail, bean.getActivatedBy());
        holder.setText(R.id.tvStatus, bean.isActivated() ? "Activated" : "Pending Activation");

        // A null activation date shows "--" instead of being formatted.
        if (bean.getActivationDate() != null) {
            holder.setText(R.id.tvTime, DateUtils.formatIsoToMinutes(bean.getActivationDate()));
        } else {
            holder.setText(R.id.tvTime, "--");
        }

        // The reward is passed to formatScaled with 2 places, and the "ORAL" unit is set
        // separately.
        holder.setText(R.id.tvActivation, BigDecimalUtils.formatScaled(bean.getActivationRewards(), 2, true));
        holder.setText(R.id.tvActivationUnit, "ORAL");
    }

}

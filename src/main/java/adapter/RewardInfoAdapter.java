/*
 * Fills one pending-reward row. convert casts the list item to RewardInfoBean.RewardInfo, and
 * bindRewardInfo shows the device id and the waiting reward at 2 places with an " ORAL" suffix.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.RewardInfoBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;

public class RewardInfoAdapter extends CommonAdapter {

    public RewardInfoAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        // The list must hold only RewardInfoBean.RewardInfo items, otherwise this cast throws
        // ClassCastException.
        RewardInfoBean.RewardInfo bean = (RewardInfoBean.RewardInfo) data;
        bindRewardInfo(holder, bean, position);
    }

    public void bindRewardInfo(ViewHolder holder, RewardInfoBean.RewardInfo bean, int position) {
        holder.setText(R.id.tvBrushId, bean.getDevice_id());
        holder.setText(R.id.tvAmountPending, BigDecimalUtils.setScaleString(bean.getWaitReward(), 2) + " ORAL");
    }

}

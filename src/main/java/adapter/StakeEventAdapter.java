/*
 * Fills one stake-event row. convert casts the item to StakeRecordBean.StakeRecord, and
 * bindStakeEvent maps the event type string to an icon and a label, then writes the block time and
 * the amount. Type strings are compared exactly, so the spelling and case must match what the
 * records carry.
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

public class StakeEventAdapter extends CommonAdapter {

    public StakeEventAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        StakeRecordBean.StakeRecord bean = (StakeRecordBean.StakeRecord) data;
        bindStakeEvent(holder, bean, position);
    }

    public void bindStakeEvent(ViewHolder holder, StakeRecordBean.StakeRecord bean, int position) {
        // getType is called before each comparison, so a null type throws NullPointerException.
        // Release events get the unstake icon. "WithdrawEvent" and any unrecognised type end up
        // with the stake icon and the "Pledge" label, the same as "NodeDepositEvent".
        if (bean.getType().equals("OrdinaryDepositEvent")) {
            holder.setImageResource(R.id.ivType, R.mipmap.stake_ico);
            holder.setText(R.id.tvType, "Stake");
        } else if (bean.getType().equals("OrdinaryReleaseDepositEvent")) {
            holder.setImageResource(R.id.ivType, R.mipmap.unstake_ico);
            holder.setText(R.id.tvType, "UnStaking");
        } else if (bean.getType().equals("NodeDepositEvent")) {
            holder.setImageResource(R.id.ivType, R.mipmap.stake_ico);
            holder.setText(R.id.tvType, "Pledge");
        } else if (bean.getType().equals("NodeReleaseDepositEvent")) {
            holder.setImageResource(R.id.ivType, R.mipmap.unstake_ico);
            holder.setText(R.id.tvType, "UnPledge");
        } else if (bean.getType().equals("WithdrawEvent")) {
            holder.setImageResource(R.id.ivType, R.mipmap.stake_ico);
            holder.setText(R.id.tvType, "Pledge");
        } else {
            holder.setImageResource(R.id.ivType, R.mipmap.stake_ico);
            holder.setText(R.id.tvType, "Pledge");
        }
        // block_time goes to formatDateFromSeconds. Amounts here keep 4 decimal places, more than
        // the 2 used in the reward lists.
        holder.setText(R.id.tvTime, DateUtils.formatDateFromSeconds(bean.getBlock_time()));
        holder.setText(R.id.tvAmount, BigDecimalUtils.setScaleString(bean.getAmount(), 4));
    }
}

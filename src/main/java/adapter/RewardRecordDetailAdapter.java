/*
 * Fills one reward-payout row. convert casts the item to
 * RewardRecordDetailBean.RewardRecordDetail, and bindRewardRecordDetail derives opacity and status
 * from the sent flag, then writes the sent date and the amount.
 */
package adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.RewardRecordDetailBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;
import util.DateUtils;

public class RewardRecordDetailAdapter extends CommonAdapter {

    public RewardRecordDetailAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        RewardRecordDetailBean.RewardRecordDetail bean = (RewardRecordDetailBean.RewardRecordDetail) data;
        bindRewardRecordDetail(holder, bean, position);
    }

    public void bindRewardRecordDetail(ViewHolder holder, RewardRecordDetailBean.RewardRecordDetail bean, int position) {
        LinearLayout ll_bg = holder.getView(R.id.llBg);

        // Sent records draw at full opacity and unsent ones at 0.8, so pending rows look dimmed.
        // Both branches set alpha, so a recycled row never carries over the previous row's
        // opacity.
        if (bean.isSentFlag()) {
            ll_bg.setAlpha(1f);
        } else {
            ll_bg.setAlpha(0.8f);
        }

        holder.setText(R.id.tvStatus, bean.isSentFlag() ? "Done" : "Pending");

        // A null sent date shows "--" rather than leaving the view blank or calling the formatter
        // with null.
        if (bean.getSentDate() != null) {
            holder.setText(R.id.tvDate, DateUtils.formatIsoToMinutes(bean.getSentDate()));
        } else {
            holder.setText(R.id.tvDate, "--");
        }

        // The amount goes through formatScaled with 2 places, and the unit text sits in its own
        // view.
        holder.setText(R.id.tvAmount, BigDecimalUtils.formatScaled(bean.getAmount(), 2, true));
        holder.setText(R.id.tvAmountUnit, "ORAL");
    }

}

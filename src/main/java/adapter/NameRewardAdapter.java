/*
 * Binds one brushing-reward row in a RecyclerView list built on CommonAdapter. convert casts each
 * list item to NameRewardBean.NameReward and passes it to bindReward. bindReward sizes a progress
 * bar, writes score, bonus, amount and reward texts, attaches a tap-to-toggle detail panel and
 * rebuilds a row of tooth icons. Every bind works from the bean and the holder's views alone, so a
 * recycled row is filled again from the new bean.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.NameRewardBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;
import util.DateUtils;

public class NameRewardAdapter extends CommonAdapter {

    public boolean expanded = false;

    public NameRewardAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        // The list given to the constructor must hold only NameRewardBean.NameReward items,
        // because any other type fails this cast with a ClassCastException.
        NameRewardBean.NameReward bean = (NameRewardBean.NameReward) data;
        bindReward(holder, bean, position);
    }

    public void bindReward(ViewHolder holder, NameRewardBean.NameReward bean, int position) {
        ProgressBar pgb = holder.getView(R.id.progress_record);

        // The bar is drawn at most 420 px wide, but its max stays the full amountWidth, so
        // progress scales to the drawn width. For example, amountWidth 600 with stake 150 gives a
        // 420 px bar at 450/600, while amountWidth 300 gives a 300 px bar.
        if (bean.getAmountWidth() > 420) {
            pgb.getLayoutParams().width = 420;
        } else {
            pgb.getLayoutParams().width = bean.getAmountWidth();
        }
        pgb.setMax(bean.getAmountWidth());
        // Progress is the share of amountWidth that stake does not take. If stake is above
        // amountWidth the value is negative, and ProgressBar clamps it to its minimum.
        pgb.setProgress(bean.getAmountWidth() - bean.getStake());

        holder.setText(R.id.tvDate, DateUtils.formatIsoToMonthDay(bean.getDate()));
        // The score appears in two views, and both go through the same stripZeros call, so they
        // always match.
        holder.setText(R.id.tvScore, BigDecimalUtils.stripZeros(bean.getScore()));
        holder.setText(R.id.tvScoreTwo, BigDecimalUtils.stripZeros(bean.getScore()));
        holder.setText(R.id.tvTime, bean.getTimes() + "");

        ProgressBar pb = holder.getView(R.id.progress_b);
        // The score string is parsed as a float and cast to int, which truncates, so "7.9" fills 7
        // units of the bar. A non-numeric score throws NumberFormatException, and a null score
        // skips the bar update.
        if ((bean.getScore() != null)) {
            pb.setProgress((int) Float.parseFloat(bean.getScore()));
        }

        // Each money figure is set to 2 places with setScaleString, and only tvStakeBonus gets a
        // leading "+".
        holder.setText(R.id.tvStakeBonus, "+" + BigDecimalUtils.setScaleString(bean.getStake_bonus(), 2));
        holder.setText(R.id.tvStakeBonusTwo, BigDecimalUtils.setScaleString(bean.getStake_bonus(), 2));
        holder.setText(R.id.tvAmount, BigDecimalUtils.setScaleString(bean.getAmount(), 2));
        holder.setText(R.id.tvAmountTwo, BigDecimalUtils.setScaleString(bean.getAmount(), 2));
        // The reward text comes from amount and stake_bonus passed through subtractStrings and
        // then scaled. It is computed once for each of the two matching views.
        holder.setText(R.id.tvReward, BigDecimalUtils.setScaleString(BigDecimalUtils.subtractStrings(bean.getAmount(), bean.getStake_bonus()), 2));
        holder.setText(R.id.tvRewardTwo, BigDecimalUtils.setScaleString(BigDecimalUtils.subtractStrings(bean.getAmount(), bean.getStake_bonus()), 2));

        LinearLayout llContent = holder.getView(R.id.llContent);
        LinearLayout llDetail = holder.getView(R.id.llDetail);
        LinearLayout llTooth = holder.getView(R.id.llTooth);
        // Each bind sets a new listener that closes over this row's llDetail, so a tap switches
        // only that row's detail panel between VISIBLE and GONE.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llDetail.getVisibility() == View.VISIBLE) {
                    llDetail.setVisibility(View.GONE);
                } else {
                    llDetail.setVisibility(View.VISIBLE);
                }
            }
        });

        // One LayoutParams instance with a 16 px left margin is shared by every tooth icon added
        // below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(16, 0, 0, 0);

        // One tooth icon per brushing time; a recycled row drops its previous icons first, also
        // when times is zero.
        llTooth.removeAllViews();
        if (bean.getTimes() > 0) {
            for (int i = 0; i < bean.getTimes(); i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.item_tooth_ico);
                imageView.setLayoutParams(layoutParams);
                llTooth.addView(imageView);
            }
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        Log.e("brusho", expanded + "");
    }

}

/*
 * Fills each coupon row with an amount worded by coupon type, the code, the two bind counts and a
 * date interval. It then picks one of three states from the current time and binding_count. Row
 * actions work in three ways: Share reports the row position to an optional ShareListener, the
 * copy area puts the code on the clipboard through the activity, and the View link opens
 * NodeCouponUsageActivity with the code. convert only casts each item to CouponBean and hands it
 * to bindCoupon.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.CouponBean;
import com.bradetro.toothbrush.ui.activity.NodeCouponUsageActivity;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import androidx.core.content.ContextCompat;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;
import util.ClipboardUtils;
import util.DateUtils;

/**
 * Binds one coupon row, choosing between expired, fully used and shareable states and wiring
 * share, copy and usage-view actions.
 */
public class NodeCouponAdapter extends CommonAdapter {

    /**
     * Only the adapter position is passed, so the listener has to find the coupon in its own copy
     * of the data.
     */
    public interface ShareListener {
        void onShareClick(int position);
    }

    /**
     * Optional; while it is null, Share taps do nothing. It is read at click time, so it can be
     * set or replaced after rows are bound.
     */
    public ShareListener shareListener;

    public Activity activity;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public NodeCouponAdapter(Activity activity, int itemViewId, List mDatas) {
        super(activity, itemViewId, mDatas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        // Every data item must be a CouponBean, or this cast throws ClassCastException.
        CouponBean bean = (CouponBean) data;
        bindCoupon(holder, bean, position);
    }

    public void bindCoupon(ViewHolder holder, CouponBean bean, int position) {
        TextView tv_share = holder.getView(R.id.tvShare);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        TextView tv_view_bind = holder.getView(R.id.tvViewBind);
        // Html.fromHtml turns the u tags into an underline span, so the link text shows
        // underlined.
        tv_view_bind.setText(Html.fromHtml("<u>View</u>"));

        int binding_count = bean.getBinding_count();
        int binded_count = bean.getBinded_count();

        // Discount vouchers carry a fraction, so multiplying by 100 shows a percentage, e.g.
        // "0.15" becomes 15% Discount; any other type is shown as a USD amount. A null coupon type
        // throws here.
        if (bean.getCoupon_type().equals("discount_voucher")) {
            holder.setText(R.id.tvAmount, BigDecimalUtils.multiplyStrings(bean.getParameter(), "100") + "% Discount");
        } else {
            holder.setText(R.id.tvAmount, bean.getParameter() + " USD");
        }
        holder.setText(R.id.tvCouponCode, bean.getCoupon_code());
        // Concatenating an empty string turns the count into text, for example 3 into "3". An int
        // handed to a TextView would be read as a string resource id instead.
        holder.setText(R.id.tvBindCount, binding_count + "");
        holder.setText(R.id.tvBindedCount, binded_count + "");

        // The usage link is hidden with INVISIBLE rather than GONE so the row layout keeps its
        // space when nothing has been bound yet.
        if (binded_count == 0) {
            tv_view_bind.setVisibility(View.INVISIBLE);
        } else {
            tv_view_bind.setVisibility(View.VISIBLE);
        }

        String s_st = bean.getStart_date();
        String e_st = bean.getEnd_date();

        // Only non-empty dates are reformatted; a null date is concatenated as the text "null" in
        // the interval.
        if (s_st != null && !s_st.isEmpty()) {
            s_st = DateUtils.formatIsoToMinutes(s_st);
        }

        if (e_st != null && !e_st.isEmpty()) {
            e_st = DateUtils.formatIsoToMinutes(e_st);
        }

        // Both dates set gives "start ~ end"; an empty start date stays empty and gives " ~ end".
        String timeInterval = s_st + " ~ " + e_st;
        holder.setText(R.id.tvDate, timeInterval);

        long currentTimestamp = System.currentTimeMillis();
        // Expiry is checked on the raw end date, not the reformatted one, so the comparison keeps
        // full precision.
        long endTimestamp = DateUtils.parseIsoMillis(bean.getEnd_date());

        // Expiry takes priority over the remaining count: an expired coupon shows Expired even if
        // binding_count is above zero.
        if (currentTimestamp >= endTimestamp) {
            // The test is >=, so a coupon already counts as expired at its exact end millisecond.
            tv_share.setText("Expired");
            tvStatus.setText("Discount Coupon");
            holder.setTextColor(R.id.tvAmount, ContextCompat.getColor(mContext, R.color.white_50));
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
            tv_share.setBackgroundResource(R.drawable.conner_3d537f_10);
            tv_share.setTextColor(ContextCompat.getColor(mContext, R.color.color_6d7e9f));
            // A disabled view does not fire its click listener, so shareListener is never called
            // for an expired coupon.
            tv_share.setEnabled(false);
        } else {
            // A zero binding_count means no binds are left, so sharing is disabled with the same
            // dimmed styling as the expired state.
            if (binding_count == 0) {
                tv_share.setText("Fully Used");
                tvStatus.setText("Discount Coupon");
                holder.setTextColor(R.id.tvAmount, ContextCompat.getColor(mContext, R.color.white_50));
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
                tv_share.setBackgroundResource(R.drawable.conner_3d537f_10);
                tv_share.setTextColor(ContextCompat.getColor(mContext, R.color.color_6d7e9f));
                tv_share.setEnabled(false);
            } else {
                // This branch resets everything the two dimmed branches change: text, colors,
                // background and enabled state. A row recycled from an Expired or Fully Used
                // coupon therefore comes back fully styled.
                tv_share.setText("Share");
                tvStatus.setText("Voucher");
                holder.setTextColor(R.id.tvAmount, ContextCompat.getColor(mContext, R.color.white));
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_share.setBackgroundResource(R.drawable.conner_00f0ff_10);
                tv_share.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tv_share.setEnabled(true);
            }
        }

        // Listeners are reassigned on every bind so a recycled row never keeps the coupon or
        // position of a previous item.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    // position is the value given to this bind; it is not looked up again when the
                    // click happens.
                    shareListener.onShareClick(position);
                }
            }
        });

        holder.setOnClickListener(R.id.llCopy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures bean, so the code copied is always the one bound to this
                // row.
                ClipboardUtils.copyToClipboard(activity, bean.getCoupon_code(), true);
            }
        });

        tv_view_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving activity must read the code under this exact key, UsageCouponCode.
                mContext.startActivity(new Intent(mContext, NodeCouponUsageActivity.class).putExtra("UsageCouponCode", bean.getCoupon_code()));
            }
        });
    }
}

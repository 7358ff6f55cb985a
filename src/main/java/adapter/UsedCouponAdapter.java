/*
 * Fills one coupon row from a CouponBean. It masks the user email, then compares the current time
 * with the parsed end date to show "Invalid", the use time or "Pending Use", and finally writes
 * the activation time.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.CouponBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import androidx.core.content.ContextCompat;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.AddressUtils;
import util.DateUtils;

public class UsedCouponAdapter extends CommonAdapter {

    public UsedCouponAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        CouponBean bean = (CouponBean) data;
        bindUsedCoupon(holder, bean, position);
    }

    public void bindUsedCoupon(ViewHolder holder, CouponBean bean, int position) {

        // The email passes through maskEmail before display rather than being shown as stored.
        holder.setText(R.id.tvEmail, AddressUtils.maskEmail(bean.getUser_email()));

        String s_act_date = bean.getUse_date();
        String s_end_date = bean.getEnd_date();

        long currentTimestamp = System.currentTimeMillis();
        // With a null or empty end date, endTimestamp stays 0, which the check below always treats
        // as past, so such a coupon shows "Invalid".
        long endTimestamp = 0;

        if (s_end_date != null && !s_end_date.isEmpty()) {
            endTimestamp = DateUtils.parseIsoMillis(bean.getEnd_date());
        }

        // Expiry takes priority over use, so an expired coupon shows "Invalid" in red even if it
        // has a use date. A valid coupon shows its use time in white, or "Pending Use" in a dimmer
        // white when unused.
        if (currentTimestamp >= endTimestamp) {
            holder.setText(R.id.tvStatus, "Invalid");
            holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(mContext, R.color.color_e38787));
        } else {
            if (s_act_date != null && !s_act_date.isEmpty()) {
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(mContext, R.color.white));
                holder.setText(R.id.tvStatus, DateUtils.formatIsoToMinutes(s_act_date));
            } else {
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(mContext, R.color.white_70));
                holder.setText(R.id.tvStatus, "Pending Use");
            }
        }

        // The activation date is formatted without a null check, unlike the use and end dates
        // above.
        holder.setText(R.id.tvBindTime, DateUtils.formatIsoToMinutes(bean.getActivate_date()));
    }
}

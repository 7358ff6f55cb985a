/*
 * Fills a coupon row from a CouponBean. It shows the amount as a percentage or a USDT value
 * depending on the coupon type. It also shows a validity range made from the formatted start and
 * end dates, and the usage instruction and method texts.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.CouponBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BigDecimalUtils;
import util.DateUtils;

public class CouponAdapter extends CommonAdapter {

    public CouponAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindCoupon(holder, (CouponBean) item, position);
    }

    public void bindCoupon(ViewHolder holder, CouponBean item, int position) {
        // getCoupon_type must not be null; a discount voucher shows its parameter times 100, so
        // 0.15 reads as 15 percent, and any other type gets USDT appended with no space.
        if (item.getCoupon_type().equals("discount_voucher")) {
            holder.setText(R.id.tvAmount, BigDecimalUtils.multiplyStrings(item.getParameter(), "100") + "% Discount");
        } else {
            holder.setText(R.id.tvAmount, item.getParameter() + "USDT");
        }
        String dateStart = "";
        // Only a non-empty date is formatted; null or empty is used as it is, and string
        // concatenation prints null as the text null.
        if (item.getStart_date() != null && !item.getStart_date().isEmpty()) {
            dateStart = DateUtils.formatIsoToMinutes(item.getStart_date());
        } else {
            dateStart = item.getStart_date();
        }
        String dateEnd = "";
        if (item.getEnd_date() != null && !item.getEnd_date().isEmpty()) {
            dateEnd = DateUtils.formatIsoToMinutes(item.getEnd_date());
        } else {
            dateEnd = item.getEnd_date();
        }
        holder.setText(R.id.tvDate, dateStart + " ~ " + dateEnd);
        holder.setText(R.id.tvUseIns, item.getUsage_instruction());
        holder.setText(R.id.tvUseMethod, item.getUsage_method());
    }
}

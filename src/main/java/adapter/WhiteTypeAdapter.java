/*
 * Fills one whitening-type option from a WhiteTypeBean. It sets the bean's drawable as the row
 * background, shows the tick icon only when checked, and hides the right-hand divider on the last
 * item.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.WhiteTypeBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class WhiteTypeAdapter extends CommonAdapter {

    public WhiteTypeAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        WhiteTypeBean bean = (WhiteTypeBean) data;
        bindWhiteType(holder, bean, position);
    }

    public void bindWhiteType(ViewHolder holder, WhiteTypeBean bean, int position) {
        // The background drawable comes from the bean itself, so each option can carry its own
        // look.
        holder.setBackgroundRes(R.id.rlBg, bean.getDrawableId());

        // The tick icon's visibility is set in both cases, so a recycled row never shows a stale
        // tick.
        if (bean.isCheck()) {
            holder.setVisible(R.id.ivType, true);
        } else {
            holder.setVisible(R.id.ivType, false);
        }

        // With 3 items, positions 0 and 1 show tvRight and position 2 hides it.
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.tvRight, false);
        } else {
            holder.setVisible(R.id.tvRight, true);
        }
    }

}

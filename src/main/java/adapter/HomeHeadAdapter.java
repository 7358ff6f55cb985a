/*
 * Binds the header tabs. Each row shows a HomeHeadBean name, with a filled background when isCheck
 * is true and an outlined one otherwise. The spacer vLeft is shown only on the first row, and
 * vRightT only on the last.
 */
package adapter;

import android.content.Context;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.HomeHeadBean;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeHeadAdapter extends CommonAdapter<HomeHeadBean> {

    public HomeHeadAdapter(Context context, int layoutResId, List<HomeHeadBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, HomeHeadBean item, int position) {
        convertHeader(holder, item, position);
    }

    public void convertHeader(ViewHolder holder, HomeHeadBean item, int position) {
        holder.setText(R.id.tvTitle, item.getName());
        // Both branches set white text, so only the background drawable tells the checked tab
        // apart.
        if (item.isCheck()) {
            holder.setBackgroundRes(R.id.tvTitle, R.drawable.conner_2d62ea_8);
            holder.setTextColorRes(R.id.tvTitle, R.color.white);
        } else {
            holder.setBackgroundRes(R.id.tvTitle, R.drawable.stroke_white_60_8);
            holder.setTextColorRes(R.id.tvTitle, R.color.white);
        }

        if (position == 0) {
            holder.setVisible(R.id.vLeft, true);
        } else {
            holder.setVisible(R.id.vLeft, false);
        }

        // getItemCount is read at bind time. With a single item, position 0 is both first and
        // last, so vLeft and vRightT are both shown.
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.vRightT, true);
        } else {
            holder.setVisible(R.id.vRightT, false);
        }
    }

}

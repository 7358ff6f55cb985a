/*
 * Fills one tooth-type option in a selectable list. The check flag picks the background and the
 * name colour, ImageLoader loads the option image, and the item's position decides whether its
 * right-hand divider shows.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.ToothTypeBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.ImageLoader;

public class ToothTypeAdapter extends CommonAdapter {

    public ToothTypeAdapter(Context context, int itemViewId, List mDatas) {
        super(context, itemViewId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        // The list must contain only ToothTypeBean items, or this cast throws ClassCastException.
        ToothTypeBean bean = (ToothTypeBean) data;
        bindToothType(holder, bean, position);
    }

    public void bindToothType(ViewHolder holder, ToothTypeBean bean, int position) {

        // Both branches set the background and the text colour, so a recycled row loses the
        // checked styling of whatever it showed before.
        if (bean.isCheck()) {
            holder.setBackgroundRes(R.id.llBg, R.drawable.conner_7f97bb_10);
            holder.setTextColorRes(R.id.tvName, R.color.white);
        } else {
            holder.setBackgroundRes(R.id.llBg, R.drawable.conner_white_6_10);
            holder.setTextColorRes(R.id.tvName, R.color.white_50);
        }

        ImageView iv_type = holder.getView(R.id.ivType);
        // The bean's image id is loaded into the icon view, with R.mipmap.tooth_type_0 passed as
        // the default resource argument.
        ImageLoader.loadResource(mContext, bean.getImageId(), R.mipmap.tooth_type_0, iv_type);
        holder.setText(R.id.tvName, bean.getName());

        // The last item has no divider on its right
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.tvRight, false);
        } else {
            holder.setVisible(R.id.tvRight, true);
        }
    }

}

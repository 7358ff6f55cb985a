/*
 * Binds one BrushSelectBean per row of a CommonAdapter list. convert casts each item and passes it
 * to bindSelect. bindSelect fills the row from the bean's BrushDataBean: BrushUtils draws the
 * sixteen area icons from the area value, DateUtils formats the date as a time of day, and the
 * background marks whether the item is selected.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.bean.BrushSelectBean;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import util.BrushUtils;
import util.DateUtils;

public class BrushSelectAdapter extends CommonAdapter {

    public BrushSelectAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Every element of datas must be a BrushSelectBean, or this cast throws
        // ClassCastException.
        bindSelect(holder, (BrushSelectBean) item, position);
    }

    /**
     * Sixteen area icons, eight on the upper row and eight on the lower, are handed to BrushUtils
     * in this fixed order, so the argument order must match what setBrushDirectionImages expects.
     */
    public void bindSelect(ViewHolder holder, BrushSelectBean item, int position) {
        TextView tvDay = (TextView) holder.getView(R.id.tvDay);
        ImageView ivUpUpLeft = (ImageView) holder.getView(R.id.ivUpUpLeft);
        ImageView ivUpInsideLeft = (ImageView) holder.getView(R.id.ivUpInsideLeft);
        ImageView ivUpOutLeft = (ImageView) holder.getView(R.id.ivUpOutLeft);
        ImageView ivUpInside = (ImageView) holder.getView(R.id.ivUpInside);
        ImageView ivUpOut = (ImageView) holder.getView(R.id.ivUpOut);
        ImageView ivUpUpRight = (ImageView) holder.getView(R.id.ivUpUpRight);
        ImageView ivUpInsideRight = (ImageView) holder.getView(R.id.ivUpInsideRight);
        ImageView ivUpOutRight = (ImageView) holder.getView(R.id.ivUpOutRight);
        ImageView ivDownUpLeft = (ImageView) holder.getView(R.id.ivDownUpLeft);
        ImageView ivDownInsideLeft = (ImageView) holder.getView(R.id.ivDownInsideLeft);
        ImageView ivDownOutLeft = (ImageView) holder.getView(R.id.ivDownOutLeft);
        ImageView ivDownInside = (ImageView) holder.getView(R.id.ivDownInside);
        ImageView ivDownOut = (ImageView) holder.getView(R.id.ivDownOut);
        ImageView ivDownUpRight = (ImageView) holder.getView(R.id.ivDownUpRight);
        ImageView ivDownInsideRight = (ImageView) holder.getView(R.id.ivDownInsideRight);
        ImageView ivDownOutRight = (ImageView) holder.getView(R.id.ivDownOutRight);

        // item must carry a BrushDataBean, because getArea and getDate are read from it directly.
        BrushDataBean brushDataBean = item.getBrushDataBean();
        // When area is null the icons are not touched, so a recycled row keeps the images of the
        // item it showed before.
        if (brushDataBean.getArea() != null) {
            BrushUtils.setBrushDirectionImages(brushDataBean.getArea(), ivUpUpLeft, ivUpInsideLeft, ivUpOutLeft, ivUpInside, ivUpOut, ivUpUpRight, ivUpInsideRight, ivUpOutRight, ivDownUpLeft, ivDownInsideLeft, ivDownOutLeft, ivDownInside, ivDownOut, ivDownUpRight, ivDownInsideRight, ivDownOutRight);
        }
        tvDay.setText(DateUtils.formatTimeOfDay(brushDataBean.getDate()));
        // Both branches set the llBg background, so a reused row never keeps the previous item's
        // highlight.
        if (item.isSelect()) {
            holder.setBackgroundRes(R.id.llBg, R.drawable.conner_2d62ea_8);
        } else {
            holder.setBackgroundRes(R.id.llBg, R.drawable.conner_0c253c_8);
        }
    }
}

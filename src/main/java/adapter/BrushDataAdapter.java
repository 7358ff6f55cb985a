/*
 * Binds one brushing-session record per row: score, ordinal label, mode title and head image,
 * duration arc, intensity bar, coverage arc, sixteen tooth-zone images and a formatted date.
 * convert delegates to convertBrushData, which first looks up every view by id. It then fills each
 * group only when the bean's field is non-null, and leaves the views of a null field untouched.
 * Number parsing happens inline, while labels, mode lookup and zone images come from BrushUtils
 * and DateUtils.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.bean.BrushModeBean;
import com.king.view.arcseekbar.ArcSeekBar;
import com.warkiz.widget.IndicatorSeekBar;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import util.BrushUtils;
import util.DateUtils;

public class BrushDataAdapter extends CommonAdapter<BrushDataBean> {

    public BrushDataAdapter(Context context, int layoutResId, List<BrushDataBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, BrushDataBean item, int position) {
        convertBrushData(holder, item, position);
    }

    public void convertBrushData(ViewHolder holder, BrushDataBean item, int position) {
        holder.setText(R.id.tvScore, item.getScore());
        // position is the zero-based adapter index, so BrushUtils.ordinalLabel receives 0 for the
        // first row.
        holder.setText(R.id.tvNum, BrushUtils.ordinalLabel(position) + " Brushing");
        ArcSeekBar skTime = holder.getView(R.id.skTime);
        ArcSeekBar skC = holder.getView(R.id.skC);
        IndicatorSeekBar sbIntensity = holder.getView(R.id.sbIntensity);
        ImageView ivUpUpLeft = holder.getView(R.id.ivUpUpLeft);
        ImageView ivUpInsideLeft = holder.getView(R.id.ivUpInsideLeft);
        ImageView ivUpOutLeft = holder.getView(R.id.ivUpOutLeft);
        ImageView ivUpInside = holder.getView(R.id.ivUpInside);
        ImageView ivUpOut = holder.getView(R.id.ivUpOut);

        ImageView ivUpUpRight = holder.getView(R.id.ivUpUpRight);
        ImageView ivUpInsideRight = holder.getView(R.id.ivUpInsideRight);
        ImageView ivUpOutRight = holder.getView(R.id.ivUpOutRight);

        ImageView ivDownUpLeft = holder.getView(R.id.ivDownUpLeft);
        ImageView ivDownInsideLeft = holder.getView(R.id.ivDownInsideLeft);
        ImageView ivDownOutLeft = holder.getView(R.id.ivDownOutLeft);
        ImageView ivDownInside = holder.getView(R.id.ivDownInside);
        ImageView ivDownOut = holder.getView(R.id.ivDownOut);

        ImageView ivDownUpRight = holder.getView(R.id.ivDownUpRight);
        ImageView ivDownInsideRight = holder.getView(R.id.ivDownInsideRight);
        ImageView ivDownOutRight = holder.getView(R.id.ivDownOutRight);


        // The mode id is resolved to a BrushModeBean, which supplies both the title text and the
        // brush-head image resource.
        if (item.getMode() != null) {
            BrushModeBean modeBean = BrushUtils.findBrushModeById(item.getMode());
            holder.setText(R.id.tvMode, modeBean.getTitle());
            holder.setImageResource(R.id.ivMode, modeBean.getHeadImgId());
        }

        // time must be an integer string: it sets the arc progress and, through
        // DateUtils.formatDuration, the arc label. A non-numeric value throws
        // NumberFormatException.
        if (item.getTime() != null) {
            skTime.setProgress(Integer.parseInt(item.getTime()));
            skTime.setLabelText(DateUtils.formatDuration(Integer.parseInt(item.getTime())));
        }

        // The first character is dropped before parsing, so "X3" gives progress 3. A one-character
        // value leaves "" and throws NumberFormatException, and an empty value throws
        // StringIndexOutOfBoundsException.
        if (item.getIntensity() != null) {
            sbIntensity.setProgress(Integer.parseInt(item.getIntensity().substring(1)));
        }


        // coverage is a whole-number percentage string: "85" sets the arc to 85 and its label to
        // "85%".
        if (item.getCoverage() != null) {
            skC.setProgress(Integer.parseInt(item.getCoverage()));
            skC.setLabelText(item.getCoverage() + "%");
        }

        // The area value is passed unchanged to BrushUtils, which receives the eight upper zone
        // images followed by the eight lower ones, in the order listed.
        if (item.getArea() != null) {
            BrushUtils.setBrushDirectionImages(item.getArea(),
                    ivUpUpLeft, ivUpInsideLeft, ivUpOutLeft,
                    ivUpInside, ivUpOut,
                    ivUpUpRight, ivUpInsideRight, ivUpOutRight,
                    ivDownUpLeft, ivDownInsideLeft, ivDownOutLeft,
                    ivDownInside, ivDownOut,
                    ivDownUpRight, ivDownInsideRight, ivDownOutRight
            );
        }

        // date is a numeric string parsed to a long and shown as an AM/PM time by
        // DateUtils.formatTimeAmPm.
        if (item.getDate() != null) {
            String date = DateUtils.formatTimeAmPm(Long.parseLong(item.getDate()));
            holder.setText(R.id.tvDate, date);
        }
    }

}

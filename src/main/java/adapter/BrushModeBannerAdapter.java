/*
 * Fills a banner of brush modes with two page layouts, chosen by each bean's viewType.
 * getItemViewType reads the type from the real data item, onCreateHolder builds the matching
 * holder, and onBindView passes each page to bindBanner. bindBanner fills the page, wires its
 * buttons to the OnModeClickListener and records the holder by position in holders. The listener
 * field is read only when a button is clicked, so setListener can be called before or after pages
 * are bound.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BrushModeBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import holder.BannerHolder;
import holder.CustomBannerHolder;
import util.DateUtils;
import util.ImageLoader;

public class BrushModeBannerAdapter extends BannerAdapter<BrushModeBean, RecyclerView.ViewHolder> {

    /**
     * Maps each bound position to its holder; SparseArray.append falls back to put for a key that
     * is not larger than the last one, so binding a position again replaces its entry.
     */
    public SparseArray holders = new SparseArray<>();
    public Context context;

    public BrushModeBannerAdapter(Context context,List modeBeans) {
        super(modeBeans);
        this.context = context;
    }

    public static OnModeClickListener getListener(BrushModeBannerAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the plain banner layout and type 2 the custom one in onCreateHolder.
        return ((BrushModeBean) getRealData(position)).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new BannerHolder(BannerUtils.getView(parent, R.layout.item_banner));
            case 2:
                return new CustomBannerHolder(BannerUtils.getView(parent, R.layout.item_customer_banner));
            // Types other than 1 and 2 get the plain layout here, but bindBanner's default branch
            // leaves such a page unfilled.
            default:
                return new BannerHolder(BannerUtils.getView(parent, R.layout.item_banner));
        }
    }

    public void bindBanner(RecyclerView.ViewHolder holder, BrushModeBean data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                BannerHolder bannerHolder = (BannerHolder) holder;
                holders.append(position, bannerHolder);
                ImageLoader.loadResource(context,data.getHeadImgId(),R.mipmap.m_clean_ico, bannerHolder.iconView);
                bannerHolder.titleView.setText(data.getTitle());
                bannerHolder.contentView.setText(data.getContent());
                // Both branches set the text and the background, so a reused page never keeps the
                // previous mode's button state.
                if (data.isCheck()) {
                    bannerHolder.useButton.setText("Use Now");
                    bannerHolder.useButton.setBackgroundResource(R.drawable.conner_132955_10);
                } else {
                    bannerHolder.useButton.setText("Use");
                    bannerHolder.useButton.setBackgroundResource(R.drawable.conner_00f0ff_10);
                }
                bannerHolder.useButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports the position this page was bound with, as passed to
                            // onBindView.
                            listener.onUseClick(position);
                        }
                    }
                });
                break;
            case 2:
                CustomBannerHolder customBannerHolder = (CustomBannerHolder) holder;
                holders.append(position, customBannerHolder);
                // substring(1) drops the first character, and the rest must be a whole number:
                // "a30" shows Speed: 30 and sets progress 30, while a non-numeric rest throws
                // NumberFormatException; with a null speed the label and bar stay as the view had
                // them.
                if (data.getSpeed() != null) {
                    String speedStr = data.getSpeed().substring(1);
                    customBannerHolder.speedView.setText("Speed: " + speedStr);
                    customBannerHolder.speedBar.setProgress(Integer.parseInt(speedStr));
                }
                if (data.getForce() != null) {
                    String strengthStr = data.getForce().substring(1);
                    customBannerHolder.intensityView.setText("Intensity: " + strengthStr);
                    customBannerHolder.intensityBar.setProgress(Integer.parseInt(strengthStr));
                }
                customBannerHolder.titleView.setText(data.getTitle());
                customBannerHolder.iconView.setImageResource(data.getHeadImgId());
                // The title written here stays only when time is null; otherwise the next branch
                // overwrites it.
                customBannerHolder.timeView.setText(data.getTitle());
                if (data.getTime() != null) {
                    String timeStr  = data.getTime();
                    // The same integer feeds formatClock for the label and the bar's progress, so
                    // label and bar show the same value.
                    customBannerHolder.timeView.setText("Time: " + DateUtils.formatClock(Integer.parseInt(timeStr)));
                    customBannerHolder.timeBar.setProgress(Integer.parseInt(timeStr));
                }
                if (data.isCheck()) {
                    customBannerHolder.useButton.setText("Use Now");
                    customBannerHolder.useButton.setBackgroundResource(R.drawable.conner_132955_10);
                } else {
                    customBannerHolder.useButton.setText("Use");
                    customBannerHolder.useButton.setBackgroundResource(R.drawable.conner_00f0ff_10);
                }
                customBannerHolder.useButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onUseClick(position);
                        }
                    }
                });
                customBannerHolder.detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Unlike the use button, this passes the bean itself rather than its
                            // position.
                            listener.onDetailClick(data);
                        }
                    }
                });
                customBannerHolder.speedBar.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Consuming every touch stops the user from moving the bar, so the three
                        // bars only display the bean's values.
                        return true;
                    }
                });
                customBannerHolder.timeBar.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                customBannerHolder.intensityBar.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BrushModeBean data, int position, int size) {
        // size is passed through, but bindBanner does not read it.
        bindBanner(holder, data, position, size);
    }

    public interface OnModeClickListener {

        void onUseClick(int position);

        void onDetailClick(BrushModeBean item);
    }

    /**
     * Null until setListener is called; clicks made while it is null are dropped.
     */
    public OnModeClickListener listener;

    public void setListener(OnModeClickListener listener) {
        this.listener = listener;
    }
}

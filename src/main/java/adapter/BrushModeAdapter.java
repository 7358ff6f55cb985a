/*
 * Shows the brush modes in a list of BrushModeBean as rows that can be switched on or off and
 * reordered by drag. bindItem fills each row and installs two listeners. The checkbox writes the
 * show-in-brush flag back to the bean at the row's current position, and a press on the handle
 * asks the DragStartListener to start a drag. moveItem and removeItem, called through
 * ItemTouchHelperAdapter, change the shared list and notify the view, so getShowInBrushItems
 * reflects both the flags and the latest order.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BrushModeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.view.MotionEventCompat;
import touch.DragStartListener;
import touch.ItemTouchHelperAdapter;
import touch.ItemTouchViewHolder;
import util.ImageLoader;

public class BrushModeAdapter extends RecyclerView.Adapter<BrushModeAdapter.BrushModeViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * Receives, through onStartDrag, the holder whose handle got ACTION_DOWN.
     */
    public final DragStartListener callback;
    public Context context;
    /**
     * Raw list shared with the caller and changed in place by moves, removals and checkbox taps;
     * every element is cast to BrushModeBean wherever it is read.
     */
    public List list;
    /**
     * Mode whose row gets a disabled checkbox, matched by id; may be null.
     */
    public BrushModeBean currentMode;

    public BrushModeAdapter(Context context, DragStartListener callback, List list, BrushModeBean currentMode) {
        this.callback = callback;
        this.context = context;
        this.list = list;
        this.currentMode = currentMode;
    }

    public static List getItems(BrushModeAdapter adapter) {
        return adapter.list;
    }

    public static DragStartListener getCallback(BrushModeAdapter adapter) {
        return adapter.callback;
    }

    public static class BrushModeViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        public final ImageView handle;
        public final CheckBox checkBox;

        public BrushModeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvMode);
            iconView = itemView.findViewById(R.id.ivMode);
            handle = itemView.findViewById(R.id.handle);
            checkBox = itemView.findViewById(R.id.cbMode);
        }

        @Override
        public void onItemSelected() {
            // Color 0 is fully transparent, so the rounded background disappears while the row is
            // selected; onItemClear puts the drawable back.
            itemView.setBackgroundColor(0);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundResource(R.drawable.conner_223760_10);
        }
    }

    @Override
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Swapping instead of remove and insert exchanges only the two entries, e.g. moving 1 to 2
        // on [A,B,C] gives [A,C,B].
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Keeps the list's current order, so after a drag the returned modes follow the rows from top
     * to bottom; modes with the flag off are left out, and an empty list gives an empty result.
     */
    public List getShowInBrushItems() {
        List<BrushModeBean> showList = new ArrayList<>();
        List<BrushModeBean> modeBeanList = list;
        for (BrushModeBean brushModeBean : modeBeanList) {
            if (brushModeBean.isShowInBrush()) {
                showList.add(brushModeBean);
            }
        }
        return showList;
    }

    public void bindItem(BrushModeViewHolder holder, int position) {
        holder.titleView.setText(((BrushModeBean) list.get(position)).getTitle());
        ImageLoader.loadResource(context, ((BrushModeBean) list.get(position)).getHeadImgId(), R.mipmap.m_clean_ico, holder.iconView);
        // With no current mode, setEnabled is not called, so the checkbox keeps whatever enabled
        // state the view last had.
        if (currentMode != null) {
            if (((BrushModeBean) list.get(position)).getId().equals(currentMode.getId())) {
                holder.checkBox.setEnabled(false);
            } else {
                holder.checkBox.setEnabled(true);
            }
        }
        // A reused row's listener still holds the mode it showed before: cleared before setChecked.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (((BrushModeBean) list.get(position)).isShowInBrush()) {
            holder.checkBox.setChecked(true);
            holder.handle.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setChecked(false);
            holder.handle.setVisibility(View.GONE);
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at tap time instead of using the bound position, because
                // moves shift rows without calling onBindViewHolder again.
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer backed by an item, for example just after
                // removal, so there is no bean to update.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (isChecked) {
                    ((BrushModeBean) getItems(BrushModeAdapter.this).get(currentPosition)).setShowInBrush(true);
                    holder.handle.setVisibility(View.VISIBLE);
                } else {
                    ((BrushModeBean) getItems(BrushModeAdapter.this).get(currentPosition)).setShowInBrush(false);
                    holder.handle.setVisibility(View.GONE);
                }
            }

        });
        holder.handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press starts a drag; later move and up events are not acted on here.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    callback.onStartDrag(holder);
                }
                // Returning false leaves the event unconsumed, so the handle's own touch handling
                // still receives it.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public BrushModeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mode_select_item, parent, false);
        return new BrushModeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrushModeViewHolder holder, int position) {
        bindItem(holder, position);
    }
}

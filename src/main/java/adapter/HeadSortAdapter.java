/*
 * Shows brush heads as rows that can be reordered by dragging a handle and removed by position.
 * The list passed in is kept as is, not copied, so each swap or removal changes the caller's own
 * list. After each change the adapter notifies RecyclerView first and then calls the
 * DragStartListener's onDataChanged. bindItem fills every row from a HomeHeadBean and asks
 * BrushDataRepository for that head's records to show the latest brushing date. The static
 * accessors and getItemList hand out this same list, user id and callback to the delete handling.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;

import java.util.Collections;
import java.util.List;

import util.BrushDataRepository;
import util.DateUtils;
import util.PrefsManager;
import touch.DragStartListener;
import touch.ItemTouchHelperAdapter;
import touch.ItemTouchViewHolder;

/**
 * Drag-to-reorder list of brush heads; every change made through removeItem or moveItem is
 * reported to the callback.
 */
public class HeadSortAdapter extends RecyclerView.Adapter<HeadSortAdapter.HeadViewHolder>
        implements ItemTouchHelperAdapter {

    public final DragStartListener callback;
    public Context context;
    /**
     * Raw list whose elements bindItem casts to HomeHeadBean, so every element must be one; any
     * other type throws ClassCastException when its row is bound.
     */
    public List items;
    public String userId;

    public HeadSortAdapter(Context context, DragStartListener callback, List items) {
        this.callback = callback;
        this.context = context;
        this.items = items;
        // The user id is read once here and is used later when local brushing data is deleted.
        userId = PrefsManager.getInstance().getString("user_id");
    }

    /**
     * Static accessors used by the delete listener and callback classes to reach the adapter
     * state.
     */
    public static Context getContext(HeadSortAdapter adapter) {
        return adapter.context;
    }

    public static String getUserId(HeadSortAdapter adapter) {
        return adapter.userId;
    }

    public static List getItems(HeadSortAdapter adapter) {
        return adapter.items;
    }

    public static DragStartListener getCallback(HeadSortAdapter adapter) {
        return adapter.callback;
    }

    /**
     * Looks up the row's views once per holder. onItemSelected sets background color 0, which is
     * fully transparent, and onItemClear puts the rounded drawable back, so the row loses its card
     * look between those two calls.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchViewHolder {
        public final TextView nameView;
        public final TextView idView;
        public final TextView dateView;
        public final ImageView brushImage;
        public final ImageView deleteButton;
        public final ImageView handle;

        public HeadViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvBrushName);
            idView = itemView.findViewById(R.id.tvBrushId);
            dateView = itemView.findViewById(R.id.tvLastDate);
            brushImage = itemView.findViewById(R.id.ivBrush);
            deleteButton = itemView.findViewById(R.id.ivDelete);
            handle = itemView.findViewById(R.id.handle);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(0);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundResource(R.drawable.conner_223760_10);
        }
    }

    @Override
    public void removeItem(int position) {
        // With a null or empty list the removal is skipped but notifyItemRemoved is still sent.
        if (items != null && !items.isEmpty()) {
            // Removes by index, so position must lie inside the list or List.remove throws
            // IndexOutOfBoundsException.
            items.remove(position);
        }
        // RecyclerView is told only after the list has shrunk, so its item count and the data
        // agree; onDataChanged comes last, so listeners already see the new list.
        notifyItemRemoved(position);
        if (callback != null) {
            callback.onDataChanged();
        }
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Adjacent swap; during a drag this is called once for each step, so repeated swaps move
        // the item along.
        Collections.swap(items, fromPosition, toPosition);
        // For example, a drag from 0 to 2 arrives as moveItem(0,1) and then moveItem(1,2), which
        // turns [A,B,C] into [B,A,C] and then [B,C,A].
        notifyItemMoved(fromPosition, toPosition);
        if (callback != null) {
            callback.onDataChanged();
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, so the caller sees every later reorder and removal.
     */
    public List getItemList() {
        return items;
    }

    public void bindItem(HeadViewHolder holder, int position) {
        holder.nameView.setText(((HomeHeadBean) items.get(position)).getName());
        holder.idView.setText(((HomeHeadBean) items.get(position)).getDevice_id());
        // The last entry returned is taken as the most recent date, so the result is assumed to be
        // sorted oldest first.
        List<BrushDataBean> datas = BrushDataRepository.getInstance().findByUserAndTitle(((HomeHeadBean) items.get(position)).getUser_id(), ((HomeHeadBean) items.get(position)).getId());
        // An empty result shows No data; with three records the date at index 2 is shown.
        if (datas.isEmpty()) {
            holder.dateView.setText("No data");
        } else {
            BrushDataBean lastMatch = datas.get(datas.size() - 1);
            holder.dateView.setText(DateUtils.formatTimeAndDate(lastMatch.getDate()));
        }
        // The row's position at the click, as a drag moves rows without binding them again.
        holder.deleteButton.setOnClickListener(v -> new DeleteClickListener(this, holder.getBindingAdapterPosition()).onClick(v));
        holder.handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false keeps the touch event going to the view while the drag starts on
                // the down event.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    Log.e("brusho", ".....drag start");
                    // The drag starts as soon as the handle is touched down; the holder is passed
                    // so the callback drags that exact row.
                    callback.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public HeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.head_data_select_item, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadViewHolder holder, int position) {
        bindItem(holder, position);
    }
}

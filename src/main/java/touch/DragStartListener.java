/*
 * Callbacks the list's adapter makes into its screen during drag-to-reorder: starting a drag and
 * reporting changed data.
 */
package touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Screen side of a drag-to-reorder list: the adapter asks it to start a drag from a handle and tells
 * it when the list order or content changed.
 */
public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onDataChanged();
}

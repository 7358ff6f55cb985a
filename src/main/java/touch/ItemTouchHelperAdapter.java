/*
 * Receives row moves and removals, by adapter position, from the drag callback.
 */
package touch;

/**
 * Adapter side of a drag-to-reorder list.
 */
public interface ItemTouchHelperAdapter {
    boolean moveItem(int fromPosition, int toPosition);

    void removeItem(int position);
}

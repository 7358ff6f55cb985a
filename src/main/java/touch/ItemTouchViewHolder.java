/*
 * Pick-up and release callbacks that HeadItemTouchCallback makes on rows implementing this
 * interface.
 */
package touch;

/**
 * Row that shows when it is picked up for dragging and when it is let go.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}

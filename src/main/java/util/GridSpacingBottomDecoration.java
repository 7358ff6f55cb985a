/*
 * Item decoration that gives each grid cell a bottom offset scaled by its column, where the column
 * is the adapter position modulo spanCount.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingBottomDecoration extends RecyclerView.ItemDecoration {

    public boolean includeEdge;
    public int spacing;
    public int spanCount;

    public GridSpacingBottomDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 3 and spacing 30, includeEdge gives bottoms of 10, 20 and 30 for columns
        // 0 to 2; without it they are 20, 10 and 0.
        int num = position % spanCount;
        if (includeEdge) {
            outRect.bottom = spacing * (num + 1) / spanCount;
        } else {
            outRect.bottom = spacing - spacing * (num + 1) / spanCount;
        }
    }

}

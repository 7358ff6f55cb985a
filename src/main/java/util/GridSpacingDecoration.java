/*
 * Item decoration that spaces grid cells by column; every cell gets spacing below it, and
 * includeEdge decides the side gaps.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public boolean includeEdge;
    public int spacing;
    public int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // With includeEdge, each cell gets a left gap and the last column also a right gap, so a
        // 3-column row has four gaps; without it, only columns after the first get a left gap and
        // the outer edges stay flush.
        if (includeEdge) {
            outRect.left = spacing;
            if (column == spanCount - 1) { // last column
                outRect.right = spacing;
            }
        } else if (column != 0) {
            outRect.left = spacing;
        }
        outRect.bottom = spacing;
    }

}

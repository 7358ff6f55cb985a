/*
 * Gives typed access to the activity_incentive_record layout, whose eleven bound children are two
 * icons, a SmartRefreshLayout, two RelativeLayouts, two RecyclerViews and four TextViews. bind
 * looks up every child in a fixed sequence and exits the labelled block at the first absent one.
 * Otherwise it calls the private constructor with all eleven, so an instance either has every
 * field set or is never created. The inflate overloads only build the tree from the layout
 * resource and delegate to bind, optionally attaching the root to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IncentiveRecordBinding implements ViewBinding {
    /**
     * The root is kept apart from the children; getRoot returns it typed as LinearLayout,
     * narrowing the ViewBinding return type.
     */
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivStakeMore;

    /**
     * This type comes from the SmartRefreshLayout library; bind needs the view with id
     * refreshLayout to be that class or a subclass.
     */
    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout rlRecommend;

    public final RelativeLayout rlStock;

    public final RecyclerView rvRecommend;

    public final RecyclerView rvStock;

    public final TextView tvNoRecommend;

    public final TextView tvNoStock;

    public final TextView tvRecommend;

    public final TextView tvStock;

    private IncentiveRecordBinding(LinearLayout rootView, ImageView ivBack, ImageView ivStakeMore,
            SmartRefreshLayout refreshLayout, RelativeLayout rlRecommend, RelativeLayout rlStock,
            RecyclerView rvRecommend, RecyclerView rvStock, TextView tvNoRecommend,
            TextView tvNoStock, TextView tvRecommend, TextView tvStock) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivStakeMore = ivStakeMore;
        this.refreshLayout = refreshLayout;
        this.rlRecommend = rlRecommend;
        this.rlStock = rlStock;
        this.rvRecommend = rvRecommend;
        this.rvStock = rvStock;
        this.tvNoRecommend = tvNoRecommend;
        this.tvNoStock = tvNoStock;
        this.tvRecommend = tvRecommend;
        this.tvStock = tvStock;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncentiveRecordBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither attached
        // nor given params from a container.
        return inflate(inflater, null, false);
    }

    public static IncentiveRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_incentive_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncentiveRecordBinding bind(View rootView) {
        // A failed lookup leaves the block with the id of the first missing view.
        int id;
        // The labelled block replaces a chain of nested ifs: any break skips the constructor call
        // and falls through to the exception code after the block.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivStakeMore;
            ImageView ivStakeMore = ViewBindings.findChildViewById(rootView, id);
            if (ivStakeMore == null) {
                break missingId;
            }

            // findChildViewById returns a typed result, so a view that has this id but another
            // class ends in a ClassCastException here rather than a break.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlRecommend;
            RelativeLayout rlRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rlRecommend == null) {
                break missingId;
            }

            id = R.id.rlStock;
            RelativeLayout rlStock = ViewBindings.findChildViewById(rootView, id);
            if (rlStock == null) {
                break missingId;
            }

            id = R.id.rvRecommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.rvStock;
            RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
            if (rvStock == null) {
                break missingId;
            }

            id = R.id.tvNoRecommend;
            TextView tvNoRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRecommend == null) {
                break missingId;
            }

            id = R.id.tvNoStock;
            TextView tvNoStock = ViewBindings.findChildViewById(rootView, id);
            if (tvNoStock == null) {
                break missingId;
            }

            id = R.id.tvRecommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tvStock;
            TextView tvStock = ViewBindings.findChildViewById(rootView, id);
            if (tvStock == null) {
                break missingId;
            }

            // All eleven views are known to be non-null at this point.
            return new IncentiveRecordBinding((LinearLayout) rootView, ivBack, ivStakeMore,
                    refreshLayout, rlRecommend, rlStock, rvRecommend, rvStock, tvNoRecommend,
                    tvNoStock, tvRecommend, tvStock);
        }
        // The message uses the resource name, not the raw integer id. For example, a layout
        // lacking both rvStock and tvStock reports only rvStock, the earlier of the two lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

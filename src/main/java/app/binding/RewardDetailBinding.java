/*
 * Gives typed access to eighteen required children of the activity_reward_detail layout: two
 * icons, a LinearLayout, a SmartRefreshLayout, a RecyclerView, twelve TextViews and a
 * MyMediumTextView. Callers get an instance from inflate, which builds the tree and optionally
 * attaches it to a parent, or from bind on a tree they already hold. bind looks the children up
 * one by one, leaves its labelled block at the first absent one and reports it by resource name.
 * Only when all eighteen are found does it call the private constructor, and the fields never
 * change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RewardDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivSearch;

    /**
     * Field names are camel case while some ids are not: llNoRecord is found under ll_no_record
     * and rvDetail under rv_detail, so searching the layout needs the id names used in bind.
     */
    public final LinearLayout llNoRecord;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvDetail;

    public final TextView tvActivation;

    public final TextView tvActivationDate;

    public final TextView tvActivationUnit;

    public final TextView tvClaim;

    public final TextView tvDeviceId;

    public final TextView tvEmail;

    public final TextView tvExpect;

    public final TextView tvPending;

    public final TextView tvStockRateTip;

    public final TextView tvStokeDate;

    /**
     * Typed MyMediumTextView, so the view with id tvTitle must be that class or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    public final MyMediumTextView tvTitle;

    public final TextView tvWeeklyReward;

    public final TextView tvWeeklyTip;

    /**
     * Parameter order must match the argument order of the single constructor call in bind. Many
     * parameters share the TextView type, so a swap would still compile and bind the wrong views.
     */
    private RewardDetailBinding(LinearLayout rootView, ImageView ivBack, ImageView ivSearch,
            LinearLayout llNoRecord, SmartRefreshLayout refreshLayout, RecyclerView rvDetail,
            TextView tvActivation, TextView tvActivationDate, TextView tvActivationUnit,
            TextView tvClaim, TextView tvDeviceId, TextView tvEmail, TextView tvExpect,
            TextView tvPending, TextView tvStockRateTip, TextView tvStokeDate,
            MyMediumTextView tvTitle, TextView tvWeeklyReward, TextView tvWeeklyTip) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.llNoRecord = llNoRecord;
        this.refreshLayout = refreshLayout;
        this.rvDetail = rvDetail;
        this.tvActivation = tvActivation;
        this.tvActivationDate = tvActivationDate;
        this.tvActivationUnit = tvActivationUnit;
        this.tvClaim = tvClaim;
        this.tvDeviceId = tvDeviceId;
        this.tvEmail = tvEmail;
        this.tvExpect = tvExpect;
        this.tvPending = tvPending;
        this.tvStockRateTip = tvStockRateTip;
        this.tvStokeDate = tvStokeDate;
        this.tvTitle = tvTitle;
        this.tvWeeklyReward = tvWeeklyReward;
        this.tvWeeklyTip = tvWeeklyTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RewardDetailBinding inflate(LayoutInflater inflater) {
        // Passing null means the root receives no layout params from a container, and
        // attachToParent false keeps it detached.
        return inflate(inflater, null, false);
    }

    public static RewardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root instead of
        // parent, which is what bind needs; attachment follows as a separate step.
        View root = inflater.inflate(R.layout.activity_reward_detail, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RewardDetailBinding bind(View rootView) {
        // A failed lookup leaves the block with the id of the first missing view.
        int id;
        // Eighteen lookups run in field order, and each one overwrites id before searching, so the
        // order here sets which id a failure reports.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_no_record;
            LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (llNoRecord == null) {
                break missingId;
            }

            // Only the first view with id refreshLayout among the root's descendants is returned.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.tvActivation;
            TextView tvActivation = ViewBindings.findChildViewById(rootView, id);
            if (tvActivation == null) {
                break missingId;
            }

            id = R.id.tvActivationDate;
            TextView tvActivationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvActivationDate == null) {
                break missingId;
            }

            id = R.id.tvActivationUnit;
            TextView tvActivationUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvActivationUnit == null) {
                break missingId;
            }

            id = R.id.tvClaim;
            TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
            if (tvClaim == null) {
                break missingId;
            }

            id = R.id.tvDeviceId;
            TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvExpect;
            TextView tvExpect = ViewBindings.findChildViewById(rootView, id);
            if (tvExpect == null) {
                break missingId;
            }

            id = R.id.tvPending;
            TextView tvPending = ViewBindings.findChildViewById(rootView, id);
            if (tvPending == null) {
                break missingId;
            }

            id = R.id.tvStockRateTip;
            TextView tvStockRateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStockRateTip == null) {
                break missingId;
            }

            id = R.id.tvStokeDate;
            TextView tvStokeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStokeDate == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWeeklyReward;
            TextView tvWeeklyReward = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyReward == null) {
                break missingId;
            }

            id = R.id.tvWeeklyTip;
            TextView tvWeeklyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyTip == null) {
                break missingId;
            }

            // Reached only after eighteen non-null lookups, so every public field is set.
            return new RewardDetailBinding((LinearLayout) rootView, ivBack, ivSearch, llNoRecord,
                    refreshLayout, rvDetail, tvActivation, tvActivationDate, tvActivationUnit,
                    tvClaim, tvDeviceId, tvEmail, tvExpect, tvPending, tvStockRateTip, tvStokeDate,
                    tvTitle, tvWeeklyReward, tvWeeklyTip);
        }
        // For example, with tvEmail and tvPending both missing, the block exits at tvEmail, so
        // only that name, in package:id/entry form, appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null being returned, so bind never hands
        // back a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

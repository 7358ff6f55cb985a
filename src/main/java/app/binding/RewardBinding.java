/*
 * Exposes the ten required children of the activity_reward layout: two icons, three LinearLayout
 * containers, a RecyclerView and four TextViews. An instance is built only by bind, which resolves
 * the children one at a time in field order and hands them to the private constructor. The inflate
 * overloads build the tree from the layout and then call bind. Every field is final and public, so
 * the views stay fixed for the life of the binding.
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

public final class RewardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivClose;

    /**
     * The containers are typed LinearLayout, so bind fails with a ClassCastException if the view
     * with this id is some other ViewGroup.
     */
    public final LinearLayout llClaim;

    public final LinearLayout llNoAddressInspire;

    public final LinearLayout llTopTip;

    public final RecyclerView rvReward;

    public final TextView tvNoReward;

    public final TextView tvToWallet;

    public final TextView tvTotal;

    public final TextView tvWait;

    private RewardBinding(LinearLayout rootView, ImageView ivBack, ImageView ivClose,
            LinearLayout llClaim, LinearLayout llNoAddressInspire, LinearLayout llTopTip,
            RecyclerView rvReward, TextView tvNoReward, TextView tvToWallet, TextView tvTotal,
            TextView tvWait) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.llClaim = llClaim;
        this.llNoAddressInspire = llNoAddressInspire;
        this.llTopTip = llTopTip;
        this.rvReward = rvReward;
        this.tvNoReward = tvNoReward;
        this.tvToWallet = tvToWallet;
        this.tvTotal = tvTotal;
        this.tvWait = tvWait;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RewardBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no container to apply to, so they
        // are dropped during inflation.
        return inflate(inflater, null, false);
    }

    public static RewardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reward, parent, false);
        if (attachToParent) {
            // Done here instead of by the inflater so that the root, not the parent, reaches bind;
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RewardBinding bind(View rootView) {
        // A failed lookup leaves the block with the id of the first missing view.
        int id;
        // The lookups follow field order, and that order decides which id is reported: if llClaim
        // and tvWait are both absent, the exception names llClaim.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llClaim;
            LinearLayout llClaim = ViewBindings.findChildViewById(rootView, id);
            if (llClaim == null) {
                break missingId;
            }

            id = R.id.llNoAddressInspire;
            LinearLayout llNoAddressInspire = ViewBindings.findChildViewById(rootView, id);
            if (llNoAddressInspire == null) {
                break missingId;
            }

            id = R.id.llTopTip;
            LinearLayout llTopTip = ViewBindings.findChildViewById(rootView, id);
            if (llTopTip == null) {
                break missingId;
            }

            id = R.id.rvReward;
            RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
            if (rvReward == null) {
                break missingId;
            }

            id = R.id.tvNoReward;
            TextView tvNoReward = ViewBindings.findChildViewById(rootView, id);
            if (tvNoReward == null) {
                break missingId;
            }

            id = R.id.tvToWallet;
            TextView tvToWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvToWallet == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tvWait;
            TextView tvWait = ViewBindings.findChildViewById(rootView, id);
            if (tvWait == null) {
                break missingId;
            }

            return new RewardBinding((LinearLayout) rootView, ivBack, ivClose, llClaim,
                    llNoAddressInspire, llTopTip, rvReward, tvNoReward, tvToWallet, tvTotal,
                    tvWait);
        }
        // The integer id is turned into its package:id/entry name for the message; the steps above
        // guarantee it is one of the ten ids tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

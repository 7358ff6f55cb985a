/*
 * Binds the activity_node layout to a RelativeLayout root plus a long list of required child views
 * held in final fields. inflate builds the tree without attaching it and hands the root to bind.
 * bind fetches each child by id in a fixed sequence and gives up at the first one missing,
 * throwing an exception that names it. One field, llBg, is not looked up at all: it is the root
 * itself, cast to RelativeLayout. Once built, the binding only hands out these references; nothing
 * in it changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;

public final class NodeBinding implements ViewBinding {
    /**
     * Same object as llBg; getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNodeMore;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * Filled from the root view rather than from a child lookup, so writing to llBg changes the
     * whole screen's root layout.
     */
    @NonNull
    public final RelativeLayout llBg;

    @NonNull
    public final LinearLayout llIncreaseStake;

    @NonNull
    public final LinearLayout llIncreaseStock;

    @NonNull
    public final LinearLayout llNodeCoupon;

    @NonNull
    public final LinearLayout llReferral;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llShareContent;

    @NonNull
    public final LinearLayout llShareP;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvActReward;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvConReward;

    @NonNull
    public final TextView tvDeviceRewardTip;

    @NonNull
    public final TextView tvDownLoad;

    @NonNull
    public final TextView tvGrowthScore;

    @NonNull
    public final TextView tvGrowthTip;

    @NonNull
    public final TextView tvIncreaseStakeTip;

    @NonNull
    public final TextView tvNodeTip;

    @NonNull
    public final TextView tvOngoingRewardsTip;

    @NonNull
    public final TextView tvReferralAmount;

    @NonNull
    public final TextView tvReferralCode;

    @NonNull
    public final TextView tvReferralTip;

    /**
     * Typed as LinearLayout although the other tv fields are TextViews, so callers must treat it
     * as a container and cannot call TextView methods on it without a cast.
     */
    @NonNull
    public final LinearLayout tvStock;

    @NonNull
    public final TextView tvStockAmount;

    @NonNull
    public final TextView tvStockUpTip;

    @NonNull
    public final TextView tvTotalReward;

    /**
     * Last of the fields, set only through the constructor, like all the others.
     */
    @NonNull
    public final TextView tvTotalRewardUnit;

    /**
     * Private; reached only from bind once every lookup has returned non-null. Parameter order
     * must match the argument list in bind exactly, since many parameters share a type and a swap
     * would still compile.
     */
    private NodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
                        @NonNull ImageView ivNodeMore, @NonNull ImageView ivQrCode,
                        @NonNull RelativeLayout llBg, @NonNull LinearLayout llIncreaseStake,
                        @NonNull LinearLayout llIncreaseStock, @NonNull LinearLayout llNodeCoupon,
                        @NonNull LinearLayout llReferral, @NonNull LinearLayout llShare,
                        @NonNull LinearLayout llShareContent, @NonNull LinearLayout llShareP,
                        @NonNull RelativeLayout rlTitle, @NonNull TextView tvActReward,
                        @NonNull TextView tvCode, @NonNull TextView tvConReward,
                        @NonNull TextView tvDeviceRewardTip, @NonNull TextView tvDownLoad,
                        @NonNull TextView tvGrowthScore, @NonNull TextView tvGrowthTip,
                        @NonNull TextView tvIncreaseStakeTip, @NonNull TextView tvNodeTip,
                        @NonNull TextView tvOngoingRewardsTip, @NonNull TextView tvReferralAmount,
                        @NonNull TextView tvReferralCode, @NonNull TextView tvReferralTip,
                        @NonNull LinearLayout tvStock, @NonNull TextView tvStockAmount,
                        @NonNull TextView tvStockUpTip, @NonNull TextView tvTotalReward,
                        @NonNull TextView tvTotalRewardUnit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivNodeMore = ivNodeMore;
        this.ivQrCode = ivQrCode;
        this.llBg = llBg;
        this.llIncreaseStake = llIncreaseStake;
        this.llIncreaseStock = llIncreaseStock;
        this.llNodeCoupon = llNodeCoupon;
        this.llReferral = llReferral;
        this.llShare = llShare;
        this.llShareContent = llShareContent;
        this.llShareP = llShareP;
        this.rlTitle = rlTitle;
        this.tvActReward = tvActReward;
        this.tvCode = tvCode;
        this.tvConReward = tvConReward;
        this.tvDeviceRewardTip = tvDeviceRewardTip;
        this.tvDownLoad = tvDownLoad;
        this.tvGrowthScore = tvGrowthScore;
        this.tvGrowthTip = tvGrowthTip;
        this.tvIncreaseStakeTip = tvIncreaseStakeTip;
        this.tvNodeTip = tvNodeTip;
        this.tvOngoingRewardsTip = tvOngoingRewardsTip;
        this.tvReferralAmount = tvReferralAmount;
        this.tvReferralCode = tvReferralCode;
        this.tvReferralTip = tvReferralTip;
        this.tvStock = tvStock;
        this.tvStockAmount = tvStockAmount;
        this.tvStockUpTip = tvStockUpTip;
        this.tvTotalReward = tvTotalReward;
        this.tvTotalRewardUnit = tvTotalRewardUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching; the caller is left to place getRoot() in its own
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs; with true it would return parent. parent is still passed so the root receives
        // matching layout params.
        View root = inflater.inflate(R.layout.activity_node, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null here, or addView
        // cannot be called.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all lookups, so inflate and a direct bind on an existing view produce the same
        // checks.
        return bind(root);
    }

    @NonNull
    public static NodeBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, when the block is left early, it names the view
        // that was not found.
        int id;
        // A break from any check jumps past the return to the throw at the end; a normal finish of
        // the block never happens because it ends in return.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivNodeMore;
            ImageView ivNodeMore = ViewBindings.findChildViewById(rootView, id);
            if (ivNodeMore == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            // The root's own id cannot be matched by a search that walks the root's children, so
            // llBg reuses rootView directly. Because this cast runs before most lookups, a root
            // that is not a RelativeLayout throws ClassCastException here, ahead of any missing-id
            // check that follows.
            RelativeLayout llBg = (RelativeLayout) rootView;

            // From here on each view is searched among the root's descendants, and the first null
            // ends the whole bind.
            id = R.id.llIncreaseStake;
            LinearLayout llIncreaseStake = ViewBindings.findChildViewById(rootView, id);
            if (llIncreaseStake == null) {
                break missingId;
            }

            id = R.id.llIncreaseStock;
            LinearLayout llIncreaseStock = ViewBindings.findChildViewById(rootView, id);
            if (llIncreaseStock == null) {
                break missingId;
            }

            id = R.id.llNodeCoupon;
            LinearLayout llNodeCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llNodeCoupon == null) {
                break missingId;
            }

            id = R.id.llReferral;
            LinearLayout llReferral = ViewBindings.findChildViewById(rootView, id);
            if (llReferral == null) {
                break missingId;
            }

            id = R.id.llShare;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.llShareContent;
            LinearLayout llShareContent = ViewBindings.findChildViewById(rootView, id);
            if (llShareContent == null) {
                break missingId;
            }

            id = R.id.llShareP;
            LinearLayout llShareP = ViewBindings.findChildViewById(rootView, id);
            if (llShareP == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            // rlTitle is a separate RelativeLayout inside the tree, not the root, so it needs its
            // own lookup unlike llBg.
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tvActReward;
            TextView tvActReward = ViewBindings.findChildViewById(rootView, id);
            if (tvActReward == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvConReward;
            TextView tvConReward = ViewBindings.findChildViewById(rootView, id);
            if (tvConReward == null) {
                break missingId;
            }

            id = R.id.tvDeviceRewardTip;
            TextView tvDeviceRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceRewardTip == null) {
                break missingId;
            }

            id = R.id.tvDownLoad;
            TextView tvDownLoad = ViewBindings.findChildViewById(rootView, id);
            if (tvDownLoad == null) {
                break missingId;
            }

            id = R.id.tvGrowthScore;
            TextView tvGrowthScore = ViewBindings.findChildViewById(rootView, id);
            if (tvGrowthScore == null) {
                break missingId;
            }

            id = R.id.tvGrowthTip;
            TextView tvGrowthTip = ViewBindings.findChildViewById(rootView, id);
            if (tvGrowthTip == null) {
                break missingId;
            }

            id = R.id.tvIncreaseStakeTip;
            TextView tvIncreaseStakeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvIncreaseStakeTip == null) {
                break missingId;
            }

            id = R.id.tvNodeTip;
            TextView tvNodeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeTip == null) {
                break missingId;
            }

            id = R.id.tvOngoingRewardsTip;
            TextView tvOngoingRewardsTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOngoingRewardsTip == null) {
                break missingId;
            }

            id = R.id.tvReferralAmount;
            TextView tvReferralAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralAmount == null) {
                break missingId;
            }

            id = R.id.tvReferralCode;
            TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralCode == null) {
                break missingId;
            }

            id = R.id.tvReferralTip;
            TextView tvReferralTip = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralTip == null) {
                break missingId;
            }

            id = R.id.tvStock;
            // The lookup returns whatever type the target variable asks for; a layout that puts a
            // TextView at R.id.tvStock would fail with a cast error rather than the missing-view
            // message.
            LinearLayout tvStock = ViewBindings.findChildViewById(rootView, id);
            if (tvStock == null) {
                break missingId;
            }

            id = R.id.tvStockAmount;
            TextView tvStockAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvStockAmount == null) {
                break missingId;
            }

            id = R.id.tvStockUpTip;
            TextView tvStockUpTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStockUpTip == null) {
                break missingId;
            }

            id = R.id.tvTotalReward;
            TextView tvTotalReward = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalReward == null) {
                break missingId;
            }

            // Final check; if only this view is absent, every earlier lookup still ran, and the
            // message reports tvTotalRewardUnit alone.
            id = R.id.tvTotalRewardUnit;
            TextView tvTotalRewardUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRewardUnit == null) {
                break missingId;
            }

            // rootView is cast again here for the root field; it is the same object already held
            // in llBg, so both fields point at one view.
            return new NodeBinding((RelativeLayout) rootView, ivBack, ivNodeMore, ivQrCode, llBg,
                    llIncreaseStake, llIncreaseStock, llNodeCoupon, llReferral, llShare,
                    llShareContent, llShareP, rlTitle, tvActReward, tvCode, tvConReward,
                    tvDeviceRewardTip, tvDownLoad, tvGrowthScore, tvGrowthTip, tvIncreaseStakeTip,
                    tvNodeTip, tvOngoingRewardsTip, tvReferralAmount, tvReferralCode, tvReferralTip,
                    tvStock, tvStockAmount, tvStockUpTip, tvTotalReward, tvTotalRewardUnit);
        }
        // Only reached through a break. Example: the root lacks R.id.llShare, so id equals
        // R.id.llShare, and the message ends in "...:id/llShare".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the activity_referral layout as a binding with twenty-four typed view fields under a
 * RelativeLayout root: three ImageViews, the root RelativeLayout, five LinearLayouts, another
 * RelativeLayout and fourteen TextViews. Both inflate methods build the tree and pass its root to
 * bind. bind checks twenty-three ids one after another and takes the root itself for llBg. Only
 * when every id is present does it call the private constructor, which stores each reference once.
 * Because getRoot and llBg return the same object, callers may use either.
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

public final class ReferralBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same RelativeLayout object that bind also
   * stores in llBg.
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
   * Unlike every other field, this one is not found by id: bind assigns the root view to it, so it
   * equals getRoot() and is never one of its children.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llOrderRecord;

  @NonNull
  public final LinearLayout llReferral;

  @NonNull
  public final LinearLayout llRewardRecord;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareContent;

  /**
   * Distinct from rootView and llBg: this RelativeLayout is a child found by the rlTitle id, so it
   * must appear below the root in the layout.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvActReward;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContinuousReward;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvReferralAct;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvReferralTip;

  @NonNull
  public final TextView tvReferredDevices;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStockRateTip;

  @NonNull
  public final TextView tvTotalReferral;

  @NonNull
  public final TextView tvUsers;

  /**
   * Private, so instances come only from bind; parameters follow field order, and rootView and
   * llBg receive the same object.
   */
  private ReferralBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNodeMore, @NonNull ImageView ivQrCode, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llOrderRecord, @NonNull LinearLayout llReferral,
      @NonNull LinearLayout llRewardRecord, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareContent, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvActReward, @NonNull TextView tvCode,
      @NonNull TextView tvContinuousReward, @NonNull TextView tvCopyLink,
      @NonNull TextView tvDownLoad, @NonNull TextView tvOrders,
      @NonNull TextView tvReferralAct, @NonNull TextView tvReferralCode,
      @NonNull TextView tvReferralTip, @NonNull TextView tvReferredDevices,
      @NonNull TextView tvShare, @NonNull TextView tvStockRateTip,
      @NonNull TextView tvTotalReferral, @NonNull TextView tvUsers) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNodeMore = ivNodeMore;
    this.ivQrCode = ivQrCode;
    this.llBg = llBg;
    this.llOrderRecord = llOrderRecord;
    this.llReferral = llReferral;
    this.llRewardRecord = llRewardRecord;
    this.llShare = llShare;
    this.llShareContent = llShareContent;
    this.rlTitle = rlTitle;
    this.tvActReward = tvActReward;
    this.tvCode = tvCode;
    this.tvContinuousReward = tvContinuousReward;
    this.tvCopyLink = tvCopyLink;
    this.tvDownLoad = tvDownLoad;
    this.tvOrders = tvOrders;
    this.tvReferralAct = tvReferralAct;
    this.tvReferralCode = tvReferralCode;
    this.tvReferralTip = tvReferralTip;
    this.tvReferredDevices = tvReferredDevices;
    this.tvShare = tvShare;
    this.tvStockRateTip = tvStockRateTip;
    this.tvTotalReferral = tvTotalReferral;
    this.tvUsers = tvUsers;
  }

  /**
   * Returns the RelativeLayout root, narrowing the View return type of ViewBinding so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflated root gets layout params from parent when one is given but is not
    // yet attached; in this mode inflate returns the layout root itself, which bind relies on.
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly; adding the
    // view here keeps the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in a fixed order, so rearranging the blocks below changes which id is
   * reported when several are missing, but not whether the call succeeds.
   */
  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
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

      // The root view itself is the llBg layout.
      RelativeLayout llBg = (RelativeLayout) rootView;

      // llBg was set just above without any lookup, so a layout whose root has no llBg id still
      // binds, while a root that is not a RelativeLayout fails that cast before reaching here.
      id = R.id.llOrderRecord;
      LinearLayout llOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRecord == null) {
        break missingId;
      }

      id = R.id.llReferral;
      LinearLayout llReferral = ViewBindings.findChildViewById(rootView, id);
      if (llReferral == null) {
        break missingId;
      }

      id = R.id.llRewardRecord;
      LinearLayout llRewardRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRewardRecord == null) {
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

      id = R.id.rlTitle;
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

      id = R.id.tvContinuousReward;
      TextView tvContinuousReward = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousReward == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvDownLoad;
      TextView tvDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoad == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tvReferralAct;
      TextView tvReferralAct = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralAct == null) {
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

      id = R.id.tvReferredDevices;
      TextView tvReferredDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvReferredDevices == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStockRateTip;
      TextView tvStockRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRateTip == null) {
        break missingId;
      }

      id = R.id.tvTotalReferral;
      TextView tvTotalReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReferral == null) {
        break missingId;
      }

      id = R.id.tvUsers;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      // Passing rootView twice, once as the root and once as llBg, is what makes getRoot() and
      // llBg the same view; this line runs only when all twenty-three lookups found their views.
      return new ReferralBinding((RelativeLayout) rootView, ivBack, ivNodeMore, ivQrCode, llBg,
          llOrderRecord, llReferral, llRewardRecord, llShare, llShareContent, rlTitle, tvActReward,
          tvCode, tvContinuousReward, tvCopyLink, tvDownLoad, tvOrders, tvReferralAct, tvReferralCode,
          tvReferralTip, tvReferredDevices, tvShare, tvStockRateTip, tvTotalReferral, tvUsers);
    }
    // id is left holding whichever lookup broke out; for example, a layout missing tvCopyLink
    // leaves id equal to R.id.tvCopyLink, the message ends in id/tvCopyLink, and the ten later ids
    // go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so bind's @NonNull
    // promise holds on every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

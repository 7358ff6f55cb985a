/*
 * Binds the person center layout's LinearLayout root and 31 required child views to public final
 * fields: two ImageViews, eleven LinearLayouts and eighteen TextViews. The inflate overloads
 * inflate the layout and end in bind. bind looks up each child by id in a fixed order and only
 * builds the binding once all 31 are found. If any child is absent, no partial binding comes back:
 * bind throws a NullPointerException that names the resource of the first missing id. Callers can
 * therefore use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.toothbrush.R;

public final class PersonCenterBinding implements androidx.viewbinding.ViewBinding {
  /**
   * getRoot exposes this field. Its type is LinearLayout because bind casts the root to that type
   * before constructing.
   */
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivSetting;

  /**
   * The eleven LinearLayout fields from here down to llWalletSelect are bound by their ids and
   * cast to LinearLayout in bind. If the layout changes one of these views to another type, that
   * cast throws.
   */
  public final LinearLayout llAirdrop;

  public final LinearLayout llBuy;

  public final LinearLayout llCoupon;

  public final LinearLayout llNodeManage;

  public final LinearLayout llRewards;

  public final LinearLayout llStake;

  public final LinearLayout llStakeDetail;

  public final LinearLayout llToNode;

  public final LinearLayout llWallet;

  public final LinearLayout llWalletAll;

  public final LinearLayout llWalletSelect;

  /**
   * The eighteen TextView fields from here to tvTotalReward are all required. If any one is absent
   * from the layout, binding of the whole screen fails instead of leaving that field null.
   */
  public final TextView tvAddress;

  public final TextView tvAirdropReward;

  public final TextView tvBecomeNodeTip;

  public final TextView tvBrushO;

  public final TextView tvConnect;

  public final TextView tvCreate;

  public final TextView tvEmail;

  public final TextView tvInviteCode;

  public final TextView tvMultiplier;

  public final TextView tvNodeAmount;

  public final TextView tvNodeWithdraw;

  public final TextView tvRecommond;

  public final TextView tvStaking;

  public final TextView tvSymbolNode;

  public final TextView tvSymbolReward;

  public final TextView tvSymbolWallet;

  public final TextView tvToRewards;

  public final TextView tvTotalReward;

  /**
   * Only bind calls this private constructor, and only after all 31 views are found. Many
   * neighbouring parameters share a type, so this positional list and bind's argument list must
   * stay in the same order: a swap would still compile but would wire the wrong view to a field.
   */
  private PersonCenterBinding(LinearLayout rootView, ImageView ivBack,
      ImageView ivSetting, LinearLayout llAirdrop, LinearLayout llBuy,
      LinearLayout llCoupon, LinearLayout llNodeManage,
      LinearLayout llRewards, LinearLayout llStake,
      LinearLayout llStakeDetail, LinearLayout llToNode,
      LinearLayout llWallet, LinearLayout llWalletAll,
      LinearLayout llWalletSelect, TextView tvAddress,
      TextView tvAirdropReward, TextView tvBecomeNodeTip,
      TextView tvBrushO, TextView tvConnect, TextView tvCreate,
      TextView tvEmail, TextView tvInviteCode, TextView tvMultiplier,
      TextView tvNodeAmount, TextView tvNodeWithdraw,
      TextView tvRecommond, TextView tvStaking, TextView tvSymbolNode,
      TextView tvSymbolReward, TextView tvSymbolWallet,
      TextView tvToRewards, TextView tvTotalReward) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.llAirdrop = llAirdrop;
    this.llBuy = llBuy;
    this.llCoupon = llCoupon;
    this.llNodeManage = llNodeManage;
    this.llRewards = llRewards;
    this.llStake = llStake;
    this.llStakeDetail = llStakeDetail;
    this.llToNode = llToNode;
    this.llWallet = llWallet;
    this.llWalletAll = llWalletAll;
    this.llWalletSelect = llWalletSelect;
    this.tvAddress = tvAddress;
    this.tvAirdropReward = tvAirdropReward;
    this.tvBecomeNodeTip = tvBecomeNodeTip;
    this.tvBrushO = tvBrushO;
    this.tvConnect = tvConnect;
    this.tvCreate = tvCreate;
    this.tvEmail = tvEmail;
    this.tvInviteCode = tvInviteCode;
    this.tvMultiplier = tvMultiplier;
    this.tvNodeAmount = tvNodeAmount;
    this.tvNodeWithdraw = tvNodeWithdraw;
    this.tvRecommond = tvRecommond;
    this.tvStaking = tvStaking;
    this.tvSymbolNode = tvSymbolNode;
    this.tvSymbolReward = tvSymbolReward;
    this.tvSymbolWallet = tvSymbolWallet;
    this.tvToRewards = tvToRewards;
    this.tvTotalReward = tvTotalReward;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root is inflated without a parent's layout params, and
   * the caller must add getRoot() to a container itself.
   */
  public static PersonCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PersonCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root comes back unattached. Attaching is done by hand
    // on the next lines, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonCenterBinding bind(View rootView) {
    // id is declared outside the labeled block so that the throw after the block can still read
    // the last id that was tried.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters: ImageViews first, then
      // LinearLayouts, then TextViews. When several views are missing, the one reported is the
      // earliest in this order.
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // Each found view is cast to its declared type. If the id exists but belongs to a view of
      // another type, a ClassCastException is raised here rather than the missing-view exception.
      id = R.id.llAirdrop;
      LinearLayout llAirdrop = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAirdrop == null) {
        break missingId;
      }

      id = R.id.llBuy;
      LinearLayout llBuy = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llNodeManage;
      LinearLayout llNodeManage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llNodeManage == null) {
        break missingId;
      }

      id = R.id.llRewards;
      LinearLayout llRewards = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llRewards == null) {
        break missingId;
      }

      id = R.id.llStake;
      LinearLayout llStake = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llStake == null) {
        break missingId;
      }

      id = R.id.llStakeDetail;
      LinearLayout llStakeDetail = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llStakeDetail == null) {
        break missingId;
      }

      id = R.id.llToNode;
      LinearLayout llToNode = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llToNode == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.llWalletAll;
      LinearLayout llWalletAll = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llWalletAll == null) {
        break missingId;
      }

      id = R.id.llWalletSelect;
      LinearLayout llWalletSelect = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llWalletSelect == null) {
        break missingId;
      }

      // The TextView lookups follow the same pattern: set id, look up, break on null. Any view
      // added to the layout as required needs a matching step here and a matching constructor
      // parameter.
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAirdropReward;
      TextView tvAirdropReward = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAirdropReward == null) {
        break missingId;
      }

      id = R.id.tvBecomeNodeTip;
      TextView tvBecomeNodeTip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeNodeTip == null) {
        break missingId;
      }

      id = R.id.tvBrushO;
      TextView tvBrushO = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBrushO == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvMultiplier;
      TextView tvMultiplier = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      id = R.id.tvNodeAmount;
      TextView tvNodeAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNodeAmount == null) {
        break missingId;
      }

      id = R.id.tvNodeWithdraw;
      TextView tvNodeWithdraw = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNodeWithdraw == null) {
        break missingId;
      }

      id = R.id.tvRecommond;
      TextView tvRecommond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRecommond == null) {
        break missingId;
      }

      id = R.id.tvStaking;
      TextView tvStaking = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStaking == null) {
        break missingId;
      }

      id = R.id.tvSymbolNode;
      TextView tvSymbolNode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolNode == null) {
        break missingId;
      }

      id = R.id.tvSymbolReward;
      TextView tvSymbolReward = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolReward == null) {
        break missingId;
      }

      id = R.id.tvSymbolWallet;
      TextView tvSymbolWallet = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolWallet == null) {
        break missingId;
      }

      id = R.id.tvToRewards;
      TextView tvToRewards = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvToRewards == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past it means all 31 views were found, and the
      // return below can no longer be skipped.
      id = R.id.tvTotalReward;
      TextView tvTotalReward = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReward == null) {
        break missingId;
      }

      // The root is cast to LinearLayout at construction time. The arguments must line up
      // one-for-one with the constructor's parameter order.
      return new PersonCenterBinding((LinearLayout) rootView, ivBack, ivSetting, llAirdrop, llBuy,
          llCoupon, llNodeManage, llRewards, llStake, llStakeDetail, llToNode, llWallet, llWalletAll,
          llWalletSelect, tvAddress, tvAirdropReward, tvBecomeNodeTip, tvBrushO, tvConnect, tvCreate,
          tvEmail, tvInviteCode, tvMultiplier, tvNodeAmount, tvNodeWithdraw, tvRecommond, tvStaking,
          tvSymbolNode, tvSymbolReward, tvSymbolWallet, tvToRewards, tvTotalReward);
    }
    // The block is reached only by a break. id then holds the first missing id, and
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. For example, a missing tvEmail
    // gives a message ending in id/tvEmail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_staking_status layout, with a LinearLayout root, to nineteen
 * typed final fields covering an edit field, layout containers and text views. The two inflate
 * overloads inflate the layout without attaching it, attach it by hand when asked, then hand the
 * root to bind. bind looks up every required child by id in a fixed order and builds an instance
 * only when all are present. The first absent id ends the lookups and is named in a
 * NullPointerException, so no instance with a missing view exists. Instances share no state and
 * only hold references into the inflated hierarchy.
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
import com.bradetro.toothbrush.view.ClearEditText;
import com.bradetro.toothbrush.view.MyMediumTextView;

/**
 * @noinspection ALL
 */
public final class StakingStatusBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llIncreaseStake;

  @NonNull
  public final LinearLayout llNodeStake;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final RelativeLayout rlAvail;

  @NonNull
  public final RelativeLayout rlPendingAmount;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHoursTip;

  @NonNull
  public final TextView tvNodeStakeTip;

  @NonNull
  public final TextView tvPendingAmount;

  @NonNull
  public final TextView tvRecAddress;

  @NonNull
  public final TextView tvStakeAddress;

  @NonNull
  public final TextView tvStakedTotal;

  @NonNull
  public final MyMediumTextView tvTitle;

  @NonNull
  public final TextView tvTotalStated;

  @NonNull
  public final TextView tvUnStakeTip;

  /**
   * Private so that bind is the only way to build an instance; its argument order matches the
   * field order, not any rule in bind.
   */
  private StakingStatusBinding(
      @NonNull LinearLayout rootView,
      @NonNull ClearEditText edAmount,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout llIncreaseStake,
      @NonNull LinearLayout llNodeStake,
      @NonNull LinearLayout llWithdraw,
      @NonNull RelativeLayout rlAvail,
      @NonNull RelativeLayout rlPendingAmount,
      @NonNull TextView tvAll,
      @NonNull TextView tvAvail,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvHoursTip,
      @NonNull TextView tvNodeStakeTip,
      @NonNull TextView tvPendingAmount,
      @NonNull TextView tvRecAddress,
      @NonNull TextView tvStakeAddress,
      @NonNull TextView tvStakedTotal,
      @NonNull MyMediumTextView tvTitle,
      @NonNull TextView tvTotalStated,
      @NonNull TextView tvUnStakeTip) {
    this.rootView = rootView;
    this.edAmount = edAmount;
    this.ivBack = ivBack;
    this.llIncreaseStake = llIncreaseStake;
    this.llNodeStake = llNodeStake;
    this.llWithdraw = llWithdraw;
    this.rlAvail = rlAvail;
    this.rlPendingAmount = rlPendingAmount;
    this.tvAll = tvAll;
    this.tvAvail = tvAvail;
    this.tvConfirm = tvConfirm;
    this.tvHoursTip = tvHoursTip;
    this.tvNodeStakeTip = tvNodeStakeTip;
    this.tvPendingAmount = tvPendingAmount;
    this.tvRecAddress = tvRecAddress;
    this.tvStakeAddress = tvStakeAddress;
    this.tvStakedTotal = tvStakedTotal;
    this.tvTitle = tvTitle;
    this.tvTotalStated = tvTotalStated;
    this.tvUnStakeTip = tvUnStakeTip;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StakingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StakingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_staking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws even though the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static StakingStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The label lets each failed lookup skip the constructor, leaving id set to the id that failed
    // for the message below.
    missingId: {
      id = R.id.edAmount;
      // A view under this id that is not a ClearEditText makes the typed assignment throw
      // ClassCastException before the null check.
      ClearEditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      // The id is ivBack, so the layout must use that camel-case id; a view with the id iv_back
      // counts as missing.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llIncreaseStake;
      LinearLayout llIncreaseStake = ViewBindings.findChildViewById(rootView, id);
      if (llIncreaseStake == null) {
        break missingId;
      }

      id = R.id.llNodeStake;
      LinearLayout llNodeStake = ViewBindings.findChildViewById(rootView, id);
      if (llNodeStake == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.rlAvail;
      RelativeLayout rlAvail = ViewBindings.findChildViewById(rootView, id);
      if (rlAvail == null) {
        break missingId;
      }

      id = R.id.rlPendingAmount;
      RelativeLayout rlPendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlPendingAmount == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAvail;
      TextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHoursTip;
      TextView tvHoursTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursTip == null) {
        break missingId;
      }

      id = R.id.tvNodeStakeTip;
      TextView tvNodeStakeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeStakeTip == null) {
        break missingId;
      }

      id = R.id.tvPendingAmount;
      TextView tvPendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingAmount == null) {
        break missingId;
      }

      id = R.id.tvRecAddress;
      TextView tvRecAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecAddress == null) {
        break missingId;
      }

      id = R.id.tvStakeAddress;
      TextView tvStakeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStakeAddress == null) {
        break missingId;
      }

      id = R.id.tvStakedTotal;
      TextView tvStakedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStakedTotal == null) {
        break missingId;
      }

      // Declared as MyMediumTextView, so a plain TextView under this id throws ClassCastException
      // on assignment rather than being reported as missing.
      id = R.id.tvTitle;
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalStated;
      TextView tvTotalStated = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStated == null) {
        break missingId;
      }

      id = R.id.tvUnStakeTip;
      TextView tvUnStakeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnStakeTip == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new StakingStatusBinding((LinearLayout) rootView, edAmount, ivBack, llIncreaseStake,
          llNodeStake, llWithdraw, rlAvail, rlPendingAmount, tvAll, tvAvail, tvConfirm, tvHoursTip,
          tvNodeStakeTip, tvPendingAmount, tvRecAddress, tvStakeAddress, tvStakedTotal, tvTitle,
          tvTotalStated, tvUnStakeTip);
    }
    // If the first sixteen lookups succeed but tvTitle is absent, id is still R.id.tvTitle and
    // getResourceName gives its full package:id/tvTitle name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root LinearLayout and twenty-three child views of
 * R.layout.activity_my_staking, so callers can use them without their own lookups. Control runs
 * from inflate, which builds the view tree and may add it to a parent, into bind. bind finds each
 * child by id, stops at the first one not found, and otherwise passes all of them to the private
 * constructor. Every field is final and set once, so a binding always reflects the one tree it was
 * bound to, and a new tree needs a new bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;

public final class MyStakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These public final child fields are never null, because the private constructor is called only
   * from bind after every lookup has succeeded.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStakeMore;

  @NonNull
  public final LinearLayout llIncreaseStake;

  @NonNull
  public final LinearLayout llNodeStake;

  @NonNull
  public final LinearLayout llStakeAsset;

  @NonNull
  public final LinearLayout llUnStakeAsset;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final TextView tvClaimStaking;

  @NonNull
  public final TextView tvClaimToWallet;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIncentiveBonus;

  @NonNull
  public final TextView tvIncreaseStakeTip;

  @NonNull
  public final TextView tvMultiplier;

  @NonNull
  public final TextView tvMultiplierTip;

  @NonNull
  public final TextView tvNodeStake;

  @NonNull
  public final TextView tvRegularStake;

  @NonNull
  public final TextView tvReleaseWithdrawal;

  @NonNull
  public final TextView tvStakeNow;

  @NonNull
  public final TextView tvStaked;

  @NonNull
  public final TextView tvStakingIncentive;

  @NonNull
  public final TextView tvUnStakeAvail;

  @NonNull
  public final TextView tvUnstakedRelease;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * found and typed by the time it arrives.
   */
  private MyStakingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivStakeMore, @NonNull LinearLayout llIncreaseStake,
      @NonNull LinearLayout llNodeStake, @NonNull LinearLayout llStakeAsset,
      @NonNull LinearLayout llUnStakeAsset, @NonNull TextView tvAvail,
      @NonNull TextView tvClaimStaking, @NonNull TextView tvClaimToWallet,
      @NonNull TextView tvCollect, @NonNull TextView tvDetail, @NonNull TextView tvIncentiveBonus,
      @NonNull TextView tvIncreaseStakeTip, @NonNull TextView tvMultiplier,
      @NonNull TextView tvMultiplierTip, @NonNull TextView tvNodeStake,
      @NonNull TextView tvRegularStake, @NonNull TextView tvReleaseWithdrawal,
      @NonNull TextView tvStakeNow, @NonNull TextView tvStaked, @NonNull TextView tvStakingIncentive,
      @NonNull TextView tvUnStakeAvail, @NonNull TextView tvUnstakedRelease) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivStakeMore = ivStakeMore;
    this.llIncreaseStake = llIncreaseStake;
    this.llNodeStake = llNodeStake;
    this.llStakeAsset = llStakeAsset;
    this.llUnStakeAsset = llUnStakeAsset;
    this.tvAvail = tvAvail;
    this.tvClaimStaking = tvClaimStaking;
    this.tvClaimToWallet = tvClaimToWallet;
    this.tvCollect = tvCollect;
    this.tvDetail = tvDetail;
    this.tvIncentiveBonus = tvIncentiveBonus;
    this.tvIncreaseStakeTip = tvIncreaseStakeTip;
    this.tvMultiplier = tvMultiplier;
    this.tvMultiplierTip = tvMultiplierTip;
    this.tvNodeStake = tvNodeStake;
    this.tvRegularStake = tvRegularStake;
    this.tvReleaseWithdrawal = tvReleaseWithdrawal;
    this.tvStakeNow = tvStakeNow;
    this.tvStaked = tvStaked;
    this.tvStakingIncentive = tvStakingIncentive;
    this.tvUnStakeAvail = tvUnStakeAvail;
    this.tvUnstakedRelease = tvUnstakedRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call: the view built by inflate, or the one passed to
    // bind, cast to LinearLayout.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. Without a parent, the inflater does not
   * turn the root's layout_ attributes into layout params.
   */
  @NonNull
  public static MyStakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root, and
    // attachToRoot stays false. Attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_my_staking, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so an attached tree still has all its
    // required ids checked.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout and it holds
   * all twenty-three ids with the declared view types.
   */
  @NonNull
  public static MyStakingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw, so the
    // throw runs only when a lookup returned null. The label and the String variable further down
    // share a name, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Example:
      // if every view exists except tvCollect, the breaks start at that lookup, id equals
      // R.id.tvCollect, and the message ends with its resource name.
      id = R.id.ivBack;
      // The lookup's type comes from the variable. A view that has this id but a different class
      // fails with ClassCastException instead of being reported as missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStakeMore;
      ImageView ivStakeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStakeMore == null) {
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

      id = R.id.llStakeAsset;
      LinearLayout llStakeAsset = ViewBindings.findChildViewById(rootView, id);
      if (llStakeAsset == null) {
        break missingId;
      }

      id = R.id.llUnStakeAsset;
      LinearLayout llUnStakeAsset = ViewBindings.findChildViewById(rootView, id);
      if (llUnStakeAsset == null) {
        break missingId;
      }

      // The lookups run in the written order, so when several ids are absent only the first of
      // them is named and the rest are never checked.
      id = R.id.tvAvail;
      TextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tvClaimStaking;
      TextView tvClaimStaking = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimStaking == null) {
        break missingId;
      }

      id = R.id.tvClaimToWallet;
      TextView tvClaimToWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimToWallet == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvIncentiveBonus;
      TextView tvIncentiveBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentiveBonus == null) {
        break missingId;
      }

      id = R.id.tvIncreaseStakeTip;
      TextView tvIncreaseStakeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseStakeTip == null) {
        break missingId;
      }

      id = R.id.tvMultiplier;
      TextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      id = R.id.tvMultiplierTip;
      TextView tvMultiplierTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplierTip == null) {
        break missingId;
      }

      id = R.id.tvNodeStake;
      TextView tvNodeStake = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeStake == null) {
        break missingId;
      }

      id = R.id.tvRegularStake;
      TextView tvRegularStake = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularStake == null) {
        break missingId;
      }

      id = R.id.tvReleaseWithdrawal;
      TextView tvReleaseWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseWithdrawal == null) {
        break missingId;
      }

      id = R.id.tvStakeNow;
      TextView tvStakeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvStakeNow == null) {
        break missingId;
      }

      id = R.id.tvStaked;
      TextView tvStaked = ViewBindings.findChildViewById(rootView, id);
      if (tvStaked == null) {
        break missingId;
      }

      id = R.id.tvStakingIncentive;
      TextView tvStakingIncentive = ViewBindings.findChildViewById(rootView, id);
      if (tvStakingIncentive == null) {
        break missingId;
      }

      id = R.id.tvUnStakeAvail;
      TextView tvUnStakeAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvUnStakeAvail == null) {
        break missingId;
      }

      id = R.id.tvUnstakedRelease;
      TextView tvUnstakedRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvUnstakedRelease == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires the root itself to
      // be a LinearLayout.
      return new MyStakingBinding((LinearLayout) rootView, ivBack, ivStakeMore, llIncreaseStake,
          llNodeStake, llStakeAsset, llUnStakeAsset, tvAvail, tvClaimStaking, tvClaimToWallet,
          tvCollect, tvDetail, tvIncentiveBonus, tvIncreaseStakeTip, tvMultiplier,
          tvMultiplierTip, tvNodeStake, tvRegularStake, tvReleaseWithdrawal, tvStakeNow, tvStaked,
          tvStakingIncentive, tvUnStakeAvail, tvUnstakedRelease);
    }
    // getResourceName returns the full package:type/entry name, one ending in id/tvCollect in the
    // example above. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning, means no binding object ever exists with a null view
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

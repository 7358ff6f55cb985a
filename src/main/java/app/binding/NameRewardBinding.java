/*
 * Binds the sixteen views of the activity_name_reward layout, including a SmartRefreshLayout, a
 * RecyclerView and a MyMediumTextView, to public final fields. Both inflate overloads funnel into
 * bind, which looks up every id beneath the given root and stops at the first absent one. When all
 * are present, bind builds the object through the private constructor. Callers therefore get
 * either an object with all sixteen views or an exception naming the missing id, never a partly
 * filled instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NameRewardBinding implements ViewBinding {
  /**
   * Same object passed to bind, held as a LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the refresh-layout class itself, so bind needs the view with this id to be that class
   * or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvDeviceBindDay;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvHeadBindDay;

  @NonNull
  public final TextView tvHeadId;

  @NonNull
  public final TextView tvHeadTip;

  @NonNull
  public final TextView tvNoReward;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MyMediumTextView tvTitle;

  @NonNull
  public final TextView tvTotalReward;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvWait;

  /**
   * Parameters follow field order, and many are plain TextView, so swapping two of them in the
   * call from bind would still compile while pointing fields at the wrong views.
   */
  private NameRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvReward,
      @NonNull TextView tvClaim, @NonNull TextView tvDeviceBindDay, @NonNull TextView tvDeviceId,
      @NonNull TextView tvHeadBindDay, @NonNull TextView tvHeadId, @NonNull TextView tvHeadTip,
      @NonNull TextView tvNoReward, @NonNull TextView tvRewardName, @NonNull TextView tvTime,
      @NonNull MyMediumTextView tvTitle, @NonNull TextView tvTotalReward, @NonNull TextView tvUser,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvReward = rvReward;
    this.tvClaim = tvClaim;
    this.tvDeviceBindDay = tvDeviceBindDay;
    this.tvDeviceId = tvDeviceId;
    this.tvHeadBindDay = tvHeadBindDay;
    this.tvHeadId = tvHeadId;
    this.tvHeadTip = tvHeadTip;
    this.tvNoReward = tvNoReward;
    this.tvRewardName = tvRewardName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalReward = tvTotalReward;
    this.tvUser = tvUser;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_ attributes go unused because
    // there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root even when parent is given; parent, if any,
    // only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_name_reward, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameRewardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest one in
      // this sequence is reported; ivBack is checked first.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvReward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvDeviceBindDay;
      TextView tvDeviceBindDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBindDay == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvHeadBindDay;
      TextView tvHeadBindDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadBindDay == null) {
        break missingId;
      }

      id = R.id.tvHeadId;
      TextView tvHeadId = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadId == null) {
        break missingId;
      }

      id = R.id.tvHeadTip;
      TextView tvHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTip == null) {
        break missingId;
      }

      id = R.id.tvNoReward;
      TextView tvNoReward = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReward == null) {
        break missingId;
      }

      id = R.id.tvRewardName;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The inferred type turns a wrongly typed view with this id into ClassCastException, which
      // escapes bind without going through the missing-id message.
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalReward;
      TextView tvTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReward == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise ClassCastException is
      // thrown only after all sixteen lookups have passed.
      return new NameRewardBinding((LinearLayout) rootView, ivBack, refreshLayout, rvReward,
          tvClaim, tvDeviceBindDay, tvDeviceId, tvHeadBindDay, tvHeadId, tvHeadTip, tvNoReward,
          tvRewardName, tvTime, tvTitle, tvTotalReward, tvUser, tvWait);
    }
    // After a break, id holds the unresolved id: if every lookup through tvTime succeeds and
    // tvTitle fails, id is R.id.tvTitle and getResourceName gives it in package:id/tvTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

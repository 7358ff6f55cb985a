/*
 * Resolves the seven required children of a layout with a LinearLayout root into final fields of
 * one binding object. They include a ClearEditText, a RelativeLayout, several TextViews and a
 * MyMediumTextView. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and then call bind. bind checks the children in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws, naming the first child it could not
 * find.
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

public final class ActivityExitStakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAvail;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHoursTip;

  @NonNull
  public final MyMediumTextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every child. The argument order in
   * bind must match this parameter order. tvAvail, tvConfirm and tvHoursTip share the TextView
   * type, so swapping them still compiles but stores views in the wrong fields.
   */
  private ActivityExitStakingBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edAmount, @NonNull ImageView ivBack, @NonNull RelativeLayout rlAvail,
      @NonNull TextView tvAvail, @NonNull TextView tvConfirm, @NonNull TextView tvHoursTip,
      @NonNull MyMediumTextView tvTitle) {
    this.rootView = rootView;
    this.edAmount = edAmount;
    this.ivBack = ivBack;
    this.rlAvail = rlAvail;
    this.tvAvail = tvAvail;
    this.tvConfirm = tvConfirm;
    this.tvHoursTip = tvHoursTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitStakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitStakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens through addView
    // when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exit_staking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitStakingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Only the first absent child in the order below is reported. If both rlAvail and tvHoursTip
    // are missing, id stops at R.id.rlAvail, and tvHoursTip is not checked until rlAvail exists.
    missingId: {
      id = R.id.edAmount;
      ClearEditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlAvail;
      RelativeLayout rlAvail = ViewBindings.findChildViewById(rootView, id);
      if (rlAvail == null) {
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

      id = R.id.tvTitle;
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      return new ActivityExitStakingBinding((LinearLayout) rootView, edAmount, ivBack, rlAvail,
          tvAvail, tvConfirm, tvHoursTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

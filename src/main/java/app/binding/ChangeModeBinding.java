/*
 * Holds typed references to the views of the activity_change_mode layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both routes end in bind, which looks up each required child by ID in a
 * fixed order and builds the instance only when all fifteen are present. Once built, every field
 * is final and non-null, so callers need no further lookups or null checks for the life of the
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyRegularTextView;

public final class ChangeModeBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llCustomer;

  /**
   * Typed as the custom MyRegularTextView, so the view found under rl_sync must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final MyRegularTextView rlSync;

  @NonNull
  public final SeekBar skIntensity;

  @NonNull
  public final SeekBar skSpeed;

  @NonNull
  public final SeekBar skTime;

  @NonNull
  public final ScrollView slCustomer;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvIntensity;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored unchanged in the
   * field of the same name.
   */
  private ChangeModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivManage, @NonNull ImageView ivMode, @NonNull LinearLayout llCustomer,
      @NonNull MyRegularTextView rlSync, @NonNull SeekBar skIntensity, @NonNull SeekBar skSpeed,
      @NonNull SeekBar skTime, @NonNull ScrollView slCustomer, @NonNull TextView tvCustomize,
      @NonNull TextView tvDefault, @NonNull TextView tvIntensity, @NonNull TextView tvMode,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivManage = ivManage;
    this.ivMode = ivMode;
    this.llCustomer = llCustomer;
    this.rlSync = rlSync;
    this.skIntensity = skIntensity;
    this.skSpeed = skSpeed;
    this.skTime = skTime;
    this.slCustomer = slCustomer;
    this.tvCustomize = tvCustomize;
    this.tvDefault = tvDefault;
    this.tvIntensity = tvIntensity;
    this.tvMode = tvMode;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout parameters from a container and is not
   * attached anywhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ChangeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to shape the root's layout parameters, always with attach
   * set to false. This method then adds the root itself when attachToParent is true, so parent
   * must be non-null in that case or addView throws. Every path ends in bind, so a layout missing
   * a required view fails here with the same message.
   */
  @NonNull
  public static ChangeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all fifteen IDs among its descendants; a root of another
   * type fails at the final cast with ClassCastException.
   */
  @NonNull
  public static ChangeModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID just tried. For example, if iv_back and ivManage are found but iv_mode is not,
    // id ends as R.id.iv_mode and only that name appears in the message.
    missingId: {
      // The lookup order decides which ID is reported when several are missing: the first one in
      // this sequence wins.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivManage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.rl_sync;
      // The result is assigned to MyRegularTextView, so a view of another class under rl_sync
      // raises ClassCastException here instead of the missing-view error.
      MyRegularTextView rlSync = ViewBindings.findChildViewById(rootView, id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.sk_intensity;
      SeekBar skIntensity = ViewBindings.findChildViewById(rootView, id);
      if (skIntensity == null) {
        break missingId;
      }

      id = R.id.sk_speed;
      SeekBar skSpeed = ViewBindings.findChildViewById(rootView, id);
      if (skSpeed == null) {
        break missingId;
      }

      id = R.id.sk_time;
      SeekBar skTime = ViewBindings.findChildViewById(rootView, id);
      if (skTime == null) {
        break missingId;
      }

      id = R.id.sl_customer;
      ScrollView slCustomer = ViewBindings.findChildViewById(rootView, id);
      if (slCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_intensity;
      TextView tvIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensity == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ChangeModeBinding((LinearLayout) rootView, ivBack, ivManage, ivMode, llCustomer,
          rlSync, skIntensity, skSpeed, skTime, slCustomer, tvCustomize, tvDefault, tvIntensity,
          tvMode, tvSpeed, tvTime);
    }
    // Turns the numeric ID into its resource name, so the message names the view in the layout
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

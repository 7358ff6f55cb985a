/*
 * Binds the views of the activity_mode_select layout, with a LinearLayout root, to five typed
 * final fields, two of them types from a banner library. inflate inflates the layout unattached,
 * attaches it only when asked, then calls bind. bind checks the five required children in a fixed
 * order and builds an instance only when all are present; the first absent one is named in a
 * NullPointerException. Instances share no state and only hold references into the inflated
 * hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyRegularTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * @noinspection ALL
 */
public final class ModeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final MyRegularTextView tvSmart;

  /**
   * Private so that bind, with its completed checks, is the only route to an instance.
   */
  private ModeSelectBinding(
      @NonNull LinearLayout rootView,
      @NonNull Banner banner,
      @NonNull CircleIndicator indicator,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivManage,
      @NonNull MyRegularTextView tvSmart) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivManage = ivManage;
    this.tvSmart = tvSmart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // A view under this id whose class is not Banner makes the typed assignment throw
      // ClassCastException before the null check.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The id looked up is iv_back, so the layout must use that exact id; a differently named
      // back view is reported as missing.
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

      id = R.id.tvSmart;
      MyRegularTextView tvSmart = ViewBindings.findChildViewById(rootView, id);
      if (tvSmart == null) {
        break missingId;
      }

      // The root is cast only after all five children were found; a root of another class throws
      // ClassCastException here.
      return new ModeSelectBinding((LinearLayout) rootView, banner, indicator, ivBack, ivManage,
          tvSmart);
    }
    // With banner and indicator found but iv_back absent, id is still R.id.iv_back, which
    // getResourceName turns into its full package:id/iv_back name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

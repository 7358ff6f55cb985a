/*
 * Binds the about-us layout's root and eight child views into final fields, so callers get typed
 * views without looking them up again. Both inflate overloads end in bind, which can also wrap a
 * view inflated elsewhere. bind either returns a complete binding or throws naming the first
 * missing id, so a partial binding never exists.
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

import com.bradetro.toothbrush.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the about-us screen.
 */
public final class AboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContractUs;

  @NonNull
  public final LinearLayout llVisitWebSite;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvDeleteId;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  private AboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull LinearLayout llContractUs, @NonNull LinearLayout llVisitWebSite, @NonNull TextView tvDebug, @NonNull TextView tvDeleteId, @NonNull TextView tvEmail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llContractUs = llContractUs;
    this.llVisitWebSite = llVisitWebSite;
    this.tvDebug = tvDebug;
    this.tvDeleteId = tvDeleteId;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes have no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which bind needs.
    // The parent still supplies LayoutParams, and addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view. For
    // example, if tvDebug is absent, the four lookups before it succeed and the message names
    // tvDebug.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llContractUs;
      LinearLayout llContractUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContractUs == null) {
        break missingId;
      }

      id = R.id.llVisitWebSite;
      LinearLayout llVisitWebSite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVisitWebSite == null) {
        break missingId;
      }

      id = R.id.tvDebug;
      TextView tvDebug = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tvDeleteId;
      TextView tvDeleteId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteId == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new AboutUsBinding((LinearLayout) rootView, ivBack, ivLogo, llContractUs, llVisitWebSite, tvDebug, tvDeleteId, tvEmail, tvTitle);
    }
    // getResourceName gives the package:type/name form, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a LinearLayout to its three required child views, ivBack,
 * llVisitWebSite and tvTitle, which are held in final fields. Both inflate overloads build the
 * tree without attaching it, add it to the parent when asked, and pass it to bind. Callers that
 * already hold an inflated tree call bind directly. bind is the one place where the children are
 * checked.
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
import com.bradetro.toothbrush.view.MyMediumTextView;

public final class ActivityDeleteIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llVisitWebSite;

  @NonNull
  public final MyMediumTextView tvTitle;

  private ActivityDeleteIdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llVisitWebSite, @NonNull MyMediumTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llVisitWebSite = llVisitWebSite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while passing false lets the inflater give the root the parent's layout
    // params without attaching it. Attaching is left to addView below, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_delect_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteIdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llVisitWebSite;
      LinearLayout llVisitWebSite = ViewBindings.findChildViewById(rootView, id);
      if (llVisitWebSite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. For example, if only tvTitle is absent,
      // the break leaves id at R.id.tvTitle and the exception below names it. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityDeleteIdBinding((LinearLayout) rootView, ivBack, llVisitWebSite, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

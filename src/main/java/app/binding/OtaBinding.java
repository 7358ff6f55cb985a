/*
 * Binds the activity_ota layout to one object: two ImageViews, two LinearLayouts and seven
 * TextViews under a LinearLayout root, each reachable as a final field once binding succeeds.
 * Callers either call inflate, which creates the tree and hands it to bind, or call bind on a tree
 * they already have. In both cases bind searches the eleven ids one after another and either
 * constructs the binding or throws with the name of the first id it could not find.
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
 * A {@link ViewBinding} for the {@code activity_ota.xml} layout file.
 */
public final class OtaBinding implements ViewBinding {
  /**
   * Root of the layout. It stays private and is read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView with ID {@code ivBack}.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * ImageView with ID {@code ivNodeMore}.
   */
  @NonNull
  public final ImageView ivNodeMore;

  /**
   * LinearLayout with ID {@code llUpdate}.
   */
  @NonNull
  public final LinearLayout llUpdate;

  /**
   * LinearLayout with ID {@code llUpdated}.
   */
  @NonNull
  public final LinearLayout llUpdated;

  /**
   * TextView with ID {@code tvBack}.
   */
  @NonNull
  public final TextView tvBack;

  /**
   * TextView with ID {@code tvContent}.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * TextView with ID {@code tv_ota_state}.
   */
  @NonNull
  public final TextView tvOtaState;

  /**
   * TextView with ID {@code tv_present}.
   */
  @NonNull
  public final TextView tvPresent;

  /**
   * TextView with ID {@code tvUpdate}.
   */
  @NonNull
  public final TextView tvUpdate;

  /**
   * TextView with ID {@code tvVersion}.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * TextView with ID {@code tvVersionD}.
   */
  @NonNull
  public final TextView tvVersionD;

  /**
   * Stores references only; bind, the only caller, has already checked every argument for null.
   */
  private OtaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNodeMore, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout llUpdated, @NonNull TextView tvBack, @NonNull TextView tvContent,
      @NonNull TextView tvOtaState, @NonNull TextView tvPresent, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionD) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNodeMore = ivNodeMore;
    this.llUpdate = llUpdate;
    this.llUpdated = llUpdated;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvOtaState = tvOtaState;
    this.tvPresent = tvPresent;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.tvVersionD = tvVersionD;
  }

  /**
   * Returns the view originally passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: with no parent, the root receives no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static OtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives addView.
   */
  @NonNull
  public static OtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, which bind needs. The parent, if
    // any, is used only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Failure exit for the lookups below. If tvContent were missing, the sixth lookup would return
    // null and the break would exit with id equal to R.id.tvContent, skipping tv_ota_state onward.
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

      id = R.id.llUpdate;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.llUpdated;
      LinearLayout llUpdated = ViewBindings.findChildViewById(rootView, id);
      if (llUpdated == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The id tv_ota_state maps to the field tvOtaState, and tv_present to tvPresent. The
      // snake_case spelling here must match the layout.
      id = R.id.tv_ota_state;
      TextView tvOtaState = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaState == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionD;
      TextView tvVersionD = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionD == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new OtaBinding((LinearLayout) rootView, ivBack, ivNodeMore, llUpdate, llUpdated,
          tvBack, tvContent, tvOtaState, tvPresent, tvUpdate, tvVersion, tvVersionD);
    }
    // Converts the last attempted id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved name, for example one ending in
    // id/tvVersionD when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_debug_total layout: a back image and three text views under a LinearLayout
 * root. A caller can inflate the layout through either inflate method, both of which end in bind,
 * or pass an already inflated root to bind directly. bind resolves the four ids in a fixed order.
 * The fields it fills are final, so the binding never changes after creation.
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

public final class DebugTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDownLoadLog;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvScan;

  private DebugTotalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvDownLoadLog, @NonNull TextView tvNotification,
      @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDownLoadLog = tvDownLoadLog;
    this.tvNotification = tvNotification;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params derived from a
    // parent; the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugTotalBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDownLoadLog;
      TextView tvDownLoadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoadLog == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type fails here
      // with a ClassCastException, even after all four lookups have succeeded.
      return new DebugTotalBinding((LinearLayout) rootView, ivBack, tvDownLoadLog, tvNotification,
          tvScan);
    }
    // Reached only through a break, so id holds the first missing view's id; for example, if
    // tvNotification is absent the lookups stop there and tvScan is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

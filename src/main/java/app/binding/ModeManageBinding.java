/*
 * Binds the views of the activity_mode_manage layout, with a LinearLayout root, to three typed
 * final fields. inflate inflates the layout unattached, adds it to the parent only when asked, and
 * passes the root to bind. bind checks each required child in turn and either builds an instance
 * or throws a NullPointerException naming the first absent id.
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

/**
 * @noinspection ALL
 */
public final class ModeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind after all three views were found.
   */
  private ModeManageBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMode,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvMode = rvMode;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is activity_mode_manage; a true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mode_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // A view found under this id that is not a RecyclerView makes the typed assignment throw
      // ClassCastException.
      id = R.id.rvMode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root of another class throws
      // ClassCastException here.
      return new ModeManageBinding((LinearLayout) rootView, ivBack, rvMode, tvSave);
    }
    // With iv_back found but rvMode absent, id is still R.id.rvMode, so the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

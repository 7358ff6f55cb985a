/*
 * Binds the activity_debug_notification layout to one object: three EditText fields, an ImageView
 * and two TextViews under a LinearLayout root, each exposed as a final public field. inflate
 * builds the tree and delegates to bind. bind resolves the six ids in declaration order and
 * constructs the binding only when all are present; otherwise it reports the first absent id by
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradetro.toothbrush.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A {@link ViewBinding} for the {@code activity_debug_notification.xml} layout file.
 */
public final class DebugNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText with ID {@code edAmount}.
   */
  @NonNull
  public final EditText edAmount;

  /**
   * EditText with ID {@code edDeviceId}.
   */
  @NonNull
  public final EditText edDeviceId;

  /**
   * EditText with ID {@code edRecordId}.
   */
  @NonNull
  public final EditText edRecordId;

  /**
   * ImageView with ID {@code ivBack}.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * TextView with ID {@code tvTransfer}.
   */
  @NonNull
  public final TextView tvTransfer;

  /**
   * TextView with ID {@code tvType}.
   */
  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind after all six lookups succeed, so no field of a constructed binding is
   * null.
   */
  private DebugNotificationBinding(@NonNull LinearLayout rootView, @NonNull EditText edAmount,
      @NonNull EditText edDeviceId, @NonNull EditText edRecordId, @NonNull ImageView ivBack,
      @NonNull TextView tvTransfer, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edAmount = edAmount;
    this.edDeviceId = edDeviceId;
    this.edRecordId = edRecordId;
    this.ivBack = ivBack;
    this.tvTransfer = tvTransfer;
    this.tvType = tvType;
  }

  /**
   * Returns the view bind was given. Adding it to a container is the caller's job unless inflate
   * attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static DebugNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind and its
    // root cast need. When a parent is given, it only provides layout params here.
    View root = inflater.inflate(R.layout.activity_debug_notification, parent, false);
    // Throws NullPointerException when attachToParent is true but parent is null, so callers must
    // pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugNotificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A labelled block serves as the failure exit. Breaking skips the constructor call and falls
    // through to the throw, with id holding the last attempted id. For example, a tree without
    // edRecordId exits after the third lookup with id equal to R.id.edRecordId.
    missingId: {
      id = R.id.edAmount;
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.edDeviceId;
      EditText edDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (edDeviceId == null) {
        break missingId;
      }

      id = R.id.edRecordId;
      EditText edRecordId = ViewBindings.findChildViewById(rootView, id);
      if (edRecordId == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes the cast throw ClassCastException
      // after all children were found.
      return new DebugNotificationBinding((LinearLayout) rootView, edAmount, edDeviceId,
          edRecordId, ivBack, tvTransfer, tvType);
    }
    // The String reuses the block label's name. Labels and variables are separate namespaces in
    // Java, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

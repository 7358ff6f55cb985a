/*
 * Holds typed references to the nine child views of the activity_debug_detail layout and to its
 * LinearLayout root, so callers reach them without repeated lookups. The two inflate methods
 * create the view tree and pass it to bind. bind looks up every id in a fixed order and either
 * builds the instance or throws, naming the first absent id. bind can also be called directly on a
 * tree inflated elsewhere, as long as its root is a LinearLayout.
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
import com.bradetro.toothbrush.view.MyMediumTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A {@link ViewBinding} for the {@code activity_debug_detail.xml} layout file.
 */
public final class DebugDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view bind received, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView with ID {@code ivBack}.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * LinearLayout with ID {@code llPub}.
   */
  @NonNull
  public final LinearLayout llPub;

  /**
   * TextView with ID {@code tvCheck}.
   */
  @NonNull
  public final TextView tvCheck;

  /**
   * TextView with ID {@code tvCopy}.
   */
  @NonNull
  public final TextView tvCopy;

  /**
   * TextView with ID {@code tvDeviceId}.
   */
  @NonNull
  public final TextView tvDeviceId;

  /**
   * TextView with ID {@code tvPub}.
   */
  @NonNull
  public final TextView tvPub;

  /**
   * TextView with ID {@code tvReset}.
   */
  @NonNull
  public final TextView tvReset;

  /**
   * MyMediumTextView with ID {@code tvStatus}.
   */
  @NonNull
  public final MyMediumTextView tvStatus;

  /**
   * TextView with ID {@code tvVersion}.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It stores references and does no lookup of its own.
   */
  private DebugDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPub, @NonNull TextView tvCheck, @NonNull TextView tvCopy,
      @NonNull TextView tvDeviceId, @NonNull TextView tvPub, @NonNull TextView tvReset,
      @NonNull MyMediumTextView tvStatus, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPub = llPub;
    this.tvCheck = tvCheck;
    this.tvCopy = tvCopy;
    this.tvDeviceId = tvDeviceId;
    this.tvPub = tvPub;
    this.tvReset = tvReset;
    this.tvStatus = tvStatus;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container, and the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static DebugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it.
   */
  @NonNull
  public static DebugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, while a non-null parent still supplies layout
    // params for the root. Attaching is done separately by addView, so bind always receives this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_debug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: if any of the nine ids cannot be found among the root's descendants, this throws
   * NullPointerException instead of returning a partly filled binding.
   */
  @NonNull
  public static DebugDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the failed lookup, so the code after it
    // knows which view was missing. For example, a layout lacking tvCopy breaks at the fourth
    // check with id equal to R.id.tvCopy, and tvDeviceId onward are never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPub;
      LinearLayout llPub = ViewBindings.findChildViewById(rootView, id);
      if (llPub == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvPub;
      TextView tvPub = ViewBindings.findChildViewById(rootView, id);
      if (tvPub == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      // The declared type of the local makes the assignment cast the found view. A tvStatus that
      // is not a MyMediumTextView throws ClassCastException here rather than breaking to the error
      // path.
      MyMediumTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new DebugDetailBinding((LinearLayout) rootView, ivBack, llPub, tvCheck, tvCopy,
          tvDeviceId, tvPub, tvReset, tvStatus, tvVersion);
    }
    // getResourceName turns the numeric id into its resource name, of the form package:id/entry,
    // so the message ends in id/tvCopy rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the views of the activity_connect_ble layout, whose root is a RelativeLayout, into one
 * object of final, non-null fields. Both inflate overloads funnel into bind. bind looks up the ten
 * required children by ID in declaration order and throws, naming the first one it cannot find.
 * The object does no work beyond holding these references and returning the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ConnectBleBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoBle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBle;

  @NonNull
  public final TextView tvNotFoundTip;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvScanState;

  @NonNull
  public final TextView tvScanTip;

  /**
   * Typed as MyMediumTextView, so the view under tvTitle must be of that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final MyMediumTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ConnectBleBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llNoBle, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvBle, @NonNull TextView tvNotFoundTip, @NonNull TextView tvRetry,
      @NonNull TextView tvScanState, @NonNull TextView tvScanTip,
      @NonNull MyMediumTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.llNoBle = llNoBle;
    this.rlTitle = rlTitle;
    this.rvBle = rvBle;
    this.tvNotFoundTip = tvNotFoundTip;
    this.tvRetry = tvRetry;
    this.tvScanState = tvScanState;
    this.tvScanTip = tvScanTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must place getRoot() in a window or
   * container.
   */
  @NonNull
  public static ConnectBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; this method adds it with parent.addView afterwards, so
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static ConnectBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connect_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; any other root type fails at the cast, which runs only
   * after all lookups have succeeded.
   */
  @NonNull
  public static ConnectBleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block can report
    // it. For example, if appBar and ivBack are found but llNoBle is not, the message names
    // llNoBle.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llNoBle;
      LinearLayout llNoBle = ViewBindings.findChildViewById(rootView, id);
      if (llNoBle == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvBle;
      RecyclerView rvBle = ViewBindings.findChildViewById(rootView, id);
      if (rvBle == null) {
        break missingId;
      }

      id = R.id.tvNotFoundTip;
      TextView tvNotFoundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundTip == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvScanState;
      TextView tvScanState = ViewBindings.findChildViewById(rootView, id);
      if (tvScanState == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // A view of another class under tvTitle fails here with ClassCastException rather than the
      // missing-view error.
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConnectBleBinding((RelativeLayout) rootView, appBar, ivBack, llNoBle, rlTitle,
          rvBle, tvNotFoundTip, tvRetry, tvScanState, tvScanTip, tvTitle);
    }
    // getResourceName converts the integer ID to its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

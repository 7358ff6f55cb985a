/*
 * Gives typed, non-null handles to seven views of the activity_ble layout: one RecyclerView and
 * six TextViews. inflate creates the tree and forwards it to bind. bind resolves each id under the
 * root and hands all the views to the private constructor at once, so a built object is always
 * complete.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;

public final class BleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btScan;

  @NonNull
  public final RecyclerView rvBle;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvOta;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWrite;

  /**
   * Only reachable from bind, so every argument has already been checked for null.
   */
  private BleBinding(@NonNull LinearLayout rootView, @NonNull TextView btScan,
      @NonNull RecyclerView rvBle, @NonNull TextView tvDisconnect, @NonNull TextView tvMode,
      @NonNull TextView tvOta, @NonNull TextView tvState, @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.btScan = btScan;
    this.rvBle = rvBle;
    this.tvDisconnect = tvDisconnect;
    this.tvMode = tvMode;
    this.tvOta = tvOta;
    this.tvState = tvState;
    this.tvWrite = tvWrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // the optional attach follows.
    View root = inflater.inflate(R.layout.activity_ble, parent, false);
    // Needs a non-null parent when true; a null parent with true throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_scan;
      TextView btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.rv_ble;
      // Ids here are snake_case, unlike the field names. A view with this id that is not a
      // RecyclerView fails the inferred cast with ClassCastException, not with the missing-view
      // error.
      RecyclerView rvBle = ViewBindings.findChildViewById(rootView, id);
      if (rvBle == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_ota;
      TextView tvOta = ViewBindings.findChildViewById(rootView, id);
      if (tvOta == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      return new BleBinding((LinearLayout) rootView, btScan, rvBle, tvDisconnect, tvMode, tvOta,
          tvState, tvWrite);
    }
    // Reached only by a break, so id names the first id in lookup order that was not found, e.g.
    // R.id.tv_mode when bt_scan, rv_ble and tv_disconnect exist but tv_mode does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

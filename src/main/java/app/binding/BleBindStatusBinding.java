/*
 * Wraps the views of the activity_ble_bind_status layout in one object whose eleven public fields
 * give typed, non-null access to them. Callers either let inflate build the view tree or hand an
 * existing tree to bind, and both routes end in bind. bind resolves every id and only then calls
 * the private constructor. Because every field is final and filled in that single constructor
 * call, a returned instance never lacks a view.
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
import com.bradetro.toothbrush.view.MyRegularTextView;

public final class BleBindStatusBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view bind received, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivBleHead;

  @NonNull
  public final LinearLayout llHaveHead;

  @NonNull
  public final LinearLayout llNoHead;

  @NonNull
  public final TextView tvBindHead;

  @NonNull
  public final MyRegularTextView tvBleName;

  @NonNull
  public final MyRegularTextView tvDeviceId;

  @NonNull
  public final TextView tvHeadId;

  @NonNull
  public final MyRegularTextView tvModelName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; arguments are
   * stored as given.
   */
  private BleBindStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBle,
      @NonNull ImageView ivBleHead, @NonNull LinearLayout llHaveHead,
      @NonNull LinearLayout llNoHead, @NonNull TextView tvBindHead,
      @NonNull MyRegularTextView tvBleName, @NonNull MyRegularTextView tvDeviceId,
      @NonNull TextView tvHeadId, @NonNull MyRegularTextView tvModelName, @NonNull TextView tvOk,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivBle = ivBle;
    this.ivBleHead = ivBleHead;
    this.llHaveHead = llHaveHead;
    this.llNoHead = llNoHead;
    this.tvBindHead = tvBindHead;
    this.tvBleName = tvBleName;
    this.tvDeviceId = tvDeviceId;
    this.tvHeadId = tvHeadId;
    this.tvModelName = tvModelName;
    this.tvOk = tvOk;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleBindStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without the inflater attaching the view, so
    // the returned view is the inflated layout itself rather than parent; attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_ble_bind_status, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleBindStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivBle;
      ImageView ivBle = ViewBindings.findChildViewById(rootView, id);
      if (ivBle == null) {
        break missingId;
      }

      id = R.id.ivBleHead;
      ImageView ivBleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBleHead == null) {
        break missingId;
      }

      id = R.id.llHaveHead;
      LinearLayout llHaveHead = ViewBindings.findChildViewById(rootView, id);
      if (llHaveHead == null) {
        break missingId;
      }

      id = R.id.llNoHead;
      LinearLayout llNoHead = ViewBindings.findChildViewById(rootView, id);
      if (llNoHead == null) {
        break missingId;
      }

      id = R.id.tvBindHead;
      TextView tvBindHead = ViewBindings.findChildViewById(rootView, id);
      if (tvBindHead == null) {
        break missingId;
      }

      id = R.id.tvBleName;
      // The target type is inferred from the variable, so a view with this id that is not a
      // MyRegularTextView fails with ClassCastException instead of taking the missing-id path.
      MyRegularTextView tvBleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBleName == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      MyRegularTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvHeadId;
      TextView tvHeadId = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadId == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      MyRegularTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new BleBindStatusBinding((LinearLayout) rootView, ivBle, ivBleHead, llHaveHead,
          llNoHead, tvBindHead, tvBleName, tvDeviceId, tvHeadId, tvModelName, tvOk, tvRight);
    }
    // id still holds the last id tried, which is the one not found; for example, if ivBle and
    // ivBleHead resolve but llHaveHead does not, this yields the name of R.id.llHaveHead in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to thirteen views of the activity_transfer layout: two ClearEditText
 * inputs, two ImageViews, a LinearLayout and eight TextViews. Both inflate overloads end in bind,
 * which resolves each id beneath the root in declaration order. bind calls the private constructor
 * only when every lookup has succeeded. A caller thus receives either a fully populated object or
 * a NullPointerException naming the first missing id.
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
import com.bradetro.toothbrush.view.ClearEditText;

public final class TransferBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edAddress;

  @NonNull
  public final ClearEditText edAmount;

  @NonNull
  public final ImageView ivAsset;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up by id like the other fields, separately from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvAddressError;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameter order mirrors field order, and several adjacent parameters share a type, so the call
   * in bind must keep that order for each field to get its own view.
   */
  private TransferBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edAddress,
      @NonNull ClearEditText edAmount, @NonNull ImageView ivAsset, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSelect, @NonNull TextView tvAddressError, @NonNull TextView tvBalance,
      @NonNull TextView tvError, @NonNull TextView tvFee, @NonNull TextView tvMax,
      @NonNull TextView tvNext, @NonNull TextView tvSelect, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.edAddress = edAddress;
    this.edAmount = edAmount;
    this.ivAsset = ivAsset;
    this.ivBack = ivBack;
    this.llSelect = llSelect;
    this.tvAddressError = tvAddressError;
    this.tvBalance = tvBalance;
    this.tvError = tvError;
    this.tvFee = tvFee;
    this.tvMax = tvMax;
    this.tvNext = tvNext;
    this.tvSelect = tvSelect;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation; the root's layout_ attributes are not applied without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself; attaching to parent
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edAddress;
      // The variable's ClearEditText type drives the generic lookup, so a view of another type
      // with this id throws ClassCastException rather than the missing-view error.
      ClearEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.edAmount;
      ClearEditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.ivAsset;
      ImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tvAddressError;
      TextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException after all thirteen
      // lookups.
      return new TransferBinding((LinearLayout) rootView, edAddress, edAmount, ivAsset, ivBack,
          llSelect, tvAddressError, tvBalance, tvError, tvFee, tvMax, tvNext, tvSelect, tvUnit);
    }
    // id is left at the first failing lookup: if edAddress through tvFee all resolve and tvMax is
    // missing, the name of R.id.tvMax is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to R.layout.activity_stock: a LinearLayout root and twelve child views held
 * in public final fields. inflate creates the tree, adds it to a parent on request, and calls
 * bind. bind resolves the ids one after another and constructs the binding only if every one is
 * found; otherwise it throws with the name of the first missing id.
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

public final class StockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a TextView. bind looks up R.id.llIncreaseStake with that type, so the view
   * carrying this id in the layout must be a TextView, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView llIncreaseStake;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvActStock;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvStockRateTip;

  @NonNull
  public final TextView tvStockTip;

  @NonNull
  public final TextView tvStockUp;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvUnClaim;

  @NonNull
  public final TextView tvWaitStock;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private StockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull TextView llIncreaseStake,
      @NonNull LinearLayout llRecord, @NonNull TextView tvActStock, @NonNull TextView tvClaim,
      @NonNull TextView tvStockRateTip, @NonNull TextView tvStockTip, @NonNull TextView tvStockUp,
      @NonNull TextView tvTotalStock, @NonNull TextView tvUnClaim, @NonNull TextView tvWaitStock) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llIncreaseStake = llIncreaseStake;
    this.llRecord = llRecord;
    this.tvActStock = tvActStock;
    this.tvClaim = tvClaim;
    this.tvStockRateTip = tvStockRateTip;
    this.tvStockTip = tvStockTip;
    this.tvStockUp = tvStockUp;
    this.tvTotalStock = tvTotalStock;
    this.tvUnClaim = tvUnClaim;
    this.tvWaitStock = tvWaitStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root here. Adding it to the
    // parent happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.activity_stock, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block with id holding the id that failed, so
    // control passes over the return to the throw. Example: if ivAdd and tvClaim are both absent,
    // the first lookup breaks, and the message names only ivAdd's resource.
    missingId: {
      id = R.id.ivAdd;
      // The variable's type decides the cast. A view with this id but of another class throws
      // ClassCastException rather than producing the missing-view message.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llIncreaseStake;
      TextView llIncreaseStake = ViewBindings.findChildViewById(rootView, id);
      if (llIncreaseStake == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tvActStock;
      TextView tvActStock = ViewBindings.findChildViewById(rootView, id);
      if (tvActStock == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvStockRateTip;
      TextView tvStockRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRateTip == null) {
        break missingId;
      }

      id = R.id.tvStockTip;
      TextView tvStockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTip == null) {
        break missingId;
      }

      id = R.id.tvStockUp;
      TextView tvStockUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStockUp == null) {
        break missingId;
      }

      id = R.id.tvTotalStock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.tvUnClaim;
      TextView tvUnClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvUnClaim == null) {
        break missingId;
      }

      id = R.id.tvWaitStock;
      TextView tvWaitStock = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitStock == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The root must be a LinearLayout, or this
      // cast throws.
      return new StockBinding((LinearLayout) rootView, ivAdd, ivBack, llIncreaseStake, llRecord,
          tvActStock, tvClaim, tvStockRateTip, tvStockTip, tvStockUp, tvTotalStock, tvUnClaim,
          tvWaitStock);
    }
    // Resolves id to its full resource name, such as one ending in id/ivAdd, for the message
    // below. An id that cannot be resolved throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

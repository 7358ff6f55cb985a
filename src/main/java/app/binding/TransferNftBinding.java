/*
 * Binds the seven child views of the activity_transfer_nft layout under a LinearLayout root,
 * including a ClearEditText for edAddress. The inflate overloads hand the inflated root to bind.
 * bind checks each ID in order and constructs the object only when all seven are present.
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

public final class TransferNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns its lookup result to this type, so the view under edAddress must be a
   * ClearEditText or subclass, or ClassCastException is thrown there.
   */
  @NonNull
  public final ClearEditText edAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNft;

  @NonNull
  public final TextView tvAddressError;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; bind is the only caller, and it passes the views in this parameter order.
   */
  private TransferNftBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edAddress,
      @NonNull ImageView ivBack, @NonNull ImageView ivNft, @NonNull TextView tvAddressError,
      @NonNull TextView tvFee, @NonNull TextView tvName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.edAddress = edAddress;
    this.ivBack = ivBack;
    this.ivNft = ivNft;
    this.tvAddressError = tvAddressError;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static TransferNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the root is added here with
   * addView rather than by the inflater.
   */
  @NonNull
  public static TransferNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferNftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break keeps id at the failed lookup. If edAddress is found but ivBack is not, the message
    // reports ivBack and nothing after it is checked.
    missingId: {
      id = R.id.edAddress;
      ClearEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNft;
      ImageView ivNft = ViewBindings.findChildViewById(rootView, id);
      if (ivNft == null) {
        break missingId;
      }

      id = R.id.tvAddressError;
      TextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of another type fails here even after every child was
      // found.
      return new TransferNftBinding((LinearLayout) rootView, edAddress, ivBack, ivNft,
          tvAddressError, tvFee, tvName, tvNext);
    }
    // The resource name makes the error message readable instead of showing an integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_my_wallet: the root LinearLayout plus thirteen child views, kept in
 * public final fields. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind looks up each id in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first id it could not find.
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

public final class MyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets every child field only after a successful non-null lookup, so callers can use these
   * without null checks.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout llNft;

  @NonNull
  public final LinearLayout llStaking;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssetTip;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final TextView tvBrushO;

  @NonNull
  public final TextView tvSol;

  @NonNull
  public final TextView tvStaking;

  @NonNull
  public final TextView tvStakingTip;

  @NonNull
  public final TextView tvUSDT;

  /**
   * Reachable only from bind, which supplies the arguments in the same order as the fields.
   */
  private MyWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTransfer, @NonNull LinearLayout llNft, @NonNull LinearLayout llStaking,
      @NonNull LinearLayout llTransfer, @NonNull TextView tvAddress,
      @NonNull TextView tvAssetTip, @NonNull TextView tvAvail, @NonNull TextView tvBrushO,
      @NonNull TextView tvSol, @NonNull TextView tvStaking, @NonNull TextView tvStakingTip,
      @NonNull TextView tvUSDT) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTransfer = ivTransfer;
    this.llNft = llNft;
    this.llStaking = llStaking;
    this.llTransfer = llTransfer;
    this.tvAddress = tvAddress;
    this.tvAssetTip = tvAssetTip;
    this.tvAvail = tvAvail;
    this.tvBrushO = tvBrushO;
    this.tvSol = tvSol;
    this.tvStaking = tvStaking;
    this.tvStakingTip = tvStakingTip;
    this.tvUSDT = tvUSDT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not applied until some container
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself rather than the parent.
    // The parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A break leaves this block with id still set to the failed lookup, skipping the return and
    // reaching the throw. Example: if tvSol is absent but all earlier views exist, id is
    // R.id.tvSol at the throw.
    missingId: {
      id = R.id.ivBack;
      // The generic return type is bound to ImageView here. A non-ImageView carrying this id
      // throws ClassCastException, not the missing-view error.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.llNft;
      LinearLayout llNft = ViewBindings.findChildViewById(rootView, id);
      if (llNft == null) {
        break missingId;
      }

      id = R.id.llStaking;
      LinearLayout llStaking = ViewBindings.findChildViewById(rootView, id);
      if (llStaking == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAssetTip;
      TextView tvAssetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTip == null) {
        break missingId;
      }

      id = R.id.tvAvail;
      TextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tvBrushO;
      TextView tvBrushO = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushO == null) {
        break missingId;
      }

      id = R.id.tvSol;
      TextView tvSol = ViewBindings.findChildViewById(rootView, id);
      if (tvSol == null) {
        break missingId;
      }

      id = R.id.tvStaking;
      TextView tvStaking = ViewBindings.findChildViewById(rootView, id);
      if (tvStaking == null) {
        break missingId;
      }

      id = R.id.tvStakingTip;
      TextView tvStakingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStakingTip == null) {
        break missingId;
      }

      id = R.id.tvUSDT;
      TextView tvUSDT = ViewBindings.findChildViewById(rootView, id);
      if (tvUSDT == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null views. The root must be a
      // LinearLayout for the cast to succeed.
      return new MyWalletBinding((LinearLayout) rootView, ivBack, ivTransfer, llNft, llStaking,
          llTransfer, tvAddress, tvAssetTip, tvAvail, tvBrushO, tvSol, tvStaking, tvStakingTip,
          tvUSDT);
    }
    // Converts the numeric id into its package:id/name form, such as one ending in id/tvSol, so
    // the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the sixteen child views of the activity_transfer_detail layout, under a LinearLayout
 * root, into final public fields. Both inflate overloads inflate the layout and call bind, and
 * bind can also be called on a root inflated elsewhere. bind checks the IDs one after another in
 * declaration order and throws on the first that is absent. Otherwise it passes all sixteen views
 * to the private constructor in the same order.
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

public final class TransferDetailBinding implements ViewBinding {
  /**
   * The root given to bind, returned with its LinearLayout type by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNft;

  @NonNull
  public final ImageView ivNodeMore;

  @NonNull
  public final ImageView ivToken;

  /**
   * llNftTrans and llNormalTrans are both required, so bind fails unless the layout defines both
   * containers.
   */
  @NonNull
  public final LinearLayout llNftTrans;

  @NonNull
  public final LinearLayout llNormalTrans;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBlockChain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDirect;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvNftId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTokenType;

  @NonNull
  public final TextView tvType;

  /**
   * Private and called only from bind, which must supply the arguments in this exact parameter
   * order.
   */
  private TransferDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNft, @NonNull ImageView ivNodeMore, @NonNull ImageView ivToken,
      @NonNull LinearLayout llNftTrans, @NonNull LinearLayout llNormalTrans,
      @NonNull TextView tvAmount, @NonNull TextView tvBlockChain, @NonNull TextView tvDate,
      @NonNull TextView tvDirect, @NonNull TextView tvFee, @NonNull TextView tvFromAddress,
      @NonNull TextView tvNftId, @NonNull TextView tvStatus, @NonNull TextView tvTokenType,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNft = ivNft;
    this.ivNodeMore = ivNodeMore;
    this.ivToken = ivToken;
    this.llNftTrans = llNftTrans;
    this.llNormalTrans = llNormalTrans;
    this.tvAmount = tvAmount;
    this.tvBlockChain = tvBlockChain;
    this.tvDate = tvDate;
    this.tvDirect = tvDirect;
    this.tvFee = tvFee;
    this.tvFromAddress = tvFromAddress;
    this.tvNftId = tvNftId;
    this.tvStatus = tvStatus;
    this.tvTokenType = tvTokenType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent; the caller must place getRoot() itself.
   */
  @NonNull
  public static TransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; this method adds it when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static TransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every ID below; the cast at the end throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static TransferDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break carries it out of the block.
    // With ivBack through llNormalTrans found and tvAmount missing, the exception names tvAmount
    // and no later ID is checked.
    missingId: {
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

      id = R.id.ivNodeMore;
      ImageView ivNodeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeMore == null) {
        break missingId;
      }

      id = R.id.ivToken;
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.llNftTrans;
      LinearLayout llNftTrans = ViewBindings.findChildViewById(rootView, id);
      if (llNftTrans == null) {
        break missingId;
      }

      id = R.id.llNormalTrans;
      LinearLayout llNormalTrans = ViewBindings.findChildViewById(rootView, id);
      if (llNormalTrans == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBlockChain;
      TextView tvBlockChain = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockChain == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDirect;
      TextView tvDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvDirect == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFromAddress;
      TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tvNftId;
      TextView tvNftId = ViewBindings.findChildViewById(rootView, id);
      if (tvNftId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTokenType;
      TextView tvTokenType = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly: eleven arguments share the
      // TextView type, so swapping two of them would still compile but bind the wrong views.
      return new TransferDetailBinding((LinearLayout) rootView, ivBack, ivNft, ivNodeMore, ivToken,
          llNftTrans, llNormalTrans, tvAmount, tvBlockChain, tvDate, tvDirect, tvFee, tvFromAddress,
          tvNftId, tvStatus, tvTokenType, tvType);
    }
    // Resolves the integer ID to its resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the three child views of the activity_nft_list layout (ivBack, rvNft and tvNoNft) under a
 * LinearLayout root. The inflate overloads create the layout and hand it to bind. bind looks up
 * each ID in turn and builds the object only if all three exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;

public final class NftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvNft;

  @NonNull
  public final TextView tvNoNft;

  /**
   * Private; only bind calls it, after all three lookups have succeeded.
   */
  private NftListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvNft, @NonNull TextView tvNoNft) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvNft = rvNft;
    this.tvNoNft = tvNoNft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static NftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static NftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nft_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NftListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id still set to that view's ID. If ivBack and rvNft are
    // found but tvNoNft is not, the message names tvNoNft.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvNft;
      RecyclerView rvNft = ViewBindings.findChildViewById(rootView, id);
      if (rvNft == null) {
        break missingId;
      }

      id = R.id.tvNoNft;
      TextView tvNoNft = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNft == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException even
      // when all three children are present.
      return new NftListBinding((LinearLayout) rootView, ivBack, rvNft, tvNoNft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

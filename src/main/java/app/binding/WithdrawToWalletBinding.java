/*
 * Holds typed references to the ten views required by the activity_withdraw_to_wallet layout
 * beneath its LinearLayout root. inflate creates the layout and passes the root to bind. bind
 * looks the views up in declaration order and constructs the binding only when all ten are found;
 * otherwise it throws with the first missing id. The fields are final and set only by the private
 * constructor, so a returned binding never holds a null view.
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

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WithdrawToWalletBinding implements ViewBinding {
  /**
   * Holds the root that bind received, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStakeMore;

  @NonNull
  public final LinearLayout llNoRecord;

  /**
   * bind casts the lookup result to SmartRefreshLayout, so the refreshLayout id must be declared
   * with that class in the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmountPending;

  @NonNull
  public final TextView tvAmountReceive;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final MyMediumTextView tvTitle;

  private WithdrawToWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivStakeMore, @NonNull LinearLayout llNoRecord,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDetail,
      @NonNull TextView tvAddress, @NonNull TextView tvAmountPending,
      @NonNull TextView tvAmountReceive, @NonNull TextView tvConfirm,
      @NonNull MyMediumTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivStakeMore = ivStakeMore;
    this.llNoRecord = llNoRecord;
    this.refreshLayout = refreshLayout;
    this.rvDetail = rvDetail;
    this.tvAddress = tvAddress;
    this.tvAmountPending = tvAmountPending;
    this.tvAmountReceive = tvAmountReceive;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawToWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; parent supplies layout parameters only,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_to_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawToWalletBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Worked case: the first five views are found and tvAddress is absent. Then id holds
    // R.id.tvAddress at the break, and the four later lookups are skipped.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStakeMore;
      ImageView ivStakeMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStakeMore == null) {
        break missingId;
      }

      id = R.id.ll_no_record;
      LinearLayout llNoRecord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAmountPending;
      TextView tvAmountPending = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPending == null) {
        break missingId;
      }

      id = R.id.tvAmountReceive;
      TextView tvAmountReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountReceive == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The cast to MyMediumTextView runs before the null check, so a view of another class under
      // tvTitle throws ClassCastException instead of the missing-view error.
      MyMediumTextView tvTitle = (MyMediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; a layout root that is not a
      // LinearLayout fails with ClassCastException here.
      return new WithdrawToWalletBinding((LinearLayout) rootView, ivBack, ivStakeMore, llNoRecord,
          refreshLayout, rvDetail, tvAddress, tvAmountPending, tvAmountReceive, tvConfirm, tvTitle);
    }
    // getResourceName turns the id from the failed step into its full name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

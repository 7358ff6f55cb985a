/*
 * Binds the activity_node_coupon_usage layout, which has a LinearLayout root and six required
 * views, one of them the app's MyMediumTextView. inflate creates the layout and delegates to bind.
 * bind searches for the six views in declaration order and returns a binding only when all are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NodeCouponUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStakeMore;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetail;

  /**
   * bind casts the found view to MyMediumTextView, so a plain TextView declared under tvTitle
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MyMediumTextView tvTitle;

  private NodeCouponUsageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivStakeMore, @NonNull LinearLayout llNoRecord,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDetail,
      @NonNull MyMediumTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivStakeMore = ivStakeMore;
    this.llNoRecord = llNoRecord;
    this.refreshLayout = refreshLayout;
    this.rvDetail = rvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeCouponUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeCouponUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; parent only lends layout parameters here
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_node_coupon_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeCouponUsageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Worked case: ivBack, ivStakeMore and ll_no_record are found but refreshLayout is not. Then
    // id equals R.id.refreshLayout at the break, and the rv_detail and tvTitle lookups never run.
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

      id = R.id.tvTitle;
      MyMediumTextView tvTitle = (MyMediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; a layout root that is not a LinearLayout
      // throws ClassCastException on this cast.
      return new NodeCouponUsageBinding((LinearLayout) rootView, ivBack, ivStakeMore, llNoRecord,
          refreshLayout, rvDetail, tvTitle);
    }
    // The id left by the failed step is turned into its resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

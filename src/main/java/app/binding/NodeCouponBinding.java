/*
 * Collects typed references to the fourteen views required by the activity_node_coupon layout,
 * whose root is a RelativeLayout. inflate creates the layout and passes its root to bind. bind
 * looks the views up in declaration order and either builds the binding with all of them or
 * throws, naming the first one missing. Once built, every field is final and non-null, so callers
 * can use them without further checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NodeCouponBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; it is exposed only through getRoot, typed as RelativeLayout to
   * match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStakeMore;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWaitCapture;

  /**
   * bind casts the found view to SmartRefreshLayout, so the layout must declare refreshLayout with
   * that class or binding fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvUseTip;

  private NodeCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivScan, @NonNull ImageView ivShare, @NonNull ImageView ivStakeMore,
      @NonNull LinearLayout llNoRecord, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llWaitCapture, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDetail, @NonNull TextView tvAmount, @NonNull TextView tvContent,
      @NonNull TextView tvCouponCode, @NonNull TextView tvDownLoad, @NonNull TextView tvUseTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.ivShare = ivShare;
    this.ivStakeMore = ivStakeMore;
    this.llNoRecord = llNoRecord;
    this.llShare = llShare;
    this.llWaitCapture = llWaitCapture;
    this.refreshLayout = refreshLayout;
    this.rvDetail = rvDetail;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
    this.tvCouponCode = tvCouponCode;
    this.tvDownLoad = tvDownLoad;
    this.tvUseTip = tvUseTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout's own root; if attaching is asked for,
    // it happens on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_node_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeCouponBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step overwrites id before searching, so at a break id names the view that failed. With
    // the four image views found and ll_no_record absent, the message names ll_no_record and the
    // remaining nine lookups are skipped.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.llShare;
      LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llWaitCapture;
      LinearLayout llWaitCapture = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWaitCapture == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvDownLoad;
      TextView tvDownLoad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoad == null) {
        break missingId;
      }

      id = R.id.tvUseTip;
      TextView tvUseTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseTip == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new NodeCouponBinding((RelativeLayout) rootView, ivBack, ivScan, ivShare, ivStakeMore,
          llNoRecord, llShare, llWaitCapture, refreshLayout, rvDetail, tvAmount, tvContent,
          tvCouponCode, tvDownLoad, tvUseTip);
    }
    // The NullPointerException carries the full resource name of the failing id, so the view can
    // be located in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout with a LinearLayout root that holds a SmartRefreshLayout, a
 * RecyclerView, a LinearLayout named llNoRecord, two ImageViews and two text views. The inflate
 * overloads create the tree without attaching it, add it to the parent on request, and delegate to
 * bind. bind looks up all seven children in field order and stops at the first missing one. The
 * view references it returns stay fixed for the life of the binding.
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
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityReferralOrderRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llNoRecord;

  /**
   * llRefer is declared and looked up as a TextView. The view with that ID in the layout must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView llRefer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final MyMediumTextView tvTitle;

  private ActivityReferralOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout llNoRecord,
      @NonNull TextView llRefer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDetail, @NonNull MyMediumTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llNoRecord = llNoRecord;
    this.llRefer = llRefer;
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
  public static ActivityReferralOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params. Attachment is done only by the
    // addView below, which throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_referral_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralOrderRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The resource ID follows the layout's underscore name, ll_no_record, while the field keeps
      // the camel-case name llNoRecord. rv_detail and rvDetail below are paired the same way.
      id = R.id.ll_no_record;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.llRefer;
      TextView llRefer = ViewBindings.findChildViewById(rootView, id);
      if (llRefer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups broke out of the block. The LinearLayout cast
      // on the root is the last check and throws ClassCastException for any other root type.
      return new ActivityReferralOrderRecordBinding((LinearLayout) rootView, ivBack, ivShare,
          llNoRecord, llRefer, refreshLayout, rvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a LinearLayout root to nine required children held in final fields. They are
 * two ImageViews, an llNoRecord container, a SmartRefreshLayout, a RecyclerView, three TextViews
 * and a MyMediumTextView. Both inflate overloads inflate without attaching, attach through addView
 * when asked, and finish in bind. bind resolves the children in field order and constructs the
 * binding only when all nine are present. Otherwise it throws a NullPointerException that names
 * the first missing ID.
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

public final class ActivityReferralRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvActivated;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final MyMediumTextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every child lookup has succeeded. The
   * parameter order must match the call in bind. tvActivated, tvAll and tvPending are all
   * TextView, so a reordered call would compile yet swap their fields.
   */
  private ActivityReferralRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llNoRecord,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDetail,
      @NonNull TextView tvActivated, @NonNull TextView tvAll, @NonNull TextView tvPending,
      @NonNull MyMediumTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llNoRecord = llNoRecord;
    this.refreshLayout = refreshLayout;
    this.rvDetail = rvDetail;
    this.tvActivated = tvActivated;
    this.tvAll = tvAll;
    this.tvPending = tvPending;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root.
    // addView then attaches it only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_referral_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_record;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The ID name rv_detail differs from the field name rvDetail. A search for the field name in
      // the layout will not find this view.
      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      // tvActivated, tvAll and tvPending are checked one after another. If the layout gives any of
      // these IDs to a widget that is not a TextView, the assignment throws ClassCastException
      // instead of breaking out.
      id = R.id.tvActivated;
      TextView tvActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvActivated == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all nine children non-null. The cast makes a non-LinearLayout root fail
      // with ClassCastException rather than with the missing-view message.
      return new ActivityReferralRecordBinding((LinearLayout) rootView, ivBack, ivSearch,
          llNoRecord, refreshLayout, rvDetail, tvActivated, tvAll, tvPending, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

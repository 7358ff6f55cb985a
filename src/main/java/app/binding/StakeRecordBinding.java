/*
 * Binds the views of the activity_stake_record layout, with a LinearLayout root, to six typed
 * final fields, among them a SmartRefreshLayout and a RecyclerView. inflate inflates the layout
 * unattached, adds it to the parent only when asked, and passes the root to bind. bind checks each
 * required child in order and builds an instance only when every one is found. Otherwise it throws
 * a NullPointerException naming the first absent id, and no partial binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @noinspection ALL
 */
public final class StakeRecordBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot; typed LinearLayout because bind casts the root before
   * construction.
   */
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

  @NonNull
  public final MyMediumTextView tvTitle;

  /**
   * Private, so bind is the only factory and every field is known to be non-null.
   */
  private StakeRecordBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivStakeMore,
      @NonNull LinearLayout llNoRecord,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDetail,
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
  public static StakeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StakeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is activity_stake_record; when attachToParent is true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_stake_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StakeRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The id looked up is ivBack, not iv_back, so this layout must use the camel-case id; a view
      // with the other id counts as missing.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStakeMore;
      ImageView ivStakeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStakeMore == null) {
        break missingId;
      }

      id = R.id.ll_no_record;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      // The typed assignment throws ClassCastException if the view under this id is not a
      // SmartRefreshLayout.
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

      // All six lookups have succeeded before this cast; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new StakeRecordBinding((LinearLayout) rootView, ivBack, ivStakeMore, llNoRecord,
          refreshLayout, rvDetail, tvTitle);
    }
    // If ivBack, ivStakeMore and ll_no_record are found but refreshLayout is absent, id still
    // holds R.id.refreshLayout and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

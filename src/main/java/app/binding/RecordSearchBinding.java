/*
 * Wraps the activity_record_search layout, giving its ClearEditText, two ImageViews, TextView,
 * LinearLayout, SmartRefreshLayout and RecyclerView as typed final fields under a LinearLayout
 * root. Inflation always goes through bind, which walks the seven ids in order. The first id it
 * cannot find stops the walk and is named in the thrown exception, so any returned binding has
 * every field set.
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
import com.bradetro.toothbrush.view.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edDeviceId;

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
  public final TextView tvSearch;

  private RecordSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edDeviceId, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llNoRecord, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDetail, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edDeviceId = edDeviceId;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llNoRecord = llNoRecord;
    this.refreshLayout = refreshLayout;
    this.rvDetail = rvDetail;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, so the value
    // returned here is always the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_record_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSearchBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.edDeviceId;
      // findChildViewById returns the view cast to the declared type, so an id that names a view
      // of another class fails with a ClassCastException on this assignment instead of reaching
      // the null check.
      ClearEditText edDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (edDeviceId == null) {
        break missingId;
      }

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

      // Some ids are snake_case (ll_no_record, rv_detail) while the fields are camelCase, so
      // renaming an id in the layout means changing the R.id reference here, not the field name.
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

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new RecordSearchBinding((LinearLayout) rootView, edDeviceId, ivBack, ivSearch,
          llNoRecord, refreshLayout, rvDetail, tvSearch);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so a missing
    // RecyclerView yields a message ending in id/rv_detail; it throws Resources.NotFoundException
    // itself if the id is not in the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

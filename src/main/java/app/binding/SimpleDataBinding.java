/*
 * Binds the fragment_simple_data layout: two RecyclerViews and a TextView found under a
 * LinearLayout root. Either inflate method ends in bind. bind resolves rv_data, rv_day and
 * tv_select_data in that order and returns a binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;

public final class SimpleDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final TextView tvSelectData;

  private SimpleDataBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvDay, @NonNull TextView tvSelectData) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.rvDay = rvDay;
    this.tvSelectData = tvSelectData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root comes back detached, with no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simple_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDataBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rv_data;
      // rv_data and rv_day are both RecyclerViews, so swapping their ids in the layout would still
      // bind without error but give each field the other list.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.tv_select_data;
      TextView tvSelectData = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectData == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast requires the layout's top view to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new SimpleDataBinding((LinearLayout) rootView, rvData, rvDay, tvSelectData);
    }
    // Here id names the missing view; for example, with no tv_select_data present, both
    // RecyclerView lookups pass and the message names tv_select_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

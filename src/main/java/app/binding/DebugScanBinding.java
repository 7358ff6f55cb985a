/*
 * Binds the debug scan layout's LinearLayout root and its two required children, a back ImageView
 * and a RecyclerView, to public final fields. Both inflate overloads inflate the layout and then
 * call bind, so every path to an instance runs bind's lookups. bind throws rather than return an
 * instance with a missing view, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;

public final class DebugScanBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final RecyclerView rvDevices;

  private DebugScanBinding(LinearLayout rootView, ImageView ivBack,
      RecyclerView rvDevices) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvDevices = rvDevices;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DebugScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DebugScanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. The optional
    // attach happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debug_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DebugScanBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      return new DebugScanBinding((LinearLayout) rootView, ivBack, rvDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

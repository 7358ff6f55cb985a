/*
 * Binds the object fragment layout to typed fields for its LinearLayout root and five required
 * children: two ImageViews, a LinearLayout content container, a RecyclerView and a ViewPager. The
 * inflate overloads inflate the layout and always finish in bind. bind finds each child by id in a
 * fixed order and stops at the first one that is absent. Because a missing view throws, a returned
 * binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.toothbrush.R;

public final class ObjectFragmentBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAdd;

  public final ImageView ivPersonInfo;

  public final LinearLayout llContent;

  public final RecyclerView rvTitle;

  public final ViewPager viewPager;

  private ObjectFragmentBinding(LinearLayout rootView, ImageView ivAdd,
      ImageView ivPersonInfo, LinearLayout llContent,
      RecyclerView rvTitle, ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPersonInfo = ivPersonInfo;
    this.llContent = llContent;
    this.rvTitle = rvTitle;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ObjectFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ObjectFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root. Attaching is
    // done by hand only when the caller asks, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ObjectFragmentBinding bind(View rootView) {
    int id;
    // Leaving this labeled block early with break skips the constructor and goes straight to the
    // throw. For example, if ivAdd and ivPersonInfo are found but ll_content is not, id still
    // holds R.id.ll_content when the block exits.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivPersonInfo;
      ImageView ivPersonInfo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPersonInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type fails here with a
      // ClassCastException instead of the missing-view message.
      return new ObjectFragmentBinding((LinearLayout) rootView, ivAdd, ivPersonInfo, llContent,
          rvTitle, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the missing
    // ll_content in the example above is reported with a name ending in id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

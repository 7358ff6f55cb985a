/*
 * Holds typed references to the four views that the fragment_auction layout must contain, plus its
 * LinearLayout root. Callers either call inflate, which creates the layout and hands its root to
 * bind, or call bind on a view inflated elsewhere. bind looks each view up once, so the final
 * fields are all non-null and never change after construction.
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
import androidx.viewpager.widget.ViewPager;

import com.bradetro.toothbrush.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPersonInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final ViewPager viewPager;

  private AuctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPersonInfo,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivPersonInfo = ivPersonInfo;
    this.llContent = llContent;
    this.rvTitle = rvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout parameters, and attaching is done below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_auction, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order. If ivPersonInfo is found and ll_content is absent, id still
    // holds R.id.ll_content at the break, so the error names that view and the last two lookups
    // never run.
    missingId: {
      id = R.id.ivPersonInfo;
      ImageView ivPersonInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPersonInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout root that is not a LinearLayout fails here
      // with ClassCastException, after every child was found.
      return new AuctionBinding((LinearLayout) rootView, ivPersonInfo, llContent, rvTitle,
          viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

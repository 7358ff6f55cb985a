/*
 * Binds the fragment_home layout to final fields on one object, covering thirteen child views that
 * include a RecyclerView, a ViewPager and several status containers and labels. inflate produces
 * the tree and bind validates it. Each id is searched in declaration order, and the first absent
 * one stops the search and produces a NullPointerException carrying its resource name. Only a
 * complete tree reaches the private constructor. Several layout ids are snake_case while the
 * fields are camelCase, so the field ivStatus corresponds to the id iv_status.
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
import androidx.viewpager.widget.ViewPager;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A {@link ViewBinding} for the {@code fragment_home.xml} layout file.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The layout's root. It is kept private, unlike the public child fields, and callers get it
   * through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView with ID {@code ivAdd}.
   */
  @NonNull
  public final ImageView ivAdd;

  /**
   * ImageView with ID {@code ivPersonInfo}.
   */
  @NonNull
  public final ImageView ivPersonInfo;

  /**
   * ImageView with ID {@code iv_status}.
   */
  @NonNull
  public final ImageView ivStatus;

  /**
   * LinearLayout with ID {@code ll_ble_status}.
   */
  @NonNull
  public final LinearLayout llBleStatus;

  /**
   * LinearLayout with ID {@code ll_content}.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * LinearLayout with ID {@code llNoBle}.
   */
  @NonNull
  public final LinearLayout llNoBle;

  /**
   * RelativeLayout with ID {@code rl_ble_status}.
   */
  @NonNull
  public final RelativeLayout rlBleStatus;

  /**
   * RecyclerView with ID {@code rv_title}.
   */
  @NonNull
  public final RecyclerView rvTitle;

  /**
   * TextView with ID {@code tvBind}.
   */
  @NonNull
  public final TextView tvBind;

  /**
   * TextView with ID {@code tvScanTip}.
   */
  @NonNull
  public final TextView tvScanTip;

  /**
   * MyMediumTextView with ID {@code tv_status}.
   */
  @NonNull
  public final MyMediumTextView tvStatus;

  /**
   * MyMediumTextView with ID {@code tv_title}.
   */
  @NonNull
  public final MyMediumTextView tvTitle;

  /**
   * ViewPager with ID {@code view_pager}.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order matches the order of lookups in bind. A new view needs a field, a parameter
   * here and a lookup in bind, and the call at the end of bind must pass the arguments in this
   * same order.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivPersonInfo, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llBleStatus, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNoBle, @NonNull RelativeLayout rlBleStatus,
      @NonNull RecyclerView rvTitle, @NonNull TextView tvBind, @NonNull TextView tvScanTip,
      @NonNull MyMediumTextView tvStatus, @NonNull MyMediumTextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPersonInfo = ivPersonInfo;
    this.ivStatus = ivStatus;
    this.llBleStatus = llBleStatus;
    this.llContent = llContent;
    this.llNoBle = llNoBle;
    this.rlBleStatus = rlBleStatus;
    this.rvTitle = rvTitle;
    this.tvBind = tvBind;
    this.tvScanTip = tvScanTip;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view bind was given, never a parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because the attach step
   * calls addView on it.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the fragment_home root and not the parent.
    // Attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves the
    // block with that id already recorded. If ll_content were absent, the search would stop at the
    // fifth step, and llNoBle through view_pager would not be searched.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivPersonInfo;
      ImageView ivPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonInfo == null) {
        break missingId;
      }

      // The lookup uses the layout's own spelling, iv_status, while the field is ivStatus. A text
      // search for the field name will not find the layout id.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_ble_status;
      LinearLayout llBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (llBleStatus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llNoBle;
      LinearLayout llNoBle = ViewBindings.findChildViewById(rootView, id);
      if (llNoBle == null) {
        break missingId;
      }

      id = R.id.rl_ble_status;
      RelativeLayout rlBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlBleStatus == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // Both tv_status and tv_title are declared as MyMediumTextView. If the layout puts another
      // view class under either id, the assignment throws ClassCastException instead of reaching
      // the missing-view path.
      MyMediumTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all thirteen children were found.
      return new HomeFragmentBinding((LinearLayout) rootView, ivAdd, ivPersonInfo, ivStatus,
          llBleStatus, llContent, llNoBle, rlBleStatus, rvTitle, tvBind, tvScanTip, tvStatus,
          tvTitle, viewPager);
    }
    // Resolves the recorded id to a name such as package:id/ll_content, so the exception names the
    // absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

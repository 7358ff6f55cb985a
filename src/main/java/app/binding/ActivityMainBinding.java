/*
 * Binds the views of the activity_main layout, whose root is a LinearLayout, to typed final fields
 * so callers need no per-view lookups. The two inflate overloads inflate the layout without
 * attaching it, attach it by hand when asked, then hand the root to bind. bind looks up all
 * fourteen required children by id and builds an instance only when every one is found; otherwise
 * it throws naming the first absent id. No state is shared between instances, and each instance
 * only holds references to views owned by the inflated hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyRegularTextView;
import com.bradetro.toothbrush.view.NoScrollViewPager;

/**
 * @noinspection ALL
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * root to that type before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBuy;

  @NonNull
  public final ImageView ivAuction;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivObject;

  @NonNull
  public final LinearLayout llAuction;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llObject;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvAuction;

  @NonNull
  public final MyRegularTextView tvBuy;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private so that bind is the only way to get an instance, which keeps the non-null guarantee on
   * every field.
   */
  private ActivityMainBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout flBuy,
      @NonNull ImageView ivAuction,
      @NonNull ImageView ivBuy,
      @NonNull ImageView ivHome,
      @NonNull ImageView ivObject,
      @NonNull LinearLayout llAuction,
      @NonNull LinearLayout llHome,
      @NonNull LinearLayout llObject,
      @NonNull LinearLayout llTab,
      @NonNull TextView tvAuction,
      @NonNull MyRegularTextView tvBuy,
      @NonNull TextView tvHome,
      @NonNull TextView tvObject,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.flBuy = flBuy;
    this.ivAuction = ivAuction;
    this.ivBuy = ivBuy;
    this.ivHome = ivHome;
    this.ivObject = ivObject;
    this.llAuction = llAuction;
    this.llHome = llHome;
    this.llObject = llObject;
    this.llTab = llTab;
    this.tvAuction = tvAuction;
    this.tvBuy = tvBuy;
    this.tvHome = tvHome;
    this.tvObject = tvObject;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use the root as
   * that type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attachment is always
    // done separately below. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attachment, so a missing child still throws even though the view
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The label lets any failed lookup jump past the constructor to the error code below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.fl_buy;
      // The generic result is cast to the declared local type on assignment, so a view with this
      // id but of another class throws ClassCastException rather than reaching the null check.
      FrameLayout flBuy = ViewBindings.findChildViewById(rootView, id);
      if (flBuy == null) {
        break missingId;
      }

      id = R.id.iv_auction;
      ImageView ivAuction = ViewBindings.findChildViewById(rootView, id);
      if (ivAuction == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_object;
      ImageView ivObject = ViewBindings.findChildViewById(rootView, id);
      if (ivObject == null) {
        break missingId;
      }

      id = R.id.ll_auction;
      LinearLayout llAuction = ViewBindings.findChildViewById(rootView, id);
      if (llAuction == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_object;
      LinearLayout llObject = ViewBindings.findChildViewById(rootView, id);
      if (llObject == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_auction;
      TextView tvAuction = ViewBindings.findChildViewById(rootView, id);
      if (tvAuction == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      MyRegularTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_object;
      TextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All lookups finish before this cast; a root that is not a LinearLayout throws
      // ClassCastException here, after every child has been found.
      return new ActivityMainBinding((LinearLayout) rootView, flBuy, ivAuction, ivBuy, ivHome,
          ivObject, llAuction, llHome, llObject, llTab, tvAuction, tvBuy, tvHome, tvObject,
          viewPager);
    }
    // If fl_buy and iv_auction are found but iv_buy is absent, id still equals R.id.iv_buy, and
    // getResourceName gives its package:id/iv_buy form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_smart_brush layout into 31 final, non-null view references under a
 * LinearLayout root: ten ImageViews, eight LinearLayouts, two RecyclerViews and eleven TextViews.
 * inflate builds the tree and passes it to bind. bind looks up each view in field order and either
 * returns one complete binding or throws naming the first absent id, so a caller never holds a
 * partly bound object. Nothing here sets listeners, adapters or text; the caller does that through
 * the public fields.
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

/**
 * Holds one set of views for one inflated tree; a second inflate gives a separate instance
 * pointing at separate views.
 */
public final class SmartBrushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCor, llCor and tvCor form one name group. Eli, Fre, Mou, Per, Pro, Tar and White follow the
   * same triple, while Mode has only ivMode and tvMode, with no llMode.
   */
  @NonNull
  public final ImageView ivCor;

  @NonNull
  public final ImageView ivEli;

  @NonNull
  public final ImageView ivFre;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivMou;

  @NonNull
  public final ImageView ivPer;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ImageView ivTar;

  @NonNull
  public final ImageView ivWhite;

  @NonNull
  public final LinearLayout llCor;

  @NonNull
  public final LinearLayout llEli;

  @NonNull
  public final LinearLayout llFre;

  @NonNull
  public final LinearLayout llMou;

  @NonNull
  public final LinearLayout llPer;

  @NonNull
  public final LinearLayout llPro;

  @NonNull
  public final LinearLayout llTar;

  @NonNull
  public final LinearLayout llWhite;

  /**
   * rvType and rvWhite are only located here; no adapter or layout manager is set on them in this
   * class.
   */
  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvWhite;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCor;

  @NonNull
  public final TextView tvEli;

  @NonNull
  public final TextView tvFre;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMou;

  @NonNull
  public final TextView tvPer;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvTar;

  @NonNull
  public final TextView tvWhite;

  /**
   * Takes the root plus 31 views in the same order bind passes them. Many adjacent parameters
   * share a type, so two swapped arguments would compile and silently bind the wrong views.
   */
  private SmartBrushBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCor, @NonNull ImageView ivEli, @NonNull ImageView ivFre,
      @NonNull ImageView ivMode, @NonNull ImageView ivMou, @NonNull ImageView ivPer,
      @NonNull ImageView ivPro, @NonNull ImageView ivTar, @NonNull ImageView ivWhite,
      @NonNull LinearLayout llCor, @NonNull LinearLayout llEli, @NonNull LinearLayout llFre,
      @NonNull LinearLayout llMou, @NonNull LinearLayout llPer, @NonNull LinearLayout llPro,
      @NonNull LinearLayout llTar, @NonNull LinearLayout llWhite, @NonNull RecyclerView rvType,
      @NonNull RecyclerView rvWhite, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvCor, @NonNull TextView tvEli, @NonNull TextView tvFre,
      @NonNull TextView tvMode, @NonNull TextView tvMou, @NonNull TextView tvPer,
      @NonNull TextView tvPro, @NonNull TextView tvTar, @NonNull TextView tvWhite) {
    // Each parameter is stored once in a final field, so the binding cannot be repointed to
    // another tree.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCor = ivCor;
    this.ivEli = ivEli;
    this.ivFre = ivFre;
    this.ivMode = ivMode;
    this.ivMou = ivMou;
    this.ivPer = ivPer;
    this.ivPro = ivPro;
    this.ivTar = ivTar;
    this.ivWhite = ivWhite;
    this.llCor = llCor;
    this.llEli = llEli;
    this.llFre = llFre;
    this.llMou = llMou;
    this.llPer = llPer;
    this.llPro = llPro;
    this.llTar = llTar;
    this.llWhite = llWhite;
    this.rvType = rvType;
    this.rvWhite = rvWhite;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCor = tvCor;
    this.tvEli = tvEli;
    this.tvFre = tvFre;
    this.tvMode = tvMode;
    this.tvMou = tvMou;
    this.tvPer = tvPer;
    this.tvPro = tvPro;
    this.tvTar = tvTar;
    this.tvWhite = tvWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind, so setting it as content shows the tree these fields
    // point into.
    return rootView;
  }

  @NonNull
  public static SmartBrushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create suitable layout params, while false defers attaching
    // to the explicit addView below. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_smart_brush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartBrushBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: if llMou is absent, the ten ImageViews and llCor, llEli and
    // llFre succeed, id stays R.id.llMou, and the remaining 17 views are never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCor;
      ImageView ivCor = ViewBindings.findChildViewById(rootView, id);
      if (ivCor == null) {
        break missingId;
      }

      id = R.id.ivEli;
      ImageView ivEli = ViewBindings.findChildViewById(rootView, id);
      if (ivEli == null) {
        break missingId;
      }

      id = R.id.ivFre;
      ImageView ivFre = ViewBindings.findChildViewById(rootView, id);
      if (ivFre == null) {
        break missingId;
      }

      id = R.id.ivMode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivMou;
      ImageView ivMou = ViewBindings.findChildViewById(rootView, id);
      if (ivMou == null) {
        break missingId;
      }

      id = R.id.ivPer;
      ImageView ivPer = ViewBindings.findChildViewById(rootView, id);
      if (ivPer == null) {
        break missingId;
      }

      id = R.id.ivPro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.ivTar;
      ImageView ivTar = ViewBindings.findChildViewById(rootView, id);
      if (ivTar == null) {
        break missingId;
      }

      id = R.id.ivWhite;
      ImageView ivWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivWhite == null) {
        break missingId;
      }

      // All ten ImageViews are looked up before any LinearLayout, so when several views are absent
      // the message names the earliest one in this order, not in layout order.
      id = R.id.llCor;
      LinearLayout llCor = ViewBindings.findChildViewById(rootView, id);
      if (llCor == null) {
        break missingId;
      }

      id = R.id.llEli;
      LinearLayout llEli = ViewBindings.findChildViewById(rootView, id);
      if (llEli == null) {
        break missingId;
      }

      id = R.id.llFre;
      LinearLayout llFre = ViewBindings.findChildViewById(rootView, id);
      if (llFre == null) {
        break missingId;
      }

      id = R.id.llMou;
      LinearLayout llMou = ViewBindings.findChildViewById(rootView, id);
      if (llMou == null) {
        break missingId;
      }

      id = R.id.llPer;
      LinearLayout llPer = ViewBindings.findChildViewById(rootView, id);
      if (llPer == null) {
        break missingId;
      }

      id = R.id.llPro;
      LinearLayout llPro = ViewBindings.findChildViewById(rootView, id);
      if (llPro == null) {
        break missingId;
      }

      id = R.id.llTar;
      LinearLayout llTar = ViewBindings.findChildViewById(rootView, id);
      if (llTar == null) {
        break missingId;
      }

      id = R.id.llWhite;
      LinearLayout llWhite = ViewBindings.findChildViewById(rootView, id);
      if (llWhite == null) {
        break missingId;
      }

      // Each lookup result is cast to the declared type on assignment. If rvType's id sat on
      // something other than a RecyclerView, a ClassCastException would replace the missing-view
      // error.
      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.rvWhite;
      RecyclerView rvWhite = ViewBindings.findChildViewById(rootView, id);
      if (rvWhite == null) {
        break missingId;
      }

      // The eleven TextView lookups close the sequence, so a missing TextView is reported only
      // when every image, layout and list view was found.
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCor;
      TextView tvCor = ViewBindings.findChildViewById(rootView, id);
      if (tvCor == null) {
        break missingId;
      }

      id = R.id.tvEli;
      TextView tvEli = ViewBindings.findChildViewById(rootView, id);
      if (tvEli == null) {
        break missingId;
      }

      id = R.id.tvFre;
      TextView tvFre = ViewBindings.findChildViewById(rootView, id);
      if (tvFre == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvMou;
      TextView tvMou = ViewBindings.findChildViewById(rootView, id);
      if (tvMou == null) {
        break missingId;
      }

      id = R.id.tvPer;
      TextView tvPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPer == null) {
        break missingId;
      }

      id = R.id.tvPro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tvTar;
      TextView tvTar = ViewBindings.findChildViewById(rootView, id);
      if (tvTar == null) {
        break missingId;
      }

      // tvWhite is the last lookup; getting past it means all 31 views were found.
      id = R.id.tvWhite;
      TextView tvWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvWhite == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. The LinearLayout cast runs last and
      // fails only if the layout root type differs.
      return new SmartBrushBinding((LinearLayout) rootView, ivBack, ivCor, ivEli, ivFre, ivMode,
          ivMou, ivPer, ivPro, ivTar, ivWhite, llCor, llEli, llFre, llMou, llPer, llPro, llTar,
          llWhite, rvType, rvWhite, tvConfirm, tvContent, tvCor, tvEli, tvFre, tvMode, tvMou, tvPer,
          tvPro, tvTar, tvWhite);
    }
    // getResourceName turns the int left in id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code catching a bad layout must catch that type, not a
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds twenty-three required children of a layout with a LinearLayout root to final fields of a
 * single binding object. The children are three ImageViews, five LinearLayouts, a RelativeLayout,
 * the app's SwitchView and thirteen TextViews. Both inflate overloads create the tree without
 * attaching it, add it to the parent when asked, and pass it to bind. bind resolves every child
 * under the root in alphabetical field order. It constructs the binding only when all are present
 * and otherwise throws, naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.SwitchView;

public final class FragmentSimpleMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEnterInspire;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llHaveHead;

  @NonNull
  public final LinearLayout llInspire;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llNoHead;

  @NonNull
  public final LinearLayout llSmartBrush;

  @NonNull
  public final RelativeLayout rlBuyGoods;

  /**
   * Typed as the app's SwitchView. The assignment in bind casts the lookup result to this type, so
   * the layout's view with this ID must be that class or a subclass.
   */
  @NonNull
  public final SwitchView swView;

  @NonNull
  public final TextView tvBindDayTip;

  @NonNull
  public final TextView tvBindHead;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvHeadDate;

  @NonNull
  public final TextView tvHeadDay;

  @NonNull
  public final TextView tvHeadId;

  @NonNull
  public final TextView tvHeadTimes;

  @NonNull
  public final TextView tvInspire;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvReplaceHead;

  /**
   * Takes the root plus twenty-three children, in the same order as the fields. Thirteen of them
   * are TextView, so a reordered argument list in bind still compiles but stores views in the
   * wrong fields. The constructor stays private so an instance exists only after bind has checked
   * every child.
   */
  private FragmentSimpleMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivEnterInspire, @NonNull ImageView ivMode,
      @NonNull LinearLayout llHaveHead, @NonNull LinearLayout llInspire,
      @NonNull LinearLayout llMode, @NonNull LinearLayout llNoHead,
      @NonNull LinearLayout llSmartBrush, @NonNull RelativeLayout rlBuyGoods,
      @NonNull SwitchView swView, @NonNull TextView tvBindDayTip, @NonNull TextView tvBindHead,
      @NonNull TextView tvData, @NonNull TextView tvHeadDate, @NonNull TextView tvHeadDay,
      @NonNull TextView tvHeadId, @NonNull TextView tvHeadTimes, @NonNull TextView tvInspire,
      @NonNull TextView tvMode, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvReplace, @NonNull TextView tvReplaceHead) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivEnterInspire = ivEnterInspire;
    this.ivMode = ivMode;
    this.llHaveHead = llHaveHead;
    this.llInspire = llInspire;
    this.llMode = llMode;
    this.llNoHead = llNoHead;
    this.llSmartBrush = llSmartBrush;
    this.rlBuyGoods = rlBuyGoods;
    this.swView = swView;
    this.tvBindDayTip = tvBindDayTip;
    this.tvBindHead = tvBindHead;
    this.tvData = tvData;
    this.tvHeadDate = tvHeadDate;
    this.tvHeadDay = tvHeadDay;
    this.tvHeadId = tvHeadId;
    this.tvHeadTimes = tvHeadTimes;
    this.tvInspire = tvInspire;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvReplace = tvReplace;
    this.tvReplaceHead = tvReplaceHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but passing false gives the root the parent's layout params
    // without attaching it. The explicit addView then attaches only when requested, and a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_simple_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical field order, and the first null ends the block. Trace: if ivEdit
    // through swView are found but tvBindDayTip and tvName are both missing, the break happens at
    // tvBindDayTip and id holds R.id.tvBindDayTip. tvName is never checked, so it is reported only
    // after the first is fixed.
    missingId: {
      id = R.id.ivEdit;
      // findChildViewById searches the views below rootView, not rootView itself. The assignment
      // to ImageView casts its result, so a view with this ID of an incompatible type throws
      // ClassCastException instead of taking the missing-ID path.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivEnterInspire;
      ImageView ivEnterInspire = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterInspire == null) {
        break missingId;
      }

      id = R.id.ivMode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.llHaveHead;
      LinearLayout llHaveHead = ViewBindings.findChildViewById(rootView, id);
      if (llHaveHead == null) {
        break missingId;
      }

      id = R.id.llInspire;
      LinearLayout llInspire = ViewBindings.findChildViewById(rootView, id);
      if (llInspire == null) {
        break missingId;
      }

      id = R.id.llMode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.llNoHead;
      LinearLayout llNoHead = ViewBindings.findChildViewById(rootView, id);
      if (llNoHead == null) {
        break missingId;
      }

      id = R.id.llSmartBrush;
      LinearLayout llSmartBrush = ViewBindings.findChildViewById(rootView, id);
      if (llSmartBrush == null) {
        break missingId;
      }

      id = R.id.rlBuyGoods;
      RelativeLayout rlBuyGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyGoods == null) {
        break missingId;
      }

      id = R.id.swView;
      SwitchView swView = ViewBindings.findChildViewById(rootView, id);
      if (swView == null) {
        break missingId;
      }

      id = R.id.tvBindDayTip;
      TextView tvBindDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDayTip == null) {
        break missingId;
      }

      id = R.id.tvBindHead;
      TextView tvBindHead = ViewBindings.findChildViewById(rootView, id);
      if (tvBindHead == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvHeadDate;
      TextView tvHeadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDate == null) {
        break missingId;
      }

      id = R.id.tvHeadDay;
      TextView tvHeadDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDay == null) {
        break missingId;
      }

      id = R.id.tvHeadId;
      TextView tvHeadId = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadId == null) {
        break missingId;
      }

      id = R.id.tvHeadTimes;
      TextView tvHeadTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTimes == null) {
        break missingId;
      }

      id = R.id.tvInspire;
      TextView tvInspire = ViewBindings.findChildViewById(rootView, id);
      if (tvInspire == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvReplace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tvReplaceHead;
      TextView tvReplaceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceHead == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The LinearLayout cast on the root is
      // the last check and throws ClassCastException for any other root type.
      return new FragmentSimpleMoreBinding((LinearLayout) rootView, ivEdit, ivEnterInspire, ivMode,
          llHaveHead, llInspire, llMode, llNoHead, llSmartBrush, rlBuyGoods, swView, tvBindDayTip,
          tvBindHead, tvData, tvHeadDate, tvHeadDay, tvHeadId, tvHeadTimes, tvInspire, tvMode,
          tvName, tvNo, tvReplace, tvReplaceHead);
    }
    // getResourceName converts the stored numeric ID into its package:type/name form for the
    // message. It throws Resources.NotFoundException if the root's resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

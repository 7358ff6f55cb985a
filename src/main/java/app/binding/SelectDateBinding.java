/*
 * Binds the activity_select_date layout: a LinearLayout root holding a CalendarView, a
 * NestedScrollView, a MyMediumTextView title and three more views, each kept as a final, non-null
 * field. inflate creates the tree and hands it to bind. bind resolves the six views in a fixed
 * order and either returns a full binding or throws, naming the first absent id. getRoot returns
 * the same root that bind received.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.bradetro.toothbrush.view.calendarpicker.core.CalendarView;

public final class SelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarPicker;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final MyMediumTextView tvTitle;

  @NonNull
  public final TextView tvToday;

  private SelectDateBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarPicker, @NonNull ImageView ivBack,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDate,
      @NonNull MyMediumTextView tvTitle, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.calendarPicker = calendarPicker;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // findChildViewById searches the root's children and their descendants, not the root itself.
    // For a root missing calendarPicker, the very first check breaks and the message names that
    // id.
    missingId: {
      id = R.id.calendarPicker;
      CalendarView calendarPicker = ViewBindings.findChildViewById(rootView, id);
      if (calendarPicker == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The result is cast to MyMediumTextView on assignment, so an id placed on a different view
      // type throws ClassCastException instead of the missing-view error.
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the LinearLayout cast assumes the layout root
      // type.
      return new SelectDateBinding((LinearLayout) rootView, calendarPicker, ivBack, scrollView,
          tvDate, tvTitle, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

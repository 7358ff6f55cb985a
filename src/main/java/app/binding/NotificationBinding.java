/*
 * Holds typed references to the nine views required by the activity_notification layout under its
 * LinearLayout root; five of them are the app's SwitchView class. inflate creates the layout and
 * hands its root to bind. bind finds each view in a fixed order and constructs the binding only
 * when every one is present. Failure stops at the first absent view and throws naming it, so a
 * partly filled binding is never returned.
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

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.bradetro.toothbrush.view.SwitchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPermission;

  /**
   * This field and the four SwitchView fields below are cast from the lookup result in bind, so
   * each of those ids must be declared with the SwitchView class in the layout.
   */
  @NonNull
  public final SwitchView swBEarn;

  @NonNull
  public final SwitchView swEventNotification;

  @NonNull
  public final SwitchView swMarketNotification;

  @NonNull
  public final SwitchView swTransNotification;

  @NonNull
  public final SwitchView swWReward;

  @NonNull
  public final TextView tvNotificationStatus;

  @NonNull
  public final MyMediumTextView tvTitle;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPermission, @NonNull SwitchView swBEarn,
      @NonNull SwitchView swEventNotification, @NonNull SwitchView swMarketNotification,
      @NonNull SwitchView swTransNotification, @NonNull SwitchView swWReward,
      @NonNull TextView tvNotificationStatus, @NonNull MyMediumTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPermission = llPermission;
    this.swBEarn = swBEarn;
    this.swEventNotification = swEventNotification;
    this.swMarketNotification = swMarketNotification;
    this.swTransNotification = swTransNotification;
    this.swWReward = swWReward;
    this.tvNotificationStatus = tvNotificationStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching happens afterwards
    // on parent, which must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Worked case: ivBack and llPermission are found but swBEarn is missing. Then id is
    // R.id.swBEarn at the break, and the six remaining lookups are skipped.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPermission;
      LinearLayout llPermission = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.swBEarn;
      SwitchView swBEarn = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (swBEarn == null) {
        break missingId;
      }

      id = R.id.swEventNotification;
      SwitchView swEventNotification = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (swEventNotification == null) {
        break missingId;
      }

      id = R.id.swMarketNotification;
      SwitchView swMarketNotification = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (swMarketNotification == null) {
        break missingId;
      }

      id = R.id.swTransNotification;
      SwitchView swTransNotification = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (swTransNotification == null) {
        break missingId;
      }

      id = R.id.swWReward;
      SwitchView swWReward = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (swWReward == null) {
        break missingId;
      }

      id = R.id.tvNotificationStatus;
      TextView tvNotificationStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be declared with MyMediumTextView; a plain TextView with this id raises
      // ClassCastException here instead of the missing-view error.
      MyMediumTextView tvTitle = (MyMediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the unchecked root cast requires the layout
      // root to be a LinearLayout.
      return new NotificationBinding((LinearLayout) rootView, ivBack, llPermission, swBEarn,
          swEventNotification, swMarketNotification, swTransNotification, swWReward,
          tvNotificationStatus, tvTitle);
    }
    // getResourceName resolves the id left by the failed step, so the message names the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

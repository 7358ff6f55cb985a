/*
 * Binds the activity_setting layout into final, non-null references: a LinearLayout root, ivBack,
 * seven LinearLayout rows from llAboutUs to llTwitter, the MyMediumTextView tvTitle and tvVersion.
 * Callers either inflate a new tree or pass an existing one to bind. Both routes resolve views
 * only in bind, which returns a complete binding or throws for the first absent id. The fields
 * never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llDiscord;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llTelegram;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final MyMediumTextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Called only from bind once all ten lookups have succeeded. Argument order must match that
   * call, and since seven arguments share the LinearLayout type, a swap would still compile.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llDiscord,
      @NonNull LinearLayout llHelpCenter, @NonNull LinearLayout llLogOut,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llTelegram,
      @NonNull LinearLayout llTwitter, @NonNull MyMediumTextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAboutUs = llAboutUs;
    this.llDiscord = llDiscord;
    this.llHelpCenter = llHelpCenter;
    this.llLogOut = llLogOut;
    this.llNotification = llNotification;
    this.llTelegram = llTelegram;
    this.llTwitter = llTwitter;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attachment happens
    // separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order. If only llTelegram is missing, the six before it succeed, id
    // stays R.id.llTelegram, and llTwitter, tvTitle and tvVersion are never queried.
    missingId: {
      // R.id.ivBack and R.id.tvTitle are also looked up by other bindings. Each search stays under
      // the given root, so reusing an id across layouts does not clash.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llDiscord;
      LinearLayout llDiscord = ViewBindings.findChildViewById(rootView, id);
      if (llDiscord == null) {
        break missingId;
      }

      id = R.id.llHelpCenter;
      LinearLayout llHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter == null) {
        break missingId;
      }

      id = R.id.llLogOut;
      LinearLayout llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llTelegram;
      LinearLayout llTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llTelegram == null) {
        break missingId;
      }

      id = R.id.llTwitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Assigning to MyMediumTextView casts the found view, so a plain TextView under this id
      // throws ClassCastException.
      MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new SettingBinding((LinearLayout) rootView, ivBack, llAboutUs, llDiscord, llHelpCenter,
          llLogOut, llNotification, llTelegram, llTwitter, tvTitle, tvVersion);
    }
    // getResourceName gives the full resource name for whichever id the lookups stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

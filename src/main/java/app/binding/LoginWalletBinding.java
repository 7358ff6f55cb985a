/*
 * Binds the activity_login_wallet layout, a RelativeLayout root with three TextViews, into one
 * object whose fields are resolved once in bind. inflate builds the tree, attaches it by hand if
 * asked, then binds. A missing view stops the whole binding rather than leaving a field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;

public final class LoginWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvLater;

  private LoginWalletBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConnect,
      @NonNull TextView tvCreate, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.tvCreate = tvCreate;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false means the parent only supplies layout params here; attaching happens on
    // the next line.
    View root = inflater.inflate(R.layout.activity_login_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWalletBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // With tvConnect present but tvCreate absent, the break leaves id at R.id.tvCreate, and that
    // name appears in the thrown message.
    missingId: {
      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root type changes.
      return new LoginWalletBinding((RelativeLayout) rootView, tvConnect, tvCreate, tvLater);
    }
    // getResourceName maps the stored int back to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

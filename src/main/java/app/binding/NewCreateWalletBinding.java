/*
 * Collects six views of the activity_new_create_wallet layout (an EditText, an ImageView and four
 * TextViews) into one object with a LinearLayout root. inflate builds the tree and passes it to
 * bind, which checks each id in turn and constructs the object only when all six exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;

public final class NewCreateWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvApple;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; bind is the only caller and passes views already confirmed non-null.
   */
  private NewCreateWalletBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivBack, @NonNull TextView tvApple, @NonNull TextView tvConnect,
      @NonNull TextView tvGoogle, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.tvApple = tvApple;
    this.tvConnect = tvConnect;
    this.tvGoogle = tvGoogle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_create_wallet, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCreateWalletBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etEmail;
      // The EditText type is taken from the variable, so a view with this id of another type
      // throws ClassCastException instead of reaching the missing-id message.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvApple;
      TextView tvApple = ViewBindings.findChildViewById(rootView, id);
      if (tvApple == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new NewCreateWalletBinding((LinearLayout) rootView, etEmail, ivBack, tvApple,
          tvConnect, tvGoogle, tvNext);
    }
    // id is the last one attempted, so if etEmail, ivBack and tvApple resolve but tvConnect does
    // not, the message names R.id.tvConnect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

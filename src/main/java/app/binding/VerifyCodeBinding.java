/*
 * Binds the activity_verify_code layout: a LinearLayout root holding a Button, a
 * VerificationCodeInputView, an ImageView and two TextViews. inflate creates the layout and passes
 * it to bind. bind finds the five views in order and builds the binding only if all exist;
 * otherwise it throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradetro.toothbrush.R;
import com.wynsbin.vciv.VerificationCodeInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSend;

  /**
   * bind casts the found view to VerificationCodeInputView, so the layout must declare ed_code
   * with that class or binding fails with ClassCastException.
   */
  @NonNull
  public final VerificationCodeInputView edCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvText;

  private VerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btSend,
      @NonNull VerificationCodeInputView edCode, @NonNull ImageView ivClose,
      @NonNull TextView tvEmailTip, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.edCode = edCode;
    this.ivClose = ivClose;
    this.tvEmailTip = tvEmailTip;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, with parent used only for layout
    // parameters; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Worked case: bt_send and ed_code are found but iv_close is missing. Then id is R.id.iv_close
    // at the break, and tv_email_tip and tv_text are never searched.
    missingId: {
      id = R.id.bt_send;
      Button btSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.ed_code;
      VerificationCodeInputView edCode = (VerificationCodeInputView) ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      TextView tvEmailTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root is cast without a check and must be a
      // LinearLayout.
      return new VerifyCodeBinding((LinearLayout) rootView, btSend, edCode, ivClose, tvEmailTip,
          tvText);
    }
    // The id from the failed step is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root of R.layout.activity_benefit as a view binding with no child view fields. inflate
 * builds the tree and may attach it, then hands it to bind, which only checks the root and casts
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetro.toothbrush.R;

public final class BenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BenefitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitBinding bind(@NonNull View rootView) {
    // This explicit check runs because @NonNull is not enforced at run time. The cast below also
    // requires the root to be a LinearLayout, or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BenefitBinding((LinearLayout) rootView);
  }
}

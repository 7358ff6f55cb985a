/*
 * Binds the password manager layout, whose LinearLayout root is its only bound view. The inflate
 * overloads inflate the layout and pass the root to bind, which only checks it for null before
 * wrapping it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bradetro.toothbrush.R;

public final class PsdManagerBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  private PsdManagerBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PsdManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PsdManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_psd_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PsdManagerBinding bind(View rootView) {
    // There are no child lookups to fail, so without this check a null root would pass the cast
    // and produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PsdManagerBinding((LinearLayout) rootView);
  }
}

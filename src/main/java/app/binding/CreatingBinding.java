/*
 * Wraps the root LinearLayout of the activity_creating layout, which exposes no child views;
 * inflate creates the layout and passes its root to bind, which only checks and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradetro.toothbrush.R;

import androidx.viewbinding.ViewBinding;

public final class CreatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CreatingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, so it is the same object the caller passed or the
    // inflater produced.
    return rootView;
  }

  @NonNull
  public static CreatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters while attachment is left
    // to the addView below.
    View root = inflater.inflate(R.layout.activity_creating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatingBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported by name; a root that
    // is not a LinearLayout fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CreatingBinding((LinearLayout) rootView);
  }
}

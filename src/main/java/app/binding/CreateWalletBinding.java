/*
 * Turns the activity_create_wallet layout into one object whose final fields hold its required
 * child views, so callers can use them without looking them up again. inflate builds the view tree
 * and passes its root to bind. bind finds each child by id, one after another, and then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. getRoot returns the same root that bind was given.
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
import com.bradetro.toothbrush.view.MyMediumTextView;

public final class CreateWalletBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The two EditText fields and the other children come from lookups inside the root, never from
     * the root itself.
     */
    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etEmailVer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llCreate;

    @NonNull
    public final LinearLayout llEmailVer;

    @NonNull
    public final LinearLayout llVer;

    @NonNull
    public final TextView tvApple;

    @NonNull
    public final TextView tvAppleVer;

    @NonNull
    public final TextView tvGoogle;

    @NonNull
    public final TextView tvGoogleVer;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvNextVer;

    @NonNull
    public final TextView tvSignOut;

    @NonNull
    public final MyMediumTextView tvTitle;

    private CreateWalletBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
                                @NonNull EditText etEmailVer, @NonNull ImageView ivBack,
                                @NonNull LinearLayout llCreate, @NonNull LinearLayout llEmailVer,
                                @NonNull LinearLayout llVer, @NonNull TextView tvApple,
                                @NonNull TextView tvAppleVer, @NonNull TextView tvGoogle,
                                @NonNull TextView tvGoogleVer, @NonNull TextView tvNext,
                                @NonNull TextView tvNextVer, @NonNull TextView tvSignOut,
                                @NonNull MyMediumTextView tvTitle) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.etEmailVer = etEmailVer;
        this.ivBack = ivBack;
        this.llCreate = llCreate;
        this.llEmailVer = llEmailVer;
        this.llVer = llVer;
        this.tvApple = tvApple;
        this.tvAppleVer = tvAppleVer;
        this.tvGoogle = tvGoogle;
        this.tvGoogleVer = tvGoogleVer;
        this.tvNext = tvNext;
        this.tvNextVer = tvNextVer;
        this.tvSignOut = tvSignOut;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout params from a parent
        // and the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateWalletBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. With true, LayoutInflater would return the
        // parent instead of the layout's root, and bind would then search from the wrong view.
        // Passing parent still lets the root take its layout params.
        View root = inflater.inflate(R.layout.activity_create_wallet, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateWalletBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it holds exactly the id that failed.
        int id;
        // Any break skips the constructor call and drops to the throw below. Lookups run in a
        // fixed order, so if both etEmailVer and tvNext are absent, only etEmailVer is reported.
        missingId: {
            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etEmailVer;
            EditText etEmailVer = ViewBindings.findChildViewById(rootView, id);
            if (etEmailVer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llCreate;
            LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
            if (llCreate == null) {
                break missingId;
            }

            id = R.id.llEmailVer;
            LinearLayout llEmailVer = ViewBindings.findChildViewById(rootView, id);
            if (llEmailVer == null) {
                break missingId;
            }

            id = R.id.llVer;
            LinearLayout llVer = ViewBindings.findChildViewById(rootView, id);
            if (llVer == null) {
                break missingId;
            }

            id = R.id.tvApple;
            TextView tvApple = ViewBindings.findChildViewById(rootView, id);
            if (tvApple == null) {
                break missingId;
            }

            id = R.id.tvAppleVer;
            TextView tvAppleVer = ViewBindings.findChildViewById(rootView, id);
            if (tvAppleVer == null) {
                break missingId;
            }

            id = R.id.tvGoogle;
            TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoogle == null) {
                break missingId;
            }

            id = R.id.tvGoogleVer;
            TextView tvGoogleVer = ViewBindings.findChildViewById(rootView, id);
            if (tvGoogleVer == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvNextVer;
            TextView tvNextVer = ViewBindings.findChildViewById(rootView, id);
            if (tvNextVer == null) {
                break missingId;
            }

            id = R.id.tvSignOut;
            TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
            if (tvSignOut == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed; a root that is not a LinearLayout
            // fails here with ClassCastException rather than the missing-view message.
            return new CreateWalletBinding((LinearLayout) rootView, etEmail, etEmailVer, ivBack,
                    llCreate, llEmailVer, llVer, tvApple, tvAppleVer, tvGoogle, tvGoogleVer, tvNext,
                    tvNextVer, tvSignOut, tvTitle);
        }
        // getResourceName gives the full package:type/entry form, for example
        // "<package>:id/etEmailVer", which makes the exception text name the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_incentive layout: two text inputs, a back icon, a next label, a send-code
 * button and a tip label. Construction goes through bind alone, which checks each required child
 * in turn and passes all six to the private constructor. inflate only adds the step of creating
 * the tree and optionally attaching it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;

public final class IncentiveBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText edCode;

    public final EditText edEmail;

    public final ImageView ivBack;

    public final TextView tvNext;

    /**
     * Typed Button, so bind requires the view with id tvSendCode to be a Button or a subclass of
     * it.
     */
    public final Button tvSendCode;

    public final TextView tvTip;

    private IncentiveBinding(LinearLayout rootView, EditText edCode, EditText edEmail,
            ImageView ivBack, TextView tvNext, Button tvSendCode, TextView tvTip) {
        this.rootView = rootView;
        this.edCode = edCode;
        this.edEmail = edEmail;
        this.ivBack = ivBack;
        this.tvNext = tvNext;
        this.tvSendCode = tvSendCode;
        this.tvTip = tvTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncentiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncentiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_incentive, parent, false);
        // Attaching after inflation, rather than letting the inflater do it, keeps the inflated
        // layout root as the view passed to bind; the inflater's attach mode would return the
        // parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncentiveBinding bind(View rootView) {
        // A failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.edCode;
            EditText edCode = ViewBindings.findChildViewById(rootView, id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.edEmail;
            EditText edEmail = ViewBindings.findChildViewById(rootView, id);
            if (edEmail == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvSendCode;
            Button tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            // A missing tv_tip is reported only after the five earlier views are found; if edCode
            // were missing too, the message would name edCode.
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null, so none of the public fields
            // can be null.
            return new IncentiveBinding((LinearLayout) rootView, edCode, edEmail, ivBack, tvNext,
                    tvSendCode, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

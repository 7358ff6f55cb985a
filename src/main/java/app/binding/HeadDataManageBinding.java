/*
 * Holds typed references to the back icon, mode list and save label of the
 * activity_head_data_manage layout, so callers need no id lookups of their own. Both inflate
 * overloads build the view tree and hand it to bind, which resolves each required child and then
 * builds the instance. Callers may also call bind directly on a tree they inflated themselves, and
 * the fields never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;

public final class HeadDataManageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final RecyclerView rvMode;

    public final TextView tvSave;

    private HeadDataManageBinding(LinearLayout rootView, ImageView ivBack,
            RecyclerView rvMode, TextView tvSave) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvMode = rvMode;
        this.tvSave = tvSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeadDataManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeadDataManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left to the explicit addView below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_head_data_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeadDataManageBinding bind(View rootView) {
        // A failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvMode;
            RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
            if (rvMode == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type fails here with
            // a ClassCastException.
            return new HeadDataManageBinding((LinearLayout) rootView, ivBack, rvMode, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

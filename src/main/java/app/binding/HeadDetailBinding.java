/*
 * Wraps the activity_head_detail layout and exposes its two images, device id label, name label
 * and next label as final public fields fixed at construction. Instances come only from bind,
 * reached either directly or through inflate, which builds the tree first. Lookups run in a fixed
 * order and stop at the first child that cannot be found, so a broken layout surfaces as an
 * exception rather than as a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyRegularTextView;

public final class HeadDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivColor;

    public final MyRegularTextView tvDeviceId;

    public final TextView tvName;

    public final TextView tvNext;

    private HeadDetailBinding(LinearLayout rootView, ImageView ivBack, ImageView ivColor,
            MyRegularTextView tvDeviceId, TextView tvName, TextView tvNext) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivColor = ivColor;
        this.tvDeviceId = tvDeviceId;
        this.tvName = tvName;
        this.tvNext = tvNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeadDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied at this point.
        return inflate(inflater, null, false);
    }

    public static HeadDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_head_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeadDetailBinding bind(View rootView) {
        // A failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivColor;
            ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }

            id = R.id.tv_device_id;
            // The generic lookup is cast to MyRegularTextView on assignment, so a view with this
            // id but another class fails with a ClassCastException instead of reaching the break.
            MyRegularTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            return new HeadDetailBinding((LinearLayout) rootView, ivBack, ivColor, tvDeviceId,
                    tvName, tvNext);
        }
        // getResourceName gives the full package:id/entry form. For example, if tv_device_id and
        // tvName were both absent, only tv_device_id would be named, because it is looked up
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

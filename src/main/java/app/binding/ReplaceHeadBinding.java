/*
 * Binds the activity_replace_head layout, which has a RelativeLayout root, to a ZXingView scanner
 * view and two TextViews. inflate creates the tree and passes it to bind, which checks the three
 * children in order and constructs the binding only when all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bradetro.toothbrush.R;

public final class ReplaceHeadBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * bind requires the mScanView id to belong to a ZXingView or a subclass; any other class fails
     * on assignment with a ClassCastException.
     */
    public final ZXingView mScanView;

    public final TextView tvEntry;

    public final TextView tvLighting;

    private ReplaceHeadBinding(RelativeLayout rootView, ZXingView mScanView, TextView tvEntry,
            TextView tvLighting) {
        this.rootView = rootView;
        this.mScanView = mScanView;
        this.tvEntry = tvEntry;
        this.tvLighting = tvLighting;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ReplaceHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReplaceHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root itself. When
        // attachToParent is true the root is added to parent afterwards, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.activity_replace_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReplaceHeadBinding bind(View rootView) {
        // A failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.mScanView;
            ZXingView mScanView = ViewBindings.findChildViewById(rootView, id);
            if (mScanView == null) {
                break missingId;
            }

            id = R.id.tv_entry;
            TextView tvEntry = ViewBindings.findChildViewById(rootView, id);
            if (tvEntry == null) {
                break missingId;
            }

            id = R.id.tv_lighting;
            TextView tvLighting = ViewBindings.findChildViewById(rootView, id);
            if (tvLighting == null) {
                break missingId;
            }

            // The cast to RelativeLayout fixes the root type this binding accepts.
            return new ReplaceHeadBinding((RelativeLayout) rootView, mScanView, tvEntry,
                    tvLighting);
        }
        // Resolves the id kept from the failed step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

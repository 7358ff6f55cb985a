/*
 * Binds the activity_transfer_record layout, a LinearLayout root holding a refresh container, a
 * RecyclerView, an empty-state layout, two images and a title, to final fields. inflate creates
 * the tree and passes its root to bind. bind checks every required view by id and either
 * constructs the binding or throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyMediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TransferRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivStakeMore;

    @NonNull
    public final LinearLayout llNoRecord;

    /**
     * Typed with the library's SmartRefreshLayout, so the layout must declare that exact class, or
     * a subclass, at R.id.refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final MyMediumTextView tvTitle;

    /**
     * Private; only bind calls it, after confirming each view exists.
     */
    private TransferRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                  @NonNull ImageView ivStakeMore, @NonNull LinearLayout llNoRecord,
                                  @NonNull SmartRefreshLayout refreshLayout,
                                  @NonNull RecyclerView rvDetail,
                                  @NonNull MyMediumTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivStakeMore = ivStakeMore;
        this.llNoRecord = llNoRecord;
        this.refreshLayout = refreshLayout;
        this.rvDetail = rvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so inflate returns the layout's root, not parent; attaching happens
        // below when requested, and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_transfer_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block to the throw, while id keeps the id that
        // failed.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivStakeMore;
            ImageView ivStakeMore = ViewBindings.findChildViewById(rootView, id);
            if (ivStakeMore == null) {
                break missingId;
            }

            // The lookup uses the layout's snake_case ids ll_no_record and rv_detail, while the
            // fields are camelCase; renaming an id in the layout means updating the R.id reference
            // here.
            id = R.id.ll_no_record;
            LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (llNoRecord == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MyMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed.
            return new TransferRecordBinding((LinearLayout) rootView, ivBack, ivStakeMore,
                    llNoRecord, refreshLayout, rvDetail, tvTitle);
        }
        // For example, if rv_detail is absent, the exception text ends in "...:id/rv_detail".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

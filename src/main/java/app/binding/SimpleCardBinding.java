/*
 * Binds the views of the fragment_simple_card layout to typed, non-null fields, so callers can
 * reach each child without calling findViewById themselves. The inflate methods build the layout
 * from a LayoutInflater and pass its root to bind. bind looks up each expected child by id, one
 * after another, and hands them all to the private constructor. The first id that cannot be found
 * stops the lookups and throws a NullPointerException naming that id. The fields are final and set
 * only by the constructor, so a binding keeps references to the one hierarchy it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.MyRegularTextView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * 简约卡片式样
 */
public final class SimpleCardBinding implements ViewBinding {
    /**
     * The root of the bound hierarchy. The cast in bind requires the layout's top element to be a
     * RelativeLayout, and getRoot returns it with that type rather than as a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is assigned once, in the constructor, from a lookup that bind has
     * already checked for null. Callers may therefore dereference any field without a null check
     * for as long as they hold this binding.
     */
    @NonNull
    public final ImageView ivBattery;

    /**
     * Many views here come in pairs: a plain one and a twin with a No suffix, such as ivBatteryNew
     * and ivBatteryNewNo or ivBattery and ivBatteryNo. Each twin has its own id, so changing one
     * view never changes the other.
     */
    @NonNull
    public final ImageView ivBatteryNew;

    @NonNull
    public final ImageView ivBatteryNewNo;

    @NonNull
    public final ImageView ivBatteryNo;

    /**
     * Bound from id ivBle; its No twin, ivBleNo, is looked up separately right after it.
     */
    @NonNull
    public final ImageView ivBle;

    @NonNull
    public final ImageView ivBleNo;

    /**
     * The ivDown and ivUp groups each hold eight ImageViews with the same suffixes: Inside,
     * InsideLeft, InsideRight, Out, OutLeft, OutRight, UpLeft and UpRight. Each view has its own
     * camelCase id.
     */
    @NonNull
    public final ImageView ivDownInside;

    @NonNull
    public final ImageView ivDownInsideLeft;

    @NonNull
    public final ImageView ivDownInsideRight;

    @NonNull
    public final ImageView ivDownOut;

    @NonNull
    public final ImageView ivDownOutLeft;

    @NonNull
    public final ImageView ivDownOutRight;

    @NonNull
    public final ImageView ivDownUpLeft;

    @NonNull
    public final ImageView ivDownUpRight;

    /**
     * Bound from R.id.iv_intensity, not from an id named ivIntensity. Snake_case layout ids become
     * camelCase field names, so search the layout for the id used in bind, not for this name.
     */
    @NonNull
    public final ImageView ivIntensity;

    /**
     * Bound from iv_mode. Its twin ivModeNo comes from iv_mode_no, the same naming pattern as
     * ivIntensity.
     */
    @NonNull
    public final ImageView ivMode;

    @NonNull
    public final ImageView ivModeNo;

    @NonNull
    public final ImageView ivUpInside;

    @NonNull
    public final ImageView ivUpInsideLeft;

    @NonNull
    public final ImageView ivUpInsideRight;

    @NonNull
    public final ImageView ivUpOut;

    @NonNull
    public final ImageView ivUpOutLeft;

    @NonNull
    public final ImageView ivUpOutRight;

    @NonNull
    public final ImageView ivUpUpLeft;

    @NonNull
    public final ImageView ivUpUpRight;

    /**
     * The LinearLayout fields are bound from a mix of camelCase ids (llBrushHeadTip, llConnecting,
     * llMustUpdate, llUpdate and others) and snake_case ids (ll_brushing_intensity, ll_data,
     * ll_last_data, ll_mode, ll_mode_no, ll_no_data).
     */
    @NonNull
    public final LinearLayout llBrushHeadTip;

    /**
     * This LinearLayout is a different view from rlBrushIng, which is a RelativeLayout bound from
     * its own id, rl_brush_ing.
     */
    @NonNull
    public final LinearLayout llBrushIng;

    @NonNull
    public final LinearLayout llBrushingIntensity;

    /**
     * llConnecting and llConnectingNo are separate containers with separate ids; both must exist
     * in the layout, or bind fails.
     */
    @NonNull
    public final LinearLayout llConnecting;

    @NonNull
    public final LinearLayout llConnectingNo;

    /**
     * Bound from ll_data. The separate container llNoData comes from ll_no_data, and both are
     * required.
     */
    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llLastData;

    @NonNull
    public final LinearLayout llLastScore;

    @NonNull
    public final LinearLayout llMode;

    @NonNull
    public final LinearLayout llModeNo;

    /**
     * llMustUpdate and llUpdate are bound from two distinct ids, and bind requires both to be
     * present.
     */
    @NonNull
    public final LinearLayout llMustUpdate;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llUpdate;

    /**
     * The progress bars are bound from progress_b, progress_b_no, progress_c, progress_t and
     * progress_time_down. progressBNo is the No twin of progressB.
     */
    @NonNull
    public final ProgressBar progressB;

    @NonNull
    public final ProgressBar progressBNo;

    @NonNull
    public final ProgressBar progressC;

    @NonNull
    public final ProgressBar progressT;

    @NonNull
    public final ProgressBar progressTimeDown;

    @NonNull
    public final RelativeLayout rlBrushIng;

    /**
     * A seek bar from the IndicatorSeekBar widget library, bound from sb_intensity. The layout
     * must declare that class, or a subclass of it, under this id.
     */
    @NonNull
    public final IndicatorSeekBar sbIntensity;

    @NonNull
    public final TextView tvCoverage;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvDisconnect;

    @NonNull
    public final TextView tvDisconnectNo;

    /**
     * Bound from R.id.tvIntensity, which is a different id from the iv_intensity used for
     * ivIntensity.
     */
    @NonNull
    public final TextView tvIntensity;

    /**
     * Five text fields (tvMode, tvModeNo, tvProgress, tvProgressNo and tvTip) are typed as
     * MyRegularTextView, so the layout must use that class for their ids. The other text fields
     * only need to be some kind of TextView.
     */
    @NonNull
    public final MyRegularTextView tvMode;

    @NonNull
    public final MyRegularTextView tvModeNo;

    @NonNull
    public final MyRegularTextView tvProgress;

    @NonNull
    public final MyRegularTextView tvProgressNo;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeDown;

    @NonNull
    public final MyRegularTextView tvTip;

    @NonNull
    public final TextView tvUpdateContent;

    /**
     * The last field and the last lookup in bind. Adding a view means adding a field, a
     * constructor parameter with its assignment, a lookup, and an argument in the constructor
     * call, all in matching positions.
     */
    @NonNull
    public final TextView tvUpdateRight;

    /**
     * Private, so bind is the only creator and every instance comes from a lookup that completed.
     * The parameters are positional, and many share a type (all 25 ImageViews, for example).
     * Swapping two arguments of the same type still compiles but binds the wrong view to a field.
     */
    private SimpleCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBattery,
            @NonNull ImageView ivBatteryNew, @NonNull ImageView ivBatteryNewNo,
            @NonNull ImageView ivBatteryNo, @NonNull ImageView ivBle, @NonNull ImageView ivBleNo,
            @NonNull ImageView ivDownInside, @NonNull ImageView ivDownInsideLeft,
            @NonNull ImageView ivDownInsideRight, @NonNull ImageView ivDownOut,
            @NonNull ImageView ivDownOutLeft, @NonNull ImageView ivDownOutRight,
            @NonNull ImageView ivDownUpLeft, @NonNull ImageView ivDownUpRight,
            @NonNull ImageView ivIntensity, @NonNull ImageView ivMode, @NonNull ImageView ivModeNo,
            @NonNull ImageView ivUpInside, @NonNull ImageView ivUpInsideLeft,
            @NonNull ImageView ivUpInsideRight, @NonNull ImageView ivUpOut,
            @NonNull ImageView ivUpOutLeft, @NonNull ImageView ivUpOutRight,
            @NonNull ImageView ivUpUpLeft, @NonNull ImageView ivUpUpRight,
            @NonNull LinearLayout llBrushHeadTip, @NonNull LinearLayout llBrushIng,
            @NonNull LinearLayout llBrushingIntensity, @NonNull LinearLayout llConnecting,
            @NonNull LinearLayout llConnectingNo, @NonNull LinearLayout llData,
            @NonNull LinearLayout llLastData, @NonNull LinearLayout llLastScore,
            @NonNull LinearLayout llMode, @NonNull LinearLayout llModeNo,
            @NonNull LinearLayout llMustUpdate, @NonNull LinearLayout llNoData,
            @NonNull LinearLayout llUpdate, @NonNull ProgressBar progressB,
            @NonNull ProgressBar progressBNo, @NonNull ProgressBar progressC,
            @NonNull ProgressBar progressT, @NonNull ProgressBar progressTimeDown,
            @NonNull RelativeLayout rlBrushIng, @NonNull IndicatorSeekBar sbIntensity,
            @NonNull TextView tvCoverage, @NonNull TextView tvData, @NonNull TextView tvDisconnect,
            @NonNull TextView tvDisconnectNo, @NonNull TextView tvIntensity,
            @NonNull MyRegularTextView tvMode, @NonNull MyRegularTextView tvModeNo,
            @NonNull MyRegularTextView tvProgress, @NonNull MyRegularTextView tvProgressNo,
            @NonNull TextView tvScore, @NonNull TextView tvTime, @NonNull TextView tvTimeDown,
            @NonNull MyRegularTextView tvTip, @NonNull TextView tvUpdateContent,
            @NonNull TextView tvUpdateRight) {
        // Only stores references. The @NonNull promise on each field rests on bind having rejected
        // null for every lookup before this call.
        this.rootView = rootView;
        this.ivBattery = ivBattery;
        this.ivBatteryNew = ivBatteryNew;
        this.ivBatteryNewNo = ivBatteryNewNo;
        this.ivBatteryNo = ivBatteryNo;
        this.ivBle = ivBle;
        this.ivBleNo = ivBleNo;
        this.ivDownInside = ivDownInside;
        this.ivDownInsideLeft = ivDownInsideLeft;
        this.ivDownInsideRight = ivDownInsideRight;
        this.ivDownOut = ivDownOut;
        this.ivDownOutLeft = ivDownOutLeft;
        this.ivDownOutRight = ivDownOutRight;
        this.ivDownUpLeft = ivDownUpLeft;
        this.ivDownUpRight = ivDownUpRight;
        this.ivIntensity = ivIntensity;
        this.ivMode = ivMode;
        this.ivModeNo = ivModeNo;
        this.ivUpInside = ivUpInside;
        this.ivUpInsideLeft = ivUpInsideLeft;
        this.ivUpInsideRight = ivUpInsideRight;
        this.ivUpOut = ivUpOut;
        this.ivUpOutLeft = ivUpOutLeft;
        this.ivUpOutRight = ivUpOutRight;
        this.ivUpUpLeft = ivUpUpLeft;
        this.ivUpUpRight = ivUpUpRight;
        this.llBrushHeadTip = llBrushHeadTip;
        this.llBrushIng = llBrushIng;
        this.llBrushingIntensity = llBrushingIntensity;
        this.llConnecting = llConnecting;
        this.llConnectingNo = llConnectingNo;
        this.llData = llData;
        this.llLastData = llLastData;
        this.llLastScore = llLastScore;
        this.llMode = llMode;
        this.llModeNo = llModeNo;
        this.llMustUpdate = llMustUpdate;
        this.llNoData = llNoData;
        this.llUpdate = llUpdate;
        this.progressB = progressB;
        this.progressBNo = progressBNo;
        this.progressC = progressC;
        this.progressT = progressT;
        this.progressTimeDown = progressTimeDown;
        this.rlBrushIng = rlBrushIng;
        this.sbIntensity = sbIntensity;
        this.tvCoverage = tvCoverage;
        this.tvData = tvData;
        this.tvDisconnect = tvDisconnect;
        this.tvDisconnectNo = tvDisconnectNo;
        this.tvIntensity = tvIntensity;
        this.tvMode = tvMode;
        this.tvModeNo = tvModeNo;
        this.tvProgress = tvProgress;
        this.tvProgressNo = tvProgressNo;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
        this.tvTimeDown = tvTimeDown;
        this.tvTip = tvTip;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateRight = tvUpdateRight;
    }

    /**
     * Implements ViewBinding.getRoot with a narrower RelativeLayout return type. This root is the
     * view a host attaches to the screen or returns as its content.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. The root therefore gets no LayoutParams built from its XML
     * layout_ attributes, and it is returned detached.
     */
    @NonNull
    public static SimpleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, so the inflater returns the layout's own root
        // instead of parent. A non-null parent still supplies the LayoutParams type for that root.
        View root = inflater.inflate(R.layout.fragment_simple_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The root is added before bind runs, so it is already in parent even if bind
        // then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does not depend on how root was produced; the same lookups also serve a hierarchy
        // inflated elsewhere.
        return bind(root);
    }

    /**
     * Binds an existing hierarchy without inflating it. rootView must be a RelativeLayout that
     * contains every id looked up below. Otherwise a missing id raises NullPointerException, and a
     * wrong view class raises ClassCastException.
     */
    @NonNull
    public static SimpleCardBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // The labelled block works as a jump target. A break skips the return and falls through to
        // the error path, while success returns from inside the block. The code after the block
        // therefore runs only when a lookup fails.
        missingId: {
            // Lookups run in field order and stop at the first null. If tvData and tvTip were both
            // missing, only tv_data would be reported, because it is searched first.
            id = R.id.ivBattery;
            // findChildViewById searches the descendants of rootView and returns a generic type.
            // The declared local type adds a cast, so an id that belongs to a view of the wrong
            // class throws ClassCastException here, not the missing-id error.
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.ivBatteryNew;
            ImageView ivBatteryNew = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryNew == null) {
                break missingId;
            }

            id = R.id.ivBatteryNewNo;
            ImageView ivBatteryNewNo = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryNewNo == null) {
                break missingId;
            }

            id = R.id.ivBatteryNo;
            ImageView ivBatteryNo = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryNo == null) {
                break missingId;
            }

            id = R.id.ivBle;
            ImageView ivBle = ViewBindings.findChildViewById(rootView, id);
            if (ivBle == null) {
                break missingId;
            }

            id = R.id.ivBleNo;
            ImageView ivBleNo = ViewBindings.findChildViewById(rootView, id);
            if (ivBleNo == null) {
                break missingId;
            }

            id = R.id.ivDownInside;
            ImageView ivDownInside = ViewBindings.findChildViewById(rootView, id);
            if (ivDownInside == null) {
                break missingId;
            }

            id = R.id.ivDownInsideLeft;
            ImageView ivDownInsideLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivDownInsideLeft == null) {
                break missingId;
            }

            id = R.id.ivDownInsideRight;
            ImageView ivDownInsideRight = ViewBindings.findChildViewById(rootView, id);
            if (ivDownInsideRight == null) {
                break missingId;
            }

            id = R.id.ivDownOut;
            ImageView ivDownOut = ViewBindings.findChildViewById(rootView, id);
            if (ivDownOut == null) {
                break missingId;
            }

            id = R.id.ivDownOutLeft;
            ImageView ivDownOutLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivDownOutLeft == null) {
                break missingId;
            }

            id = R.id.ivDownOutRight;
            ImageView ivDownOutRight = ViewBindings.findChildViewById(rootView, id);
            if (ivDownOutRight == null) {
                break missingId;
            }

            id = R.id.ivDownUpLeft;
            ImageView ivDownUpLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivDownUpLeft == null) {
                break missingId;
            }

            id = R.id.ivDownUpRight;
            ImageView ivDownUpRight = ViewBindings.findChildViewById(rootView, id);
            if (ivDownUpRight == null) {
                break missingId;
            }

            // iv_intensity, iv_mode and iv_mode_no are snake_case ids among mostly camelCase ones;
            // only the field names hide the difference.
            id = R.id.iv_intensity;
            ImageView ivIntensity = ViewBindings.findChildViewById(rootView, id);
            if (ivIntensity == null) {
                break missingId;
            }

            id = R.id.iv_mode;
            ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
            if (ivMode == null) {
                break missingId;
            }

            id = R.id.iv_mode_no;
            ImageView ivModeNo = ViewBindings.findChildViewById(rootView, id);
            if (ivModeNo == null) {
                break missingId;
            }

            id = R.id.ivUpInside;
            ImageView ivUpInside = ViewBindings.findChildViewById(rootView, id);
            if (ivUpInside == null) {
                break missingId;
            }

            id = R.id.ivUpInsideLeft;
            ImageView ivUpInsideLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivUpInsideLeft == null) {
                break missingId;
            }

            id = R.id.ivUpInsideRight;
            ImageView ivUpInsideRight = ViewBindings.findChildViewById(rootView, id);
            if (ivUpInsideRight == null) {
                break missingId;
            }

            id = R.id.ivUpOut;
            ImageView ivUpOut = ViewBindings.findChildViewById(rootView, id);
            if (ivUpOut == null) {
                break missingId;
            }

            id = R.id.ivUpOutLeft;
            ImageView ivUpOutLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivUpOutLeft == null) {
                break missingId;
            }

            id = R.id.ivUpOutRight;
            ImageView ivUpOutRight = ViewBindings.findChildViewById(rootView, id);
            if (ivUpOutRight == null) {
                break missingId;
            }

            id = R.id.ivUpUpLeft;
            ImageView ivUpUpLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivUpUpLeft == null) {
                break missingId;
            }

            id = R.id.ivUpUpRight;
            ImageView ivUpUpRight = ViewBindings.findChildViewById(rootView, id);
            if (ivUpUpRight == null) {
                break missingId;
            }

            // From here on the lookups switch to LinearLayout. Each one still sets id before
            // searching, so a failure reports the correct name.
            id = R.id.llBrushHeadTip;
            LinearLayout llBrushHeadTip = ViewBindings.findChildViewById(rootView, id);
            if (llBrushHeadTip == null) {
                break missingId;
            }

            id = R.id.llBrushIng;
            LinearLayout llBrushIng = ViewBindings.findChildViewById(rootView, id);
            if (llBrushIng == null) {
                break missingId;
            }

            id = R.id.ll_brushing_intensity;
            LinearLayout llBrushingIntensity = ViewBindings.findChildViewById(rootView, id);
            if (llBrushingIntensity == null) {
                break missingId;
            }

            id = R.id.llConnecting;
            LinearLayout llConnecting = ViewBindings.findChildViewById(rootView, id);
            if (llConnecting == null) {
                break missingId;
            }

            id = R.id.llConnectingNo;
            LinearLayout llConnectingNo = ViewBindings.findChildViewById(rootView, id);
            if (llConnectingNo == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.ll_last_data;
            LinearLayout llLastData = ViewBindings.findChildViewById(rootView, id);
            if (llLastData == null) {
                break missingId;
            }

            id = R.id.llLastScore;
            LinearLayout llLastScore = ViewBindings.findChildViewById(rootView, id);
            if (llLastScore == null) {
                break missingId;
            }

            id = R.id.ll_mode;
            LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
            if (llMode == null) {
                break missingId;
            }

            id = R.id.ll_mode_no;
            LinearLayout llModeNo = ViewBindings.findChildViewById(rootView, id);
            if (llModeNo == null) {
                break missingId;
            }

            id = R.id.llMustUpdate;
            LinearLayout llMustUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llMustUpdate == null) {
                break missingId;
            }

            id = R.id.ll_no_data;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.llUpdate;
            LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llUpdate == null) {
                break missingId;
            }

            // The progress bars are checked in the same first-miss order. A missing progress_c is
            // reported even if progress_t is also absent.
            id = R.id.progress_b;
            ProgressBar progressB = ViewBindings.findChildViewById(rootView, id);
            if (progressB == null) {
                break missingId;
            }

            id = R.id.progress_b_no;
            ProgressBar progressBNo = ViewBindings.findChildViewById(rootView, id);
            if (progressBNo == null) {
                break missingId;
            }

            id = R.id.progress_c;
            ProgressBar progressC = ViewBindings.findChildViewById(rootView, id);
            if (progressC == null) {
                break missingId;
            }

            id = R.id.progress_t;
            ProgressBar progressT = ViewBindings.findChildViewById(rootView, id);
            if (progressT == null) {
                break missingId;
            }

            id = R.id.progress_time_down;
            ProgressBar progressTimeDown = ViewBindings.findChildViewById(rootView, id);
            if (progressTimeDown == null) {
                break missingId;
            }

            // Looked up as a RelativeLayout under rl_brush_ing. This is not the llBrushIng
            // LinearLayout found earlier.
            id = R.id.rl_brush_ing;
            RelativeLayout rlBrushIng = ViewBindings.findChildViewById(rootView, id);
            if (rlBrushIng == null) {
                break missingId;
            }

            id = R.id.sb_intensity;
            // Assigned as the library's IndicatorSeekBar type. A plain SeekBar under sb_intensity
            // would fail the cast in this assignment.
            IndicatorSeekBar sbIntensity = ViewBindings.findChildViewById(rootView, id);
            if (sbIntensity == null) {
                break missingId;
            }

            id = R.id.tv_coverage;
            TextView tvCoverage = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverage == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvDisconnect;
            TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (tvDisconnect == null) {
                break missingId;
            }

            id = R.id.tvDisconnectNo;
            TextView tvDisconnectNo = ViewBindings.findChildViewById(rootView, id);
            if (tvDisconnectNo == null) {
                break missingId;
            }

            id = R.id.tvIntensity;
            TextView tvIntensity = ViewBindings.findChildViewById(rootView, id);
            if (tvIntensity == null) {
                break missingId;
            }

            id = R.id.tv_mode;
            // MyRegularTextView lookups need that class or a subclass. A plain TextView under
            // tv_mode would throw ClassCastException here.
            MyRegularTextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tv_mode_no;
            MyRegularTextView tvModeNo = ViewBindings.findChildViewById(rootView, id);
            if (tvModeNo == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            MyRegularTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_progress_no;
            MyRegularTextView tvProgressNo = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressNo == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_down;
            TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDown == null) {
                break missingId;
            }

            id = R.id.tvTip;
            MyRegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvUpdateContent;
            TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            id = R.id.tvUpdateRight;
            TextView tvUpdateRight = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateRight == null) {
                break missingId;
            }

            // Reached only after all 60 child lookups succeed. The root itself is cast to
            // RelativeLayout only here, so a root of another type fails even when every child was
            // found.
            return new SimpleCardBinding((RelativeLayout) rootView, ivBattery, ivBatteryNew,
                    ivBatteryNewNo, ivBatteryNo, ivBle, ivBleNo, ivDownInside, ivDownInsideLeft,
                    ivDownInsideRight, ivDownOut, ivDownOutLeft, ivDownOutRight, ivDownUpLeft,
                    ivDownUpRight, ivIntensity, ivMode, ivModeNo, ivUpInside, ivUpInsideLeft,
                    ivUpInsideRight, ivUpOut, ivUpOutLeft, ivUpOutRight, ivUpUpLeft, ivUpUpRight,
                    llBrushHeadTip, llBrushIng, llBrushingIntensity, llConnecting, llConnectingNo,
                    llData, llLastData, llLastScore, llMode, llModeNo, llMustUpdate, llNoData,
                    llUpdate, progressB, progressBNo, progressC, progressT, progressTimeDown,
                    rlBrushIng, sbIntensity, tvCoverage, tvData, tvDisconnect, tvDisconnectNo,
                    tvIntensity, tvMode, tvModeNo, tvProgress, tvProgressNo, tvScore, tvTime,
                    tvTimeDown, tvTip, tvUpdateContent, tvUpdateRight);
        }
        // Runs only after a break. At that point id still holds the last value assigned, which is
        // the id whose lookup returned null. getResourceName gives the full package:type/entry
        // form, so the message ends with something like id/tv_data.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, although no null was
        // dereferenced. Code that calls inflate or bind sees this exception type for a layout that
        // lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the view tree inflated from the layout resource fragment_simple_new_data, which has a
 * LinearLayout at its root, and gives each child listed here its own typed, final field. The two
 * inflate overloads turn the resource into views and pass the root to bind. bind looks every child
 * up by resource id in one fixed order and builds the object through the private constructor only
 * after all lookups succeed. If any single lookup returns null, bind drops the whole binding and
 * throws a NullPointerException naming the missing resource, so no partly filled instance can
 * exist. Nothing changes after construction: callers read the public fields and use getRoot to
 * place the tree on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.charting.charts.BarChart;
import com.bradetro.toothbrush.view.charting.charts.LineChart;
import com.bradetro.toothbrush.view.charting.charts.ScatterChart;

/**
 * Implements ViewBinding so that generic code can reach the tree through getRoot without knowing
 * this class. Every reference is final and set once in the constructor, so an instance describes
 * the tree as it was when bind ran. A re-inflated layout needs a fresh call to inflate or bind
 * rather than reuse of an old instance.
 */
public final class FragmentSimpleNewDataBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is the same object passed to bind, cast to
   * LinearLayout there, so the layout's root element must be a LinearLayout or bind fails with a
   * ClassCastException after all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.barChart, the first lookup in bind, so a layout without it fails before any
   * other id is checked. Its type comes from the app's own charting package, not from the Android
   * framework, and a view under this id of any other class fails the lookup's cast.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * A second BarChart with its own id and its own object. Configuring barChart leaves this one
   * untouched, and each must be set up separately by the caller.
   */
  @NonNull
  public final BarChart barChartDur;

  /**
   * Each ImageView field from here down to ivWeekUpRightCheck is filled from the id spelled
   * exactly like the field name. Renaming one of those ids in the layout needs the same rename
   * here, in the constructor parameters, in the constructor body and in bind.
   */
  @NonNull
  public final ImageView ivDayScoreStates;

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
   * Fields, constructor parameters and lookups in bind all follow the same sorted-by-name
   * sequence, which is why ivLeft sits between the ivDown and ivMonth names. Keeping new entries
   * in that order makes the lists easy to check side by side.
   */
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMonthDown;

  @NonNull
  public final ImageView ivMonthDownCheck;

  @NonNull
  public final ImageView ivMonthDownLeft;

  @NonNull
  public final ImageView ivMonthDownLeftCheck;

  @NonNull
  public final ImageView ivMonthDownRight;

  @NonNull
  public final ImageView ivMonthDownRightCheck;

  @NonNull
  public final ImageView ivMonthLeft;

  @NonNull
  public final ImageView ivMonthRight;

  @NonNull
  public final ImageView ivMonthScoreStates;

  @NonNull
  public final ImageView ivMonthUp;

  @NonNull
  public final ImageView ivMonthUpCheck;

  @NonNull
  public final ImageView ivMonthUpLeft;

  @NonNull
  public final ImageView ivMonthUpLeftCheck;

  @NonNull
  public final ImageView ivMonthUpRight;

  @NonNull
  public final ImageView ivMonthUpRightCheck;

  @NonNull
  public final ImageView ivOverScoreStates;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSelect;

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
   * The ivWeek fields carry the same suffixes as the ivMonth fields above, except that there is no
   * ivWeekLeft or ivWeekRight. Code that treats the two groups alike must allow for those two
   * absent members.
   */
  @NonNull
  public final ImageView ivWeekDown;

  @NonNull
  public final ImageView ivWeekDownCheck;

  @NonNull
  public final ImageView ivWeekDownLeft;

  @NonNull
  public final ImageView ivWeekDownLeftCheck;

  @NonNull
  public final ImageView ivWeekDownRight;

  @NonNull
  public final ImageView ivWeekDownRightCheck;

  @NonNull
  public final ImageView ivWeekScoreStates;

  @NonNull
  public final ImageView ivWeekUp;

  @NonNull
  public final ImageView ivWeekUpCheck;

  @NonNull
  public final ImageView ivWeekUpLeft;

  @NonNull
  public final ImageView ivWeekUpLeftCheck;

  @NonNull
  public final ImageView ivWeekUpRight;

  @NonNull
  public final ImageView ivWeekUpRightCheck;

  /**
   * These three LineChart fields come from the same charting package as the bar charts. lineChart,
   * lineMonthChart and lineMonthChartDur are three separate views with three separate ids, each
   * needing its own setup.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LineChart lineMonthChart;

  @NonNull
  public final LineChart lineMonthChartDur;

  /**
   * The LinearLayout fields from here to llWeekScoreStates are children found by id and are
   * separate from rootView. The root itself is never looked up by id, so it needs no id in the
   * layout.
   */
  @NonNull
  public final LinearLayout llDayAverageScore;

  @NonNull
  public final LinearLayout llDayDetail;

  @NonNull
  public final LinearLayout llDayLayout;

  @NonNull
  public final LinearLayout llDayScoreStates;

  @NonNull
  public final LinearLayout llLastScore;

  @NonNull
  public final LinearLayout llMonthAverageDur;

  @NonNull
  public final LinearLayout llMonthAverageScore;

  @NonNull
  public final LinearLayout llMonthLayout;

  @NonNull
  public final LinearLayout llMonthScoreStates;

  @NonNull
  public final LinearLayout llOverBrushDuration;

  @NonNull
  public final LinearLayout llOverBrushTrend;

  @NonNull
  public final LinearLayout llOverScoreStates;

  @NonNull
  public final LinearLayout llOverViewAverageScore;

  @NonNull
  public final LinearLayout llOverViewLayout;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llWeekAverageDur;

  @NonNull
  public final LinearLayout llWeekAverageScore;

  @NonNull
  public final LinearLayout llWeekAverageTime;

  @NonNull
  public final LinearLayout llWeekLayout;

  @NonNull
  public final LinearLayout llWeekScoreStates;

  /**
   * Filled from R.id.rv_day, whose id uses underscores while the field uses camel case. Searching
   * the layout for the field name will not find this view.
   */
  @NonNull
  public final RecyclerView rvDay;

  /**
   * Like every RecyclerView here, it shows nothing until the caller sets a layout manager and an
   * adapter, and this class sets neither.
   */
  @NonNull
  public final RecyclerView rvDayData;

  /**
   * Found by the id rvTrend, which matches the field name, unlike rvDay above.
   */
  @NonNull
  public final RecyclerView rvTrend;

  /**
   * The only ScatterChart in the binding. It is looked up after the three RecyclerView fields,
   * following the sorted order.
   */
  @NonNull
  public final ScatterChart scatterChart;

  /**
   * The TextView fields from here to tvWeekTotalTime use ids that match their field names, except
   * tvScore and tvSelectData, whose ids are written with underscores.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayBrushCount;

  @NonNull
  public final TextView tvDayBrushTime;

  @NonNull
  public final TextView tvDayCoverage;

  @NonNull
  public final TextView tvDayDateType;

  @NonNull
  public final TextView tvDayRateScore;

  @NonNull
  public final TextView tvDayScoreAverage;

  @NonNull
  public final TextView tvIntensity;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthBrushDur;

  @NonNull
  public final TextView tvMonthCoverage;

  @NonNull
  public final TextView tvMonthDateType;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvMonthRateScore;

  @NonNull
  public final TextView tvMonthScoreAverage;

  @NonNull
  public final TextView tvOverBrushCount;

  @NonNull
  public final TextView tvOverBrushTime;

  @NonNull
  public final TextView tvOverDateType;

  @NonNull
  public final TextView tvOverMonthAverageTime;

  @NonNull
  public final TextView tvOverRateScore;

  @NonNull
  public final TextView tvOverScoreAverage;

  @NonNull
  public final TextView tvOverView;

  /**
   * Filled from R.id.tv_score, not tvScore, so a search in the layout must use the underscore
   * spelling.
   */
  @NonNull
  public final TextView tvScore;

  /**
   * Filled from R.id.tv_select_data, the last of the three fields whose ids differ in spelling
   * from the field name.
   */
  @NonNull
  public final TextView tvSelectData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeekBrushDur;

  @NonNull
  public final TextView tvWeekCoverage;

  @NonNull
  public final TextView tvWeekDateType;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final TextView tvWeekRateScore;

  @NonNull
  public final TextView tvWeekScoreAverage;

  @NonNull
  public final TextView tvWeekTotalTime;

  /**
   * The last twelve fields are typed only as View. bind therefore accepts any view class under
   * these ids, and callers get only View methods on them unless they cast.
   */
  @NonNull
  public final View vMonthDown;

  @NonNull
  public final View vMonthDownLeft;

  @NonNull
  public final View vMonthDownRight;

  @NonNull
  public final View vMonthUp;

  @NonNull
  public final View vMonthUpLeft;

  @NonNull
  public final View vMonthUpRight;

  @NonNull
  public final View vWeekDown;

  @NonNull
  public final View vWeekDownLeft;

  @NonNull
  public final View vWeekDownRight;

  @NonNull
  public final View vWeekUp;

  @NonNull
  public final View vWeekUpLeft;

  @NonNull
  public final View vWeekUpRight;

  /**
   * Private, so bind is the only way to get an instance, and that is what makes the NonNull
   * markings hold. The parameters are positional and many share a type. Swapping two ImageView or
   * TextView arguments at the call in bind would still compile but would wire fields to the wrong
   * views.
   */
  private FragmentSimpleNewDataBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull BarChart barChartDur, @NonNull ImageView ivDayScoreStates,
      @NonNull ImageView ivDownInside, @NonNull ImageView ivDownInsideLeft,
      @NonNull ImageView ivDownInsideRight, @NonNull ImageView ivDownOut,
      @NonNull ImageView ivDownOutLeft, @NonNull ImageView ivDownOutRight,
      @NonNull ImageView ivDownUpLeft, @NonNull ImageView ivDownUpRight, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMonthDown, @NonNull ImageView ivMonthDownCheck,
      @NonNull ImageView ivMonthDownLeft, @NonNull ImageView ivMonthDownLeftCheck,
      @NonNull ImageView ivMonthDownRight, @NonNull ImageView ivMonthDownRightCheck,
      @NonNull ImageView ivMonthLeft, @NonNull ImageView ivMonthRight,
      @NonNull ImageView ivMonthScoreStates, @NonNull ImageView ivMonthUp,
      @NonNull ImageView ivMonthUpCheck, @NonNull ImageView ivMonthUpLeft,
      @NonNull ImageView ivMonthUpLeftCheck, @NonNull ImageView ivMonthUpRight,
      @NonNull ImageView ivMonthUpRightCheck, @NonNull ImageView ivOverScoreStates,
      @NonNull ImageView ivRight, @NonNull ImageView ivSelect, @NonNull ImageView ivUpInside,
      @NonNull ImageView ivUpInsideLeft, @NonNull ImageView ivUpInsideRight,
      @NonNull ImageView ivUpOut, @NonNull ImageView ivUpOutLeft,
      @NonNull ImageView ivUpOutRight, @NonNull ImageView ivUpUpLeft,
      @NonNull ImageView ivUpUpRight, @NonNull ImageView ivWeekDown,
      @NonNull ImageView ivWeekDownCheck, @NonNull ImageView ivWeekDownLeft,
      @NonNull ImageView ivWeekDownLeftCheck, @NonNull ImageView ivWeekDownRight,
      @NonNull ImageView ivWeekDownRightCheck, @NonNull ImageView ivWeekScoreStates,
      @NonNull ImageView ivWeekUp, @NonNull ImageView ivWeekUpCheck,
      @NonNull ImageView ivWeekUpLeft, @NonNull ImageView ivWeekUpLeftCheck,
      @NonNull ImageView ivWeekUpRight, @NonNull ImageView ivWeekUpRightCheck,
      @NonNull LineChart lineChart, @NonNull LineChart lineMonthChart,
      @NonNull LineChart lineMonthChartDur, @NonNull LinearLayout llDayAverageScore,
      @NonNull LinearLayout llDayDetail, @NonNull LinearLayout llDayLayout,
      @NonNull LinearLayout llDayScoreStates, @NonNull LinearLayout llLastScore,
      @NonNull LinearLayout llMonthAverageDur, @NonNull LinearLayout llMonthAverageScore,
      @NonNull LinearLayout llMonthLayout, @NonNull LinearLayout llMonthScoreStates,
      @NonNull LinearLayout llOverBrushDuration, @NonNull LinearLayout llOverBrushTrend,
      @NonNull LinearLayout llOverScoreStates, @NonNull LinearLayout llOverViewAverageScore,
      @NonNull LinearLayout llOverViewLayout, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llWeekAverageDur, @NonNull LinearLayout llWeekAverageScore,
      @NonNull LinearLayout llWeekAverageTime, @NonNull LinearLayout llWeekLayout,
      @NonNull LinearLayout llWeekScoreStates, @NonNull RecyclerView rvDay,
      @NonNull RecyclerView rvDayData, @NonNull RecyclerView rvTrend,
      @NonNull ScatterChart scatterChart, @NonNull TextView tvDay,
      @NonNull TextView tvDayBrushCount, @NonNull TextView tvDayBrushTime,
      @NonNull TextView tvDayCoverage, @NonNull TextView tvDayDateType,
      @NonNull TextView tvDayRateScore, @NonNull TextView tvDayScoreAverage,
      @NonNull TextView tvIntensity, @NonNull TextView tvMode, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthBrushDur, @NonNull TextView tvMonthCoverage,
      @NonNull TextView tvMonthDateType, @NonNull TextView tvMonthDay,
      @NonNull TextView tvMonthRateScore, @NonNull TextView tvMonthScoreAverage,
      @NonNull TextView tvOverBrushCount, @NonNull TextView tvOverBrushTime,
      @NonNull TextView tvOverDateType, @NonNull TextView tvOverMonthAverageTime,
      @NonNull TextView tvOverRateScore, @NonNull TextView tvOverScoreAverage,
      @NonNull TextView tvOverView, @NonNull TextView tvScore, @NonNull TextView tvSelectData,
      @NonNull TextView tvTime, @NonNull TextView tvWeek, @NonNull TextView tvWeekBrushDur,
      @NonNull TextView tvWeekCoverage, @NonNull TextView tvWeekDateType,
      @NonNull TextView tvWeekDay, @NonNull TextView tvWeekRateScore,
      @NonNull TextView tvWeekScoreAverage, @NonNull TextView tvWeekTotalTime,
      @NonNull View vMonthDown, @NonNull View vMonthDownLeft, @NonNull View vMonthDownRight,
      @NonNull View vMonthUp, @NonNull View vMonthUpLeft, @NonNull View vMonthUpRight,
      @NonNull View vWeekDown, @NonNull View vWeekDownLeft, @NonNull View vWeekDownRight,
      @NonNull View vWeekUp, @NonNull View vWeekUpLeft, @NonNull View vWeekUpRight) {
    // The body only copies each argument into the field of the same name and checks nothing,
    // because bind has already rejected every null before calling.
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChartDur = barChartDur;
    this.ivDayScoreStates = ivDayScoreStates;
    this.ivDownInside = ivDownInside;
    this.ivDownInsideLeft = ivDownInsideLeft;
    this.ivDownInsideRight = ivDownInsideRight;
    this.ivDownOut = ivDownOut;
    this.ivDownOutLeft = ivDownOutLeft;
    this.ivDownOutRight = ivDownOutRight;
    this.ivDownUpLeft = ivDownUpLeft;
    this.ivDownUpRight = ivDownUpRight;
    this.ivLeft = ivLeft;
    this.ivMonthDown = ivMonthDown;
    this.ivMonthDownCheck = ivMonthDownCheck;
    this.ivMonthDownLeft = ivMonthDownLeft;
    this.ivMonthDownLeftCheck = ivMonthDownLeftCheck;
    this.ivMonthDownRight = ivMonthDownRight;
    this.ivMonthDownRightCheck = ivMonthDownRightCheck;
    this.ivMonthLeft = ivMonthLeft;
    this.ivMonthRight = ivMonthRight;
    this.ivMonthScoreStates = ivMonthScoreStates;
    this.ivMonthUp = ivMonthUp;
    this.ivMonthUpCheck = ivMonthUpCheck;
    this.ivMonthUpLeft = ivMonthUpLeft;
    this.ivMonthUpLeftCheck = ivMonthUpLeftCheck;
    this.ivMonthUpRight = ivMonthUpRight;
    this.ivMonthUpRightCheck = ivMonthUpRightCheck;
    this.ivOverScoreStates = ivOverScoreStates;
    this.ivRight = ivRight;
    this.ivSelect = ivSelect;
    this.ivUpInside = ivUpInside;
    this.ivUpInsideLeft = ivUpInsideLeft;
    this.ivUpInsideRight = ivUpInsideRight;
    this.ivUpOut = ivUpOut;
    this.ivUpOutLeft = ivUpOutLeft;
    this.ivUpOutRight = ivUpOutRight;
    this.ivUpUpLeft = ivUpUpLeft;
    this.ivUpUpRight = ivUpUpRight;
    this.ivWeekDown = ivWeekDown;
    this.ivWeekDownCheck = ivWeekDownCheck;
    this.ivWeekDownLeft = ivWeekDownLeft;
    this.ivWeekDownLeftCheck = ivWeekDownLeftCheck;
    this.ivWeekDownRight = ivWeekDownRight;
    this.ivWeekDownRightCheck = ivWeekDownRightCheck;
    this.ivWeekScoreStates = ivWeekScoreStates;
    this.ivWeekUp = ivWeekUp;
    this.ivWeekUpCheck = ivWeekUpCheck;
    this.ivWeekUpLeft = ivWeekUpLeft;
    this.ivWeekUpLeftCheck = ivWeekUpLeftCheck;
    this.ivWeekUpRight = ivWeekUpRight;
    this.ivWeekUpRightCheck = ivWeekUpRightCheck;
    this.lineChart = lineChart;
    this.lineMonthChart = lineMonthChart;
    this.lineMonthChartDur = lineMonthChartDur;
    this.llDayAverageScore = llDayAverageScore;
    this.llDayDetail = llDayDetail;
    this.llDayLayout = llDayLayout;
    this.llDayScoreStates = llDayScoreStates;
    this.llLastScore = llLastScore;
    this.llMonthAverageDur = llMonthAverageDur;
    this.llMonthAverageScore = llMonthAverageScore;
    this.llMonthLayout = llMonthLayout;
    this.llMonthScoreStates = llMonthScoreStates;
    this.llOverBrushDuration = llOverBrushDuration;
    this.llOverBrushTrend = llOverBrushTrend;
    this.llOverScoreStates = llOverScoreStates;
    this.llOverViewAverageScore = llOverViewAverageScore;
    this.llOverViewLayout = llOverViewLayout;
    this.llSelect = llSelect;
    this.llWeekAverageDur = llWeekAverageDur;
    this.llWeekAverageScore = llWeekAverageScore;
    this.llWeekAverageTime = llWeekAverageTime;
    this.llWeekLayout = llWeekLayout;
    this.llWeekScoreStates = llWeekScoreStates;
    this.rvDay = rvDay;
    this.rvDayData = rvDayData;
    this.rvTrend = rvTrend;
    this.scatterChart = scatterChart;
    this.tvDay = tvDay;
    this.tvDayBrushCount = tvDayBrushCount;
    this.tvDayBrushTime = tvDayBrushTime;
    this.tvDayCoverage = tvDayCoverage;
    this.tvDayDateType = tvDayDateType;
    this.tvDayRateScore = tvDayRateScore;
    this.tvDayScoreAverage = tvDayScoreAverage;
    this.tvIntensity = tvIntensity;
    this.tvMode = tvMode;
    this.tvMonth = tvMonth;
    this.tvMonthBrushDur = tvMonthBrushDur;
    this.tvMonthCoverage = tvMonthCoverage;
    this.tvMonthDateType = tvMonthDateType;
    this.tvMonthDay = tvMonthDay;
    this.tvMonthRateScore = tvMonthRateScore;
    this.tvMonthScoreAverage = tvMonthScoreAverage;
    this.tvOverBrushCount = tvOverBrushCount;
    this.tvOverBrushTime = tvOverBrushTime;
    this.tvOverDateType = tvOverDateType;
    this.tvOverMonthAverageTime = tvOverMonthAverageTime;
    this.tvOverRateScore = tvOverRateScore;
    this.tvOverScoreAverage = tvOverScoreAverage;
    this.tvOverView = tvOverView;
    this.tvScore = tvScore;
    this.tvSelectData = tvSelectData;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.tvWeekBrushDur = tvWeekBrushDur;
    this.tvWeekCoverage = tvWeekCoverage;
    this.tvWeekDateType = tvWeekDateType;
    this.tvWeekDay = tvWeekDay;
    this.tvWeekRateScore = tvWeekRateScore;
    this.tvWeekScoreAverage = tvWeekScoreAverage;
    this.tvWeekTotalTime = tvWeekTotalTime;
    this.vMonthDown = vMonthDown;
    this.vMonthDownLeft = vMonthDownLeft;
    this.vMonthDownRight = vMonthDownRight;
    this.vMonthUp = vMonthUp;
    this.vMonthUpLeft = vMonthUpLeft;
    this.vMonthUpRight = vMonthUpRight;
    this.vWeekDown = vWeekDown;
    this.vWeekDownLeft = vWeekDownLeft;
    this.vWeekDownRight = vWeekDownRight;
    this.vWeekUp = vWeekUp;
    this.vWeekUpLeft = vWeekUpLeft;
    this.vWeekUpRight = vWeekUpRight;
  }

  /**
   * Returns the LinearLayout given to bind. After the single-argument inflate this root has no
   * parent yet, and the caller must add it somewhere, for example by returning it from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root element's layout_ attributes
   * cannot be resolved into layout parameters, and the tree stays detached until the caller adds
   * it.
   */
  @NonNull
  public static FragmentSimpleNewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent supplies layout parameters for the root, and
   * attachToParent decides whether the root is also added to it. Precondition: parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentSimpleNewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is wanted. LayoutInflater.inflate with attach set
    // to true returns the parent instead of the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.fragment_simple_new_data, parent, false);
    // When attachToParent is false, parent is used only for layout parameters and is never
    // changed. When it is true, the root is added here, before bind runs.
    if (attachToParent) {
      // Adds the root as the last child of parent. If parent is null while attachToParent is true,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // Because bind throws on any missing child, a layout that lacks one of these ids fails here at
    // inflation time rather than later at first use of a field. In the attaching case, the root
    // has already been added to parent when that happens.
    return bind(root);
  }

  /**
   * Builds the binding from a tree already inflated elsewhere. rootView must be the layout's root,
   * because lookups search only below it and the root itself is cast to LinearLayout. The result
   * is either a fully populated object or an exception, never a partial one.
   */
  @NonNull
  public static FragmentSimpleNewDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed. The error path after the block turns that id into a resource name.
    int id;
    // The labeled block turns each failed check into one jump past the return to the throw below.
    // Each break leaves the current id in place, and success can leave the block only through the
    // return.
    missingId: {
      id = R.id.barChart;
      // findChildViewById is generic, so the declared local type sets the expected class. A view
      // that exists under this id but is not a BarChart fails with ClassCastException at this
      // assignment instead of returning null.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id. The break skips every
      // remaining lookup, so only the first missing id is ever reported.
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barChartDur;
      BarChart barChartDur = ViewBindings.findChildViewById(rootView, id);
      if (barChartDur == null) {
        break missingId;
      }

      id = R.id.ivDayScoreStates;
      ImageView ivDayScoreStates = ViewBindings.findChildViewById(rootView, id);
      if (ivDayScoreStates == null) {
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

      // Lookup order decides which id an error names. If the layout lacked both ivLeft and tvDay,
      // bind would stop here, report ivLeft, and never reach tvDay.
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivMonthDown;
      ImageView ivMonthDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthDown == null) {
        break missingId;
      }

      id = R.id.ivMonthDownCheck;
      ImageView ivMonthDownCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthDownCheck == null) {
        break missingId;
      }

      id = R.id.ivMonthDownLeft;
      ImageView ivMonthDownLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthDownLeft == null) {
        break missingId;
      }

      id = R.id.ivMonthDownLeftCheck;
      ImageView ivMonthDownLeftCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthDownLeftCheck == null) {
        break missingId;
      }

      id = R.id.ivMonthDownRight;
      ImageView ivMonthDownRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthDownRight == null) {
        break missingId;
      }

      id = R.id.ivMonthDownRightCheck;
      ImageView ivMonthDownRightCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthDownRightCheck == null) {
        break missingId;
      }

      id = R.id.ivMonthLeft;
      ImageView ivMonthLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthLeft == null) {
        break missingId;
      }

      id = R.id.ivMonthRight;
      ImageView ivMonthRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthRight == null) {
        break missingId;
      }

      id = R.id.ivMonthScoreStates;
      ImageView ivMonthScoreStates = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthScoreStates == null) {
        break missingId;
      }

      id = R.id.ivMonthUp;
      ImageView ivMonthUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthUp == null) {
        break missingId;
      }

      id = R.id.ivMonthUpCheck;
      ImageView ivMonthUpCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthUpCheck == null) {
        break missingId;
      }

      id = R.id.ivMonthUpLeft;
      ImageView ivMonthUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthUpLeft == null) {
        break missingId;
      }

      id = R.id.ivMonthUpLeftCheck;
      ImageView ivMonthUpLeftCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthUpLeftCheck == null) {
        break missingId;
      }

      id = R.id.ivMonthUpRight;
      ImageView ivMonthUpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthUpRight == null) {
        break missingId;
      }

      id = R.id.ivMonthUpRightCheck;
      ImageView ivMonthUpRightCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthUpRightCheck == null) {
        break missingId;
      }

      id = R.id.ivOverScoreStates;
      ImageView ivOverScoreStates = ViewBindings.findChildViewById(rootView, id);
      if (ivOverScoreStates == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      // The ivWeek lookups repeat the pattern of the ivMonth ones above, each checked on its own.
      // A missing ivWeekDownCheck fails bind exactly as a missing ivMonthDownCheck would.
      id = R.id.ivWeekDown;
      ImageView ivWeekDown = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekDown == null) {
        break missingId;
      }

      id = R.id.ivWeekDownCheck;
      ImageView ivWeekDownCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekDownCheck == null) {
        break missingId;
      }

      id = R.id.ivWeekDownLeft;
      ImageView ivWeekDownLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekDownLeft == null) {
        break missingId;
      }

      id = R.id.ivWeekDownLeftCheck;
      ImageView ivWeekDownLeftCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekDownLeftCheck == null) {
        break missingId;
      }

      id = R.id.ivWeekDownRight;
      ImageView ivWeekDownRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekDownRight == null) {
        break missingId;
      }

      id = R.id.ivWeekDownRightCheck;
      ImageView ivWeekDownRightCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekDownRightCheck == null) {
        break missingId;
      }

      id = R.id.ivWeekScoreStates;
      ImageView ivWeekScoreStates = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekScoreStates == null) {
        break missingId;
      }

      id = R.id.ivWeekUp;
      ImageView ivWeekUp = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekUp == null) {
        break missingId;
      }

      id = R.id.ivWeekUpCheck;
      ImageView ivWeekUpCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekUpCheck == null) {
        break missingId;
      }

      id = R.id.ivWeekUpLeft;
      ImageView ivWeekUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekUpLeft == null) {
        break missingId;
      }

      id = R.id.ivWeekUpLeftCheck;
      ImageView ivWeekUpLeftCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekUpLeftCheck == null) {
        break missingId;
      }

      id = R.id.ivWeekUpRight;
      ImageView ivWeekUpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekUpRight == null) {
        break missingId;
      }

      id = R.id.ivWeekUpRightCheck;
      ImageView ivWeekUpRightCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekUpRightCheck == null) {
        break missingId;
      }

      // Charts, layouts, lists and text views are checked in the same sorted order as the fields.
      // Moving a block changes only which id is reported first when several are missing, never the
      // result when all exist.
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.lineMonthChart;
      LineChart lineMonthChart = ViewBindings.findChildViewById(rootView, id);
      if (lineMonthChart == null) {
        break missingId;
      }

      id = R.id.lineMonthChartDur;
      LineChart lineMonthChartDur = ViewBindings.findChildViewById(rootView, id);
      if (lineMonthChartDur == null) {
        break missingId;
      }

      id = R.id.llDayAverageScore;
      LinearLayout llDayAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (llDayAverageScore == null) {
        break missingId;
      }

      id = R.id.llDayDetail;
      LinearLayout llDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDayDetail == null) {
        break missingId;
      }

      id = R.id.llDayLayout;
      LinearLayout llDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDayLayout == null) {
        break missingId;
      }

      id = R.id.llDayScoreStates;
      LinearLayout llDayScoreStates = ViewBindings.findChildViewById(rootView, id);
      if (llDayScoreStates == null) {
        break missingId;
      }

      id = R.id.llLastScore;
      LinearLayout llLastScore = ViewBindings.findChildViewById(rootView, id);
      if (llLastScore == null) {
        break missingId;
      }

      id = R.id.llMonthAverageDur;
      LinearLayout llMonthAverageDur = ViewBindings.findChildViewById(rootView, id);
      if (llMonthAverageDur == null) {
        break missingId;
      }

      id = R.id.llMonthAverageScore;
      LinearLayout llMonthAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (llMonthAverageScore == null) {
        break missingId;
      }

      id = R.id.llMonthLayout;
      LinearLayout llMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMonthLayout == null) {
        break missingId;
      }

      id = R.id.llMonthScoreStates;
      LinearLayout llMonthScoreStates = ViewBindings.findChildViewById(rootView, id);
      if (llMonthScoreStates == null) {
        break missingId;
      }

      id = R.id.llOverBrushDuration;
      LinearLayout llOverBrushDuration = ViewBindings.findChildViewById(rootView, id);
      if (llOverBrushDuration == null) {
        break missingId;
      }

      id = R.id.llOverBrushTrend;
      LinearLayout llOverBrushTrend = ViewBindings.findChildViewById(rootView, id);
      if (llOverBrushTrend == null) {
        break missingId;
      }

      id = R.id.llOverScoreStates;
      LinearLayout llOverScoreStates = ViewBindings.findChildViewById(rootView, id);
      if (llOverScoreStates == null) {
        break missingId;
      }

      id = R.id.llOverViewAverageScore;
      LinearLayout llOverViewAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (llOverViewAverageScore == null) {
        break missingId;
      }

      id = R.id.llOverViewLayout;
      LinearLayout llOverViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOverViewLayout == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.llWeekAverageDur;
      LinearLayout llWeekAverageDur = ViewBindings.findChildViewById(rootView, id);
      if (llWeekAverageDur == null) {
        break missingId;
      }

      id = R.id.llWeekAverageScore;
      LinearLayout llWeekAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (llWeekAverageScore == null) {
        break missingId;
      }

      id = R.id.llWeekAverageTime;
      LinearLayout llWeekAverageTime = ViewBindings.findChildViewById(rootView, id);
      if (llWeekAverageTime == null) {
        break missingId;
      }

      id = R.id.llWeekLayout;
      LinearLayout llWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWeekLayout == null) {
        break missingId;
      }

      id = R.id.llWeekScoreStates;
      LinearLayout llWeekScoreStates = ViewBindings.findChildViewById(rootView, id);
      if (llWeekScoreStates == null) {
        break missingId;
      }

      // Uses R.id.rv_day, the underscore spelling from the layout, while the local and field are
      // named rvDay. Renaming the id in the layout breaks this line at compile time, because the
      // generated constant disappears.
      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rvDayData;
      RecyclerView rvDayData = ViewBindings.findChildViewById(rootView, id);
      if (rvDayData == null) {
        break missingId;
      }

      id = R.id.rvTrend;
      RecyclerView rvTrend = ViewBindings.findChildViewById(rootView, id);
      if (rvTrend == null) {
        break missingId;
      }

      id = R.id.scatterChart;
      ScatterChart scatterChart = ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      // From here on, each TextView lookup relies on the same cast through the declared type. A
      // view of another class, such as a Button, is still a TextView subclass and would pass.
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayBrushCount;
      TextView tvDayBrushCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBrushCount == null) {
        break missingId;
      }

      id = R.id.tvDayBrushTime;
      TextView tvDayBrushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBrushTime == null) {
        break missingId;
      }

      id = R.id.tvDayCoverage;
      TextView tvDayCoverage = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCoverage == null) {
        break missingId;
      }

      id = R.id.tvDayDateType;
      TextView tvDayDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDateType == null) {
        break missingId;
      }

      id = R.id.tvDayRateScore;
      TextView tvDayRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRateScore == null) {
        break missingId;
      }

      id = R.id.tvDayScoreAverage;
      TextView tvDayScoreAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvDayScoreAverage == null) {
        break missingId;
      }

      id = R.id.tvIntensity;
      TextView tvIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensity == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthBrushDur;
      TextView tvMonthBrushDur = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthBrushDur == null) {
        break missingId;
      }

      id = R.id.tvMonthCoverage;
      TextView tvMonthCoverage = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCoverage == null) {
        break missingId;
      }

      id = R.id.tvMonthDateType;
      TextView tvMonthDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDateType == null) {
        break missingId;
      }

      id = R.id.tvMonthDay;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvMonthRateScore;
      TextView tvMonthRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRateScore == null) {
        break missingId;
      }

      id = R.id.tvMonthScoreAverage;
      TextView tvMonthScoreAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthScoreAverage == null) {
        break missingId;
      }

      id = R.id.tvOverBrushCount;
      TextView tvOverBrushCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverBrushCount == null) {
        break missingId;
      }

      id = R.id.tvOverBrushTime;
      TextView tvOverBrushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverBrushTime == null) {
        break missingId;
      }

      id = R.id.tvOverDateType;
      TextView tvOverDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDateType == null) {
        break missingId;
      }

      id = R.id.tvOverMonthAverageTime;
      TextView tvOverMonthAverageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverMonthAverageTime == null) {
        break missingId;
      }

      id = R.id.tvOverRateScore;
      TextView tvOverRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOverRateScore == null) {
        break missingId;
      }

      id = R.id.tvOverScoreAverage;
      TextView tvOverScoreAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvOverScoreAverage == null) {
        break missingId;
      }

      id = R.id.tvOverView;
      TextView tvOverView = ViewBindings.findChildViewById(rootView, id);
      if (tvOverView == null) {
        break missingId;
      }

      // Uses R.id.tv_score for the tvScore local. The constructor receives it by position, so the
      // spelling difference does not matter past this line.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Uses R.id.tv_select_data for tvSelectData, the last of the lookups whose id and name
      // differ.
      id = R.id.tv_select_data;
      TextView tvSelectData = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectData == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvWeekBrushDur;
      TextView tvWeekBrushDur = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBrushDur == null) {
        break missingId;
      }

      id = R.id.tvWeekCoverage;
      TextView tvWeekCoverage = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCoverage == null) {
        break missingId;
      }

      id = R.id.tvWeekDateType;
      TextView tvWeekDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDateType == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.tvWeekRateScore;
      TextView tvWeekRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRateScore == null) {
        break missingId;
      }

      id = R.id.tvWeekScoreAverage;
      TextView tvWeekScoreAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekScoreAverage == null) {
        break missingId;
      }

      id = R.id.tvWeekTotalTime;
      TextView tvWeekTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTotalTime == null) {
        break missingId;
      }

      // Declared as plain View, so no class check narrower than View applies, and only a missing
      // id can make these twelve lookups fail.
      id = R.id.vMonthDown;
      View vMonthDown = ViewBindings.findChildViewById(rootView, id);
      if (vMonthDown == null) {
        break missingId;
      }

      id = R.id.vMonthDownLeft;
      View vMonthDownLeft = ViewBindings.findChildViewById(rootView, id);
      if (vMonthDownLeft == null) {
        break missingId;
      }

      id = R.id.vMonthDownRight;
      View vMonthDownRight = ViewBindings.findChildViewById(rootView, id);
      if (vMonthDownRight == null) {
        break missingId;
      }

      id = R.id.vMonthUp;
      View vMonthUp = ViewBindings.findChildViewById(rootView, id);
      if (vMonthUp == null) {
        break missingId;
      }

      id = R.id.vMonthUpLeft;
      View vMonthUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (vMonthUpLeft == null) {
        break missingId;
      }

      id = R.id.vMonthUpRight;
      View vMonthUpRight = ViewBindings.findChildViewById(rootView, id);
      if (vMonthUpRight == null) {
        break missingId;
      }

      id = R.id.vWeekDown;
      View vWeekDown = ViewBindings.findChildViewById(rootView, id);
      if (vWeekDown == null) {
        break missingId;
      }

      id = R.id.vWeekDownLeft;
      View vWeekDownLeft = ViewBindings.findChildViewById(rootView, id);
      if (vWeekDownLeft == null) {
        break missingId;
      }

      id = R.id.vWeekDownRight;
      View vWeekDownRight = ViewBindings.findChildViewById(rootView, id);
      if (vWeekDownRight == null) {
        break missingId;
      }

      id = R.id.vWeekUp;
      View vWeekUp = ViewBindings.findChildViewById(rootView, id);
      if (vWeekUp == null) {
        break missingId;
      }

      id = R.id.vWeekUpLeft;
      View vWeekUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (vWeekUpLeft == null) {
        break missingId;
      }

      // The final lookup. Past the following check, every local in this block is known to be
      // non-null.
      id = R.id.vWeekUpRight;
      View vWeekUpRight = ViewBindings.findChildViewById(rootView, id);
      if (vWeekUpRight == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded. The cast of rootView is the only check on
      // the root itself, and the arguments must follow the constructor's parameter order exactly,
      // since many neighbouring parameters share a type.
      return new FragmentSimpleNewDataBinding((LinearLayout) rootView, barChart, barChartDur,
          ivDayScoreStates, ivDownInside, ivDownInsideLeft, ivDownInsideRight, ivDownOut,
          ivDownOutLeft, ivDownOutRight, ivDownUpLeft, ivDownUpRight, ivLeft, ivMonthDown,
          ivMonthDownCheck, ivMonthDownLeft, ivMonthDownLeftCheck, ivMonthDownRight,
          ivMonthDownRightCheck, ivMonthLeft, ivMonthRight, ivMonthScoreStates, ivMonthUp,
          ivMonthUpCheck, ivMonthUpLeft, ivMonthUpLeftCheck, ivMonthUpRight, ivMonthUpRightCheck,
          ivOverScoreStates, ivRight, ivSelect, ivUpInside, ivUpInsideLeft, ivUpInsideRight, ivUpOut,
          ivUpOutLeft, ivUpOutRight, ivUpUpLeft, ivUpUpRight, ivWeekDown, ivWeekDownCheck,
          ivWeekDownLeft, ivWeekDownLeftCheck, ivWeekDownRight, ivWeekDownRightCheck,
          ivWeekScoreStates, ivWeekUp, ivWeekUpCheck, ivWeekUpLeft, ivWeekUpLeftCheck,
          ivWeekUpRight, ivWeekUpRightCheck, lineChart, lineMonthChart, lineMonthChartDur,
          llDayAverageScore, llDayDetail, llDayLayout, llDayScoreStates, llLastScore,
          llMonthAverageDur, llMonthAverageScore, llMonthLayout, llMonthScoreStates,
          llOverBrushDuration, llOverBrushTrend, llOverScoreStates, llOverViewAverageScore,
          llOverViewLayout, llSelect, llWeekAverageDur, llWeekAverageScore, llWeekAverageTime,
          llWeekLayout, llWeekScoreStates, rvDay, rvDayData, rvTrend, scatterChart, tvDay,
          tvDayBrushCount, tvDayBrushTime, tvDayCoverage, tvDayDateType, tvDayRateScore,
          tvDayScoreAverage, tvIntensity, tvMode, tvMonth, tvMonthBrushDur, tvMonthCoverage,
          tvMonthDateType, tvMonthDay, tvMonthRateScore, tvMonthScoreAverage, tvOverBrushCount,
          tvOverBrushTime, tvOverDateType, tvOverMonthAverageTime, tvOverRateScore,
          tvOverScoreAverage, tvOverView, tvScore, tvSelectData, tvTime, tvWeek, tvWeekBrushDur,
          tvWeekCoverage, tvWeekDateType, tvWeekDay, tvWeekRateScore, tvWeekScoreAverage,
          tvWeekTotalTime, vMonthDown, vMonthDownLeft, vMonthDownRight, vMonthUp, vMonthUpLeft,
          vMonthUpRight, vWeekDown, vWeekDownLeft, vWeekDownRight, vWeekUp, vWeekUpLeft,
          vWeekUpRight);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into the full
    // "package:type/entry" name, so a missing tvDay yields a name ending in ":id/tvDay".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so no caller needs a throws clause or try block. A layout
    // lacking any one of these ids therefore fails at inflate or bind with this message unless the
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

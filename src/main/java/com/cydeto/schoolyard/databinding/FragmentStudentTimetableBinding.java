/*
 * Holds typed references to nine views of the fragment_student_timetable layout under a
 * ConstraintLayout root: a CalendarView, a title ConstraintLayout, a ShapeImageView, a
 * LinearLayout, three TextViews, a PageRefreshLayout and a RecyclerView. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks the views up one by one and either
 * builds the binding through the private constructor or throws with the name of the first id it
 * could not find. Every returned binding therefore has all nine public fields set to non-null
 * views.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.shape.view.ShapeImageView;
import com.cydeto.schoolyard.R;

/**
 * 学生课表页面
 */
public final class FragmentStudentTimetableBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ShapeImageView ivSignRecord;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTimetable;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvCurrentWeek;

  @NonNull
  public final TextView tvCurrentYear;

  /**
   * Only bind calls this, so the rule that every field is non-null is enforced in one place.
   */
  private FragmentStudentTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendar, @NonNull ConstraintLayout clTitle,
      @NonNull ShapeImageView ivSignRecord, @NonNull LinearLayout llCalendar,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvTimetable,
      @NonNull TextView tvCurrentDay, @NonNull TextView tvCurrentWeek,
      @NonNull TextView tvCurrentYear) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.clTitle = clTitle;
    this.ivSignRecord = ivSignRecord;
    this.llCalendar = llCalendar;
    this.refreshLayout = refreshLayout;
    this.rvTimetable = rvTimetable;
    this.tvCurrentDay = tvCurrentDay;
    this.tvCurrentWeek = tvCurrentWeek;
    this.tvCurrentYear = tvCurrentYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the view themselves, such as a fragment returning
    // it from its view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, even when a
    // parent is given for layout params.
    View root = inflater.inflate(R.layout.fragment_student_timetable, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentTimetableBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below, with id set
    // to the view that failed.
    missingId: {
      id = R.id.calendar;
      // The assignment carries an implicit cast from findChildViewById's generic result, so a view
      // of a different class under this id throws ClassCastException rather than breaking.
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_sign_record;
      ShapeImageView ivSignRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivSignRecord == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_timetable;
      RecyclerView rvTimetable = ViewBindings.findChildViewById(rootView, id);
      if (rvTimetable == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_current_week;
      TextView tvCurrentWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeek == null) {
        break missingId;
      }

      // Lookups run in field order, so this last check passing means all nine ids were found.
      id = R.id.tv_current_year;
      TextView tvCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentYear == null) {
        break missingId;
      }

      // For example, if both calendar and tv_current_year are absent, the break fires at the first
      // check with id still R.id.calendar, and only that name reaches the message.
      return new FragmentStudentTimetableBinding((ConstraintLayout) rootView, calendar, clTitle,
          ivSignRecord, llCalendar, refreshLayout, rvTimetable, tvCurrentDay, tvCurrentWeek,
          tvCurrentYear);
    }
    // The exception is a NullPointerException whose message is the missing id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

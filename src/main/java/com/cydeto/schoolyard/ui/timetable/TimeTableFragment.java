/*
 * Fetches the timetable through the presenter and shows it as one flat list. lazyLoad asks for
 * type 0 starting from today's date, and the success callback flattens each date and its lessons
 * into rows before notifying the adapter. The inner adapter sorts rows into two kinds with
 * instanceof on that shared list. Failures appear as short toasts.
 */
package com.cydeto.schoolyard.ui.timetable;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.ui.timetable.list.TimeListContract;
import com.cydeto.schoolyard.ui.timetable.list.TimeListModel;
import com.cydeto.schoolyard.ui.timetable.list.TimeListPresenter;
import com.cydeto.schoolyard.ui.timetable.list.TimeTableCourse;
import com.cydeto.schoolyard.ui.timetable.list.TimeTableDate;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import es.dmoral.toasty.Toasty;

/**
 * 课程表: the home screen's second tab. Shows the coming lesson days from today (the timetable
 * axis, classTableAxis/ type 0), each date with its lessons; it loads again each time the tab
 * is shown.
 */
public class TimeTableFragment extends BaseFragment<TimeListPresenter, TimeListModel> implements TimeListContract.View {

    /** Date headers (TimeTableDate) and lessons (TimeTableCourse) in list order. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Holds no data of its own and reads the fragment's rows, so a notify is needed after every
     * change to rows.
     */
    private final Adapter adapter = new Adapter();
    private TextView tv_no_data;

    public static TimeTableFragment newInstance() {
        return new TimeTableFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_time_table;
    }

    @Override
    protected void initView(View rootView) {
        ImmersionBar.with(this).titleBar(rootView.findViewById(R.id.rl_toolBar)).statusBarDarkFont(true).init();
        tv_no_data = rootView.findViewById(R.id.tv_no_data);
        RecyclerView rv = rootView.findViewById(R.id.rv_timetable);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // Both flags are kept by BaseFragment; the request goes out only when both are true.
        if (!isPrepared || !isVisible) {
            return;
        }
        presenter.getTimeTableList(0, TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
    }

    @Override
    public void getTimeTableListSuccessful(List<TimeTableDate> dates) {
        // Old rows are cleared first, so a reload replaces the list instead of appending to it; a
        // null dates list leaves it empty.
        rows.clear();
        if (dates != null) {
            for (TimeTableDate d : dates) {
                rows.add(d);
                // Flattening example: one date with two lessons and one with none gives four rows
                // (header, lesson, lesson, header); a null course list adds nothing after its
                // header.
                if (d.courses != null) rows.addAll(d.courses);
            }
        }
        adapter.notifyDataSetChanged();
        // Checked after filling, so the no-data text shows only when no date came back; a date
        // with no lessons still counts as a row.
        tv_no_data.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getTimeTableListFailed(String message) {
        showMessage(message);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // getContext is null while the fragment is not attached, and a late callback would then
        // hand null to the toast; the toast stays for 1500 ms.
        if (getContext() != null) Toasty.info(getContext(), message, 1500, false).show();
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof TimeTableDate ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    viewType == 0 ? R.layout.item_time_table_date : R.layout.item_time_table_course, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            View v = holder.itemView;
            if (row instanceof TimeTableDate) {
                TimeTableDate d = (TimeTableDate) row;
                ((TextView) v.findViewById(R.id.tv_date)).setText(d.courseDate + " " + d.week);
                return;
            }
            // Any row that is not a date must be a TimeTableCourse, because only those two types
            // are ever added to rows.
            TimeTableCourse c = (TimeTableCourse) row;
            ((TextView) v.findViewById(R.id.tv_time)).setText(c.beginTime + "-" + c.endTime
                    + (TextUtils.isEmpty(c.classTypeName) ? "" : "  " + c.classTypeName));
            ((TextView) v.findViewById(R.id.tv_class_name)).setText(c.className);
            ((TextView) v.findViewById(R.id.tv_course_info)).setText(join(c.courseInfo, c.teachbaseName,
                    c.classroomName, c.teacherName));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /**
     * Joins the non-empty parts with " · ", writing the separator only when text already precedes
     * it: ("Unit 3", null, "Room 2", "") gives "Unit 3 · Room 2".
     */
    private static String join(String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            if (TextUtils.isEmpty(p)) continue;
            if (b.length() > 0) b.append(" · ");
            b.append(p);
        }
        return b.toString();
    }
}

/*
 * Shows the user's course timetable as an expandable list of dates, each holding that day's
 * courses, and pages through it by date in both directions. initView wires pull-down refresh and
 * load-more to the presenter, then triggers load-more so the first page comes through that same
 * path with today's date. Each request records its gesture in the type field, and
 * getTimeTableListSuccessful reads it on return to prepend refreshed dates or append loaded ones
 * to timeTableDateList.
 */
package com.cydeto.schoolyard.ui.timetable.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName TimeListActivity
 * @Description 课表列表界面
 */
public class TimeListActivity extends BaseActivity<TimeListPresenter, TimeListModel> implements TimeListContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_timetable_list)
    RecyclerView rv_timetable_list;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refresh_footer;

    /**
     * 区分加载或刷新
     */
    private int type = 0;

    private TimeTableListAdapter timeTableListAdapter;

    private List<TimeTableDate> timeTableDateList = new ArrayList<>();

    /**
     * Today's date as year-month-day text, taken once when the activity is created; it anchors the
     * first page and is passed to the adapter.
     */
    private String currentDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.rl_toolBar).init();

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                type = 1;
                // With nothing loaded yet, as on the automatic first load, this asks for the first
                // page (type 0) around today; type stays 1, which the success callback handles
                // like 0.
                if (timeTableDateList.isEmpty()) {
                    presenter.getTimeTableList(0, currentDate);
                } else {
                    TimeTableDate timeTableDate = timeTableDateList.get(timeTableDateList.size() - 1);
                    presenter.getTimeTableList(type, timeTableDate.courseDate);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                type = -1;
                // Refresh on an empty list also fetches the first page; with type -1 the result is
                // inserted at index 0, which on an empty list is the same as appending.
                if (timeTableDateList.isEmpty()) {
                    presenter.getTimeTableList(0, currentDate);
                } else {
                    TimeTableDate timeTableDate = timeTableDateList.get(0);
                    presenter.getTimeTableList(type, timeTableDate.courseDate);
                }
            }
        });

        timeTableListAdapter = new TimeTableListAdapter(timeTableDateList, this, currentDate);
        rv_timetable_list.setLayoutManager(new LinearLayoutManager(this));
        rv_timetable_list.setHasFixedSize(true);
        rv_timetable_list.setAdapter(timeTableListAdapter);

        // Fires onLoadMore, which finds the list empty and requests the first page.
        refresh_layout.autoLoadMore();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_time_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TimeListActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Stops both indicators, since the presenter calls this on request errors without knowing
        // which gesture was pending.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getTimeTableListSuccessful(List<TimeTableDate> timeTableDates) {
        switch (type) {
            case 0:
            case 1:
                timeTableDateList.addAll(timeTableDates);
                refresh_layout.finishLoadMore();
                // Load more stays enabled only while a page brings more than two dates: three keep
                // it on, two or fewer turn it off.
                refresh_layout.setEnableLoadMore(timeTableDates.size() > 2);
                break;
            case -1:
                timeTableDateList.addAll(0, timeTableDates);
                refresh_layout.finishRefresh();
                // Same rule for refresh: a refresh returning two or fewer dates disables further
                // pull-down refresh.
                refresh_layout.setEnableRefresh(timeTableDates.size() > 2);
                break;
        }
        timeTableListAdapter.notifyParentDataSetChanged(true);
        // After the list changes, exactly one of the list and the no-data view is shown.
        rv_timetable_list.setVisibility(timeTableDateList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(timeTableDateList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getTimeTableListFailed(String message) {
        showMessage(message);
    }

}

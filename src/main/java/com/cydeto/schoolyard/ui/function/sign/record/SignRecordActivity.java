/*
 * Lists sign-in records for one class, with pull-to-refresh and paged load-more, through
 * SignRecordPresenter. The activity owns the page counter: the refresh and load-more callbacks set
 * it before each request, and getSignRecordSuccessful or getSignRecordFailed then reads it to
 * decide whether to replace the list, append to it, or roll the page back. Callers open it with
 * start, which passes classId as an extra.
 */
package com.cydeto.schoolyard.ui.function.sign.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.SignCourseBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SignRecordActivity extends BaseActivity<SignRecordPresenter, SignRecordModel> implements SignRecordContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_sign_record)
    SwipeMenuRecyclerView rv_sign_record;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private SignRecordAdapter signRecordAdapter;

    /**
     * Read from the "classId" extra; it is 0 if the extra is missing.
     */
    private int classId = 0;
    private List<SignCourseBean.SignCourse> signCourseList = new ArrayList<>();
    /**
     * page is 1-based and pageSize is 10 for each request.
     */
    private int page = 1, pageSize = 10;

    @Override
    protected void initView() {
        classId = getIntent().getIntExtra("classId", 0);
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getSignRecordFailed rolls it back if
                // the request fails.
                page++;
                presenter.getSignRecord(classId, page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the empty-state view while a refresh runs; the success handler decides
                // whether to show it again.
                ll_no_data.setVisibility(View.GONE);

                page = 1;
                presenter.getSignRecord(classId, page, pageSize);
            }
        });

        signRecordAdapter = new SignRecordAdapter(this, signCourseList);
        rv_sign_record.setHasFixedSize(true);
        rv_sign_record.setLayoutManager(new LinearLayoutManager(this));
        rv_sign_record.setAdapter(signRecordAdapter);

        // autoRefresh runs onRefresh, which loads page 1.
        refresh_layout.autoRefresh();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_record_old;
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 进入签到记录界面
     */
    public static void start(Context context, int classId) {
        Intent intent = new Intent(context, SignRecordActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Both indicators are stopped, because a failure does not know which gesture started the
        // request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getSignRecordSuccessful(List<SignCourseBean.SignCourse> signCourseList) {
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            refresh_layout.finishRefresh();
            this.signCourseList.clear();
        } else {
            refresh_layout.finishLoadMore();
        }

        this.signCourseList.addAll(signCourseList);

        signRecordAdapter.notifyDataSetChanged();

        // The visibility of the list and of the empty view depends on the whole accumulated list,
        // not on this batch alone.
        rv_sign_record.setVisibility(this.signCourseList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(this.signCourseList.isEmpty() ? View.VISIBLE : View.GONE);

        // Uses the parameter, not the field: load-more stays on only if this batch was full. For
        // example, 10 items keep it on and 7 turn it off.
        refresh_layout.setEnableLoadMore(signCourseList.size() > pageSize - 1);
    }

    @Override
    public void getSignRecordFailed(String message) {
        // Undoes the load-more increment; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        hideLoading();
        showMessage(message);
    }

}

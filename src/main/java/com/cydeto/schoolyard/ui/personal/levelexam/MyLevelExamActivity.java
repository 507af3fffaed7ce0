/*
 * Shows the user's level-exam results in a pull-to-refresh list and opens a tapped entry's link in
 * a web view. initView sets the status bar, the refresh listener and the adapter over examList,
 * then asks the presenter for the first load, and each pull asks again. Results return through
 * getLevelExamSuccessful, which refills examList in place and switches between the list and the
 * no-data layout. Errors arrive as a toast through showMessage.
 */
package com.cydeto.schoolyard.ui.personal.levelexam;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.LevelExam;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的考级成绩
 */
public class MyLevelExamActivity extends BaseActivity<LevelExamPresenter, LevelExamModel> implements LevelExamContract.View {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_level_exam)
    RecyclerView rv_level_exam;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private LevelExamAdapter levelExamAdapter;
    private List<LevelExam> examList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyLevelExamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_level_exam;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_toolBar)
                .statusBarDarkFont(true)
                .init();

        refresh_layout.setOnRefreshListener(refreshLayout -> presenter.getLevelExam());
        levelExamAdapter = new LevelExamAdapter(examList);
        // The position indexes examList, the same list the adapter shows, so the link belongs to
        // the tapped row.
        levelExamAdapter.setClickListener((view, position) ->
                WebViewActivity.start(this, examList.get(position).linkUrl, "考级成绩", true));

        rv_level_exam.setHasFixedSize(true);
        rv_level_exam.setLayoutManager(new LinearLayoutManager(this));
        rv_level_exam.setAdapter(levelExamAdapter);

        presenter.getLevelExam();
    }

    @OnClick({R.id.iv_back})
    void onClick(android.view.View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showMessage(String msg) {
        Toasty.info(this, msg, 1500, false).show();
        // The pull animation also ends here, because the presenter sends both non-200 responses
        // and request errors through this method.
        refresh_layout.finishRefresh();

    }

    /**
     * Left empty, so the refresh layout is the only progress shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getLevelExamSuccessful(List<LevelExam> examList) {
        refresh_layout.finishRefresh();
        // The list is cleared and refilled rather than replaced, so the adapter keeps reading the
        // same list object.
        this.examList.clear();
        this.examList.addAll(examList);
        levelExamAdapter.notifyDataSetChanged();
        ll_no_data.setVisibility(this.examList.isEmpty() ? View.VISIBLE : View.GONE);
        rv_level_exam.setVisibility(this.examList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

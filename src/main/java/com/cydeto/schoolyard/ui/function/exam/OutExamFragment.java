/*
 * Lists type 3 exams for one status, grouped by month, with pull-to-refresh. getData fetches on
 * each onResume and each pull, refills examMonths in place and redraws the adapter, switching to
 * the no-data view when the result is empty. Item clicks find the exam by group and child
 * position. On the pending page, a state 1 exam shows ExamWarningPopup with type 3 and opens
 * TestPaperDescActivity after it is dismissed, while other pending exams open it at once.
 * Completed exams open the type 3 exam report.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.function.exam.model.Exam;
import com.cydeto.schoolyard.ui.function.exam.model.ExamMonth;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class OutExamFragment extends BaseFragment<BasePresenter, Object> implements BaseView {

    @BindView(R.id.rv_exam)
    RecyclerView rv_exam;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Set from the arguments in onCreate; sent as the list filter and checked on each item click.
     */
    private int status;//1待完成 2已完成

    /**
     * Shared with OutExamAdapter, so it is refilled in place; replacing the reference would leave
     * the adapter showing the old list.
     */
    private List<ExamMonth> examMonths = new ArrayList<>();

    private OutExamAdapter examAdapter;


    public static OutExamFragment newInstance(int status) {
        OutExamFragment fragment = new OutExamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_out_exam;
    }


    @Override
    protected void initView(View rootView) {
        examAdapter = new OutExamAdapter(examMonths, getContext());
        examAdapter.setClickListener((view, groupPosition, childPosition) -> {
            // Adapter positions index straight into examMonths, so they assume the list is
            // unchanged since the last redraw.
            Exam exam = examMonths.get(groupPosition).examList.get(childPosition);
            if (status == 1) {
                if (exam.state == 1) {
                    showWarning(exam);
                } else {
                    startExam(exam);
                }
            } else {
                // The 3 matches the exam type used for the list request and for the description
                // screen.
                ExamReportActivity.start(getActivity(), exam.monthExamId, exam.testPaperId, 3);
            }
        });

        rv_exam.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_exam.setHasFixedSize(true);
        rv_exam.setAdapter(examAdapter);

        refresh_layout.setOnRefreshListener(refreshLayout -> getData());
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getContext(), message, 1500, false).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume updates the list after coming back from the exam or report
        // screen.
        getData();
    }

    private void showWarning(Exam exam) {
        // Outside touches and back press are disabled, so only the popup's confirm button closes
        // it and onDismiss then starts the exam; type 3 makes the popup request the matching
        // warning text and use its alternate hint background.
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        startExam(exam);
                    }
                })
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(true)
                .asCustom(new ExamWarningPopup(getContext(), 3))
                .show();
    }

    private void getData() {
        // Requests type 3 exams for this page's status with the current login token.
        HttpRetrofit.getInstance().httpService.getMonthExamList(UserManager.getInstance().getLoginToken(), 3, status)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    // A response that lands after the view is destroyed finds the bound views null
                    // and is dropped.
                    if (getView() == null || refresh_layout == null) {
                        return;
                    }
                    // Stopped before the code check so the refresh animation ends on success and
                    // on a server error alike.
                    refresh_layout.finishRefresh();
                    if (result.getCode() == 200) {
                        examMonths.clear();
                        examMonths.addAll(result.getData());
                        examAdapter.notifyParentDataSetChanged(true);

                        // Empty data shows the no-data view and hides the list; any data does the
                        // opposite.
                        ll_no_data.setVisibility(examMonths.isEmpty() ? View.VISIBLE : View.GONE);
                        rv_exam.setVisibility(examMonths.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        showMessage(result.getMsg());
                    }
                }, e -> {
                    if (getView() == null || refresh_layout == null) {
                        return;
                    }
                    refresh_layout.finishRefresh();
                    showMessage(HttpExceptionHandle.handleException(e).message);
                });
    }

    private void startExam(Exam exam) {
        Intent intent = new Intent(getContext(), TestPaperDescActivity.class);
        // The description screen reads these keys; type 3 keeps these exams apart from the type 1
        // ones listed by MonthExamFragment.
        intent.putExtra("examId", exam.monthExamId);
        intent.putExtra("status", exam.state);
        intent.putExtra("testPaperId", exam.testPaperId);
        intent.putExtra("type", 3);
        startActivity(intent);
    }
}

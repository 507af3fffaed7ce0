/*
 * Shows the wrongly answered questions of one paper and their details. start() puts the exam id,
 * paper id and exam type into the intent. initView() reads them back, sets the title and the list,
 * and calls getData(), which on success replaces questions, the list the adapter shares. A tap
 * looks up the row's question in that list and passes the exam, question and child question ids to
 * QuestionDetailPopup.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.function.exam.model.ErrorQuestion;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrongly answered questions of one handed-in paper (from the exam report). A tap on a row
 * opens the question with the right and the given answers (QuestionDetailPopup); for a reading
 * question that is its child question.
 */
public class ErrorQuestionRecordActivity extends BaseActivity<BasePresenter, Object> implements BaseView {

    /**
     * The extra keys written here must match those read in initView().
     */
    public static void start(Context context, int monthExamId, int testPaperId, int type) {
        Intent intent = new Intent(context, ErrorQuestionRecordActivity.class);
        intent.putExtra("examId", monthExamId);
        intent.putExtra("testPaperId", testPaperId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private int monthExamId;
    private int testPaperId;
    private RecyclerView rv_error_question;
    private View ll_no_data;
    private final List<ErrorQuestion> questions = new ArrayList<>();
    private ErrorQuestionAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_error_question_record;
    }

    @Override
    protected void initView() {
        // Missing extras default to 0 for both ids and to 1 for the type.
        monthExamId = getIntent().getIntExtra("examId", 0);
        testPaperId = getIntent().getIntExtra("testPaperId", 0);
        // Type 3 selects the 出门考 title; any other value, including the default 1, selects the 月考
        // one.
        int type = getIntent().getIntExtra("type", 1);
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText(type == 3 ? "出门考错题" : "月考错题");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ll_no_data = findViewById(R.id.ll_no_data);
        rv_error_question = findViewById(R.id.rv_error_question);
        adapter = new ErrorQuestionAdapter(this, questions);
        // The click position indexes the same list the adapter binds, so questions must only be
        // replaced together with notifyDataSetChanged().
        adapter.setClickListener((v, position) -> showDetail(questions.get(position)));
        rv_error_question.setLayoutManager(new LinearLayoutManager(this));
        rv_error_question.setAdapter(adapter);
        getData();
    }

    private void getData() {
        HttpRetrofit.getInstance().httpService
                .getExamErrorQuestionRecord(UserManager.getInstance().getLoginToken(), monthExamId, testPaperId)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // On success the list and the no-data view swap visibility, so exactly one of
                    // them shows. A failure keeps the previous rows and toasts the message.
                    if (result.getCode() == 200) {
                        questions.clear();
                        questions.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                        ll_no_data.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
                        rv_error_question.setVisibility(questions.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        showMessage(result.getMsg());
                    }
                }, e -> showMessage(HttpExceptionHandle.handleException(e).message));
    }

    private void showDetail(ErrorQuestion question) {
        // A reading question (isChild 1) with children opens its first child, e.g. children 57 and
        // 58 give childId 57. Otherwise, or with no children, childId is 0.
        int childId = question.isChild == 1 && question.childQuestions != null && !question.childQuestions.isEmpty()
                ? question.childQuestions.get(0).id : 0;
        // The popup slides up from the bottom and closes on the back key.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .asCustom(new QuestionDetailPopup(this, monthExamId, question.id, childId))
                .show();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }
}

/*
 * Centered popup that names an exam the user has in progress and offers to continue it or cancel.
 * Continue copies the result's ids and type into an Exam with state 2, closes the popup, and then
 * starts TestPaperDescActivity. Cancel only closes the popup.
 */
package com.cydeto.schoolyard.ui.home;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.CheckExamResult;
import com.cydeto.schoolyard.ui.function.exam.TestPaperDescActivity;
import com.cydeto.schoolyard.ui.function.exam.model.Exam;

/**
 * 当前考试
 */
public class CurrentExamPopup extends CenterPopupView {

    private CheckExamResult result;
    private TextView tv_exam_name;

    public CurrentExamPopup(Context context, CheckExamResult result) {
        super(context);
        this.result = result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_exam_name = (TextView) findViewById(R.id.tv_exam_name);
        tv_exam_name.setText(result.testPaperName);
        findViewById(R.id.tv_continue).setOnClickListener((view -> {
            Exam exam = new Exam();
            // The Exam only carries these values to startExam, where each one becomes an intent
            // extra unchanged.
            exam.state = 2;
            exam.monthExamId = result.monthExamId;
            exam.testPaperId = result.testPaperId;
            exam.type = result.type;
            dismissWith(() -> {
                startExam(exam);
            });
        }));
        findViewById(R.id.tv_cancel).setOnClickListener((view -> dismiss()));

    }

    private void startExam(Exam exam) {
        Intent intent = new Intent(getContext(), TestPaperDescActivity.class);
        // monthExamId is sent under the key "examId", and state is sent under the key "status".
        intent.putExtra("examId", exam.monthExamId);
        intent.putExtra("status", exam.state);
        intent.putExtra("testPaperId", exam.testPaperId);
        intent.putExtra("type", exam.type);
        getContext().startActivity(intent);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_current_exam;
    }
}

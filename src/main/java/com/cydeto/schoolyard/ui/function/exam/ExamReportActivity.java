/*
 * Shows the report for one exam. start() puts the exam id, the test paper id and, optionally, a
 * source type into the intent. initView reads them, picks the page title from the type, sets up a
 * five-column grid of answer cards and fetches the report. The response fills in the name, date,
 * time used, error count, rank, score text and progress ring. It greys the score for make-up exams
 * and refills cardBeanList in place for the adapter. Taps open the ranking popup, the error-record
 * screen with the same ids and type, or a popup with the tapped question's detail.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.AnswerCardBean;
import com.cydeto.schoolyard.entity.response.ExamReportBean;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.utils.SundryUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ExamReportActivity extends BaseActivity<BasePresenter, Object> implements BaseView {

    /**
     * No type is put in the intent, so initView falls back to 1 and uses the monthly-report title.
     */
    public static void start(Context context, int id, int testPaperId) {
        Intent intent = new Intent(context, ExamReportActivity.class);
        intent.putExtra("examId", id);
        intent.putExtra("testPaperId", testPaperId);
        context.startActivity(intent);
    }

    public static void start(Context context, int id, int testPaperId, int type) {
        Intent intent = new Intent(context, ExamReportActivity.class);
        intent.putExtra("examId", id);
        intent.putExtra("testPaperId", testPaperId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private int monthExamId;
    private int testPaperId;
    private int type; // 来源方式，3 为出门考
    /**
     * reportAdapter holds this same list, and adapter click positions index it directly.
     */
    private List<AnswerCardBean> cardBeanList = new ArrayList<>();
    private ExamReportAdapter reportAdapter;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_exam_name)
    TextView tv_exam_name;
    @BindView(R.id.tv_exam_date)
    TextView tv_exam_date;
    @BindView(R.id.tv_exam_use_time)
    TextView tv_exam_use_time;
    @BindView(R.id.tv_error_count)
    TextView tv_error_count;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_error_record)
    TextView tv_error_record;
    @BindView(R.id.progress_score)
    CircleProgressBar progress_score;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.rv_question_card)
    RecyclerView rv_question_card;

    @Override
    protected int getLayout() {
        return R.layout.activity_exam_report;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0 for both ids, and 0 is then sent to the server as is.
        monthExamId = getIntent().getIntExtra("examId", 0);
        testPaperId = getIntent().getIntExtra("testPaperId", 0);
        // Any type other than 3, including the default 1, gets the monthly-exam title.
        type = getIntent().getIntExtra("type", 1);
        if (type == 3) {
            tv_title.setText("出门考报告");
        } else {
            tv_title.setText("月考报告");
        }

        // Pads the toolbar below the status bar and turns on dark status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();

        reportAdapter = new ExamReportAdapter(cardBeanList);
        reportAdapter.setOnClickListener((view, position) -> viewQuestionDetail(position));
        rv_question_card.setHasFixedSize(true);
        // Five cards per row. For example, 23 questions fill four full rows and three cells of a
        // fifth row.
        rv_question_card.setLayoutManager(new GridLayoutManager(ExamReportActivity.this, 5));
        rv_question_card.setAdapter(reportAdapter);

        getExamReport();
    }

    /**
     * tv_rank and tv_rank_text both open the ranking, so tapping the number or its label does the
     * same thing.
     */
    @OnClick({R.id.iv_back, R.id.tv_rank, R.id.tv_error_record, R.id.tv_rank_text})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rank:
            case R.id.tv_rank_text:
                viewExamRank();
                break;
            // Passes type on with both ids, so the error-record screen gets the same source as
            // this report.
            case R.id.tv_error_record:
                // 错题记录
                ErrorQuestionRecordActivity.start(this, monthExamId, testPaperId, type);
                break;
        }
    }


    private void getExamReport() {
        HttpRetrofit.getInstance().httpService.getExamReport(UserManager.getInstance().getLoginToken(),
                monthExamId, testPaperId).compose(bindToLifecycle()).compose(HttpRetrofit.schedulersTransformer())
                .subscribe(httpResult -> {
                    if (httpResult.getCode() == 200) {
                        tv_exam_name.setText(httpResult.getData().testPaperName);
                        tv_exam_date.setText(httpResult.getData().beginTime);
                        // answerTime goes through Math.abs first, so a negative value is shown as
                        // its size, formatted by SundryUtils.second2hour.
                        tv_exam_use_time.setText("考试用时：" + SundryUtils.second2hour(Math.abs(httpResult.getData().answerTime)));
                        tv_error_count.setText(String.valueOf(httpResult.getData().errorSheetCount));
                        // The rank is set for every report; the non-make-up branch below sets the
                        // same value again.
                        tv_rank.setText(String.valueOf(httpResult.getData().ranking));

                        // The text shows scores after SundryUtils.accuracy, while the ring below
                        // uses the raw scores.
                        tv_score.setText(String.valueOf(SundryUtils.accuracy(httpResult.getData().scores)));
                        // The cast truncates toward zero. With floating-point scores, 87 out of
                        // 120 gives 72.5 and a progress of 72.
                        int scoreProgress = (int) (httpResult.getData().scores / httpResult.getData().totalScores * 100);
                        progress_score.setProgress(scoreProgress);

                        // Every isMakeUp value other than 2 takes the red branch.
                        if (httpResult.getData().isMakeUp == 2) {
                            // 补考时分数显示为灰色
                            tv_score.setTextColor(ContextCompat.getColor(ExamReportActivity.this, R.color.color999999));
                            // The start and end colours are set to the same value, so the ring is
                            // drawn in one flat colour.
                            progress_score.setProgressStartColor(ContextCompat.getColor(ExamReportActivity.this,
                                    R.color.color999999));
                            progress_score.setProgressEndColor(ContextCompat.getColor(ExamReportActivity.this, R.color.color999999));
                        } else {
                            tv_score.setTextColor(ContextCompat.getColor(ExamReportActivity.this, R.color.cff0016));
                            progress_score.setProgressStartColor(ContextCompat.getColor(ExamReportActivity.this, R.color.cff0016));
                            progress_score.setProgressEndColor(ContextCompat.getColor(ExamReportActivity.this, R.color.cff0016));
                            tv_rank.setText(String.valueOf(httpResult.getData().ranking));
                        }

                        // cardBeanList is refilled in place because reportAdapter holds this same
                        // list.
                        cardBeanList.clear();
                        cardBeanList.addAll(httpResult.getData().monthExamAnswerCards);
                        reportAdapter.notifyDataSetChanged();
                    } else {
                        // On a non-200 code only the message is shown, and the views keep their
                        // layout defaults.
                        showMessage(httpResult.getMsg());
                    }
                }, throwable -> showMessage(HttpExceptionHandle.handleException(throwable).message));
    }

    /**
     * The loading hooks are empty, so the report request shows no progress indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The request callbacks above also use this for server and network messages.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    // 排行
    private void viewExamRank() {
        // A new popup is built on each tap, so the ranking is requested again every time it opens.
        // It slides up from the bottom and closes with the back key.
        XPopup.Builder builder = new XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnBackPressed(true);
        BasePopupView basePopupView = builder.asCustom(new ExamRankPopup(this, monthExamId, testPaperId));
        basePopupView.show();
    }

    // 查看具体题目
    private void viewQuestionDetail(int position) {
        // position comes from the adapter's click callback and indexes the same list the grid
        // shows.
        AnswerCardBean cardBean = cardBeanList.get(position);
        XPopup.Builder builder = new XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnBackPressed(true);
        // The popup gets monthExamId rather than testPaperId, plus the card's question library id
        // and child id.
        QuestionDetailPopup questionDetailPopup =
                new QuestionDetailPopup(this, monthExamId, cardBean.questionLibraryId, cardBean.questionLibraryChildId);
        builder.asCustom(questionDetailPopup).show();
    }
}

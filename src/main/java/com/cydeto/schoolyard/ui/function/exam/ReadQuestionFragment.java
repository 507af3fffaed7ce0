/*
 * Fragment for reading and cloze questions: it shows the article as HTML above a horizontal,
 * page-snapping list of child questions filled by ChildQuestionAdapter. The question and its
 * answer list arrive through the constructor. initView builds the list and a scroll listener that
 * submits the current child's answer when a drag begins, and on idle tells ExamActivity to show
 * the submit button only on the last child. The QuestionBaseFragment getters expose the list,
 * current position and data to the host.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.function.exam.model.Answer;
import com.cydeto.schoolyard.ui.function.exam.model.Question;

import java.util.List;

/**
 * Description: <阅读理解、完型填空>
 */
public class ReadQuestionFragment extends QuestionBaseFragment {

    @BindView(R.id.rv_child)
    RecyclerView rv_child;
    @BindView(R.id.tv_read_article)
    TextView tv_read_article;
    /**
     * Assigned in initView, so getChildQuestionCurrentPosition must not be called before the view
     * is built.
     */
    LinearLayoutManager layoutManager;
    private ChildQuestionAdapter childQuestionAdapter;
    private Question question;
    /**
     * Indexed by child position, so it must have the same order and at least as many entries as
     * question.childQuestions.
     */
    private List<Answer> answers;

    public ReadQuestionFragment(Question question, List<Answer> answers) {
        this.question = question;
        this.answers = answers;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_read_question;
    }

    @Override
    protected void initView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_read_article.setText(Html.fromHtml(question.questionDesc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_read_article.setText(Html.fromHtml(question.questionDesc));
        }
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        childQuestionAdapter = new ChildQuestionAdapter(getContext(), question.childQuestions, answers);
        rv_child.setHasFixedSize(true);
        rv_child.setLayoutManager(layoutManager);
        rv_child.setAdapter(childQuestionAdapter);
        // Snapping makes each swipe settle on a single child, so the first visible position is the
        // child on screen.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(rv_child);
        rv_child.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a drag starts, the first visible item is still the child being left, so its
                // answer is sent before the page changes.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Answer answer = answers.get(getChildQuestionCurrentPosition());
                    submitAnswer(answer);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the snapped child decides whether the submit button
                    // appears; the host activity must be an ExamActivity for these casts.
                    if (question.childQuestions.get(getChildQuestionCurrentPosition()).isLast)
                        ((ExamActivity) getActivity()).showSubmitButton();
                    else
                        ((ExamActivity) getActivity()).hideSubmitButton();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getChildCount() {
        return question.childQuestions.size();
    }

    @Override
    public int getChildQuestionCurrentPosition() {
        // Returns RecyclerView.NO_POSITION (-1) when no item is laid out, which the callers above
        // would pass to List.get.
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public RecyclerView getChildQuestionRv() {
        return rv_child;
    }

    @Override
    public Question getQuestion() {
        return question;
    }

    @Override
    public List<Answer> getAnswer() {
        return answers;
    }

    private void submitAnswer(Answer answer) {
        // The remaining time is stamped on the answer even when it is not sent. An empty answerArr
        // sends nothing, and the request result is only logged, with loading hidden on both paths.
        answer.surplusTime = ((ExamActivity) getActivity()).getTimeRemaining();
        if (answer.answerArr.isEmpty()) return;
        showLoading();
        HttpRetrofit.getInstance().httpService.submitAnswer(UserManager.getInstance().getLoginToken(), answer)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    hideLoading();
                    if (result.getCode() == 200) {
                        LogUtils.e("作答成功");
                    } else {
                        LogUtils.e(result.getMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    LogUtils.e(HttpExceptionHandle.handleException(throwable).message);
                });
    }
}

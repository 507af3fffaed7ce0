/*
 * Runs a timed exam screen. It loads a test paper from the server and turns each question into one
 * ViewPager page, backed by a fragment. It builds a flat list of Answer records: one per plain
 * question and one per child of a reading question. It then merges the answers the server already
 * holds and resumes at the first unanswered item. The previous/next buttons, the answer-card popup
 * and the start of a swipe all save the visible answer first, and they keep the submit button in
 * step with the item marked last. Submitting ends at the report screen, either through the user or
 * through the countdown running out.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.AnswerCardBean;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.function.exam.model.Answer;
import com.cydeto.schoolyard.ui.function.exam.model.ChildQuestion;
import com.cydeto.schoolyard.ui.function.exam.model.Question;
import com.cydeto.schoolyard.ui.function.exam.model.TestPaperOutline;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;
import com.cydeto.schoolyard.utils.SundryUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 考试页面
 */
public class ExamActivity extends BaseActivity<BasePresenter, Object> implements BaseView {
    /**
     * Bound to the layout by ButterKnife, so these views are usable only after the base class has
     * bound the layout from getLayout.
     */
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_previous)
    TextView tv_previous;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_question_indicator)
    TextView tv_question_indicator;
    @BindView(R.id.tv_residue_time)
    TextView tv_residue_time;
    @BindView(R.id.iv_question_desc)
    ImageView iv_question_desc;
    @BindView(R.id.iv_answer_card)
    ImageView iv_answer_card;
    @BindView(R.id.vp_question)
    ViewPager vp_question;

    /**
     * One fragment per question, at the same index as questionList; every lookup in this class
     * reads both lists with the current ViewPager position, so the two must stay the same length
     * and order.
     */
    private List<QuestionBaseFragment> questionFragments = new ArrayList<>();
    /**
     * Shares the questionFragments list itself, so analyzeQuestion fills that list and then only
     * needs notifyDataSetChanged to show the pages.
     */
    private ExamQuestionPagerAdapter pagerAdapter;
    /**
     * Every question from every outline, in outline order, each tagged with the outline id it came
     * from.
     */
    private List<Question> questionList = new ArrayList<>();
    /**
     * Flat answer list in question order, with child answers in child order, so its last element
     * always belongs to the final item of the paper.
     */
    private List<Answer> answerList = new ArrayList<>();
    /**
     * One line per outline, shown by showQuestionDesc, each giving the question number range the
     * outline covers.
     */
    private List<String> questionDescList = new ArrayList<>();
    private Long timeRemaining = 0L;    //剩余时间(单位：秒)
    /**
     * Created only when the paper is a make-up paper; it stays null otherwise, which onDestroy
     * checks.
     */
    private CountDownTimer timer;
    private int testPaperId;
    private int examId;
    /**
     * Read from the launching intent, defaulting to 1 when the four-argument start was not used,
     * and passed on to the report screen.
     */
    private int type;

    /**
     * Launches without a type, so initView falls back to type 1.
     */
    public static void start(Context context, int testPaperId, int examId) {
        Intent starter = new Intent(context, ExamActivity.class);
        starter.putExtra("testPaperId", testPaperId);
        starter.putExtra("examId", examId);
        context.startActivity(starter);
    }

    public static void start(Context context, int testPaperId, int examId, int type) {
        Intent starter = new Intent(context, ExamActivity.class);
        starter.putExtra("testPaperId", testPaperId);
        starter.putExtra("examId", examId);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * The question pages are made from the paper that initView loads on every create. Pages the
     * system would bring back (as after a rotation) through their no-argument constructor have no
     * question, so the screen starts without the saved state and loads the paper again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_exam;
    }

    /**
     * Reads the launch extras, sets up the status bar and page listener, attaches an empty
     * adapter, and then fetches the paper; the pages appear only after that request succeeds.
     */
    @Override
    protected void initView() {
        testPaperId = getIntent().getIntExtra("testPaperId", 0);
        examId = getIntent().getIntExtra("examId", 0);
        // Missing ids default to 0 and are sent to the server unchanged.
        type = getIntent().getIntExtra("type", 1);

        ImmersionBar.with(this)
                .titleBar(R.id.rl_toolBar)
                .statusBarDarkFont(true)
                .init();

        vp_question.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a one-based position, e.g. page index 2 of 10 questions reads "3/10".
                tv_question_indicator.setText((position + 1) + "/" + questionList.size());

                // Reads the flag on the page's Question itself; analyzeQuestion sets it only for a
                // final plain question, while a final reading question marks its last child
                // instead.
                if (questionList.get(position).isLast) {
                    showSubmitButton();
                } else {
                    hideSubmitButton();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING. The current page's answer is saved
                // as soon as a swipe starts, before onPageSelected moves to another page. Topic 1
                // or 2 pages save their single answer at index 0; topic 3 pages save the visible
                // child's answer.
                if (state == 1) {
                    if (questionList.get(vp_question.getCurrentItem()).topic == 1 || questionList.get(vp_question.getCurrentItem()).topic == 2) {
                        submitAnswer(questionFragments.get(vp_question.getCurrentItem()).getAnswer().get(0), false);
                    } else if (questionList.get(vp_question.getCurrentItem()).topic == 3) {
                        int childCurrentPosition = questionFragments.get(vp_question.getCurrentItem()).getChildQuestionCurrentPosition();
                        submitAnswer(questionFragments.get(vp_question.getCurrentItem()).getAnswer().get(childCurrentPosition), false);
                    }
                }
            }
        });

        // The adapter gets the same list object that analyzeQuestion fills later, so no new
        // adapter is needed once data arrives.
        pagerAdapter = new ExamQuestionPagerAdapter(getSupportFragmentManager(), questionFragments);
        vp_question.setAdapter(pagerAdapter);

        getTestPaper();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.tv_previous, R.id.tv_next, R.id.iv_question_desc, R.id.iv_answer_card})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                askExit();
                break;
            case R.id.tv_submit:
                // Submits the last entry of answerList, whatever page is showing, and asks for the
                // answer-card check afterwards; this needs the paper to be loaded, since an empty
                // list has no last element.
                Answer answer = answerList.get(answerList.size() - 1);
                submitAnswer(answer, true);
                break;
            case R.id.tv_previous:
                scrollPreviousQuestion();
                break;
            case R.id.tv_next:
                scrollNextQuestion();
                break;
            case R.id.iv_question_desc:
                showQuestionDesc();
                break;
            case R.id.iv_answer_card:
                showAnswerCard();
                break;
        }
    }

    public void showSubmitButton() {
        tv_submit.setVisibility(View.VISIBLE);
    }

    public void hideSubmitButton() {
        tv_submit.setVisibility(View.GONE);
    }

    /**
     * Read by submitAnswer when the server returns code 1004, to decide whether to submit the
     * whole paper at once.
     */
    private boolean isSubmitVisible() {
        if (tv_submit.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            tv_submit.getVisibility();
            return false;
        }
    }

    /**
     * 询问是否退出考试
     */
    private void askExit() {
        // The screen closes only through the popup's yes callback; a touch outside does not
        // dismiss the popup.
        new XPopup.Builder(this)
                .setPopupCallback(new PopupOptionCallback() {
                    @Override
                    public void onClickYes() {
                        finish();
                    }
                })
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(new AskExitExamPopup(ExamActivity.this))
                .show();
    }

    /**
     * 展示答题卡
     */
    private void showAnswerCard() {
        // The popup shows the live answerList, so the cells reflect whatever answerArr contents
        // the answers hold at that moment.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .setPopupCallback(new AnswerCardCallback() {
                    @Override
                    public void onClickCell(Answer answer) {
                        // Saves the visible item before jumping: the one answer of a plain page,
                        // or the visible child's answer on a reading page.
                        int currentQuestionPosition = vp_question.getCurrentItem();
                        if (questionList.get(currentQuestionPosition).topic == 1 || questionList.get(currentQuestionPosition).topic == 2) {
                            submitAnswer(questionFragments.get(currentQuestionPosition).getAnswer().get(0), false);
                        } else if (questionList.get(currentQuestionPosition).topic == 3) {
                            int childCurrentPosition = questionFragments.get(currentQuestionPosition).getChildQuestionCurrentPosition();
                            submitAnswer(questionFragments.get(currentQuestionPosition).getAnswer().get(childCurrentPosition), false);
                        }

                        // A childIndex of -1 marks a plain question, which only needs the page
                        // change.
                        if (answer.childIndex == -1) {
                            vp_question.setCurrentItem(answer.index, true);
                        } else {
                            vp_question.setCurrentItem(answer.index, true);
                            // For a child answer, the page's child list is scrolled to the child,
                            // and the submit button is then set from that child's own isLast flag.
                            questionFragments.get(answer.index).getChildQuestionRv().scrollToPosition(answer.childIndex);
                            if (questionList.get(answer.index).childQuestions.get(answer.childIndex).isLast) {
                                showSubmitButton();
                            } else {
                                hideSubmitButton();
                            }
                        }
                    }
                })
                .dismissOnBackPressed(true)
                .asCustom(new AnswerCardPopup(this, "真题", answerList))
                .show();
    }

    /**
     * 滑动到上一道题
     */
    private void scrollPreviousQuestion() {
        // Steps back one item, where an item is either a plain question or one child of a reading
        // question, and saves the item being left first.
        int currentQuestionPosition = vp_question.getCurrentItem();
        int currentQuestionType = questionList.get(currentQuestionPosition).topic;
        // On the first page, a plain question or the first child of a reading question cannot go
        // further back, so only a message is shown.
        if (currentQuestionPosition == 0) {
            if (currentQuestionType == 1 || currentQuestionType == 2) {
                showMessage("已经是第一题了");
            } else if (currentQuestionType == 3) {
                int childCurrentPosition = questionFragments.get(currentQuestionPosition).getChildQuestionCurrentPosition();
                if (childCurrentPosition == 0) {
                    showMessage("已经是第一题了");
                } else {
                    // Moves within the reading question, e.g. from child 2 to child 1, after
                    // saving child 2's answer, and sets the button from child 1's isLast.
                    submitAnswer(questionFragments.get(currentQuestionPosition).getAnswer().get(childCurrentPosition), false);
                    questionFragments.get(currentQuestionPosition).getChildQuestionRv().scrollToPosition(childCurrentPosition - 1);
                    if (questionList.get(currentQuestionPosition).childQuestions.get(childCurrentPosition - 1).isLast) {
                        showSubmitButton();
                    } else {
                        hideSubmitButton();
                    }
                }
            }
        } else {
            if (currentQuestionType == 1 || currentQuestionType == 2) {
                submitAnswer(questionFragments.get(currentQuestionPosition).getAnswer().get(0), false);
                vp_question.setCurrentItem(currentQuestionPosition - 1, true);
            } else if (currentQuestionType == 3) {
                int childCurrentPosition = questionFragments.get(currentQuestionPosition).getChildQuestionCurrentPosition();
                submitAnswer(questionFragments.get(currentQuestionPosition).getAnswer().get(childCurrentPosition), false);
                questionFragments.get(currentQuestionPosition).getAnswer().get(childCurrentPosition);
                // Leaving the first child of a reading question goes to the previous page; the
                // button there is left to onPageSelected.
                if (childCurrentPosition == 0) {
                    vp_question.setCurrentItem(currentQuestionPosition - 1, true);
                } else {
                    questionFragments.get(currentQuestionPosition).getChildQuestionRv().scrollToPosition(childCurrentPosition - 1);
                    if (questionList.get(currentQuestionPosition).childQuestions.get(childCurrentPosition - 1).isLast) {
                        showSubmitButton();
                    } else {
                        hideSubmitButton();
                    }
                }
            }
        }
    }

    /**
     * 滑动到下一道题
     */
    private void scrollNextQuestion() {
        // Steps forward one item, saving the item being left, and sets the submit button for the
        // item it lands on.
        int currentQuestionPosition = vp_question.getCurrentItem();
        int questionCount = questionList.size();
        int currentQuestionType = questionList.get(currentQuestionPosition).topic;
        LogUtils.e("current = " + currentQuestionPosition + "count = " + questionCount + "type = " + currentQuestionType);

        // On the last page, a reading question can still advance through its children. For
        // example, with 3 children at child 1, it moves to child 2, which analyzeQuestion marked
        // last, so the submit button appears.
        if (currentQuestionPosition == questionCount - 1) {
            if (currentQuestionType == 1 || currentQuestionType == 2) {
                showMessage("已经是最后一题了");
            } else if (currentQuestionType == 3) {
                int childCurrentPosition = questionFragments.get(currentQuestionPosition).getChildQuestionCurrentPosition();
                int childCount = questionFragments.get(currentQuestionPosition).getChildCount();
                LogUtils.e("childCurrent=" + childCurrentPosition + "...childCount=" + childCount);

                // The final child of the final page is the end of the paper, so nothing is saved
                // or moved.
                if (childCurrentPosition == childCount - 1) {
                    showMessage("已经是最后一题了");
                } else {
                    submitAnswer(questionFragments.get(currentQuestionPosition).getAnswer().get(childCurrentPosition), false);
                    questionFragments.get(currentQuestionPosition).getChildQuestionRv().scrollToPosition(childCurrentPosition + 1);
                    if (questionList.get(currentQuestionPosition).childQuestions.get(childCurrentPosition + 1).isLast) {
                        showSubmitButton();
                    } else {
                        hideSubmitButton();
                    }
                }
            }
        } else {
            if (currentQuestionType == 1 || currentQuestionType == 2) {
                submitAnswer(questionFragments.get(currentQuestionPosition).getAnswer().get(0), false);
                vp_question.setCurrentItem(currentQuestionPosition + 1, true);
            } else if (currentQuestionType == 3) {
                int childCurrentPosition = questionFragments.get(currentQuestionPosition).getChildQuestionCurrentPosition();
                int childCount = questionFragments.get(currentQuestionPosition).getChildCount();
                submitAnswer(questionFragments.get(currentQuestionPosition).getAnswer().get(childCurrentPosition), false);
                // Past the last child of a reading question, the pager moves on. The button then
                // follows the next page: a plain page uses its own isLast, and any other page uses
                // its first child's flag.
                if (childCurrentPosition == childCount - 1) {
                    vp_question.setCurrentItem(currentQuestionPosition + 1, true);
                    int type = questionList.get(currentQuestionPosition + 1).topic;
                    if (type == 1 || type == 2) {
                        if (questionList.get(currentQuestionPosition + 1).isLast) {
                            showSubmitButton();
                        } else {
                            hideSubmitButton();
                        }
                    } else {
                        if (questionList.get(currentQuestionPosition + 1).childQuestions.get(0).isLast) {
                            showSubmitButton();
                        } else {
                            hideSubmitButton();
                        }
                    }
                } else {
                    questionFragments.get(currentQuestionPosition).getChildQuestionRv().scrollToPosition(childCurrentPosition + 1);
                    if (questionList.get(currentQuestionPosition).childQuestions.get(childCurrentPosition + 1).isLast) {
                        showSubmitButton();
                    } else {
                        hideSubmitButton();
                    }
                }
            }
        }
    }

    /**
     * Fetches the paper. On code 200 it builds the pages and answers, and it starts the countdown
     * only for a make-up paper; any other code or error is only shown as a message.
     */
    private void getTestPaper() {
        HttpRetrofit.getInstance().httpService
                .getTestPaper(UserManager.getInstance().getLoginToken(), examId, testPaperId)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                            if (result.getCode() == 200) {
                                analyzeQuestion(result.getData().outlines);
                                if (result.getData().isMakeUp == 1) {
                                    // lengthOfTime is taken as seconds; without this branch
                                    // timeRemaining stays 0 and every saved answer reports 0
                                    // remaining.
                                    startTimeDown(result.getData().lengthOfTime);
                                }
                            } else {
                                showMessage(result.getMsg());
                            }
                        }, e -> showMessage(HttpExceptionHandle.handleException(e).message)
                );
    }

    /**
     * Counts down from number seconds in one-second ticks, e.g. 5400 gives 5,400,000 ms; a tick at
     * 5,399,400 ms stores 5399 seconds, since the integer division floors.
     */
    private void startTimeDown(int number) {
        timer = new CountDownTimer(number * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeRemaining = millisUntilFinished / 1000;
                tv_residue_time.setText(SundryUtils.second2hour(timeRemaining));
            }

            @Override
            public void onFinish() {
                // When time runs out, the whole paper is submitted without asking, whatever is
                // still unanswered.
                submitTestPaper();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it cannot tick into a destroyed screen or submit the paper
        // after the screen has gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fills questionList, questionDescList, answerList and questionFragments from the outlines,
     * then asks for the saved answer card; any answers are built only when no outline hit the
     * empty check.
     */
    private void analyzeQuestion(List<TestPaperOutline> outlines) {
        boolean error = false;  //试卷题目获取错误
        int questionCount = 0;
        for (TestPaperOutline outline : outlines) {
            for (Question question : outline.questions) {
                question.testPaperOutlineId = outline.id;
            }
            // Appends this outline's questions to the combined list, so the empty check below
            // fails only while every outline so far has had no questions.
            questionList.addAll(outline.questions);

            if (questionList.isEmpty()) {
                showMessage("试卷获取异常");
                error = true;
                break;
            }

            // Builds a number range from the running count and the outline's declared
            // questionCount, e.g. counts 10 and 5 give "[1-10]" then "[11-15]", each followed by
            // the outline's type description.
            String str = "[" + (questionCount + 1) + "-";
            questionCount += outline.questionCount;
            str = str + questionCount + "]";
            questionDescList.add(str + outline.questionTypeDesc);
        }

        if (!error) {
            //遍历所有题，无子题的题转换为一个Answer，含子题的题每道子题分别转换为Answer
            for (int i = 0; i < questionList.size(); i++) {
                Question question = questionList.get(i);
                // A plain question gets one Answer with child id 0 and childIndex -1, numbered by
                // its one-based position, e.g. index 3 gives serial "4".
                if (question.topic == 1 || question.topic == 2) {
                    if (i == questionList.size() - 1) {
                        question.isLast = true;
                    }
                    Answer answer = new Answer(testPaperId, question.testPaperOutlineId, examId, question.id,
                            0, question.idx, String.valueOf(i + 1));
                    answer.scores = question.scores;
                    answer.index = i;
                    answer.childIndex = -1;

                    answerList.add(answer);
                    // Arrays.asList wraps the same Answer object that answerList holds, so what
                    // the fragment records on it is what checkAnswerCard and the answer card see.
                    questionFragments.add(QuestionBaseFragment.getInstance(QuestionBaseFragment.QUESTION_TYPE_CHOOSE, question, Arrays.asList(answer)));
                } else if (question.topic == 3) {
                    List<Answer> childAnswerList = new ArrayList<>();
                    for (int j = 0; j < question.childQuestions.size(); j++) {
                        ChildQuestion childQuestion = question.childQuestions.get(j);
                        //最后一道题的最后一道子题标记为最后一题
                        if (i == questionList.size() - 1 && j == question.childQuestions.size() - 1) {
                            childQuestion.isLast = true;
                        }
                        Answer answer = new Answer(testPaperId, question.testPaperOutlineId, examId, question.id,
                                childQuestion.id, childQuestion.idx, (i + 1) + "-" + (j + 1));

                        answer.scores = childQuestion.scores;
                        answer.index = i;
                        answer.childIndex = j;

                        childAnswerList.add(answer);
                    }
                    questionFragments.add(QuestionBaseFragment.getInstance(QuestionBaseFragment.QUESTION_TYPE_READ, question, childAnswerList));
                    answerList.addAll(childAnswerList);
                }
            }

            //更新adapter
            pagerAdapter.notifyDataSetChanged();
            // Fetched only after answerList exists, because the card is merged into these Answer
            // objects by serial number.
            getAnswerCard();
        }
    }

    /**
     * Fetches the answers already saved on the server; a non-200 code or error shows a message and
     * leaves the screen on the first page with nothing restored.
     */
    private void getAnswerCard() {
        HttpRetrofit.getInstance().httpService
                .getAnswerCard(UserManager.getInstance().getLoginToken(), examId, testPaperId)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        analyzeAnswerCard(result.getData());
                    } else {
                        showMessage(result.getMsg());
                    }
                }, e -> showMessage(HttpExceptionHandle.handleException(e).message)
                );
    }

    /**
     * Merges the saved answers into answerList, finds the first unanswered item, and moves the
     * pager and child list there.
     */
    private void analyzeAnswerCard(List<AnswerCardBean> answerCardList) {
        if (!answerCardList.isEmpty()) {
            //合并答题卡
            for (AnswerCardBean bean : answerCardList) {
                for (Answer answer : answerList) {
                    // Matches on the serial numbers built in analyzeQuestion; a matched answer
                    // takes the saved id and has the saved choices appended, so two beans with one
                    // serial would append twice.
                    if (bean.serialNumber.equals(answer.serialNumber)) {
                        answer.answerArr.addAll(bean.answerArr);
                        answer.id = bean.id;
                    }
                }
            }
        }

        int currentQuestionPosition = -1;
        int currentChildQuestionPosition = -1;
        //获取做到哪道题
        for (int i = 0; i < answerList.size(); i++) {
            Answer answer = answerList.get(i);
            if (answer.childIndex == -1) {
                if (answer.answerArr.isEmpty()) {
                    currentQuestionPosition = answer.index;
                    break;
                }
            } else {
                if (answer.answerArr.isEmpty()) {
                    currentQuestionPosition = answer.index;
                    currentChildQuestionPosition = answer.childIndex;
                    break;
                }
            }
        }

        // Resets the indicator to the first page; if the pager then moves, onPageSelected
        // overwrites it.
        tv_question_indicator.setText(1 + "/" + questionList.size());

        //当前题未定位到的跳转到最后一道
        currentQuestionPosition = currentQuestionPosition == -1 ? questionFragments.size() - 1 : currentQuestionPosition;
        vp_question.setCurrentItem(currentQuestionPosition, true);
        pagerAdapter.notifyDataSetChanged();

        if (currentChildQuestionPosition != -1) {
            questionFragments.get(currentQuestionPosition).getChildQuestionRv().scrollToPosition(currentChildQuestionPosition);
        } else {
            // With no child position found, the page's child count minus one is tried. For
            // example, 4 children give child 3 and show submit, while a count of 0 gives -1 and
            // nothing is scrolled.
            int childQuestionPosition = questionFragments.get(currentQuestionPosition).getChildCount() - 1;
            if (childQuestionPosition != -1) {
                questionFragments.get(currentQuestionPosition).getChildQuestionRv().scrollToPosition(childQuestionPosition);
                showSubmitButton();
            }
        }
    }

    /**
     * 提交答案
     *
     * @param answer         Answer对象，包含作答试卷题目信息和剩余时间和答题内容
     * @param chickAnswerCar 是否提交后检测答题卡，true-检测
     */
    private void submitAnswer(Answer answer, boolean chickAnswerCar) {
        // Stamps the remaining seconds on the answer before anything else, so even a skipped send
        // leaves it on the object.
        answer.surplusTime = timeRemaining;
        // An empty answer is sent only when the answer-card check is asked for; on plain
        // navigation it is skipped, and no request is made.
        if (answer.answerArr.isEmpty()) {
            if (!chickAnswerCar) {
                return;
            }
        }
        showLoading();
        HttpRetrofit.getInstance().httpService
                .submitAnswer(UserManager.getInstance().getLoginToken(), answer)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(responseBeanResult -> {
                            hideLoading();
                            if (responseBeanResult.getCode() == 200) {
                                if (chickAnswerCar) {
                                    checkAnswerCard();
                                }
                            } else if (responseBeanResult.getCode() == 1004 && !isSubmitVisible()) {
                                submitTestPaper();
                            } else {
                                showMessage(responseBeanResult.getMsg());
                            }
                        }
                        , e -> {
                            hideLoading();
                            showMessage(HttpExceptionHandle.handleException(e).message);
                        }
                );
    }

    /**
     * 检查答题卡，全部已作答则提交试卷，否则询问是否提交
     */
    private void checkAnswerCard() {
        // Reads only the local answer lists; one empty answerArr is enough to ask before
        // submitting.
        boolean flag = true;
        for (Answer answer : answerList) {
            if (answer.answerArr.isEmpty()) {
                flag = false;
                break;
            }
        }
        if (flag) {
            submitTestPaper();
        } else {
            askSubmitTestPaper();
        }
    }

    /**
     * 提示提交试卷
     */
    private void askSubmitTestPaper() {
        // The paper is submitted only through yes; back dismisses the popup, but a touch outside
        // does not.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .setPopupCallback(new PopupOptionCallback() {
                    @Override
                    public void onClickYes() {
                        submitTestPaper();
                    }
                })
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(new AskSubmitTestPaperPopup(this))
                .show();
    }

    /**
     * Submits the whole paper; on success the finish popup follows, and on any other code or error
     * the screen stays open with a message.
     */
    private void submitTestPaper() {
        showLoading();
        HttpRetrofit.getInstance().httpService
                .submitTestPaper(UserManager.getInstance().getLoginToken(), examId, testPaperId)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(responseBeanResult -> {
                            hideLoading();
                            if (responseBeanResult.getCode() == 200) {
                                examFinished();
                            } else {
                                showMessage(responseBeanResult.getMsg());
                            }
                        }
                        , e -> {
                            hideLoading();
                            showMessage(HttpExceptionHandle.handleException(e).message);
                        }
                );
    }

    private void examFinished() {
        // The popup ignores back and outside touches, so yes is the only way out: it opens the
        // report with the same ids and type, and then closes this screen.
        new XPopup.Builder(this)
                .setPopupCallback(new PopupOptionCallback() {
                    @Override
                    public void onClickYes() {
                        ExamReportActivity.start(ExamActivity.this, examId, testPaperId, type);
                        finish();
                    }
                })
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asCustom(new ExamFinishedPopup(this))
                .show();
    }

    /**
     * 显示题型描述
     */
    private void showQuestionDesc() {
        // Lists the outline ranges built in analyzeQuestion; the list is empty until the paper has
        // loaded.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(new QuestionDescPopup(this, questionDescList))
                .show();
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
        // Shows an info toast for 1500 ms with the icon turned off.
        Toasty.info(this, message, 1500, false).show();
    }

    /**
     * Seconds left as of the last tick; 0 until the countdown first ticks, and 0 for the whole
     * exam when no countdown was started.
     */
    public Long getTimeRemaining() {
        return timeRemaining;
    }
}

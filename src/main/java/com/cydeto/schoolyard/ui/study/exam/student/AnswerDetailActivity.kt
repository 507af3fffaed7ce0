/*
 * Shows the detail of one answered question for the answer card item passed in through the router.
 * On start it requests the question detail using the item's exam and question ids.
 * handleAnswerDetail then decides what to render from the topic, and renderQuestion adds a
 * read-only MonthExamAnsweringFragment into fl_container. If answerCardItem is still null, the
 * query values are null and renderQuestion adds nothing.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import com.blankj.utilcode.util.FragmentUtils
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityAnswerDetailBinding
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.AnswerCardItem
import com.cydeto.schoolyard.http.resp.Question
import rxhttp.wrapper.param.RxHttp

/**
 * 答题详情
 */
class AnswerDetailActivity : BaseActivity<ActivityAnswerDetailBinding>() {

    @JvmField
    @Autowired
    var answerCardItem: AnswerCardItem? = null

    override fun getViewBinding(): ActivityAnswerDetailBinding {
        return ActivityAnswerDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        getAnswerDetail()
    }

    /**
     * The transition is set after super.finish so that closing slides the window out toward the
     * bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fake_anim, R.anim.window_bottom_out)
    }

    /**
     * 获取题目详情
     */
    private fun getAnswerDetail() {
        RxHttp.get("monthExamStudent/questionDetail")
            .addQuery("monthExamId", answerCardItem?.monthExamId)
            .addQuery("questionLibraryId", answerCardItem?.questionLibraryId)
            .addQuery("questionLibraryChildId", answerCardItem?.questionLibraryChildId)
            .toObservable<HttpResult<Question>>().to(RxLife.toMain(this))
            .subscribe({
                // Only code 200 with non-null data renders anything; 200 with null data ends
                // silently, other codes show msg, and request errors show getErrorMsg, all
                // delivered on the main thread through RxLife.
                if (it.code == 200) {
                    val result = it.data ?: return@subscribe
                    handleAnswerDetail(result)
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 处理题目详情
     */
    private fun handleAnswerDetail(question: Question) {
        // Topics 1 and 2 render as returned; any topic other than 1, 2 or 3 renders nothing.
        when (question.topic) {
            1, 2 -> {
                renderQuestion(question)
            }
            3 -> {
                // A topic-3 question with a null or empty child list renders nothing; otherwise
                // only the first child is shown.
                val children = question.questionLibraryChildModels?.takeIf { it.isNotEmpty() }
                    ?: return
                val item = children[0]
                // The first child's fields are copied into a standalone Question marked isChild =
                // 1 with topic 3 and no children of its own.
                val aggregateQuestion = Question(
                    id = item.id,
                    type = item.type,
                    topic = 3,
                    questionDesc = item.questionDesc,
                    imgs = item.imgs,
                    voices = item.voices,
                    voiceDuration = item.voiceDuration,
                    scores = item.scores,
                    optionModels = item.optionModels,
                    isChild = 1,
                    questionLibraryChildModels = null,
                    analysis = item.analysis,
                    rightAnswers = item.rightAnswers,
                    answersArr = item.answersArr
                )
                // The parent's questionDesc is carried as article, next to the child's own
                // questionDesc.
                aggregateQuestion.article = question.questionDesc
                renderQuestion(aggregateQuestion)
            }
        }
    }

    /**
     * 渲染题目
     * @param question 题目
     */
    private fun renderQuestion(question: Question) {
        // The !! throws if the router returns no fragment for this path.
        answerCardItem?.let { answerCardItem ->
            val fragment = TheRouter.build("campus/student/month_exam_answering_fragment")
                .withBoolean("isAnswerModel", false)
                .withObject("question", question)
                .withObject("answerCardItem", answerCardItem)
                .createFragment<MonthExamAnsweringFragment>()!!
            // Adds rather than replaces, once per successful response.
            FragmentUtils.add(
                supportFragmentManager,
                fragment,
                R.id.fl_container
            )
        }
    }
}

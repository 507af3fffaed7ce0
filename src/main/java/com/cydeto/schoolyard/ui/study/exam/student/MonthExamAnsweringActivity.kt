/*
 * Runs a student's month exam: it fetches the answer card and the test paper for the routed examId
 * and testPaperId, flattens the paper into questionList, and shows one question per ViewPager2
 * page. questionList and answerCardList are index-aligned, so page n pairs questionList[n] with
 * answerCardList[n], and the answer card popup uses the same indices. Answers arriving over
 * EventBus replace the card entry of the current page. Submitting passes through one or two
 * confirmation popups before the hand-in form is posted. initView registers the subscriber and
 * installs the adapter before prepareResources starts loading.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import android.annotation.SuppressLint
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityMonthExamAnsweringBinding
import com.cydeto.schoolyard.event.AnswerQuestionEvent
import com.cydeto.schoolyard.event.FinishMonthExamEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.AnswerCardItem
import com.cydeto.schoolyard.http.resp.Question
import com.cydeto.schoolyard.http.resp.TestPaper
import com.cydeto.schoolyard.ui.common.CommonPopupCallback
import com.cydeto.schoolyard.ui.common.CommonWarringPopup
import io.reactivex.rxjava3.core.Observable
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

class MonthExamAnsweringActivity : BaseActivity<ActivityMonthExamAnsweringBinding>() {

    /**
     * Index of the page last reported by pageChangeCallback; the previous and next buttons step
     * from it.
     */
    private var currentIndex = 0

    /**
     * Set by autowiredInject from the route extras and keeps its default 0 if nothing is found;
     * both ids go into the two GET paths and the hand-in form.
     */
    @Autowired(name = "examId", required = true, description = "月考id")
    @JvmField
    var examId = 0

    @Autowired(name = "testPaperId", required = true, description = "试卷id")
    @JvmField
    var testPaperId = 0

    /**
     * One entry per pager page, filled only by handleData once the paper arrives.
     */
    val questionList = mutableListOf<Question>()

    /**
     * Same length and order as questionList; the card response replaces it whole and
     * onAnswerQuestion replaces single entries.
     */
    val answerCardList = mutableListOf<AnswerCardItem>()

    override fun onLeftClick(titleBar: TitleBar?) {
        confirmExit()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        showAnswerCard()
    }

    override fun getViewBinding() = ActivityMonthExamAnsweringBinding.inflate(layoutInflater)

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // The check skips a second register call if initView runs again while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.tvPrevious.setOnClickListener {
            // pageChangeCallback disables this button on the first page and tvNext on the last, so
            // these steps stay inside the list.
            binding.vpQuestion.currentItem = currentIndex - 1
        }
        binding.tvNext.setOnClickListener {
            binding.vpQuestion.currentItem = currentIndex + 1
        }
        binding.vpQuestion.isUserInputEnabled = true
        binding.vpQuestion.registerOnPageChangeCallback(pageChangeCallback)
        binding.vpQuestion.adapter = object : FragmentStateAdapter(this) {
            // The count follows questionList, so the pager shows nothing until handleData fills
            // the list and calls notifyDataSetChanged.
            override fun getItemCount() = questionList.size
            override fun createFragment(position: Int): Fragment {
                // answerCardList[position] must exist here; handleData refreshes the pager only
                // when both lists have the same size.
                val question = questionList[position]
                // The fragment receives the question and its card entry; the !! throws if the
                // router cannot build the fragment.
                val fragment =
                    TheRouter.build("campus/student/month_exam_answering_fragment")
                        .withObject("question", question)
                        .withObject("answerCardItem", answerCardList[position])
                        .withBoolean("isAnswerModel", true)
                        .createFragment<Fragment>()!!
                return fragment
            }

            // Ids come from the question's hashCode, not its position. containsItem recognises
            // the id of any question in the list.
            override fun getItemId(position: Int): Long {
                return questionList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return questionList.any { it.hashCode().toLong() == itemId }
            }
        }
        prepareResources()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in initView.
        binding.vpQuestion.unregisterOnPageChangeCallback(pageChangeCallback)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the exam is left only through the title bar's left button
        // and confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun prepareResources() {
        showLoading()
        val answerCardResp =
            RxHttp.get("monthExamStudent/{monthExamId}/{testPaperId}")
                .addPath("monthExamId", examId)
                .addPath("testPaperId", testPaperId)
                .toObservable<HttpResult<List<AnswerCardItem>>>(typeOf<HttpResult<List<AnswerCardItem>>>().javaType)
        val testPaperResp =
            RxHttp.get("monthExamStudent/testPaper/{monthExamId}/{testPaperId}")
                .addPath("monthExamId", examId)
                .addPath("testPaperId", testPaperId)
                .toObservable<HttpResult<TestPaper>>(typeOf<HttpResult<TestPaper>>().javaType)

        // concat sends both responses through one stream, the answer card first, so handleData
        // finds it when the paper arrives. Each one is routed by the runtime type of its data.
        Observable.concat(answerCardResp, testPaperResp)
            .to(RxLife.toMain(this))
            .subscribe(
                {
                    // Runs once per response, so loading hides after the answer card even while
                    // the paper is still on its way.
                    hideLoading()
                    if (it.code == 200) {
                        if (it.data is TestPaper) {
                            handleData(it.data as TestPaper)
                        } else if (it.data is List<*>) {
                            answerCardList.clear()
                            answerCardList.addAll(it.data as List<AnswerCardItem>)
                        }
                    } else {
                        // A non-200 card response is not an error, so the paper still loads;
                        // handleData then finds an empty answerCardList, the sizes differ and the
                        // pager stays empty. A thrown error instead ends concat, and the paper
                        // request is never made.
                        showMessage(it.msg)
                    }
                },
                {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
            )
    }

    private fun handleData(testPaper: TestPaper) {
        // Topics 1 and 2 become one page each, each child of a topic-3 question becomes its own
        // page with the parent's questionDesc as article, and other topics are dropped. Example:
        // one topic-1 question and a topic-3 question with three children give four pages.
        testPaper.testPaperDetailModels.forEach { paperDesc ->
            paperDesc.questionLibraryModels.forEach { question ->
                if (question.topic == 1 || question.topic == 2) {
                    questionList.add(question)
                } else if (question.topic == 3) {
                    question.questionLibraryChildModels?.forEach {
                        // Positional constructor; the third argument keeps topic 3 on every child
                        // page.
                        Question(
                            it.id, it.type, 3,
                            it.questionDesc,
                            it.imgs,
                            it.voices,
                            it.voiceDuration,
                            it.scores,
                            it.optionModels,
                            1,
                            null,
                            it.analysis,
                            it.rightAnswers,
                            it.answersArr
                        ).apply {
                            article = question.questionDesc
                        }.let {
                            questionList.add(it)
                        }
                    }
                }
            }
        }
        // Guards the index pairing used by the adapter and the answer card; on a mismatch only a
        // message is shown.
        if (questionList.size == answerCardList.size) {
            // One pass restores the earlier selections and finds the first unanswered question; if
            // all are answered the result stays 0. Example: answers [[A], [], [B], []] give index
            // 1.
            val noAnswerIndex = questionList.run {
                var firstEmptyIndex = 0
                var found = false
                forEachIndexed { index, question ->
                    val answers = answerCardList[index].answerArr
                    // restore the options chosen before
                    question.optionModels.forEach { option ->
                        if (answers.isNotEmpty()) {
                            // An option is selected when its tag equals any stored answer; answers
                            // ["A", "C"] select the options tagged A and C. Unanswered questions
                            // keep their options' isSelect as received.
                            option.isSelect = answers.any { answer -> answer == option.tag }
                        }
                    }
                    if (!found && answers.isEmpty()) {
                        firstEmptyIndex = index
                        found = true
                    }
                }

                return@run firstEmptyIndex
            }
            // Set here because jumping to page 0 when currentItem is already 0 may not fire
            // onPageSelected.
            binding.tvCurrentIndex.text = "${currentIndex + 1}/${questionList.size}"
            binding.vpQuestion.adapter?.notifyDataSetChanged()
            binding.vpQuestion.currentItem = noAnswerIndex
        } else {
            showMessage("试卷数据错误")
        }
    }

    private fun showAnswerCard() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .enableDrag(false)
            .asCustom(AnswerCardPopup(this, answerCardList, object : AnswerCardPopup.Callback {
                override fun onClick(position: Int) {
                    binding.vpQuestion.currentItem = position
                }

                override fun onClickSubmit() {
                    confirmSubmit()
                }
            }))
            .show()
    }

    private fun confirmExit() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(CommonWarringPopup(this,
                title = "确定要中途退出考试吗？",
                callback = object : CommonPopupCallback {
                    override fun onYes() {
                        finish()
                    }
                }))
            .show()
    }

    private fun confirmSubmit() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(CommonWarringPopup(this,
                title = "确认提交答卷",
                desc = "请确保完成所有答题后再提交答卷",
                callback = object : CommonPopupCallback {
                    override fun onYes() {
                        checkAllQuestionAnswer()
                    }
                }))
            .show()
    }

    private fun checkAllQuestionAnswer() {
        // all is true on an empty list, so with no card entries the paper is submitted without the
        // second prompt.
        if (answerCardList.all { it.answerArr.isNotEmpty() }) {
            submitTestPaper()
        } else {
            XPopup.Builder(this)
                .isLightStatusBar(true)
                .isLightNavigationBar(true)
                .asCustom(CommonWarringPopup(this,
                    title = "再次确认提交答卷",
                    desc = "检测到你有未作答的题目，再次确认是否提交答卷？",
                    callback = object : CommonPopupCallback {
                        override fun onYes() {
                            submitTestPaper()
                        }
                    }))
                .show()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun submitTestPaper() {
        // The form carries only the two ids; the answers themselves are not part of this request.
        RxHttp.postForm("monthExamStudent/hand")
            .add("monthExamId", examId)
            .add("testPaperId", testPaperId)
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe {
                // Loading is shown when the request is subscribed, before any response.
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe(
                {
                    hideLoading()
                    if (it.code == 200) {
                        showMessage("已完成考试")
                        // Listeners are told the exam is finished before the app moves to the main
                        // route.
                        EventBus.getDefault().post(FinishMonthExamEvent())
                        TheRouter.build("campus/common/main").navigation(this)
                    } else {
                        showMessage(it.msg)
                    }
                },
                {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
            )
    }

    @Subscribe
    fun onAnswerQuestion(event: AnswerQuestionEvent) {
        // The entry replaced is chosen by the pager's current page, not by anything in the event.
        val currentItem = binding.vpQuestion.currentItem
        answerCardList[currentItem] = event.answerCardItem
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentIndex = position
            binding.tvCurrentIndex.text = "${currentIndex + 1}/${questionList.size}"
            // With a single question both buttons end up disabled.
            binding.tvPrevious.isEnabled = position != 0
            binding.tvNext.isEnabled = position != questionList.size - 1
        }
    }

}

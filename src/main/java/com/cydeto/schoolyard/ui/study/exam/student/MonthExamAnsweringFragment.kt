/*
 * Shows one month-exam question to a student and, in answering mode, records the chosen options
 * and sends them to the server. The host must set question, answerCardItem and isAnswerModel
 * before initView runs. Tapping an option changes the QuestionOption.isSelect flags and
 * answerCardItem.answerArr, posts an AnswerQuestionEvent on EventBus, then uploads the whole card
 * through submitAnswer. Audio goes through the StarrySky player: the fragment registers as
 * progress and stage listener in onResume, using the question id as tag, and removes itself in
 * onPause, where playing audio is also stopped. In review mode it shows the right answer, the
 * given answer and the analysis instead.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentMonthExamAnsweringBinding
import com.cydeto.schoolyard.databinding.ItemAnsweringQuestionContentImageBinding
import com.cydeto.schoolyard.databinding.ItemAnsweringQuestionImageOptionBinding
import com.cydeto.schoolyard.databinding.ItemAnsweringQuestionTextOptionBinding
import com.cydeto.schoolyard.event.AnswerQuestionEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.AnswerCardItem
import com.cydeto.schoolyard.http.resp.Question
import com.cydeto.schoolyard.http.resp.QuestionOption
import com.cydeto.schoolyard.utils.SundryUtils
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

/**
 * Acts as its own StarrySky listener, so onPlayProgress and onPlaybackStageChange update this
 * page's audio row directly.
 */
class MonthExamAnsweringFragment() : BaseFragment<FragmentMonthExamAnsweringBinding>(),
    OnPlayProgressListener, OnPlayerEventListener {

    /**
     * Read by initView, by onResume and onPause for the listener tag, and by onPlayProgress for
     * the fallback duration.
     */
    var question: Question? = null
    /**
     * Card uploaded by submitAnswer; its answerArr holds the selected option tags and is changed
     * in place on every tap.
     */
    var answerCardItem: AnswerCardItem? = null

    /**
     * Read only while initView runs: true wires option taps and hides the review sections, false
     * leaves options untappable and shows the review sections.
     */
    var isAnswerModel = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMonthExamAnsweringBinding {
        return FragmentMonthExamAnsweringBinding.inflate(inflater)
    }

    override fun initView() {

        // Both must be non-null, otherwise nothing is bound and the layout stays as inflated.
        question?.let { question ->
            answerCardItem?.let { answerCardItem ->
                //点击播放音频
                ClickUtils.applySingleDebouncing(binding.ivAudioPlay) {
                    // Toggle: while playing, pause and show the play icon; otherwise clear the
                    // playlist and start the question audio afresh. The pause icon is set later by
                    // onPlaybackStageChange when the stage becomes PLAYING.
                    if (StarrySky.with().isPlaying()) {
                        StarrySky.with().pauseMusic()
                        binding.ivAudioPlay.setImageResource(R.drawable.icon_exam_audio_play)
                    } else question.voices?.let { voices ->
                        StarrySky.with().clearPlayList()
                        // The same voices string is passed as both arguments.
                        val songInfo = SongInfo.create(voices, voices)
                        StarrySky.with().playMusicByInfo(songInfo)
                    }
                }

                //初始化题目图片列表
                binding.rvQuestionImage.grid(2).setup {

                    addType<String>(R.layout.item_answering_question_content_image)

                    onBind {
                        val binding = getBinding<ItemAnsweringQuestionContentImageBinding>()
                        binding.ivImage.setImageURI(getModel<String>())
                    }

                    onClick(R.id.iv_image) {
                        val binding = getBinding<ItemAnsweringQuestionContentImageBinding>()
                        // Passes the tapped image view and its URL string to viewImage.
                        viewImage(binding.ivImage, getModel())
                    }

                }

                //初始化选文字选项列表
                binding.rvTextOptions.linear().setup {

                    addType<QuestionOption>(R.layout.item_answering_question_text_option)

                    onBind {
                        val binding = getBinding<ItemAnsweringQuestionTextOptionBinding>()
                        getModel<QuestionOption>().let { option ->
                            binding.tvOptionNumber.text = "${option.tag}、"
                            binding.tvOption.text = Html.fromHtml(
                                option.desc,
                                Html.FROM_HTML_MODE_COMPACT
                            )
                            // Mirrors option.isSelect on the item's selected state so every rebind
                            // shows the current choice.
                            binding.clOption.isSelected = option.isSelect
                        }
                    }

                    // The click handler is registered only in answering mode, so in review mode
                    // tapping does nothing.
                    if (isAnswerModel) {
                        onClick(R.id.cl_option) {
                            getModel<QuestionOption>().let { option ->
                                //单选题或判断题
                                if (question.type == 1 || question.type == 3) {
                                    question.optionModels.forEach { item ->
                                        item.isSelect = false
                                    }

                                    option.isSelect = true
                                    // Every row is rebound because the previous selection could be
                                    // in any row.
                                    notifyItemRangeChanged(0, question.optionModels.size)

                                    answerCardItem.answerArr.clear()
                                    answerCardItem.answerArr.add(option.tag)

                                    EventBus.getDefault().post(AnswerQuestionEvent(answerCardItem))
                                }
                                //多选
                                else {
                                    // Multi-choice toggles the tapped tag, so answerArr keeps tap
                                    // order. Tapping B then A gives [B, A], and tapping B again
                                    // gives [A]. Only the tapped row is rebound.
                                    if (option.isSelect) {
                                        option.isSelect = false
                                        answerCardItem.answerArr.remove(option.tag)
                                    } else {
                                        option.isSelect = true
                                        answerCardItem.answerArr.add(option.tag)
                                    }

                                    EventBus.getDefault().post(AnswerQuestionEvent(answerCardItem))
                                    notifyItemChanged(modelPosition)
                                }

                                // Runs after every tap, including a deselect, so each change
                                // uploads the full card.
                                submitAnswer()
                            }
                        }
                    }


                }

                //初始化选图片选项列表
                binding.rvImageOptions.grid(2).setup {

                    addType<QuestionOption>(R.layout.item_answering_question_image_option)

                    onBind {
                        val binding = getBinding<ItemAnsweringQuestionImageOptionBinding>()
                        getModel<QuestionOption>().let { option ->
                            binding.tvOptionNumber.text = option.tag
                            binding.ivImage.setImageURI(option.img)
                            binding.clOption.isSelected = option.isSelect
                        }
                    }

                    if (isAnswerModel) {
                        onClick(R.id.cl_option) {
                            getModel<QuestionOption>().let { option ->
                                //单选题或判断题
                                if (question.type == 1 || question.type == 3) {
                                    question.optionModels.forEach { item ->
                                        item.isSelect = false
                                    }

                                    option.isSelect = true
                                    notifyItemRangeChanged(0, question.optionModels.size)

                                    answerCardItem.answerArr.clear()
                                    answerCardItem.answerArr.add(option.tag)

                                    EventBus.getDefault().post(AnswerQuestionEvent(answerCardItem))
                                }
                                //多选
                                else {
                                    if (option.isSelect) {
                                        option.isSelect = false
                                        answerCardItem.answerArr.remove(option.tag)
                                    } else {
                                        option.isSelect = true
                                        answerCardItem.answerArr.add(option.tag)
                                    }

                                    EventBus.getDefault().post(AnswerQuestionEvent(answerCardItem))
                                    notifyItemChanged(modelPosition)
                                }

                                submitAnswer()
                            }
                        }
                    }

                }

                // Topics 1 and 2 hide the article; topic 3 shows it as HTML and puts "阅读-" before
                // the type label. Type values other than 1–3, and topics other than 1–3, leave the
                // label text and article visibility as inflated.
                when (question.topic) {
                    1, 2 -> {
                        when (question.type) {
                            1 -> {
                                binding.tvQuestionType.text = "选择题（单选）："
                            }

                            2 -> {
                                binding.tvQuestionType.text = "选择题（多选）："
                            }

                            3 -> {
                                binding.tvQuestionType.text = "判断题："
                            }
                        }
                        binding.clArticle.visibility = View.GONE
                    }

                    3 -> {
                        when (question.type) {
                            1 -> {
                                binding.tvQuestionType.text = "阅读-选择题（单选）："
                            }

                            2 -> {
                                binding.tvQuestionType.text = "阅读-选择题（多选）："
                            }

                            3 -> {
                                binding.tvQuestionType.text = "阅读-判断题："
                            }
                        }

                        binding.clArticle.visibility = View.VISIBLE
                        binding.tvArticle.text =
                            Html.fromHtml(
                                question.article,
                                Html.FROM_HTML_MODE_COMPACT
                            )
                    }
                }

                // Score in full-width parentheses followed by 分, e.g. 5 gives "（5分）".
                binding.tvScore.text = "（${question.scores}分）"

                binding.tvQuestionContent.text = Html.fromHtml(
                    question.questionDesc,
                    Html.FROM_HTML_MODE_COMPACT
                )

                // Without audio the row is hidden. Otherwise it starts as "00:00-" plus the total
                // from voiceDuration, until onPlayProgress rewrites it.
                if (question.voices.isNullOrEmpty()) {
                    binding.clAudio.visibility = View.GONE
                } else {
                    binding.clAudio.visibility = View.VISIBLE
                    var times =
                        SundryUtils.second2hour(question.voiceDuration)
                    binding.tvAudioTime.text = "00:00-$times"
                }

                if (question.imgs.isNullOrEmpty()) {
                    binding.clImages.visibility = View.GONE
                } else {
                    binding.clImages.visibility = View.VISIBLE

                    // imgs is a comma-separated list, e.g. "a.jpg,b.jpg" gives two grid cells.
                    val images = question.imgs.split(",")
                    binding.rvQuestionImage.models = images
                }

                // The first option alone decides the layout: if its img is empty, all options go
                // to the text list; otherwise all go to the image grid. An empty option list
                // leaves both lists as inflated.
                if (question.optionModels.isNotEmpty()) {
                    //文字选项
                    if (question.optionModels[0].img.isNullOrEmpty()) {
                        binding.rvImageOptions.visibility = View.GONE
                        binding.rvTextOptions.visibility = View.VISIBLE
                        binding.rvTextOptions.models = question.optionModels
                    }
                    //图片选项
                    else {
                        binding.rvImageOptions.visibility = View.VISIBLE
                        binding.rvTextOptions.visibility = View.GONE
                        binding.rvImageOptions.models = question.optionModels
                    }
                }

                //作答模式
                if (isAnswerModel) {
                    binding.clRightAnswer.visibility = View.GONE
                    binding.clYourAnswer.visibility = View.GONE
                    binding.clAnalysis.visibility = View.GONE
                } else {
                    binding.clRightAnswer.visibility = View.VISIBLE
                    binding.clYourAnswer.visibility = View.VISIBLE
                    binding.clAnalysis.visibility = View.VISIBLE
                    // rightAnswers is shown as it comes; the given answers are joined with 、, e.g.
                    // [A, C] becomes "A、C", and an empty list shows 未作答.
                    binding.tvRightAnswer.text = question.rightAnswers
                    if (question.answersArr.isEmpty()) {
                        binding.tvYourAnswer.text = "未作答"
                    } else {
                        binding.tvYourAnswer.text = question.answersArr.joinToString(separator = "、")
                    }
                    // An empty or null analysis shows 空.
                    binding.tvAnalysis.text = if (question.analysis.isNullOrEmpty()) "空" else question.analysis
                }
            }
        }

    }

    /**
     * Registration uses the question id as tag so that onPause can remove the same listeners.
     */
    override fun onResume() {
        super.onResume()

        question?.let {
            StarrySky.with().setOnPlayProgressListener(this, it.id.toString())
            StarrySky.with().addPlayerEventListener(this, it.id.toString())
        }
    }

    override fun onPause() {
        super.onPause()

        // Stops audio when the page is left, so playback does not continue after the question is
        // off screen.
        if (StarrySky.with().isPlaying) {
            StarrySky.with().stopMusic()
        }

        question?.let {
            StarrySky.with().removeProgressListener(it.id.toString())
            StarrySky.with().removePlayerEventListener(it.id.toString())
        }

    }


    /**
     * Uploads the whole answer card. Loading is shown on subscribe and hidden in both callbacks.
     * RxLife.toMain delivers the result on the main thread, bound to this fragment's lifecycle. A
     * code of 200 shows 作答成功, other codes show the server msg, and errors show getErrorMsg;
     * nothing is retried.
     */
    private fun submitAnswer() {
        answerCardItem?.let { answerCardItem ->
            RxHttp.postBody("monthExamStudent/")
                .setBody(answerCardItem)
                .toObservable<HttpResult<Int>>()
                .doOnSubscribe { showLoading() }
                .to(RxLife.toMain(this))
                .subscribe({
                    hideLoading()
                    if (it.code == 200) {
                        showMessage("作答成功")
                    } else {
                        showMessage(it.msg)
                    }
                }, {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                })
        }

    }

    /**
     * Positions arrive in milliseconds and are divided by 1000 for second2hour, e.g. currPos 65000
     * gives 65 seconds. When the player reports a duration of 0, the question's voiceDuration is
     * used instead.
     */
    override fun onPlayProgress(currPos: Long, duration: Long) {
        var currPosTime =
            SundryUtils.second2hour(currPos / 1000)
        var durationTime =
            if (duration == 0L)
                SundryUtils.second2hour(question?.voiceDuration ?: 0)
            else
                SundryUtils.second2hour(duration / 1000)
        binding.tvAudioTime.text = "$currPosTime-$durationTime"
    }

    /**
     * Only IDLE and PLAYING change the icon; any other stage keeps the current one. This is why
     * the click handler sets the play icon itself when pausing.
     */
    override fun onPlaybackStageChange(stage: PlaybackStage) {
        when (stage.stage) {
            "IDLE" -> binding.ivAudioPlay.setImageResource(R.drawable.icon_exam_audio_play)
            "PLAYING" -> binding.ivAudioPlay.setImageResource(R.drawable.icon_exam_audio_pause)
        }
    }

}

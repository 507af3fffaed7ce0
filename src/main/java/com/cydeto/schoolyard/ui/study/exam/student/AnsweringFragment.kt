/*
 * Shows one exam question to a student and sends each change of answer to the server. The factory
 * puts the question and its answer card into the arguments as JSON, and onCreate parses them back.
 * initView then fills the header, the HTML question text, the optional article, audio and images,
 * and one of two option lists. Each option tap changes the selection flags and the card's
 * answerArr, posts an AnswerQuestionEvent, and calls submitAnswer. onResume and onPause attach and
 * detach the StarrySky progress listener that drives the audio time label.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.reflect.TypeToken
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentAnsweringBinding
import com.cydeto.schoolyard.databinding.LayoutAnsweringQuestionImageItemBinding
import com.cydeto.schoolyard.databinding.LayoutAnsweringQuestionImageOptionItemBinding
import com.cydeto.schoolyard.databinding.LayoutAnsweringQuestionTextOptionItemBinding
import com.cydeto.schoolyard.event.AnswerQuestionEvent
import com.cydeto.schoolyard.http.HttpExceptionHandle
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.AnswerCardItem
import com.cydeto.schoolyard.http.resp.BaseQuestion
import com.cydeto.schoolyard.http.resp.QuestionOption
import com.cydeto.schoolyard.http.resp.ReadQuestion
import com.cydeto.schoolyard.utils.SundryUtils
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

/**
 * Implements OnPlayProgressListener so that onPlayProgress can keep the audio time label up to
 * date while the question's audio plays.
 */
class AnsweringFragment : BaseFragment<FragmentAnsweringBinding>(),OnPlayProgressListener {

    companion object {
        /**
         * Both objects are sent as Gson JSON strings, so any field they need must survive a Gson
         * round trip to reach onCreate.
         */
        fun getInstance(question: BaseQuestion, answerCardItem: AnswerCardItem): AnsweringFragment {
            val answeringFragment = AnsweringFragment()
            val bundle = Bundle()
            bundle.putString("question",GsonUtils.toJson(question))
            bundle.putString("answerCardItem",GsonUtils.toJson(answerCardItem))
            answeringFragment.arguments = bundle
            return answeringFragment
        }
    }

    /**
     * Set in onCreate before any view setup; for topic 3 it holds a ReadQuestion, which initView
     * casts to.
     */
    private lateinit var question: BaseQuestion
    /**
     * Its answerArr holds the tags of the chosen options. Option clicks change it in place, and
     * the whole card is posted and submitted after each click.
     */
    private lateinit var answerCardItem: AnswerCardItem

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAnsweringBinding {
        return FragmentAnsweringBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val str = arguments?.getString("question")
        val answerCardItemStr = arguments?.getString("answerCardItem")
        // The first parse only reads topic. Topic 3 is parsed again from the same string as
        // ReadQuestion so that the article field is kept.
        question = GsonUtils.fromJson(
            str,
            object : TypeToken<BaseQuestion>() {}.type
        )
        if (question.topic == 3) {
            question = GsonUtils.fromJson(
                str,
                object : TypeToken<ReadQuestion>() {}.type
            )
        }
        answerCardItem = GsonUtils.fromJson(
            answerCardItemStr,
            object : TypeToken<AnswerCardItem>() {}.type
        )
    }

    override fun initView() {
        // Debounced so quick repeat taps start playback once. Nothing happens when voices is null,
        // and the voices string is given as both arguments of SongInfo.create.
        ClickUtils.applySingleDebouncing(binding.ivAudioPlay){
            question.voices?.run {
                StarrySky.with().clearPlayList()
                StarrySky.with().setRepeatMode(200, false)
                val songInfo = SongInfo.create(this,this)
                StarrySky.with().playMusicByInfo(songInfo)
            }
        }
        // Question images in a two-column grid; tapping one passes its view and URL to viewImage.
        binding.rvQuestionImage.grid(2).setup {
            addType<String>(R.layout.layout_answering_question_image_item)
            onClick(R.id.iv_image){
                val optionItemBinding = getBinding<LayoutAnsweringQuestionImageItemBinding>()
                val imageUrl = getModel<String>()
                viewImage(optionItemBinding.ivImage,imageUrl)
            }
            onBind {
                val optionItemBinding = getBinding<LayoutAnsweringQuestionImageItemBinding>()
                optionItemBinding.ivImage.setImageURI(getModel<String>())
            }
        }
        binding.rvTextOptions.linear().setup {
            addType<QuestionOption>(R.layout.layout_answering_question_text_option_item)
            // The same click rules are copied in the image-option list below, so a change to one
            // must be made in both.
            onClick(R.id.cl_option){
                val model = getModel<QuestionOption>()
                // Types 1 and 3 allow one answer. All flags are cleared, the tapped option is
                // selected, and the whole range is refreshed so the old choice redraws unselected.
                // For example, answerArr goes from [A] to [C] when C is tapped.
                if (question.type==1||question.type==3){
                    question.optionModels.forEach {optionModel ->
                        optionModel.isSelect = false
                    }
                    model.isSelect = true
                    notifyItemRangeChanged(0,question.optionModels.size)
                    answerCardItem.answerArr.clear()
                    answerCardItem.answerArr.add(model.tag)
                    EventBus.getDefault().post(AnswerQuestionEvent(answerCardItem))
                    submitAnswer()
                }else{
                    //多选：切换当前Item的选中状态并刷新该Item
                    if (model.isSelect) {
                        model.isSelect = false
                        answerCardItem.answerArr.remove(model.tag)
                    } else {
                        model.isSelect = true
                        answerCardItem.answerArr.add(model.tag)
                    }
                    // answerArr keeps tap order, so tapping B then A gives [B, A], and tapping A
                    // again gives [B]. Every toggle sends its own request.
                    EventBus.getDefault().post(AnswerQuestionEvent(answerCardItem))
                    this@setup.notifyItemChanged(modelPosition)
                    submitAnswer()
                }
            }
            onBind {
                val itemBinding = getBinding<LayoutAnsweringQuestionTextOptionItemBinding>()
                val optionItem = getModel<QuestionOption>()
                itemBinding.tvOptionNumber.text = "${optionItem.tag}、"
                // The tag is shown with a trailing separator, and the description is rendered as
                // HTML.
                itemBinding.tvOption.text = Html.fromHtml(optionItem.desc,HtmlCompat.FROM_HTML_MODE_COMPACT)
                itemBinding.clOption.isSelected = optionItem.isSelect
            }
        }
        binding.rvImageOptions.grid(2).setup {
            addType<QuestionOption>(R.layout.layout_answering_question_image_option_item)
            // Same rules as the text list. This grid is only used when the options carry images.
            onClick(R.id.cl_option){
                val model = getModel<QuestionOption>()
                if (question.type==1||question.type==3){
                    question.optionModels.forEach {optionModel ->
                        optionModel.isSelect = false
                    }
                    model.isSelect = true
                    notifyItemRangeChanged(0,question.optionModels.size)
                    answerCardItem.answerArr.clear()
                    answerCardItem.answerArr.add(model.tag)
                    EventBus.getDefault().post(AnswerQuestionEvent(answerCardItem))
                    submitAnswer()
                }else{
                    //多选：切换当前Item的选中状态并刷新该Item
                    if (model.isSelect) {
                        model.isSelect = false
                        answerCardItem.answerArr.remove(model.tag)
                    } else {
                        model.isSelect = true
                        answerCardItem.answerArr.add(model.tag)
                    }
                    EventBus.getDefault().post(AnswerQuestionEvent(answerCardItem))
                    this@setup.notifyItemChanged(modelPosition)
                    submitAnswer()
                }
            }
            onBind {
                val itemBinding = getBinding<LayoutAnsweringQuestionImageOptionItemBinding>()
                val optionItem = getModel<QuestionOption>()
                // The image variant shows the bare tag, with no separator.
                itemBinding.tvOptionNumber.text = optionItem.tag
                itemBinding.ivImage.setImageURI(optionItem.img)
                itemBinding.clOption.isSelected = optionItem.isSelect
            }
        }
        when {
            // The label text is built from topic and type plus the score. A type other than 1, 2
            // or 3 leaves the label unchanged. Topics 1 and 2 hide the article block.
            question.topic == 1 || question.topic == 2 -> {
                when (question.type) {
                    1 -> {
                        binding.tvQuestionType.text =
                            "选择题（单选）：（" + question.scores + "分）"
                    }
                    2 -> {
                        binding.tvQuestionType.text =
                            "选择题（多选）：（" + question.scores + "分）"
                    }
                    3 -> {
                        binding.tvQuestionType.text = "判断题：（" + question.scores + "分）"
                    }
                }
                binding.clArticle.visibility = View.GONE
            }
            question.topic == 3 -> {
                when (question.type) {
                    1 -> {
                        binding.tvQuestionType.text = "阅读-选择题（单选）：（" + question.scores + "分）"
                    }
                    2 -> {
                        binding.tvQuestionType.text = "阅读-选择题（多选）：（" + question.scores + "分）"
                    }
                    3 -> {
                        binding.tvQuestionType.text = "阅读-判断题：（" + question.scores + "分）"
                    }
                }
                binding.clArticle.visibility = View.VISIBLE
                // This cast works only because onCreate parsed topic 3 questions as ReadQuestion.
                val readQuestion = question as ReadQuestion
                binding.tvArticle.text = Html.fromHtml(
                    readQuestion.article,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
        }
        binding.tvQuestionContent.text = Html.fromHtml(
            question.questionDesc,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // The audio block is shown only when voices is non-empty, which matches the null check in
        // the play button's click handler.
        if (question.voices.isNullOrEmpty()){
            binding.clAudio.visibility = View.GONE
        }else{
            binding.clAudio.visibility = View.VISIBLE
        }
        if (question.imgs.isNullOrEmpty()){
            binding.clImages.visibility = View.GONE
        }else{
            binding.clImages.visibility = View.VISIBLE
            // imgs is a comma-separated string, so "a.jpg,b.jpg" fills two grid cells.
            val imgSplit = question.imgs?.split(",")
            binding.rvQuestionImage.models = imgSplit
        }
        if (question.optionModels.isNotEmpty()) {
            //判断选项为文字还是图片
            if (question.optionModels[0].img.isEmpty()) {
                // The first option decides for the whole list: an empty img selects the text list.
                // If there are no options, neither list gets models and both keep their layout
                // visibility.
                binding.rvImageOptions.visibility = View.GONE
                binding.rvTextOptions.visibility = View.VISIBLE
                binding.rvTextOptions.models = question.optionModels
            } else {
                binding.rvImageOptions.visibility = View.VISIBLE
                binding.rvTextOptions.visibility = View.GONE
                binding.rvImageOptions.models = question.optionModels
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is keyed by the question id string, and onPause removes it with the same
        // key.
        StarrySky.with().setOnPlayProgressListener(this,question.id.toString())
    }

    override fun onPause() {
        super.onPause()
        StarrySky.with().removeProgressListener(question.id.toString())
        // Playback is stopped when the page pauses, so the audio does not go on after the student
        // leaves this question.
        if (StarrySky.with().isPlaying){
            StarrySky.with().stopMusic()
        }
    }


    /**
     * Posts the current answer card as the request body, with a loading indicator shown from
     * subscription until success or error. RxLife.toMain delivers results on the main thread,
     * bound to this fragment's lifecycle.
     */
    private fun submitAnswer(){
        RxHttp.postBody("monthExamStudent/").setBody(answerCardItem).toObservable<HttpResult<Int>>()
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // Code 200 shows the success text. Any other code shows the server's msg when it
                // is non-null, and shows nothing otherwise.
                if (it.code==200){
                    showMessage("作答成功")
                }else{
                    it.msg?.run {
                        showMessage(this)
                    }
                }
            },{
                hideLoading()
                // Errors are turned into a message by HttpExceptionHandle, and it is shown only if
                // non-null.
                HttpExceptionHandle.handleException(it).msg?.run {
                    showMessage(this)
                }
            })
    }

    override fun onPlayProgress(currPos: Long, duration: Long) {
        // Positions arrive in milliseconds and are divided down to whole seconds, so 65400 becomes
        // 65 before formatting.
        val currentPosition = SundryUtils.second2hour(currPos/1000)
        val length = SundryUtils.second2hour(duration/1000)
        binding.tvAudioTime.text = "$currentPosition-$length"
    }
}

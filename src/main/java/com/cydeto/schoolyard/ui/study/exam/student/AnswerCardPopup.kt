/*
 * Shows the answer card as a bottom sheet, with one cell per AnswerCardItem in a five-column grid;
 * each cell shows its serial number and is colored by whether it has an answer. A tap on a cell or
 * on submit first dismisses the sheet, and the matching Callback method runs only once the dismiss
 * has finished. The binding is lazy, so it is first resolved in onCreate, after the popup has
 * inflated the layout returned by getImplLayoutId.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.ItemExamAnswerCardBinding
import com.cydeto.schoolyard.databinding.PopupAnswerCardBinding
import com.cydeto.schoolyard.http.resp.AnswerCardItem

/**
 * 答题卡
 * @param context 上下文
 * @param answerCardList 答题卡列表
 * @param callback 回调
 */
@SuppressLint("ViewConstructor")
class AnswerCardPopup(
    context: Context,
    private val answerCardList: List<AnswerCardItem>,
    private val callback: Callback
) : BottomPopupView(
    context
) {

    /**
     * Receives taps forwarded from the sheet; onClick gets the index of the tapped item in
     * answerCardList.
     */
    interface Callback {
        fun onClick(position: Int)
        fun onClickSubmit()
    }
    private val binding by lazy { PopupAnswerCardBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_answer_card
    }

    override fun onCreate() {
        // Debouncing collapses repeated quick taps into one submit, so onClickSubmit is not queued
        // twice.
        ClickUtils.applySingleDebouncing(binding.tvSubmit) {
            dismissWith {
                callback.onClickSubmit()
            }
        }
        // Five columns, so for example 12 items lay out as rows of 5, 5 and 2.
        binding.rvAnswerCard.grid(5).setup {
            addType<AnswerCardItem> { R.layout.item_exam_answer_card }
            // modelPosition indexes the models list, which is answerCardList itself, so the
            // position matches the caller's list.
            onClick(R.id.tv_answer_card) {
                dismissWith {
                    callback.onClick(modelPosition)
                }
            }
            onBind {
                val model = getModel<AnswerCardItem>()
                getBinding<ItemExamAnswerCardBinding>().run {
                    tvAnswerCard.text = model.serialNumber
                    // Both branches set colors on every bind because cells are reused: an empty
                    // answerArr gives a light gray cell with gray text, and any answer gives a
                    // yellow cell with white text.
                    tvAnswerCard.shapeDrawableBuilder.setSolidColor(
                        if (model.answerArr.isEmpty()) {
                            ColorUtils.getColor(R.color.cf4f4f4)
                        } else {
                            ColorUtils.getColor(R.color.cFCB400)
                        }
                    ).intoBackground()
                    tvAnswerCard.textColorBuilder.setTextColor(
                        if (model.answerArr.isEmpty()) {
                            ColorUtils.getColor(R.color.c666666)
                        } else {
                            ColorUtils.getColor(R.color.white)
                        }
                    ).intoTextColor()
                }
            }
        }.models = answerCardList
    }
}

/*
 * Collects a book application on one screen and submits it. The screen takes a branch, a class
 * category with an optional level, a use date, a purpose text and a list of books, each with a
 * count. Every picker writes into the single shared reqApplyBook, and that object's book list is
 * what gets bound to the RecyclerView. Taps go through onClick to the pickers or to checkData.
 * checkData stops at the first missing field, and otherwise calls submitApply, which posts the
 * request, broadcasts an event on success and closes the screen.
 */
package com.cydeto.schoolyard.ui.study.book

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityApplyBookBinding
import com.cydeto.schoolyard.databinding.LayoutApplyBookBookItemBinding
import com.cydeto.schoolyard.event.ApplyBookSuccessfulEvent
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.req.ReqApplyBook
import com.cydeto.schoolyard.http.resp.Book
import com.cydeto.schoolyard.http.resp.PickBook
import com.cydeto.schoolyard.http.resp.Region
import java.util.Date
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class ApplyBookActivity : BaseActivity<ActivityApplyBookBinding>(), View.OnClickListener {

    /**
     * Request shared by every picker and by submission; fields left at 0 or empty are what
     * checkData treats as not yet chosen.
     */
    private val reqApplyBook = ReqApplyBook()

    override fun getViewBinding(): ActivityApplyBookBinding {
        return ActivityApplyBookBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.apply {
            // Six views get one debounced listener, so a rapid double tap opens one popup or sends
            // one submit, and all of them are dispatched by id in onClick.
            ClickUtils.applySingleDebouncing(
                arrayOf<View>(tvRegion, tvClassCategory, tvLevel, tvUseDate, tvSubmit, ivAddBook),
                this@ApplyBookActivity
            )
            rvBooks.linear().setup {
                addType<Book>(R.layout.layout_apply_book_book_item)
                onClick(R.id.iv_delete) {
                    // Removes the row from the adapter's mutable list and notifies only that
                    // position, avoiding a full rebind.
                    rvBooks.mutable.removeAt(modelPosition)
                    adapter.notifyItemRemoved(modelPosition)
                }
                onClick(R.id.tv_apply_count) {
                    editApplyBookCount(modelPosition)
                }

                // Each row shows cover, name, number, press and the current libraryApplyCount, so
                // notifying a row after a count edit shows the new value.
                onBind {
                    getBinding<LayoutApplyBookBookItemBinding>().apply {
                        val model = getModel<Book>()

                        ivCover.setImageURI(model.libraryCoverUrl)
                        tvApplyBookName.text = model.libraryName
                        tvSerialNumber.text = "编码：${model.libraryNumber}"
                        tvPublishingHouseName.text = "出版社：${model.libraryPressName}"
                        tvApplyCount.text = model.libraryApplyCount.toString()
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.tv_use_date -> selectUseDate()
            R.id.tv_region -> getRegionList()
            R.id.tv_class_category -> selectClassCategory()
            R.id.tv_level -> selectClassLevel()
            R.id.tv_submit -> checkData()

            R.id.iv_add_book -> selectBook()
        }
    }

    //获取可选分校
    private fun getRegionList() {

        // Branches are fetched on every tap, not cached; the loading indicator starts on subscribe
        // and is hidden in both the success and the error callback.
        RxHttp.get("libraryTeacher/apply/region")
            .toObservable<HttpResult<List<Region>>>()
            .doOnSubscribe {
                showLoading()
            }.to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    // A 200 response with null or empty data shows a message instead of an empty
                    // list, and this check is why the non-null assertion below cannot see null.
                    if (it.data.isNullOrEmpty()) {
                        showMessage("无可选分校")
                    } else {
                        selectRegion(it.data!!)
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    //选择分校
    private fun selectRegion(regionList: List<Region>) {
        // Labels keep the order of regionList, so the chosen position indexes back to the matching
        // regionId.
        val ss = regionList.map { it.regionName }.toTypedArray()

        XPopup.Builder(this)
            .isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(400f))
            .enableDrag(false)
            .asBottomList("选择分校", ss) { position, text ->
                reqApplyBook.regionId = regionList[position].regionId
                reqApplyBook.regionName = text
                binding.tvRegion.text = text
            }.show()
    }

    //选择班级分类
    private fun selectClassCategory() {
        val ss = arrayOf("续班", "入门班", "高考班")
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asBottomList("选择班级分类", ss) { position, text ->
                reqApplyBook.classCategory = position + 1

                binding.tvClassCategory.text = text
                // Only the first category (stored as 1) shows the level row. Any other choice
                // hides it, resets classLevel to 0 and clears its label, so a level picked earlier
                // is not submitted.
                if (position == 0) {
                    binding.clClassLevel.visibility = View.VISIBLE
                } else {
                    binding.clClassLevel.visibility = View.GONE
                    reqApplyBook.classLevel = 0
                    binding.tvLevel.text = null
                }
            }.show()
    }

    //选择班级级别
    private fun selectClassLevel() {
        val ss = arrayOf("初级", "中级", "高级")
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asBottomList("选择班级级别", ss) { position, text ->
                reqApplyBook.classLevel = position + 1
                binding.tvLevel.text = text
            }.show()
    }

    //选择使用日期
    private fun selectUseDate() {
        // Year-month-day picker limited to the years 2020 to 2030; cancelling or scrolling changes
        // nothing.
        val popup = TimePickerPopup(this)
            .setYearRange(2020, 2030)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date, view: View) {
                    // The date is kept both as a yyyy-MM-dd string and as millis; the string is
                    // what the label shows and what checkData tests.
                    reqApplyBook.bookUseDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                    reqApplyBook.bookUseDateTimeStamp = TimeUtils.date2Millis(date)
                    binding.tvUseDate.text = reqApplyBook.bookUseDate
                }

                override fun onCancel() {
                }

                override fun onTimeChanged(date: Date) {
                }
            })
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asCustom(popup)
            .show()
    }

    //选择书籍
    private fun selectBook() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .statusBarBgColor(ColorUtils.getColor(R.color.white))
            .asCustom(ApplyBookSelectBookPopup(this, object : ApplyBookSelectBookPopup.Callback {
                override fun onSelectedBook(bookList: List<PickBook>) {
                    // Each picked book is turned into a request row built from its id, cover,
                    // name, number, press and category name, with fixed numeric values for the
                    // other fields.
                    val list = bookList.map {
                        Book(
                            0,
                            0,
                            it.id,
                            it.coverUrl,
                            it.name,
                            it.number,
                            0,
                            it.libraryPressName,
                            0,
                            1,
                            0,
                            it.libraryCategoryName
                        )
                    }
                    // The popup's result replaces the whole list rather than appending to it, so
                    // rows and counts entered earlier are dropped unless they are picked again.
                    reqApplyBook.libraryApplyDetailModels.clear()
                    reqApplyBook.libraryApplyDetailModels.addAll(list)

                    binding.rvBooks.models = reqApplyBook.libraryApplyDetailModels
                }
            }))
            .show()
    }

    //修改申请数量
    fun editApplyBookCount(position: Int) {
        val book = reqApplyBook.libraryApplyDetailModels[position]
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asInputConfirm("请输入申请数量", null) {
                // Non-numeric or empty input falls back to 1, but numbers such as "0" or "-2"
                // parse and are kept as typed. For example, "abc" gives 1 and "0" gives 0, which
                // checkData later rejects.
                book.libraryApplyCount = it.toIntOrNull() ?: 1
                binding.rvBooks.bindingAdapter.notifyItemChanged(position)
            }
            .show()
    }

    //验证申请信息
    private fun checkData() {
        // Checks run in screen order and return at the first failure, so the user sees one message
        // at a time.
        if (reqApplyBook.regionId == 0) {
            showMessage("请选择分校")
            return
        }
        if (reqApplyBook.classCategory == 0) {
            showMessage("请选择班级分类")
            return
        }
        // A level is only required when the category is the first option; other categories were
        // reset to level 0 when chosen.
        if (reqApplyBook.classCategory == 1) {
            if (reqApplyBook.classLevel == 0) {
                showMessage("请选择班级级别")
                return
            }
        }
        if (reqApplyBook.bookUseDate.isNullOrEmpty()) {
            showMessage("请选择用书日期")
            return
        }
        if (binding.etApplyReason.text.isNullOrEmpty()) {
            showMessage("请填写申请用途")
            return
        }
        if (reqApplyBook.libraryApplyDetailModels.isEmpty()) {
            showMessage("请选择申请图书")
            return
        }
        // Any single row with a count of zero or less blocks the whole submission.
        for (book in reqApplyBook.libraryApplyDetailModels) {
            if (book.libraryApplyCount <= 0) {
                showMessage("申请数量不能为0，请更正")
                return
            }
        }

        submitApply()
    }

    //提交申请
    private fun submitApply() {
        // The purpose is read from the text field only here, so edits up to the moment of
        // submitting are included.
        reqApplyBook.purpose = binding.etApplyReason.text.toString()
        RxHttp.postBody("libraryTeacher/apply")
            .setBody(reqApplyBook)
            .toObservable<HttpResult<Any?>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()

                if (it.code == 200) {
                    showMessage("申请成功")
                    // The event is posted on the default EventBus before finish(), so any
                    // subscribers are told of the new application as this screen closes.
                    EventBus.getDefault().post(ApplyBookSuccessfulEvent())
                    finish()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}

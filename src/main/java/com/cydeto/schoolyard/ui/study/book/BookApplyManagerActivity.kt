/*
 * Shows a teacher's book-application records as a paged list, filtered by a four-tab bar, with a
 * nested list of the requested books inside each record. A tab tap or a pull gesture sets the
 * shared `state` and `page` fields and then calls `getBookApplyRecord`, which sends both fields as
 * query parameters. Page 1 replaces the list, and later pages are appended to it. Withdrawing a
 * record through the bottom menu sends a delete request and then refreshes the list. An
 * `ApplyBookSuccessfulEvent` received through EventBus also refreshes the list; registration
 * happens in `initView` and is undone in `onDestroy`.
 */
package com.cydeto.schoolyard.ui.study.book

import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityBookApplyManagerBinding
import com.cydeto.schoolyard.databinding.LayoutBookApplyRecordBookSendDetailItemBinding
import com.cydeto.schoolyard.databinding.LayoutBookApplyRecordItemBinding
import com.cydeto.schoolyard.event.ApplyBookSuccessfulEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.PageResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.ApplyBookDetail
import com.cydeto.schoolyard.http.resp.BookApplyRecord
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

class BookApplyManagerActivity : BaseActivity<ActivityBookApplyManagerBinding>() {
    // 0 全部、1 待发书、2 已发书、3 已驳回
    private var state = 0
    /**
     * The order of the titles matches the state codes, so a tab's index is sent directly as the
     * "state" query value.
     */
    private val titles = arrayOf("全部", "待发书", "已发书", "已驳回")
    /**
     * This page number starts at 1. Load-more increments it before the request, and any failure
     * decrements it, so the next load-more asks for the same page again.
     */
    private var page = 1
    /**
     * Sent as the "pageSize" query. The last-page check in getBookApplyRecord compares against the
     * literal 10, not this field.
     */
    private var pageSize = 10

    override fun getViewBinding(): ActivityBookApplyManagerBinding =
        ActivityBookApplyManagerBinding.inflate(layoutInflater)

    override fun onRightClick(titleBar: TitleBar?) {
        // The right-hand title-bar action opens the route for making a new application.
        TheRouter.build("campus/teacher/book/apply_book").navigation(this)
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it has not happened yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val magicIndicator = binding.indicator
        // No ViewPager is attached, so this helper is what moves the indicator's selection when a
        // tab is tapped.
        val fragmentContainerHelper = FragmentContainerHelper(magicIndicator)
        magicIndicator.navigator = CommonNavigator(this).apply {
            // Adjust mode spreads the four titles evenly across the indicator's width.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = titles.size
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        text = titles[index]
                        textSize = 14f
                        selectedColor = ColorUtils.getColor(R.color.cFEC40B)
                        normalColor = ColorUtils.getColor(R.color.c333333)
                        setOnClickListener {
                            // The page is reset before the state changes and the fetch runs. For
                            // example, tapping "已驳回" (index 3) requests state=3, page=1.
                            fragmentContainerHelper.handlePageSelected(index, true)
                            page = 1
                            state = index
                            getBookApplyRecord()
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = 1
                        yOffset = SizeUtils.dp2px(1f).toFloat()
                        lineHeight = SizeUtils.dp2px(2f).toFloat()
                        setColors(ColorUtils.getColor(R.color.cFEC40B))
                    }
                }
            }
        }
        // The outer list shows one BookApplyRecord per row.
        binding.rvApplyRecord.linear().setup {
            addType<BookApplyRecord>(R.layout.layout_book_apply_record_item)
            onClick(R.id.iv_more) {
                showMore(getModel())
            }
            // A long press on the serial number copies that record's orderNumber.
            onLongClick(R.id.tv_serial_number){
                val model = getModel<BookApplyRecord>()
                ClipboardUtils.copyText(model.orderNumber)
                showMessage("已复制到剪切板")
            }
            // onCreate runs once per created view holder, so the nested adapter is set up once;
            // onBind afterwards only swaps in new models.
            onCreate {
                val itemBinding = getBinding<LayoutBookApplyRecordItemBinding>()
                itemBinding.rvBooks.linear().setup {
                    addType<ApplyBookDetail>(R.layout.layout_book_apply_record_book_send_detail_item)
                    onClick(R.id.tv_detail) {
                        bookSendDetail(getModel())
                    }
                    onBind {
                        val model = getModel<ApplyBookDetail>()
                        val bookItemBinding = getBinding<LayoutBookApplyRecordBookSendDetailItemBinding>()
                        bookItemBinding.ivCover.setImageURI(model.libraryCoverUrl)
                        bookItemBinding.tvApplyBookName.text = model.libraryName
                        bookItemBinding.tvSerialNumber.text = "编码：${model.libraryNumber}"
                        bookItemBinding.tvApplyCount.text = "申请数量：${model.libraryApplyCount}"
                        bookItemBinding.tvSendCount.text = "已发数量：${model.alreadyGrantCount}"
                        // States 1–3 set the label and its colour. Any other value leaves the
                        // view's current text and colour untouched.
                        when (model.state) {
                            1 -> { // 待发书
                                bookItemBinding.tvSendStatus.text = "待发书"
                                bookItemBinding.tvSendStatus.setTextColor(
                                    ColorUtils.getColor(
                                        R.color.cffb954
                                    )
                                )
                            }
                            2 -> { // 已发书
                                bookItemBinding.tvSendStatus.text = "已发书"
                                bookItemBinding.tvSendStatus.setTextColor(
                                    ColorUtils.getColor(
                                        R.color.c00b578
                                    )
                                )
                            }
                            3 -> { // 已驳回
                                bookItemBinding.tvSendStatus.text = "已驳回"
                                bookItemBinding.tvSendStatus.setTextColor(
                                    ColorUtils.getColor(
                                        R.color.cff6b54
                                    )
                                )
                            }
                        }
                    }
                }
            }
            onBind {
                val model = getModel<BookApplyRecord>()
                val itemBinding = getBinding<LayoutBookApplyRecordItemBinding>()
                itemBinding.tvSerialNumber.text = model.orderNumber
                itemBinding.tvRecordTime.text =
                    TimeUtils.millis2String(model.createTimeStamp)
                itemBinding.tvRegion.text = "分校：${model.regionName}"
                // A classCategory or classLevel outside the listed values leaves the current text
                // of that view unchanged.
                when (model.classCategory) {
                    1 -> itemBinding.tvClassCategory.text = "班型：续班"
                    2 -> itemBinding.tvClassCategory.text = "班型：入门班"
                    3 -> itemBinding.tvClassCategory.text = "班型：高考班"
                }
                when (model.classLevel) {
                    0 -> itemBinding.tvLevel.text = "级别：无"
                    1 -> itemBinding.tvLevel.text = "级别：初级"
                    2 -> itemBinding.tvLevel.text = "级别：中级"
                    3 -> itemBinding.tvLevel.text = "级别：高级"
                }
                itemBinding.tvUseTime.text = "用书日期：${TimeUtils.millis2String(model.bookUseDateTimeStamp, "yyyy-MM-dd")}"
                // An empty purpose is shown as "无".
                itemBinding.tvApplyReason.text = "申领用途：${model.purpose.ifEmpty { "无" }}"
                // The nested list gets this record's book details on every bind.
                itemBinding.rvBooks.models = model.libraryApplyDetailModels
            }
        }
        // Pull-to-refresh goes back to page 1 and load-more advances the page. The trailing
        // refresh() triggers the first load when the screen opens.
        binding.refreshLayout.onRefresh {
            page = 1
            getBookApplyRecord()
        }.onLoadMore {
            ++page
            getBookApplyRecord()
        }.refresh()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The subscriber is removed before the base class tears down, so no event reaches a
        // destroyed activity.
        super.onDestroy()
    }

    /**
     * The list holds a single option, so any selection withdraws the record.
     */
    fun showMore(model: BookApplyRecord) {
        val ss = arrayOf("撤回")
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asBottomList("更多操作", ss) { _, _ ->
                cancelApply(model)
            }.show()
    }

    private fun getBookApplyRecord() {
        RxHttp.get("libraryTeacher/apply")
            .addQuery("state", state)
            .addQuery("page", page)
            .addQuery("pageSize", pageSize)
            .toObservable<HttpResult<PageResult<BookApplyRecord>>>(typeOf<HttpResult<PageResult<BookApplyRecord>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                // Stops the refresh or load-more animation for both success and error codes.
                binding.refreshLayout.finish()
                if (it.code == 200) {
                    // Page 1 replaces the whole list and any other page appends to it. A null data
                    // list is passed through unchanged.
                    if (page == 1) {
                        binding.rvApplyRecord.models = it.data?.data
                    } else {
                        binding.rvApplyRecord.addModels(it.data?.data)
                    }
                    // The empty view depends on the whole accumulated list, not on this page
                    // alone.
                    if (binding.rvApplyRecord.models.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                    }
                    // Fewer than 10 items marks the last page; for example, 7 returned ends
                    // loading. Exactly 10 still allows one more load, which may come back empty.
                    binding.refreshLayout.setNoMoreData(CollectionUtils.size(it.data?.data) < 10)
                } else {
                    // A failed page is rolled back so the next load-more requests it again. Page 1
                    // is never decremented below 1.
                    if (page > 1) page--
                    showMessage(it.msg)
                }
            }, {
                binding.refreshLayout.finish()
                // The same rollback applies when the request itself fails.
                if (page > 1) page--
                showMessage(it.getErrorMsg())
            })
    }

    private fun cancelApply(model: BookApplyRecord) {
        // Sends a DELETE with the record id in the path.
        RxHttp.deleteForm("libraryTeacher/apply/{id}")
            .addPath("id", model.id)
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe {
                // The loading dialog appears when the request is subscribed and is hidden in both
                // callbacks.
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    showMessage("撤回成功")
                    // refresh() runs onRefresh, which reloads from page 1 with the current state.
                    binding.refreshLayout.refresh()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    fun bookSendDetail(model: ApplyBookDetail) {
        // The popup is given only the book detail's id.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .statusBarBgColor(ColorUtils.getColor(R.color.white))
            .asCustom(BookSendDetailPopup(this, model.id))
            .show()
    }

    /**
     * POSTING delivers the event on whatever thread posts it, so this refresh runs on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onApplyBookSuccessful(event: ApplyBookSuccessfulEvent) {
        binding.refreshLayout.refresh()
    }
}

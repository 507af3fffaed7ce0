/*
 * Shows a teacher's book sale records in a paged list, with pull-to-refresh and load-more. Each
 * refresh or load-more calls getSellRecord, which requests the page held in page with 10 records
 * per page. A success replaces the list or appends to it. A failure or error rolls page back. The
 * title bar's right button opens the book sell screen, and a SellBookSuccessEvent posted on
 * EventBus reloads the list from page 1.
 */
package com.cydeto.schoolyard.ui.study.book

import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.addModels
import com.drake.brv.utils.setup
import com.hjq.bar.TitleBar
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityBookSellManagerBinding
import com.cydeto.schoolyard.databinding.LayoutBookSellRecordBinding
import com.cydeto.schoolyard.event.SellBookSuccessEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.PageResult
import com.cydeto.schoolyard.http.errorMsg
import com.cydeto.schoolyard.http.resp.SellRecord
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class BookSellManagerActivity : BaseActivity<ActivityBookSellManagerBinding>() {

    /**
     * Page number for the next request; refresh resets it to 1, load-more raises it, and a failed
     * request lowers it again.
     */
    private var page: Int = 1

    override fun getViewBinding(): ActivityBookSellManagerBinding {
        return ActivityBookSellManagerBinding.inflate(layoutInflater)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        TheRouter.build("campus/teacher/book/book_sell").navigation(this)
    }

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.rvSellRecord.linear().setup {
            addType<SellRecord>(R.layout.layout_book_sell_record)
            onBind {
                val item = getModel<SellRecord>()
                val itemViewBinding = getBinding<LayoutBookSellRecordBinding>()
                // createTimeStamp is read as epoch milliseconds.
                itemViewBinding.tvSellTime.text = TimeUtils.millis2String(item.createTimeStamp)
                itemViewBinding.tvOrderNumber.text = item.orderNumber
                itemViewBinding.tvStudentName.text = "学员名称:${item.studentName}"
                itemViewBinding.tvPhoneNumber.text = "电话:${item.mobile}"
                itemViewBinding.tvClassName.text = "班级名称:${item.className}"
                itemViewBinding.tvBookCount.text = "数量:${item.libraryCount}"
            }
        }
        // The trailing refresh() starts the first load when the screen opens.
        binding.refreshLayout.onRefresh {
            page = 1
            getSellRecord()
        }
            .onLoadMore {
                page++
                getSellRecord()
            }.refresh()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    /**
     * Request page size 10 must match the no-more-data check below.
     */
    private fun getSellRecord() {
        RxHttp.get("libraryTeacher/sale")
            .addQuery("page", page)
            .addQuery("pageSize", 10)
            .toObservable<HttpResult<PageResult<SellRecord>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                binding.refreshLayout.finish()
                if (it.code == 200) {
                    // Page 1 replaces the list so stale rows are dropped; later pages are
                    // appended.
                    if (page == 1) {
                        binding.rvSellRecord.models = it.data?.data
                    } else {
                        binding.rvSellRecord.addModels(it.data?.data)
                    }
                    // Checks the merged list, so an empty later page still leaves earlier rows
                    // shown.
                    if (binding.rvSellRecord.models.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                    }
                    // A page with fewer than 10 records is the last one, e.g. 7 records ends
                    // load-more; null data counts as 0.
                    binding.refreshLayout.setNoMoreData((it.data?.data?.size ?: 0) < 10)
                } else {
                    // Rolling back lets the next load-more retry the same page; page 1 never drops
                    // below 1.
                    if (page > 1) page--
                    showMessage(it.msg)
                }
            }, {
                // Finishing here too stops the refresh or load-more indicator on network errors.
                binding.refreshLayout.finish()
                if (page > 1) page--
                showMessage(it.errorMsg)
            })

    }

    /**
     * A reported sale elsewhere reloads from page 1 so the new record appears.
     */
    @Subscribe
    fun onBookSellSuccess(event: SellBookSuccessEvent) {
        binding.refreshLayout.refresh()
    }

}

/*
 * Shows the teacher's book stock list and opens other screens when one of three header views is
 * tapped. initView registers the fragment with the default EventBus, debounces the three views,
 * sets up list rows for Book models and starts the first refresh. Each refresh runs getBookStock,
 * which fills the list and the summary count. A SellBookSuccessEvent starts the same refresh, and
 * onDestroy unregisters from EventBus to pair with the registration in initView.
 */
package com.cydeto.schoolyard.ui.study.book

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentTeacherBookBinding
import com.cydeto.schoolyard.databinding.LayoutTeacherStockBookItemBinding
import com.cydeto.schoolyard.event.SellBookSuccessEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.Book

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rxhttp.wrapper.param.RxHttp

/**
 * @description:老师书籍管理主页
 */
@OptIn(ExperimentalStdlibApi::class)
class TeacherBookFragment : BaseFragment<FragmentTeacherBookBinding>(), View.OnClickListener {


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTeacherBookBinding {
        return FragmentTeacherBookBinding.inflate(inflater)
    }

    override fun initView() {
        // The isRegistered check stops a second initView call from registering twice, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Repeated taps on each view within a short window are dropped, so a double tap does not
        // open the same screen twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.llApplyManagement,
                binding.llSellManagement,
                binding.clHistoryBook
            ), this
        )

        // Rows are registered only for Book models, and getBookStock supplies them through
        // setModels.
        binding.rvApplyRecord.linear().setup {
            addType<Book>(R.layout.layout_teacher_stock_book_item)
            onBind {
                val itemBinding = getBinding<LayoutTeacherStockBookItemBinding>()
                val item = getModel<Book>()
                itemBinding.ivCover.setImageURI(item.libraryCoverUrl);
                itemBinding.tvStockCount.text = "库存数量:${item.currentStockCount}";
                itemBinding.tvApplyBookName.text = item.libraryName;
                itemBinding.tvSerialNumber.text = "编码:${item.libraryNumber}";
                itemBinding.tvPublishingHouseName.text = "出版社:${item.libraryPressName}";
            }
        }

        //设置刷新数据
        binding.refreshLayout.onRefresh {
            // Calling refresh() right after onRefresh starts the first load at once, so the list
            // fills when the view is set up.
            getBookStock()
        }.refresh()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onClick(v: View) {
        // Each branch matches one of the debounced views and navigates by route path. Any other id
        // does nothing.
        when (v.id) {
            R.id.ll_apply_management -> {
                //跳转到审核列表
                TheRouter.build("campus/teacher/book/book_apply_manager")
                    .navigation(this)
            }

            R.id.ll_sell_management -> {
                //跳转到书籍售卖管理列表
                TheRouter.build("campus/teacher/book/book_sell_manager").navigation(this)
            }

            R.id.cl_history_book -> {
                //跳转到书籍申请历史记录
                TheRouter.build("campus/teacher/book/book_apply_history_record").navigation(this)
            }

        }
    }

    /**
     * @description:获取库存数据
     */
    private fun getBookStock() {
        // The result type is passed as a Java Type built with typeOf, so List<Book> inside
        // HttpResult is kept for parsing despite generic erasure.
        RxHttp.get("libraryTeacher/stock")
            .toObservable<HttpResult<List<Book>>>(typeOf<HttpResult<List<Book>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                binding.refreshLayout.finish()
                // Only code 200 counts as success. Any other code shows the server's msg and
                // leaves the list as it was.
                if (it.code == 200) {
                    // Null or empty data shows the empty state and returns before the summary
                    // line, so tvMyStockCount keeps its earlier text.
                    if (null == it.data || it.data!!.isEmpty()) {
                        binding.refreshLayout.showEmpty()
                        return@subscribe
                    }
                    binding.refreshLayout.showContent()
                    binding.rvApplyRecord.setModels(it.data);
                    // The total adds up currentStockCount over all entries. For example, two books
                    // with 3 and 5 copies give "(共计2种8本图书)".
                    var sum =0;
                    it.data!!.forEach { item -> sum+=item.currentStockCount }
                    binding.tvMyStockCount.text = "(共计${it.data!!.size}种${sum}本图书)";
                } else {
                    showMessage(it.msg)
                }
            }, {
                // On a network or parsing failure, the refresh indicator stops, a message from
                // getErrorMsg is shown and the current content stays.
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * @description: 书籍售卖成功
     */
    @Subscribe
    fun onBookSellSuccess(event:SellBookSuccessEvent){
          // This refresh reruns getBookStock through the listener set in initView, so stock counts
          // update after a sale.
          binding.refreshLayout.refresh();
    }

}

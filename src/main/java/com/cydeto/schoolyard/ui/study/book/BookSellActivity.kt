/*
 * Lets the user choose books and students, then sends one batch request to the
 * "libraryTeacher/sale/grant" endpoint. When the view is set up, the class list is loaded from the
 * server into the student list, and a picker popup fills the book list. Submit rebuilds the shared
 * request object from both displayed lists, checks that each part is non-empty, and posts it. On a
 * 200 result it posts an EventBus event and closes the screen.
 */
package com.cydeto.schoolyard.ui.study.book

import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityBookSellBinding
import com.cydeto.schoolyard.databinding.LayoutBookSellBookItemBinding
import com.cydeto.schoolyard.databinding.LayoutBookSellClassBinding
import com.cydeto.schoolyard.databinding.LayoutBookSellStudentBinding
import com.cydeto.schoolyard.event.SellBookSuccessEvent
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.req.ReqBatchSellBook
import com.cydeto.schoolyard.http.resp.Book
import com.cydeto.schoolyard.http.resp.PickBook
import com.cydeto.schoolyard.http.resp.SellBookClass
import com.cydeto.schoolyard.http.resp.SellBookStudent
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class BookSellActivity : BaseActivity<ActivityBookSellBinding>() {
    /**
     * One request object lives as long as the activity. The picker and submit both clear and
     * refill its lists, and submit rebuilds them from the rows on screen just before sending.
     */
    private val reqBatchSellBook = ReqBatchSellBook()

    override fun getViewBinding(): ActivityBookSellBinding {
        return ActivityBookSellBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The debounce drops quick repeat taps, so one tap opens one picker and sends one request.
        ClickUtils.applySingleDebouncing(binding.clAddBook) {
            pickBook()
        }
        ClickUtils.applySingleDebouncing(binding.tvSubmit) {
            submit()
        }
        binding.rvBooks.linear().setup {
            addType<PickBook>(R.layout.layout_book_sell_book_item)
            // Removing the model from the adapter's backing list takes the book out of what submit
            // reads, because submit gathers books from rvBooks.models.
            onClick(R.id.iv_delete) {
                binding.rvBooks.mutable.removeAt(modelPosition)
                adapter.notifyItemRemoved(modelPosition)
            }
            onBind {
                val model = getModel<PickBook>()
                val itemBinding = getBinding<LayoutBookSellBookItemBinding>()
                itemBinding.ivCover.setImageURI(model.coverUrl)
                itemBinding.tvApplyBookName.text = model.name
                itemBinding.tvSerialNumber.text = "编码:${model.number}"
                itemBinding.tvPublishingHouseName.text = "出版社:${model.libraryPressName}"
            }
        }
        binding.rvStudent.linear().setup {
            addType<SellBookClass>(R.layout.layout_book_sell_class)
            addType<SellBookStudent>(R.layout.layout_book_sell_student)
            // A tap on a class row expands or collapses its students. A tap on a student row flips
            // only that student's flag, and the class tick is left as it was.
            onClick(R.id.cl_root) {
                if (itemViewType == R.layout.layout_book_sell_class) {
                    expandOrCollapse()
                } else if (itemViewType == R.layout.layout_book_sell_student) {
                    val model = getModel<SellBookStudent>()
                    model.selected = !model.selected
                    // Every row is rebound, so all the tick icons redraw from the current flags.
                    adapter.notifyDataSetChanged()
                }
            }
            onClick(R.id.iv_select) {
                if (itemViewType == R.layout.layout_book_sell_class) {
                    val model = getModel<SellBookClass>()
                    // Ticking a class sets its students' flags to match the class flag. Submit
                    // looks only at the students' flags.
                    model.selected = !model.selected
                    model.libraryGiveOutClassStudentModels.forEach { it.selected = model.selected }
                    adapter.notifyDataSetChanged()
                } else if (itemViewType == R.layout.layout_book_sell_student) {
                    val model = getModel<SellBookStudent>()
                    // Ticking a single student never updates the class flag, so a class tick can
                    // disagree with its students. Submit ignores the class flag.
                    model.selected = !model.selected
                    adapter.notifyDataSetChanged()
                }
            }
            onBind {
                if (itemViewType == R.layout.layout_book_sell_class) {
                    val model = getModel<SellBookClass>()
                    val itemBinding = getBinding<LayoutBookSellClassBinding>()
                    bindClass(model, itemBinding)
                } else if (itemViewType == R.layout.layout_book_sell_student) {
                    val model = getModel<SellBookStudent>()
                    val itemBinding = getBinding<LayoutBookSellStudentBinding>()
                    bindStudent(model, itemBinding)
                }
            }
        }
        // The class list loads once, after both lists are set up.
        getClassList()
    }

    fun bindClass(model: SellBookClass, binding: LayoutBookSellClassBinding) {
        // The count is the size of the class's student list, so a class with 3 students shows its
        // name followed by "(3)人".
        binding.tvClassName.text = "${model.className}(${model.libraryGiveOutClassStudentModels.size})人"
        binding.ivSelect.setImageResource(if (model.selected) R.drawable.icon_checked else R.drawable.icon_unchecked)
        // The arrow is unrotated when the class is expanded and turned a quarter counterclockwise
        // when it is collapsed.
        binding.ivArrow.rotation = if (model.itemExpand) 0f else -90f
    }

    fun bindStudent(model: SellBookStudent, binding: LayoutBookSellStudentBinding) {
        binding.tvStudentName.text = "${model.studentName}(${model.mobile})"
        binding.ivSelect.setImageResource(if (model.selected) R.drawable.icon_checked else R.drawable.icon_unchecked)
    }

    private fun getClassList() {
        // The loading indicator is hidden in both the result branch and the error branch.
        showLoading()
        RxHttp.get("libraryTeacher/sale/grant/class")
            .toObservable<HttpResult<List<SellBookClass>>>(typeOf<HttpResult<List<SellBookClass>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // Success is judged by the code in the response body, not only by the transport.
                // On 200 the returned classes become the list's models; otherwise the server's
                // message is shown.
                if (it.code == 200) {
                    binding.rvStudent.models = it.data
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun pickBook() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asCustom(BookSellPickBookPopup(this, object : BookSellPickBookPopup.Callback {
                override fun onSelectedBook(bookList: List<Book>) {
                    // Each Book from the popup is copied field by field into a PickBook in
                    // constructor order, current stock count included.
                    val list = bookList.map {
                        PickBook(
                            it.libraryId,
                            it.libraryName,
                            it.libraryCoverUrl,
                            it.libraryPressId,
                            it.libraryPressName,
                            it.libraryNumber,
                            it.libraryCategoryName,
                            it.currentStockCount,
                        )
                    }
                    // A new selection replaces the earlier books instead of adding to them.
                    reqBatchSellBook.libraryModels.clear()
                    reqBatchSellBook.libraryModels.addAll(list)
                    binding.rvBooks.models = list
                }
            }))
            .show()
    }

    private fun submit() {
        // The request is refilled from the rows now on screen, so books deleted after picking are
        // not sent.
        reqBatchSellBook.libraryModels.clear()
        binding.rvBooks.models?.forEach {
            if (it is PickBook) {
                reqBatchSellBook.libraryModels.add(it)
            }
        }
        // With no books, a message is shown and nothing is sent.
        if (reqBatchSellBook.libraryModels.isEmpty()) {
            showMessage("请选择图书")
            return
        }

        reqBatchSellBook.libraryGiveOutClassModels.clear()
        binding.rvStudent.models?.forEach {
            if (it is SellBookClass) {
                val sbc = it
                // Only the students whose selected flag is set are kept for each class.
                val list = sbc.libraryGiveOutClassStudentModels.filter {
                    it.selected
                }
                if (list.isNotEmpty()) {
                    // A new class object carries only the ticked students, so the model on screen
                    // is left alone. For example, a class of 5 with 2 ticked is sent with 2
                    // students. Classes with none ticked are skipped.
                    val sbc1 = SellBookClass(sbc.classId, sbc.className, sbc.regionId, sbc.regionName, list)
                    sbc1.selected=true
                    reqBatchSellBook.libraryGiveOutClassModels.add(sbc1)
                }
            }
        }
        // If no class has a ticked student, the request stops here.
        if (reqBatchSellBook.libraryGiveOutClassModels.isEmpty()) {
            showMessage("请至少选择一个学生")
            return
        }

        RxHttp.postBody("libraryTeacher/sale/grant")
            .setBody(reqBatchSellBook)
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    // The success event is posted before the activity finishes, so subscribers
                    // hear about the sale first.
                    EventBus.getDefault().post(SellBookSuccessEvent())
                    showMessage("发放成功")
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

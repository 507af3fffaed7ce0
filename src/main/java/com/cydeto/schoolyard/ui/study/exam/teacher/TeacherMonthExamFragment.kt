/*
 * Shows a teacher's month exams, fetched from the "monthExamTeacher/" endpoint, as a linear list
 * of cards with the paper name, class, expected and submitted counts, end time and a state label.
 * initView registers the fragment on the default EventBus, sets up the list adapter, ties the
 * refresh layout to getMonthExamList and starts a first refresh. Each response moves the refresh
 * layout into its content or empty state, or shows the server message. A PublishMonthExamEvent
 * reruns the same request, and onDestroy removes the bus registration.
 */
package com.cydeto.schoolyard.ui.study.exam.teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentTeacherMonthExamBinding
import com.cydeto.schoolyard.databinding.ItemTeacherMonthExamBinding
import com.cydeto.schoolyard.event.PublishMonthExamEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.MonthExamTeacher
import com.therouter.TheRouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

//月考管理界面
class TeacherMonthExamFragment : BaseFragment<FragmentTeacherMonthExamBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentTeacherMonthExamBinding {
        return FragmentTeacherMonthExamBinding.inflate(inflater)
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.rvMonthExam.linear().setup {
            addType<MonthExamTeacher>(R.layout.item_teacher_month_exam)
            // Tapping a card opens the exam detail route and passes the model's id under the key
            // "monthExamId".
            onClick(R.id.cv_exam) {
                var monthExam = getModel<MonthExamTeacher>()
                TheRouter.build("campus/teacher/exam/month_exam_detail")
                    .withInt("monthExamId", monthExam.id)
                    .navigation(this@TeacherMonthExamFragment)
            }
            onBind {
                val monthExam = getModel<MonthExamTeacher>()
                val mBinding = getBinding<ItemTeacherMonthExamBinding>()
                mBinding.tvExamName.text = monthExam.testPaperName
                mBinding.tvClassName.text = monthExam.className
                mBinding.tvShouldExamCount.text = monthExam.examCount.toString()
                mBinding.tvRealExamCount.text = monthExam.submitCount.toString()
                // validTimeStamp is read as epoch milliseconds and formatted with TimeUtils'
                // default pattern.
                mBinding.tvEndTime.text = TimeUtils.millis2String(monthExam.validTimeStamp)
                // States 1 and 2 use the same color resource, and state 3 uses a different one.
                // The label text, the background stroke and the text color change together.
                when (monthExam.state) {
                    1 -> {
                        mBinding.tvStatus.text = "·待发布"
                        mBinding.tvStatus.shapeDrawableBuilder.apply {
                            setStrokeColor(ColorUtils.getColor(R.color.cFEC40B))
                        }.intoBackground()
                        mBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                    }
                    2 -> {
                        mBinding.tvStatus.text = "·进行中"
                        mBinding.tvStatus.shapeDrawableBuilder.apply {
                            setStrokeColor(ColorUtils.getColor(R.color.cFEC40B))
                        }.intoBackground()
                        mBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                    }
                    3 -> {
                        mBinding.tvStatus.text = "·已结束"
                        mBinding.tvStatus.shapeDrawableBuilder.apply {
                            setStrokeColor(ColorUtils.getColor(R.color.ccccccc))
                        }.intoBackground()
                        mBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
                    }
                }
            }
        }

        binding.refreshLayout.onRefresh { getMonthExamList() }
        // refresh() fires the onRefresh callback, so the list loads once as soon as the view is
        // built.
        binding.refreshLayout.refresh()
    }


    /**
     * Unregistering before super.onDestroy stops publish events from reaching a fragment that is
     * being destroyed.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * typeOf(...).javaType needs this opt-in. It builds the full generic type, so the response
     * parses as HttpResult holding a List of MonthExamTeacher.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getMonthExamList() {
        RxHttp.get("monthExamTeacher/")
            .toObservable<HttpResult<List<MonthExamTeacher>>>(typeOf<HttpResult<List<MonthExamTeacher>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe(
                {
                    // finish() runs on both the success and error paths, so the refresh indicator
                    // always stops.
                    binding.refreshLayout.finish()
                    if (it.code == 200)
                    {
                        // A null or empty list shows the empty view and leaves the adapter's
                        // existing models in place.
                        if (!it.data.isNullOrEmpty())
                        {
                            binding.refreshLayout.showContent()
                            binding.rvMonthExam.setModels(it.data)
                        }else{
                            binding.refreshLayout.showEmpty()
                        }
                    }else{
                        // For a non-200 code, the list stays as it is, and a message appears only
                        // when msg is non-null.
                        it.msg?.let { it1 -> showMessage(it1) }
                    }
                },
                {
                    // A request error only stops the refresh and shows nothing to the user.
                    binding.refreshLayout.finish()
                }
            )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddMonthExam(event: PublishMonthExamEvent) {
        // After a publish event, the whole list is fetched again rather than updated in place.
        getMonthExamList()
    }
}

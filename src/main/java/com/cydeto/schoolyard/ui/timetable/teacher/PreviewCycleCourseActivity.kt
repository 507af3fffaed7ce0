/*
 * Fetches a preview of a class's cycle timetable from the server, lists it, and lets the user
 * confirm publishing it. initView registers two item types on the RecyclerView and then requests
 * the preview for classId. The response's groups are flattened into one list in which each group
 * header is followed by its temporary entries. Confirming sends a PUT form for the same classId.
 * On success it posts a PublishTimetableEvent on EventBus and routes to the main screen. Both
 * requests read classId, so it must be set before initView runs.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityPreviewCycleCourseBinding
import com.cydeto.schoolyard.databinding.LayoutPreviewTimetableBinding
import com.cydeto.schoolyard.databinding.LayoutPreviewTimetableGroupBinding
import com.cydeto.schoolyard.event.PublishTimetableEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.PreTimetableGroup
import com.cydeto.schoolyard.http.resp.TempTimetable
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

/**
 * 预览循环排课，确认后发布
 * 参数：
 *  classId: Int
 */
class PreviewCycleCourseActivity : BaseActivity<ActivityPreviewCycleCourseBinding>() {

    /**
     * This is a plain Java field with no accessors, and it stays 0 unless something assigns it.
     */
    @JvmField
    var classId: Int = 0

    override fun getViewBinding(): ActivityPreviewCycleCourseBinding {
        return ActivityPreviewCycleCourseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            confirmPublishTimetable()
        }
        // The model class picks the layout, and onBind tells the two kinds apart by that layout
        // id.
        binding.rvTimetable.linear().setup {
            addType<PreTimetableGroup> {
                R.layout.layout_preview_timetable_group
            }
            addType<TempTimetable> {
                R.layout.layout_preview_timetable
            }
            onBind {
                if (itemViewType == R.layout.layout_preview_timetable_group) {
                    val dataBinding = getBinding<LayoutPreviewTimetableGroupBinding>()
                    val groupItem = getModel<PreTimetableGroup>()
                    dataBinding.tvGroupName.text = groupItem.groupName
                }
                if (itemViewType == R.layout.layout_preview_timetable) {
                    val dataBinding = getBinding<LayoutPreviewTimetableBinding>()
                    val timetableItem = getModel<TempTimetable>()
                    dataBinding.tvDate.text = timetableItem.date
                    dataBinding.tvWeek.text = timetableItem.week
                    // The course type label is fixed text and does not come from the model.
                    dataBinding.tvCourseType.text = "正式课"
                    dataBinding.tvCourseInfo.text = timetableItem.className + "(" + timetableItem.language + ")"
                    // This joins the begin and end times with a hyphen, then adds two spaces and
                    // the teacher name.
                    dataBinding.tvText1.text = "上课时间：" + timetableItem.beginTime + "-" + timetableItem.endTime + "  老师：" + timetableItem.teacherName
                    dataBinding.tvText2.text = "${timetableItem.teachbaseName}-${timetableItem.classroomName}"

                    // Status 0 gets the success icon. Every other value, including unexpected
                    // ones, gets the warning icon.
                    if (timetableItem.status == 0) {
                        dataBinding.ivStatus.setImageResource(R.drawable.icon_timetable_succeed)
                    } else {
                        dataBinding.ivStatus.setImageResource(R.drawable.icon_timetable_warning)
                    }
                }
            }
        }

        // The request is made after setup, so both item types are registered before models arrive.
        getPreviewTimetable()
    }

    private fun getPreviewTimetable() {
        // addPath fills the {classId} placeholder. RxLife delivers results on the main thread and
        // ties the subscription to this activity's lifecycle.
        RxHttp.get("classTableTeacher/arrangeCycleCourseList/{classId}")
            .addPath("classId", classId)
            .toObservable<HttpResult<List<PreTimetableGroup>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Only code 200 counts as success. Any other code shows the server message and
                // leaves the list untouched.
                if (it.code == 200) {
                    val previewList = ArrayList<Any>()
                    // Null data leaves the list empty. Two groups with 3 and 2 entries become 7
                    // rows: header, 3 entries, header, 2 entries.
                    it.data?.forEach { preGroup ->
                        previewList.add(preGroup)
                        preGroup.classTableTmpList.forEach { temp ->
                            previewList.add(temp)
                        }
                    }
                    // This replaces all rows with the flattened list.
                    binding.rvTimetable.setModels(previewList)
                } else {
                    showMessage(it.msg)
                }
            }, {
                // This handles network or parsing failures, which never reach the code check
                // above.
                showMessage(it.getErrorMsg())
            })
    }

    private fun confirmPublishTimetable() {
        // Here classId goes in the query string, not the path.
        RxHttp.putForm("classTableTeacher/saveArrangeCycleCourse")
            .addQuery("classId", classId)
            .toObservable<HttpResult<Any>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                // Both the success and error handlers call hideLoading to undo the showLoading
                // that runs on subscribe.
                hideLoading()
                if (it.code == 200) {
                    showMessage("排课成功")
                    // The event is posted before navigating away, so listeners can refresh for the
                    // newly published timetable.
                    EventBus.getDefault().post(PublishTimetableEvent())
                    // This activity is passed as the navigation context.
                    TheRouter.build("campus/common/main").navigation(this)
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}

/*
 * Shows the signed-in user's sign-in history as a paged list. A pull-to-refresh resets `page` to
 * 1, and load-more advances it. Both then call getSignRecord, which fetches a page of 10 records.
 * The first page replaces the list or shows the empty state, and later pages are appended. A
 * failed load rolls `page` back so the next load-more asks for the same page again.
 */
package com.cydeto.schoolyard.ui.timetable.student

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivitySignRecordBinding
import com.cydeto.schoolyard.databinding.ItemSignRecordBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.PageResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.SignCourse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class SignRecordActivity : BaseActivity<ActivitySignRecordBinding>() {

    /**
     * The page number starts at 1. It is shared by the refresh and load-more handlers and by the
     * response callbacks.
     */
    private var page = 1

    override fun getViewBinding(): ActivitySignRecordBinding {
        return ActivitySignRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Every row is a SignCourse bound through bindModel.
        binding.rvSignRecord.linear().setup {
            addType<SignCourse>(R.layout.item_sign_record)
            onBind {
                val binding = getBinding<ItemSignRecordBinding>()
                val model = getModel<SignCourse>()
                bindModel(binding, model)
            }
        }
        // The trailing refresh() call starts the first load as soon as the view is set up.
        binding.refreshLayout
            .onRefresh {
                page = 1
                getSignRecord()
            }
            .onLoadMore {
                // The page is incremented before the request runs. The failure branches undo this.
                page++
                getSignRecord()
            }
            .refresh()
    }

    private fun bindModel(binding: ItemSignRecordBinding, model: SignCourse) {
        binding.tvCourseName.text = "${model.className}(${model.courseInfo})"
        // signDate is treated as epoch milliseconds and formatted with TimeUtils' default pattern.
        binding.tvSignTime.text = "签到时间:${TimeUtils.millis2String(model.signDate)}"
        binding.tvCourseAddressInfo.text = "签到地点:${model.teachbaseName}-${model.classroomName}"
        Glide.with(binding.ivCourseLanguageType).load(model.classHeadImg)
            .into(binding.ivCourseLanguageType)
        // A signAfter value of 1 shows the first status label. Any other value, including 0, shows
        // the second.
        if (model.signAfter == 1) {
            binding.tvSignStatus.text="已补签"
        } else {
            binding.tvSignStatus.text="已签到"
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getSignRecord() {
        // The query always sends type 3, classId 0 and pageSize 10. Only `page` varies between
        // calls.
        RxHttp.get("signRecordList")
            .addQuery("type", 3)
            .addQuery("classId", 0)
            .addQuery("page", page)
            .addQuery("pageSize", 10)
            .toObservable<HttpResult<PageResult<SignCourse>>>(typeOf<HttpResult<PageResult<SignCourse>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                binding.refreshLayout.finish()
                // Only code 200 counts as success. Any other code is handled like a network error.
                if (result.code == 200) {
                    if (page == 1) {
                        // An empty or null list on page 1 switches the layout to its empty state.
                        // An empty later page just appends nothing.
                        if (CollectionUtils.isEmpty(result.data?.data)) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvSignRecord.setModels(result.data?.data)
                        }
                    } else {
                        binding.rvSignRecord.addModels(result.data?.data)
                    }
                    // A short page ends paging. For example, 7 items give 7 < 10, so load-more is
                    // disabled, while exactly 10 items leave it enabled.
                    binding.refreshLayout.setNoMoreData(
                        CollectionUtils.size(result.data?.data) < 10
                    )
                } else {
                    // On page 1 nothing is rolled back, because a refresh always sets page to 1
                    // itself.
                    if (page > 1) page--
                    showMessage(result.msg)
                }
            }, {
                // The refresh or load-more indicator is stopped on a network failure too, before
                // the page is rolled back.
                binding.refreshLayout.finish()
                if (page > 1) page--
                showMessage(it.getErrorMsg())
            })
    }
}

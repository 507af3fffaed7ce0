/*
 * Builds a two-page study screen whose pages and tab titles depend on the identity read from
 * UserManager when the fragment is constructed. initView places the title bar below the status bar
 * and fills the ViewPager2 with fragments created by the router. It then builds a MagicIndicator
 * navigator with scaling titles and a line indicator, and binds the navigator to the pager. The
 * title bar's right view starts hidden, and a tab click shows it only for identity 2 on index 1.
 * Tapping that right view routes to the exam publishing page.
 */
package com.cydeto.schoolyard.ui.study

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentStudyBinding
import com.cydeto.schoolyard.ui.study.book.TeacherBookFragment
import com.cydeto.schoolyard.ui.study.exam.student.StudentMonthExamFragment
import com.cydeto.schoolyard.ui.study.exam.teacher.TeacherMonthExamFragment
import com.cydeto.schoolyard.ui.study.recording.RecordingFragment
import com.cydeto.schoolyard.view.MagicIndicatorHelper
import com.cydeto.schoolyard.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 学习
 *
 */
class StudyFragment : BaseFragment<FragmentStudyBinding>(), OnTitleBarListener {
    /**
     * This is read once at construction, so a later change of login is not picked up. A value of 1
     * selects the recording and student pages, and any other value selects the book and teacher
     * pages.
     */
    val identity = UserManager.getLastLoginUserIdentity()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStudyBinding {
        return FragmentStudyBinding.inflate(inflater)
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(this)

        // These are the tab labels indexed by title position. Element 0 uses the same identity
        // test as createFragment, so each label matches its page.
        val ss = arrayOf(if (identity == 1) "录音" else "图书", "月考")
        // Swiping is off, so pages change only through tab clicks, which keeps the right-view
        // visibility set in the click listener in step with the page shown.
        binding.vpStudy.isUserInputEnabled = false
        binding.vpStudy.adapter = object : FragmentStateAdapter(this) {
            // This count must equal the navigator's count and the length of ss.
            override fun getItemCount(): Int {
                return 2
            }

            // Each page comes from TheRouter by path, and the !! throws if a route yields no
            // fragment. For example, identity 2 with position 1 builds the teacher month exam
            // fragment.
            override fun createFragment(position: Int): Fragment {
                return if (identity == 1) {
                    if (position == 0) {
                        TheRouter.build("campus/student/recording_fragment")
                            .createFragment<RecordingFragment>()!!
                    } else {
                        TheRouter.build("campus/student/month_exam_fragment")
                            .createFragment<StudentMonthExamFragment>()!!
                    }
                } else {
                    if (position == 0) {
                        TheRouter.build("campus/teacher/book_fragment")
                            .createFragment<TeacherBookFragment>()!!
                    } else {
                        TheRouter.build("campus/teacher/month_exam_fragment")
                            .createFragment<TeacherMonthExamFragment>()!!
                    }
                }
            }

        }
        // The navigator draws the tab strip, and its adapter reports the same two pages as the
        // pager adapter.
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return 2
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val commonPagerTitleView = ScaleTransitionPagerTitleView(context,0.7f,true)
                commonPagerTitleView.setTextSize(22f)
                commonPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.c181818))
                commonPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.c555555))
                commonPagerTitleView.setText(ss[index])
                // A tab click both selects the page and sets the right view's visibility. For
                // example, identity 2 tapping index 1 shows it, and tapping index 0 hides it
                // again.
                commonPagerTitleView.setOnClickListener {
                    binding.vpStudy.currentItem = index

                    if(identity == 2 && index == 1){
                        binding.titleBar.rightView.visibility = View.VISIBLE
                    }else{
                        binding.titleBar.rightView.visibility = View.INVISIBLE
                    }
                }

                return commonPagerTitleView

            }

            override fun getIndicator(context: Context): IPagerIndicator {

                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 16dp instead of the title
                // width. All sizes are converted from dp to pixels.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(16f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(1.5f).toFloat()
                indicator.yOffset = SizeUtils.dp2px(3f).toFloat()
                indicator.setColors(ColorUtils.getColor(R.color.cFEC40B))
                return indicator

            }
        }

        // The right view starts hidden because the pager opens on index 0, where the click rule
        // never shows it.
        binding.titleBar.rightView.visibility = View.INVISIBLE

        binding.indicator.navigator = commonNavigator
        // The bind happens after the navigator is assigned, so the indicator follows the pager's
        // page changes.
        MagicIndicatorHelper.bind(binding.indicator,binding.vpStudy)
    }

    /**
     * This is reachable only through the right view, which is visible only on identity 2's second
     * tab. It navigates to the publish exam route from this fragment.
     */
    override fun onRightClick(titleBar: TitleBar) {
        TheRouter.build("campus/teacher/exam/publish_exam").navigation(this)
    }


}

/*
 * Hosts two MonthExamFragment pages, pending and completed, in a ViewPager under a MagicIndicator
 * tab strip. initView styles the status bar and builds the fragment list. It gives the indicator a
 * CommonNavigator whose adapter draws one title per entry in pagerTitles, binds indicator and
 * pager so swipes and tab taps stay in step, and finally sets the pager adapter. The back button
 * closes the activity.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.base.CommentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MonthExamActivity extends BaseActivity {


    /**
     * Entry point that needs no extras; each page reads its own status from its fragment
     * arguments.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MonthExamActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.vp_exam)
    ViewPager vp_exam;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * Tab labels in page order; index 0 must stay the status 1 page and index 1 the status 2 page,
     * since getTitleView and the click handler use the same index for both.
     */
    private String[] pagerTitles = {"待完成", "已完成"};

    private CommonNavigator navigator;

    private CommentViewPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_toolBar)
                .statusBarDarkFont(true)
                .init();

        List<Fragment> fragmentList = new ArrayList<>();
        // Status 1 lists pending monthly exams and status 2 completed ones, matching the order of
        // pagerTitles.
        fragmentList.add(MonthExamFragment.newInstance(1));
        fragmentList.add(MonthExamFragment.newInstance(2));
        pagerAdapter = new CommentViewPagerAdapter(getSupportFragmentManager(), fragmentList);

        navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting the strip
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);

                // Zero width with weight 1 lets each title take an equal share of the row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1f;

                colorTransitionPagerTitleView.setLayoutParams(layoutParams);
                colorTransitionPagerTitleView.setText(pagerTitles[index]);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color333333));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                // Tapping a title jumps the pager to the page with the same index.
                colorTransitionPagerTitleView.setOnClickListener(v -> vp_exam.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 17dp width set below rather than
                // the title width, 1dp up from the bottom and 2dp thick.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(SizeUtils.dp2px(1));
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(17));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(ContextCompat.getColor(context, R.color.cff0016));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every title returns the same weight, so with two tabs each gets half the strip.
                return 2f;
            }
        });

        indicator.setNavigator(navigator);
        // Binding forwards page scroll and selection events to the indicator so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(indicator, vp_exam);

        vp_exam.setAdapter(pagerAdapter);

    }


    @OnClick({R.id.iv_back})
    void onClick(View view) {
        // Only the back icon is bound to this handler; other ids fall through without action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_month_exam;
    }
}

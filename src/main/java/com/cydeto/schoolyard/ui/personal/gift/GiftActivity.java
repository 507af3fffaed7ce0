/*
 * Shows two gift lists as swipeable pages under a tab strip. The page fragments go into
 * fragmentList, and a CommentViewPagerAdapter hands them to the ViewPager. A CommonNavigator draws
 * one title per entry of pagerTitles, with a sliding line under the selected one.
 * ViewPagerHelper.bind links the strip to the pager, so swiping moves the highlight and tapping a
 * title calls setCurrentItem. The navigator counts titles and the pager counts fragments, so
 * fragmentList and pagerTitles must stay the same length and in the same order.
 */
package com.cydeto.schoolyard.ui.personal.gift;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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

/**
 * 我的礼品页
 */
public class GiftActivity extends BaseActivity {

    /**
     * Starts the screen with no extras; it takes no input from the caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GiftActivity.class);
        context.startActivity(starter);
    }

    /**
     * Filled in by GiftActivity_ViewBinding, which throws if the layout lacks either id or the
     * view has a different type.
     */
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_gift)
    ViewPager vp_gift;

    private CommentViewPagerAdapter pagerAdapter;
    private CommonNavigator navigator;
    /**
     * Tab labels in page order, "not received" then "received"; getCount returns their count, so
     * it must equal fragmentList's size.
     */
    private String[] pagerTitles = new String[]{
            "未领取",
            "已领取"
    };
    /**
     * Pages in tab order, filled once in initView and read by pagerAdapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_gift;
    }

    @Override
    protected void initView() {
        // Lays out the title bar rl_toolBar below the status bar and switches the status-bar icons
        // to dark.
        ImmersionBar.with(this)
                .titleBar(R.id.rl_toolBar)
                .statusBarDarkFont(true)
                .init();

        // Index 0 pairs with the first title and index 1 with the second; reordering one list
        // without the other mislabels the tabs.
        fragmentList.add(UnReceivedFragment.getInstance());
        fragmentList.add(ReceivedFragment.getInstance());

        pagerAdapter = new CommentViewPagerAdapter(getSupportFragmentManager(), fragmentList);

        navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting the strip
        // scroll, so each title's weight decides its share.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Zero width with weight 1 lets the parent LinearLayout split the width among the
                // titles.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                colorTransitionPagerTitleView.setLayoutParams(layoutParams);
                colorTransitionPagerTitleView.setText(pagerTitles[position]);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color333333));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                // position is captured per title, so tapping the second title moves the pager to
                // page 1.
                colorTransitionPagerTitleView.setOnClickListener(view -> vp_gift.setCurrentItem(position));
                return colorTransitionPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 17 dp width set below rather than at
                // the title's text width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(SizeUtils.dp2px(1));
                linePagerIndicator.setLineHeight(SizeUtils.dp2px(2));
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(17));
                // Separate interpolators for the line's two ends make it stretch while sliding
                // between tabs and settle on arrival.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.cff0016));
                return linePagerIndicator;
            }

            // Every title gets the same weight of 2.0, so with two titles each takes half the
            // width.
            @Override
            public float getTitleWeight(Context context, int i) {
                return 2.0f;
            }
        });
        indicator.setNavigator(navigator);
        // bind forwards the pager's scroll and selection events to the strip, which keeps the
        // highlight in step with swipes.
        ViewPagerHelper.bind(indicator, vp_gift);
        vp_gift.setAdapter(pagerAdapter);
    }

    /**
     * Only iv_back is bound here; any other id falls through to default and does nothing.
     */
    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows two playback course lists as swipeable pages under a tab strip. initView builds one
 * PlayBackFragment per tab and hands them to a ViewPager2 adapter. It also wires up a
 * MagicIndicator navigator whose titles come from titles, and ViewPagerHelper2.bind keeps the
 * indicator and the pager in step. The tab order must match the page order: titles index 0 sits
 * over the fragment made with type 3, and index 1 over type 1. The activity's own data callbacks
 * do nothing, because each fragment makes its own list requests.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.PlayBackCourse;
import com.cydeto.schoolyard.entity.response.VideoUrl;
import com.cydeto.schoolyard.view.CommonPagerAdapter2;
import com.cydeto.schoolyard.view.ViewPagerHelper2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PlayBackActivity extends BaseActivity<PlayBackPresenter, PlayBackModel> implements PlayBackContract.View {
    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.vp_play_back)
    ViewPager2 vp_play_back;

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * Tab captions. getCount reads this list's size, so it must stay the same length as
     * fragmentList, which initView fills with two pages.
     */
    private List<String> titles = Arrays.asList("大学课程", "临时课程");
    /**
     * Filled once in initView. Position i is the page shown under titles index i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommonPagerAdapter2 pagerAdapter;

    private CommonNavigator navigator;

    /**
     * Opens this screen from any Context with no extras, because the tab types are fixed in
     * initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlayBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_play_back;
    }

    @Override
    protected void initView() {
        // Pads the status bar area into rl_toolBar and switches the status bar icons to dark.
        ImmersionBar.with(this)
                .titleBar(R.id.rl_toolBar)
                .statusBarDarkFont(true)
                .init();
        // The first page asks the server for course type 3 and the second for type 1.
        // PlayBackFragment reads this number from its arguments and sends it with every list
        // request.
        fragmentList.add(PlayBackFragment.getInstance(3));
        fragmentList.add(PlayBackFragment.getInstance(1));

        pagerAdapter = new CommonPagerAdapter2(this, fragmentList);
        // Keeps one page on each side built. With two pages, both fragments stay alive and keep
        // their loaded lists when the user switches tabs.
        vp_play_back.setOffscreenPageLimit(1);
        vp_play_back.setAdapter(pagerAdapter);

        navigator = new CommonNavigator(this);
        // navigatorAdapter is a field initializer, so it is already assigned when initView runs.
        navigator.setAdapter(navigatorAdapter);
        // Adjust mode spreads the titles evenly over the indicator's width instead of letting the
        // strip scroll.
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        // Relays the pager's scroll and selection events to the indicator, so the line and the
        // title colours follow swipes.
        ViewPagerHelper2.bind(indicator, vp_play_back);
    }

    /**
     * Builds the tab strip: one colour-fading title for each entry in titles, plus a single
     * underline indicator.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            titleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
            titleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
            titleView.setText(titles.get(index));
            // Tapping a title scrolls the pager with animation. The pager then moves the indicator
            // through the binding made in initView.
            titleView.setOnClickListener(v -> {
                vp_play_back.setCurrentItem(index, true);
            });
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY draws the line at the fixed 15dp width set next, rather than at the
            // title's width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(SizeUtils.dp2px(15));
            indicator.setLineHeight(SizeUtils.dp2px(4));
            indicator.setRoundRadius(SizeUtils.dp2px(1));
            indicator.setYOffset(SizeUtils.dp2px(4));
            // The two interpolators move the line's leading and trailing edges at different speeds
            // while it slides between tabs.
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
            indicator.setColors(ContextCompat.getColor(context, R.color.cff0016));
            return indicator;
        }
    };

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty because course lists are delivered to each PlayBackFragment, not to this
     * activity.
     */
    @Override
    public void getDataSuccessful(List<PlayBackCourse> data) {

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void getUrlSuccessful(List<VideoUrl> data) {

    }

    /**
     * Bound to the back icon through PlayBackActivity_ViewBinding, and closes the activity.
     */
    @OnClick(R.id.iv_back)
    void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }
}

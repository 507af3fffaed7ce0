/*
 * Shows a two-tab rating screen for one class: a ViewPager holding a WaitRatingFragment and a
 * RatedFragment, with a MagicIndicator tab strip above it. The class id arrives as an Intent extra
 * written by start and is handed to both fragments. Titles are matched to fragments by index, so
 * pagerTitles and fragmentList must keep the same order and length. The back button finishes the
 * activity.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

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

public class StudentRatingActivity extends BaseActivity {

	@BindView(R.id.indicator)
	MagicIndicator indicator;
	@BindView(R.id.vp_rating)
	ViewPager vp_rating;
	
	private int classId = 0;
	
	/**
	 * Index 0 labels the first fragment added in initView and index 1 the second; getCount uses
	 * this array's length.
	 */
	private String[] pagerTitles = {"待评价", "已评价"};	
	private List<Fragment> fragmentList = new ArrayList<>();
	private StudentRatingViewPagerAdapter pagerAdapter;
	private CommonNavigator navigator;
	
	@Override
	protected int getLayout() {
		return R.layout.activity_student_rating;
	}

	@Override
	protected void initView() {
		// Falls back to the field's starting value of 0 when the extra is missing.
		this.classId = getIntent().getIntExtra("classId", classId);
		ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
		fragmentList.add(WaitRatingFragment.newInstance(classId));
		fragmentList.add(RatedFragment.newInstance(classId));
		pagerAdapter = new StudentRatingViewPagerAdapter(getSupportFragmentManager(), fragmentList);
		navigator = new CommonNavigator(this);
		// Adjust mode spreads the titles across the full width of the strip instead of letting the
		// strip scroll.
		navigator.setAdjustMode(true);
		navigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return pagerTitles.length;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				// A width of zero with weight 1 gives each title an equal share of the row.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.weight = 1;
				colorTransitionPagerTitleView.setLayoutParams(params);
				colorTransitionPagerTitleView.setText(pagerTitles[index]);
				colorTransitionPagerTitleView.setTextSize(15);
				colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color333333));
				colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
				colorTransitionPagerTitleView.setOnClickListener(view -> vp_rating.setCurrentItem(index));
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// MODE_EXACTLY draws the underline at the fixed 17 dp width set below instead of
				// matching the title's width.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setYOffset(SizeUtils.dp2px(1));
				indicator.setLineHeight(SizeUtils.dp2px(2));
				indicator.setLineWidth(SizeUtils.dp2px(17));
				// The two ends of the line use different interpolators, so its leading and
				// trailing edges move at different speeds during a swipe and the line stretches
				// and shrinks between tabs.
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				indicator.setColors(ContextCompat.getColor(context, R.color.cff0016));
				return indicator;
			}

			@Override
			public float getTitleWeight(Context context, int index) {
				// Every title gets the same weight, so the two tabs split the width evenly.
				return 2;
			}
		});
		indicator.setNavigator(navigator);
		// Links the pager's scroll and selection events to the indicator, so the tab highlight
		// follows swipes.
		ViewPagerHelper.bind(indicator, vp_rating);
		vp_rating.setAdapter(pagerAdapter);
	}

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
	
	public static void start(Context context, int classId){
	    Intent intent = new Intent(context, StudentRatingActivity.class);
	    intent.putExtra("classId", classId);
	    context.startActivity(intent);
    }
}

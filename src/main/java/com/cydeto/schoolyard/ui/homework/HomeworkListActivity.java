/*
 * Builds a two-page pager and ties a tab strip to it, so that swiping and tapping a title both
 * change the page. The pager's current index is also the only state the search uses, turned into
 * the type passed to the search popup. The title list, the fragment list and the type numbers are
 * all kept in the same order: index 0 unfinished, index 1 finished.
 */
package com.cydeto.schoolyard.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.CommentViewPagerAdapter;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.ui.homework.answer.HomeworkAnswerActivity;
import com.cydeto.schoolyard.ui.homework.finished.HomeworkFinishedFragment;
import com.cydeto.schoolyard.ui.homework.readed.HomeworkReadedActivity;
import com.cydeto.schoolyard.ui.homework.unfinish.HomeworkUnfinishFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.Arrays;
import java.util.List;

/**
 * The student's voice homework: the tabs 未完成 (HomeworkUnfinishFragment) and 已完成
 * (HomeworkFinishedFragment), and a search over the shown tab's list (SearchHomeworkPopup, type 1
 * unfinished, 2 finished). A found unfinished homework opens HomeworkAnswerActivity, a finished
 * one HomeworkReadedActivity, as the lists do.
 */
public class HomeworkListActivity extends BaseActivity {

    private ViewPager vp_homework;
    private final List<String> titles = Arrays.asList("未完成", "已完成");

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeworkListActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_homework_list;
    }

    @Override
    protected void initView() {
        // Pads the toolbar under the status bar and switches the status-bar icons to dark for the
        // light title bar.
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());

        // Order matters: search derives its type from this index, so index 0 must stay the
        // unfinished list.
        List<Fragment> fragments = Arrays.asList(HomeworkUnfinishFragment.getInstance(), HomeworkFinishedFragment.getInstance());
        vp_homework = findViewById(R.id.vp_homework);
        // With this behaviour only the visible fragment reaches RESUMED, so each list can react to
        // becoming visible through its own onResume.
        vp_homework.setAdapter(new CommentViewPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));

        MagicIndicator indicator = findViewById(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode shares the strip's width equally between the two titles instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles.get(index));
                title.setTextSize(15);
                title.setGravity(Gravity.CENTER);
                title.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                title.setSelectedColor(ContextCompat.getColor(context, R.color.color333333));
                // Tapping a title moves the pager; ViewPagerHelper then moves the highlight.
                title.setOnClickListener(v -> vp_homework.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed lineWidth, e.g. 20dp is 60px on a
                // 3x screen, rather than at the title's width.
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineWidth(SizeUtils.dp2px(20));
                line.setLineHeight(SizeUtils.dp2px(2));
                line.setColors(ContextCompat.getColor(context, R.color.cff0016));
                return line;
            }
        });
        indicator.setNavigator(navigator);
        // Feeds the pager's scroll and selection events to the indicator so the underline follows
        // swipes.
        ViewPagerHelper.bind(indicator, vp_homework);
    }

    /** Searches the list of the tab shown: 1 unfinished, 2 finished. */
    private void search() {
        // Page 0 gives type 1 (unfinished), page 1 gives type 2 (finished).
        int type = vp_homework.getCurrentItem() + 1;
        new XPopup.Builder(this)
                .setPopupCallback(new SearchHomeworkClickCallback() {
                    @Override
                    public void onClick(int workVoiceSubmitId) {
                        // Uses the type captured when the popup opened, so swiping the pager
                        // behind the popup does not change which screen a result opens.
                        if (type == 1) {
                            HomeworkAnswerActivity.start(HomeworkListActivity.this, workVoiceSubmitId);
                        } else {
                            HomeworkReadedActivity.start(HomeworkListActivity.this, workVoiceSubmitId);
                        }
                    }
                })
                .asCustom(new SearchHomeworkPopup(this, type))
                .show();
    }
}

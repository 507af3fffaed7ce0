/*
 * Shows a teacher's ratings for one class: a score summary with per-star bars, a tabbed and paged
 * list of individual ratings, and a panel for switching class. Loading is chained. initView asks
 * the presenter for the teacher's classes, and getTeacherClassSuccessful makes the first one
 * current and requests its summary. getSynthesizeResultSuccessful then resets the filter to tab 0
 * and starts a refresh, whose listener fetches page 1 of ratings. classId, level and page are
 * shared state read by every ratings request; tab clicks, class switches, refresh and load-more
 * each rewrite them before the next request goes out.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.SynthesizeResult;
import com.cydeto.schoolyard.entity.response.TeacherRatingBean;
import com.cydeto.schoolyard.entity.response.TeacherRatingClass;
import com.cydeto.schoolyard.view.HeaderScrollHelper;
import com.cydeto.schoolyard.view.HeaderScrollView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Serves as the presenter's view callback target and as the scrollable container registered with
 * head_scroll_view.
 */
public class TeacherRatingActivity extends BaseActivity<TeacherRatingPresenter, TeacherRatingModel>
        implements HeaderScrollHelper.ScrollableContainer, TeacherRatingContract.View {

    @BindView(R.id.head_scroll_view)
    HeaderScrollView head_scroll_view;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_teacher_rating)
    SwipeMenuRecyclerView rv_teacher_rating;
    @BindView(R.id.tv_current_class)
    TextView tv_current_class;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.synthesize_ratingBar)
    MaterialRatingBar synthesize_ratingBar;
    @BindView(R.id.tv_five_count)
    TextView tv_five_count;
    @BindView(R.id.progress_bar_five)
    ProgressBar progress_bar_five;
    @BindView(R.id.tv_four_count)
    TextView tv_four_count;
    @BindView(R.id.progress_bar_four)
    ProgressBar progress_bar_four;
    @BindView(R.id.tv_three_count)
    TextView tv_three_count;
    @BindView(R.id.progress_bar_three)
    ProgressBar progress_bar_three;
    @BindView(R.id.tv_two_count)
    TextView tv_two_count;
    @BindView(R.id.progress_bar_two)
    ProgressBar progress_bar_two;
    @BindView(R.id.tv_one_count)
    TextView tv_one_count;
    @BindView(R.id.progress_bar_one)
    ProgressBar progress_bar_one;
    @BindView(R.id.tv_rating_count)
    TextView tv_rating_count;

    @BindView(R.id.ll_no_class)
    LinearLayout ll_no_class;
    @BindView(R.id.ll_switch_class)
    LinearLayout ll_switch_class;
    @BindView(R.id.rv_chose_class)
    RecyclerView rv_chose_class;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.ll_no_rating)
    LinearLayout ll_no_rating;

    private TeacherRatingAdapter teacherRatingAdapter;
    /**
     * Rows for teacherRatingAdapter; cleared on page 1 and appended to on later pages, in place,
     * each time followed by notifyDataSetChanged.
     */
    private List<TeacherRatingBean.TeacherRating> teacherRatingList = new ArrayList<>();
    private ChoseClassAdapter choseClassAdapter;
    /**
     * Class picker groups: index 0 holds the current class as its single entry, and index 1 exists
     * only when other classes were returned. The picker's swap relies on the current class sitting
     * at group 0, index 0.
     */
    private List<ChoseClassGroup> choseClassGroupList = new ArrayList<>(2);

    private CommonNavigator navigator;

    /**
     * Tab titles; entries 1 to 3 are overwritten with counts in getSynthesizeResultSuccessful,
     * while entry 0 keeps its text.
     */
    private String[] pagerTitles = {"全部", "差评", "满意", "非常满意"};

    /**
     * Request state: classId is 0 until the class list arrives, page is 1-based, and level 0 means
     * no star filter while 3, 4 or 5 come from the other tabs.
     */
    private int classId = 0;
    private int page = 1;
    private int pageSize = 10;
    private int level = 0;

    public static void start(Context context, int classId) {
        Intent intent = new Intent(context, TeacherRatingActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_teacher_rating;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        // Defaults to 0 when the extra is missing; it is sent to getTeacherClass below and
        // replaced by the first returned class when any exist.
        classId = getIntent().getIntExtra("classId", 0);
        // The class picker starts hidden; onClick reveals it with a circular animation.
        ll_switch_class.setVisibility(View.GONE);

        navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full width in proportion to getTitleWeight.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(pagerTitles[index]);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.cff0016));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // The indicator is moved directly here, then the titles are redrawn so the
                    // selected colour follows the tap.
                    indicator.onPageSelected(index);
                    notifyDataSetChanged();
                    // Tab index -> rating level filter (0 = all)
                    if (index == 0) {
                        level = 0;
                    } else if (index == 1) {
                        level = 3;
                    } else if (index == 2) {
                        level = 4;
                    } else if (index == 3) {
                        level = 5;
                    }
                    // Resets paging before autoRefresh fires onRefresh, which requests page 1 with
                    // the new level; the empty view is hidden first so the refresh header is seen.
                    page = 1;
                    ll_no_rating.setVisibility(View.GONE);
                    refresh_layout.setVisibility(View.VISIBLE);
                    refresh_layout.autoRefresh();
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(SizeUtils.dp2px(1));
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(17));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.cff0016));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // The last tab gets weight 2 and each other tab weight 1, so it takes 2 of the 5
                // width shares.
                if (index == 0) {
                    return 1f;
                } else if (index == 1) {
                    return 1f;
                } else if (index == 2) {
                    return 1f;
                } else {
                    return 2f;
                }
            }
        });
        indicator.setNavigator(navigator);

        teacherRatingAdapter = new TeacherRatingAdapter(this, teacherRatingList);

        // Registers this activity as the container whose getScrollableView result head_scroll_view
        // uses.
        head_scroll_view.setCurrentScrollableContainer(this);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; getTeacherRatingFailed steps it back so the
                // same page is asked for again on the next load-more.
                page++;
                presenter.getTeacherRating(classId, level, page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh, whether pulled by hand or started by autoRefresh, restarts at
                // page 1 with the current classId and level.
                ll_no_rating.setVisibility(View.GONE);
                page = 1;
                presenter.getTeacherRating(classId, level, page, pageSize);
            }
        });
        rv_teacher_rating.setLayoutManager(new LinearLayoutManager(this));
        rv_teacher_rating.setAdapter(teacherRatingAdapter);

        choseClassAdapter = new ChoseClassAdapter(choseClassGroupList);
        // Picker tap: switch classId, reload the summary, which in turn reloads the list at tab 0,
        // and close the panel through the same handler as the close icon.
        choseClassAdapter.setClickListener((view, groupPosition, childPosition) -> {
            TeacherRatingClass trc = choseClassGroupList.get(groupPosition).classList.get(childPosition);
            classId = trc.classId;
            tv_current_class.setText(trc.className);
            presenter.getSynthesizeResult(classId);
            iv_close.callOnClick();

            // Swap the chosen class into the "current class" slot
            TeacherRatingClass trc1 = choseClassGroupList.get(0).classList.get(0);
            // Picking the entry already at group 0, index 0 swaps it with itself and leaves the
            // groups unchanged.
            choseClassGroupList.get(0).classList.set(0, trc);
            choseClassGroupList.get(groupPosition).classList.set(childPosition, trc1);
            choseClassAdapter.notifyParentDataSetChanged(true);
        });
        rv_chose_class.setHasFixedSize(true);
        rv_chose_class.setLayoutManager(new LinearLayoutManager(this));
        rv_chose_class.setAdapter(choseClassAdapter);

        // Starts the load chain; the summary and list stay empty until this request answers.
        presenter.getTeacherClass(classId);
    }

    @OnClick({R.id.iv_back, R.id.tv_current_class, R.id.iv_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_current_class:
                ll_switch_class.setVisibility(View.VISIBLE);

                // The reveal is centred mid-width, 25dp above the screen bottom, and its radius
                // grows from 0 to the screen height over 400ms. On a 1080x1920 screen it starts at
                // x 540 and ends with radius 1920.
                int cx = ScreenUtils.getScreenWidth() / 2;
                int cy = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(25);
                Animator animator = ViewAnimationUtils.createCircularReveal(ll_switch_class, cx, cy, 0f, ScreenUtils.getScreenHeight());

                animator.setDuration(400);
                animator.start();
                break;
            case R.id.iv_close:
                cx = ScreenUtils.getScreenWidth() / 2;
                cy = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(25);
                // Reverse of the opening reveal: the radius shrinks from the screen height to 0,
                // and the panel is set GONE only when the animation ends, so the shrinking circle
                // stays visible while it runs.
                animator = ViewAnimationUtils.createCircularReveal(ll_switch_class, cx, cy, ScreenUtils.getScreenHeight(), 0f);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The field can already be null if the bindings were cleared before the
                        // animation finished.
                        if (null != ll_switch_class) {
                            ll_switch_class.setVisibility(View.GONE);
                        }
                    }
                });
                animator.setDuration(400);
                animator.start();
                break;
        }
    }

    @Override
    public View getScrollableView() {
        return rv_teacher_rating;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stopping both refresh and load-more here means each failure path that calls hideLoading
        // also ends whichever spinner was running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getTeacherClassSuccessful(List<TeacherRatingClass> classList) {
        // With no classes the header is hidden and no summary or ratings request is made.
        if (classList.isEmpty()) {
            head_scroll_view.setVisibility(View.GONE);
            ll_no_class.setVisibility(View.VISIBLE);
        } else {
            // The first class in the returned order becomes current, overwriting the classId
            // passed to start.
            classId = classList.get(0).classId;
            tv_current_class.setText(classList.get(0).className);

            ChoseClassGroup currentGroup = new ChoseClassGroup();
            currentGroup.groupName = getString(R.string.current_class);
            currentGroup.classList.add(classList.get(0));
            choseClassGroupList.add(currentGroup);

            // Mutates the caller's list so that only the other classes remain in it.
            classList.remove(0);
            if (!classList.isEmpty()) {
                ChoseClassGroup otherGroup = new ChoseClassGroup();
                otherGroup.groupName = getString(R.string.other_class);
                otherGroup.classList.addAll(classList);
                choseClassGroupList.add(otherGroup);
            }
            choseClassAdapter.notifyParentDataSetChanged(true);

            head_scroll_view.setVisibility(View.VISIBLE);
            ll_no_class.setVisibility(View.GONE);

            presenter.getSynthesizeResult(classId);
        }
    }

    @Override
    public void getTeacherClassFailed(String errorMsg) {
        hideLoading();
        showMessage(errorMsg);
    }

    @Override
    public void getSynthesizeResultSuccessful(SynthesizeResult result) {
        // Cast to float before dividing so the fraction survives: a multipleScore of 45 shows 4.5
        // and sets the rating bar to 2.25, half the shown score.
        float score = ((float) result.multipleScore / 10);
        tv_score.setText(String.valueOf(score));
        synthesize_ratingBar.setRating(score * 0.5f);

        // Each bar is a share of everyone counted, commented or not, truncated to a whole percent:
        // 3 five-star of 12 gives 25. When that total is 0, the divisor is taken as 1 so the bars,
        // counts and tab titles are all reset for the new class.
        int teacherCount = Math.max(1, result.commentCount + result.noCommentCount);
        progress_bar_five.setProgress((int) ((float) result.fiveStarCount / (float)(teacherCount) * 100));
        tv_five_count.setText(String.valueOf(result.fiveStarCount));

        progress_bar_four.setProgress((int) ((float) result.fourStarCount / teacherCount * 100));
        tv_four_count.setText(String.valueOf(result.fourStarCount));

        progress_bar_three.setProgress((int) ((float) result.threeStarCount / teacherCount * 100));
        tv_three_count.setText(String.valueOf(result.threeStarCount));

        progress_bar_two.setProgress((int) ((float) result.twoStarCount / teacherCount * 100));
        tv_two_count.setText(String.valueOf(result.twoStarCount));

        progress_bar_one.setProgress((int) ((float) result.oneStarCount / teacherCount * 100));
        tv_one_count.setText(String.valueOf(result.oneStarCount));

        tv_rating_count.setText(getString(R.string.teacher_rating_count, result.commentCount, result.noCommentCount));

        // The negative tab sums the one, two and three star counts; with 2, 1 and 4 it shows the
        // label followed by (7).
        pagerTitles[1] = getString(R.string.negative_comment) +
                "(" + (result.oneStarCount + result.twoStarCount + result.threeStarCount) + ")";
        pagerTitles[2] = getString(R.string.satisfaction) + "(" + result.fourStarCount + ")";
        pagerTitles[3] = getString(R.string.great_satisfaction) + "(" + result.fiveStarCount + ")";
        // Redraws the tab titles with the new counts.
        navigator.notifyDataSetChanged();

        // Each new summary resets the filter to the first tab, so a class switch starts on all
        // ratings.
        level = 0;
        indicator.onPageSelected(0);
        refresh_layout.autoRefresh();
    }

    @Override
    public void getSynthesizeResultFailed(String errorMsg) {
        hideLoading();
        showMessage(errorMsg);
    }

    @Override
    public void getTeacherRatingSuccessful(List<TeacherRatingBean.TeacherRating> ratingList) {
        // page 1 means a refresh: old rows are dropped and the list scrolls to the top, while
        // later pages are appended.
        if (page == 1) {
            refresh_layout.finishRefresh();
            teacherRatingList.clear();
        } else {
            refresh_layout.finishLoadMore();
        }
        teacherRatingList.addAll(ratingList);
        teacherRatingAdapter.notifyDataSetChanged();
        if (page == 1) {
            rv_teacher_rating.scrollToPosition(0);
        }
        // The list and the empty view are swapped based on all rows kept, not just this page's
        // rows.
        rv_teacher_rating.setVisibility(teacherRatingList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_rating.setVisibility(teacherRatingList.isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more stays enabled only after a reply of at least 10 rows; 9 is one less than
        // pageSize by value, so a reply of 7 rows ends paging.
        refresh_layout.setEnableLoadMore(ratingList.size() > 9);
    }

    @Override
    public void getTeacherRatingFailed(String errorMsg) {
        // Rolls back the increment from onLoadMore so the failed page is retried; page never drops
        // below 1.
        if (page > 1) {
            page--;
        }
        hideLoading();
        showMessage(errorMsg);
    }
}

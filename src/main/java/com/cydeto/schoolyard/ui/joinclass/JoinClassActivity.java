/*
 * Opens with the product id from the intent, builds two pages over that id, and links a title bar
 * and a ViewPager so each follows the other. A tap on the filter view sends a request for the
 * product's bases. An answer with code 200 replaces the held list and opens a multi-choice dialog
 * whose ticks are carried over from the earlier list, matched by teachBaseId. Confirming turns the
 * ticked bases into a list of id strings, moves to the first page and posts that list on the
 * default EventBus. The bases and their ticks are the only state kept from one dialog to the next.
 */
package com.cydeto.schoolyard.ui.joinclass;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.TeachingSchool;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.joinclass.classlist.JoinClassListFragment;
import com.cydeto.schoolyard.ui.joinclass.teacherinfo.TeacherInfoAdapter;
import com.cydeto.schoolyard.ui.joinclass.teahcerlist.JoinClassTeacherListFragment;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * Choosing a class for a bought product: the tabs 按班级 (the product's open classes,
 * JoinClassListFragment) and 按老师 (their teachers, JoinClassTeacherListFragment). 筛选校区 asks the
 * server for the teaching bases of the product's classes and posts the chosen ones as
 * EventProtocol.ChooseBranchSchool, which the class list filters by.
 */
public class JoinClassActivity extends BaseActivity {

    /**
     * Read once in initView and 0 when the extra is absent. It is passed as is to both fragments
     * and to the base request.
     */
    private int productId;
    /**
     * Kept as a field because the tab clicks and chooseSchools both switch pages through it.
     */
    private ViewPager vp_join_class;
    /**
     * Tab titles by index. Their order must match the fragments list in initView, since tab i
     * selects page i.
     */
    private final List<String> titles = Arrays.asList("按班级", "按老师");
    /** The bases last shown and which of them are chosen. */
    private List<TeachingSchool> schools = new ArrayList<>();
    /**
     * Parallel to schools: chosen[i] is the tick of schools.get(i). Both start empty, so the first
     * dialog opens with nothing ticked.
     */
    private boolean[] chosen = new boolean[0];

    /**
     * The product id travels as the "productId" extra, which initView reads back.
     */
    public static void start(Context context, int productId) {
        Intent intent = new Intent(context, JoinClassActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_join_class;
    }

    @Override
    protected void initView() {
        productId = getIntent().getIntExtra("productId", 0);
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Each tap sends a new request, so the dialog lists whatever the server returns at that
        // moment.
        findViewById(R.id.tv_filter).setOnClickListener(v -> loadSchools());

        List<Fragment> fragments = Arrays.asList(JoinClassListFragment.getInstance(productId),
                JoinClassTeacherListFragment.getInstance(productId));
        vp_join_class = findViewById(R.id.vp_join_class);
        // Only the visible page is resumed, so the page that is not shown stays paused.
        vp_join_class.setAdapter(new TeacherInfoAdapter(getSupportFragmentManager(), fragments));

        MagicIndicator indicator = findViewById(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles over the full width instead of letting them scroll.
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
                // Tab clicks drive the pager. The other direction, from a swipe to the tab, comes
                // from ViewPagerHelper.bind below.
                title.setOnClickListener(v -> vp_join_class.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set 20dp width under the selected title
                // rather than at the title's width.
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineWidth(SizeUtils.dp2px(20));
                line.setLineHeight(SizeUtils.dp2px(2));
                line.setColors(ContextCompat.getColor(context, R.color.cff0016));
                return line;
            }
        });
        indicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so the highlight
        // and the line follow swipes.
        ViewPagerHelper.bind(indicator, vp_join_class);
    }

    private void loadSchools() {
        HttpRetrofit.getInstance().httpService.getTeachingSchool(UserManager.getInstance().getLoginToken(), productId)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    // Only code 200 leads to the dialog. Any other code shows the server's msg,
                    // and a thrown error shows the text HttpExceptionHandle makes of it.
                    if (result.getCode() == 200) {
                        showSchools(result.getData());
                    } else {
                        showMessage(result.getMsg());
                    }
                }, throwable -> showMessage(HttpExceptionHandle.handleException(throwable).message));
    }

    private void showSchools(List<TeachingSchool> list) {
        // A null or empty answer shows a toast and leaves the earlier bases and ticks as they
        // were.
        if (list == null || list.isEmpty()) {
            showMessage("暂无可选校区");
            return;
        }
        // The old list and ticks are set aside so the ticks can be carried over to the new list
        // below.
        boolean[] was = chosen;
        List<TeachingSchool> before = schools;
        schools = list;
        chosen = new boolean[list.size()];
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).name;
            // Ticks follow the base, not the position. Say before held ids [1, 2] with ticks
            // [true, false] and the new list is [3, 1]: chosen becomes [false, true]. A base new
            // to the list starts unticked. If an id appears twice in before, the last match wins.
            for (int j = 0; j < before.size(); j++) {
                if (before.get(j).teachBaseId == list.get(i).teachBaseId) chosen[i] = was[j];
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("选择校区")
                .setMultiChoiceItems(names, chosen, (dialog, which, isChecked) -> chosen[which] = isChecked)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> chooseSchools())
                .show();
    }

    /** Shows the class list, filtered by the chosen bases (none chosen: all). */
    private void chooseSchools() {
        EventProtocol.ChooseBranchSchool event = new EventProtocol.ChooseBranchSchool();
        // Ids go in as strings, in list order. With nothing ticked the list is empty, not null.
        event.ids = new ArrayList<>();
        for (int i = 0; i < schools.size(); i++) {
            if (chosen[i]) event.ids.add(String.valueOf(schools.get(i).teachBaseId));
        }
        // The first page, the class list, is made current before the event is posted, so the list
        // that reacts is the one on screen.
        vp_join_class.setCurrentItem(0);
        EventBus.getDefault().post(event);
    }

    private void showMessage(String message) {
        // Passing false leaves out Toasty's info icon.
        Toasty.info(this, message, 1500, false).show();
    }
}

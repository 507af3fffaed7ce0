/*
 * Hosts one BookListFragment per language code in a ViewPager, with a MagicIndicator tab strip
 * above it, and opens on the page for the language passed to start. Tabs and pages are built from
 * the same parallel arrays, so their indexes line up. On each resume it shows an animated icon
 * while Player reports that audio is playing. Tapping that icon opens RecordListActivity for the
 * book in the current play list.
 */
package com.cydeto.schoolyard.ui.function.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.ui.function.record.player.Player;
import com.cydeto.schoolyard.ui.function.record.player.RecordListActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class RecordBookActivity extends BaseActivity {


    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_book_list)
    ViewPager vp_book_list;
    @BindView(R.id.iv_playing)
    ImageView iv_playing;

    /**
     * languages and titles are parallel arrays: titles[i] labels the page for languages[i], and
     * each code here equals its own index, 0 to 6.
     */
    private int[] languages = {0, 1, 2, 3, 4, 5, 6};
    private String[] titles = {"全部", "日语", "韩语", "法语", "德语", "西语", "汉语"};

    private CommonNavigator navigator;
    /**
     * The capacity of 7 matches the seven entries of languages.
     */
    private List<Fragment> fragmentList = new ArrayList<>(7);
    private BookListFragmentAdapter fragmentAdapter;

    private int language = 0;

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // Falls back to code 0, the first page, when the extra is missing.
        language = intent.getIntExtra("language", 0);

        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();

        // Pages are created in array order, so page i shows the books for languages[i].
        for (int i = 0; i < languages.length; i++) {
            fragmentList.add(BookListFragment.newInstance(languages[i]));
        }
        fragmentAdapter = new BookListFragmentAdapter(getSupportFragmentManager(), fragmentList);

        navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return languages.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                LanguagePagerTitleView titleView = new LanguagePagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color333333));
                // Tapping a tab moves the pager to that index, while ViewPagerHelper.bind below
                // keeps the tab strip following the pager when it is swiped.
                titleView.setOnClickListener(v -> vp_book_list.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn, so only the title views mark the selection.
                return null;
            }
        });

        vp_book_list.setAdapter(fragmentAdapter);
        indicator.setNavigator(navigator);

        ViewPagerHelper.bind(indicator, vp_book_list);
        // The code is used directly as the page index, which works because each code equals its
        // index. For example, language 3 selects page 3, whose fragment was built with
        // languages[3] = 3.
        vp_book_list.setCurrentItem(language);
    }

    @Override
    protected void onResume() {
        // The icon state is refreshed on every resume, so coming back from the player updates it.
        // The image's drawable must be an AnimationDrawable, or the casts below fail.
        super.onResume();

        //        显示是否在播放音频
        if (Player.getInstance().isPlaying()) {
            iv_playing.setVisibility(View.VISIBLE);
            ((AnimationDrawable) iv_playing.getDrawable()).start();
        } else {
            iv_playing.setVisibility(View.GONE);
            ((AnimationDrawable) iv_playing.getDrawable()).stop();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_playing})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_playing:
                // With nothing playing, tapping the icon does nothing.
                if (Player.getInstance().isPlaying()) {
//                    如果正在播放，跳到本页播放的界面
                    RecordListActivity.start(this, Player.getInstance().getPlayList().getBook());
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_record_book;
    }

    /**
     * The extra key "language" must match the key that initView reads.
     */
    public static void start(Context context, int language) {
        Intent intent = new Intent(context, RecordBookActivity.class);
        intent.putExtra("language", language);
        context.startActivity(intent);
    }

}

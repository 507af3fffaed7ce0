/*
 * Shows a tutor's profile page: a header with avatar, name and a blurred avatar background, and a
 * ViewPager of tabs under a MagicIndicator strip. initView reads teacherId, productId and
 * enterType from the intent that start builds. It then creates the tab fragments and titles, binds
 * the indicator to the pager and asks the presenter for the teacher's info.
 * getTeacherInfoSuccessful fills the header, and the send-message button opens a chat with the
 * teacher and closes the page.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.TeacherInfoBean;
import com.cydeto.schoolyard.manager.ThreadManager;
import com.cydeto.schoolyard.view.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @description 辅导老师详情Activity
 */
public class TeacherInfoActivity extends BaseActivity<TeacherInfoPresenter, TeacherInfoModel> implements TeacherInfoContract.View {
    @BindView(R.id.iv_head_blur_bg)
    ImageView iv_head_blur_bg;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.rl_send_message)
    RelativeLayout rl_send_message;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_teacher_info)
    ViewPager vp_teacher_info;

    private CommonNavigator navigator;
    private TeacherInfoAdapter teacherInfoAdapter;
    /**
     * fragmentList and titles are filled in step, so tab index i shows titles[i] over
     * fragmentList[i].
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private int teacherId;
    private int productId;
    // 是否显示待开班级
    private boolean enterType;

    @Override
    protected int getLayout() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initView() {
        // Each default is the field's own value, which on a fresh activity is 0 or false, so a
        // missing extra yields 0 or false.
        teacherId = getIntent().getIntExtra("teacherId", teacherId);
        productId = getIntent().getIntExtra("productId", productId);
        enterType = getIntent().getBooleanExtra("enterType", enterType);
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).keyboardEnable(true).init();
        // The profile tab always comes first, and the class tab is added only when enterType is
        // true, so the pager has one or two pages.
        fragmentList.add(TeacherInfoFragment.getInstance(teacherId));
        titles.add("老师主页");
        if (enterType) {
            fragmentList.add(TeacherClassFragment.getInstance(productId, teacherId));
            titles.add("待开班级");
        }
        // The pager adapter gets fragmentList fully built; titles are read later by the navigator
        // adapter through getCount and getTitleView.
        teacherInfoAdapter = new TeacherInfoAdapter(getSupportFragmentManager(), fragmentList);
        vp_teacher_info.setAdapter(teacherInfoAdapter);

        navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                // Each title is a fixed 120dp wide and centred, drawn in the lighter grey when
                // idle and the darker one when selected.
                simplePagerTitleView.setWidth(SizeUtils.dp2px(120));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(TeacherInfoActivity.this, R.color.color999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(TeacherInfoActivity.this, R.color.color333333));
                simplePagerTitleView.setOnClickListener(v -> vp_teacher_info.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set next, rather than
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(SizeUtils.dp2px(20));
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setRoundRadius(SizeUtils.dp2px(1));
                indicator.setYOffset(SizeUtils.dp2px(1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.cff0016));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // ViewPagerHelper keeps the indicator's selected title and underline in step with pager
        // swipes.
        ViewPagerHelper.bind(indicator, vp_teacher_info);
        // The header stays empty until this request answers through getTeacherInfoSuccessful or
        // getTeacherInfoFailed.
        presenter.getTeacherInfo(teacherId);
    }

    /**
     * isShowJoin travels as the enterType extra and decides whether the class tab is shown.
     */
    public static void start(Context context, int teacherId, int productId, boolean isShowJoin) {
        Intent intent = new Intent(context, TeacherInfoActivity.class);
        intent.putExtra("teacherId", teacherId);
        intent.putExtra("productId", productId);
        intent.putExtra("enterType", isShowJoin);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Bound to the back arrow and the send-message text; any other id does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_send_message})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_message:
                // The chat is opened with the teacher id as its account string, and this page
                // closes right after.
                NimUIKit.startP2PSession(this, String.valueOf(teacherId));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(TeacherInfoActivity.this, message, 1500, false).show();
    }

    @Override
    public void getTeacherInfoSuccessful(TeacherInfoBean teacherInfoBean) {
        RequestOptions options1 = new RequestOptions();
        options1.placeholder(R.mipmap.login_default_head);
        // This first avatar load comes from the URL with the default head as placeholder; the
        // download listener below may load the avatar again.
        Glide.with(this).load(teacherInfoBean.headImg).apply(options1).into(civ_head);
        tv_teacher_name.setText(teacherInfoBean.teacherName);
        // 下载头像并生成模糊背景
        Glide.with(this).download(teacherInfoBean.headImg).listener(new RequestListener<File>() {
            // Because submit starts the download with no view target, only these callbacks act on
            // the downloaded file.
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // If the download fails, the bundled profile image is blurred instead, so the
                // background still gets a blurred picture.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.img_profile_photo);
                // fastBlur scales the bitmap by 0.5 before blurring it with radius 17.
                final Bitmap blurBmp = ImageUtils.fastBlur(bmp, 0.5f, 17);
                ThreadManager.getInstance().postOnUIHandler(() -> Glide.with(TeacherInfoActivity.this).load(blurBmp).into(iv_head_blur_bg));
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target.
                return true;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // The downloaded file is decoded and then blurred the same way as the fallback
                // image.
                final Bitmap blurBmp = ImageUtils.fastBlur(BitmapFactory.decodeFile(resource.getAbsolutePath()), 0.5f, 17);
                // Both view updates are posted through ThreadManager's UI handler; the avatar is
                // reloaded from the downloaded file with centerCrop, over the URL load started
                // above.
                ThreadManager.getInstance().postOnUIHandler(() -> {
                    Glide.with(TeacherInfoActivity.this).load(blurBmp).into(iv_head_blur_bg);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.img_profile_photo);
                    options.centerCrop();
                    Glide.with(TeacherInfoActivity.this).load(resource).apply(options).into(civ_head);
                });
                return true;
            }
        }).submit();
    }

    @Override
    public void getTeacherInfoFailed(String message) {
        // A failed fetch only shows the message, and the header keeps its empty state.
        showMessage(message);
    }
}

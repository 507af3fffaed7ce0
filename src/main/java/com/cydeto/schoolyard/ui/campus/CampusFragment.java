package com.cydeto.schoolyard.ui.campus;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.imkit.common.ui.drop.DropFake;
import com.cydeto.imkit.common.ui.drop.DropManager;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.CampusNotificationBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.campus.contacts.AddressBookActivity;
import com.cydeto.schoolyard.ui.campus.notification.NotificationActivity;
import com.cydeto.schoolyard.ui.campus.personal.PersonalFragment;
import com.cydeto.schoolyard.ui.campus.team.ClassFragment;
import com.cydeto.schoolyard.utils.Loger;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 校园界面
 */
public class CampusFragment extends BaseFragment<CampusPresenter, CampusModel> implements CampusContract.View {

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.magic_tab)
    MagicIndicator magic_tab;
    @BindView(R.id.vp_campus)
    ViewPager vp_campus;
    @BindView(R.id.drag_view)
    DropFake drag_view;
    @BindView(R.id.iv_system_notification)
    ImageView iv_system_notification;
    private Context context;
    /**
     * Order must match fragmentList: index 0 is the class page and index 1 the personal page. The
     * red-point handlers look up title views by these indices.
     */
    private String[] pagerTitles = {"班级", "个人"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private CampusViewPagerAdapter pagerAdapter;
    private CommonNavigator navigator;

    public static CampusFragment newInstance() {
        return new CampusFragment();
    }

    @Override
    protected int getLayout() {
        // Taken here and used later by the navigator, the click handlers and the toasts.
        context = getActivity();
        return R.layout.fragment_campus;
    }

    @Override
    protected void initView(android.view.View view) {
        // Paired with the unregister in onDestroy. Registering twice on the same instance would
        // throw.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .init();

        // Added in the same order as pagerTitles, so each title index selects its own page.
        fragmentList.add(ClassFragment.newInstance());
        fragmentList.add(PersonalFragment.newInstance());
        pagerAdapter = new CampusViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vp_campus.setAdapter(pagerAdapter);
        navigator = new CommonNavigator(context);
        //返回指示器类型的适配器
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTranPagerTitleView titleView = new ScaleTranPagerTitleView(context);
                titleView.setText(pagerTitles[index]);
                titleView.setTextSize(21);
                // A tap on a title switches the page. ViewPagerHelper.bind below makes the
                // indicator follow swipes.
                titleView.setOnClickListener(view -> vp_campus.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //设置底部滚动条显示的样式
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //线条的宽高度
                indicator.setLineWidth(SizeUtils.dp2px(20));
                indicator.setLineHeight(SizeUtils.dp2px(2));
                //线条的圆角
                indicator.setRoundRadius(SizeUtils.dp2px(1));
                //线条的纵坐标
                indicator.setYOffset(SizeUtils.dp2px(1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                //线条的颜色
                indicator.setColors(ContextCompat.getColor(context, R.color.cff0016));
                return indicator;
            }
        });
        magic_tab.setNavigator(navigator);
        ViewPagerHelper.bind(magic_tab, vp_campus);

        drag_view.setTouchListener(new DropFake.ITouchListener() {
            @Override
            public void onDown() {
                // The drag target is set before down() so DropManager knows which badge is being
                // dragged out.
                DropManager.getInstance().setCurrentId(iv_system_notification);
                DropManager.getInstance().down(drag_view, drag_view.getText());
            }

            @Override
            public void onMove(float miss_x, float miss_y) {
                DropManager.getInstance().move(miss_x, miss_y);
            }

            @Override
            public void onUp() {
                DropManager.getInstance().up();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when the page is both visible and prepared, so the request is not sent
        // early.
        if (!isVisible || !isPrepared) {
            return;
        }
        Loger.e("CampusFragment");
        presenter.getCampusNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so destroying a fragment whose initView never ran does not try to unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.iv_system_notification, R.id.iv_contacts})
    void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_system_notification:
                NotificationActivity.start(context);
                break;
            case R.id.iv_contacts:
                AddressBookActivity.start(context);
                break;
        }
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
    public void showMessage(String msg) {
        Toasty.info(context, msg, 1500, false).show();
    }

    /**
     * The cast holds because getTitleView always returns ScaleTranPagerTitleView. Index 0 is the
     * class tab.
     */
    @Subscribe
    public void setTeamRedPoint(EventProtocol.SetTeamRedPoint event) {
        ((ScaleTranPagerTitleView) navigator.getPagerTitleView(0)).setIconVisible(event.visible);
    }

    @Subscribe
    public void setPersonalRedPoint(EventProtocol.SetPersonalRedPoint event) {
        ((ScaleTranPagerTitleView) navigator.getPagerTitleView(1)).setIconVisible(event.visible);
    }

    /**
     * Any refresh event triggers a new fetch of the unread count.
     */
    @Subscribe
    public void refreshUnreadSystemNotificationCount(EventProtocol.RefreshSystemNotificationCount event) {
        presenter.getCampusNotification();
    }

    @Override
    public void getCampusNotificationSuccessful(CampusNotificationBean bean) {
        // The badge is hidden at zero or below. Counts above 9 are capped, so 12 shows "9+" and 7
        // shows "7".
        drag_view.setVisibility(bean.unreadMsgCount > 0 ? View.VISIBLE : View.GONE);
        drag_view.setText(bean.unreadMsgCount > 9 ? "9+" : String.valueOf(bean.unreadMsgCount));
    }
}

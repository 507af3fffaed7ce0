/*
 * Hosts the home screen: a ViewPager of four tab fragments driven by a custom bottom bar, plus
 * app-wide handling of NIM login status, incoming-message sounds, update dialogs and
 * presenter-requested popups. initView builds the fragment list, links the pager's page listener
 * to onNavigationPageSelected so the tab highlight follows the page, and registers the NIM
 * observers and EventBus. It then asks the presenter for universities, an update check and config.
 * onDestroy undoes those registrations. Presenter results come back through the HomeContract.View
 * callbacks, which open dialogs or popups, and center-button ad clicks flow into
 * onClickCenterMenuAd.
 */
package com.cydeto.schoolyard.ui.home;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.cydeto.imkit.common.ui.drop.DropCover;
import com.cydeto.imkit.common.ui.drop.DropManager;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.app.App;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.request.ReqReportAdvertising;
import com.cydeto.schoolyard.entity.response.AdvertisementBean;
import com.cydeto.schoolyard.entity.response.Advertising;
import com.cydeto.schoolyard.entity.response.CheckExamResult;
import com.cydeto.schoolyard.entity.response.CheckSoftProtocol;
import com.cydeto.schoolyard.entity.response.CheckUpdateBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.campus.CampusFragment;
import com.cydeto.schoolyard.ui.find.FindFragment;
import com.cydeto.schoolyard.ui.function.record.player.Player;
import com.cydeto.schoolyard.ui.personal.PersonalFragment;
import com.cydeto.schoolyard.ui.timetable.TimeTableFragment;
import com.cydeto.schoolyard.ui.user.login.LoginActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.cydeto.schoolyard.ui.welcome.WelcomeActivity;
import com.cydeto.schoolyard.utils.Loger;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {
    /**
     * Disk-cache key under which the Ignore button in the update dialog stores the skipped version
     * number for one day.
     */
    private static String VERSION_IGNORE_KEY = "ignoreCode";

    @BindView(R.id.ll_navigationBar)
    LinearLayout ll_navigationBar;

    /**
     * Full-screen overlay handed to DropManager for dragging unread badges; initUnreadCover sizes
     * it below the status bar.
     */
    @BindView(R.id.unread_cover)
    DropCover unread_cover;

    @BindView(R.id.vp_main)
    ViewPager vp_main;

    /**
     * 校园
     */
    @BindView(R.id.rl_campus)
    RelativeLayout rl_campus;
    @BindView(R.id.iv_campus_icon)
    ImageView iv_campus_icon;
    @BindView(R.id.tv_campus_text)
    TextView tv_campus_text;
    /**
     * 课程表
     */
    @BindView(R.id.rl_timetable)
    RelativeLayout rl_timetable;
    @BindView(R.id.iv_timetable_icon)
    ImageView iv_timetable_icon;
    @BindView(R.id.tv_timetable_text)
    TextView tv_timetable_text;
    /**
     * 中心菜单
     */
    @BindView(R.id.rl_center_menu)
    RelativeLayout rl_center_menu;
    @BindView(R.id.iv_center_menu)
    ImageView iv_center_menu;

    /**
     * 发现
     */
    @BindView(R.id.rl_find)
    RelativeLayout rl_find;
    @BindView(R.id.iv_find_icon)
    ImageView iv_find_icon;
    @BindView(R.id.tv_find_text)
    TextView tv_find_text;

    /**
     * 我
     */
    @BindView(R.id.rl_me)
    RelativeLayout rl_me;
    @BindView(R.id.iv_me_icon)
    ImageView iv_me_icon;
    @BindView(R.id.tv_me_text)
    TextView tv_me_text;


    @BindView(R.id.rl_container)
    RelativeLayout rl_container;

    /**
     * Adapter over fragmentList; the list order defines the page indices 0 to 3 used by onClick
     * and onNavigationPageSelected.
     */
    private MainViewPagerAdapter pagerAdapter;

    private List<Fragment> fragmentList = new ArrayList<>();

    private PersonalFragment personalFragment;

    /**
     * Uptime in milliseconds of the last Back press that showed the exit toast; onKeyDown compares
     * the next press against it.
     */
    private long backPressedTime; // 上次点击back键的时间

    /**
     * Default notification sound, resolved once in initView and reused for every received message
     * batch.
     */
    private Ringtone ringtone;
    private Uri notification;

    @Override
    protected int getLayout() {
        return R.layout.activity_main_old;
    }

    @Override
    protected void initView() {
        // Applies immersive status-bar styling before the views are laid out.
        ImmersionBar.with(this).init();
        // Registration is required for the @Subscribe updateApp handler to receive events;
        // onDestroy unregisters only if still registered.
        EventBus.getDefault().register(this);
        // Lets through at most one center-button tap per 1000 ms and routes it to onClick, so a
        // fast double tap cannot open the center popup twice.
        ClickUtils.applySingleDebouncing(rl_center_menu, 1000, this::onClick);

        notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ringtone = RingtoneManager.getRingtone(App.getInstance(), notification);

        // Adding order fixes the indices: campus 0, timetable 1, find 2, personal 3; the switch
        // statements below depend on this.
        fragmentList.add(CampusFragment.newInstance());
        fragmentList.add(TimeTableFragment.newInstance());
        fragmentList.add(FindFragment.newInstance());
        personalFragment = PersonalFragment.newInstance();
        fragmentList.add(personalFragment);

        pagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp_main.setPageTransformer(false, null);
        // With four pages the limit is 3, so every fragment stays alive and switching tabs never
        // recreates one.
        vp_main.setOffscreenPageLimit(fragmentList.size() - 1);
        vp_main.setAdapter(pagerAdapter);
        // Keeps the bottom-bar highlight in step with swipes as well as with taps, since both
        // change the current page.
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                onNavigationPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Passing true registers; onDestroy passes the same observer instances with false, so
        // these fields must not be reassigned.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusCodeObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, true);

        initUnreadCover();

        // The page listener only fires on a change, so the first tab's highlight is set by hand
        // here.
        onNavigationPageSelected(0);

        presenter.getAllUniversity();

        // Automatic check at start-up; the EventBus-triggered check in updateApp passes true
        // instead.
        presenter.checkUpdate(false);
        presenter.getConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the exact observer objects registered in initView; NIM uses them as the
        // registration handle.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusCodeObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, false);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * When NIM reports a status that will not auto-login, shows a dialog on whichever activity is
     * on top; outside taps do not dismiss it, so the user must confirm.
     */
    Observer<StatusCode> statusCodeObserver = code -> {
        if (code.wontAutoLogin()) {
            BeForcedOffLineDialog dialog = new BeForcedOffLineDialog(ActivityUtils.getTopActivity(), R.style.Dialog);

            dialog.setContentView(R.layout.dialog_be_forced_off_line);
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.tv_yes)
                    .setOnClickListener(v -> {
                        // On confirm: log out of NIM, release the shared player, drop the stored
                        // token, then restart the app's screens.
                        NIMClient.getService(AuthService.class).logout();
                        Player.getInstance().releasePlayer();
                        dialog.dismiss();

                        SPUtils.getInstance().remove("user_token");
                        // Welcome becomes the root of a fresh task (NEW_TASK with CLEAR_TASK
                        // removes every existing activity) and Login sits above it, so Back from
                        // Login lands on Welcome.
                        Intent[] intents = new Intent[2];
                        intents[0] = new Intent(this, WelcomeActivity.class);
                        intents[1] = new Intent(this, LoginActivity.class);
                        intents[0].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivities(intents);
                    });
            dialog.show();
        }
    };

    /**
     * Plays the notification sound once per non-null batch; if it is still playing, the new batch
     * is silent, so bursts do not overlap.
     */
    Observer<List<IMMessage>> messageReceiverObserver = messages -> {
        if (messages != null) {
            if (ringtone != null && !ringtone.isPlaying()) {
                ringtone.play();
            }
        }
    };

    @OnClick({R.id.rl_campus, R.id.rl_timetable, R.id.rl_center_menu, R.id.rl_find, R.id.rl_me})
    void onClick(View view) {
        // setCurrentItem with false jumps without animation; when the index changes, the page
        // listener updates the highlight. The center button opens a popup instead of a page.
        switch (view.getId()) {
            case R.id.rl_campus:
                vp_main.setCurrentItem(0, false);
                break;
            case R.id.rl_timetable:
                vp_main.setCurrentItem(1, false);
                break;
            case R.id.rl_find:
                vp_main.setCurrentItem(2, false);
                break;
            case R.id.rl_me:
                vp_main.setCurrentItem(3, false);
                break;
            case R.id.rl_center_menu:
                showCenterMenu();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here: a second press within 2000 ms kills the whole process. For
        // example, pressing at 10000 ms toasts, and pressing at 11500 ms (gap 1500) exits;
        // pressing at 12500 ms instead (gap 2500) records the new time and toasts again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTimeMillis = SystemClock.uptimeMillis();

            if (currentTimeMillis - backPressedTime < 2000) {
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                backPressedTime = currentTimeMillis;
                Toast.makeText(this, R.string.double_click_exit, Toast.LENGTH_SHORT)
                        .show();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets exactly one tab's icon and label to selected and clears the other three; an index
     * outside 0 to 3 leaves the bar unchanged.
     */
    private void onNavigationPageSelected(int page) {
        switch (page) {
            case 0:
                iv_campus_icon.setSelected(true);
                tv_campus_text.setSelected(true);
                iv_timetable_icon.setSelected(false);
                tv_timetable_text.setSelected(false);
                iv_find_icon.setSelected(false);
                tv_find_text.setSelected(false);
                iv_me_icon.setSelected(false);
                tv_me_text.setSelected(false);

                break;
            case 1:
                iv_campus_icon.setSelected(false);
                tv_campus_text.setSelected(false);
                iv_timetable_icon.setSelected(true);
                tv_timetable_text.setSelected(true);
                iv_find_icon.setSelected(false);
                tv_find_text.setSelected(false);
                iv_me_icon.setSelected(false);
                tv_me_text.setSelected(false);
                break;
            case 2:
                iv_campus_icon.setSelected(false);
                tv_campus_text.setSelected(false);
                iv_timetable_icon.setSelected(false);
                tv_timetable_text.setSelected(false);
                iv_find_icon.setSelected(true);
                tv_find_text.setSelected(true);
                iv_me_icon.setSelected(false);
                tv_me_text.setSelected(false);
                break;
            case 3:
                iv_campus_icon.setSelected(false);
                tv_campus_text.setSelected(false);
                iv_timetable_icon.setSelected(false);
                tv_timetable_text.setSelected(false);
                iv_find_icon.setSelected(false);
                tv_find_text.setSelected(false);
                iv_me_icon.setSelected(true);
                tv_me_text.setSelected(true);
                break;
        }
    }

    private void initUnreadCover() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Top margin equals the status-bar height, so dragged badges are drawn below the status
        // bar.
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        unread_cover.setLayoutParams(params);

        // The callback acts only when a drag ends with an explosion and the dragged object is
        // non-null; any other object type is ignored.
        DropManager.getInstance().init(this, unread_cover, (id, explosive) -> {
            if (id == null || !explosive) return;

            // A recent-contact badge clears the unread count for that single session in NIM.
            if (id instanceof RecentContact) {
                RecentContact r = (RecentContact) id;

                // clear recent
                NIMClient.getService(MsgService.class).clearUnreadCount(r.getContactId(),
                        r.getSessionType());
            } else if (id instanceof ImageView) {
                ImageView v = (ImageView) id;
                int viewId = v.getId();
                // Only the system-notification icon badge triggers marking everything read through
                // the presenter; other image views do nothing.
                if (viewId == R.id.iv_system_notification) {
                    // 全部已读
                    presenter.makeAllRead();
                }
            }

        });
    }

    /**
     * Opens the center menu popup with a custom animator and no shadow; ad taps inside it are
     * forwarded to onClickCenterMenuAd.
     */
    private void showCenterMenu() {
        new XPopup.Builder(this)
                .customAnimator(new CenterMenuAnimator())
                .setPopupCallback(new CenterMenuAdClickCallback() {
                    @Override
                    public void clickAd(Advertising ad) {
                        onClickCenterMenuAd(ad);
                    }
                })
                .hasShadowBg(false)
                .hasStatusBarShadow(false)
                .asCustom(new CenterMenuPopup(this))
                .show();
    }

    private void onClickCenterMenuAd(Advertising ad) {
        // Ads that need WeChat authorization are not opened while the user has no bound WeChat;
        // only the bind prompt is shown, and its callbacks do nothing.
        if (ad.wxAuthoFlag && !UserManager.getInstance().isBindWx()) {
            // 需要微信授权未授权，先进行授权
            new XPopup.Builder(this)
                    .setPopupCallback(new PopupOptionCallback() {
                        @Override
                        public void onCreated() {

                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onClickYes() {

                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }
                    })
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(new AskBindWxPopup(this))
                    .show();
        } else {
            // Opens the ad's forward URL in the in-app web view, then reports the click with the
            // ad id, title and the value 2.
            WebViewActivity.start(this, ad.forwardUrl, ad.title, true);

            // 上报点击数量
            ReqReportAdvertising reportAdvertising = new ReqReportAdvertising(ad.advertisId, ad.title, 2);
            presenter.report(reportAdvertising);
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
    public void showMessage(String message) {
        // Shows an info toast for 1500 ms without an icon.
        Toasty.info(this, message, 1500, false)
                .show();
    }

    @Override
    public void updateApp(CheckUpdateBean data) {
        UpdateDialog dialog = new UpdateDialog(this, R.style.Dialog);

        View v = View.inflate(this, R.layout.dialog_update, null);
        dialog.setContentView(v);

        TextView tvUpdateContent = v.findViewById(R.id.tv_update_content);
        TextView tvImmediatelyUpdate = v.findViewById(R.id.tv_immediately_update);
        TextView tvIgnore = v.findViewById(R.id.tv_ignore);
        TextView tvProgress = v.findViewById(R.id.tv_progress);
        NumberProgressBar number_progress_bar = v.findViewById(R.id.number_progress_bar);

        // A forced update makes the dialog impossible to dismiss by Back or outside touch and
        // hides Ignore, so the user can only update.
        dialog.setCanceledOnTouchOutside(!data.isForceUpdate);
        dialog.setCancelable(!data.isForceUpdate);
        // Turns literal backslash-n sequences in the server text into real line breaks.
        tvUpdateContent.setText(data.versionDes.replace("\\n", "\n"));
        tvIgnore.setVisibility(data.isForceUpdate ? View.GONE : View.VISIBLE);

        // 忽略
        tvIgnore.setOnClickListener(view -> {
            dialog.dismiss();
            // Stores the skipped version number for 24*60*60 = 86400 seconds, which is one day.
            CacheDiskUtils.getInstance().put(VERSION_IGNORE_KEY, String.valueOf(data.versionNum), 24 * 60 * 60);
        });

        // 立即更新
        tvImmediatelyUpdate.setOnClickListener(view -> {
            // Once the download starts, the dialog is locked and the buttons are swapped for the
            // progress views; success and error make it cancelable again.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            tvImmediatelyUpdate.setVisibility(View.GONE);
            tvIgnore.setVisibility(View.GONE);
            tvProgress.setVisibility(View.VISIBLE);
            number_progress_bar.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(data.updateUrl)) {
                showMessage(getString(R.string.download_url_error));
            } else {
                // The tag ties the request to this activity for OkGo's cancel-by-tag. The file
                // goes into the app-specific external files directory with no explicit file name.
                OkGo.<File>get(data.updateUrl)
                        .tag(this)
                        .execute(new FileCallback(getExternalFilesDir(null).getPath(), null) {
                            @Override
                            public void onSuccess(Response<File> response) {
                                // Installing an APK needs the install-packages permission,
                                // requested only after the download succeeds; denial leaves the
                                // file and shows a message.
                                XXPermissions.with(MainActivity.this)
                                        .permission(Permission.REQUEST_INSTALL_PACKAGES)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean allGranted) {
                                                AppUtils.installApp(response.body());
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                showMessage(getString(R.string.install_permission_denied));
                                            }
                                        });
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                // Converts the 0 to 1 fraction to a whole percent by truncation;
                                // for example, 0.437 becomes 43.
                                int progresInt = (int) (progress.fraction * 100);
                                Loger.e(String.valueOf(progresInt));
                                number_progress_bar.setProgress(progresInt);
                            }

                            @Override
                            public void onError(Response<File> response) {
                                showMessage(getString(R.string.download_error));
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                            }
                        });
            }
        });

        dialog.show();
    }

    @Override
    public void hasCurrentExam(CheckExamResult entity) {
        // Back dismisses the exam popup but outside taps do not; hasActivity and
        // needConfirmProtocol use the same settings.
        new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(new CurrentExamPopup(this, entity))
                .show();
    }

    @Override
    public void needConfirmProtocol(CheckSoftProtocol entity) {
        new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(new CommonProtocolPopup(this, entity))
                .show();
    }

    @Override
    public void hasActivity(AdvertisementBean bean) {
        // The activity popup appears only when the bean is enabled; otherwise the result is
        // ignored.
        if (bean.enable) {
            new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .asCustom(new ActivityPopup(this, bean))
                    .show();
        }
    }

    /**
     * EventBus-triggered update check: it runs only once all-files storage access is held, asking
     * for it first if needed, and a denial shows a retry hint instead.
     */
    @Subscribe
    public void updateApp(EventProtocol.UpdateApp updateApp) {
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            presenter.checkUpdate(true);
        } else {
            XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            presenter.checkUpdate(true);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            showMessage("访问存储权限被禁止，开启后重试");
                        }
                    });
        }
    }
}

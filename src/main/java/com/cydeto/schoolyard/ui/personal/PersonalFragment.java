/*
 * Shows the signed-in user's personal page: avatar, nickname, signature, app version, a wish-card
 * row and links to many account screens. On view setup, and on each RefreshUserInfo event while
 * the fragment is prepared and visible, it asks the presenter for the profile. A successful load
 * fills the header, stores the bean for later clicks, then starts the VIP check and a direct
 * wish-card request. One handler routes clicks by view id. Logout shows a bottom popup that dims
 * the window, then stops playback, signs out of NIM, clears the stored token and restarts at the
 * welcome and login screens.
 */
package com.cydeto.schoolyard.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.UserInfoBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.SettingActivity;
import com.cydeto.schoolyard.ui.collect.MyCollectActivity;
import com.cydeto.schoolyard.ui.download.DownloadManageActivity;
import com.cydeto.schoolyard.ui.function.record.player.Player;
import com.cydeto.schoolyard.ui.personal.address.ShoppingAddressActivity;
import com.cydeto.schoolyard.ui.personal.bindphone.ChangeBindPhoneActivity;
import com.cydeto.schoolyard.ui.personal.edit.EditPersonalDataActivity;
import com.cydeto.schoolyard.ui.personal.gift.GiftActivity;
import com.cydeto.schoolyard.ui.personal.levelexam.MyLevelExamActivity;
import com.cydeto.schoolyard.ui.personal.playback.PlayBackActivity;
import com.cydeto.schoolyard.ui.personal.product.MyProductActivity;
import com.cydeto.schoolyard.ui.personal.wishcard.WishCardActivity;
import com.cydeto.schoolyard.ui.user.login.LoginActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.cydeto.schoolyard.ui.welcome.WelcomeActivity;
import com.cydeto.schoolyard.utils.Loger;
import com.cydeto.schoolyard.view.CircleImageView;

import es.dmoral.toasty.Toasty;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 我的
 */
public class PersonalFragment extends BaseFragment<PersonalPresenter, PersonalModel> implements PersonalContract.View {

    /**
     * Filled by the generated binding class once the layout is inflated and set to null again on
     * unbind, so these fields are null outside that window.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.civ_big_head)
    CircleImageView civ_big_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rl_wish_card)
    RelativeLayout rl_wish_card;

    /**
     * Host activity, cached in getLayout; every screen start, popup and toast uses it.
     */
    private Context context;
    /**
     * Last profile that loaded successfully; it stays null until the first load succeeds and is
     * passed as is to the edit screen.
     */
    private UserInfoBean userInfo;
    /**
     * A new popup is stored here on each logout click, so the popup's own button handlers can
     * dismiss it.
     */
    private PopupWindow logout;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    protected int getLayout() {
        context = getActivity();
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView(View view) {
        // Registered here and released in onDestroy, so RefreshUserInfo events reach
        // refreshUserInfo while the fragment lives.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .titleBar(rl_title)
                .statusBarDarkFont(true)
                .init();

        Loger.e("PersonalFragment");
        // The label is the version string resource followed directly by the app's version name,
        // with no separator added.
        tv_version.setText(getString(R.string.version)+ AppUtils.getAppVersionName());

        OverScrollDecoratorHelper.setUpOverScroll(scroll);

        // First profile load; later refreshes go through lazyLoad.
        presenter.getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so onDestroy only unregisters a subscriber that initView actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.tv_edit_personal_data, R.id.rl_download_manage, R.id.rl_play_back,
            R.id.rl_collect, R.id.rl_bind_phone, R.id.rl_share, R.id.rl_check_update,
            R.id.rl_about_us, R.id.tv_logout, R.id.rl_my_protocol, R.id.civ_big_head,
            R.id.rl_my_product, R.id.rl_bind_wechat, R.id.rl_my_level_exam, R.id.rl_setting,
            R.id.rl_my_gift, R.id.rl_shopping_address, R.id.tv_go_wish_card_list})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_personal_data:
            case R.id.civ_big_head:
                // The avatar and the edit link share this branch; userInfo may still be null here
                // if no profile has loaded yet.
                EditPersonalDataActivity.start(context, userInfo);
                break;
            case R.id.rl_download_manage:
                DownloadManageActivity.start(context);
                break;
            case R.id.rl_my_product:
                MyProductActivity.start(context);
                break;
            case R.id.rl_setting:
                SettingActivity.start(context);
                break;
            case R.id.rl_my_gift:
                GiftActivity.start(context);
                break;
            case R.id.rl_collect:
                MyCollectActivity.start(context);
                break;
            case R.id.rl_play_back:
                PlayBackActivity.start(context);
                break;
            case R.id.rl_about_us:
                String aboutUsUrl = Constants.ABOUT_US_URL_RELEASE;
                WebViewActivity.start(context, aboutUsUrl, "关于我们", true);
                break;
            case R.id.rl_check_update:
                // Posts an UpdateApp event for whichever subscriber checks for updates; no screen
                // is opened here.
                EventBus.getDefault().post(new EventProtocol.UpdateApp());
                break;
            case R.id.tv_logout:
                // The clicked view is the anchor for the popup's window.
                logout(v);
                break;
            case R.id.rl_bind_phone:
                // Needs the loaded profile for the user id and mobile, so this click does nothing
                // before the first successful load.
                if (userInfo != null) {
                    ChangeBindPhoneActivity.start(context, userInfo.userId, userInfo.mobile);
                }
                break;
            case R.id.rl_my_level_exam:
                MyLevelExamActivity.start(context);
                break;
            case R.id.rl_shopping_address:
                ShoppingAddressActivity.start(context);
                break;
            case R.id.tv_go_wish_card_list:
                WishCardActivity.start(context);
                break;
        }
    }

    private void showVipCard() {
        // Opened from the nickname click that vip() sets up; a back press is configured not to
        // close it.
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(false)
                .asCustom(new VipCardPopup(context))
                .show();
    }

    private void logout(View v) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater
                .from(context)
                .inflate(R.layout.popup_logout, null, false);
        // The popup is full width and as high as its content; each click builds a fresh one that
        // replaces any earlier popup in the field.
        logout = new PopupWindow(relativeLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        logout.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        logout.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.findViewById(R.id.tv_cancel).setOnClickListener(view -> logout.dismiss());
        relativeLayout.findViewById(R.id.tv_exit).setOnClickListener(view -> {

            // 停止播放
            if (Player.getInstance().isPlaying()) {
                // Player is a shared singleton, so playback is released here before the session
                // ends.
                Player.getInstance().releasePlayer();
            }

            // 退出登录
            NIMClient.getService(AuthService.class).logout();

            logout.dismiss();
            SPUtils.getInstance().remove("user_token");

            // NEW_TASK with CLEAR_TASK on the first intent clears the current task.
            // startActivities then stacks login above welcome, so login is shown and back returns
            // to welcome.
            Intent wel = new Intent(context, WelcomeActivity.class);
            Intent login = new Intent(context, LoginActivity.class);
            wel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivities(new Intent[]{wel, login});
        });
        logout.setAnimationStyle(R.style.popupWindow_logout);
        logout.setFocusable(true);
        logout.setOutsideTouchable(true);
        // A background drawable, here fully transparent, lets outside touches and back presses
        // dismiss the PopupWindow.
        logout.setBackgroundDrawable(new ColorDrawable(0));
        // Restores full opacity however the popup closes: cancel, exit, an outside touch or back.
        logout.setOnDismissListener(() -> backgroundAlpha(1.0F));
        logout.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dims the whole host window to half opacity while the popup is open.
        backgroundAlpha(0.5F);//添加透明度
    }

    @Override
    protected void lazyLoad() {
        // isPrepared and isVisible come from BaseFragment; a refresh requested while either is
        // false is dropped, not deferred.
        if (!isPrepared || !isVisible) {
            return;
        }

        presenter.getUserInfo();
    }

    @Subscribe
    public void refreshUserInfo(EventProtocol.RefreshUserInfo event) {
        // Goes through lazyLoad's readiness check instead of calling the presenter directly.
        lazyLoad();
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the host activity's window, not the fragment's view, so the whole screen dims;
        // 1.0 is fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void getUserInfoSuccessful(UserInfoBean bean) {
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.placeholder(R.mipmap.img_profile_photo);
        // The Glide request is tied to rootView; the placeholder image shows while the head image
        // loads.
        Glide.with(rootView).load(bean.headImg).apply(options).into(civ_big_head);
        tv_nickname.setText(bean.cydetoNickName);

        if (TextUtils.isEmpty(bean.signature)) {
            tv_signature.setText("开启你的洋光一天吧~");
        } else {
            // Each CR or LF becomes one space, so "a\r\nb" shows as "a  b" with two spaces,
            // keeping the signature on one line.
            tv_signature.setText(bean.signature.replaceAll("[\r\n]", " "));
        }

        UserManager.getInstance().setBindWx(bean.bindWxFlag);
        // Stored only after the header is filled; the click handlers read it later.
        userInfo = bean;

        // The VIP check runs after the nickname is set because vip() appends its badge to the
        // nickname text on screen. Each reload resets that text first, so the badge is not
        // doubled.
        presenter.isVip();
        // The wish-card check runs only after a successful profile load.
        checkWishCard();
    }

    @Override
    public void getUserInfoFailed(String msg) {
        showMessage(msg);
    }

    @Override
    public void vip() {
        // Rebuilds the nickname as the current text, a space and an inline badge image centred on
        // the text.
        String nickname = tv_nickname.getText().toString();
        SpanUtils.with(tv_nickname)
                .append(nickname + " ")
                .appendImage(R.drawable.icon_my_vip, SpanUtils.ALIGN_CENTER)
                .create();

        // Only VIP users get this listener; it opens the VIP card popup.
        tv_nickname.setOnClickListener(v -> showVipCard());
    }

    /**
     * 检查是否有许愿卡
     */
    private void checkWishCard() {
        String loginToken = UserManager.getInstance().getLoginToken();
        // Calls the HTTP service directly instead of going through the presenter and model.
        HttpRetrofit.getInstance().httpService
                .checkWishCard(loginToken)
                .compose(bindToLifecycle())
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    // Only a 200 response changes visibility; other codes and errors leave the row
                    // as it was.
                    if (result.getCode() == 200) {
                        boolean data = (boolean) result.getData();
                        rl_wish_card.setVisibility(data ? View.VISIBLE : View.GONE);
                    }
                }, throwable -> {
                });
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
        // Shown for 1500 ms without an icon; getUserInfoFailed routes server and network messages
        // here.
        Toasty.info(context, message, 1500, false).show();
    }

}

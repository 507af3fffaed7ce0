/*
 * Shows the signed-in user's wish cards in a vertical list and reloads them from the server every
 * time the screen resumes. The list object is created once and shared with the adapter, so each
 * load refills it in place and then tells the adapter to redraw. The back and explanation views
 * share one click handler, which picks the action by view id; the companion binding class looks up
 * the views and attaches that handler.
 */
package com.cydeto.schoolyard.ui.personal.wishcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class WishCardActivity extends BaseActivity {

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.rv_wish_card)
    RecyclerView rv_wish_card;

    /**
     * Owned by the activity and handed to the adapter once, so it must be cleared and refilled
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<WishCard> wishCardList = new ArrayList<>();
    private WishCardAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WishCardActivity.class));
    }

    @Override
    protected void initView() {
        // Adds top margin to the toolbar so it sits below the status bar instead of under it.
        ImmersionBar.with(this)
                .titleBarMarginTop(rl_toolBar)
                .init();

        adapter = new WishCardAdapter(wishCardList);
        rv_wish_card.setLayoutManager(new LinearLayoutManager(this));
        rv_wish_card.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wish_card;
    }

    /**
     * Each id here needs a matching case in the switch, or clicks on that view do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_activity_explain})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_explain:
                showExplain();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at creation means the list also refreshes when the user
        // comes back from another screen.
        getData();
    }

    private void showExplain() {
        // The popup slides in from the bottom and closes with the back key, but not with a tap
        // outside it.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(new WishCardExplainPopup(this))
                .show();
    }

    private void getData() {
        String token = UserManager.getInstance().getLoginToken();
        HttpRetrofit.getInstance()
                .httpService
                .getWishCardList(token)
                .compose(this.<HttpResult<List<WishCard>>>bindToLifecycle())
                .compose(HttpRetrofit.<HttpResult<List<WishCard>>>schedulersTransformer())
                .subscribe(result -> {
                    // Only code 200 counts as success; any other code shows the server's message
                    // and leaves the current list as it is.
                    if (result.getCode() == 200) {
                        wishCardList.clear();
                        wishCardList.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        showMessage(result.getMsg());
                    }
                }, e -> {
                    // Network or parsing errors are turned into a readable message, which is shown
                    // as a toast and also logged.
                    showMessage(HttpExceptionHandle.handleException(e).message);
                    LogUtils.d(HttpExceptionHandle.handleException(e).getMessage());
                });
    }

    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}

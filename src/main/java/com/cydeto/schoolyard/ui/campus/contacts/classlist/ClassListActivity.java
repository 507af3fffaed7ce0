/*
 * Shows the teams returned by the NIM SDK as a class list and opens a team chat when a row is
 * tapped. initView hands the shared teamList to the adapter and then calls initData, which refills
 * that list from TeamService.queryTeamList. If the first query comes back empty, the presenter
 * asks the server to check group creation. checkSuccessful then either queries again (status 1) or
 * shows the empty view with the server's message (status 2). The groupChecked flag limits that
 * server check to one per activity instance, so a second empty result ends in the empty view.
 */
package com.cydeto.schoolyard.ui.campus.contacts.classlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.imkit.impl.NimUIKitImpl;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.ui.home.MainActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：班级列表
 */
public class ClassListActivity extends BaseActivity<ClassListPresenter, ClassListModel> implements ClassListContract.View {

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.rv_class_list)
    SwipeMenuRecyclerView rv_class_list;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Built in initView over teamList; initData calls notifyDataSetChanged on it after each
     * successful non-empty load.
     */
    private ClassListAdapter classListAdapter;

    /**
     * The adapter holds this same list object, so it must be changed in place (clear/addAll) and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<Team> teamList = new ArrayList<>();

    /**
     * Set before the first server check so that the reload after status 1 cannot start a second
     * check. Example: empty, then check, then status 1, then empty again leads to showNoData.
     */
    private boolean groupChecked = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_class_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(rl_toolBar).statusBarDarkFont(true).init();

        classListAdapter = new ClassListAdapter(this, teamList);
        // The position indexes teamList directly, which matches the rows only because the adapter
        // renders this same list.
        rv_class_list.setSwipeItemClickListener((view, position) -> {
            NimUIKit.startChatting(ClassListActivity.this, teamList.get(position).getId(), SessionTypeEnum.Team, NimUIKitImpl.getCommonTeamSessionCustomization(), MainActivity.class, null);
        });

        rv_class_list.setLayoutManager(new LinearLayoutManager(this));
        rv_class_list.setHasFixedSize(true);
        rv_class_list.setAdapter(classListAdapter);
        // Called last, after the adapter is attached, so the notifyDataSetChanged in the callback
        // reaches a wired-up RecyclerView.
        initData();
    }

    private void initData() {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> teams) {
                // The list is cleared before adding, so a reload after checkSuccessful replaces
                // the rows instead of appending duplicates.
                teamList.clear();
                teamList.addAll(teams);
                // The first empty result asks the server instead of showing the empty view; the
                // second branch is reached only once that check has run.
                if (teamList.isEmpty() && !groupChecked) { //没有群，向服务端检查群创建情况
                    groupChecked = true;
                    presenter.checkGroup();
                } else if (teamList.isEmpty()) {
                    showNoData();
                } else {
                    // Both views are toggled because an earlier showNoData may have hidden the
                    // list.
                    rv_class_list.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                    classListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int i) {
                showNoData();
            }

            @Override
            public void onException(Throwable throwable) {
                showNoData();
            }
        });
    }

    private void showNoData() {
        rv_class_list.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ClassListActivity.class));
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
        // Shows a 1500 ms info toast without an icon; checkFailed also routes its errors here.
        Toasty.info(this, msg, 1500, false).show();
    }

    @Override
    public void checkSuccessful(int status, String msg) {
        // Only statuses 1 and 2 are handled. Any other value leaves the screen as it is.
        if (status == 1) {
            initData();
        } else if (status == 2) {
            // The server's message replaces the tip text in the empty view, so the user sees why
            // there are no classes.
            showNoData();
            tv_tip.setText(msg);
        }
    }

    @Override
    public void checkFailed(String msg) {
        showMessage(msg);
    }
}

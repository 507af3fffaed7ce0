/*
 * Screen that lists the user's collected articles page by page, with pull-to-refresh and
 * load-more, built on the presenter and model from MyCollectContract. Refresh and load-more both
 * call presenter.getCollect with the page counter. The presenter answers through
 * getCollectSuccessful or getCollectFailed, and both read that same counter to decide whether to
 * replace rows, append them or step back. collectList is the adapter's own data list, so every
 * edit here is followed by a notify call.
 */
package com.cydeto.schoolyard.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.CollectBean;
import com.cydeto.schoolyard.ui.web.ReadArticleActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity<MyCollectPresenter, MyCollectModel> implements MyCollectContract.View {

    private CollectAdapter collectAdapter;
    private final List<CollectBean.Collect> collectList = new ArrayList<>();

    /**
     * One-based page most recently requested; refresh resets it, load-more advances it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Also the full-page size used to decide whether another page may exist.
     */
    private final int pageSize = 10;
    private PopupWindow share;

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_collect)
    RecyclerView rv_collect;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    
    @Override
    protected int getLayout() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(rl_toolBar).statusBarDarkFont(true).init();

        //刷新
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request so that the success handler sees a page above 1 and
                // appends.
                page += 1;
                presenter.getCollect(page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the empty-state view during refresh; the success handler shows it again if
                // the list is still empty.
                ll_no_data.setVisibility(View.GONE);
                page = 1;
                presenter.getCollect(page, pageSize);
            }
        });

        //收藏列表
        collectAdapter = new CollectAdapter(this, collectList);
        collectAdapter.setClickListener(new CollectAdapter.OnClickListener() {
            @Override
            public void onClickConfirmDelete(View view, final int position) {
                // Reads the id before the row is removed, since removal shifts later rows. The
                // request's reply is not awaited, and the success message is shown straight away.
                presenter.cancelCollect(collectList.get(position).id);
                collectList.remove(position);
                collectAdapter.notifyItemRemoved(position);
                collectAdapter.notifyDataSetChanged();
                showMessage(getString(R.string.delete_successful));

                // Swaps the list for the empty-state view once the last row is deleted.
                rv_collect.setVisibility(collectList.isEmpty() ? View.GONE : View.VISIBLE);
                ll_no_data.setVisibility(collectList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onContentClick(View view, int position) {
                ReadArticleActivity.start(MyCollectActivity.this, collectList.get(position).id);
            }

            @Override
            public void onClickShare(View view, int position) {

            }
        });
        rv_collect.setHasFixedSize(true);
        rv_collect.setLayoutManager(new LinearLayoutManager(this));
        rv_collect.setAdapter(collectAdapter);

        // Starts the first load through the refresh listener, which fetches page 1.
        refresh_layout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCollectActivity.class));
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends both the refresh and the load-more animations, whichever one is running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getCollectSuccessful(List<CollectBean.Collect> collects) {
        // Page 1 replaces the list; any later page is appended.
        if (page == 1) {
            refresh_layout.finishRefresh();
            collectList.clear();
        } else
            refresh_layout.finishLoadMore();
        collectList.addAll(collects);
        collectAdapter.notifyDataSetChanged();

        rv_collect.setVisibility(collectList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(collectList.isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more stays on only after a full page: 10 items keep it enabled, while 9 or fewer
        // turn it off, since no further page is expected.
        refresh_layout.setEnableLoadMore(collects.size() <= (pageSize - 1) ? false : true);
    }

    @Override
    public void getCollectFailed(String errorMsg) {
        // A failed load-more goes back to the last loaded page, so the next attempt requests it again.
        if (page > 1) {
            page -= 1;
        }
        hideLoading();
        showMessage(errorMsg);
    }
}

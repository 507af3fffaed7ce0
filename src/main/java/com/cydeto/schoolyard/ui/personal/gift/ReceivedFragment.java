/*
 * Lists gifts requested from the server with getGiftList(token, 2) and opens
 * ReceivedDetailActivity when a row is tapped. giftList is shared with GiftAdapter. Each
 * successful load clears giftList, refills it from the response and notifies the adapter. lazyLoad
 * runs on every resume and on each pull-to-refresh, but it returns early unless BaseFragment's
 * isPrepared and isVisible flags are both set.
 */
package com.cydeto.schoolyard.ui.personal.gift;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.GiftInfoBean;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 已领取礼品
 */
public class ReceivedFragment extends BaseFragment {

    public static ReceivedFragment getInstance() {
        return new ReceivedFragment();
    }

    @BindView(R.id.rv_gift)
    RecyclerView rv_gift;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private GiftAdapter giftAdapter;
    private List<GiftInfoBean> giftList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_received;
    }

    @Override
    protected void initView(View rootView) {
        giftAdapter = new GiftAdapter(giftList);
        giftAdapter.setClickListener((view, position) -> {
            // Looks up the gift by position in the same list the adapter renders, so both agree on
            // which gift was tapped.
            ReceivedDetailActivity.start(getContext(), giftList.get(position));
        });
        rv_gift.setHasFixedSize(true);
        rv_gift.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_gift.setAdapter(giftAdapter);

        refresh_layout.setOnRefreshListener(refreshLayout -> {
            lazyLoad();
        });
    }

    @Override
    protected void lazyLoad() {
        // Leaves the list as it is until the fragment is both prepared and visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        String token = UserManager.getInstance().getLoginToken();
        HttpRetrofit.getInstance().httpService.getGiftList(token, 2)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Ends the pull-to-refresh animation here and in the error callback, so a
                    // refresh never stays spinning.
                    refresh_layout.finishRefresh();
                    giftList.clear();
                    giftList.addAll(result.getData());
                    giftAdapter.notifyDataSetChanged();
                    // An empty response hides the list and shows ll_no_data instead.
                    rv_gift.setVisibility(giftList.isEmpty() ? View.GONE : View.VISIBLE);
                    ll_no_data.setVisibility(giftList.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    // On failure, giftList keeps its previous contents, so the last loaded list
                    // stays on screen.
                    refresh_layout.finishRefresh();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }
}

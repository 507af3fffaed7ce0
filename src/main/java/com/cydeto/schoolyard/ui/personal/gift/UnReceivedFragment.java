/*
 * Lists the logged-in user's gift entries in a pull-to-refresh RecyclerView and opens a detail
 * screen when a row is tapped. initView builds the adapter over giftList, and lazyLoad fetches the
 * list with the login token and refills giftList in place. A load is tried on every resume and
 * every pull, but it only runs when the inherited isPrepared and isVisible flags are both set. An
 * empty result hides the list and shows the no-data layout, and a failed request shows a toast.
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
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

public class UnReceivedFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_gift)
    RecyclerView rv_gift;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private GiftAdapter giftAdapter;
    /**
     * The list is cleared and refilled, never replaced, so the adapter built in initView keeps
     * reading current data.
     */
    private List<GiftInfoBean> giftList = new ArrayList<>();

    public static UnReceivedFragment getInstance() {
        return new UnReceivedFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_un_received;
    }

    @Override
    protected void initView(View view) {
        giftAdapter = new GiftAdapter(giftList);
        giftAdapter.setClickListener((v, position) ->
                ReceivedDetailActivity.start(getContext(), giftList.get(position)));
        rv_gift.setHasFixedSize(true);
        rv_gift.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_gift.setAdapter(giftAdapter);

        refresh_layout.setOnRefreshListener(refreshLayout -> lazyLoad());
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            // bindToLifecycle ties the request to the fragment's lifecycle, so the callbacks do
            // not touch views after the fragment ends.
            HttpRetrofit.getInstance().httpService.getGiftList(UserManager.getInstance().getLoginToken(), 1)
                    .compose(bindToLifecycle())
                    .compose(HttpRetrofit.schedulersTransformer())
                    .subscribe(listHttpResult -> {
                        refresh_layout.finishRefresh();
                        giftList.clear();
                        giftList.addAll(listHttpResult.getData());
                        giftAdapter.notifyDataSetChanged();
                        rv_gift.setVisibility(giftList.isEmpty() ? View.GONE : View.VISIBLE);
                        ll_no_data.setVisibility(giftList.isEmpty() ? View.VISIBLE : View.GONE);
                    }, throwable -> {
                        // Passing false ends the pull animation as failed, and the previous list
                        // and its visibility stay unchanged.
                        refresh_layout.finishRefresh(false);
                        Toasty.info(getContext(), HttpExceptionHandle.handleException(throwable).message, 1500, false).show();
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }
}

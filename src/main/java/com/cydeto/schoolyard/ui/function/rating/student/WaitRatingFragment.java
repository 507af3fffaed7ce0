/*
 * Shows a paged, pull-to-refresh list of lessons the student still has to rate for one class.
 * Refresh and load-more gestures set the page counter and ask the presenter for that page. Results
 * arrive in getWaitRatingListSuccessful or getWaitRatingFailed, which update ratingList, the same
 * list the adapter reads. Tapping a row opens PublishActivity with the rating and its position,
 * and an EventBus event carrying a position removes that row. The fragment registers with EventBus
 * in initView and unregisters in onDestroy.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.WaitRatingBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.function.rating.student.publish.PublishActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitRatingFragment extends BaseFragment<WaitRatingPresenter, WaitRatingModel> implements WaitRatingContract.View {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_wait_rating)
    SwipeMenuRecyclerView rv_wait_rating;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Holds 0 only until initView reads the real id from the arguments.
     */
    private int classId = 0;
    /**
     * Pages count from 1; a result that arrives while this is 1 replaces the list instead of
     * appending to it.
     */
    private int page = 1;
    private int pageSize = 10;

    private List<WaitRatingBean.Rating> ratingList = new ArrayList<>();
    private WaitRatingAdapter waitRatingAdapter;

    public static WaitRatingFragment newInstance(int classId) {
        WaitRatingFragment fragment = new WaitRatingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_wait_rating;
    }

    @Override
    protected void initView(View view) {
        // Requires creation through newInstance: without arguments, getArguments returns null and
        // this line throws.
        classId = getArguments().getInt("classId");
        EventBus.getDefault().register(this);
        waitRatingAdapter = new WaitRatingAdapter(getActivity(), ratingList);
        waitRatingAdapter.setClickListener((v, position) -> {
            WaitRatingBean.Rating rating = ratingList.get(position);
            // Passes the row's index in ratingList along with the rating.
            PublishActivity.start(getActivity(), rating, 0, position);
        });
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request; getWaitRatingFailed moves it back,
                // so a retry asks for the same page again.
                page++;
                presenter.getWaitRatingList(classId, page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the empty-state view while reloading; the success handler decides again
                // whether to show it.
                ll_no_data.setVisibility(View.GONE);
                page = 1;
                presenter.getWaitRatingList(classId, page, pageSize);
            }
        });
        rv_wait_rating.setHasFixedSize(true);
        rv_wait_rating.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_wait_rating.setAdapter(waitRatingAdapter);
    }

    @Override
    protected void lazyLoad() {
        // isPrepared and isVisible come from BaseFragment; autoRefresh starts the refresh
        // animation and calls onRefresh above, which loads page 1.
        if (isPrepared && isVisible) {
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both are finished because this method cannot tell whether a refresh or a load-more
        // started the request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showMessage(String msg) {
        Toasty.info(getActivity(), msg, 1500, false).show();
    }

    @Override
    public void getWaitRatingListSuccessful(List<WaitRatingBean.Rating> ratings) {
        if (page == 1) {
            refresh_layout.finishRefresh();
            ratingList.clear();
        } else {
            refresh_layout.finishLoadMore();
        }
        ratingList.addAll(ratings);
        waitRatingAdapter.notifyDataSetChanged();
        rv_wait_rating.setVisibility(ratingList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(ratingList.isEmpty() ? View.VISIBLE : View.GONE);
        // With pageSize 10, a full page of 10 keeps load-more on, while 9 or fewer turns it off.
        // An exact final page of 10 allows one more load, which comes back empty and then turns it
        // off.
        refresh_layout.setEnableLoadMore(ratings.size() > (pageSize - 1));
    }

    @Override
    public void getWaitRatingFailed(String msg) {
        // The counter never drops below 1, so a failed first page leaves it at 1.
        if (page > 1) {
            page--;
        }
        showMessage(msg);
        hideLoading();
    }

    @Subscribe
    public void onRatingSuccessful(EventProtocol.OnWaitRatingSuccessful event) {
        // Removes the rated row by the position carried in the event, then refreshes the adapter
        // and the empty-state switch the same way a successful load does.
        ratingList.remove(event.position);
        waitRatingAdapter.notifyDataSetChanged();
        rv_wait_rating.setVisibility(ratingList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(ratingList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

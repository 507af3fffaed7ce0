/*
 * Hosts the paged list of rated sessions for one class, whose id comes in through the arguments
 * set by newInstance. Pull-to-refresh and load-more both ask the presenter for a page and track
 * the page number in the page field. The presenter then calls back getRatedListSuccessful or
 * getRatedListFailed, which update the shared list, the empty-state view and whether more pages
 * may load. Loading starts through lazyLoad's autoRefresh once the fragment is prepared and
 * visible. Rating changes posted on the default EventBus update a row in place.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.RatedBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.function.rating.student.details.RatingDetailsActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RatedFragment extends BaseFragment<RatedPresenter, RatedModel> implements RatedContract.View {

	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refresh_layout;
	@BindView(R.id.rv_rated)
	SwipeMenuRecyclerView rv_rated;
	@BindView(R.id.ll_no_data)
	LinearLayout ll_no_data;
	
	private int classId = 0;
	/**
	 * Page numbers start at 1; page 1 replaces the list and higher pages append to it.
	 */
	private int page = 1;
	private int pageSize = 10;
	
	private RatedAdapter ratedAdapter;
	private List<RatedBean.Rated> ratedList = new ArrayList<>();

	public static RatedFragment newInstance(int classId) {
		RatedFragment fragment = new RatedFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("classId", classId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_rated;
	}

	@Override
	protected void initView(android.view.View view) {
		// Needs the arguments set by newInstance; without them getArguments() returns null here.
		this.classId = getArguments().getInt("classId");
		// Registered here and unregistered in onDestroy, so onRatedAlter receives events between
		// these two calls.
		EventBus.getDefault().register(this);
		ratedAdapter = new RatedAdapter(getActivity(), ratedList);
		// Passes the row's list index to the details screen; onRatedAlter treats event.position as
		// an index into ratedList.
		ratedAdapter.setClickListener((v, position) -> RatingDetailsActivity.start(getActivity(),
				ratedList.get(position).classTableId, position));
		refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The page number is raised before the request; getRatedListFailed lowers it again
				// if that page fails.
				page++;
				presenter.getRatedList(classId, page, pageSize);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				ll_no_data.setVisibility(android.view.View.GONE);
				page = 1;
				presenter.getRatedList(classId, page, pageSize);
			}
		});
		rv_rated.setHasFixedSize(true);
		rv_rated.setLayoutManager(new LinearLayoutManager(getActivity()));
		rv_rated.setAdapter(ratedAdapter);
	}

	@Override
	protected void lazyLoad() {
		if (isPrepared && isVisible) {
			refresh_layout.autoRefresh();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}

	@Override
	public void showLoading() {
		super.showLoading();
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		refresh_layout.finishRefresh();
		refresh_layout.finishLoadMore();
	}

	@Override
	public void showMessage(String msg) {
		Toasty.info(getActivity(), msg, 1500, false).show();
	}

	@Override
	public void getRatedListSuccessful(List<RatedBean.Rated> rateds) {
		if (page == 1) {
			refresh_layout.finishRefresh();
			ratedList.clear();
		} else
			refresh_layout.finishLoadMore();
		ratedList.addAll(rateds);
		ratedAdapter.notifyDataSetChanged();
		rv_rated.setVisibility(ratedList.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
		ll_no_data.setVisibility(ratedList.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
		// Load-more stays on only when a full page arrived. With pageSize 10, a page of 10 rows
		// keeps it enabled, while 7 rows disables it.
		refresh_layout.setEnableLoadMore(rateds.size() > pageSize - 1);
	}

	@Override
	public void getRatedListFailed(String msg) {
		// A failed load-more gives its page number back so the next attempt asks for it again.
		if (page > 1)
			page--;
		showMessage(msg);
		hideLoading();
	}

	@Subscribe
	public void onRatedAlter(EventProtocol.OnRatedAlter event) {
		// Changes the cached record in place and rebinds all rows without reloading from the
		// server. event.position must be a valid index in ratedList.
		ratedList.get(event.position).scoreTime = event.time;
		ratedList.get(event.position).level = event.rating;
		ratedAdapter.notifyDataSetChanged();
	}
	
}

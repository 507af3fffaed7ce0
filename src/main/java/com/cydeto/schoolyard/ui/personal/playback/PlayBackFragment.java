/*
 * Shows one paged list of playback courses inside a pull-to-refresh layout, for the course type
 * given at creation. initView requests page 0, pull-down asks for page 0 again, and pull-up asks
 * for the page after the last one received. All requests go through the presenter, which answers
 * with getDataSuccessful or showMessage. requestedPage remembers what was asked, and page moves to
 * it only when the answer arrives, so a failed load-more is retried for the same page. Tapping a
 * course opens VideoListActivity with that course's uuid.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.PlayBackCourse;
import com.cydeto.schoolyard.entity.response.VideoUrl;

import java.util.ArrayList;
import java.util.List;

public class PlayBackFragment extends BaseFragment<PlayBackPresenter, PlayBackModel> implements PlayBackContract.View {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_courses)
    RecyclerView rv_courses;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private PlayBackAdapter adapter;
    /**
     * Index of the last page that arrived. It stays 0 until a load-more succeeds.
     */
    private int page = 0;
    /**
     * Page of the latest request. getDataSuccessful copies it into page.
     */
    private int requestedPage = 0;
    private int type;
    /**
     * Shared with the adapter, so it is changed in place and the adapter notified rather than the
     * list replaced.
     */
    private List<PlayBackCourse> playBackCourseList = new ArrayList<>();

    /**
     * Keeps type in the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static PlayBackFragment getInstance(int type) {
        PlayBackFragment fragment = new PlayBackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_play_back;
    }

    @Override
    protected void initView(View rootView) {
        // Read before any request, because every getPlayBackList call below sends it.
        type = getArguments().getInt("type");
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised only when the requested page arrives; getDataSuccessful reads
                // page to tell an appended page from a refresh.
                requestedPage = page + 1;
                presenter.getPlayBackList(type, 3, requestedPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to the first page. The list is cleared only when that page
                // arrives, so a failed refresh keeps the old items.
                requestedPage = 0;
                presenter.getPlayBackList(type, 3, requestedPage);
            }
        });
        adapter = new PlayBackAdapter(getContext(), playBackCourseList);
        adapter.setOnClickListener((itemView, position) -> {
            // Passes type 1 and timetable 0, so VideoListActivity requests links keyed by this
            // uuid. position indexes playBackCourseList, the same list the adapter displays.
            VideoListActivity.start(getActivity(), 1, 0, playBackCourseList.get(position).getUuid());
        });
        rv_courses.setHasFixedSize(true);
        rv_courses.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_courses.setAdapter(adapter);
        // page and requestedPage are both still 0 here, so the answer is handled as a refresh.
        presenter.getPlayBackList(type, 3, page);
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
    }

    /**
     * The presenter's answer to a failed or refused list request: the refresh or load-more that
     * asked for it ends here.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        refresh_layout.finishRefresh(false);
        refresh_layout.finishLoadMore(false);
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
    public void getDataSuccessful(List<PlayBackCourse> data) {
        int size = data.size();
        // Example: with page 2 shown, pull-up sets requestedPage to 3, and on success page becomes
        // 3 and the items are appended. If page 3 fails, page stays 2 and the next pull-up asks
        // for 3 again.
        page = requestedPage;
        if (page == 0) {
            refresh_layout.finishRefresh();
            playBackCourseList.clear();
        } else {
            refresh_layout.finishLoadMore();
        }
        this.playBackCourseList.addAll(data);
        adapter.notifyDataSetChanged();
        // Checked after the change, so an empty first page shows ll_no_data in place of the list.
        ll_no_data.setVisibility(playBackCourseList.isEmpty() ? View.VISIBLE : View.GONE);
        rv_courses.setVisibility(playBackCourseList.isEmpty() ? View.GONE : View.VISIBLE);
        // a page holds 10 courses; a shorter page is the last one
        refresh_layout.setNoMoreData(size < 10);
    }

    /**
     * Never reached from this fragment, because it does not request video links.
     */
    @Override
    public void getUrlSuccessful(List<VideoUrl> data) {

    }
}

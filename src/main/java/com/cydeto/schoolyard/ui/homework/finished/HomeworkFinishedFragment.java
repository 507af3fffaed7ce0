/*
 * Hosts the finished-homework list with pull-to-refresh and load-more paging. initView registers
 * for EventBus events, wires the refresh layout, adapter and click handling, then requests page 1.
 * Each request goes through the presenter, which calls back getFinishedHomeworkSuccessful or
 * getFinishedHomeworkFailed. Every path shares the page field: refresh and events reset it to 1,
 * load-more advances it before requesting, and a failure steps it back. Page 1 results replace the
 * list; later pages append to it.
 */
package com.cydeto.schoolyard.ui.homework.finished;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.Homework;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.homework.readed.HomeworkReadedActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeworkFinishedFragment extends BaseFragment<HomeworkFinishedPresenter, HomeworkFinishedModel>
        implements HomeworkFinishedContract.View {

    private FinishedHomeworkAdapter homeworkAdapter;
    /**
     * Created once in the constructor and handed by reference to the adapter, so clearing or
     * appending here changes what the adapter shows.
     */
    private List<Homework> homeworkList;
    private int page = 1;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rv_homework_list)
    RecyclerView rv_homework_list;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    public HomeworkFinishedFragment() {
        homeworkList = new ArrayList<>();
    }

    public static HomeworkFinishedFragment getInstance() {
        return new HomeworkFinishedFragment();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_homework_finished;
    }

    @Override
    protected void initView(View rootView) {
        // The check stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so that a failure can step it back. For
                // example, 2 becomes 3, and a failed load returns it to 2.
                page += 1;
                presenter.getFinishedHomework(null, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.getFinishedHomework(null, page);
            }
        });

        homeworkAdapter = new FinishedHomeworkAdapter(homeworkList);
        homeworkAdapter.setClickListener((view, position) -> {
            // The position indexes the same list the adapter binds from, so it points at the
            // clicked entry.
            HomeworkReadedActivity.start(getContext(), homeworkList.get(position).workVoiceSubmitId);
        });
        rv_homework_list.setHasFixedSize(true);
        rv_homework_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_homework_list.setAdapter(homeworkAdapter);
        presenter.getFinishedHomework(null, page);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void refresh(EventProtocol.HomeworkAnswerSuccessful protocol) {
        page = 1;
        presenter.getFinishedHomework(null, page);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        Toasty.info(getContext(), msg, 1500, false).show();
    }

    @Override
    public void getFinishedHomeworkSuccessful(List<Homework> homeworkList) {
        // Both indicators are stopped because this callback serves both refresh and load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (page == 1) {
            this.homeworkList.clear();
        }
        this.homeworkList.addAll(homeworkList);
        homeworkAdapter.notifyDataSetChanged();
        // When no rows remain, the empty-state layout is shown instead of the list; a page 1 reply
        // with zero items is one such case.
        rv_homework_list.setVisibility(this.homeworkList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(this.homeworkList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getFinishedHomeworkFailed(String error) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // A failure keeps the page at 1 or above.
        if (page > 1) {
            page -= 1;
        }
        showMessage(error);
    }
}

/*
 * Shows unfinished homework as date groups in a pull-to-refresh list with paging. The fragment
 * holds the current page number. The first load, refresh, load-more and answer events each ask the
 * presenter for a page. The result callbacks close the refresh indicators and then either merge
 * the data or roll the page back. Tapping an item opens its answer screen by submit id.
 */
package com.cydeto.schoolyard.ui.homework.unfinish;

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
import com.cydeto.schoolyard.entity.response.HomeworkDate;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.homework.answer.HomeworkAnswerActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeworkUnfinishFragment extends BaseFragment<HomeworkUnFinishPresenter, HomeworkUnFinishModel> implements HomeworkUnFinishContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rv_homework_list)
    RecyclerView rv_homework_list;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Handed to the adapter once and changed in place, so the adapter always sees the same list.
     */
    private List<HomeworkDate> homeworkDateList = new ArrayList<>();
    private UnFinishHomeworkListAdapter homeworkListAdapter;

    /**
     * 1-based page last requested; the result callbacks read it to tell a first page from an
     * appended one.
     */
    private int page = 1;

    public static HomeworkUnfinishFragment getInstance() {
        HomeworkUnfinishFragment fragment = new HomeworkUnfinishFragment();
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_homework_unfinish;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws on a second register, so the check guards repeated initView calls;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.getUnFinishHomework(null, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and stepped back on failure, so if page 3
                // fails the value returns to 2 and the next load-more asks for 3 again.
                page++;
                presenter.getUnFinishHomework(null, page);
            }
        });

        homeworkListAdapter = new UnFinishHomeworkListAdapter(homeworkDateList);
        homeworkListAdapter.setClickListener((itemView, groupPosition, childPosition) -> {
            // groupPosition picks the date group and childPosition the homework inside it.
            int id = homeworkDateList.get(groupPosition).homeworkList.get(childPosition).workVoiceSubmitId;
            HomeworkAnswerActivity.start(getContext(), id);
        });

        rv_homework_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_homework_list.setHasFixedSize(true);
        rv_homework_list.setAdapter(homeworkListAdapter);

        presenter.getUnFinishHomework(null, page);
    }


    @Override
    public void showMessage(String message) {
        Toasty.info(getContext(), message, 1500, false).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getUnFinishHomeworkSuccessful(List<HomeworkDate> homeworkDateList) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        // Only page 1 replaces the list; later pages are appended.
        if (page == 1) {
            this.homeworkDateList.clear();
        }
        this.homeworkDateList.addAll(homeworkDateList);
        homeworkListAdapter.notifyParentDataSetChanged(true);
        // The list and the empty-state layout are shown in turn, judged on the merged list rather
        // than on this page alone.
        rv_homework_list.setVisibility(this.homeworkDateList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(this.homeworkDateList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getUnFinishHomeworkFailed(String errorMsg) {
        refresh_layout.finishRefresh(false);
        refresh_layout.finishLoadMore(false);
        // Page 1 is never stepped back, so a failed refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
        showMessage(errorMsg);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void refresh(EventProtocol.HomeworkAnswerSuccessful answerSuccessful) {
        page = 1;
        presenter.getUnFinishHomework(null, page);
    }
}

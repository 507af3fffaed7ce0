/*
 * Fragment that shows one product's joinable classes in a paged list with pull-to-refresh and
 * load-more. page, pageSize and schoolIds are the request state shared by refresh, load-more, the
 * branch-school event and the initial load. Each result either replaces the list (page 1) or is
 * appended to it, and the adapter is notified. The fragment registers on EventBus in initView and
 * unregisters in onDestroy, and a tapped row opens ClassInfoActivity.
 */
package com.cydeto.schoolyard.ui.joinclass.classlist;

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
import com.cydeto.schoolyard.entity.response.JoinClassBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.joinclass.classinfo.ClassInfoActivity;
import com.cydeto.schoolyard.utils.StringUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JoinClassListFragment extends BaseFragment<JoinClassListPresenter, JoinClassListModel>
        implements JoinClassListContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rv_class_list)
    SwipeMenuRecyclerView rv_class_list;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private JoinClassListAdapter joinClassListAdapter;
    //当前页
    private int page = 1;
    //分页大小
    private int pageSize = 10;
    //班级列表
    private List<JoinClassBean.JoinClass> classList = new ArrayList<>();
    //产品ID
    private int productId;
    //分校筛选
    private String schoolIds;

    /**
     * productId goes through the arguments bundle, and initView reads it back with the same key.
     */
    public static JoinClassListFragment getInstance(int productId) {
        JoinClassListFragment fragment = new JoinClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_join_class_list;
    }

    @Override
    protected void initView(View view) {
        // Registration here is paired with the unregister in onDestroy, so branch-school events
        // reach this fragment only while it exists.
        productId = getArguments().getInt("productId");
        EventBus.getDefault().register(this);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request. If the request fails, getJoinClassListFailed
                // lowers it again, so the next load-more asks for the same page.
                page++;
                presenter.getJoinClassList(productId, null, schoolIds, page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.getJoinClassList(productId, null, schoolIds, page, pageSize);
            }
        });
        // The adapter gets this same classList, so the success callback changes it in place and
        // then notifies.
        joinClassListAdapter = new JoinClassListAdapter(classList);
        joinClassListAdapter.setOnClickListener((view1, position) -> {
            // The row position indexes classList directly, which works because the adapter shows
            // exactly this list.
            ClassInfoActivity.start(getActivity(), classList.get(position).classId, productId);
        });
        rv_class_list.setHasFixedSize(true);
        rv_class_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_class_list.setAdapter(joinClassListAdapter);
        // The first load asks for page 1 with no branch filter, since schoolIds is still null
        // here.
        presenter.getJoinClassList(productId, null, null, page, pageSize);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        // Shows the message as an info toast for 1500 without an icon.
        Toasty.info(getActivity(), message, 1500, false).show();
    }

    @Subscribe
    public void chooseBranchSchool(EventProtocol.ChooseBranchSchool event) {
        // The event's ids are joined with "," into the schoolIds filter; the filtered list
        // replaces the shown one from its first page.
        page = 1;
        schoolIds = StringUtils.list2String(event.ids, ",");
        presenter.getJoinClassList(productId, null, schoolIds, page, pageSize);
    }

    @Override
    public void getJoinClassListSuccessful(List<JoinClassBean.JoinClass> list) {
        // Page 1 comes from a refresh, a filter change or the first load, so it replaces the list.
        // Any later page ends a load-more and is appended.
        if (page == 1) {
            refresh_layout.finishRefresh();
            classList.clear();
        } else {
            refresh_layout.finishLoadMore();
        }
        classList.addAll(list);
        joinClassListAdapter.notifyDataSetChanged();
        // Load-more stays on only when a full page arrived. With pageSize 10, a page of 10 keeps
        // it on, while a page of 7 turns it off.
        refresh_layout.setEnableLoadMore(list.size() > pageSize - 1);
        // The no-data view and the list swap visibility based on the whole accumulated list, not
        // only on the last page.
        ll_no_data.setVisibility(classList.isEmpty() ? View.VISIBLE : View.GONE);
        rv_class_list.setVisibility(classList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getJoinClassListFailed(String result) {
        // Both the refresh and load-more indicators are finished because this callback cannot tell
        // which kind of request failed.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Example: a failed load-more on page 3 sets page back to 2. A failed page 1 leaves page
        // at 1.
        if (page > 1) {
            page--;
        }
        Toasty.info(getActivity(), result, 1500, false).show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

}

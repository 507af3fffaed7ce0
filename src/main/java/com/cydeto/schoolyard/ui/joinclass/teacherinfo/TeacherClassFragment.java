/*
 * Lists a teacher's open classes for one product, with paging and pull-to-refresh. initView wires
 * the adapter to the shared classList and asks the presenter for page 1. Refresh resets page to 1,
 * and load-more increments it before asking again. Results come back through
 * getJoinClassListSuccessful, which replaces the list on page 1 and appends to it otherwise, or
 * through getJoinClassListFailed, which rolls back a load-more page. page is the state shared by
 * both listeners and both callbacks.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.JoinClassBean;
import com.cydeto.schoolyard.ui.joinclass.classinfo.ClassInfoActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 老师开班列表Fragment
 */
public class TeacherClassFragment extends BaseFragment<TeacherClassPresenter, TeacherClassModel> implements TeacherClassContract.View {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_class_list)
    SwipeMenuRecyclerView rv_class_list;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private int productId;
    private int teacherId;
    private TeacherClassAdapter classListAdapter;
    private List<JoinClassBean.JoinClass> classList = new ArrayList<>();
    /**
     * The first load and every pull-to-refresh send page 1 with 20 rows; load-more advances the page.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected int getLayout() {
        return R.layout.fragment_teacher_class;
    }

    @Override
    protected void initView(View rootView) {
        // 获取传递过来的产品Id
        productId = getArguments().getInt("productId");
        // Both ids come from the bundle built in getInstance; teacherId stays an int here and goes
        // to the presenter as its decimal string.
        teacherId = getArguments().getInt("teacherId");
        classListAdapter = new TeacherClassAdapter(classList);
        classListAdapter.setOnClickListener((view, position) -> {
            // position indexes the same classList the adapter shows, so it picks the tapped row's
            // classId.
            ClassInfoActivity.start(getActivity(), classList.get(position).classId, productId);
        });
        rv_class_list.setHasFixedSize(true);
        rv_class_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_class_list.setAdapter(classListAdapter);
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getJoinClassList(productId, String.valueOf(teacherId), page, pageSize);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getJoinClassList(productId, String.valueOf(teacherId), page, pageSize);
        });
        presenter.getJoinClassList(productId, String.valueOf(teacherId), page, pageSize);
    }

    /**
     * 懒加载数据
     */
    @Override
    protected void lazyLoad() {
    }

    public static TeacherClassFragment getInstance(int productId, int teacherId) {
        TeacherClassFragment fragment = new TeacherClassFragment();
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        args.putInt("teacherId", teacherId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getActivity(), message, 1500, false).show();
    }

    @Override
    public void getJoinClassListSuccessful(List<JoinClassBean.JoinClass> classList) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Page 1 means a first load or a refresh, so the old rows are dropped before the new ones
        // are added.
        if (page == 1) {
            this.classList.clear();
        }
        this.classList.addAll(classList);
        classListAdapter.notifyDataSetChanged();
        // Load-more stays on only when this response held more than 9 rows: a full page of 20
        // keeps it on, and a reply of 5 turns it off.
        refresh_layout.setEnableLoadMore(classList.size() > 9);
        ll_no_data.setVisibility(this.classList.isEmpty() ? View.VISIBLE : View.GONE);
        rv_class_list.setVisibility(this.classList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getJoinClassListFailed(String msg) {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Undoes load-more's increment so the next attempt asks for the same page; for example, a
        // failed request for page 3 leaves page at 2. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        showMessage(msg);
    }

}

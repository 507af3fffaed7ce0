/*
 * Lists the teachers for a product and opens a teacher's profile when a row is tapped. initView
 * reads the product id from the arguments, connects pull-to-refresh to a reload, builds the
 * adapter over a list this fragment owns and starts the first load. The presenter answers through
 * getTeacherListSuccessful or getTeacherListFailed. Both callbacks end any refresh in progress.
 */
package com.cydeto.schoolyard.ui.joinclass.teahcerlist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.JoinClassTeacher;
import com.cydeto.schoolyard.ui.joinclass.teacherinfo.TeacherInfoActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class JoinClassTeacherListFragment extends BaseFragment<TeacherListPresenter, TeacherListModel> implements TeacherListContract.View {
    @BindView(R.id.rv_teacher_list)
    SwipeMenuRecyclerView rv_teacher_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private int productId;
    private TeacherListAdapter teacherListAdapter;
    private List<JoinClassTeacher> teacherList = new ArrayList<>();

    /**
     * Create the fragment through this factory, because initView reads "productId" from the
     * arguments.
     */
    public static JoinClassTeacherListFragment getInstance(int productId) {
        JoinClassTeacherListFragment fragment = new JoinClassTeacherListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_join_class_teacher_list;
    }

    @Override
    protected void initView(View rootView) {
        productId = getArguments().getInt("productId");
        // Each pull reloads the whole list for the same product; nothing is paged or appended.
        refresh_layout.setOnRefreshListener(refreshLayout -> presenter.getTeacherList(productId));
        teacherListAdapter = new TeacherListAdapter(teacherList);
        teacherListAdapter.setOnClickListener((view, position) -> {
            // position indexes teacherList, which matches the adapter's rows because both hold the
            // same list object.
            TeacherInfoActivity.start(getActivity(), teacherList.get(position).teacherId, productId, true);
        });
        rv_teacher_list.setHasFixedSize(true);
        rv_teacher_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_teacher_list.setAdapter(teacherListAdapter);
        presenter.getTeacherList(productId);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        Toasty.info(getActivity(), msg, 1500, false).show();
    }

    @Override
    public void getTeacherListSuccessful(List<JoinClassTeacher> list) {
        // Stops the refresh indicator whether the load came from a pull or from the first request
        // in initView.
        refresh_layout.finishRefresh();
        teacherList.clear();
        teacherList.addAll(list);
        teacherListAdapter.notifyDataSetChanged();

        // An empty result hides the list and shows the no-data view; with one or more teachers,
        // the list shows and the placeholder is hidden.
        ll_no_data.setVisibility(teacherList.isEmpty() ? View.VISIBLE : View.GONE);
        rv_teacher_list.setVisibility(teacherList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getTeacherListFailed(String msg) {
        // On failure the earlier rows stay on screen; only the refresh indicator stops and a toast
        // shows the message.
        refresh_layout.finishRefresh();
        showMessage(msg);
    }
}

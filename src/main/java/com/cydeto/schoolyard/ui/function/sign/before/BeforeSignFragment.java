/*
 * Lists one class's courses with a supplement sign-in action, loading them page by page through
 * the presenter. lazyLoad triggers autoRefresh, whose onRefresh resets page to 1; load-more raises
 * page before each request. Results arrive in getSignCourseSuccessful, which replaces or extends
 * signCourseList, the very list the adapter shows. A row tap calls presenter.sign, and
 * signSuccessful acts on the returned code.
 */
package com.cydeto.schoolyard.ui.function.sign.before;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.ui.web.WebViewNoTitleActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/******************************************
 * 类 描 述：签到界面，全部课程，补签课程界面
 ******************************************/
public class BeforeSignFragment extends BaseFragment<BeforeSignPresenter, BeforeSignModel>
        implements BeforeSignContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_before_course)
    SwipeMenuRecyclerView rv_before_course;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private BeforeSignAdapter beforeSignAdapter;

    private int classId = 0;    // 班级 ID
    private int page = 1;
    private int pageSize = 10;
    // 存储 课程
    private List<SignCourseBean.SignCourse> signCourseList = new ArrayList<>();

    public BeforeSignFragment() { }

    public static BeforeSignFragment newInstance(int classId) {
        BeforeSignFragment fragment = new BeforeSignFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_before_sign;
    }

    /**
     * classId comes from the arguments set by newInstance; a fragment built any other way has no
     * arguments, and getArguments() returns null here.
     */
    @Override
    protected void initView(View view) {

        // 班级 ID
        classId = getArguments().getInt("classId");
        beforeSignAdapter = new BeforeSignAdapter(getActivity(), signCourseList);
        beforeSignAdapter.setClickListener((clickedView, pos) -> {
            // pos indexes signCourseList, which is also the adapter's list, so the tapped course
            // and the position handed back to signSuccessful match.
            presenter.sign(signCourseList.get(pos).classTableId, pos);
        });

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request and lowered again in getSignCourseFailed, so a
                // failed load-more asks for the same page next time.
                page++;
                presenter.getSignCourse(classId, page, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ll_no_data.setVisibility(View.GONE);
                page = 1;
                presenter.getSignCourse(classId, page, pageSize);
            }
        });

        /*
            列表展示
         */
        // 为了让 RecyclerView 拥有更高的性能，我们可以为 RecyclerView 设置 setHasFixedSize(true)
        rv_before_course.setHasFixedSize(true);
        rv_before_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_before_course.setAdapter(beforeSignAdapter);
    }

    @Override
    protected void lazyLoad() {
        // Loading starts only once both flags hold; autoRefresh then runs onRefresh above.
        if (isPrepared && isVisible) {

            // 延迟加载，直接用 autoRefresh
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Finishing both states covers a failure during either a refresh or a load-more, since the
        // caller does not say which was running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getActivity(), message,
                1500, false).show();
    }

    /**
     * Load-more stays enabled only after a full page. With pageSize 10, a page of 10 rows enables
     * it (10 > 9) and a page of 7 disables it, so the 9 must track pageSize.
     */
    @Override
    public void getSignCourseSuccessful(List<SignCourseBean.SignCourse> list) {

        // page == 1 means the result answers a refresh, so old rows are dropped; any other page is
        // appended.
        if (page == 1) {
            refresh_layout.finishRefresh();
            signCourseList.clear();
        } else {
            refresh_layout.finishLoadMore();
        }
        signCourseList.addAll(list);
        beforeSignAdapter.notifyDataSetChanged();
        rv_before_course.setVisibility(signCourseList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(signCourseList.isEmpty() ? View.VISIBLE : View.GONE);

        // 上拉加载更多，小于 10 条，则认为没有下一页。
        refresh_layout.setEnableLoadMore(list.size() > 9);
    }

    @Override
    public void getSignCourseFailed(String message) {
        // Keeps page at least 1, so a failed first load still reloads page 1.
        if (page > 1) {
            page--;
        }
        hideLoading();
        showMessage(message);
    }

    @Override
    public void signSuccessful(Integer code, int pos) {
        // The code reaches here only after an HTTP 200 reply. pos is still the index the adapter
        // reported, so the list must not have changed in between.
        if (code == 1) {
            // 补签成功
            showMessage(getString(R.string.supplement_sign_successful));
            // 从列表中去掉，并刷新当前页面。
            signCourseList.remove(pos);
            // A full rebind keeps the positions captured by the row listeners in step with the
            // shorter list.
            beforeSignAdapter.notifyDataSetChanged();
            rv_before_course.setVisibility(signCourseList.isEmpty() ? View.GONE : View.VISIBLE);
            ll_no_data.setVisibility(signCourseList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (code == 4) {
            // 4 未签署协议
            String url = Constants.PROTOCOL_URL_RELEASE + "#/agreement?type=1&classid=" + signCourseList.get(pos).classId;
            WebViewNoTitleActivity.start(getActivity(), url);
        } else {
            // 补签失败
            showMessage(getString(R.string.supplement_sign_failed));
        }
    }

    @Override
    public void signFailed(String message) {
        hideLoading();
        showMessage(message);
    }
}

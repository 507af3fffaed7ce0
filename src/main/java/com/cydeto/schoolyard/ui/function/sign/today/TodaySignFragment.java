/*
 * Lists one class's courses for today, with pull-to-refresh and an empty-data panel. A refresh
 * asks the presenter for page 1, and the result replaces the list that the adapter reads. A tap on
 * a row's sign button either opens the map screen once location permission is granted, or signs at
 * once through the presenter. The map path reports back by EventBus, so the fragment registers in
 * initView and unregisters in onDestroy.
 */
package com.cydeto.schoolyard.ui.function.sign.today;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.function.sign.SignMapActivity;
import com.cydeto.schoolyard.ui.web.WebViewNoTitleActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodaySignFragment extends BaseFragment<TodaySignPresenter, TodaySignModel> implements TodaySignContract.View{

    @BindView(R.id.refresh_layout) SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_today_course) SwipeMenuRecyclerView rv_today_course;
    @BindView(R.id.ll_no_data) LinearLayout ll_no_data;

    private TodaySignAdapter courseAdapter;

    private List<SignCourseBean.SignCourse> signCourseList = new ArrayList<>();
    /**
     * Set from the "classId" argument in initView; it stays 0 until then.
     */
    private int classId = 0;

    /**
     * Each refresh resets this to 1 and load-more is disabled, so at most the first pageSize rows
     * are requested.
     */
    private int page = 1;
    private int pageSize = 10;

    public static TodaySignFragment newInstance(int classId){
        TodaySignFragment fragment = new TodaySignFragment();
        Bundle args = new Bundle();
        args.putInt("classId", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_today_sign;
    }

    @Override
    protected void initView(android.view.View view) {
        // Relies on the arguments that newInstance sets.
        classId = getArguments().getInt("classId");

        EventBus.getDefault().register(this);

        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(refreshlayout -> {
            ll_no_data.setVisibility(android.view.View.GONE);
            page = 1;
            presenter.getSignCourse(classId, page, pageSize);
        });

        courseAdapter = new TodaySignAdapter(getActivity(), signCourseList);
        courseAdapter.setClickListener((v, position) -> {
            // When signRadiusFlag is 1, the map screen gets the row's ids and position; if
            // permission is denied the tap does nothing. Other values sign at once with latitude
            // and longitude 0.
            if(signCourseList.get(position).signRadiusFlag == 1){
                AndPermission.with(this)
                        .runtime()
                        .permission("android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION")
                        .onGranted(permissions -> SignMapActivity.start(getActivity(), signCourseList.get(position).classTableId, signCourseList.get(position).teachbaseId,
                                position, signCourseList.get(position).classId, signCourseList.get(position).studentProductId, signCourseList.get(position).studentName))
                        .onDenied(permissions -> {
                        })
                        .start();
            }else{
                SignCourseBean.SignCourse signCourse = signCourseList.get(position);
                presenter.sign(signCourse.classTableId, 0, 0, position);
            }
        });

        rv_today_course.setHasFixedSize(true);
        rv_today_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_today_course.setAdapter(courseAdapter);
    }

    @Override
    protected void lazyLoad() {
        // Waits until the view is prepared and the fragment visible; autoRefresh then fires the
        // refresh listener, which loads page 1.
        if(!isPrepared || !isVisible){
            return;
        }

        refresh_layout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The failure callbacks stop the refresh spinner through this method.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showMessage(String msg) {
        Toasty.info(getActivity(), msg, 1500, false).show();
    }

    @Override
    public void getSignCourseSuccessful(List<SignCourseBean.SignCourse> signCourseList) {
        refresh_layout.finishRefresh();

        // Clearing and refilling the same list object keeps the adapter in step; a new list would
        // leave the adapter showing the old one.
        this.signCourseList.clear();
        this.signCourseList.addAll(signCourseList);
        courseAdapter.notifyDataSetChanged();

        // An empty result hides the list and shows ll_no_data; the refresh listener hid that panel
        // when the refresh began.
        rv_today_course.setVisibility(this.signCourseList.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        ll_no_data.setVisibility(this.signCourseList.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void getSignCourseFailed(String errorMessage) {
        hideLoading();
        showMessage(errorMessage);
    }

    @Override
    public void signSuccessful(Integer status, int position) {
        // Status 1 or 3 marks the row signed, which hides its sign button. Status 2 only shows the
        // repeat message, 4 opens the agreement page for the row's class, and other values do
        // nothing.
        if(status == 1 || status == 3){
            showMessage(getString(R.string.sign_successful));
            signCourseList.get(position).signStatus = 1;
            courseAdapter.notifyDataSetChanged();
        }else if(status == 2){
            showMessage(getString(R.string.repetition_sign));
        }else if(status == 4){
            String url = Constants.PROTOCOL_URL_RELEASE + "#/agreement?type=1&classid=" + signCourseList.get(position).classId;
            WebViewNoTitleActivity.start(getActivity(), url);
        }
    }

    @Override
    public void signFailed(String errorMessage) {
        hideLoading();
        showMessage(errorMessage);
    }

    @Subscribe
    public void onSignSuccessful(EventProtocol.OnLocationSignSuccessful event){
        // The event carries the row index that was passed to SignMapActivity.start, and this marks
        // that row signed.
        signCourseList.get(event.position).signStatus = 1;
        courseAdapter.notifyDataSetChanged();
    }

}

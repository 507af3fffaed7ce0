/*
 * Shows one teacher's phone number, signature and list of teaching features. initView reads the
 * teacher id from the fragment's arguments, sets up the feature list and asks the presenter to
 * load the profile right away. The presenter answers through getTeacherInfoSuccessful or
 * getTeacherInfoFailed. The feature list belongs to this fragment and is shared by reference with
 * the adapter that renders it.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.TeacherInfoBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoFragment extends BaseFragment<TeacherInfoPresenter, TeacherInfoModel> implements TeacherInfoContract.View {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.rv_teaching_feature)
    RecyclerView rv_teaching_feature;

    private TeacherInfoFeatureAdapter featureAdapter;
    private List<String> featureList = new ArrayList<>();
    private int teacherId;

    /**
     * Create the fragment through this factory, because initView reads "teacherId" from the
     * arguments; a fragment built another way has no arguments, and getArguments returns null
     * there.
     */
    public static TeacherInfoFragment getInstance(int teacherId) {
        TeacherInfoFragment fragment = new TeacherInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teacherId", teacherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_teacher_info;
    }

    @Override
    protected void initView(View rootView) {
        teacherId = getArguments().getInt("teacherId");
        featureAdapter = new TeacherInfoFeatureAdapter(featureList);
        rv_teaching_feature.setHasFixedSize(true);
        rv_teaching_feature.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_teaching_feature.setAdapter(featureAdapter);
        // The request is sent only after the adapter is attached, so a success callback finds
        // featureAdapter already set.
        presenter.getTeacherInfo(teacherId);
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
    public void getTeacherInfoSuccessful(TeacherInfoBean bean) {
        tv_phone.setText(bean.mobile);
        tv_signature.setText(bean.proclaim);
        // Clearing and refilling the same list object keeps the adapter's reference valid;
        // assigning a new list to the field would leave the adapter showing the old one.
        featureList.clear();
        featureList.addAll(bean.meritList);
        featureAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTeacherInfoFailed(String msg) {
        showMessage(msg);
    }

}

/*
 * Lists a class's courses for sign-in and signs the one the user taps. initView reads classId from
 * the intent, points the adapter at a shared list and loads courses through the presenter;
 * pull-to-refresh repeats the same load. A tap opens a confirmation popup, opens the map screen
 * once the location permission is held, or signs directly. Results arrive later through
 * signSuccessful or an EventBus event, and update the row at the position the tap carried. The
 * activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.cydeto.schoolyard.ui.function.sign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.function.sign.questionnaire.QuestionnairePopup;
import com.cydeto.schoolyard.ui.function.sign.record.SignRecordActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignInActivity extends BaseActivity<SignPresenter, SignModel> implements SignContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_courses)
    RecyclerView rv_courses;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private SignCourseAdapter signCourseAdapter;
    /**
     * The same object the adapter displays; it is only cleared and refilled, never reassigned, so
     * the adapter keeps seeing its contents.
     */
    private List<SignCourseBean.SignCourse> signCourseList = new ArrayList<>();
    /**
     * Stays 0 when the intent carries no classId extra.
     */
    private int classId = 0;
    /**
     * page stays 1 and pageSize stays 100, so every load asks for only the first hundred courses.
     */
    private int page = 1;
    private int pageSize = 100;

    /**
     * Puts classId under the same extra key that initView reads.
     */
    public static void start(Context context, int classId) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        // Registration lets the map screen's success event reach onSignSuccessful; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);

        classId = getIntent().getIntExtra("classId", 0);

        signCourseAdapter = new SignCourseAdapter(this, signCourseList);
        signCourseAdapter.setClickListener((v, position) -> {
            // The adapter shows this same list, so the tapped position indexes the right course.
            SignCourseBean.SignCourse signCourse = signCourseList.get(position);
            // Example: a course with signStatus 0, signAfter 1 and newOld 2 gets the popup; the
            // same course with newOld 1 falls through to the location check.
            if (signCourse.signStatus != 1 && signCourse.signAfter == 1 && signCourse.newOld == 2) {//新版未签到且支持补签到的课程，需要弹框确认
                askConfirmSign(signCourse, position);
            } else {//其余情况，需要判断是地理位置签到还是直接签到

                // With the location permission held or granted, the sign happens on the map.
                if (signCourse.signRadiusFlag == 1) {//地理位置签到
                    // Both paths pass the row position to the map screen, so its success event can
                    // mark this row.
                    if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        XXPermissions.with(this)
                                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        SignMapActivity.start(SignInActivity.this, signCourse.classTableId, signCourse.teachbaseId, position, signCourse.classId, signCourse.studentProductId, signCourse.studentName);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // Denial only shows a toast; the row stays unsigned and
                                        // the user can tap again.
                                        showMessage("无定位权限，请开启权限再试");
                                    }
                                });
                    } else SignMapActivity.start(this, signCourse.classTableId, signCourse.teachbaseId, position, signCourse.classId, signCourse.studentProductId, signCourse.studentName);
                } else {//不需要地理定位则直接调接口签到

                    // Sends 0,0 as the coordinates because this course needs no location.
                    presenter.sign(signCourse.classTableId, 0, 0, position);
                }
            }
        });

        // Refresh reloads with the same fixed arguments; the constant 4 is passed through
        // unchanged as the course-list type.
        refresh_layout.setOnRefreshListener(refreshLayout -> presenter.getSignCourse(classId, 4, page, pageSize));

        // Tells RecyclerView that its own size does not depend on adapter contents, so data
        // changes need no relayout of the list itself.
        rv_courses.setHasFixedSize(true);
        rv_courses.setLayoutManager(new LinearLayoutManager(this));
        rv_courses.setAdapter(signCourseAdapter);

        presenter.getSignCourse(classId, 4, page, pageSize);//获取班级课程
    }

    @OnClick({R.id.iv_back, R.id.tv_sign_in_record})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_sign_in_record: {//签到记录
                SignRecordActivity.start(this, classId);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The check keeps unregister from running for an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * The toast shows for 1500 ms with no icon.
     */
    @Override
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getSignCourseSuccessful(List<SignCourseBean.SignCourse> signCourseList) {
        // Stops the spinner whether the load came from a pull or from initView.
        refresh_layout.finishRefresh();

        // clear and addAll keep the reference the adapter holds; a null list from the presenter
        // would throw at addAll.
        this.signCourseList.clear();
        this.signCourseList.addAll(signCourseList);
        signCourseAdapter.notifyDataSetChanged();

        // An empty result shows the no-data placeholder and hides the list, and a non-empty one
        // does the reverse.
        ll_no_data.setVisibility(this.signCourseList.isEmpty() ? View.VISIBLE : View.GONE);
        rv_courses.setVisibility(this.signCourseList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getSignCourseFailed(String message) {
        // The previous list stays on screen; only the spinner stops and a toast explains why.
        refresh_layout.finishRefresh();

        showMessage(message);
    }

    @Override
    public void signSuccessful(Integer signStatus, int pos) {
        if (signStatus == 1 || signStatus == 3) {//签到成功
            // Only the local flag changes, with no reload; the rebind swaps the button for the
            // signed icon.
            signCourseList.get(pos).signStatus = 1;
            signCourseAdapter.notifyDataSetChanged();
        } else if (signStatus == 2) {//重复签到
            showMessage(getString(R.string.repetition_sign));
        } else if (signStatus == 4) {//打开协议页面
            // The query values come from the row at pos, so pos must still point at the course
            // that was signed.
            WebViewActivity.start(SignInActivity.this, Constants.PROTOCOL_URL_RELEASE + "#/agreement?type=1" + "&classid=" + signCourseList.get(pos).classId + "&studentProductId=" + signCourseList.get(pos).studentProductId, null, false);
        } else if (signStatus == 5) {//打开协议登录页面
            WebViewActivity.start(SignInActivity.this, Constants.PROTOCOL_URL_RELEASE_2 + "agreement/#/loginPage?&studentProductId=" + signCourseList.get(pos).studentProductId + "&studentName=" + signCourseList.get(pos).studentName, null, false);
        } else if (signStatus == 6) {//需要完成问卷
            showQuestionnaire(signCourseList.get(pos).classTableId);
        }
    }

    @Override
    public void signFailed(String message) {
        hideLoading();

        showMessage(message);
    }

    @Subscribe
    public void onSignSuccessful(EventProtocol.OnLocationSignSuccessful signSuccessful) {
        signCourseList.get(signSuccessful.position).signStatus = 1;
        signCourseAdapter.notifyDataSetChanged();
    }

    /**
     * Back press closes the questionnaire, but taps outside it do not.
     */
    private void showQuestionnaire(int classtableId) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(new QuestionnairePopup(this, classtableId))
                .show();
    }

    /**
     * AskConfirmSign casts and calls the callback set here; cancel closes the popup with no sign
     * call.
     */
    private void askConfirmSign(SignCourseBean.SignCourse signCourse, int position) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .setPopupCallback(new ConfirmSignCallback() {
                    @Override
                    void onClickYes() {
                        // Same direct sign as the non-location path, with coordinates 0,0.
                        presenter.sign(signCourse.classTableId, 0, 0, position);
                    }
                })
                .asCustom(new AskConfirmSign(this))
                .show();
    }
}

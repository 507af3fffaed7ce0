/*
 * Shows one class's details and lets a student join the class or reach its functions. initView
 * reads the class and product ids from the launch intent and asks the presenter for the class
 * explain. The explain's success callback fills the header and requests the member list, whose
 * callback fills in the teacher, the student counts and the member grid. Values such as language,
 * coordinates, teacherId and productId are cached from these responses and read later by the click
 * handler. A successful join posts a refresh event and returns to the product list.
 */
package com.cydeto.schoolyard.ui.joinclass.classinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.imkit.business.session.activity.P2PMessageActivity;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.request.ReqJoinClass;
import com.cydeto.schoolyard.entity.response.ClassExplain;
import com.cydeto.schoolyard.entity.response.ClassMemberBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.function.rating.student.StudentRatingActivity;
import com.cydeto.schoolyard.ui.function.sign.SignInActivity;
import com.cydeto.schoolyard.ui.homework.HomeworkListActivity;
import com.cydeto.schoolyard.ui.joinclass.JoinClassActivity;
import com.cydeto.schoolyard.ui.joinclass.map.SchoolLocationActivity;
import com.cydeto.schoolyard.ui.joinclass.teacherinfo.TeacherInfoActivity;
import com.cydeto.schoolyard.ui.me.student.MyProductActivity;
import com.cydeto.schoolyard.utils.StringUtils;
import com.cydeto.schoolyard.view.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassInfoActivity extends BaseActivity<ClassInfoPresenter, ClassInfoModel> implements ClassInfoContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinator)
    CollapsingToolbarLayout coordinator;
    @BindView(R.id.iv_image_bg)
    ImageView iv_image_bg;
    @BindView(R.id.iv_class_status)
    ImageView iv_class_status;
    @BindView(R.id.tv_abstract)
    TextView tv_abstract;
    @BindView(R.id.tv_open_class_date)
    TextView tv_open_class_date;
    @BindView(R.id.tv_course_cycle)
    TextView tv_course_cycle;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_class_student_count)
    TextView tv_class_student_count;
    @BindView(R.id.tv_class_current_student)
    TextView tv_class_current_student;
    @BindView(R.id.civ_teacher_head)
    CircleImageView civ_teacher_head;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.ll_student)
    LinearLayout ll_student;
    @BindView(R.id.rv_class_member)
    RecyclerView rv_class_member;
    @BindView(R.id.ll_function)
    LinearLayout ll_function;
    @BindView(R.id.ll_un_join_class)
    LinearLayout ll_un_join_class;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_re_choose_class)
    TextView tv_re_choose_class;
    @BindView(R.id.tv_consult)
    TextView tv_consult;
    @BindView(R.id.rl_teacher)
    RelativeLayout rl_teacher;

    /**
     * Backing list shared with memberAdapter; it is refilled in place so the adapter sees the new
     * items without being handed a new list.
     */
    private List<ClassMemberBean.Student> studentList = new ArrayList<>();

    private ClassInfoMemberAdapter memberAdapter;
    /**
     * productId starts as the launch value, but the class explain replaces it with the student's
     * product id. Later joins and navigations therefore use the server's value, and 0 means the
     * student has no product for this class.
     */
    private int classId, productId = 0;
    /**
     * Stays 0 until the member list arrives; 0 hides the consult button and blocks opening a chat.
     */
    private int teacherId;

    /**
     * Language, school name and coordinates come from the class explain and are handed to the
     * function popup and the map screen; until it loads they hold their default values.
     */
    private int language;
    private double longitude;
    private double latitude;
    private String schoolName;

    // 是否已加入班级 true 已加入班级 false 未加入班级
    private boolean isMyClass;

    /**
     * Entry point; initView reads these two extras back under the same keys.
     */
    public static void start(Context context, int classId, int productId) {
        Intent intent = new Intent(context, ClassInfoActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing extra leaves the field at its current value, which is 0 for both ids.
        classId = getIntent().getIntExtra("classId", classId);
        productId = getIntent().getIntExtra("productId", productId);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Everything else on screen is filled from the presenter's callbacks, and this request
        // starts that chain.
        presenter.getClassExplain(classId, productId);
    }

    // butter knife 注解
    @OnClick({R.id.iv_homework, R.id.iv_ratting, R.id.iv_sign, R.id.tv_view_map, R.id.rl_teacher, R.id.tv_consult, R.id.tv_join_class, R.id.iv_more_function, R.id.tv_re_choose_class})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_re_choose_class:
                JoinClassActivity.start(this, productId);
                break;
            case R.id.tv_view_map:
                SchoolLocationActivity.start(this, schoolName, longitude, latitude);
                break;
            case R.id.iv_homework:
                HomeworkListActivity.start(this);
                break;
            case R.id.iv_more_function:
                // The popup receives the language cached from the class explain, so a tap before
                // it loads passes 0.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .asCustom(new ClassFunPopup(this, classId, language))
                        .show();
                break;
            case R.id.iv_ratting:
                StudentRatingActivity.start(this, classId);
                break;
            case R.id.iv_sign:
                SignInActivity.start(this, classId);
                break;
            case R.id.tv_join_class:
                joinClass();
                break;
            case R.id.rl_teacher:
                // Uses the product id as replaced by the class explain, if that has already
                // loaded.
                TeacherInfoActivity.start(this, teacherId, productId, false);
                break;
            case R.id.tv_consult:
                // 咨询教师
                if (ActivityUtils.isActivityExistsInStack(P2PMessageActivity.class)) {
                    finish();
                } else {
                    if (teacherId != 0) {
                        NimUIKit.startP2PSession(this, String.valueOf(teacherId));
                    }
                }
                break;
        }
    }

    /**
     * Joins this class with exactly one product, the one taken from the class explain; the outcome
     * arrives through joinClassSuccessful or joinClassFailed.
     */
    private void joinClass() {
        ReqJoinClass rjc = new ReqJoinClass();
        rjc.classId = classId;
        rjc.studentProductIds.add(productId);
        presenter.joinClass(rjc);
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
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_class_info;
    }

    @Override
    public void getClassExplainSuccessful(ClassExplain explain) {
        // The member request goes out first, but its callback reads isMyClass, which is assigned
        // further down in this method.
        presenter.getClassMember(classId);
        language = explain.language;
        schoolName = explain.teachbaseName;
        longitude = explain.longitude;
        latitude = explain.latitude;

        // The title puts the short language name in brackets before the class name, for example a
        // prefix in square brackets followed by className.
        coordinator.setTitle("[" + StringUtils.getSimpleLanguageName(explain.language) + "]" + explain.className);
        tv_abstract.setText(explain.classProfile);
        tv_open_class_date.setText("开班日期:  " + explain.openDate);
        tv_course_cycle.setText("上课周期:  " + explain.classCycle);
        tv_address.setText("上课地点:  " + explain.teachbaseName);

        RequestOptions options = new RequestOptions();
        // The language-specific background is shown while the remote image loads.
        options.placeholder(StringUtils.getClassBg(explain.language));
        Glide.with(this).load(explain.backGroundImg).apply(options).into(iv_image_bg);

        isMyClass = explain.existClass;
        productId = explain.studentProductId;
        // A product id of 0 hides the bottom bar and leaves the status icon as it is.
        if (productId == 0) {
            // 未报名过产品
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            // Status 0 or 1 keeps the bottom bar visible with the waiting or pending icon, while
            // status 2 or 3 hides it and shows the learning or ended icon. For example, status 2
            // gives the learning icon and no bar. Any other status leaves the bar visible and the
            // icon unchanged.
            if (explain.status == 0 || explain.status == 1) {
                rl_bottom.setVisibility(View.VISIBLE);
                if (explain.status == 0) {
                    iv_class_status.setImageResource(R.mipmap.icon_class_waiting);
                } else {
                    iv_class_status.setImageResource(R.mipmap.icon_class_pending);
                }
            } else if (explain.status == 2 || explain.status == 3) {

                rl_bottom.setVisibility(View.GONE);
                if (explain.status == 2) {
                    iv_class_status.setImageResource(R.mipmap.icon_class_learning);
                } else {
                    iv_class_status.setImageResource(R.mipmap.icon_class_ended);
                }
            }
        }
    }

    @Override
    public void getClassExplainFailed(String message) {
        showMessage(message);
    }

    @Override
    public void getClassMemberSuccessful(ClassMemberBean bean) {
        teacherId = bean.teacherId;
        tv_teacher_name.setText(bean.teacherName);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.login_default_head);
        Glide.with(this).load(bean.teacherHeadImg).apply(options).into(civ_teacher_head);

        // The two counts sit in separate views, so curStudents 12 and maxStudents 30 display as 12
        // and /30.
        tv_class_student_count.setText("/" + bean.maxStudents);
        tv_class_current_student.setText(bean.curStudents + "");

        // Members, function entries and the re-choose option show only for a class the student has
        // joined; otherwise the join section is shown instead.
        if (isMyClass) {
            // Each call creates a new adapter over the same list, and the list is then cleared and
            // refilled from the response.
            memberAdapter = new ClassInfoMemberAdapter(studentList);
            studentList.clear();
            studentList.addAll(bean.students);
            // Six members per row, so 14 students fill three rows.
            rv_class_member.setLayoutManager(new GridLayoutManager(this, 6));
            rv_class_member.setHasFixedSize(true);
            rv_class_member.setAdapter(memberAdapter);
            memberAdapter.notifyDataSetChanged();
            ll_function.setVisibility(View.VISIBLE);
            ll_student.setVisibility(View.VISIBLE);
            ll_un_join_class.setVisibility(View.GONE);
            tv_re_choose_class.setVisibility(View.VISIBLE);
        } else {
            ll_function.setVisibility(View.GONE);
            ll_student.setVisibility(View.GONE);
            ll_un_join_class.setVisibility(View.VISIBLE);
            tv_re_choose_class.setVisibility(View.GONE);
        }

        // Without a teacher id, the consult button is hidden and the teacher row no longer reacts
        // to taps.
        tv_consult.setVisibility(teacherId == 0 ? View.GONE : View.VISIBLE);
        rl_teacher.setClickable(teacherId == 0 ? false : true);
    }

    @Override
    public void getClassMemberFailed(String message) {
        showMessage(message);
    }

    @Override
    public void joinClassSuccessful(String message) {
        showMessage(message);
        // Posts RefreshUnChooseClassProduct so that subscribers elsewhere can reload their data.
        EventBus.getDefault().post(new EventProtocol.RefreshUnChooseClassProduct());
        // Closes any open chat screen so it is not left behind the product screen.
        if (ActivityUtils.isActivityExistsInStack(P2PMessageActivity.class)) {
            ActivityUtils.finishActivity(P2PMessageActivity.class);
        }
        Intent intent = new Intent(this, MyProductActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MyProductActivity and drops the screens
        // above it instead of stacking a new copy; this screen then finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void joinClassFailed(String message) {
        showMessage(message);
    }

}

/*
 * Full-screen menu popup that shows today's date, a line of text from the server and a banner of
 * ads, and opens a feature screen when a tile is tapped. onCreate binds the views first, fills the
 * date labels, then starts two independent requests whose results are written into the views when
 * they return. Every tile closes the popup with dismissWith and opens its screen only after that.
 * A banner tap hands the tapped ad to the popup's registered callback in the same way.
 */
package com.cydeto.schoolyard.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mmin18.widget.RealtimeBlurView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.cydeto.imkit.common.util.sys.TimeUtil;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.Advertising;
import com.cydeto.schoolyard.glide.GlideRoundTransform;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.function.exam.MonthExamActivity;
import com.cydeto.schoolyard.ui.function.exam.OutExamActivity;
import com.cydeto.schoolyard.ui.function.rating.student.StudentRatingActivity;
import com.cydeto.schoolyard.ui.function.record.RecordBookActivity;
import com.cydeto.schoolyard.ui.function.sign.SignInActivity;
import com.cydeto.schoolyard.ui.homework.HomeworkListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CenterMenuPopup extends FullScreenPopupView implements View.OnClickListener {

    private RelativeLayout rl_close;
    private RealtimeBlurView blurView;
    private RelativeLayout rl_fun_sign;
    private RelativeLayout rl_fun_record;
    private RelativeLayout rl_fun_voice_homework;
    private RelativeLayout rl_fun_rating;

    private RelativeLayout rl_month_exam;
    private TextView tv_day;
    private TextView tv_week;
    private TextView tv_month_year;
    private TextView tv_aphorism;

    /**
     * "dd" yields a two-digit day of month, and "MM/yyyy" yields a two-digit month and a
     * four-digit year joined by a slash.
     */
    private SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
    private SimpleDateFormat sdfMonthYear = new SimpleDateFormat("MM/yyyy");

    private RelativeLayout rl_out_exam;
    private BGABanner banner;

    public CenterMenuPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must come before the setText calls below, because it is what assigns the
        // TextViews they write to.
        initView();
        tv_day.setText(TimeUtils.date2String(new Date(), sdfDay));
        tv_month_year.setText(TimeUtils.date2String(new Date(), sdfMonthYear));
        tv_week.setText(TimeUtil.getWeekOfDate(new Date()));
        // These calls only start requests. If a request fails or returns a non-200 code,
        // tv_aphorism and the banner keep whatever the layout gave them.
        getCenterMenuInfo();
        getHomeAd();
    }

    private void initView() {

        blurView = findViewById(R.id.blurView);
        rl_close = findViewById(R.id.rl_close);
        rl_fun_sign = findViewById(R.id.rl_fun_sign);
        rl_fun_record = findViewById(R.id.rl_fun_record);
        rl_fun_rating = findViewById(R.id.rl_fun_rating);
        rl_fun_voice_homework = findViewById(R.id.rl_fun_voice_homework);
        rl_month_exam = findViewById(R.id.rl_month_exam);
        rl_out_exam = findViewById(R.id.rl_out_exam);
        tv_day = findViewById(R.id.tv_day);
        tv_month_year = findViewById(R.id.tv_month_year);
        tv_week = findViewById(R.id.tv_week);
        tv_aphorism = findViewById(R.id.tv_aphorism);
        banner = findViewById(R.id.banner);
        rl_close.setOnClickListener(this);
        blurView.setOnClickListener(this);
        rl_fun_sign.setOnClickListener(this);
        rl_fun_rating.setOnClickListener(this);
        rl_fun_record.setOnClickListener(this);
        rl_fun_voice_homework.setOnClickListener(this);
        rl_month_exam.setOnClickListener(this);
        rl_out_exam.setOnClickListener(this);
        // The adapter draws each banner page: Glide loads the ad's priUrl into the page's
        // ImageView through GlideRoundTransform(10), showing img_default until the image arrives.
        banner.setAdapter((BGABanner.Adapter<ImageView, Advertising>) (banner, view, model, position) -> {
            GlideRoundTransform roundTransform = new GlideRoundTransform(10);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.img_default);
            options.transform(roundTransform);
            Glide.with(this).load(model.priUrl)
                    .apply(options)
                    .into(view);
        });
        // On a tap, the popup's registered callback is cast to CenterMenuAdClickCallback before
        // the dismiss. Whoever shows this popup must therefore register a callback of that type;
        // clickAd then receives the tapped ad after the popup has closed.
        banner.setDelegate((BGABanner.Delegate<ImageView, Advertising>) (banner, view, model, position) -> {
            CenterMenuAdClickCallback callback = (CenterMenuAdClickCallback) popupInfo.xPopupCallback;
            dismissWith(()->{
                callback.clickAd(model);
            });

        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_menu;
    }


    /**
     * Sends the login token. On code 200, the response's proclaim text goes into tv_aphorism;
     * other codes and errors are ignored.
     */
    private void getCenterMenuInfo(){
        HttpRetrofit.getInstance()
                .httpService
                .getCenterMenuInfo(UserManager.getInstance().getLoginToken())
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    if(result.getCode() == 200) {
                        tv_aphorism.setText(result.getData().proclaim);
                    }
                },throwable -> {});
    }


    /**
     * Requests home ads with the login token and 1. On code 200, the returned list becomes the
     * banner's data, with null as the second setData argument; other codes and errors leave the
     * banner unchanged.
     */
    private void getHomeAd(){
        HttpRetrofit.getInstance()
                .httpService
                .getHomeAd(UserManager.getInstance().getLoginToken(), 1)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    if(result.getCode() == 200) {
                        banner.setData(result.getData(),null);
                    }
                },throwable -> {});
    }
    @Override
    public void onClick(View view) {
        // blurView and rl_close share one branch, so tapping the blurred background also just
        // closes the menu. The rating, record and sign-in screens get 0 as their second argument.
        // An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.blurView:
            case R.id.rl_close:
                dismiss();
                break;
            case R.id.rl_fun_rating:
                dismissWith(()->{
                    StudentRatingActivity.start(getContext(), 0);
                });
                break;
            case R.id.rl_fun_record:
                dismissWith(()->{
                    RecordBookActivity.start(getContext(), 0);
                });
                break;
            case R.id.rl_fun_sign:
                dismissWith(()->{
                    SignInActivity.start(getContext(), 0);
                });
                break;
            case R.id.rl_fun_voice_homework:
                dismissWith(() -> {
                    HomeworkListActivity.start(getContext());
                });
                break;
            case R.id.rl_month_exam:
                dismissWith(()->{
                    MonthExamActivity.start(getContext());
                });

                break;
            case R.id.rl_out_exam:
                dismissWith(()->{
                    OutExamActivity.start(getContext());
                });
                break;
        }
    }
}

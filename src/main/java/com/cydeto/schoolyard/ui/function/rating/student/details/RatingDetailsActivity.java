/*
 * Shows one student's submitted class rating. onResume asks the presenter for the rating of the
 * timetable id passed in the intent. getRatingDetailsSuccessful then fills the header, stars, star
 * description, text, image strip and tag grid. The image and tag adapters hold this activity's own
 * lists, which are refilled in place and then notified, so initView must create the adapters
 * before any result arrives. The loaded rating is kept so the alter button can open
 * PublishActivity with it; until the rating arrives, the button does nothing.
 */
package com.cydeto.schoolyard.ui.function.rating.student.details;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.WaitRatingBean;
import com.cydeto.schoolyard.ui.campus.team.TeamSessionHelper;
import com.cydeto.schoolyard.ui.function.rating.student.publish.PublishActivity;
import com.cydeto.schoolyard.ui.function.rating.student.publish.SpaceItemDecoration;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RatingDetailsActivity extends BaseActivity<RatingDetailsPresenter, RatingDetailsModel> implements RatingDetailsContract.View {
    /**
     * Stays 0 when the intent carries no "classTabId" extra, and that 0 is then sent to the
     * presenter.
     */
    private int timeTableId = 0;
    /**
     * Index supplied by the caller and passed unchanged to PublishActivity.start.
     */
    private int position=0;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_class_language_type)
    TextView tv_class_language_type;
    @BindView(R.id.tv_rating_time)
    TextView tv_rating_time;
    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_rating_text)
    TextView tv_rating_text;
    @BindView(R.id.tv_rating_content)
    TextView tv_rating_content;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.rv_shortcut)
    RecyclerView rv_shortcut;
    @BindView(R.id.rl_alter_rating)
    RelativeLayout rl_alter_rating;
    private List<String> images = new ArrayList<>();
    private List<String> shortcuts = new ArrayList<>();
    /**
     * Formats the rating time as a four-digit year, then two-digit month and day, joined by dots.
     */
    private SimpleDateFormat sdfRatingDate = new SimpleDateFormat("yyyy.MM.dd");
    private DetailsImageAdapter imageAdapter;
    private DetailsShortcutAdapter shortcutAdapter;
    /**
     * Null until the first successful load; onClick checks it before using it.
     */
    private WaitRatingBean.Rating rating;

    @Override
    protected int getLayout() {
        return R.layout.activity_rating_details;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        // The key must match the one written in start(); the current field value serves as the
        // default.
        timeTableId = getIntent().getIntExtra("classTabId", timeTableId);
        position=getIntent().getIntExtra("position",0);
        imageAdapter = new DetailsImageAdapter(this, images);
        shortcutAdapter = new DetailsShortcutAdapter(this, shortcuts);

        rv_images.setHasFixedSize(true);
        rv_images.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_images.setAdapter(imageAdapter);

        rv_shortcut.setHasFixedSize(true);
        // Two-column grid; the 2 given to SpaceItemDecoration matches this span count, and 15dp is
        // converted to pixels for the screen density.
        rv_shortcut.setLayoutManager(new GridLayoutManager(this, 2));
        rv_shortcut.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(15), 2));
        rv_shortcut.setAdapter(shortcutAdapter);
    }

    @OnClick({R.id.iv_back, R.id.rl_alter_rating})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_alter_rating:
                // details not loaded yet
                if (rating == null) {
                    break;
                }
                // editFlag 1 refuses the change with the past-due message. Any other value opens
                // the publish screen with the loaded rating, mode argument 1 and the caller's
                // position.
                if(rating.editFlag==1){
                    showMessage(getString(R.string.past_due_can_not_alter));
                }else{
                    PublishActivity.start(this,rating,1,position);
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, both on first start after initView and on return from
        // PublishActivity, so an altered rating shows here.
        presenter.getRatingDetails(timeTableId);
    }

    /**
     * Entry point for callers; the extra keys must match the ones read in initView.
     */
    public static void start(Context context, int classTabId,int position) {
        Intent intent = new Intent(context, RatingDetailsActivity.class);
        intent.putExtra("classTabId", classTabId);
        intent.putExtra("position",position);
        context.startActivity(intent);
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
    public void showMessage(String msg) {
        // Both presenter errors and the alter-button refusal appear as info toasts without an
        // icon.
        Toasty.info(this, msg, 1500, false).show();
    }

    @Override
    public void getRatingDetailsSuccessful(WaitRatingBean.Rating rating) {
        this.rating=rating;
        tv_class_language_type.setText(TeamSessionHelper.getLanguageTypeString(rating.language));
        tv_class_language_type.setBackgroundResource(TeamSessionHelper.getLanguageTypeBg(rating.language));
        tv_class_name.setText(rating.className);
        // ratingTime is in milliseconds and is formatted with sdfRatingDate.
        tv_rating_time.setText(TimeUtils.millis2String(rating.ratingTime,sdfRatingDate));

        ratingBar.setRating(rating.level);
        // Takes the description from the star list that matches the level; for example, level 3
        // reads threeStarList.desc. A level outside 1 to 5 leaves tv_rating_text with its previous
        // text.
        switch (rating.level) {
            case 1:
                tv_rating_text.setText(rating.oneStarList.desc);
                break;

            case 2:
                tv_rating_text.setText(rating.towStarList.desc);
                break;

            case 3:
                tv_rating_text.setText(rating.threeStarList.desc);
                break;

            case 4:
                tv_rating_text.setText(rating.fourStarList.desc);
                break;

            case 5:
                tv_rating_text.setText(rating.fiveStarList.desc);
                break;
        }
        tv_rating_content.setText(rating.content);

        // Clears and refills the same list object the adapter holds; assigning a new list would
        // leave the adapter showing the old one.
        images.clear();
        images.addAll(rating.imgsList);
        imageAdapter.notifyDataSetChanged();

        shortcuts.clear();
        shortcuts.addAll(rating.discussTagList);
        shortcutAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRatingDetailsFailed(String msg) {
        // On failure only a toast appears, and the views keep whatever they showed before.
        showMessage(msg);
    }
}

/*
 * Reads the rating, mode and row from the intent in initView, fills the header, then sets up the
 * star bar and the tag grid. Each star change runs showLevel, which refills the shared shortcuts
 * list with that level's tags; in edit mode the earlier level, tags and text are restored
 * afterwards. submit builds the request from the bar, the selected tags and the text, shows either
 * the server or business message, or on success posts the event and closes.
 */
package com.cydeto.schoolyard.ui.function.rating.student.publish;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.request.ReqRating;
import com.cydeto.schoolyard.entity.response.WaitRatingBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Rates a lesson (type 0, from the lessons to rate) or changes a rating (type 1, from its
 * details): 1 to 5 stars with that level's description and tags, and a review. The rating is
 * sent as ReqRating with the lesson's star levels and pictures; on success the list that opened
 * this screen hears of it (OnWaitRatingSuccessful or OnRatedAlter with the position) and the
 * screen closes.
 */
public class PublishActivity extends BaseActivity {

    /**
     * Shared SimpleDateFormat instances are not thread-safe, so they are used only from the main
     * thread here.
     */
    private static final SimpleDateFormat SDF_DATE = new SimpleDateFormat("MM月dd日");
    private static final SimpleDateFormat SDF_TIME = new SimpleDateFormat("HH:mm");

    /**
     * Read from the intent; its five star-level lists are shown per level and also sent back
     * unchanged in the request.
     */
    private WaitRatingBean.Rating rating;
    private int type;
    private int position;

    private MaterialRatingBar ratingBar;
    private TextView tv_rating_text;
    private EditText et_content;
    /**
     * The very list ShortcutAdapter displays; showLevel refills it in place.
     */
    private final List<String> shortcuts = new ArrayList<>();
    private ShortcutAdapter shortcutAdapter;

    /**
     * type 0 rates the lesson, 1 changes its rating; position is the row of the list that opened
     * this screen.
     */
    public static void start(Context context, WaitRatingBean.Rating rating, int type, int position) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("rating", rating);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_publish_rating;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        // Requires the rating extra put by start, since rating is used right away below.
        rating = (WaitRatingBean.Rating) getIntent().getSerializableExtra("rating");
        // Missing extras fall back to 0, which means a new rating for row 0.
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);

        ((TextView) findViewById(R.id.tv_title)).setText(type == 1 ? "修改评价" : "评价课程");
        ((TextView) findViewById(R.id.tv_class_name)).setText(rating.className);
        ((TextView) findViewById(R.id.tv_course_info)).setText(rating.courseInfo
                + (rating.beginTime == 0 ? "" : "  " + TimeUtils.millis2String(rating.beginTime, SDF_DATE) + "  "
                + TimeUtils.millis2String(rating.beginTime, SDF_TIME) + "-" + TimeUtils.millis2String(rating.endTime, SDF_TIME)));
        tv_rating_text = findViewById(R.id.tv_rating_text);
        et_content = findViewById(R.id.et_content);
        ratingBar = findViewById(R.id.ratingBar);

        // Must exist before the bar listener and the first showLevel, which both use it.
        shortcutAdapter = new ShortcutAdapter(this, shortcuts);
        RecyclerView rv_shortcut = findViewById(R.id.rv_shortcut);
        rv_shortcut.setLayoutManager(new GridLayoutManager(this, 2));
        // 15dp gaps for a grid whose span count of 2 matches the layout manager.
        rv_shortcut.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(15), 2));
        rv_shortcut.setAdapter(shortcutAdapter);

        // No star is not a rating: the bar goes back to one star.
        ratingBar.setOnRatingBarChangeListener((bar, stars, fromUser) -> {
            // setRating(1) fires this listener again with 1 star, which then shows level 1;
            // Math.round turns a half-star value such as 3.5 into 4.
            if (stars < 1) bar.setRating(1);
            else showLevel(Math.round(stars));
        });
        // In edit mode the earlier level is set first, so the bar starts on it.
        if (type == 1) ratingBar.setRating(rating.level);
        // Runs showLevel for the starting value whether or not the bar fired its listener.
        showLevel(Math.round(ratingBar.getRating()));
        // Restoring tags must follow showLevel, which clears the selection.
        if (type == 1) {
            if (rating.discussTagList != null) {
                for (String tag : rating.discussTagList) {
                    // Only tags present in the current level's list are restored; an old tag not
                    // among them is dropped.
                    if (shortcuts.contains(tag)) shortcutAdapter.getSelectedList().add(tag);
                }
                shortcutAdapter.notifyDataSetChanged();
            }
            et_content.setText(rating.content);
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Hides the keyboard before the loading view and the toast appear.
            KeyboardUtils.hideSoftInput(v);
            submit();
        });
    }

    /** The level's description and tags; the tags chosen before are cleared. */
    private void showLevel(int level) {
        WaitRatingBean.RatingLevel l = levelOf(level);
        // Empty text when that level has no data.
        tv_rating_text.setText(l == null ? "" : l.desc);
        // Refilled in place so the adapter, which holds this list, sees the new tags.
        shortcuts.clear();
        if (l != null && l.tagList != null) shortcuts.addAll(l.tagList);
        shortcutAdapter.clearSelected();
        shortcutAdapter.notifyDataSetChanged();
    }

    /**
     * Maps 1 to 4 to their lists; any other value, 5 included, gets the five-star level.
     */
    private WaitRatingBean.RatingLevel levelOf(int level) {
        switch (level) {
            case 1: return rating.oneStarList;
            case 2: return rating.towStarList;
            case 3: return rating.threeStarList;
            case 4: return rating.fourStarList;
            default: return rating.fiveStarList;
        }
    }

    private void submit() {
        ReqRating req = new ReqRating();
        req.classTableId = rating.classTableId;
        // Rounded the same way showLevel rounds, so the sent level matches the shown tags.
        req.level = Math.round(ratingBar.getRating());
        // A copy, so later selection changes do not alter the request.
        req.discussTagList = new ArrayList<>(shortcutAdapter.getSelectedList());
        req.review = et_content.getText().toString().trim();
        req.oneStarList = rating.oneStarList;
        req.towStarList = rating.towStarList;
        req.threeStarList = rating.threeStarList;
        req.fourStarList = rating.fourStarList;
        req.fiveStarList = rating.fiveStarList;
        // Sends an empty list rather than null when the rating has no pictures.
        req.imgsList = rating.imgsList != null ? rating.imgsList : new ArrayList<>();
        // Loading is hidden in both the result and the error callback.
        showLoading();
        // bindToLifecycle drops the response once the activity's lifecycle ends, so the callbacks
        // do not run on a closed screen.
        HttpRetrofit.getInstance().httpService.submitRating(UserManager.getInstance().getLoginToken(), req)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoading();
                    // Checked in order: a code other than 200 first, then a non-zero bizCode in
                    // the data; a 200 with null data or bizCode 0 counts as success.
                    if (result.getCode() != 200) {
                        showMessage(result.getMsg());
                    } else if (result.getData() != null && result.getData().bizCode != 0) {
                        showMessage(result.getData().bizMsg);
                    } else {
                        showMessage(type == 1 ? "修改成功" : "评价成功");
                        if (type == 1) {
                            EventProtocol.OnRatedAlter event = new EventProtocol.OnRatedAlter();
                            event.position = position;
                            // The edit event carries the row, the new level and the submit time in
                            // milliseconds.
                            event.time = System.currentTimeMillis();
                            event.rating = req.level;
                            EventBus.getDefault().post(event);
                        } else {
                            EventProtocol.OnWaitRatingSuccessful event = new EventProtocol.OnWaitRatingSuccessful();
                            // A new rating reports only the row, e.g. position 2 for the third
                            // lesson in the list.
                            event.position = position;
                            EventBus.getDefault().post(event);
                        }
                        // Closes only on success; on any failure the screen stays for another try.
                        finish();
                    }
                }, throwable -> {
                    hideLoading();
                    // HttpExceptionHandle turns network and parse errors into a message for the
                    // toast.
                    showMessage(HttpExceptionHandle.handleException(throwable).message);
                });
    }

    private void showMessage(String message) {
        // The last argument turns off the toast icon.
        Toasty.info(this, message, 1500, false).show();
    }
}

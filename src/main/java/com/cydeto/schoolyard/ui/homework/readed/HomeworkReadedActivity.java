/*
 * Shows one submitted homework as read: the assignment, the student's answer and, when present,
 * the teacher's comment, each with text, a voice clip and a horizontal image strip. initView reads
 * the submit id from the launch intent, wires the three image strips to their adapters and asks
 * the presenter for the detail. The presenter later calls getDetailSuccessful, which refills the
 * shared image lists and stores each voice URL as the tag of its voice row. Tapping a row passes
 * that tag to playVoice, which uses one lazily created AudioPlayer for all three clips, and
 * onPause stops playback and every animation.
 */
package com.cydeto.schoolyard.ui.homework.readed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.HomeworkDetailBean;
import com.cydeto.schoolyard.glide.PopupImageLoader;
import com.cydeto.schoolyard.media.AudioPlayer;
import com.cydeto.schoolyard.media.OnPlayListener;
import com.cydeto.schoolyard.ui.homework.HomeworkImageAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:已阅作业
 */
public class HomeworkReadedActivity extends BaseActivity<HomeworkReadedPresenter,HomeworkReadedModel> implements HomeworkReadedContract.View{

    /**
     * Page title; getDetailSuccessful sets its text according to whether the detail carries a
     * teacher comment.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_homework_title)
    TextView tv_homework_title;          //作业标题
    @BindView(R.id.tv_homework_content)
    CollapsibleTextView tv_homework_content;        //作业内容
    /**
     * Its tag holds the assignment voice URL, which onClick reads when the row is tapped.
     */
    @BindView(R.id.rl_homework_voice)
    RelativeLayout rl_homework_voice;     //作业语音
    @BindView(R.id.tv_homework_voice_length)
    TextView tv_homework_voice_length;    //作业语音时长
    @BindView(R.id.rv_homework_images)
    RecyclerView rv_homework_images;       //作业图片列表
    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;          //发布时间
    /**
     * Its drawable is cast to AnimationDrawable when played and stopped, so the layout must give
     * it an animation-list drawable; the same holds for the answer and comment animation views.
     */
    @BindView(R.id.iv_anim_content_voice)
    ImageView iv_anim_content_voice;
    @BindView(R.id.iv_homework_play_icon)
    ImageView iv_homework_play_icon;
    @BindView(R.id.tv_answer_content)
    CollapsibleTextView tv_answer_content;          //作答内容
    /**
     * Tag holds the answer voice URL set in getDetailSuccessful.
     */
    @BindView(R.id.rl_answer_voice)
    RelativeLayout rl_answer_voice;              //作答语音
    @BindView(R.id.tv_answer_voice_length)
    TextView tv_answer_voice_length;           //语音时长
    @BindView(R.id.rv_answer_images)
    RecyclerView rv_answer_images;              //作答图片列表
    @BindView(R.id.tv_answer_time)
    TextView tv_answer_time;                   //作答时间
    @BindView(R.id.iv_anim_answer_voice)
    ImageView iv_anim_answer_voice;             //作答语音播放动画
    @BindView(R.id.iv_answer_play_icon)
    ImageView iv_answer_play_icon;             //语音播放图标
    /**
     * Made visible only when the detail has a non-empty teacher comment; nothing in this class
     * hides it again.
     */
    @BindView(R.id.ll_teacher_comment)
    LinearLayout ll_teacher_comment;           //老师点评布局
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.tv_comment_content)
    CollapsibleTextView tv_comment_content;//老师点评内容
    /**
     * Tag holds the comment voice URL, set only when the comment block is filled.
     */
    @BindView(R.id.rl_comment_voice)
    RelativeLayout rl_comment_voice;           //点评语音
    @BindView(R.id.tv_comment_voice_length)
    TextView tv_comment_voice_length;           //点评语音时长
    @BindView(R.id.rv_comment_images)
    RecyclerView rv_comment_images;            //点评图片列表
    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;                 //点评时间
    @BindView(R.id.iv_anim_comment_voice)
    ImageView iv_anim_comment_voice;           //点评语音播放动画
    @BindView(R.id.iv_comment_play_icon)
    ImageView iv_comment_play_icon;            //语音播放图标

    /**
     * One adapter per strip, each built over its own list below.
     */
    private HomeworkImageAdapter homeworkImageAdapter;
    private HomeworkImageAdapter answerImageAdapter;
    private HomeworkImageAdapter commentImageAdapter;
    /**
     * Backing lists shared by the adapters and the image viewer; they are cleared and refilled in
     * place so each adapter keeps seeing the same list instance.
     */
    private List<Object> homeworkImages = new ArrayList<>();
    private List<Object> answerImages = new ArrayList<>();
    private List<Object> commentImages = new ArrayList<>();

    /**
     * Created on the first playVoice call and reused for every clip, so one player serves all
     * three rows.
     */
    private AudioPlayer audioPlayer;         // 播放音频

    /**
     * Read from the intent in initView and sent to the presenter as the id of the detail to load.
     */
    private int submitId;               //作业提交id

    /**
     * Launch helper; the id is stored under the same extra key that initView reads back.
     */
    public static void start(Context context, int submitId) {
        Intent intent = new Intent(context, HomeworkReadedActivity.class);
        intent.putExtra("submitId", submitId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Falls back to the field's current value, 0 on a fresh instance, when the extra is
        // absent.
        submitId = getIntent().getIntExtra("submitId",submitId);
        //沉浸式状态栏
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        // Each strip follows the same pattern: adapter over its own list, a click that opens the
        // viewer on that list and strip, and a horizontal layout manager.
        homeworkImageAdapter = new HomeworkImageAdapter(homeworkImages);
        homeworkImageAdapter.setClickListener((view, position) -> viewImage((ImageView) view, position, homeworkImages, rv_homework_images));
        rv_homework_images.setHasFixedSize(true);
        rv_homework_images.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_homework_images.setAdapter(homeworkImageAdapter);

        answerImageAdapter = new HomeworkImageAdapter(answerImages);
        answerImageAdapter.setClickListener((view, position) -> viewImage((ImageView) view, position, answerImages, rv_answer_images));
        rv_answer_images.setHasFixedSize(true);
        rv_answer_images.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_answer_images.setAdapter(answerImageAdapter);

        commentImageAdapter = new HomeworkImageAdapter(commentImages);
        commentImageAdapter.setClickListener((view, position) -> viewImage((ImageView) view, position, commentImages, rv_comment_images));
        rv_comment_images.setHasFixedSize(true);
        rv_comment_images.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_comment_images.setAdapter(commentImageAdapter);

        // Loading starts only after all three adapters are attached, since getDetailSuccessful
        // notifies them.
        presenter.getHomeworkReadDetail(submitId);
    }

    // 查看大图
    private void viewImage(ImageView view, int position, List<Object> images, RecyclerView rv_images) {
        // Opens a full-screen viewer at the tapped position; the callback looks up, through the
        // strip's layout manager, the thumbnail at the viewer's current page and passes it as the
        // source view, so the viewer animates back to the thumbnail of the image being shown.
        new XPopup.Builder(this).asImageViewer(view, position, images, (popupView, pos) -> popupView.updateSrcView((ImageView) rv_images.getLayoutManager().findViewByPosition(pos)), new PopupImageLoader())
                .isShowSaveButton(false)
                .show();
    }

    /**
     * All four clickable views route here; each voice row hands its own tag, the URL set in
     * getDetailSuccessful, to playVoice together with that row's play icon and animation view.
     */
    @OnClick({R.id.iv_back,R.id.rl_homework_voice,
            R.id.rl_answer_voice,R.id.rl_comment_voice})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_homework_voice:
                playVoice(iv_homework_play_icon, iv_anim_content_voice, (String) view.getTag());
                break;
            case R.id.rl_answer_voice:
                playVoice(iv_answer_play_icon,iv_anim_answer_voice, (String) view.getTag());
                break;
            case R.id.rl_comment_voice:
                playVoice(iv_comment_play_icon,iv_anim_comment_voice, (String) view.getTag());
                break;
        }
    }

    /**
     * 停止所有动画
     */
    private void stopAllAnim() {
        ((AnimationDrawable)iv_anim_content_voice.getDrawable()).stop();
        ((AnimationDrawable)iv_anim_answer_voice.getDrawable()).stop();
        ((AnimationDrawable)iv_anim_comment_voice.getDrawable()).stop();
        // Every play icon is reset, whichever clip was active.
        iv_homework_play_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_play);
        iv_answer_play_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_play);
        iv_comment_play_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_play);
    }

    /**
     * 播放录音
     * @param iv_state
     */
    private void playVoice(ImageView iv_icon,ImageView iv_state, String voice) {
        // Created lazily, so no player exists until a voice row is tapped.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer((Context) this);
        }
        // A tap while a clip plays stops it and clears all three rows' animations first.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
            stopAllAnim();
            // When the player's file equals the tapped URL, the tap was on the clip already
            // playing and acts as a stop toggle; a different URL falls through and starts the new
            // clip.
            if (TextUtils.equals(voice, audioPlayer.getmAudioFile())) {
                return;
            }
        }
        // A new listener is set on each call so the callbacks update the icon and animation of the
        // row just tapped.
        audioPlayer.setDataSource(voice);
        audioPlayer.setOnPlayListener(new OnPlayListener() {
            @Override
            public void onPrepared() {
                // The pause icon and animation switch on only once the clip is prepared, not at
                // tap time.
                iv_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_pause);
                ((AnimationDrawable)iv_state.getDrawable()).start();
            }

            @Override
            public void onCompletion() {
                // When the clip ends on its own, this row's play icon comes back and its animation
                // stops.
                iv_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_play);
                ((AnimationDrawable)iv_state.getDrawable()).stop();
            }

            @Override
            public void onInterrupt() {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onPlaying(long currentTime) {

            }

            @Override
            public void onPlayPause() {

            }
        });
        audioPlayer.start(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Animations are reset and playback halted when the screen leaves the foreground, so on
        // return every row shows its idle play state.
        stopAllAnim();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_homework_readed;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A 1500 ms toast, used for both server messages and network errors from the presenter.
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getDetailSuccessful(HomeworkDetailBean homeworkDetailBean) {
        //作业部分
        tv_homework_title.setText(homeworkDetailBean.homeworkContent.title);
        tv_homework_content.setFullString(homeworkDetailBean.homeworkContent.workContent);
        // Divides the stored size by 1000 and appends S; with an integer field, 12800 shows as
        // 12S, since integer division drops the remainder.
        tv_homework_voice_length.setText(homeworkDetailBean.homeworkContent.videoSize/1000+"S");
        // The URL is kept on the row itself so onClick can read it from the clicked view.
        rl_homework_voice.setTag(homeworkDetailBean.homeworkContent.voiceUrl);
        // Cleared before adding so a repeated load does not append duplicates.
        homeworkImages.clear();
        homeworkImages.addAll(homeworkDetailBean.homeworkContent.workImgList);
        homeworkImageAdapter.notifyDataSetChanged();
        // The strip is hidden when there are no images.
        rv_homework_images.setVisibility(homeworkImages.isEmpty()?View.GONE:View.VISIBLE);
        tv_publish_time.setText("发布时间："+homeworkDetailBean.homeworkContent.pushTime);

        //作答部分
        tv_answer_content.setFullString(homeworkDetailBean.studentSubmit.answerContent);
        tv_answer_voice_length.setText(homeworkDetailBean.studentSubmit.answerVoiceSize/1000+"S");
        rl_answer_voice.setTag(homeworkDetailBean.studentSubmit.answerVoiceUrl);
        answerImages.clear();
        answerImages.addAll(homeworkDetailBean.studentSubmit.answerImgList);
        answerImageAdapter.notifyDataSetChanged();
        rv_answer_images.setVisibility(answerImages.isEmpty()?View.GONE:View.VISIBLE);
        tv_answer_time.setText("作答时间："+homeworkDetailBean.studentSubmit.submitTime);
        // Default status, replaced below only when a teacher comment is present.
        tv_title.setText("批阅中");

        //判断老师是否有点评
        if(!TextUtils.isEmpty(homeworkDetailBean.teacherComment.teacherComment)) {
            tv_comment_title.setText(homeworkDetailBean.teacherComment.teacherName+"老师的点评");
            tv_comment_content.setFullString(homeworkDetailBean.teacherComment.teacherComment);
            // Same seconds conversion as the assignment voice length.
            tv_comment_voice_length.setText(homeworkDetailBean.teacherComment.teacherCommentVoiceSize/1000+"S");
            rl_comment_voice.setTag(homeworkDetailBean.teacherComment.teacherCommentVoiceUrl);
            commentImages.clear();
            commentImages.addAll(homeworkDetailBean.teacherComment.teacherCommentImgList);
            commentImageAdapter.notifyDataSetChanged();
            rv_comment_images.setVisibility(commentImages.isEmpty()?View.GONE:View.VISIBLE);
            tv_comment_time.setText("点评时间："+homeworkDetailBean.teacherComment.teacherCommentTime);
            ll_teacher_comment.setVisibility(View.VISIBLE);
            // Status switches to reviewed only together with showing the comment block.
            tv_title.setText("已批阅");
        }
    }
}

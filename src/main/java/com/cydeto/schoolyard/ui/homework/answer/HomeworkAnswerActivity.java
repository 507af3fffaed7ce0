/*
 * Loads one homework assignment by its submit id, shows its title, text, voice prompt and images,
 * and lets the student type an answer, record a voice answer and pick up to nine images.
 * Submitting runs as a chain: uploadFile checks the input and asks the presenter to upload the
 * voice, uploadVoiceSuccessful then asks it to upload the images, and uploadImagesSuccessful
 * submits the filled request. The isOperation flag is set by typing, recording or picking images,
 * and it makes finish ask for confirmation before leaving. One lazily created AudioPlayer plays
 * the homework voice, and its callbacks drive the frame animation and the play/pause icon.
 */
package com.cydeto.schoolyard.ui.homework.answer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.request.ReqAnswerHomework;
import com.cydeto.schoolyard.entity.response.HomeworkDetailBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.glide.GlideEngine;
import com.cydeto.schoolyard.media.AudioPlayer;
import com.cydeto.schoolyard.media.OnPlayListener;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;
import com.cydeto.schoolyard.ui.homework.HomeworkImageAdapter;
import com.cydeto.schoolyard.ui.homework.HomeworkRecordPopup;
import com.cydeto.schoolyard.ui.homework.RecordFinishCallback;
import com.cydeto.schoolyard.ui.image.PhotoViewPager;
import com.cydeto.schoolyard.view.ImageSelectAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作业回答页
 */

public class HomeworkAnswerActivity extends BaseActivity<HomeworkAnswerPresenter, HomeworkAnswerModel> implements HomeworkAnswerContract.View, OnPlayListener {

    @BindView(R.id.iv_anim_content_voice)
    ImageView iv_anim_content_voice;
    @BindView(R.id.iv_homework_play_icon)
    ImageView iv_homework_play_icon;
    @BindView(R.id.rl_homework_content)
    RelativeLayout rl_homework_content;
    @BindView(R.id.rl_homework_voice)
    RelativeLayout rl_homework_voice;
    @BindView(R.id.rv_homework_images)
    RecyclerView rv_homework_images;
    @BindView(R.id.tv_homework_voice_length)
    TextView tv_homework_voice_length;
    @BindView(R.id.tv_content_size)
    TextView tv_content_size;
    @BindView(R.id.tv_answer_voice_length)
    TextView tv_answer_voice_length;
    @BindView(R.id.ll_add_voice)
    LinearLayout ll_add_voice;
    @BindView(R.id.ll_add_image)
    LinearLayout ll_add_image;
    @BindView(R.id.rl_answer_voice)
    RelativeLayout rl_answer_voice;
    @BindView(R.id.rv_answer_images)
    RecyclerView rv_answer_images;
    @BindView(R.id.et_answer_content)
    EditText et_answer_content;
    @BindView(R.id.tv_homework_content)
    CollapsibleTextView tv_homework_content;
    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_homework_title)
    TextView tv_homework_title;
    @BindView(R.id.vp_images)
    PhotoViewPager vp_images;

    /**
     * Read from the launch intent in initView and copied into the request once the content loads;
     * it stays 0 if the extra is missing.
     */
    private int submitId;
    /**
     * Recorded answer length from the record popup, shown divided by 1000 with an "S" suffix and
     * sent unchanged as answerVoiceSize.
     */
    private long audioLength;

    /**
     * Created on the first tap of the homework voice bar and reused for every later play.
     */
    private AudioPlayer audioPlayer;
    private HomeworkImageAdapter homeworkImageAdapter;
    /**
     * Shared by the thumbnail adapter and the full-screen pager adapter, so refilling this one
     * list and notifying updates both views.
     */
    private List<Object> homeworkImages = new ArrayList<>();
    private ImageSelectAdapter imageSelectAdapter;
    /**
     * Current answer images: backs the selection adapter, is passed back to the gallery as the
     * preselection, and is uploaded on submit.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Path of the recorded answer, null until a recording finishes; it is handed back to the
     * record popup so a reopened popup starts from the last recording.
     */
    private String audioSource;
    /**
     * Marks unsaved work; once set it is only cleared after a successful submit.
     */
    private boolean isOperation;
    /**
     * Filled in stages: ids and end time when content loads, text on submit, voice URL and size
     * after the voice upload, image URLs last.
     */
    private ReqAnswerHomework reqAnswerHomework = new ReqAnswerHomework();

    /**
     * Entry point; the id travels under the "submitId" extra that initView reads back.
     */
    public static void start(Context context, int submitId) {
        Intent intent = new Intent(context, HomeworkAnswerActivity.class);
        intent.putExtra("submitId", submitId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_homework_answer;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The field's current value (0) is the default when the extra is absent.
        submitId = getIntent().getIntExtra("submitId", submitId);
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        et_answer_content.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the count against 300, e.g. 42 characters gives "42/300"; this only
                // displays the count and does not enforce it.
                tv_content_size.setText(et_answer_content.getText().length() + "/300");
                // Deleting the text again does not clear the flag, so the exit confirmation still
                // appears.
                if (et_answer_content.getText().length() > 0 && !isOperation)
                    isOperation = true;
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        homeworkImageAdapter = new HomeworkImageAdapter(homeworkImages);
        // A thumbnail tap opens the full-screen pager at the same index, since both read
        // homeworkImages.
        homeworkImageAdapter.setClickListener((v, position) -> viewImage(position));
        rv_homework_images.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_homework_images.setHasFixedSize(true);
        rv_homework_images.setAdapter(homeworkImageAdapter);

        // The cap of 9 matches maxSelectNum(9) in addImage.
        imageSelectAdapter = new ImageSelectAdapter(images, 9);
        imageSelectAdapter.setOnClickListener(new ImageSelectAdapter.OnClickListener() {
            @Override public void onClickAdd() {requestImagePermission();}

            @Override public void onClick(View v, int position) { }
        });
        rv_answer_images.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_answer_images.setHasFixedSize(true);
        rv_answer_images.setAdapter(imageSelectAdapter);
        // Both answer areas start hidden and appear only after a recording or an image pick
        // succeeds.
        rl_answer_voice.setVisibility(View.GONE);
        rv_answer_images.setVisibility(View.GONE);

        // Starts the content load; the result arrives in getHomeworkContentSuccessful.
        presenter.getHomeworkContent(submitId);
    }

    @OnClick({R.id.iv_back, R.id.ll_add_voice, R.id.rl_answer_voice, R.id.rl_homework_voice, R.id.tv_submit, R.id.ll_add_image})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_image:
                requestImagePermission();
                break;
            // The add-voice button and the existing recording bar both open the recorder, so
            // tapping the bar re-records.
            case R.id.ll_add_voice:
            case R.id.rl_answer_voice:
                record();
                break;
            case R.id.rl_homework_voice:
                playVoice(v);
                break;
            case R.id.tv_submit:
                uploadFile();
                break;
        }
    }

    private void playVoice(View v) {
        // The URL is the tag set in getHomeworkContentSuccessful, so a tap before the content
        // loads shows the error message.
        String audioUrl = (String) v.getTag();
        if (TextUtils.isEmpty(audioUrl)) {
            showMessage("语音资源异常，无法播放");
            return;
        }
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
            audioPlayer.setOnPlayListener(this);
        }
        // Works as a toggle: the stop branch resets the animation and icon here, while the start
        // branch leaves that to onPrepared.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
            // The cast needs the view's drawable to be an AnimationDrawable, otherwise it throws
            // ClassCastException; the same holds in onPause, record, onPrepared and onCompletion.
            AnimationDrawable frameAnim = (AnimationDrawable) iv_anim_content_voice.getDrawable();
            frameAnim.stop();
            iv_homework_play_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_play);
        } else {
            audioPlayer.setDataSource(audioUrl);
            audioPlayer.start(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    protected void onPause() {
        // Stops playback when the screen leaves the foreground and resets the voice bar to its
        // idle state.
        super.onPause();
        if (audioPlayer != null)
            audioPlayer.stop();
        iv_homework_play_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_play);
        AnimationDrawable frameAnim = (AnimationDrawable) iv_anim_content_voice.getDrawable();
        frameAnim.stop();
    }

    @Override
    public void finish() {
        // With unsaved work a confirmation popup opens instead, and only its yes button closes the
        // screen.
        if (isOperation)
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .setPopupCallback(new PopupOptionCallback() {
                        @Override
                        public void onClickYes() {
                            // Calls the superclass finish directly, skipping this override so the
                            // popup is not shown again.
                            HomeworkAnswerActivity.super.finish();
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }

                        @Override
                        public void onCreated() {}

                        @Override
                        public void onDismiss() {}

                        @Override
                        public void onShow() {}
                    })
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new AskExitAnswerPopup(this)).show();
        else
            super.finish();
    }

    private void viewImage(int position) {
        // Collapses the homework text before the pager covers the screen.
        tv_homework_content.setExpanded(false);
        vp_images.setVisibility(View.VISIBLE);
        vp_images.setCurrentItem(position);
        showMessage("双击图片以缩放");
    }

    private void record() {
        // Without permission, the request callback calls record() again, which then takes this
        // branch.
        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .setPopupCallback(new RecordFinishCallback() {
                        @Override
                        public void onRecordFinished(String audioPath, long record_size) {
                            // The path is kept even when the file is missing; uploadFile's
                            // existence check then blocks submitting.
                            audioSource = audioPath;
                            audioLength = record_size;
                            if (FileUtils.isFileExists(audioSource)) {
                                rl_answer_voice.setVisibility(View.VISIBLE);
                                // Integer division drops the remainder, e.g. 12500 shows as "12S".
                                tv_answer_voice_length.setText(audioLength / 1000 + "S");
                                isOperation = true;
                            } else {
                                rl_answer_voice.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCreated() {
                            // Stops homework playback when the recorder opens so the two audio
                            // streams do not overlap.
                            if (audioPlayer != null && audioPlayer.isPlaying()) {
                                audioPlayer.stop();
                                AnimationDrawable frameAnim = (AnimationDrawable) iv_anim_content_voice.getDrawable();
                                frameAnim.stop();
                                iv_homework_play_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_play);
                            }
                        }
                    })
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .asCustom(new HomeworkRecordPopup(this, audioSource, audioLength)).show();
        } else {
            XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    record();
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    // On denial nothing opens; the user has to grant the permission and tap again.
                    showMessage("录音权限已被禁止，请开启后再试");
                }
            });
        }
    }

    private void requestImagePermission() {
        // The gallery opens only from the granted callback.
        XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request((granted, all) -> addImage());
    }

    private void addImage() {
        // Passing images as the preselection means the result is the whole new selection, which is
        // why onResult clears the list before adding.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionData(images)
                .maxSelectNum(9)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCamera(true)
                .isEnableCrop(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result keeps the previous selection and leaves isOperation
                        // unchanged.
                        if (CollectionUtils.isNotEmpty(result)) {
                            images.clear();
                            images.addAll(result);
                            isOperation = true;
                            imageSelectAdapter.notifyDataSetChanged();
                            rv_answer_images.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {}
                });
    }

    //MVP
    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows a toast for 1500 ms.
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getHomeworkContentSuccessful(HomeworkDetailBean content) {
        // These request fields are set only here, so submitting before the content loads would
        // send them unset.
        reqAnswerHomework.workVoiceClassId = content.homeworkContent.workVoiceClassId;
        reqAnswerHomework.workVoiceSubmitId = submitId;
        reqAnswerHomework.endTime = content.homeworkContent.endTime;

        tv_homework_title.setText(content.homeworkContent.title);
        tv_homework_content.setFullString(content.homeworkContent.workContent);
        rl_homework_voice.setTag(content.homeworkContent.voiceUrl);
        // Same milliseconds-to-seconds display as the answer length, e.g. 8000 shows as "8S".
        tv_homework_voice_length.setText(content.homeworkContent.videoSize / 1000 + "S");
        homeworkImages.clear();
        homeworkImages.addAll(content.homeworkContent.workImgList);
        homeworkImageAdapter.notifyDataSetChanged();

        // The pager adapter is attached only after homeworkImages is filled, so its count reflects
        // the loaded images.
        vp_images.setAdapter(viewImageAdapter);
        // Hides the thumbnail row when the homework has no images.
        rv_homework_images.setVisibility(homeworkImages.isEmpty() ? View.GONE : View.VISIBLE);
        tv_publish_time.setText("发布时间：" + content.homeworkContent.pushTime);
    }

    //-- 上传信息

    private void uploadFile() {
        // The text is checked first, then the voice file; images are optional.
        reqAnswerHomework.answerContent = et_answer_content.getText().toString();
        if (TextUtils.isEmpty(reqAnswerHomework.answerContent)) {
            showMessage("请输入作答内容");
            return;
        }
        if (!FileUtils.isFileExists(audioSource)) {
            showMessage("请添加语音内容");
            return;
        }
        // Continues in uploadVoiceSuccessful once the presenter reports the uploaded URL.
        presenter.uploadVoice(audioSource);
    }

    @Override
    public void uploadVoiceSuccessful(String url) {
        reqAnswerHomework.answerVoiceUrl = url;
        // Sends the raw recorded length, not the value divided by 1000 that is shown on screen.
        reqAnswerHomework.answerVoiceSize = audioLength;
        // The list may be empty when no images were picked.
        presenter.uploadImages(images);
    }

    @Override
    public void uploadImagesSuccessful(List<String> imageUrls) {
        reqAnswerHomework.answerImgList = imageUrls;
        // Sends the fully assembled request; submitAnswerSuccessful follows.
        presenter.submitAnswer(reqAnswerHomework);
    }

    @Override
    public void submitAnswerSuccessful() {
        // The event is posted before the popup opens, so listeners are notified even if the popup
        // is never confirmed.
        EventBus.getDefault().post(new EventProtocol.HomeworkAnswerSuccessful());
        // This popup cannot be closed by tapping outside or pressing back, so its yes button is
        // the only way to leave.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .setPopupCallback(new PopupOptionCallback() {
                    @Override
                    public void onClickYes() {
                        // Clearing the flag first makes finish skip the exit confirmation.
                        isOperation = false;
                        finish();
                    }
                })
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new AnswerSubmitSuccessfulPopup(this)).show();
    }

    //-- 语音播放事件

    @Override
    public void onPrepared() {
        // The animation and pause icon start only when the player reports it is prepared, not when
        // start is called.
        AnimationDrawable frameAnim = (AnimationDrawable) iv_anim_content_voice.getDrawable();
        frameAnim.start();
        iv_homework_play_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_pause);
    }

    @Override public void onPlaying(long currentPosition) {}

    @Override public void onPlayPause() {}

    /**
     * Natural end of playback returns the voice bar to its idle icon and still frame.
     */
    @Override public void onCompletion() {
        AnimationDrawable frameAnim = (AnimationDrawable) iv_anim_content_voice.getDrawable();
        frameAnim.stop();
        iv_homework_play_icon.setImageResource(R.mipmap.icon_voicehomework_voicebar_play);
    }

    @Override public void onInterrupt() { }

    @Override public void onError(String erroInfo) { }

    //-- Adapter

    private PagerAdapter viewImageAdapter = new PagerAdapter() {
        // The count follows homeworkImages as it is at the time of the call.
        @Override public int getCount() {return homeworkImages.size();}

        @NonNull @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(HomeworkAnswerActivity.this);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping a full-screen image hides the pager again.
            photoView.setOnClickListener(v -> vp_images.setVisibility(View.GONE));
            Glide.with(HomeworkAnswerActivity.this).load(homeworkImages.get(position)).into(photoView);
            container.addView(photoView);
            // Returns the view itself as the page key, which is what isViewFromObject compares
            // against.
            return photoView;
        }

        // Removes the same view instantiateItem added, so pages the pager drops do not pile up in
        // the container.
        @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {container.removeView((View) object);}

        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {return view == object;}
    };

}

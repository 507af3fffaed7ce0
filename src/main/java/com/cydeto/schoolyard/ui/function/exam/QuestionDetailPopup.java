/*
 * Full-screen popup that fetches one question's detail from the server and shows it with the
 * correct and chosen answers marked, plus an optional audio player. The constructor stores the
 * exam, question and child ids and creates the AudioPlayer. onCreate finds the views and calls
 * getQuestionDetail, whose success path hands the data to analysisQuestion. That method sets the
 * type label, HTML stem, audio row and images, then calls drawOptions. playListener updates the
 * play icon, countdown and progress bar as the player reports state, and onDismiss stops any
 * playback still running.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.media.AudioPlayer;
import com.cydeto.schoolyard.media.OnPlayListener;
import com.cydeto.schoolyard.ui.function.exam.model.ChildQuestion;
import com.cydeto.schoolyard.ui.function.exam.model.QuestionDetail;
import com.cydeto.schoolyard.ui.function.exam.model.QuestionOption;
import com.cydeto.schoolyard.utils.SundryUtils;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Description: <试卷题目详情>
 */
public class QuestionDetailPopup extends FullScreenPopupView {

    /**
     * These ids are passed unchanged to the detail request.
     */
    private int monthExamId, questionLibraryId;
    public int questionLibraryChildId;
    private TextView tv_question_desc, tv_child_question_desc, tv_question_type, tv_time;
    private RelativeLayout rl_listening;
    private NineGridImageView question_images;
    private LinearLayout ll_answers;
    private GridLayout gl_answer;
    private ImageView iv_control, iv_single_image;
    private ProgressBar progress_bar;
    /**
     * The same mm:ss pattern formats both the full duration and the remaining time shown in
     * tv_time.
     */
    private SimpleDateFormat sdfMs = new SimpleDateFormat("mm:ss");
    private AudioPlayer audioPlayer;
    /**
     * Adapter for the multi-image grid: each URL gets Constants.AliImageResize300x300 appended
     * before loading, with a default placeholder shown meanwhile.
     */
    private NineGridImageViewAdapter<String> gridImageViewAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {
            Glide.with(context).load(s + Constants.AliImageResize300x300).placeholder(R.mipmap.img_default_image).into(imageView);
        }
    };
    /**
     * Player callbacks drive the control icon, countdown text and progress bar. The listener is
     * attached in the constructor and again whenever the click handler recreates the player.
     */
    private OnPlayListener playListener = new OnPlayListener() {
        @Override
        public void onPrepared() {
            //设置完成后获取当前音频的总时长
            iv_control.setImageResource(R.drawable.icon_exam_pause);
            // Once prepared, the icon switches to pause and tv_time shows the full duration before
            // the countdown starts.
            String time = TimeUtils.millis2String(audioPlayer.getDuration(), sdfMs);
            tv_time.setText(time);
        }

        @Override
        public void onCompletion() {
            //播放完成
            iv_control.setImageResource(R.drawable.icon_exam_play);
            tv_time.setText("00:00");
        }

        @Override
        public void onInterrupt() {
            //中断
            audioPlayer.stop();
            iv_control.setImageResource(R.drawable.icon_exam_play);
            progress_bar.setProgress(0);
            tv_time.setText("00:00");

        }

        @Override
        public void onError(String errorMsg) {
            showMessage(errorMsg);
        }

        @Override
        public void onPlayPause() {

        }

        @Override
        public void onPlaying(long currentPosition) {
            // The countdown shows duration minus current position, and the bar's progress comes
            // from SundryUtils.accuracyInt of position and duration.
            String time = TimeUtils.millis2String(audioPlayer.getDuration() - currentPosition, sdfMs);
            tv_time.setText(time);
            progress_bar.setProgress(SundryUtils.accuracyInt(currentPosition, audioPlayer.getDuration()));
        }
    };

    public QuestionDetailPopup(Context context, int monthExamId, int questionLibraryId, int questionLibraryChildId) {
        super(context);
        this.monthExamId = monthExamId;
        this.questionLibraryId = questionLibraryId;
        this.questionLibraryChildId = questionLibraryChildId;
        // The player is created up front so the listener is in place before the first tap;
        // onDismiss may null it later.
        audioPlayer = new AudioPlayer(context);
        audioPlayer.setOnPlayListener(playListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_question_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
        tv_question_desc = findViewById(R.id.tv_question_desc);
        tv_child_question_desc = findViewById(R.id.tv_child_question_desc);
        question_images = findViewById(R.id.question_images);
        ll_answers = findViewById(R.id.ll_answers);
        gl_answer = findViewById(R.id.gl_answer);
        tv_question_type = findViewById(R.id.tv_question_type);
        rl_listening = findViewById(R.id.rl_listening);
        iv_control = findViewById(R.id.iv_control);
        tv_time = findViewById(R.id.tv_time);
        progress_bar = findViewById(R.id.progress_bar);
        iv_single_image = findViewById(R.id.iv_single_image);
        // Widens the touch target of the small play button by 3 on each side.
        ClickUtils.expandClickArea(iv_control, 3);
        // The fetch starts only after every view is found, because analysisQuestion writes into
        // them.
        getQuestionDetail();
    }

    private void getQuestionDetail() {
        // Sends the login token and the three ids. Code 200 counts as success; any other code
        // toasts the server message, and a thrown error toasts the message from
        // HttpExceptionHandle.
        HttpRetrofit.getInstance().httpService.getQuestionDetail(UserManager.getInstance().getLoginToken(), monthExamId, questionLibraryId, questionLibraryChildId)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        QuestionDetail questionDetail = result.getData();
                        analysisQuestion(questionDetail);
                    } else {
                        showMessage(result.getMsg());
                    }
                }, throwable -> {
                    showMessage(HttpExceptionHandle.handleException(throwable).message);
                });
    }

    private void analysisQuestion(QuestionDetail questionDetail) {
        // Types 1, 2 and 3 set the label; any other value leaves it as the layout defines it.
        if (questionDetail.type == 1)
            tv_question_type.setText("选择题:（单选）");
        else if (questionDetail.type == 2)
            tv_question_type.setText("选择题:（多选）");
        else if (questionDetail.type == 3)
            tv_question_type.setText("判断");
        // On API 24 (N) and above the flag-taking Html.fromHtml is used; older versions fall back
        // to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_question_desc.setText(Html.fromHtml(questionDetail.questionDesc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_question_desc.setText(Html.fromHtml(questionDetail.questionDesc));
        }
        // The listening row is hidden when voices is null or empty, so the play button cannot be
        // reached without audio.
        if (TextUtils.isEmpty(questionDetail.voices))
            rl_listening.setVisibility(GONE);
        else
            rl_listening.setVisibility(View.VISIBLE);
        // A tap starts playback only when nothing is playing, so tapping during playback does
        // nothing. The player is rebuilt first if onDismiss has cleared it.
        iv_control.setOnClickListener(v -> {
            if (audioPlayer == null) {
                audioPlayer = new AudioPlayer(getContext());
                audioPlayer.setOnPlayListener(playListener);
            }
            if (!audioPlayer.isPlaying()) {
                // The local copy path is EXAM_RESOURCE_DIR plus the URL's last segment with its
                // leading slash; for example, ".../a/b.mp3" gives EXAM_RESOURCE_DIR + "/b.mp3". If
                // that file exists it is played, otherwise the URL is streamed.
                String filePath = Constants.EXAM_RESOURCE_DIR + questionDetail.voices.substring(questionDetail.voices.lastIndexOf("/"));
                if (FileUtils.isFileExists(filePath)) {
                    LogUtils.e("文件存在");
                    audioPlayer.setDataSource(filePath);
                } else {
                    audioPlayer.setDataSource(questionDetail.voices);
                }
                audioPlayer.start(AudioManager.STREAM_MUSIC);
            }
        });
        // With isChild 0 the options belong to the question itself, and the image layout is chosen
        // when the first option has a non-empty img, so at least one option is required. With
        // isChild 1 only the first child question is shown. In both cases multi-select marking
        // applies only to type 2.
        if (questionDetail.isChild == 0) {
            drawOptions(TextUtils.isEmpty(questionDetail.optionModels.get(0).img) ? false : true, questionDetail.rightAnswersArr, questionDetail.answersArr, questionDetail.optionModels, questionDetail.type == 2);
        } else if (questionDetail.isChild == 1) {
            ChildQuestion childQuestion = questionDetail.questionLibraryChildModels.get(0);
            tv_child_question_desc.setText(Html.fromHtml(childQuestion.questionDesc));
            if (TextUtils.isEmpty(childQuestion.imgs))
                question_images.setVisibility(GONE);
            else {
                question_images.setAdapter(gridImageViewAdapter);
                // imgs is comma-separated. "a.jpg,b.jpg" fills the nine-grid with two images,
                // while "a.jpg" hides the grid and loads the whole string into the single
                // ImageView.
                List<String> imgs = Arrays.asList(childQuestion.imgs.split(","));
                if (imgs.size() > 1) {
                    question_images.setVisibility(View.VISIBLE);
                    question_images.setImagesData(imgs);
                } else {
                    question_images.setVisibility(GONE);
                    iv_single_image.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(childQuestion.imgs).into(iv_single_image);
                }
            }
            // Child options are always drawn as text rows, never as image cells.
            drawOptions(false, childQuestion.rightAnswersArr, childQuestion.answersArr, childQuestion.options, questionDetail.type == 2);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The player is stopped and released only if it is currently playing; an idle player is
        // kept as it is.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            audioPlayer = null;
        }
    }

    /**
     * Rebuilds the chosen container from scratch on each call. For every option: it is selected if
     * the user picked it; it gets the right marker and background if it is in answers; and on
     * multi-select questions, a correct option the user did not pick also shows the missed marker.
     * For example, answers [A,C], user [A] and multi give A selected and right, C right and
     * missed, and B plain. answers must be non-null. A null userAnswers selects nothing and, on
     * multi questions, marks every correct option missed.
     */
    private void drawOptions(boolean isImageAnswer, List<String> answers, List<String> userAnswers, List<QuestionOption> options, boolean multi) {
        if (isImageAnswer) {
            ll_answers.setVisibility(GONE);
            gl_answer.setVisibility(View.VISIBLE);
            gl_answer.removeAllViews();
            for (QuestionOption option : options) {
                RelativeLayout view = (RelativeLayout) View.inflate(getContext(), R.layout.item_image_answer, null);
                // Each image cell is half the screen width minus 80 px wide and 140 dp tall; on a
                // 1080 px screen that is 460 px wide, with 15 dp side margins.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2 - 80, SizeUtils.dp2px(140));
                layoutParams.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(5), SizeUtils.dp2px(15), SizeUtils.dp2px(5));
                view.setLayoutParams(layoutParams);
                ImageView iv_image = view.findViewById(R.id.iv_image);
                TextView tv_answer_text = view.findViewById(R.id.tv_answer_text);
                ImageView iv_right = view.findViewById(R.id.iv_right);
                ImageView iv_missed = view.findViewById(R.id.iv_missed);
                tv_answer_text.setText(option.tag + "  " + option.desc);
                Glide.with(this).load(option.img).placeholder(R.drawable.img_default)
                        .into(iv_image);
                if (userAnswers != null)
                    view.setSelected(userAnswers.contains(option.tag));
                iv_right.setVisibility(answers.contains(option.tag) ? View.VISIBLE : View.GONE);
                if (answers.contains(option.tag)) {
                    view.setBackgroundResource(R.drawable.shape_item_text_answer_bg_right);
                    if ((userAnswers == null || !userAnswers.contains(option.tag)) && multi)
                        iv_missed.setVisibility(View.VISIBLE);
                }
                gl_answer.addView(view);
            }
        } else {
            gl_answer.setVisibility(GONE);
            ll_answers.setVisibility(View.VISIBLE);
            ll_answers.removeAllViews();
            for (QuestionOption option : options) {
                RelativeLayout item_text = (RelativeLayout) View.inflate(getContext(), R.layout.item_text_answer, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(5), SizeUtils.dp2px(15), SizeUtils.dp2px(5));
                item_text.setLayoutParams(layoutParams);
                TextView tv_answer_number = item_text.findViewById(R.id.tv_answer_number);
                TextView tv_answer_text = item_text.findViewById(R.id.tv_answer_text);
                ImageView iv_right = item_text.findViewById(R.id.iv_right);
                ImageView iv_missed = item_text.findViewById(R.id.iv_missed);
                tv_answer_number.setText(option.tag);
                tv_answer_text.setText(Html.fromHtml(option.desc));
                if (userAnswers != null)
                    item_text.setSelected(userAnswers.contains(option.tag));
                iv_right.setVisibility(answers.contains(option.tag) ? View.VISIBLE : View.GONE);
                if (answers.contains(option.tag)) {
                    item_text.setBackgroundResource(R.drawable.shape_item_text_answer_bg_right);
                    if ((userAnswers == null || !userAnswers.contains(option.tag)) && multi)
                        iv_missed.setVisibility(View.VISIBLE);
                }
                ll_answers.addView(item_text);
            }
        }
    }

    /**
     * Shows a 1500 ms info toast without an icon.
     */
    private void showMessage(String msg) {
        Toasty.info(getContext(), msg, 1500, false).show();
    }

}

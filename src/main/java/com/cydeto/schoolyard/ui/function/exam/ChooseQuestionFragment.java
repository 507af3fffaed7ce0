/*
 * Shows one choice-style exam question (single choice, multiple choice or judgement) and records
 * the learner's picks in the first Answer of the list it was built with. initView fills in the
 * type label, the HTML question text, an optional grid of question images that open in a
 * full-screen viewer, and an optional listening bar, then calls drawAnswerLayout to build the
 * option rows. Each option tap writes tags into answers.get(0).answerArr and redraws every row, so
 * the selected look always comes from that list, which callers read back through getAnswer. Audio
 * goes through a lazily created AudioPlayer whose playListener drives the loading popup, play
 * icon, time label and progress bar, and onPause stops it.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.media.AudioPlayer;
import com.cydeto.schoolyard.media.OnPlayListener;
import com.cydeto.schoolyard.ui.function.exam.model.Answer;
import com.cydeto.schoolyard.ui.function.exam.model.Question;
import com.cydeto.schoolyard.ui.function.exam.model.QuestionOption;
import com.cydeto.schoolyard.utils.SundryUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * @ProjectName: schoolyard
 * @Description: 选择题 单选  多选  判断都用这个界面
 */
public class ChooseQuestionFragment extends QuestionBaseFragment {

    //视图
    @BindView(R.id.tv_question_type)
    TextView tv_question_type;
    @BindView(R.id.tv_question_desc)
    TextView tv_question_desc;
    @BindView(R.id.question_images)
    NineGridImageView question_images;
    @BindView(R.id.ll_answers)
    LinearLayout ll_answers;
    @BindView(R.id.gl_answer)
    GridLayout gl_answer;
    @BindView(R.id.rl_listening)
    RelativeLayout rl_listening;
    @BindView(R.id.iv_control)
    ImageView iv_control;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Set only by the two-argument constructor; initView and drawAnswerLayout read its type, text,
     * images, voices and options, so it must be present before the view is built.
     */
    private Question question;
    /**
     * Only element 0 is used: its answerArr holds the chosen option tags, which drawAnswerLayout
     * both edits and reads to mark rows as selected.
     */
    private List<Answer> answers;
    /**
     * Created on the first showLoading call and reused after that; it stays null until then, which
     * is why hideLoading checks it.
     */
    private LoadingPopupView loading;
    /**
     * Created on the first play tap rather than at construction, and shared by the click handler,
     * playListener and onPause.
     */
    private AudioPlayer audioPlayer;

    /**
     * Loads each question thumbnail with the resize suffix from Constants appended to its URL,
     * showing the default image until it arrives.
     */
    private NineGridImageViewAdapter<String> gridImageViewAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {
            Glide.with(context)
                    .load(s + Constants.AliImageResize300x300)
                    .placeholder(R.mipmap.img_default_image)
                    .into(imageView);
        }
    };

    /**
     * Formats millisecond durations as minutes:seconds; with the UTC zone set below, 95000 ms
     * prints as 01:35 instead of being shifted by the device's time zone offset.
     */
    private SimpleDateFormat sdfMs = new SimpleDateFormat("mm:ss");

    {
        sdfMs.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The answers list is kept by reference, so picks made on this page are visible through the
     * same list to whoever passed it in.
     */
    public ChooseQuestionFragment(Question question, List<Answer> answers) {
        this.question = question;
        this.answers = answers;
    }

    public ChooseQuestionFragment() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_choose_question;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Fills the page in a fixed order: type label, description, images, listening bar, play
     * handler, then options. Types 1, 2 and 3 each get their own label; any other value leaves the
     * label as the layout set it.
     */
    @Override
    protected void initView(View view) {
        if (question.type == 1) tv_question_type.setText("选择题:（单选）");
        else if (question.type == 2) tv_question_type.setText("选择题:（多选）");
        else if (question.type == 3) tv_question_type.setText("判断");
        // FROM_HTML_MODE_LEGACY needs API 24; older devices fall back to the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_question_desc.setText(Html.fromHtml(question.questionDesc, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_question_desc.setText(Html.fromHtml(question.questionDesc));
        }
        //加载图片
        if (TextUtils.isEmpty(question.imgs)) {
            // A null or empty imgs hides the image grid entirely.
            question_images.setVisibility(View.GONE);
        } else {
            question_images.setVisibility(View.VISIBLE);
            question_images.setAdapter(gridImageViewAdapter);
            question_images.setItemImageClickListener((context, imageView, i, list) -> {
                viewImage(imageView, i, list);
            });
            // imgs is a comma-separated list, so "a.jpg,b.jpg" becomes two grid items; the click
            // listener opens the tapped index in the viewer.
            List<String> imgs = Arrays.asList(question.imgs.split(","));
            question_images.setImagesData(imgs);
        }
        if (TextUtils.isEmpty(question.voices)) {
            // Hidden when voices is null or empty.
            rl_listening.setVisibility(View.GONE);
        } else {
            rl_listening.setVisibility(View.VISIBLE);
        }
        // Taps while audio is playing do nothing; otherwise the loading popup shows until
        // playListener reports onPrepared or onError.
        iv_control.setOnClickListener(v -> {
            if (audioPlayer == null) {
                audioPlayer = new AudioPlayer(getActivity());
                audioPlayer.setOnPlayListener(playListener);
            }
            if (!audioPlayer.isPlaying()) {
                showLoading();
                // Looks for a local copy named by the last path segment of voices, slash included:
                // for voices ending in "/unit1/q3.mp3" it checks EXAM_RESOURCE_DIR + "/q3.mp3",
                // the folder DownloadResourcePopup unzips into. If that file is absent, it plays
                // from voices itself.
                String path = Constants.EXAM_RESOURCE_DIR + question.voices.substring(question.voices.lastIndexOf("/"));
                if (FileUtils.isFileExists(path)) {
                    LogUtils.e("文件存在");
                    audioPlayer.setDataSource(path);
                } else {
                    audioPlayer.setDataSource(question.voices);
                }
                audioPlayer.start(AudioManager.STREAM_MUSIC);
            }
        });
        drawAnswerLayout();
    }

    @Override
    protected void showLoading() {
        if (loading == null) {
            loading = new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading();
        }
        loading.show();
    }

    @Override
    protected void hideLoading() {
        if (loading != null)
            loading.dismiss();
    }

    /**
     * Receives AudioPlayer events and keeps the control icon, time label and progress bar in step
     * with playback.
     */
    private OnPlayListener playListener = new OnPlayListener() {
        @Override
        public void onPrepared() {
            LogUtils.e("准备完毕");
            hideLoading();
            iv_control.setImageResource(R.drawable.icon_exam_pause);
            // Shows the full length first; onPlaying then replaces it with the time left.
            String totalDuration = TimeUtils.millis2String(audioPlayer.getDuration(), sdfMs);
            tv_time.setText(totalDuration);
        }

        @Override
        public void onCompletion() {
            iv_control.setImageResource(R.drawable.icon_exam_play);
            tv_time.setText("00:00");
        }

        @Override
        public void onInterrupt() {
            LogUtils.e("onInterrupt");
            // Stops the player and resets the icon, bar and time so that the next tap starts again
            // from the beginning.
            audioPlayer.stop();
            iv_control.setImageResource(R.drawable.icon_exam_play);
            progress_bar.setProgress(0);
            tv_time.setText("00:00");
        }

        @Override
        public void onError(String msg) {
            // Also hides the loading popup so that a failed load does not leave the screen
            // blocked.
            showMessage(msg);
            hideLoading();
        }

        @Override
        public void onPlaying(long time) {
            // Time left: with 60000 ms total and 15000 ms played, the label shows 00:45. The
            // progress bar takes SundryUtils.accuracyInt of the same played and total values.
            long remainingTime = audioPlayer.getDuration() - time;
            String remaining = TimeUtils.millis2String(remainingTime, sdfMs);
            tv_time.setText(remaining);
            int progress = SundryUtils.accuracyInt(time, audioPlayer.getDuration());
            progress_bar.setProgress(progress);
        }

        @Override
        public void onPlayPause() {

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment pauses so audio does not keep running while the page is
        // not in front.
        if (audioPlayer != null && audioPlayer.isPlaying()) audioPlayer.stop();
    }

    /**
     * Rebuilds every option view from scratch on each call. If the first option has an image, it
     * uses the image grid; otherwise it uses the text list, and the other container is hidden. It
     * needs at least one option, because it reads options.get(0).
     */
    private void drawAnswerLayout() {
        //如果没有图片就用列表
        if (TextUtils.isEmpty(question.options.get(0).img)) {
            gl_answer.setVisibility(View.GONE);
            ll_answers.setVisibility(View.VISIBLE);
            // Old rows are removed first because every tap calls this method again.
            ll_answers.removeAllViews();
            for (QuestionOption option : question.options) {
                RelativeLayout relativeLayout = (RelativeLayout) View.inflate(getContext(), R.layout.item_text_answer, null);
                // Full-width rows with 15 dp side margins and 5 dp vertical margins.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(5), SizeUtils.dp2px(15), SizeUtils.dp2px(5));
                relativeLayout.setLayoutParams(params);
                TextView tv_answer_number = (TextView) relativeLayout.findViewById(R.id.tv_answer_number);
                TextView tv_answer_text = relativeLayout.findViewById(R.id.tv_answer_text);
                tv_answer_number.setText(option.tag);
                tv_answer_text.setText(Html.fromHtml(option.desc));
                relativeLayout.setOnClickListener(v -> {
                    // Types 1 and 3 keep exactly one tag, so tapping B after A leaves [B]. Other
                    // types toggle: with [A], tapping B gives [A, B], and tapping A again gives
                    // [B].
                    if (question.type == 1 || question.type == 3) {
                        answers.get(0).answerArr.clear();
                        answers.get(0).answerArr.add(option.tag);
                    } else {
                        v.setSelected(!v.isSelected());
                        if (answers.get(0).answerArr.contains(option.tag))
                            answers.get(0).answerArr.remove(option.tag);
                        else answers.get(0).answerArr.add(option.tag);
                    }
                    // Redrawing recomputes every row's selected state from answerArr, so
                    // single-choice rows deselect the old pick.
                    drawAnswerLayout();
                });
                // The selected look comes from answerArr, not from view state, so a rebuilt page
                // still shows saved picks.
                relativeLayout.setSelected(answers.get(0).answerArr.contains(option.tag));
                ll_answers.addView(relativeLayout);
            }
        } else {
            ll_answers.setVisibility(View.GONE);
            gl_answer.setVisibility(View.VISIBLE);
            gl_answer.removeAllViews();
            for (QuestionOption option : question.options) {
                RelativeLayout relativeLayout = (RelativeLayout) View.inflate(getContext(), R.layout.item_image_answer, null);
                // Cell width is half the screen width minus 80 px, not dp: a 1080 px wide screen
                // gives 460 px cells, each 140 dp high.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((ScreenUtils.getScreenWidth()/2)-80, SizeUtils.dp2px(140));
                params.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(5), SizeUtils.dp2px(15), SizeUtils.dp2px(5));
                relativeLayout.setLayoutParams(params);
                ImageView iv_image = (ImageView) relativeLayout.findViewById(R.id.iv_image);
                TextView tv_answer_text = relativeLayout.findViewById(R.id.tv_answer_text);
                // The label is the tag and description separated by two spaces; here desc is shown
                // as plain text, while the list branch parses it as HTML.
                tv_answer_text.setText(option.tag + "  " + option.desc);
                Glide.with(this).load(option.img).placeholder(R.drawable.img_default).into(iv_image);
                // Same selection rules as the text list branch.
                relativeLayout.setOnClickListener(v -> {
                    if (question.type == 1 || question.type == 3) {
                        answers.get(0).answerArr.clear();
                        answers.get(0).answerArr.add(option.tag);
                    } else {
                        v.setSelected(!v.isSelected());
                        if (answers.get(0).answerArr.contains(option.tag)) {
                            answers.get(0).answerArr.remove(option.tag);
                        } else {
                            answers.get(0).answerArr.add(option.tag);
                        }
                    }
                    drawAnswerLayout();
                });
                relativeLayout.setSelected(answers.get(0).answerArr.contains(option.tag));
                gl_answer.addView(relativeLayout);
            }
        }
    }

    /**
     * 查看图片
     */
    private void viewImage(ImageView imageView, int i, List<Object> list) {
        // Opens a full-screen pager at index i over the grid's image list. onSrcViewUpdate hands
        // back the grid child at the current position so the viewer can match the thumbnail on
        // screen. getImageFile returns null and the save button is turned off.
        new XPopup.Builder(getContext())
                .asImageViewer(imageView, i, list, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        popupView.updateSrcView((ImageView) question_images.getChildAt(position));
                    }
                }, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                        // Loads the full uri, without the resize suffix used for the thumbnails.
                        Glide.with(ChooseQuestionFragment.this).load(uri).placeholder(R.mipmap.img_default_image).into(imageView);
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                        return null;
                    }
                }).isShowSaveButton(false).show();
    }

    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Question getQuestion() {
        return question;
    }

    /**
     * Returns the same list passed to the constructor, now holding the picks made on this page.
     */
    @Override
    public List<Answer> getAnswer() {
        return answers;
    }

    /**
     * This fragment has no sub-questions, so the child count and position are 0 and there is no
     * child list.
     */
    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public int getChildQuestionCurrentPosition() {
        return 0;
    }

    @Override
    public RecyclerView getChildQuestionRv() {
        return null;
    }
}

/*
 * Shows a centred popup with a course questionnaire, sends the answers, and, if the answer wins a
 * draw, shows a gift panel with an image banner. onCreate binds the views, wires the adapter and
 * the banner, then calls getQuestions, which refills questionList in place. The confirm button
 * calls submitAnswer until a submit gets code 200 and sets isSubmit; after that it only dismisses.
 * On a win, fillBanner loads the images list, and viewImages reuses that same list for the
 * full-screen viewer.
 */
package com.cydeto.schoolyard.ui.function.sign.questionnaire;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.request.ReqQuestionAnswer;
import com.cydeto.schoolyard.entity.request.ReqQuestionnaireAnswer;
import com.cydeto.schoolyard.entity.response.Advertising;
import com.cydeto.schoolyard.entity.response.Question;
import com.cydeto.schoolyard.entity.response.QuestionOption;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课堂问卷
 */
public class QuestionnairePopup extends CenterPopupView {

    private TextView tv_title, tv_tips;
    private ImageView iv_close, iv_confirm, iv_gift_image;
    private RecyclerView rv_questions;
    private RelativeLayout rl_gift;
    private BGABanner banner;

    /**
     * questionList is passed to the adapter by reference, so it must be cleared and refilled in
     * place and never reassigned; images is shared in the same way by the banner and the image
     * viewer.
     */
    private QuestionAdapter questionAdapter;
    private List<Question> questionList = new ArrayList<>();
    private List<String> images = new ArrayList<>();

    /**
     * questionnaireId stays 0 until getQuestions succeeds, and submitAnswer sends whatever value
     * it holds at that moment.
     */
    private int courseTableId, questionnaireId;
    /**
     * isSubmit is true only after a submit response with code 200; it turns the confirm button
     * from submitting into closing.
     */
    private boolean isSubmit;

    public QuestionnairePopup(Context context, int courseTableId) {
        super(context);

        this.courseTableId = courseTableId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_questionnaire;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_confirm = (ImageView) findViewById(R.id.iv_confirm);
        rv_questions = (RecyclerView) findViewById(R.id.rv_questions);
        iv_gift_image = (ImageView) findViewById(R.id.iv_gift_image);
        rl_gift = (RelativeLayout) findViewById(R.id.rl_gift);
        banner = (BGABanner) findViewById(R.id.banner);

        // The button stays disabled until the adapter's operate listener reports true.
        iv_confirm.setEnabled(false);

        iv_close.setOnClickListener(v -> dismiss());
        iv_confirm.setOnClickListener(v -> {
            // Hides the soft keyboard from any focused input before submitting or closing.
            KeyboardUtils.hideSoftInput(v);

            // The first taps submit; once a submit has returned 200, a tap closes the popup
            // instead of sending again.
            if (isSubmit) {
                dismiss();
            } else {
                submitAnswer();
            }
        });

        questionAdapter = new QuestionAdapter(getContext(), questionList);
        // The lambda parameter shadows the isSubmit field; it only toggles the button's enabled
        // state and never changes the field.
        questionAdapter.setOperateListener(isSubmit -> iv_confirm.setEnabled(isSubmit));
        rv_questions.setHasFixedSize(false);
        rv_questions.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_questions.setAdapter(questionAdapter);

        // Each banner URL gets Constants.AliImageResize300x300 appended before Glide loads it,
        // with img_default shown while it loads.
        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> Glide.with(banner)
                .load(model + Constants.AliImageResize300x300)
                .placeholder(R.drawable.img_default)
                .into(itemView));
        // Tapping a banner item opens the full-screen viewer at that item's position.
        banner.setDelegate((BGABanner.Delegate<ImageView, String>) (banner, itemView, model, position) -> viewImages(itemView, position));

        getQuestions();
    }

    /**
     * 获取问卷
     */
    private void getQuestions() {
        // Loads the questionnaire for courseTableId with the login token; the response is handled
        // on the main thread here only if the shared transformer sets it up that way.
        HttpRetrofit.getInstance().httpService
                .getQuestionnaire(UserManager.getInstance().getLoginToken(), courseTableId)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(questionnaireHttpResult -> {
                    if (questionnaireHttpResult.getCode() == 200) {
                        // isGift only picks the image of the confirm button: a lottery image or a
                        // sign-in image.
                        if (questionnaireHttpResult.getData().isGift) {
                            iv_confirm.setImageResource(R.drawable.selector_questionnaire_go_lottery);
                        } else {
                            iv_confirm.setImageResource(R.drawable.selector_questionnaire_go_sign);
                        }

                        questionnaireId = questionnaireHttpResult.getData().id;
                        questionList.clear();
                        questionList.addAll(questionnaireHttpResult.getData().questions);
                        questionAdapter.notifyDataSetChanged();
                    } else {
                        showMessage(questionnaireHttpResult.getMsg());
                    }
                }, throwable -> {
                    // On failure the mapped message is shown as a toast and also logged;
                    // handleException is called once for each.
                    showMessage(HttpExceptionHandle.handleException(throwable).message);
                    LogUtils.e(HttpExceptionHandle.handleException(throwable).message);
                });
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提交问卷答案
     */
    private void submitAnswer() {
        // Builds one ReqQuestionAnswer for each question, in list order, all tagged with
        // questionnaireId.
        ReqQuestionnaireAnswer request = new ReqQuestionnaireAnswer(courseTableId, questionnaireId);

        for (Question question : questionList) {
            ReqQuestionAnswer reqQuestionAnswer = new ReqQuestionAnswer();
            reqQuestionAnswer.surveyId = questionnaireId;
            reqQuestionAnswer.surveyLibraryId = question.id;
            reqQuestionAnswer.type = question.type;
            // For types 1 and 2, the idx of each checked option is appended with a trailing comma;
            // for example, checked idx 1 and 3 append "1,3," to the initial answer value.
            if (question.type == 1 || question.type == 2) {
                for (QuestionOption questionOption : question.options) {
                    if (questionOption.isCheck) {
                        reqQuestionAnswer.answer += (questionOption.idx + ",");
                    }
                }
            } else if (question.type == 3) {
                reqQuestionAnswer.answer = question.answer;
            }

            request.surveyLibraryModels.add(reqQuestionAnswer);
        }

        HttpRetrofit.getInstance().httpService
                .submitQuestionnaire(UserManager.getInstance().getLoginToken(), request)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(lotteryResultHttpResult -> {
                    // isSubmit follows code 200 whether or not the draw is won; a non-200 result
                    // leaves it false, so the next tap submits again.
                    isSubmit = lotteryResultHttpResult.getCode() == 200;
                    if (lotteryResultHttpResult.getCode() == 200) {
                        showMessage("提交成功，感谢作答！");

                        // A win fills the title, the tips and the gift image, replaces the
                        // question list with the gift panel, and loads the banner; no win closes
                        // the popup right after the toast.
                        if (lotteryResultHttpResult.getData().winning) {
                            tv_title.setText("恭喜抽中“" + lotteryResultHttpResult.getData().giftName + "”");
                            tv_tips.setText(lotteryResultHttpResult.getData().detail);
                            Glide.with(this).load(lotteryResultHttpResult.getData().imgUlr)
                                    .placeholder(R.drawable.img_default)
                                    .into(iv_gift_image);

                            rl_gift.setVisibility(View.VISIBLE);
                            rv_questions.setVisibility(View.GONE);
                            // Because isSubmit is now true, this button only dismisses from here
                            // on.
                            iv_confirm.setImageResource(R.drawable.selector_questionnaire_go_sign);

                            fillBanner();
                        } else {
                            dismiss();
                        }
                    } else {
                        showMessage(lotteryResultHttpResult.getMsg());
                    }
                }, throwable -> showMessage(HttpExceptionHandle.handleException(throwable).message));
    }

    /**
     * 填充推荐产品
     */
    private void fillBanner() {
        // Fetches gift ads with the fixed arguments 1 and 2; errors are ignored, so the banner
        // stays empty.
        HttpRetrofit.getInstance().httpService
                .getGiftAd(UserManager.getInstance().getLoginToken(), 1, 2)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(loginTokenHttpResult -> {
                    // images is replaced, not appended, and holds one priUrl for each ad, in
                    // response order.
                    images.clear();
                    for (Advertising advertising : loginTokenHttpResult.getData()) {
                        images.add(advertising.priUrl);
                    }

                    banner.setData(images, null);
                }, throwable -> {
                });
    }

    /**
     * Copies images into a List<Object> for XPopup. The updater maps each viewer position back to
     * the banner's item view, so the viewer tracks the matching thumbnail. loadImage reads imgList
     * by position and ignores uri. The save button is hidden.
     */
    private void viewImages(ImageView imageView, int position) {
        List<Object> imgList = new ArrayList<>();
        imgList.addAll(images);

        new XPopup.Builder(getContext())
                .asImageViewer(imageView, position, imgList, (popupView, position1) -> popupView.updateSrcView(banner.getItemImageView(position1)), new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, Object uri, ImageView imageView) {
                        Glide.with(QuestionnairePopup.this.getContext())
                                .load(imgList.get(position))
                                .into(imageView);
                    }

                    @Override
                    public File getImageFile(Context context, Object uri) {
                        return null;
                    }
                })
                .isShowSaveButton(false)
                .show();
    }
}

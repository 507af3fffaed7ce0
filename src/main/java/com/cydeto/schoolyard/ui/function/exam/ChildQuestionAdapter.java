/*
 * Renders each sub-question of an exam as one item: a type label, the HTML description, optional
 * image thumbnails, a position indicator and the answer options. The childQuestions and answers
 * lists are parallel and read by position, so answers must have an entry for every question.
 * Option taps write straight into that entry's answerArr and then rebuild the option views from
 * it, so answerArr is the single source of selection state. Thumbnails and option images load
 * through Glide, and tapping a thumbnail opens an XPopup viewer over the grid.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.function.exam.model.Answer;
import com.cydeto.schoolyard.ui.function.exam.model.ChildQuestion;
import com.cydeto.schoolyard.ui.function.exam.model.QuestionOption;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ChildQuestionAdapter extends RecyclerView.Adapter<ChildQuestionAdapter.ChildQuestionViewHolder> {

    private List<ChildQuestion> childQuestions;
    /**
     * Parallel to childQuestions: answers.get(i) holds the chosen option tags for question i and
     * is changed in place by option clicks.
     */
    private List<Answer> answers;
    private Context context;

    public ChildQuestionAdapter(Context context, List<ChildQuestion> childQuestions, List<Answer> answers) {
        this.context = context;
        this.childQuestions = childQuestions;
        this.answers = answers;
    }

    /**
     * A single instance is shared by every holder's thumbnail grid. Each URL gets the
     * AliImageResize300x300 constant appended, and a default image shows until it loads.
     */
    private NineGridImageViewAdapter<String> gridImageViewAdapter = new NineGridImageViewAdapter<String>() {

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String str) {
            Glide.with(context).load(str + Constants.AliImageResize300x300).placeholder(R.mipmap.img_default_image).into(imageView);
        }
    };

    @Override
    public ChildQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_child_question, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildQuestionViewHolder holder, int position) {

        ChildQuestion childQuestion = childQuestions.get(position);

        // Types 1, 2 and 3 get fixed labels; any other type sets nothing, so a recycled holder
        // keeps the label of the item it showed before.
        if (childQuestion.type == 1) {
            holder.tv_question_type.setText("选择题:（单选）");
        } else if (childQuestion.type == 2) {
            holder.tv_question_type.setText("选择题:（多选）");
        } else if (childQuestion.type == 3) {
            holder.tv_question_type.setText("判断");
        }

        // A null or empty description clears the view so earlier text does not linger; otherwise
        // the text is parsed as HTML, using the flags overload on API 24 and later.
        if (!TextUtils.isEmpty(childQuestion.questionDesc)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tv_question_desc.setText(Html.fromHtml(childQuestion.questionDesc, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.tv_question_desc.setText(Html.fromHtml(childQuestion.questionDesc));
            }
        } else {
            holder.tv_question_desc.setText("");
        }

        // imgs is a comma-separated URL list; for example "a.jpg,b.jpg" becomes two thumbnails,
        // and with none the grid is hidden.
        if (TextUtils.isEmpty(childQuestion.imgs)) {
            holder.question_images.setVisibility(View.GONE);
        } else {
            holder.question_images.setVisibility(View.VISIBLE);
            holder.question_images.setAdapter(gridImageViewAdapter);
            // The click listener is reset on each bind so that it refers to this holder's grid.
            holder.question_images.setItemImageClickListener((context1, imageView, i, imageViews)
                    -> viewImage(holder.question_images, imageView, i, imageViews));
            List<String> urls = Arrays.asList(childQuestion.imgs.split(","));
            holder.question_images.setImagesData(urls);
        }

        // Evaluation runs left to right, so the addition happens before the concatenation:
        // position 0 of 5 items gives "1/5".
        holder.tv_child_question_indicator.setText(position + 1 + "/" + childQuestions.size());
        drawAnswerLayout(holder, position, childQuestion);
    }

    /**
     * Rebuilds all option views for one question from scratch and is called again after every tap,
     * so each view's selected state is derived from answerArr. It requires at least one option:
     * the first option alone decides between the text list and the image grid, so a question's
     * options are treated as all text or all image.
     */
    private void drawAnswerLayout(ChildQuestionViewHolder holder, int position, ChildQuestion childQuestion) {
        // Text-only options go into a list, options with images into a grid
        if (TextUtils.isEmpty(childQuestion.options.get(0).img)) {
            holder.gl_answer.setVisibility(View.GONE);
            holder.ll_answers.setVisibility(View.VISIBLE);
            // Removing old rows first keeps repeated redraws and recycled holders from stacking
            // duplicate options.
            holder.ll_answers.removeAllViews();
            for (QuestionOption option : childQuestion.options) {
                RelativeLayout childView = (RelativeLayout) View.inflate(context, R.layout.item_text_answer, null);
                // Rows are inflated without a parent, so margins are set here in code: 15dp left
                // and right, 5dp top and bottom.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(SizeUtils.dp2px(15f), SizeUtils.dp2px(5f), SizeUtils.dp2px(15f), SizeUtils.dp2px(5f));
                childView.setLayoutParams(layoutParams);

                TextView tv_answer_number = childView.findViewById(R.id.tv_answer_number);
                TextView tv_answer_text = childView.findViewById(R.id.tv_answer_text);

                tv_answer_number.setText(option.tag);
                // Option text is parsed as HTML with the one-argument fromHtml on every API level.
                tv_answer_text.setText(Html.fromHtml(option.desc));

                childView.setOnClickListener(v -> {
                    // Types 1 and 3 are single-answer: a tap replaces the stored choice, so
                    // tapping the chosen option again keeps it selected. Other types toggle the
                    // tag; for example [A] becomes [A, C] on a tap of C and goes back to [A] on a
                    // second tap of C.
                    if (childQuestion.type == 1 || childQuestion.type == 3) {
                        answers.get(position).answerArr.clear();
                        answers.get(position).answerArr.add(option.tag);
                        drawAnswerLayout(holder, position, childQuestion);
                    } else {
                        v.setSelected(!v.isSelected());
                        if (answers.get(position).answerArr.contains(option.tag)) {
                            answers.get(position).answerArr.remove(option.tag);
                        } else {
                            answers.get(position).answerArr.add(option.tag);
                        }
                        drawAnswerLayout(holder, position, childQuestion);
                    }
                });
                // Selection is derived from answerArr each time the rows are built, which is what
                // lets the redraw after a tap show the new state.
                childView.setSelected(answers.get(position).answerArr.contains(option.tag));
                holder.ll_answers.addView(childView);
            }
        } else {
            holder.ll_answers.setVisibility(View.GONE);
            holder.gl_answer.setVisibility(View.VISIBLE);
            // The grid is cleared before it is refilled, for the same reason as the list above.
            holder.gl_answer.removeAllViews();

            for (QuestionOption option : childQuestion.options) {
                RelativeLayout childView = (RelativeLayout) View.inflate(context, R.layout.item_image_answer, null);
                // Each image option is half the screen width minus 80 px, and 140dp tall; on a
                // 1080 px screen it is 460 px wide.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2 - 80, SizeUtils.dp2px(140f));
                layoutParams.setMargins(SizeUtils.dp2px(15f), SizeUtils.dp2px(5f), SizeUtils.dp2px(15f), SizeUtils.dp2px(5f));
                childView.setLayoutParams(layoutParams);

                ImageView iv_image = childView.findViewById(R.id.iv_image);
                TextView tv_answer_text = childView.findViewById(R.id.tv_answer_text);
                tv_answer_text.setText(option.tag + "  " + option.desc);
                Glide.with(context).load(option.img).placeholder(R.drawable.img_default).into(iv_image);

                childView.setOnClickListener(v -> {
                    // Same selection rules as the text options: types 1 and 3 replace the choice,
                    // and other types toggle it.
                    if (childQuestion.type == 1 || childQuestion.type == 3) {
                        answers.get(position).answerArr.clear();
                        answers.get(position).answerArr.add(option.tag);
                        drawAnswerLayout(holder, position, childQuestion);
                    } else {
                        v.setSelected(!v.isSelected());
                        if (answers.get(position).answerArr.contains(option.tag)) {
                            answers.get(position).answerArr.remove(option.tag);
                        } else {
                            answers.get(position).answerArr.add(option.tag);
                        }
                        drawAnswerLayout(holder, position, childQuestion);
                    }
                });

                childView.setSelected(answers.get(position).answerArr.contains(option.tag));
                holder.gl_answer.addView(childView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return childQuestions.size();
    }

    /**
     * Opens a full-screen XPopup image viewer at the tapped thumbnail. As the viewer pages, the
     * callback hands it the grid child at the new index, so the viewer stays tied to the matching
     * thumbnail. Images load with Glide from the grid's own data objects, and the save button is
     * hidden.
     */
    private void viewImage(NineGridImageView nineGridImageView, ImageView imageView, int position, List<Object> imageViews) {
        new XPopup.Builder(nineGridImageView.getContext()).asImageViewer(imageView, position, imageViews,
                (popupView, i) -> {
                    ImageView imageView2 = (ImageView) nineGridImageView.getChildAt(i);
                    popupView.updateSrcView(imageView2);
                }, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int i, Object o, ImageView imageView) {
                        Glide.with(imageView).load(o).placeholder(R.mipmap.img_default_image).into(imageView);
                    }

                    @Override
                    public File getImageFile(Context context, Object o) {
                        return null;
                    }
                }).isShowSaveButton(false).show();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through
     * ChildQuestionAdapter$ChildQuestionViewHolder_ViewBinding, which requires all six views in
     * the item layout.
     */
    static class ChildQuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_type) TextView tv_question_type;
        @BindView(R.id.tv_child_question_indicator) TextView tv_child_question_indicator;
        @BindView(R.id.tv_question_desc) TextView tv_question_desc;
        @BindView(R.id.ll_answers) LinearLayout ll_answers;
        @BindView(R.id.gl_answer) GridLayout gl_answer;
        @BindView(R.id.question_images) NineGridImageView question_images;

        public ChildQuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeto.schoolyard.R;

/**
 * Binding for fragment_month_exam_answering: one exam question with its
 * article, audio, images, options and, in review, the answers and analysis.
 */
public final class FragmentMonthExamAnsweringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnalysis;

  @NonNull
  public final ConstraintLayout clArticle;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ConstraintLayout clRightAnswer;

  @NonNull
  public final ConstraintLayout clYourAnswer;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final RecyclerView rvImageOptions;

  @NonNull
  public final RecyclerView rvQuestionImage;

  @NonNull
  public final RecyclerView rvTextOptions;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvYourAnswer;

  private FragmentMonthExamAnsweringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnalysis, @NonNull ConstraintLayout clArticle,
      @NonNull ConstraintLayout clAudio, @NonNull ConstraintLayout clImages,
      @NonNull ConstraintLayout clRightAnswer, @NonNull ConstraintLayout clYourAnswer,
      @NonNull ImageView ivAudioPlay, @NonNull RecyclerView rvImageOptions,
      @NonNull RecyclerView rvQuestionImage, @NonNull RecyclerView rvTextOptions,
      @NonNull TextView tvAnalysis, @NonNull TextView tvArticle, @NonNull TextView tvAudioTime,
      @NonNull TextView tvQuestionContent, @NonNull TextView tvQuestionType,
      @NonNull TextView tvRightAnswer, @NonNull TextView tvScore, @NonNull TextView tvYourAnswer) {
    this.rootView = rootView;
    this.clAnalysis = clAnalysis;
    this.clArticle = clArticle;
    this.clAudio = clAudio;
    this.clImages = clImages;
    this.clRightAnswer = clRightAnswer;
    this.clYourAnswer = clYourAnswer;
    this.ivAudioPlay = ivAudioPlay;
    this.rvImageOptions = rvImageOptions;
    this.rvQuestionImage = rvQuestionImage;
    this.rvTextOptions = rvTextOptions;
    this.tvAnalysis = tvAnalysis;
    this.tvArticle = tvArticle;
    this.tvAudioTime = tvAudioTime;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionType = tvQuestionType;
    this.tvRightAnswer = tvRightAnswer;
    this.tvScore = tvScore;
    this.tvYourAnswer = tvYourAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthExamAnsweringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthExamAnsweringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_month_exam_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthExamAnsweringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_analysis;
      ConstraintLayout clAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_article;
      ConstraintLayout clArticle = ViewBindings.findChildViewById(rootView, id);
      if (clArticle == null) {
        break missingId;
      }

      id = R.id.cl_audio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.cl_images;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.cl_right_answer;
      ConstraintLayout clRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clRightAnswer == null) {
        break missingId;
      }

      id = R.id.cl_your_answer;
      ConstraintLayout clYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clYourAnswer == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.rv_image_options;
      RecyclerView rvImageOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvImageOptions == null) {
        break missingId;
      }

      id = R.id.rv_question_image;
      RecyclerView rvQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionImage == null) {
        break missingId;
      }

      id = R.id.rv_text_options;
      RecyclerView rvTextOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvTextOptions == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      TextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      return new FragmentMonthExamAnsweringBinding((ConstraintLayout) rootView, clAnalysis,
          clArticle, clAudio, clImages, clRightAnswer, clYourAnswer, ivAudioPlay, rvImageOptions,
          rvQuestionImage, rvTextOptions, tvAnalysis, tvArticle, tvAudioTime, tvQuestionContent,
          tvQuestionType, tvRightAnswer, tvScore, tvYourAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the three roles of the homework answer screen: a Model that returns RxJava Observables
 * for four server calls, a View that receives successful results, and a Presenter tied to both
 * through BasePresenter. The screen calls the Presenter to start each step. Only the Model methods
 * take a token; the Presenter methods take just the homework id, a local audio path, the picked
 * media or the request body.
 */
package com.cydeto.schoolyard.ui.homework.answer;

import com.luck.picture.lib.entity.LocalMedia;
import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.request.ReqAnswerHomework;
import com.cydeto.schoolyard.entity.response.BatchFileResultBean;
import com.cydeto.schoolyard.entity.response.FileUploadResultBean;
import com.cydeto.schoolyard.entity.response.HomeworkDetailBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface HomeworkAnswerContract {

    interface Model {
        /**
         * Each call wraps its payload in HttpResult, whose code the presenter checks before using
         * the data.
         */
        Observable<HttpResult<HomeworkDetailBean>> getHomeworkContent(String token, int homeworkId);

        Observable<HttpResult<FileUploadResultBean>> uploadFile(String token, String ossPath, MultipartBody.Part file);

        /**
         * accessLevel and ossPath go to the server together with one multipart body that can hold
         * many files.
         */
        Observable<HttpResult<BatchFileResultBean>> uploadImages(String token, int accessLevel, String ossPath, MultipartBody multipartBody);

        Observable<HttpResult> submitAnswer(String token, ReqAnswerHomework reqAnswerHomework);
    }

    interface View extends BaseView {
        void getHomeworkContentSuccessful(HomeworkDetailBean homeworkDetailBean);

        /**
         * Receives the server URL of the uploaded recording.
         */
        void uploadVoiceSuccessful(String url);

        /**
         * Also called with an empty list when nothing was uploaded, so the screen can continue
         * without images.
         */
        void uploadImagesSuccessful(List<String> images);

        void submitAnswerSuccessful();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getHomeworkContent(int homeworkId);

        public abstract void uploadVoice(String audioPlushPath);

        public abstract void uploadImages(List<LocalMedia> selectedImages);

        public abstract void submitAnswer(ReqAnswerHomework reqAnswerHomework);
    }
}

/*
 * Drives the homework answer screen. It fetches the homework detail, uploads a voice recording and
 * picked images as multipart forms, and submits the answer, each time using the current login
 * token from UserManager. Each request is subscribed here and its outcome goes to the view. Code
 * 200 delivers the data, any other code shows the server's message, and a thrown error shows the
 * message from HttpExceptionHandle. The upload methods only report URLs to the view; submitAnswer
 * sends whatever request object the caller built.
 */
package com.cydeto.schoolyard.ui.homework.answer;

import android.os.Build;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.cydeto.schoolyard.entity.request.ReqAnswerHomework;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HomeworkAnswerPresenter extends HomeworkAnswerContract.Presenter {
    /**
     * Server-side folders passed as ossPath: one for voice uploads, one for image uploads.
     */
    public static String HOMEWORK_VOICE_OSS_PATH = "data/app/cydeto-school-plus/workvoice/voice";
    public static String HOMEWORK_IMAGE_OSS_PATH = "data/app/cydeto-school-plus/workvoice/img";

    @Override
    public void getHomeworkContent(int homeworkId) {
        // No loading indicator is shown for this request; failures only produce a message.
        model.getHomeworkContent(UserManager.getInstance().getLoginToken(), homeworkId)
                .subscribe(homeworkDetailBeanHttpResult -> {
                    if (homeworkDetailBeanHttpResult.getCode() == 200) {
                        view.getHomeworkContentSuccessful(homeworkDetailBeanHttpResult.getData());
                    } else {
                        view.showMessage(homeworkDetailBeanHttpResult.getMsg());
                    }
                }, throwable -> {
                    view.showMessage(HttpExceptionHandle.handleException(throwable).message);
                });
    }

    @Override
    public void uploadVoice(String audioPlushPath) {
        File file = new File(audioPlushPath);
        // The file is read when the request body is written during the upload, so a missing path
        // shows up through the error callback rather than here.
        RequestBody rb = RequestBody.create(MediaType.parse("audio/x-mei-aac"), file);
        // The form field is always named "file", and the part carries the file's own name; for
        // example, a recording at /x/answer.aac is sent as answer.aac.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), rb);
        // Loading is hidden on completion and on error. On error a message is shown.
        view.showLoading();
        model.uploadFile(UserManager.getInstance().getLoginToken(), HOMEWORK_VOICE_OSS_PATH, part)
                .subscribe(fileUploadResultBeanHttpResult -> {
                    if (fileUploadResultBeanHttpResult.getCode() == 200) {
                        // Only the url of the upload result is passed on.
                        view.uploadVoiceSuccessful(fileUploadResultBeanHttpResult.getData().url);
                    } else {
                        view.showMessage(fileUploadResultBeanHttpResult.getMsg());
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.showMessage(HttpExceptionHandle.handleException(throwable).message);
                }, () -> {
                    view.hideLoading();
                });
    }

    @Override
    public void uploadImages(List<LocalMedia> selectedImages) {
        // An empty selection sends no request and reports an empty URL list at once.
        if (selectedImages.isEmpty()) {
            view.uploadImagesSuccessful(new ArrayList<>());
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            int addedParts = 0;
            for (LocalMedia selectedImage : selectedImages) {
                String imagePath;
                // API 29 and later read getRealPath, older versions getPath; either value is then
                // used as a file system path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imagePath = selectedImage.getRealPath();
                } else {
                    imagePath = selectedImage.getPath();
                }
                // 判读文件是否存在
                File file = new File(imagePath);
                if (FileUtils.isFileExists(file)) {
                    // The MIME type is "image/" followed by whatever ImageUtils.getImageType
                    // reports for the file's contents.
                    RequestBody rb = RequestBody.create(MediaType.parse("image/" + ImageUtils.getImageType(file)), file);
                    // Each part gets a random UUID as its field name, so several images never
                    // share a field; the file name is sent separately.
                    builder.addFormDataPart(UUID.randomUUID().toString(), file.getName(), rb);
                    addedParts++;
                }
            }
            // If no selected file exists on disk, nothing is sent and the view gets an empty list,
            // the same as an empty selection. For example, three picked images whose files are all
            // gone leave addedParts at 0.
            if (addedParts == 0) {
                view.uploadImagesSuccessful(new ArrayList<>());
                return;
            }
            // Every image batch is sent with access level 1, and the returned fileUrls list goes
            // to the view as a whole.
            model.uploadImages(UserManager.getInstance().getLoginToken(), 1, HOMEWORK_IMAGE_OSS_PATH, builder.build())
                    .subscribe(batchFileResultBeanHttpResult -> {
                        if (batchFileResultBeanHttpResult.getCode() == 200) {
                            view.uploadImagesSuccessful(batchFileResultBeanHttpResult.getData().fileUrls);
                        } else {
                            view.showMessage(batchFileResultBeanHttpResult.getMsg());
                        }
                    }, throwable -> {
                        view.hideLoading();
                        view.showMessage(HttpExceptionHandle.handleException(throwable).message);
                    }, () -> {
                        view.hideLoading();
                    });
        }
    }

    @Override
    public void submitAnswer(ReqAnswerHomework answerHomework) {
        // The request object is sent as given; the presenter adds only the token.
        model.submitAnswer(UserManager.getInstance().getLoginToken(), answerHomework)
                .subscribe(httpResult -> {
                    if (httpResult.getCode() == 200) {
                        view.submitAnswerSuccessful();
                    } else {
                        view.showMessage(httpResult.getMsg());
                    }
                }, throwable -> {
                    view.showMessage(HttpExceptionHandle.handleException(throwable).message);
                });
    }
}

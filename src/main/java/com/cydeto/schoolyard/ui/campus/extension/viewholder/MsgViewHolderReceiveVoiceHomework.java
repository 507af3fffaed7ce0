/*
 * Shows a message carrying a VoiceHomeworkReceiveAttachment by its title. On tap, it asks the
 * server whether the user has already answered that voice homework, then opens the read-back or
 * answer screen. The request sends the login token and the attachment's class homework id, and
 * schedulersTransformer sets the threads of the call.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.TextView;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.campus.extension.attachment.VoiceHomeworkReceiveAttachment;
import com.cydeto.schoolyard.ui.homework.answer.HomeworkAnswerActivity;
import com.cydeto.schoolyard.ui.homework.readed.HomeworkReadedActivity;

import es.dmoral.toasty.Toasty;

public class MsgViewHolderReceiveVoiceHomework extends MsgViewHolderBase {

    private TextView tv_title;

    public MsgViewHolderReceiveVoiceHomework(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_title = findViewById(R.id.tv_title);
    }

    @Override
    protected void bindContentView() {
        // The cast requires a VoiceHomeworkReceiveAttachment; another type throws
        // ClassCastException.
        VoiceHomeworkReceiveAttachment attachment = (VoiceHomeworkReceiveAttachment) message.getAttachment();
        tv_title.setText(attachment.getTitle());
    }

    @Override
    protected void onItemClick() {
        VoiceHomeworkReceiveAttachment attachment = (VoiceHomeworkReceiveAttachment) message.getAttachment();

        // A new request is made on every tap, and no result is kept between taps.
        HttpRetrofit.getInstance()
                .httpService
                .checkHomeworkIsAnswer(UserManager.getInstance().getLoginToken(), attachment.getWorkVoiceClassId())
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    // Only code 200 opens a screen. Any other code ends the call with no screen
                    // and no toast, whereas the expiring homework holder shows the server message.
                    if (result.getCode() == 200){
                        // When flag is true, the read-back screen opens; when it is false, the
                        // answer screen opens. Both use the submission id returned by the server.
                        if (result.getData().flag){
                            HomeworkReadedActivity.start(context, result.getData().workVoiceSubmitId);
                        }else{
                            HomeworkAnswerActivity.start(context, result.getData().workVoiceSubmitId);
                        }
                    }
                }, throwable -> {
                    // Errors raised by the request are converted by HttpExceptionHandle and shown
                    // for 1500 ms.
                    Toasty.info(context, HttpExceptionHandle.handleException(throwable).message, 1500, false).show();
                    
                });
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_voice_homework;
    }
}

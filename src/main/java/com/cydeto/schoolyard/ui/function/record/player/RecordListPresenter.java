/*
 * Requests a book's chapter list with the logged-in user's token and reports success or failure to
 * the view.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class RecordListPresenter extends RecordListContract.Presenter{

    /**
     * Model 获取课文列表数据的函数
     */
    @Override
    public void getRecordList(int bookId) {
        model.getRecordList(UserManager.getInstance().getLoginToken(), bookId)
                .subscribe(result -> {
                    // Only code 200 counts as success; any other code hands the server's msg to
                    // the view. A thrown error is turned into a message through
                    // HttpExceptionHandle, so the view sees both failure kinds through
                    // getRecordListFailed.
                    if (result.getCode() == 200){
                        view.getRecordListSuccessful(result.getData());
                    } else {
                        view.getRecordListFailed(result.getMsg());
                    }
                }, throwable -> view.getRecordListFailed(HttpExceptionHandle.handleException(throwable).message));
    }

}

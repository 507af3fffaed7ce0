/*
 * Requests a page of rated records with the current login token and passes the outcome to the
 * view. Both outcomes call hideLoading first. A response code of 200 delivers the record list, any
 * other code passes the server message to getRatedListFailed, and a thrown error is turned into a
 * message by HttpExceptionHandle.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import com.cydeto.schoolyard.entity.response.RatedBean;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.manager.UserManager;

import io.reactivex.functions.Consumer;

public class RatedPresenter extends RatedContract.Presenter {

	@Override
	public void getRatedList(int classId, int page, int pageSize) {
		model.getRatedList(UserManager.getInstance().getLoginToken(), classId, page, pageSize).subscribe(
				(Consumer<HttpResult<RatedBean>>) result -> {
					view.hideLoading();
					if (result.getCode() == 200)
						view.getRatedListSuccessful(result.getData().rateds);
					else
						view.getRatedListFailed(result.getMsg());
				}, throwable -> {
					view.hideLoading();
					view.getRatedListFailed(HttpExceptionHandle.handleException(throwable).message);
				});
	}
	
}

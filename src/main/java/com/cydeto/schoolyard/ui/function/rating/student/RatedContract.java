/*
 * Defines the list-loading contract for the rated page. The Model fetches one page of rated
 * records for a class using a login token, and the Presenter asks for a page without passing a
 * token. The View receives either the record list or an error message.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.RatedBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface RatedContract {
	
	interface Model {
		Observable<HttpResult<RatedBean>> getRatedList(String token, int classId, int page, int pageSize);
	}
	
	interface View extends BaseView {

		void getRatedListSuccessful(List<RatedBean.Rated> rateds);
		
		void getRatedListFailed(String msg);

	}

	abstract class Presenter extends BasePresenter<Model, View> {
		
		public abstract void getRatedList(int classId, int page, int pageSize);

	}
}

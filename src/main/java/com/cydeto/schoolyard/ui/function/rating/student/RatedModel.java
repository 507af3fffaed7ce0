/*
 * Fetches one page of rated records through the shared HttpRetrofit service and applies
 * HttpRetrofit's common transformer before the presenter subscribes.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class RatedModel implements RatedContract.Model {

	@Override
	public Observable getRatedList(String token, int classId, int page, int pageSize) {
		return HttpRetrofit.getInstance().httpService.getRatedList(token, classId, page, pageSize)
				.compose(HttpRetrofit.schedulersTransformer());
	}
}

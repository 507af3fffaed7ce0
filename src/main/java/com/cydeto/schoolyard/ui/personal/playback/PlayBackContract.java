/*
 * Declares the three roles of the playback feature and the calls between them. The View asks the
 * Presenter for a page of courses or for a course's video links. The Presenter fetches them
 * through the Model, then answers with the View's success methods or its inherited showMessage.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.PlayBackCourse;
import com.cydeto.schoolyard.entity.response.PlayBackResult;
import com.cydeto.schoolyard.entity.response.VideoUrl;
import com.cydeto.schoolyard.http.HttpResult2;

import io.reactivex.Observable;

import java.util.List;

public interface PlayBackContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getPlayBackList(int type, int status, int page);

        public abstract void getVideoUrl(int type, String joinKey);
    }

    interface Model {
        /**
         * page and pageSize pick the slice of results; PlayBackPresenter always passes 10 as
         * pageSize.
         */
        Observable<HttpResult2<PlayBackResult>> getPlayBackList(String token, String clientType, String url, int type, int status, int page, int pageSize);

        /**
         * url already carries the course type and key, which the presenter builds into it.
         */
        Observable<HttpResult2<List<VideoUrl>>> getVideoUrl(String token, String clientType, String url);
    }

    interface View extends BaseView {
        void getDataSuccessful(List<PlayBackCourse> data);

        void getUrlSuccessful(List<VideoUrl> data);
    }
}

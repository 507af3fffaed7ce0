/*
 * Declares the three roles for loading a book's chapter-and-record list. Model fetches it with a
 * token and book id, Presenter starts the request, and View receives either the chapter list or an
 * error message.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.Chapter;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface RecordListContract {

  interface Model {

    Observable<HttpResult<List<Chapter>>> getRecordList(String token, int bookId);
  }

  interface View extends BaseView {

    void getRecordListSuccessful(List<Chapter> list);

    void getRecordListFailed(String message);
  }

  abstract class Presenter extends BasePresenter<Model, View> {

    public abstract void getRecordList(int bookId);
  }
}

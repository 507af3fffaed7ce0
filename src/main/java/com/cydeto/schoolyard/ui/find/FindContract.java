/*
 * Declares the find screen's empty model and view interfaces and an abstract presenter that ties
 * them together through BasePresenter.
 */
package com.cydeto.schoolyard.ui.find;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;

public interface FindContract {

    interface Model {
    }

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}

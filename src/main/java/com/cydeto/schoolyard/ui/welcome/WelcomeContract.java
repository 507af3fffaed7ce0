/*
 * Groups the welcome screen's empty Model, View and Presenter types for the base MVP classes.
 */
package com.cydeto.schoolyard.ui.welcome;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;

public interface WelcomeContract {
    interface Model {

    }

    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }

}

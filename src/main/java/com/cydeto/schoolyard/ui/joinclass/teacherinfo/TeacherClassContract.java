package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.JoinClassBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * @description 老师开班列表对应的 Model层、View层、Presenter层
 */
public interface TeacherClassContract {
    /**
     * Model 层
     */
    interface Model {
        /**
         * 根据老师和产品获取上课列表
         */
        Observable<HttpResult<JoinClassBean>> getJoinClassList(String token, int productId, String teacherId, int page, int pageSize);
    }

    /**
     * View 层
     */
    interface View extends BaseView {
        /**
         * 获取老师的开班信息成功
         */
        void getJoinClassListSuccessful(List<JoinClassBean.JoinClass> classList);

        /**
         * 获取老师的开班信息失败
         */
        void getJoinClassListFailed(String msg);
    }

    /**
     * Presenter 层
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 根据老师和产品获取上课列表
         */
        public abstract void getJoinClassList(int productId, String teacherId, int page, int pageSize);
    }
}

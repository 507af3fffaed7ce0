package com.cydeto.schoolyard.ui.function.sign.before;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.http.HttpResult;

import java.util.List;

import io.reactivex.Observable;

/******************************************
 * 类 描 述：签到界面，全部课程 Contract
 ******************************************/
public interface BeforeSignContract {

    /**
     * Network calls. Each returns an Observable wrapping the server's HttpResult.
     */
    interface Model {

        /**
         * 获取课程
         * @param token 身份认证
         * @param classId 班级 id
         * @param type 类型，2 全部
         * @param page 页码
         * @param limit 每页条数
         */
        Observable<HttpResult<SignCourseBean>> getSignCourse(String token, int classId, int type, int page, int limit);

        /**
         * 学生签到
         * @param token 身份认证
         * @param classTableId 课程 id
         * @param type 签到方式
         * @param lat 纬度
         * @param lon 经度
         */
        Observable<HttpResult<Integer>> sign(String token, int classTableId, int type, double lat, double lon);
    }

    /**
     * Callers pass only ids and paging values. The presenter supplies the login token.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getSignCourse(int classId, final int page, final int limit);

        /**
         * pos is the clicked row. It is returned unchanged in signSuccessful so the view can
         * update that row.
         */
        public abstract void sign(int classTableId, int pos);
    }

    /**
     * signSuccessful carries the server's integer result. The fragment treats 1 as signed, 4 as
     * agreement not signed, and anything else as failed.
     */
    interface View extends BaseView {

        /**
         * 获取课程列表成功
         * @param list
         */
        void getSignCourseSuccessful(List<SignCourseBean.SignCourse> list);

        /**
         * 获取课程列表失败
         * @param message
         */
        void getSignCourseFailed(String message);

        /**
         * 补签请求返回
         * @param code
         * @param pos
         */
        void signSuccessful(Integer code, int pos);

        /**
         * 补签失败
         * @param message
         */
        void signFailed(String message);
    }
}

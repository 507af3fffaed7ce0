/*
 * Declares the Retrofit contract for the app's backend. Each abstract method maps one HTTP call to
 * an annotated path, and Retrofit's generated implementation turns the arguments into headers,
 * query strings, path segments, form fields or converter-serialized bodies. Every method returns
 * an RxJava Observable, so a request is made only when a caller subscribes. Replies are unwrapped
 * into HttpResult, or into HttpResult2 for the two calls that take a caller-supplied URL. The
 * interface holds no state, so any call that needs a Login-Token header must be given it on every
 * invocation.
 */
package com.cydeto.schoolyard.http;

import com.cydeto.schoolyard.db.University;
import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.entity.request.ReqAnswerHomework;
import com.cydeto.schoolyard.entity.request.ReqApplyWishCard;
import com.cydeto.schoolyard.entity.request.ReqBindWeChat;
import com.cydeto.schoolyard.entity.request.ReqConfirmProtocol;
import com.cydeto.schoolyard.entity.request.ReqJoinClass;
import com.cydeto.schoolyard.entity.request.ReqQuestionnaireAnswer;
import com.cydeto.schoolyard.entity.request.ReqRating;
import com.cydeto.schoolyard.entity.request.ReqReportAdvertising;
import com.cydeto.schoolyard.entity.request.ReqUnBind;
import com.cydeto.schoolyard.entity.request.ReqUserInfo;
import com.cydeto.schoolyard.entity.response.AdverDetailsBean;
import com.cydeto.schoolyard.entity.response.AdvertisementBean;
import com.cydeto.schoolyard.entity.response.Advertising;
import com.cydeto.schoolyard.entity.response.AnswerCardBean;
import com.cydeto.schoolyard.entity.response.BatchFileResultBean;
import com.cydeto.schoolyard.entity.response.BindInfo;
import com.cydeto.schoolyard.entity.response.CampusNotificationBean;
import com.cydeto.schoolyard.entity.response.CenterMenuInfoBean;
import com.cydeto.schoolyard.entity.response.Chapter;
import com.cydeto.schoolyard.entity.response.CheckExamResult;
import com.cydeto.schoolyard.entity.response.CheckGroupBean;
import com.cydeto.schoolyard.entity.response.CheckSoftProtocol;
import com.cydeto.schoolyard.entity.response.CheckUpdateBean;
import com.cydeto.schoolyard.entity.response.ClassExplain;
import com.cydeto.schoolyard.entity.response.ClassMemberBean;
import com.cydeto.schoolyard.entity.response.ClassTimeTable;
import com.cydeto.schoolyard.entity.response.CollectBean;
import com.cydeto.schoolyard.entity.response.ExamReportBean;
import com.cydeto.schoolyard.entity.response.FileUploadResultBean;
import com.cydeto.schoolyard.entity.response.FinishedHomeworkBean;
import com.cydeto.schoolyard.entity.response.GiftInfoBean;
import com.cydeto.schoolyard.entity.response.HomeworkDetailBean;
import com.cydeto.schoolyard.entity.response.HomeworkIsAnswer;
import com.cydeto.schoolyard.entity.response.HomeworkUnFinishBean;
import com.cydeto.schoolyard.entity.response.JoinClassBean;
import com.cydeto.schoolyard.entity.response.JoinClassTeacher;
import com.cydeto.schoolyard.entity.response.LevelExam;
import com.cydeto.schoolyard.entity.response.LotteryResult;
import com.cydeto.schoolyard.entity.response.MyProduct;
import com.cydeto.schoolyard.entity.response.NIMTokenBean;
import com.cydeto.schoolyard.entity.response.NotificationBean;
import com.cydeto.schoolyard.entity.response.PlayBackResult;
import com.cydeto.schoolyard.entity.response.Questionnaire;
import com.cydeto.schoolyard.entity.response.RatedBean;
import com.cydeto.schoolyard.entity.response.RatingResultBean;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.entity.response.SettingConfigBean;
import com.cydeto.schoolyard.entity.response.ShoppingAddress;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.entity.response.SignPointBean;
import com.cydeto.schoolyard.entity.response.SynthesizeResult;
import com.cydeto.schoolyard.entity.response.TeacherInfoBean;
import com.cydeto.schoolyard.entity.response.TeacherRatingBean;
import com.cydeto.schoolyard.entity.response.TeacherRatingClass;
import com.cydeto.schoolyard.entity.response.TeachingSchool;
import com.cydeto.schoolyard.entity.response.TestPaperDescBean;
import com.cydeto.schoolyard.entity.response.UploadKeyResult;
import com.cydeto.schoolyard.entity.response.UserInfoBean;
import com.cydeto.schoolyard.entity.response.VideoUrl;
import com.cydeto.schoolyard.entity.response.WaitRatingBean;
import com.cydeto.schoolyard.ui.campus.contacts.FriendGroup;
import com.cydeto.schoolyard.ui.function.exam.model.Answer;
import com.cydeto.schoolyard.ui.function.exam.model.ErrorQuestion;
import com.cydeto.schoolyard.ui.function.exam.model.ExamMonth;
import com.cydeto.schoolyard.ui.function.exam.model.ExamRank;
import com.cydeto.schoolyard.ui.function.exam.model.QuestionDetail;
import com.cydeto.schoolyard.ui.function.exam.model.TestPaper;
import com.cydeto.schoolyard.ui.personal.wishcard.WishCard;
import com.cydeto.schoolyard.ui.timetable.list.TimeTableDate;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HttpService {
    @FormUrlEncoded
    @POST("cydeto-school-plus/login/")
    Observable<HttpResult<String>> login(@Field("loginKey") String loginKey,
                                         @Field("password") String password, @Field("oldPassword") String oldPassword, @Field("appToken") String appToken,
                                         @Field("job") int job);


    /**
     * Credentials go in the URL query string rather than a body. Because POST permits a body,
     * Retrofit sends an empty one. A null argument drops that query pair instead of sending an
     * empty value.
     */
    @POST("cydeto-school-plus/login/appActive")
    Observable<HttpResult> activate(@Query("phone") String phone,
                                    @Query("verifyCode") String verifyCode, @Query("passWord") String passWord);


    /**
     * Same shape as activate, with the literal query keys phone, verifyCode and passWord; only the
     * path differs. There is no Login-Token header, so it can run without a session.
     */
    @POST("cydeto-school-plus/login/passwd/appReset")
    Observable<HttpResult> resetPassword(@Query("phone") String phone,
                                         @Query("verifyCode") String verifyCode, @Query("passWord") String passWord);

    @GET("erp/student/product/wish/card/isEligible")
    Observable<HttpResult<Boolean>> checkWishCard(@Header("Login-Token") String token);

    @GET("erp/student/product/wish/card/dict")
    Observable<HttpResult<List<WishCard>>> getWishCardList(@Header("Login-Token") String token);

    /**
     * The int id replaces {id}; for example, id 7 requests erp/student/product/wish/card/7/dict.
     * Like the other wish-card calls, this path starts at erp/ instead of cydeto-school-plus/, but
     * it is still resolved against the same base URL.
     */
    @GET("erp/student/product/wish/card/{id}/dict")
    Observable<HttpResult<WishCard>> getWishCardDetail(@Header("Login-Token") String token, @Path("id") int id);

    @GET("erp/student/product/wish/card/upload/key")
    Observable<HttpResult<UploadKeyResult>> getWishCardImageUploadKey(@Header("Login-Token") String token);

    @PUT("erp/student/product/wish/card/apply/returns")
    Observable<HttpResult> submitWishCardApply(@Header("Login-Token") String token, @Body ReqApplyWishCard request);

    //查询用户vip产品
    @GET("erp/studentProduct/vip")
    Observable<HttpResult<Integer>> isVip(@Header("Login-Token") String token);

    @GET("cydeto-school-plus/userInfo/")
    Observable<HttpResult<UserInfoBean>> getUserInfo(@Header("Login-Token") String token);

    /**
     * Sends no Login-Token header, so the call does not depend on a session value.
     */
    @GET("cydeto-school-plus/settingConfig/")
    Observable<HttpResult<SettingConfigBean>> getConfig();

    @PUT("cydeto-school-plus/userInfo/")
    Observable<HttpResult> updateUserInfo(@Header("Login-Token") String token, @Body ReqUserInfo userInfo);

    // 老师评价
    @GET("cydeto-school-plus/courseComment/noCommentList/")
    Observable<HttpResult<WaitRatingBean>> getWaitRatingList(@Header("Login-Token") String token, @Query("classId") int classId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The payload is the nested WaitRatingBean.Rating type, looked up by classTableId placed in
     * the path.
     */
    @GET("cydeto-school-plus/courseComment/{classTableId}")
    Observable<HttpResult<WaitRatingBean.Rating>> getRatingDetails(@Header("Login-Token") String token, @Path("classTableId") int classTableId);

    /**
     * Posts the serialized ReqRating and returns a typed RatingResultBean rather than a bare
     * success envelope.
     */
    @POST("cydeto-school-plus/courseComment/")
    Observable<HttpResult<RatingResultBean>> submitRating(@Header("Login-Token") String token, @Body ReqRating reqRating);

    /**
     * Paged like getWaitRatingList. All three ints are always appended; for example, classId 3,
     * page 1 and pageSize 20 give ?classId=3&page=1&pageSize=20.
     */
    @GET("cydeto-school-plus/courseComment/commentList/")
    Observable<HttpResult<RatedBean>> getRatedList(@Header("Login-Token") String token, @Query("classId") int classId, @Query("page") int page, @Query("pageSize") int pageSize);

// Campus
    @GET("cydeto-school-plus/sysMsg/mgsList")
    Observable<HttpResult<NotificationBean>> getSystemNotification(@Header("Login-Token") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * PUT with no body parameter, so Retrofit sends an empty request body; the token alone tells
     * the server whose messages to change.
     */
    @PUT("cydeto-school-plus/sysMsg/setAllMsgAlreadyRead")
    Observable<HttpResult> makeAllNotificationRead(@Header("Login-Token") String token);

    /**
     * Returns a CampusNotificationBean from the unreadMsgCount path; there are no paging
     * parameters.
     */
    @GET("cydeto-school-plus/sysMsg/unreadMsgCount")
    Observable<HttpResult<CampusNotificationBean>> getCampusNotification(@Header("Login-Token") String token);

    /**
     * All three form fields are primitive ints, so each is always written; for example, id 12,
     * readState 1 and state 0 encode as id=12&readState=1&state=0.
     */
    @FormUrlEncoded
    @POST("cydeto-school-plus/sysMsg/edit")
    Observable<HttpResult> alterNotificationState(@Header("Login-Token") String token,
                                                  @Field("id") int id, @Field("readState") int readState,
                                                  @Field("state") int state);

    /**
     * Returns a list of FriendGroup, which is a UI-package type decoded straight from the reply.
     */
    @GET("cydeto-school-plus/wangyiCloud/im/contactList")
    Observable<HttpResult<List<FriendGroup>>> getContactList(@Header("Login-Token") String token);

//read record collect
    @GET("cydeto-school-plus/ads/appAdsCollectionList")
    Observable<HttpResult<CollectBean>> getCollect(@Header("Login-Token") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Form POST whose id and type ints are always present; type is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("cydeto-school-plus/ads/collectionAds")
    Observable<HttpResult> collect(@Header("Login-Token") String token, @Field("id") int id, @Field("type") int type);

    /**
     * Differs from reportShareIntent by path and by the extra platform field.
     */
    @FormUrlEncoded
    @POST("cydeto-school-plus/ads/shareCountPlatform")
    Observable<HttpResult> shareCount(@Header("Login-Token") String token, @Field("id") int id, @Field("platform") int platform);

    /**
     * Sends only the record id, with no platform field, to a separate path from shareCount.
     */
    @FormUrlEncoded
    @POST("cydeto-school-plus/ads/shareCount")
    Observable<HttpResult> reportShareIntent(@Header("Login-Token") String token, @Field("id") int id);

    //homework
    @GET("cydeto-school-plus/voiceWork/studentUnFinishhWorkVoiceList/")
    Observable<HttpResult<HomeworkUnFinishBean>> getUnFinishHomework(@Header("Login-Token") String token, @Query("key") String type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The Java parameter is named type but is sent under the query key "key"; page and pageSize
     * follow it, as in getUnFinishHomework.
     */
    @GET("cydeto-school-plus/voiceWork/studentFinishWorkVoiceList/")
    Observable<HttpResult<FinishedHomeworkBean>> getFinishedHomework(@Header("Login-Token") String token, @Query("key") String type, @Query("page") int page, @Query("pageSize") int pageSize);

    // 阅读
    @FormUrlEncoded
    @POST("cydeto-school-plus/ads/browseTime")
    Observable<HttpResult> reportReadTime(@Header("Login-Token") String token, @Field("recordId") int recordId, @Field("ms") long ms);

    // 家长绑定
    @PUT("cydeto-school-plus/bind/")
    Observable<HttpResult> bindWeChat(@Header("Login-Token") String token, @Body ReqBindWeChat request);

    /**
     * PUT with a serialized ReqUnBind body to the unbind path, which is a sibling of the bind path
     * used by bindWeChat.
     */
    @PUT("cydeto-school-plus/unbind/")
    Observable<HttpResult> unbind(@Header("Login-Token") String token, @Body ReqUnBind request);

    // 答题结果上报
    @POST("cydeto-school-plus/voiceWork/submitWorkVoice/")
    Observable<HttpResult> submitAnswer(@Header("Login-Token") String token, @Body ReqAnswerHomework reqAnswerQuestion);

    @GET
    Observable<HttpResult2<List<VideoUrl>>> getVideoUrl(@Header("Login-Token") String token, @Header("App-Code") String code, @Url String url);

    /**
     * The doubles are written into the form through their string form; for example, longitude
     * 121.47 and latitude 31.23 become longitude=121.47&latitude=31.23. The reply carries an
     * Integer payload.
     */
    @FormUrlEncoded
    @POST("cydeto-school-plus/attend/")
    Observable<HttpResult<Integer>> sign(@Header("Login-Token") String token, @Field("classTableId") int classTableId, @Field("attendType") int attendType, @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * courseDate is passed through as the caller formats it; a null value removes the query,
     * leaving only the bare classTable path.
     */
    @GET("cydeto-school-plus/classTable/")
    Observable<HttpResult<List<ClassTimeTable>>> getClassTimeTable(@Header("Login-Token") String token,
                                                                   @Query("courseDate") String courseDate);

    @Multipart
    @POST("cydeto-school-plus/oss/upload")
    Observable<HttpResult<FileUploadResultBean>> uploadFile(@Header("Login-Token") String token,
                                                            @Query("path") String path,
                                                            @Part MultipartBody.Part file);

    /**
     * Four int queries are always sent in the order classId, type, page, pageSize.
     */
    @GET("cydeto-school-plus/signRecordList")
    Observable<HttpResult<SignCourseBean>> getSignCourse(@Header("Login-Token") String token,
                                                         @Query("classId") int classId,@Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

//班级成员
    @GET("cydeto-school-plus/selfJoinClass/classMember/{classId}")
    Observable<HttpResult<ClassMemberBean>> getClassMember(@Header("Login-Token") String token, @Path("classId") int classId);

    /**
     * Takes only the token and returns an NIMTokenBean from the wangyiCloud/im refresh path.
     */
    @GET("cydeto-school-plus/wangyiCloud/im/refreshToken")
    Observable<HttpResult<NIMTokenBean>> getNimToken(@Header("Login-Token") String token);

    // joinClass
    @GET("cydeto-school-plus/selfJoinClass/teachbaseList/{studentProductId}")
    Observable<HttpResult<List<TeachingSchool>>> getTeachingSchool(@Header("Login-Token") String token, @Path("studentProductId") int id);

    /**
     * The path variable is named studentProductId, but the Java parameter is id; Retrofit matches
     * by the annotation value, not the variable name.
     */
    @GET("cydeto-school-plus/selfJoinClass/teachList/{studentProductId}")
    Observable<HttpResult<List<JoinClassTeacher>>> getTeacherList(@Header("Login-Token") String token, @Path("studentProductId") int id);

    /**
     * The Java parameter id fills teacherId and schoolId fills teachbaseIds. Both are Strings, so
     * passing null drops that filter from the URL, while studentProductId, page and pageSize ints
     * are always sent.
     */
    @GET("cydeto-school-plus/selfJoinClass/classList/")
    Observable<HttpResult<JoinClassBean>> getJoinClassList(@Header("Login-Token") String token, @Query("studentProductId") int studentProductId, @Query("teacherId") String id, @Query("teachbaseIds") String schoolId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Both path variables are filled by name; swapping the two int arguments would silently
     * request a different class/product pair, because both are ints.
     */
    @GET("cydeto-school-plus/selfJoinClass/classExplainExt/{classId}/{studentProductId}")
    Observable<HttpResult<ClassExplain>> getClassExplain(@Header("Login-Token") String token, @Path("classId") int classId, @Path("studentProductId") int studentProductId);

    /**
     * Posts a serialized ReqJoinClass; the reply payload is a String.
     */
    @POST("cydeto-school-plus/selfJoinClass/joinClass/")
    Observable<HttpResult<String>> joinClass(@Header("Login-Token") String token, @Body ReqJoinClass reqJoinClass);

    /**
     * Returns a list of Integer values, with no parameters beyond the token.
     */
    @GET("cydeto-school-plus/selfJoinClass/checkStudentProduct/")
    Observable<HttpResult<List<Integer>>> checkStudentProduct(@Header("Login-Token") String token);

    /**
     * status is a String query, so null omits the filter instead of sending an empty status.
     */
    @GET("cydeto-school-plus/selfJoinClass/studentProduct/")
    Observable<HttpResult<List<MyProduct>>> getMyProductList(@Header("Login-Token") String token, @Query("status") String status);

    /**
     * teacherId goes into the path, so the id is part of the resource URL.
     */
    @GET("cydeto-school-plus/selfJoinClass/teacherInfo/{teacherId}")
    Observable<HttpResult<TeacherInfoBean>> getTeacherInfo(@Header("Login-Token") String token, @Path("teacherId") int teacherId);

    // 绑定手机号
    @GET("cydeto-school-plus/sms/verify/{type}/{phone}/{verifyCode}")
    Observable<HttpResult> checkVerifyCode(@Path("type") int type, @Path("phone") String phone, @Path("verifyCode") String verifyCode);

    /**
     * Path values are percent-encoded by Retrofit, so a phone such as "+86 100" is escaped before
     * substitution. A null phone throws, because path parameters cannot be null.
     */
    @GET("cydeto-school-plus/sms/send/{type}/{phone}")
    Observable<HttpResult<String>> getVerifyCode(@Header("Login-Token") String token, @Path("type") int type, @Path("phone") String phone);

    /**
     * PUT with the user id in the path and mobile and verifyCode as query pairs. There is no body
     * parameter, so an empty body is sent.
     */
    @PUT("cydeto-school-plus/user/{uid}/mobile")
    Observable<HttpResult> bindPhone(@Header("Login-Token") String token,
                                     @Path("uid") int userId,
                                     @Query("mobile") String phone,
                                     @Query("verifyCode") String verifyCode);

    // book
    @GET("cydeto-school-plus/book/chapter/{bookId}")
    Observable<HttpResult<List<Chapter>>> getRecordList(@Header("Login-Token") String token, @Path("bookId") int bookId);

    /**
     * The int language is a path segment, so each value addresses a separate book list.
     */
    @GET("cydeto-school-plus/book/{language}")
    Observable<HttpResult<List<RecordBook>>> getRecordBookList(@Header("Login-Token") String token, @Path("language") int language);

    /**
     * Same controller as getGiftAd, but using only appType.
     */
    @GET("cydeto-school-plus/appCarouselAdvertis/{appType}")
    Observable<HttpResult<List<Advertising>>> getHomeAd(@Header("Login-Token") String token, @Path("appType") int appType);

    /**
     * Adds serviceType as a second path segment under the appCarouselAdvertis2 path.
     */
    @GET("cydeto-school-plus/appCarouselAdvertis2/{appType}/{serviceType}")
    Observable<HttpResult<List<Advertising>>> getGiftAd(@Header("Login-Token") String token, @Path("appType") int appType,
                                                        @Path("serviceType") int serviceType);

    /**
     * The Java examId is sent as the form field monthExamId, paired with testPaperId.
     */
    @FormUrlEncoded
    @POST("cydeto-school-plus/monthExamStudent/begin")
    Observable<HttpResult> beginExam(@Header("Login-Token") String token,
                                     @Field("monthExamId") int examId, @Field("testPaperId") int testPaperId);

    /**
     * No parameters beyond the token; returns a CheckExamResult.
     */
    @GET("cydeto-school-plus/monthExamStudent/currMonthExam")
    Observable<HttpResult<CheckExamResult>> getCurrentExam(@Header("Login-Token") String token);

    /**
     * Overloads the homework submitAnswer. Java picks the endpoint by the body's static type, so
     * an Answer goes to monthExamStudent/ and a ReqAnswerHomework to voiceWork/submitWorkVoice/. A
     * literal null body would not compile because the call is ambiguous.
     */
    @POST("cydeto-school-plus/monthExamStudent/")
    Observable<HttpResult> submitAnswer(@Header("Login-Token") String token,
                                        @Body Answer answer);

    /**
     * Both ids are path segments, in the order monthExamId then testPaperId.
     */
    @GET("cydeto-school-plus/monthExamStudent/{monthExamId}/{testPaperId}")
    Observable<HttpResult<List<AnswerCardBean>>> getAnswerCard(@Header("Login-Token") String token,
                                                               @Path("monthExamId") int monthExamId, @Path("testPaperId") int testPaperId);

    /**
     * Sends classTableId and teachbaseId as always-present int queries.
     */
    @GET("cydeto-school-plus/signPosition")
    Observable<HttpResult<SignPointBean>> getSignPoint(@Header("Login-Token") String token,
                                                       @Query("classTableId") int classTableId, @Query("teachbaseId") int teachbaseId);
    // user info
    @GET("cydeto-school-plus/userBindInfo/")
    Observable<HttpResult<List<BindInfo>>> getBindInfo(@Header("Login-Token") String token);

    /**
     * Both filters are ints and so are always sent; there is no paging.
     */
    @GET("cydeto-school-plus/monthExamStudent/")
    Observable<HttpResult<List<ExamMonth>>> getMonthExamList(@Header("Login-Token") String token,
                                                             @Query("type") int type, @Query("state") int state);

    /**
     * Posting the answers returns a LotteryResult rather than an empty envelope.
     */
    @POST("cydeto-school-plus/survey/")
    Observable<HttpResult<LotteryResult>> submitQuestionnaire(@Header("Login-Token")String token,
                                                              @Body ReqQuestionnaireAnswer reqQuestionnaireAnswer);

    /**
     * The questionnaire is selected by classTableId in the path.
     */
    @GET("cydeto-school-plus/survey/getService/{classTableId}")
    Observable<HttpResult<Questionnaire>> getQuestionnaire(@Header("Login-Token") String token, @Path("classTableId") int classTableId);

    /**
     * Uses the classTableAxis path with an extra type query, unlike getClassTimeTable, and returns
     * TimeTableDate entries.
     */
    @GET("cydeto-school-plus/classTableAxis/")
    Observable<HttpResult<List<TimeTableDate>>> getClassTimeTableList(@Header("Login-Token") String token, @Query("type") int type, @Query("courseDate") String courseDate);

    /**
     * appType is a path segment; returns a single AdvertisementBean rather than a list.
     */
    @GET("cydeto-school-plus/appAdvertis/{appType}")
    Observable<HttpResult<AdvertisementBean>> getAdvertisement(@Header("Login-Token") String token, @Path("appType") int appType);

    /**
     * Form POST without a Login-Token header. A null updateTime drops the only field, leaving an
     * empty form body.
     */
    @FormUrlEncoded
    @POST("cydeto-school-plus/updateUniversity/")
    Observable<HttpResult<List<University>>> getAllUniversity(@Field("updatetime") String updateTime);

    /**
     * scheduleDate is passed as the caller formats it, and the reply is a list of Strings.
     */
    @GET("cydeto-school-plus/classTable/getScheduledate")
    Observable<HttpResult<List<String>>> getScheduledate(@Header("Login-Token") String token, @Query("scheduleDate") String scheduleDate);

    /**
     * Sends no Login-Token header; the only input is the serialized ReqReportAdvertising body.
     */
    @POST("cydeto-school-plus/clickAdvertis/")
    Observable<HttpResult> reportAdvertisingClick(@Body ReqReportAdvertising reqReportAdvertising);

    /**
     * PUT with no body parameter, so an empty body is sent; the gift is chosen by the id in the
     * path.
     */
    @PUT("cydeto-school-plus/userGift/state/{id}/self")
    Observable<HttpResult> receiveGift(@Header("Login-Token") String token, @Path("id") int id);

    // order
    @GET("cydeto-school-plus/userCollectAddress/")
    Observable<HttpResult<List<ShoppingAddress>>> getShoppingAddresses(@Header("Login-Token") String token);

    /**
     * Shares the userCollectAddress path with the list, add, edit and delete calls. Adding {id}
     * selects one address, while the bare path lists or creates.
     */
    @GET("cydeto-school-plus/userCollectAddress/{id}")
    Observable<HttpResult<ShoppingAddress>> getShoppingAddress(@Header("Login-Token") String token, @Path("id") int id);

    /**
     * POST to the bare collection path; unlike edit, no id is supplied.
     */
    @POST("cydeto-school-plus/userCollectAddress/")
    Observable<HttpResult> addShoppingAddress(@Header("Login-Token") String token, @Body ReqAddAddress reqAddAddress);

    /**
     * Edit sends both the id in the path and a full ReqAddAddress body, reusing the request type
     * from the add call.
     */
    @PUT("cydeto-school-plus/userCollectAddress/{id}")
    Observable<HttpResult> editShoppingAddress(@Header("Login-Token") String token, @Path("id") int id, @Body ReqAddAddress reqAddAddress);

    /**
     * DELETE by id carries no body.
     */
    @DELETE("cydeto-school-plus/userCollectAddress/{id}")
    Observable<HttpResult> deleteShoppingAddress(@Header("Login-Token") String token, @Path("id") int id);

    /**
     * The Java advId fills the {id} segment of the details path.
     */
    @GET("cydeto-school-plus/ads/queryAdsInfoDetail/{id}")
    Observable<HttpResult<AdverDetailsBean>> getAdverDetails(@Header("Login-Token") String token, @Path("id") int advId);

    @GET
    Observable<HttpResult2<PlayBackResult>> getPlayBackList(@Header("Login-Token") String token, @Header("App-Code") String code, @Url String url, @Query("type") int type, @Query("status") int status, @Query("start") int start, @Query("pageSize") int pageSize);

    //giftlist
    @GET("cydeto-school-plus/userGift/self/{state}")
    Observable<HttpResult<List<GiftInfoBean>>> getGiftList(@Header("Login-Token") String token, @Path("state") int state);

    // 协议
    @GET("cydeto-school-plus/authChangeNotice/check/{type}")
    Observable<HttpResult<CheckSoftProtocol>> getSoftProtocol(@Header("Login-Token") String token, @Path("type") int type);

    /**
     * Posts a serialized ReqConfirmProtocol to the authChangeNotice path, whose check/{type}
     * sibling is queried by getSoftProtocol.
     */
    @POST("cydeto-school-plus/authChangeNotice/")
    Observable<HttpResult> confirmSoftProtocol(@Header("Login-Token") String token, @Body ReqConfirmProtocol request);

    /**
     * Returns a CenterMenuInfoBean from index/info, with no parameters beyond the token.
     */
    @GET("cydeto-school-plus/index/info")
    Observable<HttpResult<CenterMenuInfoBean>> getCenterMenuInfo(@Header("Login-Token") String token);

    /**
     * Sends the same two form fields as beginExam, monthExamId from examId plus testPaperId, but
     * to the hand path.
     */
    @FormUrlEncoded
    @POST("cydeto-school-plus/monthExamStudent/hand")
    Observable<HttpResult> submitTestPaper(@Header("Login-Token") String token, @Field("monthExamId") int examId,
                                           @Field("testPaperId") int testPaperId);

    /**
     * testPaperId is substituted into the testPaperDetail path.
     */
    @GET("cydeto-school-plus/monthExamStudent/testPaperDetail/{testPaperId}")
    Observable<HttpResult<TestPaperDescBean>> getTestPaperDesc(@Header("Login-Token") String token, @Path("testPaperId") int testPaperId);

    /**
     * The Java recordId fills the {testPaperId} segment; the payload is a String.
     */
    @GET("cydeto-school-plus/monthExamStudent/testPaper/voicezipUrl/{testPaperId}")
    Observable<HttpResult<String>> getExamResource(@Header("Login-Token") String token, @Path("testPaperId") int recordId);

    /**
     * Both ids are path segments, in the order monthExamId then testPaperId.
     */
    @GET("cydeto-school-plus/monthExamStudent/testPaper/{monthExamId}/{testPaperId}")
    Observable<HttpResult<TestPaper>> getTestPaper(@Header("Login-Token") String token,
                                                   @Path("monthExamId") int monthExamId, @Path("testPaperId") int testPaperId);

    /**
     * The report, error sheet and ranking calls all take monthExamId and testPaperId as query
     * pairs rather than path segments.
     */
    @GET("cydeto-school-plus/monthExamStudent/report")
    Observable<HttpResult<ExamReportBean>> getExamReport(@Header("Login-Token") String token,
                                                         @Query("monthExamId") int monthExamId, @Query("testPaperId") int testPaperId);

    @GET("cydeto-school-plus/grade/myGradeInfo/")
    Observable<HttpResult<List<LevelExam>>> getLevelExam(@Header("Login-Token") String token);

    /**
     * Returns a list of ErrorQuestion for the given monthExamId and testPaperId query pair.
     */
    @GET("cydeto-school-plus/monthExamStudent/errorSheet")
    Observable<HttpResult<List<ErrorQuestion>>> getExamErrorQuestionRecord(@Header("Login-Token") String token, @Query("monthExamId") int monthExamId, @Query("testPaperId") int testPaperId);

    /**
     * classId is placed in the switchClass path.
     */
    @GET("cydeto-school-plus/courseComment/switchClass/{classId}")
    Observable<HttpResult<List<TeacherRatingClass>>> getTeacherClass(@Header("Login-Token") String token, @Path("classId") int classId);

    /**
     * level is an int query and is always present, along with classId, page and pageSize.
     */
    @GET("cydeto-school-plus/courseComment/commentListForTeacher/")
    Observable<HttpResult<TeacherRatingBean>> getTeacherRating(@Header("Login-Token") String token, @Query("classId") int classId, @Query("level") int level, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("cydeto-school-plus/monthExamStudent/ranking")
    Observable<HttpResult<List<ExamRank>>> getExamRank(@Header("Login-Token") String token,
                                                       @Query("monthExamId") int monthExamId, @Query("testPaperId") int testPaperId);

    /**
     * The int type is the only query; the payload is a String.
     */
    @GET("cydeto-school-plus/monthExamStudent/notice")
    Observable<HttpResult<String>> getExamWarning(@Header("Login-Token") String token,
                                                  @Query("type") int type);

    /**
     * All three ids are ints and always sent; for example, 5, 40 and 2 give
     * monthExamId=5&questionLibraryId=40&questionLibraryChildId=2.
     */
    @GET("cydeto-school-plus/monthExamStudent/questionDetail")
    Observable<HttpResult<QuestionDetail>> getQuestionDetail(@Header("Login-Token") String token,
                                                             @Query("monthExamId") int monthExamId,
                                                             @Query("questionLibraryId") int questionLibraryId,
                                                             @Query("questionLibraryChildId") int questionLibraryChildId);

    /**
     * classId is placed in the commentSum path; returns a SynthesizeResult.
     */
    @GET("cydeto-school-plus/courseComment/commentSum/{classId}")
    Observable<HttpResult<SynthesizeResult>> getSynthesizeResult(@Header("Login-Token") String token, @Path("classId") int classId);

    /**
     * Sends no Login-Token header. The String parameter named android supplies appType,
     * versionCode supplies versionNum, and Role supplies roleType.
     */
    @GET("cydeto-school-plus/version/common/plus")
    Observable<HttpResult<CheckUpdateBean>> checkUpdate(@Query("appType") String android, @Query("versionNum") int versionCode, @Query("roleType") int Role);

    /**
     * No parameters beyond the token; returns a CheckGroupBean.
     */
    @GET("cydeto-school-plus/wangyiCloud/im/checkClassTeam")
    Observable<HttpResult<CheckGroupBean>> checkGroup(@Header("Login-Token") String token);

    @POST("cydeto-school-plus/oss/uploadBatch")
    Observable<HttpResult<BatchFileResultBean>> batchUploadFile(@Header("Login-Token") String token,
                                                                @Query("type") int type,
                                                                @Query("path") String path,
                                                                @Body MultipartBody files);

    /**
     * The Java recordId fills the {workVoiceSubmitId} segment.
     */
    @GET("cydeto-school-plus/voiceWork/workVoiceSubmitDetail/{workVoiceSubmitId}")
    Observable<HttpResult<HomeworkDetailBean>> getHomeworkReadDetail(@Header("Login-Token") String token, @Path("workVoiceSubmitId") int recordId);

    /**
     * The Java classId fills the {workVoiceClassId} segment; returns a HomeworkIsAnswer.
     */
    @GET("cydeto-school-plus/voiceWork/judgeAnswer/{workVoiceClassId}")
    Observable<HttpResult<HomeworkIsAnswer>> checkHomeworkIsAnswer(@Header("Login-Token") String token, @Path("workVoiceClassId") int classId);
}

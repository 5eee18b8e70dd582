/*
 * Declares the app's HTTP surface for Retrofit. Each abstract method pairs an HTTP verb and a path
 * with how its arguments are encoded, and Retrofit generates the implementation that sends the
 * request. Arguments travel as form fields, single query parameters, a map of query parameters, or
 * a prebuilt OkHttp RequestBody that the caller has already serialized. Every method returns an
 * RxJava Observable, so nothing is sent until it is subscribed, and the Retrofit instance needs an
 * RxJava 2 call adapter plus a converter that can parse the wrapper types. The String constants
 * hold full URLs for requests made without these methods.
 */
package com.ixtefen.api.api;

import com.ixtefen.api.entity.AccessCompanyBean;
import com.ixtefen.api.entity.AuditPlanBean;
import com.ixtefen.api.entity.CheckIllegalFileEntity;
import com.ixtefen.api.entity.CompanyBlackListBean;
import com.ixtefen.api.entity.CompanyLicenseBean;
import com.ixtefen.api.entity.CompanyLicenseDetailBean;
import com.ixtefen.api.entity.CompanyNegativeBean;
import com.ixtefen.api.entity.CompanySafeEventBean;
import com.ixtefen.api.entity.CreateRepairTaskBean;
import com.ixtefen.api.entity.ExamAccessScoreBean;
import com.ixtefen.api.entity.ExamCompanyBean;
import com.ixtefen.api.entity.ExamInsideBean;
import com.ixtefen.api.entity.ExamRegisterMajorBean;
import com.ixtefen.api.entity.ExamScoreBean;
import com.ixtefen.api.entity.ExamSignInBean;
import com.ixtefen.api.entity.HttpResult;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.IllegalExposurePlatformBean;
import com.ixtefen.api.entity.IllegalExposurePlatformDetailBean;
import com.ixtefen.api.entity.IllegalListEntity;
import com.ixtefen.api.entity.IllegalProgressListEntity;
import com.ixtefen.api.entity.IsReadBean;
import com.ixtefen.api.entity.MessageBean;
import com.ixtefen.api.entity.ModifyExternalInfo;
import com.ixtefen.api.entity.MonthlyPlanBean;
import com.ixtefen.api.entity.MonthlyPlanListBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.NariLogin;
import com.ixtefen.api.entity.PeccancyUserInfo;
import com.ixtefen.api.entity.PersonLicenseBean;
import com.ixtefen.api.entity.PersonalBlackListBean;
import com.ixtefen.api.entity.PersonalNegativeBean;
import com.ixtefen.api.entity.PlanRiskBean;
import com.ixtefen.api.entity.ProgramNameBean;
import com.ixtefen.api.entity.RepairTaskEntity;
import com.ixtefen.api.entity.ResponseResult;
import com.ixtefen.api.entity.ResponseStatus;
import com.ixtefen.api.entity.SafeTrainManageBean;
import com.ixtefen.api.entity.SafeTrainTimeBean;
import com.ixtefen.api.entity.SafeTrainingBean;
import com.ixtefen.api.entity.SearchUserBean;
import com.ixtefen.api.entity.SearchUserScoreInfoBean;
import com.ixtefen.api.entity.SearchViolationBean;
import com.ixtefen.api.entity.UnExamBean;
import com.ixtefen.api.entity.UserInfoBean;
import com.ixtefen.api.entity.ViolationBean;
import com.ixtefen.api.entity.ViolationPhenomenonBean;
import com.ixtefen.api.entity.WorkPlanBean;
import com.ixtefen.api.entity.WorkPlanDelayReasonBean;
import com.ixtefen.api.entity.WorkPlanEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every annotated path begins with a slash, so Retrofit keeps only the scheme, host and port of
 * its base URL and drops any path the base URL carries. The response envelope differs between
 * methods (MyHttpResult, HttpResultBean, HttpResult, ResponseResult, ResponseStatus), even within
 * one module, so a caller must unwrap with the type the method declares. Several paths are
 * declared more than once with different result types, such as peccancyUser, getExamUser and
 * getMyScore, and getUserInfo is overloaded on its parameter type.
 */
public interface Api {

    /**
     * Scheme, host and port shared by the URL constants from UPLOAD_FILE to REPAIR_TASK_IMG_LOOK;
     * no annotated method reads it. Interface fields are implicitly public static final, and a
     * concatenation of constant strings is itself a compile-time constant. The values are
     * therefore copied into each class that uses them, and those classes must be recompiled before
     * a change here reaches them.
     */
    String SERVICES_IP = "http://server.example:80";

    /**
     * These constants are full URLs, unlike the relative paths on the methods, so they can be
     * handed to an HTTP client directly without going through the Retrofit base URL. Each is
     * SERVICES_IP joined to a path that starts with a slash, with nothing inserted between them.
     * SERVICES_IP must therefore not end in a slash, or every joined URL gets a double one.
     */
    String UPLOAD_FILE = SERVICES_IP + "/rmcp-service-app/api/appInterface/upload";
    String GET_INFORMATION = SERVICES_IP + "/rmcp-service-app/api/appInterface/getinformation";
    String GPS_UP = SERVICES_IP + "/rmcp-service-app/api/appInterface/saveLongAndLat";
    String USER_TYPE = SERVICES_IP + "/rmcp-service-app/api/appInterface/getAppRole";
    /**
     * The trailing slash lets a caller append a value as the final path segment, for example
     * GET_SCENE_CONTROL_POP plus an id.
     */
    String GET_SCENE_CONTROL_POP = SERVICES_IP + "/rmcp-service-app/api/message/messageCountNum/";
    /**
     * This is the only constant at the top served by rmcp-service-common instead of
     * rmcp-service-app. It ends in a slash so an identifier can be appended as the last segment.
     */
    String IMG_LOOK = SERVICES_IP + "/rmcp-service-common/api/attachment/";
    /**
     * With the trailing slash, an appended search value lands in the URL path. It needs
     * URL-encoding by the caller if it may contain reserved characters such as a slash or a
     * question mark.
     */
    String SEARCH_USER_UNIT = SERVICES_IP + "/rmcp-service-app/api/repairWork/search/";
    String WORK_DETAILS = SERVICES_IP + "/rmcp-service-app/api/appInterface/appGetWorkPlan";
    /**
     * Ends in a slash for an appended segment, as APP_GET_CITY and APP_GET_TOWN below also do.
     * APP_GET_PROVINCE has no trailing slash and takes no segment.
     */
    String GET_DICTS = SERVICES_IP + "/rmcp-service-app/api/repairWork/dictsInfo/";
    String APP_GET_PROVINCE = SERVICES_IP + "/rmcp-service-app/api/repairWork/getProvinceInfo";
    String APP_GET_CITY = SERVICES_IP + "/rmcp-service-app/api/repairWork/getCityInfo/";
    String APP_GET_TOWN = SERVICES_IP + "/rmcp-service-app/api/repairWork/getDistrictAndCountyInfo/";
    String WORK_AUDIT_WORK_PLAN = SERVICES_IP + "/rmcp-service-app/api/appInterface/appGetAuditPlan";
    String SAVECAMERABYQR = SERVICES_IP + "/rmcp-service-app/api/appInterface/saveCameraByQR";
    String WORK_PLAN_COUNT = SERVICES_IP + "/rmcp-service-app/api/workPlanCount/bySBLZ";
    /**
     * Like GET_DICTS and SEARCH_USER_UNIT, this ends in a slash and is used by appending a value
     * after it.
     */
    String GET_REPAIR_TASK_DETAIL = SERVICES_IP + "/rmcp-service-app/api/repairWork/repairWorkPlanInfo/";
    /**
     * The bare repairWork path with a trailing slash. It is a prefix of SEARCH_USER_UNIT,
     * GET_DICTS, the province, city and town URLs and GET_REPAIR_TASK_DETAIL, so the caller must
     * supply the rest of the path after it.
     */
    String REPAIR_TASK_IMG_LOOK = SERVICES_IP + "/rmcp-service-app/api/repairWork/";


    //用户修改密码
    @FormUrlEncoded
    @POST("/rmcp-service-app/api/appInterface/modifyPwd")
    Observable<MyHttpResult<String>> changePwd(@Field("userId") String userId,
                                               @Field("oldPwd") String oldPwd,
                                               @Field("newPwd") String newPwd);

    //修改工作信息
    @POST("/rmcp-service-app/api/appInterface/modifyInformation")
    Observable<MyHttpResult<String>> modifyWorkInformation(@QueryMap HashMap<String, String> map);

    //根据工作数量获取工作计划列表
    @POST("/rmcp-service-app/api/appInterface/workPlanCountGoToWorkPlanList")
    Observable<MyHttpResult<WorkPlanEntity>> sblzList(@Body RequestBody body);


    //上传用图片
    @POST("/zuul/rmcp-service-app/api/appInterface/uploadForln")
    Observable<HttpResultBean<String>> sendImage(@Body RequestBody rentityBody);


    //上传测量图片和测量值
    @POST("/rmcp-service-app/api/appInterface/uploadForln")
    Observable<HttpResultBean> sendMeasure(@Body RequestBody rentityBody);

    //变更消息已读
    @POST("/rmcp-service-app/api/message/haveRead")
    Observable<HttpResultBean<IsReadBean>> changeMessageStatus(@Query("messageCenterId") String messageCenterId);

    //扫描违章中获取用户类型
    @POST("/rmcp-service-app/api/peccancy/peccancyDicts")
    Observable<HttpResultBean<PeccancyUserInfo>> getPeccancyUserInfo(@Query("userId") String userId);

    //生成违章
    @POST("/rmcp-service-app/api/peccancy/peccancyRecord")
    Observable<HttpResultBean<String>> createViolation(@Body RequestBody requestBody);

    //获取违章信息
    @POST("/rmcp-service-app/api/peccancy/peccancyInfo")
    Observable<HttpResultBean<MessageBean>> peccancyInfo(@Body RequestBody requestBody);

    //信息曝光台
    @POST("/rmcp-service-app/api/peccancy/peccancyData")
    Observable<HttpResultBean<ViolationPhenomenonBean>> getViolationPhenomenonList(@Body RequestBody requestBody);


    //获取违章图片
    @POST("/rmcp-service-app/api/peccancy/peccancyPic")
    Observable<HttpResultBean<ArrayList<ViolationBean>>> peccancyPic(@Body RequestBody requestBody);

    //获取工作计划消息信息
    @POST("/rmcp-service-app/api/message/workPlanInfo")
    Observable<HttpResultBean<WorkPlanBean>> getWorkPlanInfoMessage(@Body RequestBody requestBody);


    //曝光台个人搜索
    @POST("/rmcp-service-app/api/peccancy/peccancyUser")
    Observable<HttpResultBean<SearchUserBean>> searchForUser(@Body RequestBody requestBody);

    //曝光台内部人搜索
    @POST("/rmcp-service-app/api/peccancy/peccancyUser")
    Observable<HttpResultBean<SearchUserScoreInfoBean>> searchInnerForUser(@Body RequestBody requestBody);

    //曝光台外部人搜索
    @POST("/rmcp-service-app/api/exam/getExamUser")
    Observable<HttpResultBean<SearchUserScoreInfoBean>> searchOutSideForUser(@Body RequestBody requestBody);

    //获取内部考试成绩
    @POST("/rmcp-service-app/api/exam/getMyScore")
    Observable<HttpResultBean<ExamScoreBean>> getUserExamScore(@Query("userId") String userId,
                                                               @Query("pageIndex") String pageIndex,
                                                               @Query("pageSize") String pageSize);

    // 外部人员安全准入考试结果查询
    @POST("/rmcp-service-app/api/exam/getExamUser")
    Observable<HttpResultBean<SearchUserScoreInfoBean>> searchAccessExamScore(@Body RequestBody body);

    //首页曝光台搜索
    @POST("/rmcp-service-app/api/peccancy/peccancyData")
    Observable<HttpResultBean<SearchViolationBean>> searchPeccancy(@Body RequestBody requestBody);

    //获取工作计划
    @POST("/rmcp-service-app/api/planManage/getWorkPlanByApp")
    Observable<MyHttpResult<WorkPlanEntity>> getWorkPlanList(@QueryMap HashMap<String, String> map);

    //获取审核工作计划
    @POST("/rmcp-service-app/api/message/auditPlanInfo")
    Observable<HttpResultBean<AuditPlanBean>> getAudioPlanInfoMessage(@Body RequestBody requestBody);

    // 更新工作执行状态
    @POST("/rmcp-service-app/api/appInterface/workExcute")
    Observable<ResponseStatus> postWorkStatus(@Query("workPlanId") String workPlanId,
                                              @Query("workExcution") String workExcution,
                                              @Query("cancelReson") String cancelReson);

    // 上传培训时间记录
    @POST("/rmcp-service-app/api/train/trainingRecord")
    Observable<HttpResultBean<SafeTrainTimeBean>> postTrainTime(@Body RequestBody body);

    //获取通用违章信息
    @POST("/rmcp-service-app/api/peccancy/commonPeccancyInfo")
    Observable<HttpResultBean<IllegalExposurePlatformDetailBean>> getCommomPeccancyInfo(@Body RequestBody requestBody);

    //用户扫码创建违章
    @POST("/rmcp-service-app/api/peccancy/commonpPeccancyRecord")
    Observable<HttpResultBean<String>> userCreatePeccancy(@Body RequestBody requestBody);

    //违章申诉
    @POST("/zuul/rmcp-service-app/api/peccancy/peccancyAppeal")
    Observable<HttpResultBean<String>> peccancyAppeal(@Body RequestBody requestBody);

    //获取过程控制中用户创建的违章列表
    @POST("/rmcp-service-app/api/process/getCreatePeccancy")
    Observable<MyHttpResult<IllegalListEntity>> getUserIllegalList(@Body RequestBody requestBody);

    //获取过程控制的待审核违章列表
    @POST("/rmcp-service-app/api/process/getExaminePeccancy")
    Observable<MyHttpResult<IllegalProgressListEntity>> getProgressExaminePeccancyList(@QueryMap HashMap<String, String> map);

    //获取当前过程是否可以审核
    @POST("/rmcp-service-app/api/process/getAuthority")
    Observable<MyHttpResult<Boolean>> getAuthority(@QueryMap HashMap<String, String> map);

    //过程控制驳回
    @POST("/rmcp-service-app/api/process/withdraw")
    Observable<MyHttpResult<String>> getProgressReject(@Body RequestBody params);

    //过程控制通过
    @POST("/rmcp-service-app/api/process/approve")
    Observable<MyHttpResult<String>> getProgressApprove(@QueryMap HashMap<String, String> map);

    //过程控制获取下载文件
    @POST("/rmcp-service-app/api/process/downloadFile")
    Observable<MyHttpResult<List<CheckIllegalFileEntity>>> getDownLoadFile(@Body RequestBody file);

    //过程控制核实
    @POST("/rmcp-service-app/api/process/verify")
    Observable<MyHttpResult<String>> getProgressAccess(@Body RequestBody file);

    //过程控制上传文件
    @POST("/rmcp-service-app/api/process/uploadFile")
    Observable<HttpResultBean<String>> getUpLoadFile(@Body RequestBody file);

    //工作计划延期
    @POST("/rmcp-service-app/api/appInterface/delaySave")
    Observable<MyHttpResult<String>> workPlanDelay(@QueryMap HashMap<String, String> map);

    //获取延期原因
    @POST("/rmcp-service-app/api/appInterface/delay")
    Observable<MyHttpResult<WorkPlanDelayReasonBean>> workPlanDelayReason(@Query("workPlanId") String workPlanId);

    //获取曝光台数据
    @GET("/rmcp-service-app/api/homePage/breakShow")
    Observable<MyHttpResult<IllegalExposurePlatformBean>> getBreakShowList(@QueryMap HashMap<String, String> map);

    //修改工作负责人
    @POST("/rmcp-service-app/api/appInterface/modifyWorkManager")
    Observable<HttpResultBean<String>> modifyWorkManager(@QueryMap HashMap<String, String> map);

    //用户校验登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/pi6000-ua-web/api/ua/auth/validateUser")
    Observable<ResponseResult<NariLogin>> nariLogin(@Body RequestBody title);

    //获取账户信息
    @POST("/rmcp-service-app/api/mainUserManage/getUserInfo")
    Observable<MyHttpResult<UserInfoBean>> getUserInfo(@QueryMap HashMap<String, String> map);

    //修改在场人员信息
    @POST("/rmcp-service-app/api/appInterface/modifyArrival")
    Observable<HttpResultBean<String>> modifyEnterPeople(@QueryMap HashMap<String, String> map);

    //主账号修改信息
    @POST("/rmcp-service-app/api/mainUserManage/saveUserInfo")
    Observable<MyHttpResult<String>> saveUserInfo(@Body RequestBody body);

    //校验账号是否存在
    @POST("/rmcp-service-app/api/mainUserManage/checkExist")
    Observable<MyHttpResult<String>> checkExist(@Body RequestBody body);

    //修改基本信息
    @POST("/rmcp-service-app/api/appInterface/modifyUserInfo")
    Observable<MyHttpResult<String>> updateUserInfo(@QueryMap HashMap<String, String> body);


    //获取工作风险预警
    @POST("/rmcp-service-app/api/homePage/getWorkPlanWorkRisk")
    Observable<MyHttpResult<PlanRiskBean>> getWorkPlanWorkRisk(@QueryMap HashMap<String, String> body);

    //个人安全准入考试报名
    @POST("/rmcp-service-app/api/exam/examRegistration")
    Observable<MyHttpResult<String>> examRegistration(@QueryMap HashMap<String, String> body);

    //获取考试/培训列表
    @POST("/rmcp-service-app/api/exam/getExamMessage")
    Observable<MyHttpResult<ExamSignInBean>> getExamList(@QueryMap HashMap<String, String> body);
    //获取内部考试试卷信息
    @POST("/rmcp-service-app/api/exam/appGetExamPaperInfo")
    Observable<MyHttpResult<ExamInsideBean>> getInsideExamList(@QueryMap HashMap<String, String> body);

    //提交考试信息
    @POST("/rmcp-service-app/api/exam/testRegistration")
    Observable<MyHttpResult<String>> examInsideRegistration(@QueryMap HashMap<String, String> body);

    //工作计划是否可以开始
    @POST("/rmcp-service-app/api/appInterface/workStartYesOrNo")
    Observable<MyHttpResult<Boolean>> getWorkStartStatus(@QueryMap HashMap<String, String> body);

    //内部人员安全准入考试成绩查询
    @POST("/rmcp-service-app/api/exam/getMyScore")
    Observable<MyHttpResult<ExamScoreBean>> examResult(@QueryMap HashMap<String, String> body);

    //获取项目信息
    @POST("/rmcp-service-app/api/repairWork/getProjectInfo")
    Observable<MyHttpResult<ProgramNameBean>> getProjectInfo(@QueryMap HashMap<String, String> body);


    //获取检修任务计划
    @POST("/rmcp-service-app/api/repairWork/repairWorkPlanList")
    Observable<MyHttpResult<RepairTaskEntity>> getRepairTaskPlan(@QueryMap HashMap<String, String> body);


    //新增检修任务计划
    @POST("/rmcp-service-app/api/repairWork/repairWorkPlanRecord")
    Observable<MyHttpResult<CreateRepairTaskBean>> createRepairTask(@Body RequestBody body);

    //检修计划是否重复
    @POST("/rmcp-service-app/api/repairWork/checkRepairWork")
    Observable<MyHttpResult<String>> checkRepairWork(@Body RequestBody body);

    //检修人员是否重复
    @POST("/rmcp-service-app/api/repairWork/checkUser")
    Observable<MyHttpResult<String>> checkUser(@Body RequestBody body);

    //检修单位是否重复
    @POST("/rmcp-service-app/api/repairWork/checkUnit")
    Observable<MyHttpResult<String>> checkUnit(@Body RequestBody body);

    //获取外部人员报名字典
    @GET("/rmcp-service-app/api/exam/getAllDicts")
    Observable<MyHttpResult<ExamRegisterMajorBean>> outsideExamRegisterMajorReason();

    //外部人员报名
    @POST("/zuul/rmcp-service-app/api/exam/externalPersonnelRegister")
    Observable<HttpResultBean<String>> outsideExamRegister(@Body RequestBody body);

    //获取人脸
    @POST("/rmcp-service-app/api/safeAccess/getHeadSculptureInfo")
    Observable<MyHttpResult<String>> getHeadSculptureInfo(@Body RequestBody body);

    //外部人员登录
    @POST("/rmcp-service-app/api/exam/externalPersonnelLogin")
    Observable<MyHttpResult<String>> externalPersonLogin(@QueryMap HashMap<String,String> map);

    /**
     * Sends no request body; every map entry becomes a query parameter on the POST URL. Retrofit
     * fails the call when a QueryMap holds a null key or value, so callers must leave empty fields
     * out of the map rather than put null.
     */
    @POST("/rmcp-service-app/api/exam/getExternalPersonnelInfo")
    Observable<HttpResultBean<ModifyExternalInfo>> getExternalPersonalInfo(@QueryMap HashMap<String,String> map);

    //修改外部人员报名信息
    @POST("/rmcp-service-app/api/exam/updateExternalPersonnelRegisterInfo")
    Observable<HttpResultBean<String>> modifyPersonalInfo(@QueryMap HashMap<String,String> map);

    /**
     * Uses the same QueryMap encoding as above but returns the MyHttpResult envelope. The two
     * external-personnel methods just before it use HttpResultBean instead.
     */
    @POST("/rmcp-service-app/api/exam/getPendingExamMessage")
    Observable<MyHttpResult<UnExamBean>> getUnExamList(@QueryMap HashMap<String,String> map);

    /**
     * Overloads the QueryMap getUserInfo earlier in the interface with a different path, parameter
     * type and envelope, and Java picks the version from the argument's static type. A RequestBody
     * reaches safeAccess/getUserInfo and parses into HttpResult, while a HashMap reaches
     * mainUserManage/getUserInfo and parses into MyHttpResult.
     */
    @POST("/rmcp-service-app/api/safeAccess/getUserInfo")
    Observable<HttpResult<PersonLicenseBean>> getUserInfo(@Body RequestBody body);

    /**
     * Parses into the same HttpResult of PersonLicenseBean as getUserInfo(RequestBody) and
     * getTrainingResult, so one handler can serve all three. The request fields, and their content
     * type, are whatever the caller put into the body.
     */
    @POST("/rmcp-service-app/api/safeAccess/getUserInfoById")
    Observable<HttpResult<PersonLicenseBean>> getUserInfoById(@Body RequestBody body);

    /**
     * The only safeAccess method here that takes query parameters instead of a body; its map
     * entries go on the URL.
     */
    @POST("/rmcp-service-app/api/safeAccess/getSafetytestInfo")
    Observable<HttpResult<ExamAccessScoreBean>> getSafetytestInfo(@QueryMap HashMap<String,String> map);

    /**
     * Its result type matches the person lookups above, so the training result arrives inside a
     * PersonLicenseBean rather than a type of its own.
     */
    @POST("/rmcp-service-app/api/safeAccess/getTrainingResult")
    Observable<HttpResult<PersonLicenseBean>> getTrainingResult(@Body RequestBody body);

    /**
     * The path ends in a slash, so the request goes to the qyxx prefix itself. The detail and
     * getUnitSafetyEventInfo methods below are siblings under that same prefix.
     */
    @POST("/rmcp-service-app/api/qyxx/")
    Observable<MyHttpResult<CompanyLicenseBean>> getCompanyInfoList(@Body RequestBody body);

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty body.
     */
    @POST("/rmcp-service-app/api/exam/getRegisterCompany")
    Observable<MyHttpResult<List<ExamCompanyBean>>> getCompany();

    /**
     * The Java parameter is named orgcode, but the query key sent is orgCode, taken from the
     * annotation. A null value makes Retrofit omit the parameter instead of sending it empty.
     */
    @POST("/rmcp-service-app/api/exam/getOrgCode")
    Observable<MyHttpResult<List<AccessCompanyBean>>> getAccessCompany(@Query("orgCode") String orgcode);

    @POST("/rmcp-service-app/api/qyxx/detail")
    Observable<MyHttpResult<CompanyLicenseDetailBean>> getCompanyInfoDetail(@Body RequestBody body);

    /**
     * Like the other qyxx calls, its filter fields live in the caller-built RequestBody, so this
     * signature does not constrain them.
     */
    @POST("/rmcp-service-app/api/qyxx/getUnitSafetyEventInfo")
    Observable<MyHttpResult<CompanySafeEventBean>> getUnitSafetyEventInfo(@Body RequestBody body);

    //按条件查询月计划
    @POST("/rmcp-service-app/api/appInterface/monthPlanByCondition")
    Observable<HttpResult<MonthlyPlanListBean>> monthPlanByCondition(@QueryMap HashMap<String,String> map);

    //根据工作计划查询月计划
    @POST("/rmcp-service-app/api/appInterface/monthPlanByWorkPlanId")
    Observable<HttpResult<MonthlyPlanBean>> monthPlanByWorkPlanId(@QueryMap HashMap<String,String> map);

    /**
     * Unlike the constants at the top, these five URLs spell out the host instead of building on
     * SERVICES_IP. Changing SERVICES_IP alone leaves them pointing at the host written here.
     */
    String APPGETSUBMITANSWER = "http://server.example:80/rmcp-service-app/api/exam/appGetSubmitAnswer";

    String APP_EXTERNAL_EXAM_PAPER = "http://server.example:80/rmcp-service-app/api/exam/getTestPaper";

    String EXTERNAL_SUBMIT_ANSWER = "http://server.example:80/rmcp-service-app/api/exam/externalPersonnelGetSubmitAnswer";

    /**
     * This URL and the next sit under safeAccess rather than exam, although their names group them
     * with the exam paper constants.
     */
    String APP_EXTERNAL_EXAM_PAPER_USER_ANSWER = "http://server.example:80/rmcp-service-app/api/safeAccess/getUserAnswer";

    String APP_EXTERNAL_EXAM_PAPER_ANSWER = "http://server.example:80/rmcp-service-app/api/safeAccess/preview";

    /**
     * Sends a GET request with four query parameters. Retrofit turns the int page values into
     * decimal strings, so pageIndex 1 and pageSize 10 produce pageIndex=1&pageSize=10. A null
     * userId or content is left out of the URL rather than sent empty.
     */
    @GET("/rmcp-service-app/api/enterpriseBlackList/appGetEnterpriseBlackList")
    Observable<MyHttpResult<CompanyBlackListBean>> getCompanyBlackList(@Query("userId") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("content")String content);

    /**
     * Has the same parameter shape and encoding as getCompanyBlackList; only the path and the
     * result type differ.
     */
    @GET("/rmcp-service-app/api/personnelBlackList/appGetPersonnelBlackList")
    Observable<MyHttpResult<PersonalBlackListBean>> getPersonalBlackList(@Query("userId") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("content")String content);

    /**
     * Same four query parameters as the two list calls above, with the enterprise negative-list
     * path and result type.
     */
    @GET("/rmcp-service-app/api/enterpriseNegativeList/appGetEnterpriseNegativeList")
    Observable<MyHttpResult<CompanyNegativeBean>> getCompanyNegativeList(@Query("userId") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("content")String content);

    /**
     * The path is under personnelEnterprise, so it does not follow the naming of the three list
     * paths above. The parameters are encoded the same way.
     */
    @GET("/rmcp-service-app/api/personnelEnterprise/appGetPersonnelNegativeList")
    Observable<MyHttpResult<PersonalNegativeBean>> getPersonalNegativeList(@Query("userId") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("content")String content);


    /**
     * Takes a caller-built body and returns HttpResultBean, like postTrainTime under the same
     * train prefix.
     */
    @POST("/rmcp-service-app/api/train/trainingActivity")
    Observable<HttpResultBean<SafeTrainManageBean>> getSafeTrainActList(@Body RequestBody body);

    /**
     * Differs from the method above only in its path and result type.
     */
    @POST("/rmcp-service-app/api/train/trainingDocument")
    Observable<HttpResultBean<SafeTrainingBean>> getSafeTrainList(@Body RequestBody body);
}

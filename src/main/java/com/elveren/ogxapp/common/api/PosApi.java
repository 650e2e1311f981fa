/*
 * Declares the Retrofit service the app uses for its HTTP calls. Each method is a POST whose
 * relative path resolves against the base URL of the Retrofit instance that builds the proxy.
 * Arguments go into the URL query string, and in methods marked @Multipart the @PartMap entries
 * also go into a multipart body. Every call returns an RxJava 2 Observable, so the Retrofit
 * builder needs an RxJava 2 call adapter, and no request is sent until something subscribes. The
 * response is decoded into the bean type in the return type by the builder's converter. The
 * interface keeps no state and enforces no call order; any sequence, such as fetching a code
 * before submitting it, is up to the callers.
 */
package com.elveren.ogxapp.common.api;

import com.elveren.ogxapp.common.bean.ForgetPsdBean;
import com.elveren.ogxapp.common.bean.PwReplaceBean;
import com.elveren.ogxapp.common.bean.RegisterBean;
import com.elveren.ogxapp.common.bean.SmsBean;
import com.elveren.ogxapp.common.bean.TradingRecordBean;
import com.elveren.ogxapp.common.bean.ogx.AccountDataInfoBean;
import com.elveren.ogxapp.common.bean.ogx.AccountDataListBean;
import com.elveren.ogxapp.common.bean.ogx.ActivityListBean;
import com.elveren.ogxapp.common.bean.ogx.AddBankCardListBean;
import com.elveren.ogxapp.common.bean.ogx.AdvListBean;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityListBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityThreeListBean;
import com.elveren.ogxapp.common.bean.ogx.AllCityTwoListBean;
import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;
import com.elveren.ogxapp.common.bean.ogx.BalanceTixianBean;
import com.elveren.ogxapp.common.bean.ogx.BankListBean;
import com.elveren.ogxapp.common.bean.ogx.BillingDetailsBean;
import com.elveren.ogxapp.common.bean.ogx.CouponBean;
import com.elveren.ogxapp.common.bean.ogx.DredgeCapitalInfoBean;
import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;
import com.elveren.ogxapp.common.bean.ogx.EvaluateBean;
import com.elveren.ogxapp.common.bean.ogx.FaceCompareBean;
import com.elveren.ogxapp.common.bean.ogx.FaceDetectBean;
import com.elveren.ogxapp.common.bean.ogx.FaceOcridCardBean;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.HomeShopGroupListBean;
import com.elveren.ogxapp.common.bean.ogx.IsRemindSignBean;
import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;
import com.elveren.ogxapp.common.bean.ogx.MaintainTypeBean;
import com.elveren.ogxapp.common.bean.ogx.MyServiceListBean;
import com.elveren.ogxapp.common.bean.ogx.MyWalletBean;
import com.elveren.ogxapp.common.bean.ogx.OfferBean;
import com.elveren.ogxapp.common.bean.ogx.OrderDataListBean;
import com.elveren.ogxapp.common.bean.ogx.OrderListBean;
import com.elveren.ogxapp.common.bean.ogx.RepalceWorkerListBean;
import com.elveren.ogxapp.common.bean.ogx.RongbaoPayBean;
import com.elveren.ogxapp.common.bean.ogx.ShopAddressListBean;
import com.elveren.ogxapp.common.bean.ogx.ShopExpressageInfoBean;
import com.elveren.ogxapp.common.bean.ogx.ShopOrderDataListBean;
import com.elveren.ogxapp.common.bean.ogx.TaskILightBoxListBean;
import com.elveren.ogxapp.common.bean.ogx.TaskImgListBean;
import com.elveren.ogxapp.common.bean.ogx.TeamDataListBean;
import com.elveren.ogxapp.common.bean.ogx.TeamListBean;
import com.elveren.ogxapp.common.bean.ogx.TixianDataInfoBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.bean.ogx.WechatPay;
import com.elveren.ogxapp.common.bean.ogx.WeiXinToken;
import com.elveren.ogxapp.common.bean.ogx.XiangCoinDetailBean;
import com.elveren.ogxapp.common.bean.ogx.ZzyLookRepaymentDetailsBean;
import com.elveren.ogxapp.common.bean.ogx.ZzyPayRepaymentDetailsBean;
import com.elveren.ogxapp.common.bean.ogx.ZzyRepaymentDetailsBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit.create turns this interface into a proxy. A method's annotations are checked when that
 * method is first invoked, unless the builder validates eagerly, so a bad annotation shows up only
 * at that first call. All query keys are sent exactly as written in the annotations, whatever the
 * Java parameter is called.
 */
public interface PosApi {

    /**
     * All six values go in the query string, and a null argument drops that key instead of sending
     * the text null. With no body parameter, Retrofit still sends the POST, with an empty body.
     */
    @POST("offer/offer_maintain_detail.ajax")//报价
    Observable<OfferBean> postMaintaindetail(@Query("maintainTime") String maintainTime,
                                             @Query("maintainEvn") String maintainEvn,
                                             @Query("maintainCount") String maintainCount,
                                             @Query("heigher") String heigher, @Query("thanksCost") String thanksCost, @Query("address") String address);

    @POST("offer/offer_install_detail.ajax")
    @Multipart
    Observable<OfferBean>postInstalldetail(@Query("address") String address,
                                           @Query("installType") String installType,
                                           @Query("installEvn") String installEvn,
                                           @Query("lightboxCount") String lightboxCount,
                                           @Query("area") String area,
                                           @Query("heigher") String heigher,
                                           @Query("manhour") String manhour, @Query("dayornight") String dayornight, @Query("thanksCost") String thanksCost,
                                           @PartMap Map<String, RequestBody> map);


    /**
     * Like the other five config lookups below, this takes no arguments and decodes into
     * WechatBean, the same type most calls in this interface share, so changing that class affects
     * all of them.
     */
    @POST("config/all_maintain_problem.ajax")//维护问题
    Observable<WechatBean> getMaintainproblem();

    /**
     * Sends an empty POST and parses the reply as WechatBean.
     */
    @POST("config/all_maintain_type.ajax")//维护类型
    Observable<WechatBean> getMaintaintype();

    /**
     * Sends an empty POST and parses the reply as WechatBean.
     */
    @POST("config/all_maintain_method.ajax")//维护方法
    Observable<WechatBean> getMaintainmethod();

    /**
     * Sends an empty POST and parses the reply as WechatBean.
     */
    @POST("config/all_maintain_evn.ajax")//维护环境
    Observable<WechatBean> getMaintainevn();

    /**
     * Sends an empty POST and parses the reply as WechatBean.
     */
    @POST("config/all_install_type.ajax")//安装类型
    Observable<WechatBean> getInstalltype();

    /**
     * Sends an empty POST and parses the reply as WechatBean.
     */
    @POST("config/all_install_evn.ajax")//安装环境
    Observable<WechatBean> getInstallevn();


    /**
     * The page number is a String, so the caller formats it. A null page is simply left out of the
     * query.
     */
    @POST("customer/getFinishTaskByCustomerNameAndCustomerPhone.ajax")
    Observable<WechatBean> getFinishTaskByCustomerNameAndCustomerPhone(@Query("customerPhone") String customerPhone,
                                                                       @Query("customerName") String customerName,
                                                                       @Query("page") String page);


    /**
     * Takes no arguments, so the request carries nothing beyond the path.
     */
    @POST("customer/getReworkSeasonList.ajax")
    Observable<WechatBean> getReworkSeasonListList();

    //任务评价列表
    @POST("customer/getAllEvaluateOptionByLevel.ajax")
    Observable<WechatBean> getAllEvaluateOptionByLevelList(@Query("level") String level);

    //客户获取返工结果
    @POST("customer/reworkResult.ajax")
    Observable<WechatBean> getReworkResult(@Query("orderId") String orderId);
    //客户重新维护
    @POST("customer/submitRework.ajax")
    @Multipart
    Observable<WechatBean> submitRework(@PartMap Map<String, RequestBody> map,
                                        @Query("orderId") String orderId,
                                        @Query("seasonId") String seasonId,
                                        @Query("seasonDesc") String seasonDesc);


    /**
     * Sends an empty POST. The token comes back inside WechatBean, not in a type of its own.
     */
    @POST("my/getRytoken.ajax")
    Observable<WechatBean> getRytoken();


    /**
     * Sends the single repOrder value as a query parameter.
     */
    @POST("zzy/lookrepaymentdetails.ajax")//账账易还款详情
    Observable<ZzyLookRepaymentDetailsBean> getLookrepaymentdetails(@Query("repOrder") String repOrder);

    /**
     * Both identifiers are required by the signature but may be null, in which case Retrofit
     * leaves them out of the URL.
     */
    @POST("zzy/immediatelyrepayment.ajax")//账账易马上还款
    Observable<ZzyPayRepaymentDetailsBean> zzyImmediatelyRepayment(@Query("orderId") String orderId,
                                                                   @Query("zzyId") String zzyId);


    /**
     * The zzyId query value selects what comes back in ZzyRepaymentDetailsBean.
     */
    @POST("zzy/repaymentdetails.ajax")
    Observable<ZzyRepaymentDetailsBean> getRepaymentdetails(@Query("zzyId") String zzyId);


    /**
     * Shares ApplyAfterSalesBean with the two calls below, so all three replies must fit that one
     * class.
     */
    @POST("pro/applyaftersale.ajax")
    Observable<ApplyAfterSalesBean> getApplyaftersaleList(@Query("orderId") String orderId);

    /**
     * Same response type as the previous call, sent to a different path with the same orderId key.
     */
    @POST("pro/lookrefrep.ajax")
    Observable<ApplyAfterSalesBean> getLookrefrepList(@Query("orderId") String orderId);

    /**
     * The path, including its spelling and the extra segment before details, is sent literally.
     * Editing it changes the URL the server receives. The reply is parsed as CouponBean.
     */
    @POST("pro/sumbitapplications/details.ajax")
    Observable<CouponBean> getApplyaffterDetails(@Query("orderId") String orderId);

    /**
     * Four string fields go in the query. Any null one is omitted, not sent empty.
     */
    @POST("pro/sumbitapplications.ajax")
    Observable<ApplyAfterSalesBean> sumbitApplications(@Query("orderId") String orderId,@Query("reason") String reason,@Query("applyStatus")
    String applyStatus,@Query("aftersale") String aftersale);


    /**
     * Primitive ints can't be null, so all three keys are always sent. For example, (0, 1, 10)
     * becomes zzy/billingdetails.ajax?billStatus=0&page=1&pageviews=10, in parameter order.
     */
    @POST("zzy/billingdetails.ajax")
    Observable<BillingDetailsBean> getBillingdetails(@Query("billStatus") int billStatus,
                                                     @Query("page") int page,
                                                     @Query("pageviews") int pageviews);

    /**
     * Takes no arguments and parses the reply as DredgeInfoBean, like several calls below.
     */
    @POST("zzy/applydredge.ajax")
    Observable<DredgeInfoBean> applyDredge();

    /**
     * Empty POST whose reply is decoded as DredgeCapitalInfoBean.
     */
    @POST("zzy/entryzzybill.ajax")
    Observable<DredgeCapitalInfoBean> getEntryzzybill();

    /**
     * Sends orderId and teamId; the reply uses the same DredgeCapitalInfoBean as the confirmation
     * call below.
     */
    @POST("zzy/lijipayment.ajax")
    Observable<DredgeCapitalInfoBean> getLijipaymentCode(@Query("orderId") String orderId, @Query("teamId") String teamId);


    /**
     * Sends the same two identifiers as getLijipaymentCode plus a code value, and reads the same
     * response type.
     */
    @POST("zzy/confirmpayment.ajax")
    Observable<DredgeCapitalInfoBean> confirmPayment(@Query("orderId") String orderId,
                                                     @Query("teamId") String teamId, @Query("code") String code);

    /**
     * Returns WechatPay, the same type as the payment-creation calls, queried by orderId and an
     * orderType string.
     */
    @POST("pay/wechantOrderquery.ajax")//微信查询
    Observable<WechatPay> wechantOrderquery(@Query("orderId") String orderId, @Query("orderType") String orderType);

    /**
     * The int is always present in the query, because a primitive has no null to omit.
     */
    @POST("zzy/agreeprotocol.ajax")
    Observable<DredgeInfoBean> agreeProtocol(@Query("protocolStatus") int protocolStatus);

    /**
     * The key IDNumber is case-sensitive and sent exactly as written.
     */
    @POST("zzy/realname.ajax")
    Observable<DredgeInfoBean> realNameAuthenticationTwo(@Query("realName") String realName, @Query("IDNumber") String IDNumber);

    /**
     * Multipart with only a part map, so an empty map makes OkHttp reject the body and the call
     * fails. Each map key becomes the part name.
     */
    @POST("zzy/uploadheadportrait.ajax")
    @Multipart
    Observable<DredgeInfoBean> uploadHeadportrait(@PartMap Map<String, RequestBody> map);

    /**
     * Same multipart shape as the head-portrait upload: part names come from the map keys, and the
     * map must not be empty.
     */
    @POST("zzy/uploadIDCard.ajax")
    @Multipart
    Observable<DredgeInfoBean> uploadIDCard(@PartMap Map<String, RequestBody> map);

    /**
     * Same multipart shape as the two uploads above, sent to its own path.
     */
    @POST("zzy/uploadbusinessLicense.ajax")
    @Multipart
    Observable<DredgeInfoBean> uploadBusinessLicense(@PartMap Map<String, RequestBody> map);


    /**
     * Empty POST decoded as MaintainTypeBean.
     */
    @POST("config/maintain_page_conf.ajax")
    Observable<MaintainTypeBean> getPageConfig();

    /**
     * Looks up by phone and reuses TeamListBean, the same type as getTeamList.
     */
    @POST("config/getFinishInstalltaskList.ajax")
    Observable<TeamListBean> getFinishInstalltaskList(@Query("phone") String phone);


    /**
     * Sends only the phone number as a query parameter.
     */
    @POST("config/getTeamInfo.ajax")//根据手机号获取团队详细信息
    Observable<TeamDataListBean> getTeamInfo(@Query("phone") String phone);

    /**
     * The page is passed as a String and shares its response type with getFinishInstalltaskList.
     */
    @POST("config/getTeamList.ajax")
    Observable<TeamListBean> getTeamList(@Query("page") String page);


    /**
     * No arguments; the reply is decoded as ActivityListBean.
     */
    @POST("act/getActivityList.ajax")//获取活动列表
    Observable<ActivityListBean> getActivityList();

    /**
     * No arguments; the reply is decoded as AdvListBean.
     */
    @POST("adverts/getAllAdvertising.ajax")
    Observable<AdvListBean> getAllAdvertising();

    /**
     * Top level of the area lookup. Its ids feed the topId of the next two calls.
     */
    @POST("area/getTopArea.ajax")
    Observable<AllCityListBean> getAllCity();
    /**
     * Uses the same path as getAllCity3 but decodes into AllCityTwoListBean. The converter maps
     * one JSON shape onto whichever type the method declares.
     */
    @POST("area/getAreaByTopId.ajax")
    Observable<AllCityTwoListBean> getAllCity2(@Query("topId") String topId);
    /**
     * Same endpoint and key as getAllCity2. Only the target bean type differs, so changing one
     * type does not affect the other.
     */
    @POST("area/getAreaByTopId.ajax")
    Observable<AllCityThreeListBean> getAllCity3(@Query("topId") String topId);

    /**
     * This path has no .ajax suffix but still resolves against the builder's base URL.
     * auth_duration is an int, so it is always sent.
     */
    @POST("sdk/v3/auth")
    Observable<DredgeInfoBean> postFacePlusAuth(@Query("api_key") String api_key,
                                                @Query("api_secret") String api_secret,
                                                @Query("auth_msg") String auth_msg,
                                                @Query("auth_duration") int auth_duration);


    /**
     * Credentials travel in the query, the image data in the part map. An empty map fails for want
     * of parts.
     */
    @POST("facepp/v3/detect")
    @Multipart
    Observable<FaceDetectBean> postDetect(@Query("api_key") String api_key,
                                          @Query("api_secret") String api_secret,
                                          @PartMap Map<String, RequestBody> map);
    /**
     * legality comes after the part map in the signature, but position does not matter: it still
     * goes into the URL query, and as an int it is always present.
     */
    @POST("cardpp/v1/ocridcard")
    @Multipart
    Observable<FaceOcridCardBean> postOcridcard(@Query("api_key") String api_key,
                                          @Query("api_secret") String api_secret,
                                          @PartMap Map<String, RequestBody> map,@Query("legality") int legality);

    /**
     * The first face is named by a token in the query, the second is carried in the part map.
     */
    @POST("facepp/v3/compare")
    @Multipart
    Observable<FaceCompareBean> postCompare(@Query("api_key") String api_key,
                                            @Query("api_secret") String api_secret,
                                            @Query("face_token1") String face_token1,
                                            @PartMap Map<String, RequestBody> map);

    /**
     * Same path as postCompare. Here the first image is given as a URL string, with the second
     * still in the part map.
     */
    @POST("facepp/v3/compare")
    @Multipart
    Observable<FaceCompareBean> postCompareUrl(@Query("api_key") String api_key,
                                               @Query("api_secret") String api_secret,
                                               @Query("image_url1") String image_url1,
                                               @PartMap Map<String, RequestBody> map);


    /**
     * One item by itemId, decoded as AccountDataInfoBean.
     */
    @POST("my/transactionDetail.ajax")
    Observable<AccountDataInfoBean> transactionDetail(@Query("itemId") String itemId);

    /**
     * Paged list whose page number is sent as a String.
     */
    @POST("my/transactionDetailList.ajax")
    Observable<AccountDataListBean> transactionDetailList(@Query("page") String page);

    /**
     * Empty POST decoded as WechatBean.
     */
    @POST("sign/sign.ajax")//签到
    Observable<WechatBean> getSign();

    /**
     * Empty POST decoded as IsRemindSignBean.
     */
    @POST("sign/isRemindSign.ajax")//是否提醒签到
    Observable<IsRemindSignBean> isRemindSign();

    /**
     * Takes no argument, so the request can't say which state is wanted. The reply has the same
     * type as isRemindSign.
     */
    @POST("sign/openOrCloseRemindSign.ajax")//打开或关闭签到提示
    Observable<IsRemindSignBean> openOrCloseRemindSign();


    /**
     * Sends the order id with the customer's name and phone; nulls are dropped from the query.
     */
    @POST("customer/affirm.ajax")//客户确认安装完成
    Observable<WechatBean> getKeHuAffirm(@Query("orderId") String orderId,
                                         @Query("customerName") String customerName,
                                         @Query("customerPhone") String customerPhone);


    /**
     * Java names and wire keys differ: level is sent under dengji and description under miaoshu.
     * Renaming the parameters changes nothing on the wire, but editing the annotation strings
     * does.
     */
    @POST("customer/submitTaskEvaluate.ajax")//客户评价任务
    Observable<WechatBean> submitTaskEvaluate(@Query("dengji") String level,
                                              @Query("optionId") String optionId,
                                              @Query("miaoshu") String description,
                                              @Query("orderId") String orderId,
                                              @Query("customerName") String customerName,
                                              @Query("customerPhone") String customerPhone);


    /**
     * No arguments; the reply is decoded as XiangCoinDetailBean.
     */
    @POST("my/xiangCoinDetail.ajax")
    Observable<XiangCoinDetailBean> getXiangCoinDetail();


    /**
     * The request goes to city/getAllCity.ajax with no parameters, whatever the method name
     * suggests. The reply is read as WechatBean.
     */
    @POST("city/getAllCity.ajax")
    Observable<WechatBean> isRealNameAuthentication();


    /**
     * Empty POST decoded as MyWalletBean.
     */
    @POST("my/myBalanceInfo.ajax")//我的钱包
    Observable<MyWalletBean> myBalanceInfo();

    /**
     * All three values travel as query parameters in the URL.
     */
    @POST("login/updatePass_SMS.ajax")//忘记密码
    Observable<WechatBean> updatePwd(@Query("password") String password, @Query("phone") String phone, @Query("code") String code);


    /**
     * Sends the complaint type, task id and text as query keys.
     */
    @POST("my/submit_taskComplain.ajax")//提交订单投诉信息
    Observable<WechatBean> postComplain(@Query("complainType") String complainType,
                                                @Query("taskId") String taskId,
                                                @Query("complainDesc") String complainDesc);

    /**
     * No arguments; the reply is WechatBean.
     */
    @POST("my/get_all_taskComplainType.ajax")//获取订单所有投诉类型
    Observable<WechatBean> getAllComplainType();

    /**
     * Only taskId is sent.
     */
    @POST("my/get_taskComplain.ajax")//获取订单投诉信息
    Observable<WechatBean> getTaskComplain(@Query("taskId") String taskId);

    /**
     * Unlike the customer-side evaluation, these keys are level and describe, sent under their own
     * names.
     */
    @POST("my/submit_taskEvaluate.ajax")//提交任务评价
    Observable<WechatBean> postTaskEvaluate(@Query("taskId") String taskId,
                                            @Query("level") String level,
                                            @Query("optionId") String optionId,
                                            @Query("describe") String describe);


    /**
     * Same final path name as the customer/ variant, but under my/, and decoded into EvaluateBean
     * instead of WechatBean.
     */
    @POST("my/getAllEvaluateOptionByLevel.ajax")//任务评价列表
    Observable<EvaluateBean> getAllEvaluateOptionByLevel(@Query("level") String level);


    /**
     * Sends taskId and reads TaskILightBoxListBean.
     */
    @POST("my/getlightBoxDetail.ajax")//查询灯箱清单
    Observable<TaskILightBoxListBean> getlightBoxDetail(@Query("taskId") String taskId);


    /**
     * Note the key task_id with an underscore next to workerId. Each key must match its server
     * field exactly.
     */
    @POST("my/change_worker.ajax")//更换工人
    Observable<WechatBean> changeWorker(@Query("task_id") String task_id,@Query("workerId") String workerId);

    /**
     * Uses taskId without an underscore, unlike changeWorker.
     */
    @POST("my/change_worker_list.ajax")//代替工作的人数列表
    Observable<RepalceWorkerListBean> getWorkerList(@Query("taskId") String taskId);


    /**
     * Four string fields; any null one is left out of the request.
     */
    @POST("my/editCustomerInfoOfTask.ajax")//修改客户信息
    Observable<WechatBean> editCustomerInfoOfTask(@Query("taskId") String taskId, @Query("address") String address, @Query("customerPhone") String customerPhone, @Query("customerName") String customerName);

    /**
     * Uses the underscore key task_id, like changeWorker.
     */
    @POST("my/cancel_task.ajax")//取消订单
    Observable<WechatBean> cancelTask(@Query("task_id") String task_id);
    //完工
    @POST("my/affirmFinish.ajax")//作为商家确认完成订单
    Observable<WechatBean> postAffirmFinish(@Query("taskId") String taskId);

    /**
     * The page number travels as a String.
     */
    @POST("my/get_order_weiwancheng.ajax")//未完成订单
    Observable<MyServiceListBean> getOrderweiwancheng(@Query("page") String page);



    //发布安装任务
    @POST("my/release_install_task.ajax")
    @Multipart
    Observable<WechatBean> postInstalltask( @Query("address") String address,
                                            @Query("installType") String installType,
                                            @Query("addressWrite") String addressWrite,
                                            @Query("predictTime") String predictTime,
                                            @Query("customerName") String customerName,
                                            @Query("customerPhone") String customerPhone,
                                            @Query("installEvn") String installEvn,
                                            @Query("lightboxCount") String lightboxCount,
                                            @Query("area") String area,
                                            @Query("heigher") String heigher,
                                            @Query("manhour") String manhour,
                                            @Query("dayornight") String dayornight,
                                            @Query("expressId") String expressId, @Query("note") String note,
                                            @Query("thanksCost") String thanksCost,
                                            @PartMap Map<String, RequestBody> map,
                                            @Query("phone") String phone,
                                            @PartMap Map<String, RequestBody> map1);


    //发布维护任务
    @POST("my/release_maintain_task.ajax")
    @Multipart
    Observable<WechatBean> postMaintaintask(@Query("problemType") String problemType,
                                            @Query("maintainType") String maintainType,
                                            @Query("maintainMethod") String maintainMethod,
                                            @Query("address") String address,
                                            @Query("addressWrite") String addressWrite,
                                            @Query("addressCount") String addressCount,
                                            @Query("maintainTime") String maintainTime,
                                            @Query("maintainEvn") String maintainEvn,
                                            @Query("maintainCount") String maintainCount,
                                            @Query("heigher") String heigher,
                                            @Query("customerName") String customerName,
                                            @Query("customerPhone") String customerPhone,
                                            @Query("expressId") String expressId, @Query("note") String note,
                                            @Query("thanksCost") String thanksCost,
                                            @PartMap Map<String, RequestBody> map);

    //维护详情页信息
    @POST("my/getTaskDetailByTaskId.ajax")
    Observable<OrderDataListBean> getTaskDetailByTaskId(@Query("taskId") String taskId);

    //团队已交提现保证金
    @POST("my/balanceTixian.ajax")
    Observable<BalanceTixianBean> balanceTixian();

    //订单分页
    @POST("my/task_order_byPage_byStatus.ajax")
    Observable<OrderListBean> getPageOrderStatus(@Query("page") String page, @Query("status") String status);

    //订单图片详情
    @POST("my/getTaskImgs.ajax")
    Observable<TaskImgListBean> getTaskImgs(@Query("taskId") String taskId);
    //订单详情
    @POST("my/task_order.ajax")
    Observable<WechatBean> getTaskOrder();


    /**
     * No arguments; the bank list is decoded as BankListBean.
     */
    @POST("bankInfo/bankInfoList.ajax")
    Observable<BankListBean> getbankInfoList();

    /**
     * Five card and identity fields are sent as query parameters.
     */
    @POST("bankInfo/addBankCard.ajax")//添加银行卡
    Observable<WechatBean> addBankCard(@Query("bankId") String bankId, @Query("bankcardNo") String bankcardNo, @Query("realname") String realname, @Query("bankphone") String bankphone, @Query("idcardNo") String idcardNo);

    /**
     * No arguments; the reply is AddBankCardListBean.
     */
    @POST("my/bandCardList.ajax")//用户的银行卡信息
    Observable<AddBankCardListBean> bandCardList();


    /**
     * Returns GeeTestBean, the same type that getRongBaoPaySendMsg returns.
     */
    @POST("jx/api1.ajax")
    Observable<GeeTestBean> getGeeTest();

    /**
     * Empty POST decoded as WechatBean.
     */
    @POST("my/get_merchant_info.ajax")
    Observable<WechatBean> getMerchantinfo();

    /**
     * Five merchant fields; any null one is left off the query string, not blanked.
     */
    @POST("my/updateMerchantInfo.ajax")
    Observable<WechatBean> updateMerchantInfo(@Query("name") String name,
                                              @Query("principalName") String principalName,
                                              @Query("principalPhone") String principalPhone,
                                              @Query("address") String address,
                                              @Query("business") String business);

    /**
     * Multipart with only a part map, so the map must hold at least one entry.
     */
    @POST("my/updateLogo.ajax")//修改Logo
    @Multipart
    Observable<WechatBean> updateLogo1(@PartMap Map<String, RequestBody> map);

    /**
     * Both the new and the old password are sent in the query.
     */
    @POST("my/updatePassword.ajax")
    Observable<WechatBean> updatePassword(@Query("password") String password,
                                          @Query("old_password") String old_password);

    /**
     * Sends only the new password, with no old password or code.
     */
    @POST("my/setPassword.ajax")//商家忘記密碼
    Observable<WechatBean> setPassword(@Query("password") String password);

    /**
     * Phone and password are sent as query parameters.
     */
    @POST("login/redis/login_by_password.ajax")
    Observable<WechatBean> loginPwd(@Query("phone") String phone, @Query("password") String password);

    /**
     * The Java parameter wechantId goes out under the key wechatId.
     */
    @POST("login/redis/login_by_wechat.ajax")
    Observable<WechatBean> loginWechat(@Query("wechatId") String wechantId);

    /**
     * The key wechatId again comes from the parameter wechantId, alongside phone and code.
     */
    @POST("login/redis/binding_phone.ajax")
    Observable<WechatBean> bindingPhone(@Query("phone") String phone, @Query("code") String code, @Query("wechatId") String wechantId);

    /**
     * Same path as getMessageCode1. This form fixes the five keys, while getMessageCode1 takes any
     * set of keys from a map.
     */
    @POST("login/redis/send_SMS_verifyCode.ajax")
    Observable<WechatBean> getMessageCode(@Query("phone") String phone,
                                          @Query("geetest_challenge") String geetest_challenge,
                                          @Query("geetest_validate") String geetest_validate,
                                          @Query("geetest_seccode") String geetest_seccode,
                                          @Query("userid") String userid);


    /**
     * Phone and code are sent together.
     */
    @POST("login/redis/login_by_verifyCode.ajax")
    Observable<WechatBean> loginVerifyCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * Each map entry becomes one query parameter, in HashMap iteration order, not insertion order.
     * Retrofit rejects a null key or value with an exception instead of dropping it.
     */
    @POST("login/redis/send_SMS_verifyCode.ajax")
    Observable<WechatBean> getMessageCode1(@QueryMap HashMap<String, String> params);



    /**
     * Sends realName and cardNo.
     */
    @POST("realName/realNameAuthentication.ajax")
    Observable<WechatBean> realNameAuthentication(@Query("realName") String realName,
                                                  @Query("cardNo") String cardNo);



    /**
     * Sends the province string and orderId.
     */
    @POST("location/getprovice.ajax")
    Observable<WechatBean> postProvice(@Query("province") String province,
                                       @Query("orderId") String orderId);


    /**
     * Empty POST decoded as WechatBean.
     */
    @POST("my/isHasPassword.ajax")
    Observable<WechatBean> isHasPassword();

    /**
     * Empty POST decoded as WechatBean.
     */
    @POST("my/isHasWholeInfo.ajax")
    Observable<WechatBean> isHasWholeInfo();


    /**
     * The single id is sent under the key id.
     */
    @POST("login/isUpdate.ajax")
    Observable<IsUpdateBean> isUpdate(@Query("id") String id);


    /**
     * The reply is AliRePayBean. All four identifiers go in the URL.
     */
    @POST("pay/aliprepay.ajax")
    Observable<AliRePayBean> aliPay(@Query("taskId") String taskId, @Query("orderId") String orderId, @Query("teamId") String teamId, @Query("address") String address);

    /**
     * Keyed by taskId and orderType, unlike aliPay, which takes orderId and teamId.
     */
    @POST("pay/alipay_notify.ajax")
    Observable<WechatBean> aliPayOrderquery(@Query("taskId") String taskId, @Query("orderType") String orderType);


    /**
     * The client ip is passed as a String from the caller, with orderId, teamId and address.
     */
    @POST("pay/wechatpay.ajax")
    Observable<WechatPay> wechatPay(@Query("orderId") String orderId, @Query("ip") String ip, @Query("teamId") String teamId, @Query("address") String address);

    @POST
    Observable<WeiXinToken> wechatPost(@Url String url);

    /**
     * Differs from wechatPay only in case and path (my/ versus pay/), and takes taskId and ip.
     */
    @POST("my/wechatpay.ajax")
    Observable<WechatPay> wechatpay(@Query("taskId") String taskId, @Query("ip") String ip);


    //获取验证码
    @POST("mapi/")
    Observable<SmsBean> getCode(@Query("r_type") String r_type,
                                @Query("act") String act,
                                @Query("mobile") String mobile);

     //会员注册
    @POST("mapi/")
    Observable<RegisterBean> getRegister(@Query("r_type") String r_type,
                                         @Query("act") String act,
                                         @Query("user_name") String user_name,
                                         @Query("user_pwd") String user_pwd,
                                         @Query("user_pwd_confirm") String user_pwd_confirm,
                                         @Query("mobile") String mobile,
                                         @Query("mobile_code") String mobile_code);

 //忘记密码
    @POST("mapi/")
    Observable<ForgetPsdBean> forgetPsd(@Query("r_type") String r_type,
                                         @Query("act") String act,
                                         @Query("mobile") String mobile,
                                         @Query("mobile_code") String mobile_code,
                                         @Query("user_pwd") String user_pwd,
                                         @Query("user_pwd_confirm") String user_pwd_confirm);
 //修改旧密码
    @POST("mapi/")
    Observable<PwReplaceBean> changePsd(@Query("r_type") String r_type,
                                        @Query("act") String act,
                                        @Query("email") String email,
                                        @Query("pwd") String pwd,
                                        @Query("user_pwd") String user_pwd,
                                        @Query("user_pwd_confirm") String user_pwd_confirm);

  //获取旧手机验证码
    @POST("mapi/")
    Observable<SmsBean> getOldPhoneCode(@Query("r_type") String r_type,
                                        @Query("act") String act,
                                        @Query("user_mobile") String user_mobile);

    //获取新手机验证码
    @POST("mapi/")
    Observable<SmsBean> getNewPhoneCode(@Query("r_type") String r_type,
                                        @Query("act") String act,
                                        @Query("mobile") String mobile);
    // 修改验证码及手机号码
    @POST("mapi/")
    Observable<SmsBean> changePhone(@Query("r_type") String r_type,
                                    @Query("act") String act,
                                    @Query("old_mobile") String old_mobile,
                                    @Query("old_code") String old_code,
                                    @Query("new_mobile") String new_mobile,
                                    @Query("new_code") String new_code);

    /**
     * Overloads the six-argument changePhone. Java tells them apart by parameter count; they hit
     * different paths and decode to different types.
     */
    @POST("my/changePhone.ajax")
    Observable<WechatBean> changePhone(@Query("phone") String phone, @Query("code") String code);

    /**
     * Five address fields go in the query.
     */
    @POST("consignee/save.ajax")
    Observable<WechatBean> saveShopAddress(@Query("name") String name, @Query("telephone") String telephone, @Query("address") String address,@Query("province") String province,@Query("city") String city);

    /**
     * No arguments; the reply is ShopAddressListBean.
     */
    @POST("consignee/entry.ajax")
    Observable<ShopAddressListBean> getShopAddressList();

    /**
     * Deletes by id.
     */
    @POST("consignee/delete.ajax")
    Observable<WechatBean> deleteShopAddressList(@Query("id") String id);

    /**
     * Returns CouponBean, the same type as getApplyaffterDetails.
     */
    @POST("coupon/check.ajax")
    Observable<CouponBean> getCouponList();
//查看订单详情
    @POST("groupbooking/lookorder.ajax")
    Observable<ShopOrderDataListBean> getShopOrderDetail(@Query("orderId") String orderId);

    /**
     * Sends only orderId.
     */
    @POST("groupbooking/cancel.ajax")
    Observable<WechatBean> cancelShopOrder(@Query("orderId") String orderId);

    /**
     * Sends only orderId.
     */
    @POST("groupbooking/promptpayment.ajax")
    Observable<WechatBean> promptPayment(@Query("orderId") String orderId);

    /**
     * Shares the mapi/ path with the other r_type and act calls. At the HTTP level only the query
     * values distinguish them, so callers must pass the right pair.
     */
    @POST("mapi/")
          Observable<TradingRecordBean> getucAccount(@Query("r_type") String r_type,
                                @Query("act") String act,
                                 @Query("page") String page);

    /**
     * No arguments; the reply is HomeShopGroupListBean.
     */
    @POST("home/appgroupbooking.ajax")
    Observable<HomeShopGroupListBean> getGroupbookingg();


    /**
     * Sends a shipping code with the order. It shares ShopExpressageInfoBean with
     * getEnterlogistics1.
     */
    @POST("groupbooking/enterlogistics.ajax")
    Observable<ShopExpressageInfoBean> getEnterlogistics(@Query("orderId") String orderId,@Query("shippingCode") String shippingCode);

    /**
     * Same response type as getEnterlogistics, but reads by orderId alone from a different path.
     */
    @POST("groupbooking/looklogistics.ajax")
    Observable<ShopExpressageInfoBean> getEnterlogistics1(@Query("orderId") String orderId);

    /**
     * Carries the SMS code the user received, together with order, team and address.
     */
    @POST("pay/rongbaoPay.ajax")
    Observable<RongbaoPayBean> getRongBaoPay(@Query("orderId") String orderId,
                                             @Query("teamId") String teamId,
                                             @Query("sms_code") String sms_code,
                                             @Query("address") String address
    );

    /**
     * Links a cardId to the order and team.
     */
    @POST("pay/rongbaoBindCard.ajax")
    Observable<WechatBean> getRongBaoBindCard(@Query("orderId") String orderId,
                                               @Query("teamId") String teamId,
                                               @Query("cardId") String cardId
    );

    /**
     * Only the orderId is sent.
     */
    @POST("pay/reSendMms.ajax")//重新发送验证码
    Observable<WechatBean> getRongBaoReSendMsg(@Query("orderId") String orderId);

    /**
     * The zzypay counterpart of aliPay, without taskId or teamId.
     */
    @POST("zzypay/aliprepay.ajax")
    Observable<AliRePayBean> zzyaliPay(@Query("orderId") String orderId, @Query("address") String address);

    /**
     * Like wechatPay under zzypay/, but without teamId.
     */
    @POST("zzypay/wechatpay.ajax")
    Observable<WechatPay> zzywechatPay(@Query("orderId") String orderId, @Query("ip") String ip, @Query("address") String address);

    /**
     * Like getRongBaoBindCard, but without teamId.
     */
    @POST("zzypay/rongbaoBindCard.ajax")
    Observable<WechatBean> zzygetRongBaoBindCard(@Query("orderId") String orderId,
                                                 @Query("cardId") String cardId
    );

    /**
     * Takes the same SMS code and address as getRongBaoPay, without teamId.
     */
    @POST("zzypay/rongbaoPay.ajax")
    Observable<RongbaoPayBean> zzygetRongBaoPay(@Query("orderId") String orderId,
                                             @Query("sms_code") String sms_code,
                                             @Query("address") String address);

    /**
     * Only the orderId is sent, under the zzypay/ path.
     */
    @POST("zzypay/reSendMms.ajax")//重新发送验证码
    Observable<WechatBean> zzygetRongBaoReSendMsg(@Query("orderId") String orderId);


    /**
     * The amount is a String, so its formatting is up to the caller.
     */
    @POST("pay/rongbao_refund.ajax")
    Observable<WechatBean> getRongBaoReFund(@Query("orderId") String orderId,
                                            @Query("amount") String amount,
                                            @Query("note") String note);


    /**
     * No amount or card here; only the four verification fields are sent.
     */
    @POST("pay/rongbao_tixian_sendSMS.ajax")
    Observable<GeeTestBean> getRongBaoPaySendMsg(@Query("geetest_challenge") String geetest_challenge,
                                                 @Query("geetest_validate") String geetest_validate,
                                                 @Query("geetest_seccode") String geetest_seccode,
                                                 @Query("userid") String userid);


    /**
     * Amount, card and code are all sent as strings.
     */
    @POST("pay/rongbao_tixian.ajax")
    Observable<TixianDataInfoBean> getRongBaoTiXian(@Query("batch_amount") String batch_amount,
                                            @Query("cardId") String cardId,
                                            @Query("code") String code
    );


    /**
     * The tracking number goes under the key no.
     */
    @POST("my/trace_info_seacher.ajax")
    Observable<WechatBean> getExpressInfo(@Query("no") String no);
}

/*
 * Declares the app's server endpoints as a Retrofit service. Each method sends its request model
 * as the JSON body of a POST and returns a LiveData that will carry the parsed reply. The paths
 * are relative, so each resolves against the base URL set in RetrofitSingleton2. That class also
 * registers the LiveDataCallAdapterFactory, which lets these methods return LiveData instead of
 * Call, and the FastJSON converter, which turns models to and from JSON. Most methods give back
 * the response model itself. getFuncBlockListRequest and signHongbaoResponse wrap it in
 * ApiResponse, so their observers receive that wrapper and must unwrap it.
 */
package com.zalralio.h_doctor.rx.netWork;

import androidx.lifecycle.LiveData;

import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommentListResponse;
import com.zalralio.h_doctor.models.LYHDocumentFeedbackRequest;
import com.zalralio.h_doctor.models.LYHDocumentFeedbackResponse;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHGetAdvertiseRequest;
import com.zalralio.h_doctor.models.LYHGetAdvertiseResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetFuncBlockListRequest;
import com.zalralio.h_doctor.models.LYHGetFuncBlockListResponse;
import com.zalralio.h_doctor.models.LYHGetRecommendedOpenClassRequest;
import com.zalralio.h_doctor.models.LYHGetRecommendedOpenClassResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHInvitePeopleRequest;
import com.zalralio.h_doctor.models.LYHInvitePeopleResponse;
import com.zalralio.h_doctor.models.LYHLiveMessageListRequest;
import com.zalralio.h_doctor.models.LYHLiveMessageListResponse;
import com.zalralio.h_doctor.models.LYHMessageListRequest;
import com.zalralio.h_doctor.models.LYHMessageListResponse;
import com.zalralio.h_doctor.models.LYHMyMessageRequest;
import com.zalralio.h_doctor.models.LYHMyMessageResponse;
import com.zalralio.h_doctor.models.LYHMyMessageStatusRequest;
import com.zalralio.h_doctor.models.LYHMyMessageStatusResponse;
import com.zalralio.h_doctor.models.LYHSearchRequest;
import com.zalralio.h_doctor.models.LYHSearchResponse;
import com.zalralio.h_doctor.models.LYHSignHongbaoRequest;
import com.zalralio.h_doctor.models.LYHSignHongbaoResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** LiveData版网络请求接口 */
public interface LiveDataInterface {

  /** 静态数据获取 */
  @POST("api/pub/getstaticdata")
  LiveData<LYHGetStaticDataResponse> GetStaticDataResponse(
      @Body LYHGetStaticDataRequest getStaticData);

  /** 课题列表 */
  @POST("api/doc/eventlist")
  LiveData<LYHEventListResponse> getSubjects(@Body LYHEventListRequest eventListRequest);

  /** 搜索 */
  @POST("api/pub/search")
  LiveData<LYHSearchResponse> getSearch(@Body LYHSearchRequest searchRequest);

  /** 文档列表 */
  @POST("api/doc/getdocumentlist")
  LiveData<LYHGetDocumentListResponse> getDocumentListRequest(
      @Body LYHGetDocumentListRequest getDocumentListRequest);

  /** 红包签名 */
  @POST("api/pay/signhongbao")
  LiveData<ApiResponse<LYHSignHongbaoResponse>> signHongbaoResponse(
      @Body LYHSignHongbaoRequest signHongbaoRequest);

  /** 文档反馈 */
  @POST("api/doc/documentfeedback")
  LiveData<LYHDocumentFeedbackResponse> getDocumentFeedback(
      @Body LYHDocumentFeedbackRequest documentFeedbackRequest);

  /**
   * Posts to the live-message path under the doc group; observers get the
   * LYHLiveMessageListResponse model directly rather than an ApiResponse wrapper.
   */
  @POST("api/doc/livemessage")
  LiveData<LYHLiveMessageListResponse> getLiveMessageListRequest(
      @Body LYHLiveMessageListRequest messageListRequest);

  /** 功能块列表。 */
  @POST("api/doc/getfuncblocklist")
  LiveData<ApiResponse<LYHGetFuncBlockListResponse>> getFuncBlockListRequest(
      @Body LYHGetFuncBlockListRequest getFuncBlockListRequest);

  /**
   * Despite the method name, this posts an LYHMessageListRequest to the messagelist path under
   * mymessage; the separate mymessage path is reached through getSysMsg below.
   */
  @POST("api/mymessage/messagelist")
  LiveData<LYHMessageListResponse> getMyMessageRequest(@Body LYHMessageListRequest messageRequest);

  /** 获取系统消息 */
  @POST("api/mymessage/mymessage")
  LiveData<LYHMyMessageResponse> getSysMsg(@Body LYHMyMessageRequest messageRequest);

  /** 静态数据获取 */
  @POST("api/pub/getstaticdata")
  LiveData<LYHGetStaticDataResponse> getStaticDataRequest(
      @Body LYHGetStaticDataRequest getStaticDataRequest);

  /** 系统消息状态 */
  @POST("api/mymessage/mymessagestatus")
  LiveData<LYHMyMessageStatusResponse> mymessagestatus(
      @Body LYHMyMessageStatusRequest messageStatusRequest);

  /** 获取广告 */
  @POST("api/pub/getadvertise")
  LiveData<LYHGetAdvertiseResponse> getBanner(@Body LYHGetAdvertiseRequest getAdvertiseRequest);

  /** 邀请人员 */
  @POST("api/pub/invitepeople")
  LiveData<LYHInvitePeopleResponse> getInvitePeopleRequest(
      @Body LYHInvitePeopleRequest invitePeopleRequest);

  /**
   * Fetches recommended open classes from the doc group of paths, and the reply model is delivered
   * through LiveData without an ApiResponse wrapper.
   */
  @POST("api/doc/getrecommendedopenclass")
  LiveData<LYHGetRecommendedOpenClassResponse> getRecommendedOpenClassRequest(
      @Body LYHGetRecommendedOpenClassRequest getRecommendedOpenClassRequest);

  /**
   * Requests the comment list under the comment path; as with the other unwrapped calls, the
   * observer receives LYHCommentListResponse itself.
   */
  @POST("api/comment/commentlist")
  LiveData<LYHCommentListResponse> commentlist(@Body LYHCommentListRequest commentListRequest);
}

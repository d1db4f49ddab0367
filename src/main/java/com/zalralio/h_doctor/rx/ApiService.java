/*
 * Declares the endpoint contract for the main backend, where every method sends its request object
 * as the POST body to a path relative to the base URL and returns the decoded response.
 * RetrofitClient.getApiService builds the one implementation. In that implementation, each request
 * goes through SignInterceptor before it is sent, and the FastJson converter serializes request
 * objects and parses response bodies. Every method returns an RxJava Observable except
 * signHongbaoResponse. The Retrofit Rx adapter issues the HTTP call when a subscriber attaches, so
 * an Observable that is never subscribed sends nothing. signHongbaoResponse returns LiveData,
 * which depends on the LiveData call adapter that only createApiService registers.
 */
package com.zalralio.h_doctor.rx;

import androidx.lifecycle.LiveData;

import com.zalralio.h_doctor.models.ChannelSurgeryChannelDocListResponse;
import com.zalralio.h_doctor.models.ChannelSurgeryChannelListRequest;
import com.zalralio.h_doctor.models.ChannelSurgeryChannelListResponse;
import com.zalralio.h_doctor.models.CommonChannelDocListResponse;
import com.zalralio.h_doctor.models.GetFollowDocListRequest;
import com.zalralio.h_doctor.models.GetFollowDocListResponse;
import com.zalralio.h_doctor.models.GetFollowRequest;
import com.zalralio.h_doctor.models.GetFollowResponse;
import com.zalralio.h_doctor.models.GetTopListRequest;
import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommentListResponse;
import com.zalralio.h_doctor.models.LYHDocumentFeedbackRequest;
import com.zalralio.h_doctor.models.LYHDocumentFeedbackResponse;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHGetAdvertiseRequest;
import com.zalralio.h_doctor.models.LYHGetAdvertiseResponse;
import com.zalralio.h_doctor.models.LYHGetCommentListRequest;
import com.zalralio.h_doctor.models.LYHGetCommentListResponse;
import com.zalralio.h_doctor.models.LYHGetCommonChannelListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetFuncBlockListRequest;
import com.zalralio.h_doctor.models.LYHGetFuncBlockListResponse;
import com.zalralio.h_doctor.models.LYHGetRecommendedOpenClassRequest;
import com.zalralio.h_doctor.models.LYHGetRecommendedOpenClassResponse;
import com.zalralio.h_doctor.models.LYHGetSearchTermSuggestRequest;
import com.zalralio.h_doctor.models.LYHGetSearchTermSuggestResponse;
import com.zalralio.h_doctor.models.LYHGetSocialextDetailRequest;
import com.zalralio.h_doctor.models.LYHGetSocialextDetailResponse;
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
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHSearchRequest;
import com.zalralio.h_doctor.models.LYHSearchResponse;
import com.zalralio.h_doctor.models.LYHSignHongbaoRequest;
import com.zalralio.h_doctor.models.LYHSignHongbaoResponse;
import com.zalralio.h_doctor.models.PeerInfoListRequest;
import com.zalralio.h_doctor.models.PeerInfoListResponse;
import com.zalralio.h_doctor.models.PublicClassChannelLivingAndNoticeResponse;
import com.zalralio.h_doctor.models.RecommendDocTopAdResponse;
import com.zalralio.h_doctor.models.RecommendListRequest;
import com.zalralio.h_doctor.models.RecommendTopRequest;
import com.zalralio.h_doctor.ui.base.channel.DocumentSubscribeRequest;
import com.zalralio.h_doctor.ui.base.channel.DocumentSubscribeResponse;
import com.zalralio.h_doctor.ui.base.channel.OpenLiveClassRequest;
import com.zalralio.h_doctor.ui.caselist.more.DiseaseCasesResponse;
import com.zalralio.h_doctor.ui.mycollections.MyCollectionsRequest;
import com.zalralio.h_doctor.ui.mycollections.MyDelCollectionsRequest;

import io.reactivex.Observable;

import com.zalralio.h_doctor.rx.netWork.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Several paths are reached through more than one method with the same request and response types.
 * getstaticdata is used by getStaticDataRequest and GetStaticDataResponse, and getfuncblocklist by
 * getDocumentListLiveSectionRequest and getFuncBlockListRequest. eventlist is used by
 * getConferenceRcyList and getSubjects, and getOpenClassLive by getOpenClassLive and
 * getOpenClassSingleHistory. Changing the path of one of these methods leaves its twin on the old
 * path. No path has a leading slash, so Retrofit appends it to the base path: a base ending in /v
 * plus the added slash turns api/pub/search into /v/api/pub/search.
 */
public interface ApiService {

    /**
     * 获取静态数据
     * @param postData
     * @return
     */
    @POST("api/pub/getstaticdata")
    Observable<LYHGetStaticDataResponse> getStaticDataRequest(@Body LYHGetStaticDataRequest postData);

    /**
     * 首页-推荐列表
     * @param postData
     * @return
     */
    @POST("api/doc/getdocumentlist")
    Observable<LYHGetDocumentListResponse> getDocumentListRequest(@Body LYHGetDocumentListRequest postData);

    /**
     * 首页-直播:功能模块列表
     *
     * @param postData
     * @return
     */
    @POST("api/doc/getfuncblocklist")
    Observable<LYHGetFuncBlockListResponse> getDocumentListLiveSectionRequest(@Body LYHGetFuncBlockListRequest postData);

    /**
     * 功能模块列表
     *
     * @param postData
     * @return
     */
    @POST("api/doc/getfuncblocklist")
    Observable<LYHGetFuncBlockListResponse> getFuncBlockListRequest(@Body LYHGetFuncBlockListRequest postData);

    /**
     * 我的:消息
     *
     * @param postData
     * @return
     */
    @POST("api/mymessage/messagelist")
    Observable<LYHMessageListResponse> getMyMessageRequest(@Body LYHMessageListRequest postData);

    /**
     * 我的:消息
     *
     * @param postData
     * @return
     */
    @POST("api/mymessage/mymessage")
    Observable<LYHMyMessageResponse> getSysMsg(@Body LYHMyMessageRequest postData);

    /**
     * 系统消息状态
     */
    @POST("api/mymessage/mymessagestatus")
    Observable<LYHMyMessageStatusResponse> mymessagestatus(@Body LYHMyMessageStatusRequest postData);

    /**
     * 我的:通知邀请同事
     *
     * @param postData LYHInvitePeopleRequest
     * @return LYHInvitePeopleResponse
     */
    @POST("api/pub/invitepeople")
    Observable<LYHInvitePeopleResponse> getInvitePeopleRequest(@Body LYHInvitePeopleRequest postData);

    /**
     * 文档收藏
     *
     * @param postData
     * @return
     */
    @POST("api/doc/documentfeedback")
    Observable<LYHDocumentFeedbackResponse> getDocumentFeedback(@Body LYHDocumentFeedbackRequest postData);

    /**
     * 获取会议直播列表
     *
     * @param postData
     * @return
     */
    @POST("api/doc/livemessage")
    Observable<LYHLiveMessageListResponse> getLiveMessageListRequest(@Body LYHLiveMessageListRequest postData);

    /**
     * 搜索
     *
     * @param postData
     * @return
     */
    @POST("api/pub/search")
    Observable<LYHSearchResponse> getSearch(@Body LYHSearchRequest postData);

    /**
     * 搜索推荐词
     *
     * @param postData
     * @return
     */
    @POST("api/pub/getsearchtermsuggest2")
    Observable<LYHGetSearchTermSuggestResponse> getSearchRecommendWords(@Body LYHGetSearchTermSuggestRequest postData);


    //get static data

    /**
     * 获取静态数据
     *
     * @param postData
     * @return
     */
    @POST("api/pub/getstaticdata")
    Observable<LYHGetStaticDataResponse> GetStaticDataResponse(@Body LYHGetStaticDataRequest postData);

    /**
     * 获取推荐的在线公开课直播
     */
    @POST("api/doc/getrecommendedopenclass")
    Observable<LYHGetRecommendedOpenClassResponse> getRecommendedOpenClassRequest(@Body LYHGetRecommendedOpenClassRequest postData);

    /**
     * 动态:评论列表
     *
     * @param postData
     * @return
     */
    @POST("api/comment/commentlist")
    Observable<LYHCommentListResponse> commentlist(@Body LYHCommentListRequest postData);

    /**
     * 获取最新评论列表
     * @return
     */
    @POST("community/socialext/getcommentlist")
    Observable<LYHGetCommentListResponse> getCircleItemNewestCommentList(@Body LYHGetCommentListRequest request);

    /**
     * 获取指定文档的详情
     */
    @POST("community/socialext/getsocialextdetail")
    Observable<LYHGetSocialextDetailResponse> getCircleItemDetail(@Body LYHGetSocialextDetailRequest request);

    /**
     * 轮播图
     */
    @POST("api/pub/getadvertise")
    Observable<LYHGetAdvertiseResponse> getBanner(@Body LYHGetAdvertiseRequest request);

    /**
     * 获取关注渠道的文档列表
     */
    @POST("api/document/getFollowChannelDocList")
    Observable<GetFollowDocListResponse> getFollowChannelDocList(@Body GetFollowDocListRequest request);

    /**
     * 获取该渠道下手术合辑/我的收藏文档列表
     * 首页 - 发现列表
     */
    @POST("api/document/getDocumentByChannelId")
    Observable<CommonChannelDocListResponse> getDocumentByChannelId(@Body LYHGetCommonChannelListRequest postData);

    /**
     * 主题会议列表-round
     */
    @POST("api/doc/eventlist")
    Observable<LYHEventListResponse> getConferenceRcyList(@Body LYHEventListRequest request);


    /**
     * 主题分类
     * 全部会议
     */
    @POST("api/doc/eventlist")
    Observable<LYHEventListResponse> getSubjects(@Body LYHEventListRequest list);

    /**
     * 公开课有直播的渠道，没有直播的不能显示
     */
    @POST("api/document/getOpenClassLive")
    Observable<PublicClassChannelLivingAndNoticeResponse> getOpenClassLive(@Body OpenLiveClassRequest request);

    /**
     * 公开课有历史直播的渠道，没有直播的不能显示
     */
    @POST("api/document/getOpenClassLive")
    Observable<PublicClassChannelLivingAndNoticeResponse> getOpenClassSingleHistory(@Body OpenLiveClassRequest request);

    /**
     * 获取公开系列课的历史直播渠道
     */
    @POST("api/event/getEventsByTypeAndChannel")
    Observable<PublicClassChannelLivingAndNoticeResponse> getOpenClassSeriesHistory(@Body OpenLiveClassRequest request);

    /**
     * 获取手术合辑直播渠道
     */
    @POST("api/document/getMeetingLive")
    Observable<PublicClassChannelLivingAndNoticeResponse> getMeetingLive(@Body OpenLiveClassRequest request);

    /**
     * 病例查询列表
     */
    @POST("api/document/getDiseaseCaseBase")
    Observable<DiseaseCasesResponse> getDiseaseCaseBase(@Body LYHRequest request);

    /**
     * 病例直播
     *
     * @param request OpenLiveClassRequest
     * @return
     */
    @POST("api/document/getDiseaseCaseLive")
    Observable<PublicClassChannelLivingAndNoticeResponse> getCaseListLive(@Body OpenLiveClassRequest request);

    /**
     * 击赏
     *
     * @param postData
     * @return
     */
    @POST("api/pay/signhongbao")
    LiveData<ApiResponse<LYHSignHongbaoResponse>> signHongbaoResponse(@Body LYHSignHongbaoRequest postData);

    /**
     * 获取别人信息
     * @return
     */
    @POST("api/user/getPeerInfo")
    Observable<PeerInfoListResponse> getPeerInfo(@Body PeerInfoListRequest request);

    /**
     * 我的收藏渠道列表
     */
    @POST("api/collect/getMyCollect")
    Observable<CommonChannelDocListResponse> getMyCollect(@Body MyCollectionsRequest request);
    /**
     * 删除我的收藏
     */
    @POST("api/collect/delMyCollect")
    Observable<LYHResponse> delMyCollect(@Body MyDelCollectionsRequest request);

    /**
     * 首页推荐
     * @return
     */
    @POST("api/doc/gettoplist")
    Observable<CommonChannelDocListResponse> getTopList(@Body GetTopListRequest request);

    /**
     * 首页推荐文档
     * @return
     */
    @POST("api/document/getRecTopDocument")
    Observable<CommonChannelDocListResponse> getRecTopDocument(@Body RecommendTopRequest request);

    /**
     * 获取推荐科室文档
     * @return
     */
    @POST("api/document/getRecommendDocList")
    Observable<CommonChannelDocListResponse> getRecommendDocList(@Body RecommendListRequest request);

    /**
     * 获取推荐页顶部广告
     * @return
     */
    @POST("api/pub/getRecommendPageAd")
    Observable<RecommendDocTopAdResponse> getRecommendPageAd(@Body LYHRequest request);

    /**
     * 用户关注处理
     * @return
     */
    @POST("api/pub/getMyFollowColOrEvent")
    Observable<GetFollowResponse> getMyFollowColOrEvent(@Body GetFollowRequest request);

    /**
     * 手术合辑已选的渠道
     * @return
     */
    @POST("api/integrate/getSurgeryDocChooseChannels")
    Observable<ChannelSurgeryChannelListResponse> getSurgeryDocChooseChannels(@Body LYHRequest request);

    /**
     * 手术合辑渠道列表
     * @return
     */
    @POST("api/doc/getSurgeryDocList")
    Observable<ChannelSurgeryChannelDocListResponse> getSurgeryDocList(@Body ChannelSurgeryChannelListRequest request);

    /**
     * 获取是否订阅
     * @return
     */
    @POST("api/document/documentSub")
    Observable<DocumentSubscribeResponse> postDocumentSub(@Body DocumentSubscribeRequest request);
}

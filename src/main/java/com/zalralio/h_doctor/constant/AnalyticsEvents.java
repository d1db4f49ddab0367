/*
 * Holds the analytics event names the app reports, as public static strings grouped by screen or
 * area. Most values are complete names. Those ending in an underscore are prefixes that the caller
 * finishes by appending its own text. The workbench patterns contain {0}-style slots. Every field
 * is static, so callers read it straight from the class. Fields marked final are compile-time
 * constants copied into the calling code, so a caller built earlier keeps the old text until it is
 * rebuilt. The non-final fields are read at runtime and could be reassigned.
 */
package com.zalralio.h_doctor.constant;

/**
 * 埋点事件
 */
public class AnalyticsEvents {

    // Click_首页_专栏
    public static String clickHomeColumn = "按钮_首页_专栏_Click";
    /**
     * Unlike the other home buttons, this value ends in an underscore instead of Click, so on its
     * own it is only a prefix. The caller appends the identifying text of the custom entry that
     * was tapped.
     */
    public static String clickHomeCustomEntry = "按钮_首页_金刚区_自定义_Click_";

    // Click_首页_专题
    public static String clickHomeTopic = "按钮_首页_专题_Click";

    // Click_首页_社区
    public static String clickHomeCommunity = "按钮_首页_社区_Click";

    // Click_首页_医院
    public static String clickHomeHospital = "按钮_首页_医院_Click";

    // Click_首页_病例
    public static String clickHomeMedicalRecord = "按钮_首页_病例_Click";

    // Click_首页_任务
    public static String clickHomeTask = "按钮_首页_任务_Click";

    // Click_首页_会议
    public static String clickHomeMeetingClick = "按钮_首页_会议_Click";

    // Click_首页_公开课
    public static String clickHomeOpenCourseClick = "按钮_首页_公开课_Click";

    public static String blockColumnShow = "Block_专栏_Show";
    public static String blockColumnClick = "Block_专栏_Click_";

    public static String blockMedicalCaseShow = "Block_病例_Show";
    public static String blockMedicalCaseClick = "Block_病例_Click_";

    public static String blockOpenCourseShow = "Block_公开课_Show";
    public static String blockOpenCourseClick = "Block_公开课_Click_";

    public static String blockRecommendToolShow = "Block_推荐小工具_Show";
    public static String blockRecommendToolClick = "Block_推荐小工具_Click_";

    public static String blockInterestColumnShow = "Block_感兴趣专栏_Show";
    public static String blockInterestColumnClick = "Block_感兴趣专栏_Click_";

    public static String blockEveryoneSearchingShow = "Block_大家都在搜_Show";
    public static String blockEveryoneSearchingClick = "Block_大家都在搜_Click_";

    // 首页
    public static String homeShow = "首页_Show";
    /**
     * Every main tab (home, discover, message, mine) has a Show name and a Click name. Editing one
     * of the pair without the other would leave the two out of step.
     */
    public static String homeClick = "首页_Click";

    // 发现
    public static String discoverShow = "发现_Show";
    public static String discoverClick = "发现_Click";
    /**
     * This differs from discoverClick above by the leading 按钮_ and the trailing underscore. It is
     * therefore a prefix for a specific button, not the tab click itself.
     */
    public static String clickDiscoverClick = "按钮_发现_Click_";
    public static String clickDiscoverPostClick = "按钮_发现_发动态_Click";

    // 消息
    public static String messageShow = "消息_Show";
    public static String messageClick = "消息_Click";
    /**
     * This is one of several 使用时长 names, one per area: home, discover, message, mine, and the
     * doctor and enterprise workbenches.
     */
    public static String messageUsageDuration = "消息_使用时长";

    // 我的
    public static String mineShow = "我的_Show";
    public static String mineClick = "我的_Click";
    public static String clickMineDynamicClick = "按钮_我的_动态_Click";
    public static String clickMineCommentClick = "按钮_我的_评论_Click";
    public static String clickMineAnswerClick = "按钮_我的_回答_Click";
    public static String clickMineFavorite = "按钮_我的_收藏_Click";
    public static String clickMineHistory = "按钮_我的_历史_Click";
    public static String clickMineCertify = "按钮_我的_认证_Click";
    public static String clickMineWallet = "按钮_我的_钱包_Click";
    public static String clickMineFeedback = "按钮_我的_用户反馈_Click";
    public static String clickMinePointsExchange = "按钮_我的_积分兑换_Click";
    public static String clickMineInviteFriend = "按钮_我的_邀请好友_Click";
    public static String clickMineMembership = "按钮_我的_会员_Click";

    // 注册
    public static String registerShow = "注册_Show";
    public static String registerFinish = "注册_Finish";
    /**
     * The mixed-case WECHAt is part of the value. Renaming the field is harmless, but changing the
     * text produces a different event name.
     */
    public static String registerWechatDiversion = "注册_WECHAt_Diversion";
    public static String registerWechatSaveCodeClick = "注册_WECHAt_SaveCode_Click";
    public static String registerWechatNextClick = "注册_WECHAt_Next_Click";
    public static String registerOfficialAccountDiversion = "注册_OfficialAccount_Diversion";
    public static String registerOfficialAccountSaveCodeClick = "注册_OfficialAccount_SaveCode_Click";
    public static String registerOfficialAccountCopyCodeClick = "注册_OfficialAccount_CopyCode_Click";
    public static String registerOfficialAccountNextClick = "注册_OfficialAccount_Next_Click";
    public static String collectInfoFillUserInfoShow = "收集信息_FillUserInfoShow";
    public static String collectInfoFillUserInfoFinish = "收集信息_FillUserInfoFinish";
    public static String collectInfoClickJump = "收集信息_FillUserInfo_ClickJump";
    public static String completeGoodAtTumorShow = "完善擅长瘤种_GoodAtTumorShow";
    public static String completeGoodAtTumorClickClose = "完善擅长瘤种_GoodAtTumor_ClickClose";
    public static String completeGoodAtTumorClickConfirm ="完善擅长瘤种_GoodAtTumor_ClickConfirm";
    public static String completeInterestTumorShow = "完善兴趣瘤种_InterestTumorShow";
    public static String certifyStepOneShow = "认证_Step_One_Show";
    public static String certifyStepTwoShow = "认证_Step_Two_Show";
    public static String certifyFinish = "认证_Finish";
    /**
     * These three names carry no screen segment and no action suffix, so they describe the app as
     * a whole rather than a screen.
     */
    public static String activateUser = "激活用户";
    public static String appOpenCount= "App打开次数";
    public static String appUsageDuration= "App使用时长";
    public static String usageTimeKey= "usagetime";

    // 患者
    public static String clickPatientAddPatientClick = "按钮_患者_添加患者_Click";
    public static String clickPatientQrCodeAddClick = "按钮_患者_二维码添加_Click";
    public static String clickPatientManualAddClick = "按钮_患者_手动添加_Click";


    // 搜索
    public static String homeSearchDiversion = "首页_搜索_Diversion";

    // 工作 医生
    public static String workDoctorShow = "工作_医生_Show";
    public static String workDoctorClick = "工作_医生_Click";
    public static String workDoctorUsageDuration = "工作_医生_使用时长";
    public static String workDoctorPatientCheckInClick = "工作_医生_患者报到_Click";
    public static String workDoctorPatientConsultClick = "工作_医生_患者咨询_Click";
    public static String workDoctorNewQuestionnaireClick = "工作_医生_新的问卷_Click";
    public static String workDoctorFollowUpAlertClick = "工作_医生_随访警报_Click";
    public static String workDoctorConsultOrderClick = "工作_医生_会诊订单_Click";
    public static String workDoctorAddPatientClick = "工作_医生_添加患者_Click";
    public static String workDoctorMyPatientClick = "工作_医生_我的患者_Click";
    public static String workDoctorMyConsultClick = "工作_医生_我的会诊_Click";
    public static String workDoctorFindExpertClick = "工作_医生_找专家_Click";
    public static String workDoctorFindTeamClick = "工作_医生_找团队_Click";
    public static String workDoctorFindAllianceClick = "工作_医生_找医联体_Click";
    public static String workDoctorFollowUpQuestionnaireClick = "工作_医生_随访问卷_Click";
    /**
     * This ends in an underscore, so the caller appends something that identifies the ad that was
     * clicked.
     */
    public static String workDoctorAdClick = "工作_医生_广告_Click_";
    public static String workDoctorAppointmentRevisitClick = "工作_医生_预约复诊_Click";

    // 工作 企业
    public static String workEnterpriseStaffShow = "工作_企业人士_Show";
    /**
     * The Show and Click names use 企业人士, while the names below use 企业. Matching enterprise events
     * by a shared text prefix has to allow for both forms.
     */
    public static String workEnterpriseStaffClick = "工作_企业人士_Click";
    public static String workEnterpriseUsageDuration = "工作_企业_使用时长";
    public static String workEnterpriseUnreadNewsClick = "工作_企业_未读资讯_Click";
    public static String workEnterpriseOperationDataClick = "工作_企业_运营数据_Click";
    public static String workEnterpriseMyDoctorClick = "工作_企业_我的医生_Click";
    /**
     * The text is the same as workEnterpriseMyDoctorClick plus a trailing underscore. It is the
     * prefix form that takes a per-item suffix, while the line above is the fixed name.
     */
    public static String workEnterpriseMyDoctorItemClick = "工作_企业_我的医生_Click_";

    // {0}、{1}、{2} 为占位符
    public static final String workbenchPlaceholderClick = "workbench_{0}_{1}_{2}_Click";
    /**
     * This holds exactly the same pattern as workbenchPlaceholderClick, so events built from
     * either field carry identical names.
     */
    public static final String workbenchPlaceholderRepeatClick = "workbench_{0}_{1}_{2}_Click";
    /**
     * This pattern has only two slots. Substituting "x" and "y" gives
     * workbench_top_squares_x_y_Click.
     */
    public static final String workbenchTopSquaresClick = "workbench_top_squares_{0}_{1}_Click";
    public static final String workbenchMiddleTabClick = "workbench_middle_tab_{0}_{1}_Click";
    /**
     * This name and the four below it have their w01–w05 codes written into the text, so they need
     * no substitution and are sent as they are.
     */
    public static final String workbenchTopRightServiceSettingClick = "workbench_top_right_w01_服务设置_Click";
    public static final String workbenchTopRightContactUsClick = "workbench_top_right_w02_联系我们_Click";
    public static final String workbenchTopInfoEditProfileClick = "workbench_top_info_w03_编辑个人信息_Click";
    public static final String workbenchTopInfoPatientInviteClick = "workbench_top_info_w04_患者邀请_Click";
    public static final String workbenchTopSettingInternetHospitalClick = "workbench_top_setting_w05_互联网医院服务设置_Click";
    public static final String inMineTabListItemCertifyClick = "inMineTabClick_list_item_ihverify_互联网医院认证_Click";

    // 个人中心
    public static String mineUsageDuration = "我的_使用时长";
    public static String mineCheckInClick = "我的_签到_Click";
    public static String mineFollowingClick = "我的_我的关注_Click";
    public static String mineFansClick = "我的_我的粉丝_Click";
    public static String mineAdClick = "我的_广告_Click_";
    public static String minePointsMallClick = "我的_积分商城_Click";
    public static String mineReadingRankClick = "我的_阅读排行榜点_Click";
    public static String mineCertificateClick = "我的_证书_Click";
    public static String mineAnswerCenterClick = "我的_答题中心_Click";

    // 公开课埋点
    public static final String openCourseLiveShow = "公开课_直播中_Show_";
    public static final String openCourseLiveClick = "公开课_直播中_Click_";
    public static final String openCourseChannelTabClick = "公开课_频道_TAB_Click_";
    /**
     * This equals openCourseChannelTabClick with 更多 appended. The "more" tab therefore reuses the
     * channel-tab prefix with a fixed suffix, and changing that prefix means changing this name
     * too.
     */
    public static final String openCourseChannelTabMoreClick = "公开课_频道_TAB_Click_更多";
    public static final String openCourseSingleLessonShow = "公开课_精品课_单节课_Show_";
    public static final String openCourseSingleLessonClick = "公开课_精品课_单节课_Click_";
    public static final String openCourseSingleLessonClickLatest = "公开课_精品课_单节课_Click_最新";
    public static final String openCourseSingleLessonClickHot = "公开课_精品课_单节课_Click_最热";
    public static final String openCourseSeriesShow = "公开课_精品课_系列课_Show_";
    public static final String openCourseSeriesClick = "公开课_精品课_系列课_Click_";
    public static final String openCourseSeriesClickLatest = "公开课_精品课_系列课_Click_最新";
    public static final String openCourseSeriesClickHot = "公开课_精品课_系列课_Click_最热";
    /**
     * This value has no Show or Click segment and ends in an underscore. The caller appends a
     * suffix to mark a course that is already favorited.
     */
    public static final String openCourseDetailFavoritedShow = "公开课详情_收藏_已收藏_";
    public static final String openCourseDetailFavoriteClick = "公开课详情_收藏_Click_";
    public static final String openCourseDetailMoreClick = "公开课详情_更多_Click_";
    public static final String openCourseTypeClickSingleLesson = "公开课_精品课_类型_Click_单节课";
    public static final String openCourseTypeClickSeries = "公开课_精品课_类型_Click_系列课";
    public static final String openCoursePreviewShow = "公开课_预告_Show_";
    public static final String openCoursePreviewClick = "公开课_预告_Click_";
    /**
     * From here the fields are non-final again, unlike the open-course names just above.
     */
    public static String hotSearchClick = "HotSearch_Click_";
    public static String bannerHomeShow = "Banner_首页_Show_";
    public static String bannerHomeClick = "Banner_首页_Click_";
    public static String bannerDiscoverShow = "Banner_发现_Show_";
    public static String bannerDiscoverClick = "Banner_发现_Click_";
    public static String bannerFloatingShow = "Banner_Floating_Show_";
    public static String bannerFloatingClick = "Banner_Floating_Click_";
    public static String bannerLaunchShow = "Banner_Launch_Show_";
    public static String bannerLaunchClick = "Banner_Launch_Click_";
    public static String bannerOpenCourseClick = "Banner_公开课_Click_";
    /**
     * Each forward name ends in an underscore. The caller appends text after the content type
     * (post, article, video, PPT) to complete the name.
     */
    public static String forwardPost = "转发_动态_";
    public static String forwardArticle = "转发_文章_";
    public static String forwardVideo = "转发_视频_";
    public static String forwardPpt = "转发_PPT_";
    /**
     * This ends in 已选_, so it is a prefix. It takes the same kind of suffix as the Show and 已转发
     * names that follow.
     */
    public static final String articleDetailCommentForwardToPostClickSelected = "文章详情_评论转发至动态_Click_已选_";
    public static final String articleDetailCommentForwardToPostShow = "文章详情_评论转发至动态_Show_";
    public static final String articleDetailCommentForwardToPostForwarded = "文章详情_评论转发至动态_已转发_";
    public static String searchTipsShow = "SEARCH_Tips_Show_";
    public static String searchTipsClick = "SEARCH_Tips_Click_";

    // 注册
    public static String registerFinishChooseIdentityShow = "注册_Finish_ChooseIdentityShow";
    public static String registerFinishChooseIdentityFinish = "注册_Finish_ChooseIdentityFinish";
    public static String registerFinishFillUserInfoShow = "注册_Finish_FillUserInfoShow";
    public static String registerFinishFillUserInfoFinish = "注册_Finish_FillUserInfoFinish";
    public static String registerFinishSetFocusShow = "注册_Finish_SetFocusShow";
    public static String registerFinishSetFocusFinish = "注册_Finish_SetFocusFinish";

    /**
     * There is no trailing underscore, so this name is sent whole, with the platform already part
     * of the text.
     */
    public static String userRegisterChannelAppAndroid = "用户注册渠道_app_Android";

    // 搜索
    public static String searchHomeExit = "SEARCH_首页_搜索退出";
    public static String searchHomeEntryClick = "Search_首页入口_Click";
    public static String searchHomeMeetingClick = "SEARCH_首页_会议_Click";
    /**
     * Despite the field name, the text contains no Show segment. It ends in an underscore, so the
     * caller appends a suffix.
     */
    public static String searchHomeSearchCountShow = "SEARCH_首页_搜索次数_";
    public static String searchHomeImproveSearchCount = "SEARCH_首页_改进搜索次数_";
    public static String searchOpenCourseListEntryClick = "Search_公开课列表入口_Click";
    public static String searchMeetingListEntryClick = "Search_会议列表入口_Click";
    public static String searchArticleDetailEntryClick = "Search_文章详情入口_Click";
    public static String searchConsultCenterEntryClick = "Search_会诊中心入口_Click";
    public static String searchWorkDoctorFindExpertClick = "SEARCH_工作_医生_找专家_Click";
    public static String searchWorkDoctorFindTeamClick = "SEARCH_工作_医生_找团队_Click";
    public static String searchWorkDoctorFindAllianceClick = "SEARCH_工作_医生_找医联体_Click";
    public static String searchDiscoverPptLibraryClick = "SEARCH_发现_PPT图书馆_Click";
    public static String pptLibraryShow = "PPT图书馆_Show";
    public static String searchHomeTabClick = "SEARCH_首页_TAB_Click";
    public static String searchHomeTabShow = "SEARCH_首页_TAB_Show";
    public static String searchResultDwellDuration = "SEARCH_搜索结果_停留时长";
    // 首页
    public static String homeUsageDuration = "首页_使用时长";
    public static String homeEnableNotifyPopupClose = "首页_开启消息通知弹窗_关闭";
    public static String homeEnableNotifyPopupConfirm = "首页_开启消息通知弹窗_确定";
    /**
     * The two names share one prefix and differ only in the ZT or Doc segment. Each ends in an
     * underscore for an appended suffix.
     */
    public static String homeRecommendListClickZt = "首页_推荐列表_Click_ZT_";
    public static String homeRecommendListClickDoc = "首页_推荐列表_Click_Doc_";
    public static String homeSearchNoDataShow = "首页_搜索_无数据_";
    public static String homeSearchHistoryClick = "首页_搜索_历史_Click_";
    public static String homeSearchWeeklyHotClick = "首页_搜索_本周最热_Click_";
    public static String homeSearchResultDiversion = "首页_搜索_结果页_Diversion";
    public static String homeSearchResultClick = "首页_搜索_结果页_Click";
    /**
     * Together with the next two lines, this splits result clicks by position. A click on result 1
     * uses this name, result 3 falls in 2到5, and result 6 falls in 5之后.
     */
    public static String homeSearchResultFirstClick = "首页_搜索_结果页_第一个_Click_";
    public static String homeSearchResultRange2To5Click = "首页_搜索_结果页_2到5_Click_";
    public static String homeSearchResultAfter5Click = "首页_搜索_结果页_5之后_Click_";
    public static String homeListBloodAdClick = "首页_列表_血液广告_Click_";

    // 发现
    public static String discoverUsageDuration = "发现_使用时长";

    public static String discoverCommunityTabClick = "发现_社区_TAB_Click";
    public static String clickDiscoverCommunityItemClick = "按钮_发现_点击社区条目_Click_";

    /**
     * The list and detail variants differ only in the 动态列表/动态详情 segment. Both end in an underscore
     * for an appended suffix.
     */
    public static String discoverDynamicListCommunityClick = "发现_动态列表_社区_Click_";
    public static String discoverDynamicDetailCommunityClick = "发现_动态详情_社区_Click_";

    // 游客、新手引导、频道
    public static final String visitorWechatDiversion = "游客_WECHAt_Diversion";
    public static final String visitorWechatSaveCodeClick = "游客_WECHAt_SaveCode_Click";
    public static final String visitorWechatNextClick = "游客_WECHAt_Next_Click";
    public static final String visitorOfficialAccountDiversion = "游客_OfficialAccount_Diversion";
    public static final String visitorOfficialAccountSaveCodeClick = "游客_OfficialAccount_SaveCode_Click";
    public static final String visitorOfficialAccountCopyCodeClick = "游客_OfficialAccount_CopyCode_Click";
    public static final String visitorOfficialAccountNextClick = "游客_OfficialAccount_Next_Click";
    public static final String newbieGuideRecommendDiversion="新手引导_推荐_Diversion";
    public static final String newbieGuideFollowDiversion = "新手引导_关注_Diversion";
    public static final String newbieGuideAddChannelDiversion = "新手引导_添加频道_Diversion";
    public static final String newbieGuideAddChannelClick = "新手引导_添加频道_Click";
    public static final String discoverToolShareClick = "发现_TOOL_分享_Click";
    public static final String homeChannelTabClick = "首页_频道_TAB_Click_";
    /**
     * This differs from homeChannelTabClick only by the CONTAINER segment. Both end in an
     * underscore for an appended suffix.
     */
    public static final String homeChannelTabContainerClick = "首页_频道_TAB_CONTAINER_Click_";
    public static final String homeChannelPageEditClick = "首页_频道页_编辑_Click";
    public static final String homeChannelPageDoneClick = "首页_频道页_完成_Click";
    public static final String homeChannelEditAddClick = "首页_频道_编辑频道_添加_";
    public static final String homeChannelLivePreviewMore = "首页_频道_直播预告区_更多";
    public static final String homeChannelLivePreviewAd = "首页_频道_直播预告区_预告";
    public static final String homeChannelLivePreviewDetail = "首页_频道_直播预告区_详情_";
    public static final String homeChannelLivePreviewShow = "首页_频道_直播预告区_Show_";
    public static String answerCenterShow = "答题中心_Show";

    // 搜索结果点击：后三个经 PageSourceHelper2.getBuryType 把“首页”换成搜索所在页，再接搜索词
    public static String SEARCH_RESULT_CLICK = "SEARCH_搜索结果_Click";
    public static String SEARCH_RESULT_FIRST = "SEARCH_首页_搜索结果_第一位_";
    public static String SEARCH_RESULT_TOP_FIVE = "SEARCH_首页_搜索结果_前五位_";
    public static String SEARCH_RESULT_OTHER = "SEARCH_首页_搜索结果_其他_";
    // 发现 tab：动态分享（接平台和动态 id）、专栏点击（接专栏 id 和动态 id）
    public static String DISCOVER_MOMENT_SHARE = "发现_动态_分享_";
    public static String DISCOVER_COLUMN = "发现_专栏_Click_";
}

/*
 * Gathers tracking event names in one class so callers refer to constants instead of repeating
 * strings. Aliased values follow AnalyticsEvents, so renaming an event there renames it here too.
 * Literal values must be edited in this class.
 */
package com.zalralio.h_doctor.constant;

/**
 * Event names sent through BuryUtils.aliBury. Where AnalyticsEvents already names the same event,
 * the value is taken from there; names ending in an underscore are prefixes that get an id added.
 */
public class TrackingEvents {

    public static final String NOTIFY_DIALOG_CLOSE = AnalyticsEvents.homeEnableNotifyPopupClose;
    public static final String NOTIFY_DIALOG_CONFIRM = AnalyticsEvents.homeEnableNotifyPopupConfirm;
    public static final String CHOOSE_IDENTITY_ENTER = AnalyticsEvents.registerFinishChooseIdentityShow;
    public static final String CHOOSE_IDENTITY_EXIT = AnalyticsEvents.registerFinishChooseIdentityFinish;
    public static final String SHOW_USER_INFO = AnalyticsEvents.collectInfoFillUserInfoShow;
    public static final String SKIP_INFO = AnalyticsEvents.collectInfoClickJump;
    public static final String SUBMIT_FINISH = AnalyticsEvents.collectInfoFillUserInfoFinish;
    /**
     * These literals are not linked to AnalyticsEvents, so changing a similar event there leaves
     * them as they are.
     */
    public static final String SUBMIT_NEXT = "收集信息_FillUserInfoNext";
    public static final String LOAD_USER_INFO = "收集信息_LoadUserInfo";
    public static final String VERIFY_FIRST_STEP_VIEW = AnalyticsEvents.certifyStepOneShow;
    public static final String VERIFY_ID_CARDS_UPLOAD = "认证_Step_One_证件上传";
    public static final String VERIFY_COMMIT = AnalyticsEvents.certifyFinish;
    public static final String EVENT_ENTERPRISE_STAFF_COMMIT = "认证_企业人士_提交";
    public static final String ANSWER_QUEST_PAGE = AnalyticsEvents.answerCenterShow;
    public static final String ADVERT_CLICK = AnalyticsEvents.workDoctorAdClick;
    /**
     * Both prefixes are literals that the call site completes with an id, so editing a prefix
     * changes every event name built from it.
     */
    public static final String TOP_AD_CLICK = "首页_推荐_顶部广告_Click_";
    public static final String SHARE_EVENT_PREFIX = "直播_分享_";
}

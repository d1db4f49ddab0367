/*
 * Holds app-wide values in static fields: preference and extra key strings, share-dialog event
 * names, fixed JSON option lists, user-facing tip texts, item type codes, sizes, flags and file
 * paths. Many fields are not final, so any code can reassign them at runtime and every later
 * reader sees the new value. The path fields start null until something assigns them.
 * APP_ID_BY_FLAVOR is the one computed value, fixed once when the class first loads.
 */
package com.zalralio.h_doctor.constant;

import com.zalralio.h_doctor.AppConfig;

/**
 * 各种应用的常量
 */
public class AppConstants {
    /**
     * Not final, so a change made by any caller applies to every later reader of this page size.
     */
    public static int DEFAULT_PAGE_SIZE = 10;
    public static String SERVICE_PHONE_NUMBER = "10000000000";
    /** Whether showing and hiding the home list is reported as the key-article list page. */
    public static boolean keyFragTrackEnabled;
    /** Whether that list is on screen now (kept by NaviFragment while tracking is on). */
    public static boolean keyFragListShowing;
    /**
     * Each option list is a JSON array of objects with an integer id and a name. The department
     * and role lists begin at id 0, while the lists below begin at id 1, so ids do not start at
     * the same value across lists.
     */
    public static String DEPARTMENT_LIST_JSON = "[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"医学部\"}, {\"id\":2, \"name\":\"市场部\"}, {\"id\":3, \"name\":\"销售部\"},{\"id\":4, \"name\":\"其他\"}]";
    public static String ROLE_LIST_JSON = "[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"总监\"}, {\"id\":2, \"name\":\"经理\"}, {\"id\":3, \"name\":\"职员\"}, {\"id\":4, \"name\":\"其他\"}]";
    public static String TITLE_LIST_JSON = "[{\"id\":1, \"name\":\"医生\"}, {\"id\":2, \"name\":\"护士\"}, {\"id\":3, \"name\":\"肿瘤专科护士\"}, {\"id\":4, \"name\":\"药剂师\"}, {\"id\":5, \"name\":\"物理师\"}, {\"id\":6, \"name\":\"康复师\"}, {\"id\":7 , \"name\":\"营养师\"}, {\"id\":8 , \"name\":\"健康管理师\"}, {\"id\":9 , \"name\":\"其他\"}]";
    public static String LEVEL_LIST_JSON = "[{\"id\":1, \"name\":\"初级\"}, {\"id\":2, \"name\":\"中级\"}, {\"id\":3, \"name\":\"副高级\"}, {\"id\":4, \"name\":\"高级\"}, {\"id\":5, \"name\":\"其他\"}]";
    public static String DEGREE_LIST_JSON = "[{\"id\":1, \"name\":\"专科 \"}, {\"id\":2, \"name\":\"本科\"}, {\"id\":3, \"name\":\"硕士\"}, {\"id\":4, \"name\":\"博士\"}, {\"id\":5, \"name\":\"其他\"}]";
    public static String SUBJECT_LIST_JSON = "[{\"id\":1, \"name\":\"临床医学\"}, {\"id\":2, \"name\":\"基础医学\"}, {\"id\":3, \"name\":\"药学\"}, {\"id\":4, \"name\":\"临床检验\"}, {\"id\":5, \"name\":\"中医学\"}, {\"id\":6, \"name\":\"中西结合临床医学\"}, {\"id\":7 , \"name\":\"针灸推拿\"}, {\"id\":8 , \"name\":\"中药学\"}, {\"id\":9 , \"name\":\"其他\"}]";

    /**
     * These title lists are split by profession, and each restarts its ids at 1. An id such as 2
     * only has a meaning together with the list it was taken from.
     */
    public static String DOCTOR_TITLE_LIST_JSON = "[{\"id\":1, \"name\":\"住院医师\"}, {\"id\":2, \"name\":\"主治医师\"}, {\"id\":3, \"name\":\"副主任医师\"}, {\"id\":4, \"name\":\"主任医师\"}]";
    public static String NURSE_TITLE_LIST_JSON = "[{\"id\":1, \"name\":\"护士\"}, {\"id\":2 , \"name\":\"护师\"}, {\"id\":3 , \"name\":\"主管护师\"}, {\"id\":4 , \"name\":\"副主任护师\"}, {\"id\":5 , \"name\":\"主任护师\"}]";
    public static String PHARMACIST_TITLE_LIST_JSON = "[{\"id\":1, \"name\":\"药士\"}, {\"id\":2 , \"name\":\"药师\"}, {\"id\":3 , \"name\":\"主管药师\"}, {\"id\":4 , \"name\":\"副主任药师\"}, {\"id\":5, \"name\":\"主任药师\"}]";

    public static final String JPUSH_LINK_KEY = "jpush_link";

    /**
     * The share dialog has one event name for each of its buttons, cancel included.
     */
    public static final String SHARE_DIALOG_WECHAT_EVENT = "sharedialog_click_sharewechat";
    public static final String SHARE_DIALOG_MOMENT_EVENT = "sharedialog_click_sharewechatmoment";
    public static final String SHARE_DIALOG_MINI_EVENT = "sharedialog_click_shareminiprogram";
    public static final String SHARE_DIALOG_CIRCLE_EVENT = "sharedialog_click_sharecircle";
    public static final String SHARE_DIALOG_CANCEL_EVENT = "sharedialog_click_cancel";

    /**
     * Keys for passing the chat video type and room id, a destination id, and whether the web page
     * hides its share button.
     */
    public static final String CHATVIDEO_TYPE_KEY = "chatvideo_type";
    public static final String CHATVIDEO_ROOM_ID_KEY = "chatvideo_roomid";
    public static final String SENSOR_DEST_ID_KEY = "sensordestid";
    public static final String NEWWEB_HIDE_SHARE_KEY = "newweb_hidesharebt";

    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Preference keys for stored start times at different intervals (first, weekly, daily, each),
     * plus a day value tied to the first start.
     */
    public static String APP_FIRST_START_TIME_KEY = "appfirststarttime";
    public static String APP_FIRST_START_JUMP_DAY_KEY = "appfirststart_jumpfillinfo_day";
    public static String APP_WEEKLY_START_TIME_KEY = "app_weekly_start_time";
    public static String APP_DAILY_START_TIME_KEY = "app_Daily_start_time";

    public static String APP_EACH_START_TIME_KEY = "app_each_start_time";

    /**
     * The service-terms and privacy URLs below are hosted under a subdomain of MAIN_DOMAIN.
     */
    public final static String MAIN_DOMAIN = "app.example";
    public final static String ALT_DOMAIN = "portal.example";

    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public static String SERVICE_TERMS_URL = "https://bosdev.app.example/fuwutiaokuan.html";
    public static String PRIVACY_POLICY_URL = "https://bosdev.app.example/yinsizhengce.html";
    public static String BEIAN_URL = "https://beian.miit.gov.cn/#/home";

    /**
     * A pair of keys for the home notification dialog, one for whether it was shown and one for
     * when.
     */
    public static final String HOME_NOTIFY_DIALOG_SHOWN_KEY = "has_home_opennofity_dialog_show";
    public static final String HOME_NOTIFY_DIALOG_TIME_KEY = "home_opennofity_dialog_showtime";

    public static final String IMCHAT_TYPE_FINISH_KEY = "imchat_type_finish";
    public static final String IH_SERVICE_FINISH_KEY = "ih_service_finish";
    public static final String IH_SERVICE_QUIT_KEY = "ihservice_quit";

    public static final String LOGIN_PAGE_TYPE_KEY = "loginin_pagetype";
    public static final String LOGIN_PHONE_NUM_KEY = "loginin_phone_num";
    public static final String FROM_VERIFY_LOGIN_KEY = "isFromVerifyLogin";

    /**
     * CERT_DOWNLOAD_PLATFORM_PREFIX and RONGYUN_SYS_PREFIX (below) end in an underscore and are
     * named as prefixes, not as complete keys.
     */
    public static final String CERT_DOWNLOAD_PLATFORM_PREFIX = "YwxCert_DownLoad_Platform_";
    public static final String CERT_DOWNLOAD_USER_ID_KEY = "YwxCert_DownLoad_UserId";
    public static String RONGYUN_SYS_PREFIX = "RongYunSys_";

    public static String PREVIEW_LIST = "PreviewList";
    public static String COMMON_LIST = "CommonList";
    public static String LIVE_LIST = "liveList";

    /**
     * Item type codes are not contiguous (0, 1, 3, 4, 5, 6, 13, 15). Only ITEM_TYPE_NONE,
     * ITEM_TYPE_ONE and ITEM_TYPE_E are final. Reassigning any of the others would change the
     * value every later comparison uses.
     */
    public static final int ITEM_TYPE_NONE = 0;
    public static final int ITEM_TYPE_ONE = 1;
    public static int ITEM_TYPE_A = 3;
    public static int ITEM_TYPE_B = 4;
    public static int ITEM_TYPE_F = 5;
    public static int ITEM_TYPE_D = 6;
    public static int ITEM_TYPE_C = 13;

    public static final int ITEM_TYPE_E = 15;

    public static final int SIZE_400 = 400;

    public static final int SIZE_550 = 550;
    public static final int SIZE_900 = 900;
    public static final int SIZE_1200 = 1200;
    public static final int SIZE_1500 = 1500;

    /**
     * Keys for a stored version code and for a version the user chose to ignore.
     */
    public static final String VERSION_CODE_KEY = "versionCode";
    public static final String IGNORE_VERSION_KEY = "ignoreVersion";

    /**
     * Keys for passing a top tab index and a child tab index when jumping to a page.
     */
    public static final String JUMP_TAB_INDEX_KEY = "JumpTabIndex";
    public static final String JUMP_CHILD_TAB_INDEX_KEY = "JumpChildTabIndex";

    public static String NEVER_POP_NOTIFY_DIALOG = "IsNeverPopNotifyOpenDialog";

    public static String FLOAT_ADV = "FloatAdv";

    public static final String FROM_35_UNDER_35_KEY = "isFrom35Under35";

    /**
     * Mutable global switches. Of the three, only FLAG_C starts as true.
     */
    public static boolean FLAG_A = false;
    public static boolean FLAG_B = false;
    public static boolean FLAG_C = true;

    public static final String LHZGL_KEY = "lhzgl";
    public static final String LHLWYY_KEY = "lhlwyy";
    public static final String LKYZX_KEY = "lkyzx";
    public static String SUFFER_SELECT_TAG = "suffer_selecttag";
    public static String MEDIA_RES_DIR = "MediaRes/";

    /**
     * Null until assigned. The splash video, gif and png names below are bare file names, not full
     * paths.
     */
    public static String SPLASH_CACHE_PATH;
    public static String SPLASH_VIDEO_NAME = "splash.mp4";
    public static String SPLASH_GIF_NAME = "splash.gif";
    public static String SPLASH_PNG_NAME = "splash.png";
    /**
     * The app's folder for downloaded office files (LYH/Office_PDF); set by IntroActivity, null
     * until then.
     */
    public static String SPLASH_FILE_PATH;

    /**
     * Like SPLASH_CACHE_PATH, this starts as null and must be set before VERIFY_PIC_FOLDER or the file
     * names are joined onto it.
     */
    public static String VERIFY_PIC_DIR;
    public static String VERIFY_PIC_FOLDER = "Verify_Pic";
    public static String VERIFY_CERT_PIC_NAME = "verify_cert.png";
    public static String VERIFY_WORK_PIC_NAME = "verify_work.png";

    public static String DOCTOR_RECOMMEND_TITLE = "医生个性化推荐";
    public static String ENTERPRISE_RECOMMEND_TITLE = "企业人士个性化推荐";
    public static String BLOOD_AD_PLACEHOLDER = "血液广告占位";

    /**
     * The first three tip texts are final. The tips from NO_VIEW_PERMISSION_TIP on are not final
     * and can be replaced at runtime.
     */
    public static final String REAL_NAME_CERT_ONLY_TIP = "功能仅对实名认证用户开放，请完成认证后开通功能";
    public static final String IH_CERT_ONLY_TIP = "功能仅对互联网医院认证用户开放，请完成认证后开通功能";
    public static final String AGREE_TERMS_TIP = "请同意示例应用服务条款和隐私条款";

    public static String NO_VIEW_PERMISSION_TIP = "您的身份暂无浏览权限";
    /**
     * CERT_ONLY_TIP_HEAD and CERT_ONLY_TIP_TAIL are the start and end of one sentence, with a gap
     * left for text between them.
     */
    public static String CERT_ONLY_TIP_HEAD = "本内容仅限通过认证的";
    public static String CERT_ONLY_TIP_TAIL = "用户浏览。";
    public static String CHANGE_IDENTITY_TIP = "若需修改身份，您可点击下方【认证】，在认证流程中修改身份，申请通过后即可浏览。";
    public static String CERT_REJECTED_TIP = "您的认证未通过审核，请重新提交申请";
    public static String CERT_VIEW_MORE_TIP = "认证后浏览更多内容";
    public static String CERT_REVIEWING_TIP = "您的认证正在审核中，请稍后查看";
    public static String CERT_EXCLUSIVE_CONTENT_TIP = "本内容是认证用户专属内容";
    /**
     * Holds the same text as NO_VIEW_PERMISSION_TIP but is a separate field, so reassigning one
     * leaves the other unchanged.
     */
    public static String IDENTITY_NO_PERMISSION_TIP = "您的身份暂无浏览权限";

    /**
     * Chosen from AppConfig.logLevel when the class loads. A level of 3 gives the first number, 1
     * gives the second, and any other level gives the third; for example, level 2 yields
     * 1400514045.
     */
    public static int APP_ID_BY_FLAVOR = AppConfig.logLevel == 3 ? 1400494878 : (AppConfig.logLevel==1 ? 1400495465 : 1400514045 );
}

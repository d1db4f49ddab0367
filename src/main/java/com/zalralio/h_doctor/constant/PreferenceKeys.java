/*
 * Names the preference keys for user type, red-dot markers, mine-tab clicks and update time,
 * device ids, navigation tip states and an album tip. Every field is a non-final static, so code
 * may reassign a key name.
 */
package com.zalralio.h_doctor.constant;

public class PreferenceKeys {

    public static String USER_TYPE_KEY = "userType";
    public static String REDDOT_CERT_KEY = "reddot_cert";
    public static String REDDOT_DAILY_ANSWER_KEY = "reddot_dailyanswer";
    public static String REDDOT_WEEK_ANSWER_KEY = "reddot_weekanswer";
    public static String REDDOT_CREDITMALL_KEY = "reddot_creditmall";
    public static String CLICK_MINE_TAB_KEY = "click_minetab";
    public static String AVOID_USER_RECOMMEND_KEY = "hasset_avoid_userrecommend";

    public static String MINE_TAB_CREDITMALL_TIME_KEY = "minetab_creditmall_updatetime";

    /**
     * The old and new device id keys are different names. A value stored under the old key is not
     * found by reading the new one.
     */
    @Deprecated
    public static String DEVICE_UNIQUE_ID_OLD_KEY = "Device_Unique_Id";
    public static String DEVICE_UNIQUE_ID_NEW_KEY = "Device_Unique_Id_New";

    /**
     * Three separate keys for the navigation guide tip, the new-function tip and the new-function
     * click state.
     */
    public static String NAVI_GUIDE_TIP_STATE_KEY = "NaviGuideTipState";
    public static String NAVI_NEW_FUNC_TIP_STATE_KEY = "NaviNewFuncTipState";
    public static String NAVI_NEW_FUNC_CLICK_STATE_KEY = "NaviNewFuncClickState";

    public static String NEW_FUN_TIP_VERSION_CODE_KEY = "NewFunTipVersionCode";


    /**
     * Key recording agreement to the album tip on Android 14 and above.
     */
    public static String ALBUM_TIP_ANDROID14_KEY = "HasAgreeAlbumTipAboveAndroid14";



}

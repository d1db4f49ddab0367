/*
 * Static wrappers around the analytics SDK's event and page calls, all using the application
 * context. The plan variants forward to the plain ones unchanged. keyFragListEnter and
 * keyFragListOut mark the start and end of one named page, so each enter is paired with an out.
 */
package com.zalralio.h_doctor.util;

import com.umeng.analytics.MobclickAgent;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点工具类：把事件记入统计 SDK
 */
public class BuryUtils {

    /** 重点文章列表页的页面名 */
    private static final String KEY_FRAG_LIST_PAGE = "KeyFragList";

    private BuryUtils() {
    }

    /**
     * 记录一个事件
     *
     * @param eventId 事件名
     */
    public static void aliBury(String eventId) {
        MobclickAgent.onEvent(HDoctorApplication.getAppContext(), eventId);
    }

    /**
     * 记录一个带参数的事件（如停留时长）
     */
    public static void aliBury(String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(HDoctorApplication.getAppContext(), eventId, params);
    }

    /**
     * 记录埋点方案中的事件
     */
    public static void aliBuryWithPlan(String eventId) {
        aliBury(eventId);
    }

    /**
     * 记录埋点方案中带参数的事件
     */
    public static void aliBuryWithPlan(String eventId, Map<String, String> params) {
        aliBury(eventId, params);
    }

    /**
     * 当前用户 id 组成的事件参数
     */
    public static HashMap<String, String> getUserIdMap() {
        // A fresh map is built on each call, holding only the current user id as text. It is
        // suited to the params argument of aliBury.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", PreferenceStore.getUserId2Str());
        return map;
    }

    /** 进入重点文章列表 */
    public static void keyFragListEnter() {
        MobclickAgent.onPageStart(KEY_FRAG_LIST_PAGE);
    }

    /** 离开重点文章列表 */
    public static void keyFragListOut() {
        MobclickAgent.onPageEnd(KEY_FRAG_LIST_PAGE);
    }
}

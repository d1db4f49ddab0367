/*
 * Builds analytics event heads. Each static factory returns a one-element list holding a head with
 * an eventName and a propertiesMap. generateRegisterLoginSuccess parses a JSON string,
 * generateInformationImprove reads the current page from AppNavigator, and generateTaskFinish
 * takes the source page from its argument. None of the factories sets userId or isLoginUserId, so
 * those stay null.
 */
package com.zalralio.h_doctor.models;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalralio.h_doctor.util.AppNavigator;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存埋点信息的Bean
 */

public class RequestBuriedPointsHead implements Serializable {

    public String eventName;

    public String userId;
    /**
     * isLoginUserId is a boxed Boolean and stays null unless a caller assigns it.
     */
    public Boolean isLoginUserId;

    /**
     * Values are typed Object, but generateRegisterLoginSuccess and generateTaskFinish store only
     * String values.
     */
    public Map<String, Object> propertiesMap;

    /**
     * 生成注册登录成功的埋点头
     * 返回结果：eventName = RegisterloginSuccess；
     * propertiesMap：platform_type : Android / bp : authorize加上前缀 （registerlogin_authorize）
     *
     * @param sp 含有 param.bp 的JSON字符串
     * @return 批量上传的共享key:eventName,propertiesMap
     */
    public static List<RequestBuriedPointsHead> generateRegisterLoginSuccess(@Nullable String sp) {
        List<RequestBuriedPointsHead> requestBuriedPointsHeads = new ArrayList<>(1);
        RequestBuriedPointsHead buriedPointsHead = new RequestBuriedPointsHead();
        buriedPointsHead.eventName = "RegisterloginSuccess";

        Map<String, Object> propertiesMap = new HashMap<>();

        // platform_type is put first, so a bp key named platform_type overwrites it.
        propertiesMap.put("platform_type", "Android");

        // A null or empty sp skips parsing and yields a head with only platform_type.
        if (!TextUtils.isEmpty(sp)) {
            try {
                // Any JSONException, such as malformed text or param or bp not being an object, is
                // swallowed below and the head is still returned with what the map holds.
                JSONObject spJson = new JSONObject(sp);
                if (spJson.has("param")) {
                    JSONObject param = spJson.getJSONObject("param");
                    if (param.has("bp")) {
                        JSONObject bp = param.getJSONObject("bp");

                        Iterator<String> sIterator = bp.keys();
                        while (sIterator.hasNext()) {
                            // 获得key
                            String key = sIterator.next();
                            // optString turns non-string values into their text form, so numbers
                            // and booleans are copied as strings.
                            String value = bp.optString(key);

                            // Entries with an empty key or value are dropped rather than stored.
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                // The prefix is added at most once: {"source":"authorize"} gives
                                // source=registerlogin_authorize, while a value already equal to
                                // registerlogin_authorize is kept unchanged.
                                if (value.startsWith("registerlogin_")) {
                                    propertiesMap.put(key, value);
                                } else {
                                    propertiesMap.put(key, "registerlogin_" + value);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }

        buriedPointsHead.propertiesMap = propertiesMap;
        requestBuriedPointsHeads.add(buriedPointsHead);
        return requestBuriedPointsHeads;
    }

    /**
     * 生成信息完善的埋点头
     * 返回结果：eventName = InformationImprove；
     * propertiesMap：page_name = AppNavigator.getPageName(); page_source = AppNavigator.getPageSource();
     *
     * @return 批量上传的共享key:eventName,propertiesMap
     */
    public static List<RequestBuriedPointsHead> generateInformationImprove() {
        // Always one head; both values come straight from AppNavigator with no null or empty check.
        List<RequestBuriedPointsHead> requestBuriedPointsHeads = new ArrayList<>(1);
        RequestBuriedPointsHead buriedPointsHead = new RequestBuriedPointsHead();
        buriedPointsHead.eventName = "InformationImprove";

        Map<String, Object> propertiesMap = new HashMap<>(2);

        propertiesMap.put("page_name", AppNavigator.getPageName());
        propertiesMap.put("page_source", AppNavigator.getPageSource());

        buriedPointsHead.propertiesMap = propertiesMap;
        requestBuriedPointsHeads.add(buriedPointsHead);
        return requestBuriedPointsHeads;
    }

    /**
     * 生成任务完成的埋点头
     * 返回结果：eventName = TaskFinish；
     * propertiesMap：page_source = pageSource
     *
     * @param pageSource 传入page_source(来源页面)
     * @return 批量上传的共享key:eventName,propertiesMap
     */
    public static List<RequestBuriedPointsHead> generateTaskFinish(String pageSource) {
        List<RequestBuriedPointsHead> requestBuriedPointsHeads = new ArrayList<>(1);
        RequestBuriedPointsHead buriedPointsHead = new RequestBuriedPointsHead();
        buriedPointsHead.eventName = "TaskFinish";

        Map<String, Object> propertiesMap = new HashMap<>(1);

        // A null or empty pageSource is stored as an empty string, so page_source is always
        // present in the map.
        propertiesMap.put("page_source", TextUtils.isEmpty(pageSource) ? "" : pageSource);

        buriedPointsHead.propertiesMap = propertiesMap;
        requestBuriedPointsHeads.add(buriedPointsHead);
        return requestBuriedPointsHeads;
    }

}

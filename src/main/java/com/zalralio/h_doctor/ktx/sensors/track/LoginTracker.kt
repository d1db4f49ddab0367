/*
 * Builds analytics events for the login and registration flow and sends them through
 * SensorsTrackFacade, or, for the login screen display, through the Sensors SDK exposure tracking.
 * Each method fills a fresh JSONObject with fixed labels, the entrance source taken from the top
 * of PageTrackStack and the login type label from getLoginType. Most methods then merge extra
 * fields from the optional json argument's param.bp object. Failures while reading that json are
 * swallowed, so the event is still sent with just its base fields.
 */
package com.zalralio.h_doctor.ktx.sensors.track

import android.text.TextUtils
import android.view.View
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackImpl
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import org.json.JSONObject

object LoginTracker {

    /**
     * @param pageOperateType    1=点击 2=选中
     * @param clickButtonName    点击按钮名称
     * @param selectButtonName   选中按钮名称
     */
    fun doPageOperate(
        pageOperateType: Int,
        clickButtonName: String?,
        selectButtonName: String?
    ) {
        // A null page name makes PageTracker fall back to the label of the current top activity.
        PageTracker.doTrackPageOperate(
            "登录与注册",
            null,
            pageOperateType,
            clickButtonName,
            selectButtonName
        )
    }

    /**
     * 验证码
     *
     * @param pageOperateType 1=登录 2=注册 3=修改手机号 4=修改密码
     */
    fun doTrackGetVerifyCode(pageOperateType: Int) {
        val params = JSONObject()
        // Codes outside 1 to 4 are sent with an empty service_type rather than being dropped.
        params.put(
            "service_type",

            when (pageOperateType) {
                1 -> "登录"
                2 -> "注册"
                3 -> "修改手机号"
                4 -> "修改密码"
                else -> ""
            }
        )
        SensorsTrackFacade.getInstance().doTrackCustomData("GetCode", params)
    }

    fun doTrackLoginReg(
        loginType: Int,
        account: String?,
        buttonName: String,
        isInvite: Boolean,
        json: String?
    ) {
        val params = JSONObject()
        params.put("entrance_source", PageTrackStack.getInstance().peek())
        params.put("login_type", getLoginType(loginType))
        // The account field is left out entirely when null, so the server sees a missing key
        // rather than an empty value.
        if (account != null) {
            params.put("account", account)
        }
        params.put("button_name", buttonName)
        params.put("is_invite", isInvite)
        // Channel is always sent as an empty string from this method.
        params.put("channel", "")
        try {
            if (json != null) {
                // Parsing starts only here, so a malformed json string ends in the empty catch
                // below and the event still goes out with the fields already set.
                val j = JSONObject(json)
                if (j.has("param")) {
                    val jsonObject = j.getJSONObject("param")
                    if (jsonObject.has("bp")) {
                        val bpObject = jsonObject.getJSONObject("bp")
                        // Bp entries are written after the base fields, so a bp key such as
                        // login_type overwrites the value set above.
                        val keys = bpObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // optString turns non-string values into text, so a number 3 becomes
                            // "3" and is then prefixed to "registerlogin_3".
                            val value = bpObject.optString(key)
                            // Entries with an empty key or empty value are skipped.
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                // The prefix is added only once: "home" becomes
                                // "registerlogin_home", while "registerlogin_home" is kept as it
                                // is.
                                if (value.startsWith("registerlogin_")) {
                                    params.put(key, value)
                                } else {
                                    params.put(key, "registerlogin_$value")
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
        }
        SensorsTrackFacade.getInstance().doTrackCustomData("RegisterloginButtonClick", params)
    }

    fun doTrackLoginShow(parentView: View?, loginType: Int, json: String?) {
        val params = JSONObject()
        // If the base fields cannot be set, the method returns and no show event is recorded.
        try {
            params.put("entrance_source", PageTrackStack.getInstance().peek())
            params.put("login_type", getLoginType(loginType))
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
        try {
            if (json != null) {
                val j = JSONObject(json)
                if (j.has("param")) {
                    val jsonObject = j.getJSONObject("param")
                    if (jsonObject.has("bp")) {
                        val bpObject = jsonObject.getJSONObject("bp")
                        val keys = bpObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = bpObject.optString(key)
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                if (value.startsWith("registerlogin_")) {
                                    params.put(key, value)
                                } else {
                                    params.put(key, "registerlogin_$value")
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
        }
        try {
            // Without a view the event is tracked at once. With a view it is handed to the SDK as
            // an exposure, so it is reported when the SDK counts that view as exposed, using the
            // shared exposure config.
            if (parentView == null) {
                SensorsTrackFacade.getInstance().doTrackCustomData("RegisterloginShow", params)
            } else {
                val data =
                    SAExposureData("RegisterloginShow", params, SensorsTrackImpl.getInstanceSAExposureConfig())
                SensorsDataAPI.sharedInstance().addExposureView(parentView, data)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun doTrackLoginTipButtonClick(json: String?) {
        try {
            val params = JSONObject()
            params.put("entrance_source", PageTrackStack.getInstance().peek())
            // Unlike doTrackLoginShow, the login type is a fixed label here, not a mapped code.
            params.put("login_type", "APP登录")
            try {
                if (json != null) {
                    val j = JSONObject(json)
                    if (j.has("param")) {
                        val jsonObject = j.getJSONObject("param")
                        if (jsonObject.has("bp")) {
                            val bpObject = jsonObject.getJSONObject("bp")
                            val keys = bpObject.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                // Values are copied raw with opt: no prefix is added, empty values
                                // are not filtered, and any bp key may overwrite entrance_source
                                // or login_type.
                                params.put(key, bpObject.opt(key))
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
            }
            SensorsTrackFacade.getInstance().doTrackCustomData("RegisterloginHintButtonClick", params)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun doTrackLoginTipShow(json: String?) {
        try {
            val params = JSONObject()
            params.put("entrance_source", PageTrackStack.getInstance().peek())
            params.put("login_type", "APP登录")
            try {
                if (json != null) {
                    val j = JSONObject(json)
                    if (j.has("param")) {
                        val jsonObject = j.getJSONObject("param")
                        if (jsonObject.has("bp")) {
                            val bpObject = jsonObject.getJSONObject("bp")
                            val keys = bpObject.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                params.put(key, bpObject.opt(key))
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
            }
            SensorsTrackFacade.getInstance().doTrackCustomData("RegisterloginHintShow", params)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Maps login codes 1 to 5 to their labels, and any other code to an empty string, which
     * callers send unchanged.
     */
    fun getLoginType(loginType: Int): String =
        when (loginType) {
            1 -> "微信登录"
            2 -> "手机号密码登录"
            3 -> "手机号验证码登录"
            4 -> "一键登录"
            5 -> "注册直接登录"
            else -> ""
        }
}

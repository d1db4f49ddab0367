/*
 * Resolves readable page labels from the current top activity and sends the generic page operation
 * and page view analytics events through SensorsTrackFacade. The current page is found by matching
 * the top activity's simple class name against a fixed set of screens, and the previous page is
 * read from PageTrackQueue. Null page arguments fall back to these lookups, so callers may pass
 * null when the screen on top is the one being tracked.
 */
package com.zalralio.h_doctor.ktx.sensors.track

import cn.jiguang.verifysdk.CtLoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ui.FastLoginActivity
import com.zalralio.h_doctor.ui.LoginActivity
import com.zalralio.h_doctor.ui.NaviActivity
import com.zalralio.h_doctor.ui.NewsActivity
import com.zalralio.h_doctor.ui.RegisterActivity
import com.zalralio.h_doctor.ui.newui.IntroSubscribeActivity
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity
import com.zalralio.h_doctor.ui.set.SettingActivity
import com.zalralio.h_doctor.ui.splash.IntroActivity
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object PageTracker {

    @JvmStatic
    fun getCurPage(): String {
        val topActivity = ActivityUtils.getTopActivity()
        // Anonymous classes have an empty simple name, so they resolve to an empty page label, as
        // does a missing top activity.
        return if (topActivity == null || StringUtils.isEmpty(topActivity.javaClass.simpleName)) {
            ""
        } else {
            val className = topActivity.javaClass.simpleName
            getPageName(className)
        }
    }

    @JvmStatic
    fun getPageName(className: String): String {
        // Matching uses only the simple class name, so any class that shares one of these names in
        // another package gets the same label, and unlisted activities give an empty string. The
        // two one-click-login SDK screens share a single label.
        return when (className) {
            NaviActivity::class.java.simpleName -> "首页"
            LiveDetailActivity::class.java.simpleName -> "直播详情页"
            NewsActivity::class.java.simpleName -> "文章详情页"
            IntroActivity::class.java.simpleName -> "新用户欢迎页"
            CtLoginActivity::class.java.simpleName, GenLoginAuthActivity::class.java.simpleName -> "一键登录页"
            LoginActivity::class.java.simpleName -> "账号密码登录页"
            FastLoginActivity::class.java.simpleName -> "短信验证码登录页"
            RegisterActivity::class.java.simpleName -> "用户注册页"
            IntroSubscribeActivity::class.java.simpleName -> "感兴趣瘤种选择页"
            SettingActivity::class.java.simpleName -> "设置页"
            else -> ""
        }
    }

    @JvmStatic
    fun getPrePage(): String {
        // The previous page comes from PageTrackQueue, while LoginTracker reads the entrance
        // source from PageTrackStack.
        return PageTrackQueue.getInstance().peek()
    }

    /**
     * @param model                模块
     * @param pageName             页面
     * @param operationType        操作类型
     * @param clickButtonName      点击按钮名称
     * @param selectButtonName     选中按钮名称
     */
    fun doTrackPageOperate(
        model: String,
        pageName: String?,
        operationType: Int,
        clickButtonName: String?,
        selectButtonName: String?
    ) {
        val params = JSONObject()
        params.put("model", model)

        // An explicit page name, even an empty one, is used as given. Only null triggers the top
        // activity lookup.
        params.put("page_name", pageName ?: getCurPage())

        // Only 1 and 2 map to labels; any other operation type is sent as an empty string.
        params.put(
            "operation_type",
            if (operationType == 1) {
                "点击"
            } else if (operationType == 2) {
                "选中"
            } else {
                ""
            }
        )
        // The key spellings clickbotton_name and selectbotton_name are the event's property names,
        // so changing them would change what is reported. Null button names are sent as empty
        // strings.
        params.put("clickbotton_name", clickButtonName ?: "")
        params.put("selectbotton_name", selectButtonName ?: "")

        SensorsTrackFacade.getInstance().doTrackCustomData("PageOperate", params)
    }

    /**
     * 页面浏览
     *
     * @param pagePre  上一页面
     * @param pageName 当前页面
     */
    fun doTrackPageView(pagePre: String?, pageName: String?) {
        val params = JSONObject()
        params.put("page_pre", pagePre ?: getPrePage())
        params.put("page_name", pageName ?: getCurPage())
        SensorsTrackFacade.getInstance().doTrackCustomData("PageView", params)
    }

    /**
     * @param pagePre        上一页面
     * @param pageName       当前页面
     * @param entranceSource 页面入口
     * @throws JSONException
     */
    @Throws(JSONException::class)
    fun doTrackPageView(pagePre: String?, pageName: String?, entranceSource: String?) {
        val params = JSONObject()
        params.put("page_pre", pagePre ?: getPrePage())
        params.put("page_name", pageName ?: getCurPage())
        // 页面入口
        params.put(
            "entrance_source", entranceSource
        )

        SensorsTrackFacade.getInstance().doTrackCustomData("PageView", params)
    }

}

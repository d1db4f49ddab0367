/*
 * Implements SensorsTracker on top of the Sensors Analytics SDK, turning app-level tracking calls
 * into SDK events, profile updates and view-exposure registrations. Many methods build a
 * JSONObject of snake_case properties, often skipping null fields, and pass it to
 * doTrackCustomData, which forwards to SensorsDataAPI.track. Others hand their arguments unchanged
 * to PageTracker, LoginTracker, IconTracker, ShareTracker, PushTracker or ContentTracker.
 * trackInit is meant to run first, because every other call goes through
 * SensorsDataAPI.sharedInstance(), which startWithConfigOptions configures. One tracker instance
 * and one exposure config live in a nested holder object and are shared through the companion.
 * Most builders catch and print exceptions, so a bad property drops that event instead of reaching
 * the caller.
 */
package com.zalralio.h_doctor.ktx.sensors

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import cn.jpush.android.api.NotificationMessage
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.bean.ShareParams
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.data.user.User
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem
import com.zalralio.h_doctor.ktx.sensors.content.ContentItem
import com.zalralio.h_doctor.ktx.sensors.content.ContentTracker
import com.zalralio.h_doctor.ktx.sensors.msgtab.MessageTabItem
import com.zalralio.h_doctor.ktx.sensors.popup.PopupDialogItem
import com.zalralio.h_doctor.ktx.sensors.search.SearchItem
import com.zalralio.h_doctor.ktx.sensors.search.SearchResultsItem
import com.zalralio.h_doctor.ktx.sensors.track.PageTracker
import com.zalralio.h_doctor.ktx.sensors.track.LoginTracker
import com.zalralio.h_doctor.models.LYHDoctorTagResponse
import com.zalralio.h_doctor.util.AppNavigator
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.sensorsdata.analytics.android.sdk.plugin.property.SAPropertyPlugin
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertiesFetcher
import app.track.icon.IconTracker
import app.track.push.PushTracker
import sharing.ShareTracker
import org.json.JSONException
import org.json.JSONObject

class SensorsTrackImpl : SensorsTracker {

    /**
     * Exposes the one tracker and exposure config created in SensorsHolder; instance is what
     * SensorsTrackFacade returns.
     */
    companion object {
        const val TAG: String = "SensorsDataApi"
        private val track: SensorsTracker = SensorsHolder.sensorsTrack
        private val exposureConfig: SAExposureConfig = SensorsHolder.exposureConfig

        val instance: SensorsTracker
            get() = track

        /**
         * Lets other code build SAExposureData with the same config that addPopupShow and
         * addMessageShow use.
         */
        fun getInstanceSAExposureConfig(): SAExposureConfig {
            return exposureConfig
        }
    }

    /**
     * Kotlin object initialisation runs once, on first access, so the companion always reads the
     * same tracker and config from here.
     */
    private object SensorsHolder {
        val sensorsTrack: SensorsTracker = SensorsTrackImpl()
        /**
         * Every SAExposureData built in this class gets this config, so popup and message
         * exposures follow one visibility rule.
         */
        val exposureConfig = SAExposureConfig(
            1f,
            1.0,
            true,
        )
    }

    /**
     * Only a positive userId is used: it logs the SDK in with the id as a string and stores it as
     * the userId profile property. A null user, a null basic or an id of 0 sends nothing. Example:
     * userId 42 calls login("42"), then profileSet({"userId":42}).
     */
    override fun trackProfileSet(user: User?) {
        try {
            if (user != null) {
                val pro = JSONObject()
                if ((user.basic?.userId ?: 0) > 0) {
                    trackLogin((user.basic?.userId ?: 0).toString())
                    pro.put("userId", user.basic?.userId)
                }
                // profileSet is skipped when no key was added, so this method sends no empty
                // profile update.
                if (pro.keys().hasNext()) {
                    SensorsDataAPI.sharedInstance().profileSet(pro)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun trackVerificationComplete() {
    }


    /**
     * Looks up the display name for buttonCode in SensorsConstants and delegates to the
     * three-argument overload.
     */
    override fun trackInMineTabClick(positionName: String, buttonCode: String) {
        trackInMineTabClick(
            positionName,
            buttonCode,
            SensorsConstants.getMineTabButtonName(buttonCode)
        )
    }

    /**
     * Sends inMineTabClick with current_page fixed to minetab. buttonCode and buttonName are put
     * even when null; org.json's put with a null value removes the key instead of failing, so such
     * fields are simply absent.
     */
    override fun trackInMineTabClick(
        positionName: String,
        buttonCode: String?,
        buttonName: String?
    ) {
        try {
            val pro = JSONObject()
            pro.put("current_page", "minetab")
            pro.put("position_name", positionName)
            pro.put("button_code", buttonCode)
            pro.put("button_name", buttonName)
            doTrackCustomData("inMineTabClick", pro)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Workbench counterpart of the mine tab pair: the name comes from
     * SensorsConstants.getWorkBenchButtonName.
     */
    override fun trackInWorkbenchClick(positionName: String, buttonCode: String) {
        trackInWorkbenchClick(
            positionName,
            buttonCode,
            SensorsConstants.getWorkBenchButtonName(buttonCode)
        )
    }

    /**
     * Same shape as the mine tab overload, with current_page workbench and the inWorkbenchClick
     * event.
     */
    override fun trackInWorkbenchClick(
        positionName: String,
        buttonCode: String?,
        buttonName: String?
    ) {
        try {
            val pro = JSONObject()
            pro.put("current_page", "workbench")
            pro.put("position_name", positionName)
            pro.put("button_code", buttonCode)
            pro.put("button_name", buttonName)
            doTrackCustomData("inWorkbenchClick", pro)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the push_state property from AppNavigator.checkCanAcceptNotity(). If that throws, it
     * returns null and the event gets no dynamic property from here.
     */
    private fun buildPushStateProperty(): JSONObject? {
        return try {
            JSONObject()
                .put("push_state", AppNavigator.checkCanAcceptNotity())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 神策 初始化
     */
    override fun trackInit(context: Context) {
        //神策 初始化并开启自动埋点
        val configOptions = SAConfigOptions(AppConfig.lastDoctor)
        //配置属性插件
        configOptions.registerPropertyPlugin(PlatformTypePlugin())
        //开启全部自动埋点事件类型
        configOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START or SensorsAnalyticsAutoTrackEventType.APP_END or SensorsAnalyticsAutoTrackEventType.APP_CLICK or SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN)
            .enableLog(false)
        // Crash collection is enabled only when DeviceConfig.isLyhTest() returns true.
        if (DeviceConfig.isLyhTest()) {
            configOptions.enableTrackAppCrash() //开启 Crash 采集
        }
        // Every option is set on configOptions before it is passed to startWithConfigOptions
        // below, so a new option belongs above that call.
        configOptions.enableSubProcessFlushData()
        configOptions.enableTrackPageLeave(true)
        configOptions.enableJavaScriptBridge(true)

        configOptions.enableVisualizedAutoTrack(true)
        configOptions.enableVisualizedProperties(true)

        // Starts the SDK; the sharedInstance() calls below and in the rest of the class depend on
        // this having run.
        SensorsDataAPI.startWithConfigOptions(context, configOptions)
        //启用Fragment自动埋点
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()

        //设置动态公共属性
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties {
            // The SDK calls this lambda for each event it builds, so push_state reflects the
            // notification permission when the event is sent, not at init.
            buildPushStateProperty()
        }
    }

    /**
     * This override and those that follow, down to doTrackLoginTipShow, pass their arguments
     * unchanged to the matching method of a dedicated tracker object.
     */
    override fun trackPushEvent(message: NotificationMessage?) {
        PushTracker.trackPushEvent(message)
    }

    /**
     * The two overloads map one-to-one onto PageTracker's overloads; the two-argument form has no
     * current page name.
     */
    override fun doTrackPageView(page: String?, currentPageName: String?, referrerPageCode: String?) {
        PageTracker.doTrackPageView(page, currentPageName, referrerPageCode)
    }

    override fun doTrackPageView(page: String?, referrerPageCode: String?) {
        PageTracker.doTrackPageView(page, referrerPageCode)
    }

    override fun doTrackPageOperate(model: String, page: String?, index: Int, action: String?, extra: String?) {
        PageTracker.doTrackPageOperate(model, page, index, action, extra)
    }

    /**
     * Each argument becomes a property only when non-null, so Follow can go out with an empty
     * property set. followId is put as an Int, not a string.
     */
    override fun trackFollow(position: String?, followTitle: String?, followId: Int?, followType: String?) {
        try {
            val pro = JSONObject()
            if (position != null) {
                pro.put("position", position)
            }
            if (followTitle != null) {
                pro.put("follow_title", followTitle)

            }
            if (followId != null) {
                pro.put("follow_id", followId)
            }
            if (followType != null) {
                pro.put("follow_type", followType)
            }
            doTrackCustomData("Follow", pro)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun trackShareButtonClick(params: ShareParams?, type: String?) {
        ShareTracker.trackShareButtonClick(params, type)
    }

    override fun trackFindIconClick(iconName: String?, elementId: Int?) {
        IconTracker.trackFindIconClick(iconName, elementId)
    }

    override fun trackMineIconClick(iconName: String?, elementId: Int?) {
        IconTracker.trackMineIconClick(iconName, elementId)
    }

    override fun trackHomeIconClick(iconName: String?, elementId: Int?) {
        IconTracker.trackHomeIconClick(iconName, elementId)
    }

    override fun doTrackLoginReg(page: Int, action: String?, btName: String, hasPic: Boolean, userName: String?) {
        LoginTracker.doTrackLoginReg(page, action, btName, hasPic, userName)
    }

    override fun doTrackGetVerifyCode(page: Int) {
        LoginTracker.doTrackGetVerifyCode(page)
    }

    override fun doTrackLoginShow(view: View?, page: Int, action: String?) {
        LoginTracker.doTrackLoginShow(view, page, action)
    }

    override fun doPageOperate(page: Int, actionName: String?, operation: String?) {
        LoginTracker.doPageOperate(page, actionName, operation)
    }

    override fun doTrackLoginTipButtonClick(from: String?) {
        LoginTracker.doTrackLoginTipButtonClick(from)
    }

    override fun doTrackLoginTipShow(from: String?) {
        LoginTracker.doTrackLoginTipShow(from)
    }

    /**
     * Sends the open event with no custom properties.
     */
    override fun trackOpen() {
        doTrackCustomData("open", JSONObject())
    }

    /**
     * Puts the same four optional popup fields as addPopupShow, but sends PopupAction immediately
     * instead of waiting for an exposure.
     */
    override fun trackPopupAction(item: PopupDialogItem) {
        try {
            val pro = JSONObject()
            if (item.belongPage != null) {
                pro.put("belong_page", item.belongPage)
            }
            if (item.contentName != null) {
                pro.put("content_name", item.contentName)
            }
            if (item.popupName != null) {
                pro.put("popup_name", item.popupName)
            }
            if (item.iconName != null) {
                pro.put("icon_name", item.iconName)
            }
            doTrackCustomData("PopupAction", pro)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the view for SDK exposure tracking, so the SDK sends PopupShow later, when the
     * view is exposed, rather than at this call. A null view registers nothing.
     */
    override fun addPopupShow(view: View?, item: PopupDialogItem) {
        if (view != null) {
            try {
                val pro = JSONObject()
                if (item.belongPage != null) {
                    pro.put("belong_page", item.belongPage)
                }
                if (item.contentName != null) {
                    pro.put("content_name", item.contentName)
                }
                if (item.popupName != null) {
                    pro.put("popup_name", item.popupName)
                }
                if (item.iconName != null) {
                    pro.put("icon_name", item.iconName)
                }
                // Unlike addMessageShow, no exposure identifier is passed here, only the event
                // name, properties and shared config.
                val trackViewManager: SAExposureData = SAExposureData(
                    "PopupShow", pro, Companion.exposureConfig
                )
                SensorsDataAPI.sharedInstance().addExposureView(view, trackViewManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * numberOfSearchResults is always put. Source and module are sent with a prefix: a source
     * value of 2 becomes "search_source_2", and a module value of 3 becomes "search_module_3".
     */
    override fun trackSearch(item: SearchItem) {
        try {
            val pro = JSONObject()
            if (item.searchTerms != null) {
                pro.put("search_terms", item.searchTerms)
            }
            pro.put("number_of_search_results", item.numberOfSearchResults)

            if (item.searchSource != null) {
                pro.put("search_source", "search_source_" + item.searchSource)
            }

            if (item.module != null) {
                pro.put("module", "search_module_" + item.module)
            }
            doTrackCustomData("Search", pro)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * search_result_click and location_of_search_results are always put. module gets the same
     * search_module_ prefix as in trackSearch, and content_id is optional.
     */
    override fun trackSearchResultsClick(item: SearchResultsItem) {
        try {
            val pro = JSONObject()
            if (item.searchTerms != null) {
                pro.put("search_terms", item.searchTerms)
            }
            pro.put("search_result_click", item.searchResultsClick)
            pro.put("location_of_search_results", item.locationOfSearchResults)

            if (item.module != null) {
                pro.put("module", "search_module_" + item.module)
            }
            if (item.contentId != null) {
                pro.put("content_id", item.contentId)
            }
            doTrackCustomData("SearchResultsClick", pro)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports installation through the SDK's trackAppInstall, with the build flavor from
     * DeviceConfig as DownloadChannel.
     */
    override fun trackAppInstall() {
        try {
            val properties = JSONObject()
            properties.put("DownloadChannel", DeviceConfig.getFlavor())
            SensorsDataAPI.sharedInstance().trackAppInstall(properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * AppTabClick is sent even when tabName is null, just without tab_name.
     */
    override fun trackAppHomeBottomTabClick(tabName: String?) {
        try {
            val pro = JSONObject()
            if (tabName != null) {
                pro.put("tab_name", tabName)
            }
            doTrackCustomData("AppTabClick", pro)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike most builders here, MessageClick is not sent at all when messageName is null.
     */
    override fun trackMessageClick(item: MessageTabItem) {
        try {
            val pro = JSONObject()
            if (item.messageName != null) {
                pro.put("message_name", item.messageName)
                doTrackCustomData("MessageClick", pro)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * MessageShow exposure is registered only when both view and messageName are non-null.
     * exposureIdentifier goes to SAExposureData along with the shared config.
     */
    override fun addMessageShow(view: View?, item: MessageTabItem, exposureIdentifier: String) {
        if (view != null) {
            try {
                val pro = JSONObject()
                if (item.messageName != null) {
                    pro.put("message_name", item.messageName)
                    val trackViewManager: SAExposureData = SAExposureData(
                        "MessageShow", pro, exposureIdentifier,
                        Companion.exposureConfig
                    )
                    SensorsDataAPI.sharedInstance().addExposureView(view, trackViewManager)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the SDK login id and ignores a null username. trackProfileSet(user) calls this with the
     * numeric user id as a string.
     */
    override fun trackLogin(username: String?) {
        //神策
        if (username != null) {
            SensorsDataAPI.sharedInstance().login(username)
        }
    }

    /**
     * Clears the SDK login id set by trackLogin.
     */
    override fun trackLogout() {
        SensorsDataAPI.sharedInstance().logout()
    }

    /**
     * Content show, click and detail are passed to ContentTracker unchanged, including a null
     * item.
     */
    override fun trackContentShow(item: ContentItem?) {
        ContentTracker.trackContentShow(item)
    }

    override fun trackContentClick(
        item: ContentItem?
    ) {
        ContentTracker.trackContentClick(item)
    }

    override fun trackContentDetail(item: ContentItem?) {
        ContentTracker.trackContentDetail(item)
    }


    /**
     * Registered in trackInit, this plugin adds platform_type Android to the property object the
     * SDK hands it. A null fetcher or null properties skips the put.
     */
    class PlatformTypePlugin : SAPropertyPlugin() {
        override fun properties(fetcher: SAPropertiesFetcher?) {
            try {
                fetcher?.properties?.put("platform_type", "Android")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An item with a null or empty adLocation sends nothing. contentType is reduced to a category
     * label by contentCategoryName, contentId is sent as ad_id, and both operation ids are
     * optional.
     */
    override fun trackAdShow(item: SAAdItem?) {
        try {
            if (item != null && !TextUtils.isEmpty(item.adLocation)) {
                val pro = JSONObject()
                pro.put("ad_type", item.adType)
                pro.put("ad_location", item.adLocation)
                pro.put("rank", item.rank)
                pro.put("ad_title", item.adTitle)
                pro.put("content_type", contentCategoryName(item.contentType))
                pro.put("ad_id", item.contentId)
                if (item.operationPlanId != null) {
                    pro.put("operation_plan_id", item.operationPlanId)
                }
                if (item.operationStrategyId != null) {
                    pro.put("operation_strategy_id", item.operationStrategyId)
                }
                doTrackCustomData("AdShow", pro)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The substring checks run in order and the first match wins; each category accepts a web path
     * or a native app route. Example: a value containing "/live/" gives 公开课. A value containing
     * both "/doc/" and "/live/" gives 文章. A null or unmatched value gives 其他.
     */
    private fun contentCategoryName(content: String?): String {
        return when {
            content?.contains("/doc/") == true || content?.contains("app://native.medapp.example/NewsDetail") == true -> "文章"
            content?.contains("/live/") == true || content?.contains("app://native.medapp.example/live") == true -> "公开课"
            content?.contains("/subjectList") == true || content?.contains("app://native.medapp.example/Series") == true -> "专题"
            content?.contains("/columnList56") == true || content?.contains("app://native.medapp.example/ColumnDetail") == true -> "专栏"
            else -> "其他"
        }
    }

    /**
     * Uses the same adLocation guard and properties as trackAdShow, sent as AdClick.
     */
    override fun trackAdClick(item: SAAdItem?) {
        try {
            if (item != null && !TextUtils.isEmpty(item.adLocation)) {
                val pro = JSONObject()
                pro.put("ad_type", item.adType)
                pro.put("ad_location", item.adLocation)
                pro.put("rank", item.rank)
                pro.put("ad_title", item.adTitle)
                pro.put("content_type", contentCategoryName(item.contentType))
                pro.put("ad_id", item.contentId)
                if (item.operationPlanId != null) {
                    pro.put("operation_plan_id", item.operationPlanId)
                }
                if (item.operationStrategyId != null) {
                    pro.put("operation_strategy_id", item.operationStrategyId)
                }
                doTrackCustomData("AdClick", pro)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each tag becomes a profile property keyed by its tagCode. For a repeated tagCode the last
     * valueDesc wins. A null or empty list sends nothing.
     */
    override fun trackDoctorTagSet(list: List<LYHDoctorTagResponse.LYHDoctorTagResponseData>?) {
        try {
            val pro = JSONObject()
            if (list != null) {
                for (item in list) {
                    pro.put(item.tagCode, item.valueDesc)
                }
            }
            if (pro.keys().hasNext()) {
                SensorsDataAPI.sharedInstance().profileSet(pro)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the open_app_source query parameter is read. For example, a query of
     * open_app_source=push sends OpenAppSource with "push", while a null uri or one without that
     * key sends nothing. An opaque uri makes queryParameterNames throw
     * UnsupportedOperationException, which the catch absorbs.
     */
    override fun trackAppOpenSource(uri: Uri?) {
        try {
            val pro = JSONObject()
            if (uri != null) {
                uri.queryParameterNames?.let {
                    if (it.isNotEmpty()) {
                        for (key in it) {
                            if ("open_app_source" == key) {
                                pro.put("open_app_source", uri.getQueryParameter(key))
                            }
                        }
                    }
                }
            }
            if (pro.keys().hasNext()) {
                doTrackCustomData("OpenAppSource", pro)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the User overload, this one has no try/catch, so a JSONException from put reaches the
     * caller.
     */
    override fun trackProfileSet(key: String, value: Any) {
        val pro = JSONObject()
        pro.put(key, value)
        if (pro.keys().hasNext()) {
            SensorsDataAPI.sharedInstance().profileSet(pro)
        }
    }

    /**
     * This is the common send path for custom events. An exception thrown by the SDK is printed
     * and that event is dropped.
     */
    override fun doTrackCustomData(eventName: String, properties: JSONObject) {
        try {
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

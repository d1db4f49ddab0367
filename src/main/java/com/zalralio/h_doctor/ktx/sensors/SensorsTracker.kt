/*
 * Declares the analytics reporting interface: one method per tracked event (messages, popups,
 * content, search, login, ads, follows, push clicks, tab, icon and button clicks), plus
 * user-profile calls and lifecycle calls such as trackInit, trackLogin and trackLogout. Callers
 * pass either plain values or item objects. The methods that take a View (addMessageShow,
 * addPopupShow and doTrackLoginShow) accept a null view.
 */
package com.zalralio.h_doctor.ktx.sensors

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.annotation.Nullable
import cn.jpush.android.api.NotificationMessage
import com.zalralio.h_doctor.bean.ShareParams
import com.zalralio.h_doctor.data.user.User
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem
import com.zalralio.h_doctor.ktx.sensors.content.ContentItem
import com.zalralio.h_doctor.ktx.sensors.msgtab.MessageTabItem
import com.zalralio.h_doctor.ktx.sensors.popup.PopupDialogItem
import com.zalralio.h_doctor.ktx.sensors.search.SearchItem
import com.zalralio.h_doctor.ktx.sensors.search.SearchResultsItem
import com.zalralio.h_doctor.models.LYHDoctorTagResponse
import org.json.JSONException
import org.json.JSONObject

interface SensorsTracker {

    fun addMessageShow(targetView: View?, item: MessageTabItem, activityName: String)

    fun trackMessageClick(item: MessageTabItem)

    fun trackInit(context: Context)

    fun addPopupShow(targetView: View?, item: PopupDialogItem)

    fun trackPopupAction(item: PopupDialogItem)

    fun trackContentShow(item: ContentItem?)

    fun doTrackLoginReg(type: Int, source: String?, phone: String, success: Boolean,
                      failReason: String?)

    /**
     * 关键词搜索
     */
    fun trackSearch(item: SearchItem)

    fun trackSearchResultsClick(item:SearchResultsItem)

    fun doPageOperate(receiveType: Int, viewType: String?, resId: String?)


    fun doTrackLoginShow(targetView: View?, type: Int, where: String?)


    @Deprecated("since 9.3 统一使用H5用户中心注册认证")
    fun trackVerificationComplete()

    /**
     * 设置用户属性
     */
    @Throws(JSONException::class)
    fun trackProfileSet(name: String, value: Any)

    fun doTrackPageOperate(shopStatus: String, target: String?, type: Int, url: String?, errorMsg: String?)

    fun trackAppInstall()

    fun trackAppOpenSource(data: Uri?)

    /**
     * Use Sensors to track the event that user open the app
     */
    fun trackOpen()

    fun trackLogin(userId: String?)

    fun trackLogout()

    fun trackFollow(
        position: String?,
        followTitle: String?,
        followId: Int?,
        followType: String? = SensorsConstants.FOLLOW_TYPE_COLUMN
    )

    fun doTrackLoginTipShow(titleName: String?)


    fun doTrackLoginTipButtonClick(buttonName: String?)
    fun doTrackGetVerifyCode(type: Int)
    fun doTrackCustomData(event: String, obj: JSONObject)


    /**
     *用户标签神策上报
     *
     */
    fun trackDoctorTagSet(@Nullable tags: List<LYHDoctorTagResponse.LYHDoctorTagResponseData>?)

    /**
     * This overload of trackProfileSet takes a whole user instead of a name-value pair and accepts
     * null.
     */
    fun trackProfileSet(@Nullable user:User?)

    fun trackPushEvent(message: NotificationMessage?)

    fun trackAdShow(item: SAAdItem?)
    fun trackAdClick(item: SAAdItem?)
    fun trackAppHomeBottomTabClick(tabName: String?)
    fun trackShareButtonClick(params: ShareParams?, channel: String?)
    /**
     * Of the two doTrackPageView overloads, only the three-argument form declares JSONException,
     * so Java callers must catch it only there.
     */
    fun doTrackPageView(
        page: String?,
        source: String?
    )
    @Throws(JSONException::class)
    fun doTrackPageView(
        function: String?,
        page: String?,
        source: String?
    )

    /**
     * Each of these pairs has a two-string form and a form with nullable buttonName and
     * buttonCode. The short trackInMineTabClick takes a button code, while the short
     * trackInWorkbenchClick takes a button name.
     */
    fun trackInWorkbenchClick(workbenchTab: String, buttonName: String)
    fun trackInWorkbenchClick(workbenchTab: String, @Nullable buttonName: String?, @Nullable buttonCode: String?)
    fun trackInMineTabClick(mineTab: String, buttonCode: String)
    fun trackInMineTabClick(mineTab: String, @Nullable buttonName: String?, @Nullable buttonCode: String?)

    fun trackContentClick(item: ContentItem?)

    /**
     * Deprecated, and it declares JSONException as a checked exception for Java callers.
     */
    @Deprecated("since 9.2 ,use H5 page track instead of this")
    @Throws(JSONException::class)
    fun trackContentDetail(item: ContentItem?)

    /**
     * The three methods share one signature, one for each page; both arguments are nullable.
     */
    fun trackHomeIconClick(iconName: String?, elementId: Int?)
    fun trackFindIconClick(iconName: String?, elementId: Int?)
    fun trackMineIconClick(iconName: String?, elementId: Int?)

}

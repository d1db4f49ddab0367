/*
 * Shared helpers for screens: a login gate, notification-permission prompts, shortcuts that switch
 * a MultiStateContainer to one of its state views, and the update and privacy dialogs. The
 * functions share no state with each other. Each one reads configuration or preferences when it is
 * called. It then either runs the caller's callback directly or shows a dialog whose buttons
 * decide what happens next. Several paths return or show a dialog without invoking the callback,
 * so callers cannot count on it running.
 */
package com.zalralio.h_doctor.view.extension

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.constant.AppConstants
import com.zalralio.h_doctor.util.NotifyOpenDialog
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.popup.PopupDialogItem
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.fragment.worktab.network.WorkBenchPrivacyRequest
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.DateUtil
import com.zalralio.h_doctor.util.MarketLauncher
import com.zalralio.h_doctor.util.SpUtil
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.SuccessState
import multistate.EmptyView
import multistate.ErrorView
import app.multistate.views.FullLoadingView
import multistate.MyCollectionsEmptyView
import app.multistate.views.TopEmptyView
import app.multistate.views.TopErrorView
import app.multistate.views.TopLoadingView
import net.milazo.android.ui.UpdateDialog
import net.milazo.android.ui.widget.PrivacyDialog
import net.milazo.app.R

/**
 * 检查是否登录
 */
fun checkLogin(callBack: () -> Unit) {
    //检查用户是否已经登录。如果用户未登录，则跳转到登录界面；如果用户已经登录，则执行回调函数。
    if (AppConfig.versionCode != 1) {
        // The callback runs only when AppConfig.versionCode equals 1. Any other value, for example
        // 0, opens the login screen from the top activity and does not invoke the callback here.
        AppNavigator.goLogin(ActivityUtils.getTopActivity(), 0,null)
    } else {
        callBack.invoke()
    }
}

//检查通知权限
fun checkNotifyPermission(
    context: Context?,
    title: String,
    confirmText: String,
    cancelText: String,
    callBack: () -> Unit,
){
    // Returns without showing anything or calling back when context is null or the stored
    // never-pop flag is true.
    if(context == null || SpUtil.getBoolean(AppConstants.NEVER_POP_NOTIFY_DIALOG)){
        return
    }
    // If notifications are already allowed, the callback runs at once. Otherwise only the dialog
    // is shown, and the callback is not invoked by this function.
    if(AppNavigator.checkCanAcceptNotity()){
        callBack.invoke()
    }else{
        NotifyOpenDialog(context, title, confirmText, cancelText).apply {
            // The popup-show event is reported only when the dialog has a window, using its
            // decorView. show() still runs either way.
            window?.let {
                val popData =
                    PopupDialogItem().apply {
                        // belongPage records the simple class name of the calling context, for
                        // example an Activity subclass name.
                        belongPage = context?.javaClass?.simpleName
                        popupName = "打开push"
                    }
                SensorsTrackFacade.getInstance().addPopupShow(it.decorView, popData)
            }
            show()
        }
    }

}

/**
 * 检查通知权限
 */
fun checkNotifyPermission(
    context: Context?,
    title: String,
    confirmText: String,
    cancelText: String,
    cancelable: Boolean,
    callBack: () -> Unit,
){
    // Uses the same gate as the overload above. This variant passes cancelable to the dialog and
    // reports no popup-show event.
    if(context == null || SpUtil.getBoolean(AppConstants.NEVER_POP_NOTIFY_DIALOG)){
        return
    }
    if(AppNavigator.checkCanAcceptNotity()){
        callBack.invoke()
    }else{
        NotifyOpenDialog(context, title, confirmText, cancelText, cancelable).apply {
            show()
        }
    }

}

/**
 * 显示错误状态
 */
fun MultiStateContainer.showError(callBack: (ErrorView) -> Unit = {}){
    // Hands the ErrorView instance to the callback so a caller can reach its views. The empty,
    // success and loading variants pass nothing on.
    show(ErrorView::class.java, true) { callBack.invoke(it) }
}

/**
 * 显示空状态
 */
fun MultiStateContainer.showEmpty(callBack: () -> Unit = {}){
    show(EmptyView::class.java, true) { callBack.invoke() }
}

/**
 * 错误状态
 */
fun MultiStateContainer.showTopError(callBack: (TopErrorView) -> Unit = {}){
    // The top variants differ from the full ones only in the view class they show. TopErrorView is
    // also handed to the callback.
    show(TopErrorView::class.java, true) { callBack.invoke(it) }
}

/**
 * 显示空状态
 */
fun MultiStateContainer.showTopEmpty(callBack: () -> Unit = {}){
    show(TopEmptyView::class.java, true) { callBack.invoke() }
}

/**
 * 显示空状态
 */
fun MultiStateContainer.showMyCollectionsEmpty(callBack: () -> Unit = {}){
    show(MyCollectionsEmptyView::class.java, true) { callBack.invoke() }
}

/**
 * 展示成功状态
 */
fun MultiStateContainer.showSuccess(callBack: () -> Unit = {}){
    show(SuccessState::class.java, true) { callBack.invoke() }
}

fun MultiStateContainer.showLoading(callBack: () -> Unit = {}){
    show(FullLoadingView::class.java, true) { callBack.invoke() }
}

fun MultiStateContainer.showTopLoading(callBack: () -> Unit = {}){
    show(TopLoadingView::class.java, true) { callBack.invoke() }
}

/**
 * 显示更新弹窗
 */
fun showUpdateDialog(
    context: Context?,
    version: String?,
    content: String?,
    forceUpdate: Boolean,
    apkUrl: String?
) {
    //创建了一个异步的网络状态检查器，并在回调函数中检查是否有网络连接。
    NetworkUtils.isAvailableAsync { available: Boolean ->
        //如果用户的设备连接了网络，则弹出一个更新弹框
        if (available && context != null) {
            //这里创建了一个更新弹框的实例，并显示出来。
            UpdateDialog().show(context) {
                //在更新弹框中设置了一些属性
                versionText("V$version")
                contentText(content)
                // A forced update swaps the title, blocks dismissing by touching outside and hides
                // the negative button, so the ignore handler below cannot be reached. A normal
                // update keeps both buttons.
                if (forceUpdate) {
                    titleText(context.getString(R.string.newUpdateForceAvailable))
                    cancelableOutside(false)
                    displayNegativeButton(false)
                } else {
                    titleText(context.getString(R.string.newUpdateAvailable))
                }
                positiveButtonColor(ContextCompat.getColor(context, R.color.button_positive_text_color))
                negativeButtonColor(ContextCompat.getColor(context,R.color.button_negative_text_color))
                onPositive("立即升级") {
                    // apkUrl is passed on as-is, possibly null, and the completion lambda does
                    // nothing.
                    MarketLauncher.getInstance().startMarket(context, apkUrl) {}
                }
                // Ignoring stores today's date formatted by DateUtil.getMMddata under
                // ignoreVersion, so the key holds a day rather than a version string.
                onNegative("忽略"){
                    //记录忽略更新的日期
                    PreferenceStore.setString("ignoreVersion", DateUtil.getMMddata(System.currentTimeMillis()))
                }
            }
        }
    }
}

//显示隐私协议弹窗
fun showPrivacyDialog(
    context: Context?,
    block: (Boolean) -> Unit,
) {
    // Nothing is shown and block is never called when context is null.
    context?.also {
        PrivacyDialog().show(it) {
            titleText("隐私协议")
            contentUrl("https://agreement.example/pm-user-agreement.html")
            cancelableOutside(false)
            positiveButtonColorRes(R.color.button_positive_text_color)
            negativeButtonColorRes(R.color.button_negative_text_color)
            onPositive("同意") {
                // Consent is posted only when the stored user data has a userId. Without one the
                // request is skipped, but block still receives true. The response lambda ignores
                // all three arguments, so a failed post is not reported.
                PreferenceStore.getUserData()?.basic?.userId?.also {
                    HttpsRequestUtils.postJson(
                        WorkBenchPrivacyRequest().apply {
                            // Here it is the userId from the inner also, which shadows the context
                            // from the outer also.
                            id = it
                            type = AppConfig.originTag
                            url = AppConfig.lastMessage
                            head = AppNavigator.getHead()
                        }
                    ){_, _, _ ->

                    }
                }
                block.invoke(true)
            }
            onNegative("拒绝") {
                // Refusing reports false and sends no request.
                block.invoke(false)
            }
        }
    }
}

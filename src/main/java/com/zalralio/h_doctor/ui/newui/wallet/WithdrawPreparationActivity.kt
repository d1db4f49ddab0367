/*
 * Drives a withdrawal-preparation screen that shows the user's certification level, identity-card
 * verification state and WeChat binding. The withdraw button opens its web page only when the
 * cached user has level 2 and certificationStatus 2. Each onResume fetches dynamic user info,
 * refreshes the two status labels, then asks the server whether WeChat is authorized; the answer
 * sets the switch, the WeChat description and the withdraw button's click behaviour. Tapping the
 * switch frame flips the switch first: a checked result runs WeChat login and then registers the
 * binding, while an unchecked one asks for confirmation before unbinding. Switch corrections after
 * requests go through MSG_TURN_ON or MSG_TURN_OFF, which handleMessage applies.
 */
package com.zalralio.h_doctor.ui.newui.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.bean.BaseItemBean
import com.zalralio.h_doctor.bean.LoginActivityEvent
import com.zalralio.h_doctor.constant.PreferenceKeys
import com.zalralio.h_doctor.data.user.UserMessenger
import com.zalralio.h_doctor.models.LYHIfAuthorizedRequest
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse
import com.zalralio.h_doctor.models.LYHRegisterUserRequest
import com.zalralio.h_doctor.models.LYHRegisterUserResponse
import com.zalralio.h_doctor.models.LYHResponse
import com.zalralio.h_doctor.models.LYHSettingBindInfo
import com.zalralio.h_doctor.models.LYHUnbindWechatRequest
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.HandlerUtils
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.suke.widget.SwitchButton

import de.greenrobot.event.EventBus

import net.milazo.android.third.login.LoginListener
import net.milazo.android.third.login.LoginManager
import net.milazo.android.third.login.Platform
import net.milazo.app.R

/**
 * Implements Handler.Callback so that HandlerUtils.sendEmptyMessage calls, given this activity,
 * reach handleMessage with one of the two companion message codes.
 */
class WithdrawPreparationActivity : SimpleBaseActivity(), Handler.Callback {

    private var wechatLayout: FrameLayout? = null
    private var wechatDescView: TextView? = null
    private var wechatSwitch: SwitchButton? = null
    private var wechatSwitchFrame: FrameLayout? = null
    private var withdrawButton: TextView? = null
    private var contentFrame: FrameLayout? = null
    private var typeView: TextView? = null
    private var contentView: TextView? = null
    private var statusView: TextView? = null
    private var identityStateView: TextView? = null
    private var identityFailTipView: TextView? = null
    /**
     * Current third-party binding. It is rebuilt from WeChat login data before registration, or
     * taken from the first settingBindInfo entry when the server reports an authorized binding;
     * registerThirdPartUser reads its fields.
     */
    private var bindInfo: LYHSettingBindInfo? = null
    /**
     * Set together with openId on a successful WeChat login; the same value is copied into
     * bindInfo.thirdPartAuth2.
     */
    private var unionId: String? = null
    private var openId: String? = null

    /**
     * Starts the WeChat login. On success it builds a fresh bindInfo and chains straight into
     * registerThirdPartUser, so the binding request is only sent after authorization data exists.
     */
    private fun loginWithWeChat() {
        LoginManager.login(object : LoginListener {
            override fun onAuthSuccess(accessToken: AccessTokenInfo?, userInfo: WeChatUserInfo?) {
                // A null or unsuccessful userInfo is ignored, leaving the switch in its flipped
                // state.
                if (userInfo!=null && userInfo.isSuccess) {
                    openId=userInfo.openid
                    unionId=userInfo.unionid
                    // Replaces any earlier bindInfo: openid goes to thirdPartAuth, unionid to
                    // thirdPartAuth2, plus nickname and head image.
                    bindInfo= LYHSettingBindInfo()
                    bindInfo?.thirdPartAuth=userInfo.openid
                    bindInfo?.thirdPartAuth2=unionId
                    bindInfo?.thirdPartName=userInfo.nickname
                    bindInfo?.thirdPartHeadPic=userInfo.headimgurl
                    registerThirdPartUser()
                }
            }

            override fun onAuthFailed(number: Int, errorMsg: String) {
                ToastUtils.showShort(errorMsg)
                "授权登录异常 错误码:$number;错误信息:$errorMsg"
            }

        }, Platform.WeChat)
    }

    /**
     * Asks the server whether WeChat is authorized and rebuilds the switch, description and
     * withdraw button from the answer. It runs after each onResume info refresh and again after a
     * successful registration.
     */
    private fun checkAuthorization() {
        val request= LYHIfAuthorizedRequest()
        request?.head= AppNavigator.getHead()
        request?.type=1
        request?.isAuthorized=1
        // A nonzero code leaves response null, and so does a nonzero ack on the parsed response;
        // in both cases no view is changed.
        HttpsRequestUtils.postJsonWithTag(requestTag,request) { code, data, jsonObject ->
            val response=if (code == 0) JSON.parseObject(data, LYHIfAuthorizedResponse::class.java) else null
            if (response != null && response.responseStatus.ack==0) {
                if (response.ifAuthorized == 1) {
                    // The first entry of settingBindInfo becomes the current binding.
                    bindInfo=response.settingBindInfo?.get(0)
                    HandlerUtils.sendEmptyMessage(MSG_TURN_ON,this@WithdrawPreparationActivity)
                    // If the list entry or its name is null, Kotlin's toString on the nullable
                    // value shows the literal text null.
                    wechatDescView?.text = response.settingBindInfo?.get(0)?.thirdPartName.toString()
                    // The cached user data is read once here and captured by both click listeners
                    // below, so a later change to the stored data is not seen until the next
                    // check.
                    val userInfo= PreferenceStore.getUserData()
                    // Only level 2 with certificationStatus 2 gets the active background and the
                    // jump to web destination 97; every other combination gets a listener that
                    // only shows a toast.
                    if (userInfo?.level==2 && userInfo?.userDynInfo?.certificationStatus==2) {
                        withdrawButton?.setBackgroundResource(R.drawable.bg_column_subsribe_off)
                        withdrawButton?.setOnClickListener { v ->
                            AppNavigator.jumpWebDestPage(this,97,null)
                        }

                    } else {
                        withdrawButton?.setBackgroundResource(R.drawable.radius3_bg80cd0070_shape)
                        withdrawButton?.setOnClickListener { v ->
                            var tip = ""
                            // For level 2, statuses 0, 1 and 3 each pick their own tip.
                            if (userInfo?.level == 2) {
                                if (userInfo?.userDynInfo?.certificationStatus == 0) {
                                    tip = "请先验证身份证"
                                } else if (userInfo?.userDynInfo?.certificationStatus == 1) {
                                    tip = "您的身份证验证正在审核中"
                                } else if (userInfo?.userDynInfo?.certificationStatus == 3) {
                                    tip = "验证身份证失败，请重新验证"
                                }
                                ToastUtils.showShort(tip)
                            }else if(userInfo != null){
                                if(userInfo.level==1){
                                    tip = "请先认证"
                                }else if(userInfo.level==3){
                                    tip = "认证未通过，请重新认证"
                                }else if(userInfo.level==4){
                                    tip = "认证正在审核中"
                                }
                                ToastUtils.showShort(tip)
                            }
                        }
                    }
                }else{
                    // Not authorized: switch forced off, placeholder description, and the button
                    // only asks the user to bind WeChat first.
                    HandlerUtils.sendEmptyMessage(MSG_TURN_OFF,this@WithdrawPreparationActivity)
                    wechatDescView?.text = "*未绑定微信*"
                    withdrawButton?.setBackgroundResource(R.drawable.radius3_bg80cd0070_shape)
                    withdrawButton?.setOnClickListener { v ->
                        ToastUtils.showShort("请先绑定微信")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // All three requests on this screen (authorization check, registration, unbind) are posted
        // with requestTag, so this one call cancels whichever is still pending.
        HttpsRequestUtils.cancelRequestWithTag(requestTag)
    }

    override fun onResume() {
        super.onResume()
        // Order matters: labels are updated from the fresh info, the user type is stored as a
        // string, and only then is the WeChat authorization checked.
        UserMessenger.userMessenger.requestDynInfo {
            updateCertificationState(it.level)
            updateIdentityState(it.userDynInfo.certificationStatus)
            PreferenceStore.setString(PreferenceKeys.USER_TYPE_KEY, "" + it.type);
            checkAuthorization()
        }
    }


    /**
     * Only level 2 users may open VerifyIdentityActivity. Status 1 opens it with canEdit false,
     * status 2 does nothing, and any other status opens it with no canEdit extra. Other levels get
     * a toast, and a null cached user does nothing.
     */
    private fun setupIdentityClick() {
        identityStateView?.setOnClickListener {
            var userInfo= PreferenceStore.getUserData()
            if (userInfo != null) {
                if (userInfo.level == 2) {
                    var intent = Intent(this, VerifyIdentityActivity::class.java)
                    intent.putExtra("userBaseInfo", userInfo)
                    if (userInfo.userDynInfo?.certificationStatus == 1) {
                        intent.putExtra("canEdit", false)
                    }else if(userInfo.userDynInfo?.certificationStatus==2){
                        return@setOnClickListener
                    }
                    startActivity(intent)
                }else{
                    ToastUtils.showShort("请先完成认证后，再验证身份证")
                }
            }
        }
    }


    companion object {
        /**
         * Shared tag for every request posted here; MSG_TURN_ON and MSG_TURN_OFF are the
         * Message.what values handled in handleMessage.
         */
        private const val requestTag = "Withdraw"
        private const val MSG_TURN_ON = 1
        private const val MSG_TURN_OFF = 0
    }

    /**
     * Sends the WeChat binding to the server with actionType 9 and thirdPartType 1, copying name,
     * both auth values and head picture from bindInfo.
     */
    private fun registerThirdPartUser() {
        // With no bindInfo the method returns before any request is built.
        var request=bindInfo?.let {
            LYHRegisterUserRequest()
        } ?: return
        request?.head= AppNavigator.getHead()
        request?.actionType=9
        request?.thirdPartType=1
        request?.name=bindInfo?.thirdPartName
        request?.thirdPartyAuth= bindInfo?.thirdPartAuth
        request?.thirdPartyAuth2 = bindInfo?.thirdPartAuth2
        request?.thirdPartyHeadPic= bindInfo?.thirdPartHeadPic
        // Only code 0 is handled; any other code leaves the switch and description as they are.
        HttpsRequestUtils.postJsonWithTag(requestTag,request) { p1, data, p3 ->
            if (p1 == 0) {
                var responseData = JSON.parseObject(data, LYHRegisterUserResponse::class.java)
                if (responseData != null && responseData.responseStatus.ack == 0) {
                    Toast.makeText(applicationContext, "绑定成功", Toast.LENGTH_LONG).show()
                    // The auth pair from the response is handed to AppNavigator, and two EventBus
                    // events are posted.
                    AppNavigator.setAuth(responseData.auth, responseData.auth2)
                    EventBus.getDefault().post(LoginActivityEvent())
                    EventBus.getDefault().post(BaseItemBean())
                   wechatDescView?.text = "*已绑定微信*"
                    // Re-checking lets the server's answer set the switch, the nickname
                    // description and the withdraw button; the text set above is overwritten when
                    // the server reports authorized.
                    checkAuthorization()
                } else {
                    // A rejected registration turns the switch back off and toasts the server's
                    // error message, if any.
                    HandlerUtils.sendEmptyMessage(MSG_TURN_OFF,this@WithdrawPreparationActivity)
                    Toast.makeText(applicationContext, "绑定失败"+(responseData?.responseStatus?.errormessage ?: ""), Toast.LENGTH_LONG).show()
                }
            }
        }
    }


    /**
     * Maps certificationStatus 0 to 3 to label text and background; the failure tip is visible
     * only for 3. Any other value leaves the view unchanged.
     */
    private fun updateIdentityState(state: Int) {
        when (state) {
            0 -> {
                identityStateView?.text = "立刻验证"
                identityStateView?.setBackgroundResource(R.drawable.radius3_bg80cd0070_shape)
                identityFailTipView?.visibility = View.GONE
            }

            1 -> {
                identityStateView?.text = "待审核"
                identityStateView?.setBackgroundResource(R.drawable.radius3_bgred_shape)
                identityFailTipView?.visibility = View.GONE
            }

            2 -> {
                identityStateView?.text = "已完成"
                identityStateView?.setBackgroundResource(R.drawable.radius3_bgred_shape)
                identityFailTipView?.visibility = View.GONE
            }

            3 -> {
                identityStateView?.text = "重新验证"
                identityStateView?.setBackgroundResource(R.drawable.radius3_bgred_shape)
                identityFailTipView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Levels 1 to 4 share the same background and white text and differ only in label text; any
     * other level leaves the label untouched.
     */
    private fun updateCertificationState(level: Int) {
        when (level) {
            3 -> {
                statusView?.text = "认证被拒"
                statusView?.setBackgroundResource(R.drawable.bg_column_subsribe_off)
                statusView?.setTextColor(Color.parseColor("#ffffff"))
            }

            1 -> {
                statusView?.text = "立即前往"
                statusView?.setBackgroundResource(R.drawable.bg_column_subsribe_off)
                statusView?.setTextColor(Color.parseColor("#ffffff"))
            }

            4 -> {
                statusView?.text = "正在审核"
                statusView?.setBackgroundResource(R.drawable.bg_column_subsribe_off)
                statusView?.setTextColor(Color.parseColor("#ffffff"))
            }

            2 -> {
                statusView?.text = "已认证"
                statusView?.setBackgroundResource(R.drawable.bg_column_subsribe_off)
                statusView?.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    private fun unbindWeChat() {
        // The unbind request carries only the common head; a nonzero response code changes
        // nothing.
        var request= LYHUnbindWechatRequest()
        request?.head= AppNavigator.getHead()
        HttpsRequestUtils.postJsonWithTag(requestTag,request) { p1, data, p3 ->
            if (p1 == 0) {
                val responseData=JSON.parseObject(data, LYHResponse::class.java)
                if (responseData!=null && responseData.responseStatus.ack == 0) {
                    ToastUtils.showShort("解绑成功")
                    // On success the switch is forced off. Otherwise a failure toast is shown
                    // and the switch is turned back on.
                    wechatDescView?.text = "*未绑定微信*"
                    HandlerUtils.sendEmptyMessage(MSG_TURN_OFF, this@WithdrawPreparationActivity)
                } else {
                    HandlerUtils.sendEmptyMessage(MSG_TURN_ON, this@WithdrawPreparationActivity)
                    ToastUtils.showShort("解绑失败"+(responseData?.responseStatus?.errormessage ?: ""))
                }
            }

        }

    }

    override fun initView() {
        super.initView()
        // The layout must be set before the findViewById lookups below, or each of them would
        // return null.
        setContentView(R.layout.activity_withdraw_preparation)
        wechatLayout = findViewById(R.id.fl_wechat)
        wechatDescView = findViewById(R.id.tv_wechat_desc)
        wechatSwitch = findViewById(R.id.sw_wechat)
        wechatSwitchFrame= findViewById(R.id.sw_wechat_frame)
        withdrawButton = findViewById(R.id.tv_goto_withdraw)
        contentFrame = findViewById(R.id.frameLayout)
        typeView = findViewById(R.id.tv_type)
        contentView = findViewById(R.id.tv_content)
        statusView = findViewById(R.id.tv_status)
        identityStateView = findViewById(R.id.tv_idendity_state)
        identityFailTipView = findViewById(R.id.tv_idendity_failtip)

        // Opens identity authentication on any tap, whatever the current level.
        statusView?.setOnClickListener { v ->
            AppNavigator.goIdentityAuth(this)
        }

        wechatSwitchFrame?.setLongClickable(false)
        // The frame, not the switch, takes the tap, with long clicks disabled.
        wechatSwitchFrame?.applySingleDebouncing(500) {
            // Flipping first makes isChecked hold the user's intended state. For example, off
            // becomes checked and starts login; on becomes unchecked and opens the dialog, where
            // Cancel sends MSG_TURN_ON to restore it.
            wechatSwitch?.toggle(false)
            if (wechatSwitch?.isChecked == true) {
                loginWithWeChat()
            }else{
                AlertDialog.Builder(this).setTitle("确定要解除微信绑定吗?")
                        .setPositiveButton("解绑") { dialogInterface, i ->
                            unbindWeChat()
                        }
                        .setNegativeButton("取消") { dialogInterface, i ->
                            HandlerUtils.sendEmptyMessage(MSG_TURN_ON,this)
                        }
                        .show()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupIdentityClick needs identityStateView already found; if it is still null, the safe
        // call attaches no listener.
        titleView.text = "提现准备"
        setupIdentityClick()

    }


    /**
     * Each message only toggles when the switch differs from the target, so repeated messages
     * leave it in the requested state. For example, MSG_TURN_OFF on an unchecked switch does
     * nothing. Always returns true, marking the message handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_TURN_OFF->{
                if (wechatSwitch != null && wechatSwitch!!.isChecked) {
                    wechatSwitch?.toggle(false)
                }
            }
            MSG_TURN_ON->{
                if (wechatSwitch != null && !wechatSwitch!!.isChecked) {
                    wechatSwitch?.toggle(false)
                }
            }
        }
        return true
    }

}

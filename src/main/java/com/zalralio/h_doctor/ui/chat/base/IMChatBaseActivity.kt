/*
 * Runs the shared logic of IM chat screens. It reads a service id and page type from the launching
 * intent into ChatPageStateViewModel, logs in to the Tencent IM SDK when needed, then asks the
 * subclass to load detail. Outgoing text, image and audio each become a V2TIM custom message: the
 * payload bytes hold the content, and cloudCustomData holds a Gson-serialized ImMsgCustomContent
 * with type, origin and sender, before a subclass hook sends it. initView fixes the setup order,
 * and layout changes of the root become keyboard show/hide states on commonImVM.
 */
package com.zalralio.h_doctor.ui.chat.base

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityFastQueryBinding
import app.callback.IntErrorCallback
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.ui.chat.IMChatFrom
import com.zalralio.h_doctor.ui.chat.IMChatType
import com.zalralio.h_doctor.ui.chat.ImSessionManager
import com.zalralio.h_doctor.ui.chat.bean.ImAudioMsg
import com.zalralio.h_doctor.ui.chat.bean.ImImgMsg
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.ImUserInfo
import com.zalralio.h_doctor.ui.chat.component.AudioPlayer
import com.zalralio.h_doctor.ui.chat.component.AudioUploader
import com.zalralio.h_doctor.ui.chat.component.PicUploader
import com.zalralio.h_doctor.ui.chat.vm.ChatPageStateViewModel
import com.zalralio.h_doctor.ui.chat.vm.GroupChatViewModel
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.PermissionUtils2
import app.util.DisplayUtils
import com.zalralio.h_doctor.util.ToastUtils2
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import event.KickedOfflineEvent
import event.NewMsgEvent
import net.milazo.app.R
import java.util.Locale

abstract class IMChatBaseActivity : SimpleBaseActivity(), View.OnLayoutChangeListener {
    companion object {
        private const val SERVICE_ID_KEY = "serviceId"
        private const val PAGE_TYPE_KEY = "pageType"
        /**
         * Passed by goToAlbumn to the storage permission request and matched in
         * onRequestPermissionsResult; other codes go to the superclass.
         */
        private const val STORAGE_PERMISSION_REQUEST_CODE = 5001
    }

    lateinit var binding: ActivityFastQueryBinding
    /**
     * Pixel threshold set in initView to a quarter of the screen height; a shift of the root's
     * bottom edge larger than this counts as the keyboard opening or closing.
     */
    private var keyboardlHegiht: Int = 0
    /**
     * Stays 0 when no usable id arrives, and then initChildData skips both observing and loading.
     */
    var serviceId = 0
    var pageType: Int = 0
    /**
     * onNewIntent resets this to false whenever the new intent targets a different service or page
     * type.
     */
    var isFragmentLoaded: Boolean = false
    lateinit var dataVM: GroupChatViewModel
    lateinit var commonImVM: ChatPageStateViewModel
    /**
     * Send gate: sendTxtMsg clears it before handing the message to the subclass, and this class
     * never sets it back to true.
     */
    var canSendTxt: Boolean = true
    /**
     * True only while the login started by loginAndLoadDetail is pending, so onResume does not
     * start a second login in parallel.
     */
    private var loggingIn: Boolean = false
    var groupId: String = ""

    abstract fun onGetNewMsg(event: NewMsgEvent)
    abstract fun setChildVM()
    abstract fun observeChildDetail()
    /**
     * Called with null once the IM user is logged in, either at once or after a successful login.
     */
    abstract fun doLoadDetail(detail: Any?)
    /**
     * Receives a message whose cloudCustomData is already filled, plus the raw text.
     */
    abstract fun sendChildTxtMsg(message: V2TIMMessage, txt: String)
    abstract fun sendChildImgMsg(message: V2TIMMessage)

    // No-op by default; subclasses override it to send voice messages.
    open fun sendChildAudioMsg(message: V2TIMMessage) {
    }

    /**
     * The saved fragment keys are removed before super.onCreate, so the fragment manager finds no
     * state to restore.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Drop saved fragment state so fragments are not restored on recreation.
        savedInstanceState?.remove("android:support:fragments")
        savedInstanceState?.remove("android:fragments")
        // The saved-state registry keeps its own nested bundle, which can hold a second copy of
        // the fragment key.
        savedInstanceState?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                ?.let { lifecycle ->
                    lifecycle.remove("android:support:fragments")
                }
        super.onCreate(savedInstanceState)
        findViewById<View?>(R.id.im_go_back)?.visibility = View.GONE
        findViewById<View?>(R.id.im_share)?.visibility = View.GONE

        shareView.visibility = View.GONE
        // Caches the stored user's avatar in AppConfig; it becomes null if no user data is stored.
        val userData = PreferenceStore.getUserData()
        AppConfig.userAvatar = userData?.basic?.userAvatar

    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so a clip still playing from the shared AudioPlayer is
        // stopped once the screen is gone.
        stopAudioPlayback()
    }

    fun onEventMainThread(event: NewMsgEvent) {
        onGetNewMsg(event)
    }

    fun onEventMainThread(event: KickedOfflineEvent) {
        // The dialog cannot be cancelled, so the user must either log in again through loginImUser
        // or close the screen.
        AlertDialog.Builder(this).setMessage("本账号在其他设备登录")
                .setPositiveButton("登录") { dialog, which -> loginImUser() }
                .setNegativeButton("退出") { dialog, which ->
                    val loginState = ImSessionManager.isUserLogined()
                    StringBuilder().append("IsLogin----").append(loginState)
                    finish()
                }.setCancelable(false)
                .show()
    }

    /**
     * Unlike loginAndLoadDetail, this neither touches loggingIn nor loads detail on success; on
     * error it finishes the screen only if the activity still exists.
     */
    private fun loginImUser() {
        ImSessionManager.login(object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                ToastUtils.showShort("用户信息有误，请退出重试")
                val isActivityExist = AppNavigator.isActivityExist(this@IMChatBaseActivity)
                if (isActivityExist) {
                    finish()
                }
            }

            override fun onSuccess() {

            }

        })
    }

    /**
     * If already logged in, detail loads synchronously. Otherwise loggingIn is held true until the
     * callback, and detail loads only if the activity still exists.
     */
    private fun loginAndLoadDetail() {
        if (!ImSessionManager.isUserLogined()) {
            loggingIn = true
            ImSessionManager.login(object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    loggingIn = false
                    ToastUtils.showShort("用户信息有误，请退出重试")
                    val isActivityExist = AppNavigator.isActivityExist(this@IMChatBaseActivity)
                    if (isActivityExist) {
                        finish()
                    }
                }

                override fun onSuccess() {
                    loggingIn = false
                    val isActivityExist = AppNavigator.isActivityExist(this@IMChatBaseActivity)
                    if (isActivityExist) {
                        doLoadDetail(null)
                    }
                }

            })
        } else {
            doLoadDetail(null)
        }
    }

    /**
     * Each extra is read as an Int first, then as a String. For example, a String extra "12" makes
     * getIntExtra return the default 0, so parseInt gives 12. An unparsable or absent string
     * leaves the value at 0.
     */
    private fun init() {
        val intent = intent
        if (intent != null && intent.hasExtra(SERVICE_ID_KEY)) {
            serviceId = intent.getIntExtra(SERVICE_ID_KEY, 0)
            if (serviceId == 0) {
                try {
                    serviceId = Integer.parseInt(intent.getStringExtra(SERVICE_ID_KEY))
                } catch (e: Exception) {
                }
            }
            // The service id reaches the view model only when the extra is present, while the page
            // type at the end is pushed unconditionally.
            commonImVM.setServiceId(serviceId)
        }
        if (intent != null && intent.hasExtra(PAGE_TYPE_KEY)) {
            pageType = intent.getIntExtra(PAGE_TYPE_KEY, 0)
            if (pageType == 0) {
                try {
                    pageType = Integer.parseInt(intent.getStringExtra(PAGE_TYPE_KEY))
                } catch (e: Exception) {
                }
            }
        }
        commonImVM.setPageType(pageType)
    }

    /**
     * Requires init to have run first, since it depends on serviceId being read from the intent.
     */
    private fun initChildData() {
        if (serviceId == 0) {
            return
        }
        observeChildDetail()
        loginAndLoadDetail()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Both extras must be present and match for the intent to be ignored. For example,
            // with serviceId 12 and pageType 1, an intent carrying the String "12" and the Int 1
            // returns early and keeps the current chat.
            if (intent.hasExtra(SERVICE_ID_KEY) && intent.hasExtra(PAGE_TYPE_KEY)) {
                val serviceId = intent.getIntExtra(SERVICE_ID_KEY, 0)
                if (serviceId == this.serviceId ||
                        intent.getStringExtra(SERVICE_ID_KEY) == this.serviceId.toString()
                ) {
                    val pageType = intent.getIntExtra(PAGE_TYPE_KEY, 0)
                    if (pageType == this.pageType ||
                            intent.getStringExtra(PAGE_TYPE_KEY) == this.pageType.toString()
                    ) {
                        return
                    }
                }
            }
            // Only the intent and view model values are refreshed here; initChildData is not
            // called again.
            setIntent(intent)
            init()
            isFragmentLoaded = false
        }
    }


    /**
     * Order matters: init needs commonImVM, and initChildData calls observeChildDetail, which can
     * rely on the view models from setChildVM.
     */
    override fun initView() {
        super.initView()
        binding = ActivityFastQueryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycle.addObserver(AudioPlayer.getInstance())
        dataVM = ViewModelProvider(this).get(GroupChatViewModel::class.java)
        commonImVM = ViewModelProvider(this).get(ChatPageStateViewModel::class.java)
        setChildVM()
        init()
        initChildData()
        // For example, a 2400 px tall screen gives a 600 px threshold.
        keyboardlHegiht = DisplayUtils.getScreenHeight(this) / 4
        binding.clRoot.addOnLayoutChangeListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
        }
    }


    override fun onResume() {
        super.onResume()
        // The check is posted to run one second after each resume, even when the login state
        // changes in the meantime.
        binding.root.postDelayed({
            finishIfNotLoggedIn(this)
        }, 1000)
        // Skipped while loginAndLoadDetail's login is still pending, which avoids two concurrent
        // login calls.
        if (!loggingIn) {
            if (!ImSessionManager.isUserLogined()) {
                loginImUser()
            }
        }
    }

    /**
     * Shows a toast and finishes when the activity still exists and AppConfig.versionCode is not
     * 1; the login state itself is not checked here.
     */
    private fun finishIfNotLoggedIn(activity: IMChatBaseActivity) {
        if (AppNavigator.isActivityExist(activity) && AppConfig.versionCode != 1) {
            ToastUtils.showShort("请先登录!")
            activity.finish()
        }
    }

    fun onBackGround() {
        stopAudioPlayback()
    }

    private fun stopAudioPlayback() {
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
    }

    override fun onPhotoTaked(filePath: Uri?) {
        super.onPhotoTaked(filePath)
        // A single Uri is wrapped in a one-element list for the compression pipeline.
        filePath?.let {
            compressAndSendPics(arrayListOf(it))
        }
    }

    override fun onAlbumnChosed(list: Uri?) {
        super.onAlbumnChosed(list)
        list?.let {
            compressAndSendPics(arrayListOf(it))
        }
    }

    private fun compressAndSendPics(list: ArrayList<Uri>) {
        PicUploader.compressPics(list, object : IntErrorCallback<ImImgMsg> {
            override fun onError(errno: Int, msg: String?) {

            }

            override fun onSuccess(data: ImImgMsg) {
                // The image is sent only when the uploader returns both a width and a height; if
                // either is null, nothing is sent.
                data.width?.let { w ->
                    data.height?.let { h ->
                        sendImageMessage(data.imgUrl, w, h)
                    }
                }

            }

        })
    }

    /**
     * The payload is the JSON of ImImgMsg (url, width, height), and cloudCustomData marks the
     * message as Img from Hospital with the sender info.
     */
    private fun sendImageMessage(url: String, width: Int, height: Int) {
        var customMsg = ImMsgCustomContent()
        customMsg.customType = IMChatType.Img.type
        customMsg.mFrom = IMChatFrom.Hospital.type
        customMsg.user = setSendUserInfo()
        val manager = V2TIMManager.getMessageManager()
        val gson = Gson()
        val customMsgBody = ImImgMsg()
        customMsgBody.height = height
        customMsgBody.width = width
        customMsgBody.imgUrl = url
        val message = manager.createCustomMessage(
                gson.toJson(customMsgBody).toByteArray(),
                null,
                null
        )
        message.cloudCustomData = gson.toJson(customMsg)
        sendChildImgMsg(message)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Only the storage request from goToAlbumn is handled here.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils2.verifyPermissions(grantResults)) {
                this.selectImage(requestCodeSelectImage)
            } else {
                // When shouldShowPermissions returns false, the user gets a dialog leading to
                // settings; when it returns true, only a toast asks them to retry.
                val isAskAgain =
                        PermissionUtils2.shouldShowPermissions(this, *permissions)
                if (!isAskAgain) {
                    AlertDialog.Builder(this).setMessage("在权限管理中,开启存储权限")
                            .setPositiveButton(
                                    "确定"
                            ) { dialog, which -> goToSetting() }
                            .setCancelable(false)
                            .setNegativeButton("取消") { dialog, which -> }.show()
                } else {
                    ToastUtils2.show(this, "请重新操作，并给予存储权限!")
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun goToAlbumn() {
        // From Android Q on, the picker opens without requesting storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selectImage(requestCodeSelectImage)
        } else {
            PermissionUtils2.checkPermission(
                    this,
                    null,
                    arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    ),
                    STORAGE_PERMISSION_REQUEST_CODE
            ) { selectImage(requestCodeSelectImage) }
        }
    }

    fun goToTakePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Q and later ask only for the camera group; older versions also ask for storage.
            PermissionUtils.permission("CAMERA")
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE")
        }.callback(
                object : PermissionUtils.FullCallback {
                    override fun onGranted(granted: MutableList<String>) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The granted list must reach the number of groups requested, one on Q
                            // and later and two before, or no photo is taken.
                            if (granted.size >= 1) {
                                takePhoto()
                            }
                        } else {
                            if (granted.size >= 2) {
                                takePhoto()
                            }
                        }
                    }

                    override fun onDenied(
                            deniedForever: MutableList<String>,
                            denied: MutableList<String>
                    ) {
                        // The label names what was denied forever. On Q and later only a camera
                        // entry is checked. Before Q, one entry means camera or storage, and two
                        // or more mean both. For example, ["android.permission.CAMERA"] lowercases
                        // to a match for "camera".
                        if (deniedForever.size > 0) {
                            var cameraWarn = ""
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (deniedForever[0].lowercase(Locale.ROOT)
                                                .contains("camera")
                                ) {
                                    cameraWarn = "相机"
                                }
                            } else {
                                if (deniedForever.size == 1) {
                                    if (deniedForever[0].lowercase(Locale.ROOT)
                                                    .contains("camera")
                                    ) {
                                        cameraWarn = "相机"
                                    } else {
                                        cameraWarn = "存储"
                                    }
                                } else if (deniedForever.size >= 2) {
                                    cameraWarn = "相机和存储"
                                }
                            }

                            AlertDialog.Builder(this@IMChatBaseActivity)
                                    .setMessage("去设置界面开启${cameraWarn}权限")
                                    .setPositiveButton("确定") { dialog, which ->
                                        PermissionUtils.launchAppDetailsSettings()
                                    }
                                    .setNegativeButton("取消", null).show()
                        }
                    }
                }
        ).request()
    }

    /**
     * The Gson instance is created before the guards, even on paths that return early.
     */
    fun sendTxtMsg(txt: String) {
        var gson = Gson()
        // Empty text shows a toast and returns before canSendTxt is touched, so the gate stays
        // open.
        if (txt.isEmpty()) {
            ToastUtils.showShort("请先输入发送内容")
            return
        }
        if (!canSendTxt) {
            return
        }
        canSendTxt = false
        var customMsg = ImMsgCustomContent()
        customMsg.customType = IMChatType.Txt.type
        customMsg.mFrom = IMChatFrom.Hospital.type
        customMsg.user = setSendUserInfo()
        val manager = V2TIMManager.getMessageManager()
        // The payload is the text's UTF-8 bytes, not JSON.
        val msg = manager.createCustomMessage(txt.toByteArray(), null, null)
        msg.cloudCustomData = gson.toJson(customMsg)
        sendChildTxtMsg(msg, txt)
    }

    fun setSendUserInfo(): ImUserInfo {
        val user = ImUserInfo()
        // Throws if ImSessionManager.userId is null, so sending needs a logged-in session.
        user.fId = ImSessionManager.userId!!
        val loginUserData = PreferenceStore.getUserData()
        // With missing user data, Kotlin's nullable toString yields the literal string "null"
        // instead of failing.
        user.fName = loginUserData?.basic?.realName.toString()
        user.fPortrait = PreferenceStore.getUserData()?.basic?.userAvatar.toString()
        return user
    }

    fun uploadAudio() {
        // Path and duration come from the shared AudioPlayer, so the recording must finish before
        // this is called.
        val audioFilePath = AudioPlayer.getInstance().path
        AudioUploader.uploadAudio(audioFilePath, AudioPlayer.getInstance().duration.toLong(),
                object : IntErrorCallback<ImAudioMsg> {
                    override fun onError(errno: Int, msg: String?) {
                    }

                    override fun onSuccess(data: ImAudioMsg) {
                        sendAudioMessage(data)
                    }

                }
        )
    }

    /**
     * The uploader's ImAudioMsg is serialized as the payload, and cloudCustomData marks it as
     * Sound.
     */
    private fun sendAudioMessage(data: ImAudioMsg) {
        var customMsg = ImMsgCustomContent()
        customMsg.customType = IMChatType.Sound.type
        customMsg.mFrom = IMChatFrom.Hospital.type
        customMsg.user = setSendUserInfo()
        val manager = V2TIMManager.getMessageManager()
        val gson = Gson()
        val message = manager.createCustomMessage(
                gson.toJson(data).toByteArray(),
                null,
                null
        )
        message.cloudCustomData = gson.toJson(customMsg)
        sendChildAudioMsg(message)
    }

    override fun onLayoutChange(
            v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Zero bottoms, as on the first layout pass, are ignored. With a 600 px threshold, a
        // bottom moving from 2400 to 1600 (a shrink of 800) sets state 1; moving back from 1600 to
        // 2400 sets state 2.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyboardlHegiht) {
            commonImVM.setKeyBordState(1)
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardlHegiht) {
            commonImVM.setKeyBordState(2)
        }
    }
}

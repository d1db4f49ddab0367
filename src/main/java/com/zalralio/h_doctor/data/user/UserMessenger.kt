/*
 * Fetches the signed-in user's profile sections from the API and republishes them through
 * userResult. Each response is merged into the user data from PreferenceStore when that data
 * exists. Every public request method picks a UserRequest preset and passes a merge lambda to
 * fetchUserInfo. That method runs the call on the IO scheduler and delivers the result on the main
 * thread. It invokes the lambda only when ack is 0 and basic is present. onCleared cancels the
 * kept subscriptions and any HTTP request tagged TAG, and requestToken separately renews auth by
 * silent login once AppNavigator reports it expired.
 */
package com.zalralio.h_doctor.data.user

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.HDoctorApplication
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.SpUtil
import com.kunminx.architecture.domain.message.MutableResult
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class UserMessenger : ViewModel() {

    /**
     * Receives the merged User from every request method, so observers see updates whether or not
     * a callback was passed.
     */
    val userResult = MutableResult<User>()

    /**
     * Holds every subscription started by fetchUserInfo until onCleared disposes them; nothing
     * removes entries earlier.
     */
    private val disposables: MutableList<Disposable> = ArrayList()

    /**
     * No request is sent when the stored auth is null or empty, so neither userResult nor b is
     * touched. A response with ack other than 0 or with a null basic is dropped without calling b.
     */
    private fun fetchUserInfo(request1: UserRequest, b: (User) -> Unit = {}) {
        if (TextUtils.isEmpty(PreferenceStore.getAuth())) return
        RetrofitClient.getApiServiceKt().getUserInfoBasic(request1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<User> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(user: User) {
                        if (user.getAck() == 0 && user.basic != null) {
                            b(user)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.message
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Disposing stops pending deliveries, so no merge lambda runs after the ViewModel is cleared.
     * Cancelling by tag covers requestToken's HTTP call, which is not an Rx subscription.
     */
    override fun onCleared() {
        super.onCleared()
        for (disposable in disposables) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        disposables.clear()
        HttpsRequestUtils.cancelRequestWithTag(TAG)
    }

    /**
     * Copies only basic and userDynInfo onto the stored user, keeping its other sections. With no
     * stored user, the raw response is posted and handed to callBack instead.
     */
    fun requestDynInfo(callBack: (User) -> Unit = {}) =
            fetchUserInfo(UserRequest.dyn) { user ->
                var result = user
                val userData = PreferenceStore.getUserData()
                if (userData != null) {
                    userData.basic = user.basic
                    userData.userDynInfo = user.userDynInfo
                    result = userData
                }
                userResult.postValue(result)
                callBack(result)
            }

    /**
     * Copies basic, professional and etpInfo, the sections the etp preset selects.
     */
    fun requestEtpInfo(callBack: (User) -> Unit = {}) =
            fetchUserInfo(UserRequest.etp) { user ->
                var result = user
                val userData = PreferenceStore.getUserData()
                if (userData != null) {
                    userData.basic = user.basic
                    userData.professional = user.professional
                    userData.etpInfo = user.etpInfo
                    result = userData
                }
                userResult.postValue(result)
                callBack(result)
            }

    /**
     * 静默登录
     */
    fun requestToken() {
        // While auth is still valid nothing is sent. A call with code other than 0, or a response
        // with ack other than 0, leaves the auth and appSecret as they were.
        if (AppNavigator.isAuthExpired()) {
            HttpsRequestUtils.postJsonWithTag(TAG,
                    LYHSilenceLoginRequest().also { it.head = AppNavigator.getHead() }) { code, body, json ->
                if (code == 0) {
                    val response = JSON.parseObject(body, LYHSilenceLoginResponse::class.java)
                    if (response.responseStatus.ack == 0) {
                        // The raw body is saved under the response class's name before the new
                        // auth is applied.
                        SpUtil.putString("LYHSilenceLoginResponse", body)
                        AppNavigator.setAuth(response.auth, response.auth2)
                        AppConfig.appSecret = response.userId
                    }
                }
            }
        }
    }

    /**
     * Does the same basic-and-professional merge as the two overloads below, but takes no
     * callback.
     */
    fun requestUser() =
            fetchUserInfo(UserRequest.basic) { user ->
                var result = user
                val userData = PreferenceStore.getUserData()
                if (userData != null) {
                    userData.basic = user.basic
                    userData.professional = user.professional
                    result = userData
                }
                userResult.postValue(result)
            }

    // 用户汇总信息
    fun requestUserSum() =
            fetchUserInfo(UserRequest.sum) { user ->
                var result = user
                val userData = PreferenceStore.getUserData()
                if (userData != null) {
                    // Only basic, sumInfo and groupInfo are copied onto the stored user.
                    userData.basic = user.basic
                    userData.sumInfo = user.sumInfo
                    userData.groupInfo = user.groupInfo
                    result = userData
                }
                userResult.postValue(result)
            }

    /**
     * Calls callBack with no argument after posting; a caller that needs the merged User uses the
     * (User) overload or observes userResult.
     */
    fun requestUser(callBack: () -> Unit = {}) =
            fetchUserInfo(UserRequest.basic) { user ->
                var result = user
                val userData = PreferenceStore.getUserData()
                if (userData != null) {
                    userData.basic = user.basic
                    userData.professional = user.professional
                    result = userData
                }
                userResult.postValue(result)
                callBack()
            }

    fun requestUser(callBack: (User) -> Unit = {}) =
            fetchUserInfo(UserRequest.basic) { user ->
                var result = user
                val userData = PreferenceStore.getUserData()
                if (userData != null) {
                    userData.basic = user.basic
                    userData.professional = user.professional
                    result = userData
                }
                userResult.postValue(result)
                callBack(result)
            }

    companion object {

        const val TAG = "UserMessenger"

        /**
         * Resolved through HDoctorApplication on each access rather than cached here.
         */
        @JvmStatic
        val userMessenger: UserMessenger
            get() = HDoctorApplication.getInstance().getUserMessenger()
    }

}

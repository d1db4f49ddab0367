/*
 * Uploads a recorded audio file to Qiniu storage and turns the result into an ImAudioMsg for the
 * chat. Each step's network callback calls the next private method and carries path, sec and
 * callback along. A token request gives a token and key, UploadManager.put sends the file, the key
 * returned by the upload is exchanged for a URL, and the file's MD5 is computed off the main
 * thread. A failed HTTP call, a non-zero ack or a failed upload ends the chain with
 * callback.onError, but ack 1 with errorcode 12 posts a SilenceLoginEvent and reports nothing to
 * the callback.
 */
package com.zalralio.h_doctor.ui.chat.component

import android.annotation.SuppressLint
import app.callback.IntErrorCallback
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.zalralio.h_doctor.bean.SilenceLoginEvent
import com.zalralio.h_doctor.models.LYHGetQiNiuPicUrlRequest
import com.zalralio.h_doctor.models.LYHGetQiNiuPicUrlResponse
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.chat.bean.ImAudioMsg
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.LogUtils
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Each uploadAudio call hands its path, seconds and callback down the chain, so a second call
 * before the first finishes does not change what the first one reports.
 */
object AudioUploader {

    private var failedCount: Int = 0

    /**
     * The chain runs token request, file upload, URL lookup, then MD5. The callback receives
     * onSuccess when all four steps succeed, and onError when a request or the upload fails.
     */
    fun uploadAudio(path: String, sec: Long, callback: IntErrorCallback<ImAudioMsg>?) {
        requestUploadToken(path, sec, callback)
    }

    /**
     * Builds the token request with the head from AppNavigator and the topic IM-audio; only
     * errCode and the raw response text reach the next step, and the parsed JSONObject argument is
     * ignored.
     */
    private fun requestUploadToken(path: String, sec: Long, callback: IntErrorCallback<ImAudioMsg>?) {
        val tokenReq = LYHGetQiNiuUpLoadTokenRequest()
        tokenReq.head = AppNavigator.getHead()
        tokenReq.topic = "IM-audio"
        tokenReq.picType = 13
        HttpsRequestUtils.postJson(tokenReq) { errCode, msg, _ ->
            onUploadTokenResponse(errCode, msg, path, sec, callback)
        }
    }

    /**
     * errCode is tested before msg is parsed, and only then is ack read. Example: errCode 0 with
     * ack 2 reports onError(2, msg), while errCode 0 with ack 1 and errorcode 12 posts the login
     * event and leaves the callback uncalled.
     */
    private fun onUploadTokenResponse(errCode: Int, msg: String, path: String, sec: Long, callback: IntErrorCallback<ImAudioMsg>?) {
        if (errCode == 0) {
            val resp = JSON.parseObject(msg, LYHGetQiNiuUpLoadTokenResponse::class.java)
            if (resp.responseStatus.ack == 0) {
                val token = resp.token
                val qiniuKey = resp.qiniuKey
                uploadToQiniu(token, qiniuKey, path, sec, callback)
            } else if (resp.responseStatus.ack == 1 && resp.responseStatus.errorcode == 12) {
                val silenceLoginEvent = SilenceLoginEvent()
                EventBus.getDefault().post(silenceLoginEvent)
            } else {
                callback?.onError(resp.responseStatus.ack, msg)
            }
        } else {
            callback?.onError(errCode, msg)
        }
    }

    /**
     * A new UploadManager is created for every upload, and the completion handler moves on to the
     * URL lookup only when info.isOK.
     */
    private fun uploadToQiniu(token: String, qiniuKey: String, path: String, sec: Long, callback: IntErrorCallback<ImAudioMsg>?) {
        //这一句只是定义了一个对象uploadManager，还没有真正开始上传
        val uploadManager = UploadManager()
        //本地音频文件
        val file = path

        val c = UpCompletionHandler { key, info, res ->
            //res包含hash、key等信息，具体字段取决于上传策略的设置
            LogUtils.d("qiniu", "$key,\r\n $info,\r\n $res")
            if (info.isOK) {
                try {
                    // This local path shadows the parameter and holds the key returned by the
                    // upload; it goes to requestPicUrl as the key, and the local file path goes on
                    // as the path to hash. A response without qiniuKey throws JSONException, which
                    // is printed and ends the chain.
                    val path = res.getString("qiniuKey")
                    requestPicUrl(path, file, sec, callback)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                failedCount = 0
                // Upload failures are reported with code 1 and the upload info text.
                callback?.onError(1, info.toString())
            }
        }
        // Progress is only logged, and the cancellation signal always answers false, so nothing
        // here cancels the upload.
        val u = UploadOptions(null, null, false,
            UpProgressHandler { key, percent -> LogUtils.d("qiniu", "$key: $percent") },
            UpCancellationSignal { false })
        //#1上传开始
        uploadManager.put(file, qiniuKey, token, c, u)
    }

    private fun requestPicUrl(qiniuKey: String, path: String, sec: Long, callback: IntErrorCallback<ImAudioMsg>?) {
        val picReq = LYHGetQiNiuPicUrlRequest()
        picReq.head = AppNavigator.getHead()
        picReq.picKey = qiniuKey
        HttpsRequestUtils.postJson(picReq) { errCode: Int, msg: String, _: JSONObject ->
            onPicUrlResponse(errCode, msg, path, sec, callback)
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, which the CheckResult suppression allows,
     * so once the hash starts it cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    private fun onPicUrlResponse(errCode: Int, msg: String, path: String, sec: Long, callback: IntErrorCallback<ImAudioMsg>?) {
        if (errCode != 0) {
            callback?.onError(errCode, msg)
            return
        }
        // A null parse result, or an ack other than 0, ends the chain here without calling the
        // callback.
        val resp = JSON.parseObject(msg, LYHGetQiNiuPicUrlResponse::class.java) ?: return
        if (resp.responseStatus.ack == 0) {
            // path is the one this chain's uploadAudio call was given, so the MD5 covers that file.
            Observable.just(path)
                .observeOn(Schedulers.io())//后面的文件读写在io线程执行
                .map { inputPath ->
                    return@map EncryptUtils.encryptMD5ToString(
                        FileIOUtils.readFile2BytesByStream(
                            File(inputPath)
                        )
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { md5 ->
                    val imAudioMsg = ImAudioMsg()
                    imAudioMsg.soundUrl = resp.picUrl.replace("http://", "https://")
                    imAudioMsg.soundSecond = sec
                    imAudioMsg.soundFileMd5 = md5
                    callback?.onSuccess(imAudioMsg)
                }
        }
    }
}

/*
 * Compresses one picked image and uploads it to Qiniu, answering with an ImImgMsg that holds the
 * stored image's width, height and URL. compressPics clears the shared compressedFiles list, turns
 * the first Uri into a File and compresses it with Luban into the upload directory. On success it
 * adds the result and starts requestUploadToken, which reads compressedFiles[0]. The token
 * response feeds uploadFile, whose completion handler builds the message from the upload's own
 * response. Failures go to callback.onError, except ack 1 with errorcode 12, which posts a
 * SilenceLoginEvent instead.
 */
package com.zalralio.h_doctor.ui.chat.component

import android.net.Uri
import android.text.TextUtils
import app.callback.IntErrorCallback
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.HDoctorApplication
import com.zalralio.h_doctor.bean.SilenceLoginEvent
import com.zalralio.h_doctor.constant.MediaPathConfig
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.chat.bean.ImImgMsg
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.LogUtils
import com.zalralio.h_doctor.util.StringUtils
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import de.greenrobot.event.EventBus
import org.json.JSONException
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

object PicUploader {

    /**
     * This list is public and shared across calls, and requestUploadToken needs at least one
     * element in it, or compressedFiles[0] throws IndexOutOfBoundsException.
     */
    val compressedFiles = ArrayList<File>()
    private var failedCount: Int = 0

    fun requestUploadToken(callback: IntErrorCallback<ImImgMsg>?) {
        // The file is taken now, so a later send that clears compressedFiles cannot change what
        // this upload sends.
        val file = compressedFiles[0]
        val tokenReq = LYHGetQiNiuUpLoadTokenRequest()
        tokenReq.no = 0
        // Example: a call at millisecond 1234567890123 gives the name 1234567890123.jpg, so two
        // requests in the same millisecond get the same name.
        tokenReq.fileName = System.currentTimeMillis().toString() + ".jpg"//以时间戳作为文件名
        tokenReq.topic = "chatWithPatient"
        tokenReq.picType = 9
        tokenReq.head = AppNavigator.getHead()
        HttpsRequestUtils.postJson(tokenReq) { errCode, msg, _ ->
            onUploadTokenResponse(callback, errCode, msg, file)
        }
    }

    private fun onUploadTokenResponse(
        callback: IntErrorCallback<ImImgMsg>?,
        errCode: Int,
        msg: String,
        file: File
    ) {
        // errCode is tested before parsing. With errCode 0, ack decides the case: 0 goes on to the
        // upload, 1 with errorcode 12 posts the login event and leaves the callback uncalled, and
        // any other ack is passed to onError as the code.
        if (errCode == 0) {
            val resp = JSON.parseObject(msg, LYHGetQiNiuUpLoadTokenResponse::class.java)
            if (resp.responseStatus.ack == 0) {
                val token = resp.token
                val qiniuKey = resp.qiniuKey
                uploadFile(token, qiniuKey, file, callback)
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

    private fun uploadFile(token: String, qiniuKey: String, file: File, callback: IntErrorCallback<ImImgMsg>?) {
        //这一句只是定义了一个对象uploadManager，还没有真正开始上传
        val uploadManager = UploadManager()

        // The message is built only from the upload response, which must carry w, h and url. A
        // missing field throws JSONException, which is printed and leaves the callback uncalled.
        val c = UpCompletionHandler { key, info, res ->
            //res包含hash、key等信息，具体字段取决于上传策略的设置
            LogUtils.d("qiniu", "$key,\r\n $info,\r\n $res")
            if (info.isOK) {
                try {
                    val msg = ImImgMsg()
                    val width: String = res.getString("w")
                    // w and h arrive as strings and are parsed to ints, so "640" becomes 640.
                    msg.width = Integer.parseInt(width)
                    val height: String = res.getString("h")
                    msg.height = Integer.parseInt(height)

                    val url: String = res.getString("url")
                    msg.imgUrl = url
                    callback?.onSuccess(msg)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                failedCount = 0
                // Upload failures use code 1, the same code that compression errors use.
                callback?.onError(1, info.toString())
            }
        }
        // Progress is only logged, and the cancellation signal always answers false.
        val u = UploadOptions(null, null, false,
            UpProgressHandler { key, percent -> LogUtils.d("qiniu", "$key: $percent") },
            UpCancellationSignal { false })
        //#1上传开始
        uploadManager.put(file, qiniuKey, token, c, u)
    }

    /**
     * Example: "a.JPG" gives true and is compressed, "b.GIF" lowercases to "b.gif" and gives
     * false, and a null or empty path gives false. path!! is reached only after isEmpty has
     * returned false.
     */
    private fun isCompressible(path: String?): Boolean {
        return (!TextUtils.isEmpty(path) && !path!!.lowercase()
            .endsWith(".gif"))//图片不为空，并且不是GIF图片，返回true则执行压缩，返回false则不执行压缩。
    }

    /**
     * Only filePath[0] is used: an empty list does nothing and never calls the callback, and a
     * list with several Uris uploads just the first.
     */
    fun compressPics(filePath: ArrayList<Uri>, callback: IntErrorCallback<ImImgMsg>?) {
        val targetDir: String
        if (filePath.size > 0) {
            // The list is cleared before compression, so the file added in onSuccess lands at
            // index 0.
            compressedFiles.clear()
            //Kit--压缩文件: LubanCompress
            val externalFilesDir =
                HDoctorApplication.getContext().getExternalFilesDir(MediaPathConfig.picUploadDir)
            // getExternalFilesDir returns null when shared storage is unavailable, and then the
            // app's internal files directory is used instead.
            targetDir = (externalFilesDir
                ?: File(HDoctorApplication.getContext().filesDir, MediaPathConfig.picUploadDir)).path
            // The directory is created up front because Luban writes its output into targetDir.
            val f = File(targetDir)
            if (!f.exists()) {
                f.mkdirs()
            }
            // The Uri is turned into a File through GlideImageUtils, and compression starts only
            // when that File is emitted to this subscriber.
            GlideImageUtils.transImgUriToObvFile(HDoctorApplication.getAppContext(), filePath[0])
                .subscribe { source: File ->
                    Luban.with(HDoctorApplication.getContext())
                        .load(source)
                        .ignoreBy(100)
                        .setTargetDir(targetDir)
                        .filter { path -> isCompressible(path) }
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(index: Int, file: File) {
                                // The file must be added before the token request, because
                                // requestUploadToken takes compressedFiles[0] as the file to send.
                                if (!StringUtils.isEmpty(file.path)) {
                                    // With the list cleared earlier and one source loaded, this
                                    // file becomes the one element that requestUploadToken reads.
                                    compressedFiles.add(file)
                                    //压缩成功后调用，返回压缩后的图片文件，返回的是原图的文件
                                    requestUploadToken(callback)
                                }
                            }

                            override fun onError(index: Int, e: Throwable?) {
                                callback?.onError(1, "上传图片时，压缩Err:$e")
                            }
                        }).launch()//启动压缩，最后调用此方法启动上面的方法。
                }
        }
    }
}

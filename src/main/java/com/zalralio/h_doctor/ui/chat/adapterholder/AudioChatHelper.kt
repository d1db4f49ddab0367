/*
 * Keeps one app-wide audio state for chat voice messages: it downloads a clip into the audio
 * directory under its md5 name, records the local path on the message, and plays it through the
 * AudioPlayer singleton. View holders put the icon's tag, the clip URL, into playingTags when
 * playback starts. Any stop, completion or failure empties that list and refreshes the adapter, so
 * every bound row redraws its icon from the list. The adapter is whichever one the most recent
 * AudioMsgViewHolder assigned, so a refresh reaches only that list.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast
import com.zalralio.h_doctor.HDoctorApplication
import com.zalralio.h_doctor.adapter.ChatMsgAdapter
import com.zalralio.h_doctor.constant.MediaPathConfig
import com.zalralio.h_doctor.download.DownloadListener2
import com.zalralio.h_doctor.download.DownloadManager
import com.zalralio.h_doctor.download.DownloadTask
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImAudioPackMsg
import com.zalralio.h_doctor.ui.chat.component.AudioPlayer
import com.zalralio.h_doctor.util.AppNavigator
import java.util.concurrent.CopyOnWriteArrayList

object AudioChatHelper {
    /**
     * Written by each AudioMsgViewHolder constructor; while it is null, clearPlayingState empties
     * the tags without redrawing any row.
     */
    var adapter: ChatMsgAdapter? = null
    /**
     * Copy-on-write list of icon tags whose clip is playing; each bind checks membership to pick
     * the pause icon, and the end of playback empties it.
     */
    val playingTags: CopyOnWriteArrayList<String>? = CopyOnWriteArrayList()
    private var downloadManager: DownloadManager? = null

    fun downloadAudio(msg: ImAudioPackMsg, context: Context, callback: LoadCallback?) {
        downloadManager = DownloadManager.getInstance(HDoctorApplication.getContext())
        val task = DownloadTask()
        task.setId("292")
        task.setSaveDirPath(MediaPathConfig.audioDir + "/")
        task.setFileName(msg.data!!.soundFileMd5 + ".mp3")
        task.setUrl(msg.data!!.soundUrl)
        if (downloadManager != null) {
            downloadManager?.addDownloadTask(task, object : DownloadListener2() {
                override fun onStart(downloadTask: DownloadTask) {

                }

                override fun onDownloading(downloadTask: DownloadTask) {

                }

                // The path is filled in only while the activity still exists, so for a closed
                // screen the message keeps an empty path and the clip is downloaded again on the
                // next bind. A prefetch passes no callback, so it only fills the path.
                override fun onCompleted(downloadTask: DownloadTask) {
                    if (AppNavigator.isActivityExist(context as Activity)) {
                        msg.data!!.soundPath = MediaPathConfig.audioDir + "/" + msg.data!!.soundFileMd5 + ".mp3"
                        if (callback != null) {
                            callback.onLoaded()
                        }
                    }
                }

                override fun onError(downloadTask: DownloadTask, code: Int) {
                    // Only a tap, which passes a callback, is told; a prefetch fails quietly.
                    if (callback != null && AppNavigator.isActivityExist(context as Activity)) {
                        context.runOnUiThread {
                            Toast.makeText(context, "语音加载失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onCancel(downloadTask: DownloadTask) {

                }

                override fun onPrepare(downloadTask: DownloadTask) {

                }

                override fun onPause(downloadTask: DownloadTask) {

                }
            })
        }
    }

    /**
     * Starts playing [path]; if the same clip is already playing it is stopped instead.
     */
    fun playAudio(path: String, view: ImageView) {
        // Any clip that is playing is stopped first and the tags are cleared; when the player's
        // path equals the requested one the tap acts as a stop and returns, otherwise the new clip
        // starts.
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
            clearPlayingState()
            if (TextUtils.equals(AudioPlayer.getInstance().path, path))
                return
        }
        // Only String tags are tracked, which matches the soundUrl tag that AudioMsgViewHolder
        // sets on the icon.
        if (view.tag != null && view.tag is String) {
            playingTags?.add(view.tag as String)
        }

        AudioPlayer.getInstance().startPlay(path, object : AudioPlayer.AudioPlayerCallback {
            override fun onCompletion(result: Boolean) {
                clearPlayingState()
            }

            override fun onFailure(e: Exception) {
                clearPlayingState()
            }

            override fun onLeftCountDownTime(leftTime: Long) {

            }

        })
    }

    private fun clearPlayingState() {
        // Returning early on an empty list avoids a full adapter refresh when nothing was marked
        // as playing.
        if (playingTags == null || playingTags!!.size == 0)
            return
        playingTags!!.clear()
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Formats a duration in milliseconds as m'ss'' or s''.
     */
    fun formatDuration(time: Long): String {
        // Example traces: 65000 gives sec 65, min 1 and secm 5, so "1'5''"; 120000 gives "2'00''";
        // 5000 gives "5''"; 999 gives "0''"; zero or a negative value gives an empty string. Only
        // a zero remainder is padded.
        val res: String
        if (time > 0) {
            val sec = time / 1000
            val min = sec / 60
            if (min >= 1) {
                val secm = sec % 60
                res = min.toString() + "'" + if (secm.toLong() == 0L) {
                    "00''"
                } else {
                    secm.toString() + "''"
                }
            } else {
                val sece = sec % 60
                res = "$sece''"
            }
        } else {
            res = ""
        }
        return res
    }

}

/*
 * Binds one voice-message row: it loads the sender portrait with a default chosen by sourceType,
 * shows the formatted duration, starts a silent prefetch when the clip has no local path, and tags
 * the audio icon with the clip URL. That tag links the row to AudioChatHelper.playingTags, which
 * decides on each bind whether the icon shows the pause image or the idle image, so a refresh
 * after playback ends resets it. A tap plays the local file, or downloads it first and plays once
 * the path is set.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.adapter.ChatMsgAdapter
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImAudioPackMsg
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils
import net.milazo.app.R

class AudioMsgViewHolder(view: View, adapter: ChatMsgAdapter, private val sourceType: Int) :
    RecyclerView.ViewHolder(view) {
    private val portraitView: ImageView = view.findViewById(R.id.iv_portrait)
    private val context = view.context
    private val contentView: TextView = view.findViewById(R.id.tv_content)
    private val audioIcon: ImageView = view.findViewById(R.id.iv_audio)
    private val audioContentLayout: LinearLayout = view.findViewById(R.id.ll_audio_content)
    private var cloudData: ImMsgCustomContent? = null

    init {
        // Every new holder overwrites the shared adapter, so playback refreshes go to the adapter
        // that created the latest holder.
        AudioChatHelper.adapter = adapter
    }

    fun bindData(bean: ImAudioPackMsg, position: Int) {
        cloudData = bean.cloudData
        if (cloudData!!.user != null) {
            if (!StringUtils.isEmpty(cloudData?.user?.fPortrait)) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(
                    context,
                    cloudData?.user?.fPortrait,
                    portraitView,
                    when (sourceType) {
                        // sourceType 2 falls back to the expert drawable and every other value
                        // uses the servicer drawable, the same choice in all three portrait
                        // branches.
                        2 -> {
                            R.drawable.iv_expert_defalut
                        }
                        else -> {
                            R.drawable.iv_msgtab_servicer
                        }
                    }
                )
            } else {
                GlideImageUtils.loadPicResCenterCrop(
                    context,
                    when (sourceType) {
                        2 -> {
                            R.drawable.iv_expert_defalut
                        }
                        else -> {
                            R.drawable.iv_msgtab_servicer
                        }
                    },
                    portraitView
                )
            }
        } else {
            GlideImageUtils.loadPicResCenterCrop(
                context,
                when (sourceType) {
                    2 -> {
                        R.drawable.iv_expert_defalut
                    }
                    else -> {
                        R.drawable.iv_msgtab_servicer
                    }
                },
                portraitView
            )
        }
        if (bean.data != null) {
            // The value is handed straight to formatDuration, which divides by 1000 before
            // splitting minutes and seconds.
            val soundSecond = bean.data?.soundSecond!!
            contentView.text = AudioChatHelper.formatDuration(soundSecond)
            if (StringUtils.isEmpty(bean.data?.soundPath))
                // With a null callback, a failed prefetch shows no toast and a finished one plays
                // nothing; it only sets soundPath.
                AudioChatHelper.downloadAudio(bean, context, null)
            // This tag is what playAudio adds to playingTags; clearing it for rows without data
            // stops a recycled view from matching an old clip.
            audioIcon.tag = bean.data?.soundUrl
        } else {
            contentView.text = ""
            audioIcon.tag = null
        }

        if (AudioChatHelper.playingTags != null && AudioChatHelper.playingTags!!.size > 0 && AudioChatHelper.playingTags!!.contains(
                audioIcon.tag
            )
        ) {
            // Both branches set the icon because a recycled view keeps the last image it showed.
            audioIcon.setImageDrawable(context.resources.getDrawable(R.drawable.iv_audio_pause))
        } else {
            audioIcon.setImageDrawable(context.resources.getDrawable(R.drawable.iv_record_audio))
        }
        audioContentLayout.setOnClickListener {
            if (bean.data == null) return@setOnClickListener

            //暂停还是播放
            audioIcon.setImageDrawable(context.resources.getDrawable(R.drawable.iv_audio_pause))
            //判断是否有缓存语音
            if (StringUtils.isEmpty(bean.data!!.soundPath)) {
                ToastUtils.showShort("加载中...")
                // onLoaded runs after downloadAudio has set soundPath, so the non-null assertion
                // inside reads the new path.
                AudioChatHelper.downloadAudio(bean, context, object : LoadCallback {
                    override fun onLoaded() {
                        AudioChatHelper.playAudio(bean.data?.soundPath!!, audioIcon)
                    }

                })
            } else
                AudioChatHelper.playAudio(bean.data?.soundPath!!, audioIcon)
        }
    }
}

/*
 * Binds one image chat message into a list row: the sender portrait, a picture sized from the
 * message's stated width and height, and a tap that opens PictureActivity with the picture's URL.
 * bindData reads the packed message into fields, computes layout params, loads both images through
 * GlideImageUtils, then applies the params and sets the click listener. The click handler reads
 * the fields at tap time, so it acts on the most recently bound message.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.zalralio.h_doctor.ui.PictureActivity
import com.zalralio.h_doctor.ui.chat.bean.ImImgMsg
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImImgPackMsg
import com.zalralio.h_doctor.util.GlideImageUtils
import app.util.DisplayUtils
import com.zalralio.h_doctor.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import net.milazo.app.R

class ImageMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var context: Context = itemView.context

    private val portraitView: ImageView = itemView.findViewById(R.id.iv_portrait)
    private val picView: ImageView = itemView.findViewById(R.id.iv_pic)

    private var imageLayoutParams: LinearLayout.LayoutParams? = null
    private var cloudContent: ImMsgCustomContent? = null
    private var imageMsg: ImImgMsg? = null
    private var urlList: ArrayList<String>? = null


    fun bindData(bean: ImImgPackMsg, position: Int, smallMinScreenWidth: Int, bigMinScreenWidth: Int) {
        imageMsg = bean.data
        cloudContent = bean.cloudData
        // Falls back to the bundled servicer drawable when there is no user or the portrait URL is
        // empty.
        if (cloudContent?.user != null && !StringUtils.isEmpty(cloudContent?.user?.fPortrait)) {
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(
                context,
                cloudContent?.user?.fPortrait, portraitView, R.drawable.iv_msgtab_servicer
            )
        } else {
            GlideImageUtils.loadPicResCenterCrop(context, R.drawable.iv_msgtab_servicer, portraitView)
        }

        if (imageMsg != null) {
            val h = imageMsg!!.height
            val w = imageMsg!!.width
            // A missing or zero dimension skips scaling, which also keeps the division below from
            // using a zero width.
            if (h != null && h != 0 && w != null && w != 0) {
                // Landscape or square pictures are capped at smallMinScreenWidth and portrait ones
                // at bigMinScreenWidth, keeping the aspect ratio. For example, w=1000 and h=500
                // with a small cap of 600 give 600x300, while w=400 and h=800 with a big cap of
                // 300 give 300x600. A picture within its cap keeps its own size.
                imageLayoutParams = if (h!! <= w!!) {
                    if (w > smallMinScreenWidth) {
                        LinearLayout.LayoutParams(
                            smallMinScreenWidth, (1.0f * smallMinScreenWidth * h / w).toInt()
                        )
                    } else {
                        LinearLayout.LayoutParams(w, h)
                    }
                } else {
                    if (w > bigMinScreenWidth) {
                        LinearLayout.LayoutParams(
                            bigMinScreenWidth, (1.0f * bigMinScreenWidth * h / w).toInt()
                        )
                    } else {
                        LinearLayout.LayoutParams(w, h)
                    }
                }
            } else {
                // Without usable dimensions the picture gets a square of smallMinScreenWidth.
                imageLayoutParams = LinearLayout.LayoutParams(smallMinScreenWidth, smallMinScreenWidth)
            }
            // An empty URL shows the placeholder picture instead.
            val url = imageMsg!!.imgUrl
            if (!StringUtils.isEmpty(url)) {
                // Requests the picture at the same width and height the view is given below.
                GlideImageUtils.loadPicUrlWithWidthHeight(
                    context, url, imageLayoutParams!!.width,
                    imageLayoutParams!!.height, picView, R.drawable.ic_placeholder
                )
            } else {
                GlideImageUtils.loadPicRes(
                    context, R.drawable.ic_placeholder, imageLayoutParams!!.width,
                    imageLayoutParams!!.height, picView
                )
            }
        } else {
            // With no message data, an error drawable is loaded at 80x64 dp, while the view itself
            // is sized as a square of bigMinScreenWidth.
            GlideImageUtils.loadPicRes(
                context, R.drawable.iv_errpic, DisplayUtils.dpToPx(80),
                DisplayUtils.dpToPx(64), picView
            )
            imageLayoutParams = LinearLayout.LayoutParams(bigMinScreenWidth, bigMinScreenWidth)
        }
        picView.layoutParams = imageLayoutParams
        // Every tap is reported to SensorsDataAutoTrackHelper. Only a present message opens the
        // viewer, which gets a one-item URL list under the key urlList.
        picView.setOnClickListener {
            if (imageMsg != null) {
                urlList = ArrayList<String>()
                urlList?.add(imageMsg!!.imgUrl)
                val intent = Intent(context, PictureActivity::class.java)
                intent.putExtra("urlList", urlList)
                context.startActivity(intent)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}

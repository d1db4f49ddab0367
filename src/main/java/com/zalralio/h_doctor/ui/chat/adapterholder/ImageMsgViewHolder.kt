/*
 * Binds one image-message row: the sender portrait always falls back to the expert drawable, and
 * the picture box is sized from the stored width and height, bounded by the minWidth and maxWidth
 * the caller passes. The same computed size is handed to the image loader and set as the view's
 * layout params, right-aligned in its parent. A tap opens PictureActivity with a one-element URL
 * list.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalralio.h_doctor.ui.PictureActivity
import com.zalralio.h_doctor.ui.chat.bean.ImImgMsg
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImImgPackMsg
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils
import net.milazo.app.R

class ImageMsgViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val context = view.context
    private val portraitView = view.findViewById<ImageView>(R.id.iv_portrait)
    private val imageView = view.findViewById<ImageView>(R.id.iv_pic)
    private var imageMsg: ImImgMsg? = null
    private lateinit var layoutParams: RelativeLayout.LayoutParams
    private var cloudData: ImMsgCustomContent? = null
    private var imageList: java.util.ArrayList<String>? = null


    fun bindData(bean: ImImgPackMsg, position: Int, minWidth: Int, maxWidth: Int) {
        imageMsg = bean.data
        cloudData = bean.cloudData
        if (cloudData != null) {
            if (cloudData?.user != null) {
                if (!StringUtils.isEmpty(cloudData?.user?.fPortrait)) {
                    GlideImageUtils.loadPicUrlNormalWithDefaultBg(
                        context,
                        cloudData?.user?.fPortrait,
                        portraitView,
                        R.drawable.iv_expert_defalut
                    )
                } else {
                    GlideImageUtils.loadPicResCenterCrop(
                        context,
                        R.drawable.iv_expert_defalut,
                        portraitView
                    )
                }
            } else {
                GlideImageUtils.loadPicResCenterCrop(
                    context,
                    R.drawable.iv_expert_defalut,
                    portraitView
                )
            }
        } else {
            GlideImageUtils.loadPicResCenterCrop(
                context,
                R.drawable.iv_expert_defalut,
                portraitView
            )
        }
        // Missing or zero dimensions fall back to a minWidth square, which also keeps the
        // divisions below from dividing by zero.
        if (imageMsg == null || (imageMsg!!.height ?: 0) == 0 || (imageMsg!!.width ?: 0) == 0) {
            layoutParams = RelativeLayout.LayoutParams(minWidth, minWidth)
        } else {
            // Images taller than wide are capped at maxWidth, with height scaled by the aspect
            // ratio: 800x1200 with maxWidth 400 becomes 400x600, while narrower images keep their
            // own size.
            if (imageMsg!!.height!! > imageMsg!!.width!!) {
                if (imageMsg!!.width!! > maxWidth) {
                    layoutParams = RelativeLayout.LayoutParams(
                        maxWidth,
                        (1.0f * maxWidth * imageMsg!!.height!! / imageMsg!!.width!!).toInt()
                    )
                } else {
                    layoutParams =
                        RelativeLayout.LayoutParams(imageMsg!!.width!!, imageMsg!!.height!!)
                }
            } else {
                // Wide or square images are capped at minWidth instead: 1000x500 with minWidth 300
                // becomes 300x150.
                if (imageMsg!!.width!! > minWidth) {
                    layoutParams = RelativeLayout.LayoutParams(
                        minWidth,
                        (1.0f * minWidth * imageMsg!!.height!! / imageMsg!!.width!!).toInt()
                    )
                } else {
                    layoutParams =
                        RelativeLayout.LayoutParams(imageMsg!!.width!!, imageMsg!!.height!!)
                }
            }
        }
        if (!StringUtils.isEmpty(imageMsg?.imgUrl)) {
            GlideImageUtils.loadPicUrlWithWidthHeight(
                context,
                imageMsg!!.imgUrl,
                layoutParams.width,
                layoutParams.height,
                imageView,
                R.drawable.ic_placeholder
            )
        } else {
            GlideImageUtils.loadPicResCenterCrop(
                context,
                R.drawable.ic_placeholder,
                imageView
            )
        }
        // A new LayoutParams is built on every bind, so the right-align rule is added to a fresh
        // object rather than piling up on a reused one.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        imageView.layoutParams = layoutParams
        imageView.setOnClickListener { v ->
            if (imageMsg != null && !StringUtils.isEmpty(imageMsg!!.imgUrl)) {
                imageList = ArrayList()
                imageList!!.add(imageMsg!!.imgUrl!!)
                val intent = Intent(context, PictureActivity::class.java)
                // PictureActivity receives the list under the extra key urlList, as a serializable
                // ArrayList of strings.
                intent.putExtra("urlList", imageList)
                context.startActivity(intent)
            }
        }
    }
}

/*
 * Shows a list of advertisements as cards, each with a rounded, center-cropped picture and a
 * title, and opens the advertisement's link on tap. The adapter takes a fixed list at
 * construction, and every callback reads from it by position. When constructed, it measures each
 * title at 16dp text size and, if any reaches 220dp wide, sets the title height to two text lines
 * instead of wrap-content.
 */
package com.zalralio.h_doctor.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopFiveCaseItemBinding
import com.angcyo.dsladapter.dp
import com.zalralio.h_doctor.models.LYHAdvertisement
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import net.milazo.app.R

class AdvertisementAdapter(val list: List<LYHAdvertisement>) :
    RecyclerView.Adapter<AdvertisementAdapter.AdvertisementViewHolder>() {

    override fun onBindViewHolder(holder: AdvertisementViewHolder, position: Int) {
        // The picture uses a corner radius of 4 on all corners and shows the loading drawable
        // until the image arrives.
        GlideImageUtils.loadRoundCornerCenterCropPic(
            holder.itemView.context,
            list[position].picurl,
            4,
            holder.ivPicUrl,
            R.drawable.ic_full_loading,
            RoundedCornersTransformation.CornerType.ALL
        )
        holder.tvTitle.text = list[position].title
        // The debounced click reads hylink when tapped, and a null link makes the tap do nothing.
        holder.itemView.applySingleDebouncing { view ->
            list[position].hylink?.let {
                AppNavigator.handleUrl(it, view.context)
            }
        }
    }

    override fun getItemCount() = list.size

    inner class AdvertisementViewHolder(binding: TopFiveCaseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val ivPicUrl: ImageView = binding.ivPicUrl
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdvertisementViewHolder {
        val binding = TopFiveCaseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AdvertisementViewHolder(binding)
    }

    /**
     * Stays WRAP_CONTENT unless the init block finds a title that needs two lines.
     */
    private var titleHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    init {
        // A title as wide as 220dp or more takes two lines
        val dp220 = 220 * dp
        val paint = Paint().apply {
            val dp16 = 16 * this@AdvertisementAdapter.dp
            textSize = dp16
        }
        // This local dp is the height of one line at 16dp text (font metrics bottom minus top),
        // not a density factor.
        val dp = paint.fontMetrics.run {
            bottom - top
        }
        list.forEach {
            val measuredTextValue = paint.measureText(it.title)
            // Any single title at or above 220dp sets the height, and several wide titles give the
            // same result.
            if (measuredTextValue >= dp220) {
                titleHeight = (2 * dp).toInt()
                return@forEach
            }
        }
    }
}

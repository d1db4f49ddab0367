/*
 * Shows the meeting hot list in a RecyclerView. Items of type 0 use the plain layout, and all
 * others use the ranked layout with a position icon, picture and title. Every row shares one click
 * handler that first sends an ad-click event and then opens a screen chosen by the item's type:
 * live detail, column detail, conference detail or a web page. The adapter keeps the list it was
 * given, and setList replaces that list's contents in place before a full refresh.
 */
package com.zalralio.h_doctor.ui.meeting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.dp
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity
import com.zalralio.h_doctor.view.extension.DataState
import com.zalralio.h_doctor.view.extension.Empty
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.loadImage
import com.zalralio.h_doctor.view.extension.loadRoundCornerCenterCropPic
import databinding.ItemPlainXmeetingBinding
import app.binding.ItemTopFiveXmeetingItemBinding
import net.milazo.app.R

class XMeetingHotListAdapter(
    val currentList: MutableList<XMeetingHotListResponse.HotItem>,
) : RecyclerView.Adapter<XMeetingHotListAdapter.HotItemViewHolder>() {

    companion object {
        const val VIEW_TYPE_RANK = 1
        const val VIEW_TYPE_PLAIN = 2
    }

    /**
     * Starts as WRAP_CONTENT and is changed only by measureItemHeight.
     */
    private var itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    open class HotItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        open fun bindView(item: XMeetingHotListResponse.HotItem, position: Int) {
            // it is the clicked view, and its context starts every screen below.
            itemView.applySingleDebouncing {
                reportAdClick()
                // Types 1 to 3 open native screens; any other type, including 0 for plain rows,
                // opens the web page.
                when (item.type) {
                    1 -> {//直播
                        LiveDetailActivity.start(
                            it.context,
                            item.name,
                            item.mid.toInt(),
                            1,
                            item.documentDetailUrl
                        )
                    }
                    2 -> {
                        // Inside Intent.apply, forEach resolves to the map from run, so each map
                        // entry becomes a String extra; here the column id travels as a string.
                        mapOf("columnId" to item.mid.toString()).run {
                            Intent(it.context, ColumnDetailActivity::class.java).apply {
                                forEach { entry ->
                                    putExtra(entry.key, entry.value)
                                }
                            }.also { intent ->
                                it.context.startActivity(intent)
                            }
                        }
                    }
                    3 -> {
                        mapOf("id" to item.mid.toString()).run {
                            Intent(it.context, ConferenceDetailTabActivity::class.java).apply {
                                forEach { entry ->
                                    putExtra(entry.key, entry.value)
                                }
                            }.also { intent ->
                                it.context.startActivity(intent)
                            }
                        }
                    }
                    else -> {
                        // The page address depends on DeviceConfig.isLyhTest(): the test host when
                        // it returns true, otherwise the production host; the share tip text is
                        // passed along as a second extra.
                        mapOf(
                            "noBottomBarRightTopTip" to "分享",
                            "url" to if (DeviceConfig.isLyhTest()) {
                                "https://test.portal.example/#/MeetingNewsRank"
                            } else {
                                "https://portal.example/#/MeetingNewsRank"
                            }
                        ).run {
                            Intent(it.context, NoBottomBarWebActivity::class.java).apply {
                                forEach { entry ->
                                    putExtra(entry.key, entry.value)
                                }
                            }.also { intent ->
                                it.context.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Sends the same fixed ad event on every click, with rank 1 whatever row was tapped and no
         * content id.
         */
        private fun reportAdClick() {
            SAAdItem().apply {
                rank = 1
                adTitle = "会议热榜"
                adLocation = "会议主页"
                contentId = null
                adType = "内容列表"
                contentType = "其他"
            }.also { SensorsTrackFacade.getInstance().trackAdClick(it) }
        }

    }

    /**
     * Binds the ranked layout; super.bindView runs first so these rows keep the shared click
     * handler.
     */
    inner class RankHotViewHolder(binding: ItemTopFiveXmeetingItemBinding) :
        HotItemViewHolder(binding.root) {

        private val picView: ImageView = binding.ivPicUrl
        private val titleView: TextView = binding.tvTitle
        private val topIconView: ImageView = binding.ivTop
        override fun bindView(item: XMeetingHotListResponse.HotItem, position: Int) {
            super.bindView(item, position)
            // position is the adapter position, with plain rows counted too; only positions 0 to 4
            // load a rank icon, and the sixth row and later make no icon call.
            when (position) {
                0 -> {
                    topIconView.loadImage(R.mipmap.ic_xmeeting_rank_1)
                }
                1 -> {
                    topIconView.loadImage(R.mipmap.ic_xmeeting_rank_2)
                }
                2 -> {
                    topIconView.loadImage(R.mipmap.ic_xmeeting_rank_3)
                }
                3 -> {
                    topIconView.loadImage(R.mipmap.ic_xmeeting_rank_4)
                }
                4 -> {
                    topIconView.loadImage(R.mipmap.ic_xmeeting_rank_5)
                }
            }

            picView.loadRoundCornerCenterCropPic(item.picUrl)
            titleView.text = item.name
        }
    }

    /**
     * Adds nothing to the base holder, so plain rows get only the click handler and show whatever
     * their layout defines.
     */
    inner class PlainHotViewHolder(binding: ItemPlainXmeetingBinding) :
        HotItemViewHolder(binding.root)

    /**
     * Sets itemHeight to two text lines when any name, drawn at 16dp, is at least 163dp wide; one
     * line's height is fontMetrics bottom minus top. Example: a name 170dp wide gives itemHeight =
     * 2 × that height, truncated to Int. Narrower names leave it unchanged, and nothing here sets
     * it back to WRAP_CONTENT.
     */
    private fun measureItemHeight(list: List<XMeetingHotListResponse.HotItem>) {
        val itemWidth = 163 * dp
        val paint = Paint().apply {
            textSize = 16 * dp
        }
        val fontMetrics = paint.fontMetrics
        val singleLineHeight = fontMetrics.bottom - fontMetrics.top
        list.forEach {
            if (paint.measureText(it.name) >= itemWidth) {
                itemHeight = (singleLineHeight * 2).toInt()
                DataState(Unit)
            } else {
                Empty
            }
        }
    }

    override fun getItemCount() = currentList.size

    override fun getItemViewType(position: Int): Int {
        // Type 0 maps to the plain layout, and any non-zero type maps to the ranked one.
        return if (currentList[position].type == 0) VIEW_TYPE_PLAIN else VIEW_TYPE_RANK
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(data: List<XMeetingHotListResponse.HotItem>) {
        // currentList is the same list passed to the constructor, so the caller's list changes
        // too; if data is that same list, clear empties it before addAll and the adapter ends up
        // empty.
        currentList.clear()
        currentList.addAll(data)
        // A full refresh is used because no per-item changes are worked out.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HotItemViewHolder, position: Int) {
        holder.bindView(currentList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotItemViewHolder {
        return when(viewType) {
            // Any view type other than VIEW_TYPE_RANK inflates the plain layout.
            VIEW_TYPE_RANK -> RankHotViewHolder(
                ItemTopFiveXmeetingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> PlainHotViewHolder(
                ItemPlainXmeetingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}

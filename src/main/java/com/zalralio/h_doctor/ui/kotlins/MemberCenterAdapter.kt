/*
 * Shows score records in a RecyclerView. An entry whose expressNum is "001" gets a header layout
 * with a progress view and two nested lists. Every other entry gets a row layout showing reason,
 * score change, time and status. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the holder back by that same type before
 * calling its bindData.
 */
package com.zalralio.h_doctor.ui.kotlins

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalralio.h_doctor.models.LYHScoreListItem
import com.zalralio.h_doctor.util.DateUtils
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.view.CustomProgressView
import net.milazo.app.R

class MemberCenterAdapter(private val context: Context, private val items: ArrayList<LYHScoreListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only an exact string match on "001" gives type 0. For example, "01", "1" or a null
     * expressNum all give type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if ("001" == items[position].expressNum) {
            0
        } else {
            1
        }
    }

    /**
     * The casts hold because getItemViewType is recomputed here, and for types 0 and 1
     * onCreateViewHolder returned the matching holder class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as HeaderViewHolder).bindData(items[position])
        } else if (getItemViewType(position) == 1) {
            (holder as ItemViewHolder).bindData(items[position])
        } else {
            (holder as ItemViewHolder).bindData(items[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.header_member_center, parent, false)
                return HeaderViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_member_center, parent, false)
                return ItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_member_center, parent, false)
                return HeaderViewHolder(view)
            }

        }
    }

    /**
     * 头布局
     */
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These three lookups are nullable, while the two RecyclerView lookups below are non-null.
         */
        private val progressView: CustomProgressView? = view.findViewById(R.id.v_progress)
        private val detailText: TextView? = view.findViewById(R.id.tv_integration_detail)
        private val updateText: TextView? = view.findViewById(R.id.tv_left_update)
        private val honorMedalList: RecyclerView = view.findViewById(R.id.rv_honor_medal)
        private val rightList: RecyclerView = view.findViewById(R.id.rv_right)


        /**
         * The init block runs each time a header holder is constructed, not on every bind, so the
         * layout managers, adapter and animation are set up per created holder.
         */
        init {
            rightList.layoutManager = LinearLayoutManager(context)
            honorMedalList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val list: ArrayList<String> = ArrayList()
            list.add("1111")
            list.add("1111")
            list.add("1111")
            list.add("1111")
            list.add("1111")
            val adapter = MemberAdapter(context, list)
            rightList.adapter = adapter
            honorMedalList.adapter = adapter

            // ObjectAnimator drives the view's progressNum property through its setter, stepping
            // through the given values over 2000 ms.
            ObjectAnimator.ofFloat(progressView, "progressNum", 0f, 65f,300f).setDuration(2000).start()
        }

        fun bindData(bean: LYHScoreListItem) {

        }

    }

    /**
     * item
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val typeText: TextView = view.findViewById(R.id.tv_type)
        private val integrationText: TextView = view.findViewById(R.id.tv_integration_get)
        private val timeText: TextView = view.findViewById(R.id.tv_time)
        private val statusText: TextView = view.findViewById(R.id.tv_statud)

        /**
         * Fills each TextView from the record. The status line takes remark first and falls back
         * to the numeric status only when remark is empty.
         */
        fun bindData(bean: LYHScoreListItem) {
            typeText.text = "" + bean.reason
            // A positive score gets an explicit plus and its own colour. For example, 5 renders as
            // "+5 积分". Zero or negative values such as -3 render as "-3 积分", with the sign coming
            // from the number itself, in a different colour.
            if (bean.score.toInt() > 0) {
                val str = "<html><head></head><body><span><font color=\"#e5232d\">+" + bean.score + "<span><font color=\"#cccccc\">&nbsp;积分</span></span></body></html>"
                integrationText.text = Html.fromHtml(str)
            } else {
                val str = "<html><head></head><body><span><font color=\"#1fcc0d\">" + bean.score + "<span><font color=\"#cccccc\">&nbsp;积分</span></span></body></html>"
                integrationText.text = Html.fromHtml(str)
            }
            timeText.text = "" + DateUtils.getTime((bean.triggeringTime) * 1000, DateUtils.TIME_FORMAT)

            if (!StringUtils.isEmpty(bean.remark)) {
                statusText.text = bean.remark
            } else {
                // Both null and 0 show a single space. 1, 2 and 3 show completed, awaiting
                // shipment and shipped. Any other value leaves the existing text as it is.
                when (bean.status?.toInt()) {
                    null -> statusText.text = " "
                    0 -> statusText.text = " "
                    1 -> statusText.text = "已完成"
                    2 -> statusText.text = "待发货"
                    3 -> statusText.text = "已发货"

                }
            }

        }

    }
}

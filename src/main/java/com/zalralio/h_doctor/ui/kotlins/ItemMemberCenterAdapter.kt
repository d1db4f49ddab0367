/*
 * Feeds a RecyclerView with score records, choosing for each row between a header layout and a
 * record layout. getItemViewType returns 0 for items whose expressNum is "001" and 1 for all
 * others. onCreateViewHolder inflates the layout for that number, and onBindViewHolder casts the
 * holder back using the same test, so the two methods must keep agreeing on the type numbers. The
 * adapter holds the caller's list by reference, so callers add to that list and then call
 * notifyDataSetChanged. The header sets itself up once when its holder is created, while record
 * rows take their texts from the item on each bind.
 */
package com.zalralio.h_doctor.ui.kotlins

import android.animation.ObjectAnimator
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zalralio.h_doctor.R
import com.zalralio.h_doctor.models.LYHScoreListItem
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.util.DateUtils
import com.zalralio.h_doctor.view.CustomProgressView

class ItemMemberCenterAdapter(private val context: Context, private val list: ArrayList<LYHScoreListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == 0) {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.header_member_center, parent, false)
            holder = HeaderHolder(view)
        } else if (viewType == 1) {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_member_center, parent, false)
            holder = Holder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_member_center, parent, false)
            holder = HeaderHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
                ((holder as ItemMemberCenterAdapter.HeaderHolder).bindData(list[position]))
        } else if (getItemViewType(position) == 1) {
            (holder as Holder).bindData(list[position])
        } else {
            (holder as Holder).bindData(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // an item whose expressNum is "001" stands for the header
    override fun getItemViewType(position: Int): Int {
        if ("001".equals(list[position].expressNum)) {
            return 0
        } else {
            return 1
        }
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var progressView : CustomProgressView? = view.findViewById(R.id.v_progress) as CustomProgressView?
        private var integrationDetail : TextView? = view.findViewById(R.id.tv_integration_detail) as TextView?
        private var leftUpdate : TextView? = view.findViewById(R.id.tv_left_update) as TextView?
        private val honorMedal : RecyclerView = view.findViewById(R.id.rv_honor_medal)
        private val rightList : RecyclerView = view.findViewById(R.id.rv_right)

        /**
         * Runs once for each header holder that RecyclerView creates, not on each bind, so the
         * header's inner lists and its progress animation are set up only when the view is first
         * made.
         */
        init {
            rightList.layoutManager = LinearLayoutManager(context)
            honorMedal.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
            var list = ArrayList<String>()

            list.add("1111")
            list.add("1111")
            list.add("1111")
            list.add("1111")
            list.add("1111")

            // A single ItemMemberShowAdapter instance backs both the vertical right-hand list and
            // the horizontal medal list, so both lists show the same five strings.
            var adapter : ItemMemberShowAdapter = ItemMemberShowAdapter(context,list)
            rightList.adapter = adapter
            honorMedal.adapter = adapter

            // ObjectAnimator drives the view's progressNum property through its setter and spreads
            // the keyframes 0, 65 and 300 evenly over 2000 ms, so the value reaches 65 after about
            // 1000 ms and 300 at the end.
            ObjectAnimator.ofFloat(progressView,"progressNum",0f, 65f,300f).setDuration(2000).start()
        }

        fun bindData(bean : LYHScoreListItem) {

        }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val typeView : TextView
        private val integrationGet : TextView
        private val timeView : TextView
        private val statusView : TextView

        init {
            typeView = view.findViewById(R.id.tv_type)
            integrationGet = view.findViewById(R.id.tv_integration_get)
            timeView = view.findViewById(R.id.tv_time)
            statusView = view.findViewById(R.id.tv_statud)
        }

        /**
         * Texts are set again on each bind because RecyclerView reuses rows that still hold the
         * previous item's values.
         */
        fun bindData(bean : LYHScoreListItem) {
            typeView.text = "" + bean.reason
            // A positive score is shown in red with a plus sign added, so a score of 5 reads +5. A
            // score of zero or below is shown in green as given. In both cases Html.fromHtml
            // renders a grey unit label after the number.
            if (bean.score.toInt() > 0) {
                var str : String =  "<html><head></head><body><span><font color=\"#e5232d\">" +"+" + bean.score+ "<span><font color=\"#cccccc\">&nbsp;积分</span></span></body></html>"
                integrationGet.text = Html.fromHtml(str)
            } else {
                var str : String = "<html><head></head><body><span><font color=\"#1fcc0d\">" + bean.score + "<span><font color=\"#cccccc\">&nbsp;积分</span></span></body></html>"
                integrationGet.text = Html.fromHtml(str)
            }

            // triggeringTime is in seconds; multiplying by 1000 gives the milliseconds DateUtils
            // takes, e.g. 90 s becomes 90000 ms.
            timeView.text = "" + DateUtils.getTime(bean.triggeringTime * 1000,DateUtils.DATE_FORMAT)


            // A non-empty remark takes the place of the status text. Otherwise a null status shows
            // a single space.
            if (!StringUtils.isEmpty(bean.remark)) {
                statusView.text = bean.remark
            } else {
                if (bean.status == null) {
                    statusView.text = " "
                } else {
                    // Status codes 1 to 3 map to fixed labels and 0 maps to a blank. Any other
                    // code assigns nothing, so the view keeps the text left by its previous
                    // binding.
                    when (bean.status.toInt()) {
                        1 -> statusView.text = "已完成"
                        2 -> statusView.text = "待发货"
                        3 -> statusView.text = "已发货"
                        0 -> statusView.text = " "
                    }
                }
            }
        }
    }

}

/*
 * Binds a list of patient dynamic messages into a RecyclerView, with an optional header row that
 * shows a reserve summary taken from the response property. getItemViewType picks header or
 * message for each position, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands off to HeaderHolder or Holder. Message titles are colored by whether their messageId is in
 * the read list stored through MyPreference. Tapping a row adds its id to that stored list and
 * opens a screen chosen by messageType. The caller should set response before the header binds,
 * since binding while it is null leaves the header as inflated.
 */
package com.zalralio.h_doctor.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zalralio.h_doctor.MyPreference
import com.zalralio.h_doctor.R
import com.zalralio.h_doctor.models.LYHGetPatientReserveMessageResponse
import com.zalralio.h_doctor.models.LYHPatientDynamicMessageItem
import com.zalralio.h_doctor.ui.NewPatientsActivity
import com.zalralio.h_doctor.ui.suffer.PatientDetailV4Activity
import com.zalralio.h_doctor.ui.suffer.QuestionPaperResultActivity
import com.zalralio.h_doctor.util.LogUtils
import com.zalralio.h_doctor.util.ArrayUtil
import com.zalralio.h_doctor.util.TimeUtil
import com.zalralio.h_doctor.util.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * The list is kept exactly as passed in, and positions index straight into it, so the header
 * marker must itself be an element of this list.
 */
class ItemPatientRecheckAdapter(private val context: Context, list: List<LYHPatientDynamicMessageItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: List<LYHPatientDynamicMessageItem> = list
    /**
     * Only the header row uses this summary. It is a plain property with no setter logic, so after
     * changing it the caller must notify the adapter for the header to rebind.
     */
    var response: LYHGetPatientReserveMessageResponse? = null
    /**
     * Holds the ids of messages already opened, as strings. It is read once at construction and
     * used only to pick title colors; clicks reload the list from MyPreference instead of using
     * this field.
     */
    val msgs: ArrayList<String> = MyPreference.getSufferMsg()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the message layout. Every other type gets the header layout, and
        // getItemViewType returns only 0 besides 1.
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_patient_recheck, parent, false)
            return Holder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.header_recheck, parent, false)
            return HeaderHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having created the holder for the same view type.
        if (getItemViewType(position) == 1) {
            (holder as Holder).bindData(items[position])
        } else {
            (holder as HeaderHolder).bindData()
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    // An item with content "header" and messageId 0 marks the header row
    override fun getItemViewType(position: Int): Int {
        // Both conditions must hold, so a message whose content is the text header but whose id is
        // not 0 still renders as a normal row.
        if ("header" == items[position].content && items[position].messageId == 0) {
            return 0
        } else {
            return 1
        }
    }

    protected inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val descView: TextView = itemView.findViewById(R.id.tv_desc)
        private val hospitalCheckView: TextView = itemView.findViewById(R.id.tv_hospital_check)
        private val outpatientCheckView: TextView = itemView.findViewById(R.id.tv_outpatient_check)
        private val noRecheckView: TextView = itemView.findViewById(R.id.tv_no_recheck)
        private val checkLayout: LinearLayout = itemView.findViewById(R.id.ll_check)

        fun bindData() {
            // With response null nothing is touched, so the header keeps its inflated state.
            if (response != null) {
                // A positive total shows the inpatient and outpatient count layout. A null or zero
                // total shows the no-recheck view instead.
                if (response!!.total != null && response!!.total!! > 0) {
                    checkLayout.visibility = View.VISIBLE
                    noRecheckView.visibility = View.GONE
                    val c = Calendar.getInstance()
                    // reserveDate is in seconds, and multiplying by the Long literal 1000L yields
                    // milliseconds as a Long. That is the unit Date and DateUtils.getTime take.
                    c.time = Date(response!!.reserveDate * 1000L)
                    val time = DateUtils.getTime(response!!.reserveDate * 1000L, DateUtils.DATE_FORMAT)
                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the chain
                    // below swaps the number for a weekday label; for example, 2 becomes the
                    // Monday label.
                    var week = c.get(Calendar.DAY_OF_WEEK).toString()
                    if ("1" == week) {
                        week = "周日"
                    } else if ("2" == week) {
                        week = "周一"
                    } else if ("3" == week) {
                        week = "周二"
                    } else if ("4" == week) {
                        week = "周三"
                    } else if ("5" == week) {
                        week = "周四"
                    } else if ("6" == week) {
                        week = "周五"
                    } else if ("7" == week) {
                        week = "周六"
                    }
                    var content: String

                    if (response!!.total != null && response!!.total!! > 0) {
                        // For example, with total 3 the text is the formatted date, the weekday
                        // label, then 共3人.
                        content = time + " " + week + " 共" + response!!.total + "人"
                    } else {
                        content = "$time $week"
                    }

                    descView.text = content
                    // inpatient and outpatient are shown as received and are not checked against
                    // total.
                    hospitalCheckView.text = "住院：" + response!!.inpatient + "人"
                    outpatientCheckView.text = "门诊：" + response!!.outpatient + "人"
                } else {
                    checkLayout.visibility = View.GONE
                    noRecheckView.visibility = View.VISIBLE

                    // The date and weekday are computed the same way as in the branch above, so
                    // the no-recheck state still shows the reserve date.
                    val c = Calendar.getInstance()
                    c.time = Date(response!!.reserveDate * 1000L)
                    val time = DateUtils.getTime(response!!.reserveDate * 1000L, DateUtils.DATE_FORMAT)
                    var week = c.get(Calendar.DAY_OF_WEEK).toString()
                    if ("1" == week) {
                        week = "周日"
                    } else if ("2" == week) {
                        week = "周一"
                    } else if ("3" == week) {
                        week = "周二"
                    } else if ("4" == week) {
                        week = "周三"
                    } else if ("5" == week) {
                        week = "周四"
                    } else if ("6" == week) {
                        week = "周五"
                    } else if ("7" == week) {
                        week = "周六"
                    }
                    var content: String

                    if (response!!.total != null && response!!.total!! > 0) {
                        content = time + " " + week + " 共" + response!!.total + "人"
                    } else {
                        content = "$time $week"
                    }

                    descView.text = "" + content
                }

            }
        }
    }

    protected inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val typeView: TextView = itemView.findViewById(R.id.tv_type)
        private val typeLayout: LinearLayout = itemView.findViewById(R.id.ll_type)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val statView: TextView = itemView.findViewById(R.id.tv_stat)
        private val timeView: TextView = itemView.findViewById(R.id.tv_time)

        fun bindData(bean: LYHPatientDynamicMessageItem) {

            titleView.setText(bean.content)
            // Read ids are stored as strings, so messageId is turned into a string before the
            // lookup. Ids found in msgs get the second color and all others the first.
            if (!ArrayUtil.contains(msgs, "" + bean.messageId.toString())) {
                titleView.setTextColor(Color.parseColor("#454556"))
            } else {
                titleView.setTextColor(Color.parseColor("#9898a2"))
            }
            // createTime and the current time are both passed in seconds, hence the division of
            // currentTimeMillis by 1000.
            timeView.setText(TimeUtil.translateDate(bean.createTime, System.currentTimeMillis() / 1000))
            // Only types 1, 2 and 4 change the badge and the stat view. Other types leave the
            // recycled views as they were last bound.
            when (bean.messageType) {
                1 -> {
                    typeView.setText("收")
                    typeView.setBackgroundResource(R.drawable.circle_accept_patient)
                    statView.visibility = View.VISIBLE
                    // Status 0 shows the not-yet-received button style, and any other status shows
                    // the received style.
                    if (bean.status == 0) {
                        statView.setBackgroundResource(R.drawable.bg_column_subsribe_off)
                        statView.setTextColor(Color.WHITE)
                        statView.text = "接收"
                    } else {
                        statView.setBackgroundResource(R.drawable.bg_column_subsribe_on)
                        statView.setTextColor(Color.LTGRAY)
                        statView.text = "已接收"
                    }
                }
                2 -> {
                    statView.visibility = View.GONE
                    typeView.setText("卷")
                    typeView.setBackgroundResource(R.drawable.circle_follow_up)
                }
                4 -> {
                    statView.visibility = View.GONE
                    // Only statuses 2 and 1 set the badge here. Any other status leaves typeView
                    // as it was last bound.
                    if (bean.status == 2) {
                        typeView.setText("住")
                        typeView.setBackgroundResource(R.drawable.circle_in_hospital)
                    } else if (bean.status == 1) {
                        typeView.setBackgroundResource(R.drawable.circle_patient_followup)
                        typeView.setText("诊")
                    }
                }
            }
            // Giving statView a listener makes it clickable, so taps on it are consumed there and
            // do not trigger the row's listener.
            statView.setOnClickListener(NoOpClickListener)
            itemView.setOnClickListener(View.OnClickListener {
                // The list is reloaded on each tap so the new id is appended to the currently
                // stored list, not to the snapshot held in the field.
                val msgs = MyPreference.getSufferMsg()
                when (bean.messageType) {
                    1 -> {
                        // The contains check keeps each id in the stored list at most once,
                        // however often the row is tapped.
                        if (!ArrayUtil.contains(msgs, "" + bean.messageId)) {
                            msgs.add("" + bean.messageId)
                            MyPreference.storeSufferMsg(msgs)
                        }
                        // Status 1 opens the patient detail with messageId passed as patientId.
                        // Any other status opens the new-patients screen without extras.
                        if (bean.status == 1) {
                            val i = Intent(context, PatientDetailV4Activity::class.java)
                            i.putExtra("patientId", "" + bean.messageId)
                            context.startActivity(i)
                        } else {
                            val i = Intent(context, NewPatientsActivity::class.java)
                            context.startActivity(i)
                        }
                    }
                    2 -> {
                        if (!ArrayUtil.contains(msgs, "" + bean.messageId)) {
                            msgs.add("" + bean.messageId)
                            MyPreference.storeSufferMsg(msgs)
                        }
                        // The question paper result screen receives the message's url as its only
                        // extra.
                        val i = Intent(context, QuestionPaperResultActivity::class.java)
                        i.putExtra("url", bean.url)
                        context.startActivity(i)
                    }
                    4 -> {
                        if (!ArrayUtil.contains(msgs, "" + bean.messageId)) {
                            msgs.add("" + bean.messageId)
                            MyPreference.storeSufferMsg(msgs)
                        }
                        val i = Intent(context, PatientDetailV4Activity::class.java)
                        // This branch passes extraId, not messageId, as the patientId extra.
                        i.putExtra("patientId", "" + bean.extraId)
                        LogUtils.d("patientId", "" + bean.messageId)
                        context.startActivity(i)
                    }
                    else -> {

                    }
                }
            })
        }
    }

    /**
     * This is a single stateless object, so every message row shares one instance instead of
     * allocating a listener per bind.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(it: View) {
        }
    }
}

/*
 * Shows a list of patient messages in a RecyclerView, with an optional first header row summing up
 * one reserve date. getItemViewType returns 0 for the header item and 1 for a message, and both
 * onCreateViewHolder and onBindViewHolder branch on that value, so each holder cast matches the
 * layout it was built with. The header is filled from the adapter's `response` field, which has to
 * be set before that row binds. Message rows pick a title color by whether their id is in `msgs`,
 * the read list loaded from PreferenceStore. A tap stores the id in that preference and starts an
 * activity chosen by messageType.
 */
package com.zalralio.h_doctor.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.models.LYHGetPatientReserveMessageResponse
import com.zalralio.h_doctor.models.LYHPatientDynamicMessageItem
import com.zalralio.h_doctor.ui.NewPatientsActivity
import com.zalralio.h_doctor.ui.suffer.PatientDetailV4Activity
import com.zalralio.h_doctor.ui.suffer.QuestionPaperResultActivity
import com.zalralio.h_doctor.util.ArrayUtil
import com.zalralio.h_doctor.util.DateUtil
import com.zalralio.h_doctor.util.DateUtils
import com.zalralio.h_doctor.util.LogUtils
import java.util.Calendar
import java.util.Date
import net.milazo.app.R

class PatientMessageAdapter(private val context: Context, private val items: List<LYHPatientDynamicMessageItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once, when the adapter is created; MessageViewHolder.bindData checks it to pick the
     * title color.
     */
    val msgs: ArrayList<String> = PreferenceStore.getSufferMsg()
    /**
     * While this is null the header's bindData returns at once and leaves the row's views as they
     * were.
     */
    var response: LYHGetPatientReserveMessageResponse? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Both tests must hold: content "header" with messageId 0 gives 0, while content "header"
        // with messageId 5 gives 1.
        if ("header" == items[position].content && items[position].messageId .toInt() == 0) {
            return 0
        } else {
            return 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Uses the same type test as onCreateViewHolder, so the cast below matches the holder type
        // made for this position.
        if (getItemViewType(i) == 1) {
            (holder as MessageViewHolder).bindData(items[i])
        } else {
            (holder as HeaderViewHolder).bindData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            return MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_patient_recheck, parent, false))
        } else {
            return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.header_recheck, parent, false))
        }
    }

    protected inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val descText: TextView = itemView.findViewById(R.id.tv_desc)
        private val checkLayout: LinearLayout = itemView.findViewById(R.id.ll_check)
        private val hospitalCheckText: TextView = itemView.findViewById(R.id.tv_hospital_check)
        private val outpatientCheckText: TextView = itemView.findViewById(R.id.tv_outpatient_check)
        private val noRecheckText: TextView = itemView.findViewById(R.id.tv_no_recheck)

        fun bindData() {
            val resp = response ?: return
            val cal = Calendar.getInstance()
            // reserveDate is in seconds and is turned into milliseconds, so 1000 becomes 1,000,000
            // ms.
            cal.time = Date(resp.reserveDate.toLong() * 1000L)
            val tmpTimeStr = DateUtils.getTime(resp.reserveDate.toLong() * 1000L, DateUtils.DATE_FORMAT)
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the when maps each
            // value to its label, falling back to the raw number.
            val tmpWeekNum = cal.get(Calendar.DAY_OF_WEEK)
            var week = ""
            when (tmpWeekNum) {
                1 -> week = "周日"
                2 -> week = "周一"
                3 -> week = "周二"
                4 -> week = "周三"
                5 -> week = "周四"
                6 -> week = "周五"
                7 -> week = "周六"
                else -> week = "" + tmpWeekNum
            }
            val total = resp.total
            // A null or non-positive total hides the per-ward counts and shows the no-recheck
            // label with only the date.
            if (total == null || total.toInt() <= 0) {
                checkLayout.visibility = View.GONE
                noRecheckText.visibility = View.VISIBLE

                descText.text = "$tmpTimeStr $week"
            } else {
                checkLayout.visibility = View.VISIBLE
                noRecheckText.visibility = View.GONE
                // With a total of 3 the text is the date, the weekday and the count, and the two
                // rows below show the split.
                descText.text = "$tmpTimeStr $week 共${total.toInt()}人"
                hospitalCheckText.text = "住院：${resp.inpatient.toInt()}人"
                outpatientCheckText.text = "门诊：${resp.outpatient.toInt()}人"
            }
        }
    }

    protected inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val typeText: TextView = itemView.findViewById(R.id.tv_type)
        private val typeLayout: LinearLayout = itemView.findViewById(R.id.ll_type)
        private val titleText: TextView = itemView.findViewById(R.id.tv_title)
        private val statusText: TextView = itemView.findViewById(R.id.tv_stat)
        private val timeText: TextView = itemView.findViewById(R.id.tv_time)

        private fun onItemClick(bean: LYHPatientDynamicMessageItem, adapter: PatientMessageAdapter, view: View) {
            // Read fresh from the store on each tap, so ids stored by earlier taps are included.
            val temp = PreferenceStore.getSufferMsg()
            when (bean.messageType .toInt()) {
                1 -> {
                    // The contains check keeps an id from being stored twice when the same item is
                    // tapped again.
                    if (! ArrayUtil.contains(temp, ""+bean.messageId.toInt())) {
                        temp.add("" + bean.messageId.toInt())
                        PreferenceStore.storeSufferMsg(temp)
                    }
                    // status must be non-null here, or the `!!` throws before any activity starts.
                    if (bean.status !!.toInt() == 1) {
                        val intent = Intent(adapter.context, PatientDetailV4Activity::class.java)
                        intent.putExtra(
                            "patientId",
                            "" + bean.messageId.toInt()
                        )
                        adapter.context.startActivity(intent)
                    } else {
                        val intent = Intent(adapter.context, NewPatientsActivity::class.java)
                        adapter.context.startActivity(intent)
                    }
                }
                2 -> {
                    if (! ArrayUtil.contains(temp, ""+bean.messageId.toInt())) {
                        temp.add("" + bean.messageId.toInt())
                        PreferenceStore.storeSufferMsg(temp)
                    }
                    val intent = Intent(adapter.context, QuestionPaperResultActivity::class.java)
                    intent.putExtra("url", bean.url)
                    adapter.context.startActivity(intent)
                }
                // This branch passes extraId as the patient id, while the log line logs messageId.
                4 -> {
                    if (! ArrayUtil.contains(temp, ""+bean.messageId.toInt())) {
                        temp.add("" + bean.messageId.toInt())
                        PreferenceStore.storeSufferMsg(temp)
                    }
                    val intent = Intent(adapter.context, PatientDetailV4Activity::class.java)
                    intent.putExtra(
                        "patientId",
                        "" + bean.extraId.toInt()
                    )
                    LogUtils.d("patientId", "" + bean.messageId.toInt())
                    adapter.context.startActivity(intent)
                }
            }
        }

        fun bindData(bean: LYHPatientDynamicMessageItem) {
            titleText.text = bean.content
            // Compares against `msgs` as it was read at construction, so a row can keep its first
            // color after a tap until the adapter is rebuilt.
            if (!ArrayUtil.contains(msgs, ""+bean.messageId)) {
                titleText.setTextColor(Color.parseColor("#454556"))
            } else {
                titleText.setTextColor(Color.parseColor("#9898a2"))
            }
            // createTime is passed as seconds, with the current time also converted to seconds.
            timeText.text = DateUtil.translateDate(bean.createTime,
                System.currentTimeMillis() / 1000)
            // Cleared on each bind because holders are reused; types other than 1, 2 and 4, and
            // type 4 with a status other than 1 or 2, keep this blank label.
            typeText.text = ""
            typeText.setBackgroundResource(0)
            when (bean.messageType .toInt()) {
                1 -> {
                    typeText.text = "收"
                    typeText.setBackgroundResource(R.drawable.circle_accept_patient)
                    statusText.visibility = View.VISIBLE
                    // Types 1 and 4 both need a non-null status because of `!!`; status 0 gives
                    // the accept button and any other value gives the accepted state.
                    if (bean.status!!.toInt() == 0) {
                        statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off)
                        statusText.setTextColor(Color.WHITE)
                        statusText.text = "接收"
                    } else {
                        statusText.setBackgroundResource(R.drawable.bg_column_subsribe_on)
                        statusText.setTextColor(Color.LTGRAY)
                        statusText.text = "已接收"
                    }
                }
                2 -> {
                    statusText.visibility = View.GONE
                    typeText.text = "卷"
                    typeText.setBackgroundResource(R.drawable.circle_follow_up)
                }
                4 -> {
                    statusText.visibility = View.GONE
                    if (bean.status!!.toInt() == 2) {
                        typeText.text = "住"
                        typeText.setBackgroundResource(R.drawable.circle_in_hospital)
                    } else if (bean.status!!.toInt() == 1) {
                        typeText.setBackgroundResource(R.drawable.circle_patient_followup)
                        typeText.text = "诊"
                    }
                }
            }

            // consumes taps on the status label so they do not open the item
            statusText.setOnClickListener { }
            // The lambda captures the bean of this bind, so a recycled holder opens the item it
            // shows now.
            itemView.setOnClickListener { onItemClick(bean, this@PatientMessageAdapter, it) }
        }
    }

}

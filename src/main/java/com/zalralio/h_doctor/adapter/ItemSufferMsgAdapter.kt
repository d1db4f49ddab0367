/*
 * Shows a RecyclerView list of patient message items, with an optional header row placed wherever
 * a LYHGetFollowupCountsResponse sits in the list. getItemViewType sends that object to a Holder2
 * wrapping the view from setHeaderView, and every other element to a Holder3 row. Holder3 colors
 * each title by whether its message id is in the read-id list kept through MyPreference, labels
 * the row by messageType, and on click stores the id as read and opens a screen chosen by type and
 * status. The add button on type 1 rows calls followDoctorRequest, which posts JSON through
 * OkHttpUtils and, on success, posts EventBus events. setHeaderView has to be called before any
 * header row is created, because onCreateViewHolder reads headerView with no fallback.
 */
package com.zalralio.h_doctor.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.MyPreference
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.R
import com.zalralio.h_doctor.bean.SufferEvent
import com.zalralio.h_doctor.bean.SufferListEvent
import com.zalralio.h_doctor.bean.MessageEvent
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse
import com.zalralio.h_doctor.models.LYHGetFollowupCountsResponse
import com.zalralio.h_doctor.models.LYHPatientDynamicMessageItem
import com.zalralio.h_doctor.ui.NewPatientsActivity
import com.zalralio.h_doctor.ui.suffer.PatientDetailV4Activity
import com.zalralio.h_doctor.ui.suffer.QuestionPaperResultActivity
import com.zalralio.h_doctor.util.ArrayUtil
import com.zalralio.h_doctor.util.FunctionUtil
import com.zalralio.h_doctor.util.LogUtils
import com.zalralio.h_doctor.util.TimeUtil
import com.zalralio.h_doctor.util.ToastUtils2
import jp.wasabeef.glide.transformations.CropCircleTransformation
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import de.greenrobot.event.EventBus

import okhttp3.Call
import okhttp3.MediaType

/**
 * The list is assigned to items in init, so status changes made to its elements here show in the
 * rows after notifyDataSetChanged.
 */
class ItemSufferMsgAdapter(private val context: Context, list: List<LYHPatientDynamicMessageItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Stays null until setHeaderView is called, and only a header row reads it.
     */
    private var headerView: View? = null
    /**
     * Typed List<*> because it can hold the header object next to message items, which is why
     * onBindViewHolder casts each element before binding.
     */
    private val items: List<*>
     /**
      * Read-message ids are loaded once, when the adapter is built. Holder3 reloads the stored list
      * on each bind, and click handlers reload it before adding to it.
      */
     val msgs:ArrayList<String> = MyPreference.getSufferMsg()


    fun setHeaderView(headerView: View) {
        this.headerView = headerView
    }

    init {
        this.items = list
        inflater = LayoutInflater.from(context)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // viewType 0 comes from getItemViewType, only for the LYHGetFollowupCountsResponse
        // element.
        if (viewType == 0) {
            holder = Holder2(headerView!!)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_patient_recheck, parent, false)
            holder = Holder3(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows hold a fixed view and get no binding, so only message rows are cast and
        // bound.
        if (getItemViewType(position) != 0) {
            (holder as Holder3).bindData(items[position] as LYHPatientDynamicMessageItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For a list of [counts response, message A, message B], this returns 0, 1, 1, giving one
        // header row and two Holder3 rows.
        return if (items[position] is LYHGetFollowupCountsResponse) 0 else 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * On ack 0, shows a toast and posts three events so other screens listening on EventBus can
     * refresh. A network error resets matching type 1 rows to status 0; non-zero acks are ignored.
     */
    fun followDoctorRequest(patientId: Int) {
        // patientID gets the messageId passed from the type 1 row, doctorID comes from
        // PreferenceStore, and actionType is always 1.
        val followDoctorRequest = LYHFollowDoctorRequest()
        followDoctorRequest.patientID = patientId
        followDoctorRequest.doctorID = PreferenceStore.getUserId()
        followDoctorRequest.actionType = 1
        followDoctorRequest.head = FunctionUtil.getRequestHead(context.applicationContext)
        // The URL is AppConfig.requestUrl joined with the request's path, and the whole request
        // object, head included, is sent as a JSON string body.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + followDoctorRequest.path)
                .content(JSON.toJSONString(followDoctorRequest)).build().execute(object : StringCallback() {

                    override fun onError(call: Call, e: Exception, id: Int) {
                        // Undoes the early status 1 set by the add button: only type 1 rows whose
                        // messageId equals the patientId sent are reset to 0, and the whole list
                        // is redrawn.
                        for (item in items) {
                            if (item is LYHPatientDynamicMessageItem && item.messageType.toInt() == 1 && item.messageId.toInt() == patientId) {
                                item.status = 0
                            }
                        }
                        notifyDataSetChanged()
                    }

                    override fun onResponse(response: String, id: Int) {
                        // Only ack 0 counts as success. Any other ack leaves the row in its added
                        // state and shows nothing.
                        val lyhFollowDoctorResponse = JSON.parseObject(response, LYHFollowDoctorResponse::class.java)
                        if (lyhFollowDoctorResponse.responseStatus.ack.toInt() == 0) {
                            ToastUtils2.show(context.applicationContext, "添加成功")
                            EventBus.getDefault().post(SufferEvent())
                            EventBus.getDefault().post(SufferListEvent())
                            EventBus.getDefault().post(MessageEvent())
                        }
                    }
                })
    }

    protected inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View
        private val iconView: ImageView
        private val titleView: TextView
        private val timeView: TextView

        init {
            this.rootView = view
            iconView = view.findViewById(R.id.im_icon)
            titleView = view.findViewById(R.id.tv_title)
            timeView = view.findViewById(R.id.tv_time)
        }

        fun bindData(bean: LYHPatientDynamicMessageItem) {
            Glide.with(context.applicationContext).load(bean.portraitUrl)
                    .transform(CropCircleTransformation())
                    .placeholder(R.drawable.ic_new_default_potrait).into(iconView)
            try {
                titleView.text = "" + bean.content

                val msgs = MyPreference.getSufferMsg()
                if (!ArrayUtil.contains(msgs, bean.messageId.toString() + "")) {
                    titleView.setTextColor(Color.parseColor("#454556"))
                } else {
                    titleView.setTextColor(Color.parseColor("#9898a2"))
                }


                timeView.text = TimeUtil.translateDate(bean.createTime * 1000)+""

                itemView.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(it: View?) {
                        val msgs = MyPreference.getSufferMsg()
                        when(bean.messageType.toInt()){
                            1 -> {
                                if (!ArrayUtil.contains(msgs, bean.messageId.toInt().toString() + "")) {
                                    msgs.add(bean.messageId.toInt().toString() + "")
                                    MyPreference.storeSufferMsg(msgs)
                                }
                                if (bean.status.toInt()==1){
                                    var intent = Intent(context,PatientDetailV4Activity::class.java)
                                    intent.putExtra("patientId",bean.messageId.toInt().toString() +"")
                                    context.startActivity(intent)
                                }else{
                                    var intent = Intent(context,NewPatientsActivity::class.java)
                                    context.startActivity(intent)
                                }
                            }
                            2 -> {
                                if (!ArrayUtil.contains(msgs, bean.messageId.toInt().toString() + "")) {
                                    msgs.add(bean.messageId.toInt().toString() + "")
                                    MyPreference.storeSufferMsg(msgs)
                                }
                                val web = Intent(context,QuestionPaperResultActivity::class.java)
                                web.putExtra("url",bean.url)
                                context.startActivity(web)
                            }
                        }

                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Holds the header view as given and is never bound.
     */
    inner class Holder2(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * The row layout used for every non-header item, showing a type badge, title, add-state label
     * and time.
     */
    protected inner class Holder3(view: View) : RecyclerView.ViewHolder(view) {

        private val typeText: TextView
        private val typeLayout: LinearLayout
        private val titleText: TextView
        private val statText: TextView
        private val timeText: TextView

        init {
            typeText = view.findViewById(R.id.tv_type)
            typeLayout = view.findViewById(R.id.ll_type)
            titleText = view.findViewById(R.id.tv_title)
            statText = view.findViewById(R.id.tv_stat)
            timeText = view.findViewById(R.id.tv_time)
        }

        fun bindData(bean: LYHPatientDynamicMessageItem) {

            titleText.text=bean.content

            // Reads the stored read ids on each bind so a message marked read by a click shows its
            // other color the next time the row is bound. The click handlers do not redraw the row
            // themselves.
            val msgs = MyPreference.getSufferMsg()
            if (!ArrayUtil.contains(msgs, bean.messageId.toString() + "")) {
                titleText.setTextColor(Color.parseColor("#454556"))
            } else {
                titleText.setTextColor(Color.parseColor("#9898a2"))
            }

            // A createTime of 0 leaves the time blank. Otherwise createTime and the current time
            // are both passed in seconds, the current time being milliseconds divided by 1000.
            if (bean.createTime==0L){
                timeText.text=""
            }else{
                timeText.text= TimeUtil.translateDate(bean.createTime, System.currentTimeMillis() / 1000)
            }

            when (bean.messageType.toInt()) {
                1 -> {
                    typeText.text = "收"
                    typeText.setBackgroundResource(R.drawable.circle_accept_patient)
                    // Only type 1 shows the add label. Types 2 and 4 hide it, so a recycled row
                    // does not keep it.
                    statText.visibility=View.VISIBLE
                    // Status 0 shows the label as an add action in white text. Any other status
                    // shows the added style in light gray.
                    if (bean.status.toInt()==0) {
                        statText.setBackgroundResource(R.drawable.bg_column_subsribe_off)
                        statText.setTextColor(Color.WHITE)
                        statText.text="添加"

                    } else {
                        statText.setBackgroundResource(R.drawable.bg_column_subsribe_on)
                        statText.setTextColor(Color.LTGRAY)
                        statText.text="已添加"
                    }

                }
                2 -> {
                    statText.visibility=View.GONE
                    typeText.text = "卷"
                    typeText.setBackgroundResource(R.drawable.circle_follow_up)

                }
                4 ->{
                    statText.visibility=View.GONE
                    // Type 4 picks its badge text and background by status, 2 or 1. Any other
                    // status sets neither.
                    if (bean.status.toInt()==2){
                        typeText.text = "住"
                        typeText.setBackgroundResource(R.drawable.circle_in_hospital)
                    }else if(bean.status.toInt()==1){
                        typeText.setBackgroundResource(R.drawable.circle_patient_followup)
                        typeText.text = "诊"
                    }

                }
            }




            // The row is marked as status 1 and redrawn right away, without waiting for the
            // request result. A network error resets the row; a non-zero ack still shows the added state.
            statText.setOnClickListener(object :View.OnClickListener{
                override fun onClick(it: View?) {
                    // The early return after the status is set to 1 means repeated taps send only
                    // one request per row, until a network error sets the status back to 0.
                    if (bean.status.toInt() != 0) return
                    followDoctorRequest(bean.messageId.toInt())
                    bean.status=1
                    notifyDataSetChanged()
                }

            })


            itemView.setOnClickListener(object:View.OnClickListener{
                override fun onClick(it: View?) {
                    // Reloads the stored ids instead of using the adapter's msgs field, so ids
                    // stored since the adapter was built are kept when the list is written back.
                    val msgs = MyPreference.getSufferMsg()
                    when(bean.messageType.toInt()){
                        1 -> {
                            // Adds the id only if it is absent, so clicking the same row again
                            // does not write a duplicate entry.
                            if (!ArrayUtil.contains(msgs, bean.messageId.toInt().toString() + "")) {
                                msgs.add(bean.messageId.toInt().toString() + "")
                                MyPreference.storeSufferMsg(msgs)
                            }

                            // An added patient, status 1, opens the detail screen with messageId
                            // as the patientId string. Any other status opens NewPatientsActivity
                            // with no extras.
                            if (bean.status.toInt()==1){
                                var intent = Intent(context,PatientDetailV4Activity::class.java)
                                intent.putExtra("patientId",bean.messageId.toInt().toString() +"")
                                context.startActivity(intent)
                            }else{
                                var intent = Intent(context,NewPatientsActivity::class.java)
                                context.startActivity(intent)
                            }
                        }
                        2 -> {
                            if (!ArrayUtil.contains(msgs, bean.messageId.toInt().toString() + "")) {
                                msgs.add(bean.messageId.toInt().toString() + "")
                                MyPreference.storeSufferMsg(msgs)
                            }


                            // Questionnaire rows pass the item's url as the "url" extra to
                            // QuestionPaperResultActivity.
                            val web = Intent(context,QuestionPaperResultActivity::class.java)
                            web.putExtra("url",bean.url)
                            context.startActivity(web)
                        }
                        4 -> {
                            if (!ArrayUtil.contains(msgs, bean.messageId.toInt().toString() + "")) {
                                msgs.add(bean.messageId.toInt().toString() + "")
                                MyPreference.storeSufferMsg(msgs)
                            }
                            // Type 4 rows take the patient id from extraId, not messageId, and log
                            // it before starting the detail screen.
                            var intent = Intent(context,PatientDetailV4Activity::class.java)
                            intent.putExtra("patientId",bean.extraId.toInt().toString() +"")
                            LogUtils.d("patientId",bean.extraId.toInt().toString() +"")
                            context.startActivity(intent)
                        }
                    }

                }

            })

        }
    }

}

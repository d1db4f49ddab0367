/*
 * Shows a member's growth history as a list in which each item whose reason is "001" is drawn as a
 * header and every other item as a plain row. The header does not use its own item: it reads the
 * caller-set growthData to show total growth, the points still needed, the level, a progress ring
 * and two horizontal sub-lists. The animateLoaded flag is shared across binds so the ring
 * animation is set up only until it has run once. Tapping the header's growth texts calls getUrl,
 * which fetches the client config and opens WebActivity with the type-41 URL.
 */
package com.zalralio.h_doctor.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.R
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse
import com.zalralio.h_doctor.models.LYHGetGrowthStatusResponse
import com.zalralio.h_doctor.models.LYHGrowthHistoryItem
import com.zalralio.h_doctor.models.LYHUserGroupInfo
import com.zalralio.h_doctor.ui.WebActivity
import com.zalralio.h_doctor.util.FunctionUtil
import com.zalralio.h_doctor.util.LogUtils
import com.zalralio.h_doctor.util.DateUtils
import com.zalralio.h_doctor.view.CustomProgressView
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call
import okhttp3.MediaType

class ItemMemberCenterAdapter(private val context: Context, private val list: ArrayList<LYHGrowthHistoryItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * The header's bindData does nothing while this is null, so it must be set before the header
     * item is bound or rebound.
     */
    var growthData: LYHGetGrowthStatusResponse? = null
    /**
     * This becomes true only inside the delayed runnable, so each header bind within the first 500
     * ms schedules its own animation.
     */
    var animateLoaded = false

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * The type comes from getItemViewType, which returns only 0 (header layout) or 1 (row layout).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.header_member_center, parent, false)
        } else {
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_member_center, parent, false)
        }
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            holder = HeaderHolder(itemView)
        } else if (viewType == 1) {
            holder = Holder(itemView)
        } else {
            holder = HeaderHolder(itemView)
        }
        return holder
    }

    /**
     * The header is itself an entry of list, so the same index feeds both getItemViewType and
     * bindData, although HeaderHolder ignores the item it is given.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val headerHolder = holder as HeaderHolder
            headerHolder.bindData(list[position])
        } else if (getItemViewType(position) == 1) {
            val mHolder = holder as Holder
            mHolder.bindData(list[position])
        } else {
            val mHolder = holder as Holder
            mHolder.bindData((list[position]))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Items with reason "001" are shown with the header layout
    override fun getItemViewType(position: Int): Int {
        // With the constant on the left, a null reason compares as false and gives a normal row.
        if ("001" == list[position].reason) {
            return 0
        }
        return 1
    }

    inner class HeaderHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The child adapters are built with these exact instances in init, so bindData refills
         * them in place instead of assigning new lists.
         */
        var list: ArrayList<LYHUserGroupInfo>? = ArrayList<LYHUserGroupInfo>()
        var list2: ArrayList<LYHUserGroupInfo>? = ArrayList<LYHUserGroupInfo>()
        private var honorMedalLayout: LinearLayout? = view.findViewById(R.id.ll_honor_medal) as LinearLayout?
        private var rightLayout: LinearLayout? = view.findViewById(R.id.ll_right) as LinearLayout?
        private var progressView: CustomProgressView? = view.findViewById(R.id.v_progress) as CustomProgressView?
        private var integrationDetailText: TextView? = view.findViewById(R.id.tv_integration_detail) as TextView?
        private var leftUpdateText: TextView? = view.findViewById(R.id.tv_left_update) as TextView?
        private var rightText: TextView? = view.findViewById(R.id.tv_right) as TextView?
        private val honorMedalView: RecyclerView = view.findViewById(R.id.rv_honor_medal) as RecyclerView
        private val rightView: RecyclerView = view.findViewById(R.id.rv_right) as RecyclerView
        var adapter: ItemMemberShowAdapter? = null
        var adapter2: ItemMemberShowAdapter? = null

        fun bindData(bean: LYHGrowthHistoryItem) {

            if (growthData != null) {
                // leftNum is the next-level threshold and rightNum is the growth gained so far.
                val leftNum = growthData!!.nextlevelGrowth.toFloat()
                val rightNum = growthData!!.totalGained.toFloat()
                integrationDetailText!!.text = "成长值" + rightNum.toInt()
                var lastIntegration = 0
                // The remaining points are clamped at zero. With a threshold of 500 and 320
                // gained, the text shows 180; with 600 gained, it shows 0.
                if (leftNum.toInt() - rightNum.toInt() >= 0) {
                    lastIntegration = leftNum.toInt() - rightNum.toInt()
                }
                leftUpdateText!!.text = "再积 " + lastIntegration + " 成长值可升级>"
                progressView!!.grade = "" + growthData!!.level
                // This is the ring angle in degrees, for example 320 / 500 * 360 = 230.4. A
                // threshold of 0 gives Infinity, or NaN when both values are 0, because float
                // division does not throw.
                val rightNumDegree = rightNum / leftNum * 360f
                // The animator sets progressNum through 0, then 30% of the target, then the
                // target, for example 0, 69.12 and 230.4.
                val objectAnimator = ObjectAnimator.ofFloat(progressView, "progressNum", *floatArrayOf(0f, rightNumDegree * 0.3f, rightNumDegree))
                if (!animateLoaded) {
                    // The animation starts after a 500 ms delay and runs for 2000 ms.
                    progressView!!.postDelayed({
                        objectAnimator.setDuration(2000).start()
                        animateLoaded = true
                    }, 500)

                } else {
                    // Once the animation has run, later binds set the final angle directly.
                    progressView?.progressNum = rightNumDegree
                }


                list2!!.clear()
                list2!!.addAll(growthData!!.userPrivilegeInfo)
                list!!.clear()
                list!!.addAll(growthData!!.userGroupInfo)
                // The medal section is hidden when there is no group info.
                if (list!!.size > 0) {
                    honorMedalLayout?.visibility = View.VISIBLE
                } else {
                    honorMedalLayout?.visibility = View.GONE
                }
                if (list2!!.size > 0) {
                    rightLayout?.visibility = View.VISIBLE
                    // The label counts the privilege entries, for example "我的3项专享特权" for three of
                    // them.
                    rightText?.text = "我的" + list2!!.size + "项专享特权"
                } else {
                    rightLayout?.visibility = View.GONE
                }
            }
        }

        /**
         * This runs after the property initializers, so the views and both lists already exist
         * here.
         */
        init {
            honorMedalView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            rightView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            adapter = ItemMemberShowAdapter(context, list)
            adapter2 = ItemMemberShowAdapter(context, list2)
            honorMedalView.setAdapter(adapter)
            rightView.setAdapter(adapter2)
            // Both texts open the same configured page.
            integrationDetailText?.setOnClickListener { getUrl() }
            leftUpdateText?.setOnClickListener { getUrl() }
        }

    }

    // Opens the web page configured by the client config item of type 41
    fun getUrl() {
        val request = LYHGetClientConfigRequest()
        request.head = FunctionUtil.getHead(context)
        LogUtils.e("11111", JSON.toJSONString(request))
        // The request body is the request serialized with fastjson, posted to AppConfig.requestUrl
        // plus the request's path, and the result arrives in the callback.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(object : StringCallback() {
                    // Failures are ignored, so a failed request opens nothing.
                    override fun onError(call: Call, e: Exception, id: Int) {

                    }

                    override fun onResponse(response: String, id: Int) {
                        val response1 = JSON.parseObject(response, LYHGetClientConfigResponse::class.java)
                        LogUtils.d("11111", JSON.toJSONString(response1))
                        // An ack of 0 counts as success, and a null parsed response throws here.
                        if (response1!!.responseStatus.ack == 0 && response1.items.size > 0) {
                            for (item in response1.items) {
                                // Every item of type 41 starts its own WebActivity, so two such
                                // items open two pages.
                                if (item.type == 41) {
                                    val url = item.vstr
                                    val intent = Intent(context, WebActivity::class.java)
                                    intent.putExtra("url", url)
                                    intent.putExtra("from", "member")
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                })
    }

    inner class Holder constructor(view: View) : RecyclerView.ViewHolder(view) {

        private val typeText: TextView = view.findViewById(R.id.tv_type) as TextView
        private val integrationGetText: TextView = view.findViewById(R.id.tv_integration_get) as TextView
        private val timeText: TextView = view.findViewById(R.id.tv_time) as TextView
        private val statusText: TextView = view.findViewById(R.id.tv_statud) as TextView

        fun bindData(bean: LYHGrowthHistoryItem) {

            // Concatenating with "" turns a null reason into the text "null" rather than failing.
            typeText.text = "" + bean.reason
            integrationGetText.text = "+" + bean.growth
            // createTime is multiplied by 1000, so it is read as seconds and passed on as
            // milliseconds.
            timeText.text = DateUtils.getTime(bean.createTime * 1000)

        }

    }
}

/*
 * Shows a growth-history list in which rows whose reason is "001" render as a header, and all
 * other rows render as plain history entries. The header holds level progress, medals and
 * privileges. It reads the adapter's shared growthData and animateLoaded fields instead of its own
 * row, so growthData must be set before the header binds. Tapping either header text calls getUrl,
 * which posts a client-config request asynchronously and opens NoBottomBarWebActivity with the URL
 * of the first config item whose type is 41.
 */
package com.zalralio.h_doctor.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse
import com.zalralio.h_doctor.models.LYHGetGrowthStatusResponse
import com.zalralio.h_doctor.models.LYHGrowthHistoryItem
import com.zalralio.h_doctor.models.LYHUserGroupInfo
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.util.DateUtils
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.CustomProgressView
import net.milazo.app.R
import java.util.ArrayList

class MemberCenterAdapter(private val context: Context, private val list: ArrayList<LYHGrowthHistoryItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set to true once the delayed header animation starts; from then on, header binds set
     * progressNum directly instead of animating.
     */
    var animateLoaded = false
    /**
     * Supplies every value the header shows. While it is null, a header bind changes nothing,
     * leaving layout defaults or recycled values on screen.
     */
    var growthData: LYHGetGrowthStatusResponse? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The literal comes first, so a null reason compares false and yields type 1.
        if ("001" == list[position].reason) {
            return 0
        }
        return 1
    }

    /**
     * The request is sent only when resultCode is 0, and acted on only when ack is 0 and items is
     * non-empty. The items are then scanned in order, and the activity starts for the first
     * type-41 entry with extras "url" and "from"="member". With no match nothing happens.
     */
    fun getUrl() {
        val request = LYHGetClientConfigRequest()
        request.head = AppNavigator.getHead(context)
        HttpsRequestUtils.postJson(request) { resultCode, result, response ->
            if (resultCode == 0) {
                val getListResponse = JSON.parseObject(
                    result,
                    LYHGetClientConfigResponse::class.java
                )
                if (getListResponse.responseStatus.ack == 0 && getListResponse.items.size > 0) {
                    for (lyhClientConfigItem in getListResponse.items) {
                        if (lyhClientConfigItem.type == 41) {
                            val vStr = lyhClientConfigItem.vstr
                            val intent = Intent(context, NoBottomBarWebActivity::class.java)
                            intent.putExtra("url", vStr)
                            intent.putExtra("from", "member")
                            context.startActivity(intent)
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast must match what onCreateViewHolder built for the same type: 0 maps to the
        // header holder and 1 maps to the item holder.
        if (getItemViewType(position) == 0) {
            val data = list[position]
            val memberHeaderViewHolder = holder as MemberHeaderViewHolder
            memberHeaderViewHolder!!.bindData(data)
        } else if (getItemViewType(position) == 1) {
            val data = list[position]
            val memberItemViewHolder = holder as MemberItemViewHolder
            memberItemViewHolder!!.bindData(data)
        } else {
            val data = list[position]
            val memberItemViewHolder = holder as MemberItemViewHolder
            memberItemViewHolder!!.bindData(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.header_member_center, parent, false)
                return MemberHeaderViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_member_center, parent, false)
                return MemberItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_member_center, parent, false)
                return MemberHeaderViewHolder(view)
            }
        }
    }

    inner class MemberHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var honorContainer: LinearLayout? = null
        private var rightContainer: LinearLayout? = null
        private var progressView: CustomProgressView? = null
        private var integrationDetailView: TextView? = null
        private var leftUpdateView: TextView? = null
        private var rightView: TextView? = null
        private val honorRecycler: RecyclerView
        private val rightRecycler: RecyclerView
        /**
         * Both lists are handed to the adapters in init and refilled in place by bindData;
         * assigning new lists would detach them from those adapters.
         */
        var list: ArrayList<LYHUserGroupInfo>? = ArrayList<LYHUserGroupInfo>()
        var list2: ArrayList<LYHUserGroupInfo>? = ArrayList<LYHUserGroupInfo>()
        var adapter: GroupMemberAdapter? = null
        var adapter2: GroupMemberAdapter? = null

        init {
            honorContainer = view.findViewById(R.id.ll_honor_medal)
            rightContainer = view.findViewById(R.id.ll_right)
            progressView = view.findViewById(R.id.v_progress)
            integrationDetailView = view.findViewById(R.id.tv_integration_detail)
            leftUpdateView = view.findViewById(R.id.tv_left_update)
            rightView = view.findViewById(R.id.tv_right)
            honorRecycler = view.findViewById<RecyclerView>(R.id.rv_honor_medal)!!
            rightRecycler = view.findViewById<RecyclerView>(R.id.rv_right)!!
            honorRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rightRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = GroupMemberAdapter(context, list)
            adapter2 = GroupMemberAdapter(context, list2)
            honorRecycler.adapter = adapter
            rightRecycler.adapter = adapter2
            integrationDetailView?.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    getUrl()
                }
            })

            leftUpdateView?.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    getUrl()
                }
            })
        }

        private fun startProgressAnimation(animator:ObjectAnimator) {
            // The animation runs for 2000 ms, and the flag is set as soon as it starts, not when
            // it ends.
            animator.setDuration(2000).start();
            animateLoaded = true;
        }

        fun bindData(bean: LYHGrowthHistoryItem) {

            growthData?.let {
                // Example: with nextlevelGrowth 500 and totalGained 200, the text becomes
                // "成长值200", left becomes 300 and progress becomes 200/500*360 = 144. Both values
                // are truncated to Int before the subtraction.
                val nextLevelGrowth = it.nextlevelGrowth.toFloat()
                val totalGained = it.totalGained.toFloat()

                integrationDetailView!!.setText("成长值" + totalGained.toInt())
                var left = nextLevelGrowth.toInt() - totalGained.toInt()

                // Once the total passes the threshold, the remaining count clamps to 0, but
                // progress is not clamped. For example, 600 of 500 gives 432.
                if (left < 0) {
                    left = 0
                }
                leftUpdateView!!.setText("再积 " + left + " 成长值可升级>")
                progressView!!.grade = "" + it.level
                // This is float division, so a nextlevelGrowth of 0 gives Infinity, or NaN when
                // totalGained is also 0.
                val progress = totalGained / nextLevelGrowth * 360
                // Animates the progressNum property by name through three keyframes: 0, then 30%
                // of the target, then the target. For the example above that is 0, 43.2 and 144.
                val animator = ObjectAnimator.ofFloat(progressView, "progressNum", 0.0f, progress * 0.3f, progress)
                if (!animateLoaded){
                    // The first bind starts the animation 500 ms later via the progress view's
                    // message queue, and binds that follow skip the animation.
                    progressView!!.postDelayed({
                        startProgressAnimation(animator)
                    }, 500L)
                } else {
                    progressView?.progressNum = progress
                }

                // Privileges feed the right list and group info feeds the honor list. Each
                // container is shown only when its list is non-empty, and three privileges read
                // "我的3项专享特权".
                list2!!.clear()
                list2!!.addAll(it.userPrivilegeInfo)
                list!!.clear()
                list!!.addAll(it.userGroupInfo)
                if (list!!.size > 0) {
                    honorContainer?.visibility = View.VISIBLE
                } else {
                    honorContainer?.visibility = View.GONE
                }

                if (list2!!.size > 0) {
                    rightContainer?.visibility = View.VISIBLE
                    rightView?.setText("我的" + list2!!.size + "项专享特权")
                } else {
                    rightContainer?.visibility = View.GONE
                }
            }
        }
    }

    inner class MemberItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val typeView: TextView
        private val integrationView: TextView
        private val timeView: TextView
        private val statusView: TextView
        init {
            typeView = view.findViewById<TextView>(R.id.tv_type)!!
            integrationView = view.findViewById<TextView>(R.id.tv_integration_get)!!
            timeView = view.findViewById<TextView>(R.id.tv_time)!!
            statusView = view.findViewById<TextView>(R.id.tv_statud)!!
        }

        /**
         * The reason is shown raw, growth is prefixed with "+", and createTime is multiplied by
         * 1000 before DateUtils.getTime formats it.
         */
        fun bindData(bean: LYHGrowthHistoryItem) {
            typeView.setText("" + bean.reason)
            integrationView.setText("+" + bean.growth)
            timeView.setText(DateUtils.getTime(bean.createTime * 1000))
        }
    }
}

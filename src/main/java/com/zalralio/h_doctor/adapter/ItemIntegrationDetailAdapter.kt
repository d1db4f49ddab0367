/*
 * A deprecated ListView adapter that shows one row per LYHScoreListItem score record. getView
 * inflates item_integration_detail only when no recycled view is passed in. It caches the row's
 * TextViews in a ViewHolder stored in the view's tag and reuses that holder on later calls.
 * bindView fills the type, score, time, platform and status text. It picks colors by whether the
 * reason text marks the record as expired.
 */
package com.zalralio.h_doctor.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalralio.h_doctor.models.LYHScoreListItem
import com.zalralio.h_doctor.util.DateUtil
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.view.extension.setMedium
import net.milazo.app.R

@Deprecated("since 9.7.14",replaceWith = ReplaceWith("https://doctor.example/#/CreditDetail"))
class ItemIntegrationDetailAdapter : BaseAdapter {
    /**
     * Starts as an empty list, so an adapter built with only a Context has zero rows.
     */
    private var items = ArrayList<LYHScoreListItem>()
    private var context: Context? = null
    private var inflater: LayoutInflater? = null

    constructor(context: Context) {
        this.context = context
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * The list is cast and stored by reference, so later getCount and getView calls read the
     * caller's list.
     */
    constructor(objects: List<LYHScoreListItem>, context: Context) {
        this.items = objects as ArrayList<LYHScoreListItem>
        this.context = context
        this.inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Row ids are just positions, so a given record's id changes when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // Inflating with a null parent ignores the parent's layout params. The holder is made once
        // per new view and later read back from its tag.
        if (convertView == null) {
            convertView = inflater!!.inflate(R.layout.item_integration_detail, null)
            holder = ViewHolder().apply {
                tvType = convertView.findViewById(R.id.tv_type)
                tvIntegrationGet = convertView.findViewById(R.id.tv_integration_get)
                tvTime = convertView.findViewById(R.id.tv_time)
                tvStatud = convertView.findViewById(R.id.tv_statud)
                tvPlatType = convertView.findViewById(R.id.tv_plat_type)
            }
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        holder.bindView(items[position])
        return convertView
    }

    override fun getItem(position: Int): LYHScoreListItem {
        return items[position]
    }

    protected inner class ViewHolder {
        var tvType: TextView? = null
        var tvIntegrationGet: TextView? = null
        var tvTime: TextView? = null
        var tvStatud: TextView? = null
        var tvPlatType:TextView?=null

        fun bindView(bean: LYHScoreListItem) {
            tvPlatType?.text = bean.platName
            // Prefixing with an empty string turns a null reason into the text "null" instead of
            // failing.
            tvType?.apply { setMedium() }?.text = "" + bean.reason
            tvIntegrationGet!!.apply {
                setMedium()
                val text = bean.reason.toString()
                // A reason containing 已过期 gives the type and the score the same color.
                if(text.contains("已过期")){
                    tvType?.setTextColor(Color.parseColor("#BFBFC7"))
                } else{
                    tvType?.setTextColor(Color.parseColor("#454556"))
                }
                // Positive scores get a plus sign unless expired, so 20 shows as "+20". Zero and
                // negative scores show as they are, so -5 shows as "-5", in a third color.
                if(bean.score.toInt() > 0){
                    if(text.contains("已过期")){
                        this.text = "${bean.score}"
                        this.setTextColor(Color.parseColor("#BFBFC7"))
                    } else{
                        this.text = "+${bean.score}"
                        this.setTextColor(Color.parseColor("#EF2222"))
                    }

                } else{
                    this.text = "${bean.score}"
                    this.setTextColor(Color.parseColor("#4CDA15"))
                }
            }

            // triggeringTime is multiplied by 1000, treating it as seconds, to get the
            // milliseconds passed to DateUtil.translateDate.
            tvTime!!.text = "" + DateUtil.translateDate(bean.triggeringTime.toLong() * 1000)
            // A non-empty remark is shown instead of the status code.
            if (!StringUtils.isEmpty(bean.remark)) {
                tvStatud!!.text = bean.remark
            } else {
                val status = bean.status
                // A missing status shows a single space and ends binding here.
                if (status == null) {
                    tvStatud!!.text = " "
                    return
                }
                // Code 0 shows a blank. Codes 1 to 5 map to labels such as 已完成 (completed) for 1
                // and 兑换失败 (exchange failed) for 5.
                when (status.toInt()) {
                    0 -> tvStatud!!.text = " "
                    1 -> tvStatud!!.text = "已完成"
                    2 -> tvStatud!!.text = "待发货"
                    3 -> tvStatud!!.text = "已发货"
                    4 -> tvStatud!!.text = "未中奖"
                    5 -> tvStatud!!.text = "兑换失败"
                }
            }
        }
    }

}

package com.zalralio.h_doctor.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalralio.h_doctor.util.CertHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import net.milazo.app.R

/**
 * Each entry in dataList is a hospital code, and the type given here is passed back unchanged with
 * every click.
 */
class HospitalItemAdapter(private val dataList: List<Int>, private val context: Context, private val type: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_TITLE = 1
        private const val TYPE_EMPTY = 2
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var onItemClickListener: OnItemClickListener? = null

    fun addOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Values of 1 or less get the title row and anything larger gets the empty row. Both rows use
     * the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            dataList[position] <= 1 -> {
                TYPE_TITLE
            }
            else -> {
                TYPE_EMPTY
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_TITLE -> (holder as TitleViewHolder).bindData(dataList[position])
            TYPE_EMPTY -> (holder as EmptyViewHolder).bindData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val itemView = layoutInflater.inflate(R.layout.item_ywxcert_normal, parent, false)
                TitleViewHolder(itemView)
            }
            TYPE_EMPTY -> {
                val itemView = layoutInflater.inflate(R.layout.item_ywxcert_normal, parent, false)
                EmptyViewHolder(itemView)
            }
            else -> {
                val itemView = layoutInflater.inflate(R.layout.item_ywxcert_normal, parent, false)
                EmptyViewHolder(itemView)
            }
        }
    }

    interface OnItemClickListener {
        fun onclick(label: Int, viewType: Int)
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView
        private var code: Int? = null

        fun bindData(bean: Int) {
            // Codes other than the two CertHelper indexes set a blank title, so a recycled row
            // never keeps an earlier hospital name.
            when (bean) {
                CertHelper.firstIndex -> {
                    titleView.text = "海南互联网医院"
                }
                CertHelper.secondIndex -> {
                    titleView.text = "成都互联网医院"
                }
                else -> {
                    titleView.text = ""
                }
            }
            // Stored so the click handler reports the code last bound to this row, not the one it
            // was created with.
            code = bean
        }

        init {
            // The click is forwarded only when the context is an Activity and the row has been
            // bound at least once. The analytics call runs in every case.
            itemView.setOnClickListener { view ->
                if (context is Activity) {
                    code?.let {
                        onItemClickListener?.onclick(it, type)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            titleView = itemView.findViewById<View>(R.id.tv_title) as TextView
        }
    }

    class EmptyViewHolder(item_view: View) : RecyclerView.ViewHolder(item_view) {
        var item_view: View

        fun bindData() {}

        init {
            this.item_view = item_view
        }
    }
}

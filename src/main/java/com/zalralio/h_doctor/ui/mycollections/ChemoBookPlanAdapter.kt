/*
 * Shows plan items from a shared mutable list in a RecyclerView, with an edit mode for
 * multi-selection and a tap action that opens a web page. Selection lives in each item's checked
 * flag. setEditMode, toggleEditMode and setCheckAll change the items in place and then pass them
 * to setList, which clears and refills the same list before a full redraw. PlanViewHolder reads
 * editMode and checked while binding, flips checked on tap and reports to the optional
 * CheckListener. Tapping the end area or the start icon fetches client config, builds a URL from
 * it plus catalogId, and starts FindWebActivity on the top activity.
 */
package com.zalralio.h_doctor.ui.mycollections

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolsCollectItemBinding
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.zalralio.h_doctor.models.LYHChemoBookPlanInfo
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse
import com.zalralio.h_doctor.models.LYHRequest
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.newui.FindWebActivity
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import io.sentry.Sentry
import net.milazo.app.R

/**
 * setList changes this list in place, so a caller holding the same reference sees every change.
 */
class ChemoBookPlanAdapter(val list: MutableList<LYHChemoBookPlanInfo>)
    : RecyclerView.Adapter<ChemoBookPlanAdapter.ItemViewHolder>() {


    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bindView(item: LYHChemoBookPlanInfo, position: Int) {}
    }

    interface CheckListener
    {
        fun onCheck(check: Boolean)
    }

    /**
     * Read on every bind, so a change shows only after the rows are redrawn.
     */
    private var editMode: Boolean = false
    private var checkListener: CheckListener?=null
    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(b: Boolean)
    {

        editMode = b
        // Leaving edit mode clears every checked flag so no selection carries into the next
        // session; entering only needs a redraw to show the icons.
        if(!editMode)
        {
            val tempList = list.map {
                it.checked = false
                it
            }
            // Clearing list inside setList does not empty tempList, because map built it as a
            // separate list holding the same item objects.
            setList(tempList)
        }
        else
        {
            notifyDataSetChanged()
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun toggleEditMode() {
        // Turning the mode on keeps the existing flags, and turning it off clears them.
        editMode = !editMode
        if(!editMode)
        {
            val tempList = list.map {
                it.checked = false
                it
            }
            setList(tempList)
        }
        else
        {
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(l: List<LYHChemoBookPlanInfo>) {
        list.clear()
        list.addAll(l)
        notifyDataSetChanged()
    }

    fun setOnCheckedListener(l: CheckListener)
    {
        checkListener = l
    }

    /**
     * For 5 items with 2 checked this returns 2.
     */
    fun getCheckCount(): Int {
        return list.filter { it.checked }.size
    }


    /**
     * Ids of checked items in list order; empty when none are checked.
     */
    fun getCheckIds(): List<Number> {
        return list
            .filter { it.checked }
            .map {
                it.id
            }
    }

    private var checkAll: Boolean = true
    /**
     * Sets every flag to b and redraws all rows; the CheckListener is not called.
     */
    fun setCheckAll(b: Boolean) {
        checkAll = b
        val tempList = list.map {
            it.checked = checkAll
            it
        }
        setList(tempList)
    }

    fun isCheckAll(): Boolean{
        // The > 0 test makes an empty list count as not all checked even though 0 == 0; 3 of 3
        // checked gives true, 2 of 3 gives false.
        return getCheckCount() == list.size && getCheckCount() > 0
    }

    inner class PlanViewHolder(binding: ToolsCollectItemBinding)
        : ItemViewHolder(binding.root) {
        private val titleText: TextView = binding.titleText

        private val gradesText: TextView = binding.gradeText

        private val checkIcon: ImageView = binding.selectIcon
        private val checkEndLayout: View = binding.endLayout
        private val startIcon: View = binding.startIcon

        override fun bindView(item: LYHChemoBookPlanInfo, position: Int) {
            super.bindView(item, position)

            checkIcon.visibility = if(editMode) View.VISIBLE else View.GONE
            checkIcon.setBackgroundResource(if(item.checked) R.mipmap.ic_mycollection_check_checked else R.mipmap.ic_mycollection_check_normal)
            checkIcon.setOnClickListener {
                // item and list[position] are the same object while the list is unchanged, so the
                // listener receives the flipped value.
                list[position].checked = !item.checked
                notifyItemChanged(position)
                checkListener?.onCheck(item.checked)

            }

            titleText.text = item.title
            // Joins the scores at indices 0, 1 and 2 of grades, skipping zeros and adding " | "
            // only after earlier text; grades 4, 0, 3 give the first label with 4, then " | " and
            // the third label with 3.
            var grades = ""
            if(item.grades.size > 0)
            {
                val evidence = item.grades[0].toInt()
                if(evidence != 0)
                {
                    grades += "有效性 $evidence 分"
                }
                val safe = item.grades[1].toInt()
                if(!TextUtils.isEmpty(grades) && safe != 0)
                {
                    grades += " | 安全性 $safe 分"
                }
                else if(TextUtils.isEmpty(grades) && safe != 0){
                    grades += "安全性 $safe 分"
                }
                val money = item.grades[2].toInt()
                if(!TextUtils.isEmpty(grades) && money != 0)
                {
                    grades += " | 经济易受型 $money 分"
                }
                else if(TextUtils.isEmpty(grades) && money != 0){
                    grades += "经济易受型 $money 分"
                }
            }

            gradesText.text = grades
            // An empty grades list or all-zero scores hides the line.
            gradesText.visibility = if(!TextUtils.isEmpty(grades)) View.VISIBLE else View.GONE

            // Both areas open the same page.
            checkEndLayout.applySingleDebouncing {
                requestChemoBookConfig(item)
            }
            startIcon.applySingleDebouncing {
                requestChemoBookConfig(item)
            }
        }

    }

    /**
     * Config is fetched again on every tap rather than kept, then the web page is opened for this
     * item.
     */
    private fun requestChemoBookConfig(item: LYHChemoBookPlanInfo) {
        // 请求数据
        val req: LYHRequest = LYHGetClientConfigRequest()
        req.head = AppNavigator.getHead()

        HttpsRequestUtils.postJson(req)
        { code, message, json ->
            when (code) {
                // Only code 0 is handled, so for any other code the tap opens nothing.
                0 -> {
                    // 成功
                    try {
                        val result = JSON.parseObject(message, LYHGetClientConfigResponse::class.java)
                        // The null-safe chain makes a null result or missing status fail the test
                        // instead of throwing.
                        if (result?.responseStatus?.ack?.toInt() == 0 && result.items.isNotEmpty()) {
                            // 取类型为 57 的配置项拼接跳转地址
                            val chemoItem = result.items.firstOrNull {
                                it.type.toInt() == 57
                            }
                            if(chemoItem != null)
                            {
                                // vstr "X" with catalogId 12 gives "X12".
                                val url  = chemoItem.vstr + item.catalogId
                                if(!TextUtils.isEmpty(url))
                                {
                                    val pairs = arrayOf(
                                        Pair("title", "化疗手册"),
                                        Pair("tool", ""),
                                        Pair("url", url)
                                    )
                                    // The page opens over whatever activity is on top when the
                                    // response arrives, and nothing opens if there is none.
                                    val topActivity = ActivityUtils.getTopActivity()
                                    if (topActivity != null) {
                                        val intent = Intent(topActivity, FindWebActivity::class.java)
                                        for (pair in pairs) {
                                            intent.putExtra(pair.first, pair.second)
                                        }
                                        topActivity.startActivity(intent)
                                    }
                                }

                            }
                        }
                    } catch (e: Exception) {
                        // Parse or launch failures are sent to Sentry instead of escaping the
                        // callback.
                        Sentry.captureException(e)
                    }

                }

            }

        }
    }

    /**
     * Every row uses one layout and PlanViewHolder, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ToolsCollectItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PlanViewHolder(binding)
    }

    override fun getItemCount(): Int {
       return list.size
    }

    /**
     * Ids equal positions, so they follow the row rather than the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        (holder as? PlanViewHolder)?.run {
            bindView(list[position], position)
        }
    }

}

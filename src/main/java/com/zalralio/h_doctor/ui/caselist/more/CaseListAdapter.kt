/*
 * Backs the "more cases" list by holding a private copy of the disease cases, binding each row's
 * rounded image, title and divider, and turning a row tap into navigation. setList replaces the
 * whole copy and redraws, and onBindViewHolder and onItemClick then read from that copy by
 * position. A tap goes to one detail screen or another depending on the case's type; any other
 * type is reported to Sentry.
 */
package com.zalralio.h_doctor.ui.caselist.more

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDiseaseCaseBinding
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import io.sentry.Sentry
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import net.milazo.app.R

/**
 * 更多病例页面 列表
 */
class CaseListAdapter :RecyclerView.Adapter<CaseListAdapter.ViewHolder>(){
    /**
     * The adapter's own copy; setList fills it from the caller's list.
     */
    private val items = ArrayList<DiseaseCasesResponse.DiseaseCase>()

    /**
     * Each call discards all old rows and redraws the whole list, so an empty list leaves the
     * screen blank.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(l:List<DiseaseCasesResponse.DiseaseCase>){
        items.clear()
        items.addAll(l)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDiseaseCaseBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Corner radius 4 on all corners, with the loading drawable shown until the picture
        // arrives.
        GlideImageUtils.loadRoundCornerCenterCropPic(holder.itemView.context
            ,items[position].pic,4,holder.ivPic,R.drawable.ic_full_loading
            ,RoundedCornersTransformation.CornerType.ALL)
        holder.tvTitle.text = items[position].title

        // Only the last row hides its divider. INVISIBLE keeps its space, so all rows stay the
        // same height. With 3 items, position 2 hides it and positions 0 and 1 show it.
        if (position + 1 == itemCount) {
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        // The position captured here is the one the row had when it was bound.
        holder.itemView.applySingleDebouncing{
           onItemClick(position,it)
        }
    }

    override fun getItemCount() = items.size

    // 列表点击事件
    private fun onItemClick(position: Int,view:View){
        // Type 1 opens the subject detail with id, title and picture, and type 2 opens the column
        // detail with only the id. The id is narrowed with toInt before either start call.
        val type = items[position].type
        if (type == 1) {
            // 跳转 专题详情页
            SubjectDetailActivity.start(view.context,items[position].id.toInt()
                ,items[position].title,items[position].pic)
        } else if (type == 2) {
            // 跳转 专栏详情页
            ColumnDetailActivity.start(view.context,items[position].id.toInt())
        } else {
            // Any other type does nothing for the user; the whole item is logged in the message.
            Sentry.captureMessage("病例库列表item type 非法:${items[position]}")
        }
    }


    inner class ViewHolder(binding: ItemDiseaseCaseBinding):RecyclerView.ViewHolder(binding.root){
        val ivPic:ImageView = binding.ivPic
        val tvTitle = binding.tvTitle
        val divider = binding.vDivider
    }
}

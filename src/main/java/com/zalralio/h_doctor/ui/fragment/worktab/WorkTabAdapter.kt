/*
 * Feeds a two-level work-tab list: each element of the shared list is either a String, shown as a
 * section header, or a list of DoctorWorkModuleInnerBean, shown as a nested grid. getItemViewType
 * picks the view type from the element's runtime class. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the element back to that class. GridViewHolder builds its
 * inner RecyclerView, with spacing, column count and a WorkModuleAdapter, from the first bean of
 * its list.
 */
package com.zalralio.h_doctor.ui.fragment.worktab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemDoctorWorktabTablistGridBinding
import app.binding.ItemDoctorWorktabTablistHeaderBinding

import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleInnerBean
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.view.GridSpaceItemDecoration
import com.zalralio.h_doctor.view.extension.dp2px

/**
 * mDataList is held by reference, so changes made by the caller appear only after that caller
 * notifies this adapter.
 */
class WorkTabAdapter(
    private val context: Context,
    private val mDataList: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val textViewType = 1
    private val gridViewType = 2

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Any element that is not a String counts as a grid row. Every non-String element must
     * therefore really be a List<DoctorWorkModuleInnerBean>.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] is String) {
            textViewType
        } else {
            gridViewType
        }
    }

    /**
     * The List cast is unchecked because of generic erasure, so a wrong element type fails only
     * when the inner beans are read.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextViewHolder) {
            holder.bindData(mDataList[position] as String)
        } else if (holder is GridViewHolder) {
            holder.bindData(mDataList[position] as List<DoctorWorkModuleInnerBean>)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Unknown view types fall back to a header holder. getItemViewType only ever returns the
        // two known values.
        return when (viewType) {
            textViewType -> {
                val binding = ItemDoctorWorktabTablistHeaderBinding.inflate(inflater, parent, false)
                TextViewHolder(binding)
            }
            gridViewType -> {
                val binding = ItemDoctorWorktabTablistGridBinding.inflate(inflater, parent, false)
                GridViewHolder(binding)
            }
            else -> {
                val binding = ItemDoctorWorktabTablistHeaderBinding.inflate(inflater, parent, false)
                TextViewHolder(binding)
            }
        }
    }

    inner class TextViewHolder(private val binding: ItemDoctorWorktabTablistHeaderBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * A null or empty title clears the text. This keeps a recycled holder from showing the
         * previous header.
         */
        fun bindData(bean: String) {

            val dataEmpty = StringUtils.isEmpty(bean)
            if (!dataEmpty) {
                binding.tvTitle.text = bean
            } else {
                binding.tvTitle.text = ""
            }

        }

        override fun onClick(v: View) {
        }
    }

    inner class GridViewHolder(private val binding: ItemDoctorWorktabTablistGridBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        private var adapter: WorkModuleAdapter? = null
        private var boundData: List<DoctorWorkModuleInnerBean>? = null

        init {
            itemView.setOnClickListener(this)
        }

        fun bindData(data: List<DoctorWorkModuleInnerBean>) {
            // Decoration, layout manager and adapter are set whenever a different list is bound.
            // The previous decoration is removed first so they do not stack, and rebinding the
            // same list just refreshes the existing adapter.
            if (adapter == null || boundData !== data) {
                boundData = data
                // Clears every decoration, not just the one added here, before the new one is
                // added.
                while (binding.recyclerView.itemDecorationCount > 0) {
                    binding.recyclerView.removeItemDecorationAt(0)
                }
                val toDoVertical:Int = if(data[0].iconColumn>2 && data[0].toDoTag != 1 )3 else 8
                val toDoHorizen:Int = if(data[0].iconColumn>2 && data[0].toDoTag != 1 )0 else 8
                val top = if(data[0].iconColumn>2 && data[0].toDoTag != 1 )0 else if(data[0].iconColumn>2 && data[0].toDoTag == 1 )10 else 13
                binding.recyclerView.addItemDecoration(
                    GridSpaceItemDecoration(
                        data[0].iconColumn,
                        dp2px(toDoVertical.toFloat()),
                        dp2px(toDoHorizen.toFloat()),
                        dp2px(top.toFloat())
                    )
                )
                // The column count also comes from the first bean, and it matches the count passed
                // to the decoration.
                binding.recyclerView.layoutManager = GridLayoutManager(context, data[0].iconColumn)

                // The inner adapter receives the same list instance. Rebinding that instance
                // therefore only needs the refresh below.
                adapter = WorkModuleAdapter(context, data)
                binding.recyclerView.adapter = adapter
            } else {
                // Re-reads the bound list, which picks up any in-place changes made to it.
                adapter?.notifyDataSetChanged()
            }
        }

        override fun onClick(v: View) {
        }
    }
}

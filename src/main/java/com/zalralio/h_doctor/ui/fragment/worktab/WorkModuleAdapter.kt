package com.zalralio.h_doctor.ui.fragment.worktab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DoctorWorkTabCardBinding
import app.binding.GridItemTodoWorktabDoctorBinding
import com.zalralio.h_doctor.adapter.WorkModuleBadgeViewHolder
import com.zalralio.h_doctor.adapter.WorkModuleViewHolder
import com.zalralio.h_doctor.adapter.WorkModuleViewHolder2
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleInnerBean

class WorkModuleAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val context: Context
    private val dataList: List<DoctorWorkModuleInnerBean>
    private val inflater: LayoutInflater

    /**
     * These view type codes pass from getItemViewType to onCreateViewHolder; only their being
     * distinct matters here.
     */
    private val viewTypeIcon = 1
    private val viewTypeTodo = 2
    private val viewTypeDefault = 3

    constructor(context: Context, mDataList: List<DoctorWorkModuleInnerBean>) : super() {
        this.context = context
        inflater = LayoutInflater.from(context)
        this.dataList = mDataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].iconColumn <= 2) viewTypeIcon
        else if (dataList[position].iconColumn > 2){
            if (dataList[position].toDoTag == 1){
                viewTypeTodo
            }else{
                viewTypeDefault
            }
        }else{
            viewTypeDefault
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The icon and badge holders also receive the position, while WorkModuleViewHolder2 takes
        // only the item. A holder of any other class is left unbound.
        if (holder is WorkModuleViewHolder)
            holder.bindData(dataList[position], position)
        else if (holder is WorkModuleBadgeViewHolder)
            holder.bindData(dataList[position], position)
        else if (holder is WorkModuleViewHolder2)
            holder.bindData(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeIcon) {
            val binding = DoctorWorkTabCardBinding.inflate(inflater, parent, false)
            return WorkModuleViewHolder(binding)
        }else if (viewType == viewTypeTodo){
            val binding = GridItemTodoWorktabDoctorBinding.inflate(inflater, parent, false)
            return WorkModuleBadgeViewHolder(binding)
        }else if (viewType == viewTypeDefault) {
            val binding = GridItemTodoWorktabDoctorBinding.inflate(inflater, parent, false)
            return WorkModuleViewHolder2(binding)
        } else {
            val binding = GridItemTodoWorktabDoctorBinding.inflate(inflater, parent, false)
            return WorkModuleViewHolder2(binding)
        }
    }

}

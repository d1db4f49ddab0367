package com.zalralio.h_doctor.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.GridItemTodoWorktabDoctorBinding
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleInnerBean
import com.zalralio.h_doctor.ui.fragment.worktab.WorkTabNavigation
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.GlideImageUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.MessageFormat
import android.view.View
import net.milazo.app.R

class WorkModuleViewHolder2(private val binding: GridItemTodoWorktabDoctorBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Set in bindData. A click before the first bind would throw, because the property is still
     * uninitialized.
     */
    private lateinit var workModule: DoctorWorkModuleInnerBean

    init {
        binding.root?.setOnClickListener(this)
    }

    fun bindData(bean: DoctorWorkModuleInnerBean) {
        workModule = bean
        binding.tvTitle.text = bean.name
        GlideImageUtils.loadPicUrlNormalWithDefaultBg(
            binding.tvTitle.context, bean.icon, binding.ivIcon, R.drawable.glide_bg
        )
        // Both branches set visibility because holders are reused, and a hidden or shown tip would
        // otherwise carry over to the next item.
        if (bean.itemUnReadCount > 0) {
            binding.unreadTip.visibility = View.VISIBLE
        } else {
            binding.unreadTip.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        WorkTabNavigation.jumpDestItemPage(workModule, binding.root.context)
        var tab = ""
        // Types 1 to 3 map to a tab key. Any other type leaves the key empty, so the event becomes
        // "workbench__c_n_Click" for code c and name n.
        when (workModule.type) {
            1 -> {
                tab = "bottom_ih"
            }
            2 -> {
                tab = "bottom_pm"
            }
            3 -> {
                tab = "bottom_edc"
            }
            else -> {
                tab = ""
            }
        }
        SensorsTrackFacade.getInstance()
            .trackInWorkbenchClick(tab, workModule.code, workModule.name)

        BuryUtils.aliBury(MessageFormat.format("workbench_{0}_{1}_{2}_Click", tab, workModule.code, workModule.name))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

package com.zalralio.h_doctor.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridItemTodoWorktabDoctorBinding
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleInnerBean
import com.zalralio.h_doctor.ui.fragment.worktab.WorkTabNavigation
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.view.extension.dp2px
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.MessageFormat
import net.milazo.app.R

class WorkModuleBadgeViewHolder(private val binding: GridItemTodoWorktabDoctorBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Set in bindData. A click before the first bind would throw, because the property is still
     * uninitialized.
     */
    private lateinit var workModule: DoctorWorkModuleInnerBean

    init {
        binding.root?.setOnClickListener(this)
    }

    fun bindData(bean: DoctorWorkModuleInnerBean, index: Int) {
        workModule = bean
        binding.tvTitle.text = bean.name
        GlideImageUtils.loadPicUrlNormalWithDefaultBg(
            binding.tvTitle.context, bean.icon, binding.ivIcon, R.drawable.glide_bg
        )
        val tempIndex = (index + 1) % 8
        with(binding) {
            when (tempIndex) {
                2, 7 -> {
                    ivIconBg.setBackgroundResource(R.drawable.iv_doctorworktab_todo2)
                }
                3, 6 -> {
                    ivIconBg.setBackgroundResource(R.drawable.iv_doctorworktab_todo3)
                }
                4, 5 -> {
                    ivIconBg.setBackgroundResource(R.drawable.iv_doctorworktab_todo4)
                }
                else -> {
                    ivIconBg.setBackgroundResource(R.drawable.iv_doctorworktab_todo1)
                }
            }
        }
        // Zero or negative counts hide the badge. Width and visibility are set on every bind
        // because holders are recycled.
        if (bean.itemUnReadCount > 0) {
            with(binding) {
                // Counts above 99 are capped at "99+", so the text is at most three characters.
                unreadTip.text = if(bean.itemUnReadCount>99) "99+" else bean.itemUnReadCount.toString()
                var lp =
                    binding.unreadTip.layoutParams as ConstraintLayout.LayoutParams
                //适应尺寸变化
                if(bean.itemUnReadCount<10){
                    lp.width = lp.height
                }else{
                    var i = 1
                    if(bean.itemUnReadCount>99)
                        i = 2
                    lp.width = lp.height + dp2px(i * 5f)
                }
                // Reassigning the params applies the new width. Changing fields on lp alone does
                // not request a new layout.
                binding.unreadTip.layoutParams = lp
                unreadTip.visibility = View.VISIBLE
            }
        } else {
            binding.unreadTip.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        WorkTabNavigation.jumpDestItemPage(workModule, binding.root.context)
        var tab = ""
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

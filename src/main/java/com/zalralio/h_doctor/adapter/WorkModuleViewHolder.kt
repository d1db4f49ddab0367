/*
 * Binds one workbench module card and handles a tap on it. bindData stores the module in a
 * lateinit field that onClick reads, sets title and icon, and picks one of four backgrounds by
 * position. A tap navigates through WorkTabNavigation and then sends two tracking events built
 * from the module's type, code and name.
 */
package com.zalralio.h_doctor.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.DoctorWorkTabCardBinding
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ui.fragment.worktab.WorkTabNavigation
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleInnerBean
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.GlideImageUtils
import java.text.MessageFormat
import net.milazo.app.R

class WorkModuleViewHolder(private val binding: DoctorWorkTabCardBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    private lateinit var module: DoctorWorkModuleInnerBean
    fun bindData(bean: DoctorWorkModuleInnerBean, index: Int) {
        module = bean
        binding.title.text = bean.name

        GlideImageUtils.loadPicUrlNormalWithDefaultBg(
            binding.title.context, bean.icon,
            binding.icon,
            R.drawable.glide_bg
        )

        // Backgrounds cycle every four cards: index 5 gives 1 and the second card image, while 0,
        // 4 and 8 use the first.
        val item = index % 4
        val bgResource = when (item) {
            1 -> R.drawable.iv_doctorworktab_gridcard2
            2 -> R.drawable.iv_doctorworktab_gridcard3
            3 -> R.drawable.iv_doctorworktab_gridcard4
            else -> R.drawable.iv_doctorworktab_gridcard1
        }
        binding.root.setBackgroundResource(bgResource)
    }

    /**
     * Listener is set once when the holder is made; onClick needs bindData to have run, or reading
     * the lateinit module throws.
     */
    init {
       binding.root?.apply{
           setOnClickListener(this@WorkModuleViewHolder)
       }
    }

    override fun onClick(v: View) {
        WorkTabNavigation.navigator.jumpDestItemPage(module, binding.root.context)

        // Types other than 1, 2 and 3 give an empty prefix.
        val prefixCode = when(module.type){
             1 -> "bottom_ih"
             3 -> "bottom_edc"
             2 -> "bottom_pm"
             else ->{
                 ""
             }
         }
        SensorsTrackFacade.getInstance().trackInWorkbenchClick(prefixCode, module.code, module.name)

        // With prefix "bottom_pm", code A and name B the event name is
        // "workbench_bottom_pm_A_B_Click".
        BuryUtils.aliBury(MessageFormat.format("workbench_{0}_{1}_{2}_Click", prefixCode, module.code, module.name))
    }
}

/*
 * Shows one timestamp in a chat row, turning the Long given to bindData into display text through
 * DateUtil.translateDateType6.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalralio.h_doctor.util.DateUtil

import net.milazo.app.R

class TimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val timeView: TextView = view.findViewById(R.id.tv_time)

    fun bindData(time: Long, pos: Int) {
        timeView.text = DateUtil.translateDateType6(time)
    }
}

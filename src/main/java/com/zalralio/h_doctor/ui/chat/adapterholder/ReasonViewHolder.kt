package com.zalralio.h_doctor.ui.chat.adapterholder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalralio.h_doctor.util.StringUtils

import net.milazo.app.R

/**
 * Shows a reason text in a chat row. The text is cleared when the reason is empty.
 */
class ReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val context: Context = view.context
    private val reasonView: TextView = view.findViewById(R.id.tv_reason)

    fun bindData(pos: Int, resaon: String) {
        if (!StringUtils.isEmpty(resaon)) {
            reasonView.text = resaon
        } else {
            reasonView.text = ""
        }
    }
}

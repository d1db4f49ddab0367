/*
 * Shows a fixed end-of-consultation title in a chat row and attaches a click listener to the whole
 * item.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.milazo.app.R

class ConsultEndedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val context: Context = view.context
    private val titleView: TextView = view.findViewById(R.id.tv_title)

    fun bindData() {
        titleView.text = "接诊已结束"
        // The listener is set again on every bind and replaces any earlier one.
        itemView.setOnClickListener {
            onEndedClick(it)
        }
    }

    // The item consumes clicks without triggering any action.
    private fun onEndedClick(v: View) {
    }
}

/*
 * Shows a list of plain strings in a RecyclerView. The entry equal to defaultSelected gets a
 * highlight colour and bold type, and taps are reported through onItemClick with the position and
 * the shown text. The highlighted entry is fixed at construction and clicks do not move it, so a
 * different highlight needs a new adapter.
 */
package com.zalralio.h_doctor.ui.caselist

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCommonFilterChildItemBinding

class StringSelectAdapter(
    val list: List<String>,
    private val defaultSelected: String,
) : RecyclerView.Adapter<StringSelectAdapter.ItemViewHolder>() {

    var onItemClick: ((Int, String) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvTitle.text = list[position]

        // indexOf returns the first match, so with duplicates only the first copy is highlighted,
        // and an absent default yields -1, highlighting nothing. For example, with list [A, B, A]
        // and default A, only position 0 is bold.
        val index = list.indexOf(defaultSelected)
        holder.tvTitle.setTextColor(
            Color.parseColor(
                if (position == index) "#CD0070" else "#9E9EAB"
            )
        )
        // Both branches set the style explicitly, because recycled holders would otherwise keep
        // the previous row's typeface.
        if (position == index) {
            holder.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        holder.tvTitle.setOnClickListener {
            // The position is captured at bind time, and the text passed is whatever the row
            // currently shows.
            onItemClick?.invoke(position, holder.tvTitle.text.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemCommonFilterChildItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    inner class ItemViewHolder(binding: ItemCommonFilterChildItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.text

    }
}

/*
 * Holder with no binding logic that only wraps the given view; a null view throws.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

}

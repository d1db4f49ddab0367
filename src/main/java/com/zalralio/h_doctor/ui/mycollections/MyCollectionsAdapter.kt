/*
 * Shows collected attachments in a RecyclerView with a single row type, plus an edit mode in which
 * every row shows a selection box. The adapter owns the backing list and the edit flag, and bound
 * rows read both. A selection click flips the item's checked flag, redraws that row and reports
 * the new state to the registered listener. Callers read the selection through getCheckCount,
 * isCheckAll and getCheckIds, and each mode or select-all change rewrites the list and redraws all
 * rows. Tapping a row's icon or name opens its url with an ACTION_VIEW intent.
 */
package com.zalralio.h_doctor.ui.mycollections

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNewsFileBinding
import com.zalralio.h_doctor.models.LYHAttachmentItem
import com.zalralio.h_doctor.util.ToastUtils2
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.loadImage
import net.milazo.app.R

class MyCollectionsAdapter(val list: MutableList<LYHAttachmentItem>) :
    RecyclerView.Adapter<MyCollectionsAdapter.AttachmentViewHolder>() {
    /**
     * These codes are compared with attachmentType in bindView to choose the file icon, and any
     * other value gets the generic icon.
     */
    private val typePpt = 1
    private val typeExcel = 2
    private val typeWord = 3
    private val typePdf = 4
    /**
     * When true, bound rows show the selection group; bindView reads it, so every change needs a
     * full redraw.
     */
    private var editMode = false

    @SuppressLint("NotifyDataSetChanged")
    fun toggleEditMode() {
        editMode = !editMode
        if (!editMode) {
            list.forEach { it.checked = false }
            // A copy is passed because setList clears list before adding, so passing list itself
            // would leave it empty. Leaving edit mode clears every check, so the next edit session
            // starts with nothing selected.
            setList(list.toList())
        } else {
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(f: Boolean) {
        // Works like toggleEditMode but takes an explicit target, so calling it with the current
        // mode still redraws.
        editMode = f
        if (!editMode) {
            list.forEach { it.checked = false }
            setList(list.toList())
        } else {
            notifyDataSetChanged()
        }
    }

    interface OnCheckedListener {
        fun onCheck(checked: Boolean)
    }

    private var checkedListener: OnCheckedListener? = null

    fun setOnCheckedListener(l: OnCheckedListener) {
        checkedListener = l
    }

    private var checkAll = true

    /**
     * An empty list never counts as all checked, because the count must also be above zero.
     */
    fun isCheckAll() = getCheckCount() == list.size && getCheckCount() > 0

    /**
     * Applies g to every item and redraws through a copied list, for the same reason as in
     * toggleEditMode.
     */
    fun setCheckAll(g: Boolean) {
        checkAll = g
        list.forEach { it.checked = checkAll }
        setList(list.toList())
    }

    fun getCheckCount() = list.count { it.checked }

    /**
     * Ids come out in list order, one per checked item.
     */
    fun getCheckIds(): List<Number> = list.filter { it.checked }.map { it.attachmentId }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(l: List<LYHAttachmentItem>) {
        list.clear()
        list.addAll(l)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addList(l: List<LYHAttachmentItem>) {
        list.addAll(l)
        notifyDataSetChanged()
    }

    /**
     * Ids equal positions, so they change whenever rows shift.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount() = list.size

    open class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bindView(item: LYHAttachmentItem, i: Int) = Unit
    }

    inner class AttachmentItemViewHolder(binding: ItemNewsFileBinding) :
        AttachmentViewHolder(binding.root) {
        private val imageType = binding.typeImage
        private val description = binding.descText
        private val group = binding.groupView
        private val selectIcon = binding.selectImage
        private val editView = binding.editView

        /**
         * Views are recycled, so the icon, the box and every listener are set again on each bind.
         */
        override fun bindView(item: LYHAttachmentItem, i: Int) {
            super.bindView(item, i)
            group.visibility = if (editMode) View.VISIBLE else View.GONE
            //选框状态
            selectIcon.setBackgroundResource(
                if (item.checked) R.mipmap.ic_mycollection_check_checked else R.mipmap.ic_mycollection_check_normal
            )

            // Taps anywhere on the edit area go through the same handler as the box itself.
            editView.setOnClickListener {
                selectIcon.performClick()
            }

            selectIcon.setOnClickListener {
                //切换选中状态
                list[i].checked = !item.checked
                notifyItemChanged(i)
                checkedListener?.onCheck(item.checked)
            }
            when (item.attachmentType.toInt()) {
                typePpt -> {
                    imageType.loadImage(R.mipmap.ic_file_type_ppt_83)
                }
                typeExcel -> {
                    imageType.loadImage(R.mipmap.ic_file_type_excel_83)
                }
                typeWord -> {
                    imageType.loadImage(R.mipmap.ic_file_type_word_83)
                }
                typePdf -> {
                    imageType.loadImage(R.mipmap.ic_file_type_pdf_83)
                }
                else -> {
                    imageType.loadImage(R.mipmap.ic_file_type_other_83)
                }
            }
            description.text = item.name
            description.applySingleDebouncing {
                openAttachment(it.context, item)
            }
            imageType.applySingleDebouncing {
                openAttachment(it.context, item)
            }
        }

        /**
         * If no app can handle the url, startActivity throws and the exception text is shown as a
         * toast. NEW_TASK allows starting from a context that is not an Activity.
         */
        private fun openAttachment(context: Context, item: LYHAttachmentItem) {
            try {
                val uri = Uri.parse(item.url)
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils2.show(context, e.toString())
            }
        }
    }

    /**
     * Only AttachmentItemViewHolder binds anything, and onCreateViewHolder always creates that
     * type because it ignores viewType.
     */
    override fun onBindViewHolder(holder: AttachmentViewHolder, i: Int) {
        when (holder) {
            is AttachmentItemViewHolder -> {
                holder.bindView(list[i], i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding =
            ItemNewsFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentItemViewHolder(binding)
    }
}

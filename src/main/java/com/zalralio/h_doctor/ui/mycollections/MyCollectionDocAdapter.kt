/*
 * Lists collected documents in a RecyclerView, with multi-selection kept as a checked flag on each
 * LYHDocumentItem. The selection helpers change items in place and pass them to setList, which
 * refills the constructor's list and redraws everything, while addList appends. DocViewHolder
 * reads editMode and the flags during binding. It then picks a cover image, shows the first
 * columnist's name and video status, and on tap passes the item to the DocJumpStrategy for its
 * docType.
 */
package com.zalralio.h_doctor.ui.mycollections

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyCollectionsItemBinding
import com.zalralio.h_doctor.factory.videostatus.VideoStatusHelper
import com.zalralio.h_doctor.models.LYHDocumentItem
import com.zalralio.h_doctor.util.DocJumpStrategy
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.loadRoundCornerCenterCropPic
import net.milazo.app.R

class MyCollectionDocAdapter(val list: MutableList<LYHDocumentItem>)
    : RecyclerView.Adapter<MyCollectionDocAdapter.ItemViewHolder>() {

    /**
     * Appends without clearing, so items already present stay and duplicates in l are kept.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addList(l: List<LYHDocumentItem>)
    {
        list.addAll(l)
        notifyDataSetChanged()
    }

    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bindView(item: LYHDocumentItem, position: Int) {}
    }

    interface CheckListener
    {
        fun onCheck(check: Boolean)
    }

    /**
     * Read on every bind, so a change shows only after the rows are redrawn.
     */
    private var editMode: Boolean = false
    private var checkListener: CheckListener?=null
    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(b: Boolean)
    {
        editMode = b
        // Leaving edit mode clears every flag; entering only redraws so the check group appears.
        if(!editMode)
        {
            val tempList = list.map {
                it.checked = false
                it
            }
            // tempList is a separate list from map, so setList clearing list does not empty it.
            setList(tempList)
        }
        else
        {
            notifyDataSetChanged()
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun toggleEditMode() {
        // Turning the mode on keeps the existing flags, and turning it off clears them.
        editMode = !editMode
        if(!editMode)
        {
            val tempList = list.map {
                it.checked = false
                it
            }
            setList(tempList)
        }
        else
        {
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(l: List<LYHDocumentItem>) {
        list.clear()
        list.addAll(l)
        notifyDataSetChanged()
    }

    fun setOnCheckedListener(l: CheckListener)
    {
        checkListener = l
    }

    fun getCheckCount(): Int {
        return list.filter { it.checked }.size
    }


    /**
     * Returns docId values of checked items in list order, not their positions.
     */
    fun getCheckIds(): List<Number> {
        return list
            .filter { it.checked }
            .map {
                it.docId
            }
    }

    private var checkAll: Boolean = true
    /**
     * Sets every flag to b and redraws all rows without calling the CheckListener.
     */
    fun setCheckAll(b: Boolean) {
        checkAll = b
        val tempList = list.map {
            it.checked = checkAll
            it
        }
        setList(tempList)
    }

    fun isCheckAll(): Boolean{
        // An empty list gives false, since the count must also be above zero.
        return getCheckCount() == list.size && getCheckCount() > 0
    }

    inner class DocViewHolder(binding: MyCollectionsItemBinding)
        : ItemViewHolder(binding.root) {
        private val logoImg: ImageView = binding.ivMyCollectionLogo
        private val playIcon: ImageView = binding.ivPlay
        private val titleText: TextView = binding.tvMyCollectionTitle

        private val stateLivingText: TextView = binding.tvMyCollectionStateLiving
        private val stateNoticeText: TextView = binding.tvMyCollectionStateNotice
        private val statePlaybackText: TextView = binding.tvMyCollectionStatePlayback

        private val mechanismName: TextView = binding.tvMyCollectionTopicName

        private val checkGroup: Group = binding.group

        private val checkIcon: ImageView = binding.ivSelect
        private val checkEndLayout: View = binding.vEdit

        private val itemLayout: View = binding.vClickItem

        override fun bindView(item: LYHDocumentItem, position: Int) {
            super.bindView(item, position)

            checkGroup.visibility = if(editMode) View.VISIBLE else View.GONE
            checkIcon.setBackgroundResource(if(item.checked) R.mipmap.ic_mycollection_check_checked else R.mipmap.ic_mycollection_check_normal)
            // The edit area forwards to the check icon, so both go through one toggle path.
            checkEndLayout.setOnClickListener {
                checkIcon.performClick()
            }
            checkIcon.setOnClickListener {
                list[position].checked = !item.checked
                notifyItemChanged(position)
                // The value is read back from the list after the flip, so the listener gets the
                // new state.
                checkListener?.onCheck(list[position].checked)

            }
            // Cover order: largePicUrl if non-empty, else the first of picUrls when it has exactly
            // three, else picUrl. The last two branches load the same picUrl, so an empty one is
            // still passed to the loader.
            if(!TextUtils.isEmpty(item.largePicUrl))
            {
                logoImg.loadRoundCornerCenterCropPic(item.largePicUrl)
            }
            else if(item.picUrls?.size == 3)
            {
                logoImg.loadRoundCornerCenterCropPic(item.picUrls[0])
            }
            else if(!TextUtils.isEmpty(item.picUrl))
            {
                logoImg.loadRoundCornerCenterCropPic(item.picUrl)
            }
            else
            {
                logoImg.loadRoundCornerCenterCropPic(item.picUrl)
            }
            titleText.text = item.title

            // Only the first columnist is used; its label is hidden when the name is empty or when
            // there are no columnists.
            if(item.columnists.isNotEmpty())
            {
                val columnists = item.columnists.get(0);
                mechanismName.visibility = if(!TextUtils.isEmpty(columnists.name)) View.VISIBLE else View.GONE
                mechanismName.text = columnists.name
            }
            else
            {
                mechanismName.visibility = View.GONE
            }

            // The object returned for this item sets the three state labels and the play icon.
            VideoStatusHelper.setVideoStatus(item).setMyCollectionData(
                stateLivingText,
                stateNoticeText,
                statePlaybackText,
                playIcon,
                item
            )

            itemLayout.applySingleDebouncing {
                // valueOf is null-safe here, so a docType with no strategy makes the tap do
                // nothing.
                DocJumpStrategy.valueOf(item.docType)?.jump(it.context, item)

            }
        }

    }

    /**
     * Every row uses one layout and DocViewHolder, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            MyCollectionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DocViewHolder(binding)
    }

    override fun getItemCount(): Int {
       return list.size
    }

    /**
     * Ids equal positions, so they follow the row rather than the document.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        (holder as? MyCollectionDocAdapter.DocViewHolder)?.run {
            bindView(list[position], position)
        }
    }

}

/*
 * Shows a pull-to-refresh, paged list of doctor items for one surgery channel, with a header of
 * shortcut links and an optional filter button. The fragment's arguments Bundle is its shared
 * state: newInstance seeds it, filter and position choices are written into it, and the whole
 * Bundle is passed to SurgeryDocViewModel for each first-page or next-page request. Results come
 * back through three LiveData observers: channel list, first page and next page. The channel list
 * decides whether the filter row is shown and triggers the first load when it is; later reloads
 * come from pull-to-refresh or a new filter tag.
 */
package com.zalralio.h_doctor.ui.home.channel.surgery

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.angcyo.dsladapter.dpi
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.zalralio.h_doctor.models.ChannelSurgeryChannelListResponse
import com.zalralio.h_doctor.models.LYHSetBuriedItem
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.ui.home.DividerItemDecoration
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.MultiTypeRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talriren.flowtag.Tag
import com.talriren.flowtag.TagSelectionBottomDialog
import com.talriren.flowtag.TagSelectListener

import net.milazo.app.R

class SurgeryFragment : Lazy2Fragment(), TagSelectListener {

    private var recyclerView: MultiTypeRecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: MultiItemAdapter? = null
    /**
     * Stays null until the channels observer fires; the filter dialog is only reachable after a
     * non-empty value has arrived.
     */
    private var channels: List<ChannelSurgeryChannelListResponse.Vo>? = null
    private val docViewModel: SurgeryDocViewModel by viewModels()

    init {
        setSPTag("SurgeryFragment")
    }

    override fun initData() {
        // This uses recyclerView as assigned in onViewCreated; if it were still null, the run
        // block below would be skipped and no header or divider would be added.
        MultiItemAdapter(mutableListOf()).also { adapter = it }.bindToRecyclerView(recyclerView)

        adapter?.run {
            this.setOnLoadMoreListener({
                arguments?.let {
                    // The load offset is the adapter's current number of data items, so nothing may
                    // alter the adapter's contents between pages except these observers.
                    docViewModel.loadMore(it, this@SurgeryFragment.adapter?.data?.size)
                }
            }, recyclerView)
        }
        recyclerView?.run {
            this.adapter = this@SurgeryFragment.adapter
            val context = this.context
            // Twelve density-scaled units of margin are passed to the divider decoration.
            val margin = this@SurgeryFragment.dpi * 12
            this.addItemDecoration(
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL, margin)
                    .apply {
                        this.setDrawable(
                            ResourceUtils.getDrawable(
                                R.drawable.divider_ffebebeb_0_5dp
                            )
                        )
                    }
            )

            val headView =
                layoutInflater.inflate(R.layout.layout_surgery_header, parent as ViewGroup, false)

            // Listeners are bound before the header is added, so they are in place as soon as the
            // view is shown.
            bindHeaderClicks(headView)
            this@SurgeryFragment.adapter?.addHeaderView(headView)
        }
        // When the list is non-empty, updateFilterHeader resets the filter and requests the first
        // page.
        docViewModel.getChannelsData().observe(this) {
            this@SurgeryFragment.channels = it
            updateFilterHeader()
        }
        docViewModel.getDocListData().observe(this) { res ->
            // A failed first page ends the refresh as failed and keeps the shown list.
            val result = res.getOrElse { refreshLayout?.finishRefresh(false); return@observe }
            adapter?.setNewData(result.list)
            adapter?.disableLoadMoreIfNotFullPage()
            // The load-more state is set from hasMore after disableLoadMoreIfNotFullPage, so
            // hasMore decides the final state.
            adapter?.setEnableLoadMore(result.hasMore)
            refreshLayout?.finishRefresh(true)
            // showPop gets the count of new items from this refresh.
            showPop(result.refreshCount)
        }

        docViewModel.getDocListMoreData().observe(this) { res ->
            val result = res.getOrElse { adapter?.loadMoreFail(); return@observe }
            adapter?.addData(result.list)
            adapter?.setEnableLoadMore(result.hasMore)
            // Marks this page done first; loadMoreEnd then shows the end state when the server
            // reports no more pages.
            adapter?.loadMoreComplete()
            if (!result.hasMore) {
                adapter?.loadMoreEnd()
            }
        }

        docViewModel.getChannels()
    }

    /**
     * Each text label forwards its click to the matching icon through performClick, so each pair
     * shares a single action.
     */
    private fun bindHeaderClicks(headView: View) {
        val onClickListener = View.OnClickListener {
            openWebColumn("column/1051")
        }
        headView.findViewById<View>(R.id.iv_hot_news)!!.setOnClickListener(onClickListener)
        headView.findViewById<View>(R.id.tv_hot_news)!!.setOnClickListener {
            headView.findViewById<View>(R.id.iv_hot_news)!!.performClick()
        }

        headView.findViewById<View>(R.id.iv_meeting_tracking)!!.setOnClickListener {
            AppNavigator.handleUrl("app://native.medapp.example/NewMeetingList?id=250", activity)
        }
        headView.findViewById<View>(R.id.tv_meeting_tracking)!!.setOnClickListener {
            headView.findViewById<View>(R.id.iv_meeting_tracking)!!.performClick()
        }

        headView.findViewById<View>(R.id.iv_learning)!!.setOnClickListener {
            openWebColumn("BloodColumn/1052")
        }
        headView.findViewById<View>(R.id.tv_learning)!!.setOnClickListener {
            headView.findViewById<View>(R.id.iv_learning)!!.performClick()
        }
    }

    /**
     * The request code 102 is passed to jumpWebDestPage, which supplies the base URL that
     * openWebPage rewrites.
     */
    private fun openWebColumn(path: String) {
        context?.let { context ->
            AppNavigator.jumpWebDestPage(context, 102) { url ->
                openWebPage(context, path, url)
            }
        }
    }

    override fun autoRefresh() {
        super.autoRefresh()
        refreshLayout?.autoRefresh()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.home_recommend_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<MultiTypeRecyclerView>(R.id.mtrv_home_recommend)
        tipTextView = view.findViewById<TextView>(R.id.tv_home_recommend_update_num)
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.srl_home_recommend)

        // Load-more is turned off while a refresh is running so that no page is appended to a list
        // about to be replaced; the first-page observer turns it back on from hasMore.
        refreshLayout?.setOnRefreshListener {
            adapter?.setEnableLoadMore(false)
            arguments?.let {
                docViewModel.getNewData(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leave event: actionType 2 pairs with the enter event (actionType 1) in onResume, and
        // both carry the channel id as a string, which is "0" if the argument is absent.
        val leaveItem = LYHSetBuriedItem().apply {
            actionType = 2
            currentTime = System.currentTimeMillis()
            targetObject = "channel"
            params = mutableListOf<String>().apply {
                arguments?.let {arguments ->
                    this.add("" + arguments.getInt(KEY_CHANNEL_ID))
                }
            }
        }
        AppNavigator.addItem(leaveItem)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the read state of rows already shown when the user comes back.
        adapter?.refreshViewReadState()
        val enterItem = LYHSetBuriedItem().apply {
            actionType = 1
            currentTime = System.currentTimeMillis()
            targetObject = "channel"
            params = mutableListOf<String>().apply {
                arguments?.let {arguments ->
                    this.add("" + arguments.getInt(KEY_CHANNEL_ID))
                }
            }
        }
        AppNavigator.addItem(enterItem)
    }

    /**
     * TagSelectListener callback for a chosen tag. The position is saved even when the tag is
     * unchanged, so the dialog reopens on it; a reload happens only if the tag id differs from the
     * stored filter id.
     */
    override fun onClick(tag: Tag, position: Int) {
        saveChannelPosition(position)
        arguments?.let {
            if (it.getInt(KEY_FILTER_ID) != tag.id) {
                val headView = adapter!!.headerLayout
                val rbFilter = headView.findViewById<RadioButton>(R.id.rb_filter)!!
                // Position 0 is treated as "no filter" and restores the neutral label and icon;
                // any other position shows the tag's name in red.
                if (position == 0) {
                    setFilterLabel(
                        rbFilter,
                        R.color.text_color_normal,
                        "筛选"
                    )
                    setFilterIcon(
                        rbFilter,
                        R.drawable.ic_channel_surgery_filter_normal
                    )
                } else {
                    setFilterLabel(rbFilter, R.color.text_color_red, tag.name)
                    setFilterIcon(
                        rbFilter,
                        R.drawable.ic_channel_surgery_filter_checked
                    )
                }
                applyFilter(tag.id)
            }
        }
    }

    private fun openWebPage(context: Context, path: String, url: String) {
        val intent = Intent(context, NoBottomBarWebActivity::class.java)
        // Replace the route after the last '#' with the requested column path
        intent.putExtra("url", url.substring(0, url.lastIndexOf("#")) + "#/" + path)
        context.startActivity(intent)
    }

    /**
     * The new id is written into the arguments before the Bundle is passed to getNewData, so the
     * request reads the updated filter.
     */
    private fun applyFilter(id: Int) {
        arguments?.putInt(
            KEY_FILTER_ID,
            id
        )
        arguments?.let {
            docViewModel.getNewData(it)
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, which is why createIconDrawable sets
     * them.
     */
    private fun setFilterIcon(rbFilter: RadioButton, @DrawableRes resId: Int) {
        rbFilter.setCompoundDrawables(
            createIconDrawable(resId), null, null, null
        )
    }

    private fun setFilterLabel(rbFilter: RadioButton, @ColorRes resId: Int, text: String) {
        rbFilter.text = text
        // The text is always set, but the colour is set only while a Context is attached.
        context?.let {
            rbFilter.setTextColor(ResourcesCompat.getColor(resources, resId, it.theme))
        }
    }

    private fun saveChannelPosition(position: Int) {
        arguments?.putInt(KEY_CHANNEL_POSITION, position)
    }

    private fun showFilterDialog() {
        val tags = ArrayList<Tag>()
        // The !! holds because this is only reached from the click listener set in
        // updateFilterHeader, which is set only for non-empty channels.
        for (vo in channels!!) {
            tags.add(Tag(vo.id, vo.name))
        }
        // Checking for an existing dialog by tag stops a fast double tap from stacking two
        // dialogs.
        if (childFragmentManager.findFragmentByTag("TagSelectionBottomDialog") == null) {
            TagSelectionBottomDialog.newInstance(
                tags,
                getChannelPosition()
            ).show(childFragmentManager, "TagSelectionBottomDialog")
        }
    }

    private fun getChannelPosition(): Int {
        // Returns 0 when nothing has been saved yet or when there are no arguments.
        return arguments?.getInt(
            KEY_CHANNEL_POSITION,
            DEFAULT_POSITION
        ) ?: DEFAULT_POSITION
    }

    private fun createIconDrawable(resId: Int): Drawable? {
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)
        // The icon is a 14dp square, converted to pixels.
        val size = SizeUtils.dp2px(14f)
        drawable?.setBounds(0, 0, size, size)
        return drawable
    }

    private fun updateFilterHeader() {
        val headView = adapter?.headerLayout
        val group = headView?.findViewById<RadioGroup>(R.id.group)
        val rbFilter = headView?.findViewById<RadioButton>(R.id.rb_filter)
        // Each non-empty channel list resets the button to its neutral label and icon and stores 0
        // as the filter id before reloading. An empty or null list hides the row, and no load is
        // requested here.
        if (!channels.isNullOrEmpty()) {
            group?.visibility = View.VISIBLE
            rbFilter?.setOnClickListener {
                showFilterDialog()
            }
            rbFilter?.run {
                setFilterLabel(
                    this,
                    R.color.text_color_normal,
                    "筛选"
                )
                setFilterIcon(this, R.drawable.ic_channel_surgery_filter_normal)
            }
            applyFilter(DEFAULT_POSITION)
        } else {
            group?.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            channelId: Int,
            name: String?
        ): SurgeryFragment {
            // The Bundle starts with filter id 0 and the channel id; KEY_CHANNEL_POSITION is
            // absent until a tag is chosen, so getChannelPosition falls back to 0.
            val arguments = Bundle().apply {
                this.putInt(
                    KEY_FILTER_ID,
                    DEFAULT_FILTER_ID
                )
                this.putInt(
                    KEY_CHANNEL_ID,
                    channelId
                )
                this.putString(
                    KEY_FILTER_NAME,
                    name
                )
            }
            return SurgeryFragment().apply {
                this.arguments = arguments
            }
        }

        /**
         * These keys name Bundle entries that also travel to the view model with each load
         * request.
         */
        const val KEY_FILTER_ID = "ARG_CHANNEL_FILTER_ID"
        const val KEY_CHANNEL_POSITION = "ARG_CHANNEL_CURRENT_POSITION"
        const val KEY_FILTER_NAME = "ARG_CHANNEL_FILTER_NAME"
        const val KEY_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val TAG = "SurgeryFragment"
        const val DEFAULT_POSITION = 0
        private const val DEFAULT_FILTER_ID = 0
    }
}

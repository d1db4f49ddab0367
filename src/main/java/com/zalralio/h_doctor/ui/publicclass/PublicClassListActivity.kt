/*
 * Shows public-class channels as tabbed pages below a banner inside a collapsing app bar, with
 * pull-to-refresh, search, share and a bottom-sheet channel picker. initView inflates the layout
 * and shows the loading state. onCreate then wires the click handlers and observes the view
 * model's banner, channel, refresh-finished and error LiveData. Each channel list rebuilds the
 * pager adapter and a tab mediator that ties the tab layout to the pager. The picker reports back
 * through onClick, which selects the tab at the same index.
 */
package com.zalralio.h_doctor.ui.publicclass

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.zalralio.h_doctor.adapter.BannerAdapter2
import com.zalralio.h_doctor.constant.AnalyticsEvents
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.constant.PageSourceHelper2
import com.zalralio.h_doctor.models.LYHAdvertisement
import com.zalralio.h_doctor.models.UserLearnChannelResponse
import com.zalralio.h_doctor.share.ShareDialog
import com.zalralio.h_doctor.share.ShareModel
import com.zalralio.h_doctor.ui.NewsSearchActivity
import com.zalralio.h_doctor.ui.base.ChannelPagerAdapter
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.MediumTextView
import com.zalralio.h_doctor.view.MyTabLayoutMediator
import com.zalralio.h_doctor.view.extension.reduceDragSensitivity
import com.zalralio.h_doctor.view.extension.showEmpty
import com.zalralio.h_doctor.view.extension.showError
import com.zalralio.h_doctor.view.extension.showLoading
import com.zalralio.h_doctor.view.extension.showSuccess
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.talriren.flowtag.Tag
import com.talriren.flowtag.TagSelectionBottomDialog
import com.talriren.flowtag.TagSelectListener
import com.zy.multistatepage.state.SuccessState
import app.binding.ItemBannerOnlyBinding
import app.binding.OpenClassListBinding2
import kotlinx.coroutines.delay

class PublicClassListActivity : SimpleBaseActivity(), TagSelectListener {

    private lateinit var binding: OpenClassListBinding2
    private lateinit var viewModel: PublicClassListViewModel
    private lateinit var channelAdapter: ChannelPagerAdapter
    private var tabMediator: MyTabLayoutMediator? = null
    private lateinit var bindingBanner: ItemBannerOnlyBinding
    private var bannerAdapter: BannerAdapter2? = null
    /**
     * Kept in a field so that onDestroy can remove the exact listener instance that was added.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { layout, offset ->
        onAppBarOffsetChanged(layout, offset)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        clickable = false
        // binding is assigned only in initView, so initView must have run by the end of this call,
        // because every line below reads binding.
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PublicClassListViewModel::class.java)

        setupSearchButton()

        // Debounced to 1000 ms, so repeated taps within one second trigger the share dialog only
        // once.
        ClickUtils.applySingleDebouncing(binding.iivShare, 1000L) { onShareClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefreshTriggered() }
        ClickUtils.applySingleDebouncing(binding.iivChannelSelect, 1000L) { onTagMoreClick(it) }

        addAppBarListener()

        viewModel.getBanner().observe(this) {
            // A banner result also ends the pull-to-refresh spinner, because a refresh calls
            // viewModel.reload.
            binding.refreshLayout.finishRefresh()
            showBanner(it)
        }

        viewModel.finishRefresh.observe(this) {
            binding.refreshLayout.finishRefresh()
            // The 300 ms delay starts only once the activity is resumed, and only then does the
            // container switch from loading to success.
            lifecycleScope.launchWhenResumed {
                delay(300)
                binding.container.showSuccess()
            }
        }

        setupChannelPager()

        viewModel.getChannels().observe(this) {
            bindChannels(it)
        }

        viewModel.error.observe(this) {
            binding.refreshLayout.finishRefresh()
            // Retry reloads only the channels; the banner is not requested again.
            binding.container.showError { it.retry { viewModel.loadChannels() } }
        }
    }

    private fun onAppBarOffsetChanged(layout: AppBarLayout?, offset: Int) {
        // Refresh is allowed only when both offsets are zero. For example, an app bar offset of
        // -120 while partly collapsed disables pull-to-refresh until the bar is fully expanded
        // again.
        binding.refreshLayout.setEnableRefresh((offset == 0) && (viewModel.verticalOffset == 0))
    }

    private fun handleAdvertisementClick(banner: LYHAdvertisement) {
        // The event key is the constant with the banner's recId appended. It is sent before the
        // link check, so clicks on banners without a link are still recorded.
        BuryUtils.aliBury(AnalyticsEvents.bannerOpenCourseClick + banner.recId)
        val url = banner.hylink
        if (TextUtils.isEmpty(url)) {
            return
        }
        AppNavigator.handleUrl(url, this, "banner")
    }

    private fun addAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    private fun setupChannelPager() {
        channelAdapter = ChannelPagerAdapter(this)
        binding.vp.adapter = channelAdapter
    }

    private fun setupSearchButton() {
        ClickUtils.applySingleDebouncing(binding.tvSearch) { openSearch(it) }
    }

    private fun openSearch(view: View) {
        val intent = Intent(this, NewsSearchActivity::class.java)
        intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(2))
        startActivity(intent)
        // The search click is tracked after the activity start has been requested.
        BuryUtils.aliBury(AnalyticsEvents.searchOpenCourseListEntryClick)
    }

    private fun onShareClick(view: View) {
        showShareDialog()
    }

    private fun onRefreshTriggered() {
        viewModel.reload()
        // Channels are reloaded too unless the container's current state is the success state.
        // currentState holds a class name, so the check compares names.
        if (SuccessState::class.java.name != binding.container.currentState) {
            viewModel.loadChannels()
        }
    }

    private fun onTagMoreClick(view: View) {
        showTagSelectionDialog()
    }

    private fun trackTabClick(title: String) {
        BuryUtils.aliBury("公开课_频道_TAB_Click_" + title)
    }

    private fun showBanner(banner: List<LYHAdvertisement>) {
        // The banner view is inflated on the first result and appended to llContainer once; later
        // results reuse it.
        if (!::bindingBanner.isInitialized) {
            bindingBanner = ItemBannerOnlyBinding.inflate(layoutInflater).also {
                binding.llContainer.addView(it.root)
            }
        }
        if (banner.isEmpty()) {
            // An empty list is still passed to an existing adapter so its old items are replaced
            // before the container is hidden.
            bannerAdapter?.setUrls(banner)
            bindingBanner.containerView.visibility = View.GONE
        } else {
            bindingBanner.containerView.visibility = View.VISIBLE
            // The adapter and its click listener are created only once; later non-empty results
            // just swap the URLs.
            if (bannerAdapter == null) {
                bannerAdapter = BannerAdapter2(banner)
                bindingBanner.blBanner.setAdapter(bannerAdapter)
                bannerAdapter?.setOnBannerItemClickListener { item, _ ->
                    handleAdvertisementClick(item)
                }
            } else {
                bannerAdapter?.setUrls(banner)
            }
            bindingBanner.blBanner.smoothScrollToPosition()
            // Auto-play starts 2000 ms later. Each non-empty result posts another such callback.
            bindingBanner.blBanner.postDelayed({ startBannerAutoPlay() }, 2000)
        }
    }

    private fun startBannerAutoPlay() {
        bindingBanner.blBanner.setAutoPlaying(true)
    }

    private fun showTagSelectionDialog() {
        val tabTitle = "更多"
        BuryUtils.aliBury("公开课_频道_TAB_Click_$tabTitle")
        val channels = ArrayList<Tag>()
        // Tags are built in adapter order, so a tag's list index matches its tab position. If
        // there is no channel value, the dialog gets an empty list.
        viewModel.channels?.value?.forEach {
            channels.add(Tag(it.channelId, it.name))
        }
        val TAG = "TagSelectionBottomDialog"
        // The tag lookup keeps a second dialog from opening while one is already shown.
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            TagSelectionBottomDialog.newInstance(channels, binding.tabLayout.selectedTabPosition)
                .show(supportFragmentManager, TAG)
        }
    }

    private fun showShareDialog() {
        val model = ShareModel()
        model.title = "【示例平台】肿瘤医生公开课"
        model.text = "与全世界的肿瘤医生一起工作、学习、交流"
        model.imageUrl = "http://cdn.example/Icon-40@3x.png"
        val baseUrl = if (DeviceConfig.isLyhTest()) "https://staging.example/#/liveList" else "https://portal.example/#/liveList";
        model.url = baseUrl
        val dialog = ShareDialog(this)
        dialog.initShareParams(model)
        dialog.show()
    }


    private fun bindChannels(channels: List<UserLearnChannelResponse.UserChannelVosItem>?) {
        // A null or empty list shows the empty state and leaves the existing pages and tabs as
        // they were.
        if (channels.isNullOrEmpty()) {
            binding.container.showEmpty()
            return
        }
        channelAdapter.apply {
            // The old pages are cleared and the old mediator is detached before new pages are
            // added, so no tab stays linked to a removed page.
            clear()
            tabMediator?.detach()
            channels.forEach {
                // The channel id converted to Long is passed along with each fragment and its
                // title.
                addFragment(PublicClassChannelFragment.newInstance(it.channelId, it.name), it.name, it.channelId.toLong())
            }
        }
        // Setting the limit to the channel count keeps every page alive; for example, 6 channels
        // keep all 6 fragments loaded.
        binding.vp.offscreenPageLimit = channels.size
        channelAdapter.notifyDataSetChanged()
        // A new mediator is created on each channel update, and its title callback reads from the
        // rebuilt adapter.
        tabMediator = MyTabLayoutMediator(binding.tabLayout, binding.vp, true, false) { tab, position ->
            configureTab(tab, position)
        }
        tabMediator?.attach()
        tabMediator?.setOnTabClickListener { tab ->
            onTabClick(tab)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = channelAdapter.getPageTitle(position)
        // Tabs with a custom view also get the title on that view, which is cast to
        // MediumTextView.
        if (tab.customView != null) {
            val textView = tab.customView as MediumTextView?
            textView?.text = channelAdapter.getPageTitle(position)
        }
    }

    /**
     * Called by the tag dialog. position is the index in the list built by showTagSelectionDialog,
     * which is the same as the tab index.
     */
    override fun onClick(tag: Tag?, position: Int) {
        binding.tabLayout.getTabAt(position)?.select()
    }

    override fun initView() {
        super.initView()
        binding = OpenClassListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vp.reduceDragSensitivity()
        // The loading state stays until finishRefresh, an error or an empty channel list replaces
        // it.
        binding.container.showLoading()
    }


    private fun onTabClick(tab: TabLayout.Tab) {
        val title = tab.text.toString()
        trackTabClick(title)
    }

    override fun onDestroy() {
        // The mediator is detached and the offset listener removed before super.onDestroy.
        tabMediator?.detach()
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
        super.onDestroy()
    }

    // Super is skipped and the saved fragment state is dropped.
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        outState.remove("android:support:fragments")
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context) {
            context.startActivity(Intent(context, PublicClassListActivity::class.java))
        }
    }
}

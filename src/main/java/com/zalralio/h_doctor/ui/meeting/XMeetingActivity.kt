/*
 * Builds a meeting home screen: a search and share toolbar, a pull-to-refresh header holding a
 * banner strip and a hot list, and a tab-bound pager of channel list fragments. onCreate connects
 * each XMeetingViewModel LiveData to a view builder: banner, top case, channel data,
 * finish-refresh and error each drive one part of the screen. The multi-state container starts in
 * loading and moves to success, empty or error from those observers. The header sections are
 * inflated lazily on their first data and added to llContainer. Pull-to-refresh is enabled only
 * while both the app bar and the view model's own offset sit at zero.
 */
package com.zalralio.h_doctor.ui.meeting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalralio.h_doctor.adapter.BannerAdapter2
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.constant.PageSourceHelper2
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem
import com.zalralio.h_doctor.models.LYHAdvertisement
import com.zalralio.h_doctor.models.UserLearnChannelResponse
import com.zalralio.h_doctor.share.ShareDialog
import com.zalralio.h_doctor.share.ShareModel
import com.zalralio.h_doctor.ui.ConferActivity
import com.zalralio.h_doctor.ui.ConferenceListActivity
import com.zalralio.h_doctor.ui.NewsSearchActivity
import com.zalralio.h_doctor.ui.base.ChannelPagerAdapter
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.MediumTextView
import com.zalralio.h_doctor.view.MyTabLayoutMediator
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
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
import app.binding.ChannelVpBinding
import app.binding.ToolbarSearchBinding
import app.binding.TopFiveCaseBinding
import app.binding.XmeetingTopBinding
import kotlinx.coroutines.delay

/**
 * @描述: XMeeting
 */
@Deprecated("since 9.2 改版H5")
class XMeetingActivity : SimpleBaseActivity(), TagSelectListener {

    /**
     * newInstance starts this activity with an explicit intent and no extras, and returns nothing.
     */
    companion object {
        @JvmStatic
        fun newInstance(context: Context) {
            context.startActivity(Intent(context, XMeetingActivity::class.java))
        }
    }

    /**
     * Assigned only in initView, and read by onCreate after super.onCreate returns, so it must be
     * set by then.
     */
    private lateinit var binding: ChannelVpBinding

    /**
     * Bound to the same root view as binding, so it holds no separate layout.
     */
    private lateinit var toolbarBinding: ToolbarSearchBinding
    /**
     * Both header bindings are inflated on first data, which is why every reader checks
     * isInitialized first.
     */
    private lateinit var bindingBanner: XmeetingTopBinding
    private lateinit var bindingTopFiveCaseBinding: TopFiveCaseBinding

    private lateinit var vm: XMeetingViewModel
    private lateinit var mChannelAdapter: ChannelPagerAdapter
    /**
     * Replaced on each new channel list; the old one is detached first, and the current one in
     * onDestroy.
     */
    private var tabLayoutMediator: MyTabLayoutMediator? = null
    /**
     * Stays null until showBanners gets a non-empty list.
     */
    private var bannerAdapter: BannerAdapter2? = null
    private var hotListAdapter: XMeetingHotListAdapter? = null
    /**
     * Selects the tab at the index picked in the dialog; getTabAt returns null for an index out of
     * range, and then nothing happens.
     */
    override fun onClick(tag: Tag?, index: Int) {
        binding.tabLayout.getTabAt(index)?.select()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存 Fragment 状态
        outState.remove("android:support:fragments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        clickable = false
        super.onCreate(savedInstanceState)

        // Scoped to this activity, so the same view model instance survives configuration changes.
        vm = ViewModelProvider(this).get(XMeetingViewModel::class.java)

        setupSearchButton()
        // Repeated taps within 1000 ms open only one share dialog.
        toolbarBinding.iivShare.applySingleDebouncing(1000L) {
            showShareDialog()
        }

        binding.refreshLayout.setOnRefreshListener {
            vm.reload()
            // A refresh always reloads the page data. Channels are loaded again only when the
            // container is not in the success state.
            if (SuccessState::class.java.name != binding.container.getCurrentState()) {
                vm.loadChannels()
            }
        }
        binding.iivChannelSelect.applySingleDebouncing(1000L) {
            showChannelSelectDialog()
        }
        addOffsetListener()
        vm.getBanner().observe(this) { lyhAdvertisements ->
            showBanners(lyhAdvertisements)
        }
        // Each emission collapses the app bar at once, with no animation.
        vm.onExpandAppBarLayout()
            .observe(this) {
                //收起appbar
                binding.appBarLayout.setExpanded(false, false)
            }
        vm.getTopCase().observe(this) { res ->
            showHotList(res)
        }
        // The refresh spinner stops at once, but the container turns to success only 300 ms later,
        // and only while resumed, since launchWhenResumed suspends when the activity leaves that
        // state.
        vm.getFinishRefresh()
            .observe(this) {
                binding.refreshLayout.finishRefresh()
                lifecycleScope.launchWhenResumed {
                    delay(300)
                    binding.container.showSuccess()
                }
            }
        // Must run before the channel observer fires, because setupChannelTabs uses the lateinit
        // mChannelAdapter.
        setupChannelPager()

        vm.getChannelsData().observe(this) { channels ->
            setupChannelTabs(channels)
        }

        // On error the retry action reloads only the channels, not the rest of the page data that
        // vm.reload covers.
        vm.getError().observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.container.showError {
                it.retry {
                    vm.loadChannels()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The hot list exists only after the first top-case data, so the exposure event is sent on
        // each resume only when it has been built and is shown.
        if (this::bindingTopFiveCaseBinding.isInitialized) {
            if (bindingTopFiveCaseBinding.container.visibility == View.VISIBLE) {
                val rankAdItem = SAAdItem()
                rankAdItem.rank = 1
                rankAdItem.adTitle = "会议热榜"
                rankAdItem.adLocation = "会议主页"
                rankAdItem.contentId = null
                rankAdItem.adType = "内容列表"
                rankAdItem.contentType = "其他"
                SensorsTrackFacade.getInstance().trackAdShow(rankAdItem)
            }
        }
    }


    /** 增加滚动监听 */
    private fun addOffsetListener() {
        // The same listener instance is removed in onDestroy.
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * Leaves the container in its loading state until an observer in onCreate moves it to success,
     * empty or error.
     */
    override fun initView() {
        super.initView()
        val binding = ChannelVpBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.vp.reduceDragSensitivity()
            toolbarBinding = ToolbarSearchBinding.bind(it.root)
            toolbarBinding.tvSearch.text = "搜索会议"
        }
        this.binding = binding

        binding.container.showLoading()
    }


    fun closeFilter() {
        // The public closeFilter can be called before onCreate has set vm, so it does nothing
        // then.
        if (this::vm.isInitialized) {
            vm.setSwitchTab(false)
        }
    }

    private fun onBannerClick(banner: LYHAdvertisement) {
        val hylink = banner.hylink
        // A null or empty link makes the tap do nothing.
        if (TextUtils.isEmpty(hylink)) {
            return
        }
        AppNavigator.handleUrl(
            hylink,
            this, "banner"
        )
    }

    override fun onDestroy() {
        tabLayoutMediator?.detach()
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        super.onDestroy()
    }

    /**
     * Created during construction, before onCreate. With verticalOffset -120 refresh is disabled;
     * it is enabled only when verticalOffset is 0 and vm.verticalOffset is also 0.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        binding.refreshLayout.setEnableRefresh(verticalOffset == 0 && vm.verticalOffset == 0)
    }

    private fun setupChannelTabs(channels: List<UserLearnChannelResponse.UserChannelVosItem>?) {
        // A null or empty list shows the empty state and leaves any pages already in the adapter
        // as they are.
        if (channels.isNullOrEmpty()) {
            binding.container.showEmpty()
            return
        }
        mChannelAdapter.clear()
        tabLayoutMediator?.detach()
        // Each channel becomes one fragment; the id is passed as an Int to the fragment and as a
        // Long for the adapter item id.
        channels.forEachIndexed { i, it ->
            mChannelAdapter.addFragment(
                XMeetingChannelListFragment.newInstance(
                    it.channelId.toInt(),
                    it.name
                ), it.name, it.channelId.toLong()
            )
        }

        // Setting the limit to the channel count keeps every page alive: with 5 channels, all 5
        // fragments are kept after first creation.
        binding.vp.offscreenPageLimit = channels.size
        mChannelAdapter.notifyDataSetChanged()


        val tabLayout: TabLayout = binding.tabLayout
        tabLayoutMediator = MyTabLayoutMediator(
            tabLayout,
            binding.vp, true, false
        ) { tab, position ->
            vm.getChannels()
            // The tab text and any MediumTextView custom view both take the adapter's page title
            // for that position.
            tab.text = mChannelAdapter.getPageTitle(position)
            val tabContentView = tab.customView
            if (tabContentView != null) {
                val view = tabContentView as MediumTextView
                view.text = mChannelAdapter.getPageTitle(position)
            }
        }
        // The mediator is attached only after the adapter holds the new fragments and has been
        // notified.
        tabLayoutMediator!!.attach()
        tabLayoutMediator?.setOnTabClickListener {
            onChannelSelected(it.text.toString())
        }

        tabLayoutMediator?.setOnTabClickListener {
            closeFilter()
        }
    }

    private fun setupChannelPager() {
        // Created once; setupChannelTabs clears and refills it rather than replacing it.
        mChannelAdapter = ChannelPagerAdapter(this)
        binding.vp.adapter = mChannelAdapter
    }

    private fun setupSearchButton() {
        // Opens the search screen and passes a destination page value through PageSourceHelper2.
        toolbarBinding.tvSearch.applySingleDebouncing {
            startActivity(Intent(this, NewsSearchActivity::class.java).apply {
                putExtra(
                    PageSourceHelper2.DEST_PAGE_LIST_KEY,
                    PageSourceHelper2.getDestPage(65536)
                )
            })
        }
    }

    private fun onChannelSelected(name: String?) {
    }

    private fun showChannelSelectDialog() {
        // Tags come from the current value of vm.getChannels(); if that is null the dialog opens
        // with no tags.
        val tags = ArrayList<Tag>()
        vm.getChannels()?.value?.let {
            for (item in it) {
                tags.add(Tag(item.channelId.toInt(), item.name))
            }
        }
        // The fragment tag lookup keeps a second dialog from being shown while one is already
        // present; the current tab position is passed as the preselected index.
        if (supportFragmentManager.findFragmentByTag("TagSelectionBottomDialog") == null) {
            TagSelectionBottomDialog.newInstance(tags, binding.tabLayout.selectedTabPosition)
                .show(supportFragmentManager, "TagSelectionBottomDialog")
        }
    }

    private fun showShareDialog() {
        val shareModel = ShareModel()
        shareModel.setTitle("【示例平台】海量肿瘤学术会议在线追击")
        shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流")
        shareModel.setImageUrl("http://static.meeting-app.example/Icon-40@3x.png")
        // The share URL is chosen by DeviceConfig.isLyhTest().
        val url: String = if (DeviceConfig.isLyhTest()) {
            "https://demo.meeting-app.example/#/MeetingList"
        } else {
            "https://doctor.meeting-app.example/#/MeetingList"
        }
        shareModel.setUrl(url)
        val shareDialog = ShareDialog(this)
        shareDialog.initShareParams(shareModel)
        shareDialog.show()
    }

    private fun trackHotListClick() {
        // Uses the same fields as the exposure event in onResume, but reports a click.
        val rankAdItem = SAAdItem()
        rankAdItem.rank = 1
        rankAdItem.adTitle = "会议热榜"
        rankAdItem.adLocation = "会议主页"
        rankAdItem.contentId = null
        rankAdItem.adType = "内容列表"
        rankAdItem.contentType = "其他"
        SensorsTrackFacade.getInstance().trackAdClick(rankAdItem)
    }


    private fun showBanners(bannerList: List<LYHAdvertisement>) {
        // On the first call the header is inserted at index 0 of llContainer, above anything added
        // later.
        if (!this::bindingBanner.isInitialized) {
            bindingBanner = XmeetingTopBinding.inflate(layoutInflater).also {
                binding.llContainer.addView(it.root, 0)
                it.confer.applySingleDebouncing {
                    startActivity(Intent(this, ConferActivity::class.java))
                }
                it.conference.applySingleDebouncing {
                    startActivity(Intent(this, ConferenceListActivity::class.java))
                }
            }
        }
        // An empty list is still passed to an existing adapter, and the banner is then hidden.
        if (bannerList.isEmpty()) {
            bannerAdapter?.setUrls(bannerList)
            bindingBanner.banner.visibility = View.GONE
            return
        } else {
            bindingBanner.banner.visibility = View.VISIBLE
        }
        // The adapter is created once with its click listener; later lists only replace its URLs.
        if (bannerAdapter == null) {
            bannerAdapter = BannerAdapter2(bannerList)
            bindingBanner.banner.adapter = bannerAdapter
            bannerAdapter?.setOnBannerItemClickListener { model, position -> onBannerClick(model) }
        } else {
            bannerAdapter!!.setUrls(bannerList)
        }
        bindingBanner.banner.smoothScrollToPosition()
        // Autoplay starts 2000 ms after the data is set.
        bindingBanner.banner.postDelayed(
            { bindingBanner.banner.setAutoPlaying(true) },
            2000
        )
    }


    private fun showHotList(res: List<XMeetingHotListResponse.HotItem>) {
        // On the first call the hot list is appended to the end of llContainer, with an empty
        // adapter that setList fills below.
        if (!this::bindingTopFiveCaseBinding.isInitialized) {
            bindingTopFiveCaseBinding =
                TopFiveCaseBinding.inflate(layoutInflater).also {
                    binding.llContainer.addView(it.root)
                    it.titleText.text = "热榜"
                    it.iconMore.applySingleDebouncing { view ->
                        trackHotListClick()
                        AppNavigator.jumpWebDestPage(view.context, 117, null)
                    }
                    hotListAdapter = XMeetingHotListAdapter(ArrayList())
                    it.topCaseList.adapter = hotListAdapter
                }
        }

        // The section is hidden for an empty list, but the adapter still receives it so old items
        // are cleared.
        if (res.isEmpty()) {
            bindingTopFiveCaseBinding.container.visibility = View.GONE
        } else {
            bindingTopFiveCaseBinding.container.visibility = View.VISIBLE
        }
        hotListAdapter?.setList(res)
        // Posted so the scroll to the first item runs after the new list has been laid out.
        bindingTopFiveCaseBinding.topCaseList.post { bindingTopFiveCaseBinding.topCaseList.scrollToPosition(0) }
    }
}

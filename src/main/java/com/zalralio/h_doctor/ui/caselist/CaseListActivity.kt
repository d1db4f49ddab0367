/*
 * Runs the case-list screen: a toolbar with search and share, a banner and a top-cases header
 * added to a vertical container, a tab strip bound to a pager of per-channel fragments, and
 * pull-to-refresh. onCreate registers observers on CaseListViewModel's LiveData, and each emission
 * goes to a show method that builds or updates one part of the screen. The multi-state container
 * starts in loading and moves to success, empty or error as the refresh, channel and error streams
 * report. onCreate uses binding and toolbarBinding right after super.onCreate, so initView must
 * have set them by then.
 */
package com.zalralio.h_doctor.ui.caselist

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.zalralio.h_doctor.adapter.AdvertisementAdapter
import com.zalralio.h_doctor.adapter.BannerAdapter2
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.constant.PageSourceHelper2
import com.zalralio.h_doctor.models.LYHAdvertisement
import com.zalralio.h_doctor.models.UserLearnChannelResponse
import com.zalralio.h_doctor.share.ShareDialog
import com.zalralio.h_doctor.share.ShareModel
import com.zalralio.h_doctor.ui.NewsSearchActivity
import com.zalralio.h_doctor.ui.base.ChannelPagerAdapter
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.ui.caselist.more.CaseListMoreActivity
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
import com.talriren.flowtag.TagSelectListener
import com.talriren.flowtag.TagSelectionBottomDialog
import com.zy.multistatepage.state.SuccessState
import app.binding.ChannelVpBinding
import app.binding.ItemBannerOnlyBinding
import app.binding.TopFiveCaseBinding
import app.binding.ToolbarSearchBinding
import kotlinx.coroutines.delay

/**
 * Implements TagSelectListener so that onClick can move the tab strip to the index it receives.
 */
@Deprecated(message = "废弃since 9.5,病例重构H5")
class CaseListActivity : SimpleBaseActivity(), TagSelectListener {
    private lateinit var binding: ChannelVpBinding
    private lateinit var toolbarBinding: ToolbarSearchBinding
    /**
     * Both header bindings are inflated on their first emission and reused for every later one.
     */
    private var bannerBinding: ItemBannerOnlyBinding? = null
    private var topFiveCaseBinding: TopFiveCaseBinding? = null
    private lateinit var viewModel: CaseListViewModel
    private lateinit var channelAdapter: ChannelPagerAdapter
    /**
     * Kept so the old mediator can be detached before the tabs are rebuilt and again in onDestroy.
     */
    private var tabLayoutMediator: MyTabLayoutMediator? = null
    /**
     * Created on the first non-empty banner list; later lists reach it through setUrls.
     */
    private var bannerAdapter: BannerAdapter2? = null
    private var topCaseAdapter: AdvertisementAdapter? = null

    // Pull-to-refresh is only allowed while the app bar is fully expanded
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.setEnableRefresh(
                (verticalOffset == 0) && (viewModel.getVerticalOffset() == 0)
            )
        }

    companion object {
        @JvmStatic
        fun newInstance(context: Context) {
            val intent = Intent(context, CaseListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun openBannerLink(advertisement: LYHAdvertisement) {
        val url = advertisement.hylink
        // A null or empty link ends here, so a tapped banner with no link opens nothing.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // The label "banner" tells AppNavigator where the link came from.
        AppNavigator.handleUrl(url, this, "banner")
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    private fun setupChannelPager() {
        channelAdapter = ChannelPagerAdapter(this)
        binding.vp.adapter = channelAdapter
    }

    private fun setupSearchButton() {
        ClickUtils.applySingleDebouncing(toolbarBinding.tvSearch) {
            val intent = Intent(this, NewsSearchActivity::class.java)
            // Passes the destination page that PageSourceHelper2 returns for argument 4, under its
            // list key.
            intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(4))
            startActivity(intent)
        }
    }

    private fun showBanners(banners: List<LYHAdvertisement>) {
        if (bannerBinding == null) {
            bannerBinding = ItemBannerOnlyBinding.inflate(layoutInflater)
            // Index 0 puts the banner above anything already in llContainer, such as a top-cases
            // block that was added first.
            binding.llContainer.addView(bannerBinding!!.root, 0)
        }
        // For an empty list the adapter, if one exists, gets the empty list and the banner area is
        // hidden, but its view stays in the container.
        if (banners.isEmpty()) {
            bannerAdapter?.setUrls(banners)
            bannerBinding!!.containerView.visibility = View.GONE
        } else {
            bannerBinding!!.containerView.visibility = View.VISIBLE
            if (bannerAdapter == null) {
                bannerAdapter = BannerAdapter2(banners)
                bannerBinding!!.blBanner.adapter = bannerAdapter
                bannerAdapter?.setOnBannerItemClickListener { item, position ->
                    openBannerLink(item)
                }
            } else {
                bannerAdapter?.setUrls(banners)
            }
            // The banner scrolls first, and autoplay starts 2000 ms later.
            bannerBinding!!.blBanner.smoothScrollToPosition()
            bannerBinding!!.blBanner.postDelayed({
                bannerBinding!!.blBanner.setAutoPlaying(true)
            }, 2000)
        }
    }

    private fun showTopFiveCases(cases: List<LYHAdvertisement>) {
        if (topFiveCaseBinding == null) {
            topFiveCaseBinding = TopFiveCaseBinding.inflate(layoutInflater)
            // Appended at the end of llContainer, below the banner. The title and the "more" click
            // are set only once, when the view is inflated.
            binding.llContainer.addView(topFiveCaseBinding!!.root)
            topFiveCaseBinding!!.titleText.text = "热门病例库"
            topFiveCaseBinding!!.iconMore.applySingleDebouncing {
                startActivity(
                    Intent(
                        this,
                        CaseListMoreActivity::class.java
                    )
                )
            }
        }
        if (cases.isEmpty()) {
            topFiveCaseBinding!!.container.visibility = View.GONE
        } else {
            topFiveCaseBinding!!.container.visibility = View.VISIBLE
            // Unlike the banner, a new adapter is built for every non-empty emission.
            topCaseAdapter = AdvertisementAdapter(cases)
            topFiveCaseBinding!!.topCaseList.adapter = topCaseAdapter
        }
    }

    private fun showChannelFilterDialog() {
        val tags = ArrayList<Tag>()
        // When the channel LiveData holds no value, the dialog opens with no tags.
        val data = viewModel.getChannels()?.value
        if (data != null) {
            for (item in data) {
                val tag = Tag(item.channelId.toInt(), item.name)
                tags.add(tag)
            }
        }
        // Looking for an existing dialog by tag keeps a second one from stacking when the button
        // is tapped again while it is showing.
        val dialog = supportFragmentManager.findFragmentByTag("TagSelectionBottomDialog")
        if (dialog == null) {
            val dialog2 =
                TagSelectionBottomDialog.newInstance(
                    tags,
                    binding.tabLayout.selectedTabPosition
                )
            dialog2.show(supportFragmentManager, "TagSelectionBottomDialog")
        }
    }

    private fun showShareDialog() {
        val share = ShareModel()
        share.title = "【示例平台】肿瘤病例库"
        share.text = "与全世界的肿瘤医生一起工作、学习、交流"
        share.imageUrl = "http://static.example/Icon-40@3x.png"
        // DeviceConfig.isLyhTest picks between the test and production share links.
        share.url = if (DeviceConfig.isLyhTest()) {
            "https://demo.example/#/caseList"
        } else {
            "https://doctor.example/#/caseList"
        }
        val dialog = ShareDialog(this)
        dialog.initShareParams(share)
        dialog.show()
    }

    private fun showChannels(channels: List<UserLearnChannelResponse.UserChannelVosItem>?) {
        // Null or empty shows the empty state and leaves any existing pages and tabs as they were.
        if (channels == null || channels.isEmpty()) {
            binding.container.showEmpty()
            return
        }
        // Clearing the adapter and detaching the mediator first means each emission rebuilds every
        // tab from scratch, so no duplicates are left behind.
        channelAdapter.clear()
        tabLayoutMediator?.detach()
        for (channel in channels) {
            channelAdapter.addFragment(
                CaseListChannelFragment.newInstance(channel.channelId.toInt(), channel.name),
                channel.name,
                channel.channelId.toLong()
            )
        }
        // Setting the limit to the channel count keeps every page alive. For example, 5 channels
        // gives a limit of 5, so switching tabs never recreates a fragment.
        binding.vp.offscreenPageLimit = channels.size
        channelAdapter.notifyDataSetChanged()
        tabLayoutMediator = MyTabLayoutMediator(
            binding.tabLayout,
            binding.vp,
            true,
            false
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = channelAdapter.getPageTitle(position)
            // When a tab has a MediumTextView as its custom view, that view also gets the page
            // title.
            if (tab.customView != null) {
                val custom = tab.customView as MediumTextView?
                if (custom != null) {
                    custom.text = channelAdapter.getPageTitle(position)
                }
            }
        }
        tabLayoutMediator?.attach()
        // A tab tap closes the filter before it hands on the tab text.
        tabLayoutMediator?.setOnTabClickListener {
            closeFilter()
            onTabTitleSelected(it.text.toString())
        }
    }

    private fun onTabTitleSelected(tabTitle: String) {

    }

    /**
     * Returns without doing anything if it is called before onCreate assigns the view model.
     */
    fun closeFilter() {
        if (::viewModel.isInitialized) {
            viewModel.setSwitchTab(false)
        }
    }

    override fun initView() {
        super.initView()
        // The local binding is used for setup and is stored in the field only afterwards.
        val binding = ChannelVpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vp.reduceDragSensitivity()
        // The toolbar is bound from the same root, so its views belong to the same inflated
        // layout.
        toolbarBinding = ToolbarSearchBinding.bind(binding.root)
        toolbarBinding.tvSearch.text = "搜索病例"
        this.binding = binding
        // The loading state lasts until the finish-refresh observer switches to success.
        this.binding.container.showLoading()
    }

    override fun onClick(tag: Tag?, index: Int) {
        // An index with no tab gives null, and nothing is selected.
        val tab = binding.tabLayout.getTabAt(index)
        tab?.select()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        clickable = false
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CaseListViewModel::class.java]

        setupSearchButton()

        // The 1000 ms debounce keeps quick repeat taps from opening more than one share dialog.
        ClickUtils.applySingleDebouncing(toolbarBinding.iivShare, 1000L) {
            showShareDialog()
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.reload()

            // Channels are reloaded unless the container is already in that state
            if (SuccessState::class.java.name != binding.container.currentState) {
                viewModel.loadChannels()
            }
        }

        ClickUtils.applySingleDebouncing(binding.iivChannelSelect, 1000L) {
            showChannelFilterDialog()
        }

        setupAppBarListener()

        viewModel.getBanner().observe(this) {
            showBanners(it)
        }

        // Every emission collapses the app bar at once, without animation.
        viewModel.onExpandAppBarLayout()
            .observe(this) { binding.appBarLayout.setExpanded(false, false) }

        viewModel.getTopCase().observe(this) {
            showTopFiveCases(it)
        }

        // The refresh spinner stops right away, and the success state follows 300 ms later, only
        // while the activity is resumed.
        viewModel.getFinishRefresh().observe(this) {
            binding.refreshLayout.finishRefresh()
            lifecycleScope.launchWhenResumed {
                delay(300)
                binding.container.showSuccess()
            }
        }

        // This must run before the channel observer is registered, because showChannels uses the
        // lateinit channelAdapter.
        setupChannelPager()

        viewModel.getChannelList().observe(this) {
            showChannels(it)
        }

        // On an error the refresh stops and the error state is shown, with a retry that reloads
        // the channels.
        viewModel.getError().observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.container.showError {
                it.retry {
                    viewModel.loadChannels()
                }
            }
        }
    }

    // Saved fragment state is dropped so the channel fragments are not restored
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        outState.remove("android:support:fragments")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // The mediator is detached and the offset listener removed before super.onDestroy, so
        // neither of them outlives the view.
        tabLayoutMediator?.detach()
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        super.onDestroy()
    }
}

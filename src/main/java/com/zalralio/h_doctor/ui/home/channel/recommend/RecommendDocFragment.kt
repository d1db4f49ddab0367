/*
 * Shows the home recommendation feed: a RecyclerView whose header holds a top banner, a paged
 * quick-navigation grid and a capsule banner, all filled from LiveData on RecommendDocViewModel.
 * Pull-to-refresh asks the view model for new data and load-more asks for the next page, both
 * passing the fragment's argument bundle. The list observer swaps between loading, error and
 * content views and finishes the refresh. Once the view model reports refresh-complete type 1 or
 * 2, a one-time quick-navigation guide appears while a timer flips the quick-navigation pages.
 * Top-banner and live-item playback follow onResume/onPause, refreshes and the list's scroll
 * offset.
 */
package com.zalralio.h_doctor.ui.home.channel.recommend

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.dsladapter.dp
import com.angcyo.dsladapter.dpi
import com.blankj.utilcode.util.ResourceUtils
import com.zalralio.h_doctor.adapter.BannerAdapter
import com.zalralio.h_doctor.adapter.BannerAdapter2
import com.zalralio.h_doctor.bean.NewFuncTipEvent
import com.zalralio.h_doctor.constant.AnalyticsEvents
import com.zalralio.h_doctor.constant.PageSourceHelper
import com.zalralio.h_doctor.constant.PreferenceKeys
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager
import com.zalralio.h_doctor.models.AppMenuResponse
import com.zalralio.h_doctor.models.LYHAdvertisement
import com.zalralio.h_doctor.ui.NaviActivity
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.ui.fragment.NaviFragment
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.ui.home.provider.LiveTopProvider
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.AppNavigator
import app.util.DisplayUtils
import com.zalralio.h_doctor.view.MultiTypeRecyclerView
import com.zalralio.h_doctor.view.extension.DataState
import com.zalralio.h_doctor.view.extension.Empty
import com.zalralio.h_doctor.view.guide.GuideBuilder
import com.zalralio.h_doctor.view.guide.GuideClickComponent
import com.zalralio.h_doctor.view.guide.GuideView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.indicator.IndicatorView
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.milazo.android.ui.widget.banner.recycler.BannerLayout
import net.milazo.android.ui.widget.banner.recycler.layout.BannerLayoutManager
import net.milazo.app.R

/**
 * 首页推荐列表
 */
class RecommendDocFragment : Lazy2Fragment() {

    /// 用于实现新功能标识
    private var newFuncIndex = -1

    init {
        setSPTag(TAG)
        newFuncIndex = -1
    }

    /**
     * Kept so a repeated show dismisses the previous guide first, and cleared in its onDismiss.
     */
    var guideQuickNav: GuideView? = null
    /**
     * Timer subscription that flips quick-navigation pages while the guide is up; ended by
     * cancelGuideTimer.
     */
    private var disposable: Disposable? = null

    /**
     * Highlights the quick-navigation group with a rounded, dimmed overlay that only closes
     * through its click component, and hides the activity's first temporary guide when the host is
     * a live NaviActivity.
     */
    private fun showQuickNavGuide() {
        guideQuickNav?.dismiss()
        val builder = GuideBuilder()
        builder.setTargetView(quickNaviGroup)
            .setAlpha(150)
            .setHighTargetGraphStyle(0)
            .setHighTargetCorner(DisplayUtils.dpToPx(16))
            .setOverlayTarget(false)
            .setExitAnimationId(android.R.anim.fade_out)
            .setOutsideTouchable(false)
            .setAutoDismiss(false)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.VisibilityListener {
            override fun onShown() {
            }

            override fun onDismiss() {

                // After this guide closes, the parent NaviFragment is asked to show its sign-in
                // guide, so the two guides appear in turn.
                val fragment = parentFragment
                if (fragment != null && fragment is NaviFragment) {
                    fragment.showSignInGuide()
                }

                // With no "新功能" page found, the pager returns to the first page. The page-flipping
                // timer stops here.
                if (newFuncIndex == -1) newFuncIndex = 0
                quickNaviPager?.setCurrentItem(newFuncIndex, false)
                cancelGuideTimer()
                guideQuickNav = null
            }
        })
        val component = GuideClickComponent()
        component.setOnClickListener { dismissQuickNavGuide() }

        builder.addComponent(component)
        guideQuickNav = builder.createGuide()
        guideQuickNav?.setShouldCheckLocInWindow(true)
        guideQuickNav?.show(activity)

        if (AppNavigator.isActivityExist(activity) && activity is NaviActivity) {
            (activity as NaviActivity).hideFirstTempGuide()
        }
    }

    /**
     * Both banner adapters are created on the first non-empty update and reused afterwards.
     */
    private var topBannerAdapter: BannerAdapter2? = null
    private var capsuleBannerAdapter: BannerAdapter? = null
    private var adapter: MultiItemAdapter? = null

    private val viewModelLazy: RecommendDocViewModel by viewModels()
    private var recyclerView: MultiTypeRecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var topBannerLayout: BannerLayout? = null
    private var capsuleBannerLayout: BannerLayout? = null
    var quickNaviPager: ViewPager2? = null
    private var quickNaviGroup: ViewGroup? = null
    private var indicatorView: IndicatorView? = null


    /**
     * Time of the last automatic refresh, read by noRefresh.
     */
    var autoRefreshTime = 0L

    /**
     * Records the start time before triggering the refresh so that noRefresh can ignore signals
     * arriving within 2.5 s.
     */
    override fun autoRefresh() {
        super.autoRefresh()
        autoRefreshTime = System.currentTimeMillis()
        refreshLayout?.autoRefresh()
    }

    /**
     * Relies on onViewCreated having set recyclerView. If it is null, the ?. calls skip the
     * divider and header setup.
     */
    override fun initData() {
        adapter = MultiItemAdapter(mutableListOf())
        adapter?.bindToRecyclerView(recyclerView)
        adapter?.setOnLoadMoreListener(
            { loadMoreDocs() }, recyclerView
        )
        recyclerView?.run {
            adapter = this@RecommendDocFragment.adapter

            val dividerItemDecoration = com.zalralio.h_doctor.ui.home.DividerItemDecoration(
                context,
                RecyclerView.VERTICAL,
                this@RecommendDocFragment.dpi * 16
            )

            dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.divider_ffebebeb_0_5dp))
            addItemDecoration(dividerItemDecoration)

            // The header is inflated against the list's parent for layout params without attaching
            // it, then added as the adapter header. The banner and quick-navigation views come
            // from it.
            val headerView = layoutInflater.inflate(R.layout.key_header, parent as ViewGroup, false)
            topBannerLayout = headerView.findViewById(R.id.bl_banner)
            quickNaviGroup = headerView.findViewById(R.id.view_quick_navi_group)
            quickNaviPager = headerView.findViewById(R.id.vp_quick_navi)
            indicatorView = headerView.findViewById(R.id.indicator_view)
            capsuleBannerLayout = headerView.findViewById(R.id.bl_capsule)
            this@RecommendDocFragment.adapter?.addHeaderView(headerView)
        }


        recyclerView?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // A hidden banner has nothing to pause or resume.
                    if (topBannerLayout?.visibility == View.GONE) return
                    topBannerLayout?.let { bannerLayout ->
                        val topSpace = this@RecommendDocFragment.recyclerView?.computeVerticalScrollOffset() ?: 0
                        // 滚出顶部区域后暂停轮播
                        if (topSpace > this.dp * 120) {
                            bannerLayout.onPause()
                        } else {
                            bannerLayout.onResume()
                        }
                    }
                }
            }
        )
        // The same view model instance backs both viewModel and viewModelLazy.
        viewModel.getBanner().observe(this, Observer { banners ->
            updateTopBanner(banners)
        })
        viewModel.getQuickNaviData().observe(this, Observer { initApps ->
            updateQuickNavi(initApps)
            // The new-function tip is requested 1 s after the quick-navigation data arrives,
            // posted on the list so it runs on the main thread.
            recyclerView?.postDelayed({
                viewModel.doShowNewFuncTip()
            }, 1000)
        })
        viewModel.getCapsuleBannerData().observe(this, Observer { data ->
            setCapsuleBanners(data)
        })
        // A successful refresh replaces the whole list, switches the empty view from loading to
        // the no-data view and enables load-more only when hasMore is true.
        viewModelLazy.getDocListData().observe(this, Observer { result ->
            result.onSuccess {
                adapter?.run {
                    emptyView = notDataView
                }
                // The update popup shows only for a non-empty result, with the server's
                // refreshCount.
                if (it.list.isNotEmpty()) {
                    showPop(it.refreshCount)
                }
                adapter?.setNewData(it.list)
                adapter?.disableLoadMoreIfNotFullPage()
                adapter?.setEnableLoadMore(it.hasMore)
                refreshLayout?.finishRefresh(true)
            }
            result.onFailure {
                // On failure with cached items, the cached list stays on screen and only a popup
                // appears. The refresh is finished inside the DataState constructor
                // argument, so that branch needs no further action.
                val state = if (viewModel.hasCacheList()) {
                    //刷新错误，但此时还有缓存的数据
                    showPop(0, "加载出错，请稍后再试!")
                    DataState(refreshLayout?.finishRefresh(false))
                } else {
                    // Without cached items, the error view replaces the loading view and the
                    // refresh finishes as failed.
                    Empty
                }
                when (state) {
                    is Empty -> {
                        adapter?.run {
                            emptyView = errorView
                        }
                        refreshLayout?.finishRefresh(false)
                    }
                    is DataState<*> -> state.data
                }
            }
        })
        // Load-more results are appended. When hasMore is false, loadMoreEnd marks the list as
        // finished, and a failure shows the adapter's retry state.
        viewModelLazy.getDocListMoreData().observe(this, Observer {
            it.onSuccess {
                adapter?.addData(it.list)
                adapter?.setEnableLoadMore(it.hasMore)
                adapter?.loadMoreComplete()
                if (!it.hasMore) {
                    adapter?.loadMoreEnd()
                }
            }
            it.onFailure {
                adapter?.loadMoreFail()
            }
        })

        // The first load runs only when arguments exist. The loading view stays as the empty view
        // until getDocListData delivers.
        arguments?.run {
            loadingView?.run { adapter?.emptyView = this }
            viewModel.getDataCache(this)
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.home_recommend_fragment, container, false)
    }


    /**
     * Stops the page-flipping timer so it no longer drives the pager after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelGuideTimer()
    }

    override fun onPause() {
        super.onPause()
        startPlay(false)
    }

    /**
     * The adapter refreshes its read-state display each time the page becomes visible, and
     * playback restarts.
     */
    override fun onResume() {
        super.onResume()
        adapter?.refreshViewReadState()
        startPlay(true)
    }

    /**
     * A call within 2500 ms of autoRefresh is ignored. For example, autoRefresh at t and noRefresh
     * at t+1000 does nothing, while at t+3000 it sets type 1, which can trigger the guide.
     */
    override fun noRefresh() {
        //避免秒刷
        if (System.currentTimeMillis() - autoRefreshTime < 2500) return
        viewModel.setRefreshCompleteType(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.mtrv_home_recommend)
        tipTextView = view.findViewById(R.id.tv_home_recommend_update_num)
        refreshLayout = view.findViewById(R.id.srl_home_recommend)
        // Pull-to-refresh first stops playback, then turns off load-more and shows the loading
        // view while new data is requested with the same argument bundle.
        refreshLayout?.setOnRefreshListener {
            startPlay(false)
            arguments?.run {
                adapter?.setEnableLoadMore(false)
                loadingView?.run { adapter?.emptyView = this }
                viewModel.getNewData(this)
            }
        }
    }

    /**
     * 更新顶部 banner
     */

    private fun updateTopBanner(banner: List<LYHAdvertisement>) {
        // An empty list is still passed to an existing adapter so it drops old items before the
        // banner is hidden.
        if (banner.isEmpty()) {
            topBannerAdapter?.setUrls(banner)
            topBannerLayout?.visibility = View.GONE
        } else {
            topBannerLayout?.visibility = View.VISIBLE
            topBannerAdapter?.run {
                setUrls(banner, "首页")
            } ?: run {
                // Created only on the first non-empty update. Each page selection reports an ad
                // impression for that item.
                topBannerAdapter = BannerAdapter2(banner, "首页").also {
                    topBannerLayout?.setAdapter(it)
                    topBannerLayout?.setOnPageChangeListener(object : BannerLayoutManager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {
                        }

                        override fun onPageSelected(position: Int) {
                            SensorsTrackFacade.getInstance().trackAdShow(topBannerAdapter!!.getItem(position))
                        }
                    })
                }.also { adapter: BannerAdapter2 ->
                    adapter.setOnBannerItemClickListener { item, position ->
                        onTopBannerItemClick(item, position)
                    }
                }
            }

            topBannerLayout?.smoothScrollToPosition()
        }
    }

    /**
     * A null list is ignored and keeps the current capsule banner, while an empty list hides it.
     */
    private fun setCapsuleBanners(data: List<LYHAdvertisement>?) {
        data ?: return
        updateCapsuleBanner(data)
    }

    private fun updateCapsuleBanner(banners: List<LYHAdvertisement>) {
        if (banners.isEmpty()) {
            capsuleBannerAdapter?.setUrls(banners)
            capsuleBannerLayout?.visibility = View.GONE
        } else {
            capsuleBannerLayout?.visibility = View.VISIBLE
            if (null == capsuleBannerAdapter) {
                // Auto-play is on only for more than one banner, set on both the create and the
                // update path.
                capsuleBannerLayout?.setAutoPlaying(banners.size > 1)
                capsuleBannerAdapter = BannerAdapter(banners, "首页")
                capsuleBannerLayout?.setAdapter(capsuleBannerAdapter)
                capsuleBannerLayout?.setOnPageChangeListener(object : BannerLayoutManager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        SensorsTrackFacade.getInstance().trackAdShow(capsuleBannerAdapter!!.getItem(position))
                    }
                })

                capsuleBannerAdapter?.setOnBannerItemClickListener { item, position ->
                    onCapsuleBannerItemClick(item, position)
                }
            } else {
                capsuleBannerLayout?.setAutoPlaying(banners.size > 1)
                capsuleBannerAdapter?.setUrls(banners, "首页")
            }
            capsuleBannerLayout?.smoothScrollToPosition()
        }
    }

    /**
     * Pages of at most 10 menus, shared with the pager adapter, which reads it by position when it
     * creates each page.
     */
    val quickNaviList: MutableList<List<AppMenuResponse.Menu>> = mutableListOf()

    private fun updateQuickNavi(initApps: List<AppMenuResponse.Menu>?) {

        // Null or empty data hides the whole quick-navigation group and leaves the pager
        // unchanged.
        if (initApps.isNullOrEmpty()) {
            quickNaviGroup?.visibility = View.GONE
            return
        } else {
            quickNaviGroup?.visibility = View.VISIBLE
        }

        quickNaviList.clear()

        if (initApps.size > 10) {
            // Rounds the page count up. For 23 menus, 23/10 = 2 plus 1 for the remainder gives 3
            // pages: [0,10), [10,20) and [20,23). For exactly 20 it gives 2.
            val pageSize = initApps.size / 10 + if (initApps.size % 10 == 0) 0 else 1
            for (pageIndex in 0 until pageSize) {

                val toIndex = if ((pageIndex + 1) * 10 > initApps.size) {
                    initApps.size
                } else {
                    (pageIndex + 1) * 10
                }

                val temp = initApps.subList(pageIndex * 10, toIndex).toMutableList()
                quickNaviList.add(temp)
                // Only the first page that contains "新功能" is recorded, and only while the index is
                // still -1.
                if (newFuncIndex == -1 && temp.any {
                        it?.name == "新功能"
                    }) {
                    newFuncIndex = pageIndex
                }
            }
        } else {
            // With 10 or fewer menus there is a single page, and newFuncIndex is not searched.
            quickNaviList.add(initApps.subList(0, initApps.size).toMutableList())
        }

        // A new FragmentStateAdapter hosted by this fragment is set on each update, so pages
        // become child fragments built from quickNaviList.
        quickNaviPager?.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return QuickNaviFragment.factory.create(quickNaviList[position])
            }

            override fun getItemCount(): Int {
                return quickNaviList.size
            }
        }

        // The indicator is styled as a slider and then linked to the pager.
        indicatorView?.let {
            it.setSliderColor(Color.parseColor("#F8D4E5"), Color.parseColor("#DA1572"))
            it.setSliderWidth(12 * it.dp)
            it.setSliderHeight(it.dp * 4)
            it.setSliderGap(4 * it.dp)
            it.setSlideMode(2)
            it.setIndicatorStyle(4)
            it.setupWithViewPager(quickNaviPager!!)
        }

        activity?.run {
            // Earlier observers are removed first so repeated quick-navigation updates do not
            // stack duplicate guide triggers.
            viewModel.getRefreshCompleteType().removeObservers(this@RecommendDocFragment)
            viewModel.getRefreshCompleteType().observe(this@RecommendDocFragment, Observer {
                when (it) {
                    1, 2 -> {
                        // The guide is skipped when its preference flag is 1 or it has already
                        // shown in this instance. Otherwise it appears after 500 ms.
                        if (PreferenceStore.getInt(PreferenceKeys.NAVI_GUIDE_TIP_STATE_KEY) == 1) return@Observer
                        if (isGuideShow) return@Observer
                        isGuideShow = true
                        quickNaviPager?.postDelayed({
                            showQuickNavGuide()
                        }, 500)
                        // Ticks every 3000 ms on an io-scheduled interval, observed on the main
                        // thread. Each tick moves the pager to page 0 if it is on page 1 and to
                        // page 1 otherwise, so pages 0→1, 1→0 and 2→1.
                        disposable = Observable.interval(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                                quickNaviPager?.setCurrentItem(
                                    if (quickNaviPager?.currentItem == 1) {
                                        0
                                    } else {
                                        1
                                    }, true
                                )
                                quickNaviPager?.currentItem

                            }
                    }
                }
            })

        }

    }

    /**
     * Set once when the guide is scheduled. This class never resets it.
     */
    var isGuideShow = false

    /**
     * Stores flag 1 under the new-function tip key and broadcasts NewFuncTipEvent on the default
     * EventBus.
     */
    fun showNewFuncTip() {
        PreferenceStore.setSInt(PreferenceKeys.NAVI_NEW_FUNC_TIP_STATE_KEY, 1)
        EventBus.getDefault().post(NewFuncTipEvent())
    }

    /**
     * Disposes only a live subscription and clears the field, so repeated calls do nothing.
     */
    private fun cancelGuideTimer() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
            disposable = null
        }
    }

    private fun dismissQuickNavGuide() {
        guideQuickNav?.dismiss()
    }

    // 开始播放
    fun startPlay(play: Boolean) {
        (adapter?.getItemProviders(5) as LiveTopProvider?)?.startPlay(play)

        // For play, the banner resumes while the DataState is built. For stop, the Empty
        // branch pauses it.
        val state = if (play) {
            DataState(topBannerLayout?.onResume())
        } else {
            Empty
        }
        when (state) {
            is Empty -> topBannerLayout?.onPause()
            is DataState<*> -> state.data
        }
    }


    /**
     * @param item banner Data
     * @param index Banner Index
     */
    private fun onTopBannerItemClick(item: LYHAdvertisement, index: Int) {
        // Records the content item and sends an analytics event whose name ends in the banner id
        // before anything else. Banners without an actionurl stop after that.
        ContentItemManager.getInstance().setContentItem("banner位")
        BuryUtils.aliBury(AnalyticsEvents.bannerHomeClick + item.id)

        val actionurl = item.actionurl
        if ((TextUtils.isEmpty(actionurl))) return

        // The page source is set twice, first from the URL alone and then with page and slot
        // names. Navigation uses a page source built from the prefix and the item id.
        AppNavigator.setPageSourceByUrl(actionurl)
        AppNavigator.setPageSourceByUrl(
            actionurl,
            "首页",
            "Banner位"
        )
        AppNavigator.handleUrl(
            actionurl,
            PageSourceHelper.createPageSource("app_ad_navi_home_banner_", item.id),
            activity,
            "banner"
        )
    }

    /**
     * Capsule clicks use hylink and recId instead of actionurl and id, and send no analytics
     * event.
     */
    private fun onCapsuleBannerItemClick(item: LYHAdvertisement, index: Int) {
        ContentItemManager.getInstance().setContentItem("CapsuleBanner")
        val hyLink = item.hylink
        if (TextUtils.isEmpty(hyLink)) return

        AppNavigator.setPageSourceByUrl(hyLink, "首页", "CapsuleBanner")
        AppNavigator.handleUrl(
            hyLink,
            PageSourceHelper.createPageSource("app_ad_navi_home_capsule_banner_", item.recId),
            activity
        )
    }


    //获取下一页数据
    private fun loadMoreDocs() {
        // The offset is the adapter's itemCount, minus one when a type-5 LiveTopProvider is
        // registered. For example, 21 items with that provider send 20.
        arguments?.run {
            val provider = adapter?.getItemProviders(5) as LiveTopProvider?
            viewModel.loadMore(this, if (provider != null) adapter?.run { itemCount - 1 } else adapter?.run { itemCount })
        }
    }

    /**
     * Alias of viewModelLazy. Both names return the same activity-independent fragment view model.
     */
    private val viewModel: RecommendDocViewModel
        get() = viewModelLazy

    companion object {
        const val TAG = "RecommendDocFragment2"
        const val ARG_CHANNEL_FILTER_ID_KEY = "ARG_CHANNEL_FILTER_ID"
        const val ARG_CHANNEL_FILTER_NAME_KEY = "ARG_CHANNEL_FILTER_NAME"

        @JvmStatic
        fun newInstance(filterId: Int, filterName: String?): RecommendDocFragment {
            val args = Bundle()
            args.putInt(ARG_CHANNEL_FILTER_ID_KEY, filterId)
            args.putString(ARG_CHANNEL_FILTER_NAME_KEY, filterName)
            val fragment = RecommendDocFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

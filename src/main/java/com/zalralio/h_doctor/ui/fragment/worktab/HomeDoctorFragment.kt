/*
 * Loads the doctor's work tab in a chain of three requests. The doctor-info reply fills the card,
 * passes the info to the existing pages and requests the module list. The module-list reply
 * rebuilds the tabs and requests the unread counts. The count reply writes the counts into the
 * module tree and asks each page to redraw. doctorInfo, moduleInfos and tabFragments are shared
 * between these replies and the click handlers, and every reply checks isAdded before touching the
 * view.
 */
package com.zalralio.h_doctor.ui.fragment.worktab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentWorktabDoctorBinding
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.adapter.FragmentTitlePagerAdapter
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.base.BaseFragment
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleInnerBean
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabDoctorInfoRequest
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabDoctorInfoResponse
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabModuleListRequest
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabModuleListResponse
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabModuleMsgCountRequest
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabModuleMsgCountResponse
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils
import net.milazo.app.R

/**
 * The doctor's work tab page: the doctor's card, the phone and service entries, and one tab per
 * module (DoctorWorkTabModuleTabFragment) built from the server's module list. The open button
 * (tv_apply) belongs to the module tab shown.
 */
class HomeDoctorFragment : BaseFragment() {
    /**
     * Set in onCreateView; the listeners and replies read it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentWorktabDoctorBinding

    /**
     * Stays null until the first good doctor-info reply, and buildTabs does nothing while it is
     * null.
     */
    private var doctorInfo: DoctorWorkTabDoctorInfoResponse? = null
    private var moduleInfos: List<DoctorWorkModuleInnerBean> = ArrayList()
    /**
     * Kept parallel to moduleTitle: index i of both lists is the same tab, and the pager's current
     * item indexes into it.
     */
    private val tabFragments = ArrayList<Fragment>()

    /**
     * Names of the module tabs, in tab order.
     */
    val moduleTitle = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorktabDoctorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull to refresh reruns the whole chain, starting with the doctor card.
        binding.swipeRefresh.setOnRefreshListener { loadData() }
        binding.layoutHead.telLayout.setOnClickListener { AppNavigator.jumpWebDestPage(context, 72, null) }
        binding.layoutHead.serviceLayout.setOnClickListener { AppNavigator.jumpWebDestPage(context, 92, null) }
        binding.tvApply.setOnClickListener {
            // getOrNull keeps the tap harmless when there are no tabs yet; a page of another type
            // is ignored.
            val page = tabFragments.getOrNull(binding.tabList.vp.currentItem)
            if (page is DoctorWorkTabModuleTabFragment) {
                page.clickOpenModule()
            }
        }
        loadData()
    }

    /**
     * Reloads the doctor's card and then the module tabs, which need the card's data.
     */
    fun loadData() {
        val request = DoctorWorkTabDoctorInfoRequest()
        request.head = AppNavigator.getHead()
        HttpsRequestUtils.postJson(request) { type, data, _ ->
            if (!isAdded) return@postJson
            // The refresh indicator stops on any reply, good or bad, as long as the fragment is
            // attached.
            binding.swipeRefresh.finishRefresh()
            if (type == 0) {
                val response = JSON.parseObject(data, DoctorWorkTabDoctorInfoResponse::class.java)
                if (response != null && response.responseStatus.ack == 0) {
                    doctorInfo = response
                    showDoctorInfo(response)
                    // Pages built earlier get the new info before the module list rebuilds them.
                    for (page in tabFragments) {
                        (page as? DoctorWorkTabModuleTabFragment)?.setDoctorInfo(response)
                    }
                    // Requested only after a good card reply, so a failed card request leaves the
                    // tabs as they were.
                    updateModuleTabInfo()
                }
            }
        }
    }

    private fun showDoctorInfo(info: DoctorWorkTabDoctorInfoResponse) {
        // Shows realName when it is not empty, else name.
        binding.doctorInfo.doctorName.text = if (!StringUtils.isEmpty(info.realName)) info.realName else info.name
        binding.doctorInfo.count.text = info.patientCount.toString()
        GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, info.headPortraitUrl,
            binding.doctorInfo.personImage, R.drawable.glide_bg)
    }

    /**
     * Asks for the module list again and rebuilds the tabs, for example after a module was opened.
     */
    fun updateModuleTabInfo() {
        val request = DoctorWorkTabModuleListRequest()
        request.head = AppNavigator.getHead()
        HttpsRequestUtils.postJson(request) { type, data, _ ->
            if (type == 0 && isAdded) {
                val response = JSON.parseObject(data, DoctorWorkTabModuleListResponse::class.java)
                // A reply with an error or without moduleInfos keeps the old modules and tabs.
                if (response != null && response.responseStatus.ack == 0 && response.moduleInfos != null) {
                    moduleInfos = response.moduleInfos
                    buildTabs()
                    // Counts are requested after buildTabs, so the pages that must redraw already
                    // exist.
                    onGetPageState()
                }
            }
        }
    }

    /**
     * One tab per module (isModule 1, not hidden). A module's page lists each child group as its
     * name followed by the group's items.
     */
    private fun buildTabs() {
        val info = doctorInfo ?: return
        moduleTitle.clear()
        tabFragments.clear()
        for (module in moduleInfos) {
            // A module with isModule 1 and isHide 0 gets a tab; isModule 0 or isHide 1 skips it.
            if (module.isModule != 1 || module.isHide == 1) continue
            val pageData = ArrayList<Any>()
            module.child?.forEach { group ->
                val items = group.child
                // A group with null or empty items adds nothing, not even its name. For example,
                // group A with two items and group B with none give [A's name, list of A's two
                // items].
                if (items != null && items.isNotEmpty()) {
                    pageData.add(group.name ?: "")
                    // Copied into a new list, so the page's data does not share the module's list
                    // object.
                    pageData.add(ArrayList(items))
                }
            }
            val page = DoctorWorkTabModuleTabFragment.newInstance(pageData, module.code, module.name, info)
            // A module whose page comes back null adds neither a title nor a page, keeping the two
            // lists aligned.
            if (page != null) {
                moduleTitle.add(module.name ?: "")
                tabFragments.add(page)
            }
        }
        val titles = moduleTitle.toTypedArray()
        // A new adapter on every rebuild replaces the old pages with the ones just built.
        binding.tabList.vp.adapter = FragmentTitlePagerAdapter(childFragmentManager, titles, tabFragments)
        // The tab strip is attached only when there is at least one tab.
        if (titles.isNotEmpty()) {
            binding.tabList.slideAppbar.setViewPager(binding.tabList.vp, titles)
        }
    }

    /**
     * Refreshes the unread counts of the module items and redraws the tabs.
     */
    fun onGetPageState() {
        val request = DoctorWorkTabModuleMsgCountRequest()
        request.head = AppNavigator.getHead()
        HttpsRequestUtils.postJson(request) { type, data, _ ->
            if (type == 0 && isAdded) {
                val response = JSON.parseObject(data, DoctorWorkTabModuleMsgCountResponse::class.java)
                if (response != null && response.responseStatus.ack == 0 && response.codeCount != null) {
                    // Maps each code to its count; if a code appears twice, the later entry wins.
                    val counts = response.codeCount.associate { it.code to it.count }
                    // Counts go into the moduleInfos beans in place, and then each page is asked
                    // to redraw.
                    setUnreadCounts(moduleInfos, counts)
                    for (page in tabFragments) {
                        (page as? DoctorWorkTabModuleTabFragment)?.updataTabList()
                    }
                }
            }
        }
    }

    /**
     * Walks the module tree depth first. An item whose code is not in counts keeps its old value;
     * counts of a to 3 sets 3 on every item with code a, at any depth.
     */
    private fun setUnreadCounts(items: List<DoctorWorkModuleInnerBean>?, counts: Map<String?, Int>) {
        items?.forEach { item ->
            counts[item.code]?.let { item.itemUnReadCount = it }
            setUnreadCounts(item.child, counts)
        }
    }

    fun jumpDestTab(destType: Int) {
        // An index outside the built tabs, including any index before the tabs exist, is ignored.
        if (destType >= 0 && destType < tabFragments.size) {
            binding.tabList.vp.currentItem = destType
        }
    }

    /**
     * Takes one of the View visibility constants and applies it to the open button.
     */
    fun setOpenBtStatus(visibility: Int) {
        binding.tvApply.visibility = visibility
    }

    /**
     * A module opened from the grid changes the tabs, so they are loaded again.
     */
    fun onModulePatManageSciCenterOpened(code: String, opened: Boolean) {
        // Only an opened result reloads the list; false changes nothing.
        if (opened) {
            updateModuleTabInfo()
        }
    }
}

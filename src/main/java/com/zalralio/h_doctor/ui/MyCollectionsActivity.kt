/*
 * Shows the user's saved items as a swipeable pager with one list page per category, plus an edit
 * toggle and pull-to-refresh. initView inflates the layout, wires the title bar and refresh
 * gesture, and then setupTabs fills the pager adapter from the tabs array and links the tab strip
 * through MyTabLayoutMediator. A bottom tag dialog offers the same categories and selects a tab
 * through the onClick callback. The RefreshViewModel created in onCreate is shared state: it
 * receives reload and editable changes, and its finish-refresh signal stops the refresh animation.
 */
package com.zalralio.h_doctor.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.MyAnswersBinding
import com.zalralio.h_doctor.ui.base.ChannelPagerAdapter
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.ui.mycollections.RefreshViewModel
import com.zalralio.h_doctor.ui.mycollections.XMyCollectionsChannelListFragment
import com.zalralio.h_doctor.ui.mycollections.XMyCollectionsFilesListFragment
import com.zalralio.h_doctor.ui.mycollections.XMyCollectionsToolsListFragment
import com.zalralio.h_doctor.view.MediumTextView
import com.zalralio.h_doctor.view.MyTabLayoutMediator
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.showSuccess
import com.talriren.flowtag.Tag
import com.talriren.flowtag.TagSelectListener
import com.talriren.flowtag.TagSelectionBottomDialog
import kotlinx.coroutines.delay
import net.milazo.app.R

class MyCollectionsActivity : SimpleBaseActivity(), TagSelectListener {

    lateinit var binding: MyAnswersBinding
    private lateinit var vm: RefreshViewModel
    /**
     * Each pair is a numeric id and a title; the id is parsed with toInt and toLong, so a
     * non-numeric id throws. Array order is the tab order, and the dialog relies on that index.
     */
    private val tabs = arrayOf(
        Pair("1", "文章"),
        Pair("3", "会议"),
        Pair("4", "病例"),
        Pair("5", "公开课"),
        Pair("6", "文件")
    )

    private lateinit var mChannelAdapter: ChannelPagerAdapter
    private var tabMediator: MyTabLayoutMediator? = null

    private fun setupChannelAdapter() {
        mChannelAdapter = ChannelPagerAdapter(this)
        binding.vp.adapter = mChannelAdapter
    }

    override fun initView() {
        super.initView()
        binding = MyAnswersBinding.inflate(layoutInflater)
        setContentView(binding.root)



        binding.titleBar.ivClose.applySingleDebouncing {
            finish()
        }

        binding.titleBar.tvIdendity.text = "编辑"
        binding.titleBar.tvIdendity.visibility = View.VISIBLE
        binding.titleBar.tvIdendity.applySingleDebouncing {
            setEditState()
        }


        titleView = findViewById<View>(R.id.tv_title_middle) as TextView
        titleView.text = "我的收藏"

        binding.iivChannelSelect.applySingleDebouncing(1000) {
            showTagSelectionDialog()
        }

        binding.refreshLayout.setOnRefreshListener {
            vm.reload()
        }



        setupChannelAdapter()
        setupTabs()
    }

    private fun showTagSelectionDialog() {
        val tags = ArrayList<Tag>()

        // Builds the tag list in the same order as tabs, so a tag's position equals its tab's
        // index.
        tabs.forEach {
            tags.add(Tag(it.first.toInt(),it.second))
        }


        // The fragment tag works as a lookup key, so a dialog that is already showing is not
        // opened a second time.
        if (supportFragmentManager.findFragmentByTag("TagSelectionBottomDialog") == null) {
            // The currently selected tab index is passed as the dialog's initial selection.
            TagSelectionBottomDialog.newInstance(tags, binding.tabLayout.selectedTabPosition)
                .show(supportFragmentManager, "TagSelectionBottomDialog")
        }
    }

    /**
     * The position matches the tab index because the tag list mirrors tabs; getTabAt returns null
     * for an out-of-range position, so nothing is selected then.
     */
    override fun onClick(t: Tag?, position: Int) {
        binding.tabLayout.getTabAt(position)?.select()
    }
    private fun onTabTitleChanged(s: String) {

    }

    private fun setupTabs() {
        // Clearing the adapter and detaching the old mediator first means a repeated call does not
        // duplicate pages or leave two mediators on the pager.
        mChannelAdapter.clear()
        tabMediator?.detach()
        tabs.forEach {
            // Titles choose the fragment type; "文件" (id 6) matches no listed branch and falls to
            // the else branch, giving a files list.
            mChannelAdapter.addFragment(
                when (it.second) {
                    "文章" -> XMyCollectionsChannelListFragment.newInstance(
                        it.first.toInt(),
                        it.second
                    ) as Lazy2Fragment
                    "会议" -> XMyCollectionsChannelListFragment.newInstance(
                        it.first.toInt(),
                        it.second
                    ) as Lazy2Fragment
                    "病例" -> XMyCollectionsChannelListFragment.newInstance(
                        it.first.toInt(),
                        it.second
                    ) as Lazy2Fragment
                    "公开课" -> XMyCollectionsChannelListFragment.newInstance(
                        it.first.toInt(),
                        it.second
                    ) as Lazy2Fragment
                    "方案" -> XMyCollectionsToolsListFragment.newInstance(
                        it.first.toInt(),
                        it.second
                    ) as Lazy2Fragment
                    else -> XMyCollectionsFilesListFragment.newInstance(
                        it.first.toInt(),
                        it.second
                    ) as Lazy2Fragment
                },
                it.second,
                it.first.toLong()
            )
        }
        // Setting the limit to the number of tabs, five here, keeps every page alive, so switching
        // tabs does not rebuild the lists.
        binding.vp.offscreenPageLimit = tabs.size
        mChannelAdapter.notifyDataSetChanged()

        tabMediator =
            MyTabLayoutMediator(binding.tabLayout, binding.vp, true, false) { tab, position ->
                tab.text = mChannelAdapter.getPageTitle(position)
                // When a tab has a custom view, it is cast to MediumTextView and gets the same
                // title.
                if (tab.customView != null) {
                    (tab.customView as MediumTextView?)?.text =
                        mChannelAdapter.getPageTitle(position)
                }
            }.also { it.attach() }
        // Any tab click leaves edit mode before the title hook runs.
        tabMediator?.setOnTabClickListener(){
            //切换标题时，把编辑状态取消
            resetEditState()
            onTabTitleChanged(it.text.toString())
        }
        binding.container.showSuccess()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = ViewModelProvider(this).get<RefreshViewModel>(RefreshViewModel::class.java)
        // Each refresh-finished signal stops the refresh animation; launchWhenResumed holds the
        // 300 ms delay and success display until the activity is resumed.
        vm.getFinishRefresh().observe(this) {
            binding.refreshLayout.finishRefresh()
            lifecycleScope.launchWhenResumed {
                delay(300)
                binding.container.showSuccess()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // The superclass save is skipped and the fragment-state key is removed, so pager fragments
        // are not carried into a recreated activity.
        outState.remove("android:support:fragments")
    }

    /**
     * The button label holds the edit state: "取消" means edit mode is on. This method only turns it
     * off, and does nothing before vm is initialized.
     */
    fun resetEditState() {
        if (::vm.isInitialized) {
            if ("取消" == binding.titleBar.tvIdendity.text) {
                vm.setEditable(false)
                binding.titleBar.tvIdendity.text = "编辑"

            }
        }
    }
    /**
     * Toggles between the two labels, so "编辑" switches editing on and any other label switches it
     * off.
     */
    fun setEditState() {
        if (::vm.isInitialized) {
            if ("编辑" == binding.titleBar.tvIdendity.text) {
                vm.setEditable(true)
                binding.titleBar.tvIdendity.text = "取消"
            } else {
                vm.setEditable(false)
                binding.titleBar.tvIdendity.text = "编辑"
            }
        }
    }



}

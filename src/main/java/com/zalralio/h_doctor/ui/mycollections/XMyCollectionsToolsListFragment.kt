/*
 * Shows one channel's collected chemo book plans as a vertical list with load-more, and lets the
 * user check items and delete them. onCreate creates the list view model, gives it the channel id
 * and subscribes to the activity-wide refresh and edit signals. initView inflates the layout in
 * its loading state, and initData wires the buttons, the RecyclerView and the footer before
 * observing the view model. Each emitted list passes through bindList, which builds the adapter
 * once and afterwards only swaps its data, while the select-all and delete labels are kept in step
 * with the adapter's checked set.
 */
package com.zalralio.h_doctor.ui.mycollections

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.BaseRecyclerViewWithLoadmoreBinding
import com.zalralio.h_doctor.models.LYHChemoBookPlanInfo
import com.zalralio.h_doctor.ui.MyCollectionsActivity
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.util.TitleItemDecoration
import com.zalralio.h_doctor.util.ToastUtils2
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.showEmpty
import com.zalralio.h_doctor.view.extension.showError
import com.zalralio.h_doctor.view.extension.showLoading
import com.zalralio.h_doctor.view.extension.showSuccess
import com.scwang.smart.refresh.footer.ClassicsFooter

@Deprecated("ZLYSM-2531 【产品】隐藏【我的收藏】-【方案】")
class XMyCollectionsToolsListFragment : Lazy2Fragment() {
    companion object {
        private const val CHANNEL_ID_ARG_KEY = "ARG_CHANNEL_FILTER_ID"
        private const val CHANNEL_NAME_ARG_KEY = "ARG_CHANNEL_FILTER_NAME"

        /**
         * The channel id and name go into the arguments bundle so the framework can restore them
         * when it recreates the fragment.
         */
        fun newInstance(channelId: Int, name: String?): XMyCollectionsToolsListFragment {
            val args = Bundle()
            args.putInt(CHANNEL_ID_ARG_KEY, channelId)
            args.putString(CHANNEL_NAME_ARG_KEY, name)
            return XMyCollectionsToolsListFragment().also { it.arguments = args }
        }
    }

    private lateinit var binding: BaseRecyclerViewWithLoadmoreBinding

    /**
     * Scoped to this fragment, so each channel page keeps its own list, paging and delete state;
     * it is set in onCreate and used by initData.
     */
    internal lateinit var vmList: ChemoBookCollectionViewModel

    private lateinit var listAdapter: ChemoBookPlanAdapter

    /**
     * Scoped to the host activity, so every page shares the same refresh and edit-mode signals.
     */
    private val sharedViewModel: RefreshViewModel by activityViewModels()

    private fun bindList(list: MutableList<LYHChemoBookPlanInfo>) {
        // add the title decoration once, afterwards only update its list
        if (binding.rv.recyclerView.itemDecorationCount == 0) {
            binding.rv.recyclerView.addItemDecoration(
                TitleItemDecoration(
                    binding.rv.recyclerView.context,
                    list
                )
            )
        } else {
            // This assumes every decoration on the list is a TitleItemDecoration; any other kind
            // added to this RecyclerView would make the cast throw.
            var i = 0
            while (i < binding.rv.recyclerView.itemDecorationCount) {
                val itemDecoration =
                    binding.rv.recyclerView.getItemDecorationAt(i) as TitleItemDecoration
                itemDecoration.setList(list)
                i++
            }
        }
        // The adapter is built for the first list only; later lists go into it, so the scroll
        // position and edit mode stay.
        if (this::listAdapter.isInitialized) {
            listAdapter.setList(list)
            return
        }
        listAdapter = ChemoBookPlanAdapter(list)
        // Stable ids let the RecyclerView match item views across later setList calls.
        listAdapter.setHasStableIds(true)

        binding.rv.recyclerView.adapter = listAdapter
        listAdapter.setOnCheckedListener(object: ChemoBookPlanAdapter.CheckListener {
            // The checkAll argument is not used; both labels are read back from the adapter, so
            // with 3 items checked the button reads "删除(3)" in the stronger color.
            override fun onCheck(checkAll: Boolean) {
                if (listAdapter.isCheckAll()) {
                    binding.tvAll.text = "取消全选"
                } else {
                    binding.tvAll.text = "全选"
                }
                if (listAdapter.getCheckCount() == 0) {
                    binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                    binding.tvDelete.text = "删除"
                } else {
                    binding.tvDelete.setTextColor(Color.parseColor("#E40C82"))
                    binding.tvDelete.text = "删除(${listAdapter.getCheckCount()})"
                }
            }
        })
    }

    override fun initData() {
        binding.tvAll.applySingleDebouncing {
            // The tap toggles by comparing the current label text, so that label must always match
            // the adapter's state, which the check listener keeps true.
            if ("全选" == binding.tvAll.text) {
                listAdapter.setCheckAll(true)
                binding.tvAll.text = "取消全选"
                binding.tvDelete.setTextColor(Color.parseColor("#E40C82"))
                binding.tvDelete.text = "删除(${listAdapter.getCheckCount()})"
            } else {
                listAdapter.setCheckAll(false)
                binding.tvAll.text = "全选"
                binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                binding.tvDelete.text = "删除"
            }
        }
        binding.tvDelete.applySingleDebouncing {
            // With nothing checked, only a toast is shown. Otherwise the dialog states the count,
            // and confirming sends the checked ids to delMyCollect; the list is not changed here.
            if (listAdapter.getCheckCount() == 0) {
                ToastUtils2.show(it.context, "请选择需删除的内容")
                binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
            } else {
                AlertDialog.Builder(it.context)
                    .setTitle("确认将 ${listAdapter.getCheckCount()} 条数据从我的收藏删除？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认") { _, _ ->
                        vmList.delMyCollect(listAdapter.getCheckIds())
                    }.show()
            }
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rv.recyclerView.layoutManager = layoutManager
        (binding.rv.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val refreshHeader = ClassicsFooter(binding.srl.context)
        // Pull-to-refresh is disabled here, so a reload comes only from the shared refresh signal
        // or the error retry, and the footer serves load-more.
        binding.srl.setEnableRefresh(false)
        binding.srl.setRefreshFooter(refreshHeader)

        vmList.run {
            // Both the error and the list observers end the shared refresh and the load-more
            // first, so neither spinner is left running whatever the outcome.
            observeError().observe(this@XMyCollectionsToolsListFragment) { _ ->
                sharedViewModel.finishRefresh()
                binding.srl.finishLoadMore()
                binding.container.showError { it.retry { vmList.onRefresh() } }
            }
            // The list is copied into a mutable list before it is bound; an empty result shows the
            // empty state instead of the list.
            observeList().observe(this@XMyCollectionsToolsListFragment) { list ->
                sharedViewModel.finishRefresh()
                binding.srl.finishLoadMore()
                bindList(list.toMutableList())
                if (list.isEmpty()) {
                    binding.container.showEmpty()
                } else {
                    binding.container.showSuccess()
                }
            }
            // Only a successful delete tells the host activity to update its edit state; a failed
            // delete changes nothing here.
            onDelResult().observe(this@XMyCollectionsToolsListFragment) { delResult ->
                if (delResult) {
                    (context as? MyCollectionsActivity)?.setEditState()
                }
            }
            hasMoreData().observe(this@XMyCollectionsToolsListFragment) {
                // The flag is inverted because setNoMoreData expects true once paging has ended.
                binding.srl.setNoMoreData(!it)
            }
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = BaseRecyclerViewWithLoadmoreBinding.inflate(inflater, container, false)
        // The loading state stays until the first list or error arrives.
        binding.container.showLoading()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vmList = ViewModelProvider(this).get(ChemoBookCollectionViewModel::class.java)
        arguments?.let {
            // Without arguments the view model keeps its own default channel id.
            vmList.channelId = it.getInt(CHANNEL_ID_ARG_KEY)
        }

        sharedViewModel.getRefresh().observe(this) {
            // Only the resumed page that has already fetched its data reloads, so hidden pages do
            // not fetch on every shared refresh.
            if (isResumed && isDataFetched) {
                vmList.onRefresh()
            }
        }

        sharedViewModel.onEdit().observe(this) { editable ->
            if (!this::listAdapter.isInitialized) return@observe
            // only the visible, loaded page enters edit mode
            if (isResumed && isDataFetched) {
                listAdapter.setEditMode(editable)
                binding.groupBottom.visibility = if (editable) View.VISIBLE else View.GONE
                if (!editable) {
                    binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                    binding.tvDelete.text = "删除"
                }
            } else {
                // Pages that are not in front are forced out of edit mode and their bottom bar and
                // delete label are reset, so only the visible page can be edited.
                listAdapter.setEditMode(false)
                binding.groupBottom.visibility = View.GONE
                binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                binding.tvDelete.text = "删除"
            }
        }
    }
}

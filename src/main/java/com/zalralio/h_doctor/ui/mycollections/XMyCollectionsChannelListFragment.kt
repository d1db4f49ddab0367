/*
 * Shows one channel's collected documents in a list with load-more paging, plus a bottom bar for
 * selecting and deleting entries. The channel id comes from the fragment arguments and goes to a
 * fragment-scoped MyCollectionsViewModel, whose LiveData streams replace, extend or empty the
 * adapter's list. An activity-scoped RefreshViewModel delivers refresh and edit-mode events shared
 * with the hosting activity. The binding is set in initView and the adapter in initData, so both
 * must exist before observers touch them, and the edit observer checks the adapter explicitly.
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
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.BaseRecyclerViewWithLoadmoreBinding
import com.zalralio.h_doctor.ui.MyCollectionsActivity
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.util.ToastUtils2
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.showError
import com.zalralio.h_doctor.view.extension.showLoading
import com.zalralio.h_doctor.view.extension.showMyCollectionsEmpty
import com.zalralio.h_doctor.view.extension.showSuccess
import com.scwang.smart.refresh.footer.ClassicsFooter

class XMyCollectionsChannelListFragment : Lazy2Fragment() {

    companion object {
        private const val CHANNEL_FILTER_ID_KEY = "ARG_CHANNEL_FILTER_ID"
        private const val CHANNEL_FILTER_NAME_KEY = "ARG_CHANNEL_FILTER_NAME"

        /**
         * Stores the channel id and name in the arguments bundle so the fragment can be recreated
         * with them; onCreate reads back only the id.
         */
        fun newInstance(channelId: Int, name: String?) = XMyCollectionsChannelListFragment().apply {
            arguments = Bundle().apply {
                putInt(CHANNEL_FILTER_ID_KEY, channelId)
                putString(CHANNEL_FILTER_NAME_KEY, name)
            }
        }
    }

    /**
     * Activity scope means every page in the same activity sees the same refresh and edit events.
     */
    private val sharedViewModel: RefreshViewModel by activityViewModels()

    lateinit var vmList: MyCollectionsViewModel

    private lateinit var binding: BaseRecyclerViewWithLoadmoreBinding

    private lateinit var listAdapter: MyCollectionDocAdapter

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = BaseRecyclerViewWithLoadmoreBinding.inflate(inflater,container,false)
        binding.container.showLoading()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so each channel page keeps its own list and paging state.
        vmList = ViewModelProvider(this)[MyCollectionsViewModel::class.java]

        // getInt returns 0 when the key is absent, so the channel id is always assigned once
        // arguments exist.
        arguments?.getInt(CHANNEL_FILTER_ID_KEY)?.let {
            vmList.channelId = it
        }


        sharedViewModel.getRefresh().observe(this) {
            // Only a resumed page with isDataFetched set reloads; other pages ignore the shared
            // refresh.
            if (isResumed && isDataFetched) {
                vmList.onRefresh()
            }
        }

        sharedViewModel.onEdit().observe(this) {
            // The adapter is created in initData, so edit events that arrive earlier are dropped.
            if (this::listAdapter.isInitialized) {
                if (isResumed && isDataFetched){
                    listAdapter.setEditMode(it)
                    binding.groupBottom.visibility = if(it) View.VISIBLE else View.GONE
                    // On leaving edit mode, the delete button goes back to its idle color and
                    // plain label, and the toggle goes back to its select-all text.
                    if(!it){
                        binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                        binding.tvDelete.text = "删除"
                        binding.tvAll.text = "全选"
                    }
                }else{
                    // Pages that are not in front always leave edit mode
                    listAdapter.setEditMode(false)
                    binding.groupBottom.visibility = View.GONE
                    binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                    binding.tvDelete.text = "删除"
                    binding.tvAll.text = "全选"
                }
            }
        }

    }
    override fun initData() {
        // The label text doubles as the toggle state: the select-all text checks every item and
        // shows the selected count on the delete button; any other text clears the selection.
        binding.tvAll.applySingleDebouncing {
            if("全选" == binding.tvAll.text){
                listAdapter.setCheckAll(true)
                binding.tvAll.text = "取消全选"
                binding.tvDelete.setTextColor(Color.parseColor("#E40C82"))
                binding.tvDelete.text = "删除(${listAdapter.getCheckCount()})"
            }else{
                listAdapter.setCheckAll(false)
                binding.tvAll.text = "全选"
                binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                binding.tvDelete.text = "删除"
            }
        }
        binding.tvDelete.applySingleDebouncing {
            // With nothing selected, only a toast is shown and no dialog opens.
            if(listAdapter.getCheckCount()==0){
                ToastUtils2.show(it.context,"请选择需删除的内容")
                binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
            }else{
                // The confirmed ids go to delMyCollect; the result arrives later through
                // onDelResult.
                AlertDialog.Builder(it.context).setTitle("确认将 ${listAdapter.getCheckCount()} 条数据从我的收藏删除？")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确认"){ _, _->
                        vmList.delMyCollect(listAdapter.getCheckIds())
                    }
                    .show()
            }
        }

        val layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.VERTICAL }
        binding.rv.recyclerView.layoutManager = layoutManager
        (binding.rv.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rv.recyclerView.layoutManager = layoutManager
        listAdapter = MyCollectionDocAdapter(arrayListOf())
        listAdapter.setOnCheckedListener(object : MyCollectionDocAdapter.CheckListener{
            // Derives the toggle label and delete button state from the adapter itself, e.g. 3
            // checked items give the active color and a count of 3.
            override fun onCheck(checkAll: Boolean) {
                if(listAdapter.isCheckAll()){
                    binding.tvAll.text = "取消全选"
                }else{
                    binding.tvAll.text = "全选"
                }
                if(listAdapter.getCheckCount()==0){
                    binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                    binding.tvDelete.text = "删除"
                }else{
                    binding.tvDelete.setTextColor(Color.parseColor("#E40C82"))
                    binding.tvDelete.text = "删除(${listAdapter.getCheckCount()})"
                }
            }

        })
        // RecyclerView rejects this call once the adapter has observers, so it must come before
        // the adapter is attached.
        listAdapter.setHasStableIds(true)
        binding.rv.recyclerView.adapter = listAdapter

        // Pull-to-refresh is off here; reloads come only from the shared refresh event or the
        // error retry.
        binding.srl.setEnableRefresh(false)
        binding.srl.setRefreshFooter(ClassicsFooter(binding.srl.context))
        binding.srl.setOnLoadMoreListener {
            vmList.loadMore()
        }
        // Any error ends both the shared refresh and load-more spinners before the error view
        // appears.
        vmList.getError_2().observe(this) {
            sharedViewModel.finishRefresh()
            binding.srl.finishLoadMore()
            binding.container.showError {
                it.retry {
                    vmList.onRefresh()
                }
            }
        }
        // A full result replaces the list, and an empty one shows the empty-collection state.
        vmList.getList_2().observe(this) {list ->
            sharedViewModel.finishRefresh()
            binding.srl.finishLoadMore()
            listAdapter.setList(list)
            if(list.isEmpty())
                binding.container.showMyCollectionsEmpty()
            else
                binding.container.showSuccess()
        }
        // Paged results are appended rather than replacing the list.
        vmList.loadMoreList().observe(this) {list ->
            sharedViewModel.finishRefresh()
            binding.srl.finishLoadMore()
            listAdapter.addList(list)
        }

        vmList.onDelResult().observe(this){
            // After a successful delete, the host activity's edit state is updated only when the
            // context is a MyCollectionsActivity.
            if(it){
                (context as? MyCollectionsActivity)?.setEditState()
            }
        }

        vmList.hasMoreData().observe(this) {
            // False means no further pages, so the footer stops offering load-more.
            binding.srl.setNoMoreData(!it)
        }
    }
}

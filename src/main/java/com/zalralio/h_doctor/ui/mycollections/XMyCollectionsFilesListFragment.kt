/*
 * Shows one channel's collected attachments in a paged list and lets the user multi-select and
 * delete them. onCreate passes the channel id from the arguments into a fragment-scoped
 * AttachmentListViewModel. initData wires the RecyclerView, the load-more footer and the LiveData
 * observers that switch the container between error, empty and success views. A RefreshViewModel
 * shared across the activity sends refresh and edit-mode events. The select-all and delete labels
 * are kept in step with the adapter's check count.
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
import com.angcyo.dsladapter.dpi
import com.zalralio.h_doctor.models.LYHAttachmentItem
import com.zalralio.h_doctor.ui.MyCollectionsActivity
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.util.ToastUtils2
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.showEmpty
import com.zalralio.h_doctor.view.extension.showError
import com.zalralio.h_doctor.view.extension.showLoading
import com.zalralio.h_doctor.view.extension.showSuccess
import com.scwang.smart.refresh.footer.ClassicsFooter

class XMyCollectionsFilesListFragment: Lazy2Fragment() {
    companion object {
        private const val channelIdArgKey = "ARG_CHANNEL_FILTER_ID"
        private const val channelNameArgKey = "ARG_CHANNEL_FILTER_NAME"

        /**
         * @param channelId 筛选的频道id
         * @param name 筛选的频道名
         */
        fun newInstance(channelId: Int, name: String?) = XMyCollectionsFilesListFragment().also {
            it.arguments = Bundle().apply {
                putInt(channelIdArgKey, channelId)
                putString(channelNameArgKey, name)
            }
        }
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseRecyclerViewWithLoadmoreBinding

    lateinit var vmList: AttachmentListViewModel
    /**
     * Scoped to the host activity, so every fragment under it observes the same refresh and edit
     * events.
     */
    private val activityViewModel:RefreshViewModel by activityViewModels()


    private lateinit var listAdapter: MyCollectionsAdapter

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding =
            BaseRecyclerViewWithLoadmoreBinding.inflate(inflater, container, false)
        binding.container.showLoading()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each channel page keeps its own list and paging state.
        vmList = ViewModelProvider(this).get(AttachmentListViewModel::class.java)
        arguments?.let{
            // getInt yields 0 when the key is absent.
            vmList.channelId = it.getInt(channelIdArgKey)

        }
        activityViewModel.getRefresh().observe(this) {
            // A refresh only applies to a page that is resumed and has fetched its data, so pages
            // that are off-screen or not yet loaded ignore it.
            if (!isResumed) return@observe
            if(!isDataFetched)return@observe

            vmList.onRefresh()
        }
        activityViewModel.onEdit().observe(this) {
            // Edit events can arrive before initData builds the adapter, and touching it then
            // would throw.
            if(!::listAdapter.isInitialized)return@observe
            if(isResumed&&isDataFetched){
                listAdapter.setEditMode(it)
                binding.groupBottom.visibility=(if(it) View.VISIBLE else View.GONE)

                // Leaving edit mode resets both labels to their idle text and colour.
                if (!it) {
                    binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                    binding.tvDelete.text="删除"
                    binding.tvAll.text = "全选"

                }
            }else{
                // A page that is not in front is always forced out of edit mode, whatever the
                // event value.
                listAdapter.setEditMode(false)
                binding.groupBottom.visibility=(View.GONE)
                binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                binding.tvDelete.text="删除"
                binding.tvAll.text = "全选"
            }

        }
    }

    override fun initData() {
        binding.rv.recyclerView.setPadding(0,dpi * 18,0,0)
        binding.rv.recyclerView.clipToPadding=(false)

        binding.tvAll.applySingleDebouncing{
            // The label text doubles as the toggle state. For example, tapping "全选" with 5 rows
            // checks all 5 and shows "删除(5)".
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
            // With nothing checked, a toast is shown instead of the dialog.
            if(listAdapter.getCheckCount()==0){
                ToastUtils2.show(it.context, "请选择需删除的内容")
                binding.tvDelete.setTextColor(Color.parseColor("#F286C1"))
                return@applySingleDebouncing
            }
            // Confirming passes the checked ids to delMyCollect, and the outcome comes back
            // through onDelResult.
            AlertDialog.Builder(it.context)
                .setTitle("确认将 ${listAdapter.getCheckCount()} 条数据从我的收藏删除？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认"){ v, id->
                    vmList.delMyCollect(listAdapter.getCheckIds())

                }.show()

        }

        val manager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rv.recyclerView.layoutManager = manager
        (binding.rv.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rv.recyclerView.layoutManager = manager
        listAdapter = MyCollectionsAdapter(mutableListOf<LYHAttachmentItem>())
        listAdapter.setOnCheckedListener(object :
            MyCollectionsAdapter.OnCheckedListener {
            override fun onCheck(isAll: Boolean) {
                // The labels are recomputed from the adapter's state, not from the callback
                // argument.
                if (listAdapter.isCheckAll()) {
                    binding.tvAll.text = "取消全选"
                } else {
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
        // This must come before the adapter is attached, because RecyclerView throws if stable ids
        // change while observers are registered.
        listAdapter.setHasStableIds(true)
        binding.rv.recyclerView.adapter = listAdapter
        // Pull-to-refresh is off here; full refreshes are driven by the activity's refresh events.
        binding.srl.setEnableRefresh(false)
        binding.srl.setRefreshFooter(ClassicsFooter(binding.srl.context))
        binding.srl.setOnLoadMoreListener {
            vmList.loadMore()
        }
        vmList.observeError().observe(this) {
            activityViewModel.finishRefresh()

            binding.srl.finishLoadMore()
            // The retry action reloads from the first page through onRefresh.
            binding.container.showError {
                it.retry { vmList.onRefresh() }
            }
        }
        vmList.observeList().observe(this) { list ->
            activityViewModel.finishRefresh()

            binding.srl.finishLoadMore()
            // A full result replaces the adapter's contents, and an empty list shows the empty
            // view.
            listAdapter.setList(list)


            if (list.isEmpty()) {
                binding.container.showEmpty()
            } else {
                binding.container.showSuccess()
            }
        }




        vmList.loadMoreList().observe(this) { list ->
            activityViewModel.finishRefresh()

            binding.srl.finishLoadMore()
            // Load-more results are appended to the adapter instead of replacing it.
            listAdapter.addList(list)
        }
        vmList.onDelResult().observe(this) {
            // After a successful delete, the activity is told to update its edit state.
            if(it){
                (context as? MyCollectionsActivity)?.setEditState()

            }
        }
        vmList.hasMoreData().observe(this) {
            // When no more pages remain, the footer shows its no-more-data state and further
            // load-more is stopped until the flag is cleared.
            if (!it) {
                binding.srl.setNoMoreData(true)
            } else {
                binding.srl.setNoMoreData(false)
            }
        }
    }

}

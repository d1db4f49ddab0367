/*
 * Shows columnists in a horizontal list, with extra custom entries merged into the first page. A
 * full load runs in two steps: loadCommunityAddition fetches the extra entries by GET, then calls
 * loadColumnists whatever the outcome. loadColumnists requests the page at pageIndex and hands the
 * merged list to setupAdapter. setupAdapter builds the adapter and scroll listener on its first
 * call and only updates them afterwards. The scroll listener requests later pages through
 * loadColumnists alone. onActivityCreated starts the first load, and refreshPage and the schedule
 * and order events reset paging and run both steps again.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.ColumnistListAdapter;
import com.zalralio.h_doctor.bean.OrderBean;
import com.zalralio.h_doctor.bean.ScheduleBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHColumnistFilter;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHGetColumnistRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistResponse;
import com.zalralio.h_doctor.models.LYHGetCommonityExtraListponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class FindTabCircleListTab3Fragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ColumnistListAdapter adapter;
    private boolean hasMore = true;
    private boolean isLoading;
    private int lastVisiblePosition;
    private int pageIndex = 0;//起始页
    /**
     * Pages of 100 columnists; the hasMore test in loadColumnists compares against this.
     */
    private int pageSize = 100;//每页大小
    private View headerView;
    private List<LYHColumnistItem> columnistList = new ArrayList<>();
    /**
     * Extra entries for the first page; null until a fetch returns items, and kept as is when a
     * later fetch yields nothing usable.
     */
    private List<LYHGetCommonityExtraListponse.ItemsDTO> extraItems = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_findtab_circle_tab3, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rcy);
    }

    private void loadColumnists() {
        LYHGetColumnistRequest request = new LYHGetColumnistRequest();
        request.head = AppNavigator.getHead();
        request.actionType = 7;
        LYHColumnistFilter filter = new LYHColumnistFilter();
        filter.pageIdx = pageIndex;
        final int requestedPage = pageIndex;
        filter.pageSize = pageSize;
        request.filter = filter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int requestCode, String result, JSONObject jsonObject) {
                // Drops replies for a page that a refresh has since reset; isLoading is cleared
                // only for replies that pass this check.
                if (requestedPage != pageIndex) return;
                isLoading = false;
                if (requestCode == 0) {
                    LYHGetColumnistResponse response = JSON.parseObject(result, LYHGetColumnistResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        if (pageIndex == 0) {
                            columnistList.clear();
                        }
                        if (response.items != null && response.items.size() > 0) {
                            columnistList.addAll(response.items);
                            // Extra entries are merged only into the first page, so their index
                            // values count from the start of the list.
                            if (pageIndex == 0) {
                                //如果是第一页，那么加载社区附加选项列表，插入社区数据中
                                if (extraItems != null && extraItems.size() > 0) {
                                    // Insertions happen in order, and each one shifts later items
                                    // and grows the list, so later index checks see the larger
                                    // size. Example: with 5 columnists and entries at index 2 then
                                    // 6, the first goes in at 2 (size now 6), and 6 is not below
                                    // 6, so the second is skipped.
                                    for (LYHGetCommonityExtraListponse.ItemsDTO dto : extraItems) {
                                        //有效的并且排序优先级索引小于列表
                                        if (dto.effective && dto.index < columnistList.size()) {
                                            //将数据对象转换为列表对象
                                            LYHColumnistItem item=new LYHColumnistItem();
                                            // Marks the item as a custom entry; the entry's link
                                            // field is stored as videoUrl.
                                            item.isLoadCustomUrl=true;
                                            item.name=dto.name;
                                            item.url=dto.url;
                                            item.videoUrl=dto.link;
                                            //插入在指定索引
                                            columnistList.add(dto.index,item);
                                        }
                                    }
                                }
                            }
                        }
                        pageIndex++;
                        // Counts only server items, not inserted extras: 100 items keeps paging
                        // on, 40 ends it.
                        hasMore = response.items != null && response.items.size() >= pageSize;
                        isLoading = false;
                        setupAdapter();
                    } else if (response != null) {
                        // A reply with ack 1 and errorcode 12 posts SilenceLoginEvent and leaves
                        // the list unchanged.
                        if (1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    private void setupAdapter() {
        if (adapter == null) {
            final KeyFragLinearManager layoutManager = new KeyFragLinearManager(getActivity());
            // This list scrolls sideways, unlike the two post tabs.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);
            adapter = new ColumnistListAdapter(columnistList, getActivity());
            // hasMore is copied to the adapter only when it is created; later values reach it
            // through updateList.
            adapter.hasMore = hasMore;
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy == 0) return;//静止
                    if (!hasMore) return;//已完全加载完成
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Fires when the final adapter position is visible, e.g. position 99 of 100
                    // items.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        new StringBuilder().append("准备调用下个了--pageindex:").append(pageIndex)
                                .append("----isload:").append(isLoading);
                        //第一页还未返回时不加载下一页
                        if (pageIndex == 0) return;
                        if (!isLoading) {
                            isLoading = true;
                            loadColumnists();
                        }
                    }
                }
            });
        } else {
            adapter.updateList(hasMore);
        }

    }

    /**
     * Clears the list and notifies at once, then fetches the extras again before page 0.
     */
    public void refreshPage() {
        pageIndex = 0;
        columnistList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        hasMore = true;
        isLoading = false;
        loadCommunityAddition();
    }

    private void loadCommunityAddition() {
        // The callback does not look at requestCode; a parse failure is caught, and loadColumnists
        // runs in every case so the list still loads without extras.
        HttpsRequestUtils.get("FindTabCircleListTab3Fragment", AppConfig.requestUrl + "community_addition", (requestCode, result, jsonObject) -> {
                    try {
                        LYHGetCommonityExtraListponse response = JSON.parseObject(result, LYHGetCommonityExtraListponse.class);
                        if (response != null && response.items != null) {
                            extraItems = response.items;
                        }
                    } catch (Exception ex) {
                        ex.toString();
                    }
                    loadColumnists();
                }
        );
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //先加载社区插入数据，然后再加载分页
        loadCommunityAddition();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy; the schedule and order events below reload the list.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void setListToTop() {
        // Relies on onViewCreated having already set recyclerView.
        recyclerView.scrollToPosition(0);
        refreshPage();
    }

    /**
     * Both events reset paging and run the two-step load again.
     */
    public void onEventMainThread(ScheduleBean bean) {
        refreshPage();
    }

    public void onEventMainThread(OrderBean bean) {
        refreshPage();
    }

}

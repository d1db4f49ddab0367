/*
 * Loads case documents for one channel and sub-tab page by page and shows them in a two-column
 * grid. onCreate reads the channel id and tab name from the arguments, and initView inflates the
 * list and the loading view. initData posts a request for the current pageIndex. On success it
 * appends the page to documents, updates hasMore and calls setupAdapter. setupAdapter builds the
 * adapter and scroll listener on its first call and only refreshes it after that. The listener
 * raises pageIndex and calls initData again near the end of the list. isLoading and undoPageLoad
 * keep pageIndex in step when a request fails.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.RcyPPTDeatilListAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetPPTListRequest;
import com.zalralio.h_doctor.models.LYHGetPPTListResponse;
import com.zalralio.h_doctor.models.LYHPPTFilter;
import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 栏目-病例
 */
public class PPTChildCaseListsFragment extends LazyFragment {
    /**
     * These argument keys are written by newInstance and read back in onCreate.
     */
    private static final String ARG_CHANNEL_ID = "channelId";
    private static final String ARG_CHANNEL_CHILD_TAB_NAME = "channelChildTabName";

    private RecyclerView recyclerView;
    private View loadingView;

    /**
     * This starts at 0, so the first request asks for page 0. It goes up before each scroll load
     * and back down in undoPageLoad.
     */
    private int pageIndex;//页码
    /**
     * This also sets the end test: a page with fewer than 12 items sets hasMore to false.
     */
    private int pageSize = 12;//每页数量

    private int channelId;
    private String childTabName;
    private RcyPPTDeatilListAdapter adapter;
    private int lastVisiblePosition;//最后可见条目位置
    /**
     * Only the scroll listener sets this to true, so a failed first load does not lower pageIndex.
     */
    private boolean isLoading;//是否正在加载资料
    /**
     * The same value goes into the filter and the request, picks the matching list out of the
     * response, and is passed to the adapter.
     */
    private int type = 6;//病例
    /**
     * This list is handed to the adapter when it is built, and each successful page is appended to
     * it.
     */
    private List<LYHDocumentItem> documents = new ArrayList<>();
    /**
     * It starts true so scrolling can trigger a load before any response has been seen.
     */
    private boolean hasMore = true;//是否还有更多


    public static PPTChildCaseListsFragment newInstance(int channelId, String channelChildTabName) {
        Bundle args = new Bundle();
        args.putInt(ARG_CHANNEL_ID, channelId);
        args.putString(ARG_CHANNEL_CHILD_TAB_NAME, channelChildTabName);

        PPTChildCaseListsFragment instance = new PPTChildCaseListsFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * This is only called after a successful response, so recyclerView from initView must already
     * exist.
     */
    private void setupAdapter() {
        if (adapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new RcyPPTDeatilListAdapter(documents, type, getActivity());
            adapter.setFootHint(hasMore);
            recyclerView.setAdapter(adapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A callback with no vertical movement, such as one from a layout pass, does
                    // not count as scrolling and triggers nothing.
                    if (dy == 0) {
                        return;
                    }

                    // Once a short page has arrived, scrolling stops asking for more.
                    if (!hasMore) return;

                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Loads the next page when the last visible position is within two of the item
                    // count. For example, 12 items with last visible index 10 gives 12 >= 12.
                    // isLoading blocks a second request until a response resets it.
                    if (!isLoading && (lastVisiblePosition + 2) >= adapter.getItemCount()) {
                        isLoading = true;
                        pageIndex++;
                        initData();
                    }
                }
            });
        } else {
            // Later pages are already in documents, so here the adapter is only told whether more
            // remain.
            adapter.updateList(hasMore);
        }
    }


    @Override
    public void initData() {
        List<LYHPPTFilter> filterList = new ArrayList<>();
        LYHPPTFilter filter = new LYHPPTFilter();
        filter.type = type;
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        filter.channelId = channelId;//栏目id
        // The "全部" tab sends no group, so the filter is not narrowed by tab. A null tab name also
        // leaves group null.
        if (!TextUtils.equals(childTabName, "全部")) {
            filter.group = childTabName;
        }
        filterList.add(filter);

        LYHGetPPTListRequest req1 = new LYHGetPPTListRequest();
        req1.head = AppNavigator.getHead();
        req1.type = type;
        req1.filters = filterList;

        HttpsRequestUtils.postJson(req1, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String response, JSONObject json) {
                // On any other status the loading view stays as it is and a scroll load is undone.
                if (status == 0) {
                    //加载成功关闭加载框
                    loadingView.setVisibility(View.GONE);
                    LYHGetPPTListResponse rsp1 = JSON.parseObject(response, LYHGetPPTListResponse.class);
                    // An ack of 0 is taken as success.
                    if (rsp1 != null && rsp1.responseStatus.ack == 0) {
                        //成功
                        List<LYHDocumentItem> newPpts = new ArrayList<>();
                        // The first list whose type matches is used. If none matches, newPpts
                        // stays empty and hasMore becomes false.
                        for (LYHPPTList pptList : rsp1.pptLists) {
                            if (pptList.type == type) {
                                newPpts = pptList.ppts;
                                break;
                            }
                        }

                        if (newPpts.size() > 0) {
                            documents.addAll(newPpts);
                        }
                        // For example, 12 items gives true and 7 items gives false.
                        hasMore = newPpts.size() >= pageSize ? true : false;
                        isLoading = false;
                        // setupAdapter runs even for an empty page, so the footer hint still
                        // reflects hasMore.
                        setupAdapter();
                    } else if (rsp1 != null && 1 == rsp1.responseStatus.ack && 12 == rsp1.responseStatus.errorcode) {
                        // For ack 1 with error code 12, the page is rolled back and a
                        // SilenceLoginEvent is posted on the default EventBus. This method does
                        // not retry the request itself.
                        undoPageLoad();
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    } else {
                        undoPageLoad();
                    }
                } else {
                    undoPageLoad();
                }
            }
        });
    }

    /**
     * This only acts on a scroll-triggered load. It lowers pageIndex so the next scroll asks for
     * the same page again, and it clears isLoading so that scroll is allowed.
     */
    private void undoPageLoad() {
        if (isLoading) {
            isLoading = false;
            pageIndex--;
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_childcase, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcy_ppt_casechild);
        loadingView = rootView.findViewById(R.id.loadingview);

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must not be null here, so the fragment has to be created through
        // newInstance.
        channelId = bundle.getInt(ARG_CHANNEL_ID);
        childTabName = bundle.getString(ARG_CHANNEL_CHILD_TAB_NAME);
    }
}

/*
 * Shows a ranked list of documents for one channel, loaded by a single JSON POST whose first
 * document group fills the adapter. The first load starts from Lazy2Fragment's initData hook, and
 * later loads start when a NaviPublicRefreshEvent arrives through EventBus. Each response ends the
 * shared refresh state with NaviUpdateNumEvent.refreshComplete, and each failure also posts
 * RequestFailedEvent.refreshFailed. onResume and onPause record paired tracking items, and
 * onResume asks for a pull-down refresh once the stored refresh time is more than ten minutes old.
 * The adapter is built only once, so the loaded list outlives a recreated view.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.DocumentListAdapter;
import com.zalralio.h_doctor.adapter.TopListAdapter;
import com.zalralio.h_doctor.bean.NaviPublicPullDownEvent;
import com.zalralio.h_doctor.bean.NaviPublicRefreshEvent;
import com.zalralio.h_doctor.bean.NaviUpdateNumEvent;
import com.zalralio.h_doctor.bean.RequestFailedEvent;
import com.zalralio.h_doctor.chipslayoutmanager.ListDividerDecoration;
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem;
import com.zalralio.h_doctor.models.CommonChannelDocListResponse;
import com.zalralio.h_doctor.models.GetTopListRequest;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.tracking.sensors.ContentTracker;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuriedPointUtil;
import com.zalralio.h_doctor.util.BuryUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class WeekTopFragment extends Lazy2Fragment {
    private static final String ARG_CHANNEL_FILTER_ID_KEY = "ARG_CHANNEL_FILTER_ID";
    private static final String ARG_CHANNEL_FILTER_NAME_KEY = "ARG_CHANNEL_FILTER_NAME";
    private static final String TAG = "WeekTopFragment";
    private RecyclerView recyclerView;

    private Context context;

    private FrameLayout loadingLayout;
    private ImageView loadingImage;
    private TopListAdapter adapter;

    /**
     * Stamps the current time under a per-channel key before sending. For channel id 3 the key is
     * "WeekTopFragment3". The request carries the app header and a filter of (0, 20), and its
     * reply goes to onTopListResponse.
     */
    private void requestTopList() {
        if (getArguments() != null) {
            PreferenceStore.setLong(TAG + getArguments().getInt(ARG_CHANNEL_FILTER_ID_KEY), System.currentTimeMillis());
        }
        GetTopListRequest request = new GetTopListRequest();
        request.head = AppNavigator.getHead(context);
        request.filter = new GetTopListRequest.Filter(0, 20);
        HttpsRequestUtils.postJson(null, request, (code, content, response)
                -> onTopListResponse(code, content, response));
    }

    /**
     * refreshComplete runs first so the refresh state ends on every outcome. Success needs three
     * things: transport code 0, ack 0 and at least one doc group. Only the first group's documents
     * are used. Before they replace the adapter's list, BuriedPointUtil tags them with a starting
     * rank of 0, the channel name (default "未知") and "feed流". Every other outcome goes to
     * showLoadFailed.
     */
    private void onTopListResponse(int code, String content, JSONObject response) {
        NaviUpdateNumEvent.refreshComplete();
        if (code == 0) {
            final CommonChannelDocListResponse documentsResponse = JSON.parseObject(content, CommonChannelDocListResponse.class);
            if (documentsResponse.responseStatus.ack == 0) {
                if (documentsResponse.getDocGroups().size() > 0) {
                    List<LYHDocumentItem> list = BuriedPointUtil.
                            setBuriedPointContentWithRank(0
                                    , getArguments().getString(ARG_CHANNEL_FILTER_NAME_KEY, "未知")
                                    , "feed流", ((CommonChannelDocListResponse.DocGroup) documentsResponse.getDocGroups().get(0)).getDocuments());
                    adapter.setNewList(list);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    showLoadFailed();
                }
            } else {
                showLoadFailed();
            }
        } else {
            showLoadFailed();
        }
    }

    /**
     * Shows the loading layout only when the list is empty, so rows from an earlier load stay
     * visible after a later failure. The failure event is posted in both cases.
     */
    private void showLoadFailed() {
        if (adapter.getItemCount() == 0) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        RequestFailedEvent.refreshFailed();
    }

    /**
     * Describes the whole list as one content-list slot at rank 1 on the home page. The title is
     * the channel name, or "本周最热" when there are no arguments or no name. onResume builds the same
     * fields for the show event.
     */
    private void reportAdClick() {
        SAAdItem item = new SAAdItem();
        item.rank = 1;
        item.adTitle = getArguments() != null ? getArguments().getString(ARG_CHANNEL_FILTER_NAME_KEY, "本周最热") : "本周最热";
        item.adLocation = "首页";
        item.contentId = null;
        item.adType = "内容列表";
        item.contentType = "其他";
        ContentTracker.getInstance().trackAdClick(item);
    }

    /**
     * The id becomes part of the per-channel timestamp key, and the name is used in every tracking
     * label.
     */
    public static WeekTopFragment newInstance(int channelFilterId, String channelFilterName) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CHANNEL_FILTER_ID_KEY, channelFilterId);
        bundle.putString(ARG_CHANNEL_FILTER_NAME_KEY, channelFilterName);
        WeekTopFragment fragment = new WeekTopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lazy2Fragment's data hook, used here only to start the first fetch.
     */
    @Override
    public void initData() {
        requestTopList();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_week_top, container, false);
    }

    /**
     * Kept for the request header in requestTopList and for the layout manager in onViewCreated.
     */
    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The isRegistered check stops a second register call, which greenrobot EventBus rejects.
     * onDestroy unregisters to balance it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * When the activity is created, this fetches again and stamps the plain TAG key, the key that
     * onResume reads. When it is not created but the fragment is resumed, it only completes the
     * refresh so the refresh state does not stay open.
     */
    public void onEventMainThread(NaviPublicRefreshEvent event) {
        if (isActivityCreated) {
            requestTopList();
            PreferenceStore.setLong(TAG, System.currentTimeMillis());
        } else if (isResumed()) {
            NaviUpdateNumEvent.refreshComplete();
        }
    }

    /**
     * Records action type 2 for target "hot". It pairs with the action type 1 item added in
     * onResume and brackets the time this screen is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        LYHSetBuriedItem stopItem = new LYHSetBuriedItem();
        stopItem.actionType = 2;
        stopItem.currentTime = System.currentTimeMillis();
        stopItem.targetObject = "hot";
        stopItem.params = new ArrayList<>();
        AppNavigator.addItem(stopItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show event needs both flags from Lazy2Fragment: the activity is created and the page
        // is active.
        if (isActivityCreated && isPageActive) {
            SAAdItem item = new SAAdItem();
            item.rank = 1;
            item.adTitle = getArguments() != null ? getArguments().getString(ARG_CHANNEL_FILTER_NAME_KEY, "本周最热") : "本周最热";
            item.adLocation = "首页";
            item.contentId = null;
            item.adType = "内容列表";
            item.contentType = "其他";
            ContentTracker.getInstance().trackAdShow(item);
        }
        LYHSetBuriedItem resumeItem = new LYHSetBuriedItem();
        resumeItem.actionType = 1;
        resumeItem.currentTime = System.currentTimeMillis();
        resumeItem.targetObject = "hot";
        resumeItem.params = new ArrayList<>();
        AppNavigator.addItem(resumeItem);

        // Pull down to refresh when the last refresh is more than ten minutes old
        if (getArguments() != null) {
            // This reads the plain TAG key, not the per-channel key. A stored value of 0 or less
            // skips the check. The limit is 600000 ms, so a refresh 11 minutes ago (660000 ms)
            // posts the pull-down event and one 9 minutes ago does not.
            long lastTime = PreferenceStore.getLong(TAG);
            if (lastTime > 0 && System.currentTimeMillis() - lastTime > 10 * 60 * 1000) {
                EventBus.getDefault().post(new NaviPublicPullDownEvent());
            }
        }
    }

    /**
     * Views are looked up again on every view creation. The existing adapter, a new layout manager
     * and a new divider are attached to the new RecyclerView each time.
     */
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_hot);
        loadingLayout = view.findViewById(R.id.fl_loading);
        loadingImage = view.findViewById(R.id.iv_loading);
        Glide.with(view).load(R.drawable.ic_full_loading).into(loadingImage);

        if (adapter == null) {
            adapter = new TopListAdapter(new ArrayList<>());
            // Two click paths share one label format. With channel name "A" and docId "42", the
            // label is "首页_频道_TAB_CONTAINER_Click_A_42". The one-argument callback always reports
            // the ad click and adds the label only when arguments exist. The three-argument
            // callback does both of its tracking steps only when arguments exist.
            adapter.setOnItemClickListener(new DocumentListAdapter.DocumentItemClickListener() {
                @Override
                public void item(String docId) {
                    reportAdClick();
                    if (getArguments() != null) {
                        BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_"
                                + getArguments().getString(ARG_CHANNEL_FILTER_NAME_KEY, "未知") + "_" + docId);
                    }
                }

                @Override
                public void item(String docId, LYHDocumentItem documentItem, int position) {
                    if (getArguments() != null) {
                        ContentTracker.getInstance().trackContentClick(documentItem);
                        BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_"
                                + getArguments().getString(ARG_CHANNEL_FILTER_NAME_KEY, "未知") + "_" + docId);
                    }
                }
            });
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The divider follows the layout manager's orientation, which is vertical for a
        // LinearLayoutManager built with only a context.
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.divider_f4f4f4_0_5dp));
        recyclerView.addItemDecoration(dividerDecoration);
    }
}

/*
 * Shows the knowledge channels in a three-column grid, loaded from a static-data request.
 * Lazy2Fragment calls initData the first time the page is resumed after its activity is created,
 * which starts loadChannels; a NaviPublicRefreshEvent reloads the list while the page is active.
 * channelList is created in onCreate and handed to the adapter built in onViewCreated. The
 * response callback refills that same list instance and notifies the adapter, so the list must
 * never be replaced.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.KnowledgeTypesAdapter;
import com.zalralio.h_doctor.bean.NaviPublicRefreshEvent;
import com.zalralio.h_doctor.bean.NaviUpdateNumEvent;
import com.zalralio.h_doctor.bean.RequestFailedEvent;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class KnowlegeFragment extends Lazy2Fragment {

    public ArrayList<LYHChannelType> channelList;
    KnowledgeTypesAdapter channelAdapter;
    private SuperRecyclerView recyclerView;

    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_knowledge);
    }

    @Override
    public void initData() {
        loadChannels();

    }

    /**
     * Builds a request for one static-data set, given by id 18 and AppConfig.version, and posts it
     * with the head from AppNavigator.getHead.
     */
    private void loadChannels() {
        LYHDataForItem dataForItem = new LYHDataForItem();
        dataForItem.dataforId = 18;
        dataForItem.version = AppConfig.version;
        List<LYHDataForItem> dataForList = new ArrayList<LYHDataForItem>();
        dataForList.add(dataForItem);
        final LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = AppNavigator.getHead(getActivity());
        request.dataforItems = dataForList;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject responseCache) {
                // Code 0 counts as a transport success; any other code only posts
                // RequestFailedEvent.refreshFailed(). A null response or a nonzero ack leaves the
                // current list as it was.
                if (code == 0) {


                    LYHGetStaticDataResponse resp = JSON.parseObject(response, LYHGetStaticDataResponse.class);
                    if (resp != null && resp.responseStatus.ack == 0) {
                        List<LYHStaticData> dataList = resp.datas;
                        ArrayList<LYHChannelType> resultList = new ArrayList<>();
                        // Flattens every item of every returned data set into one channel each,
                        // keeping response order: vint becomes channelId, vstr the name, picurl
                        // the picture and action the order. For example, sets with 3 and 2 items
                        // give 5 channels.
                        for (LYHStaticData data : dataList) {
                            for (int i = 0; i < data.items.size(); i++) {
                                LYHChannelType lyhChannelType = new LYHChannelType();
                                lyhChannelType.channelId = data.items.get(i).vint;
                                lyhChannelType.channelName = data.items.get(i).vstr;
                                lyhChannelType.picUrl = data.items.get(i).picurl;
                                lyhChannelType.order = data.items.get(i).action;
                                resultList.add(lyhChannelType);
                            }
                        }
                        // The list is cleared and refilled rather than reassigned because the
                        // adapter holds this same instance.
                        channelList.clear();
                        channelList.addAll(resultList);
                        channelAdapter.notifyDataSetChanged();

                    }

                } else {
                    RequestFailedEvent.refreshFailed();
                }
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View mPreviewPage = inflater.inflate(R.layout.fragment_knowledge, container, false);

        return mPreviewPage;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created here, before any view exists, so the adapter made in onViewCreated
        // never receives null.
        channelList = new ArrayList<>();

        // The isRegistered check stops the fragment from being registered twice on the default
        // bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread by EventBus naming convention. An active page reports completion at
     * once and then reloads, before the new response arrives. A page that is resumed but not
     * active only reports completion. Any other state ignores the event.
     */
    public void onEventMainThread(NaviPublicRefreshEvent event) {

        if (isPageActive) {
            NaviUpdateNumEvent.refreshComplete();

            loadChannels();
        } else if (isResumed()) {
            NaviUpdateNumEvent.refreshComplete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView(view);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_knowledge);
        // The adapter is kept across view recreation, so a new RecyclerView reuses the same
        // adapter and list.
        if (channelAdapter == null) {
            channelAdapter = new KnowledgeTypesAdapter(getContext(), channelList);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(channelAdapter);

    }


}

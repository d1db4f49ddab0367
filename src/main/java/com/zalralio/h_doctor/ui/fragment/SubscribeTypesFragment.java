/*
 * Loads the user's channel configuration and shows its channels in a grid three items wide,
 * reloading whenever a BaseItemBean or a BannerBean arrives on the EventBus. The types list is
 * created in onCreate, filled by the reply handler in loadChannels and given to the adapter in
 * onViewCreated, so both work on the same list. The list is only replaced when a reply succeeds
 * and carries at least one channel; any other reply leaves the grid as it was. On pause the
 * adapter's list is saved with PreferenceStore.storeTitles.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalralio.h_doctor.adapter.SubscribeTypeAdapter;
import com.zalralio.h_doctor.bean.BannerBean;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.chipslayoutmanager.RowSpacingItemDecoration;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHGetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHGetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 订阅页面的科室页面
 */
public class SubscribeTypesFragment extends BaseFragment {

    private SuperRecyclerView typesView;
    private ArrayList<LYHChannelType> types;
    SubscribeTypeAdapter adapter;
    /**
     * Last successful configuration reply; it is only read inside the reply handler.
     */
    private LYHGetUserConfigResponse userConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before loadChannels so the reply handler has a list to fill.
        types = new ArrayList<>();
        loadChannels();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局
        View view = inflater.inflate(R.layout.fragment_subscrie_types, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseItemBean event) {
        loadChannels();
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceStore.storeTitles((ArrayList) adapter.getList());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        typesView = view.findViewById(R.id.rv_types);
        //设置布局管理器
        typesView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        //设置多少个item占一行
        int spanCount = 3;
        //设置左右之间的尺寸
        int spacing = 0;
        //设置外边距
        int edge = 0;
        //设置横行间距
        int rowSpacing = DisplayUtils.dip2px(getActivity(), 20);
        //设置竖向间距
        int colunmSpacing = DisplayUtils.dip2px(getActivity(), 20);
        RowSpacingItemDecoration rowSpacingItemDecoration = new RowSpacingItemDecoration(edge, spacing, colunmSpacing, rowSpacing, spanCount);
        // Same grid spacing as the columnist page: no side or edge gap, 20 dp between rows and
        // between columns, three items per row.
        typesView.addItemDecoration(rowSpacingItemDecoration);

        //绑定适配器
        adapter = new SubscribeTypeAdapter(getContext(), types);
        typesView.setAdapter(adapter);
    }

    /**
     * A BannerBean triggers the same reload as a BaseItemBean.
     */
    public void onEventMainThread(BannerBean event) {
        loadChannels();
    }

    /**
     * Asks the server for the user's configuration, using the head from AppNavigator.getHead. The
     * result only reaches the screen through the callback.
     */
    private void loadChannels() {
        LYHGetUserConfigRequest configRequest = new LYHGetUserConfigRequest();
        configRequest.head = AppNavigator.getHead();
        configRequest.actionType = 1;//获取用户订阅配置

        HttpsRequestUtils.postJson(configRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String s, JSONObject jsonResult) {
                // The reply is parsed from the JSON object with GsonParser, and a null parse
                // result is ignored.
                if (code == 0) {
                    final GsonParser<LYHGetUserConfigResponse> responseGsonParser = new GsonParser<>(LYHGetUserConfigResponse.class);
                    LYHGetUserConfigResponse configResponse = responseGsonParser.parse(jsonResult.toString());
                    if (configResponse != null) {
                        if (configResponse.responseStatus.ack == 0) {
                            userConfig = configResponse;

                            // A missing or empty channel list is not applied, so the grid keeps
                            // its previous channels.
                            if (userConfig != null
                                    && userConfig.channels != null && userConfig.channels.size() != 0) {
                                if (userConfig.channels != null && userConfig.channels.size() != 0) {
                                    List<LYHChannelType> typelist = userConfig.channels;
                                    // Cleared and refilled in place because the adapter holds this
                                    // same list object.
                                    types.clear();
                                    types.addAll(typelist);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        });

    }


}

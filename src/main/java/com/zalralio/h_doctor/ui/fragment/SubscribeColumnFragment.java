/*
 * Fetches the columnist list as one large page and shows it in a grid three items wide. It fetches
 * again whenever a ColumnEvent or a BaseItemBean arrives on the EventBus. The columns list is
 * created in onCreate, filled by the reply handler in getAllColumns and handed to the adapter in
 * onViewCreated, so the handler and the adapter share one list that is changed in place. The first
 * request is sent from onCreate, before the view and adapter are set up. On pause the adapter's
 * list is written to PreferenceStore.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.SubscribeColumnistAdapter;
import com.zalralio.h_doctor.bean.ColumnEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.chipslayoutmanager.RowSpacingItemDecoration;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHColumnistFilter;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHGetColumnistRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistResponse;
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

public class SubscribeColumnFragment extends BaseFragment {

    private SuperRecyclerView columnsView;
    /**
     * Raw list shared with the adapter; it is cleared and refilled in place rather than replaced,
     * so the adapter always sees the current contents.
     */
    private ArrayList columns;
    private int refreshing;
    /**
     * Items from the most recent reply whose ack was zero; they are also appended to columns.
     */
    private List<LYHColumnistItem> columnItems;
    private SubscribeColumnistAdapter adapter;

    /**
     * Requests page 0 with a page size of 2000, so a list of up to 2000 columnists comes back in
     * one reply. The result is only seen through the callback, which updates columns and the
     * adapter.
     */
    public void getAllColumns() {

        LYHGetColumnistRequest columnistRequest = new LYHGetColumnistRequest();
        columnistRequest.head = AppNavigator.getRequestHead(getContext());
        LYHColumnistFilter filter = new LYHColumnistFilter();
        filter.pageIdx = 0;
        filter.pageSize = 2000;
        columnistRequest.filter = filter;
        HttpsRequestUtils.postJson(columnistRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String msg, JSONObject obj) {
                // A non-zero status leaves the list untouched.
                if (status == 0) {
                    LYHGetColumnistResponse repsonse = JSON.parseObject(msg, LYHGetColumnistResponse.class);
                    // Zero means replace rather than append. Every caller shown sets it to zero
                    // first, so each successful reply clears the list. The clear only happens
                    // when ack is zero, so a reply with a non-zero ack keeps the current list.
                    if (refreshing == 0 && repsonse.responseStatus.ack == 0) {
                        columns.clear();
                    }

                    // With refreshing at zero the clear above has just run, so adding the reply's
                    // items replaces the grid contents before the adapter redraws.
                    if (repsonse.responseStatus.ack == 0) {
                        columnItems = repsonse.items;
                        columns.addAll(columnItems);
                        adapter.notifyDataSetChanged();

                    } else if (repsonse.responseStatus.ack == 1) {
                        // Only error code 12 under ack 1 leads to an action; any other failure is
                        // ignored.
                        if (repsonse.responseStatus.errorcode == 12) {
                            // 静默登录
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list has to exist before getAllColumns runs, because its reply handler writes into
        // it.
        columns = new ArrayList<>();
        refreshing = 0;
        getAllColumns();
        // Registering here is matched by unregistering in onDestroy, so events only reach the
        // fragment between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局
        View view = inflater.inflate(R.layout.fragment_subscribe_column, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any ColumnEvent triggers a full reload that replaces the current list.
     */
    public void onEventMainThread(ColumnEvent event) {
        refreshing = 0;
        getAllColumns();
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceStore.storeColumns((ArrayList) adapter.getList());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        columnsView = view.findViewById(R.id.rv_columns);
        //设置布局管理器
        columnsView.setLayoutManager(new GridLayoutManager(getContext(),3));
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
        // The span count of 3 matches the GridLayoutManager above. Side and edge spacing are zero,
        // and rows and columns are 20 dp apart, converted to pixels through DisplayUtils.dip2px.
        RowSpacingItemDecoration rowSpacingItemDecoration = new RowSpacingItemDecoration(edge, spacing, colunmSpacing, rowSpacing, spanCount);
        columnsView.addItemDecoration(rowSpacingItemDecoration);

        //绑定适配器
        adapter = new SubscribeColumnistAdapter(getContext(), columns);
        columnsView.setAdapter(adapter);
    }
    /**
     * Handled the same way as a ColumnEvent.
     */
    public void onEventMainThread(BaseItemBean event) {
        refreshing = 0;
        getAllColumns();
    }
}

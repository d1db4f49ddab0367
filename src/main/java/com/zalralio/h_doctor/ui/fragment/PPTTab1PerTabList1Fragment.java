/*
 * Shows the recommendation page as a vertical list of PPT groups. When the lazy-loading base class
 * calls initData, loadPpts sends one request with four filters (types 1 to 4, page 0, sizes 2, 4,
 * 4 and 4). Each non-empty list in the reply becomes a one-item group in the shared groups list,
 * and getPPTList then displays that list. The adapter and divider are set up only on the first
 * display; later loads only notify the adapter. The context captured in onCreate feeds both the
 * request head and the RecyclerView setup.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.PPTRcyAdapter;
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

public class PPTTab1PerTabList1Fragment extends LazyFragment {
    private RecyclerView recyclerView;
    private PPTRcyAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Each entry wraps exactly one LYHPPTList. This list object is handed to PPTRcyAdapter and is
     * cleared and refilled in place, so a notify is enough to show new data.
     */
    private List<List<LYHPPTList>> groups = new ArrayList<>();
    private List<LYHDocumentItem> documents = new ArrayList<>();
    /**
     * Set from getActivity in onCreate. loadPpts and getPPTList both rely on it, so they must not
     * run before onCreate.
     */
    private Context context;
    private View loadingView;

    public static PPTTab1PerTabList1Fragment newInstance() {
        PPTTab1PerTabList1Fragment fragment = new PPTTab1PerTabList1Fragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ppttab1_pertab_tab1, container, false);
        // Both views are looked up here because the network callback and getPPTList use them
        // later.
        recyclerView = view.findViewById(R.id.rcy_ppt);
        loadingView = view.findViewById(R.id.loadingview);
        return view;
    }

    private void loadPpts() {
        List<LYHPPTFilter> filters = new ArrayList<>();
        LYHPPTFilter pptFilter = new LYHPPTFilter();
        pptFilter.type = 1;
        pptFilter.pageIdx = 0;
        pptFilter.pageSize = 2;
        filters.add(pptFilter);

        LYHPPTFilter pptFilter1 = new LYHPPTFilter();
        pptFilter1.type = 2;
        pptFilter1.pageIdx = 0;
        pptFilter1.pageSize = 4;
        filters.add(pptFilter1);

        LYHPPTFilter pptFilter2 = new LYHPPTFilter();
        pptFilter2.type = 3;
        pptFilter2.pageIdx = 0;
        pptFilter2.pageSize = 4;
        filters.add(pptFilter2);

        LYHPPTFilter pptFilter3 = new LYHPPTFilter();
        pptFilter3.type = 4;
        pptFilter3.pageIdx = 0;
        pptFilter3.pageSize = 4;
        filters.add(pptFilter3);

        LYHGetPPTListRequest getPPTListRequest = new LYHGetPPTListRequest();
        getPPTListRequest.head = AppNavigator.getHead(context);
        // The request type is 0 here, and the four filters select which lists come back.
        getPPTListRequest.type = 0;
        getPPTListRequest.filters = filters;

        HttpsRequestUtils.postJson(getPPTListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String content, JSONObject json) {
                if (status == 0) {
                    LYHGetPPTListResponse optResponse = JSON.parseObject(content, LYHGetPPTListResponse.class);
                    if (optResponse != null) {
                        if (optResponse.responseStatus.ack == 0) {
                            // The loading view is hidden as soon as a successful reply arrives,
                            // before the groups are built.
                            loadingView.setVisibility(View.GONE);
                            List<LYHPPTList> pptLists = optResponse.pptLists;
                            groups.clear();
                            // Each non-empty list becomes its own group
                            for (LYHPPTList list : pptLists) {
                                // Empty lists get no group. For example, if type 1 returns nothing
                                // and the other three return items, three groups are shown.
                                if (list.ppts.size() == 0) {
                                    continue;
                                }
                                List<LYHPPTList> objects = new ArrayList<>();
                                objects.add(list);
                                groups.add(objects);
                            }

                            // Runs only after groups is fully rebuilt, so the adapter never sees a
                            // half-filled list.
                            getPPTList();
                        } else if (optResponse.responseStatus.ack == 1 && optResponse.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    /**
     * The first call wires up the layout manager, divider and adapter. Later calls return early
     * after a notify, which also keeps a second divider decoration from being added.
     */
    public void getPPTList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }

        layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Replaces the divider's default drawable with the app's own divider.
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_rcy_divider));
        recyclerView.addItemDecoration(decoration);


        adapter = new PPTRcyAdapter(groups);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void initData() {
        // Each call starts a fresh request; the reply clears groups before refilling it.
        loadPpts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

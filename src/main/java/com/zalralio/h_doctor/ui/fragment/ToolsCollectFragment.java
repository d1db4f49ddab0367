/*
 * Fetches the user's collected chemotherapy plans and shows them as one flat list in a
 * RecyclerView. The server's tumour groups are flattened, and each plan is tagged with its group's
 * title for the catalog item decoration. A login-state error posts a silent-login event instead.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.RcyToolsCollectAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHChemoBookPlanGroup;
import com.zalralio.h_doctor.models.LYHChemoBookPlanInfo;
import com.zalralio.h_doctor.models.LYHGetChemoBookPlanCollectListRequest;
import com.zalralio.h_doctor.models.LYHGetChemoBookPlanCollectListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.CatalogItemDecoration;
import com.zalralio.h_doctor.util.ToastUtils2;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 化疗方案集合页
 * @deprecated
 */
@Deprecated
public class ToolsCollectFragment extends Lazy2Fragment {

    private RecyclerView recyclerView;
    private View loadingView;
    /**
     * This list is appended to and never cleared, so each successful load adds to what is already
     * there. The adapter and the decoration both receive this same instance.
     */
    private List<LYHChemoBookPlanInfo> collectPlans = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tools_collect, container, false);
        recyclerView = view.findViewById(R.id.rcy);
        loadingView = view.findViewById(R.id.loadingview);

        return view;
    }

    @Override
    public void initData() {
        final LYHGetChemoBookPlanCollectListRequest request = new LYHGetChemoBookPlanCollectListRequest();
        request.head = AppNavigator.getHead(getActivity());
        request.identityType = 1;

        HttpsRequestUtils.postJson(getActivity(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int what, String dataString, JSONObject jsonObject) {
                // The loading view is hidden for every result, including failures, before the
                // response is checked.
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }

                if (what == 0) {
                    LYHGetChemoBookPlanCollectListResponse entity = JSON.parseObject(dataString, LYHGetChemoBookPlanCollectListResponse.class);
                    if (entity != null) {
                        if (entity.responseStatus.ack == 0) {
                            if (entity.groups.size() > 0) {
                                List<LYHChemoBookPlanGroup> groups = entity.groups;
                                // Plans keep their group order. For example, groups of 3 and 2
                                // plans give 5 items, each carrying its group's tumorTitle as
                                // parentCatalogTitle.
                                for (int i = 0; i < groups.size(); i++) {
                                    for (LYHChemoBookPlanInfo item : groups.get(i).plans) {
                                        item.parentCatalogTitle = groups.get(i).tumorTitle;
                                    }
                                    collectPlans.addAll(groups.get(i).plans);
                                }
                            } else {
                                if (getActivity() != null) {
                                    ToastUtils2.show(getActivity(), "暂无收藏");
                                }
                            }

                            // The list is set up even when there are no groups, so an empty
                            // collection still gets its adapter after the toast.
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(manager);
                            RcyToolsCollectAdapter adapter = new RcyToolsCollectAdapter(collectPlans);
                            recyclerView.setAdapter(adapter);
                            recyclerView.addItemDecoration(new CatalogItemDecoration(getActivity(), collectPlans));
                        } else if (1 == entity.responseStatus.ack && 12 == entity.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

}

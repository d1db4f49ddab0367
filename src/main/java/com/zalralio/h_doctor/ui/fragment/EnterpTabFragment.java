/*
 * Shows a paged, filterable list of documents and events in a SuperRecyclerView, in one of two
 * modes set by the "type" argument ("list" or "relay"). Header taps either post an
 * EnterpWorkSelectTypeEvent on the EventBus or show an unlock dialog. The chosen values come back
 * through onFilterSelected. Every load goes through getDocumentListRequest, whose callback keeps
 * the response, advances pageIdx and hands off to renderDocuments. State shared across these steps
 * is the documents list the adapter wraps, pageIdx, the current filter ids and the static
 * homeFragment. The view must be bound in onCreateView before onViewCreated starts the first load.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.KeyListAdapter;
import com.zalralio.h_doctor.bean.EnterpWorkSelectTypeEvent;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHDocumentGroup;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetEnterpDiseaseListResponse;
import com.zalralio.h_doctor.models.LYHGetEnterpProductListResponse;
import com.zalralio.h_doctor.models.LYHGetOperateDataResponse;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.popwindow.EnterpSelectTypeWindow;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.KeyFragLinearManager;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

import app.feedback.FeedBackLauncher;

/**
 * 企业工作tab
 * 当前已不用
 */
@Deprecated
public class EnterpTabFragment extends BaseFragment {
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.iv_disease)
    ImageView ivDisease;
    @BindView(R.id.ll_disease)
    LinearLayout llDisease;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.suprecycler)
    SuperRecyclerView suprecycler;
    @BindView(R.id.tv_choose_company)
    TextView tvChooseCompany;
    @BindView(R.id.ll_no_company)
    LinearLayout llNoCompany;
    @BindView(R.id.tv_no_product)
    TextView tvNoProduct;
    @BindView(R.id.ll_no_product)
    LinearLayout llNoProduct;
    @BindView(R.id.view_selct_divide)
    View viewSelctDivide;
    @BindView(R.id.tv_nodata_tip)
    TextView tvNodataTip;
    @BindView(R.id.tv_nodata_tip1)
    TextView tvNodataTip1;
    /**
     * Built over the documents list in onViewCreated, so rows change only after renderDocuments
     * appends or clears that list and calls notifyDataSetChanged.
     */
    private KeyListAdapter adapter;
    /**
     * Page size sent with every request; set to 30 in onCreate.
     */
    private int pageSize;
    /**
     * Zero-based page counter: reset to 0 by every refreshDefault 1 load and raised by one after
     * each accepted response, so the first load-more after a refresh asks for page 1.
     */
    private int pageIdx;
    private LYHGetOperateDataResponse operateData;
    /**
     * Backing list for the adapter; holds document items and event items mixed, in the order
     * renderDocuments appends them.
     */
    private ArrayList documents = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Last accepted response; the load-more handler reads hasMoreDoc and nextTime from its first
     * document group.
     */
    private LYHGetDocumentListResponse documentResponse;
    /**
     * Current product, disease and document type filters, set by onFilterSelected and 0 until a
     * choice is made; each is sent as a one-element list.
     */
    private int productId;
    private int diseaseId;
    private int docTypeId;
    private String type;//list全部 relay转发
    private EnterpSelectTypeWindow selectTypeWindow;
    /**
     * Static, so the fragment last passed to newInstance is shared by every instance; the unlock
     * dialog and several tip texts appear only when it is non-null.
     */
    private static HomeEnterpriseFragment homeFragment;
    /**
     * Default 33, sent both as the filter item id and as the filter group id.
     */
    private int filterId = 33;
    /**
     * Sort order sent in every request; replaced by the ID of the label chosen with filter type 4.
     */
    private int orderBy = 1;
    private User user;

    /**
     * The mode string travels in the arguments bundle so onCreate can read it back, while the home
     * fragment goes into the static field instead of the bundle.
     */
    public static EnterpTabFragment newInstance(String type, HomeEnterpriseFragment homeEnterpriseFragment) {
        homeFragment = homeEnterpriseFragment;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        EnterpTabFragment fragment = new EnterpTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs the arguments bundle set by newInstance; getArguments() returns null for an instance
     * created any other way.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageSize = 30;
        pageIdx = 0;
        type = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterp_tab1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound view field, so code that runs after this, such as the
        // delayed load-more check, must test suprecycler for null.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Maps the selector type to the value it updates: 1 product id, 2 disease id, 3 document type
     * id, 4 sort order. Each case reloads from page 0, and other type values are ignored. data
     * must be the bean class that matches the type, or the cast throws ClassCastException.
     */
    public void onFilterSelected(int type, Object data) {
        if (type == 1) {
            LYHGetEnterpProductListResponse.LabelInfosBean productInfo = (LYHGetEnterpProductListResponse.LabelInfosBean) data;
            this.productId = productInfo.id;
            getDocumentListRequest(1);
        } else if (type == 2) {
            LYHGetEnterpDiseaseListResponse.LabelInfosBean diseaseInfo = (LYHGetEnterpDiseaseListResponse.LabelInfosBean) data;
            diseaseId = diseaseInfo.id;
            getDocumentListRequest(1);
        } else if (type == 3) {
            LYHLabelInfo LYHEnterpDocTypeResponse = (LYHLabelInfo) data;
            docTypeId = LYHEnterpDocTypeResponse.ID.intValue();
            getDocumentListRequest(1);
        } else if (type == 4) {
            LYHLabelInfo orderBy = (LYHLabelInfo) data;
            this.orderBy = orderBy.ID.intValue();
            getDocumentListRequest(1);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        suprecycler.getSwipeToRefresh().setColorSchemeColors(
                Color.parseColor("#44434a")
        );
        suprecycler.getSwipeToRefresh().setRefreshing(false);

        //没有刷新监听
        KeyFragLinearManager manager = new KeyFragLinearManager(getActivity());
        suprecycler.setLayoutManager(manager);
        adapter = new KeyListAdapter(documents, getActivity());
        suprecycler.setAdapter(adapter);
        // The first load starts as soon as the adapter is attached, before the load-more listener
        // is set.
        getDocumentListRequest(1);
        suprecycler.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // Waits one second, then pages only when the last response's first group reports
                // hasMoreDoc 1. With 0 the more-progress spinner is hidden; a missing response,
                // recycler or group ends the attempt without hiding it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // suprecycler is null once the view is unbound, and the delayed run can
                        // land after that.
                        if (documentResponse == null || suprecycler == null) {
                            return;
                        } else if (documentResponse.docGroups == null || documentResponse.docGroups.isEmpty()) {
                            return;
                        } else if (documentResponse.docGroups.get(0).hasMoreDoc == 0) {
                            suprecycler.hideMoreProgress();
                            return;
                        }
                        // nextTime becomes the request's startTime, and refreshDefault 2 keeps
                        // pageIdx and appends instead of clearing.
                        long nextTime = documentResponse.docGroups.get(0).nextTime;
                        int count = documentResponse.docGroups.get(0).count;
                        if (documentResponse.docGroups.get(0).hasMoreDoc == 1) {
                            getDocumentListRequest(2, nextTime);
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Empties the adapter's columnShowedTitles, then reloads from page 0.
     */
    public void doRefresh() {
        if (adapter != null && adapter.columnShowedTitles != null) {
            adapter.columnShowedTitles.clear();
        }
        pageIdx = 0;
        getDocumentListRequest(1);
    }

    /**
     * The four header areas open the selector with types 1 to 4, the same numbering
     * onFilterSelected uses; the tip link opens feedback.
     */
    @OnClick({R.id.ll_product, R.id.ll_disease, R.id.ll_choose, R.id.ll_order, R.id.tv_choose_company, R.id.tv_no_product, R.id.tv_nodata_tip1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_product: {
                openSelectType(1);
                break;
            }
            case R.id.ll_disease: {
                openSelectType(2);
                break;
            }
            case R.id.ll_choose: {
                openSelectType(3);
                break;
            }
            case R.id.ll_order: {
                openSelectType(4);
                break;
            }
            case R.id.tv_nodata_tip1: {
                FeedBackLauncher.startFeedBack(getActivity());
                break;
            }
        }
    }

    /**
     * If the stored user's enterprise info reports isEtpValid 1 and homeFragment is set, a dialog
     * offers to contact for cooperation and no event is posted. Otherwise the selector request
     * goes out as an EventBus event.
     */
    private void openSelectType(int type) {
        //判断是否认证通过
        user = PreferenceStore.getUserData();
        if (homeFragment != null && user != null && user.getEtpInfo().isEtpValid() == 1) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("联系合作解锁功能")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    FeedBackLauncher.startFeedBack(getActivity());
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                    .show();
            return;
        }
        EnterpWorkSelectTypeEvent event = new EnterpWorkSelectTypeEvent();
        // tabIndex is 1 for "list" and 2 for any other mode, such as "relay".
        event.tabIndex = TextUtils.equals(this.type, "list") ? 1 : 2;
        event.type = type;
        EventBus.getDefault().post(event);
    }

    /**
     * refreshDefault 1 resets pageIdx to 0 first; any other value keeps the current page. Both
     * paths send startTime 0.
     */
    public void getDocumentListRequest(int refreshDefault) {
        if (refreshDefault == 1) {
            pageIdx = 0;
        }
        getDocumentListRequest(refreshDefault, 0);
    }

    private List<Integer> productIds = new ArrayList<Integer>();
    private List<Integer> medicalIds = new ArrayList<Integer>();
    private List<Integer> docTypes = new ArrayList<Integer>();

    /**
     * 获取文档列表
     */
    public void getDocumentListRequest(final int refreshDefault, long nextTime) {
        // Builds one request with sort info and a single filter group carrying the current
        // product, disease and document type ids.
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        request.head = AppNavigator.getHead();
        LYHSortRequestInfo sortInfo = new LYHSortRequestInfo();
        sortInfo.startTime = nextTime;
        sortInfo.pageIdx = pageIdx;
        sortInfo.pageSize = pageSize;
        sortInfo.orderBy = orderBy;
        request.sort = sortInfo;

        List<LYHFilterGroup> filters = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<>();
        LYHFilterItem item = new LYHFilterItem();
        item.filterId = filterId;
        item.type = null;
        items.add(item);
        // The three id lists are fields reused by every request, cleared and refilled with exactly
        // one value each time.
        productIds.clear();
        productIds.add(productId);
        medicalIds.clear();
        medicalIds.add(diseaseId);
        docTypes.clear();
        docTypes.add(docTypeId);
        LYHFilterGroup filter = new LYHFilterGroup();
        filter.filterGroupId = filterId;
        // The group name carries the mode string, "list" or "relay".
        filter.name = type;
        filter.productId = productIds;
        filter.medicalId = medicalIds;
        filter.docType = docTypes;

        filter.items = items;
        filters.add(filter);
        request.filters = filters;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String bodyAsString, JSONObject bodyAsJson) {
                // Drops responses that arrive after the fragment is detached, since the code below
                // touches views and getLayoutInflater().
                if (!isAdded()){
                    return;
                }
                if (code == 0) {
                    suprecycler.setVisibility(View.VISIBLE);
                    LYHGetDocumentListResponse rsp = JSON.parseObject(bodyAsString, LYHGetDocumentListResponse.class);
                    // Only ack 0 counts as success: the response is kept for load-more and pageIdx
                    // advances, for example from 0 to 1 after the first page.
                    if (rsp.responseStatus.ack == 0) {
                        documentResponse = rsp;
                        pageIdx++;
                        renderDocuments(refreshDefault);
                    } else {
                        // On a rejected first page in relay mode, the empty tip shows a forwarding
                        // hint; user level 2 gets one wording and any other level the other.
                        if (pageIdx == 0 && TextUtils.equals("relay", type) && homeFragment != null) {
                            user = PreferenceStore.getUserData();
                            if (user != null && user.getLevel() == 2) {
                                tvNodataTip.setText("你可将新进展\n转发给 '我的医生' 阅读");
                            } else {
                                tvNodataTip.setText("通过认证后可将新进展\n转发给 '我的医生' 阅读");
                            }
                        }
                    }
                } else if (1 == code) {
                    // Code 1 hides the list. On an empty first page, a retry view is inflated and
                    // added to the recycler's parent, which must be a LinearLayout for the cast to
                    // hold.
                    suprecycler.setVisibility(View.GONE);
                    if (pageIdx == 0 && documents.size() == 0) {
                        View root = getLayoutInflater().inflate(R.layout.base_retry, null);
                        ((LinearLayout) suprecycler.getParent()).addView(root);
                        // Tapping retry hides that view and reloads from page 0; a later code 0
                        // response makes the recycler visible again.
                        root.setOnClickListener(new View.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(View v) {
                                pageIdx = 0;
                                root.setVisibility(View.GONE);
                                getDocumentListRequest(1);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    } else {
                        suprecycler.getSwipeToRefresh().setRefreshing(false);
                    }
                }
                // Runs for every code, so both the refresh and the load-more spinners stop
                // whatever the outcome.
                suprecycler.getSwipeToRefresh().setRefreshing(false);
                suprecycler.hideMoreProgress();

            }
        });
    }


    /**
     * Puts only the first document group's documents, then all events, into one batch.
     * refreshDefault 1 clears the old items first; otherwise the batch is appended. For example,
     * 30 documents plus 2 events on page 0 give 32 rows, and a load-more with 30 more documents
     * gives 62.
     */
    private void renderDocuments(int refreshDefault) {
        LYHGetDocumentListResponse documentResponse = this.documentResponse;
        List<LYHDocumentGroup> docGroups = documentResponse.docGroups;
        List<LYHEventInfo> events = documentResponse.events;
        List list = new ArrayList();
        if (docGroups != null && docGroups.size() != 0 && docGroups.get(0).documents != null && docGroups.get(0).documents.size() > 0) {
            list.addAll(docGroups.get(0).documents);
        }
        if (events != null && events.size() != 0) {
            list.addAll(events);
        }
        if (refreshDefault == 1) {
            documents.clear();
        }
        if (list.size() > 0) {
            documents.addAll(list);
        }
        // When the list is empty, the tip text depends on the mode and on the same gate
        // openSelectType uses (homeFragment set and isEtpValid 1).
        if (documents.size() == 0) {
            // Cleared first, so the link text shows only in the gated branch.
            tvNodataTip1.setText("");
            user = PreferenceStore.getUserData();
            if (homeFragment != null && (user != null && user.getEtpInfo().isEtpValid() == 1)) {
                if (TextUtils.equals("list", type)) {
                    tvNodataTip.setText("您所在的公司暂无新进展");
                } else if (TextUtils.equals("relay", type)) {
                    tvNodataTip.setText("您暂无转发");
                }
                // Gated users also get an underlined "contact cooperation" link, which
                // onViewClicked routes to feedback.
                tvNodataTip1.setText("联系合作");
                tvNodataTip1.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            } else {
                if (TextUtils.equals("relay", type) && homeFragment != null) {
                    user = PreferenceStore.getUserData();
                    if (user != null && user.getLevel() == 2) {
                        tvNodataTip.setText("你可将新进展\n转发给 '我的医生' 阅读");
                    } else {
                        tvNodataTip.setText("通过认证后可将新进展\n转发给 '我的医生' 阅读");
                    }
                }
            }
        }
        // A full adapter refresh, since items may have been cleared as well as added.
        adapter.notifyDataSetChanged();
        suprecycler.getSwipeToRefresh().setRefreshing(false);
    }

    /**
     * 列表滚动至顶部
     */
    public void setListToTop() {
        // Jumps to the first row without animating.
        suprecycler.getRecyclerView().scrollToPosition(0);
    }
}

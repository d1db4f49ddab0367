/*
 * Lists doctors who can be invited to answer a question and sends the invitations. onCreate builds
 * the adapter over inviteeList and requests page zero with loadDoctors(1). Each successful
 * response advances pageIndex and either replaces or extends the list. The more-listener waits one
 * second, then asks for the next page only when the last response filled a whole page of 30.
 * Tapping invite in the adapter calls inviteDoctor, which on success flags the matching entries as
 * invited and redraws; the remaining overrides forward lifecycle and visibility changes to the
 * Sensors tracker.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.InviteAdapter;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHGetDoctorListRequest;
import com.zalralio.h_doctor.models.LYHGetDoctorListResponse;
import com.zalralio.h_doctor.models.LYHQaInvitePeopleRequest;
import com.zalralio.h_doctor.models.LYHQaInviteeItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.milazo.app.R;

import org.json.JSONObject;

public class SpecialFragment extends Fragment implements InviteAdapter.OnInviteClickListener {


    /**
     * Shared with the adapter created in onCreate and rewritten in place, so the adapter picks up
     * changes on notifyDataSetChanged.
     */
    public List<LYHQaInviteeItem> inviteeList;
    private InviteAdapter adapter;
    private int questionId;
    /**
     * Next page to request. It is incremented only on a successful response, so a failed request
     * asks for the same page next time.
     */
    private int pageIndex;
    /**
     * Set to 30 in onCreate; the more-listener also uses it as the full-page test.
     */
    private int pageSize;
    private SuperRecyclerView recyclerView;
    /**
     * Last parsed list response, or null when parsing returned null. The more-listener reads it to
     * decide whether another page may exist.
     */
    private LYHGetDoctorListResponse doctorListResponse;

    /**
     * The question id is stored under the key "id", and onCreate reads it back without a null
     * check, so the fragment has to be made here.
     */
    public static SpecialFragment newInstance(int questionId) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle args = new Bundle();
        args.putInt("id", questionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_doctors);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter already exists from onCreate, before the view does, so items loaded early
        // appear once it is attached.
        recyclerView.setAdapter(adapter);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because recyclerView is only assigned in onViewCreated, which runs before this
        // callback.
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // The Handler binds to the thread calling onMoreAsked. After 1000 ms the progress
                // indicators are hidden whether or not a page is requested.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        // loadDoctors stores its parsed response in this field. Until a page has
                        // loaded, no further page is requested.
                        if (doctorListResponse == null) return;
                        if (doctorListResponse.items == null) return;
                        if (doctorListResponse.items.size() == 0) return;
                        int count = doctorListResponse.items.size();
                        // Only a full last page suggests more remain. With pageSize 30, a last
                        // page of 30 loads the next one and 29 stops. The analytics event below is
                        // recorded either way once items exist.
                        if (pageSize == count)
                            loadDoctors(2);
                        AppNavigator.setBuriedData(getActivity(), 1, 1, "专家上拉加载", 2, "SpecialFragment");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.questionId = getArguments().getInt("id");
        inviteeList = new ArrayList<>();
        pageIndex = 0;
        pageSize = 30;
        adapter = new InviteAdapter(getContext(), inviteeList);
        adapter.setListener(this);
        // Starts the first request during onCreate. Views may not exist yet, but the callback only
        // touches the list and the adapter.
        loadDoctors(1);
    }

    // x == 1 replaces the list, any other value appends the next page
    private void loadDoctors(final int x) {
        LYHGetDoctorListRequest getDoctorListRequest = new LYHGetDoctorListRequest();
        getDoctorListRequest.head = AppNavigator.getHead(getContext());
        getDoctorListRequest.questionId = questionId;
        getDoctorListRequest.actionType = 1;
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        getDoctorListRequest.filter = filter;
        LogUtils.d("getDoctors", JSON.toJSONString(getDoctorListRequest));
        HttpsRequestUtils.postJson(getDoctorListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int type, String result, JSONObject responseObject) {
                if (type == 0) {
                    // Stored before the ack check, so the more-listener's page test uses whatever
                    // this response parsed to.
                    doctorListResponse = JSON.parseObject(result, LYHGetDoctorListResponse.class);
                    if (doctorListResponse != null && doctorListResponse.responseStatus.ack == 0) {
                        pageIndex++;
                        // x == 1 clears first so a reload replaces rather than duplicates. items
                        // is passed to addAll directly, so a successful response must carry a
                        // list.
                        if (x == 1) {
                            inviteeList.clear();
                            inviteeList.addAll(doctorListResponse.items);
                        } else
                            inviteeList.addAll(doctorListResponse.items);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Entries without user details are skipped, because the request needs their user id.
     */
    private void inviteDoctor(LYHQaInviteeItem item) {
        if (item.userInfo == null || item.userInfo.userBasicInfo == null) {
            return;
        }
        LYHQaInvitePeopleRequest invitePeopleRequest = new LYHQaInvitePeopleRequest();
        invitePeopleRequest.head = AppNavigator.getHead(getContext());
        invitePeopleRequest.qustionId = questionId;
        invitePeopleRequest.actionType = 2;
        invitePeopleRequest.userId = item.userInfo.userBasicInfo.userId;
        LogUtils.d("getDoctors", JSON.toJSONString(invitePeopleRequest));
        HttpsRequestUtils.postJson(invitePeopleRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int type, String result, JSONObject responseObject) {
                if (type == 0) {
                    LYHGetDoctorListResponse inviteResponse = JSON.parseObject(result, LYHGetDoctorListResponse.class);
                    if (inviteResponse != null && inviteResponse.responseStatus.ack == 0) {
                        // Rebuilds the list with every entry whose user id matches the invited one
                        // flagged as invited = 1. Objects.equals also treats two null ids as
                        // equal, and entries without user details are kept unflagged.
                        List<LYHQaInviteeItem> qaInviteeItems = new ArrayList<>();
                        // getContext returns null once the fragment is detached, and in that case
                        // the toast is skipped.
                        if (SpecialFragment.this.getContext() != null)
                            ToastUtils2.show(SpecialFragment.this.getContext().getApplicationContext(), "邀请成功");
                        for (int i = 0; i < inviteeList.size(); i++) {
                            LYHQaInviteeItem inviteeItem = inviteeList.get(i);
                            if (inviteeItem.userInfo != null && inviteeItem.userInfo.userBasicInfo != null && Objects.equals(item.userInfo.userBasicInfo.userId, inviteeItem.userInfo.userBasicInfo.userId)) {
                                inviteeItem.invited = (1);
                            }
                            qaInviteeItems.add(inviteeItem);
                        }
                        inviteeList.clear();
                        inviteeList.addAll(qaInviteeItems);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onInviteClick(LYHQaInviteeItem item) {
        inviteDoctor(item);
    }

    /**
     * Each of these overrides calls super first and then reports the event to FragmentTrackHelper
     * for page tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}

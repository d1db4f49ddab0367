package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.im.api.ValueCallback2;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.MsgLowerSectionRcyAdapter;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.im.TIMChatManager;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.popup.PopupDialogItem;
import com.zalralio.h_doctor.models.LYHMessageStatusItem;
import com.zalralio.h_doctor.models.LYHMyMessageStatusAfter47Request;
import com.zalralio.h_doctor.models.LYHMyMessageStatusAfter47Response;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.milazo.android.im.bean.UIMessageBean;
import net.milazo.android.im.bean.status.WelfareMessageBean;
import net.milazo.android.im.conversation.ConversationInfo;
import net.milazo.android.im.type.LIMChatFrom;
import net.milazo.app.R;

import org.json.JSONObject;

public class MsgTabFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "MsgTabFragment";
    private RecyclerView recyclerView;
    private View loadingView;
    private LinearLayoutManager layoutManager;
    private MsgLowerSectionRcyAdapter messageAdapter;
    private List<LYHMessageStatusItem> messageList = new ArrayList<>();
    private int typeFilter1 = 5;
    private int typeFilter2 = 6;
    private int typeFilter3 = 7;
    private boolean isFirstShown;
    private RelativeLayout notifyLayout;
    private TextView notifyOpenButton;
    private List<LYHMessageStatusItem> conversationStatusList;

    /**
     * 页面停留时长埋点
     */
    private long visibleDuration;
    private long resumeTimestamp;
    private long showStartTime;
    private HashMap<String, String> trackParams;
    private boolean isTrackingVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_msgtab, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingView = view.findViewById(R.id.loadingview);
        recyclerView = view.findViewById(R.id.rcy_msg);
        notifyLayout = view.findViewById(R.id.rl_notify);
        notifyOpenButton = view.findViewById(R.id.tv_open_notify);
        notifyOpenButton.setOnClickListener(this);
        getIMMsgList();
        updateNotifyTip();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isFirstShown && !hidden) {
            isFirstShown = true;
        }
        if (!hidden) {
            showStartTime = System.currentTimeMillis();
            isTrackingVisible = true;
            loadData();
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.messageShow);
        } else {
            if (isTrackingVisible) {
                isTrackingVisible = false;
                trackParams = new HashMap<>();
                if (System.currentTimeMillis() - showStartTime > visibleDuration) {
                    trackParams.put(AnalyticsEvents.usageTimeKey, "" + (System.currentTimeMillis() - showStartTime - visibleDuration) / 1000L);
                } else {
                    trackParams.put(AnalyticsEvents.usageTimeKey, "0");
                }
                visibleDuration = 0;
                resumeTimestamp = 0;
                BuryUtils.aliBury(AnalyticsEvents.messageUsageDuration, trackParams);
            }

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_open_notify) {
            PopupDialogItem popupDialogItem = new PopupDialogItem();
            popupDialogItem.setBelongPage("消息页");
            popupDialogItem.setPopupName("打开push");
            popupDialogItem.setIconName("立即打开");
            SensorsTrackFacade.getInstance().trackPopupAction(popupDialogItem);

            AppNavigator.jumpToNotifySettingPage(getContext());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateNotifyTip() {
        if (notifyLayout != null) {
            if (AppNavigator.checkCanAcceptNotity()) {
                notifyLayout.setVisibility(View.GONE);
            } else {
                notifyLayout.setVisibility(View.VISIBLE);
                PopupDialogItem popupDialogItem = new PopupDialogItem();
                popupDialogItem.setBelongPage("消息页");
                popupDialogItem.setPopupName("打开push");
                SensorsTrackFacade.getInstance().addPopupShow(notifyLayout, popupDialogItem);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTrackingVisible && resumeTimestamp > 0) {
            visibleDuration = visibleDuration + (System.currentTimeMillis() - resumeTimestamp);
        }
        updateNotifyTip();
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isTrackingVisible) {
            resumeTimestamp = System.currentTimeMillis();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void loadData() {
        if (messageAdapter == null) {
            messageAdapter = new MsgLowerSectionRcyAdapter(getActivity(), messageList);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(messageAdapter);
        }
        LYHRequest req = new LYHMyMessageStatusAfter47Request();
        req.head = AppNavigator.getRequestHead(getActivity());
        HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject responseCache) {
                if (code == 0) {
                    LYHMyMessageStatusAfter47Response resp = JSON.parseObject(response, LYHMyMessageStatusAfter47Response.class);
                    if (resp != null && resp.responseStatus.ack == 0) {
                        //过滤类型5／6／7的消息
                        List<LYHMessageStatusItem> responseList = resp.items;

                        if (responseList != null && conversationStatusList != null && conversationStatusList.size() > 0) {
                            responseList.addAll(conversationStatusList);
                        }
                        boolean isInitUnread = true;
                        int unReadCount = 0;

                        if (responseList != null && responseList.size() > 0) {
                            int noMessageNum = 0;
                            List<LYHMessageStatusItem> tempList = new ArrayList<>();
                            for (int i = 0; i < responseList.size(); i++) {
                                LYHMessageStatusItem statusItem = responseList.get(i);
                                int count = statusItem.count;
                                if (statusItem.messageType != typeFilter1 && statusItem.messageType != typeFilter2 && statusItem.messageType != typeFilter3) {
                                    if (statusItem.latestTime != 0) {
                                        isInitUnread = false;
                                    }
                                    if (count == 0) {
                                        tempList.add(statusItem);
                                        noMessageNum = noMessageNum + 1;
                                    } else {
                                        tempList.add(0, statusItem);
                                        unReadCount = unReadCount + count;
                                    }

                                }

                            }
                            if (isInitUnread) {
                                List<LYHMessageStatusItem> statusItems = new ArrayList<>();
                                int[] orderMsg = {10, 0, 8, 1, 2, 4};
                                for (int j = 0; j < orderMsg.length; j++) {
                                    int typeValue = orderMsg[j];
                                    for (int k = 0; k < tempList.size(); k++) {
                                        if (tempList.get(k).messageType == typeValue) {
                                            statusItems.add(tempList.get(k));
                                            break;
                                        }
                                    }
                                }
                                tempList.clear();
                                tempList.addAll(statusItems);
                            } else {
                                sortMessageList(tempList, noMessageNum);
                            }
                            messageList.clear();
                            messageList.addAll(tempList);
                        }
                        messageAdapter.updateList();

                        updateDot(unReadCount);
                        loadingView.setVisibility(View.GONE);
                    } else {
                        hideDot();
                    }
                } else {
                    hideDot();
                }
            }
        });
    }


    private void buildStatusItems(List<ConversationInfo> list) {
        conversationStatusList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ConversationInfo conversationInfo = list.get(i);
            UIMessageBean uiMessageBean = conversationInfo.getUiMessageBean();
            LYHMessageStatusItem itemBean = new LYHMessageStatusItem();
            itemBean.conversationInfo = conversationInfo;
            itemBean.count = conversationInfo.getUnReadCount();
            if (uiMessageBean != null) {
                itemBean.latestDesc = uiMessageBean.onGetDisplayString();
            } else {
                itemBean.latestDesc = conversationInfo.getTitle();
            }
            itemBean.latestTime = conversationInfo.getLastMessageTime();
            itemBean.sysSendId = conversationInfo.getId();
            itemBean.messageType = -1;
            itemBean.sysName = conversationInfo.getTitle();
            itemBean.sysPic = conversationInfo.getIconPath();
            if (conversationInfo.getUiMessageBean() instanceof WelfareMessageBean) {
                WelfareMessageBean bean = (WelfareMessageBean) uiMessageBean;
                WelfareMessageBean.Extra extra = bean.getExtra();
                if (extra != null) {
                    itemBean.hasWelfare = extra.getHasWelfare() == 1;
                    itemBean.welfareStatus = AppNavigator.getWelfareMsgStatus(extra.getMsgId(), extra.getWelfareStatus());
                    if (itemBean.welfareStatus == 1 && extra.getEndTime() > 0 && extra.getEndTime() * 1000 <= System.currentTimeMillis()) {
                        itemBean.welfareStatus = 1001;
                    }
                }

            }
            if (!StringUtils.isEmpty(itemBean.sysSendId)) {
                conversationStatusList.add(itemBean);
            }

        }
        loadData();

    }

    private void updateDot(int count) {
        if (count > 0) {
            showDot(count);
        } else {
            hideDot();
        }
    }

    public void showDot(int count) {
        if (getActivity() instanceof NaviActivity) {
            ((NaviActivity) getActivity()).showMsg("MsgTabFragment", count);
        }
    }

    public void hideDot() {
        if (getActivity() instanceof NaviActivity) {
            ((NaviActivity) getActivity()).hideMsg("MsgTabFragment");
        }
    }


    private void sortMessageList(List<LYHMessageStatusItem> list, int num) {
        if (num == 0 || num == list.size()) {
            Collections.sort(list, new Comparator<LYHMessageStatusItem>() {
                @Override
                public int compare(LYHMessageStatusItem o1, LYHMessageStatusItem o2) {
                        /*
                         *【 参数 】两个对比的参数对
                         *【 返回值 】负数表示o1 优先于o2 ，0 同级 ，正数表示 o1 在 o2后
                         */
                    return Long.compare(o2.latestTime, o1.latestTime);
                }
            });
        } else {
            List<LYHMessageStatusItem> tempList = new ArrayList<>();
            tempList.addAll(list.subList(0, list.size() - num));
            List<LYHMessageStatusItem> noCountList = new ArrayList<>();
            noCountList.addAll(list.subList(list.size() - num, list.size()));
            Collections.sort(tempList, new Comparator<LYHMessageStatusItem>() {
                @Override
                public int compare(LYHMessageStatusItem o1, LYHMessageStatusItem o2) {
                        /*
                         *【 参数 】两个对比的参数对
                         *【 返回值 】负数表示o1 优先于o2 ，0 同级 ，正数表示 o1 在 o2后
                         */
                    return Long.compare(o2.latestTime, o1.latestTime);
                }
            });
            Collections.sort(noCountList, new Comparator<LYHMessageStatusItem>() {
                @Override
                public int compare(LYHMessageStatusItem o1, LYHMessageStatusItem o2) {
                        /*
                         *【 参数 】两个对比的参数对
                         *【 返回值 】负数表示o1 优先于o2 ，0 同级 ，正数表示 o1 在 o2后
                         */
                    return Long.compare(o2.latestTime, o1.latestTime);
                }
            });
            list.clear();
            list.addAll(tempList);
            list.addAll(noCountList);
        }

    }


    public void getIMMsgList() {
        TIMChatManager.getInstance().conversationList(LIMChatFrom.Market, new ValueCallback2<List<ConversationInfo>>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
            }

            @Override
            public void onSuccess(List<ConversationInfo> list) {
                buildStatusItems(list);
            }
        });
    }

    public void updateMsgList(List<ConversationInfo> list) {
        buildStatusItems(list);
    }
}

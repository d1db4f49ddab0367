/*
 * Builds a doctor work screen with a grid of pending-work counters, four fixed picture-item grids
 * and an advertisement carousel. onViewCreated binds the views, seeds the counters with zeros,
 * fills the picture lists and calls loadData. loadData creates the grid adapters and calls
 * loadDoctorTabState, whose response rebuilds six base counters and then calls
 * loadInquirySettings, which inserts the consultation and prescription counters and refreshes the
 * grid. countItems holds every counter, and visibleCountItems holds what the counter adapter
 * shows: all of them, or only the first four when collapsed. Advertisements load separately from
 * onActivityCreated, and the parent fragment is cast to WorkTabFragment throughout for user info,
 * adapter hosting and the badge dot.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.AdvertPagerAdapter;
import com.zalralio.h_doctor.adapter.CountItemAdapter;
import com.zalralio.h_doctor.adapter.PatientManageAdapter;
import com.zalralio.h_doctor.adapter.PicItemAdapter;
import com.zalralio.h_doctor.bean.DoctorTabCountItemBean;
import com.zalralio.h_doctor.bean.DoctorTabPicItemBean;
import com.zalralio.h_doctor.bean.OnRefreshPageEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constants.TrackingEvents;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHGetAdvertiseRequest;
import com.zalralio.h_doctor.models.LYHGetAdvertiseResponse;
import com.zalralio.h_doctor.models.LYHGetDoctorTabStateInfoRequest;
import com.zalralio.h_doctor.models.LYHGetDoctorTabStateInfoResponse;
import com.zalralio.h_doctor.models.LYHGetInquiryRequest;
import com.zalralio.h_doctor.models.LYHGetInquiryResponse;
import com.zalralio.h_doctor.models.LYHGetSimpleUserInfoResponse;
import com.zalralio.h_doctor.models.LYHHardware;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.CertifyUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.vp.RollViewpager;
import com.zalralio.h_doctor.view.vp.VpScroller;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Fragment whose fields hold both the bound views and the list state that the network callbacks,
 * click handlers and lifecycle methods read and rewrite.
 */
@Deprecated
public class HomeDoctorFragmentBackUp extends BaseFragment implements View.OnClickListener {
    /**
     * Copied from the parent's simpleUserInfo on every loadData call; only its level is read, to
     * show or hide the certification banner.
     */
    private LYHGetSimpleUserInfoResponse userInfo;
    private ImageView telImage;

    private RecyclerView unsolvedRecycler;
    private TextView loadStateText;
    /**
     * Created once in loadData. loadInquirySettings sets its click listener and refreshAllViews
     * notifies it, so both need loadData to have run first.
     */
    private CountItemAdapter unsolvedAdapter;
    private RelativeLayout verifyLayout;

    private RecyclerView patientManageRecycler;
    private PatientManageAdapter patientManageAdapter;

    private RecyclerView scienceRecycler;
    private PicItemAdapter scienceAdapter;

    private RecyclerView huizhenRecycler;
    private PicItemAdapter huizhenAdapter;

    private RecyclerView serviceRecycler;
    private PicItemAdapter serviceAdapter;

    private TextView unusedTitleText;
    private boolean unusedFlag;

    private RelativeLayout advContainer;
    private LinearLayout pointContainer;
    private RollViewpager advPager;
    /**
     * Latest setting returned by the inquiry request. It stays null until the first successful
     * response, and the counter click listener does nothing while it is null.
     */
    private LYHGetInquiryResponse.SettingBean inquirySetting;

    /**
     * Full ordered counter list: six base counters from resetCountItems or loadDoctorTabState,
     * plus the inquiry counters inserted by loadInquirySettings. Every path that fills it leaves
     * at least six items, which the subList(0, 4) calls rely on.
     */
    private List<DoctorTabCountItemBean> countItems = new ArrayList<>();
    /**
     * Always changed in place with clear and addAll, so the list object handed to CountItemAdapter
     * in loadData stays the same one.
     */
    private List<DoctorTabCountItemBean> visibleCountItems = new ArrayList<>();
    private List<DoctorTabPicItemBean> cardPicItems = new ArrayList<>();
    private List<DoctorTabPicItemBean> sciencePicItems = new ArrayList<>();
    private List<DoctorTabPicItemBean> huizhenPicItems = new ArrayList<>();
    private List<DoctorTabPicItemBean> servicePicItems = new ArrayList<>();
    /**
     * Starts true, so the first refresh shows every counter together with the 收起 label.
     */
    private boolean expanded = true;
    /**
     * One indicator ImageView per advertisement, handed to the pager. It is cleared together with
     * the container's child views before each rebuild.
     */
    private List<ImageView> pointDots=new ArrayList<>();
    private List<LYHAdvertisement> advertisements=new ArrayList<>();
    /**
     * These five titles are both the labels of the counters added by loadInquirySettings and the
     * keys removeUnusedTabs matches on. Changing one after such counters exist would leave the old
     * counters in place on the next reload.
     */
    public String videoTitle="视频咨询";
    public String opinionTitle="第二诊疗意见";
    public String phoneTitle="电话咨询";
    public String textTitle="图文咨询";

    public String prescriptionTitle="电子处方";

    /**
     * Removes every counter whose title equals one of the five inquiry titles, going through the
     * iterator so the list can shrink while it is walked, and leaves the six base counters.
     * Example: ten items with 图文咨询, 电话咨询, 视频咨询 and 第二诊疗意见 at indexes 2 to 5 shrink back to six, so
     * the inserts that follow replace those counters instead of duplicating them.
     */
    private void removeUnusedTabs(){
        Iterator<DoctorTabCountItemBean> iterator=countItems.iterator();
        if(iterator!=null){
            while (iterator.hasNext()){
                DoctorTabCountItemBean bean=iterator.next();
                if(TextUtils.equals(bean.title, videoTitle)){
                    iterator.remove();
                }else if(TextUtils.equals(bean.title,opinionTitle)){
                    iterator.remove();
                }else if(TextUtils.equals(bean.title,phoneTitle)){
                    iterator.remove();
                }else if(TextUtils.equals(bean.title,textTitle)){
                    iterator.remove();
                }else if(TextUtils.equals(bean.title,prescriptionTitle)){
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Requests the carousel advertisements with the screen size attached, then either rebuilds the
     * carousel or hides its container. It is called from onActivityCreated.
     */
    private void loadAdvertisements(){
        LYHGetAdvertiseRequest request=new LYHGetAdvertiseRequest();
        request.head= AppNavigator.getHead(getActivity());
        LYHHardware hardwareBean=new LYHHardware();
        // The screen height and width from DisplayUtils are sent as the hardware block.
        hardwareBean.height=DisplayUtils.getScreenHeight(getActivity());
        hardwareBean.width=DisplayUtils.getScreenWidth(getActivity());
        request.actionType=18;
        request.hardware=hardwareBean;
        // The head sent is the one from getRequestHead, because it is assigned after the getHead
        // value.
        request.head= AppNavigator.getRequestHead(getActivity());
        HttpsRequestUtils.postJson(getActivity(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int requestCode, String resultDesp, JSONObject resultData) {
                // Only requestCode 0 is handled; any other code leaves the carousel as it was.
                if(requestCode==0){
                    LYHGetAdvertiseResponse response= JSON.parseObject(resultDesp, LYHGetAdvertiseResponse.class);
                    if(response!=null&&response.responseStatus.ack.intValue()==0){
                        if(response.advs!=null&&response.advs.size()>0){
                            // The list is replaced in place because setupAdvertisementPager and
                            // the page-click listener both read this same list by position.
                            advertisements.clear();
                            advertisements.addAll(response.advs);

                            // Old dots and their views are removed first, so a reload does not
                            // append a second row of indicators.
                            pointDots.clear();
                            pointContainer.removeAllViews();

                            // Setup is posted to the pager, so it runs from the pager's message
                            // queue after this callback returns.
                            advPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    setupAdvertisementPager();
                                }
                            });
                        }else{
                            // A missing or empty advs list hides the whole banner area.
                            advContainer.setVisibility(View.GONE);
                        }
                    }else{
                        // ack 1 with errorcode 12 posts a SilenceLoginEvent on the default
                        // EventBus; other failures are ignored here.
                        if(response!=null&&1==response.responseStatus.ack.intValue()&&12==response.responseStatus.errorcode.intValue()){
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }



    /**
     * Fetches the consultation settings, rebuilds the inquiry counters in countItems from them and
     * refreshes the grid. It also installs the counter click listener, which turns a tapped
     * position into a page jump. It runs from loadDoctorTabState's success path right after the
     * six base counters are rebuilt, and the fixed insert indexes below assume that.
     */
    private void loadInquirySettings(){
        LYHRequest request=new LYHGetInquiryRequest();
        request.head= AppNavigator.getHead(getActivity());
        HttpsRequestUtils.postJson(getActivity(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int requestCode, String resultDesp, JSONObject resultData) {
                if(requestCode==0){
                    LYHGetInquiryResponse response= JSON.parseObject(resultDesp, LYHGetInquiryResponse.class);
                    if(response!=null&&response.responseStatus.ack.intValue()==0){
                        // Stored even when null, so the click listener and jumpOrShowAlert always
                        // read the latest response.
                        inquirySetting=response.setting;
                        if(inquirySetting!=null){
                            removeUnusedTabs();
                            List<DoctorTabCountItemBean> additionalItemBeans=new ArrayList<>();
                            // When pharmacistSwitch is 1, the text, phone, video and opinion
                            // counters are skipped, and only the prescription counter can be
                            // added.
                            if(inquirySetting.pharmacistSwitch!=1){
                                DoctorTabCountItemBean videoCounItem=new DoctorTabCountItemBean();
                                videoCounItem.title=videoTitle;
                                videoCounItem.num=inquirySetting.videoCount;

                                DoctorTabCountItemBean opinionCounItem=new DoctorTabCountItemBean();
                                opinionCounItem.title=opinionTitle;
                                opinionCounItem.num=inquirySetting.opioionCount;

                                DoctorTabCountItemBean phoneCounItem=new DoctorTabCountItemBean();
                                phoneCounItem.title=phoneTitle;
                                phoneCounItem.num=inquirySetting.mobileCount;

                                // This phone, video, opinion order is the order these counters
                                // take in the grid, right after the text counter.
                                additionalItemBeans.add(phoneCounItem);
                                additionalItemBeans.add(videoCounItem);
                                additionalItemBeans.add(opinionCounItem);

                                // Only status 1 and status 2 insert counters. For any other
                                // status, the three counters built above are not added and no text
                                // counter is created.
                                if(inquirySetting.status==1){
                                    DoctorTabCountItemBean inquiryCounItem=new DoctorTabCountItemBean();
                                    inquiryCounItem.title=textTitle;
                                    inquiryCounItem.num=inquirySetting.waitCount;
                                    // With two or more items, the text counter goes to index 2 and
                                    // the other three follow from index 3. For example, the six
                                    // base counters become 答疑大厅, 患者报到, 图文咨询, 电话咨询, 视频咨询, 第二诊疗意见,
                                    // 新的问卷 and so on, ten in all. With fewer items, index 2 would
                                    // be out of range, so they are appended instead.
                                    if(countItems.size()>1){
                                        countItems.add(2, inquiryCounItem);
                                        countItems.addAll(3, additionalItemBeans);
                                    }else{
                                        countItems.add(inquiryCounItem);
                                        countItems.addAll(additionalItemBeans);
                                    }

                                }else if(inquirySetting.status==2){
                                    DoctorTabCountItemBean inquiryCounItem=new DoctorTabCountItemBean();
                                    if(inquirySetting.askSwitch==1){
                                        inquiryCounItem.title=textTitle;
                                    }else if(inquirySetting.inquirySwitch==1){
                                        inquiryCounItem.title=textTitle;
                                    }else {
                                        inquiryCounItem.title=textTitle;
                                    }
                                    inquiryCounItem.num=inquirySetting.waitCount;
                                    if(countItems.size()>1){
                                        countItems.add(2, inquiryCounItem);
                                        countItems.addAll(3, additionalItemBeans);
                                    }else{
                                        countItems.add(inquiryCounItem);
                                        countItems.addAll(additionalItemBeans);
                                    }
                                }
                            }

                            // The prescription counter is appended last when either switch is 1,
                            // which gives eleven items in the example above.
                            if(inquirySetting.pharmacistSwitch==1||inquirySetting.inquirySwitch==1){
                                DoctorTabCountItemBean prescriptCountItem=new DoctorTabCountItemBean();
                                prescriptCountItem.title=prescriptionTitle;
                                prescriptCountItem.num=inquirySetting.prescriptionCount;
                                countItems.add(prescriptCountItem);
                            }

                            // The visible list, grid and badge are updated only here, so the base
                            // counters rebuilt by loadDoctorTabState appear together with the
                            // inquiry counters.
                            refreshAllViews();
                        }
                    }else{
                        // A failed ack still refreshes, so the visible list follows countItems as
                        // loadDoctorTabState rebuilt it.
                        refreshAllViews();
                        if(response!=null&&1==response.responseStatus.ack.intValue()&&12==response.responseStatus.errorcode.intValue()){
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }else{
                    // A failed request also refreshes, with the same effect.
                    refreshAllViews();
                }
            }
        });
        // Set on every call, right after the request is sent and before its response arrives.
        // Until the response comes, taps use the previous inquirySetting, or do nothing on the
        // first load.
        unsolvedAdapter.setCheckInquiryListener(new CountItemAdapter.CheckInquiryListener() {
            @Override
            public void canJump(int poss) {
                if(inquirySetting!=null){
                    // With status 1, positions 1, 2, 3 and 5 go through jumpOrShowAlert using the
                    // ask, video, opinion and mobile-consult switches, with page types 93, 94, 95
                    // and 104.
                    if(inquirySetting.status==1){
                        if(poss==1){
                            jumpOrShowAlert(inquirySetting.askSwitch, 93);
                        }else if(poss==2){
                            jumpOrShowAlert(inquirySetting.videoSwitch, 94);
                        }else if(poss==3){
                            jumpOrShowAlert(inquirySetting.opinionSwitch, 95);
                        }else if(poss==5){
                            jumpOrShowAlert(inquirySetting.mobileConsulSwitch, 104);
                        }
                    }else if(inquirySetting.status==2){
                        // With status 2, position 1 opens page 93 directly when askSwitch or
                        // inquirySwitch is 1. Otherwise jumpOrShowAlert(0, 93) shows the
                        // text-consult prompt, because status 2 keeps that cause non-empty.
                        if(poss==1){
                            if(inquirySetting.askSwitch==1||inquirySetting.inquirySwitch==1){
                                AppNavigator.jumpWebDestPage(getContext(), 93, null);
                            }else{
                                jumpOrShowAlert(0, 93);
                            }
                        }else if(poss==2){
                            jumpOrShowAlert(inquirySetting.videoSwitch, 94);
                        }else if(poss==3){
                            jumpOrShowAlert(inquirySetting.opinionSwitch, 95);
                        }else if(poss==5){
                            jumpOrShowAlert(inquirySetting.mobileConsulSwitch, 104);
                        }
                    }
                    // Position 4 is handled for any status. prescriptionSwitch 0, 1 or 3 opens
                    // page 99. A value of 2 first runs the CertifyUtils flow and, on success,
                    // resolves the URL of page 100. Any other value does nothing.
                    if(poss==4){
                        if(inquirySetting.prescriptionSwitch==0||inquirySetting.prescriptionSwitch==1||inquirySetting.prescriptionSwitch==3){
                            AppNavigator.jumpWebDestPage(getActivity(), 99, null);
                        }else if(inquirySetting.prescriptionSwitch==2){
                            CertifyUtils.dealCert(getActivity(), null, new CertifyUtils.CertifySuccessCallback() {
                                @Override
                                public void success() {
                                    AppNavigator.jumpWebDestPage(getActivity(), 100, new AppNavigator.UrlCallback() {
                                        @Override
                                        public void getUrl(String url) {
                                            Intent intent=new Intent(getActivity(), NoBottomBarWebActivity.class);
                                            // A final path segment is appended: 1 when
                                            // pharmacistSwitch is 1, otherwise 0, for example url
                                            // + "/1".
                                            intent.putExtra("url",url+"/"+(inquirySetting.pharmacistSwitch==1?1:0));
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }
                    }
                    // Runs after every tap once settings exist, and rebuilds the visible list and
                    // badge from countItems.
                    refreshAllViews();
                }
            }
        });
    }

    /**
     * Fetches the pending-work counts, rebuilds the six base counters from them in a fixed order,
     * and then calls loadInquirySettings, which performs the grid refresh. It is called from
     * loadData and onGetPageState.
     */
    private void loadDoctorTabState() {
        //遍历患者会话的未读消息数，结果未被使用
        List<Conversation> conversations = RongIMClient.getInstance().getConversationList();
        if (conversations != null && NaviActivity.patientInfoList != null && NaviActivity.patientInfoList.size() > 0) {
            for (int i = 0; i < conversations.size(); i++) {
                for (LYHPatientBasicInfo info : NaviActivity.patientInfoList) {
                    if (conversations.get(i).getTargetId().equals(info.targetID + "")) {
                        if (conversations.get(i).getUnreadMessageCount() > 0) {
                            conversations.get(i).getUnreadMessageCount();
                        }
                    }
                }
            }
        }
        LYHRequest request = new LYHGetDoctorTabStateInfoRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(getActivity(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int requestCode, String resultDesp, JSONObject resultData) {
                if (requestCode == 0) {
                    LYHGetDoctorTabStateInfoResponse response = JSON.parseObject(resultDesp, LYHGetDoctorTabStateInfoResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        // The list is refilled here but not yet shown. The visible list and badge
                        // change only when loadInquirySettings' callback calls refreshAllViews.
                        countItems.clear();

                        DoctorTabCountItemBean solvecountItem = new DoctorTabCountItemBean();
                        solvecountItem.title = "答疑大厅";
                        solvecountItem.num = response.notAnsweredQuestions;
                        countItems.add(solvecountItem);

                        DoctorTabCountItemBean rebackCounItem = new DoctorTabCountItemBean();
                        rebackCounItem.title = "患者报到";
                        rebackCounItem.num = response.patientRep;
                        countItems.add(rebackCounItem);

                        DoctorTabCountItemBean questCountItem = new DoctorTabCountItemBean();
                        questCountItem.title = "新的问卷";
                        questCountItem.num = response.newQuestion;
                        countItems.add(questCountItem);

                        DoctorTabCountItemBean huizhenCountItem = new DoctorTabCountItemBean();
                        huizhenCountItem.title = "会诊订单";
                        huizhenCountItem.num = response.consultationOrder;
                        countItems.add(huizhenCountItem);

                        DoctorTabCountItemBean followAlertCountItem = new DoctorTabCountItemBean();
                        followAlertCountItem.title = "随访警报";
                        followAlertCountItem.num = response.followUpAlert;
                        countItems.add(followAlertCountItem);

                        DoctorTabCountItemBean fukcaCountItem = new DoctorTabCountItemBean();
                        fukcaCountItem.title = "预约复诊";
                        fukcaCountItem.num = response.consultationReserve;
                        countItems.add(fukcaCountItem);

                        // Started before myPatientCount is applied; its result arrives in a later
                        // callback.
                        loadInquirySettings();

                        if (response.myPatientCount != null) {
                            // patientManageAdapter exists at this point because loadData creates
                            // it before calling loadDoctorTabState.
                            patientManageAdapter.setPatientNum(response.myPatientCount.intValue());
                        }
                    } else {
                        // On failure only the parent's badge dot is hidden, and countItems keeps
                        // its previous contents.
                        if (getParentFragment() != null)
                            ((WorkTabFragment) getParentFragment()).hideDot();
                    }
                } else {
                    if (getParentFragment() != null)
                        ((WorkTabFragment) getParentFragment()).hideDot();
                }
            }
        });
    }

    /**
     * Seeds the six base counters with zero, so that the grid and the subList(0, 4) in
     * refreshVisibleCountItems have items before any response. It needs loadStateText to be bound
     * already, because refreshVisibleCountItems writes its label.
     */
    private void resetCountItems(){
        countItems.clear();

        DoctorTabCountItemBean solvecountItem = new DoctorTabCountItemBean();
        solvecountItem.title = "答疑大厅";
        solvecountItem.num = 0;
        countItems.add(solvecountItem);

        DoctorTabCountItemBean rebackCounItem = new DoctorTabCountItemBean();
        rebackCounItem.title = "患者报到";
        rebackCounItem.num =0;
        countItems.add(rebackCounItem);

        DoctorTabCountItemBean questCountItem = new DoctorTabCountItemBean();
        questCountItem.title = "新的问卷";
        questCountItem.num = 0;
        countItems.add(questCountItem);

        DoctorTabCountItemBean huizhenCountItem = new DoctorTabCountItemBean();
        huizhenCountItem.title = "会诊订单";
        huizhenCountItem.num = 0;
        countItems.add(huizhenCountItem);

        DoctorTabCountItemBean followAlertCountItem = new DoctorTabCountItemBean();
        followAlertCountItem.title = "随访警报";
        followAlertCountItem.num = 0;
        countItems.add(followAlertCountItem);

        DoctorTabCountItemBean fukcaCountItem = new DoctorTabCountItemBean();
        fukcaCountItem.title = "预约复诊";
        fukcaCountItem.num = 0;
        countItems.add(fukcaCountItem);
        refreshVisibleCountItems();
    }

    /**
     * Handles taps on the phone icon, the expand/collapse label and the certification banner, then
     * reports every click to Sensors Data auto-tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tel:
                // The URL of page 72 arrives through the callback and opens in
                // NoBottomBarWebActivity with a right-top tip extra.
                AppNavigator.jumpWebDestPage(getActivity(), 72, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(getActivity(), NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("noBottomBarRightTopTip", "电话联系");
                        getActivity().startActivity(intent);
                    }
                });
                break;
            case R.id.tv_unsolved_loadstate:
                // Switches between the first four counters and all of them, notifies the adapter
                // and updates the label. It then flips expanded, so refreshVisibleCountItems keeps
                // the same choice on later refreshes.
                if (expanded) {
                    visibleCountItems.clear();
                    visibleCountItems.addAll(countItems.subList(0, 4));
                    if (unsolvedAdapter != null) {
                        unsolvedAdapter.notifyDataSetChanged();
                    }

                    loadStateText.setText("展开");
                } else {
                    visibleCountItems.clear();
                    visibleCountItems.addAll(countItems);
                    if (unsolvedAdapter != null) {
                        unsolvedAdapter.notifyDataSetChanged();
                    }
                    loadStateText.setText("收起");
                }
                expanded = !expanded;
                break;
            case R.id.rl_verify:
                ((WorkTabFragment) getParentFragment()).dealCertify(false);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Opens pageType when switchStatus is 1. Otherwise it picks a prompt for that page type and
     * shows a non-cancelable dialog whose confirm button opens page 92, or it opens page 92 at
     * once when no prompt applies. Example: (0, 94) shows 请开通视频咨询服务, and (0, 93) with a null
     * inquirySetting gives an empty cause and goes straight to page 92.
     */
    private void jumpOrShowAlert(int switchStatus,int pageType){
        if(switchStatus==1){
            AppNavigator.jumpWebDestPage(getContext(), pageType, null);
        }else{
            // Kept only for page type 93 while status is 1 or 2; every other branch overwrites it.
            String cause="请开通图文咨询服务";
            if(pageType==93){
                if(inquirySetting==null||(inquirySetting.status!=1&&inquirySetting.status!=2)){
                    cause="";
                }
            }else if(pageType==94){
                cause="请开通视频咨询服务";
            }else if(pageType==95){
                cause="请开通第二诊疗意见服务";
            }else if(pageType==104){
                cause="请开通电话咨询服务";
            }else{
                cause="";
            }
            if(!StringUtils.isEmpty(cause)){
                new AlertDialog.Builder(getActivity())
                        .setTitle(cause)
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirm opens page 92, then closes the dialog and reports the
                                // click; cancel only closes and reports.
                                AppNavigator.jumpWebDestPage(getContext(), 92, null);
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .show();
            }else{
                AppNavigator.jumpWebDestPage(getContext(), 92, null);
            }
        }
    }

    /**
     * Sums num over every counter in countItems, not only the visible ones, and skips nulls.
     * Example: 3, null, 2 and zeros give 5, so showDot(5) is called; a total of 0 calls hideDot.
     * Without a parent fragment nothing is shown.
     */
    private void updateBadgeDot() {
        int dotCount = 0;
        for (int i = 0; i < countItems.size(); i++) {
            if (countItems.get(i).num != null) {
                dotCount += countItems.get(i).num.intValue();
            }
        }
        WorkTabFragment workTabFragment = (WorkTabFragment) getParentFragment();
        if (workTabFragment == null) {
            return;
        }
        if (dotCount > 0) {
            workTabFragment.showDot(dotCount);
        } else {
            workTabFragment.hideDot();
        }
    }

    /**
     * Binds the views and click listeners, sizes the banner, seeds every item list and then calls
     * loadData. loadStateText has to be bound before resetCountItems runs, because resetCountItems
     * writes its label.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        telImage = (ImageView) view.findViewById(R.id.iv_tel);
        telImage.setOnClickListener(this);
        loadStateText = (TextView) view.findViewById(R.id.tv_unsolved_loadstate);
        loadStateText.setOnClickListener(this);
        unsolvedRecycler = (RecyclerView) view.findViewById(R.id.rv_unsolved);

        verifyLayout = (RelativeLayout) view.findViewById(R.id.rl_verify);
        verifyLayout.setOnClickListener(this);

        patientManageRecycler = (RecyclerView) view.findViewById(R.id.rv_patient_manage);
        scienceRecycler = (RecyclerView)view.findViewById(R.id.rv_science_center);
        huizhenRecycler = (RecyclerView) view.findViewById(R.id.rv_huizhen_center);
        serviceRecycler = (RecyclerView) view.findViewById(R.id.rv_service);

        advContainer=view.findViewById(R.id.rl_adv_container);
        pointContainer=view.findViewById(R.id.ll_point_container);
        advPager=view.findViewById(R.id.adver_vp);

        int screenWidth= DisplayUtils.getScreenWidth(getActivity());
        // The banner is as wide as the screen and a third as tall, for example 1080 wide gives 360
        // high, with 30dp top and 15dp bottom margins converted to pixels.
        LinearLayout.LayoutParams rrlLps=new LinearLayout.LayoutParams(advContainer.getLayoutParams());
        rrlLps.width=screenWidth;
        rrlLps.height= screenWidth/3;
        rrlLps.topMargin=DisplayUtils.dip2px(getActivity(), 30);
        rrlLps.bottomMargin=DisplayUtils.dip2px(getActivity(), 15);
        advContainer.setLayoutParams(rrlLps);

        //初始化待处理事项计数
        resetCountItems();

        // Each list is cleared before it is filled, because these fields belong to the fragment
        // and keep their contents when the view is created again.
        cardPicItems.clear();
        DoctorTabPicItemBean cardPicItem = new DoctorTabPicItemBean();
        cardPicItem.picResId = R.drawable.iv_doctorwork_card;
        cardPicItem.title = "对患者名片";
        cardPicItems.add(cardPicItem);

        DoctorTabPicItemBean recordPicItem = new DoctorTabPicItemBean();
        recordPicItem.picResId = R.drawable.iv_doctorwork_record;
        recordPicItem.title = "新建病案";
        cardPicItems.add(recordPicItem);

        DoctorTabPicItemBean myPatientPicItem = new DoctorTabPicItemBean();
        myPatientPicItem.picResId = R.drawable.iv_doctorwork_mypatient;
        myPatientPicItem.title = "我的患者";
        cardPicItems.add(myPatientPicItem);


        DoctorTabPicItemBean huifangPicItem = new DoctorTabPicItemBean();
        huifangPicItem.picResId = R.drawable.iv_doctorwork_huifang;
        huifangPicItem.title = "随访问卷";
        cardPicItems.add(huifangPicItem);


        /**
         * 初始化临床科研项目
         */
        sciencePicItems.clear();
        DoctorTabPicItemBean edcVerifyItem=new DoctorTabPicItemBean();
        edcVerifyItem.picResId=R.drawable.iv_doctor_verify_edcscience;
        edcVerifyItem.title="科研资格认证";
        sciencePicItems.add(edcVerifyItem);

        DoctorTabPicItemBean edcDownloadContractItem=new DoctorTabPicItemBean();
        edcDownloadContractItem.picResId=R.drawable.iv_doctor_download_edccontact;
        edcDownloadContractItem.title="下载合同";
        sciencePicItems.add(edcDownloadContractItem);

        DoctorTabPicItemBean edcUploadContractItem=new DoctorTabPicItemBean();
        edcUploadContractItem.picResId=R.drawable.iv_doctor_upload_edccontact;
        edcUploadContractItem.title="上传合同";
        sciencePicItems.add(edcUploadContractItem);

        DoctorTabPicItemBean uploadSourceDataItemBean=new DoctorTabPicItemBean();
        uploadSourceDataItemBean.picResId=R.drawable.iv_doctorwork_edc;
        uploadSourceDataItemBean.title="上传源数据";
        sciencePicItems.add(uploadSourceDataItemBean);

        DoctorTabPicItemBean edcCRFItem=new DoctorTabPicItemBean();
        edcCRFItem.picResId=R.drawable.iv_doctor_verify_edccrf;
        edcCRFItem.title="CRF录入";
        sciencePicItems.add(edcCRFItem);

        /**
         * 初始化Huizhen项目
         */
        huizhenPicItems.clear();
        DoctorTabPicItemBean huizhenCenterCenterPicItem = new DoctorTabPicItemBean();
        huizhenCenterCenterPicItem.picResId = R.drawable.iv_doctorwork_consultation;
        huizhenCenterCenterPicItem.title = "我的会诊";
        huizhenPicItems.add(huizhenCenterCenterPicItem);

        DoctorTabPicItemBean expertPicItem = new DoctorTabPicItemBean();
        expertPicItem.picResId = R.drawable.iv_doctorwork_expert;
        expertPicItem.title = "找专家";
        huizhenPicItems.add(expertPicItem);


        DoctorTabPicItemBean teamPicItem = new DoctorTabPicItemBean();
        teamPicItem.picResId = R.drawable.iv_doctorwork_team;
        teamPicItem.title = "找团队";
        huizhenPicItems.add(teamPicItem);

        DoctorTabPicItemBean uniongPicItem = new DoctorTabPicItemBean();
        uniongPicItem.picResId = R.drawable.iv_doctorwork_union;
        uniongPicItem.title = "找医联体";
        huizhenPicItems.add(uniongPicItem);

        /**
         * 初始化医生服务设置
         */
        servicePicItems.clear();
        DoctorTabPicItemBean serviceSetItem = new DoctorTabPicItemBean();
        serviceSetItem.picResId = R.drawable.iv_doctor_setservice;
        serviceSetItem.title = "服务设置";
        servicePicItems.add(serviceSetItem);

        // Called last, because it hands the lists filled above to the adapters and starts the
        // first count request.
        loadData();
    }

    /**
     * Configures the carousel for the current advertisements. It sets the page count, a VpScroller
     * with scroll duration 3000, a new AdvertPagerAdapter, one indicator dot per ad and a click
     * handler, then starts auto-scroll 500 ms later.
     */
    private void setupAdvertisementPager(){
        advPager.setPageCount(advertisements.size());
        VpScroller mScroller=new VpScroller(advPager.getContext());
        mScroller.setScrollDuration(3000);
        mScroller.initViewPagerScroll(advPager);

        AdvertPagerAdapter advPagerAdapter=new AdvertPagerAdapter(getActivity(), advertisements);
        advPager.setAdapter(advPagerAdapter);
        // With a single ad the dot row is hidden and no dots are handed to the pager.
        if(advertisements.size()==1){
            pointContainer.setVisibility(View.GONE);
        }else{
            for (int i=0;i<advertisements.size();i++){
                // Each dot is 8dp square, and every dot after the first gets an 8dp left margin.
                // For three ads that gives three dots 8dp apart, with the first drawn as selected.
                LinearLayout.LayoutParams pointParams=new LinearLayout.LayoutParams(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8));

                ImageView pointImage=new ImageView(HDoctorApplication.getContext());
                if(i==0){
                    pointImage.setImageResource(R.drawable.adv_indicator_dot_selected_shape);
                }else{
                    pointImage.setImageResource(R.drawable.adv_indicator_dot_unselected_shape);
                    pointParams.leftMargin=DisplayUtils.dpToPx(8);
                }
                pointImage.setLayoutParams(pointParams);
                pointDots.add(pointImage);
                pointContainer.addView(pointImage);
            }
            advPager.setRollGuidePoint(pointDots);
        }
        advPager.setOnPageShow(new RollViewpager.OnPageShowListener() {
            @Override
            public void showPage(int position) {

            }
        });
        advPager.setOnPageClicked(new RollViewpager.OnPageClickListener() {
            @Override
            public void pageClicked(int position) {
                // The clicked position indexes advertisements directly. An ad with an empty
                // actionurl is ignored and not tracked.
                String actionurl=advertisements.get(position).actionurl;
                if(TextUtils.isEmpty(actionurl)){
                    return;
                }
                AppNavigator.handleUrl(actionurl, getActivity());
                // The tracked event name is ADVERT_CLICK concatenated with the ad id.
                BuryUtils.aliBury(TrackingEvents.ADVERT_CLICK+advertisements.get(position).id);
            }
        });
        advPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                advPager.startScroll();
            }
        }, 500);
    }

    /**
     * Rebuilds visibleCountItems from countItems according to expanded and sets the matching
     * label. It does not notify the adapter, which leaves that to refreshAllViews; on the first
     * call from resetCountItems, loadData then creates the adapter over the already filled list.
     */
    private void refreshVisibleCountItems(){
        visibleCountItems.clear();
        if(expanded){
            visibleCountItems.addAll(countItems);
            loadStateText.setText("收起");
        }else{
            visibleCountItems.addAll(countItems.subList(0, 4));
            loadStateText.setText("展开");
        }
    }

    /**
     * Steps run in this order: the visible list is derived first, then the adapter is notified,
     * then the badge is recomputed from countItems.
     */
    private void refreshAllViews(){
        refreshVisibleCountItems();
        unsolvedAdapter.notifyDataSetChanged();
        updateBadgeDot();
    }


    /**
     * Builds the five grids on the first call, each with a 4-column GridLayoutManager, and only
     * notifies them on later calls. In between, it requests fresh counts. It requires the parent
     * fragment to be a WorkTabFragment.
     */
    public void loadData() {
        userInfo = ((WorkTabFragment) getParentFragment()).simpleUserInfo;
        if (unsolvedAdapter == null) {
            unsolvedRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            unsolvedAdapter = new CountItemAdapter(getActivity(), visibleCountItems, ((WorkTabFragment) getParentFragment()));
            unsolvedRecycler.setAdapter(unsolvedAdapter);
        } else {
            unsolvedAdapter.notifyDataSetChanged();
        }

        // Level 2 hides the certification banner and any other level shows it; a null userInfo or
        // level leaves it unchanged.
        if(userInfo!=null&&userInfo.level!=null){
            verifyLayout.setVisibility(userInfo.level.intValue()==2?View.GONE:View.VISIBLE);
        }

        if (patientManageAdapter == null) {
            patientManageRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            patientManageAdapter = new PatientManageAdapter(getActivity(), cardPicItems, ((WorkTabFragment) getParentFragment()));
            patientManageRecycler.setAdapter(patientManageAdapter);
        } else {
            patientManageAdapter.notifyDataSetChanged();
        }

        // Called only after unsolvedAdapter and patientManageAdapter exist, because its callbacks
        // use both.
        loadDoctorTabState();

        // The science grid is keyed on huizhenAdapter, which is null only until it is created just
        // below. So the science grid is built on the first call and only notified afterwards.
        if (huizhenAdapter == null) {
            scienceRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            scienceAdapter = new PicItemAdapter(getActivity(), sciencePicItems, ((WorkTabFragment) getParentFragment()));
            scienceRecycler.setAdapter(scienceAdapter);
        } else {
            scienceAdapter.notifyDataSetChanged();
        }

        if (huizhenAdapter == null) {
            huizhenRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            huizhenAdapter = new PicItemAdapter(getActivity(), huizhenPicItems, ((WorkTabFragment) getParentFragment()));
            huizhenRecycler.setAdapter(huizhenAdapter);
        } else {
            huizhenAdapter.notifyDataSetChanged();
        }

        if (serviceAdapter == null) {
            serviceRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            serviceAdapter = new PicItemAdapter(getActivity(), servicePicItems, ((WorkTabFragment) getParentFragment()));
            serviceRecycler.setAdapter(serviceAdapter);
        } else {
            serviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; views are bound later in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_worktab_doctor, container, false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Advertisements load once per activity creation, independently of the counts.
        loadAdvertisements();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onEventMainThread(OnRefreshPageEvent onRefreshPageEvent) {
    }

    /**
     * Public hook that re-requests only the counts; the picture grids and the advertisements stay
     * untouched.
     */
    public void onGetPageState() {
        loadDoctorTabState();
    }

    /**
     * Pauses the carousel while the fragment is hidden and resumes it when shown; does nothing
     * before the pager is bound.
     */
    public void onHiddenState(boolean hidden) {
        if(advPager!=null){
            if(hidden){
                advPager.stopScroll();
            }else{
                advPager.startScroll();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Auto-scroll is stopped when the fragment is destroyed.
        if(advPager!=null){
            advPager.stopScroll();
        }
    }
}

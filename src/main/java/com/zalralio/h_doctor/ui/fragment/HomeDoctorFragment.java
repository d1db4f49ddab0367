/*
 * Builds the doctor work tab. It inflates a layout, fills fixed lists of count tiles and picture
 * tiles, binds each list to a four-column grid RecyclerView, and requests advertisements, tab
 * state and inquiry data over HTTPS. The parent must be a WorkTabFragment: it supplies the user
 * info, shows or hides the count dot, and runs certification, and every cast to it assumes that
 * parent. Network responses go to callback objects built with this fragment. Package-visible
 * members such as advertisements, countItems, setting, setupAdvertisements and refreshAll are
 * reachable from the same package. onViewCreated must run before loadData, because loadData uses
 * the views and lists that onViewCreated sets up.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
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

import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.AdvertisementPagerAdapter;
import com.zalralio.h_doctor.adapter.DoctorCardAdapter;
import com.zalralio.h_doctor.adapter.DoctorCountAdapter;
import com.zalralio.h_doctor.adapter.DoctorPicAdapter;
import com.zalralio.h_doctor.bean.DoctorTabCountItemBean;
import com.zalralio.h_doctor.bean.DoctorTabPicItemBean;
import com.zalralio.h_doctor.bean.OnRefreshPageEvent;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHGetAdvertiseRequest;
import com.zalralio.h_doctor.models.LYHGetDoctorTabStateInfoRequest;
import com.zalralio.h_doctor.models.LYHGetInquiryRequest;
import com.zalralio.h_doctor.models.LYHGetInquiryResponse;
import com.zalralio.h_doctor.models.LYHGetSimpleUserInfoResponse;
import com.zalralio.h_doctor.models.LYHHardware;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NaviActivity;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.vp.RollViewpager;
import com.zalralio.h_doctor.view.vp.VpScroller;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class HomeDoctorFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Holds the complete set of count tiles, six entries in a fixed order, built by
     * initCountItems. Only visibleCountItems is handed to the adapter, so this list is the source
     * that collapsing and expanding copy from.
     */
    List<DoctorTabCountItemBean> countItems = new ArrayList<>();
    private RecyclerView unsolvedRecycler;
    private DoctorCountAdapter unsolvedAdapter;
    /**
     * This exact list instance is given to DoctorCountAdapter, so it is always cleared and
     * refilled in place. Assigning a new list here would leave the adapter drawing the old one.
     */
    private List<DoctorTabCountItemBean> visibleCountItems = new ArrayList<>();
    /**
     * Each of these four lists is passed to its adapter in loadData. onViewCreated clears and
     * refills them, so a recreated view gets the same tiles without duplicates.
     */
    private List<DoctorTabPicItemBean> cardItems = new ArrayList<>();
    private List<DoctorTabPicItemBean> scienceItems = new ArrayList<>();
    private List<DoctorTabPicItemBean> consultItems = new ArrayList<>();
    private List<DoctorTabPicItemBean> serviceItems = new ArrayList<>();
    private RecyclerView patientRecycler;
    private RecyclerView scienceRecycler;
    private RecyclerView consultRecycler;
    private RecyclerView serviceRecycler;
    DoctorCardAdapter patientAdapter;
    private DoctorPicAdapter scienceAdapter, consultAdapter, serviceAdapter;
    private TextView titleText, loadStateText;
    private ImageView telIcon;
    private LYHGetSimpleUserInfoResponse userInfo;
    /**
     * When true, all count tiles are shown and the toggle label reads "收起". When false, only the
     * first four are shown and the label reads "展开". It starts expanded.
     */
    private boolean expanded = true;
    private RelativeLayout verifyLayout;
    private boolean unusedFlag;
    RelativeLayout advContainer;
    LinearLayout pointContainer;
    RollViewpager advPager;
    /**
     * Holds one indicator dot per advertisement, rebuilt by setupAdvertisements and handed to the
     * pager.
     */
    List<ImageView> pointViews = new ArrayList<>();
    List<LYHAdvertisement> advertisements = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_worktab_doctor, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        telIcon = (ImageView) view.findViewById(R.id.iv_tel);
        telIcon.setOnClickListener(this);
        loadStateText = (TextView) view.findViewById(R.id.tv_unsolved_loadstate);
        loadStateText.setOnClickListener(this);
        unsolvedRecycler = (RecyclerView) view.findViewById(R.id.rv_unsolved);
        verifyLayout = (RelativeLayout) view.findViewById(R.id.rl_verify);
        verifyLayout.setOnClickListener(this);
        patientRecycler = (RecyclerView) view.findViewById(R.id.rv_patient_manage);
        scienceRecycler = (RecyclerView) view.findViewById(R.id.rv_science_center);
        consultRecycler = (RecyclerView) view.findViewById(R.id.rv_huizhen_center);
        serviceRecycler = (RecyclerView) view.findViewById(R.id.rv_service);

        advContainer = (RelativeLayout) view.findViewById(R.id.rl_adv_container);
        pointContainer = (LinearLayout) view.findViewById(R.id.ll_point_container);
        advPager = (RollViewpager) view.findViewById(R.id.adver_vp);
        // The advertisement box spans the full screen width and is one third as tall; for example,
        // a 1080 px width gives a 360 px height. The margins are converted from dp so they scale
        // with screen density. The params are LinearLayout params, which matches a LinearLayout
        // parent.
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(advContainer.getLayoutParams());
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth / 3;
        layoutParams.topMargin = DisplayUtils.dip2px(getActivity(), 30.0F);
        layoutParams.bottomMargin = DisplayUtils.dip2px(getActivity(), 15.0F);
        advContainer.setLayoutParams(layoutParams);

        // Runs after loadStateText is bound, because refreshCountList, called at its end, sets
        // that label's text.
        initCountItems();

        // Clearing before adding means a second onViewCreated on the same fragment instance
        // rebuilds the four tiles instead of appending a second copy.
        cardItems.clear();
        DoctorTabPicItemBean patientCardBean = new DoctorTabPicItemBean();
        patientCardBean.picResId = R.drawable.iv_doctorwork_card;
        patientCardBean.title = "对患者名片";
        cardItems.add(patientCardBean);
        DoctorTabPicItemBean newrecordBean = new DoctorTabPicItemBean();
        newrecordBean.picResId = R.drawable.iv_doctorwork_record;
        newrecordBean.title = "新建病案";
        cardItems.add(newrecordBean);
        DoctorTabPicItemBean mypatientBean = new DoctorTabPicItemBean();
        mypatientBean.picResId = R.drawable.iv_doctorwork_mypatient;
        mypatientBean.title = "我的患者";
        cardItems.add(mypatientBean);
        DoctorTabPicItemBean huifangBean = new DoctorTabPicItemBean();
        huifangBean.picResId = R.drawable.iv_doctorwork_huifang;
        huifangBean.title = "随访问卷";
        cardItems.add(huifangBean);

        scienceItems.clear();
        DoctorTabPicItemBean scienceCertifyBean = new DoctorTabPicItemBean();
        scienceCertifyBean.picResId = R.drawable.iv_doctor_verify_edcscience;
        scienceCertifyBean.title = "科研资格认证";
        scienceItems.add(scienceCertifyBean);
        DoctorTabPicItemBean edccontactDownloadBean = new DoctorTabPicItemBean();
        edccontactDownloadBean.picResId = R.drawable.iv_doctor_download_edccontact;
        edccontactDownloadBean.title = "下载合同";
        scienceItems.add(edccontactDownloadBean);
        DoctorTabPicItemBean edccontactUploadBean = new DoctorTabPicItemBean();
        edccontactUploadBean.picResId = R.drawable.iv_doctor_upload_edccontact;
        edccontactUploadBean.title = "上传合同";
        scienceItems.add(edccontactUploadBean);
        DoctorTabPicItemBean edcBean = new DoctorTabPicItemBean();
        edcBean.picResId = R.drawable.iv_doctorwork_edc;
        edcBean.title = "上传源数据";
        scienceItems.add(edcBean);
        DoctorTabPicItemBean edccrfBean = new DoctorTabPicItemBean();
        edccrfBean.picResId = R.drawable.iv_doctor_verify_edccrf;
        edccrfBean.title = "CRF录入";
        scienceItems.add(edccrfBean);

        consultItems.clear();
        DoctorTabPicItemBean consultationBean = new DoctorTabPicItemBean();
        consultationBean.picResId = R.drawable.iv_doctorwork_consultation;
        consultationBean.title = "我的会诊";
        consultItems.add(consultationBean);
        DoctorTabPicItemBean findexpertBean = new DoctorTabPicItemBean();
        findexpertBean.picResId = R.drawable.iv_doctorwork_expert;
        findexpertBean.title = "找专家";
        consultItems.add(findexpertBean);
        DoctorTabPicItemBean findteamBean = new DoctorTabPicItemBean();
        findteamBean.picResId = R.drawable.iv_doctorwork_team;
        findteamBean.title = "找团队";
        consultItems.add(findteamBean);
        DoctorTabPicItemBean findunionBean = new DoctorTabPicItemBean();
        findunionBean.picResId = R.drawable.iv_doctorwork_union;
        findunionBean.title = "找医联体";
        consultItems.add(findunionBean);

        serviceItems.clear();
        DoctorTabPicItemBean setserviceBean = new DoctorTabPicItemBean();
        setserviceBean.picResId = R.drawable.iv_doctor_setservice;
        setserviceBean.title = "服务设置";
        serviceItems.add(setserviceBean);

        // Runs last because the adapters need both the filled lists and the RecyclerViews found
        // above.
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The advertisement request is sent once the activity exists, since the request reads the
        // screen size from it.
        requestAdvertise();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Adapters are created on the first call only; later calls reattach them to a recreated view or
     * notify them, so the item lists must be changed in place, never replaced. The parent fragment must be a WorkTabFragment, or
     * the casts throw.
     */
    public void loadData() {    //加载数据
        // userInfo is re-read from the parent on each call. It may be null, in which case the
        // verify banner keeps its current visibility.
        userInfo = ((WorkTabFragment)getParentFragment()).userInfo;
        // For each grid, the first call creates the adapter. If the view was recreated, the new
        // RecyclerView lacks the adapter, so it gets a fresh GridLayoutManager (one cannot be
        // shared between RecyclerViews) and the existing adapter. Otherwise the adapter is only
        // told to redraw.
        if (unsolvedAdapter == null) {
            unsolvedRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            unsolvedAdapter = new DoctorCountAdapter(getActivity(), visibleCountItems, (WorkTabFragment)getParentFragment());
            unsolvedRecycler.setAdapter(unsolvedAdapter);
        } else if (unsolvedRecycler.getAdapter() != unsolvedAdapter) {
            unsolvedRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            unsolvedRecycler.setAdapter(unsolvedAdapter);
        } else {
            unsolvedAdapter.notifyDataSetChanged();
        }
        // A level of 2 hides the verify banner and any other non-null level shows it, so tapping
        // the banner starts certification through the parent.
        if (userInfo != null && userInfo.level != null) {
            verifyLayout.setVisibility(userInfo.level.intValue() != 2 ? View.VISIBLE : View.GONE);
        }

        if (patientAdapter == null) {
            patientRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            patientAdapter = new DoctorCardAdapter(getActivity(), cardItems, (WorkTabFragment)getParentFragment());
            patientRecycler.setAdapter(patientAdapter);
        } else if (patientRecycler.getAdapter() != patientAdapter) {
            patientRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            patientRecycler.setAdapter(patientAdapter);
        } else {
            patientAdapter.notifyDataSetChanged();
        }

        // Each loadData call also re-sends the tab state request, so counts are refreshed whenever
        // the page reloads.
        refreshState();

        if (consultAdapter == null) {
            scienceRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            scienceAdapter = new DoctorPicAdapter(getActivity(), scienceItems, (WorkTabFragment)getParentFragment());
            scienceRecycler.setAdapter(scienceAdapter);
        } else if (scienceRecycler.getAdapter() != scienceAdapter) {
            scienceRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            scienceRecycler.setAdapter(scienceAdapter);
        } else {
            scienceAdapter.notifyDataSetChanged();
        }

        if (consultAdapter == null) {
            consultRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            consultAdapter = new DoctorPicAdapter(getActivity(), consultItems, (WorkTabFragment)getParentFragment());
            consultRecycler.setAdapter(consultAdapter);
        } else if (consultRecycler.getAdapter() != consultAdapter) {
            consultRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            consultRecycler.setAdapter(consultAdapter);
        } else {
            consultAdapter.notifyDataSetChanged();
        }

        if (serviceAdapter == null) {
            serviceRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            serviceAdapter = new DoctorPicAdapter(getActivity(), serviceItems, (WorkTabFragment)getParentFragment());
            serviceRecycler.setAdapter(serviceAdapter);
        } else if (serviceRecycler.getAdapter() != serviceAdapter) {
            serviceRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            serviceRecycler.setAdapter(serviceAdapter);
        } else {
            serviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tel:
                AppNavigator.jumpWebDestPage(getActivity(), 72, new TelClickCallback(this));
                break;
            case R.id.tv_unsolved_loadstate: {
                // Collapsing copies the first four tiles. subList(0, 4) needs at least four
                // entries, which initCountItems guarantees with six. With six tiles, a tap while
                // expanded shows 4, and the next tap restores all 6.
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
                // The flag flips only after the list and label change, so it always describes what
                // is now on screen.
                expanded = !expanded;
                break;
            }
            case R.id.rl_verify:
                ((WorkTabFragment)getParentFragment()).dealCertify(false);
                break;
        }
    }

    /**
     * Pauses the advertisement auto-scroll while the page is hidden and resumes it when shown. The
     * null check covers calls that arrive before onViewCreated has found the pager.
     */
    public void onHiddenState(boolean hidden) {
        if (advPager != null) {
            if (hidden) {
                advPager.stopScroll();
            } else {
                advPager.startScroll();
            }
        }
    }

    public void onEventMainThread(OnRefreshPageEvent event) {
    }

    /**
     * Re-requests the tab state without touching the adapters, which is lighter than a full
     * loadData.
     */
    public void onGetPageState() {
        refreshState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pager's auto-scroll when the fragment is destroyed. The null check covers a
        // fragment whose view was never created.
        if (advPager != null) {
            advPager.stopScroll();
        }
    }

    /**
     * Posts the inquiry request and then attaches a check listener to the count adapter.
     * unsolvedAdapter is only created in loadData, so calling this earlier throws a
     * NullPointerException.
     */
    final void loadInquiry() {    //请求询诊信息
        LYHGetInquiryRequest request = new LYHGetInquiryRequest();
        request.head = AppNavigator.getHead(getActivity());
        HttpsRequestUtils.postJson(getActivity(), request, new InquiryResponseCallback(this));
        unsolvedAdapter.setCheckInquiryListener(new CheckInquiryListener(this));
    }

    /**
     * Read by jumpOrShowDialog for page 93. While it is null, page 93 gets no dialog title, and
     * the user is sent to page 92 instead.
     */
    LYHGetInquiryResponse.SettingBean setting;

    private void refreshState() {
        ArrayList<Conversation> msgList = (ArrayList<Conversation>) RongIMClient.getInstance().getConversationList();
        if (msgList != null) {
            if (NaviActivity.patientInfos != null && NaviActivity.patientInfos.size() > 0) {
                for (int i = 0; i < msgList.size(); i++){
                    for (LYHPatientBasicInfo lyhPatientInfo : NaviActivity.patientInfos) {
                        if (msgList.get(i).getTargetId().equals(""+lyhPatientInfo.targetID)) {
                            if (msgList.get(i).getUnreadMessageCount() > 0) {
                                msgList.get(i).getUnreadMessageCount();
                            }
                        }
                    }
                }
            }
        }
        // Sends the tab state request with a head built without the activity. The reply is handled
        // by TabStateCallback, which receives this fragment.
        LYHRequest request = new LYHGetDoctorTabStateInfoRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(getActivity(), request, new TabStateCallback(this));
    }

    /**
     * Builds six tiles, each starting at a count of 0. Their order matters, because the collapsed
     * view shows only the first four.
     */
    private void initCountItems() {
        countItems.clear();
        DoctorTabCountItemBean inquiryBean = new DoctorTabCountItemBean();
        inquiryBean.title = "答疑大厅";
        inquiryBean.num = 0;
        countItems.add(inquiryBean);

        DoctorTabCountItemBean patientPanelBean = new DoctorTabCountItemBean();
        patientPanelBean.title = "患者报到";
        patientPanelBean.num = 0;
        countItems.add(patientPanelBean);

        DoctorTabCountItemBean newQusetionBean = new DoctorTabCountItemBean();
        newQusetionBean.title = "新的问卷";
        newQusetionBean.num = 0;
        countItems.add(newQusetionBean);

        DoctorTabCountItemBean consultationOrderBean = new DoctorTabCountItemBean();
        consultationOrderBean.title = "会诊订单";
        consultationOrderBean.num = 0;
        countItems.add(consultationOrderBean);

        DoctorTabCountItemBean hfeAlertBean = new DoctorTabCountItemBean();
        hfeAlertBean.title = "随访警报";
        hfeAlertBean.num = 0;
        countItems.add(hfeAlertBean);

        DoctorTabCountItemBean reservationBean = new DoctorTabCountItemBean();
        reservationBean.title = "预约复诊";
        reservationBean.num = 0;
        countItems.add(reservationBean);

        // Fills visibleCountItems according to the current expanded flag. No adapter notify is
        // needed here, since on the first run the adapter does not yet exist.
        refreshCountList();
    }

    /**
     * Binds the current advertisements list to the pager. Page count, adapter and indicator dots
     * all use the same size. The 3000 ms duration slows each page-change animation. One
     * advertisement hides the dot row. Any other count adds one 8 dp dot per advertisement: the
     * first is selected and the rest carry an 8 dp left gap. For three ads this gives dots 0
     * (selected), 1 and 2. An empty list takes the dot branch, adds no dots, and leaves the row
     * visible.
     */
    final void setupAdvertisements() {
        int size = advertisements.size();
        advPager.setPageCount(size);
        VpScroller scroller = new VpScroller(advPager.getContext());//控制动画持续时间
        scroller.setScrollDuration(3000);
        scroller.initViewPagerScroll(advPager);
        AdvertisementPagerAdapter adapter = new AdvertisementPagerAdapter(getActivity(), advertisements);
        advPager.setAdapter(adapter);
        if (size == 1) {
            pointContainer.setVisibility(View.GONE);
        } else {
            pointViews.clear();
            for (int i = 0; i < size; i++) {
                LinearLayout.LayoutParams pointLayoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8));
                // Dots are created with the application context rather than the activity.
                ImageView point = new ImageView(HDoctorApplication.getContext());
                if (i == 0) {
                    point.setImageResource(R.drawable.adv_indicator_dot_selected_shape);
                } else {
                    point.setImageResource(R.drawable.adv_indicator_dot_unselected_shape);
                    pointLayoutParams.leftMargin = DisplayUtils.dpToPx(8);
                }
                point.setLayoutParams(pointLayoutParams);
                pointViews.add(point);
                pointContainer.addView(point);
            }
            // Gives the pager the dot views so it can switch the selected dot as pages change.
            advPager.setRollGuidePoint(pointViews);
        }
        advPager.setOnPageShow(new PageShowListener(this));
        advPager.setOnPageClicked(new PageClickListener(this));
        // Starts the scroll task 500 ms after setup, once the pager has had time to lay out its
        // pages.
        advPager.postDelayed(new AdvertiseScrollTask(this), 500);
    }

    /**
     * Rebuilds visibleCountItems from countItems and sets the toggle label to match. It does not
     * notify the adapter, so callers that have an adapter must do so, as refreshAll does.
     */
    private void refreshCountList() {
        visibleCountItems.clear();
        if (expanded) {
            visibleCountItems.addAll(countItems);
            loadStateText.setText("收起");
        } else {
            visibleCountItems.addAll(countItems.subList(0, 4));
            loadStateText.setText("展开");
        }
    }

    /**
     * Re-applies the expanded state to the visible list, redraws the count grid, and updates the
     * parent's dot. unsolvedAdapter must exist, meaning loadData has already run.
     */
    final void refreshAll() {
        refreshCountList();
        unsolvedAdapter.notifyDataSetChanged();
        updateDot();
    }

    /**
     * Sums the num of every tile, including tiles hidden while collapsed, and treats a null num as
     * zero. For example, counts 2, null, 3, 0, 0, 0 give 5, so showDot(5) is called. An all-zero
     * total calls hideDot.
     */
    private void updateDot() {
        int num = 0;
        for (int i = 0; i < countItems.size(); i++) {
            if (countItems.get(i).num != null) {
                num += countItems.get(i).num.intValue();
            }
        }
        WorkTabFragment fragment = (WorkTabFragment) getParentFragment();
        if (num > 0) {
            fragment.showDot(num);
        } else {
            fragment.hideDot();
        }
    }

    /**
     * A serviceStatus of 1 opens the page directly. Otherwise a prompt title is chosen from
     * pageId. Page 93 gets a title only when setting exists with status 1 or 2. Pages 94, 95 and
     * 104 always get a title. With status 0 and page 94, a dialog appears. With status 0, page 93
     * and setting.status 3, the title stays empty, so page 92 opens instead.
     */
    final void jumpOrShowDialog(int serviceStatus, int pageId) {  //需要服务的状态与该服务对应的id
        if (serviceStatus == 1) {
            AppNavigator.jumpWebDestPage(getContext(), pageId, null);
        } else {
            String title = "";
            if (pageId == 93) {    //如果是图文询诊page
                if (setting != null && setting.status == 1
                        || setting != null && setting.status == 2) {
                    title = "请开通图文咨询服务";
                }
            } else if (pageId == 94) {
                title = "请开通视频咨询服务";
            } else if (pageId == 95) {
                title = "请开通第二诊疗意见服务";
            } else if (pageId == 104) {
                title = "请开通电话咨询服务";
            }
            // The dialog cannot be dismissed by back or an outside tap, so the user must pick one
            // of the two buttons. Each button is handled by a listener that receives this
            // fragment.
            if (!StringUtils.isEmpty(title)) {
                new AlertDialog.Builder(getActivity()).setTitle(title).setCancelable(false)
                        .setPositiveButton("确定", new PositiveDialogListener(this))
                        .setNegativeButton("取消", new NegativeDialogListener(this)).show();
            } else {
                AppNavigator.jumpWebDestPage(getContext(), 92, null);
            }
        }
    }

    /**
     * Builds the advertisement request with the screen's height and width in pixels as hardware
     * info. The head is assigned twice, and the later getRequestHead value is the one sent.
     */
    private void requestAdvertise() {   //请求广告
        HDoctorApplication.getScreenSize(getActivity());
        LYHGetAdvertiseRequest request = new LYHGetAdvertiseRequest();
        request.head = AppNavigator.getHead(getActivity());
        LYHHardware hardware = new LYHHardware();
        hardware.height = DisplayUtils.getScreenHeight(getActivity());
        hardware.width = DisplayUtils.getScreenWidth(getActivity());
        request.actionType = 18;
        request.hardware = hardware;
        request.head = AppNavigator.getRequestHead(getActivity());
        // The reply goes to AdvertiseResponseCallback, which receives this fragment.
        HttpsRequestUtils.postJson(getActivity(), request, new AdvertiseResponseCallback(this));
    }
}

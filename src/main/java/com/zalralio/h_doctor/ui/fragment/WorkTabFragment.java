/*
 * Hosts the work tab by placing one child fragment in R.id.fl_container, chosen from the cached
 * user. Type 1 users get a doctor page, while type 2 users get HomeEnterpFragment. The doctor page
 * is either the native HomeDoctorFragment or HomeDoctorH5Fragment, and the server's workbench
 * reply picks which. updateContent drives the choice and runs on resume, on the tab being shown
 * again, and on each UserMessenger user update. Children are found by tag, so an existing one is
 * reloaded rather than replaced. Hiding the tab reports how many seconds it was shown as an
 * analytics event.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSource;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.fragment.worktab.HomeDoctorFragment;
import com.zalralio.h_doctor.ui.fragment.worktab.HomeDoctorH5Fragment;
import com.zalralio.h_doctor.ui.fragment.worktab.HomeEnterpFragment;
import com.zalralio.h_doctor.ui.fragment.worktab.network.WorkBenchRequest;
import com.zalralio.h_doctor.ui.fragment.worktab.network.WorkBenchResponse;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import java.util.HashMap;

import net.milazo.app.R;

public class WorkTabFragment extends BaseFragment {
    
    /**
     * Set in onCreate only when a context is attached. onViewCreated observes it directly, so it
     * must be set by then.
     */
    private UserMessenger userMessenger;
    
    
    //页面逗留时间
    private long showStartTime;
    
    /**
     * Rebuilt on every hide with one entry, the seconds shown. For example, 125400 ms elapsed
     * becomes "125" through integer division.
     */
    private HashMap<String, String> buryParams;
    /**
     * Starts true and is cleared after one hide report. Showing the tab sets it again, so each
     * showing is reported at most once.
     */
    private boolean shouldReportStay = true;
    
    public void setReload() {
        
    }
    
    /**
     * Key passed to NaviActivity to show or hide this tab's message dot.
     */
    public static final String TAG = "WorkTabFragment";
    
    /**
     * Child tags: a lookup by tag decides whether a child is added or reloaded, and which event a
     * stay is reported under.
     */
    public static final String DOCTOR_TAG = "Doctor";
    public static final String DOCTOR_H5_TAG = "DoctorH5";
    public static final String ENTERPRISE_TAG = "Enterprise";
    
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_worktab, container, false);
    }
    
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Removes the saved child-fragment state before super.onCreate reads it, so the framework
        // does not recreate children from the bundle. The tab adds its own child through
        // updateContent instead. Both keys are cleared to cover the support and platform fragment
        // libraries.
        if(savedInstanceState!=null){
            savedInstanceState.remove( "android:support:fragments" );
            savedInstanceState.remove( "android:fragments" );
        }
        super.onCreate(savedInstanceState);
        // Fetched through the application object rather than this fragment.
        if(getContext() != null)
            userMessenger = getOwnerViewModel((HDoctorApplication)getContext().getApplicationContext(), UserMessenger.class);
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Restarts the stay timer. Type 1 tells updateContent the tab was entered from the
            // menu, so an existing enterprise child reloads its URL.
            showStartTime = System.currentTimeMillis();
            //由于上一次的数据已经上报过了,本次显示后要继续记录,并且认为是重新展示.
            shouldReportStay = true;
            updateContent(1);
        }
        // The elapsed time is measured from the last showing.
        if(hidden && shouldReportStay){
            shouldReportStay = false;
            buryParams = new HashMap<>();
            buryParams.put(AnalyticsEvents.usageTimeKey,((System.currentTimeMillis() - showStartTime)/1000)+"");
            // Reading the child manager needs the fragment to be attached, so a detached fragment
            // sends nothing.
            if(!isAdded())
                return;
            // The doctor tag is checked first, then the enterprise tag. A DoctorH5 child matches
            // neither, so its stay is not sent.
            if(getChildFragmentManager().findFragmentByTag(DOCTOR_TAG) != null){
                //埋点,发现tab停留
                BuryUtils.aliBury(AnalyticsEvents.workDoctorUsageDuration,buryParams);
            }else if(getChildFragmentManager().findFragmentByTag(ENTERPRISE_TAG) != null){
                //埋点,发现tab停留
                BuryUtils.aliBury(AnalyticsEvents.workEnterpriseUsageDuration,buryParams);
            }
        }
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The observer is bound to the view lifecycle, so user changes reach onUserChanged only
        // while the view exists.
        super.onViewCreated(view, savedInstanceState);
        
        //用户信息更新刷新页面
        userMessenger.getUserResult().observe(getViewLifecycleOwner(), this::onUserChanged);
    }
    
    /**
     * Acts only when the doctor child is a HomeDoctorFragment that is currently added. With the H5
     * or enterprise child in place, it does nothing.
     */
    private void refreshDoctorPageState() {
        if(!isAdded())
            return;
        if(getChildFragmentManager().findFragmentByTag(DOCTOR_TAG) instanceof HomeDoctorFragment &&
                getChildFragmentManager().findFragmentByTag(DOCTOR_TAG).isAdded()) {
            //已添加docter页面
            HomeDoctorFragment doctorFragment =
                    (HomeDoctorFragment) getChildFragmentManager().findFragmentByTag(DOCTOR_TAG);
            doctorFragment.onGetPageState();
        }
    }
    
    /**
     * Asks the server which doctor page to show for the given level, then adds or reloads the
     * matching child. With no cached user, no request is sent and the native doctor page is used
     * directly.
     */
    private void requestWorkBench(Number level) {
        User user = PreferenceStore.getUserData();
        if(user != null){
            WorkBenchRequest request = new WorkBenchRequest();
            request.doctorId = user.getUserId();
            request.type = user.getType();
            request.typeChild = user.getTypeChild();
            request.level = level;
            
            request.hospitalId = user.getProfessionalFirstCompanyId();
            // errorCode 0 means the call itself succeeded, and ack 0 means the server accepted it.
            // A successful call with a nonzero ack or a null parse result leaves the page
            // unchanged.
            HttpsRequestUtils.postJson(request, (errorCode, responseMsg, responseJson) -> {
                if(errorCode == 0){
                    WorkBenchResponse response = JSON.parseObject(responseMsg, WorkBenchResponse.class);
                    if(response != null && response.responseStatus.ack.intValue() == 0){
                        
                        //用户切换网页
                        if(!TextUtils.equals(AppConfig.originTag, response.type)){
                            AppConfig.originTag = response.type;
                            AppConfig.lastMessage = response.url;
                            
                        }
                        
                        // "H5" selects HomeDoctorH5Fragment and any other stored value selects the
                        // native page. The callback can arrive after detaching, so isAdded is
                        // checked before touching children.
                        if("H5".equals(AppConfig.originTag)){
                            
                            //h5页面 展示h5页面
                            if(!isAdded())
                                return;
                            Fragment fragment = getChildFragmentManager().findFragmentByTag(DOCTOR_H5_TAG);
                            if(fragment == null){
                                FragmentManager fragmentManager = getChildFragmentManager();
                                
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                // replace removes whatever child is in the container. For example,
                                // switching from native to H5 drops HomeDoctorFragment.
                                fragmentTransaction.replace(R.id.fl_container, new HomeDoctorH5Fragment(),
                                        DOCTOR_H5_TAG);
                                // Allows state loss because the callback may run after the host
                                // has saved its state, when a plain commit throws.
                                fragmentTransaction.commitAllowingStateLoss();
                            }else {
                                ((HomeDoctorH5Fragment)fragment).reloadUrl();
                            }
                        }else {
                        
                            if(!isAdded())
                                return;
                            if(getChildFragmentManager().findFragmentByTag(DOCTOR_TAG) == null){
                                FragmentManager fragmentManager = getChildFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fl_container, new HomeDoctorFragment(), DOCTOR_TAG);
                                fragmentTransaction.commitAllowingStateLoss();
                            }else {
                                ((HomeDoctorFragment)getChildFragmentManager().findFragmentByTag(DOCTOR_TAG))
                                        .loadData();
                            }
                            
                        }
                    }
                }else {
                    
                    // When the request fails, the last stored tag decides. A user who last got
                    // "H5" keeps the web page, and with no stored tag the native page is used.
                    if("H5".equals(AppConfig.originTag)){
                        
                        //h5页面 展示h5页面
                        if(!isAdded())
                            return;
                        Fragment fragment = getChildFragmentManager().findFragmentByTag(DOCTOR_H5_TAG);
                        if(fragment == null){
                            FragmentManager fragmentManager = getChildFragmentManager();
                            
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fl_container, new HomeDoctorH5Fragment(),
                                    DOCTOR_H5_TAG);
                            fragmentTransaction.commitAllowingStateLoss();
                        }else {
                            ((HomeDoctorH5Fragment)fragment).reloadUrl();
                        }
                        
                    }else {
                        if(!isAdded())
                            return;
                        if(getChildFragmentManager().findFragmentByTag(DOCTOR_TAG) == null){
                            FragmentManager fragmentManager = getChildFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fl_container, new HomeDoctorFragment(), DOCTOR_TAG);
                            fragmentTransaction.commitAllowingStateLoss();
                        }else {
                            ((HomeDoctorFragment)getChildFragmentManager().findFragmentByTag(DOCTOR_TAG)).loadData();
                        }
                    }
                }
            });
        }else {
            
            // Without a cached user the native doctor page is shown or reloaded.
            if(!isAdded())
                return;
            if(getChildFragmentManager().findFragmentByTag(DOCTOR_TAG) == null){
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fl_container, new HomeDoctorFragment(), DOCTOR_TAG);
                fragmentTransaction.commitAllowingStateLoss();
            }else {
                ((HomeDoctorFragment)getChildFragmentManager().findFragmentByTag(DOCTOR_TAG)).loadData();
            }
        }
    }
    
    /**
     * The passed user is ignored because updateContent rereads the cached one. Type 2 keeps an
     * existing enterprise page from reloading.
     */
    private void onUserChanged(User user) {
        
        updateContent(2);
    }
    
    /**
     * @param type 1表示是从菜单tab中切过来的 type2表示已经在当前页面
     * */
    private void updateContent(int type) {
        // Needs the fragment to be added and the cached user to have basic info; otherwise nothing
        // is shown or reported. Only types 1 and 2 log a show event and change the page.
        if(!isAdded())
            return;
        
        //重新加载一遍 fragment
        User user = PreferenceStore.getUserData();
        if(user != null && user.getBasic() != null){
            if(user.getType() == 1){
                //上报医生用户 进入/展示事件
                BuryUtils.aliBuryWithPlan(AnalyticsEvents.workDoctorShow);
                // The doctor path issues a network request on every call, so resume, showing and
                // user updates each send one.
                requestWorkBench(user.getLevel());
            }else if(user.getType() == 2){
                //上报企业用户 进入/展示事件
                BuryUtils.aliBuryWithPlan(AnalyticsEvents.workEnterpriseStaffShow);
                Fragment fragment = getChildFragmentManager().findFragmentByTag(ENTERPRISE_TAG);
                if(fragment == null){
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fl_container, new HomeEnterpFragment(), ENTERPRISE_TAG);
                    fragmentTransaction.commitAllowingStateLoss();
                }else {
                    // Only type 1, entering from the tab menu, reloads an existing enterprise
                    // page; resume and user updates leave it as is.
                    if(type == 1){
                        ((HomeEnterpFragment)fragment).reloadUrl();
                    }
                }
                
            }
        }
    }
    
    /**
     * Returns true only for level 2. When tab is false, levels 1 and 3 show a prompt and open
     * identity authentication from the top activity, while level 4 only shows a waiting prompt.
     * When tab is true, all prompts are suppressed. No cached user, or any other level, returns
     * false.
     */
    public boolean dealCertify(boolean tab) {
        User user = PreferenceStore.getUserData();
        if(user != null){
            if(user.getLevel() == 1){
                if(!tab){
                    ToastUtils2.show(getActivity(), "请您先进行认证");
                    AppNavigator.goIdentityAuth(ActivityUtils.getTopActivity(), PageSource.WORK_TAB_ENTERPRISE);
                }
            }else if(user.getLevel() == 2){
                return true;
            }else if(user.getLevel() == 3){
                if(!tab){
                    ToastUtils2.show(getActivity(), "您的认证未通过，请先重新认证");
                    AppNavigator.goIdentityAuth(ActivityUtils.getTopActivity(), PageSource.WORK_TAB_ENTERPRISE);
                }
            }else if(user.getLevel() == 4){
                if(!tab){
                    ToastUtils2.show(getActivity(), "您的认证正在审核中，请耐心等待");
                    
                }
            }
        }
        return false;
    }
    
    /**
     * The dot is shown and hidden only when the host is a NaviActivity, keyed by TAG.
     */
    public void showDot(int type) {
        if(getActivity() instanceof NaviActivity)
            ((NaviActivity)getActivity()).showMsg(TAG, type);
    }
    
    public void hideDot() {
        if(getActivity() instanceof NaviActivity)
            ((NaviActivity)getActivity()).hideMsg(TAG);
    }
    
    
    /**
     * Forwarded only for type 1 users whose added doctor child is a HomeDoctorFragment; otherwise
     * the call is dropped.
     */
    public void jumpDestTab(int destType) {
        User user = PreferenceStore.getUserData();
        //只有医生用户
        if(user != null && user.getType() == 1 && isAdded() &&
                getChildFragmentManager().findFragmentByTag(DOCTOR_TAG) != null &&
                getChildFragmentManager().findFragmentByTag(DOCTOR_TAG).isAdded()){
            if(getChildFragmentManager().findFragmentByTag(DOCTOR_TAG) instanceof HomeDoctorFragment){
                HomeDoctorFragment fragment =
                        ((HomeDoctorFragment)getChildFragmentManager().findFragmentByTag(DOCTOR_TAG));
                fragment.jumpDestTab(destType);
            }
        }
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
        // refreshDoctorPageState reaches only a doctor child already added. A child created from
        // this call's request arrives later through the network callback.
        updateContent(2);
        refreshDoctorPageState();
    }
    
    
}

/*
 * Handles bottom tab taps for userType 6 accounts by refusing the patient management tab, which
 * the toast says is open only to doctors.
 */
package com.zalralio.h_doctor.interfaces.userInterface;

import android.content.Context;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.interfaces.UserService;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.fragment.FragmentController;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.flyco.tablayout.CommonTabLayout;

/**
 * userType= 6 的类型,开发用户
 */
public class DevelopUser implements UserService {

    /**
     * c must be the NaviActivity itself, since it is cast to reach the tab bar, the controller and
     * the stored position.
     */
    @Override
    public void dealNaviTab(int postion, Context c) {
        CommonTabLayout tb_tabs;
        FragmentController controller;
        tb_tabs = ((NaviActivity) c).findViewById(R.id.tl_bottom);
        controller = ((NaviActivity) c).controller;
        //患者管理
        if (postion == 3) {
            // Reverts the tap by redisplaying the fragment at the activity's stored position and
            // reselecting that tab; position itself is left unchanged. Other tab positions are not
            // handled here.
            ToastUtils2.show(c.getApplicationContext(), "患者管理功能仅对医生开放");
            controller.hideFragments();
            controller.showFragment(((NaviActivity) c).position);
            tb_tabs.setCurrentTab(((NaviActivity) c).position);
        }
    }

    @Override
    public void initUser(LYHGetUserInfoResponse getUserInfoResponse) {

    }
}

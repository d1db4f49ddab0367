/*
 * Handles every bottom tab tap while nobody is logged in. The tap is always reverted, a tracking
 * event is recorded, and CertificationHintActivity is opened.
 */
package com.zalralio.h_doctor.interfaces.userInterface;

import android.content.Context;
import android.content.Intent;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.interfaces.UserService;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.fragment.FragmentController;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

/**
 * 还没登陆时的类，就是还没登陆时
 */
public class NotLoginUser implements UserService {
    /**
     * Unlike the role classes, this ignores the tapped position entirely; c must still be the
     * NaviActivity.
     */
    @Override
    public void dealNaviTab(int postion, Context c) {
        CommonTabLayout tb_tabs;
        FragmentController controller;
        tb_tabs = ((NaviActivity) c).findViewById(R.id.tl_bottom);
        controller = ((NaviActivity) c).controller;
        // Redisplays the fragment at the activity's stored position and reselects its tab, so the
        // tapped tab is not kept.
        controller.hideFragments();
        controller.showFragment(((NaviActivity)c).position);
        tb_tabs.setCurrentTab(((NaviActivity)c).position);
        // Carries the same fields as the tracking events in DoctorUser: action type 3, target
        // qaList, content type 5 and an empty parameter list.
        LYHSetBuriedItem temp=new LYHSetBuriedItem();
        temp.actionType=3;
        temp.currentTime=System.currentTimeMillis();
        temp.targetObject="qaList";
        temp.params=new ArrayList<>();
        temp.contentType=5;
        FunctionUtil.addItem(temp);
        // Started without the hint extras that DoctorUser passes.
        c.startActivity(new Intent(c, CertificationHintActivity.class));
    }

    @Override
    public void initUser(LYHGetUserInfoResponse getUserInfoResponse) {

    }
}

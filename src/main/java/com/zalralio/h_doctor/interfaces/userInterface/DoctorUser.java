/*
 * Handles bottom tab taps for doctor accounts, gated by the certification level in the saved user
 * data. Level 2 switches to the tapped tab. Levels 1 and 3 record a tracking event, open
 * CertificationHintActivity with three hint texts, and revert to the previous tab. Level 4 shows a
 * "review pending" toast and reverts. Only the level decides the outcome; the tapped index is used
 * only in the level 2 branch.
 */
package com.zalralio.h_doctor.interfaces.userInterface;

import android.content.Context;
import android.content.Intent;

import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.interfaces.UserService;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.fragment.FragmentController;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

/**
 * 医生用户
 * 就是 userType= 1 的类型
 */
public class DoctorUser implements UserService {

    /**
     * Rereads the saved user data on each tap rather than taking it as a parameter; any other
     * level, or a userType other than 1, leaves the screen as it is.
     */
    @Override
    public void dealNaviTab(int postion, Context c) {
        CommonTabLayout tb_tabs;
        FragmentController controller;
        tb_tabs = ((NaviActivity) c).findViewById(R.id.tl_bottom);
        controller = ((NaviActivity) c).controller;

        NaviActivity activity=(NaviActivity)c;
        LYHGetUserInfoResponse response= MyPreference.getUserData();
        if(response.userType==1 && response.basic.level==1){
            //添加埋点
            LYHSetBuriedItem temp=new LYHSetBuriedItem();
            temp.actionType=3;
            temp.currentTime= System.currentTimeMillis();
            temp.targetObject="qaList";
            temp.params=new ArrayList<>();
            temp.contentType=5;
            FunctionUtil.addItem(temp);
            // The three extras fill in the hint screen's heading, notice and prompt, here asking
            // the user to get certified.
            Intent intent=new Intent(c,CertificationHintActivity.class);
            intent.putExtra("hint1","认证后浏览更多专属内容");
            intent.putExtra("hint2","本内容仅限通过认证的医务工作者用户使用。");
            intent.putExtra("hint3","请点击下方进行认证");
            c.startActivity(intent);
            // Redisplays the fragment at the activity's stored position and reselects its tab, so
            // the tapped tab does not stay selected.
            controller.hideFragments();
            controller.showFragment(((NaviActivity)c).position);
            tb_tabs.setCurrentTab(((NaviActivity)c).position);
        }else if(response.userType==1 && response.basic.level==2){
            //认证之后不做任何改变
            activity.position=postion;
            controller.hideFragments();
            controller.showFragment(activity.position);
        }else if(response.userType==1 && response.basic.level==3){
            //添加埋点
            LYHSetBuriedItem temp=new LYHSetBuriedItem();
            temp.actionType=3;
            temp.currentTime=System.currentTimeMillis();
            temp.targetObject="qaList";
            temp.params=new ArrayList<>();
            temp.contentType=5;
            FunctionUtil.addItem(temp);

            Intent intent=new Intent(c,CertificationHintActivity.class);
            // Same flow as level 1, but with texts saying the certification was not approved and
            // must be corrected and resubmitted.
            intent.putExtra("hint1","您的认证未通过");
            intent.putExtra("hint2","本内容仅限通过认证的医务工作者用户使用");
            intent.putExtra("hint3","您的认证未通过审核,请核对修改资料,重新提交申请.");
            ((Context) c).startActivity(intent);
            controller.hideFragments();
            controller.showFragment(((NaviActivity)c).position);
            tb_tabs.setCurrentTab(((NaviActivity)c).position);
        }else if(response.userType==1 && response.basic.level==4){
            // No hint screen and no tracking event here, only the toast followed by the revert.
            ToastUtils2.show(c.getApplicationContext(), "您的认证正在审核中,请稍后查看");
            controller.hideFragments();
            controller.showFragment(((NaviActivity)c).position);
            tb_tabs.setCurrentTab(((NaviActivity)c).position);
        }
    }

    @Override
    public void initUser(LYHGetUserInfoResponse getUserInfoResponse) {

    }
}

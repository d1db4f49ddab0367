/*
 * Shows the patient-message layout titled "患者消息" with its back and share icons hidden, and reports
 * it to Umeng page analytics under the name "SufferMessageFragment" from onResume to onPause.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.View;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

@Deprecated
public class SufferTabPatientMsgActivity extends SimpleBaseActivity implements View.OnClickListener {
  @Override
  public void initView() {
    super.initView();
    setContentView(R.layout.fragment_suffer_manage);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    actionView.setText("");
    titleView.setText("患者消息");
    findViewById(R.id.im_go_back).setVisibility(View.GONE);
    findViewById(R.id.im_share).setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The same page name is used in onPageEnd so each start is paired with its end.
    MobclickAgent.onPageStart("SufferMessageFragment"); //监测Fragment
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("SufferMessageFragment");//监测Fragment
  }

  //无用方法，占用。
  public void sortConversation() {
  }
}

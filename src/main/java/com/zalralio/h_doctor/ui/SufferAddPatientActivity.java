/*
 * Offers two ways to add a patient through tappable rows bound by ButterKnife: the QR-code row
 * opens the web destination 84, and the manual row resolves destination 62 and opens the resulting
 * URL in NoBottomBarWebActivity. It also holds a business-card dialog that requests the user's
 * home profile, fills in name, title, hospital, department, avatar and QR image, and shares the
 * card through initShareParams. userHomeResponse and shareData carry state from the profile
 * response to the share actions.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.ShareParams;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.models.LYHGetUserHomeRequest;
import com.zalralio.h_doctor.models.LYHGetUserHomeResponse;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.kongqw.wechathelper.enums.Scene;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 * 添加患者
 */
@Deprecated
public class SufferAddPatientActivity extends SimpleBaseActivity {
  @BindView(R.id.rl_qrd)
  RelativeLayout rlQrd;
  @BindView(R.id.rl_manual)
  RelativeLayout rlManual;
  /**
   * Set only by a successful profile response in showQrDialog; initShareParams dereferences it, so
   * sharing needs that response to have arrived first.
   */
  private LYHGetUserHomeResponse userHomeResponse;
  /**
   * Rebuilt by initShareParams right before each share call.
   */
  private ShareParams shareData;
  @Override
  public void initView() {
    super.initView();
    setContentView(R.layout.activity_suffer_addpatient);
    // Must follow setContentView: the binding looks up rl_qrd and rl_manual as required views, and
    // a layout without them makes the lookup throw.
    ButterKnife.bind(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    actionView.setText("");
    titleView.setText("添加患者");
  }



  /**
   * 展示二维码
   */
  private void showQrDialog() {
    AlertDialog.Builder builder=new AlertDialog.Builder(this, R.style.AlertDialog);
    View view = LayoutInflater.from(SufferAddPatientActivity.this)
        .inflate(R.layout.view_suffer_addpatient_qrd, null, false);
    AlertDialog dialog = builder.setView(view)
        .create();
    dialog.show();
    // Copies the shown window's attributes so only the width changes; the width is the screen
    // width minus 16dp on each side. For example, if dip2px turns 16dp into 48px, a 1080px screen
    // gives 1080 - 96 = 984px.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.copyFrom(dialog.getWindow().getAttributes());
    params.width = DisplayUtils.getScreenWidth(SufferAddPatientActivity.this) -
        DisplayUtils.dip2px(SufferAddPatientActivity.this, 16.0f) * 2;
    dialog.getWindow().setAttributes(params);
    ImageView imIcon = view.findViewById(R.id.im_icon);
    ImageView imQr = view.findViewById(R.id.im_qr);
    TextView tvName = view.findViewById(R.id.tv_name);
    TextView tvWorkLevel = view.findViewById(R.id.tv_work_level);
    TextView tvHosipital = view.findViewById(R.id.tv_hosipital);
    TextView tvDepartmemt = view.findViewById(R.id.tv_departmemt);
    LinearLayout llMomentsShare = view.findViewById(R.id.ll_moment_share);
    LinearLayout llWechatShare = view.findViewById(R.id.ll_wechat_share);
    // Both share rows rebuild shareData from the latest response, share it, then close the dialog;
    // they differ only in the Scene passed (Timeline or Session).
    llMomentsShare.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        initShareParams();
        AppNavigator.shareWebPage(shareData, Scene.Timeline);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
    llWechatShare.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        initShareParams();
        AppNavigator.shareWebPage(shareData, Scene.Session);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
    //Pre - load a personal business card header information
    LYHGetUserHomeRequest userHomeInfo = new LYHGetUserHomeRequest();
    userHomeInfo.head = AppNavigator.getRequestHead(this);
    userHomeInfo.actionType = 1;
    HttpsRequestUtils.postJson(userHomeInfo, (code, diagnoseObj, msg) -> {
      // The card is filled only when both the transport code and the response ack are 0; otherwise
      // the views keep their inflated contents.
      if (code == 0) {
        userHomeResponse = JSON.parseObject(diagnoseObj,
            LYHGetUserHomeResponse.class);
        if (null != userHomeResponse && userHomeResponse.responseStatus.ack == 0) {
          // Uses basic.realName when it is non-empty and falls back to basic.name otherwise.
          String realName = "";
          //姓名
          if (!StringUtils.isEmpty(userHomeResponse.basic.realName)) {
            realName = userHomeResponse.basic.realName;
          } else {
            realName = userHomeResponse.basic.name;
          }
          //职称
          String proTitle="";
          // Only the first company supplies the title, hospital and department; with an empty list
          // all three become empty strings. A found title gets a leading space.
          if (userHomeResponse.professional.companies.size() > 0) {
            proTitle = " " + AppNavigator.getPonserData
                (SufferAddPatientActivity.this, 4, userHomeResponse.professional.companies.get(0
                ).medTitleId);
          }
          tvName.setText(StringUtils.isEmpty(realName) ? "" : realName);
          tvWorkLevel.setText(StringUtils.isEmpty(proTitle) ? "" : proTitle);
          tvHosipital.setText(userHomeResponse.professional.companies.size() > 0 ? userHomeResponse
              .professional.companies.get(0).companyName : "");
          tvDepartmemt.setText(userHomeResponse.professional.companies.size() > 0 ? userHomeResponse
              .professional.companies.get(0).deptName : "");
          LYHUserBasicInfo basic = userHomeResponse.basic;
          String basicCode = basic.code;
          String headUrl = basic.headPortraitUrlPre;
          // Both branches pass ic_doctor as the error image; the else branch passes null as the
          // URL.
          if (headUrl != null) {
            GlideImageUtils.loadRoundPicWithErrRes(this, headUrl, imIcon, R.drawable.ic_doctor);
          } else {
            GlideImageUtils.loadRoundPicWithErrRes(this,
                null, imIcon, R.drawable.ic_doctor);
          }
          // The QR image address is a fixed prefix with basic.code appended as the ticket
          // parameter; ic_load_error is shown when loading fails.
          GlideImageUtils.loadPicUrlNormalWithErrorBg(this, "https://mp.weixin" +
              ".qq.com/cgi-bin/showqrcode?ticket="
              + basicCode, imQr, R.drawable.ic_load_error);

        }
      }
    });
  }

  /**
   * Builds a ShareModel from userHomeResponse, then copies it into a new ShareParams stored in
   * shareData. The title uses basic.name rather than realName. The + "" concatenation turns a null
   * shareUrl into the text "null" instead of null.
   */
  public void initShareParams() {
    //微信分享
    ShareModel shareModel = new ShareModel();
    shareModel.setTitle(userHomeResponse.basic.name + "医生的个人名片");
    shareModel.setText( "微信扫一扫，关注我的主页，和我保持联系");
    shareModel.setUrl(userHomeResponse.shareUrl + "");
    shareModel
        .setImageUrl("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + userHomeResponse
            .basic.code);
    ShareParams shareParams = new ShareParams();
    shareParams.setTitle(shareModel.getTitle());
    shareParams.setText(shareModel.getText());
    shareParams.setUrl(shareModel.getUrl() + "");
    if(TextUtils.isEmpty(shareModel.getImageUrl())) {
      shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_app));
    }else {
      shareParams.setImageUrl(shareModel.getImageUrl());
    }
    shareData=shareParams;
  }

  /**
   * 打开网页
   */
  private void openWebPage() {
    // The callback receives the resolved URL and appends "0/0" before passing it as the "url"
    // extra, so a base URL ending in a slash gains two more path segments.
    AppNavigator.jumpWebDestPage(this, 62, new AppNavigator
        .UrlCallback() {
      @Override
      public void getUrl(String url) {
        url = url + "0/0";
        Intent intent = new Intent(SufferAddPatientActivity.this,
            NoBottomBarWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
      }
    });
  }



  /**
   * Called by the generated binding's debouncing listeners. In each case navigation starts before
   * the analytics event is recorded, and an unknown id does nothing.
   */
  @OnClick({R.id.rl_qrd, R.id.rl_manual})
  public void onViewClicked(View view) {
    switch (view.getId()){
      case R.id.rl_qrd:  //二维码添加
        // No callback is passed here, unlike openWebPage, which needs the resolved URL to build
        // its own intent.
        AppNavigator.jumpWebDestPage(this, 84, null);
        BuryUtils.aliBury(AnalyticsEvents.clickPatientQrCodeAddClick);
        break;
      case R.id.rl_manual:  //手动填写
        openWebPage();
        BuryUtils.aliBury(AnalyticsEvents.clickPatientManualAddClick);
        break;
    }
  }
}

/*
 * Shows the signed-in user's QR business card and lets them share it or read a privacy note.
 * initView sets the layout, starts an asynchronous user-home request, then binds the views. The
 * request callback fills the name, hospital, department, avatar and QR image, and keeps the reply
 * in the response field. onClick reads that field to build the share dialog. onCreate needs
 * tv_title to be bound by the time super.onCreate returns, or setText would throw.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHGetUserHomeRequest;
import com.zalralio.h_doctor.models.LYHGetUserHomeResponse;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import net.milazo.app.R;

@Deprecated
public class QRCodeActivity  extends SimpleBaseActivity {

    private TextView tv_refresh;
    private ImageView im_icon;
    private TextView tv_name_title;
    private TextView tv_hosipital;
    private TextView tv_dep;
    private ImageView im_qr;
    private TextView tv_secret_desc;
    private TextView tv_title;
    private TextView tv_share;
    /**
     * Null until the first reply whose transport code and ack are both zero; later successful
     * refreshes replace it.
     */
    private LYHGetUserHomeResponse response;

    private void initSubView(){
        tv_refresh = (TextView)findViewById(R.id.tv_refresh);
        im_icon = (ImageView)findViewById(R.id.im_icon);
        tv_name_title = (TextView)findViewById(R.id.tv_name_title);
        tv_hosipital = (TextView)findViewById(R.id.tv_hosipital);
        tv_dep = (TextView)findViewById(R.id.tv_dep);
        im_qr = (ImageView)findViewById(R.id.im_qr);
        tv_secret_desc = (TextView)findViewById(R.id.tv_secret_desc);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_share = (TextView)findViewById(R.id.tv_action);
        // tv_share is the shared tv_action view with its label set here, so onClick matches it by
        // R.id.tv_action.
        tv_share.setText("分享");
        tv_share.setOnClickListener(this);
        tv_secret_desc.setOnClickListener(this);
        // A manual refresh passes true, so a successful reload shows a toast, unlike the silent
        // first load.
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserHomeRequest(true);
            }
        });
        // Fills im_qr with a fixed ticket image before any reply arrives; a successful reply
        // reloads im_qr with the user's own code.
        GlideImageUtils.loadPicUrlNormalWithErrorBg(this,"https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=QR_TICKET_PLACEHOLDER",im_qr,R.drawable.ic_load_error);
    }

    private void share(LYHGetUserHomeResponse response){
        ShareDialog shareDialog = new ShareDialog(this);
        ShareModel shareModel = new ShareModel();
        // The greeting always uses basic.name, even when the card header shows realName.
        shareModel.setText("Hi,我是" + response.basic.name + "医生，请关注我的康途医生平台");
        shareModel.setTitle("我有了新的联系方式");
        shareModel.setUrl(response.shareUrl + "");
        // Builds the same URL form as the on-screen QR image, from the fixed prefix plus
        // basic.code.
        shareModel.setImageUrl("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + response.basic.code);
        shareDialog.initShareParams(shareModel);
        shareDialog.show();
    }

    /**
     * Any transport code other than 0 is dropped without a toast, even when isShowToast is true.
     */
    public void getUserHomeRequest(final boolean isShowToast){
        LYHGetUserHomeRequest request = new LYHGetUserHomeRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 1;

        HttpsRequestUtils.postJson(request,new OnHttpResultListener(){
            @Override
            public void onResult(int code,final String rawData,final JSONObject jsonData){
                if (code == 0){
                    LYHGetUserHomeResponse response =
                            JSON.parseObject(rawData,LYHGetUserHomeResponse.class);
                    // Stored only with a zero ack, so sharing uses a reply that has the user's
                    // data. A failed reply leaves the views and the stored reply unchanged.
                    if (response.responseStatus.ack.intValue() == 0){
                        QRCodeActivity.this.response = response;
                        String name;
                        // Prefers realName and falls back to name, so realName "" with name "Li"
                        // gives "Li".
                        if (!StringUtils.isEmpty(response.basic.realName)){
                            name = response.basic.realName;
                        }else {
                            name = response.basic.name;
                        }
                        // Only the first company is used. For example, "Li" becomes "Li" + " " +
                        // the value that getPonserData returns for category 4 and that company's
                        // medTitleId.
                        if (response.professional.companies.size() > 0){
                            name = name+" " +
                                    AppNavigator.getPonserData(QRCodeActivity.this,4,
                                            response.professional.companies.get(0).medTitleId);
                        }
                        // A null or empty name is shown as "".
                        tv_name_title.setText(StringUtils.isEmpty(name)?"":name);
                        // Hospital and department use the same size check, so both are cleared
                        // when there are no companies.
                        tv_hosipital.setText(response.professional.companies.size() > 0?
                                response.professional.companies.get(0).companyName:"");
                        tv_dep.setText(response.professional.companies.size() > 0?
                                response.professional.companies.get(0).deptName:"");
                        im_qr = (ImageView) findViewById(R.id.im_qr);
                        LYHUserBasicInfo basic = response.basic;
                        String savecode = basic.code;
                        String headimgpre = basic.headPortraitUrlPre;
                        if (null != headimgpre){
                            GlideImageUtils.loadRoundPicWithErrRes(QRCodeActivity.this,headimgpre,
                                    im_icon, R.drawable.ic_doctor);
                        }else {
                            GlideImageUtils.loadRoundPicWithErrRes(QRCodeActivity.this,null,im_icon, R.drawable.ic_doctor);
                        }
                        // Uses the code saved from this reply, so the image always matches the
                        // stored response.
                        GlideImageUtils.loadPicUrlNormalWithErrorBg(QRCodeActivity.this,"https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket="+ savecode,im_qr,R.drawable.ic_load_error);

                        if (isShowToast){
                            ToastUtils2.show(QRCodeActivity.this,"刷新成功!");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_qr_code);
        getUserHomeRequest(false);
        initSubView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title.setText("我的二维码");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so every visible period is
        // counted once.
        MobclickAgent.onPageStart("QRCodeActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("QRCodeActivity");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The share button and the privacy text each log their own tracking event, with different
        // labels and final numeric codes.
        if (id == R.id.tv_action){
            // Ignores the tap until a successful response has been stored.
            if (null == response) return;
            share(response);
            AppNavigator.setBuriedData(QRCodeActivity.this, 1,
                    3,"二维码名片页点击分享", 1,"QRCodeActivity");
        } else if (id == R.id.tv_secret_desc){
            // Shows the message with a single button; passing null as the listener just closes the
            // dialog.
            new AlertDialog.Builder(this)
                    .setMessage("名片不会包含有您的手机号和微信号信息,保证个人生活不受影响")
                    .setNegativeButton("确定",null)
                    .show();
            AppNavigator.setBuriedData(QRCodeActivity.this, 1,
                    3,"二维码名片页点击隐私说明", 3,"QRCodeActivity");
        }
    }
}

/*
 * Shows a screen with two entries, one opening the QR code page and one opening the
 * add-new-patient page, and calls FunctionUtil.setBuriedData with a label and index on each click.
 * A separate share panel is wired through bindSharePanel, which looks up its views inside a given
 * view and routes their clicks to the same onClick. getUserDqata posts a JSON request and, on a
 * successful ack, fills those panel views, loads the avatar and QR images and builds shareModel.
 * The share buttons do nothing until that response has produced shareModel, and the panel must be
 * bound before the response arrives because onResponse writes straight into its view fields.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHGetUserHomeRequest;
import com.zalralio.h_doctor.models.LYHGetUserHomeResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.GlideRoundTransform;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * The activity registers itself as the click listener for every view it wires, so all clicks meet
 * in onClick.
 */
public class AddPatientActivity extends SimpleBaseActivity {
    private LinearLayout rootLayout;
    private FrameLayout qrLayout, addPatientLayout;
    /**
     * These panel fields stay null until bindSharePanel runs; only onResponse writes to them.
     */
    private TextView nameText, titleText, hospitalText, deptText, descText;
    private ImageView headImage, qrImage;
    private LinearLayout shareLayout;
    private FrameLayout wechatFriendLayout, wechatMomentLayout,
    sinaWeiboLayout,emailLayout;
    private CircleImageView avatarImage;

    /**
     * Holds the last parsed response; it is assigned before the ack is checked, so it can hold a
     * failed reply.
     */
    private LYHGetUserHomeResponse homeResponse;
    /**
     * Null until a successful response with a non-null basic section arrives; each share case
     * checks it before sharing.
     */
    private ShareModel shareModel;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("添加患者");
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before the findViewById calls below, which search the inflated
        // content view.
        setContentView(R.layout.activity_add_patient);
        rootLayout = (LinearLayout) findViewById(R.id.activity_add_patient);
        qrLayout = (FrameLayout) findViewById(R.id.fl_qr);
        addPatientLayout = (FrameLayout) findViewById(R.id.fl_add_patient);
        qrLayout.setOnClickListener(this);
        addPatientLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Searches the passed view rather than the activity layout, so it binds a panel that may be
     * inflated outside the content view; the four share buttons then feed onClick.
     */
    private void bindSharePanel(View view) {
        nameText = (TextView) view.findViewById(R.id.tv_name);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        hospitalText = (TextView) view.findViewById(R.id.tv_hospital);
        deptText = (TextView) view.findViewById(R.id.tv_dept);
        headImage = (ImageView) view.findViewById(R.id.imageView);
        qrImage = (ImageView) view.findViewById(R.id.im_qr);
        descText = (TextView) view.findViewById(R.id.textView2);
        shareLayout = (LinearLayout) view.findViewById(R.id.ll_share);
        wechatFriendLayout = (FrameLayout) view.findViewById(R.id.fl_wechat_friend);
        wechatMomentLayout = (FrameLayout) view.findViewById(R.id.fl_wechat_moment);
        avatarImage = (CircleImageView) view.findViewById(R.id.circleImageView);
        sinaWeiboLayout=(FrameLayout)view.findViewById(R.id.fl_sina_weibo);
        emailLayout=(FrameLayout)view.findViewById(R.id.fl_email);

        wechatFriendLayout.setOnClickListener(this);
        wechatMomentLayout.setOnClickListener(this);
        sinaWeiboLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the id decides which page to open or which
        // platform to share to.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_qr:
                // The argument is null because openQrCode ignores it and only starts
                // QRCodeActivity.
                openQrCode(null);
                FunctionUtil.setBuriedData(this, 1, 1, "添加新患者页展示我的二维码", 1, "AddPatientActivity");
                break;
            case R.id.fl_add_patient:
                // The tracking call runs before navigation here, but after it in the QR case; both
                // reach the same two calls either way.
                FunctionUtil.setBuriedData(this, 1, 1, "添加新患者页点击添加患者", 2, "AddPatientActivity");
                startActivity(new Intent(this, AddNewSufferActivity.class));
                break;
            case R.id.fl_wechat_friend://微信好友
                // Each share case looks up the platform by its ShareSDK name, records the event,
                // and shares only when shareModel exists, so a tap before data loads only records
                // the event.
                Platform wechatFriend = ShareSDK.getPlatform(this, Wechat.NAME);
                FunctionUtil.setBuriedData(this, 1, 1, "分享浮窗分享微信好友", 2, "share");
                if (shareModel != null) {
                    wechatFriend.share(initShareParams(shareModel));
                }
                break;
            case R.id.fl_wechat_moment://微信朋友圈
                Platform platform = ShareSDK.getPlatform(this, WechatMoments.NAME);
                FunctionUtil.setBuriedData(this, 1, 1, "分享浮窗分享微信朋友圈", 1, "share");
                if (shareModel != null){
                    platform.share(initShareParams(shareModel));
                }
                break;
            case R.id.fl_sina_weibo://新浪微博
                Platform sinaWeibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
                FunctionUtil.setBuriedData(this, 1, 1, "分享浮窗分享微博", 3, "share");
                if (shareModel != null) {
                    sinaWeibo.share(initShareParams(shareModel));
                }
                break;
            case R.id.fl_email://邮件
                Platform email = ShareSDK.getPlatform(this, Email.NAME);
                FunctionUtil.setBuriedData(this, 1, 1, "分享浮窗分享邮件", 4, "share");
                if (shareModel != null) {
                    email.share(initShareParams(shareModel));
                }
                break;
        }
    }

    /**
     * Builds webpage-type share parameters from the model's title, text and URL and returns null
     * for a null model; the callers in onClick already pass a non-null model.
     */
    public Platform.ShareParams initShareParams(ShareModel model) {
        if (model != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(model.getTitle());
            sp.setText(model.getText());
            sp.setUrl(model.getUrl());
            // TextUtils.isEmpty is true for both null and "", and in either case the bundled app
            // icon is decoded and sent as raw image data instead of an image URL.
            if (TextUtils.isEmpty(model.getImageUrl())) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lyh_app);
                sp.setImageData(bitmap);
            } else {
                sp.setImageUrl(model.getImageUrl());
            }
            return sp;
        } else {
            return null;
        }
    }
    /**
     * 打开二维码页
     */
    private void openQrCode(LYHGetUserInfoResponse userInfoResponse) {
        startActivity(new Intent(this, QRCodeActivity.class));
    }

    /**
     * Fetches the user's home data and fills the share panel; it needs bindSharePanel to have run
     * first.
     */
    public void getUserDqata() {
        LYHGetUserHomeRequest getPatientInfoRequest = new LYHGetUserHomeRequest();
        getPatientInfoRequest.head = FunctionUtil.getRequestHead(this);
        getPatientInfoRequest.actionType=1;
        LogUtils.d("getPatientInfoRequest", JSON.toJSONString(getPatientInfoRequest));
        // The request object is serialized with fastjson and posted as the JSON body to
        // AppConfig.requestUrl plus the request's own path.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + getPatientInfoRequest.path).content(JSON.toJSONString(getPatientInfoRequest)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.d("QRCodeActivity", response);
                homeResponse = JSON.parseObject(response, LYHGetUserHomeResponse.class);
                // Only an ack of 0 fills the views; any other value leaves them untouched.
                if (homeResponse.responseStatus.ack.intValue() == 0) {
                    String titleName = null, deptName = null;
                    // Title and department come only from the first company, translated by
                    // FunctionUtil.getPonserData with kinds 4 and 2; with no companies both stay
                    // null.
                    if (homeResponse.professional != null && homeResponse.professional.companies != null && homeResponse.professional.companies.size() > 0) {
                        titleName = FunctionUtil.getPonserData(AddPatientActivity.this, 4, homeResponse.professional.companies.get(0).medTitleId);
                        deptName = FunctionUtil.getPonserData(AddPatientActivity.this, 2, homeResponse.professional.companies.get(0).deptId);
                    }
                    String name = "";
                    if (homeResponse.basic != null) {
                        name = homeResponse.basic.name;
                    }
                    // A missing basic section or empty name shows an empty string rather than
                    // leaving old text.
                    nameText.setText(StringUtils.isEmpty(name) ? "" : name);
                    titleText.setText(new StringBuilder().append("").append(StringUtils.isEmpty(titleName) ? "" : titleName).toString());
                    if (homeResponse.professional != null && homeResponse.professional.companies != null && homeResponse.professional.companies.size() > 0) {
                        String hospitalName = homeResponse.professional.companies.get(0).companyName;
                        hospitalText.setText(StringUtils.isEmpty(hospitalName) ? "" : hospitalName);
                    } else {
                        hospitalText.setText("");
                    }
                    // The department repeats the first-company check so that an empty company list
                    // shows "".
                    deptText.setText(homeResponse.professional != null && homeResponse.professional.companies != null && homeResponse.professional.companies.size() > 0 ? deptName : "");
                    // Avatar, QR image and shareModel are all skipped when basic is null, so
                    // shareModel stays null in that case.
                    if (homeResponse.basic != null) {
                    // basic.code is used as the ticket appended to the QR image address, both here
                    // and in the share image URL.
                    String url = homeResponse.basic.code;
                    if (homeResponse.basic.headPortraitUrlPre != null) {
                        // With an avatar address the image is rounded by GlideRoundTransform and
                        // falls back to ic_doctor on error; without one, ic_doctor is loaded
                        // directly.
                        Glide.with(getApplicationContext()).load(homeResponse.basic.headPortraitUrlPre).error(R.drawable.ic_doctor).transform(new GlideRoundTransform(AddPatientActivity.this, 70)).into(headImage);
                    } else {
                        Glide.with(getApplicationContext()).load(R.drawable.ic_doctor).into(headImage);
                    }
                    Glide.with(getApplicationContext()).load("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + url).error(R.drawable.ic_load_error).into(qrImage);
                    shareModel = new ShareModel();
                    // String concatenation turns a null name into the text null inside the share
                    // message.
                    shareModel.setText("Hi,我是" + homeResponse.basic.name + "医生，请关注我的安康通医生平台");
                    shareModel.setTitle("我有了新的联系方式");
                    // Appending "" converts shareUrl to a String, so a null shareUrl becomes the
                    // text null.
                    shareModel.setUrl(homeResponse.shareUrl + "");
                    shareModel.setImageUrl("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + homeResponse.basic.code);
                    }
                }
            }
        });
    }
}

/*
 * Shows the verification-privileges screen and acts on the user's verification state. On each
 * resume it fetches the user's info, stores whether they are a doctor and their level, and labels
 * the main button from that level. Clicks come from the generated binding into onViewClicked. They
 * branch on that label, or on the stored level and doctor flag, to open the verification flow, the
 * navigation screen, web pages or a share. The share link starts as an environment-dependent
 * default and may be replaced by a URL from AppNavigator. The contact link fetches a phone number
 * from the server and places a call, asking for the call permission when needed.
 */
package com.zalralio.h_doctor.ui;

import app.config.ServerConfig;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.NumberOnlyBean;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class VerifyPrivilegeActivity extends SimpleBaseActivity {

    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    /**
     * Link used by the share action. It is set to a default in onCreate and overwritten only when
     * loadPrivilegeUrl's callback delivers a non-empty URL, so a share made before that uses the
     * default.
     */
    private String privilegeUrl;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_verify_privilege);
        // Must follow setContentView, because the binding looks the views up in the window and
        // fails on a missing id.
        ButterKnife.bind(this);
    }

    /**
     * Asks AppNavigator for the page registered under code 65 and through the callback replaces
     * the default share link; an empty result keeps the default.
     */
    private void loadPrivilegeUrl() {
        AppNavigator.jumpWebDestPage(this, 65, new AppNavigator.UrlCallback() {
            @Override
            public void getUrl(String url) {
                if (StringUtils.isEmpty(url)) {
                    return;
                }
                privilegeUrl=url;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        titleView.setText("认证特权");
        actionView.setText("分享");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);

        // Picks the default share link by environment: the production web root if the configured
        // request URL contains the production API host, otherwise the development root, both
        // ending in identify/rzprivilege.
        if(AppConfig.requestUrl.contains(ServerConfig.ProdUrls.adtApiHost)){
            privilegeUrl=ServerConfig.ProdUrls.doctorWebUrl + "identify/rzprivilege"; 
        }else{
            privilegeUrl=ServerConfig.DevUrls.doctorWebUrl + "identify/rzprivilege"; 
        }
        // tvContactUs is used here, so initView's binding must already have run by this point.
        tvContactUs.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        loadPrivilegeUrl();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE: {
                // An empty result array, as from an interrupted request, goes to the base class
                // instead of being walked. Results are matched by permission name, not position.
                // CALL_PHONE, which callCustomerService requests under this same code, matches
                // none of the branches, so a grant only takes effect on the next tap of the
                // contact link.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (permissions[i].equals(Manifest.permission.CAMERA)) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.i("permission", "CAMERA permission was NOT granted.");
                                Toast.makeText(this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                                // goToSetting is inherited; a denied camera permission sends the
                                // user to settings after the toast.
                                goToSetting();

                            } else {
                                LogUtils.i("permission", "permission accessed");
                            }
                        }
                        if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.i("permission", "read permission was NOT granted.");
                                Toast.makeText(this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                                // Reuses navIntent, whichever intent onViewClicked last assigned,
                                // turning it into an app-details settings intent for the package
                                // named below; any exception while building or starting it is
                                // printed and swallowed, so the loop goes on.
                                try {
                                    String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                                    navIntent.setAction(action);
                                    String scheme = PACKAGE_SCHEME;
                                    String packgName = "net.milazo.app";
                                    String ssp = null;
                                    Uri data = Uri.fromParts(scheme, packgName, ssp);
                                    navIntent.setData(data);
                                    startActivity(navIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                LogUtils.i("permission", "permission accessed");
                            }
                        }
                        if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.i("permission", "write permission was NOT granted.");
                                Toast.makeText(this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                            } else {
                                LogUtils.i("permission", "permission accessed");
                            }
                        }
                    }
                } else {
                    super.onRequestPermissionsResult(requestCode,permissions,grantResults);
                }
            }
            break;
            default: {
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume, not only at creation, updates the button after the user
        // returns from the verification flow or from settings.
        refreshVerifyStatus();
    }

    /**
     * Both keep their defaults, 0 and false, until a user-info response succeeds; until then the
     * two doctor-only cards show the doctor-only toast.
     */
    private int userLevel;
    private boolean isDoctor;

    /**
     * Updates isDoctor, userLevel and the button label only when both the transport code and the
     * response ack are 0; any failure leaves all three unchanged. Levels map as 1 to 立刻认证, 3 to
     * 重新认证, 4 to 返回, and any other level, e.g. 2, to 重新认证. onViewClicked compares against these
     * exact strings, so a label changed here must change there too.
     */
    private void refreshVerifyStatus() {
        LYHRequest request = new LYHGetUserInfoRequest();
        request.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject obj) {
                if (0 == code) {
                    LYHGetUserInfoResponse res = JSON.parseObject(msg, LYHGetUserInfoResponse.class);
                    if (res != null && res.responseStatus.ack == 0) {
                        // userType 为 1 代表医生
                        isDoctor = res.userType == 1;
                        userLevel = res.basic.level;
                        if (userLevel == 1) {
                            btn.setText("立刻认证");
                        } else if (userLevel == 3) {
                            btn.setText("重新认证");
                        } else if (userLevel == 4) {
                            btn.setText("返回");
                        } else {
                            btn.setText("重新认证");
                        }
                    }
                }
            }
        });
    }

    private final static int REQUEST_PERMISSION_CODE = 1;
    private static final String PACKAGE_SCHEME = "package";

    /**
     * Fetches config data with actionType 1 and dials the first returned value. A non-zero code or
     * ack, an empty list or a blank number ends it without a call.
     */
    private void callCustomerService() {
        LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 1;
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {

            @Override
            public void onResult(int code, String obj, JSONObject jsonObject) {
                if (0 == code) {
                    LYHGetConfigDataResponse res = JSON.parseObject(obj, LYHGetConfigDataResponse.class);
                    if (res.responseStatus.ack == 0) {
                        if (res.value != null && res.value.size() > 0) {
                            String phone = res.value.get(0);
                            if (phone.trim().length() == 0) {
                                return;
                            }
                            // When isMNC() holds, a missing permission is requested at runtime and
                            // the call is not placed now. Otherwise a missing permission sends the
                            // user to settings after a toast.
                            if (PermissionUtils2.isMNC()) {
                                if (PermissionUtils2.hasSelfPermission(VerifyPrivilegeActivity.this, new String[]{Manifest.permission.CALL_PHONE})) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + phone);
                                    intent.setData(data);
                                    // Checked again right before startActivity, since starting
                                    // ACTION_CALL without CALL_PHONE throws a SecurityException.
                                    if (ContextCompat.checkSelfPermission(VerifyPrivilegeActivity.this,
                                            android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(intent);
                                } else {
                                    shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PERMISSION_CODE);
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + phone);
                                intent.setData(data);
                                if (ContextCompat.checkSelfPermission(VerifyPrivilegeActivity.this,
                                        android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(VerifyPrivilegeActivity.this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();
                                    try {
                                        AppNavigator.goToSetting(VerifyPrivilegeActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                                startActivity(intent);
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Holds the last navigation intent built by onViewClicked; onRequestPermissionsResult also
     * reuses it for the settings screen.
     */
    private Intent navIntent;

    @OnClick({R.id.btn, R.id.ll_verify_privilege_remote_treat, R.id.ll_verify_privilege_score_mall, R.id.ll_verify_privilege_more, R.id.ll_verify_privilege_ppt, R.id.ll_verify_privilege_suffer, R.id.tv_contact_us, R.id.tv_action,R.id.ll_verify_privilege_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The button's state is its label as set by refreshVerifyStatus. 重新认证 and 立刻认证
                // both open the first verification step and finish this screen. 返回 posts an event
                // and opens NaviActivity, keeping this screen on the stack. Any other label does
                // nothing.
                if (TextUtils.equals(btn.getText(), "重新认证")) {
                    navIntent = new Intent(this, VerifyFirstStepActivity.class);
                    navIntent.putExtra("from", "user");
                    startActivity(navIntent);
                    finish();
                } else if (TextUtils.equals(btn.getText(), "返回")) { //审核中的时候
                    // The event is posted before NaviActivity starts; what param 4 means is up to
                    // its subscriber.
                    NumberOnlyBean bean = new NumberOnlyBean();
                    bean.param = 4;
                    EventBus.getDefault().post(bean);
                    navIntent = new Intent(this, NaviActivity.class);
                    startActivity(navIntent);
                } else if (TextUtils.equals(btn.getText(), "立刻认证")) { // 未认证的时候
                    navIntent = new Intent(this, VerifyFirstStepActivity.class);
                    navIntent.putExtra("from", "user");
                    startActivity(navIntent);
                    finish();
                }
                break;
            case R.id.ll_verify_privilege_suffer:
                // Same rule as the remote-treat card below. Non-doctors get a toast. Doctors at
                // level 1 or 3 start verification without finishing this screen, so back returns
                // here and onResume refreshes. Level 4 gets the under-review toast. Any other
                // level posts an event with param 2 and opens NaviActivity.
                if (isDoctor) {
                    if (userLevel == 1 || userLevel == 3) {
                        navIntent = new Intent(this, VerifyFirstStepActivity.class);
                        navIntent.putExtra("from", "user");
                        startActivity(navIntent);
                    } else if (userLevel == 4) {
                        ToastUtils2.show(this, "您的认证正在审核中，请稍后查看");
                    } else {
                        NumberOnlyBean bean = new NumberOnlyBean();
                        bean.param = 2;
                        EventBus.getDefault().post(bean);
                        navIntent = new Intent(this, NaviActivity.class);
                        startActivity(navIntent);
                    }
                } else {
                    ToastUtils2.show(this, "患者管理功能仅对医生开放");
                }
                break;
            case R.id.ll_verify_privilege_remote_treat:
                if (isDoctor) {
                    if (userLevel == 1 || userLevel == 3) {
                        navIntent = new Intent(this, VerifyFirstStepActivity.class);
                        navIntent.putExtra("from", "user");
                        startActivity(navIntent);
                    } else if (userLevel == 4) {
                        ToastUtils2.show(this, "您的认证正在审核中，请稍后查看");
                    } else {
                        NumberOnlyBean bean = new NumberOnlyBean();
                        bean.param = 2;
                        EventBus.getDefault().post(bean);
                        navIntent = new Intent(this, NaviActivity.class);
                        startActivity(navIntent);
                    }
                } else {
                    ToastUtils2.show(this, "此功能仅对医生开放");
                }
                break;
            case R.id.ll_verify_privilege_score_mall:
                // The URL for page code 68 is handed to NoBottomBarWebActivity as given, with no
                // empty check.
                AppNavigator.jumpWebDestPage(this, 68, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(VerifyPrivilegeActivity.this, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_verify_privilege_ppt:
                navIntent = new Intent(this, PPTActivity.class);
                startActivity(navIntent);
                break;
            case R.id.tv_contact_us:
                callCustomerService();
                break;
            case R.id.tv_action:
                // privilegeUrl may still be the environment default if the AppNavigator callback
                // has not delivered a URL.
                ShareModel m = new ShareModel();
                m.setTitle("肿瘤医生认证特权");
                m.setUrl(privilegeUrl);
                m.setText("认证专享更多福利");
                doShare(m);
                break;
            case R.id.ll_verify_privilege_money:
                // A null callback leaves opening page code 96 to AppNavigator.
                AppNavigator.jumpWebDestPage(this, 96, null);
                break;
        }
    }


}

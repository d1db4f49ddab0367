/*
 * Runs a screen where a staff member uploads one photo of a work credential for review. On start
 * it asks the server for any card already on file, shows its preview and has a download service
 * save a local copy, so imageFile points at a file. Tapping the upload area checks permissions,
 * shows a fullscreen instruction dialog and opens an image picker, and the picked picture becomes
 * imageFile. Commit either gets an upload token, sends the file to Qiniu storage and then posts
 * the card list, or posts the list directly once a card is already in it. On success the screen
 * opens a follow-up page chosen by the "type" extra and closes, while the editing flag decides
 * whether leaving needs confirmation.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import com.zalralio.h_doctor.data.user.User;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.TrackingEvents;
import com.zalralio.h_doctor.matisse.GifSizeFilter;
import com.zalralio.h_doctor.matisse.Matisse;
import com.zalralio.h_doctor.matisse.MimeType;
import com.zalralio.h_doctor.matisse.engine.impl.GlideImageEngine;
import com.zalralio.h_doctor.models.LYHDownloadIDCardsRequest;
import com.zalralio.h_doctor.models.LYHDownloadIDCardsResponse;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHIdCardItem;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.models.LYHUploadIDCardsResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.service.FileDownloadService;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The base class supplies titleView, actionView, goToSetting and a shared click handler; every
 * view wired here passes this activity as its listener, so all clicks go through onClick below.
 */
public class EnterpriseStaffActivity extends SimpleBaseActivity {
    /**
     * Request code for runtime permission requests, used both for the camera and storage group and
     * for CALL_PHONE; onRequestPermissionsResult acts only on this code.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Request code handed to the picker's forResult; onActivityResult matches it to read the
     * chosen image.
     */
    private static final int REQUEST_PICK_IMAGE = 17;
    private static final String PACKAGE_SCHEME = "package";
    private static final int TWO_VALUE = 2;
    private static final int THREE_VALUE = 3;
    private static final int FIVE_VALUE = 5;
    public String pendingText;
    /**
     * The one card object sent to the server. It starts empty in initView, is replaced by the
     * first downloaded card, and after an upload its url holds the storage key returned by the
     * server.
     */
    LYHIdCardItem idCardItem;
    /**
     * Filled only in uploadIDCardsRequest. submit checks its first element to choose between
     * uploading the file and posting the list directly.
     */
    public List<LYHIdCardItem> idCardList;
    private TextView contactUsView;
    private ImageView certPicView;
    /**
     * Set to true as soon as picking starts. confirmExit then asks before leaving, and onClick
     * relabels the commit button.
     */
    private boolean editing = false;
    /**
     * Shown one-based in the progress text, so 0 reads as the first picture. The upload failure
     * path resets it to 0.
     */
    int uploadIndex = 0;
    private LoadingDialog loadingDialog;
    /**
     * Created in initView and replaced in onCreate by the serialized "data" extra when that extra
     * is present. When its name is non-empty, the name is copied onto idCardItem before posting.
     */
    private LYHUploadIDCardsRequest uploadRequest;
    private int userLevel;
    private LYHGetUserInfoResponse userInfo;
    private TextView tipView;
    private Button commitButton;
    private AlertDialog confirmDialog;
    private ArrayList<String> selectedPaths;
    /**
     * The local file that gets uploaded. It is set either to the path the download service writes
     * or to the file converted from the picker result. submit refuses to go on unless it exists.
     */
    private File imageFile;
    File tempFile;
    int activityType;
    /**
     * Set to 1 when the upload area is tapped. After a successful upload it is copied onto
     * idCardItem and stored under "lastAction".
     */
    private int picType;
    private Bitmap bitmap;
    private Intent pendingIntent;
    /**
     * Read from the "pageType" extra in onCreate and used only to choose the instruction texts in
     * showPhotoDialog.
     */
    private String pageType;

    /**
     * Wires click listeners and builds the tip text. Html.fromHtml renders the line break and the
     * grey font tag. A "pageType" of "science" gives the two-choice list, any other value gives
     * the three-choice list, and with no extra the layout's own tip stays.
     */
    private void bindViews() {
        contactUsView = (TextView) findViewById(R.id.tv_contact_us);
        contactUsView.setOnClickListener(this);

        commitButton = (Button) this.findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);
        tipView=(TextView)this.findViewById(R.id.tv_tip);
        this.findViewById(R.id.rl_upload_certpic).setOnClickListener(this);
        certPicView = (ImageView) this.findViewById(R.id.iv_upload_certpic);
        Intent intent=getIntent();
        if (intent.hasExtra("pageType")){
            String tip="请上传<br />";
            if (TextUtils.equals(intent.getStringExtra("pageType"),"science")){
                tip+="• 研究所胸牌、会议胸牌"+"<font color='#9898A2'>(二选一）</font>";
            }else{
                tip += "• 工作证、名片、会议胸牌" + "<font color='#9898A2'>(三选一）</font>";
            }
            tipView.setText(Html.fromHtml(tip));
        }
        // A placeholder guide image that stays until a downloaded preview or a picked image
        // replaces it.
        GlideImageUtils.loadPicResCenterCrop(this, R.drawable.iv_upload_workpic_tip, certPicView);

    }

    /**
     * Needs both an upload request and an existing imageFile; otherwise it returns, showing a
     * toast only when the file is missing. An empty list, or a null first entry, means nothing has
     * been uploaded yet, so the token and upload chain runs first. Otherwise the list is posted
     * again without re-uploading. Any exception is printed and swallowed.
     */
    private void submit() {
        if (uploadRequest == null) return;
        if (imageFile == null || !imageFile.exists()) {
            ToastUtils2.show(getApplicationContext(), "请上传图片");
            return;
        }
        try {
            // The list is attached before branching, so the request already refers to it whichever
            // path runs.
            uploadRequest.idCards = idCardList;
            if (idCardList == null || idCardList.size() <= 0 || idCardList.get(0) == null) {
                getQiNiuUpLoadTokenRequest();
            }else{
                uploadIDCardsRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on transport status 0. An ack of 0 stores the refreshed user data. An ack of 1
     * with error code 12 posts SilenceLoginEvent, and the same ack and code pair is handled that
     * way by every request here. All other results are ignored.
     */
    private void postUserInfoRequest(LYHGetUserInfoRequest getUserInfoRequest) {
        HttpsRequestUtils.postJson(this, getUserInfoRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String text, JSONObject responseJson) {

                if (statusCode == 0) {
                    LYHGetUserInfoResponse getUserInfoResponse = JSON.parseObject(text, LYHGetUserInfoResponse.class);
                    if (getUserInfoResponse != null && getUserInfoResponse.responseStatus.ack.intValue() == 0) {
                        PreferenceStore.storeUserData(User.fromUserInfo(getUserInfoResponse));
                    } else if(getUserInfoResponse != null && 1==getUserInfoResponse.responseStatus.ack.intValue() && 12==getUserInfoResponse.responseStatus.errorcode.intValue()){
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }
    /**
     * Builds the header with getHead, while the other requests in this class use getRequestHead.
     */
    private void loadUserInfo() {
        LYHGetUserInfoRequest getUserInfoRequest = new LYHGetUserInfoRequest();
        getUserInfoRequest.head = AppNavigator.getHead(this);
        postUserInfoRequest(getUserInfoRequest);
    }

    /**
     * Works from the stored copy of the user read in initView, not from the refresh started by
     * loadUserInfo. A null userType returns early and leaves the button text unchanged. A missing
     * level defaults to 1.
     */
    private void refreshStatus() {
        Number userState = userInfo.userType;
        if (userState == null) return;
        userState.intValue();
        userLevel = userInfo.basic.level == null ? 1 : userInfo.basic.level.intValue();

        commitButton.setText("完成");
    }

    /**
     * Without edits it just finishes. With edits it shows a confirm dialog: the positive button
     * finishes the activity and the negative one dismisses the dialog. The dialog is kept in a
     * field because the negative listener, created before the dialog exists, needs it on click.
     */
    private void confirmExit() {
        if (editing) {
            confirmDialog = LYHDialog.showCustomConfirmDialog(this,
                    new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            EnterpriseStaffActivity.this.finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    },
                    new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    },
                    "您确定要放弃提交审核吗",
                    "确定",
                    "点错了",
                    false, -1);
        } else {
            finish();
        }
    }

    /**
     * editing is set first, so even a refused permission makes back ask for confirmation. The
     * runtime branch requests camera, read and write storage together when any of them is missing.
     * The result handler only logs, toasts or opens settings and never opens the dialog, so the
     * user taps the upload area again after granting.
     */
    private void checkPermissionsAndPick() {
        editing = true;
        // Before runtime permissions, grants are fixed at install time, so the PackageManager
        // checks use the given package name and stop with a toast on the first one missing.
        if (!PermissionUtils2.isMNC()) {
            PackageManager packageManager = this.getPackageManager();
            boolean cameraPermission = (packageManager.checkPermission(Manifest.permission.CAMERA, "com.example.doctorapp") == PackageManager.PERMISSION_GRANTED);
            if (!cameraPermission) {
                ToastUtils2.show(this, "请打开拍照权限");
                return;
            }
            boolean readSdcardPermission = (packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "com.example.doctorapp") == PackageManager.PERMISSION_GRANTED);
            if (!readSdcardPermission) {
                ToastUtils2.show(this, "请打开读取权限");
                return;
            }
            openPhotoDialog();
        } else {
            if (PermissionUtils2.isMNC()) {
                String[] permissionStrings = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!PermissionUtils2.hasSelfPermission(this, permissionStrings)) {
                    // The rationale toast is shown only for the camera, then the request goes
                    // ahead anyway.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        Toast.makeText(this, "肿瘤医生需要开启相机服务", Toast.LENGTH_SHORT).show();
                    }
                    requestPermissions(permissionStrings, REQUEST_CAMERA_PERMISSION);
                } else {
                    openPhotoDialog();
                }
            }
        }
    }

    /**
     * Shows a fullscreen instruction dialog. Its confirm button launches the image picker and
     * closes the dialog, and the picker result comes back through onActivityResult.
     */
    private void showPhotoDialog() {
        final Dialog photoDialog = new Dialog(this, R.style.Dialog_Fullscreen); // 创建自定义样式dialog
        Window window = photoDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        lp.y = -200;
        lp.x = 0;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(0xFFFF00FF);
        window.getDecorView().setPadding(0, 0, 0, 0);
        int width = this.getResources().getDisplayMetrics().widthPixels;
        window.getDecorView().setMinimumWidth(width);
        photoDialog.setContentView(R.layout.verify_fullscreen_dialog);
        photoDialog.setCancelable(true);
        // getWindow here resolves to the activity's window, not the dialog's, so dismissing
        // restores the activity's own alpha to fully opaque.
        photoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f; //设置本身透明度
                window.setAttributes(lp);
            }
        });

        // Once shown, the navigation bar is hidden. The listener below reapplies the immersive
        // flags on every visibility change, so the bar hides again after the user reveals it.
        photoDialog.show();
        // 显示全屏
        photoDialog.getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        photoDialog.getWindow()
                .getDecorView()
                .setOnSystemUiVisibilityChangeListener(
                        new View.OnSystemUiVisibilityChangeListener() {

                            @Override
                            public void onSystemUiVisibilityChange(
                                    int visibility) {
                                // Sticky immersive mode exists only from KitKat on, so older
                                // versions get the same layout flags with low profile in its
                                // place.
                                int mUIFlag = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                                photoDialog.getWindow().getDecorView()
                                        .setSystemUiVisibility(mUIFlag);
                            }
                        });
        TextView tv_tip1 = (TextView) photoDialog
                .findViewById(R.id.tv_tip1);
        TextView tv_tip2 = (TextView) photoDialog
                .findViewById(R.id.tv_tip2);
        ImageView iv = (ImageView) photoDialog.findViewById(R.id.iv);
        // Only "science" and "enterprise" change the picture and both texts, and both set the same
        // content. Any other value, or null, keeps the layout's defaults.
        if (pageType!=null) {
            if (TextUtils.equals(pageType, "science")) {
                iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_verifycation));
                tv_tip1.setText("1.请上传本人手持名片或工作证照片");
                tv_tip2.setText("2.保证证件照和本人样貌清晰");
            }else if(TextUtils.equals(pageType, "enterprise")){
                iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_verifycation));
                tv_tip1.setText("1.请上传本人手持名片或工作证照片");
                tv_tip2.setText("2.保证证件照和本人样貌清晰");
            }
        }
        // Posted so the width is read after layout. The height keeps a 226:170 ratio, so a width
        // of 340 gives 340 * 226 / 170 = 452.
        iv.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                layoutParams.height = iv.getWidth() * 226 / 170;
                iv.setLayoutParams(layoutParams);
            }
        });
        // The picker is limited to images, one selection and no camera capture. The filter gets
        // 320 by 320 and 5 * 1024 * 1024 = 5,242,880 bytes.
        photoDialog.findViewById(R.id.tv_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        Matisse.from(EnterpriseStaffActivity.this)
                                .choose(MimeType.ofImage(), false)
                                .theme(R.style.Matisse_Zhihu)
                                .countable(true)
                                .capture(false)  //拍照功能
                                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                .maxSelectable(1)//最多选择图片数
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .imageEngine(new GlideImageEngine())
                                .showSingleMediaType(true)
                                .forResult(REQUEST_PICK_IMAGE);
                        photoDialog.dismiss();

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

    /**
     * Both permission branches open the instruction dialog through this wrapper.
     */
    private void openPhotoDialog() {
        showPhotoDialog();
    }

    /**
     * Uploads imageFile under the server-issued key in url, using token. Everything after a
     * successful upload, including posting the card list, runs from the completion handler.
     */
    private void uploadImage(final String token, final String url, final int no) {
        final UploadManager uploadManager = new UploadManager();
        uploadManager.put(imageFile, url, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On success the server-side key replaces idCardItem.url, picType is
                        // copied onto the item, the item is posted on EventBus, and the ID-card
                        // request follows. On failure uploadIndex is reset, the loading dialog is
                        // dismissed and a toast is shown.
                        if (info.isOK()) {
                            idCardItem.url = response.optString("qiniuKey");
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) loadingDialog.dismiss();
                            }
                            idCardItem.picType = picType;
                            EventBus.getDefault().post(idCardItem);
                            // picType is stored as text, so 1 is saved as "1".
                            PreferenceStore.setString("lastAction", picType + "");
                            // Posting the cards only after the upload completes means the request
                            // already carries the new storage key.
                            uploadIDCardsRequest();
                        } else {
                            uploadIndex = 0;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            ToastUtils2.show(EnterpriseStaffActivity.this, "上传失败");
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                LogUtils.d("qiniu", key + ": " + percent);
                                // percent is a fraction, so with uploadIndex 0 and percent 0.735
                                // the text reads the first picture at 73%, since (int) 73.5
                                // truncates.
                                loadingDialog.setText("正在上传第" + (uploadIndex + 1) + "张 " + ((int) (percent * 100)) + "%");
                            }
                        }, new UpCancellationSignal() {
                    // Never reports cancellation, so a started upload runs to its end even if the
                    // user leaves the screen.
                    public boolean isCancelled() {
                        return false;
                    }
                }));

    }

    /**
     * Asks the server for config value type 1 and treats the first returned value as the support
     * phone number. A blank number stops here.
     */
    private void callCustomerService() {
        LYHGetConfigDataRequest getConfigDataRequest = new LYHGetConfigDataRequest();
        getConfigDataRequest.head = AppNavigator.getRequestHead(EnterpriseStaffActivity.this);
        getConfigDataRequest.actionType = 1;
        HttpsRequestUtils.postJson(this, getConfigDataRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String text, JSONObject auxiliaryJSonObject) {
                if (statusCode == 0) {
                    LYHGetConfigDataResponse getConfigDataResponse = JSON.parseObject(text, LYHGetConfigDataResponse.class);
                    if (getConfigDataResponse.responseStatus.ack.intValue() == 0
                            && getConfigDataResponse.value != null && getConfigDataResponse.value.size() > 0) {
                        final String phoneNumber = getConfigDataResponse.value.get(0);
                        if (phoneNumber.trim().length() == 0) return;
                        // On runtime-permission devices, a missing CALL_PHONE grant triggers a
                        // request and no call. Nothing redials after the grant, so the user taps
                        // again.
                        if (PermissionUtils2.isMNC()) {
                            if (PermissionUtils2.hasSelfPermission(EnterpriseStaffActivity.this, new String[]{Manifest.permission.CALL_PHONE})) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + phoneNumber);
                                intent.setData(data);
                                // A second grant check right before placing the call. If it fails,
                                // the call is skipped without a message.
                                if (ContextCompat.checkSelfPermission(EnterpriseStaffActivity.this, Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            } else {
                                shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CAMERA_PERMISSION);
                            }
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phoneNumber);
                            intent.setData(data);
                            if (ContextCompat.checkSelfPermission(EnterpriseStaffActivity.this, Manifest.permission.CALL_PHONE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(EnterpriseStaffActivity.this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();
                                try {
                                    AppNavigator.goToSetting(EnterpriseStaffActivity.this);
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
        });
    }

    /**
     * Fetches cards already on file. The first one replaces the empty idCardItem, so a later
     * submit sends that same object back with updated fields. An empty card list changes nothing.
     */
    public void downloadIDCardsRequest() {
        LYHDownloadIDCardsRequest request = new LYHDownloadIDCardsRequest();
        request.head = AppNavigator.getRequestHead(EnterpriseStaffActivity.this);
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String text, JSONObject auxiliaryJSonObject) {
                if (statusCode == 0) {
                    LYHDownloadIDCardsResponse response = JSON.parseObject(text, LYHDownloadIDCardsResponse.class);
                    if (response.responseStatus.ack.intValue() == 0) {
                        if (response.idCards != null && response.idCards.size() > 0) {
                            idCardItem = response.idCards.get(0);
                            // The preview loads from preUrl straight away, while the service saves
                            // a local copy in parallel.
                            GlideImageUtils.loadPicUrlCenterCrop(EnterpriseStaffActivity.this,idCardItem.preUrl,certPicView);

                        String saveDir = EnterpriseStaffActivity.this.getExternalFilesDir(AppConstants.VERIFY_PIC_FOLDER).getPath();
                        Intent intent = new Intent(EnterpriseStaffActivity.this, FileDownloadService.class);
                        intent.putExtra("url", idCardItem.preUrl);
                        intent.putExtra("download_dest_filepath", saveDir);
                        intent.putExtra("download_dest_filepname", AppConstants.VERIFY_CERT_PIC_NAME);
                        // Tells the service to delete any older copy under the same name, so the
                        // folder holds only the latest card picture.
                        intent.putExtra("download_delete_oldfile", true);
                        intent.putExtra("download_showfinish_tip", false);
                        intent.putExtra("download_notify_sys", false);
                        // From Android O on, a service started while the app may be in the
                        // background has to be started as a foreground service.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            EnterpriseStaffActivity.this.startForegroundService(intent);
                        } else {
                            EnterpriseStaffActivity.this.startService(intent);
                        }
                            // imageFile points at the expected path at once, before the service
                            // has written it. Until the download finishes, submit's exists check
                            // fails and asks for a picture.
                            imageFile = new File(saveDir + "/" + AppConstants.VERIFY_CERT_PIC_NAME);

                        }
                    } else if (response.responseStatus.ack.intValue() == 1 && response.responseStatus.errorcode.intValue() == 12) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Requests an upload token with fixed values: no 0, picType 2 and topic "data". On success the
     * loading dialog is shown only while the activity still exists, and the returned key and token
     * start the upload.
     */
    public void getQiNiuUpLoadTokenRequest() {
        LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();
        request.no = 0L;
        request.picType = 2;
        request.topic = "data";
        request.head = AppNavigator.getRequestHead(EnterpriseStaffActivity.this);
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String text, JSONObject auxiliaryJSonObject) {
                if (statusCode == 0) {
                    LYHGetQiNiuUpLoadTokenResponse response = JSON.parseObject(text, LYHGetQiNiuUpLoadTokenResponse.class);
                    if (response.responseStatus.ack.intValue() == 0) {
                        if (loadingDialog != null && AppNavigator.isActivityExist(EnterpriseStaffActivity.this)) {
                            loadingDialog.show();
                        }
                        uploadImage(response.token, response.qiniuKey, 0);
                    } else if (response.responseStatus.ack.intValue() == 1 && response.responseStatus.errorcode.intValue() == 12) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Creates the loading dialog, the upload request, the empty card and the empty list that the
     * network callbacks later fill. Then it applies the stored user state and starts a background
     * refresh of it.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_enterprise_staff);
        bindViews();
        loadingDialog = new LoadingDialog(this);
        uploadRequest = new LYHUploadIDCardsRequest();
        userInfo = User.toUserInfo(com.zalralio.h_doctor.PreferenceStore.getUserData());
        idCardItem = new LYHIdCardItem();
        idCardList = new ArrayList<>();
        refreshStatus();
        loadUserInfo();
    }

    /**
     * Results that are not RESULT_OK are ignored. For the picker, only the first URI is used, and
     * an empty result returns before reaching super.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:

                final List<Uri> uris = Matisse.obtainResult(data);
                if (uris == null || uris.size() == 0) return;
                // The URI is converted to a file asynchronously. imageFile changes only when the
                // conversion delivers, so a commit made earlier still uses the previous file.
                GlideImageUtils.transImgUriToObvFile(this, uris.get(0)).subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        imageFile = file;
                        GlideImageUtils.loadPicUrlCenterCrop(EnterpriseStaffActivity.this, uris.get(0).toString(), certPicView);
                    }
                });
                break;
            case 1:
                Bundle bundle = data.getExtras();
                String barcodData = bundle.getString("result");
                break;
            default:
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back always goes through confirmExit instead of the default behaviour, so unsaved edits ask
     * before closing.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Calls the base handler first, then dispatches by view id. After the switch, editing relabels
     * the commit button; editing is set synchronously when picking starts, so the label changes on
     * that same tap.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        new androidx.appcompat.app.AlertDialog.Builder(this).setMessage("完善个人信息").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_contact_us:
                callCustomerService();
                break;
            case R.id.tv_action:
                // Asks the navigator to resolve web destination 65, then opens the returned URL in
                // a web page without a bottom bar and with a share label.
                AppNavigator.jumpWebDestPage(EnterpriseStaffActivity.this, 65, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(EnterpriseStaffActivity.this, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("noBottomBarRightTopTip", "分享");
                        startActivity(intent);
                    }
                });
                break;
            case R.id.btn_commit:
                submit();
                // The tracking event is recorded on every commit tap, including taps where submit
                // returns early.
                BuryUtils.aliBury(TrackingEvents.EVENT_ENTERPRISE_STAFF_COMMIT);
                break;
            case R.id.rl_upload_certpic:
                picType = 1;
                checkPermissionsAndPick();
                break;
        }
        if (editing) {
            commitButton.setText("提交审核");
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reads the launch extras and the page type, sets the title bar and hides its back and share
     * icons, then starts fetching any existing card.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // activityType later picks the page opened after a successful post: 1 opens
        // ChooseIdentityActivity with type 1, and any other value opens MyVerifyActivity.
        if (intent.hasExtra("type")){
            activityType = intent.getIntExtra("type", 0);
            if (1 == activityType) {
                actionView.setText("跳过此步骤");
            }
        }
        if (intent.hasExtra("data")){
            uploadRequest = (LYHUploadIDCardsRequest) intent.getSerializableExtra("data");
        }
        // tempFile is built inside the app's external files folder "LYH".
        tempFile = new File(getExternalFilesDir("LYH").getPath() + File.separator + "temp.jpg");
        pageType = getIntent().getStringExtra("pageType");
        titleView.setText("填写信息");
        actionView.setText("认证特权");
        actionView.setOnClickListener(this);
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        downloadIDCardsRequest();
    }

    /**
     * Greenrobot EventBus delivers a posted VerifyEvent to this method on the main thread, which
     * closes the screen.
     */
    public void onEventMainThread(VerifyEvent event) {
        finish();
    }

    /**
     * Only the home item is handled, through confirmExit. It returns true for every item, so no
     * item reaches the default handling.
     */
    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }

    /**
     * This page-end call pairs with the page-start call in onResume; both use the same page name
     * so the analytics page time is measured.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EnterpriseStaffActivity");
    }

    // Receive the permissions request result
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on this request code with a non-empty result; everything else goes to super.
        // Each permission is matched with its grant by index. A refused camera opens the app
        // settings through the base helper. A refused read storage opens the app-details settings
        // for a fixed package name. A refused READ_PHONE_STATE only shows a toast. If both camera
        // and read are refused, both settings screens are launched one after the other. Write
        // storage and CALL_PHONE results are not examined.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // The permission is granted
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "CAMERA permission was NOT granted.");
                        Toast.makeText(this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                        goToSetting();
                    }
                }
                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // The permission is granted
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "read permission was NOT granted.");
                        Toast.makeText(this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                        try {
                            pendingIntent = new Intent();
                            pendingIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts(PACKAGE_SCHEME, "com.example.doctorapp", null);
                            pendingIntent.setData(uri);
                            startActivity(pendingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "write permission was NOT granted.");
                        Toast.makeText(this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EnterpriseStaffActivity");
    }

    /**
     * Posts the card list. Each call refreshes the request header and reuses the same list, which
     * is why the presence check below matters.
     */
    public void uploadIDCardsRequest() {
        // A non-empty name from the passed-in request is copied onto the card, and picType is set
        // to 1 with it.
        if (!StringUtils.isEmpty(uploadRequest.name)) {
            idCardItem.name = uploadRequest.name;
            idCardItem.picType = 1;
        }
        // The same idCardItem object is appended only once, so a later call resends it without
        // holding it twice.
        if (!idCardList.contains(idCardItem)) {
            idCardList.add(idCardItem);
        }
        uploadRequest.idCards = idCardList;
        uploadRequest.head = AppNavigator.getRequestHead(EnterpriseStaffActivity.this);
        HttpsRequestUtils.postJson(this, uploadRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String text, JSONObject auxiliaryJSonObject) {
                // Only transport status 0 is handled. An ack of 0 shows a toast, posts
                // UserInfoEvent so other screens can refresh, opens the page chosen by
                // activityType and finishes. Any other ack, apart from the silent-login case,
                // leaves the screen open with no message.
                if (statusCode == 0) {
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) loadingDialog.dismiss();
                    }
                    LYHUploadIDCardsResponse response = JSON.parseObject(text, LYHUploadIDCardsResponse.class);
                    if (response.responseStatus.ack.intValue() == 0) {
                        ToastUtils2.show(EnterpriseStaffActivity.this, "上传成功");
                        EventBus.getDefault().post(new UserInfoEvent());
                        if (1 == activityType) {
                            pendingIntent = new Intent(EnterpriseStaffActivity.this, ChooseIdentityActivity.class);
                            pendingIntent.putExtra("type", 1);
                            startActivity(pendingIntent);
                            finish();
                        }else{
                            pendingIntent = new Intent(EnterpriseStaffActivity.this, MyVerifyActivity.class);

                            startActivity(pendingIntent);
                            finish();
                        }
                    } else if (response.responseStatus.ack.intValue() == 1 && response.responseStatus.errorcode.intValue() == 12) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }
}

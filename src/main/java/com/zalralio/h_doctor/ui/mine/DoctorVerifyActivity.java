/*
 * Runs the screen where a doctor supplies two photos for verification: a certificate photo (card
 * type 2) and a work photo (card type 5). At creation it fetches the cards already on file, shows
 * their previews and starts a download service that saves each one to a fixed local file; picking
 * a new image replaces the matching file. Submitting uploads the two files one after the other to
 * Qiniu, each with a fresh token from the server, then posts both card items inside the request
 * that arrived with the launching intent. The fields uploadFiles, uploadIndex, certCardItem and
 * workCardItem carry that chain's state between asynchronous callbacks. A server reply with ack 1
 * and error code 12 posts a SilenceLoginEvent.
 */
package com.zalralio.h_doctor.ui.mine;

import android.Manifest;
import com.zalralio.h_doctor.data.user.User;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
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
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.models.LYHUploadIDCardsResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.service.FileDownloadService;
import com.zalralio.h_doctor.ui.MyVerifyActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.OrderChannelActivity;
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
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Clicks from every view wired here arrive in the single onClick override, which dispatches on the
 * view id.
 */
public class DoctorVerifyActivity extends SimpleBaseActivity {
    /**
     * Request code passed to the Matisse picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x11;
    private AlertDialog confirmDialog;
    private Button commitButton;
    private TextView contactUsText;
    private LYHGetUserInfoResponse userData;
    /**
     * Becomes true as soon as the user taps either upload area, so a back press asks for
     * confirmation instead of finishing at once.
     */
    private boolean hasPendingChanges = false;
    private TextView tipTextView;
    private ImageView certImageView, workImageView;
    /**
     * Tells onActivityResult which photo a picked image belongs to: 2 for the certificate photo
     * and 5 for the work photo. These are the same values written to picType on the card items.
     */
    private int cardType;

    /**
     * Local files to upload. Each is set either to the download path chosen in
     * downloadIDCardsRequest or to the file converted from an image picked in onActivityResult.
     */
    private File certFile, workFile;
    /**
     * Comes from the intent extra "data". Without it commitVerify returns silently;
     * uploadIDCardsRequest fills in its cards and head before sending it.
     */
    private LYHUploadIDCardsRequest uploadRequest;
    private ArrayList<String> pathList;
    private LoadingDialog loadingDialog;

    /**
     * Holds certFile at index 0 and workFile at index 1. uploadToQiniu relies on that order when
     * it decides which card item receives each result.
     */
    private List<File> uploadFiles;
    /**
     * Number of uploads completed in the current chain. It is reset to 0 when a chain starts and
     * on any failure.
     */
    int uploadIndex = 0;
    /**
     * The two card items sent in the final request. downloadIDCardsRequest may replace them with
     * the server's items, and each successful Qiniu upload writes its key and picType into one of
     * them.
     */
    LYHIdCardItem workCardItem;
    LYHIdCardItem certCardItem;
    /**
     * Reused as the idCards payload; it is cleared before each rebuild so it never holds stale
     * items.
     */
    public List<LYHIdCardItem> idCardItems;
    /**
     * Shared by the camera/storage request and the phone-call request, so
     * onRequestPermissionsResult can tell them apart only by permission name.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private Intent nextIntent;
    private static final String PACKAGE_SCHEME = "package";
    /**
     * When 1, a successful submit opens the order channel screen and keeps this one; any other
     * value opens MyVerifyActivity and finishes.
     */
    int fromOrder;

    public String statusText;
    private int userLevel;

    /**
     * Looks up the views and routes clicks on the contact text, the commit button and both upload
     * areas to onClick.
     */
    private void bindViews() {
        contactUsText = findViewById(R.id.tv_contact_us);
        contactUsText.setOnClickListener(this);
        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);

        tipTextView = findViewById(R.id.tv_tip);
        findViewById(R.id.rl_upload_certpic).setOnClickListener(this);
        certImageView = findViewById(R.id.iv_upload_certpic);
        findViewById(R.id.rl_upload_workpic).setOnClickListener(this);
        workImageView = findViewById(R.id.iv_upload_workpic);
        // Html.fromHtml makes the <br /> a line break. The tip says any two of the three listed
        // documents may be uploaded: practising certificate, chest badge, or the photo side of the
        // ID card.
        tipTextView.setText(Html.fromHtml("您可以从下面3种证件中任选2件上传<br />执业资格证、胸牌、身份证头像面"));
    }

    private void commitVerify() {
        // Returns without a message when the activity was started without the "data" extra.
        if (uploadRequest == null) return;
        // A path assigned by downloadIDCardsRequest passes this check only once the download
        // service has actually written the file there.
        if (certFile == null || !certFile.exists()) {
            ToastUtils2.show(getApplicationContext(), "请上传证件照");
            return;
        }
        if (workFile == null || !workFile.exists()) {
            ToastUtils2.show(getApplicationContext(), "请上传工作照");
            return;
        }
        // The order matters: the first completed upload fills certCardItem and the second fills
        // workCardItem.
        uploadFiles = new ArrayList<>();
        uploadFiles.add(certFile);
        uploadFiles.add(workFile);
        uploadIndex = 0;
        try {
            // The argument is 1-based, because uploadToQiniu reads uploadFiles.get(temp - 1); 1
            // selects certFile.
            getQiNiuUpLoadTokenRequest(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Posts the request and acts only when the transport code is 0. Ack 0 stores the parsed user
     * through User.fromUserInfo, ack 1 with error code 12 asks for a silent re-login, and any
     * other result is ignored.
     */
    private void refreshUserInfo(LYHGetUserInfoRequest request) {
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject data) {
                if (code == 0) {
                    final LYHResponse response = JSON.parseObject(result, LYHGetUserInfoResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        PreferenceStore.storeUserData(User.fromUserInfo((LYHGetUserInfoResponse) response));
                    } else if (response != null && 1 == response.responseStatus.ack.intValue() && 12 == response.responseStatus.errorcode.intValue()) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    private void requestUserInfo() {
        // Uses AppNavigator.getHead, while the other requests in this class use getRequestHead.
        LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
        request.head = AppNavigator.getHead(this);
        refreshUserInfo(request);
    }

    /**
     * Runs only when cached user data with a user type exists. A null basic.level gives userLevel
     * 1 and a level of 3 gives 3; the commit button then reads "完成" (done).
     */
    private void updateVerifyStatus() {
        if (userData != null && userData.userType != null) {
            Number lv = userData.basic.level;
            userLevel = (lv == null ? 1 : lv.intValue());
            commitButton.setText("完成");
        }
    }

    /**
     * With pending changes it asks whether to abandon the submission: "确定" finishes the screen and
     * "点错了" only dismisses. The dialog is kept in a field so the second listener can dismiss it.
     */
    private void confirmExit() {
        if (hasPendingChanges) {
            confirmDialog = LYHDialog.showCustomConfirmDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    },
                    "您确定要放弃提交审核吗",
                    "确定",
                    "点错了",
                    false,
                    -1);

        } else {
            finish();
        }
    }

    /**
     * Marks changes as pending before any check, so even a refused attempt makes a later exit ask
     * for confirmation. From Android 6 on, the picker opens only when camera, read and write
     * storage are all granted. Otherwise those permissions are requested, and the result handler
     * only reports denials, so the user must tap again after granting.
     */
    private void checkPermissionsAndPick() {
        hasPendingChanges = true;
        if (!PermissionUtils2.isMNC()) {
            PackageManager pack = getPackageManager();
            // Before Android 6 the grants are checked through PackageManager against the fixed
            // package name "net.milazo.app".
            boolean permissionCameraResult = (pack.checkPermission(Manifest.permission.CAMERA, "net.milazo.app") == PackageManager.PERMISSION_GRANTED);
            if (!permissionCameraResult) {
                ToastUtils2.show(this, "请打开拍照权限");
                return;
            }
            boolean permissionWriteResult = (pack.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "net.milazo.app") == PackageManager.PERMISSION_GRANTED);
            if (!permissionWriteResult) {
                ToastUtils2.show(this, "请打开读取权限");
                return;
            }
            openImagePicker();
        } else {
            if (PermissionUtils2.isMNC()) {
                if (PermissionUtils2.hasSelfPermission(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    openImagePicker();
                } else {
                    // The rationale toast appears only when the system says the camera permission
                    // was refused before.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        Toast.makeText(this, "肿瘤医生需要开启相机服务", Toast.LENGTH_SHORT).show();
                    }
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, PERMISSION_REQUEST_CODE);
                }
            }
        }
    }

    /**
     * Builds a full-screen dialog that shows a sample image and tips for the current cardType; its
     * confirm button opens the image picker.
     */
    private void showFullscreenDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = -200;
        lp.x = 0;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(0xFFFF00FF);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        dialog.setContentView(R.layout.verify_fullscreen_dialog);
        dialog.setCancelable(true);
        // On dismiss the activity window's alpha is set back to fully opaque.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1F;
                getWindow().setAttributes(lp);
            }
        });
        dialog.show();

        // Navigation is hidden only after show(), once the decor view exists. The listener
        // reapplies the hiding flags whenever system UI visibility changes, for example when a
        // swipe reveals the bar, so it does not stay visible.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                int newSystemVisibility;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // SYSTEM_UI_FLAG_IMMERSIVE_STICKY (0x1000) is only available from API 19
                    newSystemVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                } else {
                    newSystemVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                dialog.getWindow().getDecorView().setSystemUiVisibility(newSystemVisibility);
            }
        });
        TextView tip2TextView = dialog.findViewById(R.id.tv_tip2);
        TextView tip3TextView = dialog.findViewById(R.id.tv_tip3);
        ImageView fullscreenImageView = dialog.findViewById(R.id.iv);
        TextView tip1TextView = dialog.findViewById(R.id.tv_tip1);
        if (cardType == 5) { // 工作照
            fullscreenImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_verifycation));
            // Posted so that getWidth returns the laid-out width. The height is then width * 377 /
            // 293; for example, 586 px wide gives 754 px tall.
            fullscreenImageView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = fullscreenImageView.getLayoutParams();
                    layoutParams.height = fullscreenImageView.getWidth() * 377 / 293;
                    fullscreenImageView.setLayoutParams(layoutParams);
                }
            });
            tip1TextView.setText("请确保证件信息清晰可见");
        } else if (cardType == 2) { // 证件照
            fullscreenImageView.setImageDrawable(getResources().getDrawable(R.drawable.iv_verify_doctor));
            // The same post-layout sizing with a 194/284 ratio; for example, 568 px wide gives 388
            // px tall.
            fullscreenImageView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = fullscreenImageView.getLayoutParams();
                    layoutParams.height = fullscreenImageView.getWidth() * 194 / 284;
                    fullscreenImageView.setLayoutParams(layoutParams);
                }
            });
            tip1TextView.setText("1.请上传本人证件照片");
            tip2TextView.setText("2.请确保证件信息清晰可见");
        }
        View confirmButton = dialog.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same picker configuration as openImagePicker, then closes the guide
                // dialog.
                Matisse.from(DoctorVerifyActivity.this)
                        .choose(MimeType.ofImage(), false)
                        .theme(R.style.Matisse_Zhihu)
                        .countable(true)
                        .capture(false)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .maxSelectable(1)
                        .originalEnable(false)
                        .maxOriginalSize(10)
                        .imageEngine(new GlideImageEngine())
                        .showSingleMediaType(true)
                        .forResult(REQUEST_CODE_PICK_IMAGE);
                dialog.dismiss();
            }

        });
    }

    /**
     * Opens the Matisse picker for images only: one selection, no camera capture, filtered by
     * GifSizeFilter(320, 320, 5 * 1024 * 1024 = 5242880 bytes). The chosen Uri comes back in
     * onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    private void openImagePicker() {
        Matisse.from(DoctorVerifyActivity.this)
                .choose(MimeType.ofImage(), false)
                .theme(R.style.Matisse_Zhihu)
                .countable(true)
                .capture(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .maxSelectable(1)
                .originalEnable(false)
                .maxOriginalSize(10)
                .imageEngine(new GlideImageEngine())
                .showSingleMediaType(true)
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }


    /**
     * Uploads one file of the chain and decides the next step in the completion handler. Trace:
     * temp 1 uploads certFile, uploadIndex becomes 1, 1 < 2, so the cert item is filled and a
     * token for temp 2 is requested. temp 2 uploads workFile, uploadIndex becomes 2, which is not
     * < 2, so the work item is filled and the final request is sent.
     */
    private void uploadToQiniu(String token, String key, final int temp) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(uploadFiles.get(temp - 1), key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                String ret = "key:" + key + " ,response:" + info + " ,json:" + res;
                if (info.isOK()) {
                    if (++uploadIndex < uploadFiles.size()) {
                        // The stored url is the "qiniuKey" field of Qiniu's response JSON, not the
                        // key argument. preUrl is cleared, and the item is also posted on
                        // EventBus.
                        certCardItem.url = res.optString("qiniuKey");
                        certCardItem.preUrl = null;
                        certCardItem.picType = 2;
                        EventBus.getDefault().post(certCardItem);
                        getQiNiuUpLoadTokenRequest(temp + 1);
                    } else {
                        workCardItem.url = res.optString("qiniuKey");
                        workCardItem.preUrl = null;
                        workCardItem.picType = 5;
                        EventBus.getDefault().post(workCardItem);
                        // The loading dialog is closed right after this request is sent; the
                        // request's own callbacks also close it if it is still showing.
                        uploadIDCardsRequest();
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                    }
                } else {
                    // A failed upload resets the counter, so the next commit starts again from the
                    // certificate photo.
                    uploadIndex = 0;
                    ToastUtils2.show(DoctorVerifyActivity.this, "上传失败");
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                }
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    // Shows the 1-based file number and the truncated percentage. For example, the
                    // second file (uploadIndex 1) at 0.456 reads "正在上传第2张 45%".
                    public void progress(String key, double percent) {
                        String logMessage = "正在上传第" + (uploadIndex + 1) + "张 " + (int) (percent * 100) + "%";
                        loadingDialog.setText(logMessage);
                    }
                }, new UpCancellationSignal() {
            // Returning false keeps the upload running until it completes or fails.
            public boolean isCancelled() {
                return false;
            }
        }));
    }

    /**
     * Fetches the cards already on file and prepares local copies of them. Network errors are
     * ignored, so the screen simply starts without previews.
     */
    private void downloadIDCardsRequest() {
        LYHRequest request = new LYHDownloadIDCardsRequest();
        request.head = AppNavigator.getRequestHead(this);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHDownloadIDCardsResponse r = JSON.parseObject(response, LYHDownloadIDCardsResponse.class);

                        if (r.responseStatus.ack.intValue() == 0) {
                            if (r.idCards != null && r.idCards.size() > 0) {
                                // picType 5 goes to workCardItem and any other value to
                                // certCardItem. A later item of the same kind overwrites an
                                // earlier one.
                                for (int i = 0; i < r.idCards.size(); i++) {
                                    if (r.idCards.get(i).picType.intValue() == 5) {
                                        workCardItem = r.idCards.get(i);
                                    } else {
                                        certCardItem = r.idCards.get(i);
                                    }
                                }
                                // With a preview URL, the image is shown and FileDownloadService
                                // is started to save it under a fixed name in the app's external
                                // files folder. certFile points to that path at once, even though
                                // the file exists only after the service has written it. The cert
                                // download asks for the old file to be deleted; the work download
                                // below does not.
                                if (!StringUtils.isEmpty(certCardItem.preUrl)) {
                                    GlideImageUtils.loadPicUrlCenterCrop(DoctorVerifyActivity.this, certCardItem.preUrl, certImageView);
                                    String tempPath = getExternalFilesDir(AppConstants.VERIFY_PIC_FOLDER).getPath();
                                    Intent service = new Intent(DoctorVerifyActivity.this, FileDownloadService.class);
                                    service.putExtra("url", certCardItem.preUrl);
                                    service.putExtra("download_dest_filepath", tempPath);
                                    service.putExtra("download_dest_filepname", AppConstants.VERIFY_CERT_PIC_NAME);
                                    service.putExtra("download_delete_oldfile", true);
                                    service.putExtra("download_showfinish_tip", false);
                                    service.putExtra("download_notify_sys", false);

                                    // On Android 8 and later the service is started with
                                    // startForegroundService, which requires the service to call
                                    // startForeground soon after it starts.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        DoctorVerifyActivity.this.startForegroundService(service);
                                    } else {
                                        DoctorVerifyActivity.this.startService(service);
                                    }
                                    certFile = new File(tempPath + "/" + AppConstants.VERIFY_CERT_PIC_NAME);
                                }
                                if (!StringUtils.isEmpty(workCardItem.preUrl)) {
                                    GlideImageUtils.loadPicUrlCenterCrop(DoctorVerifyActivity.this, workCardItem.preUrl, workImageView);
                                    String tempPath = getExternalFilesDir(AppConstants.VERIFY_PIC_FOLDER).getPath();
                                    Intent service = new Intent(DoctorVerifyActivity.this, FileDownloadService.class);
                                    service.putExtra("url", workCardItem.preUrl);
                                    service.putExtra("download_dest_filepath", tempPath);
                                    service.putExtra("download_dest_filepname", AppConstants.VERIFY_WORK_PIC_NAME);
                                    service.putExtra("download_delete_oldfile", false);
                                    service.putExtra("download_showfinish_tip", false);
                                    service.putExtra("download_notify_sys", false);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        DoctorVerifyActivity.this.startForegroundService(service);
                                    } else {
                                        DoctorVerifyActivity.this.startService(service);
                                    }
                                    workFile = new File(tempPath + "/" + AppConstants.VERIFY_WORK_PIC_NAME);
                                }
                            }
                        } else {
                            // Ack 1 with error code 12 triggers a silent re-login instead of an
                            // error message.
                            if (r.responseStatus.ack.intValue() == 1 && r.responseStatus.errorcode.intValue() == 12) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                });
    }

    /**
     * Reads the support phone number from config data (actionType 1) as the first value, and does
     * nothing if it is missing or blank.
     */
    private void callCustomerService() {
        LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 1;
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path).content(JSON.toJSONString(request)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String result, int id) {
                LYHGetConfigDataResponse response = JSON.parseObject(result, LYHGetConfigDataResponse.class);
                if (response.responseStatus.ack.intValue() == 0 && response.value != null && response.value.size() > 0) {
                    String phone = response.value.get(0);
                    if (phone.trim().length() == 0) return;
                    // From Android 6 on, with CALL_PHONE already granted, ACTION_CALL dials
                    // directly. Otherwise CALL_PHONE is requested under the shared request code;
                    // the result handler has no branch for it, so the user taps again after
                    // granting.
                    if (PermissionUtils2.isMNC()) {
                        if (PermissionUtils2.hasSelfPermission(DoctorVerifyActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE})) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            int permissionCheck = ContextCompat.checkSelfPermission(DoctorVerifyActivity.this,
                                    Manifest.permission.CALL_PHONE);
                            if (permissionCheck != PackageManager.PERMISSION_GRANTED) return;
                            startActivity(intent);
                        } else {
                            boolean showFirst = shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
                        }
                    } else { // 低于6.0的设备
                        // Before Android 6, a missing call permission shows a toast asking to
                        // enable it and opens the app settings through AppNavigator.goToSetting.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        int permissionCheck = ContextCompat.checkSelfPermission(DoctorVerifyActivity.this,
                                Manifest.permission.CALL_PHONE);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(DoctorVerifyActivity.this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();

                            try {
                                AppNavigator.goToSetting(DoctorVerifyActivity.this);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return;
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Requests an upload token and key for step temp of the chain (1 or 2) and passes temp on to
     * uploadToQiniu. Both files request picType 2 and topic "data". A network error resets
     * uploadIndex and closes the loading dialog.
     */
    public void getQiNiuUpLoadTokenRequest(final int temp) {
        LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();
        request.picType = 2;
        request.topic = "data";
        request.head = AppNavigator.getRequestHead(this);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        uploadIndex = 0;
                        ToastUtils2.show(DoctorVerifyActivity.this, "上传失败");
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetQiNiuUpLoadTokenResponse r = JSON.parseObject(response, LYHGetQiNiuUpLoadTokenResponse.class);
                        if (r.responseStatus.ack.intValue() == 0) {
                            // The loading dialog is shown only while the activity still exists. A
                            // network error resets the chain, closes the dialog and shows a toast.
                            if (loadingDialog != null && AppNavigator.isActivityExist(DoctorVerifyActivity.this)) {
                                loadingDialog.show();
                            }
                            uploadToQiniu(r.token, r.qiniuKey, temp);
                        } else if (r.responseStatus.ack.intValue() == 1 && r.responseStatus.errorcode.intValue() == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_doctor_verify);
        bindViews();
        loadingDialog = new LoadingDialog(this);
        userData = User.toUserInfo(PreferenceStore.getUserData());
        certCardItem = new LYHIdCardItem();
        workCardItem = new LYHIdCardItem();
        idCardItems = new ArrayList<>();
        updateVerifyStatus();
        requestUserInfo();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A cancelled pick returns before super.onActivityResult.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            final List<Uri> result = Matisse.obtainResult(data);
            // The target photo is the one whose area was tapped last (cardType). The conversion to
            // a File is asynchronous, so certFile or workFile changes only when the converted file
            // arrives. The preview is loaded straight from the picked Uri.
            if (result == null || result.size() == 0) return;
            idCardItems.clear();
            switch (cardType) {
                case 2:
                    GlideImageUtils.transImgUriToObvFile(this, result.get(0)).subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            certFile = file;
                            GlideImageUtils.loadPicUrlCenterCrop(DoctorVerifyActivity.this,result.get(0).toString(), certImageView);
                        }
                    });

                    break;
                case 5:
                    GlideImageUtils.transImgUriToObvFile(this, result.get(0)).subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            workFile = file;
                            GlideImageUtils.loadPicUrlCenterCrop(DoctorVerifyActivity.this,result.get(0).toString(), workImageView);
                        }
                    });

                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        new androidx.appcompat.app.AlertDialog.Builder(this).setMessage("完善个人信息").setNegativeButton("确定",new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        // Base click handling runs first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit: {
                commitVerify();
                // The analytics event is recorded on every tap, including when commitVerify stops
                // at a missing file or request.
                BuryUtils.aliBury(AnalyticsEvents.certifyFinish);

            }
            break;
            case R.id.rl_upload_certpic: {
                cardType = 2;
                checkPermissionsAndPick();
            }
            break;
            case R.id.rl_upload_workpic: {
                cardType = 5;
                checkPermissionsAndPick();
            }
            break;
            case R.id.tv_action: {
                // Obtains a URL through AppNavigator and opens it in NoBottomBarWebActivity with
                // the top-right label "分享" (share).
                AppNavigator.jumpWebDestPage(DoctorVerifyActivity.this, 65, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(DoctorVerifyActivity.this, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("noBottomBarRightTopTip", "分享");
                        startActivity(intent);
                    }
                });
            }
            break;
            case R.id.tv_contact_us: {
                callCustomerService();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("data")) {
            this.uploadRequest = (LYHUploadIDCardsRequest) intent.getSerializableExtra("data");
        }
        titleView.setText("填写信息");
        actionView.setText("认证特权");
        actionView.setOnClickListener(this);
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        downloadIDCardsRequest();
    }

    /**
     * By EventBus's method-name convention, a VerifyEvent posted to this registered subscriber is
     * delivered here on the main thread, and it closes the screen.
     */
    public void onEventMainThread(VerifyEvent item) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DoctorVerifyActivity");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (PERMISSION_REQUEST_CODE == requestCode && permissions[i].equals(android.Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "CAMERA permission was NOT granted.");
                        Toast.makeText(this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                        goToSetting();
                    }
                }
                if (PERMISSION_REQUEST_CODE == requestCode && permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "read permission was NOT granted.");
                        Toast.makeText(this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                        try {
                            Intent settingsIntent = new Intent();
                            settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.milazo.app", null);
                            settingsIntent.setData(uri);
                            startActivity(settingsIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (PERMISSION_REQUEST_CODE == requestCode && permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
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
        MobclickAgent.onPageStart("DoctorVerifyActivity");
    }

    /**
     * The last step of the chain. When the request carries a name, the card names get "_cert" and
     * "_work" suffixes. The cards are sent cert first, then work. Both callbacks close the loading
     * dialog. On success it shows a toast, posts UserInfoEvent and navigates according to
     * fromOrder.
     */
    public void uploadIDCardsRequest() {
        if (!StringUtils.isEmpty(uploadRequest.name)) {
            certCardItem.name = uploadRequest.name + "_cert";
            workCardItem.name = uploadRequest.name + "_work";
        }
        idCardItems.clear();
        idCardItems.add(certCardItem);
        idCardItems.add(workCardItem);
        uploadRequest.idCards = idCardItems;
        uploadRequest.head = AppNavigator.getRequestHead(this);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + uploadRequest.path)
                .content(JSON.toJSONString(uploadRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                        ToastUtils2.show(DoctorVerifyActivity.this, "上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                        LYHResponse r = JSON.parseObject(response, LYHUploadIDCardsResponse.class);
                        if (r.responseStatus.ack.intValue() == 0) {
                            ToastUtils2.show(DoctorVerifyActivity.this, "上传成功");
                            EventBus.getDefault().post(new UserInfoEvent());
                            if (1 == fromOrder) {
                                nextIntent = new Intent(DoctorVerifyActivity.this, OrderChannelActivity.class);
                                nextIntent.putExtra("type", 1);
                                startActivity(nextIntent);
                            } else {
                                nextIntent = new Intent(DoctorVerifyActivity.this, MyVerifyActivity.class);
                                startActivity(nextIntent);
                                finish();
                            }
                        } else {
                            if (r.responseStatus.ack.intValue() == 1 && r.responseStatus.errorcode.intValue() == 12) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                });
    }
}

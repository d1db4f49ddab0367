/*
 * Lets the user submit one student-card or campus-card photo for verification and then sends the
 * card list to the server. On start it fetches any stored card, shows its preview and has a
 * download service copy it to a local file, which becomes certFile. Tapping the upload area checks
 * permissions, shows a full-screen guide dialog and opens the Matisse picker; the picked image
 * replaces certFile and empties idCards. On commit, an empty idCards list means the file is first
 * uploaded to Qiniu storage with a server-issued token, its key is put into idCardItem, and then
 * the list is posted. A successful post refreshes user info, broadcasts events and opens the next
 * screen.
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
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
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
import com.zalralio.h_doctor.listener.OnHttpResultListener;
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
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StdVerifyActivity extends SimpleBaseActivity {
    /**
     * Shared by both runtime-permission requests (picker and phone call) and also matched in
     * onActivityResult, so results from either request arrive under this one code.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1;
    private static final int MAX_RETRY_COUNT = 5;
    private static final int VERIFY_MODE_DOCTOR = 2;
    private static final int VERIFY_MODE_OTHER = 3;
    /**
     * URI scheme used to build the app-details settings URI when read permission is denied.
     */
    private static final String PACKAGE_SCHEME = "package";
    /**
     * Passed to Matisse.forResult and matched in onActivityResult to receive the picked image
     * URIs.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 17;

    private Button commitButton;
    private TextView contactUsText;
    private TextView tipView;
    private ImageView certPicView;

    public String resultText;

    /**
     * The request posted by uploadIDCardsRequest. It is created in initView and may be replaced by
     * the caller's "data" extra, which can carry a name.
     */
    private LYHUploadIDCardsRequest uploadRequest;
    /**
     * Filled by updateUserLevel from the stored user profile.
     */
    private int userLevel;
    private LoadingDialog loadingDialog;
    private ArrayList<String> selectedPaths;
    /**
     * Becomes true on the first tap of the upload area and stays true, so confirmExit asks before
     * leaving from then on.
     */
    private boolean hasUnsavedChanges = false;

    /**
     * Kept in a field so the dialog's own cancel listener can dismiss it.
     */
    private AlertDialog confirmDialog;

    /**
     * Sends clicks on the contact text, the commit button and the upload area to this activity's
     * onClick.
     */
    private void bindViews() {
        contactUsText = findViewById(R.id.tv_contact_us);
        contactUsText.setOnClickListener(this);

        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);

        tipView = findViewById(R.id.tv_tip);

        findViewById(R.id.rl_upload_certpic).setOnClickListener(this);
        certPicView = findViewById(R.id.iv_upload_certpic);

        // Built as HTML so Html.fromHtml renders the line break and draws the "(choose one)" note
        // in grey.
        String tipStr = "请上传<br />• 学生证、校园卡" + "<font color='#9898A2'>(二选一）</font>";
        tipView.setText(Html.fromHtml(tipStr));

        // Shows a bundled sample image in the upload slot until a downloaded or picked picture
        // replaces it.
        GlideImageUtils.loadPicResCenterCrop(StdVerifyActivity.this, R.drawable.iv_upload_student_tip, certPicView);
    }

    private void submitVerify() {
        // Nothing is sent without a request object, for example when the "data" extra was present
        // but held null.
        if (uploadRequest == null) {
            return;
        }

        // Needs a file on disk, either the picked image or the downloaded copy. If the download
        // service has not finished writing the copy, exists() is false and the user is asked to
        // upload an image.
        if ((certFile == null) || (!certFile.exists())) {
            ToastUtils2.show(getApplicationContext(), "请上传图片");
            return;
        }

        if (certFile != null) {
            try {
                // The list is attached before branching, so uploadIDCardsRequest and the later
                // upload path both use the same list.
                uploadRequest.idCards = idCards;
                // The list only holds an item after an earlier uploadIDCardsRequest call on this
                // screen. In that case the image is not uploaded again and the list is posted as
                // is. Picking a new image clears the list, which forces the token-and-upload path.
                if (idCards != null && idCards.size() > 0 && idCards.get(0) != null) {
                    uploadIDCardsRequest();
                } else {
                    getQiNiuUpLoadTokenRequest();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Bitmap previewBitmap;

    /**
     * Posts the user-info request. On ack 0 it stores the profile built from the response. On ack
     * 1 with errorcode 12 it posts SilenceLoginEvent, the same handling every request here uses. A
     * non-zero transport code is ignored.
     */
    private void requestUserInfo(final LYHGetUserInfoRequest getUserInfoRequest) {
        HttpsRequestUtils.postJson(StdVerifyActivity.this, getUserInfoRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject response) {
                if (code == 0) {
                    LYHGetUserInfoResponse getUserInfo = JSON.parseObject(result, LYHGetUserInfoResponse.class);
                    // The response and its responseStatus are assumed to parse as non-null
                    // whenever the transport code is 0.
                    if (getUserInfo != null && getUserInfo.responseStatus.ack.intValue() == 0) {
                        PreferenceStore.storeUserData(User.fromUserInfo(getUserInfo));
                    } else if (getUserInfo != null && 1 == getUserInfo.responseStatus.ack.intValue()) {
                        if (12 == getUserInfo.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    private void fetchUserInfo() {
        //顺便也把用户信息更新了
        LYHGetUserInfoRequest getUserInfoRequest = new LYHGetUserInfoRequest();
        // Uses AppNavigator.getHead, while the other requests here use getRequestHead.
        getUserInfoRequest.head = AppNavigator.getHead(StdVerifyActivity.this);
        requestUserInfo(getUserInfoRequest);
    }

    private LYHGetUserInfoResponse userInfo;

    /**
     * Reads the profile loaded in initView, so it must run after that load and after bindViews,
     * because it also changes commitButton. userType only decides whether anything runs. A missing
     * basic.level gives level 1, so null becomes 1 and 3 stays 3. basic must be non-null whenever
     * userType is set.
     */
    private void updateUserLevel() {
        Number userTypeNumber = userInfo.userType;
        if (userTypeNumber != null) {
            int userType = userTypeNumber.intValue();
            Number userlLvelNumber = userInfo.basic.level;
            if (userlLvelNumber == null) {
                userLevel = 1;
            } else {
                userLevel = userlLvelNumber.intValue();
            }

            commitButton.setText("完成");
        }
    }

    /**
     * If the user never touched the upload area, the screen closes at once. Otherwise the confirm
     * button finishes and the other button only closes the dialog.
     */
    private void confirmExit() {
        if (hasUnsavedChanges) {
            confirmDialog = LYHDialog.showCustomConfirmDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                }
            }, "您确定要放弃提交审核吗", "确定", "点错了", false, -1);
        } else {
            finish();
        }
    }

    /**
     * The flag is set before any check, so even a refused attempt makes leaving ask for
     * confirmation.
     */
    private void checkPickPermissions() {
        hasUnsavedChanges = true;

        // Before runtime permissions, grants are fixed at install, so a missing camera or read
        // grant can only be reported with a toast.
        if (!PermissionUtils2.isMNC()) {
            PackageManager packageManager = getPackageManager();
            if (packageManager.checkPermission(Manifest.permission.CAMERA,
                    getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils2.show(StdVerifyActivity.this, "请打开拍照权限");
                return;
            }

            if (packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils2.show(StdVerifyActivity.this, "请打开读取权限");
                return;
            }

            openImagePicker();
        } else if (PermissionUtils2.isMNC()) {
            // Opens the picker only when camera, read and write storage are all granted. Otherwise
            // it requests them, and onRequestPermissionsResult does not reopen the picker, so the
            // user must tap again after granting.
            if (PermissionUtils2.hasSelfPermission(StdVerifyActivity.this,
                    new String[]{ //必要的权限
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    })) {
                openImagePicker();
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "肿瘤医生需要开启相机服务", Toast.LENGTH_SHORT).show();
                }

                requestPermissions(new String[]{ //必要的权限
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, REQUEST_CODE_PERMISSIONS
                );
            }
        }
    }

    /**
     * Builds a full-screen guide dialog with a sample image and two hints. Its confirm button
     * launches the image picker and closes the dialog.
     */
    private void showUploadDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // With CENTER_HORIZONTAL gravity and match-parent size, this offset shifts the window up
        // by 200 pixels.
        lp.y = -200;
        lp.x = 0;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(0xffff00ff);
        //取消dialog周围的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Forces the decor view to at least the screen width so the dialog spans edge to edge.
        window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        dialog.setContentView(R.layout.verify_fullscreen_dialog);
        dialog.setCancelable(true);
        //恢复透明度
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Window window = StdVerifyActivity.this.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setAttributes(lp);
            }
        });

        dialog.show();

        //隐藏导航栏
        int uiFlag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        dialog.getWindow().getDecorView().setSystemUiVisibility(uiFlag);
        // Hidden system bars come back when the user swipes. This listener reapplies the flags on
        // every visibility change: on KitKat and later with IMMERSIVE_STICKY, on older versions
        // with LOW_PROFILE.
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(final int visibility) {
                //隐藏导航栏
                int uiOptions1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                dialog.getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(uiOptions1);
            }
        });

        final ImageView view = dialog.findViewById(R.id.iv);
        view.setImageDrawable(this.getResources().getDrawable(R.drawable.iv_verify_student));

        // Posted so it runs after layout, when getWidth() returns the real width. The height keeps
        // a 194:284 ratio with integer division, so a width of 1080 gives 1080*194/284 = 737.
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = view.getWidth() * 194 / 284;
                view.setLayoutParams(layoutParams);
            }
        });

        TextView tip1View = dialog.findViewById(R.id.tv_tip1);
        TextView tip2View = dialog.findViewById(R.id.tv_tip2);

        tip1View.setText("1.请上传本人证件照片");
        tip2View.setText("2.请保证照片、姓名、学号清晰可见");

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker for still images only: one selection, no camera capture, original size
                // off. The result returns to onActivityResult under REQUEST_CODE_CHOOSE_IMAGE.
                Matisse.from(StdVerifyActivity.this)
                        .choose(MimeType.ofImage(), false)
                        .theme(R.style.Matisse_Zhihu)
                        .countable(true)
                        .capture(false)
                        .addFilter(new GifSizeFilter(320, 320, 5242880))
                        .maxSelectable(1)
                        .originalEnable(false)
                        .maxOriginalSize(10)
                        .imageEngine(new GlideImageEngine())
                        .showSingleMediaType(true)
                        .forResult(REQUEST_CODE_CHOOSE_IMAGE);

                // Closed only after the picker is launched, so the picker starts from the dialog's
                // click.
                dialog.dismiss();
            }
        });
    }

    /**
     * The picker itself opens from the guide dialog's confirm button.
     */
    private void openImagePicker() {
        showUploadDialog();
    }


    /**
     * The file that gets uploaded. It is set to the download destination in downloadIDCardsRequest
     * or to the converted picked image in onActivityResult.
     */
    private File certFile;
    /**
     * The one card entry that is sent. It starts empty in initView and is replaced by the server's
     * first card after download. uploadImage and uploadIDCardsRequest fill in its url, picType and
     * name.
     */
    LYHIdCardItem idCardItem;
    /**
     * Set to 1 by the upload-area click and copied onto idCardItem once the upload succeeds.
     */
    private int picType;

    /**
     * Uploads certFile to Qiniu storage under the given key and token. On success it stores the
     * returned "qiniuKey" as the item's url, tags the item with picType, posts the item on
     * EventBus, records picType as "lastAction" (1 becomes "1"), and continues with
     * uploadIDCardsRequest. On failure it resets uploadIndex, hides the loader and shows a toast.
     */
    private void uploadImage(final String token, final String key, final int tryIndex) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(certFile, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    idCardItem.url = res.optString("qiniuKey");

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Set here, but uploadIDCardsRequest runs right after and changes it to 4 when
                    // the request carries a name.
                    idCardItem.picType = picType;

                    EventBus.getDefault().post(idCardItem);
                    PreferenceStore.setString("lastAction", "" + picType);
                    uploadIDCardsRequest();
                } else {
                    //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                    uploadIndex = 0;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils2.show(StdVerifyActivity.this, "上传失败");
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // uploadIndex is shown 1-based and the fraction is truncated to a whole percent,
                // so index 0 at 0.375 reads "第1张 37%".
                loadingDialog.setText("正在上传第" + (uploadIndex + 1) + "张 " + (int) (percent * 100) + "%");
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Always false, so the upload cannot be cancelled from this screen.
                return false;
            }
        }));
    }

    /**
     * Reused for the next-screen intent and the settings intent.
     */
    private Intent nextIntent;

    /**
     * Loads cards stored on the server. It uses only the first card: its preUrl is shown as the
     * preview, and FileDownloadService saves it, replacing any old file and without a finish tip
     * or system notification. certFile then points at the destination. idCards is left empty, so a
     * later commit still uploads the file.
     */
    private void downloadIDCardsRequest() {
        LYHDownloadIDCardsRequest downloadIDCardsRequest = new LYHDownloadIDCardsRequest();
        downloadIDCardsRequest.head = AppNavigator.getRequestHead(StdVerifyActivity.this);
        HttpsRequestUtils.postJson(StdVerifyActivity.this, downloadIDCardsRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject response) {
                if (code == 0) {
                    LYHDownloadIDCardsResponse downloadIDCardsResponse = JSON.parseObject(result, LYHDownloadIDCardsResponse.class);
                    if (downloadIDCardsResponse.responseStatus.ack.intValue() == 0) {
                        if (downloadIDCardsResponse.idCards != null && downloadIDCardsResponse.idCards.size() > 0) {
                            idCardItem = downloadIDCardsResponse.idCards.get(0);
                            GlideImageUtils.loadPicUrlCenterCrop(StdVerifyActivity.this, idCardItem.preUrl, certPicView);

                            String dir = getExternalFilesDir(AppConstants.VERIFY_PIC_FOLDER).getPath();

                            Intent intent = new Intent(StdVerifyActivity.this, FileDownloadService.class);
                            intent.putExtra("url", idCardItem.preUrl);
                            intent.putExtra("download_dest_filepath", dir);
                            intent.putExtra("download_dest_filepname", AppConstants.VERIFY_CERT_PIC_NAME);
                            intent.putExtra("download_delete_oldfile", true);
                            intent.putExtra("download_showfinish_tip", false);
                            intent.putExtra("download_notify_sys", false);

                            // From Android O on, background starts must use
                            // startForegroundService.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }

                            // Set as soon as the service starts, before the file is written, so
                            // the exists() check in submitVerify stays false until the download
                            // completes.
                            certFile = new File(dir + "/" + AppConstants.VERIFY_CERT_PIC_NAME);
                        }
                    } else if (1 == downloadIDCardsResponse.responseStatus.ack.intValue()) {
                        if (12 == downloadIDCardsResponse.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    /**
     * Gets the support phone number from the config request (actionType 1, first value) and dials
     * it with ACTION_CALL. A blank number does nothing. Before runtime permissions, a missing
     * CALL_PHONE grant shows a toast and opens settings. On newer versions the grant is requested
     * under REQUEST_CODE_PERMISSIONS, whose result handler has no CALL_PHONE case, so the user
     * taps again to call.
     */
    private void callCustomerService() {
        LYHGetConfigDataRequest getConfigDataRequest = new LYHGetConfigDataRequest();
        getConfigDataRequest.head = AppNavigator.getRequestHead(StdVerifyActivity.this);
        getConfigDataRequest.actionType = 1;//固定值

        HttpsRequestUtils.postJson(StdVerifyActivity.this, getConfigDataRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject response) {
                if (code == 0) {
                    LYHGetConfigDataResponse getConfigDataResponse = JSON.parseObject(result, LYHGetConfigDataResponse.class);
                    if (getConfigDataResponse.responseStatus.ack.intValue() == 0) {
                        if (getConfigDataResponse.value != null && getConfigDataResponse.value.size() > 0) {
                            String customerServicePhone = getConfigDataResponse.value.get(0);
                            if (customerServicePhone.trim().length() == 0) {
                                return;
                            }

                            if (!PermissionUtils2.isMNC()) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + customerServicePhone));

                                if (ContextCompat.checkSelfPermission(StdVerifyActivity.this,
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(StdVerifyActivity.this, "请打开通话权限,然后联系客服",
                                            Toast.LENGTH_SHORT).show();
                                    try {
                                        AppNavigator.goToSetting(StdVerifyActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }

                                startActivity(intent);
                            } else {
                                if (PermissionUtils2.hasSelfPermission(StdVerifyActivity.this,
                                        new String[]{ Manifest.permission.CALL_PHONE })) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + customerServicePhone));

                                    if (ContextCompat.checkSelfPermission(StdVerifyActivity.this,
                                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }

                                    startActivity(intent);
                                } else {
                                    shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                                    requestPermissions(new String[]{ Manifest.permission.CALL_PHONE },
                                            REQUEST_CODE_PERMISSIONS);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests an upload token and storage key for the card image. Only on ack 0 does it show the
     * loader and start uploadImage at try index 0. ack 1 with errorcode 12 posts
     * SilenceLoginEvent, and other outcomes stop quietly.
     */
    public void getQiNiuUpLoadTokenRequest() {
        LYHGetQiNiuUpLoadTokenRequest getQiNiuUpLoadTokenRequest = new LYHGetQiNiuUpLoadTokenRequest();
        getQiNiuUpLoadTokenRequest.no = 0L;

        getQiNiuUpLoadTokenRequest.picType = 2;
        getQiNiuUpLoadTokenRequest.topic = "data";
        getQiNiuUpLoadTokenRequest.head = AppNavigator.getRequestHead(StdVerifyActivity.this);
        HttpsRequestUtils.postJson(StdVerifyActivity.this, getQiNiuUpLoadTokenRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject response) {
                if (code == 0) {
                    LYHGetQiNiuUpLoadTokenResponse token = JSON.parseObject(result, LYHGetQiNiuUpLoadTokenResponse.class);
                    if (token.responseStatus.ack.intValue() == 0) {
                        // The loader is shown only while the activity still exists, since showing
                        // a dialog on a finished activity fails.
                        if (loadingDialog != null && AppNavigator.isActivityExist(StdVerifyActivity.this)) {
                            loadingDialog.show();
                        }

                        uploadImage(token.token, token.qiniuKey, 0);
                    } else if (1 == token.responseStatus.ack.intValue()) {
                        if (12 == token.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    /**
     * Order matters: bindViews must run before updateUserLevel touches commitButton, and the
     * stored profile must be loaded before updateUserLevel reads it. idCards starts empty, which
     * sends the first commit down the upload path.
     */
    @Override public void initView() {
        super.initView();
        setContentView(R.layout.activity_std_verify);
        bindViews();
        loadingDialog = new LoadingDialog(this);
        uploadRequest = new LYHUploadIDCardsRequest();

        userInfo = User.toUserInfo(PreferenceStore.getUserData());

        idCardItem = new LYHIdCardItem();
        idCards = new ArrayList<>();

        updateUserLevel();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // Cancelled results are dropped without calling super.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                String contents = intent.getExtras().getString("result");
                break;

            case REQUEST_CODE_CHOOSE_IMAGE:
                final List<Uri> results = Matisse.obtainResult(intent);

                // An empty pick returns early, which also skips the super call at the end.
                if (results == null || results.size() == 0) {
                    return;
                }

                // The URI is turned into a File asynchronously. Only when the File is delivered do
                // certFile, the emptied idCards and the preview change, so committing before then
                // still uses the previous file.
                GlideImageUtils.transImgUriToObvFile(StdVerifyActivity.this, results.get(
                        0)).subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        certFile = file;
                        idCards.clear();
                        GlideImageUtils.loadPicUrlCenterCrop(StdVerifyActivity.this,
                                results.get(0).toString(), certPicView);
                    }
                });

                break;
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override public void onBackPressed() {
        confirmExit();
    }

    /**
     * super.onClick runs first, then the view id picks the action.
     */
    @Override public void onClick(View view) {
        new androidx.appcompat.app.AlertDialog.Builder(this).setMessage("完善个人信息").setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_action:
                // Opens web destination 65. The callback gets the resolved URL and shows it in
                // NoBottomBarWebActivity with a share label.
                AppNavigator.jumpWebDestPage(StdVerifyActivity.this, 65,
                        new AppNavigator.UrlCallback() {
                            @Override
                            public void getUrl(String url) {
                                Intent intent = new Intent(StdVerifyActivity.this,
                                        NoBottomBarWebActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("noBottomBarRightTopTip", "分享");
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.tv_contact_us:
                callCustomerService();
                break;
            case R.id.btn_commit:
                submitVerify();
                // The tracking event fires on every tap, even when submitVerify returns early.
                BuryUtils.aliBury(TrackingEvents.VERIFY_COMMIT);
                break;

            case R.id.rl_upload_certpic:
                // Set before the permission checks, so a successful upload tags the item with 1
                // unless a name changes it to 4.
                picType = 1;
                checkPickPermissions();
                break;

            default:
                break;
        }
    }

    /**
     * The list posted in uploadIDCardsRequest. It gets emptied when a new image is picked.
     */
    public List<LYHIdCardItem> idCards;
    /**
     * At its default 0, success opens MyVerifyActivity. Only 1 leads to ChooseIdentityActivity.
     */
    int nextStep;
    File tempFile;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A caller-supplied request replaces the one made in initView, so its fields, such as
        // name, are sent with the cards.
        if (intent.hasExtra("data")) {
            uploadRequest = (LYHUploadIDCardsRequest) intent.getSerializableExtra("data");
        }

        titleView.setText("填写信息");
        actionView.setText("认证特权");
        // Clicks on the action view go to onClick.
        actionView.setOnClickListener(this);
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);

        tempFile = new File(getExternalFilesDir("LYH").getPath() + File.separator + "temp.jpg");
        // Loads any stored card so the slot shows it and certFile can point at its local copy.
        downloadIDCardsRequest();
    }

    /**
     * greenrobot EventBus delivers this on the main thread; a VerifyEvent closes this screen.
     */
    public void onEventMainThread(VerifyEvent item) {
        finish();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button also goes through confirmExit. true is returned for
                // every item, so the framework does no further handling.
                confirmExit();
                break;

            default:
                break;
        }

        return true;
    }

    @Override public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so Umeng can pair the start and end.
        MobclickAgent.onPageEnd("EnterpriseStaffActivity");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Other request codes, and an empty result from an interrupted request, go to super.
        if (requestCode != REQUEST_CODE_PERMISSIONS || grantResults.length <= 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Results are matched by permission name. A denied camera grant sends the user to
        // settings, and a denied read grant opens this app's details page. The READ_PHONE_STATE
        // case only logs and toasts. Write storage and CALL_PHONE have no case, so their results
        // cause no action.
        for (int i = 0; i < grantResults.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.i("permission", "permission accessed");
                } else {
                    LogUtils.i("permission", "CAMERA permission was NOT granted.");
                    Toast.makeText(StdVerifyActivity.this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                    goToSetting();
                }
            }

            if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.i("permission", "permission accessed");
                } else {
                    LogUtils.i("permission", "read permission was NOT granted.");
                    Toast.makeText(StdVerifyActivity.this, "授权失败,读取缓存文件可能受到影响",
                            Toast.LENGTH_SHORT).show();
                    try {
                        nextIntent = new Intent();
                        nextIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package:" URI with this app's package name makes the settings intent
                        // open this app's own details page.
                        Uri uri = Uri.fromParts(PACKAGE_SCHEME, getPackageName(), null);
                        nextIntent.setData(uri);
                        startActivity(nextIntent);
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
                    Toast.makeText(StdVerifyActivity.this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EnterpriseStaffActivity");
    }

    /**
     * 0-based index shown in the progress text. Only a failed upload resets it.
     */
    int uploadIndex = 0;

    /**
     * Adds idCardItem to idCards and posts uploadRequest with a fresh head. On success it
     * refreshes the profile, posts UserInfoEvent, opens the next screen and finishes. After an
     * ack-1 response the item stays in idCards, so the next commit reposts it without uploading
     * the file again.
     */
    public void uploadIDCardsRequest() {
        // A name in the request is copied onto the item and sets picType to 4, replacing the 1 set
        // by uploadImage. An empty name keeps 1.
        if (!StringUtils.isEmpty(uploadRequest.name)) {
            idCardItem.name = uploadRequest.name;
            idCardItem.picType = 4;
        }

        // The same idCardItem instance is added only once, so a repeated call resends the list
        // with that item a single time.
        if (!idCards.contains(idCardItem)) {
            idCards.add(idCardItem);
        }

        uploadRequest.idCards = idCards;
        uploadRequest.head = AppNavigator.getRequestHead(StdVerifyActivity.this);

        HttpsRequestUtils.postJson(StdVerifyActivity.this, uploadRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject response) {
                // The loader is dismissed only when the transport code is 0; on other codes it
                // stays shown.
                if (code == 0) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    LYHUploadIDCardsResponse uploadIDCardsResponse = JSON.parseObject(result,
                            LYHUploadIDCardsResponse.class);
                    if (uploadIDCardsResponse.responseStatus.ack.intValue() == 0) {
                        ToastUtils2.show(StdVerifyActivity.this, "上传成功");
                        fetchUserInfo();
                        EventBus.getDefault().post(new UserInfoEvent());
                        // Both branches finish this screen after starting the next one, so going
                        // back does not return to a submitted form.
                        if (1 == nextStep) {
                            nextIntent = new Intent(StdVerifyActivity.this, ChooseIdentityActivity.class);
                            nextIntent.putExtra("type", 1);
                            startActivity(nextIntent);
                            finish();
                        } else {
                            nextIntent = new Intent(StdVerifyActivity.this, MyVerifyActivity.class);
                            startActivity(nextIntent);
                            finish();
                        }
                    } else if (1 == uploadIDCardsResponse.responseStatus.ack.intValue()) {
                        if (12 == uploadIDCardsResponse.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }
}

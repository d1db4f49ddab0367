/*
 * Base activity that sets up the toolbar or close button and runs the permission prompts and media
 * pickers its subclasses start. Entry points such as checkCanUpload, doCallUp,
 * checkCanSaveBase64Img, checkStorageNormal and checkCanSetFloatWindow ask for permissions through
 * PermissionUtils2. Refusals come back in onRequestPermissionsResult, which may send the user to
 * the app settings page after storing pendingSettingTag. When settings returns, onActivityResult
 * reads that tag and runs the same entry point again. Camera, album and document results also
 * arrive in onActivityResult and go to the overridable hooks and to the pending web upload
 * callback, which is cleared after each answer. The activity is registered with EventBus from
 * onCreate to onDestroy and reports resume and pause to analytics.
 */
package com.zalralio.h_doctor.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.PairBean;
import com.zalralio.h_doctor.constant.MediaPathConfig;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.matisse.GifSizeFilter;
import com.zalralio.h_doctor.matisse.MatisseBuilder;
import com.zalralio.h_doctor.matisse.MimeType;
import com.zalralio.h_doctor.popwindow.CommonPopWindow;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.DisplayMetricsUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.HandleUrl;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.matisse.engine.impl.GlideImageEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.milazo.app.R;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

/**
 * Implements View.OnClickListener so that shareView can use the activity as its listener; the
 * onClick below only reports to analytics, so a subclass must override it to act on the share
 * button.
 */
public class SimpleBaseActivity extends EdgeBaseActivity implements View.OnClickListener {
    public static final String TAG = "SimpleBaseActivity";
    public static final String extraBpKey = "EXTRA_BP";


    public TextView shareView;

    public Toolbar toolbar;

    public TextView titleView;

    public TextView actionView;


    public TextView topButtonView;

    public boolean clickable = true;
    /**
     * Pending multi-URI callback for a web page's file chooser. Every path in this class that
     * answers it also sets it to null, so it is answered at most once per request.
     */
    public ValueCallback<Uri[]> uploadCallbacks;
    /**
     * Single-URI variant of the upload callback; only the requestCodeDefault result answers it,
     * and that branch also clears it.
     */
    public ValueCallback<Uri> uploadCallback;
    /**
     * Chooses between the system photo picker or Matisse and a plain ACTION_PICK in selectImage,
     * and controls how the requestCodeSelectImage result is read in onActivityResult.
     */
    public Boolean multiSelect = false;
    /**
     * When true, the upload popup hides its file row, so only camera and album are offered.
     */
    public Boolean hideFileOption = true;
    public String[] uploadMimeTypes;
    /**
     * Image that saveBase64Image writes out; while it is null, saveBase64Image shows nothing and
     * does nothing.
     */
    public Bitmap bitmap;

    /**
     * Only selects the custom back indicator in onCreate; the up button itself is enabled either
     * way.
     */
    public boolean homeAsUpEnabled = true;
    public boolean titleEnabled = true;
    public boolean statusBarTranslucent = true;
    public boolean toolbarElevated = true;
    public int selectedOption;
    public boolean extraFlag = false;

    /**
     * Set by doCallUp and read later, when the call permission is granted either in the
     * PermissionUtils2 callback or in onRequestPermissionsResult.
     */
    private String telNumber;
    /**
     * Request codes for activity and permission results. They are final with constant
     * initializers, which makes them compile-time constants and lets them serve as switch case
     * labels in onActivityResult.
     */
    public final int requestCodeDefault = 9000 + 1;
    public final int requestCodeSelectImage = 9000 + 2;
    public final int requestCodeCall = 9000 + 3;
    public final int requestCodeSetting = 9000 + 4;
    public final int requestCodeAlbumPermission = 9000 + 5;
    public final int requestCodeTakePhoto = 9000 + 6;
    public final int requestCodeCameraPermission = 9000 + 7;
    public final int requestCodeSaveImagePermission = 9000 + 8;
    public final int requestCodeStoragePermission = 9000 + 10;
    public final int requestCodeAudioPermission = 9000 + 11;
    public final int requestCodeOpenFile = 9000 + 12;
    /**
     * Handled together with requestCodeFinish: a RESULT_OK reply that carries the int extra "Type"
     * equal to 1 finishes this activity.
     */
    public final int requestCodeCloseActivity = 9999;
    public final int requestCodeFinish = 9998;

    /**
     * Returns the intent's data URI, or null when there is no intent or it carries no data.
     */
    @Nullable
    private Uri getDataFromIntent(@Nullable Intent intent) {
        Uri uri = null;
        if (intent == null) {
            return null;
        }
        uri = intent.getData();
        return uri;
    }

    /**
     * Returns its argument unchanged, so a null URI stays null.
     */
    @Nullable
    private Uri ensureUri(@Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        return uri;
    }

    /**
     * Looks up the header views in the layout that is already attached. With a toolbar, the title,
     * action, extra and share views are read only when the toolbar has children. Without a
     * toolbar, the same views are read directly, and iv_close becomes the back control.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onEventMainThread(PairBean) receive events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

        //适配BJCA
        BJCASDK.getInstance().setServerUrl(AppConfig.envType);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            // A toolbar with no children holds no custom title or action views, so those fields
            // stay null and callers must check them.
            if (toolbar.getChildCount() > 0) {
                titleView = (TextView) findViewById(R.id.tv_title);
                actionView = (TextView) findViewById(R.id.tv_action);
                topButtonView = (TextView) findViewById(R.id.tv_topbt_3);
                shareView = (TextView) findViewById(R.id.tv_whole_share);
                if (shareView != null) {
                    shareView.setOnClickListener(this);
                }
            }
            // The colour applies only to the toolbar's own title, not to the custom tv_title view.
            toolbar.setTitleTextColor(getResources().getColor(R.color.red));
            setSupportActionBar(toolbar);
            // The up button is always enabled here; homeAsUpEnabled only decides whether the
            // custom back icon replaces the default one.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            if (getSupportActionBar() != null && homeAsUpEnabled) {
                getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_8_1);
            }
        } else {
            // Debouncing drops rapid repeat taps, so the close path in onBackClick runs once per
            // burst of clicks.
            ClickUtils.applySingleDebouncing(findViewById(R.id.iv_close), v -> onBackClick(v));
            titleView = (TextView) findViewById(R.id.tv_title);
            actionView = (TextView) findViewById(R.id.tv_action);
            topButtonView = (TextView) findViewById(R.id.tv_topbt_3);
            shareView = (TextView) findViewById(R.id.tv_whole_share);
            if (shareView != null) {
                shareView.setOnClickListener(this);
            }
        }
    }

    /**
     * Receives shareView clicks. Here it only records the click with the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The home (up) item calls finish directly and does not pass through closeActivity. Both
     * branches record the menu click before returning.
     */
    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //返回键和系统的返回键功能
            case android.R.id.home:
                finish();
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return true;
            default:
                // 交给系统去分发
                boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return onOptionsItemSelected;
        }
    }

    /**
     * The close-button path in onBackClick ends here, so an override changes what that button
     * does.
     */
    protected void closeActivity() {
        finish();
    }

    /**
     * EventBus calls this on the main thread for each posted PairBean. Unless
     * AppConfig.versionCode is 1, it only shows a toast. Otherwise it opens an invite share, but
     * only when the stored user, its basic info and its invite code are all non-null; if any of
     * them is missing, nothing happens.
     */
    public void onEventMainThread(PairBean pairBean) {
        if (AppConfig.versionCode != 1) {
            ToastUtils2.show(this, "请先登录");
            return;
        }
        User userData = PreferenceStore.getUserData();
        if (userData != null) {
            User.Basic basic = userData.getBasic();
            if (basic != null) {
                String inviteCode = basic.getInviteCode();
                if (inviteCode != null) {
                    // The ":invite_code" placeholder in AppConfig.pushToken is replaced with the
                    // user's code, and the result is passed to HandleUrl.refactorUrlWithCode
                    // together with the event's title and subtitle.
                    String inviteUrl = HandleUrl.refactorUrlWithCode(AppConfig.pushToken.replace(":invite_code", inviteCode), pairBean.title, pairBean.subtitle);
                    ShareModel shareModel = new ShareModel();
                    shareModel.setText("您的好友邀您一起，工作、学习、交流");
                    shareModel.setTitle("示例医学-肿瘤医生App，肿瘤医生的临床助理！");
                    shareModel.setUrl(inviteUrl);
                    shareModel.setImageUrl("https://cdn.example/Icon-40@3x.png");
                    doShare(shareModel);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Answers the pending multi-URI upload with null, which the web page receives as a cancelled
     * choice, and then clears the callback so it cannot be answered twice. The single-URI callback
     * is left untouched.
     */
    public void cancelH5Upload() {
        if (uploadCallbacks != null) {
            uploadCallbacks.onReceiveValue(null);
            uploadCallbacks = null;
        }
    }

    /**
     * When overlays are already allowed, it calls onSuccess(null) right away. Otherwise a dialog
     * offers the settings page. After the user returns from settings, onActivityResult runs this
     * check again with its own callback, which calls hasGetFloatWindowPriv, instead of the one
     * passed in. This method never calls onFailure.
     */
    public void checkCanSetFloatWindow(ResultCallback resultCallback) {
        if (!Settings.canDrawOverlays(SimpleBaseActivity.this)) {
            new AlertDialog.Builder(SimpleBaseActivity.this).setMessage("在应用设置中,开启悬浮窗权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // The tag must be stored before settings opens, because the result arrives
                    // later in onActivityResult and is matched against it.
                    pendingSettingTag = tagFloatWindow;
                    goFloatWindowSetting();
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils2.show(SimpleBaseActivity.this, "请开启悬浮窗权限");

                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).show();
        } else {
            if (resultCallback != null) {
                resultCallback.onSuccess(null);
            }
        }
    }

    /**
     * 打开设置界面开启悬浮窗
     */
    public void goFloatWindowSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, requestCodeSetting);
    }

    /**
     * Records which action sent the user to settings. Both branches of onActivityResult compare it
     * with the tags below to decide what to run again, and nothing resets it after a retry.
     */
    private String pendingSettingTag;
    /**
     * The tag values are only compared with one another, so each one must stay distinct.
     */
    private String tagCallTel = "gosetting_tel";
    private String tagUploadPics = "gosetting_storage_uploadpics";
    private String tagTakePhoto = "gosetting_takephoto";
    private String tagSaveBase64Img = "gosetting_storage_savebase64img";
    private String tagSaveHttpImg = "gosetting_storage_savehttpimg";
    private String tagStorageNormal = "gosetting_storage_noraml";

    private String tagAudio = "gosetting_audio";

    private String tagFloatWindow = "gosetting_floatwindow";

    /**
     * When the permission is granted, the callback dials telNumber; a refusal is handled in
     * onRequestPermissionsResult under requestCodeCall.
     */
    private void requestCallPermission() {
        PermissionUtils2.checkPermission(this, null, new String[]{Manifest.permission
                .CALL_PHONE}, requestCodeCall, () -> {
            callTel();
        });
    }

    private void callTel() {
        AppNavigator.doTelNum(this, telNumber);
    }

    /**
     * When the permission is granted, the callback calls hasGetAudioPriv; a refusal is handled in
     * onRequestPermissionsResult under requestCodeAudioPermission.
     */
    private void requestAudioPermission() {
        PermissionUtils2.checkPermission(this, null, new String[]{Manifest.permission.RECORD_AUDIO}, requestCodeAudioPermission, new PermissionUtils2.PermissionCallback() {
            @Override
            public void success() {
                hasGetAudioPriv();
            }
        });
    }

    /**
     * Hook that runs after the overlay permission is confirmed on return from settings; subclasses
     * override it.
     */
    public void hasGetFloatWindowPriv() {

    }

    /**
     * Shows the popup without asking for anything up front; each option asks for its own
     * permission when chosen.
     */
    public void checkCanUpload() {
        showUploadPopup();
    }

    /**
     * On Android 10 and later the image is saved without asking for WRITE_EXTERNAL_STORAGE;
     * earlier versions must grant it first, and a refusal is handled under
     * requestCodeSaveImagePermission.
     */
    public void checkCanSaveBase64Img() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBase64Image();
        } else {
            PermissionUtils2.checkPermission(this, null, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCodeSaveImagePermission, new PermissionUtils2.PermissionCallback() {
                @Override
                public void success() {
                    saveBase64Image();
                }
            });
        }
    }


    /**
     * Same split as checkCanSaveBase64Img, but below Android 10 it asks for both read and write,
     * and on success calls the hasStoragePermission hook.
     */
    public void checkStorageNormal() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 安卓10,存储不用授权直接说有权限
            hasStoragePermission();
        } else {
            PermissionUtils2.checkPermission(this, null, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCodeStoragePermission, new PermissionUtils2.PermissionCallback() {
                @Override
                public void success() {
                    hasStoragePermission();
                }
            });
        }
    }

    /**
     * Hook that runs once storage access is available; subclasses override it.
     */
    public void hasStoragePermission() {

    }

    /**
     * The number is stored first, because dialing happens later in a permission callback or after
     * a return from settings.
     */
    public void doCallUp(String telNum) {
        telNumber = telNum;
        requestCallPermission();
    }

    /**
     * Returns the dialog that is already showing so the caller can keep working with it.
     */
    public ShareDialog doShare(ShareModel shareModel) {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.initShareParams(shareModel);
        shareDialog.show();
        return shareDialog;
    }

    /**
     * With the camera already granted, it goes straight to takePhoto. Otherwise a non-cancelable
     * explanation dialog comes first, so the user must pick a button: the positive one asks for
     * the permission and the negative one cancels the pending upload. The wording differs for the
     * LiveDetailActivity and NewsActivity subclasses.
     */
    private void requestCameraPermission() {
        if (PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.CAMERA})) {
            takePhoto();
        } else {
            String dialogMsg = null;
            if (this instanceof LiveDetailActivity || this instanceof NewsActivity) {
                dialogMsg = "用于拍摄图片,签到、身份认证材料提交等场景";
            } else {
                dialogMsg = "用于拍摄图片,用户头像、身份认证材料提交等场景";
            }
            new AlertDialog.Builder(this).setTitle("相机权限使用说明").setMessage(dialogMsg).setPositiveButton("确定", (dialog, which) -> {
                onCameraDialogPositive(dialog, which);
            }).setNegativeButton("取消", (dialog, which) -> {
                onCameraDialogNegative(dialog, which);
            }).setCancelable(false).show();
        }
    }

    /**
     * Builds a .jpg path in the app's take-photo folder, named from the current date and time to
     * the second, and creates the folder if it does not exist.
     */
    public void takePhoto() {
        photoPath = getExternalFilesDir(MediaPathConfig.takePhotoDir).getPath() + File.separator + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File mImageFile = new File(photoPath);
        if (mImageFile.getParentFile() != null && !mImageFile.getParentFile().exists()) {
            mImageFile.getParentFile().mkdirs();
        }
        Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "net.milazo.app.lyhFile", mImageFile);
        } else {
            photoUri = Uri.fromFile(mImageFile);
        }
        // The camera app writes the full image to this URI, which is why the result branch reads
        // the stored photoUri and not the returned intent.
        captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The capture intent is launched only when an activity can handle it; otherwise nothing is
        // started.
        if (AppNavigator.resolveActivity(captureImageIntent, this)) {
            startActivityForResult(captureImageIntent, requestCodeTakePhoto);
        }
    }

    /**
     * Kept between the camera launch and its result. In onActivityResult a local variable of the
     * same name shadows it, which is why that code reads this.photoUri.
     */
    private Uri photoUri;
    private String photoPath;


    /**
     * Album picks always use requestCodeSelectImage, so their result goes to that branch of
     * onActivityResult.
     */
    private void openAlbum() {
        selectImage(requestCodeSelectImage);
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 使用data作为返回的文件
        if (resultCode == Activity.RESULT_OK) {
            Uri photoUri = null;
            List<Uri> photoUris = null;
            switch (requestCode) {
                // Only the single-URI upload callback is answered here, with the intent's data
                // URI.
                case requestCodeDefault: {
                    if (uploadCallback != null || uploadCallbacks != null) {
                        photoUri = getDataFromIntent(data);
                        if (uploadCallback != null) {
                            uploadCallback.onReceiveValue(photoUri);
                            uploadCallback = null;
                        }
                    }
                }
                break;
                // The document picker's URI is passed to the web callback as a one-element array;
                // a missing URI also shows a toast. If delivery throws, the callback is cleared
                // anyway.
                case requestCodeOpenFile: {
                    photoUri = getDataFromIntent(data);
                    if (photoUri == null) {
                        ToastUtils.showShort("异常文件");
                    }
                    if (uploadCallbacks != null) {
                        try {
                            deliverUploadResult(new Uri[]{photoUri});
                        } catch (Exception e) {
                            uploadCallbacks = null;
                            e.printStackTrace();
                        }
                    }
                }
                break;
                // The system picker (33 and up, or 30 and up with extension level 2) returns one
                // pick in getData and several in ClipData; otherwise with multiSelect, Matisse
                // returns the list. After this block photoUri is the first URI, if any.
                case requestCodeSelectImage: {
                    if (multiSelect) {
                        // This check must stay identical to the one in selectImage, because it
                        // decides which picker was launched and therefore where the result is
                        // found.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                            photoUri = getDataFromIntent(data);
                            photoUris = new ArrayList();
                            if (data.getClipData() != null) {
                                ClipData clipData = data.getClipData();
                                int itemCount = clipData.getItemCount();
                                if (itemCount > 0) {
                                    for (int i = 0; i < itemCount; i++) {
                                        photoUris.add(clipData.getItemAt(i).getUri());
                                    }
                                }
                            }
                            // Fills whichever of the two is missing from the other. For example, a
                            // single pick returns getData with no ClipData, which gives the list
                            // [uri]; three picks returned only as ClipData give a three-item list,
                            // with photoUri set to the first item.
                            if (photoUris != null && photoUris.isEmpty() && photoUri != null) {
                                photoUris.add(photoUri);
                            }
                            if (photoUris != null && !photoUris.isEmpty() && photoUri == null) {
                                photoUri = photoUris.get(0);
                            }
                        }else{
                            // The Matisse path returns its selections through
                            // MatisseBuilder.obtainResult; photoUri becomes the first one.
                            photoUris = MatisseBuilder.obtainResult(data);
                            if(photoUris != null && !photoUris.isEmpty()){
                                photoUri = photoUris.get(0);
                            }
                        }
                    } else {
                        // Single selection comes from ACTION_PICK and is read the same way as the
                        // system picker result.
                        photoUri = getDataFromIntent(data);
                        photoUris = new ArrayList();
                        if (data.getClipData() != null) {
                            ClipData clipData = data.getClipData();
                            int itemCount = clipData.getItemCount();
                            if (itemCount > 0) {
                                for (int i = 0; i < itemCount; i++) {
                                    photoUris.add(clipData.getItemAt(i).getUri());
                                }
                            }
                        }
                        if (photoUris != null && photoUris.isEmpty() && photoUri != null) {
                            photoUris.add(photoUri);
                        }
                        if (photoUris != null && !photoUris.isEmpty() && photoUri == null) {
                            photoUri = photoUris.get(0);
                        }
                    }

                    if(photoUri == null || photoUri.toString().contains("/video")){
                        ToastUtils.showShort("异常文件");
                    }else{
                        onAlbumnChosed(photoUri);
                    }
                    // For a rejected pick the web page gets an empty array; otherwise it gets
                    // every URI in the list, not only the first.
                    if (uploadCallbacks != null) {
                        try {
                            if(photoUri == null || photoUri.toString().contains("/video")) {
                                deliverUploadResult(null);
                            }else{
                                deliverUploadResult(photoUris.toArray(new Uri[photoUris.size()]));
                            }
                        } catch (Exception e) {
                            uploadCallbacks = null;
                            e.printStackTrace();
                        }
                    }
                }
                break;
                // The URI fixed at launch in takePhoto is used, and onPhotoTaked is called even
                // when it is null.
                case requestCodeTakePhoto: {
                    photoUri = ensureUri(this.photoUri);
                    if(photoUri == null){
                        ToastUtils.showShort("异常文件");
                    }
                    onPhotoTaked(photoUri);
                    if (uploadCallbacks != null) {
                        try {
                            deliverUploadResult(new Uri[]{photoUri});
                        } catch (Exception e) {
                            uploadCallbacks = null;
                            e.printStackTrace();
                        }
                    }
                }
                break;
                // On an OK return from settings, the stored tag picks which entry point runs
                // again, and that entry point checks the permission afresh.
                case requestCodeSetting: {
                    if (TextUtils.equals(pendingSettingTag, tagCallTel)) {
                        requestCallPermission();
                    } else if (TextUtils.equals(pendingSettingTag, tagUploadPics)) {
                        checkCanUpload();
                    } else if (TextUtils.equals(pendingSettingTag, tagTakePhoto)) {
                        requestCameraPermission();
                    } else if (TextUtils.equals(pendingSettingTag, tagSaveBase64Img)) {
                        checkCanSaveBase64Img();
                    } else if (TextUtils.equals(pendingSettingTag, tagStorageNormal)) {
                        checkStorageNormal();
                    } else if (TextUtils.equals(pendingSettingTag, tagAudio)) {
                        requestAudioPermission();
                    } else if (TextUtils.equals(pendingSettingTag, tagFloatWindow)) {
                        checkCanSetFloatWindow(new ResultCallback() {
                            @Override
                            public <T> void onSuccess(T t) {
                                hasGetFloatWindowPriv();
                            }

                            @Override
                            public <T> void onFailure(T t) {
                            }
                        });
                    }
                }
                break;
                // A child activity started with either code finishes this one by returning
                // RESULT_OK with "Type" set to 1; if the extra is missing it reads as 0 and the
                // activity stays open.
                case requestCodeFinish:
                case requestCodeCloseActivity: {
                    if(null!=data){
                        int type = data.getIntExtra("Type",0);
                        if(1==type){
                            finish();
                        }
                    }

                }
                break;
                default:
                    break;

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case requestCodeSelectImage:
                case requestCodeTakePhoto:
                case requestCodeOpenFile: {
                    cancelH5Upload();
                }
                break;
                // On a cancelled return from settings, the pending upload is cancelled and only
                // the overlay check is run again.
                case requestCodeSetting: {
                    cancelH5Upload();
                    if (TextUtils.equals(pendingSettingTag, tagFloatWindow)) {
                        checkCanSetFloatWindow(new ResultCallback() {
                            @Override
                            public <T> void onSuccess(T t) {
                                hasGetFloatWindowPriv();
                            }

                            @Override
                            public <T> void onFailure(T t) {
                            }
                        });
                    }
                }
                break;
                default:
                    break;

            }
        }
    }

    /**
     * The action code is used only for the single-select ACTION_PICK; both multi-select pickers
     * always report with requestCodeSelectImage.
     */
    public void selectImage(int action) {
        if (multiSelect) {
            // The system photo picker exists on API 33 and up, or on API 30 and up with R
            // extension level 2. The SDK_INT test comes first because
            // SdkExtensions.getExtensionVersion is only available from API 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                Intent i = new Intent(MediaStore.ACTION_PICK_IMAGES);
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
                i.setType("image/*");
                // The system picker reports its own maximum, so the limit is not hard-coded here.
                i.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
                startActivityForResult(i, requestCodeSelectImage);
            } else {//老版本用matisse
                // On older systems Matisse is used: images only, no in-picker camera, no
                // original-image option, a numbered selection of up to 9 items and a GIF size
                // filter.
                MatisseBuilder.from(SimpleBaseActivity.this)
                        .choose(MimeType.ofImage(), false)
                        .theme(R.style.Matisse_Zhihu)
                        .countable(true)
                        .capture(false)
                        .maxSelectable(9)
                        .addFilter(new GifSizeFilter(320, 320, 5242880))
                        .originalEnable(false)
                        .imageEngine(new GlideImageEngine())
                        .showSingleMediaType(true)
                        .forResult(requestCodeSelectImage);
            }
        } else {
            savePath = getExternalFilesDir(MediaPathConfig.galleryDir).getPath();
            //判断文件是否存在
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();//创建文件
            }
            savePath = savePath + File.separator + SystemClock.elapsedRealtime() + ".png";
            File fileImage = new File(savePath);
            //判断图片是否存在
            if (fileImage.exists()) {
                fileImage.delete();//删除图片
            }

            // The pick result comes back with the given action code; it is read as an album pick
            // only when that code is requestCodeSelectImage.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, action);
        }
    }

    private String savePath = "";


    /**
     * Hook that gets only a non-null, non-video URI, which is the first one when several were
     * picked.
     */
    public void onAlbumnChosed(Uri photoUri) {

    }

    /**
     * Hook that gets the URI chosen at capture time, which may be null.
     */
    public void onPhotoTaked(Uri photoUri) {


    }

    /**
     * Both methods are generic, so the argument type is set at each call; within this class only
     * onSuccess is ever called, and always with null.
     */
    public interface ResultCallback {
        public <T> void onSuccess(T args);

        public <T> void onFailure(T args);
    }

    /**
     * After the user confirms, the bitmap is written as a JPEG into the app's web-picture folder
     * under a millisecond-timestamp name, passed to GlideImageUtils.insertImageFileToSys, and then
     * a toast is shown. Any failure is only printed, and the stream is closed in finally.
     */
    private void saveBase64Image() {
        if (bitmap != null) {
            new android.app.AlertDialog.Builder(SimpleBaseActivity.this).setMessage("下载本图片?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {

                    File mfile = new File(SimpleBaseActivity.this.getExternalFilesDir(MediaPathConfig.webPicDir).getPath() + File.separator);
                    if (!mfile.exists()) {//如果文件夹不存在
                        // mkdir creates only the last folder in the path, so it succeeds only when
                        // the parent already exists.
                        mfile.mkdir();//创建文件夹
                    }
                    File file = new File(mfile, System.currentTimeMillis() + ".jpg");//文件声明
                    //jpg为文件格式
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);//把位图的压缩信息写入到一个指定的输出流中
                        fos.flush();
                        fos.close();//采用了流就得关闭
                        GlideImageUtils.insertImageFileToSys(SimpleBaseActivity.this,file);
                        ToastUtils2.show(SimpleBaseActivity.this,"图片已下载,请在相册中查看");
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).show();
        }
    }

    /**
     * Bottom sheet for choosing camera, album or file. Outside taps do not dismiss it, so the user
     * must pick an option or Cancel, and Cancel answers the pending upload with null.
     */
    private void showUploadPopup() {
        CommonPopWindow commonPopWindow = new CommonPopWindow(this, R.layout.item_popbott_uploadmedia);
        // The bottom padding equals the system bar inset, which keeps the options above the
        // navigation bar in edge-to-edge layouts.
        if (getSystemBarInsets()!=null) {
            commonPopWindow.getContentView().setPadding(0, 0, 0, getSystemBarInsets().bottom);
        }
        // Shows and hides by sliding in from and out to the bottom over 300 ms.
        commonPopWindow.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).setShowAnimation(AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).duration(300)).toShow()).setDismissAnimation(AnimationHelper.asAnimation().withTranslation(new TranslationConfig().to(Direction.BOTTOM).duration(300)).toDismiss());
        if (hideFileOption) {
            commonPopWindow.findViewById(R.id.tv_file).setVisibility(View.GONE);
        }
        commonPopWindow.findViewById(R.id.tv_camera).setOnClickListener((View view) -> onCameraClick(commonPopWindow, view));
        commonPopWindow.findViewById(R.id.tv_album).setOnClickListener((View view) -> onAlbumClick(commonPopWindow, view));
        commonPopWindow.findViewById(R.id.tv_file).setOnClickListener((View view) -> onOpenFileClick(commonPopWindow, view));
        commonPopWindow.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                cancelH5Upload();
                commonPopWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });

        commonPopWindow.setOutSideDismiss(false);
        commonPopWindow.showPopupWindow();
    }

    /**
     * Asks for the camera; when it is granted the callback takes the photo, and a refusal is
     * handled under requestCodeCameraPermission.
     */
    @SensorsDataInstrumented
    private void onCameraDialogPositive(DialogInterface dialog, int which) {
        PermissionUtils2.checkPermission(SimpleBaseActivity.this, null, new String[]{Manifest.permission.CAMERA}, requestCodeCameraPermission, () -> takePhoto());

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onCameraDialogNegative(DialogInterface dialog, int which) {
        // 取消
        cancelH5Upload();

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * The popup is dismissed after the permission flow has started; any follow-up dialog is shown
     * by the activity, not by the popup.
     */
    @SensorsDataInstrumented
    private void onCameraClick(CommonPopWindow commonPopWindow, View view) {
        requestCameraPermission();
        commonPopWindow.dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Records that the user accepted the album notice, so on API 33 and up the notice is skipped
     * from then on. Below API 33 it requests READ_EXTERNAL_STORAGE before opening the album; on 33
     * and up it opens the album without a runtime request.
     */
    @SensorsDataInstrumented
    private void onAlbumDialogPositive(String[] perssions, DialogInterface dialog, int which) {

        AppNavigator.setAgreeAlbumTipAboveAndroid14(true);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils2.checkPermission(SimpleBaseActivity.this, null, perssions, requestCodeAlbumPermission, () -> {
                openAlbum();
            });
        }else{
            openAlbum();
        }


        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onAlbumDialogNegative(DialogInterface dialog, int which) {
        // 取消
        cancelH5Upload();

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Three cases: below API 33 with the read permission already granted, or on 33 and up after
     * the notice was accepted once, the album opens at once; in every other case the
     * non-cancelable notice dialog is shown first.
     */
    @SensorsDataInstrumented
    private void onAlbumClick(CommonPopWindow commonPopWindow, View view) {
        String[] perssions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && PermissionUtils2.hasSelfPermission(SimpleBaseActivity.this, perssions)){
            openAlbum();
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppNavigator.hasAgreeAlbumTipAboveAndroid14()){
            openAlbum();
        }else {
            String dialogMsg = null;
            if (this instanceof LiveDetailActivity || this instanceof NewsActivity) {
                dialogMsg = "用于选取手机相册图片,签到、身份认证材料提交等场景";
            } else {
                dialogMsg = "用于选取手机相册图片,用户头像、身份认证材料提交等场景";
            }
            new AlertDialog.Builder(SimpleBaseActivity.this)
                    .setTitle("媒体权限使用说明")
                    .setMessage(dialogMsg).setPositiveButton("确定", (dialog, which) -> {
                        onAlbumDialogPositive(perssions, dialog, which);
                    }).setNegativeButton("取消", (dialog, which) -> {
                        onAlbumDialogNegative(dialog, which);
                    }).setCancelable(false).show();
        }

        commonPopWindow.dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the document picker for any openable file of any type; the result comes back under
     * requestCodeOpenFile. Nothing is launched if no app can handle the intent.
     */
    @SensorsDataInstrumented
    private void onOpenFileClick(CommonPopWindow commonPopWindow, View view) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (AppNavigator.resolveActivity(intent, SimpleBaseActivity.this)) {
            startActivityForResult(intent, requestCodeOpenFile);
        }

        commonPopWindow.dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null result is sent as an empty array. The callback is cleared after delivery, and callers
     * wrap this call in try/catch so that a throwing callback is cleared as well.
     */
    private void deliverUploadResult(Uri[] results) {
        if (uploadCallbacks == null) {
            return;
        }

        if (results != null) {
            uploadCallbacks.onReceiveValue(results);
        } else {
            uploadCallbacks.onReceiveValue(new Uri[]{});
        }

        uploadCallbacks = null;
    }

    /**
     * Every resource lookup in this activity, including those made in onCreate, goes through
     * DisplayMetricsUtil.reset applied to the base Resources.
     */
    @Override
    public Resources getResources() {
        Resources resources = DisplayMetricsUtil.reset(super.getResources());
        return resources;
    }

    /**
     * Close-button handler from onCreate; it goes through closeActivity so subclasses can change
     * what it does.
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        closeActivity();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Each group works the same way. If the permission is granted, the pending action runs. If it
     * is refused and PermissionUtils2.shouldShowPermissions returns false, a non-cancelable dialog
     * offers settings after setting the matching tag. If it returns true, a toast is shown and the
     * flow either starts again (camera, storage, audio) or cancels the pending upload (call).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == requestCodeCall) {
            if (PermissionUtils2.verifyPermissions(grantResults)) {
                AppNavigator.doTelNum(this, telNumber);
            } else {
                if (!PermissionUtils2.shouldShowPermissions(this, permissions)) {
                    new AlertDialog.Builder(this).setMessage("在权限管理中,开启拨打电话权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            pendingSettingTag = tagCallTel;
                            goToSetting();

                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            cancelH5Upload();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).show();
                } else {
                    ToastUtils2.show(this, "请重新操作，并给予拨打电话权限!");
                    cancelH5Upload();
                }
            }
        } else if (requestCode == requestCodeCameraPermission) {
            if (PermissionUtils2.verifyPermissions(grantResults)) {
                takePhoto();
            } else {
                if (!PermissionUtils2.shouldShowPermissions(this, Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(this).setMessage("在权限管理中,开启拍照权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            pendingSettingTag = tagTakePhoto;
                            goToSetting();

                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // 取消
                            cancelH5Upload();

                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).show();
                } else {
                    ToastUtils2.show(this, "请给予拍照权限!");
                    requestCameraPermission();
                }
            }
        } else if (requestCode == requestCodeAlbumPermission ||
                requestCode == requestCodeSaveImagePermission
                || requestCode == requestCodeStoragePermission
        ) {
            if (PermissionUtils2.verifyPermissions(grantResults)) {
                // Once the album permission is granted, the upload popup is shown again instead of
                // the album opening directly.
                if (requestCode == requestCodeAlbumPermission) {
                    showUploadPopup();
                } else if (requestCode == requestCodeSaveImagePermission) {
                    saveBase64Image();
                } else if (requestCode == requestCodeStoragePermission) {
                    hasStoragePermission();
                }
            } else {
                if (!PermissionUtils2.shouldShowPermissions(this, permissions)) {
                    new AlertDialog.Builder(this).setMessage("在权限管理中,开启文件存储权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // requestCode is a parameter that is never reassigned, so the dialog
                            // listener can read it to choose the tag.
                            if (requestCode == requestCodeAlbumPermission) {
                                pendingSettingTag = tagUploadPics;
                            } else if (requestCode == requestCodeSaveImagePermission) {
                                pendingSettingTag = tagSaveBase64Img;
                            } else if (requestCode == requestCodeStoragePermission) {
                                pendingSettingTag = tagStorageNormal;
                            }

                            goToSetting();

                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            cancelH5Upload();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).show();
                } else {
                    ToastUtils2.show(this, "请给予文件存储权限!");
                    if (requestCode == requestCodeAlbumPermission) {
                        checkCanUpload();
                    } else if (requestCode == requestCodeSaveImagePermission) {
                        checkCanSaveBase64Img();
                    } else if (requestCode == requestCodeStoragePermission) {
                        checkStorageNormal();
                    }
                }
            }
        } else if (requestCode == requestCodeAudioPermission) {
            if (PermissionUtils2.verifyPermissions(grantResults)) {
                hasGetAudioPriv();
            } else {
                if (!PermissionUtils2.shouldShowPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                    new AlertDialog.Builder(this).setMessage("在权限管理中,开启麦克风权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            pendingSettingTag = tagAudio;
                            goToSetting();

                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // 取消
                            cancelH5Upload();

                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).show();
                } else {
                    ToastUtils2.show(this, "请给予麦克风权限!");
                    requestAudioPermission();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Hook that runs once microphone access is granted; subclasses override it.
     */
    public void hasGetAudioPriv() {
    }

    /**
     * 打开设置界面开启授权
     */
    public void goToSetting() {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        localIntent.setData(uri);
        startActivityForResult(localIntent, requestCodeSetting);
    }

    public String getRealFilePath(Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if ("file".equals(scheme)) {
            data = uri.getPath();
        } else if ("content".equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Resume and pause both report to analytics with this activity's toString() as its identifier;
     * the two AppNavigator.setBuriedData calls differ only in their fifth argument.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);


        AppNavigator.setBuriedData(this, 1, 1, toString(), 0, toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppNavigator.setBuriedData(this, 1, 1, toString(), 999, toString());
        MobclickAgent.onPause(this);
    }

    /**
     * AppNavigator.check runs each time the activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppNavigator.check();
    }
}

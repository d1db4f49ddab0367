/*
 * Runs a face check: it shows a camera preview, grabs one frame when the user taps the capture
 * view, saves and compresses it as a JPEG, uploads it to Qiniu storage with a server-issued token,
 * and sends the returned image URL to the face-verify endpoint. The steps run as a chain of async
 * callbacks: captureFrameAndUpload, compressImage, getQiNiuUpLoadTokenRequest, uploadToQiniu,
 * verifyFace, then onFaceVerifyResult. The shared recognizing flag blocks a second tap while a
 * chain is running. Every failure path clears it, and a passed check posts a FaceVerifyEvent
 * carrying the launch extras and then closes the screen.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.bean.CircleUploadImgBean;
import com.zalralio.h_doctor.bean.FaceVerifyEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.MediaPathConfig;
import com.zalralio.h_doctor.models.LYHFaceVerifyRequest;
import com.zalralio.h_doctor.models.LYHFaceVerifyResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CaptureFrontFaceView;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.milazo.app.R;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the recorder's focus, record-state and save listener interfaces, but every one of
 * those callbacks has an empty body; only the record-state listener is registered, in
 * initRecorder.
 */
public class UserFaceVerifyActivity extends SimpleBaseActivity implements PLFocusListener, PLRecordStateListener, PLVideoSaveListener {
    /**
     * Intent extra keys that onCreate reads. Their values come back unchanged in the
     * FaceVerifyEvent posted when the check passes.
     */
    public static String lastOperateTypeKey = "LastOperateType";
    public static String serviceIdKey = "serviceId";
    public static String serviceTypeKey = "serviceType";
    public static String webUrlKey = "webUrl";
    private GLSurfaceView surfaceView;
    private PLShortVideoRecorder shortVideoRecorder;
    private PLRecordSetting recordSetting;
    private String videoCacheDir;
    private CaptureFrontFaceView captureFrontFaceView;
    private LoadingDialog loadingDialog;
    /**
     * Read once by initRecorder, so a value passed to setCameraType only takes effect if it is set
     * before the permission grant builds the recorder.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Holds the compressed JPEG that uploadToQiniu sends. It is set to null before each capture
     * and filled by the compressor's onSuccess.
     */
    private File imageFile;
    /**
     * These four keep their defaults (0 or null) when the launching intent lacks the matching
     * extra.
     */
    private int eventType;
    private int serviceId;
    private int serviceType;
    private String webUrl;
    private List<CircleUploadImgBean> uploadImageList = new ArrayList<>();
    // 圖壓縮
    private void compressImage(File imageFile, String targetDir) {
        // Compresses a single file into targetDir; ignoreBy(100) sets Luban's size threshold in
        // KB, below which the file is passed through without compression.
        Luban.with(this)
                .load(imageFile)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths that are empty or end in ".gif" in any case (for example "a.GIF")
                        // are skipped; the captured frame is always a .jpg, so it passes the
                        // filter.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // Only one file is loaded, so index is always the first slot; the output
                        // file replaces imageFile before the token request that leads to the
                        // upload.
                        UserFaceVerifyActivity.this.imageFile = file;
                        getQiNiuUpLoadTokenRequest();
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // Clears the gate so the user can tap again; the dialog and toast are
                        // touched only while the activity still exists.
                        recognizing = false;
                        StringBuilder sb = new StringBuilder();
                        sb.append("上传图片时，压缩Err:").append(e.toString());
                        if (AppNavigator.isActivityExist(UserFaceVerifyActivity.this)) {
                            loadingDialog.dismiss();
                            ToastUtils2.show(UserFaceVerifyActivity.this, sb.toString());
                        }
                    }
                }).launch();
    }

    /**
     * Set by the capture click and cleared on every end of the chain, whether it succeeds or
     * fails, so taps made during a running attempt only show a toast.
     */
    private boolean recognizing = false;
    private int retryCount = 0;

    /**
     * Sends the uploaded image URL with the shared request head; the reply goes to
     * onFaceVerifyResult through a method reference.
     */
    private void verifyFace(String faceContrastPictureUrl) {
        LYHFaceVerifyRequest request = new LYHFaceVerifyRequest();
        request.head = AppNavigator.getHead();
        request.faceContrastPictureUrl = faceContrastPictureUrl;
        HttpsRequestUtils.postJson(request, this::onFaceVerifyResult);
    }

    /**
     * Clears the gate first, so any outcome allows a retry. A transport error (er != 0) ends with
     * no message; with ack 0, only a status of exactly "200" counts as a pass.
     */
    private void onFaceVerifyResult(int er, String bodyJson, org.json.JSONObject headerJson) {
        recognizing = false;
        if (AppNavigator.isActivityExist(this)) {
            loadingDialog.dismiss();
        }

        if (er == 0) {
            LYHFaceVerifyResponse response = JSON.parseObject(bodyJson, LYHFaceVerifyResponse.class);
            if (response.responseStatus.ack == 0) {
                if (TextUtils.equals(response.status, "200")) {
                    ToastUtils.showShort("验证成功");

                    FaceVerifyEvent faceVerifyEvent = new FaceVerifyEvent();
                    faceVerifyEvent.type = eventType;
                    faceVerifyEvent.serviceId = serviceId;
                    faceVerifyEvent.serviceType = serviceType;
                    faceVerifyEvent.webUrl = webUrl;
                    // The receiver of this event decides what happens after a pass, using the same
                    // type, service and URL values this screen was launched with; the screen then
                    // closes itself.
                    EventBus.getDefault().post(faceVerifyEvent);
                    finish();
                } else {
                    ToastUtils.showShort("验证失败");
                }
            } else {
                // Prefers the top-level error message and falls back to the first entry of errors;
                // if neither has text, no toast is shown.
                if (!StringUtils.isEmpty(response.responseStatus.errormessage)) {
                    ToastUtils.showShort(response.responseStatus.errormessage);
                } else if (response.responseStatus.errors != null && response.responseStatus.errors.size() > 0 && response.responseStatus.errors.get(0) != null
                        && !StringUtils.isEmpty(response.responseStatus.errors.get(0).message)) {
                    ToastUtils.showShort(response.responseStatus.errors.get(0).message);
                }
            }
        }
    }

    /**
     * The recorder stays null until camera permission is granted and initRecorder runs, so a tap
     * before that only clears the gate.
     */
    private void captureFrameAndUpload() {
        if (shortVideoRecorder == null) {
            recognizing = false;
            return;
        }

        shortVideoRecorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(PLVideoFrame frame) {
                // A null frame ends the attempt without showing the dialog or any message.
                if (frame == null) {
                    recognizing = false;
                    return;
                }

                // The dialog is shown through runOnUiThread so it runs on the UI thread whatever
                // thread delivers the frame.
                runOnUiThread(new Runnable() {
                    public void run() {
                        loadingDialog.show();
                    }
                });

                try {
                    // The clip name is the capture time formatted as "yyyyMMdd_hhmmss" plus
                    // "_clip.jpg", stored in the app-specific face directory;
                    // android.text.format.DateFormat treats "hh" as a 12-hour clock.
                    String dateFile = getExternalFilesDir(MediaPathConfig.faceDir).getPath();

                    DateFormat df = new DateFormat();
                    CharSequence charSequence = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));

                    String fileNameClip = dateFile + "/" + charSequence + "_clip" + ".jpg";
                    File fileClip = new File(fileNameClip);
                    if (!fileClip.getParentFile().exists()) {
                        fileClip.getParentFile().mkdirs();
                    }
                    // The bitmap is written at JPEG quality 100, and the finally block closes the
                    // stream even if compress throws.
                    FileOutputStream fos = new FileOutputStream(fileNameClip);

                    try {
                        frame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } finally {
                        fos.close();
                    }

                    // Clears state from the previous attempt before compression starts, so only
                    // this capture's compressed file can be uploaded.
                    uploadImageList.clear();
                    imageFile = null;

                    // The compressed copy goes into the same directory as the raw clip; after a
                    // successful upload, uploadToQiniu deletes every file in this directory.
                    String targetDir = getExternalFilesDir(MediaPathConfig.faceDir).getPath();
                    File faceFileDir = new File(targetDir);
                    if (!faceFileDir.exists()) {
                        faceFileDir.mkdirs();
                    }
                    compressImage(fileClip, targetDir);

                } catch (Exception e) {
                    e.printStackTrace();
                    recognizing = false;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                            ToastUtils2.show(UserFaceVerifyActivity.this, "验证失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs only from the permission grant. It wires the capture tap first, then builds the
     * recorder and prepares it to draw its preview into surfaceView.
     */
    private void initRecorder() {
        captureFrontFaceView.setCaptureListener(new CaptureFrontFaceView.CaptureListener() {
            @Override
            public void onclick(View v) {
                if (recognizing) {
                    ToastUtils.showShort("识别中...");
                    return;
                }
                // The flag is set before the asynchronous capture starts, so a second tap arriving
                // before the frame callback is already rejected.
                recognizing = true;
                captureFrameAndUpload();
            }
        });

        // 1. 创建录音视频管理类的实例
        shortVideoRecorder = new PLShortVideoRecorder();

        // 2. 设置录制状态回调
        shortVideoRecorder.setRecordStateListener(this);

        // 3. 设置摄像头参数
        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);
        // Any value other than the two Camera.CameraInfo constants leaves the camera id unset, and
        // the library default is used.
        if (this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        } else if (this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        }

        // 4. 设置麦克风参数
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        // 5. 设置视频编码录制参数
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        // 1024 * 1000 = 1,024,000 bits per second, encoded in software at 25 frames per second.
        videoEncodeSetting.setEncodingBitrate(1024 * 1000);
        videoEncodeSetting.setEncodingFps(25);
        videoEncodeSetting.setHWCodecEnabled(false);

        // 6. 设置音频编码录制参数
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);

        // 7. 设置美颜参数
        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);

        // 10. 配置录制参数
        recordSetting = new PLRecordSetting();
        // The maximum is in milliseconds: 180,000 ms is three minutes.
        recordSetting.setMaxRecordDuration(180_000);
        recordSetting.setRecordSpeedVariable(true); // 是否支持变速

        videoCacheDir = this.getExternalFilesDir("DCIM/Camera").getPath();

        File videoFileDir = new File(videoCacheDir);
        if (!videoFileDir.getParentFile().exists()) {
            videoFileDir.getParentFile().mkdirs();
        }
        // The video file name is the current time as "yyyyMMddHHmmss" (24-hour) with ".mp4",
        // placed inside the app-specific DCIM/Camera directory.
        String filePath = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".mp4";
        recordSetting.setVideoCacheDir(videoCacheDir);
        recordSetting.setVideoFilepath(videoCacheDir + File.separator + filePath);

        // 11. prepare 录音视频
        shortVideoRecorder.prepare(surfaceView,
                cameraSetting,
                microphoneSetting,
                videoEncodeSetting,
                audioEncodeSetting,
                null,
                recordSetting);
    }

    @Override
    public void initView() {
        super.initView();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.BLACK);
        setContentView(R.layout.activity_verify_face);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The close button ends the screen without posting any event; the analytics click tracking
        // still runs afterwards.
        if (v.getId() == R.id.iv_close) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_close).setOnClickListener(this);
        titleView = findViewById(R.id.tv_title_middle);
        titleView.setText("人脸认证");

        // Each extra is read only if present, so a missing key leaves the field at its default.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(lastOperateTypeKey)) {
                eventType = intent.getExtras().getInt(lastOperateTypeKey);
            }
        }
        if (intent != null) {
            if (intent.hasExtra(serviceIdKey)) {
                serviceId = intent.getExtras().getInt(serviceIdKey);
            }
        }
        if (intent != null) {
            if (intent.hasExtra(serviceTypeKey)) {
                serviceType = intent.getExtras().getInt(serviceTypeKey);
            }
        }
        if (intent != null) {
            if (intent.hasExtra(webUrlKey)) {
                webUrl = intent.getExtras().getString(webUrlKey);
            }
        }

        captureFrontFaceView = findViewById(R.id.capture_frontface);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setText("识别中...");

        surfaceView = findViewById(R.id.surfaceview);
        PermissionUtils permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 因为实体文件将存放在APP关联目录中，操作也是对自己的APP目录进行读写，所以读写存储权限不需要申请
            permission = PermissionUtils.permission("CAMERA");
        } else {
            // Before Android Q both the camera and storage groups are requested; from Q on, only
            // the camera is requested, for the reason in the comment above.
            permission = PermissionUtils.permission("CAMERA", "STORAGE");
        }
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                // From Q on, any non-empty grant starts the recorder. Earlier versions need at
                // least three granted entries, the count reached when camera and both storage
                // permissions are granted; with fewer, no preview starts.
                if (granted != null && granted.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        initRecorder();
                    } else if (granted.size() >= 3) {
                        initRecorder();
                    }
                }
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // If anything was denied, the screen shows a toast, opens the app's settings page
                // and closes itself.
                if (denied != null && denied.size() > 0) {
                    ToastUtils2.show(UserFaceVerifyActivity.this, "权限被拒绝，需手动开启权限");
                    PermissionUtils.launchAppDetailsSettings();
                    finish();
                }
            }
        }).request();
    }

    @Override
    protected void onDestroy() {
        // Releases the recorder when the screen is destroyed; the null check covers the case where
        // permission was never granted.
        super.onDestroy();
        if (shortVideoRecorder != null) {
            shortVideoRecorder.destroy();
        }
    }

    /**
     * The focus callbacks are required by PLFocusListener and do nothing here.
     */
    @Override
    public void onManualFocusStart(boolean result) {

    }

    @Override
    public void onManualFocusStop(boolean result) {

    }

    @Override
    public void onManualFocusCancel() {

    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    protected void onPause() {
        // Pauses the recorder along with the activity and resumes it in onResume; both are skipped
        // while the recorder does not exist yet.
        super.onPause();
        if (shortVideoRecorder != null) {
            shortVideoRecorder.pause();
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onRecordStarted() {

    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onSectionRecording(long sectionDuration, long videoDuration, int sectionCount) {

    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onRecordCompleted() {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onDurationTooShort() {

    }

    @Override
    public void onProgressUpdate(float percentage) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shortVideoRecorder != null) {
            shortVideoRecorder.resume();
        }
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {

    }

    @Override
    public void onSaveVideoSuccess(String filePath) {

    }

    @Override
    public void onSaveVideoCanceled() {

    }

    /**
     * Expects a Camera.CameraInfo facing constant, which initRecorder maps to the recorder's
     * camera id.
     */
    public void setCameraType(int cameraType) {
        this.cameraFacing = cameraType;
    }

    /** Ends the attempt after a failed upload; the toast and dismiss run only while the activity is alive. */
    private void uploadFailed() {
        recognizing = false;
        if (AppNavigator.isActivityExist(UserFaceVerifyActivity.this)) {
            loadingDialog.dismiss();
            ToastUtils2.show(UserFaceVerifyActivity.this, "上传失败");
        }
    }

    /**
     * Uploads imageFile under the key and token from the token request. On success the "url" field
     * of the reply becomes the image URL sent for verification; any other outcome goes to
     * uploadFailed.
     */
    private void uploadToQiniu(String token, String key) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(imageFile, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String k, ResponseInfo info, JSONObject res) {
                        LogUtils.d("qiniu", k + ",\r\n " + info + ",\r\n " + res);
                        if (info.isOK()) {
                            try {
                                // getString throws if "url" is absent, and a null reply throws
                                // too; both land in the outer catch, which reports the upload as
                                // failed.
                                String attachFileUrl = res.getString("url");
                                if (!StringUtils.isEmpty(attachFileUrl)) {
                                    try {
                                        File files = getExternalFilesDir(MediaPathConfig.faceDir);
                                        if (files != null && files.exists()) {
                                            File[] tempFiles = files.listFiles();
                                            if (tempFiles != null && tempFiles.length > 0) {
                                                // Local face files are deleted on the io scheduler,
                                                // and verifyFace is then called on the main thread
                                                // with the URL already uploaded.
                                                Observable.just(tempFiles)
                                                        .observeOn(Schedulers.io())
                                                        .map(new Function<File[], File[]>() {
                                                            @Override
                                                            public File[] apply(@NonNull File[] files) throws Exception {
                                                                for (File f : files) {
                                                                    f.delete();
                                                                }
                                                                return files;
                                                            }
                                                        }).observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<File[]>() {
                                                            @Override
                                                            public void accept(@NonNull File[] files) throws Exception {
                                                                verifyFace(attachFileUrl);
                                                            }
                                                        });
                                            }
                                        }
                                    } catch (Exception e) {
                                        // If listing or scheduling the deletion throws, the check
                                        // still goes ahead with the uploaded URL.
                                        verifyFace(attachFileUrl);
                                    }

                                } else {
                                    uploadFailed();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                uploadFailed();
                            }
                        } else {
                            retryCount = 0;
                            uploadImageList.clear();
                            uploadFailed();
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        LogUtils.d("qiniu", key + ": " + percent);
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return false;
                    }
                })
        );
    }

    /**
     * 七牛文件上传TOken请求
     */
    public void getQiNiuUpLoadTokenRequest() {
        LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();
        request.head = AppNavigator.getHead();
        request.no = 0L;
        request.fileName = System.currentTimeMillis() + ".jpg";
        request.topic = "chatWithPatient";
        request.picType = 9;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {

            @Override
            public void onResult(int er, String bodyJson, org.json.JSONObject headerJson) {
                if (er == 0) {
                    LYHGetQiNiuUpLoadTokenResponse response = JSON.parseObject(bodyJson, LYHGetQiNiuUpLoadTokenResponse.class);
                    if (response.responseStatus.ack == 0) {
                        // If the activity is gone by the time the token arrives, the chain stops
                        // here without uploading and only clears the gate.
                        if (!AppNavigator.isActivityExist(UserFaceVerifyActivity.this)) {
                            recognizing = false;
                            return;
                        }
                        uploadToQiniu(response.token, response.qiniuKey);
                    } else {
                        if (response.responseStatus.ack == 1) {
                            // Only an ack of 1 together with errorcode 12 posts SilenceLoginEvent.
                            if (response.responseStatus.errorcode == 12) {
                                // Posts the silent-login event and ends the attempt with the
                                // dialog closed but no failure toast.
                                EventBus.getDefault().post(new SilenceLoginEvent());
                                recognizing = false;
                                loadingDialog.dismiss();
                                return;
                            }
                        }
                        uploadFailed();
                    }
                } else {
                    uploadFailed();
                }

            }
        });
    }
}

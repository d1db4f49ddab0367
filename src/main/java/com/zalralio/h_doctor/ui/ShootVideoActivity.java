/*
 * Runs a full-screen camera screen that either saves a still photo or records a video in sections,
 * with PLShortVideoRecorder driving the preview on a GLSurfaceView. onCreate binds the views,
 * configures the camera, encoders and record limits, and prepares the recorder; the shoot button
 * then acts on shootMode. In video mode each press toggles a section: stopping pushes running
 * totals onto two stacks, adds a breakpoint to the progress bar, ends the section and starts
 * concatenation, whose progress and result come back through the save-listener callbacks. A photo
 * is written as a JPEG, registered with the gallery and posted on EventBus before the screen
 * finishes.
 */
package com.zalralio.h_doctor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zalralio.h_doctor.bean.ShootVideoBean;
import com.zalralio.h_doctor.bean.VideoShootEvent;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.MediaStoreSaver;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.ShootConfig;
import com.zalralio.h_doctor.view.CustomProgressDialog;
import com.zalralio.h_doctor.view.FocusIndicator;
import com.zalralio.h_doctor.view.SectionProgressBar;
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

import net.milazo.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;

public class ShootVideoActivity extends SimpleBaseActivity implements PLFocusListener, PLRecordStateListener, PLVideoSaveListener {

    private String tag = "fjjjjjjjjjjjjjjjssssssss";
    private static final int MEDIA_TYPE_PHOTO = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Starts in photo mode; only the two mode tabs change it, and the shoot button branches on it.
     */
    private int shootMode = MEDIA_TYPE_PHOTO;

    private PLShortVideoRecorder recorder;

    private GestureDetector gestureDetector;

    private TextView recordTimeTip;
    private SectionProgressBar progressBar;
    private GLSurfaceView surfaceView;
    private ImageView closeButton,shootButton;
    private LinearLayout shotPicLayout, shotVideoLayout, reverseLayout;
    private View shotPicTip,shotVideoTip;
    private SeekBar brightnessSeekBar;
    private FocusIndicator focusIndicator;
    private CustomProgressDialog progressDialog;

    private int focusX;
    private int focusY;

    /**
     * Speed factor that converts wall-clock section time into video time (video ms = wall ms /
     * speed); it is also given to the progress bar.
     */
    private double proceedingSpeed;
    private PLRecordSetting recordSetting;
    /**
     * Time of the last progress update that was let through, where 0 means none yet;
     * updateProgress uses it to throttle.
     */
    private long lastProgressUpdate = 0;
    private String videoCacheDir;
    /**
     * Defaults to true; the intent extra can turn it off, which hides the video tab, the progress
     * bar and the time tip.
     */
    private boolean videoButtonVisible = true;
    /**
     * Set only by the edit dialog's buttons, just before they start concatenation.
     */
    private boolean editAfterConcat;
    /**
     * True from a successful beginSection until the next shoot-button press; while set, mode
     * switching and camera flipping are refused.
     */
    private boolean recording;

    @Override
    public void initView() {
        // Clears the translucent status flag and lets the layout extend under a black status bar,
        // then inflates the screen's layout.
        super.initView();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(android.graphics.Color.BLACK);
        setContentView(R.layout.activity_shoot_video);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the extra is absent the field keeps its default of true.
        if (intent.hasExtra("showRecordVideoBt")) {
            videoButtonVisible = intent.getBooleanExtra("showRecordVideoBt", true);
        }
        recordTimeTip=findViewById(R.id.tv_recordtime_tip);
        progressBar = findViewById(R.id.record_progressbar);
        surfaceView = findViewById(R.id.surfaceview);
        brightnessSeekBar =findViewById(R.id.seekbar_bright);
        shotPicLayout =findViewById(R.id.ll_shotPic);
        shotVideoLayout =findViewById(R.id.ll_shotVideo);
        shotPicTip=findViewById(R.id.view_tip_shotPic);
        shotVideoTip=findViewById(R.id.view_tip_shotVideo);
        closeButton =findViewById(R.id.iv_closeShoot);
        reverseLayout =findViewById(R.id.ll_reverseShoot);
        shootButton =findViewById(R.id.iv_Shoot);
        focusIndicator = findViewById(R.id.focus_indicator);
        shotPicLayout.setOnClickListener(this);
        shotVideoLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        reverseLayout.setOnClickListener(this);
        shootButton.setOnClickListener(this);
        // With the video tab gone, only photo mode can be reached, so the recording widgets are
        // hidden as well.
        if(!videoButtonVisible){
            shotVideoLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            recordTimeTip.setVisibility(View.GONE);
        }
        progressDialog = new CustomProgressDialog(this);
        // Cancelling the progress dialog aborts a concatenation that is still running.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                recorder.cancelConcat();
            }
        });

        // Receives the record-state callbacks here; the save callbacks are wired separately,
        // because each concatSections call passes this activity.
        recorder = new PLShortVideoRecorder();
        recorder.setRecordStateListener(this);

        // Uses the third entry of the shared speed table for both the duration maths and the
        // progress bar.
        proceedingSpeed = ShootConfig.RECORD_SPEED_ARRAY[2];

        // Back camera with a 16:9 preview at the 720p size level.
        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        // 720p encoding at 1024 * 1000 = 1,024,000 bps and 25 fps, using the software video
        // encoder; audio uses the hardware encoder.
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        videoEncodeSetting.setEncodingBitrate(1024 * 1000);
        videoEncodeSetting.setEncodingFps(25);
        videoEncodeSetting.setHWCodecEnabled(false);

        // Audio recording settings
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);

        // Face beauty settings
        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);

        // Recorder settings
        recordSetting = new PLRecordSetting();
        // 180 * 1000 = 180000 ms, a three-minute cap; speed variability makes the breakpoint logic
        // in onClick use speed-scaled totals.
        recordSetting.setMaxRecordDuration(180 * 1000);
        recordSetting.setRecordSpeedVariable(true);

        // Makes sure the cache directory's parent exists before the recorder is pointed at it.
        videoCacheDir = getExternalFilesDir("DCIM/Camera").getPath();if (!new File(videoCacheDir).getParentFile().exists()){new File(videoCacheDir).getParentFile().mkdirs();}
        // The pattern yields a 14-digit timestamp name followed by .mp4, placed inside the cache
        // directory.
        String videoFileName = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date(System.currentTimeMillis())) + ".mp4";

        recordSetting.setVideoCacheDir(videoCacheDir);
        recordSetting.setVideoFilepath(videoCacheDir + File.separator + videoFileName);

        recorder.prepare(surfaceView, cameraSetting, microphoneSetting,
                videoEncodeSetting, audioEncodeSetting, null, recordSetting);

        // Marks a point at 3000 ms and sets the bar's full length to the same 180000 ms cap as the
        // recorder.
        progressBar.setFirstPointTime(3000);
        progressBar.setProceedingSpeed(proceedingSpeed);
        progressBar.setTotalTime(this, recordSetting.getMaxRecordDuration());

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Stores the indicator's top-left corner so that it centres on the tap; a tap at
                // (500, 300) with a 100x100 indicator gives margins (450, 250), which
                // onManualFocusStart applies later.
                focusX = (int) e.getX() - focusIndicator.getWidth() / 2;
                focusY = (int) e.getY() - focusIndicator.getHeight() / 2;
                recorder.manualFocus(focusIndicator.getWidth(), focusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event, so the detector gets the full down/up
                // sequence it needs to recognise a tap.
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view){
        super.onClick(view);
        // Each early return below calls the click tracker itself, because it skips the call at the
        // end of the method.
        switch (view.getId()) {
            case R.id.ll_shotPic:
                if (recording) {
                    Toast.makeText(this, "请停止拍摄视频后，再进行本次操作", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);;
                    return;
                }
                // Photo mode hides the recording progress views and marks the photo tab as
                // selected.
                progressBar.setVisibility(View.GONE);
                recordTimeTip.setVisibility(View.GONE);
                shotPicTip.setVisibility(View.VISIBLE);
                shotVideoTip.setVisibility(View.GONE);
                shootButton.setImageResource(R.drawable.iv_shootpic);
                shootMode = MEDIA_TYPE_PHOTO;
                break;
            case R.id.ll_shotVideo:
                if (recording) {
                    Toast.makeText(this, "请停止拍摄视频后，再进行本次操作", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);;
                    return;
                }
                // Video mode shows the progress bar and time tip and swaps the shoot button's
                // icon.
                progressBar.setVisibility(View.VISIBLE);
                recordTimeTip.setVisibility(View.VISIBLE);
                shotPicTip.setVisibility(View.GONE);
                shotVideoTip.setVisibility(View.VISIBLE);
                shootButton.setImageResource(R.drawable.iv_shootvideo);
                shootMode = MEDIA_TYPE_VIDEO;
                break;
            case R.id.iv_closeShoot:
                finish();
                break;
            case R.id.ll_reverseShoot:
                if (recording) {
                    Toast.makeText(this, "请停止拍摄视频后，再进行本次操作", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);;
                    return;
                }
                if (recorder != null) {
                    // After the camera flips, the old focus point no longer applies, so the
                    // indicator is cleared.
                    recorder.switchCamera();
                    focusIndicator.focusCancel();
                }
                break;
            case R.id.iv_Shoot:
                //若是拍摄照片
                if(shootMode==MEDIA_TYPE_PHOTO) {
                    capturePhoto();
                    break;
                }
                //若是拍摄视频
                if (!recording && recorder.beginSection()) {
                    Toast.makeText(this,"视频拍摄中...",Toast.LENGTH_SHORT).show();
                    closeButton.setVisibility(View.GONE);
                    recording = true;
                    sectionStartTime = System.currentTimeMillis();
                    progressBar.setCurrentState(SectionProgressBar.State.START);
                    setRecordingState(true);
                } else if (recording) {
                    closeButton.setVisibility(View.VISIBLE);
                    // t1 is this section's wall-clock length; the top of sectionTimes is the
                    // running wall-clock total and the top of sectionDurations the running video
                    // total. With speed 2, earlier totals of 4000 and 2000, and t1 of 6000, the
                    // stacks receive 10000 and 2000 + 3000 = 5000.
                    long t1 = System.currentTimeMillis() - sectionStartTime;
                    long t2 = sectionTimes.isEmpty() ? 0 : sectionTimes.peek();
                    long sectionRecordDuration = t1 + t2;

                    double videoSectionDuration = t1 / proceedingSpeed;
                    double v1 = sectionDurations.isEmpty() ? 0 : sectionDurations.peek();
                    double totalVideoDurationMs = v1 + videoSectionDuration;

                    sectionTimes.push(new Long(sectionRecordDuration));
                    sectionDurations.push(new Double(totalVideoDurationMs));

                    // With variable speed the breakpoint sits at the scaled video total rather
                    // than at the wall-clock total.
                    if (recordSetting.IsRecordSpeedVariable()) {
                        progressBar.addBreakPointTime((long) totalVideoDurationMs);
                    } else {
                        progressBar.addBreakPointTime(sectionRecordDuration);
                    }

                    progressBar.setCurrentState(SectionProgressBar.State.PAUSE);
                    // The section is ended before doConcat so that the merge includes it; the
                    // close button is already visible again.
                    recorder.endSection();
                    recording = false;
                    doConcat();
                } else {
                    Toast.makeText(this,"无法开始视频段录制",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void capturePhoto(){
        // Takes a single preview frame asynchronously and saves it under the app's external Pics
        // folder with a timestamped _clip.jpg name.
        recorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(PLVideoFrame plVideoFrame) {
                // A null frame returns silently, with no toast.
                if (plVideoFrame == null) {
                    return;
                }
                FileOutputStream outputStream = null;
                try {
                    String path = getExternalFilesDir("LYH/Circle/Pics").getPath();
                    DateFormat format = new DateFormat();
                    String CapturePhotoFilepath = path + "/" +
                            format.format("yyyyMMdd_hhmmss",Calendar.getInstance(Locale.CHINA)) + "_clip.jpg";
                    File file = new File(CapturePhotoFilepath);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    outputStream = new FileOutputStream(CapturePhotoFilepath);
                    // Writes the bitmap as a JPEG at quality 100.
                    plVideoFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    // The toast is posted through runOnUiThread so that it works whichever thread
                    // delivers the frame.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ShootVideoActivity.this,"拍照成功",Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Only when the gallery insert returns a Uri are the path and Uri posted on
                    // EventBus and the screen closed; otherwise the success toast still shows and
                    // the screen stays open.
                    Uri uri = GlideImageUtils.insertImageFileToSys(ShootVideoActivity.this, file);
                    if (uri != null) {
                        ShootVideoBean bean = new ShootVideoBean();
                        bean.photoUrl = CapturePhotoFilepath;
                        bean.photoUri = uri;
                        EventBus.getDefault().post(bean);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ShootVideoActivity.this,"拍照失败，请重试",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    private void setupBrightness() {
        // Maps the seek bar range 0..max+|min| onto exposure compensation. With min -4 and max 4
        // the bar spans 0..8 and starts at 4; progress 0 gives -4, 4 gives 0 and 8 gives 4.
        final int maxExposureCompensation = recorder.getMaxExposureCompensation();
        final int minExposureCompensation = recorder.getMinExposureCompensation();
        boolean isBrightnessAdjustingAvailable = true;
        // When both limits are 0 the device reports no exposure range, so the panel is hidden and
        // no listener is set.
        if (maxExposureCompensation == 0 && minExposureCompensation == 0) {isBrightnessAdjustingAvailable = false;}

        findViewById(R.id.brightness_panel).setVisibility(isBrightnessAdjustingAvailable ? View.VISIBLE : View.GONE);

        brightnessSeekBar.setOnSeekBarChangeListener(isBrightnessAdjustingAvailable ? new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(progress<=Math.abs(minExposureCompensation))
                    recorder.setExposureCompensation(progress+minExposureCompensation);
                else
                    recorder.setExposureCompensation(progress-maxExposureCompensation);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        } : null);

        // The maximum and starting position are set after the listener is attached.
        brightnessSeekBar.setMax(maxExposureCompensation + Math.abs(minExposureCompensation));
        brightnessSeekBar.setProgress(Math.abs(minExposureCompensation));
    }

    @Override
    public void onAutoFocusStart() {
    }

    @Override
    public void onAutoFocusStop() {
    }

    /**
     * Wall-clock start of the current section; it is set when beginSection succeeds.
     */
    private long sectionStartTime;
    /**
     * Running wall-clock totals, one per finished section, with the top holding the latest total.
     */
    private Stack<Long> sectionTimes = new Stack<>();
    /**
     * Running video-time totals after speed scaling; pushed and popped together with sectionTimes
     * so that both stay aligned with the bar's breakpoints.
     */
    private Stack<Double> sectionDurations = new Stack<>();

    private void setRecordingState(boolean recordingState) {
    }

    private void onSectionProgress(final int count, final long progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void updateProgress(long totalDurationMs) {
        final long progressDuration = (totalDurationMs * 100 / recordSetting.getMaxRecordDuration());
        final long currentProgress = System.currentTimeMillis();
        // throttle progress updates to at most one every 100 ms
        if (lastProgressUpdate != 0 && currentProgress - lastProgressUpdate < 100) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lastProgressUpdate = currentProgress;
            }
        });
    }

    public void doConcat() {
        // Shows the progress dialog, then starts the merge 500 ms later on the surface view's
        // handler, with this activity as the save listener.
        progressDialog.show();
        surfaceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recorder.concatSections(ShootVideoActivity.this);
            }
        }, 500);
    }

    private void showEditDialog() {
        // Asks whether to edit the video; both answers record the choice and then merge the
        // sections.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否编辑视频");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                editAfterConcat = true;
                recorder.concatSections(ShootVideoActivity.this);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                editAfterConcat = false;
                recorder.concatSections(ShootVideoActivity.this);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so the user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void onError(final int errorCode) {
    }

    @Override
    public void onReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onDurationTooShort() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.show(ShootVideoActivity.this,"该视频段太短了");
            }
        });
    }

    @Override
    public void onRecordStarted() {
    }

    @Override
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {
        // Each recording tick feeds the video-time total into the throttled progress update.
        updateProgress(videoDurationMs);
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        double videoSectionDuration = sectionDurations.isEmpty() ? 0 : sectionDurations.peek();
        // Clamps to the cap once the scaled increment would reach it; with a previous total of
        // 170000, an increment of 20000 and speed 1, the sum of 190000 is at or above 180000, so
        // 180000 is reported. Otherwise the previous total is passed on.
        if (incDuration / proceedingSpeed + videoSectionDuration >= recordSetting.getMaxRecordDuration()) {
            videoSectionDuration = recordSetting.getMaxRecordDuration();
        }
        onSectionProgress(sectionCount, (long) videoSectionDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        // Removes the last breakpoint and pops both stacks so they match the bar, then reports the
        // new top, or 0 when no section remains.
        progressBar.removeLastBreakPoint();

        if (!sectionDurations.isEmpty()) {sectionDurations.pop();}
        if (!sectionTimes.isEmpty()) {sectionTimes.pop();}
        long currentTime = (long) (sectionDurations.isEmpty() ? 0 : sectionDurations.peek());
        onSectionProgress(sectionCount, currentTime);
        updateProgress(currentTime);
    }

    @Override
    public void onRecordStopped() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread, matching the other view-facing callbacks.
                setRecordingState(false);
            }
        });
    }

    @Override
    public void onRecordCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown when the recorder reports that the total-duration cap has been reached.
                Toast.makeText(ShootVideoActivity.this, "已达到拍摄总时长", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 视频段拼接完成后保存到系统媒体库并进入编辑页面
    @Override
    public void onSaveVideoSuccess(final String fileUrl) {
        // Inserts the merged file into the media store before switching threads; the editor then
        // receives both the file path and the Uri string, and this screen closes.
        Uri videoUri = MediaStoreSaver.storeVideo(this, new File(fileUrl), "video/mp4");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();//对话框隐藏
                int orientation = getRequestedOrientation();
                VideoEditActivity.call(ShootVideoActivity.this,fileUrl,videoUri.toString());
                finish();
            }
        });
    }
    @Override
    public void onSaveVideoFailed(final int error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                ToastUtils2.show(ShootVideoActivity.this,"拼接视频段失败: " + error);
            }
        });
    }
    @Override
    public void onSaveVideoCanceled() {
        progressDialog.dismiss();
    }
    //合并视频片段时会调用该方法回调拼接的进度
    @Override
    public void onProgressUpdate(float percentage) {
        // The value is multiplied by 100 and truncated, so 0.426 shows as 42 in the dialog.
        final float percent = percentage;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress((int) (percent * 100));
            }
        });
    }

    public void onEventMainThread(VideoShootEvent event) {
        // Any VideoShootEvent delivered on the main thread closes this screen.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recorder != null) {
            // Pauses the recorder while the activity is out of the foreground; onResume resumes
            // it.
            recorder.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recorder != null) {
            recorder.resume();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            // Releases the recorder when the activity is destroyed.
            recorder.destroy();
        }
    }

    @Override
    public void onManualFocusStart(boolean result) {
        // On success, moves the indicator to the margins saved by the tap handler and starts its
        // focus animation; on failure, clears it.
        if (result) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIndicator.getLayoutParams();
            layoutParams.leftMargin = focusX;
            layoutParams.topMargin = focusY;
            focusIndicator.setLayoutParams(layoutParams);
            focusIndicator.focus();
        } else {
            focusIndicator.focusCancel();
        }
    }

    @Override
    public void onManualFocusStop(boolean result) {
        // Shows a success or failure state on the indicator according to the focus result.
        if (result) {
            focusIndicator.focusSuccess();
        } else {
            focusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        // Cancellation clears the indicator, just as a failed focus start does.
        focusIndicator.focusCancel();
    }

}

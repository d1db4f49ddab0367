/*
 * Trims a picked video, transcodes the trimmed clip and hands the final file back to the app. call
 * starts this screen for a result with the video path and URI. onCreate builds the trimmer view
 * from the URI and a native trimmer from the resolved file path. A trim request from the view runs
 * startTrim, and its success triggers transcodeVideo. Both transcode success and failure end in
 * onVideoSaved, which registers the file with the media store, posts it on the EventBus and
 * finishes. Each of the two stages shows its progress in its own dialog.
 */
package com.zalralio.h_doctor.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zalralio.h_doctor.bean.ShootVideoBean;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.MediaStoreSaver;
import com.zalralio.h_doctor.util.UriPathUtils;
import com.zalralio.h_doctor.view.CustomProgressDialog;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.VideoEdit.VideoTrimmerView;
import com.zalralio.h_doctor.view.VideoEdit.TrimCallbacks;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import net.milazo.app.R;

public class VideoEditActivity extends SimpleBaseActivity {

    /**
     * Request code that call passes to startActivityForResult.
     */
    public static final int REQUEST_TRIM = 0x1;
    private static final String FILE_PATH_KEY = "video-file-path";
    private static final String FILE_URI_KEY = "video-file-uri";
    private ProgressDialog progressDialog;
    private VideoTrimmerView trimmerView;
    private PLShortVideoTrimmer trimmer;
    private CustomProgressDialog customProgressDialog;
    private LoadingDialog loadingDialog;


    /**
     * Re-encodes the trimmed file at the source dimensions into a fixed output path, so each run
     * overwrites the previous trimmed.mp4 in that folder.
     */
    private void transcodeVideo(String saveUrl) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        final String inputFile = saveUrl;
        final String outFile = getExternalFilesDir("LYH/Circle/VideoTransfer").getPath() + File.separator + "trimmed.mp4";
        File fileTemp = new File(outFile);
        // Creates the output folder on first use so the transcoder can write there.
        if (!fileTemp.getParentFile().exists()) {
            fileTemp.getParentFile().mkdirs();
        }
        new StringBuilder().append("转码保存路由:").append(outFile);
        final PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(this.getApplicationContext(), inputFile, outFile);
        //获取视频的比特率
        final PLMediaFile mediaFile = new PLMediaFile(inputFile);
        // The source bitrate is read, and the media file released, before transcoding starts. The
        // rate is then capped at 1,600,000 bps: a 4,000,000 bps clip is encoded at 1,600,000,
        // while a 1,200,000 bps clip keeps its own rate.
        int targetBit = mediaFile.getVideoBitrate();
        mediaFile.release();
        final int maxTargetBit = 1600 * 1000;
        targetBit = targetBit > maxTargetBit ? maxTargetBit : targetBit;
        transcoder.transcode(transcoder.getSrcWidth(), transcoder.getSrcHeight(), targetBit, new PLVideoSaveListener() {
            @Override
            public void onProgressUpdate(final float unit) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            // unit runs from 0 to 1, so 0.37 shows as 37%.
                            loadingDialog.setText("视频转码 " + (int) (unit * 100) + "%");
                        }
                    }
                });
            }

            @Override
            public void onSaveVideoSuccess(String result) {
                onVideoSaved(outFile);
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                // on failure the untranscoded input is used
                onVideoSaved(inputFile);
            }

            @Override
            public void onSaveVideoCanceled() {
                // Cancelling only closes the dialog; nothing is posted and the screen stays open.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Shared end of both transcode outcomes; the path given is either the transcoded file or the
     * untouched input.
     */
    private void onVideoSaved(final String outFile) {
        Uri videoUri = MediaStoreSaver.storeVideo(VideoEditActivity.this, new File(outFile), "video/mp4");
        ShootVideoBean shootVideoBean = new ShootVideoBean();
        shootVideoBean.videoUrl = outFile;
        shootVideoBean.videoUri = videoUri;
        // Subscribers receive the path and the media-store URI through this event rather than
        // through an activity result.
        EventBus.getDefault().post(shootVideoBean);
        new StringBuilder().append("视频拍摄成功:").append(outFile);
        // UI work is posted with runOnUiThread because this method is also reached from transcoder
        // callbacks.
        VideoEditActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                VideoEditActivity.this.finish();
            }
        });
    }

    /**
     * Does nothing when the path is null or empty.
     */
    public static void call(FragmentActivity activity, String filePath, String fileUri) {
        if (!TextUtils.isEmpty(filePath)) {
            Bundle bundle = new Bundle();
            bundle.putString(FILE_PATH_KEY, filePath);
            bundle.putString(FILE_URI_KEY, fileUri);
            Intent intent = new Intent(activity, VideoEditActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, REQUEST_TRIM);
        }
    }

    @Override
    public void initView() {
        super.initView();
        Window window = getWindow();
        // Clears translucent status and lays content out behind the status bar with stable insets.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        setContentView(R.layout.activity_video_trim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        trimmerView = (VideoTrimmerView) findViewById(R.id.trimmer_view);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The URI extra must be present whenever extras exist, since Uri.parse throws on null.
            String uriStr = bundle.getString(FILE_URI_KEY);
            Uri uri = Uri.parse(uriStr);
            if (null != trimmerView) {
                trimmerView.initVideoByURI(uri);
                trimmerView.setStartTrimListener(new TrimCallbacks.TrimStartListener() {
                    @Override
                    public void onTrimStarted(long startTime, long endTime) {
                        startTrim(startTime, endTime);
                    }
                });
            }
            customProgressDialog = new CustomProgressDialog(this);
            // Cancelling the progress dialog stops a running trim, but only if a trimmer was
            // created.
            customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (trimmer != null) {
                        trimmer.cancelTrim();
                    }
                }
            });
            // Trim output goes to a file named from the current date and time under the app's
            // external LYH/Circle/Video folder.
            String tempDstFilePath = getExternalFilesDir("LYH/Circle/Video").getPath()
                    + File.separator + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + "trimmed.mp4";
            String srcFilePath = UriPathUtils.getPath(this, uri);
            new StringBuilder().append("trim前的path:").append(srcFilePath);
            // When no file path can be resolved, no trimmer is created, and startTrim then returns
            // without doing anything.
            if (!StringUtils.isEmpty(srcFilePath)) {
                trimmer = new PLShortVideoTrimmer(this, srcFilePath, tempDstFilePath);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (trimmer != null) {
            trimmer.destroy();
        }
        if (trimmerView != null) {
            trimmerView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback and flags the view to restore its state when the screen comes back.
        trimmerView.onVideoPause();
        trimmerView.setRestoreState(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Uses FAST trim mode. The progress dialog opens here, and each outcome callback closes it.
     */
    public void startTrim(long startTime, long endTime) {
        if (trimmer == null) {
            return;
        }
        customProgressDialog.show();
        trimmer.trim(startTime, endTime, PLShortVideoTrimmer.TRIM_MODE.FAST, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                //trim成功后
                customProgressDialog.dismiss();
                // The trimmed file is registered with the media store before transcoding.
                // transcodeVideo then runs on the UI thread so it can show its dialog.
                Uri videoUri = MediaStoreSaver.storeVideo(VideoEditActivity.this, new File(path), "video/mp4");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new StringBuilder().append("准备进行转码的Uri：").append(videoUri.toString());
                        new StringBuilder().append("准备进行转码的链接：").append(path);
                        transcodeVideo(path);
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customProgressDialog.dismiss();
                        // The toast text is the raw error code.
                        Toast.makeText(VideoEditActivity.this, "" + errorCode, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                customProgressDialog.dismiss();
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                //trim中
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // percentage is a fraction, so 0.5 becomes progress 50.
                        customProgressDialog.setProgress((int) (100 * percentage));
                    }
                });
            }
        });
    }
}

/*
 * Downloads one splash-screen resource into the fixed splash cache directory. onHandleIntent picks
 * a fixed file name from the URL's extension, empties or creates the directory and calls
 * startDownload. startDownload queues the task with DownloadManager. When any completion reaches
 * the listener, it posts an empty CardBean on EventBus and detaches itself. Each new resource
 * replaces the previous one, because the directory is cleared before every download.
 */
package com.zalralio.h_doctor.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;

import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.bean.CardBean;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.download.DownloadListener2;
import com.zalralio.h_doctor.download.DownloadManager;
import com.zalralio.h_doctor.download.DownloadTask;

import app.notification.NotificationChannels;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URL;

public class SplashResDownloadService extends IntentService {

    private URL url;
    private int taskId;
    private String fileName;
    private File saveDir;
    private DownloadManager downloadManager;

    public SplashResDownloadService() {
        super("SplashResDownloadService");
    }

    /**
     * Uses the saveDir, fileName and taskId fields that onHandleIntent sets, so it must run after
     * them.
     */
    private void startDownload(String url) {

        DownloadTask task = new DownloadTask();
        task.setId("" + taskId);
        task.setSaveDirPath(saveDir.getPath() + "/");
        task.setFileName(fileName);
        task.setUrl(url);

        downloadManager.addDownloadTask(task, new DownloadListener2() {
            @Override
            public void onDownloading(DownloadTask task) {
            }

            @Override
            public void onCompleted(DownloadTask task2) {
                // Posted whichever task reports completion, and with no details about the file.
                EventBus.getDefault().post(new CardBean());

                if (downloadManager != null) {
                    downloadManager.removeDownloadListener(task, this);
                }
            }

            @Override
            public void onStart(DownloadTask task) {
            }

            @Override
            public void onPause(DownloadTask task) {
            }

            @Override
            public void onCancel(DownloadTask task) {
            }

            @Override
            public void onPrepare(DownloadTask task) {
            }

            @Override
            public void onError(DownloadTask task, int errorType) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = NotificationChannels.getServiceNotification(HDoctorApplication.getContext());
        if (notification != null) {
            // The service enters foreground mode only when a service notification is available.
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Every splash task gets the same id string.
            taskId = 292;
            downloadManager = DownloadManager.getInstance(this);
            String uString = intent.getStringExtra("url");
            // A missing or malformed url makes this throw. The catch logs it, and the directory is
            // left untouched.
            url = new URL(uString);
            saveDir = new File(AppConstants.SPLASH_CACHE_PATH);
            // Matching is case-sensitive and on the whole URL. A URL ending in .MP4, or with a
            // query string after .mp4, falls through to the PNG name.
            if (uString.endsWith(".mp4")) {
                this.fileName = AppConstants.SPLASH_VIDEO_NAME;
            } else if (uString.endsWith(".gif")) {
                this.fileName = AppConstants.SPLASH_GIF_NAME;
            } else {
                this.fileName = AppConstants.SPLASH_PNG_NAME;
            }
            if (!saveDir.exists()) {
                // 文件不存在就新建
                saveDir.mkdirs();
            } else {
                // 如果已经存在了
                File[] files = saveDir.listFiles();
                // Every direct entry is deleted, with no option to keep them. File.delete fails on
                // a subdirectory that is not empty.
                for(File file:files){
                    file.delete();
                }
            }
            startDownload(url.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}

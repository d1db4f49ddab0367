/*
 * Downloads an APK from the intent's "url" extra into a cleared app-specific external folder
 * through the shared DownloadManager, then opens the system installer, without posting any
 * progress. Setup and the start of the download happen in onHandleIntent, which then blocks on a
 * one-count latch. An RxJava Wi-Fi signal observer pauses the task under task id 130 when the
 * signal drops and restarts it when the signal returns. The latch is released by the download
 * listener on cancel or completion. onDestroy stops the Wi-Fi receiver and disposes the
 * subscription.
 */
package com.zalralio.h_doctor.update;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.zalralio.h_doctor.download.DownloadManager;
import com.zalralio.h_doctor.download.DownloadTask;
import com.zalralio.h_doctor.download.DownloadTaskListener;
import com.zalralio.h_doctor.rx.netWork.ReactiveNetwork;
import com.zalralio.h_doctor.rx.netWork.WifiSignalLevel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SlienceDownloadService extends IntentService {

    private static final String TAG = "SlienceDownloadService";
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private URL downloadUrl;

    private static final int BUFFER_SIZE = 10 * 1024; // 10k

    private File saveDir;
    private File apkFile;
    private String fileName; // 下载保存的文件名
    private HttpURLConnection connection = null;
    private DownloadManager downloadManager;
    private int taskId;
    private long totalBytes;
    private ReactiveNetwork reactiveNetwork;
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Holds one count. onHandleIntent waits on it, and the listener in startDownload counts it
     * down on cancel or completion.
     */
    private CountDownLatch downloadLatch;

    public SlienceDownloadService() {
        super("SlienceDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //监听wifi的变化，来操作下载
        try {
            // All setup sits inside a try that catches MalformedURLException. A bad URL ends the
            // method before any download starts and before the latch wait.
            taskId = 130;
            downloadLatch = new CountDownLatch(1);
            downloadManager = DownloadManager.getInstance(getApplicationContext());
            String url = intent.getStringExtra("url");
            downloadUrl = new URL(url);
            // For example, "a/b/app.apk" gives "app.apk". With no '/', the whole string is used.
            fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            saveDir = getExternalFilesDir("LYH_Update_Apk");

            // An existing folder is emptied, so the folder ends up holding only the APK from this
            // run, at the path apkFile names.
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            } else {
                //清空文件夹所有文件
                File[] fs = saveDir.listFiles();
                for (File f : fs) {
                    f.delete();
                }
            }

            apkFile = new File(saveDir, fileName);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(this);
            String applicationName = getString(getApplicationInfo().labelRes);
            int smallIcon = getApplicationInfo().icon;
            notificationBuilder.setContentTitle(applicationName).setSmallIcon(smallIcon);

            reactiveNetwork = new ReactiveNetwork();

            // Both branches start a download. startDownload always builds a new task, so an
            // existing task found here is only checked, not reused.
            DownloadTask downloadTask = downloadManager.getTaskById(taskId + "");

            if (downloadTask == null) {
                startDownload(downloadUrl.toString());


            } else {
                startDownload(downloadUrl.toString());
            }
            // Levels are produced on the io scheduler and handled on the main thread. The
            // Disposable is kept for onDestroy.
            reactiveNetwork.observeWifiSignalLevel(getApplicationContext()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WifiSignalLevel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }


                @Override
                public void onNext(WifiSignalLevel wifiSignalLevel) {
                    if (wifiSignalLevel.level < 1) {
                        downloadManager.pause(taskId + "");

                    } else {
                        // There is no task field, so the current task is looked up by id each
                        // time. It is restarted only if it exists and is paused or in error.
                        DownloadTask currentTask = downloadManager.getTaskById(taskId + "");
                        if (currentTask != null && (currentTask.getDownloadStatus() == DownloadTask.STATUS_ERROR || currentTask.getDownloadStatus() == DownloadTask.STATUS_PAUSE)) {
                            startDownload(downloadUrl.toString());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

            try {
                // Blocks the worker thread so the IntentService stays alive until the download is
                // cancelled or completes. On interrupt the flag is restored and the method
                // returns.
                downloadLatch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call, including restarts from the Wi-Fi observer, registers a new task object under
     * the same id "130", folder and file name.
     */
    private void startDownload(String url) {
        DownloadTask task = new DownloadTask();
        task.setId(taskId + "");
        task.setSaveDirPath(saveDir.getPath() + "/");
        task.setFileName(fileName);
        task.setUrl(url);
        downloadManager.addDownloadTask(task, new DownloadTaskListener() {
            @Override
            public void onPrepare(DownloadTask task) {

            }

            @Override
            public void onStart(DownloadTask task) {

            }

            @Override
            public void onDownloading(DownloadTask task) {

            }

            @Override
            public void onPause(DownloadTask task) {

            }

            @Override
            public void onCancel(DownloadTask task) {
                downloadLatch.countDown();
            }

            @Override
            public void onCompleted(DownloadTask task) {
                // The installer is started before the latch is released, so it runs while the
                // service is still alive.
                installApk();
                downloadLatch.countDown();
            }

            // An error does not release the latch. The download goes on only if the Wi-Fi observer
            // restarts the task.
            @Override
            public void onError(DownloadTask task, int errorCode) {

            }


        });
    }

    private void installApk() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "net.milazo.app.updateInstall", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike NormalDownloadService, this call is not wrapped in a try. The Disposables are
        // then disposed, skipping any that are already disposed.
        reactiveNetwork.stopWifiStateReceiver(getApplicationContext());
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


}

/*
 * Downloads an APK from the intent's "url" extra into a cleared app-specific external folder
 * through the shared DownloadManager, showing progress in a notification and opening the installer
 * when the download ends. onHandleIntent sets up the task, starts it and then blocks on a
 * one-count latch. That keeps the IntentService worker alive while an RxJava Wi-Fi signal observer
 * pauses the task on a weak signal and restarts it when the signal returns. The listener in
 * startDownload releases the latch on cancel or completion, which lets the service finish.
 * onDestroy then stops the Wi-Fi receiver and disposes the subscription.
 */
package com.zalralio.h_doctor.update;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.download.DownloadManager;
import com.zalralio.h_doctor.download.DownloadTask;
import com.zalralio.h_doctor.download.DownloadTaskListener;
import com.zalralio.h_doctor.rx.netWork.ReactiveNetwork;
import com.zalralio.h_doctor.rx.netWork.WifiSignalLevel;
import com.zalralio.h_doctor.util.LogUtils;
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
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class NormalDownloadService extends IntentService {

    private static final String TAG = "NormalDownloadService";
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private URL downloadUrl;
    private NetworkInfo networkInfo;
    private ConnectivityManager connectivityManager;

    private static final int BUFFER_SIZE = 10 * 1024; // 10k

    private File saveDir;
    private File apkFile;
    private String fileName; // 下载保存的文件名
    private HttpURLConnection connection = null;
    private DownloadManager downloadManager;
    private int taskId;
    private DownloadTask currentTask;
    private long downloadedBytes;
    private ReactiveNetwork reactiveNetwork;
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Holds one count. onHandleIntent waits on it, and the download listener releases it on cancel
     * or completion.
     */
    private CountDownLatch downloadLatch;

    public NormalDownloadService() {
        super("NormalDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //监听wifi的变化，来操作下载
        taskId = 130;
        // A new latch for each intent, so a later intent waits for its own download rather than an
        // already released latch.
        downloadLatch = new CountDownLatch(1);
        downloadManager = DownloadManager.getInstance(getApplicationContext());
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        // The notification title comes from the app's label resource and its small icon from the
        // app icon.
        String applicationName = getString(getApplicationInfo().labelRes);
        int smallIcon = getApplicationInfo().icon;
        notificationBuilder.setContentTitle(applicationName).setSmallIcon(smallIcon);

        String url = intent.getStringExtra("url");
        try {
            downloadUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Uses the text after the last '/', for example "a/b/app.apk" gives "app.apk". With no
        // '/', lastIndexOf returns -1 and the whole string is used.
        fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        saveDir = getExternalFilesDir("LYH_Update_Apk");


        // An existing folder is emptied, so after the download it holds only this run's file.
        // apkFile then points at the same path the task writes to, saveDir plus "/" plus fileName.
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

        // The task key is taskId as a string, "130", the same key the Wi-Fi observer pauses. Both
        // branches start a download. startDownload reuses a task found here and overwrites its id,
        // folder, name and URL.
        currentTask = downloadManager.getTaskById(taskId + "");
        if (currentTask == null) {
            startDownload(downloadUrl.toString());
        } else {
            startDownload(downloadUrl.toString());
        }

        reactiveNetwork = new ReactiveNetwork();
        // Signal levels are produced on the io scheduler and handled on the main thread. A level
        // below 1 pauses the task. Any higher level restarts it only if it is paused or in error.
        // The Disposable is kept so onDestroy can end the subscription.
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
                    // currentTask is not null here, because startDownload always sets it before
                    // this subscription is made.
                    if (currentTask.getDownloadStatus() == DownloadTask.STATUS_ERROR || currentTask.getDownloadStatus() == DownloadTask.STATUS_PAUSE) {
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
            // Returning from onHandleIntent would let the IntentService stop and run onDestroy,
            // which ends the Wi-Fi observation. Waiting here keeps it running until the listener
            // counts down. On interrupt the flag is restored and the method returns.
            downloadLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Registers the task with a fresh listener on each call, including restarts from the Wi-Fi
     * observer. The listener mirrors progress to the notification and ends the wait in
     * onHandleIntent.
     */
    private void startDownload(String url) {
        if (currentTask == null) {
            currentTask = new DownloadTask();
        }
        currentTask.setId(taskId + "");
        currentTask.setSaveDirPath(saveDir.getPath() + "/");
        currentTask.setFileName(fileName);
        currentTask.setUrl(url);
        downloadManager.addDownloadTask(currentTask, new DownloadTaskListener() {
            @Override
            public void onPrepare(DownloadTask task) {
                LogUtils.d(TAG, "onPrepare");
            }

            @Override
            public void onStart(DownloadTask task) {
                LogUtils.d(TAG, "onStart");
            }

            @Override
            public void onDownloading(DownloadTask task) {
                LogUtils.d(TAG, "onDownloading");
                // The percent is cut to an int for the 0 to 100 notification bar. The id string
                // "130" is parsed back to a number.
                showDownloadProgress(task.getFileName(), (int) task.getPercent(), task.getToolSize(), Integer.parseInt(task.getId()));

            }

            @Override
            public void onPause(DownloadTask task) {
                LogUtils.d(TAG, "onPause");
            }

            @Override
            public void onCancel(DownloadTask task) {
                LogUtils.d(TAG, "onCancel");
                downloadLatch.countDown();
            }

            @Override
            public void onCompleted(DownloadTask task) {
                LogUtils.d(TAG, "onCompleted");
                LogUtils.d(TAG, "completed");
                // The installer is started before the latch is released, while the service is
                // still running.
                installApk();
                downloadLatch.countDown();
            }

            @Override
            public void onError(DownloadTask task, int errorCode) {
                LogUtils.d(TAG, "onError");
            }


        });
    }

    private void installApk() {
        try {
            // Removes the progress notification, which showDownloadProgress always posts with id
            // 0.
            notificationManager.cancel(0);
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
        } catch (Exception e) {
            Log.e("fjaojfafjoiaf", "InstallExcept:" + e.toString());

        }
    }

    //进度条通知
    private void showProgressNotification(int progress) {
        notificationBuilder.setContentText(getString(R.string.download_progress, progress))
                .setProgress(100, progress, false);
        PendingIntent installIntent = PendingIntent.getActivity(this, 0, new Intent(),
                Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationBuilder.setContentIntent(installIntent);
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            reactiveNetwork.stopWifiStateReceiver(getApplicationContext());
        } catch (Exception e) {
            Log.e("NormalDownloadErr", e.toString());
        }
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }


    /**
     * The int by long product is done in long arithmetic. For example, curProgress 40 and
     * totalSize 2,500,000 give 1,000,000 and "1.0/2.5 MB". Sizes from 1000 to 999,999 use "Kb",
     * and smaller sizes print raw numbers.
     */
    private String formatProgress(int curProgress, long totalSize) {
        long downloadedSize = curProgress * totalSize / 100L;
        if (totalSize >= 1000000L) {
            return String.format(Locale.ENGLISH, "%.1f", downloadedSize / 1000000F) + "/" + String.format(Locale.ENGLISH, "%.1f", totalSize / 1000000F) + " MB";
        } else if (totalSize >= 1000L) {
            return String.format(Locale.ENGLISH, "%.1f", downloadedSize / 1000F) + "/" + String.format(Locale.ENGLISH, "%.1f", totalSize / 1000F) + " Kb";
        } else {
            return downloadedSize + "/" + totalSize;
        }
    }

    private void showDownloadProgress(String fileName, int curProgress, long totalSize, int id) {

        // The bar is determinate, with max 100, and its text shows the percent through the
        // download_progress string.
        notificationBuilder.setContentText(getString(R.string.download_progress, curProgress))
                .setProgress(100, curProgress, false);
        PendingIntent installIntent = PendingIntent.getActivity(this, 0, new Intent(),
                Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationBuilder.setContentIntent(installIntent);
        notificationManager.notify(0, notificationBuilder.build());
        Log.v("fjaofaofijaofa", "curProgress: " + curProgress);
    }
}

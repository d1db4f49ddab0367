/*
 * Downloads one file per incoming intent into a directory the caller names, then announces that
 * the file is ready. onHandleIntent reads the URL, the directory, the file name and option extras
 * into fields, prepares the directory and hands off to startDownload. startDownload queues a
 * DownloadTask with the shared DownloadManager and attaches a listener. When the download
 * completes, the listener marks image files, can register them with the system gallery and show a
 * toast, posts a NormalFileDownLoadedEvent on EventBus and then detaches itself. Option fields
 * stay on the service instance, so an extra that is left out keeps the value from an earlier
 * intent or the field default.
 */
package com.zalralio.h_doctor.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.bean.NormalFileDownLoadedEvent;
import com.zalralio.h_doctor.download.DownloadListener2;
import com.zalralio.h_doctor.download.DownloadManager;
import com.zalralio.h_doctor.download.DownloadTask;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;

import app.notification.NotificationChannels;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URL;

public class FileDownloadService extends IntentService {

    private URL url;
    private int taskId;
    private String fileName;
    private boolean deleteOldFile = false;
    private boolean showFinishTip = true;
    private File saveDir;
    /**
     * Default toast text. It is replaced only when the intent carries download_finish_tip.
     */
    private String finishTip = "图片已下载到图库中!";
    private DownloadManager downloadManager;
    private boolean notifySystem = true;

    public FileDownloadService() {
        super("FileDownloadService");
    }

    /**
     * Builds the task from fields that onHandleIntent sets, so it must run after them. A slash is
     * appended to the directory path, so /a/b becomes /a/b/.
     */
    private void startDownload(String url) {

        DownloadTask task = new DownloadTask();
        // Options are copied into final locals because the listener may fire after a later intent
        // has rewritten the fields. The copies keep this download's own name, folder and tip.
        final String fileName = this.fileName;
        final File saveDir = this.saveDir;
        final boolean notifySystem = this.notifySystem;
        final boolean showFinishTip = this.showFinishTip;
        final String finishTip = this.finishTip;
        // onHandleIntent fixes taskId, so every task from this service carries the same id string.
        task.setId("" + taskId);
        task.setSaveDirPath(saveDir.getPath() + "/");
        task.setFileName(fileName);
        task.setUrl(url);

        downloadManager.addDownloadTask(task, new DownloadListener2() {
            @Override
            public void onDownloading(DownloadTask task) {
                int percent = (int) task.getPercent();
            }

            @Override
            public void onCompleted(DownloadTask task2) {
                // The listener reacts only to the task object it was added with. Completions of
                // other tasks are ignored and leave the listener attached.
                if (task2 != task) {
                    return;
                }
                NormalFileDownLoadedEvent event = new NormalFileDownLoadedEvent();
                // The extension test is case-sensitive. scan.png counts as a picture, but scan.PNG
                // does not, so it skips gallery insertion and the toast.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    event.isPic = true;
                    if (notifySystem) {
                        // The path is rebuilt from the copied folder and name, which is where the
                        // task was told to save.
                        String path = saveDir.getPath() + "/" + fileName;
                        GlideImageUtils.insertImageFileToSys(FileDownloadService.this, new File(path));
                        if (showFinishTip) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable(){
                                public void run(){
                                    // 子线程显示Toast
                                    Toast.makeText(FileDownloadService.this.getApplicationContext(), finishTip, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                } else {
                    event.isPic = false;
                }
                // The event is posted for every completed file, picture or not. Subscribers tell
                // the two apart by isPic.
                EventBus.getDefault().post(event);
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
                // On error only the listener is removed. No event is posted and no tip is shown.
                if (downloadManager != null) {
                    downloadManager.removeDownloadListener(task, this);
                }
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
            taskId = 292;
            downloadManager = DownloadManager.getInstance(this);
            String uString = intent.getStringExtra("url");
            // A missing or malformed url makes this throw. The catch below logs it and nothing is
            // downloaded.
            url = new URL(uString);
            String filePath = intent.getStringExtra("download_dest_filepath");
            // An empty destination ends handling after a toast, before any directory work is done.
            if (StringUtils.isEmpty(filePath)) {
                ToastUtils2.show(FileDownloadService.this, "没有设置存储路径");
                return;
            }
            saveDir = new File(filePath);
            if (intent.hasExtra("download_delete_oldfile")) {
                deleteOldFile = intent.getBooleanExtra("download_delete_oldfile", false);
            }
            // The directory is created, or emptied when download_delete_oldfile is set, before the
            // file name is checked. An intent that lacks a name can therefore still change the
            // folder.
            if (!saveDir.exists()) {
                // 文件不存在就新建
                saveDir.mkdirs();
            } else {
                // 如果已经存在了
                if (deleteOldFile) {
                    // Only direct entries are removed. File.delete fails on a subdirectory that is
                    // not empty.
                    File[] files = saveDir.listFiles();
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
            if (intent.hasExtra("download_notify_sys")) {
                notifySystem = intent.getBooleanExtra("download_notify_sys", true);
            }
            String fileName = intent.getStringExtra("download_dest_filepname");
            if (StringUtils.isEmpty(fileName)) {
                ToastUtils2.show(FileDownloadService.this, "没有设置文件名");
                return;
            }
            this.fileName = fileName;
            if (intent.hasExtra("download_showfinish_tip")) {
                showFinishTip = intent.getBooleanExtra("download_showfinish_tip", true);
            }
            if (intent.hasExtra("download_finish_tip")) {
                finishTip = intent.getStringExtra("download_finish_tip");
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

/*
 * Downloads one fixed APK through the app's shared DownloadManager as soon as the screen is
 * created. initView loads the save directory and the manager, and startDownload depends on both
 * being set once super.onCreate has returned. The download is keyed by the fsname query parameter
 * of the URL, so an existing task with that id is reused instead of a new one. The task is queued
 * as a one-element list, and the listener only logs each stage and the percentage.
 */
package com.zalralio.h_doctor.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;

import com.zalralio.h_doctor.download.DownloadListener2;
import com.zalralio.h_doctor.download.DownloadManager;
import com.zalralio.h_doctor.download.DownloadTask;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import java.util.ArrayList;

public class PluginUpdateActivity extends SimpleBaseActivity {
    private static final String TAG = "PluginUpdateActivity";
    private DownloadTask downloadTask;
    private ArrayList tasks;
    private DownloadManager downloadManager;
    private String saveDirPath;
    private long totalSize;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    /**
     * Plain holder grouping the URL, file name and version used to set up the task.
     */
    class DownloadInfo {
        public String url;
        public String fileName;
        public String title;
        public String version;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_plugin_update);
        saveDirPath = getApplicationContext().getString(R.string.downloadPath);
        downloadManager = DownloadManager.getInstance(getApplicationContext());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before startDownload, which appends the task to this list.
        tasks = new ArrayList<DownloadTask>();
        startDownload();
    }

    private void startDownload() {

        DownloadInfo info = new DownloadInfo();
        info.url = "http://203.0.113.10/imtt.dd.qq.com/16891/A4EB5A79ED2B3EA8CFC78821E85CFFDB.apk?mkey=57bfd09c864bd0cf&f=d688&c=0&fsname=com.example.app_2.0.3_38.apk&csr=4d5s&p=.apk";
        // The fsname query parameter becomes both the file name and the task id, here
        // "com.example.app_2.0.3_38.apk".
        info.fileName = Uri.parse(info.url).getQueryParameter("fsname");

        // A task already known under that id is reused; getTaskById returning null means a new
        // task is created.
        downloadTask = downloadManager.getTaskById(info.fileName);

        if (downloadTask == null) {
            downloadTask = new DownloadTask();
        }

        info.version = "30";

        // Path, name, id and URL are set on reused tasks as well, so they always match the values
        // above.
        downloadTask.setSaveDirPath(saveDirPath);

        downloadTask.setFileName(info.fileName);
        downloadTask.setId(info.fileName);
        downloadTask.setUrl(info.url);


        downloadTask.getToolSize();
        totalSize = 0;
        for (int i = 0; i < tasks.size(); i++) {
            totalSize += downloadTask.getToolSize();

            String size = totalSize + "";
        }


        tasks.add(downloadTask);
        // The listener is passed with the list, and every callback shown here only writes to the
        // log.
        downloadManager.addDownloadTasks(tasks, new DownloadListener2() {
            @Override
            public void onPrepare(DownloadTask downloadTask) {

                LogUtils.d(TAG, "onPrepare");

            }

            @Override
            public void onStart(DownloadTask downloadTask) {

                LogUtils.d(TAG, "onStart");

            }

            @Override
            public void onDownloading(DownloadTask task) {

                LogUtils.d(TAG, "onDownloading");


                // getPercent is treated as a fraction and cut to a whole number: 0.456 gives
                // "45%".
                String percent = (int) (task.getPercent() * 100) + "%";

                LogUtils.d("onDownloading", percent);


            }

            @Override
            public void onPause(DownloadTask downloadTask) {

                LogUtils.d(TAG, "onPause");

            }

            @Override
            public void onCancel(DownloadTask downloadTask) {

                LogUtils.d(TAG, "onCancel");

            }

            @Override
            public void onError(DownloadTask downloadTask, int errorCode) {

                LogUtils.d(TAG, "onError");
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {

                LogUtils.d(TAG, "onCompleted");

                LogUtils.d(TAG, "completed");
            }
        });
    }

    public void update() {



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of super is kept so the menu item can be tracked before it is returned.
        boolean isConsumed = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return isConsumed;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}

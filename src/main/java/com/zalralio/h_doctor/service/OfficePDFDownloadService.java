/*
 * Downloads a document from the URL in the intent's "url" extra and announces completion over
 * EventBus. onHandleIntent picks a timestamped file name from the URL's extension, makes sure the
 * save directory exists, and hands a task to the shared DownloadManager through startDownload.
 * When that task completes, its listener posts an OfficePDFFileLoadedEvent carrying the name. Task
 * id, save directory and file name are instance fields written in onHandleIntent and read in
 * startDownload, so they must be set before startDownload runs. onCreate moves the service to the
 * foreground when a notification is available.
 */
package com.zalralio.h_doctor.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.text.format.DateFormat;

import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.bean.OfficePDFFileLoadedEvent;
import com.zalralio.h_doctor.download.DownloadManager;
import com.zalralio.h_doctor.download.DownloadTask;
import com.zalralio.h_doctor.download.DownloadTaskListener;
import com.zalralio.h_doctor.constant.AppConstants;
import app.notification.NotificationChannels;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URL;
import java.util.Calendar;
import java.util.Locale;

public class OfficePDFDownloadService extends IntentService {
    private DownloadManager downloadManager;
    /**
     * Set to 221 in onHandleIntent, so every task this service queues carries the id string "221".
     */
    private int taskId;
    private File saveDir;
    private URL url;
    private String fileName;

    public OfficePDFDownloadService() {
        super("OfficePDFDownloadService");
    }

    /**
     * Builds a DownloadTask from the current field values and registers a listener that reacts
     * only to completion.
     */
    private void startDownload(String url) {
        DownloadTask mTask = new DownloadTask();
        mTask.setId(taskId + "");
        // Appends a trailing slash to the directory path, so a save directory of /a/b is passed as
        // /a/b/.
        mTask.setSaveDirPath(saveDir.getPath() + "/");
        mTask.setFileName(fileName);
        // Captured now because fileName is a field that a later intent can overwrite before this
        // task's completion callback runs.
        final String taskFileName = fileName;
        mTask.setUrl(url);
        downloadManager.addDownloadTask(mTask, new DownloadTaskListener() {
            @Override
            public void onPause(DownloadTask task) {

            }

            // Error, pause and cancel are left empty, so in those cases no event is posted and
            // nothing is logged.
            @Override
            public void onError(final DownloadTask task, int errCode) {

            }

            @Override
            public void onCancel(DownloadTask task) {

            }

            @Override
            public void onCompleted(final DownloadTask task) {
                // Reacts only when the completed task is the same object that was queued in this
                // call.
                if (task != mTask) {
                    return;
                }
                OfficePDFFileLoadedEvent event = new OfficePDFFileLoadedEvent();
                // Uses the name the task was queued with.
                event.fileName = taskFileName;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onStart(final DownloadTask task) {

            }

            @Override
            public void onPrepare(final DownloadTask task) {

            }

            @Override
            public void onDownloading(final DownloadTask task) {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // 开启前台进程
        Notification serviceNotification = NotificationChannels.getServiceNotification(HDoctorApplication.getContext());
        if (serviceNotification != null) {
            // Uses notification id 1; if no notification is returned, the service is not moved to
            // the foreground.
            startForeground(1, serviceNotification);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try{
            taskId = 221;
            downloadManager = DownloadManager.getInstance(OfficePDFDownloadService.this);

            String surl = intent.getStringExtra("url");
            // A null or malformed URL string throws here or in the checks below, and the catch at
            // the end logs it, so nothing is queued.
            url = new URL(surl);
            saveDir = new File(AppConstants.SPLASH_FILE_PATH);

            // The extension must sit before a query string or at the end. ".doc?" never matches
            // ".docx?", so the order of these checks doesn't matter. HH is the 24-hour field, so
            // 13:05:09 formats as 130509. If nothing matches, a timestamped name without an
            // extension is used.
            if (surl.contains(".doc?")||surl.endsWith(".doc")){
                fileName = "office_file_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".doc";
            }else if (surl.contains(".docx?")||surl.endsWith(".docx")){
                fileName = "office_file_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".docx";
            }else if (surl.contains(".ppt?")||surl.endsWith(".ppt")){
                fileName = "office_file_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".ppt";
            }else if (surl.contains(".pptx?")||surl.endsWith(".pptx")){
                fileName = "office_file_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".pptx";
            }else if (surl.contains(".pdf?")||surl.endsWith(".pdf")){
                // Only PDFs get the pdf_file_ prefix; every other branch uses office_file_.
                fileName = "pdf_file_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".pdf";
            }else if (surl.contains(".xls?")||surl.endsWith(".xls")){
                fileName = "office_file_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".xls";
            }else if (surl.contains(".xlsx?")||surl.endsWith(".xlsx")){
                fileName = "office_file_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".xlsx";
            }else {
                // Matching is case-sensitive, so a URL ending in .PDF or .DOCX also lands here and
                // gets no extension.
                fileName = "office_file_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
            }


            // Runs before startDownload so the directory is in place when the task is queued;
            // mkdirs also creates any missing parent directories.
            if (!saveDir.exists()){
                saveDir.mkdirs();
            }
            // Only queues the task and returns; completion is reported later through the
            // listener's event.
            startDownload(url.toString());
        } catch (Exception e){

            // A failure in parsing, naming or queuing is only printed, so no event is posted for
            // that intent.
            e.printStackTrace();
        }


    }

    @Override
    public boolean onUnbind(Intent intent) {


        return super.onUnbind(intent);
    }
}

package com.zalralio.h_doctor.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs downloads on a small thread pool. Tasks are keyed by id: adding a task whose id is still
 * running only adds the listener. A paused task resumes from its partial file when added again.
 * Listeners are called on the download thread.
 */
public class DownloadManager {
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_HTTP = 2;

    private static volatile DownloadManager instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final Map<String, List<DownloadTaskListener>> listeners = new ConcurrentHashMap<>();
    private final Set<String> pausing = ConcurrentHashMap.newKeySet();

    private DownloadManager() {
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public DownloadTask getTaskById(String id) {
        return id == null ? null : tasks.get(id);
    }

    public void addDownloadTasks(List<DownloadTask> list, DownloadTaskListener listener) {
        for (DownloadTask task : list) {
            addDownloadTask(task, listener);
        }
    }

    public void addDownloadTask(DownloadTask task, DownloadTaskListener listener) {
        String id = task.getId();
        if (listener != null) {
            List<DownloadTaskListener> list = listeners.get(id);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(id, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
        DownloadTask current = tasks.get(id);
        if (current != null && isActive(current)) {
            return;
        }
        tasks.put(id, task);
        pausing.remove(id);
        task.setDownloadStatus(DownloadTask.STATUS_PREPARE);
        for (DownloadTaskListener l : listenersOf(task)) {
            l.onPrepare(task);
        }
        executor.execute(() -> download(task));
    }

    /** The task stops at its next read and reports onPause. */
    public void pause(String id) {
        DownloadTask task = getTaskById(id);
        if (task != null && isActive(task)) {
            pausing.add(id);
        }
    }

    public void removeDownloadListener(DownloadTask task, DownloadTaskListener listener) {
        List<DownloadTaskListener> list = listeners.get(task.getId());
        if (list != null) {
            list.remove(listener);
        }
    }

    private static boolean isActive(DownloadTask task) {
        int status = task.getDownloadStatus();
        return status == DownloadTask.STATUS_PREPARE || status == DownloadTask.STATUS_START
                || status == DownloadTask.STATUS_DOWNLOADING;
    }

    private List<DownloadTaskListener> listenersOf(DownloadTask task) {
        List<DownloadTaskListener> list = listeners.get(task.getId());
        return list != null ? list : new CopyOnWriteArrayList<>();
    }

    private void download(DownloadTask task) {
        File dir = new File(task.getSaveDirPath());
        dir.mkdirs();
        File target = new File(dir, task.getFileName());
        File part = new File(dir, task.getFileName() + ".part");
        HttpURLConnection connection = null;
        try {
            long done = part.exists() ? part.length() : 0;
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                fail(task, ERROR_HTTP);
                return;
            }
            long length = connection.getContentLengthLong();
            task.setToolSize(length < 0 ? 0 : done + length);
            task.setCompletedSize(done);
            task.setDownloadStatus(DownloadTask.STATUS_START);
            for (DownloadTaskListener l : listenersOf(task)) {
                l.onStart(task);
            }
            task.setDownloadStatus(DownloadTask.STATUS_DOWNLOADING);
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part, done > 0)) {
                byte[] buffer = new byte[8192];
                long lastNotified = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (pausing.remove(task.getId())) {
                        task.setDownloadStatus(DownloadTask.STATUS_PAUSE);
                        for (DownloadTaskListener l : listenersOf(task)) {
                            l.onPause(task);
                        }
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    task.setCompletedSize(done);
                    long now = System.currentTimeMillis();
                    if (now - lastNotified >= 300) {
                        lastNotified = now;
                        for (DownloadTaskListener l : listenersOf(task)) {
                            l.onDownloading(task);
                        }
                    }
                }
            }
            if (task.getToolSize() == 0) {
                task.setToolSize(done);
            }
            target.delete();
            if (!part.renameTo(target)) {
                throw new IOException("cannot rename " + part);
            }
            task.setDownloadStatus(DownloadTask.STATUS_COMPLETED);
            for (DownloadTaskListener l : listenersOf(task)) {
                l.onCompleted(task);
            }
        } catch (IOException | RuntimeException e) {
            fail(task, ERROR_NETWORK);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(DownloadTask task, int code) {
        task.setDownloadStatus(DownloadTask.STATUS_ERROR);
        for (DownloadTaskListener l : listenersOf(task)) {
            l.onError(task, code);
        }
    }
}

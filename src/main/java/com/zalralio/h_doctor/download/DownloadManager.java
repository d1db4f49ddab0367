/*
 * Downloads files over HTTP into a save directory, keyed by task id, and resumes from the length
 * of the file already on disk. addDownloadTask records the task and its listeners, then queues
 * download on a three-thread pool. The worker updates the task's size, progress and status, and
 * finish ends each run. Every status change goes through notify, which posts the listener calls to
 * the main looper. The task object is the lock between pause() and the worker, and the workers map
 * names the one thread allowed to write and finish each task.
 */
package com.zalralio.h_doctor.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载：按任务 id 管理，支持暂停后从已下载处继续（Range），回调在主线程
 */
public class DownloadManager {
    /**
     * Error codes passed to onError: 1 when the connection, response code or stream failed, 2 when
     * the save directory is still missing after the failure.
     */
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_FILE = 2;

    /**
     * Volatile so that a caller outside the synchronized block sees a fully built instance in the
     * double-checked getInstance.
     */
    private static volatile DownloadManager instance;

    /**
     * Task by id; a later task with the same id replaces the earlier one.
     */
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Listeners per task id; CopyOnWriteArrayList lets notify iterate on the main thread while
     * other threads add or remove.
     */
    private final Map<String, List<DownloadTaskListener>> listeners = new ConcurrentHashMap<>();
    /**
     * At most three downloads run at once; further tasks wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 每个任务当前负责写文件的下载线程 */
    private final Map<DownloadTask, Thread> workers = new ConcurrentHashMap<>();

    private DownloadManager() {
    }

    /**
     * Lazily builds the single manager under the class lock, checking again inside the lock so two
     * racing callers create only one.
     */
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

    public void addDownloadTasks(List<DownloadTask> downloadTasks, DownloadTaskListener listener) {
        for (DownloadTask task : downloadTasks) {
            addDownloadTask(task, listener);
        }
    }

    /**
     * 登记任务与回调并开始下载；同一任务正在下载时只加回调
     */
    public void addDownloadTask(final DownloadTask task, DownloadTaskListener listener) {
        // The map entry is replaced even when the call returns early below, so a second task
        // object with the same id takes over lookups.
        tasks.put(task.getId(), task);
        List<DownloadTaskListener> list = listeners.get(task.getId());
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(task.getId(), list);
        }
        // Null listeners and listeners already in the list are skipped, so calling this twice does
        // not double the callbacks.
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
        int status = task.getDownloadStatus();
        // A task that is preparing, started or downloading already has a worker, so only the
        // listener is added.
        if (status == DownloadTask.STATUS_PREPARE || status == DownloadTask.STATUS_START
                || status == DownloadTask.STATUS_DOWNLOADING) {
            return;
        }
        // Any other status (init, pause, completed, error, cancel) starts a new run, which resumes
        // from the bytes on disk.
        task.setDownloadStatus(DownloadTask.STATUS_PREPARE);
        notify(task, DownloadTask.STATUS_PREPARE, 0);
        executor.execute(() -> download(task));
    }

    /** 暂停：下载线程在下一块数据后停下并回调 onPause */
    public void pause(String id) {
        DownloadTask task = getTaskById(id);
        if (task != null) {
            synchronized (task) {
                // A completed task keeps its status; any other status becomes PAUSE, which the
                // worker checks before it writes the next chunk.
                if (task.getDownloadStatus() != DownloadTask.STATUS_COMPLETED) {
                    task.setDownloadStatus(DownloadTask.STATUS_PAUSE);
                }
            }
        }
    }

    public void removeDownloadListener(DownloadTask task, DownloadTaskListener listener) {
        List<DownloadTaskListener> list = listeners.get(task.getId());
        if (list != null) {
            list.remove(listener);
        }
    }

    private void download(DownloadTask task) {
        File file = new File(task.getSaveDirPath(), task.getFileName());
        HttpURLConnection connection = null;
        try {
            synchronized (task) {
                // Registers this thread as the task's owner; a newer run for the same task
                // overwrites the entry, and the older loop then stops at its next chunk.
                workers.put(task, Thread.currentThread());
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // Bytes already on disk give the resume offset; 0 when the file does not exist.
            long done = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (done > 0) {
                // Asks only for the missing tail, for example "bytes=1000-" when 1000 bytes are
                // saved.
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            // 206 means the server honoured the Range header: total = saved + remaining, for
            // example 1000 + 4000 = 5000; an unknown length (-1) is kept as it is.
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                long length = connection.getContentLengthLong();
                task.setToolSize(length < 0 ? length : done + length);
            } else if (code == HttpURLConnection.HTTP_OK) {
                // 200 means the whole file is coming again, so writing restarts at 0 and setLength
                // below cuts the old bytes away.
                done = 0;
                task.setToolSize(connection.getContentLengthLong());
            } else if (code == 416 && done > 0) {
                // 服务器已没有更多数据：文件早已下完
                task.setToolSize(done);
                // Completed equals total, so getPercent reports 100.
                task.setCompletedSize(done);
                finish(task, DownloadTask.STATUS_COMPLETED, 0);
                return;
            } else {
                // Any other response code, or a 416 with nothing on disk, ends the run as a
                // network error.
                finish(task, DownloadTask.STATUS_ERROR, ERROR_NETWORK);
                return;
            }
            task.setCompletedSize(done);
            synchronized (task) {
                // pause() may have run while the connection was opening; the run stops here before
                // any byte is read.
                if (task.getDownloadStatus() == DownloadTask.STATUS_PAUSE) {
                    finish(task, DownloadTask.STATUS_PAUSE, 0);
                    return;
                }
                task.setDownloadStatus(DownloadTask.STATUS_START);
            }
            notify(task, DownloadTask.STATUS_START, 0);
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Cuts off anything beyond the offset, so a 200 response overwrites the file from
                // its first byte.
                out.setLength(done);
                out.seek(done);
                byte[] buffer = new byte[8192];
                int read;
                int lastPercent = -1;
                while ((read = in.read(buffer)) != -1) {
                    // The pause check, the write and the progress update happen under the same
                    // lock as pause(), so no chunk is written after a pause is seen.
                    synchronized (task) {
                        if (task.getDownloadStatus() == DownloadTask.STATUS_PAUSE
                                || workers.get(task) != Thread.currentThread()) {
                            finish(task, DownloadTask.STATUS_PAUSE, 0);
                            return;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        task.setCompletedSize(done);
                        task.setDownloadStatus(DownloadTask.STATUS_DOWNLOADING);
                    }
                    // 每变化 1% 回调一次，免得主线程被每一块数据打满
                    int percent = (int) task.getPercent();
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        notify(task, DownloadTask.STATUS_DOWNLOADING, 0);
                    }
                }
            }
            // When the length was unknown, the total becomes the byte count written, so the
            // finished task reports 100 percent.
            if (task.getToolSize() <= 0) {
                task.setToolSize(done);
            }
            finish(task, DownloadTask.STATUS_COMPLETED, 0);
        } catch (IOException e) {
            // ERROR_FILE only when the save directory still does not exist, for example because
            // mkdirs failed; every other I/O failure is ERROR_NETWORK.
            finish(task, DownloadTask.STATUS_ERROR, file.getParentFile() != null && !file.getParentFile().exists()
                    ? ERROR_FILE : ERROR_NETWORK);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Only the thread registered in workers may end the task: it deregisters, sets the final
     * status and notifies, while a superseded thread returns without any callback.
     */
    private void finish(DownloadTask task, int status, int errorCode) {
        synchronized (task) {
            if (workers.get(task) != Thread.currentThread()) {
                return;
            }
            workers.remove(task);
            task.setDownloadStatus(status);
        }
        notify(task, status, errorCode);
    }

    /**
     * Reads the listener list when the posted runnable runs, so a listener removed before then is
     * not called; statuses without their own case reach onCancel.
     */
    private void notify(final DownloadTask task, final int status, final int errorCode) {
        mainHandler.post(() -> {
            List<DownloadTaskListener> list = listeners.get(task.getId());
            if (list == null) {
                return;
            }
            for (DownloadTaskListener listener : list) {
                switch (status) {
                    case DownloadTask.STATUS_PREPARE:
                        listener.onPrepare(task);
                        break;
                    case DownloadTask.STATUS_START:
                        listener.onStart(task);
                        break;
                    case DownloadTask.STATUS_DOWNLOADING:
                        listener.onDownloading(task);
                        break;
                    case DownloadTask.STATUS_PAUSE:
                        listener.onPause(task);
                        break;
                    case DownloadTask.STATUS_COMPLETED:
                        listener.onCompleted(task);
                        break;
                    case DownloadTask.STATUS_ERROR:
                        listener.onError(task, errorCode);
                        break;
                    default:
                        listener.onCancel(task);
                        break;
                }
            }
        });
    }
}

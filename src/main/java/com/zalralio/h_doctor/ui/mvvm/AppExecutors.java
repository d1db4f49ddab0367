/*
 * Groups three executors so work can be sent by kind to disk, to the network or to the main
 * thread. The no-argument constructor supplies one background thread for disk work, a fixed pool
 * of three threads for network work, and a main-thread executor. The getters hand back whichever
 * executors were set at construction.
 */
package com.zalralio.h_doctor.ui.mvvm;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private final Executor diskIOExecutor;
    private final Executor networkIOExecutor;
    private final Executor mainThreadExecutor;

    public AppExecutors(Executor diskIOExecutor, Executor networkIOExecutor, Executor mainThreadExecutor) {
        this.diskIOExecutor = diskIOExecutor;
        this.networkIOExecutor = networkIOExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
    }


    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(),Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }





    public Executor diskIO() {
        return diskIOExecutor;
    }

    public Executor networkIO() {
        return networkIOExecutor;
    }

    public Executor mainThread() {
        return mainThreadExecutor;
    }

    /**
     * Posts each command to a Handler bound to the main Looper, so execute returns before the
     * command runs.
     */
    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }
}

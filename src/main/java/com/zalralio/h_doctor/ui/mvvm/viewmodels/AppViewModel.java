/*
 * A ViewModel base that keeps the Application passed to its constructor and hands it back, cast to
 * the Application subtype the caller asks for.
 */
package com.zalralio.h_doctor.ui.mvvm.viewmodels;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

public class AppViewModel extends ViewModel {

    @SuppressLint("StaticFieldLeak")
    private Application application;

    public AppViewModel(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}

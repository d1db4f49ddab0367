/*
 * Keeps the Application given at construction so subclasses and callers can reach it later.
 */
package com.zalralio.h_doctor.ui.mvvm.viewmodels;

import android.annotation.SuppressLint;
import android.app.Application;
import androidx.lifecycle.ViewModel;
import android.support.annotation.NonNull;

public class AndroidViewModel extends ViewModel {

    @SuppressLint("StaticFieldLeak")
    private Application application;

    public AndroidViewModel(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    public <T extends Application> T getApplication() {
        // Unchecked cast to whatever type the caller asks for; asking for the wrong Application
        // subtype throws ClassCastException at the call site.
        return (T) application;
    }
}

/*
 * Fragment base that forwards lifecycle and visibility changes to FragmentTrackHelper after the
 * default handling, and records clicks with SensorsDataAutoTrackHelper. It also offers the same
 * dialog and view lookup helpers as the activity bases.
 */
package com.zalralio.h_doctor.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BaseFragment extends Fragment implements View.OnClickListener {

    protected void dismissDialog(Dialog cancelProgressDialog) {
        if (cancelProgressDialog != null)
            cancelProgressDialog.cancel();

    }

    protected <T extends View> T findViewInView(View v, int vid) {
        return (T) v.findViewById(vid);
    }


    /**
     * The dialog can be cancelled with back but not by an outside touch; pass it to dismissDialog,
     * which ignores null.
     */
    protected Dialog showProgressDialog(Context context, String message) {
        Dialog progressDialog = ProgressDialog.show(context, null, message);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This defers to the Fragment default, which yields no view here because no layout ID is
        // passed, so a subclass must override it to show a layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide switches are reported as visibility changes.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        // Pause is reported only after the default handling has run.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        // Resume is reported only after the default handling has run.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper receives the created view and saved state.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints, such as those set by pager adapters, are reported as well.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}

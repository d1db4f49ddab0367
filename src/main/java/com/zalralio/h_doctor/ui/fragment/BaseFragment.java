/*
 * Gives fragments lazily built ViewModelProviders for three scopes (the host activity, the
 * fragment itself, and a caller-chosen owner), and forwards lifecycle and visibility callbacks to
 * Umeng and Sensors analytics. Each provider is created on first use and then cached in a field,
 * so repeated lookups of the same class return the instance held by that scope's store. Subclasses
 * must call super in overridden lifecycle methods for the analytics calls to fire.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
    /**
     * Activit 作用域
     */
    private ViewModelProvider activityProvider;
    /**
     * Fragment 作用域
     */
    private ViewModelProvider fragmentProvider;
    /**
     * 用于指定owner的作用域
     */
    private ViewModelProvider ownerProvider;
    /**
     * ownerProvider 对应的owner
     */
    private ViewModelStoreOwner providerOwner;


    /**
     * The activity-scoped provider is built once, on the first call made while the fragment is
     * attached, and reused after that. Every fragment of the same activity that asks for the same
     * class therefore gets the one instance held in the activity's store.
     */
    protected <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> tClass) {
        if (activityProvider == null && getActivity() != null)
            activityProvider = new ViewModelProvider(getActivity());
        return activityProvider.get(tClass);
    }

    /**
     * Only one owner provider is cached, and owners are compared by reference. Calling with owner
     * A, then B, then A again rebuilds the provider at each switch. The ViewModels themselves live
     * in each owner's store, so A's instance is returned again on the third call.
     */
    protected <T extends ViewModel> T getOwnerViewModel(ViewModelStoreOwner owner, @NonNull Class<T> tClass) {
        if ((ownerProvider == null || providerOwner != owner) && getActivity() != null) {
            ownerProvider = new ViewModelProvider(owner);
            providerOwner = owner;
        }
        return ownerProvider.get(tClass);
    }

    /**
     * Scoped to this fragment's own store, so an instance is shared only among calls made from
     * this fragment.
     */
    protected <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> tClass) {
        if (fragmentProvider == null)
            fragmentProvider = new ViewModelProvider(this);
        return fragmentProvider.get(tClass);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Umeng session timing is tied to the host activity and paired with the onPause call
        // below.
        MobclickAgent.onResume(getActivity());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}

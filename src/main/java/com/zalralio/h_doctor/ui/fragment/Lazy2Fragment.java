/*
 * A base fragment that delays data loading until the page is resumed and its activity is created,
 * and that calls a refresh hook when the user comes back after more than ten minutes away.
 * onCreateView inflates empty and error state views whose clicks call autoRefresh, then takes the
 * subclass's content view from initView. prepareFetchData runs initData only while isDataFetched
 * is false. onPause stores the time the page was left in PreferenceStore under spTag, and onResume
 * reads it back. showPop shows a brief tip if a subclass has set tipTextView.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.constant.DeviceConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import org.jetbrains.annotations.NotNull;

public abstract class Lazy2Fragment extends BaseFragment {

    public boolean isPageActive;
    public boolean isActivityCreated;
    public boolean isDataFetched;
    protected TextView tipTextView;
    private View emptyView;
    private View errorView;
    private View contentView;
    /**
     * The preference key for the leave time; setSPTag adds the same suffix, so each subclass can
     * keep its own time.
     */
    private String spTag = "Lazy2Fragment10MIN";


    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initData();

    public View getErrorView() {
        return errorView;
    }

    public View getNotDataView() {
        return emptyView;
    }

    /**
     * Returns null when the fragment is not attached to an activity. Otherwise it inflates the
     * loading layout and has Glide load the loading drawable into its image.
     */
    public View getLoadingView() {
        if (!isAdded() || getActivity() == null) {
            return null;
        }
        View loadingView = getLayoutInflater().inflate(R.layout.xmult_state_loading, (ViewGroup) getView(), false);
        if (loadingView == null) {
            return null;
        }
        Glide.with(loadingView).load(R.drawable.ic_full_loading).into((ImageView) loadingView.findViewById(R.id.iv_base_loading));
        return loadingView;

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // 标志位，标志已经初始化完成。
        isActivityCreated = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 初始化空view、网络错误的view，点击后自动刷新数据
        emptyView = inflater.inflate(R.layout.xmult_state_empty, container, false);
        emptyView.setOnClickListener(this::onEmptyViewClick);

        errorView = inflater.inflate(R.layout.xmult_state_error, container, false);
        errorView.setOnClickListener(this::onErrorViewClick);

        // 交给子类填充数据
        if (contentView == null) {
            // The content view is built once per instance and returned again when the view is
            // recreated.
            contentView = initView(inflater, container);
        }
        return contentView;
    }


    /**
     * Empty hooks for subclasses. autoRefresh is called after a long absence and on empty or error
     * clicks; noRefresh is called on any other resume.
     */
    public void autoRefresh() {
    }

    public void noRefresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceStore.setLong(spTag, System.currentTimeMillis());
        isPageActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPageActive = true;
        prepareFetchData();
        // For example, a page left at time t and resumed at t plus 11 minutes gives 660000 ms,
        // which is over 600000, so autoRefresh runs. A stored value of 0 or less always leads to
        // noRefresh.
        long lastTime = PreferenceStore.getLong(spTag);
        // 离开超过10分钟后自动刷新
        if (lastTime > 0 && System.currentTimeMillis() - lastTime > 600000L) {
            autoRefresh();
        } else {
            noRefresh();
        }
    }

    public void prepareFetchData() {

        if (isPageActive && isActivityCreated && !isDataFetched) {
            isDataFetched = true;
            initData();
        }
    }

    @SensorsDataInstrumented
    private void onEmptyViewClick(View v) {
        autoRefresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onErrorViewClick(View v) {
        autoRefresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setSPTag(String spTag) {
        this.spTag = spTag + "10MIN";
    }

    public void showPop(int count) {
        showPop(count, null);
    }

    public void showPop(int count, String tip) {
        // Returns without showing anything when there is no tip view or the count is negative.
        if (tipTextView == null || count < 0) {
            return;
        }
        if (tip == null) {
            // A count above DeviceConfig.mockUpdateNumFactor() shows a fixed "40+" message. A
            // count from 1 up to that limit shows the count itself, and 0 shows the no-content
            // message.
            if (count > DeviceConfig.mockUpdateNumFactor()) {
                tipTextView.setText("已更新40+条内容");
            } else if (count > 0) {
                tipTextView.setText("已更新" + count + "条内容");
            } else {
                tipTextView.setText("还没有内容,小编正在努力");
            }

        } else {
            tipTextView.setText("" + tip);

        }

        tipTextView.setVisibility(View.VISIBLE);
        // The tip is hidden again 1000 ms after it is shown.
        tipTextView.postDelayed(() -> hideTipView(), 1000);
    }

    private void hideTipView() {
        tipTextView.setVisibility(View.GONE);
    }


}

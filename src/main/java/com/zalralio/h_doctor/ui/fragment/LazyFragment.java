/*
 * Defers data loading until the fragment is both visible to the user and its activity is created,
 * then calls initData once per instance. The root view from initView is cached and returned again
 * on later onCreateView calls.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class LazyFragment extends BaseFragment {

    public boolean isUserVisible;// 标志位，视图是否对用户可见
    /**
     * 是否已被加载过一次，第二次就不再去请求数据了
     */
    public boolean isDataLoaded;
    public boolean isActivityCreated;

    private View rootView;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        // Either callback may arrive first, and whichever one supplies the last missing condition
        // triggers the load.
        prepareFetchData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = initView(inflater, container);
        }
        return rootView;
    }

    /**
     * 视图是否已经初对用户可见，系统的方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        prepareFetchData();
    }

    public void prepareFetchData() {
        if (isUserVisible && isActivityCreated && !isDataLoaded) {
            // The flag is set before initData runs, so a call back into this method from inside
            // initData does not load a second time.
            isDataLoaded = true;
            initData();
        }
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup configContainer);

    public abstract void initData();


}

/*
 * Subclasses the shared base activity, returning 0 as its content view id and leaving the view,
 * data and listener hooks empty.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;

/**
 * 事件修改页面
 */
public class EventModifyActivity extends BaseAcitivty {
    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}

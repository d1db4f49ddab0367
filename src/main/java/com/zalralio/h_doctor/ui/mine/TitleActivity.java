/*
 * Shows a layout through getContentView and reports this page to Umeng analytics as
 * "TitleActivity" while it is in the foreground. Its three init hooks do nothing.
 */
package com.zalralio.h_doctor.ui.mine;

import android.widget.Button;
import android.widget.EditText;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.view.TitleView;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class TitleActivity extends BaseAcitivty {

    private TitleView titleView;
    private EditText inputEditText;
    private Button submitButton;

    @Override
    public int getContentView() {
        return R.layout.activity_department;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one in onResume so that analytics can pair each page end
        // with its start.
        MobclickAgent.onPageEnd("TitleActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TitleActivity");
        MobclickAgent.onResume(this);
    }
}

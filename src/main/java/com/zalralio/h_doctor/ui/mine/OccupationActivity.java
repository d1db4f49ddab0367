/*
 * Shows an occupation screen built on the department layout, with a titled header and a back
 * arrow. It only looks up its button and field, loads no data and handles no taps. The resume and
 * pause hooks start and end Umeng tracking of the "OccupationActivity" page.
 */
package com.zalralio.h_doctor.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.view.TitleView;
import com.umeng.analytics.MobclickAgent;

public class OccupationActivity extends BaseAcitivty {
    private TitleView titleView;
    private Button confirmButton;
    private EditText nameEdit;
    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.home_title);
        titleView.setTitle(getResources().getString(R.string.my_occupation));
        titleView.showBackImageView(true);
        titleView.setVisibility(View.VISIBLE);
        // Hides the layout's own bar so that only the TitleView header shows.
        findViewById(R.id.rl_top_bar).setVisibility(View.GONE);
        confirmButton = (Button) findViewById(R.id.department_confrim_button);
        nameEdit = (EditText) findViewById(R.id.et_name);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_department;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OccupationActivity");

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OccupationActivity");
    }
}

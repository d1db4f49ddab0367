/*
 * Sets up a screen on the shared professional-entry layout, titling it with the education string
 * and binding a confirm button and a text field; initData and initListeners are empty, so nothing
 * here reacts to input. onResume and onPause report the page to analytics as EducationActivity.
 */
package com.zalralio.h_doctor.ui.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class EducationActivity extends BaseAcitivty{
    private TextView tv_title;
    private Button confrim_button;
    private EditText et_professional;

    @Override
    public int getContentView() {
        return R.layout.acriviry_professional;
    }

    @Override
    protected void initViews() {
    tv_title = (TextView) findViewById(R.id.home_title);
    // The title comes from string resources rather than a literal, so it follows the app's
    // localized resources.
    tv_title.setText(getResources().getString(R.string.education));
    confrim_button = (Button) findViewById(R.id.confrim_button);
    et_professional = (EditText) findViewById(R.id.professional_name);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EducationActivity");
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EducationActivity");
    }

    @Override
    protected void initListeners() {

    }
}

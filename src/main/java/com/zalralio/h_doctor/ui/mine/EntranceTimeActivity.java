/*
 * Shows the shared acriviry_professional layout titled with the entrance-time string and looks up
 * its confirm button and name input. No listeners or data are wired. Umeng page start and end are
 * reported under the class name.
 */
package com.zalralio.h_doctor.ui.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class EntranceTimeActivity extends BaseAcitivty {
   private TextView titleView;

   private Button confirmButton;
   private EditText nameInput;

    @Override
    public int getContentView() {
        return R.layout.acriviry_professional;
    }

    @Override
    protected void initViews() {
        titleView=(TextView) findViewById(R.id.home_title);
        titleView.setText(getResources().getString(R.string.entrance_time));
        confirmButton=(Button)findViewById(R.id.confrim_button);
        nameInput= (EditText)findViewById(R.id.professional_name);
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
        // This onPageEnd must use the same name string as onPageStart in onResume for Umeng to
        // pair them and count time on this page.
        MobclickAgent.onPageEnd("EntranceTimeActivity");
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EntranceTimeActivity");
        MobclickAgent.onResume(this);
    }
}

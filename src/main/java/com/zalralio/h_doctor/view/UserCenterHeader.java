/*
 * A deprecated user-center header that inflates its layout, looks up the greeting, mailbox, sex,
 * phone and avatar views, and wires three image buttons to itself. The back button closes the
 * hosting activity and the setting button opens SettingActivity. The edit button is registered but
 * has no case, so its clicks only reach the analytics call. Only the two-argument constructor
 * inflates and binds anything.
 */
package com.zalralio.h_doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.set.SettingActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

@Deprecated
public class UserCenterHeader extends LinearLayout implements View.OnClickListener {
    private Activity activity ;
    private TextView greetText;
    private TextView mailboxText;
    private ImageView closeImage,settingButton;
    private TextView sexText;
    private TextView phoneText;
    private CircleImageView headPic;
    private ImageView backButton;
    private ImageView editButton;
    public UserCenterHeader(Context context) {
        super(context, null);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                activity.finish();
                break;
            case R.id.setting:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
        // This runs for every click, including clicks that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public UserCenterHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires an Activity context. onClick uses it both to finish the activity and
        // to start the settings screen.
        this.activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.user_center_header, this, true);
        greetText = (TextView) findViewById(R.id.to_greet);
        mailboxText = (TextView) findViewById(R.id.mailbox);
        sexText = (TextView) findViewById(R.id.sex);
        phoneText = (TextView) findViewById(R.id.phone_number);
        greetText = (TextView) findViewById(R.id.to_greet);
        headPic = (CircleImageView) findViewById(R.id.head_pic);
        backButton = (ImageView) findViewById(R.id.back);
        editButton =(ImageView)findViewById(R.id.edit);
        settingButton = (ImageView) findViewById(R.id.setting);
        // This must come after the lookups above, since it sets listeners on the buttons they
        // found.
        bindClickListeners();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
    }



}

/*
 * Shows the new-message notification settings and keeps the stored push-silence preference and the
 * push SDK's silence window in step with two controls. Both controls write the same
 * "isPushSilence" key, and only the voice toggle starts from its stored value.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import cn.jpush.android.api.JPushInterface;

import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class UserPreferenceActivity extends SimpleBaseActivity {
    private SwitchCompat shakeSwitch;
    private ToggleButton voiceToggle;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_user_preference);
        shakeSwitch = (SwitchCompat) findViewById(R.id.im_switch_shake);
        voiceToggle = (ToggleButton) findViewById(R.id.toggle_voice);
        //初始化各选择控件
        if ("yes".equals(PreferenceStore.getString("isPushSilence"))) {
            voiceToggle.setChecked(false);
        } else {
            voiceToggle.setChecked(true);
        }
        shakeSwitch.setTextOff("打开");
        shakeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch on only records "yes". Turning it off records "no" and also
                // resets the silence window to 0:00–0:00.
                if (isChecked) {
                    PreferenceStore.setString("isPushSilence", "yes");
                } else {
                    PreferenceStore.setString("isPushSilence", "no");
                    JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 0, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
        voiceToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking silences pushes from 0:00 to 23:59, which covers the whole day.
                // Checking sets a zero-length window and records "no".
                if (!isChecked) {
                    JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 23, 59);
                    PreferenceStore.setString("isPushSilence", "yes");
                } else {
                    PreferenceStore.setString("isPushSilence", "no");
                    JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 0, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate so the base setup has already run.
        titleView.setText("新消息提醒");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing is reported under the class name, paired with onResume.
        MobclickAgent.onPageEnd("UserPreferenceActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserPreferenceActivity");
    }
}

/*
 * Lets a doctor pick weekly consultation slots on a grid of 21 check boxes (seven days, each split
 * into morning, afternoon and night) and hands the choice back to the caller through EventBus.
 * onCreate reads a starting item, a from_price flag and a price from the Intent, then
 * requestWorkingTimes fetches the doctor's working-time items from the server. When that succeeds,
 * restoreCheckedSlots ticks the slots stored in the starting item, and hideUnavailableSlots hides
 * slots already used by items whose type is not 1. Each box's listener keeps a matching Value
 * field equal to its label or empty, and the save path reads those fields rather than the boxes.
 * Saving writes the selection into the item and posts a ConsultPriceSetEvent of type 6 or 8, while
 * leaving posts type 5 or 7; the fromPrice flag picks the pair and adds a confirm dialog before
 * type 5.
 */
package com.zalralio.h_doctor.ui.mine;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.ConsultPriceSetEvent;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHUserAdditionalHospitalWorkingTimeItem;
import com.zalralio.h_doctor.models.LYHUserGetHospitalWorkingTimeListRequest;
import com.zalralio.h_doctor.models.LYHUserGetHospitalWorkingTimeListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Relies on SimpleBaseActivity for initView, the onClick dispatch and titleView. The save button
 * registers this activity as its click listener, so its tap arrives in onClick below.
 */
public class EditWorkingTimeActivity extends SimpleBaseActivity {


    private static final int SELECTED_FLAG = 1;

    /**
     * This is the only view bound here that sends clicks to this activity. Its taps reach onClick
     * with the id R.id.tv_save.
     */
    private TextView saveButton;

    /**
     * Each slot has a FrameLayout cell with a CheckBox inside it, named by day and period. The
     * cells are used only by disableSlot, which recolours a cell once its box is hidden.
     */
    private FrameLayout monMorningLayout;
    private FrameLayout monAfternoonLayout;
    private FrameLayout monNightLayout;

    private FrameLayout tueMorningLayout;
    private FrameLayout tueAfternoonLayout;
    private FrameLayout tueNightLayout;

    private FrameLayout wedMorningLayout;
    private FrameLayout wedAfternoonLayout;
    private FrameLayout wedNightLayout;

    private FrameLayout thuMorningLayout;
    private FrameLayout thuAfternoonLayout;
    private FrameLayout thuNightLayout;

    private FrameLayout friMorningLayout;
    private FrameLayout friAfternoonLayout;
    private FrameLayout friNightLayout;

    private FrameLayout satMorningLayout;
    private FrameLayout satAfternoonLayout;
    private FrameLayout satNightLayout;

    private FrameLayout sunMorningLayout;
    private FrameLayout sunAfternoonLayout;
    private FrameLayout sunNightLayout;

    /**
     * A user tap runs the box's listener from bindViews. restoreCheckedSlots ticks boxes from
     * code, which runs the same listeners.
     */
    private CheckBox monMorningCheckBox;
    private CheckBox monAfternoonCheckBox;
    private CheckBox monNightCheckBox;

    private CheckBox tueMorningCheckBox;
    private CheckBox tueAfternoonCheckBox;
    private CheckBox tueNightCheckBox;

    private CheckBox wedMorningCheckBox;
    private CheckBox wedAfternoonCheckBox;
    private CheckBox wedNightCheckBox;

    private CheckBox thuMorningCheckBox;
    private CheckBox thuAfternoonCheckBox;
    private CheckBox thuNightCheckBox;

    private CheckBox friMorningCheckBox;
    private CheckBox friAfternoonCheckBox;
    private CheckBox friNightCheckBox;

    private CheckBox satMorningCheckBox;
    private CheckBox satAfternoonCheckBox;
    private CheckBox satNightCheckBox;

    private CheckBox sunMorningCheckBox;
    private CheckBox sunAfternoonCheckBox;
    private CheckBox sunNightCheckBox;

    /**
     * Each field mirrors one box. It holds the slot's label while the box is ticked, "" after it
     * is unticked, and null until its listener first runs. collectWorkingTimes reads these fields,
     * not the boxes, so a box ticked while its listener is detached would not reach the saved
     * list.
     */
    private String monMorningValue;
    private String monAfternoonValue;
    private String monNightValue;

    private String tueMorningValue;
    private String tueAfternoonValue;
    private String tueNightValue;

    private String wedMorningValue;
    private String wedAfternoonValue;
    private String wedNightValue;

    private String thuMorningValue;
    private String thuAfternoonValue;
    private String thuNightValue;

    private String friMorningValue;
    private String friAfternoonValue;
    private String friNightValue;

    private String satMorningValue;
    private String satAfternoonValue;
    private String satNightValue;

    private String sunMorningValue;
    private String sunAfternoonValue;
    private String sunNightValue;


    /**
     * These labels are both the text saved for a slot and the strings compared with server data,
     * so they must match the server's values exactly. They are final fields set from literals,
     * which makes them compile-time constants; that is what lets the switch statements below use
     * them as case labels, and dropping final would stop those switches compiling.
     */
    private final String monMorningLabel = "周一上午";
    private final String monAfternoonLabel = "周一下午";
    private final String monNightLabel = "周一晚上";

    private final String tueMorningLabel = "周二上午";
    private final String tueAfternoonLabel = "周二下午";
    private final String tueNightLabel = "周二晚上";

    private final String wedMorningLabel = "周三上午";
    private final String wedAfternoonLabel = "周三下午";
    private final String wedNightLabel = "周三晚上";

    private final String thuMorningLabel = "周四上午";
    private final String thuAfternoonLabel = "周四下午";
    private final String thuNightLabel = "周四晚上";

    private final String friMorningLabel = "周五上午";
    private final String friAfternoonLabel = "周五下午";
    private final String friNightLabel = "周五晚上";

    private final String satMorningLabel = "周六上午";
    private final String satAfternoonLabel = "周六下午";
    private final String satNightLabel = "周六晚上";

    private final String sunMorningLabel = "周日上午";
    private final String sunAfternoonLabel = "周日下午";
    private final String sunNightLabel = "周日晚上";

    private LYHSetUserInfoResponse userInfoResponse;

    // 设置会诊点数时传入的数据
    private boolean fromPrice;

    /**
     * Comes from the "price" extra, or 0.0f when the extra is absent. It is passed on only in the
     * type 6 save event and is neither shown nor edited here.
     */
    private float price;

    /**
     * Comes from the "item_data" extra and may be null. restoreCheckedSlots reads its workingTime
     * to pre-tick boxes, and onClick replaces that list on this same object before posting it.
     */
    private LYHUserAdditionalHospitalWorkingTimeItem workingTimeItem; // 一些默认值

    // 已有的时间段
    private List<String> existingWorkingTimes = new ArrayList<>();

    /**
     * Takes a slot out of use: the box can no longer be tapped and is removed from the layout, and
     * its cell gets the wide_divider_bg colour. The checked state and the Value field are left
     * unchanged, so a slot ticked earlier still counts in collectWorkingTimes.
     */
    private void disableSlot(CheckBox checkBox, FrameLayout layout) {
        checkBox.setClickable(false);
        checkBox.setVisibility(View.GONE);
        layout.setBackgroundColor(getResources().getColor(R.color.wide_divider_bg));
    }

    /**
     * Looks up all 21 cells and boxes by id, so it must run after setContentView has inflated
     * activity_edit_workingtime. The ids for Tuesday and Thursday use the tues and thur spellings,
     * which must match the layout.
     */
    private void bindViews() {
        saveButton = (TextView) findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);

        // Monday's three slots fill entries 0 to 2 of the scratch list built in
        // collectWorkingTimes, in morning, afternoon, night order.
        monMorningLayout = (FrameLayout) findViewById(R.id.fl_mon_morning);
        monMorningCheckBox = (CheckBox) findViewById(R.id.cb_mon_morning);
        // Keeps monMorningValue in step with the box: ticked gives the label, unticked gives "".
        // Every slot below repeats this pattern with its own field and label, so a copied block
        // that renames only one of the two would make two boxes write the same field.
        monMorningCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                monMorningValue = isChecked ? monMorningLabel : "";
                // The analytics call runs after the field has been updated and does not change it.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        monAfternoonLayout = (FrameLayout) findViewById(R.id.fl_mon_afternoon);
        monAfternoonCheckBox = (CheckBox) findViewById(R.id.cb_mon_afternoon);
        monAfternoonCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                monAfternoonValue = isChecked ? monAfternoonLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        monNightLayout = (FrameLayout) findViewById(R.id.fl_mon_night);
        monNightCheckBox = (CheckBox) findViewById(R.id.cb_mon_night);
        monNightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                monNightValue = isChecked ? monNightLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // Tuesday's slots fill entries 3 to 5 of the scratch list.
        tueMorningLayout = (FrameLayout) findViewById(R.id.fl_tues_morning);
        tueMorningCheckBox = (CheckBox) findViewById(R.id.cb_tues_morning);
        tueMorningCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tueMorningValue = isChecked ? tueMorningLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        tueAfternoonLayout = (FrameLayout) findViewById(R.id.fl_tues_afternoon);
        tueAfternoonCheckBox = (CheckBox) findViewById(R.id.cb_tues_afternoon);
        tueAfternoonCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tueAfternoonValue = isChecked ? tueAfternoonLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        tueNightLayout = (FrameLayout) findViewById(R.id.fl_tues_night);
        tueNightCheckBox = (CheckBox) findViewById(R.id.cb_tues_night);
        tueNightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tueNightValue = isChecked ? tueNightLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });


        // Wednesday's slots fill entries 6 to 8 of the scratch list.
        wedMorningLayout = (FrameLayout) findViewById(R.id.fl_wed_morning);
        wedMorningCheckBox = (CheckBox) findViewById(R.id.cb_wed_morning);
        wedMorningCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                wedMorningValue = isChecked ? wedMorningLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        wedAfternoonLayout = (FrameLayout) findViewById(R.id.fl_wed_afternoon);
        wedAfternoonCheckBox = (CheckBox) findViewById(R.id.cb_wed_afternoon);
        wedAfternoonCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                wedAfternoonValue = isChecked ? wedAfternoonLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        wedNightLayout = (FrameLayout) findViewById(R.id.fl_wed_night);
        wedNightCheckBox = (CheckBox) findViewById(R.id.cb_wed_night);
        wedNightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                wedNightValue = isChecked ? wedNightLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // Thursday's slots fill entries 9 to 11 of the scratch list.
        thuMorningLayout = (FrameLayout) findViewById(R.id.fl_thur_morning);
        thuMorningCheckBox = (CheckBox) findViewById(R.id.cb_thur_morning);
        thuMorningCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                thuMorningValue = isChecked ? thuMorningLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        thuAfternoonLayout = (FrameLayout) findViewById(R.id.fl_thur_afternoon);
        thuAfternoonCheckBox = (CheckBox) findViewById(R.id.cb_thur_afternoon);
        thuAfternoonCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                thuAfternoonValue = isChecked ? thuAfternoonLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        thuNightLayout = (FrameLayout) findViewById(R.id.fl_thur_night);
        thuNightCheckBox = (CheckBox) findViewById(R.id.cb_thur_night);
        thuNightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                thuNightValue = isChecked ? thuNightLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });


        // Friday's slots fill entries 12 to 14 of the scratch list.
        friMorningLayout = (FrameLayout) findViewById(R.id.fl_fri_morning);
        friMorningCheckBox = (CheckBox) findViewById(R.id.cb_fri_morning);
        friMorningCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                friMorningValue = isChecked ? friMorningLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        friAfternoonLayout = (FrameLayout) findViewById(R.id.fl_fri_afternoon);
        friAfternoonCheckBox = (CheckBox) findViewById(R.id.cb_fri_afternoon);
        friAfternoonCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                friAfternoonValue = isChecked ? friAfternoonLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        friNightLayout = (FrameLayout) findViewById(R.id.fl_fri_night);
        friNightCheckBox = (CheckBox) findViewById(R.id.cb_fri_night);
        friNightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                friNightValue = isChecked ? friNightLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // Saturday's slots fill entries 15 to 17 of the scratch list.
        satMorningLayout = (FrameLayout) findViewById(R.id.fl_sat_morning);
        satMorningCheckBox = (CheckBox) findViewById(R.id.cb_sat_morning);
        satMorningCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                satMorningValue = isChecked ? satMorningLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        satAfternoonLayout = (FrameLayout) findViewById(R.id.fl_sat_afternoon);
        satAfternoonCheckBox = (CheckBox) findViewById(R.id.cb_sat_afternoon);
        satAfternoonCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                satAfternoonValue = isChecked ? satAfternoonLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        satNightLayout = (FrameLayout) findViewById(R.id.fl_sat_night);
        satNightCheckBox = (CheckBox) findViewById(R.id.cb_sat_night);
        satNightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                satNightValue = isChecked ? satNightLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });


        // Sunday's slots fill entries 18 to 20, the last entries of the scratch list.
        sunMorningLayout = (FrameLayout) findViewById(R.id.fl_sun_morning);
        sunMorningCheckBox = (CheckBox) findViewById(R.id.cb_sun_morning);
        sunMorningCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sunMorningValue = isChecked ? sunMorningLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        sunAfternoonLayout = (FrameLayout) findViewById(R.id.fl_sun_afternoon);
        sunAfternoonCheckBox = (CheckBox) findViewById(R.id.cb_sun_afternoon);
        sunAfternoonCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sunAfternoonValue = isChecked ? sunAfternoonLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // This is the last of the 21 slots. Adding a slot would need a new field trio here, a case
        // in both hideUnavailableSlots and restoreCheckedSlots, and an add call in
        // collectWorkingTimes at the matching position.
        sunNightLayout = (FrameLayout) findViewById(R.id.fl_sun_night);
        sunNightCheckBox = (CheckBox) findViewById(R.id.cb_sun_night);
        sunNightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sunNightValue = isChecked ? sunNightLabel : "";
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });


    }

    /**
     * Shared exit path for the back key and the toolbar home item; neither saves the selection. In
     * the price flow, only the dialog's positive button posts type 5 and finishes, while "再想想" has
     * no listener and just closes the dialog, leaving the screen open. Outside the price flow,
     * type 7 is posted and the activity finishes at once without a dialog.
     */
    private void confirmExit() {
        if (fromPrice) {
            new AlertDialog.Builder(this)
                    .setMessage("取消后您将放弃此次申请。确定取消会诊排期?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            ConsultPriceSetEvent event = new ConsultPriceSetEvent();
                            // Only the type is set on this event; price and workingTimeItem keep
                            // the defaults that ConsultPriceSetEvent gives them.
                            event.type = 5;
                            EventBus.getDefault().post(event);
                            finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setNegativeButton("再想想", null).show();
        } else {
            ConsultPriceSetEvent event = new ConsultPriceSetEvent();
            // Like type 5, this event carries only its type.
            event.type = 7;
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * A scratch list reused by every collectWorkingTimes call. It is created in initView, so
     * calling collectWorkingTimes before initView would hit a null field.
     */
    ArrayList<String> workingTimeList;

    /**
     * Gathers the 21 Value fields in Monday-to-Sunday, morning-afternoon-night order, then keeps,
     * in that order, the entries that StringUtils.isEmpty does not flag. Unticked slots hold
     * either null or "". If isEmpty treats both as empty, ticking only Monday night and Sunday
     * morning gives ["周一晚上", "周日上午"], and ticking nothing gives an empty list.
     */
    private List<String> collectWorkingTimes() {
        // The list must be cleared first because it is a field. Without this, a second call would
        // append another 21 entries and return each ticked slot twice.
        workingTimeList.clear();
        workingTimeList.add(monMorningValue);
        workingTimeList.add(monAfternoonValue);
        workingTimeList.add(monNightValue);

        workingTimeList.add(tueMorningValue);
        workingTimeList.add(tueAfternoonValue);
        workingTimeList.add(tueNightValue);

        workingTimeList.add(wedMorningValue);
        workingTimeList.add(wedAfternoonValue);
        workingTimeList.add(wedNightValue);

        workingTimeList.add(thuMorningValue);
        workingTimeList.add(thuAfternoonValue);
        workingTimeList.add(thuNightValue);

        workingTimeList.add(friMorningValue);
        workingTimeList.add(friAfternoonValue);
        workingTimeList.add(friNightValue);

        workingTimeList.add(satMorningValue);
        workingTimeList.add(satAfternoonValue);
        workingTimeList.add(satNightValue);

        workingTimeList.add(sunMorningValue);
        workingTimeList.add(sunAfternoonValue);
        workingTimeList.add(sunNightValue);

        // A fresh list is returned each time, so the caller can keep it after the scratch list is
        // cleared again.
        List<String> values = new ArrayList<>();
        for (String workingTime : workingTimeList) {
            if (!StringUtils.isEmpty(workingTime)) {
                values.add(workingTime);
            }
        }
        return values;
    }

    /**
     * Sends the working-time list request with only the common head filled in. Restoring and
     * hiding happen only in the success branch. If the call fails, the JSON does not parse, or ack
     * is not 0, no box is pre-ticked from workingTimeItem and no slot is hidden.
     */
    private void requestWorkingTimes() {
        LYHRequest userGetHospitalWorkingTimeListRequest = new LYHUserGetHospitalWorkingTimeListRequest();
        userGetHospitalWorkingTimeListRequest.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(userGetHospitalWorkingTimeListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int state, String returnStr, JSONObject jsObj) {
                // Only state 0 combined with responseStatus.ack 0 is handled; every other outcome
                // is dropped without any message.
                if (state == 0) {
                    LYHUserGetHospitalWorkingTimeListResponse response = JSON.parseObject(returnStr, LYHUserGetHospitalWorkingTimeListResponse.class);
                    if (null != response && response.responseStatus.ack == 0) {
                        List<LYHUserAdditionalHospitalWorkingTimeItem> items = response.items;
                        if (items != null) {
                            for (LYHUserAdditionalHospitalWorkingTimeItem item : items) {
                                // Items of type 1 are skipped, so their times stay selectable
                                // here; the times of every other item are gathered as already
                                // used.
                                if (item.type != 1) {
                                    List<String> workingTime = item.workingTime;
                                    if (workingTime != null && workingTime.size() > 0) {
                                        // addAll appends, so a time found in several items appears
                                        // several times. That does no harm, because disabling a
                                        // slot twice has the same effect as disabling it once.
                                        existingWorkingTimes.addAll(item.workingTime);
                                    }
                                }
                            }

                        }

                        // restoreCheckedSlots runs first. Since disableSlot leaves the checked
                        // state alone, a slot found in both lists stays ticked and is still
                        // included in a save.
                        restoreCheckedSlots();
                        hideUnavailableSlots(existingWorkingTimes);

                    }
                }
            }
        });
    }

    /**
     * Disables the slot that matches each label in the list. Labels that match no case fall
     * through the switch and are ignored. A null list does nothing, but a null entry would make
     * the String switch throw NullPointerException.
     */
    private void hideUnavailableSlots(List<String> existingWorkingTimes) {
        if (existingWorkingTimes == null) {
            return;
        }

        for (int i = 0; i < existingWorkingTimes.size(); i++) {
            String workingTime = existingWorkingTimes.get(i);
            switch (workingTime) {
                case monMorningLabel:
                    disableSlot(monMorningCheckBox, monMorningLayout);
                    break;
                case monAfternoonLabel:
                    disableSlot(monAfternoonCheckBox, monAfternoonLayout);
                    break;

                case monNightLabel:
                    disableSlot(monNightCheckBox, monNightLayout);
                    break;

                case tueMorningLabel:
                    disableSlot(tueMorningCheckBox, tueMorningLayout);
                    break;
                case tueAfternoonLabel:
                    disableSlot(tueAfternoonCheckBox, tueAfternoonLayout);
                    break;
                case tueNightLabel:
                    disableSlot(tueNightCheckBox, tueNightLayout);
                    break;

                case wedMorningLabel:
                    disableSlot(wedMorningCheckBox, wedMorningLayout);
                    break;
                case wedAfternoonLabel:
                    disableSlot(wedAfternoonCheckBox, wedAfternoonLayout);
                    break;
                case wedNightLabel:
                    disableSlot(wedNightCheckBox, wedNightLayout);
                    break;

                case thuMorningLabel:
                    disableSlot(thuMorningCheckBox, thuMorningLayout);
                    break;
                case thuAfternoonLabel:
                    disableSlot(thuAfternoonCheckBox, thuAfternoonLayout);
                    break;
                case thuNightLabel:
                    disableSlot(thuNightCheckBox, thuNightLayout);
                    break;

                case friMorningLabel:
                    disableSlot(friMorningCheckBox, friMorningLayout);
                    break;
                case friAfternoonLabel:
                    disableSlot(friAfternoonCheckBox, friAfternoonLayout);
                    break;
                case friNightLabel:
                    disableSlot(friNightCheckBox, friNightLayout);
                    break;

                case satMorningLabel:
                    disableSlot(satMorningCheckBox, satMorningLayout);
                    break;
                case satAfternoonLabel:
                    disableSlot(satAfternoonCheckBox, satAfternoonLayout);
                    break;
                case satNightLabel:
                    disableSlot(satNightCheckBox, satNightLayout);
                    break;

                case sunMorningLabel:
                    disableSlot(sunMorningCheckBox, sunMorningLayout);
                    break;
                case sunAfternoonLabel:
                    disableSlot(sunAfternoonCheckBox, sunAfternoonLayout);
                    break;
                case sunNightLabel:
                    disableSlot(sunNightCheckBox, sunNightLayout);
                    break;
            }
        }

    }

    /**
     * Ticks the box for each label in workingTimeItem.workingTime, which fires the listeners that
     * fill the Value fields. Unknown labels are ignored. Nothing happens when workingTimeItem or
     * its workingTime list is null.
     */
    private void restoreCheckedSlots() {
        if (workingTimeItem != null && workingTimeItem.workingTime != null) {
            List<String> workingTime = workingTimeItem.workingTime;
            for (int i = 0; i < workingTime.size(); i++) {
                String value = workingTime.get(i);
                switch (value) {
                    case monMorningLabel:
                        // setChecked calls the listener only when the state actually changes, so a
                        // label listed twice ticks the box and sets its Value once.
                        monMorningCheckBox.setChecked(true);
                        break;
                    case monAfternoonLabel:
                        monAfternoonCheckBox.setChecked(true);
                        break;

                    case monNightLabel:
                        monNightCheckBox.setChecked(true);
                        break;

                    case tueMorningLabel:
                        tueMorningCheckBox.setChecked(true);
                        break;
                    case tueAfternoonLabel:
                        tueAfternoonCheckBox.setChecked(true);
                        break;
                    case tueNightLabel:
                        tueNightCheckBox.setChecked(true);
                        break;

                    case wedMorningLabel:
                        wedMorningCheckBox.setChecked(true);
                        break;
                    case wedAfternoonLabel:
                        wedAfternoonCheckBox.setChecked(true);
                        break;
                    case wedNightLabel:
                        wedNightCheckBox.setChecked(true);
                        break;

                    case thuMorningLabel:
                        thuMorningCheckBox.setChecked(true);
                        break;
                    case thuAfternoonLabel:
                        thuAfternoonCheckBox.setChecked(true);
                        break;
                    case thuNightLabel:
                        thuNightCheckBox.setChecked(true);
                        break;

                    case friMorningLabel:
                        friMorningCheckBox.setChecked(true);
                        break;
                    case friAfternoonLabel:
                        friAfternoonCheckBox.setChecked(true);
                        break;
                    case friNightLabel:
                        friNightCheckBox.setChecked(true);
                        break;

                    case satMorningLabel:
                        satMorningCheckBox.setChecked(true);
                        break;
                    case satAfternoonLabel:
                        satAfternoonCheckBox.setChecked(true);
                        break;
                    case satNightLabel:
                        satNightCheckBox.setChecked(true);
                        break;

                    case sunMorningLabel:
                        sunMorningCheckBox.setChecked(true);
                        break;
                    case sunAfternoonLabel:
                        sunAfternoonCheckBox.setChecked(true);
                        break;
                    case sunNightLabel:
                        sunNightCheckBox.setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * Inflates the layout, binds the slot views and creates the scratch list. bindViews must have
     * run before the request callback reaches restoreCheckedSlots and hideUnavailableSlots,
     * because both touch every box.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_edit_workingtime);

        bindViews();
        workingTimeList = new ArrayList<>();
    }


    /**
     * Sends the back key through confirmExit instead of the default finish, so it either posts an
     * exit event or, in the price flow, shows the dialog first.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Handles only the save button; any other id goes to super.onClick alone. Both branches
     * replace workingTimeItem.workingTime with the current selection and post that same object.
     * The price flow posts type 6 with the price; otherwise the event is type 8. When
     * workingTimeItem is null, the selection is not collected and the event carries null.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_save) {
            if (fromPrice) {
                ConsultPriceSetEvent event = new ConsultPriceSetEvent();
                event.type = 6;
                event.price = price;

                if (workingTimeItem != null) {
                    workingTimeItem.workingTime = collectWorkingTimes();
                }

                event.workingTimeItem = workingTimeItem;
                EventBus.getDefault().post(event);
            } else {
                ConsultPriceSetEvent event = new ConsultPriceSetEvent();
                event.type = 8;

                if (workingTimeItem != null) {
                    workingTimeItem.workingTime = collectWorkingTimes();
                }

                event.workingTimeItem = workingTimeItem;
                EventBus.getDefault().post(event);
            }


            // Both save branches reach this call after their event has been posted.
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        titleView.setText("会诊排期");

        // If item_data is absent, workingTimeItem stays null: nothing is pre-ticked and a save
        // posts a null item. from_price defaults to false and price to 0.0f.
        workingTimeItem = (LYHUserAdditionalHospitalWorkingTimeItem) intent.getSerializableExtra("item_data");
        fromPrice = intent.getBooleanExtra("from_price", false);
        price = intent.getFloatExtra("price", 0.0f);

        // Started last because the success callback reads workingTimeItem and
        // fromPrice-independent state set just above.
        requestWorkingTimes();

    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item calls confirmExit. Returning true marks every menu item as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }
}

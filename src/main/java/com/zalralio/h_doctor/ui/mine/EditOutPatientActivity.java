/*
 * Lets a doctor add or edit one outpatient schedule entry (a hospital, a department and a set of
 * weekly half-day slots) and saves it by posting the whole entry list to the server. onCreate
 * reads the title, the entry list, extra occupied times and an edit index from the Intent, and the
 * title alone picks add mode or edit mode. loadSlotState then ticks the edited entry's slots and
 * greys out slots held by other entries or by the extra times. Each checkbox listener copies its
 * state into a string field. onClick gathers those fields, rejects a repeated
 * hospital-plus-department pair, changes the list and hands it to submitSchedule, which closes the
 * page on success.
 */
package com.zalralio.h_doctor.ui.mine;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.UpdateUserInfoEvent;
import com.zalralio.h_doctor.bean.PatientBean;
import com.zalralio.h_doctor.models.LYHSetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHUserAdditionalHospitalWorkingTimeItem;
import com.zalralio.h_doctor.models.LYHUserEditAdditionalHospitalWorkingTimeRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 门诊排班 增加or编辑
 */
public class EditOutPatientActivity extends SimpleBaseActivity {
    /**
     * Request code for the hospital search screen. onActivityResult only handles this code;
     * results for any other code are ignored.
     */
    private static final int REQUEST_CODE_SEARCH_HOSPITAL = 1;
    private TextView hospitalText;
    private ImageView selectHospitalIcon;
    private ImageView selectDepartmentIcon;
    private TextView departmentText;
    private TextView deleteText, saveText;

    /**
     * Each weekday has three parallel groups: the cell layout that is greyed when a slot is taken,
     * the checkbox, and the slot string mirrored from that checkbox. The other six days repeat the
     * same pattern.
     */
    private FrameLayout monMorningLayout, monAfternoonLayout, monNightLayout;
    private CheckBox monMorningCheck, monAfternoonCheck, monNightCheck;
    /**
     * Each value field stays null until its box is first toggled. After that it holds the matching
     * slot constant when checked, or an empty string when unchecked.
     */
    private String monMorningValue, monAfternoonValue, monNightValue;

    private FrameLayout tueMorningLayout, tueAfternoonLayout, tueNightLayout;
    private CheckBox tueMorningCheck, tueAfternoonCheck, tueNightCheck;
    private String tueMorningValue, tueAfternoonValue, tueNightValue;

    private FrameLayout wedMorningLayout, wedAfternoonLayout, wedNightLayout;
    private CheckBox wedMorningCheck, wedAfternoonCheck, wedNightCheck;
    private String wedMorningValue, wedAfternoonValue, wedNightValue;

    private FrameLayout thuMorningLayout, thuAfternoonLayout, thuNightLayout;
    private CheckBox thuMorningCheck, thuAfternoonCheck, thuNightCheck;
    private String thuMorningValue, thuAfternoonValue, thuNightValue;

    private FrameLayout friMorningLayout, friAfternoonLayout, friNightLayout;
    private CheckBox friMorningCheck, friAfternoonCheck, friNightCheck;
    private String friMorningValue, friAfternoonValue, friNightValue;

    private FrameLayout satMorningLayout, satAfternoonLayout, satNightLayout;
    private CheckBox satMorningCheck, satAfternoonCheck, satNightCheck;
    private String satMorningValue, satAfternoonValue, satNightValue;

    private FrameLayout sunMorningLayout, sunAfternoonLayout, sunNightLayout;
    private CheckBox sunMorningCheck, sunAfternoonCheck, sunNightCheck;
    private String sunMorningValue, sunAfternoonValue, sunNightValue;

    /**
     * Set from each server reply in submitSchedule. It is null when the request failed, and no
     * other method reads it.
     */
    private LYHSetUserInfoResponse userInfoResponse;
    /**
     * Stays 0 until onEventMainThread stores an event's id. onClick passes it to
     * UpdateUserInfoEvent.handleUrl.
     */
    private int selectedDepartmentId;

    /**
     * The full list of schedule entries received through the Intent. Add, edit and delete all
     * change this list in place, and submitSchedule always sends all of it.
     */
    private List<LYHUserAdditionalHospitalWorkingTimeItem> workingTimeItems;
    /**
     * Extra occupied slot strings from the Intent. They are only used to grey out cells and are
     * never sent in the request.
     */
    private List<String> consultDoctorTimes;
    /**
     * Position of the entry being edited in workingTimeItems, from the "item_data_index" extra,
     * which defaults to 0. It is only meaningful in edit mode.
     */
    private int editIndex;
    /**
     * The Intent title. Comparing it with NEW_SCHEDULE_TITLE is the only test this class uses to
     * tell add mode from edit mode.
     */
    private String pageTitle;
    /**
     * Set as soon as a request is sent and never cleared. The save and delete handlers return
     * early once it is true.
     */
    private boolean submitted;
    /**
     * The 21 slot strings are used in three places: as list values, as the switch cases that map a
     * string to its checkbox and cell, and as the values the checkbox listeners store. A string
     * from the server that matches none of them is ignored.
     */
    private static final String monMorningSlot = "周一上午";
    private static final String monAfternoonSlot = "周一下午";
    private static final String monNightSlot = "周一晚上";
    private static final String tueMorningSlot = "周二上午";
    private static final String tueAfternoonSlot = "周二下午";
    private static final String tueNightSlot = "周二晚上";
    private static final String wedMorningSlot = "周三上午";
    private static final String wedAfternoonSlot = "周三下午";
    private static final String wedNightSlot = "周三晚上";
    private static final String thuMorningSlot = "周四上午";
    private static final String thuAfternoonSlot = "周四下午";
    private static final String thuNightSlot = "周四晚上";
    private static final String friMorningSlot = "周五上午";
    private static final String friAfternoonSlot = "周五下午";
    private static final String friNightSlot = "周五晚上";
    private static final String satMorningSlot = "周六上午";
    private static final String satAfternoonSlot = "周六下午";
    private static final String satNightSlot = "周六晚上";
    private static final String sunMorningSlot = "周日上午";
    private static final String sunAfternoonSlot = "周日下午";
    private static final String sunNightSlot = "周日晚上";
    /**
     * One "hospital + department" key per entry, built in onCreate in the same order as
     * workingTimeItems. The edit-mode duplicate check relies on index i here matching entry i.
     * Example: hospital "A", department "B" gives key "AB".
     */
    private List<String> existingSlotKeys = new ArrayList<>();
    private String NEW_SCHEDULE_TITLE = "新增门诊排班";

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_edit_outpatient);
        bindViews();
        selectedSlots = new ArrayList<>();
    }

    /**
     * Finds every view and wires the click handlers for hospital, department, delete and save.
     * Each of the 21 checkboxes gets a listener that keeps its value field in step with its
     * checked state. These listeners also fire when checkSelectedSlots ticks a box in code, so
     * preloaded slots reach the value fields without any user tap.
     */
    private void bindViews() {
        hospitalText = findViewById(R.id.tv_hosipital);
        selectHospitalIcon = findViewById(R.id.iv_select_hospital);
        // The arrow icon and the text beside it share one click path: onClick groups each icon's
        // id with its text's id.
        selectHospitalIcon.setOnClickListener(this);
        selectDepartmentIcon = findViewById(R.id.iv_select_department);
        selectDepartmentIcon.setOnClickListener(this);
        departmentText = findViewById(R.id.tv_department);
        deleteText = findViewById(R.id.tv_delete);
        saveText = findViewById(R.id.tv_save);
        hospitalText.setOnClickListener(this);
        departmentText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        saveText.setOnClickListener(this);

        monMorningLayout = findViewById(R.id.fl_mon_morning);
        monMorningCheck = findViewById(R.id.cb_mon_morning);
        monMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                monMorningValue = b ? monMorningSlot : "";
            }
        });
        monAfternoonLayout = findViewById(R.id.fl_mon_afternoon);
        monAfternoonCheck = findViewById(R.id.cb_mon_afternoon);
        monAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                monAfternoonValue = b ? monAfternoonSlot : "";
            }
        });
        monNightLayout = findViewById(R.id.fl_mon_night);
        monNightCheck = findViewById(R.id.cb_mon_night);
        monNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                monNightValue = b ? monNightSlot : "";
            }
        });

        // The Tuesday and Thursday view ids use "tues" and "thur" spellings, not "tue" and "thu".
        // They must match the layout's ids exactly.
        tueMorningLayout = findViewById(R.id.fl_tues_morning);
        tueMorningCheck = findViewById(R.id.cb_tues_morning);
        tueMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tueMorningValue = b ? tueMorningSlot : "";
            }
        });
        tueAfternoonLayout = findViewById(R.id.fl_tues_afternoon);
        tueAfternoonCheck = findViewById(R.id.cb_tues_afternoon);
        tueAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tueAfternoonValue = b ? tueAfternoonSlot : "";
            }
        });
        tueNightLayout = findViewById(R.id.fl_tues_night);
        tueNightCheck = findViewById(R.id.cb_tues_night);
        tueNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tueNightValue = b ? tueNightSlot : "";
            }
        });

        wedMorningLayout = findViewById(R.id.fl_wed_morning);
        wedMorningCheck = findViewById(R.id.cb_wed_morning);
        wedMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                wedMorningValue = b ? wedMorningSlot : "";
            }
        });
        wedAfternoonLayout = findViewById(R.id.fl_wed_afternoon);
        wedAfternoonCheck = findViewById(R.id.cb_wed_afternoon);
        wedAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                wedAfternoonValue = b ? wedAfternoonSlot : "";
            }
        });
        wedNightLayout = findViewById(R.id.fl_wed_night);
        wedNightCheck = findViewById(R.id.cb_wed_night);
        wedNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                wedNightValue = b ? wedNightSlot : "";
            }
        });

        thuMorningLayout = findViewById(R.id.fl_thur_morning);
        thuMorningCheck = findViewById(R.id.cb_thur_morning);
        thuMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                thuMorningValue = b ? thuMorningSlot : "";
            }
        });
        thuAfternoonLayout = findViewById(R.id.fl_thur_afternoon);
        thuAfternoonCheck = findViewById(R.id.cb_thur_afternoon);
        thuAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                thuAfternoonValue = b ? thuAfternoonSlot : "";
            }
        });
        thuNightLayout = findViewById(R.id.fl_thur_night);
        thuNightCheck = findViewById(R.id.cb_thur_night);
        thuNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                thuNightValue = b ? thuNightSlot : "";
            }
        });

        friMorningLayout = findViewById(R.id.fl_fri_morning);
        friMorningCheck = findViewById(R.id.cb_fri_morning);
        friMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                friMorningValue = b ? friMorningSlot : "";
            }
        });
        friAfternoonLayout = findViewById(R.id.fl_fri_afternoon);
        friAfternoonCheck = findViewById(R.id.cb_fri_afternoon);
        friAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                friAfternoonValue = b ? friAfternoonSlot : "";
            }
        });
        friNightLayout = findViewById(R.id.fl_fri_night);
        friNightCheck = findViewById(R.id.cb_fri_night);
        friNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                friNightValue = b ? friNightSlot : "";
            }
        });

        satMorningLayout = findViewById(R.id.fl_sat_morning);
        satMorningCheck = findViewById(R.id.cb_sat_morning);
        satMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                satMorningValue = b ? satMorningSlot : "";
            }
        });
        satAfternoonLayout = findViewById(R.id.fl_sat_afternoon);
        satAfternoonCheck = findViewById(R.id.cb_sat_afternoon);
        satAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                satAfternoonValue = b ? satAfternoonSlot : "";
            }
        });
        satNightLayout = findViewById(R.id.fl_sat_night);
        satNightCheck = findViewById(R.id.cb_sat_night);
        satNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                satNightValue = b ? satNightSlot : "";
            }
        });

        sunMorningLayout = findViewById(R.id.fl_sun_morning);
        sunMorningCheck = findViewById(R.id.cb_sun_morning);
        sunMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sunMorningValue = b ? sunMorningSlot : "";
            }
        });
        sunAfternoonLayout = findViewById(R.id.fl_sun_afternoon);
        sunAfternoonCheck = findViewById(R.id.cb_sun_afternoon);
        sunAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sunAfternoonValue = b ? sunAfternoonSlot : "";
            }
        });
        sunNightLayout = findViewById(R.id.fl_sun_night);
        sunNightCheck = findViewById(R.id.cb_sun_night);
        sunNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sunNightValue = b ? sunNightSlot : "";
            }
        });
    }

    /**
     * 保存 or 删除的时候 调用
     *
     */
    private void submitSchedule() {
        // request.items points at workingTimeItems itself. Whatever change the caller made to the
        // list (append, replace slots or remove) is sent together with every unchanged entry.
        LYHUserEditAdditionalHospitalWorkingTimeRequest request = new LYHUserEditAdditionalHospitalWorkingTimeRequest();
        request.head = AppNavigator.getHead();
        request.items = workingTimeItems;
        // Set before the call, so a second tap on save or delete while the request is pending is
        // already blocked.
        submitted = true;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String errmsg, JSONObject data) {
                // A failed request or a reply with ack other than 0 shows a toast and leaves the
                // page open; submitted stays set, so an added or deleted item is not applied twice.
                userInfoResponse = code == 0 ? JSON.parseObject(errmsg, LYHSetUserInfoResponse.class) : null;
                if (userInfoResponse == null || userInfoResponse.responseStatus.ack != 0) {
                    // The toast text tells the two failures apart: code 0 with a non-zero ack or a
                    // null parse shows the update-failed message, and any other code shows the
                    // network-error message.
                    Toast.makeText(EditOutPatientActivity.this, code == 0 ? "修改失败" : "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Posts a PatientBean to EventBus subscribers once the save succeeds.
                EventBus.getDefault().post(new PatientBean());
                // 延迟 400ms 关闭页面
                titleView.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 400);
            }
        });
    }

    /**
     * Reused scratch list of all 21 value fields, including null and empty ones.
     * collectSelectedSlots returns a separate filtered list, so callers never hold this buffer.
     */
    ArrayList<String> selectedSlots;

    /**
     * Builds the checked slots in a fixed order: Monday to Sunday, and morning, afternoon, night
     * within each day. Null and empty fields are dropped by the StringUtils.isEmpty test. Example:
     * with only Monday morning and Wednesday night ticked, the result is ["周一上午", "周三晚上"]. Each
     * call returns a new list.
     */
    private List<String> collectSelectedSlots() {
        selectedSlots.clear();
        selectedSlots.add(monMorningValue);
        selectedSlots.add(monAfternoonValue);
        selectedSlots.add(monNightValue);
        selectedSlots.add(tueMorningValue);
        selectedSlots.add(tueAfternoonValue);
        selectedSlots.add(tueNightValue);
        selectedSlots.add(wedMorningValue);
        selectedSlots.add(wedAfternoonValue);
        selectedSlots.add(wedNightValue);
        selectedSlots.add(thuMorningValue);
        selectedSlots.add(thuAfternoonValue);
        selectedSlots.add(thuNightValue);
        selectedSlots.add(friMorningValue);
        selectedSlots.add(friAfternoonValue);
        selectedSlots.add(friNightValue);
        selectedSlots.add(satMorningValue);
        selectedSlots.add(satAfternoonValue);
        selectedSlots.add(satNightValue);
        selectedSlots.add(sunMorningValue);
        selectedSlots.add(sunAfternoonValue);
        selectedSlots.add(sunNightValue);
        List<String> realSlots = new ArrayList<>();
        for (String tempValue : selectedSlots) {
            if (!StringUtils.isEmpty(tempValue)) {
                realSlots.add(tempValue);
            }
        }
        return realSlots;
    }

    /**
     * Ticks the checkbox for each slot string in the list. Because the loop breaks at the first
     * empty string, entries after an empty one are never applied. Example: ["周一上午", "", "周二上午"]
     * ticks only Monday morning. A null list would throw here.
     */
    private void checkSelectedSlots(List<String> slotList) {
        for (int i = 0; i < slotList.size(); i++) {
            String value = slotList.get(i);
            if (StringUtils.isEmpty(value)) {
                break;
            }
            switch (value) {
                case monMorningSlot:
                    monMorningCheck.setChecked(true);
                    break;
                case monAfternoonSlot:
                    monAfternoonCheck.setChecked(true);
                    break;
                case wedMorningSlot:
                    wedMorningCheck.setChecked(true);
                    break;
                case wedAfternoonSlot:
                    wedAfternoonCheck.setChecked(true);
                    break;
                case tueMorningSlot:
                    tueMorningCheck.setChecked(true);
                    break;
                case tueAfternoonSlot:
                    tueAfternoonCheck.setChecked(true);
                    break;
                case friMorningSlot:
                    friMorningCheck.setChecked(true);
                    break;
                case friAfternoonSlot:
                    friAfternoonCheck.setChecked(true);
                    break;
                case monNightSlot:
                    monNightCheck.setChecked(true);
                    break;
                case wedNightSlot:
                    wedNightCheck.setChecked(true);
                    break;
                case tueNightSlot:
                    tueNightCheck.setChecked(true);
                    break;
                case friNightSlot:
                    friNightCheck.setChecked(true);
                    break;
                case satMorningSlot:
                    satMorningCheck.setChecked(true);
                    break;
                case satAfternoonSlot:
                    satAfternoonCheck.setChecked(true);
                    break;
                case satNightSlot:
                    satNightCheck.setChecked(true);
                    break;
                case thuMorningSlot:
                    thuMorningCheck.setChecked(true);
                    break;
                case thuAfternoonSlot:
                    thuAfternoonCheck.setChecked(true);
                    break;
                case thuNightSlot:
                    thuNightCheck.setChecked(true);
                    break;
                case sunMorningSlot:
                    sunMorningCheck.setChecked(true);
                    break;
                case sunAfternoonSlot:
                    sunAfternoonCheck.setChecked(true);
                    break;
                case sunNightSlot:
                    sunNightCheck.setChecked(true);
                    break;
            }
        }
    }

    /**
     * The first branch covers add mode, and also edit mode when the list is null or empty. It
     * prefills nothing and greys every slot already used by any entry or by consultDoctorTimes.
     * Otherwise it fills the hospital, department and slots of the edited entry, then greys the
     * slots of all other entries and of consultDoctorTimes.
     */
    private void loadSlotState() {
        if (TextUtils.equals(pageTitle, NEW_SCHEDULE_TITLE) || workingTimeItems == null || workingTimeItems.size() <= 0) {
            if (workingTimeItems == null) {
                workingTimeItems = new ArrayList<>();
            }
            // In add mode no entry is skipped, because the new entry is not in the list yet. Every
            // existing entry's slots are blocked.
            List<String> allSlotsNoDisplay = new ArrayList<>();
            for (int i = 0; i < workingTimeItems.size(); i++) {
                List<String> otherSlots = workingTimeItems.get(i).workingTime;
                if (otherSlots != null && otherSlots.size() > 0) {
                    allSlotsNoDisplay.addAll(otherSlots);
                }
            }
            if (consultDoctorTimes != null && consultDoctorTimes.size() > 0) {
                allSlotsNoDisplay.addAll(consultDoctorTimes);
            }
            disableOccupiedSlots(allSlotsNoDisplay);
            return;
        }
        // editIndex must be within the list bounds here. An out-of-range index from the Intent
        // throws at this line.
        hospitalText.setText(workingTimeItems.get(editIndex).hospital);
        departmentText.setText(workingTimeItems.get(editIndex).department);
        // Runs before greying, so the edited entry's own slots end up ticked and clickable. A slot
        // that is also in consultDoctorTimes is then hidden, but it stays ticked.
        checkSelectedSlots(workingTimeItems.get(editIndex).workingTime);
        List<String> allSlotsNoDisplay = new ArrayList<>();
        for (int i = 0; i < workingTimeItems.size(); i++) {
            // Skips the edited entry so its own slots stay selectable. Every other entry's slots
            // become blocked.
            if (i == editIndex) {
                continue;
            }
            List<String> otherSlots = workingTimeItems.get(i).workingTime;
            if (otherSlots != null && otherSlots.size() > 0) {
                allSlotsNoDisplay.addAll(otherSlots);
            }
        }
        if (consultDoctorTimes != null && consultDoctorTimes.size() > 0) {
            allSlotsNoDisplay.addAll(consultDoctorTimes);
        }
        disableOccupiedSlots(allSlotsNoDisplay);
    }

    /**
     * Hides and blocks the cell for each slot string. Like checkSelectedSlots, it stops at the
     * first empty string, and unknown strings do nothing.
     */
    private void disableOccupiedSlots(List<String> slotList) {
        for (int i = 0; i < slotList.size(); i++) {
            String value = slotList.get(i);
            if (StringUtils.isEmpty(value)) {
                break;
            }
            switch (value) {
                case monMorningSlot:
                    disableSlot(monMorningCheck, monMorningLayout);
                    break;
                case monAfternoonSlot:
                    disableSlot(monAfternoonCheck, monAfternoonLayout);
                    break;
                case wedMorningSlot:
                    disableSlot(wedMorningCheck, wedMorningLayout);
                    break;
                case wedAfternoonSlot:
                    disableSlot(wedAfternoonCheck, wedAfternoonLayout);
                    break;
                case tueMorningSlot:
                    disableSlot(tueMorningCheck, tueMorningLayout);
                    break;
                case tueAfternoonSlot:
                    disableSlot(tueAfternoonCheck, tueAfternoonLayout);
                    break;
                case friMorningSlot:
                    disableSlot(friMorningCheck, friMorningLayout);
                    break;
                case friAfternoonSlot:
                    disableSlot(friAfternoonCheck, friAfternoonLayout);
                    break;
                case monNightSlot:
                    disableSlot(monNightCheck, monNightLayout);
                    break;
                case wedNightSlot:
                    disableSlot(wedNightCheck, wedNightLayout);
                    break;
                case tueNightSlot:
                    disableSlot(tueNightCheck, tueNightLayout);
                    break;
                case friNightSlot:
                    disableSlot(friNightCheck, friNightLayout);
                    break;
                case satMorningSlot:
                    disableSlot(satMorningCheck, satMorningLayout);
                    break;
                case satAfternoonSlot:
                    disableSlot(satAfternoonCheck, satAfternoonLayout);
                    break;
                case satNightSlot:
                    disableSlot(satNightCheck, satNightLayout);
                    break;
                case thuMorningSlot:
                    disableSlot(thuMorningCheck, thuMorningLayout);
                    break;
                case thuAfternoonSlot:
                    disableSlot(thuAfternoonCheck, thuAfternoonLayout);
                    break;
                case thuNightSlot:
                    disableSlot(thuNightCheck, thuNightLayout);
                    break;
                case sunMorningSlot:
                    disableSlot(sunMorningCheck, sunMorningLayout);
                    break;
                case sunAfternoonSlot:
                    disableSlot(sunAfternoonCheck, sunAfternoonLayout);
                    break;
                case sunNightSlot:
                    disableSlot(sunNightCheck, sunNightLayout);
                    break;
            }
        }

    }

    /**
     * Hides the box and makes it unclickable, but leaves its checked state and value field as they
     * were. A ticked slot that gets hidden is still collected on save.
     */
    private void disableSlot(CheckBox checkBox, FrameLayout frameLayout) {
        checkBox.setClickable(false);
        checkBox.setVisibility(View.GONE);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.wide_divider_bg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data and its extras are used without a null check. The search screen is expected to
        // return a "result" string with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SEARCH_HOSPITAL:
                    Bundle extras = data.getExtras();
                    String hosipitalValue = extras.getString("result");
                    hospitalText.setText(hosipitalValue);
                    // In edit mode the new hospital is written into the entry at once, before
                    // save. The duplicate check still uses the key built in onCreate, and the
                    // displayed text is what save reads.
                    if (!TextUtils.equals(pageTitle, NEW_SCHEDULE_TITLE)) {
                        workingTimeItems.get(editIndex).hospital = hosipitalValue;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_select_department:
            case R.id.tv_department:
                // The current department id is handed to UpdateUserInfoEvent.handleUrl. The
                // department label and id are only updated in onEventMainThread.
                UpdateUserInfoEvent.handleUrl(selectedDepartmentId, this);
                break;
            case R.id.iv_select_hospital:
            case R.id.tv_hosipital:
                Intent intent = new Intent(this, SearchActivity.class);
                // The current hospital text goes to SearchActivity under "hospital". Appending ""
                // turns the CharSequence into a String.
                intent.putExtra("hospital", hospitalText.getText() + "");
                startActivityForResult(intent, REQUEST_CODE_SEARCH_HOSPITAL);
                break;
            // The delete button is hidden in add mode, so this path only runs in edit mode.
            // Nothing is removed until the positive button is tapped.
            case R.id.tv_delete:
                new AlertDialog.Builder(EditOutPatientActivity.this)
                        .setMessage("确认要删除此排班吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This guard sits inside the dialog's handler, so a confirm after
                                // a request is already in flight does nothing.
                                if (submitted) return;
                                // The entry is removed locally before the request. If the request
                                // fails, the list stays shortened while the page remains open.
                                workingTimeItems.remove(editIndex);
                                submitSchedule();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            // Validation order is: hospital, then department, then at least one slot, then the
            // duplicate pair check. The first failure shows its message and stops.
            case R.id.tv_save:
                if (submitted) return;
                String hospital = hospitalText.getText().toString();
                if (TextUtils.isEmpty(hospital)) {
                    Toast.makeText(EditOutPatientActivity.this, "请输入您的医院名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String department = departmentText.getText().toString();
                if (TextUtils.isEmpty(department)) {
                    Toast.makeText(EditOutPatientActivity.this, "请输入您的科室", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> slots = collectSelectedSlots();
                if (slots == null || slots.size() == 0) {
                    Toast.makeText(EditOutPatientActivity.this, "请勾选您的排班", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.equals(pageTitle, NEW_SCHEDULE_TITLE)) {
                    // In add mode a match against any existing key blocks the save. Example:
                    // existing keys ["AB"] and hospital "A" with department "B" gives "AB", so the
                    // dialog is shown.
                    if (existingSlotKeys.contains(hospital + department)) {
                        showDuplicateScheduleDialog();
                        return;
                    }
                    LYHUserAdditionalHospitalWorkingTimeItem timeItem = new LYHUserAdditionalHospitalWorkingTimeItem();
                    timeItem.hospital = hospital;
                    timeItem.department = department;
                    // A second collectSelectedSlots call builds a fresh list with the same
                    // contents as slots.
                    timeItem.workingTime = collectSelectedSlots();
                    workingTimeItems.add(timeItem);
                } else {
                    // Skips index editIndex, so re-saving the edited entry with its own hospital
                    // and department is allowed. It relies on existingSlotKeys having the same
                    // order as workingTimeItems.
                    for (int i = 0; i < existingSlotKeys.size(); i++) {
                        if (i == editIndex) {
                            continue;
                        }
                        if (TextUtils.equals(hospital + department, existingSlotKeys.get(i))) {
                            showDuplicateScheduleDialog();
                            return;
                        }
                    }
                    // Only the slots are set here. In edit mode the hospital and department were
                    // already written into the entry when they were chosen.
                    workingTimeItems.get(editIndex).workingTime = slots;
                }
                submitSchedule();
                break;

        }

    }

    /**
     * Shared by both duplicate checks. It only informs the user: the data is unchanged and
     * submitted is not set, so the user can correct the fields and save again.
     */
    private void showDuplicateScheduleDialog() {
        new AlertDialog.Builder(EditOutPatientActivity.this)
                .setMessage("您已设置过该医院该科室的排班!")
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        titleView.setText(pageTitle);
        // Unchecked casts from Serializable extras. A missing extra gives null, and only
        // workingTimeItems is replaced with an empty list. consultDoctorTimes may stay null, which
        // loadSlotState checks for.
        workingTimeItems = (List<LYHUserAdditionalHospitalWorkingTimeItem>) intent.getSerializableExtra("workInfoList");
        consultDoctorTimes = (List<String>) intent.getSerializableExtra("consultDoctorTimeList");
        if (workingTimeItems == null) {
            workingTimeItems = new ArrayList<>();
        }
        for (int i = 0; i < workingTimeItems.size(); i++) {
            LYHUserAdditionalHospitalWorkingTimeItem tempItem = workingTimeItems.get(i);
            existingSlotKeys.add(tempItem.hospital + tempItem.department);
        }
        // Defaults to 0 when absent. In edit mode that selects the first entry.
        editIndex = intent.getIntExtra("item_data_index", 0);
        if (TextUtils.equals(pageTitle, NEW_SCHEDULE_TITLE)) {
            deleteText.setVisibility(View.GONE);
        }
        loadSlotState();
    }

    /**
     * EventBus delivers this handler on the main thread, as its onEventMainThread name indicates.
     * It stores the department id and name. In edit mode it also writes the name straight into the
     * edited entry, as onActivityResult does for the hospital.
     */
    public void onEventMainThread(UpdateUserInfoEvent event) {
        selectedDepartmentId = event.id;
        departmentText.setText(event.name);
        if (!TextUtils.equals(pageTitle, NEW_SCHEDULE_TITLE)) {
            workingTimeItems.get(editIndex).department = event.name;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the page without saving. The item is still passed to
        // super afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

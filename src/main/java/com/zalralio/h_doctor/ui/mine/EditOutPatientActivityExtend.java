/*
 * Edits one entry in a list of hospital-and-department working schedules that arrives through the
 * launching intent, where each entry holds a set of weekly slots drawn from twenty-one
 * day-and-period strings. Each check box copies its state into its own selection field through a
 * listener set in bindViews, and collectWorkingTimes gathers those fields in week order when
 * saving. fillForm preloads the chosen entry in edit mode and greys out slots that other entries
 * already use. Every add, update or delete first changes the in-memory list and then sends the
 * whole list through saveSchedules, which posts an EventBus event and closes the screen once the
 * server accepts it. Whether the screen adds or edits depends only on whether the title extra
 * equals addScheduleTitle.
 */
package com.zalralio.h_doctor.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.PatientBean;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHSetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHUserAdditionalHospitalWorkingTimeItem;
import com.zalralio.h_doctor.models.LYHUserEditAdditionalHospitalWorkingTimeRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.DepartmentDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditOutPatientActivityExtend extends SimpleBaseActivity {

    /**
     * Request code for the hospital search screen; onActivityResult acts only on this code, and
     * only when the result is RESULT_OK.
     */
    private static final int REQUEST_HOSPITAL = 1;

    private ImageView hospitalSelectIcon;
    private TextView hospitalText;
    private ImageView departmentSelectIcon;
    private TextView departmentText;
    private TextView deleteText;
    private TextView saveText;

    /**
     * One box per day and period, all bound in bindViews; each box's listener writes the matching
     * selection field below.
     */
    private CheckBox monMorningBox;
    private CheckBox monAfternoonBox;
    private CheckBox monNightBox;

    private CheckBox tuesMorningBox;
    private CheckBox tuesAfternoonBox;
    private CheckBox tuesNightBox;

    private CheckBox wedMorningBox;
    private CheckBox wedAfternoonBox;
    private CheckBox wedNightBox;

    private CheckBox thurMorningBox;
    private CheckBox thurAfternoonBox;
    private CheckBox thurNightBox;

    private CheckBox friMorningBox;
    private CheckBox friAfternoonBox;
    private CheckBox friNightBox;

    private CheckBox satMorningBox;
    private CheckBox satAfternoonBox;
    private CheckBox satNightBox;

    private CheckBox sunMorningBox;
    private CheckBox sunAfternoonBox;
    private CheckBox sunNightBox;

    /**
     * Each field holds its slot string while the box is checked and an empty string after it is
     * unchecked; it stays null until its box first changes state. collectWorkingTimes keeps only
     * values that pass its StringUtils.isEmpty test.
     */
    private String monMorningSelection;
    private String monAfternoonSelection;
    private String monNightSelection;

    private String tuesMorningSelection;
    private String tuesAfternoonSelection;
    private String tuesNightSelection;

    private String wedMorningSelection;
    private String wedAfternoonSelection;
    private String wedNightSelection;

    private String thurMorningSelection;
    private String thurAfternoonSelection;
    private String thurNightSelection;

    private String friMorningSelection;
    private String friAfternoonSelection;
    private String friNightSelection;

    private String satMorningSelection;
    private String satAfternoonSelection;
    private String satNightSelection;

    private String sunMorningSelection;
    private String sunAfternoonSelection;
    private String sunNightSelection;

    /**
     * These strings are stored in the workingTime lists and sent to the server. Because they are
     * final and set from literals, they are constant expressions, which is what lets checkSlots
     * and disableSlots use them as case labels; dropping final would stop those switches from
     * compiling.
     */
    private final String monMorningSlot = "周一上午";
    private final String monAfternoonSlot = "周一下午";
    private final String monNightSlot = "周一晚上";

    private final String tuesMorningSlot = "周二上午";
    private final String tuesAfternoonSlot = "周二下午";
    private final String tuesNightSlot = "周二晚上";

    private final String wedMorningSlot = "周三上午";
    private final String wedAfternoonSlot = "周三下午";
    private final String wedNightSlot = "周三晚上";

    private final String thurMorningSlot = "周四上午";
    private final String thurAfternoonSlot = "周四下午";
    private final String thurNightSlot = "周四晚上";

    private final String friMorningSlot = "周五上午";
    private final String friAfternoonSlot = "周五下午";
    private final String friNightSlot = "周五晚上";

    private final String satMorningSlot = "周六上午";
    private final String satAfternoonSlot = "周六下午";
    private final String satNightSlot = "周六晚上";

    private final String sunMorningSlot = "周日上午";
    private final String sunAfternoonSlot = "周日下午";
    private final String sunNightSlot = "周日晚上";

    /**
     * Comes from the title extra and fixes the mode: add when it equals addScheduleTitle, edit
     * otherwise.
     */
    private String pageTitle;
    /**
     * The full schedule list from the intent. Edit mode changes the selected entry in place, add
     * appends, delete removes, and saveSchedules always sends the whole list.
     */
    private List<LYHUserAdditionalHospitalWorkingTimeItem> workingItems;
    /**
     * Index of the entry being edited; it defaults to 0 when the extra is absent. In add mode it
     * is only read by the delete path, whose button is hidden there.
     */
    private int selectedIndex;
    /**
     * Set by saveSchedules and never cleared, so once any save has been sent the delete
     * confirmation does nothing.
     */
    private boolean submitted;
    /**
     * Holds hospital+department concatenated with no separator, built in the same order as
     * workingItems so index i matches entry i. For example, hospital "H1" with department "D1"
     * gives the key "H1D1".
     */
    private List<String> existingKeys = new ArrayList<>();

    private LYHSetUserInfoResponse userInfoResponse;

    /**
     * Scratch list created in initView that collectWorkingTimes clears and refills on each call;
     * callers receive a separate filtered list, never this one.
     */
    ArrayList<String> slotList;
    private String addScheduleTitle = "新增门诊排班";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // deleteText, titleView and the check boxes are used below, so initView must already have
        // bound them by this point.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        titleView.setText(pageTitle);

        // The launcher must supply workInfoList; if the extra is missing, workingItems stays null
        // and the loop below throws.
        workingItems = (List<LYHUserAdditionalHospitalWorkingTimeItem>) intent.getSerializableExtra("workInfoList");

        // Keys reflect each entry's hospital and department as they were when the screen opened;
        // later picker changes in edit mode do not update them.
        for (int i = 0; i < workingItems.size(); i++) {
            LYHUserAdditionalHospitalWorkingTimeItem item = workingItems.get(i);
            existingKeys.add(item.hospital + item.department);
        }

        selectedIndex = intent.getIntExtra("item_data_index", 0);

        // A new schedule has nothing to delete yet.
        if (TextUtils.equals(pageTitle, addScheduleTitle)) {
            deleteText.setVisibility(View.GONE);
        }

        // Runs after the listeners exist and workingItems is set, so the boxes that fillForm
        // checks also fill their selection fields.
        fillForm();
    }

    /**
     * 绑定页面控件
     */
    private void bindViews() {
        // The text and its icon are both clickable and share a case in onClick, so tapping either
        // opens the same picker.
        hospitalText = (TextView) findViewById(R.id.tv_hosipital);
        hospitalSelectIcon = (ImageView) findViewById(R.id.iv_select_hospital);
        hospitalSelectIcon.setOnClickListener(this);
        departmentSelectIcon = (ImageView) findViewById(R.id.iv_select_department);
        departmentSelectIcon.setOnClickListener(this);
        departmentText = (TextView) findViewById(R.id.tv_department);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        saveText = (TextView) findViewById(R.id.tv_save);

        hospitalText.setOnClickListener(this);
        departmentText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        saveText.setOnClickListener(this);

        monMorningBox = (CheckBox) findViewById(R.id.cb_mon_morning);
        // Every box follows the same pattern: checked stores the slot constant and unchecked
        // stores an empty string. Programmatic setChecked calls fire these listeners as well.
        monMorningBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                monMorningSelection = (isChecked ? monMorningSlot : "");
            }
        });

        monAfternoonBox = (CheckBox) findViewById(R.id.cb_mon_afternoon);
        monAfternoonBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                monAfternoonSelection = (isChecked ? monAfternoonSlot : "");
            }
        });

        monNightBox = (CheckBox) findViewById(R.id.cb_mon_night);
        monNightBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                monNightSelection = (isChecked ? monNightSlot : "");
            }
        });

        tuesMorningBox = (CheckBox) findViewById(R.id.cb_tues_morning);
        tuesMorningBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tuesMorningSelection = (isChecked ? tuesMorningSlot : "");
            }
        });

        tuesAfternoonBox = (CheckBox) findViewById(R.id.cb_tues_afternoon);
        tuesAfternoonBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tuesAfternoonSelection = (isChecked ? tuesAfternoonSlot : "");
            }
        });

        tuesNightBox = (CheckBox) findViewById(R.id.cb_tues_night);
        tuesNightBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tuesNightSelection = (isChecked ? tuesNightSlot : "");
            }
        });

        wedMorningBox = (CheckBox) findViewById(R.id.cb_wed_morning);
        wedMorningBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                wedMorningSelection = (isChecked ? wedMorningSlot : "");
            }
        });

        wedAfternoonBox = (CheckBox) findViewById(R.id.cb_wed_afternoon);
        wedAfternoonBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                wedAfternoonSelection = (isChecked ? wedAfternoonSlot : "");
            }
        });

        wedNightBox = (CheckBox) findViewById(R.id.cb_wed_night);
        wedNightBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                wedNightSelection = (isChecked ? wedNightSlot : "");
            }
        });

        thurMorningBox = (CheckBox) findViewById(R.id.cb_thur_morning);
        thurMorningBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                thurMorningSelection = (isChecked ? thurMorningSlot : "");
            }
        });

        thurAfternoonBox = (CheckBox) findViewById(R.id.cb_thur_afternoon);
        thurAfternoonBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                thurAfternoonSelection = (isChecked ? thurAfternoonSlot : "");
            }
        });

        thurNightBox = (CheckBox) findViewById(R.id.cb_thur_night);
        thurNightBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                thurNightSelection = (isChecked ? thurNightSlot : "");
            }
        });

        friMorningBox = (CheckBox) findViewById(R.id.cb_fri_morning);
        friMorningBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                friMorningSelection = (isChecked ? friMorningSlot : "");
            }
        });

        friAfternoonBox = (CheckBox) findViewById(R.id.cb_fri_afternoon);
        friAfternoonBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                friAfternoonSelection = (isChecked ? friAfternoonSlot : "");
            }
        });

        friNightBox = (CheckBox) findViewById(R.id.cb_fri_night);
        friNightBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                friNightSelection = (isChecked ? friNightSlot : "");
            }
        });

        satMorningBox = (CheckBox) findViewById(R.id.cb_sat_morning);
        satMorningBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                satMorningSelection = (isChecked ? satMorningSlot : "");
            }
        });

        satAfternoonBox = (CheckBox) findViewById(R.id.cb_sat_afternoon);
        satAfternoonBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                satAfternoonSelection = (isChecked ? satAfternoonSlot : "");
            }
        });

        satNightBox = (CheckBox) findViewById(R.id.cb_sat_night);
        satNightBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                satNightSelection = (isChecked ? satNightSlot : "");
            }
        });

        sunMorningBox = (CheckBox) findViewById(R.id.cb_sun_morning);
        sunMorningBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sunMorningSelection = (isChecked ? sunMorningSlot : "");
            }
        });

        sunAfternoonBox = (CheckBox) findViewById(R.id.cb_sun_afternoon);
        sunAfternoonBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sunAfternoonSelection = (isChecked ? sunAfternoonSlot : "");
            }
        });

        sunNightBox = (CheckBox) findViewById(R.id.cb_sun_night);
        sunNightBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sunNightSelection = (isChecked ? sunNightSlot : "");
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before bindViews looks up views. slotList must exist before the
        // first save tap.
        setContentView(R.layout.activity_edit_outpatient);
        bindViews();
        slotList = new ArrayList<>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen without saving, and the event still goes on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;

        switch (v.getId()) {
            case R.id.tv_save:
                // Checks run in order (hospital, then department, then at least one slot), and
                // only the first failure shows a toast.
                String hosipital = hospitalText.getText().toString();
                if (TextUtils.isEmpty(hosipital)) {
                    Toast.makeText(this, "请输入您的医院名", Toast.LENGTH_SHORT).show();
                    break;
                }
                String department = departmentText.getText().toString();
                if (TextUtils.isEmpty(department)) {
                    Toast.makeText(this, "请输入您的科室", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Disabled boxes cannot be clicked, but a box checked from the edited entry stays
                // checked, so its slot is still collected here.
                List<String> workingTimes = collectWorkingTimes();
                if (workingTimes == null || workingTimes.size() == 0) {
                    Toast.makeText(this, "请勾选您的排班", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (TextUtils.equals(pageTitle, addScheduleTitle)) // 新增排班
                {
                    // The duplicate test compares against keys of all existing entries, because a
                    // new entry has no index of its own to skip.
                    if (existingKeys.contains(hosipital + department)) {
                        showDuplicateDialog();
                    } else {
                        LYHUserAdditionalHospitalWorkingTimeItem newSchedule = new LYHUserAdditionalHospitalWorkingTimeItem();
                        newSchedule.hospital = hosipital;
                        newSchedule.department = department;
                        // A second call returns a fresh list, so the stored item never shares
                        // slotList; it holds the same slots as workingTimes.
                        newSchedule.workingTime = collectWorkingTimes();

                        // The entry and its key are added before the request is sent.
                        workingItems.add(newSchedule);
                        existingKeys.add(hosipital + department);
                        saveSchedules();
                    }
                } else // 更新排班
                {
                    // 如果选择的医院和科室与其他排班冲突，则提示错误
                    for (int i = 0; i < existingKeys.size(); i++) {
                        // Skipping selectedIndex lets an entry keep its own original hospital and
                        // department. For example, with keys ["AX","BY"] and selectedIndex 0,
                        // choosing B and Y matches index 1 and shows the dialog, while keeping A
                        // and X passes.
                        if (i != selectedIndex) {
                            String key = hosipital + department;
                            if (TextUtils.equals(key, existingKeys.get(i))) {
                                showDuplicateDialog();
                                return;
                            }
                        }
                    }

                    // Hospital and department were already written into this entry by the pickers,
                    // so only the slots are set here.
                    workingItems.get(selectedIndex).workingTime = workingTimes;
                    saveSchedules();
                }
                break;
            case R.id.tv_hosipital:
            case R.id.iv_select_hospital:
                // The current hospital text is passed along; the chosen name comes back as the
                // "result" extra in onActivityResult.
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("hospital", hospitalText.getText()+"");
                startActivityForResult(intent, REQUEST_HOSPITAL);
                break;
            case R.id.tv_department:
            case R.id.iv_select_department:

                // This fixed department list is parsed again on every tap. Only the names reach
                // the dialog; the ids are not used.
                JSONArray jsonArray = JSON.parseArray("[{\"id\":1, \"name\":\"肿瘤科\"}, " +
                        "{\"id\":2, \"name\":\"肿瘤内科\"} , " +
                        "{\"id\":3, \"name\":\"肿瘤外科\"}, " +
                        "{\"id\":4, \"name\":\"胸外科\"}, " +
                        "{\"id\":5, \"name\":\"肛肠外科\"}, " +
                        "{\"id\":6, \"name\":\"乳腺外科\"}, " +
                        "{\"id\":7, \"name\":\"放疗科\"}, " +
                        "{\"id\":8, \"name\":\"头颈外科\"}, " +
                        "{\"id\":9, \"name\":\"妇瘤科\"}, " +
                        "{\"id\":10, \"name\":\"病理科\"}," +
                        "{\"id\":11, \"name\":\"检验科\"}," +
                        "{\"id\":12, \"name\":\"血液肿瘤科\"}," +
                        "{\"id\":13, \"name\":\"外科\"}," +
                        "{\"id\":14, \"name\":\"内科\"}," +
                        "{\"id\":15, \"name\":\"呼吸科\"}," +
                        "{\"id\":16, \"name\":\"消化科\"}," +
                        "{\"id\":17, \"name\":\"五官科\"}," +
                        "{\"id\":18, \"name\":\"其他\"}]"
                        );

                // The names keep the array's order, so the dialog lists departments in id order
                // from 1 to 18.
                String[] departmentList = new String[jsonArray.size()];
                for (int i = 0; i < jsonArray.size(); i++) {
                    departmentList[i] = jsonArray.getJSONObject(i).getString("name");
                }

                DepartmentDialog departmentPickDialog = new DepartmentDialog(this, departmentList);
                departmentPickDialog.setTitle("选择科室");
                departmentPickDialog.setPickerSelectListener2(new DepartmentDialog.DepartmentSelectListener() {

                    @Override
                    public void handleSelect(String select) {
                        departmentText.setText(select);
                        // In edit mode the choice is written to the entry at once, before any
                        // save; in add mode it only sets the text, which the save path reads.
                        if (!TextUtils.equals(pageTitle, addScheduleTitle)) {
                            workingItems.get(selectedIndex).department = select;
                        }
                    }
                });
                departmentPickDialog.show();
                break;
            case R.id.tv_delete:

                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setMessage("确认要删除此排班吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After any save has been sent, the confirmation is ignored, so a
                                // second request cannot start from a delete.
                                if (submitted) return;
                                // The entry is removed from the local list and the shortened list
                                // is sent as the whole schedule.
                                workingItems.remove(selectedIndex);
                                saveSchedules();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    /**
     * Modal notice with a single dismiss button; the form stays as it is, so the user can change
     * hospital or department and save again.
     */
    private void showDuplicateDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage("您已设置过该医院该科室的排班!")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Sends all of workingItems as the user's schedule list. On success it asks the list screen to
     * refresh and then closes this one.
     */
    private void saveSchedules() {
        LYHUserEditAdditionalHospitalWorkingTimeRequest request = new LYHUserEditAdditionalHospitalWorkingTimeRequest();
        // Request header comes from FunctionUtil.getHead; items is the live workingItems list, not
        // a copy made here.
        request.head = FunctionUtil.getHead();
        request.items = workingItems;
        // Set before the request goes out, whatever its result.
        submitted = true;

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject response) {
                // A failed request or a reply with ack other than 0 shows a toast and leaves the
                // page open.
                userInfoResponse = code == 0 ? JSON.parseObject(result, LYHSetUserInfoResponse.class) : null;
                // A nonzero transport code skips parsing and shows the network-error toast. A
                // parsed reply with a nonzero ack shows the update-failed toast.
                if (userInfoResponse == null || userInfoResponse.responseStatus.ack != 0) {
                    Toast.makeText(EditOutPatientActivityExtend.this, code == 0 ? "修改失败" : "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A bare PatientBean goes to EventBus subscribers; nothing in this class reads it.
                EventBus.getDefault().post(new PatientBean());
                // The screen closes 400 ms after success, using titleView's handler to schedule
                // it.
                titleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 400);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_HOSPITAL:

                    // Assumes data and its extras are present whenever RESULT_OK is returned.
                    String result = data.getExtras().getString("result");

                    hospitalText.setText(result);
                    // Same rule as the department picker: edit mode writes the hospital into the
                    // entry immediately, and add mode keeps it only in the text view.
                    if (!TextUtils.equals(pageTitle, addScheduleTitle)) {
                        workingItems.get(selectedIndex).hospital = result;
                    }

                    break;
            }
        }
    }

    private void fillForm() {
        List<String> selectedTimes;

        // Edit mode shows the selected entry and blocks slots used by the other entries. Add mode
        // blocks every slot already used by any entry.
        if (!TextUtils.equals(pageTitle, addScheduleTitle)) {
            hospitalText.setText(workingItems.get(selectedIndex).hospital);
            departmentText.setText(workingItems.get(selectedIndex).department);
            selectedTimes = workingItems.get(selectedIndex).workingTime;

            // Checking boxes here fires their listeners, which is how the selection fields get the
            // entry's existing slots before any user input.
            checkSlots(selectedTimes);

            // Gathers the other entries' slots; null or empty lists are skipped, and duplicates
            // only disable the same box twice.
            List<String> existingTimes = new ArrayList<>();
            for (int i = 0; i < workingItems.size(); i++) {
                if (i != selectedIndex) {
                    List<String> currentTimes = workingItems.get(i).workingTime;
                    if (currentTimes != null && currentTimes.size() > 0) {
                        existingTimes.addAll(currentTimes);
                    }
                }
            }

            // Runs after checkSlots, so a slot shared with another entry ends up both checked and
            // unclickable.
            disableSlots(existingTimes);
        } else {
            // Each entry counts here because the new schedule must not reuse any slot already
            // taken.
            List<String> existingTimes = new ArrayList<>();
            for (int i = 0; i < workingItems.size(); i++) {
                List<String> currentTimes = workingItems.get(i).workingTime;
                if (currentTimes != null && currentTimes.size() > 0) {
                    existingTimes.addAll(currentTimes);
                }
            }

            disableSlots(existingTimes);
        }
    }

    /**
     * Strings that match no slot constant are ignored. A null list would throw, so the edited
     * entry must have a workingTime list.
     */
    private void checkSlots(List<String> times) {
        for (int i = 0; i < times.size(); i++) {
            String slot = times.get(i);
            switch (slot) {
                case monMorningSlot:
                    monMorningBox.setChecked(true);
                    break;
                case monAfternoonSlot:
                    monAfternoonBox.setChecked(true);
                    break;
                case monNightSlot:
                    monNightBox.setChecked(true);
                    break;

                case tuesMorningSlot:
                    tuesMorningBox.setChecked(true);
                    break;
                case tuesAfternoonSlot:
                    tuesAfternoonBox.setChecked(true);
                    break;
                case tuesNightSlot:
                    tuesNightBox.setChecked(true);
                    break;

                case wedMorningSlot:
                    wedMorningBox.setChecked(true);
                    break;
                case wedAfternoonSlot:
                    wedAfternoonBox.setChecked(true);
                    break;
                case wedNightSlot:
                    wedNightBox.setChecked(true);
                    break;

                case thurMorningSlot:
                    thurMorningBox.setChecked(true);
                    break;
                case thurAfternoonSlot:
                    thurAfternoonBox.setChecked(true);
                    break;
                case thurNightSlot:
                    thurNightBox.setChecked(true);
                    break;

                case friMorningSlot:
                    friMorningBox.setChecked(true);
                    break;
                case friAfternoonSlot:
                    friAfternoonBox.setChecked(true);
                    break;
                case friNightSlot:
                    friNightBox.setChecked(true);
                    break;

                case satMorningSlot:
                    satMorningBox.setChecked(true);
                    break;
                case satAfternoonSlot:
                    satAfternoonBox.setChecked(true);
                    break;
                case satNightSlot:
                    satNightBox.setChecked(true);
                    break;

                case sunMorningSlot:
                    sunMorningBox.setChecked(true);
                    break;
                case sunAfternoonSlot:
                    sunAfternoonBox.setChecked(true);
                    break;
                case sunNightSlot:
                    sunNightBox.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Disabling only stops clicks and greys the background; it does not uncheck the box or clear
     * its selection field.
     */
    private void disableSlots(List<String> times) {
        for (int i = 0; i < times.size(); i++) {
            String slot = times.get(i);
            switch (slot) {
                case monMorningSlot:
                    disableBox(monMorningBox);
                    break;
                case monAfternoonSlot:
                    disableBox(monAfternoonBox);
                    break;
                case monNightSlot:
                    disableBox(monNightBox);
                    break;

                case tuesMorningSlot:
                    disableBox(tuesMorningBox);
                    break;
                case tuesAfternoonSlot:
                    disableBox(tuesAfternoonBox);
                    break;
                case tuesNightSlot:
                    disableBox(tuesNightBox);
                    break;

                case wedMorningSlot:
                    disableBox(wedMorningBox);
                    break;
                case wedAfternoonSlot:
                    disableBox(wedAfternoonBox);
                    break;
                case wedNightSlot:
                    disableBox(wedNightBox);
                    break;

                case thurMorningSlot:
                    disableBox(thurMorningBox);
                    break;
                case thurAfternoonSlot:
                    disableBox(thurAfternoonBox);
                    break;
                case thurNightSlot:
                    disableBox(thurNightBox);
                    break;

                case friMorningSlot:
                    disableBox(friMorningBox);
                    break;
                case friAfternoonSlot:
                    disableBox(friAfternoonBox);
                    break;
                case friNightSlot:
                    disableBox(friNightBox);
                    break;

                case satMorningSlot:
                    disableBox(satMorningBox);
                    break;
                case satAfternoonSlot:
                    disableBox(satAfternoonBox);
                    break;
                case satNightSlot:
                    disableBox(satNightBox);
                    break;

                case sunMorningSlot:
                    disableBox(sunMorningBox);
                    break;
                case sunAfternoonSlot:
                    disableBox(sunAfternoonBox);
                    break;
                case sunNightSlot:
                    disableBox(sunNightBox);
                    break;
            }
        }
    }

    private void disableBox(CheckBox box) {
        // setChecked from code still works on a box that is not clickable, so checkSlots can still
        // tick it.
        box.setClickable(false);
        box.setBackgroundColor(getResources().getColor(R.color.gray));
    }

    /**
     * Always returns slots in fixed week order, Monday morning through Sunday night, no matter the
     * click order. For example, ticking Wednesday night and then Monday morning returns [Monday
     * morning, Wednesday night]. The result is empty when nothing is checked, which the save path
     * rejects.
     */
    private List<String> collectWorkingTimes() {
        slotList.clear();
        slotList.add(monMorningSelection);
        slotList.add(monAfternoonSelection);
        slotList.add(monNightSelection);

        slotList.add(tuesMorningSelection);
        slotList.add(tuesAfternoonSelection);
        slotList.add(tuesNightSelection);

        slotList.add(wedMorningSelection);
        slotList.add(wedAfternoonSelection);
        slotList.add(wedNightSelection);

        slotList.add(thurMorningSelection);
        slotList.add(thurAfternoonSelection);
        slotList.add(thurNightSelection);

        slotList.add(friMorningSelection);
        slotList.add(friAfternoonSelection);
        slotList.add(friNightSelection);

        slotList.add(satMorningSelection);
        slotList.add(satAfternoonSelection);
        slotList.add(satNightSelection);

        slotList.add(sunMorningSelection);
        slotList.add(sunAfternoonSelection);
        slotList.add(sunNightSelection);

        // A new list is built on each call, so later calls that clear slotList do not change lists
        // already stored in entries.
        List<String> validSlots = new ArrayList<>();
        for (String slot : slotList) {
            if (!StringUtils.isEmpty(slot)) {
                validSlots.add(slot);
            }
        }

        return validSlots;
    }
}

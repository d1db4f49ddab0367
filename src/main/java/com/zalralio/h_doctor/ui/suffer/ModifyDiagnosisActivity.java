/*
 * Loads one patient diagnosis record from the server, shows it in an editable form, and posts the
 * edited record back. initView sets the layout and calls bindViews, which binds the views and
 * wires every picker. onCreate reads the ids from the intent and calls getDetail, whose response
 * stores the record and hands it to initData to fill the views. Pickers write their choice into
 * TextViews, the date pickers also set the time fields, and onEventMainThread turns the two
 * multi-choice results into list fields. The save action runs generatePaperRequest, which rebuilds
 * the record with getData and sends it only when getData leaves formValid true.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.ColumnEvent;
import com.zalralio.h_doctor.bean.LoginEvent;
import com.zalralio.h_doctor.models.LYHEditPatientDiagnosisRequest;
import com.zalralio.h_doctor.models.LYHGeneratePaperResponse;
import com.zalralio.h_doctor.models.LYHGetPatientDiagnosisDetailRequest;
import com.zalralio.h_doctor.models.LYHGetPatientDiagnosisDetailResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHPatientDiagnosisBasicInfo;
import com.zalralio.h_doctor.models.LYHPatientDiagnosisGeneTest;
import com.zalralio.h_doctor.models.LYHPatientDiagnosisItem;
import com.zalralio.h_doctor.models.LYHPatientDiagnosisOther;
import com.zalralio.h_doctor.models.LYHPatientDiagnosisProgressNote;
import com.zalralio.h_doctor.models.LYHPatientDiagnosisRemark;
import com.zalralio.h_doctor.models.LYHPatientDiagnosisTreat;
import com.zalralio.h_doctor.models.LYHUserInfo;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.PositonDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Uses titleView, actionView and onClick inherited from SimpleBaseActivity. It keeps the form
 * state in its own fields, and getData and initData convert between those fields and a
 * LYHPatientDiagnosisItem.
 */
public class ModifyDiagnosisActivity extends SimpleBaseActivity {

    /**
     * Form views, all looked up in bindViews from activity_create_diagnosis. TextViews get their
     * text from a picker or from initData, and EditTexts from typing or from initData. getData
     * treats the text "未选择" in any of them as no choice.
     */
    private TextView createTime;
    private TextView createPerson;
    private TextView dept;
    private TextView firstDiagnosis;
    private TextView inHospitalTime;
    private TextView outHospitalTime;
    private EditText sufferNum;
    private TextView label;
    private TextView cancerType;
    private TextView subjectType;
    private TextView phase;
    private TextView diseaseTransfer;
    private TextView otherDisease;
    private TextView egrTesting;
    private TextView alkStatus;
    private TextView krasStatus;
    private TextView ros;
    private TextView t790;
    private TextView her2;
    private TextView braf;
    private TextView brca;
    private EditText geneRemark;
    private TextView surgeryType;
    private TextView surgeryDate;
    private TextView radiotherapyType;
    private TextView radiotherapyDate;
    private TextView chemoType;
    private TextView chemoProgress;
    private EditText plan;
    private TextView psMark;
    private TextView ecogMark;
    private TextView smokeStatus;
    private EditText noteInput;

    /**
     * Both ids come from string extras in onCreate and stay 0 when the extra is absent.
     * patientDiagnosisId picks the record that getDetail fetches and is also the basicInfo id that
     * getData sends back. patientId goes only into the save request.
     */
    private int patientId;
    private int patientDiagnosisId;

    private String tag = "ModifyDiagnosisActivity";
    /**
     * Cancer type names, one per entry of the table in bindViews and in the table's order. Only
     * cancerTypeDialog reads it.
     */
    ArrayList cancerTypes;

    /**
     * The record returned by getDetail. It stays null until a load succeeds with ack 0, and
     * getData reads it only to keep the record's creation time.
     */
    private LYHPatientDiagnosisItem patientDiagnosisItem;

    /**
     * Dialogs built once in bindViews and shown again on every click. The other pickers build a
     * new PositonDialog on each click instead.
     */
    PositonDialog deptDialog;
    PositonDialog firstDiagnosisDialog;
    PositonDialog smokeDialog;
    PositonDialog cancerTypeDialog;

    /**
     * Current multi-choice selections. initData takes them from the loaded record, and
     * onEventMainThread replaces them with a new list after each pick. They are also passed as the
     * "list" extra when a picker screen opens. getData rejects the form while either one is null
     * or empty.
     */
    ArrayList otherDiseaseList;
    ArrayList diseaseTransferList;

    /**
     * Values from the date pickers as returned by date2TimeStamp, or as loaded by initData; 0
     * means none set.
     */
    long inHospitalTimeMillis;
    long outHospitalTimeMillis;
    long surgeryTimeMillis;
    long radiotherapyTimeMillis;
    String cancerTypesText;

    /**
     * Department choices for deptDialog. A chosen entry is sent verbatim as basicInfo.department.
     */
    private String[] deptOptions = {
            "肿瘤科", "肿瘤内科", "肿瘤外科", "胸外科", "肛肠外科", "乳腺外科", "放疗科", "头颈外科",
            "妇瘤科", "病理科", "检验科", "血液肿瘤科", "外科", "内科", "呼吸科", "消化科", "五官科", "其他"};
    /**
     * Two choices for the first-diagnosis picker. The chosen text is sent as isFirstDiagnosis.
     */
    private String[] yesNoOptions = {"是", "否"};
    /**
     * Three choices for the smoking picker. The chosen text is sent as other.hasSmoked.
     */
    private String[] smokingOptions = {"不吸烟", "吸烟", "曾经吸烟"};
    /**
     * Starts true so that getDetail, called from onCreate, sends its request. After that, only
     * getData changes it: it becomes true when all four required parts are present and false at
     * the first one missing.
     */
    private boolean formValid = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views must be bound by the time onCreate goes on. createPerson, for example, is
        // assigned only in bindViews, so it would be null if initView had not run yet.
        super.onCreate(savedInstanceState);
        titleView.setText("修改病历");
        actionView.setText("保存");
        if (getIntent().hasExtra("patientId")) {
            // The extra is read as a string and parsed. A value of "42" gives patientId 42, and
            // text that is not a plain integer makes parseInt throw NumberFormatException.
            patientId = Integer.parseInt(getIntent().getStringExtra("patientId") + "");
        }
        if (getIntent().hasExtra("patientDiagnosisId")) {
            patientDiagnosisId = Integer.parseInt(getIntent().getStringExtra("patientDiagnosisId") + "");
        }
        // Saving goes through generatePaperRequest. If the form is invalid, getData has already
        // shown a toast and nothing is sent.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generatePaperRequest();
            }
        });
        // Shows the name from the stored user data. getData also sends that same stored user as
        // the record's doctor.
        createPerson.setText("" + MyPreference.getUserData().basic.name);

        // formValid still holds its initial true here, so the fetch is always sent. The views keep
        // their layout text until the response reaches initData.
        getDetail(patientDiagnosisId);
    }

    /**
     * Binds every view, builds the cancer-type table and the shared dialogs, and attaches one
     * click listener per picker field. The JSON array parsed here is also used later by the
     * subtype listener to find the subtypes of whichever cancer type is shown.
     */
    private void bindViews() {

        createTime = (TextView) findViewById(R.id.tv_create_time);
        createPerson = (TextView) findViewById(R.id.tv_create_person);
        dept = (TextView) findViewById(R.id.tv_dept);
        firstDiagnosis = (TextView) findViewById(R.id.tv_first_diagnosis);
        inHospitalTime = (TextView) findViewById(R.id.tv_in_time);
        outHospitalTime = (TextView) findViewById(R.id.tv_out_time);
        sufferNum = (EditText) findViewById(R.id.et_suffer_num);
        label = (TextView) findViewById(R.id.textView20);
        cancerType = (TextView) findViewById(R.id.tv_cancer_type);
        subjectType = (TextView) findViewById(R.id.tv_subject_type);
        phase = (TextView) findViewById(R.id.tv_phase);
        diseaseTransfer = (TextView) findViewById(R.id.tv_disease_transfer);
        otherDisease = (TextView) findViewById(R.id.tv_other_disease);
        egrTesting = (TextView) findViewById(R.id.tv_egr_testing);
        alkStatus = (TextView) findViewById(R.id.tv_alk_status);
        krasStatus = (TextView) findViewById(R.id.tv_kras_status);
        ros = (TextView) findViewById(R.id.tv_ros);
        t790 = (TextView) findViewById(R.id.tv_t790);
        her2 = (TextView) findViewById(R.id.tv_her2);
        braf = (TextView) findViewById(R.id.tv_braf);
        brca = (TextView) findViewById(R.id.tv_brca);
        geneRemark = (EditText) findViewById(R.id.et_gene_remark);
        surgeryType = (TextView) findViewById(R.id.tv_surgery_type);
        surgeryDate = (TextView) findViewById(R.id.tv_surgery_date);
        radiotherapyType = (TextView) findViewById(R.id.tv_radiotherapy_type);
        radiotherapyDate = (TextView) findViewById(R.id.tv_radiotherapy_date);
        chemoType = (TextView) findViewById(R.id.tv_chemoType);
        chemoProgress = (TextView) findViewById(R.id.tv_chemo_progress);
        plan = (EditText) findViewById(R.id.et_plan);
        psMark = (TextView) findViewById(R.id.tv_psMark);
        ecogMark = (TextView) findViewById(R.id.tv_ecog_mark);
        smokeStatus = (TextView) findViewById(R.id.tv_smoke_status);
        noteInput = (EditText) findViewById(R.id.et_note);

        cancerTypesText = getResources().getString(R.string.cancer_types);
        // A new list on each call, so calling bindViews again would not duplicate the names.
        cancerTypes = new ArrayList();
        // Cancer types mapped to their subtypes
        JSONArray array = JSON.parseArray("[\n"
                + "{\"非小细胞肺癌\":[\"腺癌\",\"鳞癌\",\"经内分泌肿瘤\",\"大细胞癌\",\"其他\"]},\n"
                + "{\"小细胞肺癌\":[\"燕麦细胞型\",\"中间细胞型\",\"混合型\"]},\n"
                + "{\"乳腺癌\":[\"乳腺导管癌\",\"浸润性导管癌\",\"小叶癌\",\"其他罕见癌\"]},\n"
                + "{\"结直肠癌\":[\"腺癌\",\"腺鳞癌\",\"鳞癌\",\"未分化癌\",\"小细胞癌\",\"类癌\"]},\n"
                + "{\"胃癌\":[\"腺癌\",\"腺鳞癌\",\"鳞癌\",\"类癌\",\"未分化癌和胃溃疡癌变\"]},\n"
                + "{\"脑肿瘤\":[\"垂体瘤\",\"脑膜瘤\",\"神经鞘瘤\",\"胶质瘤\",\"淋巴瘤\",\"转移癌\",\"其他\"]},\n"
                + "{\"头颈部肿瘤\":[\"口腔癌\",\"口咽癌\",\"下咽癌\",\"声门上癌\",\"声门癌\",\"声门下癌\"]},\n"
                + "{\"鼻咽癌\":[\"角化型\",\"非角化型\",\"未分化型鳞状上皮癌\"]},\n"
                + "{\"甲状腺癌\":[\"乳头状癌\",\"滤泡状癌\",\"髓样癌\",\"未分化癌\"]},\n"
                + "{\"食管癌\":[\"鳞癌\",\"腺癌\",\"未分化小细胞癌\"]},\n"
                + "{\"胸膜间皮瘤\":[\"良性局限性\",\"恶性弥漫性\"]},\n"
                + "{\"胸腺瘤\":[\"A型\",\"AB型（混合型）\",\"B型\",\"C型胸腺癌\"]},\n"
                + "{\"纵隔生殖细胞瘤\":[\"畸胎瘤\",\"精原细胞瘤\",\"非精原细胞瘤\"]},\n"
                + "{\"神经母细胞瘤\":[\"少基质型\",\"基质丰富型\",\"混合型\",\"多克隆型\"]},\n"
                + "{\"小肠肿瘤\":[\"腺癌\",\"神经内分泌肿瘤\",\"间质瘤\",\"淋巴瘤\"]},\n"
                + "{\"原发性肝癌\":[\"肝细胞癌\",\"肝内胆管癌\",\"混合型\",\"其他\"]},\n"
                + "{\"胆管癌\":[\"腺癌\",\"鳞癌\",\"黏液癌\",\"囊腺癌\"]},\n"
                + "{\"胆囊癌\":[\"腺癌\",\"腺鳞癌\",\"鳞癌\",\"未分化癌\",\"类癌\",\"混合型癌\"]},\n"
                + "{\"胰腺癌\":[\"导管腺癌\",\"腺鳞癌\",\"胶样癌\",\"肝样腺癌\",\"髓样癌\",\"印戒细胞癌\",\"未分化癌\",\"未分化癌伴破骨巨细胞样反应\"]},\n"
                + "{\"胃肠间质瘤\":[\"胃GIST\",\"小肠GIST\",\"其他消化道\"]},\n"
                + "{\"神经内分泌肿瘤\":[\"胃\",\"肠\",\"胰\",\"肺\",\"喉\",\"胸腺\",\"肾上腺\",\"膀胱\",\"子宫颈\",\"卵巢\",\"皮肤\",\"前列腺\",\"其他\"]},\n"
                + "{\"肾癌\":[\"透明细胞癌\",\"嫌色细胞型\",\"乳头状细胞型\",\"集合管型\"]},\n"
                + "{\"膀胱癌\":[\"尿路上皮癌\",\"鳞癌\",\"腺癌\",\"平滑肌肉瘤\",\"小细胞未分化癌\"]},\n"
                + "{\"前列腺癌\":[\"腺癌\",\"导管腺癌\",\"尿路上皮癌\",\"鳞状细胞癌\",\"腺鳞癌\"]},\n"
                + "{\"睾丸癌\":[\"精原细胞瘤\",\"胚胎癌\",\"卵黄囊瘤\",\"畸胎瘤\",\"绒毛膜上皮癌\",\"非生殖细胞瘤\"]},\n"
                + "{\"卵巢癌\":[\"上皮性\",\"生殖细胞肿瘤\",\"性索间质细胞肿瘤\",\"其他\"]},\n"
                + "{\"卵巢生殖细胞肿瘤\":[\"无性细胞瘤\",\"胚胎瘤\",\"内胚窦瘤\",\"成熟畸胎瘤\",\"未成熟畸胎瘤\",\"混合型生殖细胞肿瘤\"]},\n"
                + "{\"宫颈癌\":[\"鳞癌\",\"腺癌和腺鳞癌\"]},\n"
                + "{\"子宫内膜癌\":[\"I型\",\"II型\"]},\n"
                + "{\"恶性滋养细胞肿瘤\":[\"葡萄胎\",\"侵蚀性葡萄胎和绒毛膜癌\"]},\n"
                + "{\"阴道癌\":[\"鳞癌\",\"腺癌\",\"其他\"]},\n"
                + "{\"恶性黑色素瘤\":[\"表浅扩散型\",\"结节型\",\"恶性雀斑样\",\"肢端雀斑样\",\"其他\"]},\n"
                + "{\"软组织肉瘤\":[\"多形性未分化肉瘤\",\"脂肪肉瘤\",\"平滑肌肉瘤\",\"滑膜肉瘤\",\"恶性周围神经鞘膜瘤\",\"其他\"]},\n"
                + "{\"骨肿瘤\":[\"成骨性肿瘤\",\"成软骨性肿瘤\",\"骨巨细胞瘤\",\"骨髓肿瘤\",\"脉管肿瘤\",\"其他结缔组织肿瘤\"]},\n"
                + "{\"淋巴瘤\":[\"霍奇金淋巴瘤\",\"非霍奇金淋巴瘤（小淋巴细胞性\",\"结外边缘区\",\"滤泡性\",\"弥漫大B细胞\",\"套细胞\",\"Burkitt\",\"淋巴母细胞性\",\"NK/T细胞\",\"外周T细胞）\"]},\n"
                + "{\"多发性骨髓瘤\":[\"IgG型\",\"IgA型\",\"轻链型\",\"IgD型\",\"IgM型\",\"IgE型\",\"多克隆型\",\"不分泌型\"]},\n"
                + "{\"白血病\":[\"急性淋巴细胞白血病（ALL）\",\"急性髓细胞白血病（AML）\",\"慢性淋巴细胞白血病（CLL）\",\"慢性髓细胞白血病（CML）\",\"其他\"]},\n"
                + "{\"横纹肌肉瘤\":[\"胚胎型\",\"腺泡型\",\"多形型\"]},\n"
                + "{\"视网膜母细胞瘤\":[\"视网膜母细胞瘤\"]},\n"
                + "{\"原发性脑瘤\":[\"原发性脑瘤\"]},\n"
                + "{\"类癌\":[\"类癌\"]},\n"
                + "{\"艾滋病相关性肿瘤\":[\"艾滋病相关性肿瘤\"]},\n"
                + "{\"原发灶不明的恶性肿瘤\":[\"原发灶不明的恶性肿瘤\"]},\n"
                + "{\"骨髓增生异常综合征\":[\"低危\",\"中危\",\"高危\"]}\n"
                + "\n]\n");
        LogUtils.d("cancerTypes", JSON.toJSONString(array));
        // Every table entry is an object with a single key. The inner loop therefore adds exactly
        // one name per entry, and the list follows the array order.
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            for (String key : object.keySet()
                    ) {
                cancerTypes.add(key);
            }
        }
        LogUtils.d("cancerTypes", JSON.toJSONString(cancerTypes));
        // The cancer-type picker gets only the names. Subtypes are looked up from the array
        // whenever subjectType is clicked.
        cancerTypeDialog = new PositonDialog(ModifyDiagnosisActivity.this, cancerTypes);

        // Each of these three shared dialogs gets its select listener on every click, right after
        // show(). A pick writes into the field that owns the dialog.
        deptDialog = new PositonDialog(ModifyDiagnosisActivity.this, deptOptions);
        firstDiagnosisDialog = new PositonDialog(ModifyDiagnosisActivity.this, yesNoOptions);
        smokeDialog = new PositonDialog(ModifyDiagnosisActivity.this, smokingOptions);

        dept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached after show() inside the same click handler, so it is
                // already in place when the user makes a pick, which needs a later touch.
                deptDialog.show();
                deptDialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                dept.setText(txt);
                                // The darker color marks a field holding a real choice. Every
                                // picker in this method sets it after writing its text.
                                dept.setTextColor(
                                        Color.parseColor("#454556"));
                            }
                        });

            }
        });
        firstDiagnosis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstDiagnosisDialog.show();
                firstDiagnosisDialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                firstDiagnosis.setText(txt);
                                firstDiagnosis.setTextColor(
                                        Color.parseColor("#454556"));
                            }
                        });

            }
        });
        smokeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smokeDialog.show();
                smokeDialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                smokeStatus.setText(txt);
                                smokeStatus.setTextColor(
                                        Color.parseColor("#454556"));
                            }
                        });

            }
        });

        //添加入院时间选择
        inHospitalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new date dialog on each click. It opens at a fixed start date, not at the date
                // already in the field.
                new DatePickerDialog(ModifyDiagnosisActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0, so a pick with month index 5 and day 1 shows
                        // as year-6-1. That text is then parsed back with the pattern yyyy-MM-dd.
                        inHospitalTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        inHospitalTime.setTextColor(
                                Color.parseColor("#454556"));
                        // Long.parseLong needs date2TimeStamp to return digits only. The value is
                        // what getData sends as inHospitalTime.
                        inHospitalTimeMillis = Long.parseLong(StringUtils.date2TimeStamp(inHospitalTime.getText().toString().trim(), "yyyy-MM-dd"));
                        LogUtils.d("Time", inHospitalTimeMillis + "");

                    }
                }, 2017, 5, 1).show();
            }
        });

        //添加出院日期选择
        outHospitalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works the same way as the admission picker, but writes outHospitalTime and
                // outHospitalTimeMillis.
                new DatePickerDialog(ModifyDiagnosisActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        outHospitalTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        outHospitalTime.setTextColor(
                                Color.parseColor("#454556"));
                        // getData sends this value unchanged as basicInfo.outHospitalTime.
                        outHospitalTimeMillis = Long.parseLong(StringUtils.date2TimeStamp(outHospitalTime.getText().toString().trim(), "yyyy-MM-dd"));
                        LogUtils.d("Time", outHospitalTimeMillis + "");

                    }
                }, 2017, 5, 1).show();
            }
        });

        cancerType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancerTypeDialog.show();
                cancerTypeDialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                // A new cancer type makes any earlier subtype invalid. The subtype
                                // goes back to the no-choice text, which getData then leaves out.
                                cancerType.setText(txt);
                                cancerType.setTextColor(Color.parseColor("#454556"));
                                subjectType.setText("未选择");
                            }
                        });
            }
        });

        ecogMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ECOG choices 1 to 5. A new dialog is built on each click, and the chosen string
                // is sent as other.ecogMark.
                String[] ss = {"1", "2", "3", "4", "5",};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                ecogMark.setText(txt);
                                ecogMark.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        // Builds the subtype choices from the cancer type shown right now. When no type is chosen,
        // no key matches and the dialog opens with an empty list.
        subjectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ArrayList subjects = new ArrayList();
                    // Scans every entry for a key equal to the shown cancer type. An entry whose
                    // key has three subtypes, for example, yields a three-item list. Because the
                    // keys are unique, at most one entry adds items.
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        if (object.containsKey(cancerType.getText().toString())) {
                            JSONArray subjectArray = object.getJSONArray(cancerType.getText().toString());
                            for (int j = 0; j < subjectArray.size(); j++) {
                                subjects.add(subjectArray.get(j));
                            }
                        }
                    }
                    // A new dialog per click, so its choices always match the current cancer type.
                    final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, subjects);
                    dialog.show();
                    dialog
                            .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                                @Override
                                public void handleSelect(String txt) {
                                    subjectType.setText(txt);
                                    subjectType.setTextColor(
                                            Color.parseColor("#454556"));
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        phase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stage choices. getData requires one of them, and the chosen text is sent as
                // progressNote.phase.
                String[] ss = {"IVb期", "IVa期", "IIIb期", "IIIa期", "IIb期", "IIa期",
                        "Ib期", "Ia期", "广泛期", "局限期"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                phase.setText(txt);
                                phase.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        otherDisease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("patientDiagnosisItem", JSON.toJSONString(patientDiagnosisItem));
                // The chosen items come back through onEventMainThread as a list of ColumnEvent.
                // That branch rebuilds otherDiseaseList and this field's text.
                Intent intent = new Intent(ModifyDiagnosisActivity.this, OtherSituationActivity.class);
                // Seeds the picker with the current selection, loaded or picked. With none yet it
                // opens without a list.
                if (otherDiseaseList != null) {
                    intent.putStringArrayListExtra("list", (ArrayList<String>) otherDiseaseList);
                }
                // If the screen cannot start, the exception is only printed and the field stays as
                // it was.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        diseaseTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen items come back through onEventMainThread as a list of LoginEvent,
                // which rebuilds diseaseTransferList and this field's text.
                Intent intent = new Intent(ModifyDiagnosisActivity.this, DiseaseTransferActivity.class);
                // With no earlier selection, the screen opens without a "list" extra.
                if (diseaseTransferList != null) {
                    intent.putStringArrayListExtra("list", (ArrayList<String>) diseaseTransferList);
                }
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        egrTesting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gene-status pickers from here on each build a new dialog from a fixed list
                // on every click and only write the chosen text into their view. getData reads
                // that text later, and only on the full-success path.
                String[] ss = {"突变阳性", "突变阴性", "突变耐受", "未知"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                egrTesting.setText(txt);
                                egrTesting.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        alkStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three choices as the other status pickers below. The chosen text goes to
                // geneTest.alk.
                String[] ss = {"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                alkStatus.setText(txt);
                                alkStatus.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        krasStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen text goes to geneTest.kras.
                String[] ss = {"突变型", "野生型", "未知"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                krasStatus.setText(txt);
                                krasStatus.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        ros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ss = {"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                ros.setText(txt);
                                ros.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        t790.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ss = {"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                t790.setText(txt);
                                t790.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        her2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ss = {"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                her2.setText(txt);
                                her2.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });
        braf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ss = {"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                braf.setText(txt);
                                braf.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });
        brca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ss = {"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                brca.setText(txt);
                                brca.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        surgeryType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surgery type choices. The chosen text is sent as treat.surgeryType.
                String[] ss = {"未手术", "姑息性手术", "根治性手术", "其他"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                surgeryType.setText(txt);
                                surgeryType.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        //添加手术日期选择
        surgeryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ModifyDiagnosisActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same month shift as the admission date. The value below is sent as
                        // treat.surgeryDate only when it is not 0.
                        surgeryDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        surgeryDate.setTextColor(
                                Color.parseColor("#454556"));
                        surgeryTimeMillis = Long.parseLong(StringUtils.date2TimeStamp(surgeryDate.getText().toString().trim(), "yyyy-MM-dd"));
                        LogUtils.d("Time", surgeryTimeMillis + "");

                    }
                }, 2017, 5, 1).show();
            }
        });

        radiotherapyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Radiotherapy type choices. The chosen text is sent as treat.radiotherapyType.
                String[] ss = {"未放疗", "姑息性放疗", "根治性放疗", "其他"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                radiotherapyType.setText(txt);
                                radiotherapyType.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        //添加放疗日期选择
        radiotherapyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ModifyDiagnosisActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        radiotherapyDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        radiotherapyDate.setTextColor(
                                Color.parseColor("#454556"));
                        // getData sends this as treat.radiotherapyDate only when it is not 0.
                        radiotherapyTimeMillis = Long.parseLong(StringUtils.date2TimeStamp(radiotherapyDate.getText().toString().trim(), "yyyy-MM-dd"));
                        LogUtils.d("Time", radiotherapyTimeMillis + "");

                    }
                }, 2017, 5, 1).show();
            }
        });

        chemoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chemotherapy type choices. The chosen text is sent as treat.chemoType.
                String[] ss = {"姑息性化疗", "辅助化疗", "新辅助化疗", "根治性化疗", "新药试验", "其他类型"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                chemoType.setText(txt);
                                chemoType.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });

        psMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ten scores from 100 down to 10 in steps of 10. The chosen string is sent as
                // other.psMark.
                String[] ss = {"100", "90", "80", "70", "60", "50", "40", "30", "20", "10"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                psMark.setText(txt);
                                psMark.setTextColor(Color.parseColor("#454556"));
                            }
                        });

            }
        });
        //添加化疗进程选择
        chemoProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seven cycle choices, the last covering anything beyond the sixth. The chosen
                // text is sent as treat.chemoProgress.
                String[] ss = {"第1程", "第2程", "第3程", "第4程", "第5程", "第6程", "第6程以上"};
                final PositonDialog dialog = new PositonDialog(ModifyDiagnosisActivity.this, ss);
                dialog.show();
                dialog
                        .setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                            @Override
                            public void handleSelect(String txt) {
                                chemoProgress.setText(txt);
                                chemoProgress.setTextColor(Color.parseColor("#454556"));
                            }
                        });
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        // The content view has to be set before bindViews. findViewById searches that view, and
        // without it every lookup would return null.
        setContentView(R.layout.activity_create_diagnosis);
        bindViews();
    }


    /**
     * This override and the ones after it only call the superclass and add no behavior.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Receives the multi-choice results. The class of element 0 decides which field is rebuilt:
     * ColumnEvent lists replace otherDiseaseList, and LoginEvent lists replace
     * diseaseTransferList. Every element is then cast to that same class.
     */
    public void onEventMainThread(ArrayList list) {
        LogUtils.d(tag, JSON.toJSONString(list));
        if (list.get(0) instanceof ColumnEvent) {
            otherDiseaseList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                // An item whose content is "其他" has its extra text appended. Contents A and "其他"
                // with extra B therefore give the list [A, 其他B].
                if (((ColumnEvent) list.get(i)).content.equals("其他")) {
                    otherDiseaseList.add(((ColumnEvent) list.get(i)).content + ((ColumnEvent) list.get(i)).extra);
                } else {
                    otherDiseaseList.add(((ColumnEvent) list.get(i)).content);
                }

            }
            // Joins the items with a full-width comma. The list [A, 其他B] shows as "A，其他B", and an
            // empty list leaves the field blank.
            String otherDiseaseText = "";
            for (int i = 0; i < otherDiseaseList.size(); i++) {
                if (StringUtils.isEmpty(otherDiseaseText)) {
                    otherDiseaseText += otherDiseaseList.get(i);
                } else {
                    otherDiseaseText += "，" + otherDiseaseList.get(i);
                }
            }
            otherDisease.setText(otherDiseaseText);
        } else if (list.get(0) instanceof LoginEvent) {
            LogUtils.d(tag, JSON.toJSONString(list));
            try {
                // The previous selection is dropped. Only the items in this event remain, and they
                // are what getData sends.
                diseaseTransferList = new ArrayList();
                LogUtils.d(tag, JSON.toJSONString(diseaseTransferList));
                for (int i = 0; i < list.size(); i++) {
                    if (((LoginEvent) list.get(i)).content.equals("其他")) {
                        diseaseTransferList.add(((LoginEvent) list.get(i)).content + ((LoginEvent) list.get(i)).extra);
                    } else {
                        diseaseTransferList.add(((LoginEvent) list.get(i)).content);
                    }

                    LogUtils.d(tag, JSON.toJSONString(diseaseTransferList));
                }
                LogUtils.d(tag, JSON.toJSONString(diseaseTransferList));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same joining rule as the other branch.
            String diseaseTransferText = "";
            for (int i = 0; i < diseaseTransferList.size(); i++) {
                if (StringUtils.isEmpty(diseaseTransferText)) {
                    diseaseTransferText += diseaseTransferList.get(i);
                } else {
                    diseaseTransferText += "，" + diseaseTransferList.get(i);
                }
            }
            diseaseTransfer.setText(diseaseTransferText);
        }
    }

    /**
     * Rebuilds a record from the views and the time and list fields, and sets formValid. The
     * required checks run in a fixed order: cancer type, stage, distant-transfer list,
     * other-disease list. The first one missing shows its toast, sets formValid to false and skips
     * everything after it. In that case the returned item has none of its parts assigned.
     */
    public LYHPatientDiagnosisItem getData() {
        LYHPatientDiagnosisItem item = new LYHPatientDiagnosisItem();

        LYHPatientDiagnosisBasicInfo basicInfo = new LYHPatientDiagnosisBasicInfo();
        basicInfo.id = patientDiagnosisId;
        // This is seconds, not milliseconds: 1,500,000,000,123 ms becomes 1,500,000,000. initData
        // multiplies by 1000 to read it back. A loaded record keeps its own creation time.
        if (patientDiagnosisItem != null && patientDiagnosisItem.basicInfo != null) {
            basicInfo.createTime = patientDiagnosisItem.basicInfo.createTime;
        } else {
            basicInfo.createTime = System.currentTimeMillis() / 1000;
        }
        String deptText = "";
        // The no-choice text maps to an empty department, so an unpicked department is sent as "".
        if (dept.getText().toString().equals("未选择")) {
            deptText = "";
        } else {
            deptText = dept.getText().toString();
        }
        basicInfo.department = deptText;

        // The doctor block is built from the stored user data every time. It is never taken from
        // the loaded record.
        LYHGetUserInfoResponse userInfoResponse = MyPreference.getUserData();
        LYHUserInfo doctor = new LYHUserInfo();
        doctor.userBasicInfo = userInfoResponse.basic;
        doctor.professionInfo = userInfoResponse.professional;
        basicInfo.doctor = doctor;

        String temp = "";
        temp = sufferNum.getText().toString();
        // An empty admission number is left unset rather than sent as an empty string.
        if (!StringUtils.isEmpty(temp)) {
            basicInfo.inHospitalNumber = temp;
        }

        temp = firstDiagnosis.getText().toString();
        if (!StringUtils.isEmpty(temp)) {
            basicInfo.isFirstDiagnosis = temp;
        }

        // Sent as the picker produced it or initData loaded it, and 0 while none is set. initData
        // reads this field as seconds, so date2TimeStamp has to return the same unit.
        basicInfo.inHospitalTime = inHospitalTimeMillis;
        basicInfo.outHospitalTime = outHospitalTimeMillis;

        LYHPatientDiagnosisProgressNote progressNote = new LYHPatientDiagnosisProgressNote();
        String cancerTypeText = "";
        if (cancerType.getText().toString().equals("未选择")) {
            cancerTypeText = "";
        } else {
            cancerTypeText = cancerType.getText().toString();
        }
        // With no cancer type, every later check is skipped, so only this one toast appears.
        if (StringUtils.isEmpty(cancerTypeText)) {
            ToastUtils2.show(getApplicationContext(), "请选择疾病诊断");
            formValid = false;
        } else {
            progressNote.diseaseType = cancerTypeText;
            String subjectTypeText = "";
            if (subjectType.getText().toString().equals("未选择")) {
                subjectTypeText = "";
            } else {
                subjectTypeText = subjectType.getText().toString();
            }
            if (!StringUtils.isEmpty(subjectTypeText)) {
                // The subtype is optional. It is set only when a real choice is shown.
                progressNote.diseaseSubType = subjectTypeText;
            }

            String phaseText = "";
            if (phase.getText().toString().equals("未选择")) {
                phaseText = "";
            } else {
                phaseText = phase.getText().toString();
            }
            // The stage is required. Without it the code stops here, before the two list checks.
            if (StringUtils.isEmpty(phaseText)) {
                ToastUtils2.show(getApplicationContext(), "请选择临床分期");
                formValid = false;
            } else {
                progressNote.phase = phaseText;
                // Both lists must hold at least one item. A null list and an empty one are treated
                // the same way.
                if (diseaseTransferList != null && diseaseTransferList.size() > 0) {
                    progressNote.diseaseTransferred = diseaseTransferList;
                    if (otherDiseaseList != null && otherDiseaseList.size() > 0) {
                        progressNote.otherDisease = otherDiseaseList;

                        LYHPatientDiagnosisGeneTest geneTest = new LYHPatientDiagnosisGeneTest();
                        String egrTestText = "";
                        if (egrTesting.getText().toString().equals("未选择")) {
                            egrTestText = "";
                        } else {
                            egrTestText = egrTesting.getText().toString();
                        }
                        // Each optional gene field below follows the same rule: the no-choice text
                        // or empty text leaves the model field unset, and any other text is sent
                        // verbatim.
                        if (!StringUtils.isEmpty(egrTestText)) {
                            geneTest.egfr = egrTestText;
                        }
                        String alkText = "";
                        if (alkStatus.getText().toString().equals("未选择")) {
                            alkText = "";
                        } else {
                            alkText = alkStatus.getText().toString();
                        }
                        if (!StringUtils.isEmpty(alkText)) {
                            geneTest.alk = alkText;
                        }

                        String krasText = "";
                        if (krasStatus.getText().toString().equals("未选择")) {
                            krasText = "";
                        } else {
                            krasText = krasStatus.getText().toString();
                        }
                        if (!StringUtils.isEmpty(krasText)) {
                            geneTest.kras = krasText;
                        }

                        String ros1Text = "";
                        if (ros.getText().toString().equals("未选择")) {
                            ros1Text = "";
                        } else {
                            ros1Text = ros.getText().toString();
                        }
                        if (!StringUtils.isEmpty(ros1Text)) {
                            geneTest.ros1 = ros1Text;
                        }
                        String t790Text = "";
                        if (t790.getText().toString().equals("未选择")) {
                            t790Text = "";
                        } else {
                            t790Text = t790.getText().toString();
                        }
                        if (!StringUtils.isEmpty(t790Text)) {
                            geneTest.t790 = t790Text;
                        }
                        String her2Text = "";
                        if (her2.getText().toString().equals("未选择")) {
                            her2Text = "";
                        } else {
                            her2Text = her2.getText().toString();
                        }
                        if (!StringUtils.isEmpty(her2Text)) {
                            geneTest.her2 = her2Text;
                        }
                        String brafText = "";
                        if (braf.getText().toString().equals("未选择")) {
                            brafText = "";
                        } else {
                            brafText = braf.getText().toString();
                        }
                        if (!StringUtils.isEmpty(brafText)) {
                            geneTest.braf = brafText;
                        }
                        String brcaText = "";
                        if (brca.getText().toString().equals("未选择")) {
                            brcaText = "";
                        } else {
                            brcaText = brca.getText().toString();
                        }
                        if (!StringUtils.isEmpty(brcaText)) {
                            geneTest.brca = brcaText;
                        }

                        String remarkText = "";
                        // geneRemark is a free-text EditText, but it gets the same no-choice
                        // check, so typing exactly that text drops the remark.
                        if (geneRemark.getText().toString().equals("未选择")) {
                            remarkText = "";
                        } else {
                            remarkText = geneRemark.getText().toString();
                        }
                        if (!StringUtils.isEmpty(remarkText)) {
                            geneTest.other = remarkText;
                        }

                        LYHPatientDiagnosisTreat treat = new LYHPatientDiagnosisTreat();
                        String surgeryTypeText = "";
                        if (surgeryType.getText().toString().equals("未选择")) {
                            surgeryTypeText = "";
                        } else {
                            surgeryTypeText = surgeryType.getText().toString();
                        }
                        if (!StringUtils.isEmpty(surgeryTypeText)) {
                            treat.surgeryType = surgeryTypeText;
                        }

                        // A date still at 0 has never been picked or loaded, and the model field
                        // is left at its default.
                        if (surgeryTimeMillis != 0L) {
                            treat.surgeryDate = surgeryTimeMillis;
                        }

                        String radiotherapyTypeText = "";
                        if (radiotherapyType.getText().toString().equals("未选择")) {
                            radiotherapyTypeText = "";
                        } else {
                            radiotherapyTypeText = radiotherapyType.getText().toString();
                        }
                        if (!StringUtils.isEmpty(radiotherapyTypeText)) {
                            treat.radiotherapyType = radiotherapyTypeText;
                        }

                        if (radiotherapyTimeMillis != 0L) {
                            treat.radiotherapyDate = radiotherapyTimeMillis;
                        }

                        String chemoTypeText = "";
                        if (chemoType.getText().toString().equals("未选择")) {
                            chemoTypeText = "";
                        } else {
                            chemoTypeText = chemoType.getText().toString();
                        }
                        if (!StringUtils.isEmpty(chemoTypeText)) {
                            treat.chemoType = chemoTypeText;
                        }

                        String chemoProgressText = "";
                        if (chemoProgress.getText().toString().equals("未选择")) {
                            chemoProgressText = "";
                        } else {
                            chemoProgressText = chemoProgress.getText().toString();
                        }
                        if (!StringUtils.isEmpty(chemoProgressText)) {
                            treat.chemoProgress = chemoProgressText;
                        }

                        // The plan is free text. It is sent as typed when not empty.
                        String planText = plan.getText().toString();
                        if (!StringUtils.isEmpty(planText)) {
                            treat.plan = planText;
                        }

                        LYHPatientDiagnosisOther other = new LYHPatientDiagnosisOther();

                        String psMarkText = "";
                        if (psMark.getText().toString().equals("未选择")) {
                            psMarkText = "";
                        } else {
                            psMarkText = psMark.getText().toString();
                        }
                        if (!StringUtils.isEmpty(psMarkText)) {
                            other.psMark = psMarkText;
                        }

                        String ecog = "";
                        if (ecogMark.getText().toString().equals("未选择")) {
                            ecog = "";
                        } else {
                            ecog = ecogMark.getText().toString();
                        }
                        if (!StringUtils.isEmpty(ecog)) {
                            other.ecogMark = ecog;
                        }

                        String hasSmoked = "";
                        if (smokeStatus.getText().toString().equals("未选择")) {
                            hasSmoked = "";
                        } else {
                            hasSmoked = smokeStatus.getText().toString();
                        }
                        if (!StringUtils.isEmpty(hasSmoked)) {
                            other.hasSmoked = hasSmoked;
                        }

                        String otherRemark = "";
                        otherRemark = noteInput.getText().toString();

                        // The remark part is always attached on success, even when its text is
                        // unset.
                        LYHPatientDiagnosisRemark remark = new LYHPatientDiagnosisRemark();
                        if (!StringUtils.isEmpty(otherRemark)) {
                            remark.remark = otherRemark;
                        }


                        // These parts are assigned only on the full-success path, which is why a
                        // failed check returns an item without them.
                        item.basicInfo = basicInfo;
                        item.geneTest = geneTest;
                        item.other = other;
                        item.geneTest = geneTest;
                        item.progressNote = progressNote;
                        item.treat = treat;
                        item.remark = remark;
                        // The only place formValid becomes true again, so a save that follows a
                        // corrected form is sent.
                        formValid = true;
                    } else {
                        ToastUtils2.show(getApplicationContext(), "请选择合并疾病");
                        formValid = false;
                    }
                } else {
                    ToastUtils2.show(getApplicationContext(), "请选择远处转移");
                    formValid = false;
                }


            }
        }
        // Always returns an item, valid or not. Callers must check formValid before using it.
        return item;
    }

    /**
     * Fills the views from a loaded record. It expects basicInfo, progressNote, geneTest, treat,
     * other and remark all to be non-null. A field that is empty in the record leaves its view at
     * the layout text. The loaded times and lists are copied into fields so that saving without
     * touching those pickers sends them back unchanged.
     */
    public void initData(LYHPatientDiagnosisItem patientDiagnosisItem) {
        LYHPatientDiagnosisBasicInfo basicInfo = patientDiagnosisItem.basicInfo;
        // Stored times are seconds, and DateUtils takes milliseconds. A stored 1,600,000,000
        // becomes 1,600,000,000,000 ms.
        createTime.setText("" + DateUtils.getTime(basicInfo.createTime * 1000L));

        String deptText = "";
        if (StringUtils.isEmpty(basicInfo.department)) {
            deptText = "";
        } else {
            deptText = basicInfo.department;
        }
        if (!StringUtils.isEmpty(deptText)) {
            dept.setText(deptText);
        }

        String firstDiagnosisText = basicInfo.isFirstDiagnosis;
        if (firstDiagnosisText != null) {
            firstDiagnosis.setText(firstDiagnosisText);
        }

        String hospitalNum = basicInfo.inHospitalNumber;
        if (hospitalNum != null) {
            sufferNum.setText(hospitalNum);
        }

        // Copied before the display checks, so a stored 0 also resets the fields to 0, which means
        // no date.
        inHospitalTimeMillis = basicInfo.inHospitalTime;
        outHospitalTimeMillis = basicInfo.outHospitalTime;
        // A time of 0 means none was stored, and the view keeps its layout text.
        if (basicInfo.inHospitalTime != 0L) {
            inHospitalTime.setText(DateUtils.getTime(basicInfo.inHospitalTime * 1000L, DateUtils.DATE_FORMAT));
        }

        if (basicInfo.outHospitalTime != 0L) {
            outHospitalTime.setText(DateUtils.getTime(basicInfo.outHospitalTime * 1000L, DateUtils.DATE_FORMAT));
        }


        LYHPatientDiagnosisProgressNote progressNote = patientDiagnosisItem.progressNote;
        String diseaseType = "";
        if (StringUtils.isEmpty(progressNote.diseaseType)) {
            diseaseType = "";
        } else {
            diseaseType = progressNote.diseaseType;
        }
        if (!StringUtils.isEmpty(diseaseType)) {
            cancerType.setText(diseaseType);
        }

        String diseaseSubType = "";
        if (StringUtils.isEmpty(progressNote.diseaseSubType)) {
            diseaseSubType = "";
        } else {
            diseaseSubType = progressNote.diseaseSubType;
        }
        if (!StringUtils.isEmpty(diseaseSubType)) {
            subjectType.setText(diseaseSubType);
        }

        String phaseText = "";
        if (StringUtils.isEmpty(progressNote.phase)) {
            phaseText = "";
        } else {
            phaseText = progressNote.phase;
        }
        if (!StringUtils.isEmpty(phaseText)) {
            phase.setText(phaseText);
        }
        // The field now refers to the record's own list. A later pick replaces the field with a
        // new list rather than changing this one.
        diseaseTransferList = (ArrayList) progressNote.diseaseTransferred;
        if (diseaseTransferList != null && diseaseTransferList.size() > 0) {
            String diseaseTransferText = "";
            for (int i = 0; i < diseaseTransferList.size(); i++) {
                if (StringUtils.isEmpty(diseaseTransferText)) {
                    diseaseTransferText += diseaseTransferList.get(i);
                } else {
                    diseaseTransferText += "，" + diseaseTransferList.get(i);
                }
            }
            diseaseTransfer.setText(diseaseTransferText);
        }
        // Same handling as the distant-transfer list. It has to be non-empty here for a save to
        // pass getData unchanged.
        otherDiseaseList = (ArrayList) progressNote.otherDisease;
        if (otherDiseaseList != null && otherDiseaseList.size() > 0) {
            String otherDiseaseText = "";
            for (int i = 0; i < otherDiseaseList.size(); i++) {
                if (StringUtils.isEmpty(otherDiseaseText)) {
                    otherDiseaseText += otherDiseaseList.get(i);
                } else {
                    otherDiseaseText += "，" + otherDiseaseList.get(i);
                }
            }
            otherDisease.setText(otherDiseaseText);
        }


        LYHPatientDiagnosisGeneTest geneTest = patientDiagnosisItem.geneTest;
        if (!StringUtils.isEmpty(geneTest.egfr)) {
            egrTesting.setText(geneTest.egfr);
        }
        if (!StringUtils.isEmpty(geneTest.alk)) {
            alkStatus.setText(geneTest.alk);

        }
        if (!StringUtils.isEmpty(geneTest.kras)) {
            krasStatus.setText(geneTest.kras);

        }
        if (!StringUtils.isEmpty(geneTest.ros1)) {
            ros.setText(geneTest.ros1);
        }
        if (!StringUtils.isEmpty(geneTest.t790)) {
            t790.setText(geneTest.t790);
        }
        if (!StringUtils.isEmpty(geneTest.her2)) {
            her2.setText(geneTest.her2);

        }
        if (!StringUtils.isEmpty(geneTest.braf)) {
            braf.setText(geneTest.braf);

        }
        if (!StringUtils.isEmpty(geneTest.brca)) {
            brca.setText(geneTest.brca);
        }
        if (!StringUtils.isEmpty(geneTest.other)) {
            geneRemark.setText(geneTest.other);

        }

        LYHPatientDiagnosisTreat treat = patientDiagnosisItem.treat;
        // Copied so that getData resends the stored dates. Any value other than 0 is also shown
        // below.
        surgeryTimeMillis = treat.surgeryDate;
        radiotherapyTimeMillis = treat.radiotherapyDate;
        if (!StringUtils.isEmpty(treat.surgeryType)) {
            surgeryType.setText(treat.surgeryType);

        }
        // Seconds times 1000, as for the admission dates.
        if (treat.surgeryDate != 0) {
            surgeryDate.setText(DateUtils.getTime(treat.surgeryDate * 1000L, DateUtils.DATE_FORMAT));
        }
        if (!StringUtils.isEmpty(treat.radiotherapyType)) {
            radiotherapyType.setText(treat.radiotherapyType);

        }
        if (treat.radiotherapyDate != 0) {
            radiotherapyDate.setText(DateUtils.getTime(treat.radiotherapyDate * 1000L, DateUtils.DATE_FORMAT));
        }
        if (!StringUtils.isEmpty(treat.chemoType)) {
            chemoType.setText(treat.chemoType);

        }
        if (!StringUtils.isEmpty(treat.chemoProgress)) {
            chemoProgress.setText(treat.chemoProgress);

        }
        if (!StringUtils.isEmpty(treat.plan)) {
            plan.setText(treat.plan);

        }
        LYHPatientDiagnosisOther other = patientDiagnosisItem.other;
        if (!StringUtils.isEmpty(other.psMark)) {
            psMark.setText(other.psMark);

        }
        if (!StringUtils.isEmpty(other.ecogMark)) {
            ecogMark.setText(other.ecogMark);

        }
        if (!StringUtils.isEmpty(other.hasSmoked)) {
            smokeStatus.setText(other.hasSmoked);

        }
        if (!StringUtils.isEmpty(other.psMark)) {
            psMark.setText(other.psMark);

        }

        LYHPatientDiagnosisRemark remark = patientDiagnosisItem.remark;
        if (!StringUtils.isEmpty(remark.remark)) {
            noteInput.setText(remark.remark);

        }

    }

    /**
     * Fetches one record by id and fills the form. The argument shadows the field of the same
     * name, though onCreate passes that field. The request is sent only while formValid is true,
     * which holds when onCreate calls this.
     */
    public void getDetail(int patientDiagnosisId) {
        final LYHGetPatientDiagnosisDetailRequest request = new LYHGetPatientDiagnosisDetailRequest();
        // Every request carries the header built by FunctionUtil.getHead, and the endpoint comes
        // from the request's path.
        request.head = FunctionUtil.getHead(this);
        request.patientDiagnosisId = patientDiagnosisId;
        LogUtils.e("11111", JSON.toJSONString(request));
        if (formValid) {
            LogUtils.e("11111", JSON.toJSONString(request));
            OkHttpUtils.postString()
                    .mediaType(MediaType.parse("application/json"))
                    .url(AppConfig.requestUrl + request.path)
                    .content(JSON.toJSONString(request))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed load closes the screen, so the form is never edited without
                            // a loaded record.
                            ToastUtils2.show(getApplicationContext(), "病历加载失败");
                            finish();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LYHGetPatientDiagnosisDetailResponse getPatientDiagnosisDetailResponse = JSON.parseObject(response, LYHGetPatientDiagnosisDetailResponse.class);
                            LogUtils.d("11111", JSON.toJSONString(getPatientDiagnosisDetailResponse));
                            // An ack of 0 marks success. Any other value shows the server's error
                            // message and leaves the form as it was.
                            if (getPatientDiagnosisDetailResponse.responseStatus.ack == 0) {
                                // Stored before initData; getData keeps its creation time.
                                patientDiagnosisItem = getPatientDiagnosisDetailResponse.item;
                                initData(getPatientDiagnosisDetailResponse.item);
                            } else {
                                ToastUtils2.show(getApplicationContext(), "" + getPatientDiagnosisDetailResponse.responseStatus.errormessage);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the edited record. getData runs first and decides whether anything is sent at all.
     * When the form is invalid, nothing happens after its toast.
     */
    public void generatePaperRequest() {
        final LYHEditPatientDiagnosisRequest request = new LYHEditPatientDiagnosisRequest();
        request.head = FunctionUtil.getHead(this);
        // A fixed action code sent with every save from this screen.
        request.actionType = 3;
        request.patientId = patientId;
        // getData has to run before the formValid check, because it is what sets the flag for this
        // attempt.
        request.patientDiagnosis = getData();
        LogUtils.e("generatePaperRequest", JSON.toJSONString(request));
        if (formValid) {
            LogUtils.e("11111", JSON.toJSONString(request));
            OkHttpUtils.postString()
                    .mediaType(MediaType.parse("application/json"))
                    .url(AppConfig.requestUrl + request.path)
                    .content(JSON.toJSONString(request))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure shows the exception message and keeps the screen
                            // open, so the user can try again.
                            ToastUtils2.show(getApplicationContext(), "" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LYHGeneratePaperResponse getPatientDiagnosisDetailResponse = JSON.parseObject(response, LYHGeneratePaperResponse.class);
                            LogUtils.d("11111", JSON.toJSONString(getPatientDiagnosisDetailResponse));
                            // An ack of 0 confirms the save and closes the screen. Any other value
                            // shows the server's message and keeps the edits on screen.
                            if (getPatientDiagnosisDetailResponse.responseStatus.ack == 0) {
                                ToastUtils2.show(getApplicationContext(), "修改成功");
                                finish();
                            } else {
                                ToastUtils2.show(getApplicationContext(), "" + getPatientDiagnosisDetailResponse.responseStatus.errormessage);
                            }

                        }
                    });

        }
    }
}

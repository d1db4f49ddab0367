/*
 * Runs a screen for creating or editing a patient's tumour diagnosis record, and sends it to the
 * server as JSON. onCreate reads the patient id and diagnosis id from the intent, wires the save
 * action and, when a diagnosis id is given, calls getDetail, which fetches the record and hands it
 * to initData to fill the form. Single-choice fields are set through picker dialogs or date
 * pickers. The two multi-choice fields (disease transfer and other disease) are filled from lists
 * that arrive in onEventMainThread. On save, generatePaperRequest calls getData, which validates
 * the form, builds the model and sets the shared dataValid flag; the request is posted only when
 * that flag is true. Picker text views use the literal "未选择" to mean no choice, and the four
 * timestamp fields and two lists hold the values getData sends.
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
import com.zalralio.h_doctor.bean.DiagnosisEvent;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 新建病历（诊断）界面
 */

public class NewDiagnosisActivity extends SimpleBaseActivity {
    /**
     * Used as the log tag by every log line in onEventMainThread.
     */
    private String logTag = "ModifyDiagnosisActivity";
    /**
     * Cancer type names taken from the embedded type table in bindViews and shown by
     * cancerTypeDialog. Each table entry has exactly one key, so the list keeps the table's array
     * order.
     */
    ArrayList cancerTypeList;

    /**
     * Each view shows its field's current choice as text, and getData reads that text back. Most
     * fields treat the literal "未选择" as empty; the first-diagnosis field has no such check. A
     * chosen value also switches the text colour.
     */
    private TextView createTimeView,//当前时间
         createPersonView,//当前医生
            departmentView,//住院科室
            firstDiagnosisView,//是否初诊
            inHospitalTimeView, //开始住院时间
            outHospitalTimeView,//出院时间
            cancerTypeView, //癌症类型
            subjectTypeView, //癌症亚型
            phaseView, // 临床分期
            diseaseTransferView,//疾病转移
            otherDiseaseView,//合并疾病
            egfrView, //EGFR
            alkView,//ALK
            krasView,//KRAS
            ros1View,//ros1
            t790View,//T790
            her2View,//HER2
            brafView,//BRAF
            brcaView,//BRCA
            surgeryTypeView,//手术类型
            surgeryDateView,//手术日期
            radiotherapyTypeView,//放疗类型
            radiotherapyDateView,//放疗日期
            chemoTypeView,//化疗类型
            chemoProgressView,//化疗程数
            psMarkView,//PS评分
            ecogMarkView,//ECOG评分
            smokeStatusView//吸烟状态
    ;

    /**
     * Free-text inputs that initData fills and getData reads. Empty text is left out of the saved
     * record instead of being sent as an empty string.
     */
    private EditText suffererNumberInput,//患者住院号
            geneRemarkInput,//基因状态备注
            planInput, //治疗计划
            noteInput//备注
    ;

    private TextView suffererNumberLabel;

    /**
     * Options for the three pickers that build their dialogs once, in bindViews. The strings shown
     * here are the exact values saved to the record.
     */
    private String[] departmentNames = {"肿瘤科", "肿瘤内科", "肿瘤外科", "胸外科", "肛肠外科", "乳腺外科", "放疗科", "头颈外科", "妇瘤科", "病理科", "检验科", "血液肿瘤科", "外科", "内科", "呼吸科", "消化科", "五官科", "其他"};
    private String[] yesNoOptions = {"是", "否"};
    private String[] smokingOptions = {"不吸烟", "吸烟", "曾经吸烟"};
    /**
     * These four dialogs are built once and reused on every tap. The other pickers build a new
     * PositonDialog on each tap.
     */
    PositonDialog departmentDialog, yesNoDialog, smokingDialog, cancerTypeDialog;

    /**
     * Holds the record object returned by getDetail, which is the same instance that initData
     * fills the form from.
     */
    private LYHPatientDiagnosisItem patientDiagnosisItem;

    /**
     * Outcome of the most recent getData run. generatePaperRequest checks it right after calling
     * getData, and getDetail also requires it. It starts true, so the initial load from onCreate
     * goes ahead.
     */
    private boolean dataValid = true;
    /**
     * Both ids stay 0 when the matching intent extra is absent. A diagnosis id of 0 means a new
     * record: getDetail fetches nothing, and getData sends id 0.
     */
    private int patientId = 0;
    private int patientDiagnosisId = 0;

    //通过日期选择得到的时间戳
    long inHospitalTime, outHospitalTime, surgeryTime, radiotherapyTime;
    /**
     * Current selections for the two multi-choice fields. They are null until initData loads them
     * or onEventMainThread receives them, and getData rejects a null or empty list.
     */
    ArrayList diseaseTransferList, otherDiseaseList;
    String cancerTypesText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views, titleView and actionView are used directly after this call, so they
        // must already exist when super.onCreate returns.
        super.onCreate(savedInstanceState);
        titleView.setText("");
        actionView.setText("保存");
        if (getIntent().hasExtra("patientId")) {
            // The extra is read as a string and concatenated with "". A missing string value
            // therefore becomes the text "null", and parseInt throws NumberFormatException.
            // Callers must pass decimal text such as "42", which gives 42.
            patientId = Integer.parseInt(getIntent().getStringExtra("patientId") + "");

        }
        // Same parsing rule as patientId. A value of 0 means no existing record to load.
        if (getIntent().hasExtra("patientDiagnosisId")) {
            patientDiagnosisId = Integer.parseInt(getIntent().getStringExtra("patientDiagnosisId") + "");

        }

        // Save goes through generatePaperRequest, which validates the form through getData before
        // anything is sent.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generatePaperRequest();
            }
        });
        // Shows the logged-in doctor and the current time for display only. getData takes its own
        // timestamp at save time, and the doctor info comes from MyPreference.
        createPersonView.setText(MyPreference.getUserData().basic.name + "");
        createTimeView.setText(DateUtils.getCurrentTimeInString() + "");
        // Loads the existing record into the form when the id is non-zero; with 0 the form stays
        // at its layout defaults.
        getDetail(patientDiagnosisId);
    }


    @Override
    public void initView() {
        super.initView();
        // The layout must be inflated before bindViews, because findViewById finds nothing until
        // the content view is set.
        setContentView(R.layout.activity_create_diagnosis);
        bindViews();
    }

    private void bindViews() {
        createTimeView = (TextView) findViewById(R.id.tv_create_time);//当前时间
        createPersonView = (TextView) findViewById(R.id.tv_create_person);//当前医生
        departmentView = (TextView) findViewById(R.id.tv_dept);//住院科室
        firstDiagnosisView = (TextView) findViewById(R.id.tv_first_diagnosis);//是否初诊
        inHospitalTimeView = (TextView) findViewById(R.id.tv_in_time); //开始住院时间
        outHospitalTimeView = (TextView) findViewById(R.id.tv_out_time);//出院时间
        suffererNumberInput = (EditText) findViewById(R.id.et_suffer_num);//患者住院号
        suffererNumberLabel = (TextView) findViewById(R.id.textView20);//患者住院号
        cancerTypeView = (TextView) findViewById(R.id.tv_cancer_type); //癌症类型
        subjectTypeView = (TextView) findViewById(R.id.tv_subject_type); //癌症亚型
        phaseView = (TextView) findViewById(R.id.tv_phase); // 临床分期
        diseaseTransferView = (TextView) findViewById(R.id.tv_disease_transfer);//疾病转移
        otherDiseaseView = (TextView) findViewById(R.id.tv_other_disease);//合并疾病
        egfrView = (TextView) findViewById(R.id.tv_egr_testing); //EGFR
        alkView = (TextView) findViewById(R.id.tv_alk_status);//ALK
        krasView = (TextView) findViewById(R.id.tv_kras_status);//KRAS
        ros1View = (TextView) findViewById(R.id.tv_ros);//ros1
        t790View = (TextView) findViewById(R.id.tv_t790);//T790
        her2View = (TextView) findViewById(R.id.tv_her2);//HER2
        brafView = (TextView) findViewById(R.id.tv_braf);//BRAF
        brcaView = (TextView) findViewById(R.id.tv_brca);//BRCA
        geneRemarkInput = (EditText) findViewById(R.id.et_gene_remark);//基因状态备注
        surgeryTypeView = (TextView) findViewById(R.id.tv_surgery_type);//手术类型
        surgeryDateView = (TextView) findViewById(R.id.tv_surgery_date);//手术日期
        radiotherapyTypeView = (TextView) findViewById(R.id.tv_radiotherapy_type);//放疗类型
        radiotherapyDateView = (TextView) findViewById(R.id.tv_radiotherapy_date);//放疗日期
        chemoTypeView = (TextView) findViewById(R.id.tv_chemoType);//化疗类型
        chemoProgressView = (TextView) findViewById(R.id.tv_chemo_progress);//化疗程数
        planInput = (EditText) findViewById(R.id.et_plan);//治疗计划
        psMarkView = (TextView) findViewById(R.id.tv_psMark);//PS评分
        ecogMarkView = (TextView) findViewById(R.id.tv_ecog_mark);//ECOG评分
        smokeStatusView = (TextView) findViewById(R.id.tv_smoke_status);//吸烟状态
        noteInput = (EditText) findViewById(R.id.et_note);//备注
        cancerTypesText = getResources().getString(R.string.cancer_types);
        cancerTypeList = new ArrayList();
        // 癌症类型及其亚型
        JSONArray json = JSON.parseArray("[\n{\"\u975e\u5c0f\u7ec6\u80de\u80ba\u764c\":[\"\u817a\u764c\",\"\u9cde\u764c\",\"\u7ecf\u5185\u5206\u6ccc\u80bf\u7624\",\"\u5927\u7ec6\u80de\u764c\",\"\u5176\u4ed6\"]},\n{\"\u5c0f\u7ec6\u80de\u80ba\u764c\":[\"\u71d5\u9ea6\u7ec6\u80de\u578b\",\"\u4e2d\u95f4\u7ec6\u80de\u578b\",\"\u6df7\u5408\u578b\"]},\n{\"\u4e73\u817a\u764c\":[\"\u4e73\u817a\u5bfc\u7ba1\u764c\",\"\u6d78\u6da6\u6027\u5bfc\u7ba1\u764c\",\"\u5c0f\u53f6\u764c\",\"\u5176\u4ed6\u7f55\u89c1\u764c\"]},\n{\"\u7ed3\u76f4\u80a0\u764c\":[\"\u817a\u764c\",\"\u817a\u9cde\u764c\",\"\u9cde\u764c\",\"\u672a\u5206\u5316\u764c\",\"\u5c0f\u7ec6\u80de\u764c\",\"\u7c7b\u764c\"]},\n{\"\u80c3\u764c\":[\"\u817a\u764c\",\"\u817a\u9cde\u764c\",\"\u9cde\u764c\",\"\u7c7b\u764c\",\"\u672a\u5206\u5316\u764c\u548c\u80c3\u6e83\u75a1\u764c\u53d8\"]},\n{\"\u8111\u80bf\u7624\":[\"\u5782\u4f53\u7624\",\"\u8111\u819c\u7624\",\"\u795e\u7ecf\u9798\u7624\",\"\u80f6\u8d28\u7624\",\"\u6dcb\u5df4\u7624\",\"\u8f6c\u79fb\u764c\",\"\u5176\u4ed6\"]},\n{\"\u5934\u9888\u90e8\u80bf\u7624\":[\"\u53e3\u8154\u764c\",\"\u53e3\u54bd\u764c\",\"\u4e0b\u54bd\u764c\",\"\u58f0\u95e8\u4e0a\u764c\",\"\u58f0\u95e8\u764c\",\"\u58f0\u95e8\u4e0b\u764c\"]},\n{\"\u9f3b\u54bd\u764c\":[\"\u89d2\u5316\u578b\",\"\u975e\u89d2\u5316\u578b\",\"\u672a\u5206\u5316\u578b\u9cde\u72b6\u4e0a\u76ae\u764c\"]},\n{\"\u7532\u72b6\u817a\u764c\":[\"\u4e73\u5934\u72b6\u764c\",\"\u6ee4\u6ce1\u72b6\u764c\",\"\u9ad3\u6837\u764c\",\"\u672a\u5206\u5316\u764c\"]},\n{\"\u98df\u7ba1\u764c\":[\"\u9cde\u764c\",\"\u817a\u764c\",\"\u672a\u5206\u5316\u5c0f\u7ec6\u80de\u764c\"]},\n{\"\u80f8\u819c\u95f4\u76ae\u7624\":[\"\u826f\u6027\u5c40\u9650\u6027\",\"\u6076\u6027\u5f25\u6f2b\u6027\"]},\n{\"\u80f8\u817a\u7624\":[\"A\u578b\",\"AB\u578b\uff08\u6df7\u5408\u578b\uff09\",\"B\u578b\",\"C\u578b\u80f8\u817a\u764c\"]},\n{\"\u7eb5\u9694\u751f\u6b96\u7ec6\u80de\u7624\":[\"\u7578\u80ce\u7624\",\"\u7cbe\u539f\u7ec6\u80de\u7624\",\"\u975e\u7cbe\u539f\u7ec6\u80de\u7624\"]},\n{\"\u795e\u7ecf\u6bcd\u7ec6\u80de\u7624\":[\"\u5c11\u57fa\u8d28\u578b\",\"\u57fa\u8d28\u4e30\u5bcc\u578b\",\"\u6df7\u5408\u578b\",\"\u591a\u514b\u9686\u578b\"]},\n{\"\u5c0f\u80a0\u80bf\u7624\":[\"\u817a\u764c\",\"\u795e\u7ecf\u5185\u5206\u6ccc\u80bf\u7624\",\"\u95f4\u8d28\u7624\",\"\u6dcb\u5df4\u7624\"]},\n{\"\u539f\u53d1\u6027\u809d\u764c\":[\"\u809d\u7ec6\u80de\u764c\",\"\u809d\u5185\u80c6\u7ba1\u764c\",\"\u6df7\u5408\u578b\",\"\u5176\u4ed6\"]},\n{\"\u80c6\u7ba1\u764c\":[\"\u817a\u764c\",\"\u9cde\u764c\",\"\u9ecf\u6db2\u764c\",\"\u56ca\u817a\u764c\"]},\n{\"\u80c6\u56ca\u764c\":[\"\u817a\u764c\",\"\u817a\u9cde\u764c\",\"\u9cde\u764c\",\"\u672a\u5206\u5316\u764c\",\"\u7c7b\u764c\",\"\u6df7\u5408\u578b\u764c\"]},\n{\"\u80f0\u817a\u764c\":[\"\u5bfc\u7ba1\u817a\u764c\",\"\u817a\u9cde\u764c\",\"\u80f6\u6837\u764c\",\"\u809d\u6837\u817a\u764c\",\"\u9ad3\u6837\u764c\",\"\u5370\u6212\u7ec6\u80de\u764c\",\"\u672a\u5206\u5316\u764c\",\"\u672a\u5206\u5316\u764c\u4f34\u7834\u9aa8\u5de8\u7ec6\u80de\u6837\u53cd\u5e94\"]},\n{\"\u80c3\u80a0\u95f4\u8d28\u7624\":[\"\u80c3GIST\",\"\u5c0f\u80a0GIST\",\"\u5176\u4ed6\u6d88\u5316\u9053\"]},\n{\"\u795e\u7ecf\u5185\u5206\u6ccc\u80bf\u7624\":[\"\u80c3\",\"\u80a0\",\"\u80f0\",\"\u80ba\",\"\u5589\",\"\u80f8\u817a\",\"\u80be\u4e0a\u817a\",\"\u8180\u80f1\",\"\u5b50\u5bab\u9888\",\"\u5375\u5de2\",\"\u76ae\u80a4\",\"\u524d\u5217\u817a\",\"\u5176\u4ed6\"]},\n{\"\u80be\u764c\":[\"\u900f\u660e\u7ec6\u80de\u764c\",\"\u5acc\u8272\u7ec6\u80de\u578b\",\"\u4e73\u5934\u72b6\u7ec6\u80de\u578b\",\"\u96c6\u5408\u7ba1\u578b\"]},\n{\"\u8180\u80f1\u764c\":[\"\u5c3f\u8def\u4e0a\u76ae\u764c\",\"\u9cde\u764c\",\"\u817a\u764c\",\"\u5e73\u6ed1\u808c\u8089\u7624\",\"\u5c0f\u7ec6\u80de\u672a\u5206\u5316\u764c\"]},\n{\"\u524d\u5217\u817a\u764c\":[\"\u817a\u764c\",\"\u5bfc\u7ba1\u817a\u764c\",\"\u5c3f\u8def\u4e0a\u76ae\u764c\",\"\u9cde\u72b6\u7ec6\u80de\u764c\",\"\u817a\u9cde\u764c\"]},\n{\"\u777e\u4e38\u764c\":[\"\u7cbe\u539f\u7ec6\u80de\u7624\",\"\u80da\u80ce\u764c\",\"\u5375\u9ec4\u56ca\u7624\",\"\u7578\u80ce\u7624\",\"\u7ed2\u6bdb\u819c\u4e0a\u76ae\u764c\",\"\u975e\u751f\u6b96\u7ec6\u80de\u7624\"]},\n{\"\u5375\u5de2\u764c\":[\"\u4e0a\u76ae\u6027\",\"\u751f\u6b96\u7ec6\u80de\u80bf\u7624\",\"\u6027\u7d22\u95f4\u8d28\u7ec6\u80de\u80bf\u7624\",\"\u5176\u4ed6\"]},\n{\"\u5375\u5de2\u751f\u6b96\u7ec6\u80de\u80bf\u7624\":[\"\u65e0\u6027\u7ec6\u80de\u7624\",\"\u80da\u80ce\u7624\",\"\u5185\u80da\u7aa6\u7624\",\"\u6210\u719f\u7578\u80ce\u7624\",\"\u672a\u6210\u719f\u7578\u80ce\u7624\",\"\u6df7\u5408\u578b\u751f\u6b96\u7ec6\u80de\u80bf\u7624\"]},\n{\"\u5bab\u9888\u764c\":[\"\u9cde\u764c\",\"\u817a\u764c\u548c\u817a\u9cde\u764c\"]},\n{\"\u5b50\u5bab\u5185\u819c\u764c\":[\"I\u578b\",\"II\u578b\"]},\n{\"\u6076\u6027\u6ecb\u517b\u7ec6\u80de\u80bf\u7624\":[\"\u8461\u8404\u80ce\",\"\u4fb5\u8680\u6027\u8461\u8404\u80ce\u548c\u7ed2\u6bdb\u819c\u764c\"]},\n{\"\u9634\u9053\u764c\":[\"\u9cde\u764c\",\"\u817a\u764c\",\"\u5176\u4ed6\"]},\n{\"\u6076\u6027\u9ed1\u8272\u7d20\u7624\":[\"\u8868\u6d45\u6269\u6563\u578b\",\"\u7ed3\u8282\u578b\",\"\u6076\u6027\u96c0\u6591\u6837\",\"\u80a2\u7aef\u96c0\u6591\u6837\",\"\u5176\u4ed6\"]},\n{\"\u8f6f\u7ec4\u7ec7\u8089\u7624\":[\"\u591a\u5f62\u6027\u672a\u5206\u5316\u8089\u7624\",\"\u8102\u80aa\u8089\u7624\",\"\u5e73\u6ed1\u808c\u8089\u7624\",\"\u6ed1\u819c\u8089\u7624\",\"\u6076\u6027\u5468\u56f4\u795e\u7ecf\u9798\u819c\u7624\",\"\u5176\u4ed6\"]},\n{\"\u9aa8\u80bf\u7624\":[\"\u6210\u9aa8\u6027\u80bf\u7624\",\"\u6210\u8f6f\u9aa8\u6027\u80bf\u7624\",\"\u9aa8\u5de8\u7ec6\u80de\u7624\",\"\u9aa8\u9ad3\u80bf\u7624\",\"\u8109\u7ba1\u80bf\u7624\",\"\u5176\u4ed6\u7ed3\u7f14\u7ec4\u7ec7\u80bf\u7624\"]},\n{\"\u6dcb\u5df4\u7624\":[\"\u970d\u5947\u91d1\u6dcb\u5df4\u7624\",\"\u975e\u970d\u5947\u91d1\u6dcb\u5df4\u7624\uff08\u5c0f\u6dcb\u5df4\u7ec6\u80de\u6027\",\"\u7ed3\u5916\u8fb9\u7f18\u533a\",\"\u6ee4\u6ce1\u6027\",\"\u5f25\u6f2b\u5927B\u7ec6\u80de\",\"\u5957\u7ec6\u80de\",\"Burkitt\",\"\u6dcb\u5df4\u6bcd\u7ec6\u80de\u6027\",\"NK/T\u7ec6\u80de\",\"\u5916\u5468T\u7ec6\u80de\uff09\"]},\n{\"\u591a\u53d1\u6027\u9aa8\u9ad3\u7624\":[\"IgG\u578b\",\"IgA\u578b\",\"\u8f7b\u94fe\u578b\",\"IgD\u578b\",\"IgM\u578b\",\"IgE\u578b\",\"\u591a\u514b\u9686\u578b\",\"\u4e0d\u5206\u6ccc\u578b\"]},\n{\"\u767d\u8840\u75c5\":[\"\u6025\u6027\u6dcb\u5df4\u7ec6\u80de\u767d\u8840\u75c5\uff08ALL\uff09\",\"\u6025\u6027\u9ad3\u7ec6\u80de\u767d\u8840\u75c5\uff08AML\uff09\",\"\u6162\u6027\u6dcb\u5df4\u7ec6\u80de\u767d\u8840\u75c5\uff08CLL\uff09\",\"\u6162\u6027\u9ad3\u7ec6\u80de\u767d\u8840\u75c5\uff08CML\uff09\",\"\u5176\u4ed6\"]},\n{\"\u6a2a\u7eb9\u808c\u8089\u7624\":[\"\u80da\u80ce\u578b\",\"\u817a\u6ce1\u578b\",\"\u591a\u5f62\u578b\"]},\n{\"\u89c6\u7f51\u819c\u6bcd\u7ec6\u80de\u7624\":[\"\u89c6\u7f51\u819c\u6bcd\u7ec6\u80de\u7624\"]},\n{\"\u539f\u53d1\u6027\u8111\u7624\":[\"\u539f\u53d1\u6027\u8111\u7624\"]},\n{\"\u7c7b\u764c\":[\"\u7c7b\u764c\"]},\n{\"\u827e\u6ecb\u75c5\u76f8\u5173\u6027\u80bf\u7624\":[\"\u827e\u6ecb\u75c5\u76f8\u5173\u6027\u80bf\u7624\"]},\n{\"\u539f\u53d1\u7076\u4e0d\u660e\u7684\u6076\u6027\u80bf\u7624\":[\"\u539f\u53d1\u7076\u4e0d\u660e\u7684\u6076\u6027\u80bf\u7624\"]},\n{\"\u9aa8\u9ad3\u589e\u751f\u5f02\u5e38\u7efc\u5408\u5f81\":[\"\u4f4e\u5371\",\"\u4e2d\u5371\",\"\u9ad8\u5371\"]}\n\n]\n");
        // The table parsed above is a JSON array of objects. Each object maps one cancer type name
        // to an array of its subtype names, and the subtype picker looks entries up by that name.
        LogUtils.d("cancerTypes", JSON.toJSONString(json));

        // Flattens the keys of every entry into cancerTypeList. For example, entries {A:[…]} and
        // {B:[…]} give [A, B].
        for (int i = 0; i < json.size(); i++) {
            for (String s : json.getJSONObject(i).keySet()) {
                cancerTypeList.add(s);
            }
        }
        // Final copy, so the anonymous subtype listener below can capture the parsed table.
        final JSONArray cancerTypeJson = json;
        LogUtils.d("cancerTypes", JSON.toJSONString(cancerTypeList));
        // PositonDialog is built either from the ArrayList of type names or from a String array of
        // fixed options.
        cancerTypeDialog = new PositonDialog(this, cancerTypeList);
        departmentDialog = new PositonDialog(this, departmentNames);
        yesNoDialog = new PositonDialog(this, yesNoOptions);
        smokingDialog = new PositonDialog(this, smokingOptions);
        departmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                departmentDialog.show();
                // The select listener is set again after each show. handleSelect receives the
                // chosen option string, which becomes both the view text and the saved value.
                departmentDialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        departmentView.setText(s);
                        departmentView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // Yes/no picker for whether this is a first diagnosis. getData copies this text whenever
        // it is non-empty.
        firstDiagnosisView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yesNoDialog.show();
                yesNoDialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        firstDiagnosisView.setText(s);
                        firstDiagnosisView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // Smoking status picker. getData saves its text as other.hasSmoked.
        smokeStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smokingDialog.show();
                smokingDialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        smokeStatusView.setText(s);
                        smokeStatusView.setTextColor(Color.parseColor("#454556"));

                    }
                });
            }
        });

        inHospitalTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date picker opens at a fixed preset date, not at the currently stored value.
                new DatePickerDialog(NewDiagnosisActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. The text has no zero
                        // padding, so month index 2 and day 7 show as year-3-7.
                        inHospitalTimeView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        inHospitalTimeView.setTextColor(Color.parseColor("#454556"));
                        // The shown text is parsed back with the pattern yyyy-MM-dd through
                        // StringUtils.date2TimeStamp, and the result goes through Long.parseLong.
                        // The helper must therefore return a digit string. initData treats these
                        // fields as seconds, multiplying them by 1000 for display.
                        inHospitalTime = Long.parseLong(StringUtils.date2TimeStamp(inHospitalTimeView.getText().toString().trim(), "yyyy-MM-dd"));
                        LogUtils.d("Time", inHospitalTime + "");
                    }
                }, 2017, 5, 1).show();
            }
        });

        // Discharge date, handled the same way as the admission date. getData sends it even while
        // it is still 0.
        outHospitalTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(NewDiagnosisActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        outHospitalTimeView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        outHospitalTimeView.setTextColor(Color.parseColor("#454556"));
                        outHospitalTime = Long.parseLong(StringUtils.date2TimeStamp(outHospitalTimeView.getText().toString().trim(), "yyyy-MM-dd"));
                        LogUtils.d("Time", outHospitalTime + "");
                    }
                }, 2017, 5, 1).show();
            }
        });

        // Cancer type picker, backed by the list built from the type table.
        cancerTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancerTypeDialog.show();
                cancerTypeDialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        cancerTypeView.setText(s);
                        cancerTypeView.setTextColor(Color.parseColor("#454556"));
                        // Subtypes depend on the type, so choosing a type resets the subtype to
                        // "未选择", and getData then leaves it out. Without the reset, a subtype from
                        // the previous type would be kept.
                        subjectTypeView.setText("未选择");
                    }
                });
            }
        });

        // A new ECOG dialog with five fixed options is built on every tap.
        ecogMarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] ecogMarks = {"1", "2", "3", "4", "5"};
                final PositonDialog ecogDialog = new PositonDialog(NewDiagnosisActivity.this, ecogMarks);
                ecogDialog.show();
                ecogDialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        ecogMarkView.setText(s);
                        ecogMarkView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // Builds the subtype options from the table entry whose key exactly equals the displayed
        // cancer type.
        subjectTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ArrayList subjectList = new ArrayList();
                    for (int i = 0; i < cancerTypeJson.size(); i++) {
                        JSONObject object = cancerTypeJson.getJSONObject(i);
                        // If the type view still shows "未选择", or any text that isn't a table key,
                        // nothing matches, and the dialog opens with an empty list.
                        if (object.containsKey(cancerTypeView.getText().toString())) {
                            JSONArray subJson = object.getJSONArray(cancerTypeView.getText().toString());
                            for (int j = 0; j < subJson.size(); j++) {
                                subjectList.add(subJson.get(j));
                            }
                        }
                    }

                    final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, subjectList);
                    dialog.show();
                    dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                        @Override
                        public void handleSelect(String s) {
                            subjectTypeView.setText(s);
                            subjectTypeView.setTextColor(Color.parseColor("#454556"));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        phaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stage options in the order shown to the user. The chosen string is saved
                // unchanged as progressNote.phase, which getData requires.
                String[] phases = new String[]{"IVb期", "IVa期", "IIIb期", "IIIa期", "IIb期", "IIa期", "Ib期", "Ia期", "广泛期", "局限期"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, phases);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        phaseView.setText(s);
                        phaseView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // Opens the other-disease selection screen. The field's text and otherDiseaseList are set
        // by initData, or by onEventMainThread when it receives ColumnEvent items.
        otherDiseaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the record loaded by getDetail; it is null when no record was loaded.
                LogUtils.d("patientDiagnosisItem", JSON.toJSONString(patientDiagnosisItem));
                try {

                    Intent intent = new Intent(NewDiagnosisActivity.this, OtherSituationActivity.class);
                    if (otherDiseaseList != null) {
                        // The current selections are passed, whether loaded or picked. With no
                        // selection yet the child screen opens with nothing selected.
                        intent.putStringArrayListExtra("list", otherDiseaseList);
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Opens the disease-transfer selection screen with the current list as the "list" extra,
        // in the same way as the other-disease field. Its list is updated by onEventMainThread
        // from LoginEvent items.
        diseaseTransferView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewDiagnosisActivity.this, DiseaseTransferActivity.class);
                try {
                    if (diseaseTransferList != null) {
                        intent.putStringArrayListExtra("list", diseaseTransferList);
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each gene-status picker below builds a new dialog with its own fixed options. EGFR has
        // four options, and the other genes share the positive, negative and unknown set.
        egfrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] egfr = new String[]{"突变阳性", "突变阴性", "突变耐受", "未知"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, egfr);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        egfrView.setText(s);
                        egfrView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // ALK status; an unchosen value stays "未选择" and is left out of geneTest.
        alkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] egfr = new String[]{"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, egfr);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        alkView.setText(s);
                        alkView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // KRAS uses mutant, wild-type and unknown instead of positive and negative.
        krasView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] kras = new String[]{"突变型", "野生型", "未知"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, kras);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        krasView.setText(s);
                        krasView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        ros1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] ros1 = new String[]{"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, ros1);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        ros1View.setText(s);
                        ros1View.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        t790View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] t790 = new String[]{"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, t790);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        t790View.setText(s);
                        t790View.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        her2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] her2 = new String[]{"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, her2);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        her2View.setText(s);
                        her2View.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        brafView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] braf = new String[]{"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, braf);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        brafView.setText(s);
                        brafView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        brcaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] braf = new String[]{"阳性", "阴性", "未知"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, braf);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        brcaView.setText(s);
                        brcaView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // Surgery type picker; its value goes to treat.surgeryType when chosen.
        surgeryTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] braf = new String[]{"未手术", "姑息性手术", "根治性手术", "其他"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, braf);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        surgeryTypeView.setText(s);
                        surgeryTypeView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // Surgery date uses the same text and timestamp steps as the admission date.
        surgeryDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(NewDiagnosisActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        surgeryDateView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        surgeryDateView.setTextColor(Color.parseColor("#454556"));
                        // getData sends surgeryTime only when it is non-zero, so an unpicked date
                        // leaves treat.surgeryDate unset.
                        surgeryTime = Long.parseLong(StringUtils.date2TimeStamp(surgeryDateView.getText().toString().trim(), "yyyy-MM-dd"));
                        LogUtils.d("Time", surgeryTime + "");
                    }
                }, 2017, 5, 1).show();
            }
        });

        // Radiotherapy type picker, with the same option pattern as the surgery type.
        radiotherapyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] types = new String[]{"未放疗", "姑息性放疗", "根治性放疗", "其他"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, types);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        radiotherapyTypeView.setText(s);
                        radiotherapyTypeView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // Radiotherapy date, stored in radiotherapyTime and, like the surgery date, sent only when
        // non-zero.
        radiotherapyDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(NewDiagnosisActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        radiotherapyDateView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        radiotherapyDateView.setTextColor(Color.parseColor("#454556"));
                        radiotherapyTime = Long.parseLong(StringUtils.date2TimeStamp(radiotherapyDateView.getText().toString().trim(), "yyyy-MM-dd"));
                        LogUtils.d("Time", radiotherapyTime + "");
                    }
                }, 2017, 5, 1).show();
            }
        });

        // Chemotherapy type picker with six fixed options.
        chemoTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] types = new String[]{"姑息性化疗", "辅助化疗", "新辅助化疗", "根治性化疗", "新药试验", "其他类型"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, types);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        chemoTypeView.setText(s);
                        chemoTypeView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // PS score options run from 100 down to 10 in steps of 10, and are saved as strings.
        psMarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] marks = new String[]{"100", "90", "80", "70", "60", "50", "40", "30", "20", "10"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, marks);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        psMarkView.setText(s);
                        psMarkView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

        // Chemotherapy course count. The last option covers every count above six.
        chemoProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] progress = new String[]{"第1程", "第2程", "第3程", "第4程", "第5程", "第6程", "第6程以上"};
                final PositonDialog dialog = new PositonDialog(NewDiagnosisActivity.this, progress);
                dialog.show();
                dialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String s) {
                        chemoProgressView.setText(s);
                        chemoProgressView.setTextColor(Color.parseColor("#454556"));
                    }
                });
            }
        });

    }

    /**
     * This override and the lifecycle and click overrides below only call super and add no
     * behaviour of their own.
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
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Follows the greenrobot EventBus naming rule: a method called onEventMainThread receives
     * events on the main thread, matched by parameter type, here any ArrayList. The type of the
     * first element chooses the field: ColumnEvent for other disease, LoginEvent for disease
     * transfer. An empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public void onEventMainThread(ArrayList list) {
        LogUtils.d(logTag, JSON.toJSONString(list));
        if (list.get(0) instanceof ColumnEvent) {
            // Each event replaces the previous selection entirely instead of merging with it.
            otherDiseaseList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                // An item whose content is "其他" carries its typed text in extra, and the two are
                // joined. For example, content "其他" with extra "X" gives "其他X".
                if (((ColumnEvent) list.get(i)).content.equals("其他")) {
                    otherDiseaseList.add(((ColumnEvent) list.get(i)).content + ((ColumnEvent) list.get(i)).extra);
                } else {
                    otherDiseaseList.add(((ColumnEvent) list.get(i)).content);
                }
            }
            // Joins the items with a full-width comma, so [a, b, c] shows as "a，b，c". The
            // separator is chosen by whether the text is still empty, so an empty first item makes
            // the next one start without a separator.
            String text = "";
            for (int i = 0; i < otherDiseaseList.size(); i++) {
                if (StringUtils.isEmpty(text)) {
                    text += otherDiseaseList.get(i);
                } else {
                    text += "，" + otherDiseaseList.get(i);
                }
            }
            otherDiseaseView.setText(text);
        } else if (list.get(0) instanceof LoginEvent) {
            LogUtils.d(logTag, JSON.toJSONString(list));
            try {
                diseaseTransferList = new ArrayList();
                LogUtils.d(logTag, JSON.toJSONString(diseaseTransferList));
                for (int i = 0; i < list.size(); i++) {
                    if (((LoginEvent) list.get(i)).content.equals("其他")) {
                        diseaseTransferList.add(((LoginEvent) list.get(i)).content + ((LoginEvent) list.get(i)).extra);
                    } else {
                        diseaseTransferList.add(((LoginEvent) list.get(i)).content);
                    }
                    LogUtils.d(logTag, JSON.toJSONString(diseaseTransferList));
                }
                LogUtils.d(logTag, JSON.toJSONString(diseaseTransferList));
            } catch (Exception e) {
                e.printStackTrace();
            }

            String text = "";
            for (int i = 0; i < diseaseTransferList.size(); i++) {
                if (StringUtils.isEmpty(text)) {
                    text += diseaseTransferList.get(i);
                } else {
                    text += "，" + diseaseTransferList.get(i);
                }

            }
            // The view shows the joined text, while getData sends the list itself.
            diseaseTransferView.setText(text);

        }
    }

    /**
     * 将页面数据封装到model
     * @return 封装好的病历数据
     */
    public LYHPatientDiagnosisItem getData() {
        // Validates and collects the form in this order: disease type, stage, disease transfer,
        // other disease. Only the first failure produces a toast, and each failure sets dataValid
        // to false. On failure no section is attached, so the returned item is bare. On success
        // every section is attached and dataValid becomes true.
        LYHPatientDiagnosisItem item = new LYHPatientDiagnosisItem();

        LYHPatientDiagnosisBasicInfo basicInfo = new LYHPatientDiagnosisBasicInfo();
        // Sends 0 for a new record, or the id that was loaded for an edit.
        basicInfo.id = patientDiagnosisId;
        // Seconds since the epoch, taken at save time and not when the screen opened.
        basicInfo.createTime = System.currentTimeMillis() / 1000;

        // The pattern used for every picker: "未选择" becomes "", and an empty value is then left out
        // or rejected.
        String department = departmentView.getText().toString().equals("未选择") ? "" : departmentView.getText().toString();
        basicInfo.department = department;
        // Doctor details come from the stored user data, which must be present, since its basic
        // and professional parts are read directly.
        LYHGetUserInfoResponse userData = MyPreference.getUserData();
        LYHUserInfo doctor = new LYHUserInfo();
        doctor.userBasicInfo = userData.basic;
        doctor.professionInfo = userData.professional;
        basicInfo.doctor = doctor;
        String inHospitalNumber = suffererNumberInput.getText().toString();
        if (!StringUtils.isEmpty(inHospitalNumber)) {
            basicInfo.inHospitalNumber = inHospitalNumber;
        }
        // Copied as displayed whenever non-empty; this field has no "未选择" filter.
        String firstDiagnosisText = firstDiagnosisView.getText().toString();
        if (!StringUtils.isEmpty(firstDiagnosisText)) {
            basicInfo.isFirstDiagnosis = firstDiagnosisText;
        }
        // The admission and discharge times are sent even when they are still 0, unlike the
        // surgery and radiotherapy dates.
        basicInfo.inHospitalTime = inHospitalTime;
        basicInfo.outHospitalTime = outHospitalTime;

        LYHPatientDiagnosisProgressNote progressNote = new LYHPatientDiagnosisProgressNote();
        String cancerType = cancerTypeView.getText().toString().equals("未选择") ? "" : cancerTypeView.getText().toString();
        if (StringUtils.isEmpty(cancerType)) {
            ToastUtils2.show(getApplicationContext(), "请选择疾病诊断");
            // Without a disease type none of the later checks run, and the method falls through to
            // return the bare item.
            dataValid = false;
        } else {
            progressNote.diseaseType = cancerType;
            String subjectType = subjectTypeView.getText().toString().equals("未选择") ? "" : subjectTypeView.getText().toString();
            if (!StringUtils.isEmpty(subjectType)) {
                progressNote.diseaseSubType = subjectType;
            }
            String phaseText = phaseView.getText().toString().equals("未选择") ? "" : phaseView.getText().toString();

            // A missing stage is rejected in the same way, with nothing attached to the item.
            if (StringUtils.isEmpty(phaseText)) {
                ToastUtils2.show(getApplicationContext(), "请选择临床分期");
                dataValid = false;
            } else {
                progressNote.phase = phaseText;
                // Both multi-choice lists must be non-empty. Each check returns at once, so a
                // later missing field produces no toast in the same attempt.
                if (diseaseTransferList != null && diseaseTransferList.size() > 0) {
                    progressNote.diseaseTransferred = diseaseTransferList;
                } else {
                    ToastUtils2.show(getApplicationContext(), "请选择远处转移");
                    dataValid = false;
                    return item;

                }
                if (otherDiseaseList != null && otherDiseaseList.size() > 0) {
                    progressNote.otherDisease = otherDiseaseList;
                } else {
                    ToastUtils2.show(getApplicationContext(), "请选择合并疾病");
                    dataValid = false;
                    return item;

                }

                // Gene results are optional. Each one is set only when a real choice was made.
                LYHPatientDiagnosisGeneTest geneTest = new LYHPatientDiagnosisGeneTest();
                String egfr = egfrView.getText().toString().equals("未选择") ? "" : egfrView.getText().toString();
                if (!StringUtils.isEmpty(egfr)) {
                    geneTest.egfr = egfr;
                }
                String alk = alkView.getText().toString().equals("未选择") ? "" : alkView.getText().toString();
                if (!StringUtils.isEmpty(alk)) {
                    geneTest.alk = alk;
                }
                String kras = krasView.getText().toString().equals("未选择") ? "" : krasView.getText().toString();
                if (!StringUtils.isEmpty(kras)) {
                    geneTest.kras = kras;
                }
                String ros1 = ros1View.getText().toString().equals("未选择") ? "" : ros1View.getText().toString();
                if (!StringUtils.isEmpty(ros1)) {
                    geneTest.ros1 = ros1;
                }
                String t790 = t790View.getText().toString().equals("未选择") ? "" : t790View.getText().toString();
                if (!StringUtils.isEmpty(t790)) {
                    geneTest.t790 = t790;
                }
                String her2 = her2View.getText().toString().equals("未选择") ? "" : her2View.getText().toString();
                if (!StringUtils.isEmpty(her2)) {
                    geneTest.her2 = her2;
                }
                String braf = brafView.getText().toString().equals("未选择") ? "" : brafView.getText().toString();
                if (!StringUtils.isEmpty(braf)) {
                    geneTest.braf = braf;
                }
                String brca = brcaView.getText().toString().equals("未选择") ? "" : brcaView.getText().toString();
                if (!StringUtils.isEmpty(brca)) {
                    geneTest.brca = brca;
                }
                // The remark input uses the placeholder filter too, so typing exactly "未选择" saves
                // nothing.
                String geneOther = geneRemarkInput.getText().toString().equals("未选择") ? "" : geneRemarkInput.getText().toString();
                if (!StringUtils.isEmpty(geneOther)) {
                    geneTest.other = geneOther;
                }

                LYHPatientDiagnosisTreat treat = new LYHPatientDiagnosisTreat();
                String surgeryType = surgeryTypeView.getText().toString().equals("未选择") ? "" : surgeryTypeView.getText().toString();
                if (!StringUtils.isEmpty(surgeryType)) {
                    treat.surgeryType = surgeryType;
                }
                // 0 means no date was picked or loaded, so the field stays unset.
                if (surgeryTime != 0) {
                    treat.surgeryDate = surgeryTime;

                }
                String radiotherapyTypeText = radiotherapyTypeView.getText().toString().equals("未选择") ? "" : radiotherapyTypeView.getText().toString();
                if (!StringUtils.isEmpty(radiotherapyTypeText)) {
                    treat.radiotherapyType = radiotherapyTypeText;
                }
                if (radiotherapyTime != 0) {
                    treat.radiotherapyDate = radiotherapyTime;

                }

                String chemoTypeText = chemoTypeView.getText().toString().equals("未选择") ? "" : chemoTypeView.getText().toString();
                if (!StringUtils.isEmpty(chemoTypeText)) {
                    treat.chemoType = chemoTypeText;
                }
                String chemoProgressText = chemoProgressView.getText().toString().equals("未选择") ? "" : chemoProgressView.getText().toString();
                if (!StringUtils.isEmpty(chemoProgressText)) {
                    treat.chemoProgress = chemoProgressText;
                }

                String planText = planInput.getText().toString();
                if (!StringUtils.isEmpty(planText)) {
                    treat.plan = planText;
                }

                // Performance scores and smoking status are optional and use the same filter.
                LYHPatientDiagnosisOther other = new LYHPatientDiagnosisOther();
                String psMarkText = psMarkView.getText().toString().equals("未选择") ? "" : psMarkView.getText().toString();
                if (!StringUtils.isEmpty(psMarkText)) {
                    other.psMark = psMarkText;
                }

                String ecogText = ecogMarkView.getText().toString().equals("未选择") ? "" : ecogMarkView.getText().toString();
                if (!StringUtils.isEmpty(ecogText)) {
                    other.ecogMark = ecogText;
                }

                String smokeStatusText = smokeStatusView.getText().toString().equals("未选择") ? "" : smokeStatusView.getText().toString();
                if (!StringUtils.isEmpty(smokeStatusText)) {
                    other.hasSmoked = smokeStatusText;
                }

                // The remark section is always attached, holding only non-empty text.
                String noteText = noteInput.getText().toString();
                LYHPatientDiagnosisRemark remark = new LYHPatientDiagnosisRemark();

                if (!StringUtils.isEmpty(noteText)) {
                    remark.remark = noteText;
                }
                // Sections are attached only on this path, that is, only after all four required
                // checks pass.
                item.basicInfo = basicInfo;
                item.geneTest = geneTest;
                item.other = other;
                item.geneTest = geneTest;
                item.progressNote = progressNote;
                item.treat = treat;
                item.remark = remark;
                // Resets the flag after an earlier failed attempt, so the request can now be sent.
                dataValid = true;
            }
        }

        return item;
    }

    /**
     * 将数据显示在页面中
     * @param item 病历数据
     */
    public void initData(LYHPatientDiagnosisItem item) {
        // Copies a loaded record into the form and into the shared time fields and lists, so an
        // unchanged save sends the same values back. Every section is dereferenced without a null
        // check, so basicInfo, progressNote, geneTest, treat, other and remark must all be
        // present. Empty values leave the view at its layout text.
        LYHPatientDiagnosisBasicInfo basicInfo = item.basicInfo;
        // Overwrites createTime on the loaded object itself, which is the same instance kept in
        // patientDiagnosisItem.
        basicInfo.createTime = System.currentTimeMillis() / 1000;

        String department = StringUtils.isEmpty(basicInfo.department) ? "" : basicInfo.department;
        if (!StringUtils.isEmpty(department)) {
            departmentView.setText(department);
        }
        // Applied whenever non-null, so an empty string replaces the layout text here, unlike the
        // department check above.
        String firstDiagnosisText = basicInfo.isFirstDiagnosis;
        if (firstDiagnosisText != null) {
            firstDiagnosisView.setText(firstDiagnosisText);
        }
        String inHospitalNumber = basicInfo.inHospitalNumber;
        if (inHospitalNumber != null) {
            suffererNumberInput.setText(inHospitalNumber);
        }
        // Stored times are seconds and are multiplied by 1000 for DateUtils.getTime. For example,
        // 86400 becomes 86400000 ms. The field is restored too, so saving without picking again
        // keeps the date.
        if (basicInfo.inHospitalTime != 0) {
            inHospitalTimeView.setText(DateUtils.getTime(basicInfo.inHospitalTime * 1000, DateUtils.DATE_FORMAT));
            inHospitalTime = basicInfo.inHospitalTime;
        }
        if (basicInfo.outHospitalTime != 0) {
            outHospitalTimeView.setText(DateUtils.getTime(basicInfo.outHospitalTime * 1000, DateUtils.DATE_FORMAT));
            outHospitalTime = basicInfo.outHospitalTime;
        }

        // The cancer type is restored as plain text. Since it must match a table key for the
        // subtype picker to offer options, a stored type outside the table leaves that picker
        // empty.
        LYHPatientDiagnosisProgressNote progressNote = item.progressNote;
        String cancerType = StringUtils.isEmpty(progressNote.diseaseType) ? "" : progressNote.diseaseType;
        if (!StringUtils.isEmpty(cancerType)) {
            cancerTypeView.setText(cancerType);
        }
        String subjectType = StringUtils.isEmpty(progressNote.diseaseSubType) ? "" : progressNote.diseaseSubType;
        if (!StringUtils.isEmpty(subjectType)) {
            subjectTypeView.setText(subjectType);
        }
        String phaseText = StringUtils.isEmpty(progressNote.phase) ? "" : progressNote.phase;
        if (!StringUtils.isEmpty(phaseText)) {
            phaseView.setText(phaseText);
        }

        // The loaded list must be an ArrayList because of the cast. It becomes the current
        // selection, which is passed to the child screen and sent back by getData.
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
            diseaseTransferView.setText(diseaseTransferText);
        }

        // Other diseases are restored and joined with the same full-width comma rule as in
        // onEventMainThread.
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
            otherDiseaseView.setText(otherDiseaseText);
        }

        // Each gene field is restored only when it holds text.
        LYHPatientDiagnosisGeneTest geneTest = item.geneTest;
        if (!StringUtils.isEmpty(geneTest.egfr)) {
            egfrView.setText(geneTest.egfr);
        }
        if (!StringUtils.isEmpty(geneTest.alk)) {
            alkView.setText(geneTest.alk);
        }
        if (!StringUtils.isEmpty(geneTest.kras)) {
            krasView.setText(geneTest.kras);
        }
        if (!StringUtils.isEmpty(geneTest.ros1)) {
            ros1View.setText(geneTest.ros1);
        }
        if (!StringUtils.isEmpty(geneTest.t790)) {
            t790View.setText(geneTest.t790);
        }
        if (!StringUtils.isEmpty(geneTest.her2)) {
            her2View.setText(geneTest.her2);
        }
        if (!StringUtils.isEmpty(geneTest.braf)) {
            brafView.setText(geneTest.braf);
        }
        if (!StringUtils.isEmpty(geneTest.brca)) {
            brcaView.setText(geneTest.brca);
        }
        if (!StringUtils.isEmpty(geneTest.other)) {
            geneRemarkInput.setText(geneTest.other);
        }

        // Treatment fields follow the same rule, and the dates also restore surgeryTime and
        // radiotherapyTime.
        LYHPatientDiagnosisTreat treat = item.treat;
        if (!StringUtils.isEmpty(treat.surgeryType)) {
            surgeryTypeView.setText(treat.surgeryType);
        }

        if (treat.surgeryDate != 0) {
            surgeryDateView.setText(DateUtils.getTime(treat.surgeryDate * 1000, DateUtils.DATE_FORMAT));
            surgeryTime = treat.surgeryDate;
        }
        if (!StringUtils.isEmpty(treat.radiotherapyType)) {
            radiotherapyTypeView.setText(treat.radiotherapyType);
        }
        if (treat.radiotherapyDate != 0) {
            radiotherapyDateView.setText(DateUtils.getTime(treat.radiotherapyDate * 1000, DateUtils.DATE_FORMAT));
            radiotherapyTime = treat.radiotherapyDate;
        }

        if (!StringUtils.isEmpty(treat.chemoType)) {
            chemoTypeView.setText(treat.chemoType);
        }
        if (!StringUtils.isEmpty(treat.chemoProgress)) {
            chemoProgressView.setText(treat.chemoProgress);
        }
        if (!StringUtils.isEmpty(treat.plan)) {
            planInput.setText(treat.plan);
        }

        // Scores and smoking status are restored only when they hold text.
        LYHPatientDiagnosisOther other = item.other;
        if (!StringUtils.isEmpty(other.psMark)) {
            psMarkView.setText(other.psMark);
        }
        if (!StringUtils.isEmpty(other.ecogMark)) {
            ecogMarkView.setText(other.ecogMark);
        }
        if (!StringUtils.isEmpty(other.hasSmoked)) {
            smokeStatusView.setText(other.hasSmoked);
        }
        if (!StringUtils.isEmpty(other.psMark)) {
            psMarkView.setText(other.psMark);
        }

        // The remark is restored into the editable note field.
        LYHPatientDiagnosisRemark remark = item.remark;
        if (!StringUtils.isEmpty(remark.remark)) {
            noteInput.setText(remark.remark);
        }
    }

    /**
     * 根据ID获取病历，显示在页面上
     * @param id 病历ID
     */
    public void getDetail(int id) {
        // An id of 0 returns without a request. Otherwise the request carries the common head from
        // FunctionUtil.getHead and the diagnosis id, and is posted as a JSON body to
        // AppConfig.requestUrl plus the request's path.
        if (id != 0) {
            LYHGetPatientDiagnosisDetailRequest request = new LYHGetPatientDiagnosisDetailRequest();
            request.head = FunctionUtil.getHead(this);
            request.patientDiagnosisId = id;

            LogUtils.e("11111", JSON.toJSONString(request));
            // When called from onCreate this is still the initial true, because getData has not
            // run yet.
            if (dataValid) {

                LogUtils.e("11111", JSON.toJSONString(request));
                OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                        .url(AppConfig.requestUrl + request.path).content(JSON.toJSONString(request)).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A load failure shows a toast and closes the screen, so a record
                                // that cannot be fetched cannot be edited here.
                                ToastUtils2.show(getApplicationContext(), "病历加载失败");
                                finish();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LYHGetPatientDiagnosisDetailResponse loginResponse = JSON.parseObject(response, LYHGetPatientDiagnosisDetailResponse.class);
                                LogUtils.d("11111", JSON.toJSONString(loginResponse));
                                // ack 0 means success, and the item is then shown. Any other value
                                // shows the server's message, and concatenating "" turns a null
                                // message into the text "null".
                                if (loginResponse.responseStatus.ack == 0) {

                                    patientDiagnosisItem = loginResponse.item;
                                    initData(loginResponse.item);


                                } else {
                                    ToastUtils2.show(getApplicationContext(), loginResponse.responseStatus.errormessage + "");
                                }
                            }
                        });
            }
        }


    }

    /**
     * 保存数据到服务器上
     */
    public void generatePaperRequest() {

        // getData must run before the dataValid check, since that call is what sets the flag for
        // this attempt.
        LYHEditPatientDiagnosisRequest request = new LYHEditPatientDiagnosisRequest();
        request.head = FunctionUtil.getHead(this);
        // The action type is sent exactly as set here; the server interprets it.
        request.actionType = 1;
        request.patientId = patientId;
        // A failed validation has already shown its toast inside getData, and the request below is
        // then skipped.
        request.patientDiagnosis = getData();

        LogUtils.e("generatePaperRequest", JSON.toJSONString(request));
        if (dataValid) {
            LogUtils.e("11111", JSON.toJSONString(request));
            OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                    .url(AppConfig.requestUrl + request.path).content(JSON.toJSONString(request)).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network failure the screen stays open with the form intact, so
                            // the user can save again.
                            ToastUtils2.show(getApplicationContext(), "保存失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LYHGeneratePaperResponse loginResponse = JSON.parseObject(response, LYHGeneratePaperResponse.class);
                            LogUtils.d("11111", JSON.toJSONString(loginResponse));
                            // ack 0 means the save succeeded. Any other value shows the server's
                            // error text and leaves the screen open.
                            if (loginResponse.responseStatus.ack == 0) {

                                ToastUtils2.show(getApplicationContext(), "添加成功");
                                // Posts a DiagnosisEvent on the default bus so any subscriber can
                                // react to the saved record, then closes this screen.
                                EventBus.getDefault().post(new DiagnosisEvent());
                                finish();

                            } else {
                                ToastUtils2.show(getApplicationContext(), loginResponse.responseStatus.errormessage + "");
                            }
                        }
                    });
        }

    }


}

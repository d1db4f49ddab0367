/*
 * Shows one patient diagnosis record fetched from the server and lets the user open the edit
 * screen if the record is less than 24 hours old. onCreate reads the patient and record ids from
 * the Intent, wires the action button, and calls getDetail. getDetail's response is kept in
 * detailResponse and createTime, and initData copies it into the text views and into the list and
 * time fields. getData reads those views and fields back into a LYHPatientDiagnosisItem, checks
 * the required entries and records the outcome in isValid. generatePaperRequest calls getData and
 * posts the item only if isValid is true. onEventMainThread replaces the disease-transfer or
 * other-disease list from incoming selection events.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Detail screen for a diagnosis record, built on SimpleBaseActivity, which supplies titleView and
 * actionView and calls back into initView and onClick.
 */
public class PatientDiagnosisActivity extends SimpleBaseActivity {
    private TextView createTimeView;
    private TextView createPersonView;
    private TextView deptView;
    private TextView firstDiagnosisView;
    private TextView inTimeView;
    private TextView outTimeView;
    private TextView sufferNumView;
    private TextView caseLabel;
    private TextView cancerTypeView;
    private TextView subjectTypeView;
    private TextView phaseView;
    private TextView diseaseTransferView;
    private TextView otherDiseaseView;
    private TextView egrTestingView;
    private TextView alkStatusView;
    private TextView krasStatusView;
    private TextView rosView;
    private TextView t790View;
    private TextView her2View;
    private TextView brafView;
    private TextView brcaView;
    private TextView geneRemarkView;
    private TextView surgeryTypeView;
    private TextView surgeryDateView;
    private TextView radiotherapyTypeView;
    private TextView radiotherapyDateView;
    private TextView chemoTypeView;
    private TextView chemoProgressView;
    private TextView planView;
    private TextView psMarkView;
    private TextView ecogMarkView;
    private TextView smokeStatusView;
    private TextView noteView;

    private String tag = "PatientDiagnosisActivity";
    /**
     * Department names offered by deptDialog. Like the other option arrays, it is only passed to a
     * PositonDialog when the dialog is built.
     */
    private String[] departments = new String[]{"肿瘤科", "肿瘤内科", "肿瘤外科", "胸外科", "肛肠外科", "乳腺外科", "放疗科",
            "头颈外科", "妇瘤科", "病理科", "检验科", "血液肿瘤科", "外科", "内科", "呼吸科", "消化科", "五官科", "其他"};
    private String[] yesNoOptions = new String[]{"是", "否"};
    private String[] smokingOptions = new String[]{"不吸烟", "吸烟", "曾经吸烟"};
    PositonDialog deptDialog;
    PositonDialog yesNoDialog;
    PositonDialog smokingDialog;
    PositonDialog cancerTypeDialog;
    /**
     * Top-level disease names taken from the embedded JSON in initViews, in array order;
     * cancerTypeDialog shows them.
     */
    ArrayList cancerTypeNames;
    /**
     * Admission and discharge times in seconds, 0 meaning unset. initData copies them from the
     * server record and getData sends them back unchanged, because no view text is parsed for
     * them.
     */
    long inHospitalTime;
    long outHospitalTime;
    /**
     * Disease-transfer entries, filled by initData from the record or replaced by
     * onEventMainThread from LoginEvent lists. getData rejects the form when this list is null or
     * empty.
     */
    ArrayList diseaseTransfers;
    /**
     * Other-disease entries, filled by initData or replaced by onEventMainThread from ColumnEvent
     * lists. getData also requires this list to be non-empty.
     */
    ArrayList otherDiseases;
    /**
     * Ids parsed from String Intent extras in onCreate; each stays 0 when its extra is absent.
     */
    private int patientId;
    private int patientDiagnosisId;
    /**
     * Record creation time in epoch seconds, set only when getDetail gets ack 0. It stays 0
     * otherwise, which makes the 24-hour edit check fail.
     */
    private long createTime;
    /**
     * Last parsed detail response. It is null until getDetail's request succeeds at the network
     * level, and the action button uses that null as the "not loaded yet" signal.
     */
    private LYHGetPatientDiagnosisDetailResponse detailResponse;
    /**
     * Result of the last getData validation. It starts true and is set false on the first missing
     * required field; generatePaperRequest reads it right after calling getData.
     */
    private boolean isValid = true;
    String cancerTypesText;

    /**
     * Binds every TextView from the layout and then builds the four picker dialogs. It must run
     * after setContentView in initView, or findViewById returns null for these ids.
     */
    private void initViews() {
        createTimeView = (TextView) findViewById(R.id.tv_create_time);
        createPersonView = (TextView) findViewById(R.id.tv_create_person);
        deptView = (TextView) findViewById(R.id.tv_dept);
        firstDiagnosisView = (TextView) findViewById(R.id.tv_first_diagnosis);
        inTimeView = (TextView) findViewById(R.id.tv_in_time);
        outTimeView = (TextView) findViewById(R.id.tv_out_time);
        sufferNumView = (TextView) findViewById(R.id.tv_suffer_num);
        caseLabel = (TextView) findViewById(R.id.textView20);
        cancerTypeView = (TextView) findViewById(R.id.tv_cancer_type);
        subjectTypeView = (TextView) findViewById(R.id.tv_subject_type);
        phaseView = (TextView) findViewById(R.id.tv_phase);
        diseaseTransferView = (TextView) findViewById(R.id.tv_disease_transfer);
        otherDiseaseView = (TextView) findViewById(R.id.tv_other_disease);
        egrTestingView = (TextView) findViewById(R.id.tv_egr_testing);
        alkStatusView = (TextView) findViewById(R.id.tv_alk_status);
        krasStatusView = (TextView) findViewById(R.id.tv_kras_status);
        rosView = (TextView) findViewById(R.id.tv_ros);
        t790View = (TextView) findViewById(R.id.tv_t790);
        her2View = (TextView) findViewById(R.id.tv_her2);
        brafView = (TextView) findViewById(R.id.tv_braf);
        brcaView = (TextView) findViewById(R.id.tv_brca);
        geneRemarkView = (TextView) findViewById(R.id.tv_gene_remark);
        surgeryTypeView = (TextView) findViewById(R.id.tv_surgery_type);
        surgeryDateView = (TextView) findViewById(R.id.tv_surgery_date);
        radiotherapyTypeView = (TextView) findViewById(R.id.tv_radiotherapy_type);
        radiotherapyDateView = (TextView) findViewById(R.id.tv_radiotherapy_date);
        chemoTypeView = (TextView) findViewById(R.id.tv_chemoType);
        chemoProgressView = (TextView) findViewById(R.id.tv_chemo_progress);
        planView = (TextView) findViewById(R.id.tv_plan);
        psMarkView = (TextView) findViewById(R.id.tv_psMark);
        ecogMarkView = (TextView) findViewById(R.id.tv_ecog_mark);
        smokeStatusView = (TextView) findViewById(R.id.tv_smoke_status);
        noteView = (TextView) findViewById(R.id.tv_note);

        cancerTypesText = getResources().getString(R.string.cancer_types);

        //疾病分类数据
        cancerTypeNames=new ArrayList();
        // Parses an embedded JSON array in which each element is an object with one key mapped to
        // an array of strings. Only the keys are used below.
        JSONArray cancerTypes = JSON.parseArray("[\n{\"\u975e\u5c0f\u7ec6\u80de\u80ba\u764c\":[\"\u817a\u764c\",\"\u9cde\u764c\",\"\u7ecf\u5185\u5206\u6ccc\u80bf\u7624\",\"\u5927\u7ec6\u80de\u764c\",\"\u5176\u4ed6\"]},\n{\"\u5c0f\u7ec6\u80de\u80ba\u764c\":[\"\u71d5\u9ea6\u7ec6\u80de\u578b\",\"\u4e2d\u95f4\u7ec6\u80de\u578b\",\"\u6df7\u5408\u578b\"]},\n{\"\u4e73\u817a\u764c\":[\"\u4e73\u817a\u5bfc\u7ba1\u764c\",\"\u6d78\u6da6\u6027\u5bfc\u7ba1\u764c\",\"\u5c0f\u53f6\u764c\",\"\u5176\u4ed6\u7f55\u89c1\u764c\"]},\n{\"\u7ed3\u76f4\u80a0\u764c\":[\"\u817a\u764c\",\"\u817a\u9cde\u764c\",\"\u9cde\u764c\",\"\u672a\u5206\u5316\u764c\",\"\u5c0f\u7ec6\u80de\u764c\",\"\u7c7b\u764c\"]},\n{\"\u80c3\u764c\":[\"\u817a\u764c\",\"\u817a\u9cde\u764c\",\"\u9cde\u764c\",\"\u7c7b\u764c\",\"\u672a\u5206\u5316\u764c\u548c\u80c3\u6e83\u75a1\u764c\u53d8\"]},\n{\"\u8111\u80bf\u7624\":[\"\u5782\u4f53\u7624\",\"\u8111\u819c\u7624\",\"\u795e\u7ecf\u9798\u7624\",\"\u80f6\u8d28\u7624\",\"\u6dcb\u5df4\u7624\",\"\u8f6c\u79fb\u764c\",\"\u5176\u4ed6\"]},\n{\"\u5934\u9888\u90e8\u80bf\u7624\":[\"\u53e3\u8154\u764c\",\"\u53e3\u54bd\u764c\",\"\u4e0b\u54bd\u764c\",\"\u58f0\u95e8\u4e0a\u764c\",\"\u58f0\u95e8\u764c\",\"\u58f0\u95e8\u4e0b\u764c\"]},\n{\"\u9f3b\u54bd\u764c\":[\"\u89d2\u5316\u578b\",\"\u975e\u89d2\u5316\u578b\",\"\u672a\u5206\u5316\u578b\u9cde\u72b6\u4e0a\u76ae\u764c\"]},\n{\"\u7532\u72b6\u817a\u764c\":[\"\u4e73\u5934\u72b6\u764c\",\"\u6ee4\u6ce1\u72b6\u764c\",\"\u9ad3\u6837\u764c\",\"\u672a\u5206\u5316\u764c\"]},\n{\"\u98df\u7ba1\u764c\":[\"\u9cde\u764c\",\"\u817a\u764c\",\"\u672a\u5206\u5316\u5c0f\u7ec6\u80de\u764c\"]},\n{\"\u80f8\u819c\u95f4\u76ae\u7624\":[\"\u826f\u6027\u5c40\u9650\u6027\",\"\u6076\u6027\u5f25\u6f2b\u6027\"]},\n{\"\u80f8\u817a\u7624\":[\"A\u578b\",\"AB\u578b\uff08\u6df7\u5408\u578b\uff09\",\"B\u578b\",\"C\u578b\u80f8\u817a\u764c\"]},\n{\"\u7eb5\u9694\u751f\u6b96\u7ec6\u80de\u7624\":[\"\u7578\u80ce\u7624\",\"\u7cbe\u539f\u7ec6\u80de\u7624\",\"\u975e\u7cbe\u539f\u7ec6\u80de\u7624\"]},\n{\"\u795e\u7ecf\u6bcd\u7ec6\u80de\u7624\":[\"\u5c11\u57fa\u8d28\u578b\",\"\u57fa\u8d28\u4e30\u5bcc\u578b\",\"\u6df7\u5408\u578b\",\"\u591a\u514b\u9686\u578b\"]},\n{\"\u5c0f\u80a0\u80bf\u7624\":[\"\u817a\u764c\",\"\u795e\u7ecf\u5185\u5206\u6ccc\u80bf\u7624\",\"\u95f4\u8d28\u7624\",\"\u6dcb\u5df4\u7624\"]},\n{\"\u539f\u53d1\u6027\u809d\u764c\":[\"\u809d\u7ec6\u80de\u764c\",\"\u809d\u5185\u80c6\u7ba1\u764c\",\"\u6df7\u5408\u578b\",\"\u5176\u4ed6\"]},\n{\"\u80c6\u7ba1\u764c\":[\"\u817a\u764c\",\"\u9cde\u764c\",\"\u9ecf\u6db2\u764c\",\"\u56ca\u817a\u764c\"]},\n{\"\u80c6\u56ca\u764c\":[\"\u817a\u764c\",\"\u817a\u9cde\u764c\",\"\u9cde\u764c\",\"\u672a\u5206\u5316\u764c\",\"\u7c7b\u764c\",\"\u6df7\u5408\u578b\u764c\"]},\n{\"\u80f0\u817a\u764c\":[\"\u5bfc\u7ba1\u817a\u764c\",\"\u817a\u9cde\u764c\",\"\u80f6\u6837\u764c\",\"\u809d\u6837\u817a\u764c\",\"\u9ad3\u6837\u764c\",\"\u5370\u6212\u7ec6\u80de\u764c\",\"\u672a\u5206\u5316\u764c\",\"\u672a\u5206\u5316\u764c\u4f34\u7834\u9aa8\u5de8\u7ec6\u80de\u6837\u53cd\u5e94\"]},\n{\"\u80c3\u80a0\u95f4\u8d28\u7624\":[\"\u80c3GIST\",\"\u5c0f\u80a0GIST\",\"\u5176\u4ed6\u6d88\u5316\u9053\"]},\n{\"\u795e\u7ecf\u5185\u5206\u6ccc\u80bf\u7624\":[\"\u80c3\",\"\u80a0\",\"\u80f0\",\"\u80ba\",\"\u5589\",\"\u80f8\u817a\",\"\u80be\u4e0a\u817a\",\"\u8180\u80f1\",\"\u5b50\u5bab\u9888\",\"\u5375\u5de2\",\"\u76ae\u80a4\",\"\u524d\u5217\u817a\",\"\u5176\u4ed6\"]},\n{\"\u80be\u764c\":[\"\u900f\u660e\u7ec6\u80de\u764c\",\"\u5acc\u8272\u7ec6\u80de\u578b\",\"\u4e73\u5934\u72b6\u7ec6\u80de\u578b\",\"\u96c6\u5408\u7ba1\u578b\"]},\n{\"\u8180\u80f1\u764c\":[\"\u5c3f\u8def\u4e0a\u76ae\u764c\",\"\u9cde\u764c\",\"\u817a\u764c\",\"\u5e73\u6ed1\u808c\u8089\u7624\",\"\u5c0f\u7ec6\u80de\u672a\u5206\u5316\u764c\"]},\n{\"\u524d\u5217\u817a\u764c\":[\"\u817a\u764c\",\"\u5bfc\u7ba1\u817a\u764c\",\"\u5c3f\u8def\u4e0a\u76ae\u764c\",\"\u9cde\u72b6\u7ec6\u80de\u764c\",\"\u817a\u9cde\u764c\"]},\n{\"\u777e\u4e38\u764c\":[\"\u7cbe\u539f\u7ec6\u80de\u7624\",\"\u80da\u80ce\u764c\",\"\u5375\u9ec4\u56ca\u7624\",\"\u7578\u80ce\u7624\",\"\u7ed2\u6bdb\u819c\u4e0a\u76ae\u764c\",\"\u975e\u751f\u6b96\u7ec6\u80de\u7624\"]},\n{\"\u5375\u5de2\u764c\":[\"\u4e0a\u76ae\u6027\",\"\u751f\u6b96\u7ec6\u80de\u80bf\u7624\",\"\u6027\u7d22\u95f4\u8d28\u7ec6\u80de\u80bf\u7624\",\"\u5176\u4ed6\"]},\n{\"\u5375\u5de2\u751f\u6b96\u7ec6\u80de\u80bf\u7624\":[\"\u65e0\u6027\u7ec6\u80de\u7624\",\"\u80da\u80ce\u7624\",\"\u5185\u80da\u7aa6\u7624\",\"\u6210\u719f\u7578\u80ce\u7624\",\"\u672a\u6210\u719f\u7578\u80ce\u7624\",\"\u6df7\u5408\u578b\u751f\u6b96\u7ec6\u80de\u80bf\u7624\"]},\n{\"\u5bab\u9888\u764c\":[\"\u9cde\u764c\",\"\u817a\u764c\u548c\u817a\u9cde\u764c\"]},\n{\"\u5b50\u5bab\u5185\u819c\u764c\":[\"I\u578b\",\"II\u578b\"]},\n{\"\u6076\u6027\u6ecb\u517b\u7ec6\u80de\u80bf\u7624\":[\"\u8461\u8404\u80ce\",\"\u4fb5\u8680\u6027\u8461\u8404\u80ce\u548c\u7ed2\u6bdb\u819c\u764c\"]},\n{\"\u9634\u9053\u764c\":[\"\u9cde\u764c\",\"\u817a\u764c\",\"\u5176\u4ed6\"]},\n{\"\u6076\u6027\u9ed1\u8272\u7d20\u7624\":[\"\u8868\u6d45\u6269\u6563\u578b\",\"\u7ed3\u8282\u578b\",\"\u6076\u6027\u96c0\u6591\u6837\",\"\u80a2\u7aef\u96c0\u6591\u6837\",\"\u5176\u4ed6\"]},\n{\"\u8f6f\u7ec4\u7ec7\u8089\u7624\":[\"\u591a\u5f62\u6027\u672a\u5206\u5316\u8089\u7624\",\"\u8102\u80aa\u8089\u7624\",\"\u5e73\u6ed1\u808c\u8089\u7624\",\"\u6ed1\u819c\u8089\u7624\",\"\u6076\u6027\u5468\u56f4\u795e\u7ecf\u9798\u819c\u7624\",\"\u5176\u4ed6\"]},\n{\"\u9aa8\u80bf\u7624\":[\"\u6210\u9aa8\u6027\u80bf\u7624\",\"\u6210\u8f6f\u9aa8\u6027\u80bf\u7624\",\"\u9aa8\u5de8\u7ec6\u80de\u7624\",\"\u9aa8\u9ad3\u80bf\u7624\",\"\u8109\u7ba1\u80bf\u7624\",\"\u5176\u4ed6\u7ed3\u7f14\u7ec4\u7ec7\u80bf\u7624\"]},\n{\"\u6dcb\u5df4\u7624\":[\"\u970d\u5947\u91d1\u6dcb\u5df4\u7624\",\"\u975e\u970d\u5947\u91d1\u6dcb\u5df4\u7624\uff08\u5c0f\u6dcb\u5df4\u7ec6\u80de\u6027\",\"\u7ed3\u5916\u8fb9\u7f18\u533a\",\"\u6ee4\u6ce1\u6027\",\"\u5f25\u6f2b\u5927B\u7ec6\u80de\",\"\u5957\u7ec6\u80de\",\"Burkitt\",\"\u6dcb\u5df4\u6bcd\u7ec6\u80de\u6027\",\"NK/T\u7ec6\u80de\",\"\u5916\u5468T\u7ec6\u80de\uff09\"]},\n{\"\u591a\u53d1\u6027\u9aa8\u9ad3\u7624\":[\"IgG\u578b\",\"IgA\u578b\",\"\u8f7b\u94fe\u578b\",\"IgD\u578b\",\"IgM\u578b\",\"IgE\u578b\",\"\u591a\u514b\u9686\u578b\",\"\u4e0d\u5206\u6ccc\u578b\"]},\n{\"\u767d\u8840\u75c5\":[\"\u6025\u6027\u6dcb\u5df4\u7ec6\u80de\u767d\u8840\u75c5\uff08ALL\uff09\",\"\u6025\u6027\u9ad3\u7ec6\u80de\u767d\u8840\u75c5\uff08AML\uff09\",\"\u6162\u6027\u6dcb\u5df4\u7ec6\u80de\u767d\u8840\u75c5\uff08CLL\uff09\",\"\u6162\u6027\u9ad3\u7ec6\u80de\u767d\u8840\u75c5\uff08CML\uff09\",\"\u5176\u4ed6\"]},\n{\"\u6a2a\u7eb9\u808c\u8089\u7624\":[\"\u80da\u80ce\u578b\",\"\u817a\u6ce1\u578b\",\"\u591a\u5f62\u578b\"]},\n{\"\u89c6\u7f51\u819c\u6bcd\u7ec6\u80de\u7624\":[\"\u89c6\u7f51\u819c\u6bcd\u7ec6\u80de\u7624\"]},\n{\"\u539f\u53d1\u6027\u8111\u7624\":[\"\u539f\u53d1\u6027\u8111\u7624\"]},\n{\"\u7c7b\u764c\":[\"\u7c7b\u764c\"]},\n{\"\u827e\u6ecb\u75c5\u76f8\u5173\u6027\u80bf\u7624\":[\"\u827e\u6ecb\u75c5\u76f8\u5173\u6027\u80bf\u7624\"]},\n{\"\u539f\u53d1\u7076\u4e0d\u660e\u7684\u6076\u6027\u80bf\u7624\":[\"\u539f\u53d1\u7076\u4e0d\u660e\u7684\u6076\u6027\u80bf\u7624\"]},\n{\"\u9aa8\u9ad3\u589e\u751f\u5f02\u5e38\u7efc\u5408\u5f81\":[\"\u4f4e\u5371\",\"\u4e2d\u5371\",\"\u9ad8\u5371\"]}\n\n]\n");
        LogUtils.d("cancerTypes",JSON.toJSONString(cancerTypes));

        // Each object contributes its keys. Because every element holds exactly one key,
        // cancerTypeNames ends up in the same order as the array.
        for(int i=0;i<cancerTypes.size();i++){
            Set<String> keys = cancerTypes.getJSONObject(i).keySet();
            for(String key:keys){
                cancerTypeNames.add(key);
            }
        }
        LogUtils.d("cancerTypes",JSON.toJSONString(cancerTypeNames));
        // Each dialog gets its option source: a list for disease types and fixed arrays for the
        // rest.
        cancerTypeDialog = new PositonDialog(this, cancerTypeNames);
        deptDialog = new PositonDialog(this, departments);
        yesNoDialog = new PositonDialog(this, yesNoOptions);
        smokingDialog = new PositonDialog(this, smokingOptions);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views used below, such as createPersonView, must already be bound by initView when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        titleView.setText("病历诊断详情");
        actionView.setText("修改");
        if(getIntent().hasExtra("patientId")){
            // The id arrives as a decimal String extra, and the "" + turns it into a String for
            // parseInt. When the extra is absent the field keeps its default of 0.
            patientId=Integer.parseInt(""+getIntent().getStringExtra("patientId"));
        }
        if(getIntent().hasExtra("patientDiagnosisId")){
            patientDiagnosisId=Integer.parseInt(""+getIntent().getStringExtra("patientDiagnosisId"));
        }
        // The action button opens ModifyDiagnosisActivity only when the record has loaded and was
        // created no more than 24 hours ago.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtils.e("createTime", JSON.toJSONString(detailResponse));
                // Logs the record's age in seconds: current time in milliseconds divided by 1000,
                // minus createTime, which is in seconds.
                LogUtils.e("createTime", (System.currentTimeMillis() / 1000) - createTime);
                //病历创建超过24小时后不可再编辑
                if (detailResponse == null) {
                    ToastUtils2.show(getApplicationContext(), "病历加载失败，请稍后重试");
                } else if (System.currentTimeMillis() / 1000 - createTime > 24 * 60 * 60) {
                    ToastUtils2.show(getApplicationContext(), "此病历距创建已超过24小时，不可再编辑!");
                } else {
                    // The edit screen gets both ids as Strings, the same form this screen reads
                    // from its own Intent.
                    Intent intent=new Intent(PatientDiagnosisActivity.this,ModifyDiagnosisActivity.class);
                    intent.putExtra("patientDiagnosisId",""+patientDiagnosisId);
                    intent.putExtra("patientId",""+patientId);
                    startActivity(intent);
                    // Finishing here means the user does not come back to a stale detail view
                    // after editing.
                    finish();
                }
            }
        });
        // Shows the locally stored user's name from MyPreference, the same user data that getData
        // sets as the doctor, not a name taken from the loaded record.
        createPersonView.setText(MyPreference.getUserData().basic.name + "");
        // Runs after the ids are parsed, so the request carries the id from the Intent, or 0 if
        // none was given.
        getDetail(patientDiagnosisId);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_diagnosis_detail);
        initViews();
    }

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
     * Receives a selection result as a non-empty list. The type of the first element decides which
     * field it replaces: ColumnEvent lists become otherDiseases and LoginEvent lists become
     * diseaseTransfers. An empty list would throw at list.get(0).
     */
    public void onEventMainThread(ArrayList list) {
        LogUtils.d("ModifyDiagnosisActivity", JSON.toJSONString(list));
        if (list.get(0) instanceof ColumnEvent) {
            // A new list replaces the old one, so earlier selections are dropped rather than
            // merged.
            otherDiseases = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                // An entry whose content equals "其他" gets its extra text appended, so content "其他"
                // with extra "abc" is stored as "其他abc". Other entries keep only their content.
                if (((ColumnEvent) list.get(i)).content.equals("其他")){
                    otherDiseases.add(((ColumnEvent) list.get(i)).content + ((ColumnEvent) list.get(i)).extra);
                }else{
                    otherDiseases.add(((ColumnEvent) list.get(i)).content);
                }
            }
            // The label shows only the first entry's content, while the field keeps every entry
            // for getData.
            otherDiseaseView.setText(((ColumnEvent) list.get(0)).content);
        } else if (list.get(0) instanceof LoginEvent) {
            LogUtils.d("ModifyDiagnosisActivity", JSON.toJSONString(list));
            // Exceptions while building the transfer list are only printed, so the label below is
            // still updated even if the list is partly built.
            try {

                diseaseTransfers = new ArrayList();
                LogUtils.d("ModifyDiagnosisActivity", JSON.toJSONString(diseaseTransfers));
                for (int i = 0; i < list.size(); i++) {
                    if (((LoginEvent) list.get(i)).content.equals("其他")){
                        diseaseTransfers.add(((LoginEvent) list.get(i)).content + ((LoginEvent) list.get(i)).extra);
                    }else {
                        diseaseTransfers.add(((LoginEvent) list.get(i)).content);
                    }
                    LogUtils.d("ModifyDiagnosisActivity", JSON.toJSONString(diseaseTransfers));
                }
                LogUtils.d("ModifyDiagnosisActivity", JSON.toJSONString(diseaseTransfers));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // As in the other branch, only the first entry's content is displayed.
            diseaseTransferView.setText(((LoginEvent) list.get(0)).content);
        }

    }

    /**
     * 提交资料
     */
    public LYHPatientDiagnosisItem getData() {
        //基本信息
        LYHPatientDiagnosisItem item = new LYHPatientDiagnosisItem();
        // The basic-info section is rebuilt on every call. createTime is set to the current time
        // in seconds, not to the loaded record's createTime.
        LYHPatientDiagnosisBasicInfo basicInfo = new LYHPatientDiagnosisBasicInfo();
        basicInfo.createTime = System.currentTimeMillis()/1000;
        // "未选择" is the text of an unset selector, so it is mapped to "". The same mapping is used
        // for every selector field below.
        basicInfo.department = deptView.getText().toString().equals("未选择") ? "" : deptView.getText().toString();
        LYHGetUserInfoResponse userData = MyPreference.getUserData();
        LYHUserInfo doctor = new LYHUserInfo();
        // The doctor is made from the locally stored user's basic and professional info.
        doctor.userBasicInfo = userData.basic;
        doctor.professionInfo = userData.professional;
        basicInfo.doctor = doctor;
        String sufferNum = sufferNumView.getText().toString();
        // Optional text fields are copied only when non-empty, so an empty view leaves the model
        // field at its default.
        if (!StringUtils.isEmpty(sufferNum)) {
            basicInfo.inHospitalNumber = sufferNum;
        }
        String isFirstDiag = firstDiagnosisView.getText().toString();
        if (!StringUtils.isEmpty(isFirstDiag)) {
            basicInfo.isFirstDiagnosis = isFirstDiag;
        }

        // Times come from the fields set by initData, not from the view text.
        basicInfo.inHospitalTime = inHospitalTime;
        basicInfo.outHospitalTime = outHospitalTime;

        //病程记录
        LYHPatientDiagnosisProgressNote diagnosisProgressNote = new LYHPatientDiagnosisProgressNote();
        // Required fields are checked in a fixed order: disease type, phase, disease transfers,
        // then other diseases. Only the first one that is missing shows a toast and sets isValid
        // to false. The nested else branches mean none of the later sections is filled in once a
        // check fails.
        String diseaseType = cancerTypeView.getText().toString().equals("未选择") ? "" : cancerTypeView.getText().toString();
        if (StringUtils.isEmpty(diseaseType)) {
            isValid = false;
            ToastUtils2.show(getApplicationContext(), "请选择疾病诊断");
        } else {
            diagnosisProgressNote.diseaseType = diseaseType;
            String diseaseSubType = subjectTypeView.getText().toString().equals("未选择") ? "" : subjectTypeView.getText().toString();
            if (!StringUtils.isEmpty(diseaseSubType)) {
                diagnosisProgressNote.diseaseSubType = diseaseSubType;
            }
            String phase = phaseView.getText().toString().equals("未选择") ? "" : phaseView.getText().toString();
            if (StringUtils.isEmpty(phase)) {
                ToastUtils2.show(getApplicationContext(), "请选择临床分期");
                isValid = false;
            } else {
                diagnosisProgressNote.phase = phase;

                // This is a list check rather than a text check, because the list lives in
                // diseaseTransfers and is set by initData or onEventMainThread.
                if (diseaseTransfers != null && diseaseTransfers.size() > 0) {
                    diagnosisProgressNote.diseaseTransferred = diseaseTransfers;

                    if (otherDiseases != null && otherDiseases.size() > 0) {
                        diagnosisProgressNote.otherDisease = otherDiseases;

                        // Gene-test values are all optional. A field is set only when its view
                        // shows something other than empty or "未选择".
                        LYHPatientDiagnosisGeneTest diagnosisGeneTest = new LYHPatientDiagnosisGeneTest();
                        String egfr = egrTestingView.getText().toString().equals("未选择") ? "" : egrTestingView.getText().toString();
                        if (!StringUtils.isEmpty(egfr)) {
                            diagnosisGeneTest.egfr = egfr;
                        }
                        String alk = alkStatusView.getText().toString().equals("未选择") ? "" : alkStatusView.getText().toString();
                        if (!StringUtils.isEmpty(alk)) {
                            diagnosisGeneTest.alk = alk;
                        }
                        String kras = krasStatusView.getText().toString().equals("未选择") ? "" : krasStatusView.getText().toString();
                        if (!StringUtils.isEmpty(kras)) {
                            diagnosisGeneTest.kras = kras;
                        }
                        String ros1 = rosView.getText().toString().equals("未选择") ? "" : rosView.getText().toString();
                        if (!StringUtils.isEmpty(ros1)) {
                            diagnosisGeneTest.ros1 = ros1;
                        }
                        String t790 = t790View.getText().toString().equals("未选择") ? "" : t790View.getText().toString();
                        if (!StringUtils.isEmpty(t790)) {
                            diagnosisGeneTest.t790 = t790;
                        }
                        String her2 = her2View.getText().toString().equals("未选择") ? "" : her2View.getText().toString();
                        if (!StringUtils.isEmpty(her2)) {
                            diagnosisGeneTest.her2 = her2;
                        }
                        String braf = brafView.getText().toString().equals("未选择") ? "" : brafView.getText().toString();
                        if (!StringUtils.isEmpty(braf)) {
                            diagnosisGeneTest.braf = braf;
                        }
                        String brca = brcaView.getText().toString().equals("未选择") ? "" : brcaView.getText().toString();
                        if (!StringUtils.isEmpty(brca)) {
                            diagnosisGeneTest.brca = brca;
                        }
                        String other = geneRemarkView.getText().toString().equals("未选择") ? "" : geneRemarkView.getText().toString();
                        if (!StringUtils.isEmpty(other)) {
                            diagnosisGeneTest.other = other;
                        }

                        LYHPatientDiagnosisTreat treat = new LYHPatientDiagnosisTreat();
                        String surgeryType = surgeryTypeView.getText().toString().equals("未选择") ? "" : surgeryTypeView.getText().toString();
                        if (!StringUtils.isEmpty(surgeryType)) {
                            treat.surgeryType = surgeryType;
                        }
                        String surgeryDate = surgeryDateView.getText().toString().equals("未选择") ? "" : surgeryDateView.getText().toString();
                        if (!StringUtils.isEmpty(surgeryDate)) {
                            // The date text must match yyyy-MM-dd for date2TimeStamp. Its String
                            // result is then parsed as a long, and Long.parseLong throws on a
                            // non-numeric result.
                            treat.surgeryDate =Long. parseLong(StringUtils.date2TimeStamp(surgeryDate,"yyyy-MM-dd"));
                        }
                        String radiotherapyType = radiotherapyTypeView.getText().toString().equals("未选择") ? "" : radiotherapyTypeView.getText().toString();
                        if (!StringUtils.isEmpty(radiotherapyType)) {
                            treat.radiotherapyType = radiotherapyType;
                        }
                        String radiotherapyDate = radiotherapyDateView.getText().toString().equals("未选择") ? "" : radiotherapyDateView.getText().toString();
                        if (!StringUtils.isEmpty(radiotherapyDate)) {
                            treat.radiotherapyDate =Long. parseLong(StringUtils.date2TimeStamp(radiotherapyDate,"yyyy-MM-dd"));
                        }
                        String chemoType = chemoTypeView.getText().toString().equals("未选择") ? "" : chemoTypeView.getText().toString();
                        if (!StringUtils.isEmpty(chemoType)) {
                            treat.chemoType = chemoType;
                        }
                        String chemoProgress = chemoProgressView.getText().toString().equals("未选择") ? "" : chemoProgressView.getText().toString();
                        if (!StringUtils.isEmpty(chemoProgress)) {
                            treat.chemoProgress = chemoProgress;
                        }
                        String plan = planView.getText().toString().equals("未选择") ? "" : planView.getText().toString();
                        if (!StringUtils.isEmpty(plan)) {
                            treat.plan = plan;
                        }

                        LYHPatientDiagnosisOther diagnosisOther = new LYHPatientDiagnosisOther();
                        String psMark = psMarkView.getText().toString().equals("未选择") ? "" : psMarkView.getText().toString();
                        if (!StringUtils.isEmpty(psMark)) {
                            diagnosisOther.psMark = psMark;
                        }
                        String ecogMark = ecogMarkView.getText().toString().equals("未选择") ? "" : ecogMarkView.getText().toString();
                        if (!StringUtils.isEmpty(ecogMark)) {
                            diagnosisOther.ecogMark = ecogMark;
                        }
                        String hasSmoked = smokeStatusView.getText().toString().equals("未选择") ? "" : smokeStatusView.getText().toString();
                        if (!StringUtils.isEmpty(hasSmoked)) {
                            diagnosisOther.hasSmoked = hasSmoked;
                        }

                        // Unlike the selector fields, the note has no placeholder check, so its
                        // raw text is copied whenever it is non-empty.
                        String note = noteView.getText().toString();
                        LYHPatientDiagnosisRemark diagnosisRemark = new LYHPatientDiagnosisRemark();
                        if (!StringUtils.isEmpty(note)) {
                            diagnosisRemark.remark = note;
                        }

                        //病历
                        item.basicInfo = basicInfo;
                        item.geneTest = diagnosisGeneTest;
                        item.other = diagnosisOther;
                        item.geneTest = diagnosisGeneTest;
                        item.progressNote = diagnosisProgressNote;
                        item.treat = treat;
                        item.remark = diagnosisRemark;

                        // isValid becomes true only on this path. The false branches above leave
                        // it false until a later call gets here.
                        isValid = true;
                    } else {
                        ToastUtils2.show(getApplicationContext(), "请选择合并疾病");
                        isValid = false;
                    }
                } else {
                    ToastUtils2.show(getApplicationContext(), "请选择远处转移");
                    isValid = false;
                }
            }
        }
        // On a failed check the item is still returned, with basicInfo and the other sections left
        // at whatever LYHPatientDiagnosisItem's constructor sets. Callers must look at isValid
        // before using it.
        return item;
    }

    /**
     * Copies a server record into the views and into the time and list fields that getData reads
     * later. It dereferences basicInfo, progressNote, geneTest, treat, other and remark without
     * checks, so every section must be present. A view is written only when its value is present,
     * so an empty field keeps the layout's default text.
     */
    public void initData(LYHPatientDiagnosisItem item) {
        LYHPatientDiagnosisBasicInfo basicInfo = item.basicInfo;
        // Server times are in seconds and DateUtils takes milliseconds, hence the * 1000. For
        // example, 1500000000 becomes 1500000000000.
        createTimeView.setText("" + DateUtils.getTime(basicInfo.createTime * 1000));
        // An empty or null department maps to "", and the next check then skips setText.
        String deptText = StringUtils.isEmpty(basicInfo.department)?"":basicInfo.department;
        if (!StringUtils.isEmpty(deptText)) {
            deptView.setText(deptText);
        }

        // These two fields are checked only for null, so an empty string still overwrites the
        // view.
        String isFirstDiag = basicInfo.isFirstDiagnosis;
        if(isFirstDiag!=null){
            firstDiagnosisView.setText(isFirstDiag);
        }

        String sufferNum = basicInfo.inHospitalNumber;
        if(sufferNum!=null){
            sufferNumView.setText(sufferNum);
        }

        inHospitalTime = basicInfo.inHospitalTime;
        outHospitalTime = basicInfo.outHospitalTime;
        // A time of 0 means unset and leaves the label untouched. Other values are seconds,
        // multiplied by 1000 for DateUtils, so 1500000000 becomes 1500000000000.
        if (basicInfo.inHospitalTime != 0) {
            inTimeView.setText(DateUtils.getTime(basicInfo.inHospitalTime * 1000, DateUtils.DATE_FORMAT));
        }
        if (basicInfo.outHospitalTime != 0) {
            outTimeView.setText(DateUtils.getTime(basicInfo.outHospitalTime * 1000, DateUtils.DATE_FORMAT));
        }

        LYHPatientDiagnosisProgressNote diagnosisProgressNote = item.progressNote;
        String diseaseType = StringUtils.isEmpty(diagnosisProgressNote.diseaseType)?"":diagnosisProgressNote.diseaseType;
        if (!StringUtils.isEmpty(diseaseType)) {
            cancerTypeView.setText(diseaseType);
        }
        String diseaseSubType = StringUtils.isEmpty(diagnosisProgressNote.diseaseSubType)?"":diagnosisProgressNote.diseaseSubType;
        if (!StringUtils.isEmpty(diseaseSubType)) {
            subjectTypeView.setText(diseaseSubType);
        }
        String phase = StringUtils.isEmpty(diagnosisProgressNote.phase)?"":diagnosisProgressNote.phase;
        if (!StringUtils.isEmpty(phase)) {
            phaseView.setText(phase);
        }

        // The record's list becomes the working list, so getData sends it back unless an event
        // replaces it.
        diseaseTransfers = (ArrayList) diagnosisProgressNote.diseaseTransferred;
        if (diseaseTransfers != null && diseaseTransfers.size() > 0) {
            String transfers = "";
            // Entries are joined with the full-width comma "，", so ["A", "B", "C"] becomes
            // "A，B，C". The separator is added only once the text built so far is non-empty.
            for (int i = 0; i < diseaseTransfers.size(); i++) {
                if (StringUtils.isEmpty(transfers)) {
                    transfers += diseaseTransfers.get(i);
                } else {
                    transfers += "，" + diseaseTransfers.get(i);
                }
            }
            diseaseTransferView.setText(transfers);
        }
        // Same join as above, for the other-disease list, which getData also requires to be
        // non-empty.
        otherDiseases = (ArrayList) diagnosisProgressNote.otherDisease;
        if (otherDiseases != null && otherDiseases.size() > 0) {
            String merge = "";
            for (int i = 0; i < otherDiseases.size(); i++) {
                if (StringUtils.isEmpty(merge)) {
                    merge += otherDiseases.get(i);
                } else {
                    merge += "，" + otherDiseases.get(i);
                }
            }
            otherDiseaseView.setText(merge);
        }

        LYHPatientDiagnosisGeneTest diagnosisGeneTest = item.geneTest;
        if (!StringUtils.isEmpty(diagnosisGeneTest.egfr)) {
            egrTestingView.setText(diagnosisGeneTest.egfr);
        }
        if (!StringUtils.isEmpty(diagnosisGeneTest.alk)) {
            alkStatusView.setText(diagnosisGeneTest.alk);
        }
        if (!StringUtils.isEmpty(diagnosisGeneTest.kras)) {
            krasStatusView.setText(diagnosisGeneTest.kras);
        }
        if (!StringUtils.isEmpty(diagnosisGeneTest.ros1)) {
            rosView.setText(diagnosisGeneTest.ros1);
        }
        if (!StringUtils.isEmpty(diagnosisGeneTest.t790)) {
            t790View.setText(diagnosisGeneTest.t790);
        }
        if (!StringUtils.isEmpty(diagnosisGeneTest.her2)) {
            her2View.setText(diagnosisGeneTest.her2);
        }
        if (!StringUtils.isEmpty(diagnosisGeneTest.braf)) {
            brafView.setText(diagnosisGeneTest.braf);
        }
        if (!StringUtils.isEmpty(diagnosisGeneTest.brca)) {
            brcaView.setText(diagnosisGeneTest.brca);
        }
        if (!StringUtils.isEmpty(diagnosisGeneTest.other)) {
            geneRemarkView.setText(diagnosisGeneTest.other);
        }


        LYHPatientDiagnosisTreat treat = item.treat;
        if (!StringUtils.isEmpty(treat.surgeryType)){
            surgeryTypeView.setText(treat.surgeryType);
        }
        // A surgery or radiotherapy date of 0 means none. Other dates are seconds, converted to
        // milliseconds and shown in DateUtils.DATE_FORMAT.
        if (treat.surgeryDate!=0){
            surgeryDateView.setText(DateUtils.getTime(treat.surgeryDate*1000,DateUtils.DATE_FORMAT));
        }
        if (!StringUtils.isEmpty(treat.radiotherapyType)){
            radiotherapyTypeView.setText(treat.radiotherapyType);
        }
        if (treat.radiotherapyDate!=0){
            radiotherapyDateView.setText(DateUtils.getTime(treat.radiotherapyDate*1000,DateUtils.DATE_FORMAT));
        }
        if (!StringUtils.isEmpty(treat.chemoType)){
            chemoTypeView.setText(treat.chemoType);
        }
        if (!StringUtils.isEmpty(treat.chemoProgress)){
            chemoProgressView.setText(treat.chemoProgress);
        }
        if (!StringUtils.isEmpty(treat.plan)){
            planView.setText(treat.plan);
        }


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


        LYHPatientDiagnosisRemark diagnosisRemark = item.remark;
        if (!StringUtils.isEmpty(diagnosisRemark.remark)) {
            noteView.setText(diagnosisRemark.remark);
        }


    }

    /**
     * Posts a detail request for the given record id as JSON to AppConfig.requestUrl plus the
     * request's path, with the common header from FunctionUtil.getHead. The callback fills
     * detailResponse and, on success, the views.
     */
    public void getDetail(int id) {
        LYHGetPatientDiagnosisDetailRequest request = new LYHGetPatientDiagnosisDetailRequest();
        request.head = FunctionUtil.getHead(this);
        request.patientDiagnosisId = id;

        LogUtils.e("11111", JSON.toJSONString(request));

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure leaves detailResponse null, so the action button
                        // reports that the record has not loaded.
                        ToastUtils2.show(getApplicationContext(), "网络错误，病历加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // detailResponse is set before ack is checked, so after a non-zero ack it
                        // is non-null while createTime stays 0.
                        detailResponse = JSON.parseObject(response, LYHGetPatientDiagnosisDetailResponse.class);
                        LogUtils.d("11111", JSON.toJSONString(detailResponse));
                        // An ack of 0 is treated as success. createTime must be stored before
                        // initData so that the 24-hour edit check uses the server's value.
                        if (detailResponse.responseStatus.ack==0) {
                            createTime = detailResponse.item.basicInfo.createTime;
                            initData(detailResponse.item);
                        } else {
                            // The server's error message is shown. The "" + makes the toast text a
                            // String even when the message is null.
                            ToastUtils2.show(getApplicationContext(), "" + detailResponse.responseStatus.errormessage);
                        }
                    }
                });
    }

    /**
     * Builds a save request with actionType 1 for patientId from the current views. getData runs
     * first because it sets isValid, which decides whether anything is sent.
     */
    public void generatePaperRequest() {
        LYHEditPatientDiagnosisRequest request = new LYHEditPatientDiagnosisRequest();
        request.head = FunctionUtil.getHead(this);
        request.actionType = 1;
        request.patientId = patientId;
        LYHPatientDiagnosisItem item = getData();
        request.patientDiagnosis = item;

        LogUtils.e("11111", JSON.toJSONString(request));


        // When validation fails, getData has already shown the toast and no request is made.
        if (isValid) {
            LogUtils.e("11111", JSON.toJSONString(request));
            OkHttpUtils.postString()
                    .mediaType(MediaType.parse("application/json"))
                    .url(AppConfig.requestUrl + request.path)
                    .content(JSON.toJSONString(request))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils2.show(getApplicationContext(), "网络错误，提交失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LYHGeneratePaperResponse paperResponse = JSON.parseObject(response, LYHGeneratePaperResponse.class);
                            LogUtils.d("11111", JSON.toJSONString(paperResponse));
                            // On ack 0 the screen shows a toast and closes. Otherwise it stays
                            // open with the server's message so the user can retry.
                            if (paperResponse.responseStatus.ack==0) {
                                ToastUtils2.show(getApplicationContext(), "发送成功");
                                finish();
                            } else {
                                ToastUtils2.show(getApplicationContext(), "" + paperResponse.responseStatus.errormessage);
                            }
                        }
                    });
        }
    }

}

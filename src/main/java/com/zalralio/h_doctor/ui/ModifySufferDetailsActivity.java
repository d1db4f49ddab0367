/*
 * Edits a patient's record received in the launching intent and sends the changes to the server.
 * initView builds the form, fills the gender and relation spinners and, when the intent carries
 * patientInfoResponse, copies that response into the fields through initData. Saving, from the
 * action text or from any options menu item, runs setData, which writes the fields back into the
 * same response object, then editPatientInfoRequest, which posts its basicInfo and contactInfo as
 * JSON. A reply with ack 0 posts SufferInfoEvent and SufferListEvent on EventBus, shows a toast
 * and closes the screen.
 */
package com.zalralio.h_doctor.ui;

import android.view.View;
import android.widget.TextView;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SufferInfoEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 修改患者详情界面
 */

public class ModifySufferDetailsActivity extends com.zalralio.h_doctor.ui.base.SimpleBaseActivity implements View.OnClickListener {


    private TextView titleText;
    private android.widget.TextView actionText;
    private android.widget.EditText hospitalNumEdit;
    private android.widget.EditText nameEdit ;
    private com.zalralio.h_doctor.models.LYHPatientBasicInfo basicInfo;
    private android.widget.EditText typeEdit;
    private android.widget.EditText phoneEdit;
    private android.widget.EditText addressEdit;
    private android.widget.EditText remarkEdit;
    private android.widget.EditText contactNameEdit;
    private android.widget.EditText contactPhoneEdit;
    private android.widget.EditText contactAddressEdit;
    private android.widget.Spinner genderSpinner;
    private android.widget.Spinner relationSpinner;
    private android.widget.ArrayAdapter<CharSequence> optionAdapter;
    private com.zalralio.h_doctor.ui.ModifySufferDetailsActivity.SpAdapter genderAdapter, relationAdapter;
    private android.widget.FrameLayout ageLayout, genderLayout, typeLayout, relationLayout;
    private ArrayList<String> genderOptions, relationOptions;
    private android.widget.TextView ageText, genderText, relationText, hintText;
    /**
     * Deserialized from the intent and then edited in place by setData; it stays null when the
     * intent lacks the extra, yet setData, the spinner step of initData and editPatientInfoRequest
     * all read it.
     */
    private com.zalralio.h_doctor.models.LYHGetPatientInfoResponse patientInfoResponse;

    private android.content.Intent intent;

    /**
     * Looks up every form view, so it must run after setContentView, as initView does. It also
     * routes the save text and the three frame layouts to onClick, where the frames open the
     * gender spinner, the date picker and the relation spinner.
     */
    private void bindViews() {
        hospitalNumEdit = (android.widget.EditText) findViewById(R.id.et_hosipital_num);
        nameEdit = (android.widget.EditText) findViewById(R.id.et_name);
        genderLayout = (android.widget.FrameLayout) findViewById(R.id.fl_gender);
        genderSpinner = (android.widget.Spinner) findViewById(R.id.sp_gender);
        typeLayout = (android.widget.FrameLayout) findViewById(R.id.fl_type);
        typeEdit = (android.widget.EditText) findViewById(R.id.et_type);
        phoneEdit = (android.widget.EditText) findViewById(R.id.et_suffer_phone);
        addressEdit = (android.widget.EditText) findViewById(R.id.et_suffer_address);
        remarkEdit = (android.widget.EditText) findViewById(R.id.et_comment);
        contactNameEdit = (android.widget.EditText) findViewById(R.id.et_contact_name);
        contactPhoneEdit = (android.widget.EditText) findViewById(R.id.et_contact_phone);
        contactAddressEdit = (android.widget.EditText) findViewById(R.id.et_contact_address);
        relationLayout = (android.widget.FrameLayout) findViewById(R.id.fl_contact_relations);
        relationSpinner = (android.widget.Spinner) findViewById(R.id.sp_relation);
        // The prompt is shown as the title of the relation spinner's dropdown.
        relationSpinner.setPrompt("选择与患者之间关系");

        relationText = (android.widget.TextView) findViewById(R.id.tv_relation);
        genderText = (android.widget.TextView) findViewById(R.id.tv_gender);

        titleText = (android.widget.TextView) findViewById(R.id.tv_title);
        titleText.setText("修改患者信息");
        actionText = (android.widget.TextView) findViewById(R.id.tv_action);
        actionText.setText("保存");

        actionText.setOnClickListener(this);

        ageLayout = (android.widget.FrameLayout) findViewById(R.id.fl_age);
        ageText = (android.widget.TextView) findViewById(R.id.tv_age);


        genderLayout.setOnClickListener(this);
        ageLayout.setOnClickListener(this);
        relationLayout.setOnClickListener(this);
    }


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        super.initView();

        // The layout is set here, after super.initView, and bindViews depends on it being in
        // place.
        setContentView(R.layout.activity_modify_suffer_details);
        bindViews();
        // List order fixes the gender code: positions 0, 1 and 2 match the gender values 0, 1 and
        // 2 used by initData and setData.
        genderOptions = new ArrayList<>();
        genderOptions.add("未填写");
        genderOptions.add("女");
        genderOptions.add("男");
        // relationName is saved as the chosen option's text, and initData finds it again with
        // indexOf, so a stored name must equal an entry exactly to be preselected.
        relationOptions = new ArrayList<>();
        relationOptions.add("未填写");
        relationOptions.add("夫妻");
        relationOptions.add("父子");
        relationOptions.add("母子");
        relationOptions.add("祖孙");
        relationOptions.add("兄弟");
        relationOptions.add("其他");

        relationAdapter = new ModifySufferDetailsActivity.SpAdapter(relationOptions, this);
        genderAdapter = new ModifySufferDetailsActivity.SpAdapter(genderOptions, this);
        // The gender spinner gets its own SpAdapter over the same genderOptions list.
        genderSpinner.setAdapter(new ModifySufferDetailsActivity.SpAdapter(genderOptions, this));
        relationSpinner.setAdapter(relationAdapter);
        // Mirrors the spinner's choice into genderText; selections made by setSelection in
        // initData reach this listener too.
        genderSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                genderText.setText("" + genderOptions.get(position));
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
                genderText.setText("未选择");
            }
        });

        relationSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                relationText.setText("" + relationOptions.get(position));
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
                relationText.setText("未选择");
            }
        });

        // Without the extra the form stays empty and patientInfoResponse stays null.
        intent = getIntent();
        if (intent.hasExtra("patientInfoResponse")) {
            patientInfoResponse = (com.zalralio.h_doctor.models.LYHGetPatientInfoResponse) intent.getSerializableExtra("patientInfoResponse");
            initData(patientInfoResponse);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("ModifySufferDetailsActivity");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("ModifySufferDetailsActivity");
    }

    /**
     * Copies one response into the form. Strings that StringUtils.isEmpty treats as empty become
     * blank fields, and the contact fields come from contactInfo.
     */
    public void initData(com.zalralio.h_doctor.models.LYHGetPatientInfoResponse response) {

        hospitalNumEdit.setText(StringUtils.isEmpty(response.basicInfo.admissionNumber) ? "" : response.basicInfo.admissionNumber);
        // Unlike the other fields, name is not checked with StringUtils.isEmpty, and string
        // concatenation turns a null name into the text null.
        nameEdit.setText("" + response.basicInfo.name);
        // birthday is held in seconds, with 0 meaning not set; a non-zero value is multiplied by
        // 1000 into milliseconds before DateUtils formats it, so 86400 becomes 86400000.
        if (response.basicInfo.birthday == 0L) {
            ageText.setText("");
        } else {
            ageText.setText("" + DateUtils.getTime(response.basicInfo.birthday * 1000L, DateUtils.DATE_FORMAT));
        }

        typeEdit.setText(StringUtils.isEmpty(response.basicInfo.disease) ? "" : "" + response.basicInfo.disease);
        phoneEdit.setText(StringUtils.isEmpty(response.basicInfo.tel) ? "" : "" + response.basicInfo.tel);
        addressEdit.setText(StringUtils.isEmpty(response.basicInfo.address) ? "" : "" + response.basicInfo.address);
        remarkEdit.setText(StringUtils.isEmpty(response.basicInfo.remark) ? "" : "" + response.basicInfo.remark);

        contactNameEdit.setText(StringUtils.isEmpty(response.contactInfo.contactName) ? "" : "" + response.contactInfo.contactName);
        contactPhoneEdit.setText(StringUtils.isEmpty(response.contactInfo.contactTel) ? "" : "" + response.contactInfo.contactTel);
        contactAddressEdit.setText(StringUtils.isEmpty(response.contactInfo.contactAddress) ? "" : "" + response.contactInfo.contactAddress);


        relationSpinner = (android.widget.Spinner) findViewById(R.id.sp_relation);
        // Gender and relation are read from the patientInfoResponse field rather than the
        // parameter, so the field must be assigned first, as initView does. Gender 2 selects
        // position 2, gender 1 selects position 1, and any other value selects position 0.
        if (patientInfoResponse.basicInfo.gender.intValue() == 2) {
            genderSpinner.setSelection(2);
        } else if(patientInfoResponse.basicInfo.gender.intValue() == 1){
            genderSpinner.setSelection(1);
        }else {
            genderSpinner.setSelection(0);

        }
        // The stored relation name is shown as text even when it is not in relationOptions; the
        // spinner is moved only when indexOf finds it.
        if (StringUtils.isEmpty(patientInfoResponse.contactInfo.relationName)) {
            relationText.setText("" + "未填写");

        } else {
            relationText.setText("" + patientInfoResponse.contactInfo.relationName);
            int relationIndex = relationOptions.indexOf(patientInfoResponse.contactInfo.relationName);
            if (relationIndex >= 0) {
                relationSpinner.setSelection(relationIndex);
            }

        }
    }

    /**
     * Writes every form field back into patientInfoResponse in place, trimming the edit texts. It
     * must run before editPatientInfoRequest, which sends parts of that same object, and it needs
     * a non-null response.
     */
    public void setData(

    ) {
        patientInfoResponse.basicInfo.name = nameEdit.getText().toString().trim();
        patientInfoResponse.basicInfo.disease = typeEdit.getText().toString().trim();
        patientInfoResponse.basicInfo.remark = remarkEdit.getText().toString().trim();
        patientInfoResponse.basicInfo.admissionNumber = hospitalNumEdit.getText().toString().trim();
        patientInfoResponse.basicInfo.address = addressEdit.getText().toString().trim();
        patientInfoResponse.basicInfo.tel = phoneEdit.getText().toString().trim();
        try {
            // The displayed date is converted by StringUtils.date2TimeStamp with the pattern
            // yyyy-MM-dd and parsed as a long; if the result is not a number, birthday is set to
            // 0.
            patientInfoResponse.basicInfo.birthday = Long.parseLong(StringUtils.date2TimeStamp(ageText.getText().toString().trim(), "yyyy-MM-dd"));
        } catch (NumberFormatException e) {
            patientInfoResponse.basicInfo.birthday = 0l;
            e.printStackTrace();
        }
        // The spinner position becomes the gender code, so choosing the third option stores 2, the
        // same value initData maps back to position 2.
        patientInfoResponse.basicInfo.gender = genderSpinner.getSelectedItemPosition();
        patientInfoResponse.basicInfo.disease = typeEdit.getText().toString().trim();

        patientInfoResponse.contactInfo.contactName = contactNameEdit.getText().toString().trim();
        patientInfoResponse.contactInfo.contactAddress = contactAddressEdit.getText().toString().trim();
        // Stores the option text, so the first entry is saved as that text rather than as an empty
        // value.
        patientInfoResponse.contactInfo.relationName = relationSpinner.getSelectedItem().toString();
        patientInfoResponse.contactInfo.contactTel = contactPhoneEdit.getText().toString().trim();

    }


    @Override
    public void onClick(android.view.View v) {

        switch (v.getId()) {
            case R.id.tv_action:


                // The toast for an empty birth date does not stop the save; setData and the
                // request still run.
                if (StringUtils.isEmpty(ageText.getText().toString().trim())) {
                    com.zalralio.h_doctor.util.ToastUtils2.show(this, "出生日期为空!");
                }
                setData();
                editPatientInfoRequest(1);
                FunctionUtil.setBuriedData(ModifySufferDetailsActivity.this, 1, 5, "患者信息编辑页点击保存", 4, "ModifySufferDetailsActivity");
                break;
            case R.id.fl_gender:
                genderSpinner.performClick();
                break;
            case R.id.fl_age:
                // The picker opens on 1 January 1960, as DatePickerDialog counts months from 0.
                new android.app.DatePickerDialog(this, new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so picking 5 March 1980 gives 2 and the text
                        // 1980-3-5, without zero padding.
                        ageText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        com.zalralio.h_doctor.util.ToastUtils2.show(
                                ModifySufferDetailsActivity.this, "你选择了" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, 1960, 0, 1).show();
                break;
            case R.id.fl_contact_relations:
                relationSpinner.performClick();
                break;
            default:
                break;
        }


    }

    /**
     * Sends basicInfo and contactInfo of patientInfoResponse as JSON through OkHttpUtils to
     * AppConfig.requestUrl plus the request's path, using fastjson to write the request and read
     * the reply. actionType is passed through unchanged, and both save paths pass 1. Only a parsed
     * ack of 0 has any effect; other replies and transport errors leave the screen open without a
     * message.
     */
    public void editPatientInfoRequest(int actionType) {
        com.zalralio.h_doctor.models.LYHEditPatientInfoRequest request = new com.zalralio.h_doctor.models.LYHEditPatientInfoRequest();
        request.actionType = actionType;
        request.head = FunctionUtil.getRequestHead(this);
        request.basicInfo = patientInfoResponse.basicInfo;
        request.contactInfo = patientInfoResponse.contactInfo;
        request.head = FunctionUtil.getRequestHead(this);
        com.zalralio.h_doctor.util.LogUtils.d("editPatientInfoRequest", com.alibaba.fastjson.JSON.toJSONString(request));

        com.zhy.http.okhttp.OkHttpUtils
                .postString()
                .mediaType(okhttp3.MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(com.alibaba.fastjson.JSON.toJSONString(request))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        com.zalralio.h_doctor.models.LYHEditPatientInfoResponse editPatientInfoResponse = com.alibaba.fastjson.JSON.parseObject(response, com.zalralio.h_doctor.models.LYHEditPatientInfoResponse.class);
                        if (editPatientInfoResponse.responseStatus.ack == 0) {
                            // Both events go out before the toast and finish, so listening screens
                            // are told of the change before this one closes.
                            EventBus.getDefault().post(new SufferInfoEvent());
                            EventBus.getDefault().post(new SufferListEvent());
                            com.zalralio.h_doctor.util.ToastUtils2.show(ModifySufferDetailsActivity.this, "修改资料成功!");
                           ModifySufferDetailsActivity.this.finish();
                        }
                    }
                })
        ;


    }


    /**
     * Shows a list of strings in item_gender_pick rows for both spinners; BaseAdapter's
     * getDropDownView falls back to getView, so the closed spinner and its dropdown use the same
     * row layout.
     */
    public class SpAdapter extends android.widget.BaseAdapter {

        private java.util.List<String> items;
        private android.content.Context context;
        private android.view.LayoutInflater inflater;

        public SpAdapter(android.content.Context context) {
            this.context = context;
            this.inflater = android.view.LayoutInflater.from(context);
        }

        /**
         * Keeps the given list by reference, so the spinner shows whatever the list holds when it
         * is drawn.
         */
        public SpAdapter(java.util.List<String> items, android.content.Context context) {
            this.items = items;
            this.context = context;
            this.inflater = android.view.LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            // Returning String means getSelectedItem().toString() in setData yields the option
            // text itself.
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
            com.zalralio.h_doctor.ui.ModifySufferDetailsActivity.ViewHolder holder = null;
            // The row is inflated only when no recycled view is offered, with its holder kept in
            // the tag for reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_gender_pick, null);
                holder = new com.zalralio.h_doctor.ui.ModifySufferDetailsActivity.ViewHolder();
                holder.textView = (android.widget.TextView) convertView.findViewById(R.id.tv_index);
                convertView.setTag(holder);
            } else {
                holder = (com.zalralio.h_doctor.ui.ModifySufferDetailsActivity.ViewHolder) convertView.getTag();
            }
            holder.bindData(getItem(position));
            return convertView;
        }
    }

    /**
     * Every menu item selection saves, whatever its id, before the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        setData();
        editPatientInfoRequest(1);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Holds the tv_index text of one spinner row, filled by SpAdapter.getView before bindData is
     * called.
     */
    protected class ViewHolder {
        private android.widget.TextView textView;

        public void bindData(String option) {
            textView.setText(option);
        }
    }
}

/*
 * Lets the user edit one text value (a hospital, a school or a title-like field) and sends it
 * back. initViews reads the launching intent: chooseCompany "1" or "2" sets the hospital or school
 * labels, otherwise a title extra sets the heading and a job-title label, and fillContent
 * pre-fills the input. initData attaches a watcher that counts characters against a limit of 50.
 * On save, a non-empty value is posted as a ChooseCompany event when chooseType is "1" or "2", and
 * for every chooseType a non-empty value is also returned as the "result" extra before going back.
 */
package com.zalralio.h_doctor.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralio.h_doctor.bean.ChooseCompany;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

public class DepartmentActivity extends BaseAcitivty {

    private EditText et_input;
    private TextView tv_cut_of;
    private TextView tv_title,tv_contant;
    private TextView tv_num, tv_save_department;
    private ImageView im_back;
    /**
     * Stays null when the intent has no chooseCompany extra, so the save handler skips both event
     * branches and only the result path runs.
     */
    String chooseType;
    @Override
    public int getContentView() {
        return R.layout.activity_department;
    }

    @Override
    protected void initViews() {
        et_input = (EditText) findViewById(R.id.et_name);
        tv_cut_of = (TextView) findView(R.id.tv_cut_off);
        tv_num= (TextView) findView(R.id.tv_account);
        tv_contant = (TextView) findViewById(R.id.tv_type);
        im_back = (ImageView) findView(R.id.im_back);
        tv_save_department = (TextView) findView(R.id.tv_save_department);
        tv_title = (TextView) findViewById(R.id.tv_tilte);
        Intent intent = getIntent();
        // chooseCompany takes precedence over title; a chooseCompany value other than "1" or "2"
        // leaves the layout's default heading and label.
        if (intent.hasExtra("chooseCompany")){//所在医院或学校
             chooseType = intent.getStringExtra("chooseCompany");
            if ("1".equals(chooseType)) {
                tv_title.setText("选择单位");
                tv_contant.setText("所在医院");
            } else if ("2".equals(chooseType)) {
                tv_title.setText("选择单位");
                tv_contant.setText("所在学校");
            }
        }else if (intent.hasExtra("title")){
            String title=intent.getStringExtra("title");
            // Concatenating with an empty string turns a null extra into the text "null" instead
            // of passing null to setText.
            tv_title.setText(""+title);
            tv_contant.setText("职称");
        }
        if (intent.hasExtra("fillContent")){
            String  name=intent.getStringExtra("fillContent");
            // Only a non-empty value is written, so otherwise the field keeps its layout default.
            if(!StringUtils.isEmpty(name)) {
                et_input.setText(name);
            }
        }

    }

    @Override
    protected void initData() {
        et_input.addTextChangedListener(new DepartmentInputWatcher());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.tv_save_department:
                // The hospital branch leaves action at its default while the school branch sets it
                // to 2, which is how subscribers can tell the two events apart.
                if ("1".equals(chooseType)) {//修改医院
                    if (TextUtils.isEmpty(et_input.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "请输入您的医院", Toast.LENGTH_SHORT).show();
                    } else {
                        ChooseCompany company = new ChooseCompany();
                        company.content = et_input.getText().toString();
                        EventBus.getDefault().post(company);
                    }
                }else if ("2".equals(chooseType)){//修改学校
                    if (TextUtils.isEmpty(et_input.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "请输入您的学校", Toast.LENGTH_SHORT).show();
                    } else {
                        ChooseCompany company = new ChooseCompany();
                        company.content = et_input.getText().toString();
                        company.action=2;
                        EventBus.getDefault().post(company);
                    }
                }
                // This check runs after the branch above whatever chooseType is, so a non-empty
                // value is both posted as an event (for "1" or "2") and returned to the caller.
                if(TextUtils.isEmpty(et_input.getText().toString())){
                    Toast.makeText(getApplicationContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                }else {
                Intent intent = new Intent();
                intent.putExtra("result", et_input.getText().toString());
                // The result is set before onBackPressed so that it is attached when the activity
                // finishes.
                setResult(Activity.RESULT_OK, intent);
                    onBackPressed();
                }
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking pairs onPageStart in onResume with onPageEnd here under the same
        // page name.
        MobclickAgent.onPageEnd("DoctorPageActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DoctorPageActivity");
    }

    @Override
    protected void initListeners() {
        im_back.setOnClickListener(this);
        tv_save_department.setOnClickListener(this);
    }

    class DepartmentInputWatcher implements TextWatcher {
        private CharSequence text;
        /**
         * The limit only feeds the counter messages; nothing in this watcher shortens the text.
         */
        private final int maxLength = 50;
        private int startPosition;
        private int changeCount;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Kept so that afterTextChanged can measure the text length.
            text = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tv_cut_of.setVisibility(View.VISIBLE);
            // For example, 12 characters shows 50 - 12 = 38 remaining; past 50 the figure turns
            // negative until afterTextChanged replaces the label.
            tv_cut_of.setText("还能输入" + (maxLength - s.length()) + "字符");
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (text.length() > maxLength) {
                // For example, 55 characters reports 55 - 50 = 5.
                tv_cut_of.setText("将会截掉" + (text.length() - maxLength) + "个字");
            }
        }

    }
}

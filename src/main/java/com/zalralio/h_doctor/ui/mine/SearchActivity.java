/*
 * Lets the user pick a school, a hospital or a title for the caller, choosing the mode in onCreate
 * from the extra the launching intent carries. In school mode each edit runs a substring query on
 * the local SchoolDao, and a footer row covers schools not in the list. In hospital mode each edit
 * posts a suggest request, and the reply plus an appended 其他医院 row with id 0 fills the list.
 * submitSelection checks the typed name against the listed entries, returns it as "result", posts
 * an EventBus event for a school or hospital, and finishes.
 */
package com.zalralio.h_doctor.ui.mine;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.adapter.ItemHospitalAdapter;
import com.zalralio.h_doctor.adapter.ItemSchoolAdapter;
import com.zalralio.h_doctor.bean.AddSelfHospitalEvent;
import com.zalralio.h_doctor.bean.SchoolEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.db.Hospital;
import com.zalralio.h_doctor.db.School;
import com.zalralio.h_doctor.db.SchoolDao;
import com.zalralio.h_doctor.models.LYHGetEnterpListResponse;
import com.zalralio.h_doctor.models.LYHGetHospitalSuggestRequest;
import com.zalralio.h_doctor.models.LYHGetHospitalSuggestResponse;
import com.zalralio.h_doctor.models.LYHSearchHospitalItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.AddSelfHospitalActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 选择学校、医院或职称的界面
 */
public class SearchActivity extends SimpleBaseActivity {



    /**
     * The footer is inflated in bindViews. Only school mode adds it to the list and gives it a
     * click handler.
     */
    View footerView;
    /**
     * Shared with hospitalAdapter, so it is changed in place and followed by notifyDataSetChanged.
     * After each successful reply it ends with the 其他医院 row whose id is 0.
     */
    ArrayList<LYHSearchHospitalItem> hospitalItems;
    ArrayList<LYHGetEnterpListResponse.ItemsBean> enterpriseItems;
    /**
     * Backing list of schoolAdapter. It is cleared and refilled on every edit in school mode.
     */
    ArrayList<School> schoolItems;
    /**
     * The launching intent, stored in onCreate. Its extras pick the mode for both onCreate and
     * submitSelection, and the same object is passed back as the result intent.
     */
    Intent intent;

    private EditText et_input;//输入框
    private ListView list_view;//列表
    private TextView tv_hint;//文字提示

    private ItemSchoolAdapter schoolAdapter;
    private ItemHospitalAdapter hospitalAdapter;

    @Override
    public void onPause() {
        super.onPause();
    }

    private TextView tv_contact;
    private TextView tv_title;//标题
    private TextView tv_save;//保存按钮
    private TextView tv_type;//
    private LinearLayout ll_contact;

    private String schoolName;
    private String hospitalName;
    /**
     * It is set by a tap on the footer and cleared by every text change, so it holds only while
     * the text stays as it was after that tap.
     */
    private boolean isNotHasSchool = false;//是否填写的不在学校列表
    /**
     * Id of the last tapped hospital row. On submit it is set to the id of the suggestion whose
     * name matches the text.
     */
    private int hospitalId;//医院id

    /**
     * 控件初始化
     */
    private void bindViews() {
        // ids are resolved against activity_search, so initView must call setContentView before
        // this method.
        et_input = (EditText) findViewById(R.id.et_input);
        list_view = (ListView) findViewById(R.id.list_view);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_save = (TextView) findViewById(R.id.tv_action);
        ll_contact = (LinearLayout)findViewById(R.id.ll_contact);
        tv_contact = (TextView)findViewById(R.id.tv_contact);//客服电话
        tv_contact.setOnClickListener(this);
        et_input = (EditText) findViewById(R.id.et_input);
        list_view = (ListView) findViewById(R.id.list_view);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_type = (TextView)findViewById(R.id.tv_type);

        tv_save.setOnClickListener(this);
        tv_save.setText("保存");
        tv_title.setText("");
        // The footer is inflated with no parent. It joins a layout only when school mode adds it
        // as the list footer.
        footerView = getLayoutInflater().
                inflate(R.layout.footer_company, null);

        // The input starts grey. Tapping a list row, or the school footer, switches it to #454556.
        et_input.setTextColor(Color.parseColor("#9898a2"));
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_search);
        bindViews();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The base class sees every click first. Only tv_action and tv_contact are handled here.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.tv_action:
                submitSelection();
                break;
            case R.id.tv_contact://点击客服电话
                doCallUp(AppConstants.SERVICE_PHONE_NUMBER);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 提交选择的结果
     */
    private void submitSelection() {
        // The keyboard is hidden before any check, so it stays hidden even when validation fails
        // below.
        AppNavigator.showOrHideKeyboard(et_input, 0);
        // The text is trimmed, so surrounding spaces neither dodge the empty check nor break the
        // exact-name comparison below.
        String name = et_input.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils2.show(this,"请选择列表中的选项");
            return;
        }
        boolean isHasIn = false;//是否在列表中
        //判断是否存在医院列表中 并且是否选择列表中的项目

        if(intent.hasExtra("hospital")){
            // A hospital must match a suggestion exactly. The appended 其他医院 row does not count
            // as a match.
            if(hospitalItems!=null){
              for(int i = 0; i < hospitalItems.size(); i ++){
                  // The loop stops at the first match, so when two suggestions share a name the
                  // earlier one's id is used.
                  if(hospitalItems.get(i).id!=0&&TextUtils.equals(hospitalItems.get(i).hospital,name)){
                      isHasIn = true;
                      hospitalId = hospitalItems.get(i).id;
                      break;
                  }else {
                      isHasIn = false;
                  }
              }
                // When hospitalItems is null this check is skipped, and the later !isHasIn check
                // rejects the text with the shorter message.
                if(!isHasIn){//不是列表中的选项
                    ToastUtils2.show(this, "请点击下拉列表去确认选项，若没有您的医院，请点击【其他医院】添加。");
                    return;
                }
            }
        }else if(intent.hasExtra("school")){//是否存在学校列表中
            // If the footer was not chosen and the search returned matches, the name must equal
            // one of them.
            if(!isNotHasSchool&&schoolItems!=null&&schoolItems.size()>0){
                for(int i = 0; i < schoolItems.size();i ++){
                  // Example: the text 北京大学 against the results [北京大学医学部, 北京大学] matches only the
                  // second one, since the comparison is exact.
                  if(TextUtils.equals(schoolItems.get(i).getName(),name)){
                      isHasIn = true;
                      break;
                  }else {
                      isHasIn = false;
                  }
                }
            }else if(isNotHasSchool){//如果选择的是没有我的学校  点击完成之后
                // After the footer is tapped, any non-empty text is accepted, whether or not it
                // appears in the list.
                isHasIn = true;
            }
        }else if(intent.hasExtra("title")){
            // Titles have no list to check against, so any non-empty text is accepted.
            isHasIn = true;
        }
        // False here also covers a school search that found nothing while the footer was not
        // chosen, and an intent with none of the three checked extras.
        if(!isHasIn){
            ToastUtils2.show(this,"请点击下拉列表去确认选项");
            return;
        }
        //选择学校
        if (intent.hasExtra("school")) {
            // The chosen school goes out both as the activity result and as an EventBus event, and
            // then the screen finishes.
            SchoolEvent event = new SchoolEvent(5, name);
            // The result is added to the launching intent itself, so the caller gets back its own
            // extras along with "result".
            intent.putExtra("result",  name);
            setResult(Activity.RESULT_OK, intent);

            EventBus.getDefault().post(event);
            finish();
        } else if (intent.hasExtra("hospital")) {
            // A Hospital that carries only the name is posted on EventBus. Any subscriber, not
            // only the caller, gets the chosen name this way.
            Hospital hospital = new Hospital();
            hospital.setName(""+name);
            intent.putExtra("result",  ""+name);
            // hospitalId is the id of the suggestion whose name matched.
            intent.putExtra("hospitalId",  hospitalId);
            setResult(Activity.RESULT_OK, intent);
            EventBus.getDefault().post(hospital);
            finish();
        } else if (intent.hasExtra("enterprise")) {
            Hospital hospital = new Hospital();
            hospital.setName(""+name);
            intent.putExtra("result",  ""+name);
            intent.putExtra("hospitalId",  hospitalId);
            setResult(Activity.RESULT_OK, intent);
            EventBus.getDefault().post(hospital);
            finish();
        } else {
            // In title mode only the "result" extra is added; no event is posted.
            intent.putExtra("result",  ""+name);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * 界面初始化
     *
     * @param savedInstanceState savedinstance状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent is read before any branch, because both the setup below and submitSelection
        // depend on its extras.
        intent = getIntent();
        // Any exception during setup is printed and swallowed. The screen then stays open with
        // only the steps that ran before the failure.
        try{
            if (intent.hasExtra("school")) {

                getSupportActionBar().setTitle("学校选择");
                tv_title.setText("选择学校");

                ((TextView) footerView.findViewById(R.id.tv_school)).setText("没有我的学校，");

                //点击没有我的学校
                footerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Only the flag and the text colour change; the typed text is kept.
                        // submitSelection accepts it as long as the user does not edit it again.
                        isNotHasSchool = true;//标志是否没有学校
                        et_input.setTextColor(Color.parseColor("#454556"));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                tv_type.setText("所在学校");
                //获取学校列表数组

                schoolItems   = new ArrayList<School>();//数据集合
                // The adapter and the watcher share schoolItems, so refilling it in place and
                // calling notifyDataSetChanged updates the rows.
                schoolAdapter= new ItemSchoolAdapter(this,schoolItems);
                list_view.setAdapter(schoolAdapter);// 添加适配器
                //添加底部
                list_view.addFooterView(footerView);


                list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    /**
                     * 监听事件
                     * @param parent AdapterView
                     * @param view 被点击的条目
                     * @param position 位置
                     * @param id id
                     */
                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
                        // The size check skips positions beyond the data rows, such as the
                        // footer's position, which equals schoolItems.size().
                        if (schoolItems != null && schoolItems.size() > position) {
                            et_input.setTextColor(Color.parseColor("#454556"));
                            // setText fires the watcher below, which runs the query again and
                            // clears isNotHasSchool.
                            et_input.setText(schoolItems.get(position).getName());
                            et_input.setSelection(et_input.getText().length());
                        }
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                });
                et_input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Any edit, including setText from a row tap, cancels an earlier footer
                        // choice.
                        isNotHasSchool = false;
                        String hospital = et_input.getText().toString().trim();
                        schoolItems.clear();
                        if (StringUtils.isEmpty(hospital)) {
                            schoolItems.clear();
                            schoolAdapter.notifyDataSetChanged();
                            tv_hint.setVisibility(View.GONE);
                        } else {

                            // This is a substring match through SQL LIKE. Typing 医 builds the
                            // pattern %医% and finds every school whose name contains 医.
                            List<School> schoolList = HDoctorApplication.getDaoSession(SearchActivity.this).getSchoolDao().queryBuilder().where(SchoolDao.Properties.Name.like("%" + hospital + "%")).list();
                            schoolItems.clear();
                            schoolItems.addAll(schoolList);
                            schoolAdapter.notifyDataSetChanged();
                        }


                    }
                });
                //截取页面跳转过来的数据 显示在输入框中并将光标置于最后
                schoolName= intent.getStringExtra("school");
                // The prefill comes after the watcher is attached, so an incoming school name runs
                // a query at once and the list is filled on entry.
                if(!StringUtils.isEmpty(schoolName)){
                    et_input.setText(schoolName);
                    et_input.setSelection(et_input.getText().length());
                }

            } else if (intent.hasExtra("hospital")) {
                tv_title.setText("选择医院");
                tv_type.setText("所在医院");
                hospitalName = intent.getStringExtra("hospital");
                if(!StringUtils.isEmpty(hospitalName)){
                    et_input.setText(hospitalName);
                    et_input.setSelection(et_input.getText().length());
                }

                hospitalItems= new ArrayList<>();//数据集合
                hospitalAdapter= new ItemHospitalAdapter(this,hospitalItems);
                list_view.setAdapter(hospitalAdapter);// 添加适配器


                list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    /**
                     * 监听事件
                     * @param parent AdapterView
                     * @param view 被点击的条目
                     * @param position 位置
                     * @param id id
                     */
                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
                        if (hospitalItems != null && hospitalItems.size() > position) {
                            // Id 0 marks the appended 其他医院 row. It opens AddSelfHospitalActivity
                            // instead of filling the input, and hospitalId is left unchanged.
                            if(hospitalItems.get(position).id==0){
                                startActivity(new Intent(SearchActivity.this,AddSelfHospitalActivity.class));
                            }else {
                                //如果选择的不是（其他医院）就直接赋值到输入框
                                et_input.setTextColor(Color.parseColor("#454556"));
                                et_input.setText(hospitalItems.get(position).hospital);
                                et_input.setSelection(et_input.getText().length());
                                // setText above has already started a new request. That request
                                // does not touch hospitalId, so the tapped id stays until another
                                // tap or a matching submit.
                                hospitalId =   hospitalItems.get(position).id;
                            }
                        }
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                });
                et_input.addTextChangedListener(new TextWatcher() {



                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String hospital = et_input.getText().toString().trim();
                        if (StringUtils.isEmpty(hospital)) {
                            hospitalItems.clear();
                            hospitalAdapter.notifyDataSetChanged();
                            tv_hint.setVisibility(View.GONE);
                        } else {

                            // A request is sent for each non-empty edit. It carries the trimmed
                            // text as term and the header from AppNavigator.getHead().
                            LYHGetHospitalSuggestRequest hospitalSuggestRequest = new LYHGetHospitalSuggestRequest();
                            hospitalSuggestRequest.head=AppNavigator.getHead();
                            hospitalSuggestRequest.term=hospital;

                            HttpsRequestUtils.postJson(  hospitalSuggestRequest, new OnHttpResultListener() {



                                /**
                                 * http请求回调函数
                                 * @param code 结果码，0表示成功
                                 * @param data 响应包体数据
                                 * @param json 原生的json
                                 */
                                @Override
                                public void onResult(int code, String data, JSONObject json) {
                                    // With a non-zero code the list is left as it was.
                                    if(code==0){
                                    LYHGetHospitalSuggestResponse getHospitalSuggestResponse=JSON.parseObject(data,LYHGetHospitalSuggestResponse.class);
                                    List<LYHSearchHospitalItem>   itemList=getHospitalSuggestResponse.items;
                                    // The old rows are cleared inside the callback, so they stay
                                    // visible until a successful reply arrives.
                                    hospitalItems.clear();

                                    if(itemList.size()>0){
                                        hospitalItems.addAll(itemList);
                                    }

                                        // The 其他医院 row is appended even when the reply has no
                                        // items, so the list is never empty after a successful
                                        // reply. Its id 0 is how the tap handler and
                                        // submitSelection tell it apart.
                                        LYHSearchHospitalItem hospitalItem=new LYHSearchHospitalItem();
                                    hospitalItem.hospital="其他医院";
                                    hospitalItem.id=0;
                                    hospitalItems.add(hospitalItem);
                                    hospitalAdapter.notifyDataSetChanged();
                                    }
                                }
                            });

                        }


                    }
                });
                // The earlier setText ran before any watcher existed and fetched nothing. Setting
                // the text again now sends the first suggestion request. A missing extra sets
                // empty text, which clears the list.
                et_input.setText(intent.getStringExtra("hospital"));
                et_input.setSelection(et_input.getText().length());

            }  else if (intent.hasExtra("title")) {
                // Title mode sets up no adapter or watcher, so the list stays empty and
                // submitSelection accepts any non-empty text.
                String title = getIntent().getStringExtra("title");
                getSupportActionBar().setTitle(title);
                tv_title.setText(title);
                tv_type.setText("职称");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Closes this picker when EventBus delivers an AddSelfHospitalEvent on the main thread. No
     * result is set, so the caller gets the default cancelled result.
     */
    public void onEventMainThread(AddSelfHospitalEvent event) {
        finish();
    }
}

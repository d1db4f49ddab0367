/*
 * Shows the doctor's outpatient schedule and hands the item count back when leaving. onCreate
 * binds views and calls loadWorkingTimes, which fetches the working-time list, copies a type-1
 * entry's times into consultDoctorTimeList, removes every type-1 item from workInfoList, then
 * builds the RecyclerView adapter once or refreshes it. Both lists are handed to the adapter by
 * reference, so later loads change them in place and only notify. Back and the home button return
 * the remaining count as outPatientServiceCount, and a PatientBean event reloads the list.
 */
package com.zalralio.h_doctor.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.MyOutPatientServiceListAdapter;
import com.zalralio.h_doctor.bean.PatientBean;
import com.zalralio.h_doctor.models.LYHUserAdditionalHospitalWorkingTimeItem;
import com.zalralio.h_doctor.models.LYHUserGetHospitalWorkingTimeListRequest;
import com.zalralio.h_doctor.models.LYHUserGetHospitalWorkingTimeListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.util.AppNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/****************************************
 * 功能说明:我的门诊服务、会诊服务
 ****************************************/
public class MyOutPatientServiceActivity extends SimpleBaseActivity {
    /**
     * Holds only non-consultation entries after a load; the adapter shares this same list, so it
     * must be changed in place, never reassigned.
     */
    private List<LYHUserAdditionalHospitalWorkingTimeItem> workInfoList = new ArrayList<>();

    /**
     * Replaced only when a type-1 item has a non-empty workingTime; otherwise the previous
     * contents are kept.
     */
    private List<String> consultDoctorTimeList =new ArrayList<>();//会诊服务时间集合

    private LinearLayoutManager layoutManager;
    private MyOutPatientServiceListAdapter adapter;
    private RecyclerView recyclerView;

    private TextView tv_new_arrange;


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_outpatient_service);
    }

    @Override
    public void onBackPressed() {
        setResultWithCount();
        finish();
    }

    private void setResultWithCount() {
                Intent intent = new Intent();
                // Counts items after consultation entries are removed: 3 fetched items with 1 of
                // type 1 gives 2.
                intent.putExtra("outPatientServiceCount", workInfoList.size());
                setResult(Activity.RESULT_OK, intent);

    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rcy_arrange);
        tv_new_arrange  = (TextView) findViewById(R.id.tv_new_arrange);
        tv_new_arrange.setOnClickListener(this);
    }

    private void loadWorkingTimes() {
        LYHUserGetHospitalWorkingTimeListRequest request = new LYHUserGetHospitalWorkingTimeListRequest();
        request.head = AppNavigator.getHead();

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String response, JSONObject tag) {
                if (errorCode == 0) {
                    LYHUserGetHospitalWorkingTimeListResponse response2 = JSON.parseObject(response, LYHUserGetHospitalWorkingTimeListResponse.class);
                    // A null response or a non-zero ack leaves both lists and the adapter
                    // untouched.
                    if (response2 != null && response2.responseStatus.ack == 0) {
                        workInfoList.clear();
                        workInfoList.addAll(response2.items);
                        // Removal goes through the iterator because removing from the list inside
                        // a for-each loop would throw ConcurrentModificationException.
                        Iterator<LYHUserAdditionalHospitalWorkingTimeItem> iterator= workInfoList.iterator();
                        while (iterator.hasNext()){
                            LYHUserAdditionalHospitalWorkingTimeItem workingTimeItem=iterator.next();
                            if (workingTimeItem.type==1){//表示是会诊服务列表
                                if (workingTimeItem.workingTime!=null&&workingTimeItem.workingTime.size()>0) {
                                    // If several type-1 items carry times, each clears and refills
                                    // the list, so the last one wins.
                                    consultDoctorTimeList.clear();
                                    consultDoctorTimeList.addAll(workingTimeItem.workingTime);
                                }
                                iterator.remove();
                            }
                        }
                        // The divider decoration is added only when the adapter is first created,
                        // so repeated loads do not stack decorations.
                        if (adapter == null) {
                            layoutManager = new LinearLayoutManager(MyOutPatientServiceActivity.this);
                            DividerItemDecoration decoration =new DividerItemDecoration(MyOutPatientServiceActivity.this, DividerItemDecoration.VERTICAL);
                            recyclerView.addItemDecoration(decoration);
                            recyclerView.setLayoutManager(layoutManager);
                            adapter = new MyOutPatientServiceListAdapter(MyOutPatientServiceActivity.this, workInfoList,consultDoctorTimeList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id=v.getId();
        switch (id){
            case R.id.tv_new_arrange:
                Intent intent=new Intent(MyOutPatientServiceActivity.this,EditOutPatientActivity.class);
                intent.putExtra("title","新增门诊排班");
                // The live lists are passed as Serializable extras, which works because both are
                // ArrayList instances; consultation times are sent only when there are any.
                intent.putExtra("workInfoList", (Serializable) workInfoList);
                if (consultDoctorTimeList.size()>0) {
                    intent.putExtra("consultDoctorTimeList", (Serializable) consultDoctorTimeList);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("我的门诊排班");
        bindViews();
        loadWorkingTimes();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResultWithCount();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * With EventBus's onEventMainThread naming, a posted PatientBean runs this on the main thread
     * and refetches the schedule.
     */
    public void onEventMainThread(PatientBean bean) {
        loadWorkingTimes();
    }
}

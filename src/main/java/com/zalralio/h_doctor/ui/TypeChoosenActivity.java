/*
 * Lets the user pick one of four identity types, sends the choice to the server, and then moves on
 * to NaviActivity. Tapping a row sets selectedType to a value from 1 to 4 and shows only that
 * row's check image. The save text and the confirm button both check that a type is set, open a
 * progress dialog and call updateUserType. That method posts the request as JSON. Its callback
 * closes the dialog and stores a label for the type in shared preferences only when the server
 * acks with 0. It then opens NaviActivity and finishes this screen on success, on refusal and on
 * network error alike.
 */
package com.zalralio.h_doctor.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.ChooseIdentityActivityEvent;
import com.zalralio.h_doctor.models.LYHUpdateUserTypeRequest;
import com.zalralio.h_doctor.models.LYHUpdateUserTypeResponse;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.MediaType;

public class TypeChoosenActivity extends BaseAcitivty implements View.OnClickListener {
    /**
     * -1 means no type is chosen; otherwise the value is 1 to 4, which is sent as userType and
     * matched again in the response switch.
     */
    private int selectedType=-1;
    private ImageView chooseOneImage,chooseTwoImage,chooseThreeImage,chooseFourImage;

    /**
     * Set just before each request so the callback can dismiss it; it stays null until the first
     * submit, hence the null checks in both callbacks.
     */
    private AlertDialog progressDialog;
    private Button confirmButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout oneRl = (RelativeLayout) findViewById(R.id.rl_one);
        RelativeLayout twoRl = (RelativeLayout) findViewById(R.id.rl_two);
        RelativeLayout threeRl = (RelativeLayout) findViewById(R.id.rl_three);
        RelativeLayout fourRl = (RelativeLayout) findViewById(R.id.rl_four);
        chooseOneImage=(ImageView)findViewById(R.id.iv_choose_one);
        chooseTwoImage=(ImageView)findViewById(R.id.iv_choose_two);
        chooseThreeImage=(ImageView)findViewById(R.id.iv_choose_three);
        chooseFourImage=(ImageView)findViewById(R.id.iv_choose_four);
        TextView saveTv=(TextView)findViewById(R.id.tv_save);
        oneRl.setOnClickListener(this);
        twoRl.setOnClickListener(this);
        threeRl.setOnClickListener(this);
        fourRl.setOnClickListener(this);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard and submit steps as the confirm button case in onClick, so both
                // controls behave the same.
                if(-1==selectedType){
                    LYHDialog.showBottomToast("请选择身份信息");
                }else{
                    progressDialog = LYHDialog.showProgressDialog(TypeChoosenActivity.this,"请稍后...",true);
                    updateUserType(selectedType);
                }
            }
        });
        // Registered here and unregistered in onDestroy; the empty onEventMainThread below is this
        // subscriber's method for ChooseIdentityActivityEvent.
        EventBus.getDefault().register(this);
        // Row one starts selected, so its check image is the only one visible when the screen
        // opens.
        selectedType=1;
        chooseOneImage.setVisibility(View.VISIBLE);
        chooseTwoImage.setVisibility(View.GONE);
        chooseThreeImage.setVisibility(View.GONE);
        chooseFourImage.setVisibility(View.GONE);
        confirmButton=(Button)findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_type_choosen;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // The rows act like radio buttons: each row case sets selectedType and shows exactly one
        // of the four check images, hiding the other three.
        switch (view.getId()){
            case R.id.btn_confirm:
                if(-1==selectedType){
                    LYHDialog.showBottomToast("请选择身份信息");
                }else{
                    progressDialog = LYHDialog.showProgressDialog(this,"请稍后...",true);
                    updateUserType(selectedType);
                }
                break;
            case R.id.rl_one:
                selectedType = 1;
                chooseOneImage.setVisibility(View.VISIBLE);
                chooseTwoImage.setVisibility(View.GONE);
                chooseThreeImage.setVisibility(View.GONE);
                chooseFourImage.setVisibility(View.GONE);
                break;
            case R.id.rl_two:
                selectedType = 2;
                chooseOneImage.setVisibility(View.GONE);
                chooseTwoImage.setVisibility(View.VISIBLE);
                chooseThreeImage.setVisibility(View.GONE);
                chooseFourImage.setVisibility(View.GONE);
                break;
            case R.id.rl_three:
                selectedType = 3;
                chooseOneImage.setVisibility(View.GONE);
                chooseTwoImage.setVisibility(View.GONE);
                chooseThreeImage.setVisibility(View.VISIBLE);
                chooseFourImage.setVisibility(View.GONE);
                break;
            case R.id.rl_four:
                selectedType = 4;
                chooseOneImage.setVisibility(View.GONE);
                chooseTwoImage.setVisibility(View.GONE);
                chooseThreeImage.setVisibility(View.GONE);
                chooseFourImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the common head plus the chosen type and posts it as a JSON string
     * to requestUrl followed by the request's path. The outcome is handled in the callback below.
     * userType is final so the callback can switch on it.
     */
    private void updateUserType(final int userType) {
        LYHUpdateUserTypeRequest updateUserType=new  LYHUpdateUserTypeRequest();
        updateUserType.head=FunctionUtil.getHead(this);
        updateUserType.userType=userType;
        LogUtils.d("LYHChoiceRoleResponse",JSON.toJSONString(updateUserType));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl+updateUserType.path)
                .content(JSON.toJSONString(updateUserType))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure still closes the dialog and leaves for NaviActivity, so no
                // preference is written and the user does not stay on this screen.
                LogUtils.d("LYHChoiceRoleResponse","FAIL");
                if(progressDialog!=null) {
                    progressDialog.dismiss();
                }
                Intent naviIntent = new Intent(TypeChoosenActivity.this, NaviActivity.class);
                startActivity(naviIntent);
                TypeChoosenActivity.this.finish();

            }

            @Override
            public void onResponse(String response, int id) {
                if(progressDialog!=null) {
                    progressDialog.dismiss();
                }
                // An ack of 0 is the only success case; any other value skips the preference write
                // but still navigates.
                LYHUpdateUserTypeResponse uutp= JSON.parseObject(response,LYHUpdateUserTypeResponse.class);
                LogUtils.d("LYHChoiceRoleResponse",JSON.toJSONString(uutp));
                if(0==uutp.responseStatus.ack) {
                    LYHDialog.showBottomToast("选择成功");
                    // Maps the type to the label saved under the "doctor" preference key; for
                    // example, type 3 stores the third label. Values outside 1 to 4 store nothing.
                    switch (userType) {
                        case 1:
                            SharedPreferencesUtil.setParam(TypeChoosenActivity.this, "doctor","医务工作者");
                            break;
                        case 2:
                            SharedPreferencesUtil.setParam(TypeChoosenActivity.this, "doctor","企业人员");
                            break;
                        case 3:
                            SharedPreferencesUtil.setParam(TypeChoosenActivity.this, "doctor","患者及其家属");
                            break;
                        case 4:
                            SharedPreferencesUtil.setParam(TypeChoosenActivity.this, "doctor","其他");
                            break;
                        default:
                            break;
                    }
                    Intent naviIntent = new Intent(TypeChoosenActivity.this, NaviActivity.class);
                    startActivity(naviIntent);
                    TypeChoosenActivity.this.finish();
                }else{
                    Intent naviIntent = new Intent(TypeChoosenActivity.this, NaviActivity.class);
                    startActivity(naviIntent);
                    TypeChoosenActivity.this.finish();
                }
            }
        });
    }

    /**
     * Left empty, so the back key does nothing and the screen is left only through a submit's
     * callback.
     */
    @Override
    public void onBackPressed(){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives ChooseIdentityActivityEvent posts on the main thread and does nothing with them.
     */
    public void onEventMainThread(ChooseIdentityActivityEvent event) {
    }

}

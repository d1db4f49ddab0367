/*
 * Lets the user redeem points for a gift by entering shipping details. initView binds views, reads
 * the selected gift from the intent and computes its points cost, applying the gift's discount
 * only for users at level 2, then shows that cost and the remainder against AppConfig.sequenceId.
 * onCreate creates a request GUID once per screen instance, so repeated confirm taps send the same
 * GUID. Confirm reads and trims the four fields, rejects the first empty one with a message, and
 * otherwise posts a LYHBuyGiftRequest whose reply is handled in onExchangeResult.
 */
package com.zalralio.h_doctor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.IntegrationEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHBuyGiftRequest;
import com.zalralio.h_doctor.models.LYHBuyGiftResponse;
import com.zalralio.h_doctor.models.LYHExpressInfo;
import com.zalralio.h_doctor.models.LYHGiftItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class IntegrationExchangeActivity extends SimpleBaseActivity {

    private TextView tv_info, tv_cost, tv_remain;
    private LinearLayout ll_container;
    private EditText et_name, et_add, et_post_code, et_phone;
    private Button btn_confirm;

    private LYHGiftItem selectedGift;
    /**
     * Set once in onCreate and reused for every submission from this screen instance.
     */
    String requestId;
    int integralCost;
    private String name;
    private String address;
    private String postcode;
    private String mobile;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_integration_exchange);
        bindViews();
        Intent intent = getIntent();
        if (intent.hasExtra("LYHGiftItem")) {
            selectedGift = (LYHGiftItem) intent.getSerializableExtra("LYHGiftItem");
            tv_info.setText("" + selectedGift.name);
        }
        User user = PreferenceStore.getUserData();
        // With no stored user, integralCost keeps its default of 0, so the remaining figure shows
        // the full AppConfig.sequenceId.
        if (user!=null){
                if (user.getLevel() == 2) {
                    // The product is cast to int, dropping any fraction: a qualification of 999
                    // with a discount of 0.85 gives 849.15, stored as 849.
                    integralCost = (int) (selectedGift.qualification * selectedGift.discount);
                } else {
                    integralCost = selectedGift.qualification;
                }
            }
            tv_cost.setText("兑换积分:" + integralCost);
            // The remainder is only displayed; the confirm path never compares it with
            // integralCost.
            tv_remain.setText("剩余积分:" + (AppConfig.sequenceId - integralCost));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("积分兑换");
        requestId = UUID.randomUUID().toString();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IntegrationExchangeActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("IntegrationExchangeActivity");
        MobclickAgent.onResume(this);
    }

    private void bindViews() {
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_cost = (TextView) findViewById(R.id.tv_cost);
        tv_remain = (TextView) findViewById(R.id.tv_remain);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        et_name = (EditText) findViewById(R.id.et_name);
        et_add = (EditText) findViewById(R.id.et_add);
        et_post_code = (EditText) findViewById(R.id.et_post_code);
        et_phone = (EditText) findViewById(R.id.et_phone);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBuyGiftRequest();
            }
        });
    }

    /***
     * 兑换请求
     */
    public void getBuyGiftRequest(){
        // Refreshes the four fields first so validation sees the current text; trimming turns a
        // field of only spaces into an empty string before the checks.
        getString();
        // Fields are checked in the order name, address, postcode, mobile, and only the first
        // empty one is reported.
        if (StringUtils.isEmpty(name)){
            ToastUtils2.show(this,"姓名不能为空!");
        }else if (StringUtils.isEmpty(address)){
            ToastUtils2.show(this,"地址不能为空!");
        }else if (StringUtils.isEmpty(postcode)){
            ToastUtils2.show(this,"邮编不能为空!");
        }else if (StringUtils.isEmpty(mobile)){
            ToastUtils2.show(this,"号码不能为空!");
        }else {

            LYHBuyGiftRequest request = new LYHBuyGiftRequest();
            request.head = AppNavigator.getRequestHead(this);
            LYHExpressInfo expressInfo = new LYHExpressInfo();
            expressInfo.address = address;
            expressInfo.mobile = mobile;
            expressInfo.postcode = postcode;
            expressInfo.name = name;
            request.expressInfo = expressInfo;
            request.giftID = selectedGift.giftID;
            request.ID = selectedGift.ID;
            request.groupID=1;
            // The GUID from onCreate is reused, so a second tap on confirm sends the same
            // identifier as the first.
            request.GUID = requestId;
            HttpsRequestUtils.postJson(request, (errorCode, json, tag) ->{ onExchangeResult(errorCode, json, tag);});
        }
    }

    /***
     * 获取请求参数
     */
    public void getString(){
        name = et_name.getText().toString().trim();
        address = et_add.getText().toString().trim();
        postcode = et_post_code.getText().toString().trim();
        mobile = et_phone.getText().toString().trim();
    }

    private void onExchangeResult(int errorCode, String response, JSONObject tag) {
        if (errorCode == 0) {
            LYHBuyGiftResponse response2 = JSON.parseObject(response, LYHBuyGiftResponse.class);
            // On ack 0 an IntegrationEvent is posted for subscribers, a success toast is shown and
            // the screen finishes after a 500 ms delay.
            if (response2.responseStatus.ack == 0) {
                EventBus.getDefault().post(new IntegrationEvent());
                Toast.makeText(getApplicationContext(), "兑换成功", Toast.LENGTH_SHORT).show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            } else {
                // ack 1 with errorcode 12 additionally posts a SilenceLoginEvent; both branches
                // show the server's errormessage, where appending "" prints "null" if it is
                // missing.
                if (response2.responseStatus.ack == 1 && response2.responseStatus.errorcode == 12){
                    EventBus.getDefault().post(new SilenceLoginEvent());
                    Toast.makeText(getApplicationContext(), response2.responseStatus.errormessage + "", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getApplicationContext(), response2.responseStatus.errormessage + "", Toast.LENGTH_SHORT).show();
                }


            }
        } else { //网络错误
            // A non-zero errorCode skips parsing entirely and shows a generic network error.
            Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }
}

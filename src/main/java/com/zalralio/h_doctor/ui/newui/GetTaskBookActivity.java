/*
 * Collects a shipping name, address, postcode and phone, then submits a reward claim. The confirm
 * button runs submitNewbieBook, which reads the inputs through getString, stops at the first empty
 * one with a toast, and posts an LYHApplyNewbieBookRequest. On success it broadcasts
 * IntegrationEvent and closes the screen. getBuyGiftRequest runs the same checks but posts a
 * purchase for the gift item passed in the intent, tagged with the GUID made in onCreate.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.LYHApplyNewbieBookResponse;
import com.zalralio.h_doctor.bean.IntegrationEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHApplyNewbieBookRequest;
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

import net.milazo.app.R;

import java.util.UUID;

import org.json.JSONObject;

public class GetTaskBookActivity extends SimpleBaseActivity {

    private TextView tvInfo;
    private TextView tvCost;
    private TextView tvRemain;
    private LinearLayout llContainer;
    private EditText etName;
    private EditText etAddress;
    private EditText etPostCode;
    private EditText etPhone;
    private Button btnConfirm;
    private LinearLayout llIntegration;
    /**
     * Gift read from the LYHGiftItem extra. It stays null without that extra, and
     * getBuyGiftRequest reads its giftID and ID.
     */
    private LYHGiftItem giftItem;
    int status;
    /**
     * Made once in onCreate, so every purchase sent from this screen instance carries the same
     * GUID.
     */
    String requestGuid;

    private void bindViews() {
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvCost = (TextView) findViewById(R.id.tv_cost);
        tvRemain = (TextView) findViewById(R.id.tv_remain);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        etName = (EditText) findViewById(R.id.et_name);
        etAddress = (EditText) findViewById(R.id.et_add);
        etPostCode = (EditText) findViewById(R.id.et_post_code);
        etPhone = (EditText) findViewById(R.id.et_phone);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        llIntegration = (LinearLayout) findViewById(R.id.ll_integration);
        // Hidden on bind; nothing in this class shows it again.
        llIntegration.setVisibility(View.GONE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNewbieBook();
            }
        });

    }

    private void submitNewbieBook() {
        // Refreshes the four fields from the inputs before the checks. They are tested in the
        // order name, address, postcode, phone, and only the first empty one is reported.
        getString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils2.show(this, "姓名不能为空!");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils2.show(this, "地址不能为空!");
            return;
        }
        if (StringUtils.isEmpty(postcode)) {
            ToastUtils2.show(this, "邮编不能为空!");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils2.show(this, "号码不能为空!");
            return;
        }
        LYHApplyNewbieBookRequest request = new LYHApplyNewbieBookRequest();
        // This claim request uses getHead, while the purchase request uses getRequestHead.
        request.head = AppNavigator.getHead(this);
        request.address = address;
        request.mobile = phone;
        request.name = name;
        request.postcode = postcode;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                // An i of 0 means the call itself succeeded. The body is then parsed, and ack 0
                // means the claim was accepted; any other ack shows the server's error message.
                if (i == 0) {
                    LYHApplyNewbieBookResponse response = JSON.parseObject(jsonObject.toString(), LYHApplyNewbieBookResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        ToastUtils2.show(getApplicationContext(), "领取成功，请到 积分兑换-我的订单 中查看");
                        EventBus.getDefault().post(new IntegrationEvent());
                        finish();
                    } else {
                        ToastUtils2.show(getApplicationContext(), response != null ? "" + response.responseStatus.errormessage : "领取失败");
                    }
                } else {
                    ToastUtils2.show(getApplicationContext(), "领取失败");
                }
            }
        });
    }

    public void getBuyGiftRequest() {
        getString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils2.show(this, "姓名不能为空!");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils2.show(this, "地址不能为空!");
            return;
        }
        if (StringUtils.isEmpty(postcode)) {
            ToastUtils2.show(this, "邮编不能为空!");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils2.show(this, "号码不能为空!");
            return;
        }
        // Same checks as submitNewbieBook. giftItem must have come from the intent, or reading its
        // IDs below throws.
        LYHBuyGiftRequest request = new LYHBuyGiftRequest();
        request.head = AppNavigator.getRequestHead(this);
        LYHExpressInfo expressInfo = new LYHExpressInfo();
        expressInfo.address = address;
        expressInfo.mobile = phone;
        expressInfo.postcode = postcode;
        expressInfo.name = name;
        request.expressInfo = expressInfo;
        request.giftID = giftItem.giftID;
        request.ID = giftItem.ID;
        request.groupID = 1;
        request.GUID = requestGuid;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                if (i == 0) {
                    // Parsed from the raw string s, unlike the claim path, which re-serialises
                    // jsonObject.
                    LYHBuyGiftResponse response = JSON.parseObject(s, LYHBuyGiftResponse.class);
                    if (response.responseStatus.ack == 0) {
                        EventBus.getDefault().post(new IntegrationEvent());
                        Toast.makeText(getApplicationContext(), "兑换成功", Toast.LENGTH_SHORT).show();
                        // After success, finish waits 500 ms so the toast appears before the
                        // screen closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    } else if (response.responseStatus.ack == 1 && response.responseStatus.errorcode == 12) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                        Toast.makeText(getApplicationContext(), "" + response.responseStatus.errormessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "" + response.responseStatus.errormessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    private String name;
    private String address;
    private String postcode;
    private String phone;

    /**
     * Values are trimmed, so input of only spaces counts as empty in the checks.
     */
    public void getString() {
        name = etName.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        postcode = etPostCode.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_integration_exchange);
        bindViews();
        Intent intent = getIntent();
        if (intent.hasExtra("LYHGiftItem")) {
            // The Serializable extra is cast to LYHGiftItem and its name is shown in tvInfo.
            giftItem = (LYHGiftItem) intent.getSerializableExtra("LYHGiftItem");
            tvInfo.setText("" + giftItem.name);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("领取新手任务奖励");
        // One GUID per onCreate; recreating the activity makes a new one.
        requestGuid = UUID.randomUUID().toString();
    }


    @Override
    public void onPause() {

        super.onPause();
        // The analytics page name here must match the one passed to onPageStart in onResume so the
        // two calls pair up.
        MobclickAgent.onPageEnd("IntegrationExchangeActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        MobclickAgent.onPageStart("IntegrationExchangeActivity");
        MobclickAgent.onResume(this);
    }

}

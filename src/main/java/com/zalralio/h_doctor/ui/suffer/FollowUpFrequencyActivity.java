/*
 * Lets the user pick a send date, a repeat interval and an end date for a follow-up questionnaire,
 * then posts the questionnaire request taken from the intent with those values. Callbacks set up
 * in bindViews store each pick in the fields sendTime, frequence and validDate. The complete
 * button checks the dates and calls generatePaperRequest. The server reply either finishes the
 * screen or shows a duplicate dialog; confirming that dialog sets isForce to 1 and posts the same
 * request again, and results reach other screens as EventBus events.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.PaperEvent;
import com.zalralio.h_doctor.bean.PatientEditEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.models.LYHGeneratePaperRequest;
import com.zalralio.h_doctor.models.LYHGeneratePaperResponse;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.StringListDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.Date;

import net.milazo.app.R;

import org.json.JSONObject;

public class FollowUpFrequencyActivity extends SimpleBaseActivity{

    private TextView sendTimeView;
    private TextView frequencyView;
    private TextView ceaseTimeView;
    private Button completeButton;
    /**
     * Repeat interval in days as picked: 0 for a single send, 5, 7 or 15, or a typed number. It
     * starts at 0.
     */
    private int frequence;
    /**
     * Send date as a timestamp parsed from the picked yyyy-MM-dd text. It is compared against
     * seconds since epoch and stays 0 until a date is picked.
     */
    private long sendTime;
    /**
     * End date, parsed the same way as the send date and 0 until picked. With no dates chosen both
     * are 0, so the complete check passes.
     */
    private long validDate;
    /**
     * Sent as the request's force flag. It is 0 at first, becomes 1 only after the duplicate
     * dialog is confirmed, and is not reset afterwards.
     */
    private int isForce;
    private AlertDialog duplicateDialog;
    AlertDialog customFrequencyDialog;
    /**
     * Read from the intent in initView. generatePaperRequest writes the picked values into this
     * same object before each post.
     */
    LYHGeneratePaperRequest paperRequest;
    private int status;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("设置时间");
    }
    @Override
    protected void onStart() {
        super.onStart();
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
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_follow_up_frequency);
        // The field is set only when the extra is present, and generatePaperRequest writes into
        // whatever it holds.
        if (getIntent().hasExtra("LYHGeneratePaperRequest")) {
            paperRequest = (LYHGeneratePaperRequest)getIntent().getSerializableExtra("LYHGeneratePaperRequest");
        }
        bindViews();

    }
    private void bindViews() {
        sendTimeView = findViewById(R.id.tv_send_time);
        frequencyView = findViewById(R.id.tv_frequency);
        ceaseTimeView = findViewById(R.id.tv_cease_time);
        completeButton = findViewById(R.id.btn_complete);
        // The custom-frequency dialog and its input are built once here and reused, so the input
        // keeps its last text across shows.
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setPadding(DisplayUtils.dpToPx(20),
                DisplayUtils.dpToPx(20),0,
                DisplayUtils.dpToPx(10));
        customFrequencyDialog = new AlertDialog.Builder(FollowUpFrequencyActivity.this)
                .setTitle("请填写频率（每？/次）")
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Empty or non-numeric text sets frequence to 0 and leaves the label
                        // unchanged. A number such as 10 sets frequence to 10 and shows "10".
                        if (!StringUtils.isEmpty(input.getText().toString())){
                            try {
                                frequence = Integer.parseInt(input.getText().toString());
                                frequencyView.setText(frequence+"");
                            } catch (NumberFormatException e) {
                                frequence = 0;
                            }
                        }else {
                            frequence = 0;
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int whichButton) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                    }
                })
                .create();
        sendTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DatePickerDialog dlg=new DatePickerDialog(FollowUpFrequencyActivity.this, new DatePickerDialog.OnDateSetListener() {
                    //重写onDateset方法
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // The picker's month index is zero-based, so an i1 of 2 is written as
                        // month 3 in the yyyy-MM-dd text that is parsed just below.
                        sendTimeView.setText(i+"-"+(i1+1)+"-"+i2);
                        sendTimeView.setTextColor(Color.parseColor("#454556"));
                        sendTime = Long.parseLong(StringUtils.date2TimeStamp(sendTimeView.getText().toString().trim(),
                                "yyyy-MM-dd"));
                        // Rejects a date whose stamp is not at least 180 seconds after now. The
                        // text and sendTime are then reset to today's date built from DateUtil,
                        // and that reset value is not checked again.
                        if (sendTime < System.currentTimeMillis()/1000 + 180){
                            ToastUtils2.show(getApplicationContext(),"发送时间不得早于当前时间");
                            sendTimeView.setText(DateUtil.getYear(new Date())+"-"+(DateUtil.getMonth(new Date())+1)+"-"+DateUtil.getDay(new Date()));
                            sendTimeView.setTextColor(Color.parseColor("#454556"));
                            sendTime = Long.parseLong(StringUtils.date2TimeStamp(sendTimeView.getText().toString().trim(),
                                    "yyyy-MM-dd"));
                        }
                        LogUtils.d("Time",""+sendTime);
                    }
                },DateUtil.getYear(new Date()),DateUtil.getMonth(new Date()),DateUtil.getDay(new Date()));
                dlg.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ceaseTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DatePickerDialog dlg=new DatePickerDialog(FollowUpFrequencyActivity.this, new DatePickerDialog.OnDateSetListener() {
                    //重写onDateset方法
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // The end date has no lower bound here; its order against the send date is
                        // checked only when complete is pressed.
                        ceaseTimeView.setText(i+"-"+(i1+1)+"-"+i2);
                        ceaseTimeView.setTextColor(Color.parseColor("#454556"));
                        validDate = Long.parseLong(StringUtils.date2TimeStamp(ceaseTimeView.getText().toString().trim(),
                                "yyyy-MM-dd"));
                        LogUtils.d("Time",""+validDate);
                    }
                },DateUtil.getYear(new Date()),DateUtil.getMonth(new Date()),DateUtil.getDay(new Date()));
                dlg.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        frequencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String[] s = new String[]{
                        "单次",
                        "每5天一次",
                        "每7天一次",
                        "每15天一次",
                        "自定义"
                };
                StringListDialog dialog = new StringListDialog(FollowUpFrequencyActivity.this,s);
                dialog.show();
                dialog.setPickerSelectListener3(new StringListDialog.OnStringSelectListener() {
                    @Override
                    public void handleSelect(String what) {
                        // Fixed choices map straight to days. "自定义" only opens the input dialog,
                        // so frequence keeps its previous value until that dialog is confirmed.
                        if (what.equals("单次")){
                            frequence = 0;
                        }else if (what.equals("每5天一次")){
                            frequence = 5;
                        }else if (what.equals("每7天一次")){
                            frequence = 7;
                        }else if (what.equals("每15天一次")){
                            frequence = 15;
                        }else if (what.equals("自定义")){
                            customFrequencyDialog.show();
                        }
                        // This runs for every choice, so after "自定义" the label shows that word
                        // until the custom dialog's confirm replaces it with the number.
                        frequencyView.setText(what);
                        frequencyView.setTextColor(Color.parseColor("#454556"));
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Equal dates pass: with neither date picked both are 0 and the request is sent.
                if (validDate < sendTime){
                    ToastUtils2.show(getApplicationContext(),"截止日期必须大于发送日期");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //生成随访并发送的请求
                generatePaperRequest();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    public void generatePaperRequest() {
        // Values are copied at call time, so the re-post from the duplicate dialog sends the same
        // dates and interval, now with isForce 1.
        paperRequest.sendTime = sendTime;
        paperRequest.frequence = frequence;
        paperRequest.validDate = validDate;
        paperRequest.isForce = isForce;
        HttpsRequestUtils.postJson(paperRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String string, JSONObject jsonObject) {
                // A non-zero code is ignored, which leaves the screen open with no message.
                if (0 == code) {
                    LYHGeneratePaperResponse paperResponse = JSON.parseObject(string, LYHGeneratePaperResponse.class);
                    // Any accepted reply posts a PaperEvent with action 2 before the action type
                    // is examined.
                    if (paperResponse.responseStatus.ack == 0) {
                        PaperEvent paperEvent = new PaperEvent();
                        paperEvent.action = 2;
                        EventBus.getDefault().post(paperEvent);
                        // actionType 0 shows success, posts a list event and closes the screen.
                        // actionType 1 lists the server's items for confirmation, and any other
                        // value does nothing further.
                        switch (paperResponse.actionType){
                            case 0:
                                ToastUtils2.show(getApplicationContext(),"发送成功");
                                EventBus.getDefault().post(new SufferListEvent());
                                finish();
                                break;
                            case 1:
                                // Each entry of paperResponse.items is shown as its string form in
                                // a simple one-line row.
                                final ListView dialogList = new ListView(FollowUpFrequencyActivity.this);
                                dialogList.setAdapter(new ArrayAdapter<>(FollowUpFrequencyActivity.this,
                                        android.R.layout.simple_list_item_1, paperResponse.items));
                                duplicateDialog = new AlertDialog.Builder(FollowUpFrequencyActivity.this).setTitle("相同类型问卷已被创建")
                                        .setView(dialogList)
                                        .setMessage("相同类型问卷已被创建已有相同类型的问卷正在随访中，是否确定要创建一个新的问卷？")
                                        .setPositiveButton("创建", new DialogInterface.OnClickListener() {
                                            @Override
                                            @SensorsDataInstrumented
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Confirming re-posts the request with force set.
                                                // The list and patient events are posted at once,
                                                // before that second reply arrives.
                                                isForce = 1;//0不强制创建，1强制创建
                                                generatePaperRequest();
                                                EventBus.getDefault().post(new SufferListEvent());
                                                EventBus.getDefault().post(new PatientEditEvent());
                                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            @SensorsDataInstrumented
                                            public void onClick(DialogInterface dialog, int which) {
                                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                            }
                                        })
                                        .show();

                                break;

                        }
                    }else {
                        ToastUtils2.show(getApplicationContext(),""+paperResponse.responseStatus.errormessage);
                    }
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

}

/*
 * Binds follow-up questionnaire records to RecyclerView rows and handles the actions on each row.
 * A row's status code (1, 2, -1 or 3) picks its status label and styling, and its read flag picks
 * the title colour. Opening a status-1 result records the id in PreferenceStore's paper list and
 * starts QuestionPaperResultActivity. On any other status, the action text either shows a toast or
 * posts a patient reminder through notifyPatient and onNotifyResult. The cease button calls the
 * FollowUpListener directly, and reminders send the stored patientId, so setDealFollowUp and
 * setPatientId should be called before rows are tapped.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHExamInfoItem;
import com.zalralio.h_doctor.models.LYHGeneratePaperResponse;
import com.zalralio.h_doctor.models.LYHNotifyPatientRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.suffer.QuestionPaperResultActivity;
import com.zalralio.h_doctor.util.ArrayUtil;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class FollowUpAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives cease requests from the rows; it is only set through setDealFollowUp.
     */
    private FollowUpListener dealFollowUp;
    /**
     * Sent as the patient in reminder requests; it stays 0 until setPatientId is called.
     */
    private int patientId;


    /**
     * Rows are drawn from this list as given; the adapter changes status and read on its items in
     * place but never adds or removes entries.
     */
    private List<LYHExamInfoItem> items;

    public FollowUpAdapter(Context context, List<LYHExamInfoItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Called by the cease button with the adapter position the row was bound at.
     */
    public interface FollowUpListener {
        void ceaseFollowup(int position);

    }


    @Override
    public FollowUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followup, parent, false);
        return new FollowUpViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowUpViewHolder vh = (FollowUpViewHolder) holder;

        // The position is passed down so the cease handler can report it back to the listener.
        vh.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class FollowUpViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private TextView statusText;
        private TextView keyText;
        private TextView titleText;
        private TextView infoText;
        private LinearLayout bottomLayout;
        private TextView ceaseButton;
        private TextView actionText;
        private TextView frequencyText;

        public FollowUpViewHolder(View view) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.tv_date);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            keyText = (TextView) view.findViewById(R.id.tv_key);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            infoText = (TextView) view.findViewById(R.id.tv_info);
            bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
            ceaseButton = (TextView) view.findViewById(R.id.tv_cease_followup);
            actionText = (TextView) view.findViewById(R.id.tv_action);
            frequencyText = (TextView) view.findViewById(R.id.tv_frequency);
        }

        private void bind(final LYHExamInfoItem item,int position) {
            // createTime is in seconds; multiplying by 1000L turns it into milliseconds in long
            // arithmetic, e.g. 86400 becomes 86,400,000.
            dateText.setText("" + DateUtil.translateDate(Long.valueOf(item.createTime* 1000L)));
            PreferenceStore.getPaper();
            titleText.setText("" + item.name);



            // Each status branch sets the label text, its background and the bottom bar's
            // visibility. A read value of 0 gets one title colour and any other value gets the
            // second, so read and unread rows look different.
            if (item.status == 1) {
                bottomLayout.setVisibility(View.VISIBLE);
                if (item.read==0){
                    titleText.setTextColor(Color.parseColor("#454556"));
                }else {
                    titleText.setTextColor(Color.parseColor("#9898a2"));
                }

                statusText.setText("已填写");
                statusText.setTextColor(Color.parseColor("#ffffff"));
                statusText.setBackgroundResource(R.drawable.bg_light_followup);

                // Only the status-1 branch marks the action text as selected.
                actionText.setSelected(true);
                actionText.setText("查看结果");
                actionText.setTextColor(Color.parseColor("#9898a2"));


            } else if(item.status==2) {
                bottomLayout.setVisibility(View.VISIBLE);
                titleText.setText("" + item.name);

                if (item.read==0){
                    titleText.setTextColor(Color.parseColor("#454556"));
                }else {
                    titleText.setTextColor(Color.parseColor("#9898a2"));
                }

                statusText.setText("未填写");
                statusText.setTextColor(Color.parseColor("#ffffff"));
                statusText.setBackgroundResource(R.drawable.bg_dark_followup);


                // Status 2 is the only branch that puts the reminder prompt on the action text;
                // tapping it reaches notifyPatient through the switch in the click handler.
                actionText.setText("提醒患者");
                actionText.setTextColor(Color.parseColor("#cd0070"));
            }
            else if(item.status==-1) {
                if (item.read==0){
                    titleText.setTextColor(Color.parseColor("#454556"));
                }else {
                    titleText.setTextColor(Color.parseColor("#9898a2"));
                }
                statusText.setText("已过期");
                statusText.setBackgroundResource(R.drawable.bg_light_followup);
                statusText.setTextColor(Color.WHITE);
                bottomLayout.setVisibility(View.VISIBLE);


            }
            else if(item.status==3) {
                if (item.read==0){
                    titleText.setTextColor(Color.parseColor("#454556"));
                }else {
                    titleText.setTextColor(Color.parseColor("#9898a2"));
                }
                statusText.setText("已终止");
                statusText.setBackgroundResource(R.drawable.bg_light_followup);
                statusText.setTextColor(Color.WHITE);
                bottomLayout.setVisibility(View.VISIBLE);

            }
            // With frequence 0, both the cease button and the frequency line are hidden. With a
            // positive frequence, the line shows the run number and the interval in days (times 2
            // and frequence 7 print 2 and 7 in that pattern), and the cease button shows only
            // while status is 2.
            if (item.frequence==0){

                ceaseButton.setVisibility(View.GONE);


                frequencyText.setVisibility(View.GONE);
            }
            else  if (item.frequence>0){
                frequencyText.setVisibility(View.VISIBLE);
                frequencyText.setText("第"+item.times+"次"+"   "+"每"+item.frequence+"天"+"一次");
                if (item.status==3){
                    ceaseButton.setVisibility(View.GONE);
                }
                else if (item.status==2){
                    ceaseButton.setVisibility(View.VISIBLE);
                }
                else {
                    ceaseButton.setVisibility(View.GONE);
                }

            }
            // A record whose name equals this one fixed title never gets a cease button, which
            // overrides the frequency rule above.
            if (item.name.equals("NCI肿瘤患者症状随访问卷")){
                ceaseButton.setVisibility(View.GONE);
            }

            // A gender of 1 picks the first label and any other value the second. A null disease
            // adds nothing to the line; otherwise it is appended after a separator.
            String sex = item.gender == 1 ? "男" : "女";
            String history = item.disease == null ? "" : "，" + item.disease;
            String info = item.patientName + "，" + sex + "，" + item.age + " 岁" + history;
            infoText.setText("" +info);
            infoText.setVisibility(View.VISIBLE);
            // The key badge shows the first character of the questionnaire name.
            keyText.setText("" + item.name.substring(0, 1));

            // A tap on the whole row only acts on status 1; for every other status the click is
            // just reported to analytics.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (item.status==1) {
                        ArrayList<String> papers=PreferenceStore.getPaper();
                        // id+""+"" turns the numeric id into its decimal string, e.g. 42 becomes
                        // "42". It is added only if not already present, so repeated taps never
                        // store duplicates.
                        if (!ArrayUtil.contains(papers,item.id+""+"")) {
                            papers.add(item.id+""+"");
                            PreferenceStore.storePaper(papers);
                            // Redraws every row after the stored paper list changes.
                            notifyDataSetChanged();
                        }
                        Intent i = new Intent(context, QuestionPaperResultActivity.class);
                        // The result screen receives the id as a String under the followUpId key.
                        i.putExtra("followUpId", "" + item.id);

                        context.startActivity(i);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // Same as the row tap, except that read is also set to 1 before the redraw, so
                    // the title switches to the read colour.
                    if (item.status == 1) {

                        ArrayList<String> papers = PreferenceStore.getPaper();
                        if (!ArrayUtil.contains(papers, item.id + "" + "")) {
                            papers.add(item.id+""+"");

                            PreferenceStore.storePaper(papers);

                            item.read = 1;
                            notifyDataSetChanged();

                        }
                        Intent i = new Intent(context, QuestionPaperResultActivity.class);
                        i.putExtra("followUpId", "" + item.id);

                        context.startActivity(i);

                    }
                    else {
                        // default sits between the cases, but Java still matches -1 and 3 first,
                        // so status 2 and any other unmatched value send a reminder.
                        switch (item.status) {

                            case -1:
                                ToastUtils2.show(context.getApplicationContext(), "该问卷已过期");
                                break;
                            default:
                                notifyPatient(item.id);
                                break;
                            case 3:
                                ToastUtils2.show(context.getApplicationContext(), "该问卷已终止");
                                break;
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


            ceaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Status is set to 3 and the list redrawn before the listener is called, so
                    // the row at once shows the stopped label and loses its cease button. The
                    // listener receives the position captured when the row was bound.
                    item.status=3;
                    notifyDataSetChanged();
                    dealFollowUp.ceaseFollowup(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }
    /**
     * Builds a reminder request from the app's request head, the stored patientId, actionType 1
     * and the follow-up id as additionalId, then posts it as JSON; the reply is handled
     * asynchronously in onNotifyResult.
     */
    public   void notifyPatient(int id) {
        LYHNotifyPatientRequest request=new LYHNotifyPatientRequest();
        request.head= AppNavigator.getHead(context);
        request.patientId=patientId;
        request.actionType=1;
        request.additionalId=id;

        HttpsRequestUtils.postJson(request,(status, result, response) -> {
            onNotifyResult(status, result, response);
        });

    }
    /**
     * A non-zero status shows a failure toast. Only responseStatus is read from the parsed body: ack
     * 0 means success, and anything else shows the server's error message.
     */
    private void onNotifyResult(int status, String result, JSONObject response) {
        if (status == 0) {
            LYHResponse paper = JSON.parseObject(result, LYHGeneratePaperResponse.class);
            // Logs the re-serialised response for debugging.
            LogUtils.d("11111",JSON.toJSONString(paper));
            if (paper.responseStatus.ack==0) {
                ToastUtils2.show(context.getApplicationContext(),"提醒成功");

            }
            else {
                ToastUtils2.show(context.getApplicationContext(),paper.responseStatus.errormessage+"");
            }
        } else {
            ToastUtils2.show(context.getApplicationContext(),"提醒失败");
        }
    }
    public void setDealFollowUp(FollowUpListener dealFollowUp) {
        this.dealFollowUp = dealFollowUp;

    }


    public void setPatientId(int patientId){
        this.patientId=patientId;

    }
}

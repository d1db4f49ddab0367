/*
 * Shows follow-up alarm entries in a RecyclerView. Each entry appears as an unfilled questionnaire
 * with the patient's name, gender, age and disease, plus a reminder action. onCreateViewHolder
 * inflates item_followup_alert, and onBindViewHolder passes the entry at that position to
 * Holder.bindData, which fills the views and sets two click handlers. Tapping the action calls
 * notifyPatient with the entry's paperId. Tapping the row opens QuestionPaperResultActivity with
 * the same id. The patientId sent with every reminder is adapter-wide state set through
 * setPatientId; until that is called it is the int default 0.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHFollowupAlarmInfo;
import com.zalralio.h_doctor.models.LYHGeneratePaperResponse;
import com.zalralio.h_doctor.models.LYHNotifyPatientRequest;
import com.zalralio.h_doctor.ui.suffer.QuestionPaperResultActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.TimeUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ItemFollowUpAlertAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * One value serves every row's reminder; it is not read from the row's alarm info, so all
     * reminders sent by this adapter carry the same patient id.
     */
    private int patientId;

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    /**
     * The constructor stores the caller's list by reference; getItemCount and onBindViewHolder
     * read it directly, so changes to that list show only after the adapter is notified.
     */
    private List<LYHFollowupAlarmInfo> alarmList;

    public ItemFollowUpAlertAdapter(Context context, List<LYHFollowupAlarmInfo> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        alarmList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the parent's layout params apply while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followup_alert, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((Holder) holder).bindData(alarmList.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return alarmList.size();
    }


    protected class Holder extends RecyclerView.ViewHolder {
        private TextView infoView;
        private TextView dateView;
        private TextView keyView;
        private TextView titleView;
        private TextView statusView;

        private TextView actionView;

        public Holder(View view) {
            super(view);
            keyView = (TextView) view.findViewById(R.id.tv_key);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            infoView = (TextView) view.findViewById(R.id.tv_info);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            statusView = (TextView) view.findViewById(R.id.tv_status);
            actionView = (TextView) view.findViewById(R.id.tv_action);
        }

        private void bindData(final LYHFollowupAlarmInfo info) {
            // The second argument is the current time converted from milliseconds to seconds by
            // dividing by 1000.
            dateView.setText("提交时间：  " + TimeUtil.translateDate(info.finishTime, System.currentTimeMillis() / 1000));
            LogUtils.d("papers", JSON.toJSONString(MyPreference.getPaper()));
            titleView.setText("" + info.paperName);
            // The status label, its colors and the reminder action are the same for every row; no
            // field of the alarm info changes them.
            statusView.setText("未填写");
            statusView.setTextColor(Color.parseColor("#ffffff"));
            statusView.setBackgroundResource(R.drawable.bg_dark_gray);
            actionView.setText("提醒患者>>");
            actionView.setTextColor(Color.parseColor("#cd0070"));
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // paperId is a boxed number unboxed with intValue, so a null paperId throws
                    // when the action is tapped.
                    notifyPatient(info.paperId.intValue());
                }
            });
            // Gender 2 maps to the male label and any other value to the female one; the disease
            // is appended only when non-null. Example: name "A", gender 2, age 40, disease null
            // gives "A，男，40 岁".
            String info1 = info.patient.name + "，" + (info.patient.gender == 2 ? "男" : "女") + "，" + info.patient.age
                    + " 岁" + (info.patient.disease == null ? "" : "，" + info.patient.disease);
            infoView.setText(info1);
            infoView.setVisibility(View.VISIBLE);
            // The first character of paperName becomes the key badge, so paperName must be
            // non-null and non-empty or substring throws.
            keyView.setText("" + info.paperName.substring(0, 1));

            // Both listeners are set again on every bind, so a reused holder always acts on the
            // info it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QuestionPaperResultActivity.class);
                    // The id goes as a String extra under "followUpId", which the receiving
                    // activity has to read as a string.
                    intent.putExtra("followUpId", "" + info.paperId.intValue());
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * Asks the server to remind the patient about one paper: actionType 1, with the paper id in
     * additionalId and patientId set through setPatientId. An ack of 0 shows a success toast. Any
     * other ack shows the server's errormessage. The onError callback shows a failure toast.
     */
    public void notifyPatient(int id) {
        LYHNotifyPatientRequest request = new LYHNotifyPatientRequest();
        request.head = FunctionUtil.getHead(context);
        request.patientId = patientId;
        request.actionType = 1;
        request.additionalId = id;//问卷id
        LogUtils.e("11111", JSON.toJSONString(request));
        // The request is serialized to JSON and posted to requestUrl plus the request's own path.
        // The call is asynchronous, so this method returns before either callback shows its toast.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json")).
                url(AppConfig.requestUrl + request.path).
                content(JSON.toJSONString(request)).
                build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(context.getApplicationContext(), "提醒失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed as LYHGeneratePaperResponse, and only its
                        // responseStatus is used to pick the toast.
                        LYHGeneratePaperResponse followUpResponse = JSON.parseObject(response, LYHGeneratePaperResponse.class);
                        LogUtils.d("11111", JSON.toJSONString(followUpResponse));
                        if (followUpResponse.responseStatus.ack == 0) {
                            ToastUtils2.show(context.getApplicationContext(), "提醒成功");
                        } else {
                            ToastUtils2.show(context.getApplicationContext(), followUpResponse.responseStatus.errormessage + "");
                        }
                    }
                });
    }

}

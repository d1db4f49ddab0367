/*
 * Lists follow-up questionnaire alerts for patients in a RecyclerView, one row per alarm entry.
 * FollowupViewHolder.bindData fills each row with the submission time, the paper name, a fixed
 * status and remind action, a one-line patient summary, and a key character taken from the paper
 * name. Tapping a row opens QuestionPaperResultActivity for that paper's ID.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHFollowupAlarmInfo;
import com.zalralio.h_doctor.ui.suffer.QuestionPaperResultActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class FollowupAlarmAdapter extends RecyclerView.Adapter<FollowupAlarmAdapter.FollowupViewHolder> {
    /**
     * Kept by reference; getItemCount and binding read it directly.
     */
    private List<LYHFollowupAlarmInfo> alarms;
    private Context context;
    private LayoutInflater inflater;
    private int patientId;

    public FollowupAlarmAdapter(final Context context, List<LYHFollowupAlarmInfo> alarmList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        alarms = alarmList;
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FollowupViewHolder holder, int position) {
        final LYHFollowupAlarmInfo info = alarms.get(position);
        holder.bindData(info);
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    @Override
    public FollowupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, so RecyclerView adds the row
        // itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followup_alert, parent, false);
        FollowupViewHolder holder = new FollowupViewHolder(root);
        return holder;
    }

    protected class FollowupViewHolder extends RecyclerView.ViewHolder {
        private TextView keyView;
        private TextView titleView;
        private TextView infoView;
        private TextView statusView;
        private TextView dateView;
        private TextView actionView;

        public FollowupViewHolder(View itemView) {
            super(itemView);
            keyView = (TextView) itemView.findViewById(R.id.tv_key);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            infoView = (TextView) itemView.findViewById(R.id.tv_info);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            actionView = (TextView) itemView.findViewById(R.id.tv_action);
        }

        private void bindData(final LYHFollowupAlarmInfo info) {
            // Formats finishTime against the current time converted to seconds, the second
            // argument DateUtil.translateDate receives.
            dateView.setText("提交时间：  " + DateUtil.translateDate(info.finishTime, System.currentTimeMillis() / 1000));
            // Logs the stored papers as JSON on every bind.
            LogUtils.d("papers", JSON.toJSONString(PreferenceStore.getPaper()));
            titleView.setText("" + info.paperName);
            // Status and action are the same on each row. The status "未填写" (not filled in) sits on
            // a dark gray background, and the action "提醒患者>>" (remind patient) is coloured
            // #cd0070.
            String status = "未填写";
            statusView.setText(status);
            statusView.setTextColor(Color.parseColor("#ffffff"));
            statusView.setBackgroundResource(R.drawable.bg_dark_gray);
            actionView.setText("提醒患者>>");
            actionView.setTextColor(Color.parseColor("#cd0070"));

            // The summary joins name, gender (1 shows 男, any other value 女), age and, only when
            // present, the disease, separated by full-width commas. A 45-year-old male with no
            // disease gives "name，男，45 岁". The patient and its gender must be non-null.
            String patientInfo = info.patient.name + "，" + (info.patient.gender.intValue() == 1 ? "男" : "女")
                    + "，" + info.patient.age + " 岁"
                    + (info.patient.disease == null ? "" : "，" + info.patient.disease);
            infoView.setText(patientInfo);
            infoView.setVisibility(View.VISIBLE);
            // Shows the first character of the paper name, so paperName must be non-empty.
            keyView.setText("" + info.paperName.substring(0, 1));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, QuestionPaperResultActivity.class);
                    // The paper ID, not an alarm ID, is passed as followUpId.
                    intent.putExtra("followUpId", "" + info.paperId.intValue());
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}

/*
 * Lists follow-up questionnaires for patients. Each row shows a filled or unfilled status pill, a
 * title colour that marks whether it has been read, and a line of patient details. For a filled
 * exam, tapping the row or its action text records the exam id in the stored list of read papers,
 * marks it read, redraws the list and opens QuestionPaperResultActivity. For an unfilled exam, the
 * action text sends a notify request for the patient whose id was last passed to setPatientId, and
 * the result is shown as a toast.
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
import com.zalralio.h_doctor.models.LYHExamInfoItem;
import com.zalralio.h_doctor.models.LYHGeneratePaperResponse;
import com.zalralio.h_doctor.models.LYHNotifyPatientRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.suffer.QuestionPaperResultActivity;
import com.zalralio.h_doctor.util.ArrayUtil;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ExamInfoAdapter extends RecyclerView.Adapter {

    /**
     * The constructor's context is used for starting activities and for toasts, through its
     * application context.
     */
    private Context context;
    /**
     * Stays 0 until setPatientId is called, and a single value serves every row.
     */
    private int patientId;
    private List<LYHExamInfoItem> exams;
    private LayoutInflater inflater;

    public ExamInfoAdapter(Context context, List<LYHExamInfoItem> exams) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.exams = exams;
    }

    protected class ExamViewHolder extends RecyclerView.ViewHolder {
        private TextView keyView;
        private TextView infoView;
        private TextView titleView;
        private TextView dateView;
        private TextView statusView;
        private TextView actionView;

        public ExamViewHolder(View view) {
            super(view);
            keyView = view.findViewById(R.id.tv_key);
            titleView = view.findViewById(R.id.tv_title);
            infoView = view.findViewById(R.id.tv_info);
            dateView = view.findViewById(R.id.tv_date);
            statusView = view.findViewById(R.id.tv_status);
            actionView = view.findViewById(R.id.tv_action);
        }

        private void bindExam(final LYHExamInfoItem exam) {

            // createTime is in seconds. The 1000L keeps the multiplication in long, because
            // 1,700,000,000 × 1000 would overflow an int.
            dateView.setText("" + DateUtils.getTime(exam.createTime * 1000L, DateUtils.CREATE_TIME_FORMAT));

            // Only status 1 counts as filled; any other value gets the unfilled pill and the
            // "提醒患者" action.
            if (exam.status == 1) {
                titleView.setText(exam.name + "");
                // read 0 gives the darker title colour; any other value gives the faded one.
                if (exam.read == 0)
                    titleView.setTextColor(Color.parseColor("#454556"));
                else
                    titleView.setTextColor(Color.parseColor("#9898a2"));
                statusView.setText("已填写");
                statusView.setTextColor(Color.parseColor("#6f6f7a"));
                statusView.setBackgroundResource(R.drawable.bg_light_gray);
                actionView.setText("查看详情>>");
                actionView.setTextColor(Color.parseColor("#6f6f7a"));
            }
            else {
                titleView.setText(exam.name + "");
                if (exam.read == 0)
                    titleView.setTextColor(Color.parseColor("#454556"));
                else
                    titleView.setTextColor(Color.parseColor("#9898a2"));
                statusView.setText("未填写");
                statusView.setTextColor(Color.parseColor("#ffffff"));
                statusView.setBackgroundResource(R.drawable.bg_dark_gray);
                actionView.setText("提醒患者>>");
                actionView.setTextColor(Color.parseColor("#cd0070"));
            }

            // gender must be non-null, because intValue() is called on it. 1 gives 男 and any other
            // value gives 女. A null disease drops its trailing part, so patientName "P", gender 1,
            // age 45 and disease null give "P，男，45 岁".
            String info = exam.patientName + "，" + ((exam.gender.intValue() == 1)?"男" : "女") + "，" + exam.age + " 岁" + ((exam.disease == null) ? "" : "，" + exam.disease);
            infoView.setText(info);
            // The badge is the name's first character, so an empty name would throw here.
            keyView.setText("" + exam.name.substring(0, 1));

            // The listeners are set again on every bind so they capture the exam now shown in this
            // reused holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // For unfilled exams a row tap does nothing but the tracking call.
                    if (exam.status == 1) {
                        // Read ids are stored as strings. An id is added and saved only once, and
                        // only then is the row marked read and the whole list redrawn to fade its
                        // title.
                        ArrayList arrayList = PreferenceStore.getPaper();
                        if (!ArrayUtil.contains(arrayList, exam.id.intValue() + "")) {
                            arrayList.add(exam.id.intValue()+"");
                            PreferenceStore.storePaper(arrayList);
                            exam.read = 1;
                            notifyDataSetChanged();
                        }
                        Intent intent = new Intent(context, QuestionPaperResultActivity.class);
                        intent.putExtra("followUpId",exam.id+"");
                        context.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same read-marking and navigation as the row click, but an unfilled exam
                    // sends a reminder to the patient instead.
                    if (exam.status == 1) {
                        ArrayList arrayList = PreferenceStore.getPaper();
                        if (!ArrayUtil.contains(arrayList, exam.id.intValue() + "")) {
                            arrayList.add(exam.id.intValue()+"");
                            PreferenceStore.storePaper(arrayList);
                            exam.read = 1;
                            notifyDataSetChanged();
                        }
                        Intent intent = new Intent(context, QuestionPaperResultActivity.class);
                        intent.putExtra("followUpId",exam.id+"");
                        context.startActivity(intent);
                    }
                    else {
                        notifyPatient(exam.id.intValue());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    /**
     * The request carries the adapter-wide patientId, a fixed actionType of 1 and the follow-up id
     * as additionalId. The result goes to onNotifyResult.
     */
    public void notifyPatient(int followupId) {
        LYHNotifyPatientRequest aReq = new LYHNotifyPatientRequest();
        aReq.head = AppNavigator.getHead(context);
        aReq.patientId = patientId;
        aReq.actionType = 1;
        aReq.additionalId = followupId;
        HttpsRequestUtils.postJson(aReq, (errorCode, errorMessage, jo) -> onNotifyResult(errorCode, errorMessage, jo));
    }

    private void onNotifyResult(int errorCode, String errorMessage, JSONObject jo) {
        if (errorCode == 0) {
            // The message string is parsed as the response body.
            LYHGeneratePaperResponse response = JSON.parseObject(errorMessage, LYHGeneratePaperResponse.class);
            // ack 0 shows success, and any other ack shows the server's message. A non-zero
            // errorCode shows a failure toast.
            if (response.responseStatus.ack == 0) {
                ToastUtils2.show(context.getApplicationContext(), "提醒成功");
            }
            else
                ToastUtils2.show(context.getApplicationContext(), response.responseStatus.errormessage + "");
        } else {
            ToastUtils2.show(context.getApplicationContext(), "提醒失败");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExamViewHolder viewHolder = (ExamViewHolder) holder;
        viewHolder.bindExam(exams.get(position));
    }

    /**
     * Has to be called before any reminder is sent, or the request carries patient id 0.
     */
    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    @NonNull
    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult, parent, false);
        return new ExamViewHolder(view);
    }
}

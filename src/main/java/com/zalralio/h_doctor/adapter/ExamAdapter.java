/*
 * Lists a patient's follow-up questionnaires with their date, a patient summary and a filled or
 * unfilled status, and handles the two actions on them. Tapping a filled questionnaire opens
 * QuestionPaperResultActivity and marks it read. Read ids are kept as strings in PreferenceStore.
 * Tapping an unfilled one sends a reminder to the patient through notifyPatient, whose reply goes
 * to onNotifyResult. setPatientId must be called before any reminder, because notifyPatient sends
 * the stored patientId.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamViewHolder> {

    private LayoutInflater inflater;

    private List<LYHExamInfoItem> exams;

    private Context context;

    /**
     * Starts at 0 and is set only by setPatientId; every reminder request carries this value.
     */
    private int patientId;

    public ExamAdapter(Context context, List<LYHExamInfoItem> exams) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.exams = exams;
    }

    /**
     * Handles the reminder reply. A non-zero errNo shows nothing. Otherwise errStr is parsed: ack
     * 0 gives a success toast, and any other ack shows the server's errormessage, which becomes
     * the text "null" if it is absent.
     */
    private void onNotifyResult(int errNo, String errStr, JSONObject result) {
        if (errNo == 0) {
            LYHResponse response = JSON.parseObject(errStr, LYHGeneratePaperResponse.class);
            LogUtils.d("11111", JSON.toJSONString(response));

            if (response.responseStatus.ack == 0) {
                ToastUtils2.show(context.getApplicationContext(),"提醒成功");
            } else {
                ToastUtils2.show(context.getApplicationContext(),response.responseStatus.errormessage+"");

            }

        }
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    /**
     * Posts a reminder with actionType 1 for the given follow-up id and the adapter's patientId.
     * The request head comes from AppNavigator.getHead.
     */
    public void notifyPatient(int followUpId){
        LYHNotifyPatientRequest request = new LYHNotifyPatientRequest();
        request.head = AppNavigator.getHead(context);
        request.patientId=this.patientId;
        request.actionType = 1;
        request.additionalId=followUpId;
        HttpsRequestUtils.postJson(request, this::onNotifyResult);

    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        holder.bind(exams.get(position));
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult, parent, false);
        return new ExamViewHolder(root);
    }

    protected class ExamViewHolder extends RecyclerView.ViewHolder {

        private TextView keyText;

        private TextView titleText;

        private TextView infoText;

        private TextView dateText;

        private TextView statusText;

        private TextView actionText;


        public ExamViewHolder(View itemView) {
            super(itemView);
            keyText = itemView.findViewById(R.id.tv_key);
            titleText = itemView.findViewById(R.id.tv_title);
            infoText = itemView.findViewById(R.id.tv_info);
            dateText = itemView.findViewById(R.id.tv_date);
            statusText = itemView.findViewById(R.id.tv_status);
            actionText = itemView.findViewById(R.id.tv_action);
        }

        /**
         * Every visual property is set in both branches, so a recycled holder never keeps the
         * colours or texts of the previous exam.
         */
        private void bind(final LYHExamInfoItem exam) {
            LogUtils.d("papers", JSON.toJSONString(exam));
            // createTime is in seconds. Multiplying by a long gives milliseconds without int
            // overflow: 1,700,000,000 s becomes 1,700,000,000,000 ms, far above the int limit.
            dateText.setText(DateUtil.translateDate(exam.createTime * 1000L) + "");
            LogUtils.d("papers", JSON.toJSONString(PreferenceStore.getPaper()));

            // status 1 means filled, and any other value is treated as unfilled. In both cases,
            // read 0 keeps the title dark and any other read value greys it.
            if (exam.status == 1) {
                titleText.setText(exam.name + "");
                if(exam.read == 0){
                    titleText.setTextColor(Color.parseColor("#454556"));
                }else{
                    titleText.setTextColor(Color.parseColor("#9898a2"));
                }
                statusText.setText("已填写");
                statusText.setTextColor(Color.parseColor("#6f6f7a"));
                statusText.setBackgroundResource(R.drawable.bg_light_gray);
                actionText.setText("查看详情>>");
                actionText.setTextColor(Color.parseColor("#6f6f7a"));
            } else {
                titleText.setText(exam.name+"");
                if(exam.read == 0){
                    titleText.setTextColor(Color.parseColor("#454556"));
                }else{
                    titleText.setTextColor(Color.parseColor("#9898a2"));
                }
                statusText.setText("未填写");
                statusText.setTextColor(Color.parseColor("#ffffff"));
                statusText.setBackgroundResource(R.drawable.bg_dark_gray);
                actionText.setText("提醒患者>>");
                actionText.setTextColor(Color.parseColor("#cd0070"));
            }
            // Example: patientName X, gender 1, age 45 and disease null give "X，男，45 岁". Any
            // gender other than 1 shows 女, and a non-null disease is appended after another comma.
            String info = exam.patientName+"，"+
                    (exam.gender==1?"男":"女")+"，"+exam.age+" 岁"
                    +(exam.disease == null ? "" :"，"+exam.disease);
            infoText.setText(info);
            infoText.setVisibility(View.VISIBLE);

            // Uses the first character of the exam name as the badge. The name must not be empty,
            // because substring(0,1) throws on an empty string.
            keyText.setText(exam.name.substring(0,1)+"");
            // Only filled exams react to a row tap; unfilled ones are handled through the action
            // text.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(exam.status ==1){
                        ArrayList<String> paper = PreferenceStore.getPaper();
                        // Ids are stored as decimal strings, so both the check and the add use
                        // intValue()+"". The first open of a filled exam saves its id, sets read
                        // to 1 and refreshes the list so the title greys. Later opens skip the
                        // write.
                        if (!ArrayUtil.contains( paper,exam.id.intValue()+"")) {
                            paper.add(exam.id.intValue()+"");
                            PreferenceStore.storePaper(paper);
                            exam.read =1;
                            notifyDataSetChanged();
                        }
                        Intent intent = new Intent(context, QuestionPaperResultActivity.class);
                        // The follow-up id is passed as a string extra under followUpId.
                        intent.putExtra("followUpId",exam.id.intValue()+"");
                        context.startActivity(intent);
                    }
                }
            });
            // For filled exams this follows the same open-and-mark path as the row tap. For
            // unfilled ones it is the only way to send a reminder.
            actionText.setOnClickListener(v -> {
                if(exam.status ==1){
                    ArrayList<String> paper = PreferenceStore.getPaper();
                    if (!ArrayUtil.contains( paper,exam.id.intValue()+"")) {
                        paper.add(exam.id.intValue()+"");
                        PreferenceStore.storePaper(paper);
                        exam.read =1;
                        notifyDataSetChanged();

                    }
                    Intent intent = new Intent(context, QuestionPaperResultActivity.class);
                    intent.putExtra("followUpId",exam.id.intValue()+"");
                    context.startActivity(intent);
                }else{
                    notifyPatient(exam.id);
                }
            });
        }

    }
}

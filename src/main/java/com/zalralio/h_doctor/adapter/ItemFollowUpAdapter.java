/*
 * Renders follow-up questionnaire papers as item_consult rows, one LYHExamInfoItem each, in the
 * same two looks as ItemConsultAdapter. Status 1 marks a filled-in paper that opens its results;
 * anything else offers a reminder. Dates go through TimeUtil.translateDate, and each bind logs the
 * item and the stored read list. Opening a filled paper adds its id to the MyPreference list, sets
 * item.read to 1 and redraws all rows. Reminders go out through notifyPatient as a JSON POST using
 * the patientId from setPatientId, which stays 0 unless set first.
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
import com.zalralio.h_doctor.models.LYHExamInfoItem;
import com.zalralio.h_doctor.models.LYHGeneratePaperResponse;
import com.zalralio.h_doctor.models.LYHNotifyPatientRequest;
import com.zalralio.h_doctor.ui.suffer.QuestionPaperResultActivity;
import com.zalralio.h_doctor.util.ArrayUtil;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.TimeUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ItemFollowUpAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    private List<LYHExamInfoItem>items;

    /**
     * Read only inside notifyPatient; set it before the list can be tapped.
     */
    private int patientId;

    public void setPatientId(int patientId){
        this.patientId=patientId;
    }

    /**
     * The list is kept by reference; the caller owns it and must notify the adapter after changing
     * it.
     */
    public ItemFollowUpAdapter(Context context, List<LYHExamInfoItem>items){
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.items=items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_consult row layout, so the holder looks up the same view ids as in
        // ItemConsultAdapter.
        View itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult, parent, false);
        Holder holder=new Holder(itemView);
        return holder;
    }

    /**
     * The cast holds because every holder here comes from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder)holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so its listeners reach this adapter's context and notifyDataSetChanged.
     */
    protected class Holder extends RecyclerView.ViewHolder{

        private TextView keyView;

        private TextView titleView;

        private TextView infoView;

        private TextView dateView;

        private TextView statusView;

        private TextView actionView;

        public Holder(View itemView) {
            super(itemView);
            keyView=(TextView) itemView.findViewById(R.id.tv_key);
            titleView=(TextView) itemView.findViewById(R.id.tv_title);
            infoView=(TextView) itemView.findViewById(R.id.tv_info);
            dateView=(TextView) itemView.findViewById(R.id.tv_date);
            statusView=(TextView) itemView.findViewById(R.id.tv_status);
            actionView=(TextView) itemView.findViewById(R.id.tv_action);
        }

        private void bind(final LYHExamInfoItem item){
            // Logs the whole item and then the stored read list on every bind, which runs each
            // time a row scrolls into view.
            LogUtils.d("papers",JSON.toJSONString(item));
            // createTime is multiplied by 1000L to give milliseconds as a long; for example,
            // 1,700,000,000 becomes 1,700,000,000,000, which int arithmetic could not hold.
            dateView.setText(""+ TimeUtil.translateDate(item.createTime*1000L));
            LogUtils.d("papers",JSON.toJSONString(MyPreference.getPaper()));
            // Any status other than 1 counts as not filled in. A read value of 0 gives the unread
            // title color, and any other value gives the read one.
            if(item.status==1){
                titleView.setText(""+item.name);
                if(item.read==0){
                    titleView.setTextColor(Color.parseColor("#454556"));
                }else {
                    titleView.setTextColor(Color.parseColor("#9898a2"));
                }
                statusView.setText("已填写");
                statusView.setTextColor(Color.parseColor("#6f6f7a"));
                statusView.setBackgroundResource(R.drawable.bg_light_gray);
                actionView.setText("查看详情>>");
                actionView.setTextColor(Color.parseColor("#6f6f7a"));
            }else {
                titleView.setText(""+item.name);
                if(item.read==0){
                    titleView.setTextColor(Color.parseColor("#454556"));
                }else {
                    titleView.setTextColor(Color.parseColor("#9898a2"));
                }
                statusView.setText("未填写");
                statusView.setTextColor(Color.parseColor("#ffffff"));
                statusView.setBackgroundResource(R.drawable.bg_dark_gray);
                actionView.setText("提醒患者>>");
                actionView.setTextColor(Color.parseColor("#cd0070"));
            }
            // Gender 2 maps to 男 and every other value to 女. A null disease drops the trailing
            // part with its comma, while a null patientName shows as null.
            String info=item.patientName+"，"+(item.gender==2?"男":"女")+"，"+item.age+" 岁"+(item.disease==null?"":"，"+item.disease);

            infoView.setText(info);
            // Makes the info line visible on every bind, whatever its visibility in the layout.
            infoView.setVisibility(View.VISIBLE);
            // The badge is the first character of name; a null or empty name throws here.
            keyView.setText(""+item.name.substring(0,1));
            // The row itself reacts only to filled-in papers.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.status==1){
                        ArrayList<String>papers= MyPreference.getPaper();
                        // The list holds ids as decimal strings. An id already present skips the
                        // write and redraw but still opens the results.
                        if(!ArrayUtil.contains(papers,""+item.id.intValue())){
                            papers.add(""+item.id.intValue());
                            MyPreference.storePaper(papers);
                            item.read=1;
                            // Redraws the whole list so this row picks up the read title color.
                            notifyDataSetChanged();
                        }
                        Intent intent=new Intent(context, QuestionPaperResultActivity.class);
                        // The id is passed as a string extra under followUpId.
                        intent.putExtra("followUpId",""+item.id.intValue());
                        context.startActivity(intent);
                    }
                }
            });
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.status==1){
                        ArrayList<String>papers= MyPreference.getPaper();
                        if(!ArrayUtil.contains(papers,""+item.id.intValue())){
                            papers.add(""+item.id.intValue());
                            MyPreference.storePaper(papers);
                            item.read=1;
                            notifyDataSetChanged();
                        }
                        Intent intent=new Intent(context, QuestionPaperResultActivity.class);
                        intent.putExtra("followUpId",""+item.id.intValue());
                        context.startActivity(intent);
                    }else {
                        // Unboxes item.id, so a null id would throw here.
                        notifyPatient(item.id);
                    }
                }
            });
        }
    }

    /**
     * Posts a reminder for paper id with actionType 1, the paper id in additionalId, this
     * adapter's patientId and a header from FunctionUtil.getHead. The request runs asynchronously,
     * and its outcome shows only as a toast.
     */
    public void notifyPatient(int id){
        LYHNotifyPatientRequest request=new LYHNotifyPatientRequest();
        request.head= FunctionUtil.getHead(context);
        request.patientId=patientId;
        request.actionType=1;
        request.additionalId=id;
        LogUtils.e("11111",JSON.toJSONString(request));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl+request.path)
                .content(
                        JSON.toJSONString(request)
                )
                .build()
                .execute(new StringCallback() {
                    // On failure, logs the exception message and shows the fixed reminder-failed
                    // toast. This id is the callback's request id, not the paper id.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("11111",""+e.getMessage());
                        ToastUtils2.show(context.getApplicationContext(),"提醒失败");
                    }

                    // An ack of 0 counts as success, and any other value shows the server's
                    // errormessage. The reply must carry responseStatus, or this throws.
                    @Override
                    public void onResponse(String response, int id) {
                        LYHGeneratePaperResponse answer=JSON.parseObject(response,LYHGeneratePaperResponse.class);
                        LogUtils.d("11111",JSON.toJSONString(answer));
                        if(answer.responseStatus.ack==0) {
                            ToastUtils2.show(context.getApplicationContext(), "提醒成功");
                        }else{
                            ToastUtils2.show(context.getApplicationContext(),""+answer.responseStatus.errormessage);
                        }
                    }
                });
    }
}

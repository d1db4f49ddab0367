/*
 * Shows a patient's questionnaire papers as rows in a RecyclerView, one LYHExamInfoItem per row,
 * inflated from item_consult. Each bind picks one of two looks from item.status. Status 1 marks a
 * filled-in paper, and a tap opens QuestionPaperResultActivity; any other value offers a patient
 * reminder that notifyPatient sends as a JSON POST. Opening a filled paper records its id in the
 * list kept by MyPreference, sets item.read to 1 and redraws, so the title takes the read color.
 * The patientId from setPatientId is read only when a reminder is sent, so it must be set before
 * the user can tap.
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
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ItemConsultAdapter extends RecyclerView.Adapter{

    private Context context;

    private LayoutInflater inflater;

    private List<LYHExamInfoItem>items;

    /**
     * Patient that reminders are sent for; it stays 0 until setPatientId is called, and 0 is then
     * posted as is.
     */
    private int patientId;

    public void setPatientId(int patientId){
        this.patientId=patientId;
    }

    /**
     * Keeps the caller's list by reference, so entries added or removed later appear only after
     * the caller notifies the adapter.
     */
    public ItemConsultAdapter(Context context,List<LYHExamInfoItem>items){
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.items=items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params while RecyclerView does the attach itself.
        View itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult, parent, false);
        Holder holder=new Holder(itemView);
        return holder;
    }

    /**
     * Holder is a non-static inner class, so its listeners reach context and notifyDataSetChanged
     * of this adapter. The cast holds because every holder comes from onCreateViewHolder.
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
     * Caches the six text views of an item_consult row, so the lookups run once per created row
     * rather than on each bind.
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
            // createTime is scaled by 1000 into milliseconds. The L makes the product a long, so
            // 1,600,000,000 becomes 1,600,000,000,000 instead of overflowing int.
            dateView.setText(""+DateUtils.getTime(item.createTime*1000L,DateUtils.DEFAULT_DATE_FORMAT));
            // Status 1 gets the filled-in look with a view-details action. Every other value,
            // including 0, gets the not-filled look with a remind-patient action. In both branches
            // the title color follows read: 0 is unread and any other value is read.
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
            // Gender 2 gives 男 and every other value gives 女. When disease is null, the trailing
            // part and its comma are left out, while a null patientName shows as the text null.
            String info=item.patientName+"，"+(item.gender==2?"男":"女")+"，"+item.age+" 岁"+(item.disease==null?"":"，"+item.disease);
            infoView.setText(info);
            // The badge is the paper name's first character; name must be non-null and non-empty
            // here, or substring throws.
            keyView.setText(""+item.name.substring(0,1));
            // A tap on the row does something only for a filled-in paper; for unfilled papers only
            // the action view reacts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.status==1){
                        ArrayList<String>papers=MyPreference.getPaper();
                        // Ids are kept as decimal strings, so the check compares text. A paper
                        // already in the list is opened without writing preferences or redrawing
                        // again.
                        if(!ArrayUtil.contains(papers,""+item.id.intValue())){
                            papers.add(""+item.id.intValue());
                            MyPreference.storePaper(papers);
                            item.read=1;
                            // Rebinds every row, not just this one, so the new read value turns
                            // the title to the read color.
                            notifyDataSetChanged();
                        }
                        Intent intent=new Intent(context, QuestionPaperResultActivity.class);
                        // The id travels as a string extra under followUpId.
                        intent.putExtra("followUpId",""+item.id.intValue());
                        context.startActivity(intent);
                    }
                }
            });
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.status==1){
                        ArrayList<String>papers=MyPreference.getPaper();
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
                        // item.id is unboxed here, so a null id would throw before any request is
                        // made.
                        notifyPatient(item.id);
                    }
                }
            });
        }
    }

    /**
     * Sends one reminder for paper id about the current patientId, with actionType fixed at 1 and
     * the paper id in additionalId. The call runs asynchronously and its outcome shows only as a
     * toast.
     */
    public void notifyPatient(int id){
        LYHNotifyPatientRequest request=new LYHNotifyPatientRequest();
        request.head= FunctionUtil.getHead(context);
        request.patientId=patientId;
        request.actionType=1;
        request.additionalId=id;
        LogUtils.e("11111",JSON.toJSONString(request));
        // Posts the fastjson-serialized request as the JSON body to the base URL plus the path
        // carried by the request object.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl+request.path)
                .content(
                        JSON.toJSONString(request)
                )
                .build()
                .execute(new StringCallback() {
                    // On a network or HTTP failure, shows a fixed reminder-failed toast. The id
                    // parameter here is the callback's request id and shadows the paper id.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(context.getApplicationContext(), "提醒失败");

                    }

                    // Reads the reply as LYHGeneratePaperResponse. An ack of 0 counts as success;
                    // any other value shows the server's errormessage, and a missing message shows
                    // as the text null. A reply without responseStatus throws here.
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

/*
 * Lists a patient's follow-up questionnaires in a RecyclerView, coloring each row by its status
 * and read flag and choosing what its action does. bindData maps status 1, 2, -1 and 3 to a status
 * label and background. frequence and status together decide whether the repeat count and the
 * cease button show. Opening a filled paper records its id in the list stored by MyPreference and
 * refreshes the list. The action on an unfilled paper calls notifyPatient, and the cease button
 * marks the item ceased locally and reports its position to the dealFollowUp listener. patientId
 * and the listener are adapter-wide state that must be set through their setters before these
 * clicks happen.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class ItemFollowUpV4Adapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    private int patientId;

    /**
     * Must be set through setDealFollowUp before any cease button is tapped, because the cease
     * handler calls it with no null check.
     */
    private dealFollowUp followUpListener;
    public void setDealFollowUp(dealFollowUp f) {
        this.followUpListener = f;
    }

    /**
     * Receives the bind-time adapter position of a ceased item, after that item's status has
     * already been set to 3 and the list refreshed. Only the position is passed, so the
     * implementer looks the item up in its own list.
     */
    public interface dealFollowUp {
        void ceaseFollowup(int position);
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    /**
     * Stored by reference from the constructor; getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<LYHExamInfoItem> items;

    public ItemFollowUpV4Adapter(Context context, List<LYHExamInfoItem> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followup, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((Holder) holder).bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    protected class Holder extends RecyclerView.ViewHolder {
        private TextView infoView;
        private TextView dateView;
        private TextView keyView;
        private TextView titleView;
        private TextView statusView;
        private TextView frequencyView;
        private LinearLayout bottomLayout;
        private TextView ceaseButton;

        private TextView actionView;

        public Holder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            statusView = (TextView) view.findViewById(R.id.tv_status);
            keyView = (TextView) view.findViewById(R.id.tv_key);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            infoView = (TextView) view.findViewById(R.id.tv_info);
            bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
            ceaseButton = (TextView) view.findViewById(R.id.tv_cease_followup);
            actionView = (TextView) view.findViewById(R.id.tv_action);
            frequencyView = (TextView) view.findViewById(R.id.tv_frequency);
        }

        private void bindData(final LYHExamInfoItem info, final int position) {
            // createTime is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic. For example, 2,000,000 s becomes 2,000,000,000 ms with no int overflow.
            dateView.setText("" + TimeUtil.translateDate(info.createTime * 1000L));
            MyPreference.getPaper();
            titleView.setText("" + info.name);
            // In each status branch, read 0 gives the darker title color and any other read value
            // the lighter one. A status other than 1, 2, -1 or 3 matches no branch, so the status
            // label, its colors, the title color and the bottom layout keep what an earlier bind
            // set on this holder.
            if (info.status == 1) {
                bottomLayout.setVisibility(View.VISIBLE);
                if (info.read == 0) {
                    titleView.setTextColor(Color.parseColor("#454556"));
                } else {
                    titleView.setTextColor(Color.parseColor("#9898a2"));
                }
                statusView.setText("已填写");
                statusView.setTextColor(Color.parseColor("#ffffff"));
                statusView.setBackgroundResource(R.drawable.bg_light_followup);
                actionView.setSelected(true);
                actionView.setText("查看结果");
                actionView.setTextColor(Color.parseColor("#9898a2"));
            } else if (info.status == 2) {
                bottomLayout.setVisibility(View.VISIBLE);
                titleView.setText("" + info.name);
                if (info.read == 0) {
                    titleView.setTextColor(Color.parseColor("#454556"));
                } else {
                    titleView.setTextColor(Color.parseColor("#9898a2"));
                }
                statusView.setText("未填写");
                statusView.setTextColor(Color.parseColor("#ffffff"));
                statusView.setBackgroundResource(R.drawable.bg_dark_followup);
                actionView.setText("提醒患者");
                actionView.setTextColor(Color.parseColor("#cd0070"));
            } else if (info.status == -1) {
                if (info.read == 0) {
                    titleView.setTextColor(Color.parseColor("#454556"));
                } else {
                    titleView.setTextColor(Color.parseColor("#9898a2"));
                }
                statusView.setText("已过期");
                statusView.setBackgroundResource(R.drawable.bg_light_followup);
                // 0XFFFFFFFF is opaque white, the same color the other branches get from
                // parseColor("#ffffff").
                statusView.setTextColor(0XFFFFFFFF);
                bottomLayout.setVisibility(View.VISIBLE);
            } else if (info.status == 3) {
                if (info.read == 0) {
                    titleView.setTextColor(Color.parseColor("#454556"));
                } else {
                    titleView.setTextColor(Color.parseColor("#9898a2"));
                }
                statusView.setText("已终止");
                statusView.setBackgroundResource(R.drawable.bg_light_followup);
                statusView.setTextColor(0XFFFFFFFF);
                bottomLayout.setVisibility(View.VISIBLE);
            }
            // frequence 0 hides both the frequency line and the cease button. A positive value
            // shows the line; for example, times 2 and frequence 7 give "第2次   每7天一次". A negative
            // value matches neither branch, so both views keep their earlier visibility.
            if (info.frequence == 0) {
                ceaseButton.setVisibility(View.GONE);
                frequencyView.setVisibility(View.GONE);
            } else if (info.frequence > 0){
                frequencyView.setVisibility(View.VISIBLE);
                frequencyView.setText("第" + info.times + "次   每" + info.frequence + "天一次");
                // After the nesting, only status 2 shows the cease button; 3 and every other
                // status hide it.
                if(info.status == 3){
                    ceaseButton.setVisibility(View.GONE);
                }else {
                    if(info.status == 2){
                        ceaseButton.setVisibility(View.VISIBLE);
                    }else {
                        ceaseButton.setVisibility(View.GONE);
                    }
                }
            }

            //肿瘤患者症状随访问卷不显示终止按钮
            if(info.name.equals("NCI肿瘤患者症状随访问卷")){
                ceaseButton.setVisibility(View.GONE);
            }


            // Gender 2 maps to the male label and any other value to the female one; the disease
            // is appended only when non-null.
            String info1 = info.patientName + "，" + (info.gender == 2 ? "男" : "女") + "，" + info.age
                    + " 岁" + (info.disease == null ? "" : "，" + info.disease);
            infoView.setText(info1);
            infoView.setVisibility(View.VISIBLE);
            // The first character of name becomes the key badge, so an empty name makes substring
            // throw.
            keyView.setText("" + info.name.substring(0, 1));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap does something only for filled papers; for every other status it
                    // does nothing.
                    if (info.status == 1) {
                        ArrayList<String> paper = MyPreference.getPaper();
                        // Ids are stored as strings, and the contains check keeps each paper in
                        // the stored list only once. This path does not set info.read, so on
                        // rebinding the title keeps the color given by the read flag it already
                        // had.
                        if (!ArrayUtil.contains(paper, "" + info.id.intValue())) {
                            paper.add("" + info.id.intValue());
                            MyPreference.storePaper(paper);
                            notifyDataSetChanged();
                        }
                        Intent intent = new Intent(context, QuestionPaperResultActivity.class);
                        intent.putExtra("followUpId", "" + info.id.intValue());
                        context.startActivity(intent);
                    }
                }
            });

            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.status == 1) {
                        ArrayList<String> paper = MyPreference.getPaper();
                        if (!ArrayUtil.contains(paper, "" + info.id.intValue())) {
                            paper.add("" + info.id.intValue());
                            MyPreference.storePaper(paper);
                            // read is set before the refresh so that rebinding switches this row's
                            // title to the lighter color right away.
                            info.read = 1;
                            notifyDataSetChanged();
                        }
                        Intent intent = new Intent(context, QuestionPaperResultActivity.class);
                        intent.putExtra("followUpId", "" + info.id.intValue());
                        context.startActivity(intent);
                    } else {
                        // Only -1 and 3 show a toast; status 2 and any other value reach default
                        // and send a reminder.
                        switch (info.status) {
                            case -1: {
                                ToastUtils2.show(context.getApplicationContext(), "该问卷已过期");
                                break;
                            }
                            case 3: {
                                ToastUtils2.show(context.getApplicationContext(), "该问卷已终止");
                                break;
                            }
                            default: {
                                // info.id is a boxed Integer unboxed here and sent as the
                                // request's additionalId.
                                notifyPatient(info.id);
                            }
                        }
                    }
                }
            });
            ceaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is changed locally and the list refreshed before the listener is
                    // called, so the row shows the ceased label and hides its cease button even if
                    // the listener does nothing more.
                    info.status = 3;
                    notifyDataSetChanged();
                    followUpListener.ceaseFollowup(position);
                }
            });

        }
    }

    /**
     * Sends a reminder request with actionType 1, the adapter's patientId and the paper id as
     * additionalId, posted as JSON. The callbacks run asynchronously: ack 0 shows a success toast,
     * any other ack shows the server's errormessage, and onError shows a failure toast.
     */
    public void notifyPatient(int id) {
        LYHNotifyPatientRequest request = new LYHNotifyPatientRequest();
        request.head = FunctionUtil.getHead(context);
        request.patientId = patientId;
        request.actionType = 1;
        request.additionalId = id;//问卷id
        LogUtils.e("11111", JSON.toJSONString(request));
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
                        // Only responseStatus from the parsed reply is used to pick the toast.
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

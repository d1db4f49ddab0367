/*
 * Lists patients in a RecyclerView, each row with an add button that follows the patient and a row
 * click that opens the patient's detail screen. Tapping add marks every entry with the same
 * patientId as followed at once, so the button switches to its added style before the server
 * replies. followDoctorRequest then posts the follow asynchronously and, if the call fails, resets
 * those entries and redraws. The adapter works on the list it was given, so these isFollowd
 * changes are made to the caller's list too.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SufferEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.bean.MessageEvent;
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.ui.suffer.NewPatientInfoActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class NewSufferNotificationAdapter extends RecyclerView.Adapter<NewSufferNotificationAdapter.ViewHolder> {
    private ArrayList<LYHPatientBasicInfo> patients;
    private LayoutInflater inflater;
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_suffer_notification, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bindView(patients.get(position));

        // The listeners capture the position passed to this bind and read the patient from
        // patients again on each click.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row already flagged 1 ignores the tap, so repeated taps on it send no further
                // request.
                if (patients.get(position).isFollowd != 1) {

                    // The request runs asynchronously, so the rows are marked followed here
                    // straight away and only reset if the call fails.
                    followDoctorRequest(patients.get(position).patientId);
                    notifyDataSetChanged();

                    // Every entry with a matching patientId is flagged, e.g. ids 5, 7, 5 with id 5
                    // tapped leaves entries 0 and 2 at 1.
                    ArrayList<LYHPatientBasicInfo> list1 = new ArrayList<>();
                    for (LYHPatientBasicInfo info : patients) {
                        if (info.patientId.intValue() == patients.get(position).patientId.intValue()) {
                            info.isFollowd = 1;
                        }
                        list1.add(info);
                    }
                    // The list is cleared and refilled with the same objects in the same order,
                    // keeping the caller's list instance, then redrawn so bindView applies the
                    // added style.
                    patients.clear();
                    patients.addAll(list1);
                    notifyDataSetChanged();
                }
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the whole patient as a Serializable extra plus its id as
                // a string and type 1; the cast needs LYHPatientBasicInfo to be Serializable.
                Intent intent = new Intent(context, NewPatientInfoActivity.class);
                intent.putExtra("sufferInfo", (Serializable) patients.get(position));
                intent.putExtra("patientId", patients.get(position).patientId.intValue() + "");
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        });
    }

    public NewSufferNotificationAdapter(ArrayList<LYHPatientBasicInfo> patients, Context context) {
        this.patients = patients;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView avatarImage;
        private TextView nameText;
        private TextView infoText;
        private TextView addButton;
        private Drawable addBackground;
        private CharSequence addText;
        private ColorStateList addTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarImage = (ImageView) itemView.findViewById(R.id.im_suffer);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            infoText = (TextView) itemView.findViewById(R.id.tv_info);
            addButton = (TextView) itemView.findViewById(R.id.im_add);
            // The layout's own background, text and colours are captured once so a recycled holder
            // that showed the added style can be put back to the add style in bindView.
            addBackground = addButton.getBackground();
            addText = addButton.getText();
            addTextColors = addButton.getTextColors();
        }

        public void bindView(LYHPatientBasicInfo bean) {
            ImageUtils.loadRoundPicWithErrRes(context, bean.headPortraitUrlPre, avatarImage, R.drawable.suffericon_placeholder);

            String name = bean.name;
            nameText.setText(name + "");

            // Gender 1 and 2 map to the two labels; any other value leaves it empty.
            String gender = "";
            switch (bean.gender) {
                case 1:
                    gender = "女";
                    break;
                case 2:
                    gender = "男";
                    break;
            }

            String age = "";
            // age must be non-null as it is unboxed, and 0 leaves the number blank; e.g. gender 2,
            // age 35 gives "男，35岁，" followed by the disease.
            if (bean.age == 0) {
                age = "";
            } else {
                age = bean.age.intValue() + "";
            }
            String str = gender + "，" + age + "岁，" + bean.disease;
            infoText.setText(str);

            // Both branches set all three properties, so no styling from a previously bound
            // patient survives recycling.
            if (bean.isFollowd == 1) {
                addButton.setBackgroundColor(Color.WHITE);
                addButton.setText("已添加");
                addButton.setTextColor(Color.parseColor("#D4D4D4"));
            } else {
                addButton.setBackgroundDrawable(addBackground);
                addButton.setText(addText);
                addButton.setTextColor(addTextColors);
            }
        }

    }

    /**
     * On ack 0 a toast is shown and three events are posted so screens listening for them can
     * refresh. Any other reply shows nothing; a failed call puts the patient's rows back to not added.
     */
    public void followDoctorRequest(final int patientId) {
        // The request names the stored doctor and the patient, with actionType 1 and the common
        // request head.
        LYHFollowDoctorRequest request = new LYHFollowDoctorRequest();
        request.patientID = patientId;
        request.doctorID = PreferenceStore.getUserId();
        request.actionType = 1;
        request.head = FunctionUtil.getRequestHead(context.getApplicationContext());
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Resets the flag for every entry with this patientId and redraws, so
                        // their buttons return to the add style.
                        for (LYHPatientBasicInfo info : patients) {
                            if (info.patientId.intValue() == patientId) {
                                info.isFollowd = 0;
                            }
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply must parse to an object with responseStatus set, since ack is
                        // read from it directly; a non-zero ack leaves the rows marked as added.
                        LYHFollowDoctorResponse respond = JSON.parseObject(response, LYHFollowDoctorResponse.class);
                        if (respond.responseStatus.ack == 0) {
                            ToastUtils2.show(context.getApplicationContext(), "添加成功");
                            EventBus.getDefault().post(new SufferEvent());
                            EventBus.getDefault().post(new SufferListEvent());
                            EventBus.getDefault().post(new MessageEvent());
                        }
                    }
                });
    }
}

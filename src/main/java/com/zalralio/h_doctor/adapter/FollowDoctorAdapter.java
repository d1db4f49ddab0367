/*
 * Lists patients in a RecyclerView, each with an add button that links the patient to the
 * logged-in doctor. A tap on add marks every row with that patient id as added, then sends the
 * follow request. If the request comes back with a non-zero status, those rows are set back to not
 * added and redrawn. A tap elsewhere on the row opens the patient detail screen. The patients list
 * is shared with the caller and is rewritten in place.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.MessageEvent;
import com.zalralio.h_doctor.bean.SufferEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.suffer.PatientDetailV4Activity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.milazo.app.R;

import org.json.JSONObject;

public class FollowDoctorAdapter extends RecyclerView.Adapter<FollowDoctorAdapter.PatientViewHolder> {

  private Context context;
  private ArrayList<LYHPatientBasicInfo> patients;
  private LayoutInflater inflater;

  public FollowDoctorAdapter(ArrayList<LYHPatientBasicInfo> patients, Context context) {
    this.patients = patients;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * Only status 0 with ack 0 counts as success. It shows a toast and posts three events so other
   * screens reload. Failures are silent; a failed call puts the patient's rows back to not added.
   */
  private void handleFollowResponse(int status, String result, JSONObject jsonObject) {
    // A response with status 0 but a non-zero ack shows nothing. In that case the row also stays
    // marked added, because the revert in followDoctorRequest only checks status.
    if (status == 0) {
      LYHFollowDoctorResponse response = JSON.parseObject(result, LYHFollowDoctorResponse.class);

      if (response.responseStatus.ack == 0) {// 添加成功
        ToastUtils2.show(context.getApplicationContext(), "添加成功");

        EventBus.getDefault().post(new SufferEvent());
        EventBus.getDefault().post(new SufferListEvent());
        EventBus.getDefault().post(new MessageEvent());
      }
    }
  }

  /**
   * 添加处理关系
   */
  public void followDoctorRequest(int patientId) {
    // actionType 1 marks this as an add request. The doctor id is read from PreferenceStore, so a
    // user must be logged in for the request to name the right doctor.
    LYHFollowDoctorRequest followDoctorRequest = new LYHFollowDoctorRequest();
    followDoctorRequest.patientID = patientId;
    followDoctorRequest.doctorID = PreferenceStore.getUserId();
    followDoctorRequest.actionType = 1;
    followDoctorRequest.head = AppNavigator.getRequestHead(context.getApplicationContext());

    HttpsRequestUtils.postJson(followDoctorRequest, (status, result, jsonObject) -> {
      handleFollowResponse(status, result, jsonObject);
      if (status != 0) {
        for (LYHPatientBasicInfo patient : patients) {
          // patientId is compared through intValue, so a patient with a null id throws here.
          if (patient.patientId.intValue() == patientId) {
            patient.isFollowd = 0;
          }
        }
        notifyDataSetChanged();
      }
    });
  }

  @Override
  public int getItemCount() {
    return patients.size();
  }

  @Override
  public void onBindViewHolder(@NonNull FollowDoctorAdapter.PatientViewHolder holder, int position) {

    holder.bindView(patients.get(position));

    holder.addButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // position is captured when the row is bound. The click therefore reads whatever is at
        // that index in patients at the time of the tap.
        if (patients.get(position).isFollowd == 1) {
          // 该患者已经添加
          return;
        } else {
          // The request is sent before the local flags change. Every row that has the same
          // patientId is then set to 1, so duplicate entries for one patient all show 已添加.
          followDoctorRequest(patients.get(position).patientId);
          notifyDataSetChanged();
          ArrayList<LYHPatientBasicInfo> arrayList = new ArrayList<>();
          for (LYHPatientBasicInfo patient : patients) {
            if (patient.patientId.intValue() == patients.get(position).patientId.intValue()) {
              patient.isFollowd = 1;// 使该患者显示已添加
            }
            arrayList.add(patient);
          }
          // The list is refilled with the same objects in the same order. The net change is only
          // the isFollowd flags set in the loop.
          patients.clear();
          patients.addAll(arrayList);
          notifyDataSetChanged();
        }
      }
    });

    holder.rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(context, PatientDetailV4Activity.class);
        intent.putExtra("patientId", patients.get(position).patientId + "");
        context.startActivity(intent);
      }
    });
  }

  @NonNull
  @Override
  public FollowDoctorAdapter.PatientViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    // Inflating without a parent means the item root's layout_ attributes are not applied.
    View view = inflater.inflate(R.layout.item_suffer_notification, null);
    return new PatientViewHolder(view);
  }

  protected class PatientViewHolder extends RecyclerView.ViewHolder {

    private ImageView avatarImage;
    private TextView nameText;
    private TextView infoText;
    private TextView addButton;
    private View rootView;

    public PatientViewHolder(View itemView) {
      super(itemView);

      rootView = itemView;
      avatarImage = itemView.findViewById(R.id.im_suffer);
      nameText = itemView.findViewById(R.id.tv_name);
      infoText = itemView.findViewById(R.id.tv_info);
      addButton = itemView.findViewById(R.id.im_add);
    }

    public void bindView(LYHPatientBasicInfo data) {
      GlideImageUtils.loadRoundPicWithErrRes(context, data.headPortraitUrlPre, avatarImage,
          R.drawable.suffericon_placeholder);
      String nameStr = data.name;
      nameText.setText(nameStr + "");
      String sex = "";
      // Gender code 1 maps to 男, 2 maps to 女, and any other value maps to 未知.
      switch (data.gender) {
        case 1:
          sex = "男";
          break;
        case 2:
          sex = "女";
          break;
        default:
          sex = "未知";
          break;
      }

      // For example, gender 1, age 35 and disease X give "男，35岁，X". Age 0 drops the number and
      // gives "男，岁，X", and a null disease is appended as "null".
      String infoStr = sex + "，" + (data.age != 0 ? data.age + "" : "") + "岁，" + data.disease;
      infoText.setText(infoStr);

      // Both branches set the background, text and colour, so a recycled holder never keeps the
      // previous patient's button style.
      if (data.isFollowd == 1) {
        addButton.setBackgroundColor(Color.WHITE);
        addButton.setText("已添加");
        addButton.setTextColor(Color.parseColor("#D4D4D4"));
      } else {
        addButton.setBackgroundResource(R.drawable.btn_new_suffer_notification_bg);
        addButton.setText("添加");
        addButton.setTextColor(context.getResources().getColor(R.color.white));
      }
    }
  }
}

/*
 * Shows patients as cards with an avatar, name, a gender/age/disease summary, a follow-up status
 * badge and the first remark label, and opens the patient detail screen on tap. In its
 * constructor, each holder's fields are filled by ButterKnife through the generated binding class.
 * bindPatient then writes the data for the patient at that position into those views and sets the
 * click handler.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.ui.suffer.PatientDetailV4Activity;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.milazo.app.R;

public class SufferTabPatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private LayoutInflater inflater;
  private ArrayList<LYHPatientBasicInfo> patients;

  public SufferTabPatientListAdapter(Context context, ArrayList<LYHPatientBasicInfo> patients) {
    this.context = context;
    this.patients = patients;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return patients.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    viewHolder.bindPatient(patients.get(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = inflater.inflate(R.layout.item_suffer_v4, parent, false);
    return new ViewHolder(v);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.im_portrait)
    ImageView imPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_followup_status)
    TextView tvFollowupStatus;
    @BindView(R.id.tv_suffer_info)
    TextView tvSufferInfo;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    private View itemView;


    /**
     * ButterKnife.bind runs in the constructor so the annotated fields are set before bindPatient
     * first uses them.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      ButterKnife.bind(this, itemView);
    }

    private void bindPatient(final LYHPatientBasicInfo patient) {
      GlideImageUtils.loadRoundPicWithErrRes(context, patient.headPortraitUrlPre, imPortrait, R.drawable.suffericon_placeholder);
      tvName.setText(patient.name == null ? "" : patient.name + "");
      // gender and followupStatus are unboxed without null checks, so both must be non-null. Parts
      // are joined with a full-width comma: gender 1 with age 35 and disease D gives 男，35岁，D. An
      // age of 0 or null and an empty disease are left out, and a gender other than 1 or 2 shows
      // 未填写.
      String sufferStr = patient.gender.intValue() == 1 ? "男" : (patient.gender.intValue() == 2 ? "女" : "未填写");
      if (patient.age != null && patient.age.intValue() != 0)
        sufferStr = sufferStr + "，" + patient.age + "岁";
      if (patient.disease != null && !StringUtils.isEmpty(patient.disease))
        sufferStr = sufferStr + "，" + patient.disease;
      tvSufferInfo.setText(sufferStr);

      // Only codes 0, 1 and 2 are handled, and any other value leaves the badge as the recycled
      // row last showed it. Code 2 sets the text and colours but hides the badge.
      switch (patient.followupStatus.intValue()) {
        case 0:
          tvFollowupStatus.setText("随访中");
          tvFollowupStatus.setVisibility(View.VISIBLE);
          tvFollowupStatus.setTextColor(Color.parseColor("#ffffff"));
          tvFollowupStatus.setBackgroundResource(R.drawable.bg_suffer_followup_status);
          break;
        case 1:
          tvFollowupStatus.setVisibility(View.VISIBLE);
          tvFollowupStatus.setText("已终止");
          tvFollowupStatus.setTextColor(Color.parseColor("#2fa898"));
          tvFollowupStatus.setBackgroundResource(R.drawable.bg_suffer_followup_status_off);
          break;
        case 2:
          tvFollowupStatus.setText("未随访");
          tvFollowupStatus.setVisibility(View.GONE);
          tvFollowupStatus.setTextColor(Color.parseColor("#2fa898"));
          tvFollowupStatus.setBackgroundResource(R.drawable.bg_suffer_followup_status_off);
          break;
      }

      // Only the first label is shown, and only when it is non-empty. Otherwise the tag is hidden
      // so a recycled row drops an old label.
      if (patient.remarkInfo != null && patient.remarkInfo.lables != null && patient.remarkInfo.lables.size() > 0 && !StringUtils.isEmpty(patient.remarkInfo.lables.get(0))) {
        tvTag.setVisibility(View.VISIBLE);
        tvTag.setText("" + patient.remarkInfo.lables.get(0));
      } else tvTag.setVisibility(View.GONE);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          Intent intent = new Intent(context, PatientDetailV4Activity.class);
          // The whole patient object is passed as an extra, so its class must be Serializable or
          // Parcelable. The id is also sent as a decimal string.
          intent.putExtra("sufferInfo", patient);
          intent.putExtra("patientId", patient.patientId.intValue() + "");
          context.startActivity(intent);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }
}

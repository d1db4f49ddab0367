/*
 * Lists doctors with their portrait and display name, and ends the list with one footer row that
 * reports how many doctors there are. getItemViewType marks the slot right after the last doctor
 * as the footer. onCreateViewHolder and onBindViewHolder then dispatch on that type and on the
 * holder class. Tapping a doctor opens PersonalInfo4EnterpActivity with that doctor's userId.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHGetEnterpDoctorListResponse;
import com.zalralio.h_doctor.ui.PersonalInfo4EnterpActivity;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class EnterpDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so the footer count and the row count follow later changes once the
     * caller notifies the adapter.
     */
    private List<LYHGetEnterpDoctorListResponse.DoctorInfosBean> doctors;
    private LayoutInflater inflater;

    private static final int TYPE_DOCTOR = 1;
    private static final int TYPE_FOOT = 2;

    public EnterpDoctorAdapter(Context context, List<LYHGetEnterpDoctorListResponse.DoctorInfosBean> doctorList) {
        this.context = context;
        this.doctors = doctorList;

        inflater = LayoutInflater.from(context);
    }

    /**
     * The footer's index equals the list size: with 5 doctors, positions 0 to 4 are doctors and
     * position 5 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == doctors.size()) {
            //footer
            return TYPE_FOOT;
        } else {
            //content
            return TYPE_DOCTOR;
        }

    }

    @Override
    public int getItemCount() {
        // The footer is always present, so an empty list still gives one row, which reads "暂无医生".
        return doctors.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, matching the two classes onCreateViewHolder builds.
        if (holder instanceof EnterpDoctorViewHolder) {
            ((EnterpDoctorViewHolder) holder).bindData2(doctors.get(position));
        } else if (holder instanceof EnterpFootTipViewHolder) {
            ((EnterpFootTipViewHolder) holder).bindData();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DOCTOR) {
            View view = inflater.inflate(R.layout.item_enterp_doctor, parent, false);
            return new EnterpDoctorViewHolder(view);
        } else if (viewType == TYPE_FOOT) {
            View view = inflater.inflate(R.layout.item_enterp_doctor_foottip, parent, false);
            return new EnterpFootTipViewHolder(view);
        }
        // Only reached for a type other than 1 or 2, and getItemViewType returns nothing else.
        return null;
    }

    /**
     * 内容
     */
    public class EnterpDoctorViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        CircleImageIconView portraitView;
        TextView nameView;

        public EnterpDoctorViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = rootView.findViewById(R.id.iv_portrait);
            nameView = rootView.findViewById(R.id.tv_name);
        }

        /**
         * The name falls back from realName to name and then to an empty string. Setting "" clears
         * text left over from a recycled row.
         */
        private void bindData2(LYHGetEnterpDoctorListResponse.DoctorInfosBean doctorInfo) {
            GlideImageUtils.loadRoundPicWithErrRes(context, doctorInfo.portraitUrl,
                    portraitView, R.drawable.suffericon_placeholder);
            if (StringUtils.isEmpty(doctorInfo.realName)) {
                if (StringUtils.isEmpty(doctorInfo.name)) {
                    nameView.setText("");
                } else {
                    nameView.setText(doctorInfo.name);
                }
            } else {
                nameView.setText(doctorInfo.realName);
            }
            // A new listener is attached on every bind and captures this bind's doctorInfo, so a
            // recycled row opens the doctor it currently shows.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    Intent intent = new Intent(context, PersonalInfo4EnterpActivity.class);
                    intent.putExtra("doctorId", doctorInfo.userId);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * 底部
     */
    public class EnterpFootTipViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        TextView countView;

        public EnterpFootTipViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;

            countView = rootView.findViewById(R.id.tv_doctor_count);
        }

        /**
         * The count is read at bind time, so the footer changes only after the caller notifies the
         * adapter.
         */
        private void bindData() {
            if (doctors.size() == 0) {
                countView.setText("暂无医生");
            } else {
                countView.setText("共" + doctors.size() + "位医生与你互相关注");
            }
        }
    }

}

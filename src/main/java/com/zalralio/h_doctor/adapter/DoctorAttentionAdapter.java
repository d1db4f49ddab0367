/*
 * Shows a list of doctor summaries in a RecyclerView, one item_attend row per LYHDoctorBasicInfo.
 * onCreateViewHolder inflates a row and wraps it in a DoctorViewHolder. onBindViewHolder casts the
 * holder and passes the doctor at that position to bindData. bindData fills in the portrait, name
 * and hospital, and attaches the same click action to both the row and the portrait. That action
 * logs a buried-data event through AppNavigator and opens PersonalInfoActivity with the doctor's
 * id as the "doctorId" extra.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHDoctorBasicInfo;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class DoctorAttentionAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed in, so callers that change this list must notify the adapter for
     * rows to match.
     */
    private List<LYHDoctorBasicInfo> doctors;
    private LayoutInflater inflater;
    /**
     * Constructor context, used by bindData for image loading and for starting
     * PersonalInfoActivity.
     */
    private Context context;

    public DoctorAttentionAdapter(Context context, List<LYHDoctorBasicInfo> doctors) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.doctors = doctors;
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend, parent, false);
        return new DoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorViewHolder doctorViewHolder = (DoctorViewHolder) holder;
        doctorViewHolder.bindData(doctors.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so nothing is ever bound.
        return doctors.size();
    }

    protected class DoctorViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView portraitView;
        private TextView nameView;
        private TextView hospitalView;

        public DoctorViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = rootView.findViewById(R.id.im_portrait);
            nameView = rootView.findViewById(R.id.tv_name);
            hospitalView = rootView.findViewById(R.id.tv_hospital);
        }

        private void bindData(final LYHDoctorBasicInfo doctor) {
            // A non-empty headPortraitUrlPre is loaded round-cornered with ic_doctor passed along;
            // otherwise ic_doctor itself is shown.
            if (!StringUtils.isEmpty(doctor.headPortraitUrlPre)) {
                GlideImageUtils.loadRoundCornerCenterCropPic(context, doctor.headPortraitUrlPre, 40, portraitView, R.drawable.ic_doctor, null);
            } else {
                GlideImageUtils.loadPicResCenterCrop(context, R.drawable.ic_doctor, portraitView);
            }
            // Concatenating with "" means a null name shows as the text "null" rather than passing
            // null to setText.
            nameView.setText(doctor.name + "");
            hospitalView.setText("" + doctor.hospital != null ? doctor.hospital : "");
            // Listeners are replaced on every bind because holders are recycled, and the captured
            // final doctor makes each click use the doctor last bound here.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    AppNavigator.setBuriedData(context, 1, 1, "医生关注/被关注列表点击item", 1, "DoctorAttentionActivity");
                    Intent intent = new Intent(context, PersonalInfoActivity.class);
                    intent.putExtra("doctorId", doctor.doctorId.intValue());
                    context.startActivity(intent);
                    // Tracking runs after the activity is started, on every click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The portrait gets its own listener with the same steps, so a tap it handles itself
            // still opens the same page.
            portraitView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    AppNavigator.setBuriedData(context, 1, 1, "医生关注/被关注列表点击item", 1, "DoctorAttentionActivity");
                    Intent intent = new Intent(context, PersonalInfoActivity.class);
                    intent.putExtra("doctorId", doctor.doctorId.intValue());
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}

/*
 * Lists doctors in a RecyclerView, each row showing a portrait, name and hospital. A portrait URL,
 * when present, is loaded with rounded corners and the default doctor drawable as placeholder;
 * otherwise that drawable is shown directly. Tapping either the whole row or the portrait records
 * the same tracking event through FunctionUtil and opens the doctor's profile screen with the
 * doctor id.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDoctorBasicInfo;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.GlideRoundTransform;

import java.util.List;

public class ItemAttendAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Caller's list, held by reference; changes appear only after the caller notifies the adapter.
     */
    private List<LYHDoctorBasicInfo> doctors;

    public ItemAttendAdapter(Context context, List<LYHDoctorBasicInfo> attendList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        doctors = attendList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder)holder).bind(doctors.get(position));
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView portrait;
        private TextView nameView;
        private TextView hospitalView;
        private View rootView;

        public  ViewHolder(View view) {
            super(view);
            rootView = view;
            portrait = (ImageView) view.findViewById(R.id.im_portrait);
            nameView= (TextView) view.findViewById(R.id.tv_name);
            hospitalView= (TextView) view.findViewById(R.id.tv_hospital);
        }

        private void bind(final LYHDoctorBasicInfo doctor) {
            // Without a URL the default drawable is loaded into the view, which also replaces any
            // portrait left in a recycled row.
            if(!StringUtils.isEmpty(doctor.headPortraitUrlPre)) {
                // Uses the application context, so the load is not tied to the hosting screen's
                // lifecycle; the transform rounds corners with a radius of 40.
                Glide.with(context.getApplicationContext()).load(""+doctor.headPortraitUrlPre)
                        .transform(new BitmapTransformation[]{new GlideRoundTransform(context.getApplicationContext(), 40)})
                        .placeholder(R.drawable.ic_doctor)
                    .into(portrait);
            } else {
                Glide.with(context.getApplicationContext()).load(R.drawable.ic_doctor)
                        .into(portrait);
            }
            // Prefixing with an empty string shows a null name as the text null.
            nameView.setText("" + doctor.name);
            hospitalView.setText("" + doctor.hospital==null? "":doctor.hospital);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionUtil.setBuriedData(context, 1, 1, "医生关注/被关注列表点击item", 1, "DoctorAttentionActivity");
                    Intent intent = new Intent(context, PersonalInfoActivity.class);
                    // The Integer id is unboxed to int under the doctorId key for the profile
                    // screen.
                    intent .putExtra("doctorId", doctor.doctorId.intValue());
                    context.startActivity(intent );
                }
            });
  // Repeats the row action so a tap on the image opens the same profile and logs the same event as
  // a tap elsewhere on the row.
  portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FunctionUtil.setBuriedData(context, 1, 1, "医生关注/被关注列表点击item", 1, "DoctorAttentionActivity");
                Intent intent = new Intent(context, PersonalInfoActivity.class);
                intent .putExtra("doctorId", doctor.doctorId.intValue());
                context.startActivity(intent);
            }
        });

        }
    }
}

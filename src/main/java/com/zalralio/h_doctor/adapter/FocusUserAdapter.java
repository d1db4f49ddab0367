/*
 * Shows a mixed list of followed doctors where String entries become header rows and every other
 * entry is treated as a DoctorInfo row. getItemViewType picks the type from each element's runtime
 * class, and onBindViewHolder casts the element to match. Doctor rows show avatar, name, title and
 * a combined workplace line, plus a check icon mirroring the doctor's isSelected flag. Tapping a
 * doctor row flips that flag on the DoctorInfo object itself, redraws the icon and hands the
 * doctor to the listener, so selection state lives in the data items rather than in the adapter.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHGetSocialFocusUserResponse.DoctorInfo;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.milazo.app.R;

public class FocusUserAdapter extends RecyclerView.Adapter{
    private static final int VIEW_TYPE_NORMAL =1;
    private static final int VIEW_TYPE_HEAD =2;
    /**
     * Raw list mixing String headers and DoctorInfo entries; any element that is not a String must
     * be a DoctorInfo or the cast in onBindViewHolder throws ClassCastException.
     */
    private ArrayList items;
    /**
     * Holds only the view most recently inflated by onCreateViewHolder.
     */
    private View inflatedView;
    private Context context;
    private LayoutInflater inflater;
    OnDoctorClickListener listener;
    public boolean checkable =true;

    public FocusUserAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Header if the element is a String, otherwise normal; e.g. ["A", doctor1, doctor2] gives
     * HEAD, NORMAL, NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        if(items.get(position) instanceof String){
            return VIEW_TYPE_HEAD;
        }else{
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class created for this position's type rather than checking the
        // item again.
        if(holder instanceof DoctorViewHolder){
            DoctorViewHolder doctorHolder =(DoctorViewHolder)holder;
            DoctorInfo doctor =(DoctorInfo) items.get(position);
            doctorHolder.bindData(doctor);
        }else if(holder instanceof HeadViewHolder){
            HeadViewHolder headHolder =(HeadViewHolder) holder;
            headHolder.bindData((String)items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_NORMAL) {
            inflatedView = inflater.inflate(R.layout.item_myfocususer_normal, parent, false);
            return new DoctorViewHolder(inflatedView);
        }else if(viewType == VIEW_TYPE_HEAD) {
            inflatedView = inflater.inflate(R.layout.item_myfoususer_head, parent, false);
            return new HeadViewHolder(inflatedView);
        }
        // Fallback for any other type value; getItemViewType only returns the two known types.
        inflatedView = inflater.inflate(R.layout.item_myfocususer_normal, parent, false);
        return new DoctorViewHolder(inflatedView);
    }

    public class DoctorViewHolder extends RecyclerView.ViewHolder{
        private ImageView checkIcon;
        private CircleImageIconView avatar;
        private TextView nameText;
        private TextView titleText;
        private TextView workInfoText;
        private DoctorInfo doctor;
        public DoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_check_ornot);
            avatar = (CircleImageIconView) itemView.findViewById(R.id.iv_avator);
            nameText = itemView.findViewById(R.id.tv_name);
            titleText = itemView.findViewById(R.id.tv_title);
            workInfoText = itemView.findViewById(R.id.tv_workinfo);

            // Set once per holder; it reads the doctor field, which bindData replaces on each
            // bind, so a recycled holder toggles whichever doctor it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Changing isSelected on the list element keeps the selection when the row is
                    // recycled, because bindData redraws the icon from this flag.
                    doctor.isSelected =!doctor.isSelected;
                    updateCheckIcon(doctor);

                    if(listener!=null){
                        listener.onclick(doctor);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        private void updateCheckIcon(DoctorInfo doctor){
            if(doctor.isSelected){
                checkIcon.setImageResource(R.drawable.iv_checked_red);
            }else{
                checkIcon.setImageResource(R.drawable.iv_unchecked_white);
            }
        }

        public void bindData(DoctorInfo doctor){
            this.doctor =doctor;
            //update checked state
            updateCheckIcon(doctor);
            //更新头像
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context,
                    doctor.portraitUrl, avatar, R.drawable.iv_expert_defalut);
            //设置名字
            if (!StringUtils.isEmpty(doctor.name)) {
                nameText.setText(doctor.name);
            } else {
                nameText.setText("");
            }

            //设置医生title
            if (!StringUtils.isEmpty(doctor.deptTitle)&&!TextUtils.equals(doctor.deptTitle,"未选择")) {
                titleText.setText(doctor.deptTitle);
            } else {
                titleText.setText("");
            }

            //医生工作单位及科室
            String workStr ="";
            if(!StringUtils.isEmpty(doctor.cmpName)&&!TextUtils.equals(doctor.cmpName,"未填写")){
                workStr +=doctor.cmpName;
            }
            if(!StringUtils.isEmpty(doctor.deptName)&&!TextUtils.equals(doctor.deptName,"未填写")){
                if(StringUtils.isEmpty(workStr)){
                    workStr +=doctor.deptName;
                }else{
                    workStr +=" | "+doctor.deptName;
                }
            }
            if(StringUtils.isEmpty(workStr)){
                workInfoText.setText("");
            }else{
                workInfoText.setText(workStr);
            }
        }

    }

    public class HeadViewHolder extends RecyclerView.ViewHolder{
        private TextView tipText;
        private View itemView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tipText = itemView.findViewById(R.id.tv_tip);
        }

        public void bindData(String tip){
            tipText.setText(tip);
        }
    }

    /**
     * Called after the flag has been flipped, so doctor.isSelected already holds the new state.
     */
    public interface OnDoctorClickListener{
        void onclick(DoctorInfo doctor);
    }

    public void setOnItemClickedListener(OnDoctorClickListener listener){
        this.listener =listener;
    }
}

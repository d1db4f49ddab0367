/*
 * Shows a doctor's hospital outpatient working-time entries in a RecyclerView, followed by one
 * footer row. getItemCount adds one slot for the footer, and getItemViewType marks the last
 * position as that footer. onCreateViewHolder and onBindViewHolder then build and fill either a
 * service row or the footer text. Each service row's edit button opens EditOutPatientActivity with
 * the whole list, the tapped index and, when present, the doctor time list.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHUserAdditionalHospitalWorkingTimeItem;
import com.zalralio.h_doctor.ui.mine.EditOutPatientActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

import net.milazo.app.R;

public class MyOutPatientServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds one entry per service row, indexed by adapter position. The whole list is also sent to
     * the edit screen.
     */
    private List<LYHUserAdditionalHospitalWorkingTimeItem> workInfoList;
    /**
     * May be null. It is forwarded to the edit screen only when it is non-null and non-empty.
     */
    private List<String> doctorTimeList;
    private MyOutPatientServiceListAdapter.FootClickListener clickListener;

    /**
     * The ordinals serve as the integer view types: 0 for a service row and 1 for the footer.
     */
    public enum Item_Type {
        RECYCLEVIEW_ITEM_NORMAL,
        RECYCLEVIEW_ITEM_TYPE_FOOT,
    }

    public MyOutPatientServiceListAdapter(Context context, List<LYHUserAdditionalHospitalWorkingTimeItem> workInfo, List<String> doctorTimeList) {
        this.context = context;
        this.workInfoList = workInfo;
        this.doctorTimeList = doctorTimeList;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 3 entries the count is 4 and position 3 is
        // the footer. With no entries, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return MyOutPatientServiceListAdapter.Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal();
        } else {
            return MyOutPatientServiceListAdapter.Item_Type.RECYCLEVIEW_ITEM_NORMAL.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so the list shows at least one row even when it is empty.
        return workInfoList.size() + 1;
    }

    public void setClickListener(MyOutPatientServiceListAdapter.FootClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MyOutPatientServiceListAdapter.Item_Type.RECYCLEVIEW_ITEM_NORMAL.ordinal()) {
            View itemView = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.item_outpatient_service, parent,
                    false);
            MyOutPatientServiceListAdapter.ServiceViewHolder viewHolder = new MyOutPatientServiceListAdapter.ServiceViewHolder(itemView);
            return viewHolder;
        } else if (viewType == MyOutPatientServiceListAdapter.Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal()) {
            View footView = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.loadmore_footview, parent,
                    false);
            MyOutPatientServiceListAdapter.FootViewHolder viewHolder = new MyOutPatientServiceListAdapter.FootViewHolder(footView);
            return viewHolder;
        }
        // Reached only for a view type other than the two enum ordinals.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyOutPatientServiceListAdapter.FootViewHolder) {
            MyOutPatientServiceListAdapter.FootViewHolder footViewHolder = (MyOutPatientServiceListAdapter.FootViewHolder) holder;
            footViewHolder.tipsView.setVisibility(View.VISIBLE);
            // The footer shows "no content yet" for an empty list and "no more content" otherwise.
            if (workInfoList.size() == 0) {
                footViewHolder.tipsView.setText("暂无内容");
            } else {
                footViewHolder.tipsView.setText("无更多内容");
            }
        } else if (holder instanceof MyOutPatientServiceListAdapter.ServiceViewHolder) {
            // Since the footer is last, positions 0 to size-1 map directly onto workInfoList with
            // no offset.
            LYHUserAdditionalHospitalWorkingTimeItem item = workInfoList.get(position);
            MyOutPatientServiceListAdapter.ServiceViewHolder viewHolder = (MyOutPatientServiceListAdapter.ServiceViewHolder) holder;
            viewHolder.hospitalName.setText(item.hospital);
            viewHolder.departmentName.setText(item.department);
            if (item.workingTime.size() > 0) {
                // comma-joined working times
                String workingTimeStr = "";
                // Every element but the last is appended with a trailing comma, and the last is
                // appended bare. For ["Mon AM", "Wed PM"] this gives "Mon AM,Wed PM". A single
                // element skips the loop.
                if (item.workingTime.size() > 1) {
                    for (int i = 0; i < item.workingTime.size() - 1; i++) {
                        workingTimeStr = workingTimeStr + item.workingTime.get(i) + ",";
                    }
                }
                workingTimeStr = workingTimeStr + item.workingTime.get(item.workingTime.size() - 1);
                viewHolder.workingTimeView.setText(workingTimeStr);
            } else {
                // An entry with an empty working-time list shows a "no schedule added"
                // placeholder.
                viewHolder.workingTimeView.setText("未添加排班");
            }
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;

        public FootViewHolder(View view) {
            super(view);
            tipsView = view.findViewById(R.id.tips);

        }
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView hospitalName, departmentName, workingTimeView, editButton;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            hospitalName = itemView.findViewById(R.id.tv_hospital_name);
            departmentName = itemView.findViewById(R.id.tv_hospital_department);
            workingTimeView = itemView.findViewById(R.id.tv_hospital_time);
            editButton = itemView.findViewById(R.id.tv_edit);
            // The listener is attached once per holder rather than on each bind, so it must read
            // the row's position at click time.
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // This is read when the click happens, so it reflects the row's current
                    // position, not the one it had when bound. The edit screen receives it as the
                    // index into workInfoList.
                    int position = getAdapterPosition();
                    Intent intent = new Intent(context, EditOutPatientActivity.class);
                    intent.putExtra("title", "编辑门诊排班");
                    intent.putExtra("item_data_index", position);
                    // The cast compiles for any List. If the runtime list does not implement
                    // Serializable, it throws ClassCastException at this point.
                    intent.putExtra("workInfoList", (Serializable) workInfoList);
                    // When the list is null or empty the extra is left out entirely, so the
                    // receiver sees it as absent rather than empty.
                    if (doctorTimeList != null && doctorTimeList.size() > 0) {
                        intent.putExtra("consultDoctorTimeList", (Serializable) doctorTimeList);
                    }
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface FootClickListener {
        void onClick();
    }
}

/*
 * Shows the doctor workbench tiles, each with an icon and a title, and routes each tap by the
 * tile's title text. Binding and clicking both consult the owning WorkTabFragment through
 * dealCertify: the badge check passes true and the click passes false. When the click check fails,
 * the tap only records analytics. The count set through setPatientNum belongs to the adapter as a
 * whole, but only the "我的患者" tile draws it as a badge.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.DoctorTabPicItemBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.ui.MySuffersListActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.fragment.WorkTabFragment;
import com.zalralio.h_doctor.ui.suffer.FollowUpsActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class DoctorWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private WorkTabFragment workFragment;
    private List<DoctorTabPicItemBean> items;
    private LayoutInflater inflater;
    /**
     * Count shown on the patient badge. It starts at 0 until setPatientNum is called, and a value
     * of zero or below keeps the badge hidden.
     */
    private int patientNum;

    public DoctorWorkAdapter(Context context, List<DoctorTabPicItemBean> items, WorkTabFragment workFragment) {
        this.context = context;
        this.items = items;
        this.workFragment = workFragment;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkItemViewHolder workHolder = (WorkItemViewHolder) holder;
        workHolder.bindData(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkItemViewHolder(inflater.inflate(R.layout.griditem_work_doctor_patientmanage, parent, false));
    }


    public class WorkItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView titleView;
        public RelativeLayout tipLayout;
        public TextView tipView;

        public WorkItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            iconView = (ImageView) itemView.findViewById(R.id.iv_top);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            tipLayout = (RelativeLayout) itemView.findViewById(R.id.rl_tip);
            tipView = (TextView) itemView.findViewById(R.id.tv_tip_patient);
        }

        public void bindData(DoctorTabPicItemBean item) {
            GlideImageUtils.loadPicRes(context, item.picResId, iconView);
            titleView.setText(item.title);
            // For example, with patientNum 3 and dealCertify(true) returning true, the "我的患者" tile
            // shows "3". A count of 0, a false result or any other tile hides the badge. Every
            // branch sets the visibility because holders are reused across tiles.
            if (TextUtils.equals(item.title, "我的患者") && workFragment.dealCertify(true)) {
                if (patientNum > 0) {
                    tipView.setText(patientNum + "");
                    tipLayout.setVisibility(View.VISIBLE);
                } else {
                    tipLayout.setVisibility(View.GONE);
                }
            } else {
                tipLayout.setVisibility(View.GONE);
            }
        }


        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (workFragment.dealCertify(false)) {
                // The holder keeps no item, so the tapped tile is identified by the text that
                // bindData put in titleView. A title that matches none of these literals falls
                // through with no navigation.
                if (TextUtils.equals(titleView.getText(), "对患者名片")) {
                    AppNavigator.jumpWebDestPage(context, 84, null);
                } else if (TextUtils.equals(titleView.getText(), "新建病案")) {
                    // The callback receives a base URL and appends "0/0", so a base of B opens B +
                    // "0/0" in NoBottomBarWebActivity under the "url" extra.
                    AppNavigator.jumpWebDestPage(context, 62, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String baseUrl) {
                            String url = baseUrl + 0 + "/" + 0;
                            Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                        }
                    });
                } else if (TextUtils.equals(titleView.getText(), "我的患者")) {
                    Intent intent = new Intent(context, MySuffersListActivity.class);
                    context.startActivity(intent);
                    BuryUtils.aliBury(AnalyticsEvents.workDoctorMyPatientClick);
                } else if (TextUtils.equals(titleView.getText(), "随访问卷")) {
                    Intent intent = new Intent(context, FollowUpsActivity.class);
                    context.startActivity(intent);
                    BuryUtils.aliBury(AnalyticsEvents.workDoctorFollowUpQuestionnaireClick);
                }
            }
            // This runs for every tap, whether or not the certification check allowed navigation.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setPatientNum(int num) {
        this.patientNum = num;
        // Rebinds every tile, because the adapter does not track which holder shows the badge.
        notifyDataSetChanged();
    }
}

/*
 * Fills the doctor's work grid with tiles from DoctorTabCountItemBean, each showing a title and a
 * count badge, and routes a tap by the tile's displayed title text. The fragment's dealCertify
 * gates both what a count shows and whether a tap does anything, except on the 答疑大厅 tile, which
 * bypasses it. A tap either starts an Activity directly and logs an analytics event, or passes a
 * numeric code to the CanJumpListener set through setCheckInquiryListener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.DoctorTabCountItemBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.ui.HuizhenOrderActivity;
import com.zalralio.h_doctor.ui.NewPatientsActivity;
import com.zalralio.h_doctor.ui.calendar.FollowupCalendarActivity;
import com.zalralio.h_doctor.ui.fragment.WorkTabFragment;
import com.zalralio.h_doctor.ui.suffer.FollowUpAlertsActivity;
import com.zalralio.h_doctor.ui.suffer.FollowUpsActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class WorkGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private WorkTabFragment fragment;
    private List<DoctorTabCountItemBean> tabItems;

    /**
     * Codes passed to canJump: 1 for 图文咨询 or 图文问诊, 2 for 视频咨询, 3 for 第二诊疗意见, 4 for 电子处方 and 5 for
     * 电话咨询.
     */
    public interface CanJumpListener {
        void canJump(int ty);
    }

    /**
     * Optional; while it is unset, the tiles that depend on it do nothing when tapped.
     */
    CanJumpListener listener;

    public void setCheckInquiryListener(CanJumpListener listener) {
        this.listener = listener;
    }

    /**
     * The fragment must stay usable whenever tiles are bound or clicked, since both paths call
     * fragment.dealCertify.
     */
    public WorkGridAdapter(Context mContext, List<DoctorTabCountItemBean> tabItems, WorkTabFragment fragment) {
        context = mContext;
        this.tabItems = tabItems;
        this.fragment = fragment;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so all tiles share one layout.
        return 1;
    }

    @Override
    public int getItemCount() {
        return tabItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WorkItemViewHolder) holder).bindData(tabItems.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.griditem_work_doctor, parent, false);
        return new WorkItemViewHolder(view);
    }


    public class WorkItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView countView;
        public TextView titleView;
        public RelativeLayout hotTipView;

        public WorkItemViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            countView = (TextView) view.findViewById(R.id.tv_not_verify_tip);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            hotTipView = (RelativeLayout) view.findViewById(R.id.rl_hot_tip);
        }

        public void bindData(DoctorTabCountItemBean item) {

            // This tile always shows its count and the hot-tip badge. Every other tile hides the
            // badge and shows its count only when dealCertify(true) returns true.
            if (TextUtils.equals(item.title, "答疑大厅")) {
                hotTipView.setVisibility(View.VISIBLE);
                if (item.num != null) {
                    // Counts above 99 are capped and a null count shows "0"; for example, 150
                    // becomes "99+" and 42 stays "42".
                    if (item.num.intValue() > 99) {
                        countView.setText("99+");
                    } else {
                        countView.setText("" + item.num.intValue());
                    }
                } else {
                    countView.setText("0");
                }
            } else {
                hotTipView.setVisibility(View.GONE);
                if (fragment.dealCertify(true)) {
                    if (item.num != null) {
                        if (item.num.intValue() > 99) {
                            countView.setText("99+");
                        } else {
                            countView.setText("" + item.num.intValue());
                        }
                    } else {
                        countView.setText("0");
                    }
                } else {
                    // A "-" replaces the number when dealCertify(true) returns false.
                    countView.setText("-");
                }
            }

            // onClick later reads this text back from titleView to choose where to go, so routing
            // depends on the exact title string.
            titleView.setText(item.title);

        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Routing compares the title shown on the tile, not a field of the bean; a title that
            // matches none of the branches below only records the click.
            if (TextUtils.equals(titleView.getText(), "答疑大厅")) {
                // Opens web destination 83 without consulting dealCertify.
                AppNavigator.jumpWebDestPage(context, 83, null);
            } else {
                // For every other tile, dealCertify(false) must return true before anything
                // happens; otherwise the tap only records the click.
                if (fragment.dealCertify(false)) {
                    Intent intent;
                    // These five titles start their Activity directly and then send the matching
                    // aliBury event.
                    if (TextUtils.equals(titleView.getText(), "患者报到")) {
                        intent = new Intent(context, NewPatientsActivity.class);
                        context.startActivity(intent);
                        BuryUtils.aliBury(AnalyticsEvents.workDoctorPatientCheckInClick);
                    } else if (TextUtils.equals(titleView.getText(), "新的问卷")) {
                        intent = new Intent(context, FollowUpsActivity.class);
                        context.startActivity(intent);
                        BuryUtils.aliBury(AnalyticsEvents.workDoctorNewQuestionnaireClick);
                    } else if (TextUtils.equals(titleView.getText(), "会诊订单")) {
                        intent = new Intent(context, HuizhenOrderActivity.class);
                        context.startActivity(intent);
                        BuryUtils.aliBury(AnalyticsEvents.workDoctorConsultOrderClick);
                    } else if (TextUtils.equals(titleView.getText(), "随访警报")) {
                        intent = new Intent(context, FollowUpAlertsActivity.class);
                        context.startActivity(intent);
                        BuryUtils.aliBury(AnalyticsEvents.workDoctorFollowUpAlertClick);
                    } else if (TextUtils.equals(titleView.getText(), "预约复诊")) {
                        intent = new Intent(context, FollowupCalendarActivity.class);
                        context.startActivity(intent);
                        BuryUtils.aliBury(AnalyticsEvents.workDoctorAppointmentRevisitClick);
                    } else if (TextUtils.equals(titleView.getText(), "图文咨询") || TextUtils.equals(titleView.getText(), "图文问诊")) {
                        if (listener != null) {
                            listener.canJump(1);
                        }
                    } else if (TextUtils.equals(titleView.getText(), "视频咨询")) {
                        if (listener != null) {
                            listener.canJump(2);
                        }
                    } else if (TextUtils.equals(titleView.getText(), "第二诊疗意见")) {
                        if (listener != null) {
                            listener.canJump(3);
                        }
                    } else if (TextUtils.equals(titleView.getText(), "电子处方")) {
                        if (listener != null) {
                            listener.canJump(4);
                        }
                    } else if (TextUtils.equals(titleView.getText(), "电话咨询")) {
                        if (listener != null) {
                            listener.canJump(5);
                        }
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }


}

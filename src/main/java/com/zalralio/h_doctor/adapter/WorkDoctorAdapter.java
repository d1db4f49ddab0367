/*
 * Shows enterprise work-tab tiles in a grid, each with a title and a count badge taken from
 * DoctorTabCountItemBean items. The enterprise info is read once from PreferenceStore in the
 * constructor, so later changes to the stored user are seen only by a new adapter. Both binding
 * and clicking first ask WorkTabFragment.dealCertify, passing true when binding and false when
 * clicking, and only then check enterprise validity. A click chooses its target screen by the
 * tile's displayed title text, so titles must match the three strings exactly.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.DoctorTabCountItemBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.ui.EnterpDoctorListActivity;
import com.zalralio.h_doctor.ui.EnterpOperateDataActivity;
import com.zalralio.h_doctor.ui.EnterpUnReadArticleActivity;
import com.zalralio.h_doctor.ui.fragment.HomeEnterpriseFragment;
import com.zalralio.h_doctor.ui.fragment.WorkTabFragment;
import com.zalralio.h_doctor.util.BuryUtils;

import java.util.List;

import net.milazo.app.R;

public class WorkDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private WorkTabFragment workTabFragment;
    private LayoutInflater inflater;
    private List<DoctorTabCountItemBean> items;
    private User.EtpInfo etpInfo;

    public WorkDoctorAdapter(Context context, List<DoctorTabCountItemBean> items, WorkTabFragment fragment) {
        this.context = context;
        this.items = items;
        this.workTabFragment = fragment;
        inflater = LayoutInflater.from(context);
        // With no stored user, etpInfo stays null. Binding and clicking treat that the same as an
        // enterprise whose isEtpValid is not 1.
        User u = PreferenceStore.getUserData();
        if (u != null)
            etpInfo = u.getEtpInfo();
    }

    //获得数目
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every position uses the same grid item layout.
        return 1;
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorViewHolder vh = (DoctorViewHolder) holder;
        //自己写的Item的Holder，在其中编写数据加载代码
        vh.bindData(items.get(position));
    }

    //加载ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = inflater.inflate(R.layout.griditem_work_doctor, parent, false);
        return new DoctorViewHolder(rowView);
    }

    public class DoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tipText;
        public TextView titleText;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            // The holder is its own listener and is set once at creation. onClick reads the
            // current titleText, so it follows whatever item was bound last.
            itemView.setOnClickListener(this);
            tipText = (TextView) itemView.findViewById(R.id.tv_not_verify_tip);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void bindData(DoctorTabCountItemBean item) {
            // The badge shows "-" when dealCertify fails or isEtpValid is 1. Otherwise it shows
            // the count, with null shown as "0" and anything above 99 capped, so 150 becomes "99+"
            // and 42 stays "42".
            if (workTabFragment.dealCertify(true)) {
                if (etpInfo == null || etpInfo.isEtpValid() != 1) {
                    if (item.num != null) {
                        if (item.num.intValue() > 99) {
                            tipText.setText("99+");
                        } else {
                            tipText.setText("" + item.num.intValue());
                        }
                    } else {
                        tipText.setText("0");
                    }
                } else {
                    tipText.setText("-");
                }
            } else {
                tipText.setText("-");
            }
            titleText.setText(item.title);
        }

        @Override
        public void onClick(View v) {
            if (workTabFragment.dealCertify(false)) {
                if (etpInfo == null || etpInfo.isEtpValid() != 1) {
                    // TextUtils.equals compares the displayed CharSequence. A title that matches
                    // none of the three strings makes the click do nothing.
                    if (TextUtils.equals(titleText.getText(), "未读资讯")) {
                        Intent intent = new Intent(context, EnterpUnReadArticleActivity.class);
                        // The enterprise ID extra is added only when enterprise info exists, so
                        // the screen can open without it.
                        if (etpInfo != null)
                            intent.putExtra("enterpId", etpInfo.getEnterpriseId());
                        context.startActivity(intent);
                        BuryUtils.aliBury(AnalyticsEvents.workEnterpriseUnreadNewsClick);
                    } else if (TextUtils.equals(titleText.getText(), "运营数据")) {
                        Intent intent = new Intent(context, EnterpOperateDataActivity.class);
                        context.startActivity(intent);
                        BuryUtils.aliBury(AnalyticsEvents.workEnterpriseOperationDataClick);
                    } else if (TextUtils.equals(titleText.getText(), "我的医生")) {
                        Intent intent = new Intent(context, EnterpDoctorListActivity.class);
                        context.startActivity(intent);
                        BuryUtils.aliBury(AnalyticsEvents.workEnterpriseMyDoctorClick);
                    }
                } else {
                    //弹窗不能点击
                    Fragment fragment = workTabFragment.getChildFragmentManager().findFragmentByTag("Enterprise");
                    if (fragment != null && fragment instanceof HomeEnterpriseFragment)
                        ((HomeEnterpriseFragment) fragment).popShowNoEnterpTip();
                }
            }
        }
    }
}

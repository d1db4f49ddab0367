/*
 * Lists people who can be invited, one row per LYHQaInviteeItem, showing portrait, name, first
 * company, a verification badge and an invite button. Binding walks the invitee's nested userInfo
 * and falls back to the default portrait or empty text wherever a level of that chain is null.
 * Tapping the button for someone not yet invited records buried data and then hands the invitee to
 * the OnInviteClickListener set through setListener. Tapping the row records other buried data and
 * opens PersonalInfoActivity for the invitee's user id. The adapter never changes the invited flag
 * itself, so the button's look only changes when the row is bound again.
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

import com.zalralio.h_doctor.models.LYHCompanyInfo;
import com.zalralio.h_doctor.models.LYHQaInviteeItem;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class InviteAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private List<LYHQaInviteeItem> invitees;
    private OnInviteClickListener listener;

    public InviteAdapter(Context context, List<LYHQaInviteeItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.invitees = items;
    }

    public void setListener(OnInviteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return invitees.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((InviteViewHolder) holder).bindData(invitees.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_people, parent, false);
        return new InviteViewHolder(view);
    }

    protected class InviteViewHolder extends RecyclerView.ViewHolder {

        private ImageView portraitView;
        private TextView nameView;
        private TextView hospitalView;
        private ImageView verifyView;
        private ImageView columnView;
        private TextView inviteView;

        public InviteViewHolder(View itemView) {
            super(itemView);
            portraitView = (ImageView) itemView.findViewById(R.id.im_portrait);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            verifyView = (ImageView) itemView.findViewById(R.id.im_verify_status);
            columnView = (ImageView) itemView.findViewById(R.id.im_column_status);
            hospitalView = (TextView) itemView.findViewById(R.id.tv_hospital);
            inviteView = (TextView) itemView.findViewById(R.id.tv_invite);
        }

        private void bindData(final LYHQaInviteeItem invitee) {

            // With a portrait url the image goes through the round-corner loader with ic_doctor as
            // its fallback. When any link of the chain is missing, ic_doctor itself is shown.
            if(invitee.userInfo != null && invitee.userInfo.userBasicInfo != null &&invitee.userInfo.userBasicInfo.headPortraitUrlPre != null){
                GlideImageUtils.loadRoundCornerCenterCropPic(context,invitee.userInfo.userBasicInfo.headPortraitUrlPre, 40,portraitView,R.drawable.ic_doctor,null);
            }else{
                GlideImageUtils.loadPicResCenterCrop(context,R.drawable.ic_doctor,portraitView);
            }

            // A level of 2 shows the verification badge. Any other level, or missing basic info,
            // hides it.
            if(invitee.userInfo != null && invitee.userInfo.userBasicInfo != null && invitee.userInfo.userBasicInfo.level.intValue() == 2){
                verifyView.setVisibility(View.VISIBLE);
            }else{
                verifyView.setVisibility(View.GONE);
            }

            if(invitee.userInfo != null && invitee.userInfo.userBasicInfo != null){
                // Concatenating with "" turns a null name into the text "null".
                nameView.setText(""+invitee.userInfo.userBasicInfo.name);
            }else{
                nameView.setText("");
            }
            // Only the first company is shown. The chain is checked level by level, including an
            // empty list and a null first entry, before it is read.
            if(invitee.userInfo != null && invitee.userInfo.professionInfo != null && invitee.userInfo.professionInfo.companies != null && !invitee.userInfo.professionInfo.companies.isEmpty() && invitee.userInfo.professionInfo.companies.get(0) != null){
                LYHCompanyInfo company = invitee.userInfo.professionInfo.companies.get(0);
                hospitalView.setText(company.companyName != null ? company.companyName : "");
            }else{
                hospitalView.setText("");

            }

            // An invited value of 1 gives the invited label, text colour and "on" background. Any
            // other value gives the invite label and the "off" styling. Both branches set all
            // three so a recycled row shows no stale state.
            if (invitee.invited == 1) {
                inviteView.setText("已邀请");
                inviteView.setTextColor(Color.parseColor("#9898a2"));
                inviteView.setBackgroundResource(R.drawable.bg_column_subsribe_on);
            }else{
                inviteView.setText("邀请");
                inviteView.setTextColor(Color.parseColor("#ffffff"));
                inviteView.setBackgroundResource(R.drawable.bg_column_subsribe_off);
            }

            // The listener is reattached on every bind so it closes over the current invitee, not
            // the one a recycled holder showed before.
            inviteView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // Taps on an already-invited row do nothing beyond the click tracking below.
                    if (invitee.invited == 1) {

                    }else{
                        // Buried data is recorded before the callback runs. The callback requires
                        // a listener set through setListener.
                        AppNavigator.setBuriedData(context, 1, 1, "在邀请页面点击邀请", 4, "InvitePeopleActivity");
                        listener.onInviteClick(invitee);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });


            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    AppNavigator.setBuriedData(context, 1, 1, "在邀请页面点击item进入医生主页", 5, "InvitePeopleActivity");
                    // Without basic info the buried data is still recorded, but no page opens.
                    if (invitee.userInfo != null && invitee.userInfo.userBasicInfo != null) {
                        int doctorId = invitee.userInfo.userBasicInfo.userId;
                        Intent intent = new Intent(context, PersonalInfoActivity.class);
                        intent.putExtra("doctorId", doctorId);
                        context.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });


        }
    }

    public interface OnInviteClickListener {
        void onInviteClick(LYHQaInviteeItem invitee);
    }
}

/*
 * Renders a list of invitees as rows showing a portrait, a verification badge, a name, the first
 * listed company and an invite button. Each bind walks the nested userInfo fields with null checks
 * and falls back to a default drawable or empty text. Tapping the invite button on an item whose
 * invited flag is not 1 records a tracking event and hands the item to the OnInviteClickListener
 * given through setListener. Tapping the row records a tracking event and opens
 * PersonalInfoActivity with a doctorId extra. The adapter keeps the caller's list without copying
 * it, so changes to that list appear only after the caller notifies the adapter.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHCompanyInfo;
import com.zalralio.h_doctor.models.LYHQaInviteeItem;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.view.GlideRoundTransform;

import java.util.List;

/**
 * @Description: 邀请页面医生列表
 */

public class ItemInvitePeopleAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private List<LYHQaInviteeItem> inviteeList;
    private OnInviteClickListener inviteListener;

    /**
     * The list reference is kept as given and read on every getItemCount and onBindViewHolder
     * call.
     */
    public ItemInvitePeopleAdapter(Context context, List<LYHQaInviteeItem> inviteeList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.inviteeList = inviteeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_people, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates Holder instances.
        Holder commentHolder = (Holder)holder;
        LYHQaInviteeItem qaInviteeItem = inviteeList.get(position);
        commentHolder.bind(qaInviteeItem);
    }

    @Override
    public int getItemCount() {
        return inviteeList.size();
    }

    /**
     * The field is read when the button is tapped, not when a row is bound, so a listener set
     * after binding still takes effect.
     */
    public void setListener(OnInviteClickListener listener){
        this.inviteListener = listener;
    }

    public interface OnInviteClickListener {
        void onInviteClick(LYHQaInviteeItem invitee);
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private ImageView portraitView;
        private ImageView verifyStatusView;
        private ImageView columnStatusView;
        private TextView nameView;
        private TextView hospitalView;
        private TextView inviteView;

        public Holder(View itemView) {
            super(itemView);
            portraitView = itemView.findViewById(R.id.im_portrait);
            nameView = itemView.findViewById(R.id.tv_name);
            verifyStatusView = itemView.findViewById(R.id.im_verify_status);
            columnStatusView = itemView.findViewById(R.id.im_column_status);
            hospitalView = itemView.findViewById(R.id.tv_hospital);
            inviteView = itemView.findViewById(R.id.tv_invite);
        }

        /**
         * Every branch below sets its view, so a recycled holder never keeps the previous
         * invitee's image, badge, name or hospital.
         */
        private void bind(final LYHQaInviteeItem invitee){
            // The remote portrait loads only when the whole chain down to headPortraitUrlPre is
            // non-null; any missing link shows the default doctor drawable instead.
            if (invitee.userInfo != null
                    && invitee.userInfo.userBasicInfo != null
                    && invitee.userInfo.userBasicInfo.headPortraitUrlPre != null){
                Glide.with(context).load(invitee.userInfo.userBasicInfo.headPortraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .into(portraitView);
            } else {
                Glide.with(context).load(R.drawable.ic_doctor).into(portraitView);
            }
            // The badge shows only for level exactly 2; any other level, or missing user info,
            // hides it with GONE so it takes no space.
            if (invitee.userInfo != null
                    && invitee.userInfo.userBasicInfo != null
                    && invitee.userInfo.userBasicInfo.level == 2) {
                verifyStatusView.setVisibility(View.VISIBLE);
            } else {
                verifyStatusView.setVisibility(View.GONE);
            }
            if (invitee.userInfo == null || invitee.userInfo.userBasicInfo == null) {
                nameView.setText("");
            } else {
                LYHUserBasicInfo userBasicInfo = invitee.userInfo.userBasicInfo;
                nameView.setText(userBasicInfo.name + "");
            }
            // Only the first company is shown; a missing, empty or null-first company list, or a
            // null companyName, leaves the hospital text empty.
            if (invitee.userInfo != null
                    && invitee.userInfo.professionInfo != null
                    && invitee.userInfo.professionInfo.companies != null
                    && !invitee.userInfo.professionInfo.companies.isEmpty()
                    && invitee.userInfo.professionInfo.companies.get(0) != null) {
                LYHCompanyInfo companyInfo = invitee.userInfo.professionInfo.companies.get(0);
                hospitalView.setText(companyInfo.companyName == null ? "" : companyInfo.companyName);
            } else {
                hospitalView.setText("");
            }
            // A flag of exactly 1 gives the grey, already-invited style; any other value gives the
            // white, active style.
            if (invitee.invited == 1) {
                inviteView.setText("已邀请");
                inviteView.setTextColor(Color.parseColor("#9898a2"));
                inviteView.setBackgroundResource(R.drawable.bg_column_subsribe_on);
            } else {
                inviteView.setText("邀请");
                inviteView.setTextColor(Color.parseColor("#ffffff"));
                inviteView.setBackgroundResource(R.drawable.bg_column_subsribe_off);
            }
            // The listener is replaced on each bind so that it captures the invitee currently
            // shown in this recycled row.
            inviteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on an already-invited row do nothing at all, not even tracking.
                    if(invitee.invited!=1){
                        FunctionUtil.setBuriedData(context, 1, 1,
                                "在邀请页面点击邀请", 4, "InvitePeopleActivity");
                        inviteListener.onInviteClick(invitee);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tracking is recorded before the null check, so a tap on a row without user
                    // info is still logged even though nothing opens.
                    FunctionUtil.setBuriedData(context, 1, 1,
                            "在邀请页面点击item进入医生主页", 5, "InvitePeopleActivity");
                    if (invitee.userInfo == null || invitee.userInfo.userBasicInfo == null) {
                        return;
                    }
                    int currentUserId = invitee.userInfo.userBasicInfo.userId;
                    // If the stored userId is not a number, the parse fails and userId stays 0.
                    // For example, stored "123" and an invitee userId of 123 take the first
                    // branch.
                    int userId = 0;
                    try{
                        userId = Integer.parseInt(PreferenceStore.getString("userId"));
                    }catch (NumberFormatException ex){
                    }
                    Intent intent;
                    // Both branches open the same activity; the first passes the re-parsed stored
                    // id, which equals currentUserId at this point.
                    if (userId == currentUserId){
                        intent = new Intent(context, PersonalInfoActivity.class);
                        intent.putExtra("doctorId", Integer.parseInt(PreferenceStore.getString("userId")));
                    }else{
                        intent = new Intent(context, PersonalInfoActivity.class);
                        intent.putExtra("doctorId",currentUserId);
                    }
                    context.startActivity(intent);
                }
            });
        }
    }
}

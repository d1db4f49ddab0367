/*
 * Shows user groups in a list, one row per LYHUserGroupInfo from the list passed in at
 * construction, which is held by reference, not copied. Each row loads the group picture with
 * Glide and shows the group name, falling back to the description when the name is null.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHUserGroupInfo;

import java.util.List;

import net.milazo.app.R;

public class GroupMemberAdapter extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    private Context context;
    private List<LYHUserGroupInfo> groups;


    public GroupMemberAdapter(Context context, List<LYHUserGroupInfo> matchInfos) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        groups = matchInfos;
    }


    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only GroupMemberViewHolder.
        GroupMemberViewHolder itemHolder = (GroupMemberViewHolder) holder;
        LYHUserGroupInfo group = groups.get(position);
        itemHolder.bindGroup(group);
    }

    @Override
    public GroupMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_show, parent, false);
        GroupMemberViewHolder holder = new GroupMemberViewHolder(view);
        return holder;
    }

    protected class GroupMemberViewHolder extends RecyclerView.ViewHolder {

        private ImageView groupImage;
        private TextView groupText;

        public GroupMemberViewHolder(View itemView) {
            super(itemView);
            groupImage = (ImageView) itemView.findViewById(R.id.im_desc);
            groupText = (TextView) itemView.findViewById(R.id.tv_desc);
        }

        private void bindGroup(LYHUserGroupInfo group){
            // Glide is tied to the adapter's context, not the row view.
            Glide.with(context)
                    .load(group.groupPicUrl)
                    .into(groupImage);
            // Only a null name falls back to the description; an empty name is shown as empty
            // text.
            if(group.groupName != null){
                groupText.setText(group.groupName);
            }else{
                groupText.setText(group.groupDescription);
            }
        }
    }

}

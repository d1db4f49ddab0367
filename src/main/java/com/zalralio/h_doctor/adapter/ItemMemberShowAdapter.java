/*
 * Shows one row per user group, with the group picture loaded by Glide and a caption taken from
 * the group name, or from the description when the name is null.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHUserGroupInfo;

import java.util.List;

public class ItemMemberShowAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LYHUserGroupInfo> groups;
    private LayoutInflater inflater;

    public ItemMemberShowAdapter(Context context, List<LYHUserGroupInfo> groups) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_show, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(groups.get(position));

    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private TextView descView;

        public Holder(View rootView) {
            super(rootView);
            picView = (ImageView) rootView.findViewById(R.id.im_desc);
            descView = (TextView) rootView.findViewById(R.id.tv_desc);

        }

        private void bind(LYHUserGroupInfo group) {
            // Glide loads groupPicUrl asynchronously into picView, so the picture can appear after
            // bind has returned.
            Glide.with(context)
                    .load(group.groupPicUrl)
                    .into(picView);

            // Only a null name falls back to the description, so an empty name still shows as
            // blank text.
            if (group.groupName != null) {
                descView.setText(group.groupName);
            } else {
                descView.setText(group.groupDescription);

            }
        }
    }
}

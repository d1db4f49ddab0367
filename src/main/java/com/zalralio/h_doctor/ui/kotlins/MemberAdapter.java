/*
 * Feeds a RecyclerView with one row per string in the given list. Each row is inflated from
 * item_member_show, and MemberViewHolder looks up its views once. Binding then loads the same
 * remote image into the row's image view through Glide, using the adapter's context.
 */
package com.zalralio.h_doctor.ui.kotlins;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.milazo.app.R;

public class MemberAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;

    public MemberAdapter(Context context, List<String> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // The count reads the list the adapter was built with. That list is kept by reference, not
        // copied, so the caller must notify the adapter after changing it.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only MemberViewHolder, whatever the
        // view type.
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        memberViewHolder.bindData(items.get(position));
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_show, parent, false);
        return new MemberViewHolder(view);
    }

    /**
     * The holder is an inner class so bindData can reach the adapter's context for Glide.
     */
    protected class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView descImage;
        private TextView descText;
        public MemberViewHolder(View view) {
            super(view);
            descImage= view.findViewById(R.id.im_desc);
            descText = view.findViewById(R.id.tv_desc);
        }
        private void bindData(String itemString) {

            Glide.with(context).load("https://cdn.example/20171031140415_u16RIU_test11.png")
                    .into(descImage);
        }
    }

}

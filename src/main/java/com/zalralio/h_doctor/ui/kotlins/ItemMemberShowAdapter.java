/*
 * Fills a RecyclerView from a list of strings. The list size sets the row count. Each row is
 * inflated from item_member_show into a Holder. Binding hands the row's string to that Holder,
 * which loads an image into its ImageView with Glide.
 */
package com.zalralio.h_doctor.ui.kotlins;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;

import java.util.List;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain
 * ViewHolder and casts it back to Holder.
 */
public class ItemMemberShowAdapter extends RecyclerView.Adapter {
    private List<String> items;
    private LayoutInflater inflater;
    private Context context;

    public ItemMemberShowAdapter(Context context, List<String> items) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_show, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Inner (non-static) class, so bindItem can reach the adapter's context for Glide.
     */
    protected class Holder extends RecyclerView.ViewHolder {
        /**
         * 消息描述
         */
        private ImageView descImage;
        private TextView descText;

        public Holder(View view) {
            super(view);
            descImage = (ImageView) view.findViewById(R.id.im_desc);
            descText = (TextView) view.findViewById(R.id.tv_desc);

        }

        private void bindItem(String msg) {



            // Glide is bound to the Context given to the adapter, not the row view, so the load
            // follows that Context's lifecycle.
            Glide.with(context).load("http://images.example/20171031140415_u16RIU_test11.png").into(descImage);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since size() is called on it directly.
        return items.size();
    }


}
